// Stand-in for the printer SDK's com.syrovia.bluetooth.RssiEvent, written from its caller
// BluetoothBlePrinter.GattCallback: a signal strength reading.
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

final class RssiEvent extends GattEvent {

    RssiEvent(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status, int rssi) {
        super(callback, gatt, 5, status, rssi);
    }
}
