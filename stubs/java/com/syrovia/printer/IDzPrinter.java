// Stand-in for the printer SDK's com.syrovia.printer.IDzPrinter, written from its callers
// (BluetoothBlePrinter, LPAPI, TagPrintActivity): the types that describe a label printer.
package com.syrovia.printer;

public interface IDzPrinter {

    /** How a printer is reached; this stand-in knows Bluetooth LE printers only. */
    enum AddressType {
        BLE
    }

    enum PrinterState {
        Disconnected, Connecting, Connected2, Connected
    }

    enum PrintProgress {
        Success, Failed
    }

    /** Progress notes other than a job's outcome; this stand-in sends none. */
    enum ProgressInfo {
    }

    final class PrinterAddress {
        public final String shownName;
        public final String macAddress;
        public final AddressType addressType;

        public PrinterAddress(String shownName, String macAddress, AddressType addressType) {
            this.shownName = shownName;
            this.macAddress = macAddress;
            this.addressType = addressType;
        }
    }

    final class PrinterInfo {
        public final String deviceName;
        public final String deviceAddress;

        public PrinterInfo(String deviceName, String deviceAddress) {
            this.deviceName = deviceName;
            this.deviceAddress = deviceAddress;
        }
    }
}
