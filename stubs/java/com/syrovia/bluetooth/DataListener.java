// Stand-in for the printer SDK's com.syrovia.bluetooth.DataListener, written from its caller
// BluetoothBlePrinter: takes the printer's notifications.
package com.syrovia.bluetooth;

interface DataListener {

    void onReceive(byte[] data);
}
