// Stand-in for the printer SDK's com.syrovia.bluetooth.DisconnectTask, written from its caller
// BluetoothBlePrinter.disconnect: closes a GATT link on the main thread and, when the printer
// has gone back to idle rather than on to a new link, reports it Disconnected.
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.syrovia.printer.IDzPrinter;

final class DisconnectTask implements Runnable {

    private final BluetoothBlePrinter printer;
    private final BluetoothGatt gatt;
    private final BluetoothDevice device;

    DisconnectTask(BluetoothBlePrinter printer, BluetoothGatt gatt, BluetoothDevice device) {
        this.printer = printer;
        this.gatt = gatt;
        this.device = device;
    }

    @Override
    public void run() {
        try {
            gatt.disconnect();
            gatt.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (printer.getState() == BluetoothBlePrinter.STATE_IDLE)
            printer.onPrinterStateChanged(device, IDzPrinter.PrinterState.Disconnected);
    }
}
