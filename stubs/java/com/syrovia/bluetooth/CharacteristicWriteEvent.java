// Stand-in for the printer SDK's com.syrovia.bluetooth.CharacteristicWriteEvent, written from its caller
// BluetoothBlePrinter.GattCallback: a written packet, with the status.
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

final class CharacteristicWriteEvent extends GattEvent {

    CharacteristicWriteEvent(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status) {
        super(callback, gatt, 0x101, status, null);
    }
}
