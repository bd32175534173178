package com.syrovia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.syrovia.printer.IDzPrinter;

/**
 * Applies the outcome of a connect attempt. A null gatt means connecting failed: return to idle
 * and report Disconnected.
 */
final class GattResultTask implements Runnable {

    private final BluetoothDevice device;
    private final BluetoothGatt gatt;
    private ConnectTask printer;

    GattResultTask(ConnectTask printer, BluetoothGatt gatt, BluetoothDevice device) {
        this.printer = printer;
        this.gatt = gatt;
        this.device = device;
    }

    @Override
    public final void run() {
        if (gatt == null) {
            printer.printer.transitionTo(BluetoothBlePrinter.STATE_IDLE);
            printer.printer.onPrinterStateChanged(device, IDzPrinter.PrinterState.Disconnected);
        } else {
            // Device and gatt are set together under the printer lock, so isCurrentGatt accepts
            // callbacks for the new gatt only after both are set. The chunk size starts again at
            // 20 for every new link.
            synchronized (printer.printer) {
                printer.printer.bluetoothDevice = device;
                printer.printer.bluetoothGatt = gatt;
                printer.printer.chunkSize = 20;
            }
        }
    }

}
