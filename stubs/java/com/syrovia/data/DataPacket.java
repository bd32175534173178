// Stand-in for the printer SDK's com.syrovia.data.DataPacket, written from its callers
// (BluetoothBlePrinter.onDataReceived, NotifyListener): one notification from the printer.
package com.syrovia.data;

public final class DataPacket {

    private final byte[] data;

    public DataPacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
