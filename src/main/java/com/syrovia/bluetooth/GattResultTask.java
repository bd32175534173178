/*
 * Applies the result of a connection attempt to the printer. With no gatt, it returns the printer
 * to idle and reports Disconnected for the device. Otherwise it stores the device and gatt under
 * the printer's lock, so isCurrentGatt starts accepting that gatt's callbacks, and resets
 * chunkSize to 20.
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.syrovia.printer.IDzPrinter;

final class GattResultTask implements Runnable {

    private final BluetoothDevice device;
    private final BluetoothGatt gatt;
    private ConnectTask connectTask;

    GattResultTask(ConnectTask connectTask, BluetoothGatt gatt, BluetoothDevice device) {
        this.connectTask = connectTask;
        this.gatt = gatt;
        this.device = device;
    }

    @Override
    public final void run() {
        if (gatt == null) {
            connectTask.printer.transitionTo(BluetoothBlePrinter.STATE_IDLE);
            connectTask.printer.onPrinterStateChanged(device, IDzPrinter.PrinterState.Disconnected);
        } else {
            synchronized (connectTask.printer) {
                connectTask.printer.bluetoothDevice = device;
                connectTask.printer.bluetoothGatt = gatt;
                connectTask.printer.chunkSize = 20;
            }
        }
    }

}
