// Stand-in for the printer SDK's com.syrovia.bluetooth.DescriptorWriteEvent, written from its caller
// BluetoothBlePrinter.GattCallback: a descriptor written, with the status.
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

final class DescriptorWriteEvent extends GattEvent {

    DescriptorWriteEvent(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int status) {
        super(callback, gatt, 3, status, null);
    }
}
