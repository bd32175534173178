// Stand-in for the printer SDK's MTU event, written from its caller BluetoothBlePrinter.GattCallback:
// the answer to an MTU request.
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

final class MtuChangedEvent extends GattEvent {

    MtuChangedEvent(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status, int mtu) {
        super(callback, gatt, 4, status, mtu);
    }
}
