// Stand-in for the printer SDK's com.syrovia.bluetooth.ServicesDiscoveredEvent, written from its caller
// BluetoothBlePrinter.GattCallback: services discovered, with the status.
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

final class ServicesDiscoveredEvent extends GattEvent {

    ServicesDiscoveredEvent(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status) {
        super(callback, gatt, 2, status, null);
    }
}
