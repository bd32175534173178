// Stand-in for the printer SDK's com.syrovia.bluetooth.ConnectTask, written from its callers
// BluetoothBlePrinter.connect and GattResultTask: opens the GATT link on the main thread.
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

final class ConnectTask implements Runnable {

    final BluetoothBlePrinter printer;
    private final BluetoothDevice device;

    ConnectTask(BluetoothBlePrinter printer, BluetoothDevice device) {
        this.printer = printer;
        this.device = device;
    }

    @Override
    public void run() {
        BluetoothGatt gatt = null;
        try {
            gatt = device.connectGatt(printer.context, false, printer.new GattCallback());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        new GattResultTask(this, gatt, device).run();
    }
}
