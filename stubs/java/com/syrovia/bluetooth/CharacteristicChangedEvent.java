// Stand-in for the printer SDK's com.syrovia.bluetooth.CharacteristicChangedEvent, written from its caller
// BluetoothBlePrinter.GattCallback: a notification from the printer.
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

final class CharacteristicChangedEvent extends GattEvent {

    CharacteristicChangedEvent(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, byte[] data) {
        super(callback, gatt, 0x102, 0, data);
    }
}
