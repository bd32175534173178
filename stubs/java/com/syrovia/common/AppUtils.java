// Stand-in for the printer SDK's com.syrovia.common.AppUtils, written from its caller
// BluetoothBlePrinter.
package com.syrovia.common;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public final class AppUtils {

    private AppUtils() {
    }

    /** The application context, for callers that were given none. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
