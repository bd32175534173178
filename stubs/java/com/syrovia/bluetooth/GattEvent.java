// Not an SDK class: the shared base of the stand-ins for the printer SDK's GATT event classes
// (ConnectionStateEvent ... MtuChangedEvent). An event is posted by
// BluetoothBlePrinter.GattCallback and, on the state machine's thread, becomes a message for the
// printer unless its gatt is no longer the current one. The message codes mirror the private ones
// of BluetoothBlePrinter.
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothGatt;

abstract class GattEvent implements Runnable {

    private final BluetoothBlePrinter printer;
    private final BluetoothGatt gatt;
    private final int msg;
    private final int arg;
    private final Object obj;

    GattEvent(BluetoothBlePrinter.GattCallback callback, BluetoothGatt gatt, int msg, int arg, Object obj) {
        this.printer = callback.printer;
        this.gatt = gatt;
        this.msg = msg;
        this.arg = arg;
        this.obj = obj;
    }

    @Override
    public final void run() {
        if (printer.isCurrentGatt(gatt))
            printer.sendMessage(msg, arg, obj);
    }
}
