// Stand-in for the printer SDK's com.syrovia.view.MainHandler, written from its caller
// BluetoothBlePrinter: a Handler on the main thread.
package com.syrovia.view;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {

    private static MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler get() {
        if (instance == null || instance.getLooper() != Looper.getMainLooper())
            instance = new MainHandler();
        return instance;
    }
}
