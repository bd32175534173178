// Stand-in for the printer SDK's com.syrovia.bluetooth.NotifyListener, written from its caller
// BluetoothBlePrinter: hands each notification to the printer as a DataPacket.
package com.syrovia.bluetooth;

import com.syrovia.data.DataPacket;

final class NotifyListener implements DataListener {

    private final BluetoothBlePrinter printer;

    NotifyListener(BluetoothBlePrinter printer) {
        this.printer = printer;
    }

    @Override
    public void onReceive(byte[] data) {
        printer.onDataReceived(new DataPacket(data));
    }
}
