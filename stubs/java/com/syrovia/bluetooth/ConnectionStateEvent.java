// Stand-in for the printer SDK's com.syrovia.bluetooth.ConnectionStateEvent, written from its caller
// BluetoothBlePrinter.GattCallback: the link's new state.
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

final class ConnectionStateEvent extends GattEvent {

    ConnectionStateEvent(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status, int newState) {
        super(callback, gatt, 1, newState, null);
    }
}
