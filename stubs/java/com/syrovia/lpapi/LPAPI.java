// Stand-in for the printer SDK's com.syrovia.lpapi.LPAPI, written from its caller
// TagPrintActivity: a plain label printer API over the app's BluetoothBlePrinter. It
// lists the adapter's bonded devices, connects one over BLE and writes a job whose bytes spell
// out what was drawn, one UTF-8 line an item:
//   JOB width height orientation / TEXT x y width height fontHeight text / QR x y width text / END
package com.syrovia.lpapi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.syrovia.bluetooth.BluetoothBlePrinter;
import com.syrovia.data.DataPacket;
import com.syrovia.printer.IDzPrinter.AddressType;
import com.syrovia.printer.IDzPrinter.PrintProgress;
import com.syrovia.printer.IDzPrinter.PrinterAddress;
import com.syrovia.printer.IDzPrinter.PrinterInfo;
import com.syrovia.printer.IDzPrinter.PrinterState;
import com.syrovia.printer.IDzPrinter.ProgressInfo;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LPAPI {

    public interface Callback {
        void onStateChange(PrinterAddress address, PrinterState state);

        void onProgressInfo(ProgressInfo info, Object arg);

        void onPrinterDiscovery(PrinterAddress address, PrinterInfo info);

        void onPrintProgress(PrinterAddress address, Object job, PrintProgress progress, Object arg);
    }

    public static final class Factory {
        public static LPAPI createInstance(Callback callback) {
            return new LPAPI(callback);
        }
    }

    private final Printer printer = new Printer();
    private volatile Callback callback;
    private volatile PrinterAddress address;
    private volatile PrinterState state = PrinterState.Disconnected;
    private StringBuilder job;

    private LPAPI(Callback callback) {
        this.callback = callback;
    }

    /** The adapter's bonded devices, all reached over BLE here; type null means any type. */
    public List<PrinterAddress> getAllPrinterAddresses(AddressType type) {
        List<PrinterAddress> list = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || (type != null && type != AddressType.BLE))
            return list;
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        if (devices != null) {
            for (BluetoothDevice d : devices)
                list.add(new PrinterAddress(d.getName(), d.getAddress(), AddressType.BLE));
        }
        return list;
    }

    /** Starts connecting; the outcome comes to Callback.onStateChange. */
    public boolean openPrinterByAddress(PrinterAddress pa) {
        if (pa == null || pa.addressType != AddressType.BLE)
            return false;
        address = pa;
        return printer.connect(pa.macAddress);
    }

    public PrinterState getPrinterState() {
        return state;
    }

    public PrinterInfo getPrinterInfo() {
        PrinterAddress pa = address;
        return pa == null ? null : new PrinterInfo(pa.shownName, pa.macAddress);
    }

    public boolean startJob(double width, double height, int orientation) {
        job = new StringBuilder();
        job.append("JOB ").append(num(width)).append(' ').append(num(height)).append(' ')
                .append(orientation).append('\n');
        return true;
    }

    public boolean drawText(String text, double x, double y, double width, double height, double fontHeight) {
        if (job == null)
            return false;
        job.append("TEXT ").append(num(x)).append(' ').append(num(y)).append(' ').append(num(width))
                .append(' ').append(num(height)).append(' ').append(num(fontHeight)).append(' ')
                .append(text).append('\n');
        return true;
    }

    public boolean draw2DQRCode(String text, double x, double y, double width) {
        if (job == null)
            return false;
        job.append("QR ").append(num(x)).append(' ').append(num(y)).append(' ').append(num(width))
                .append(' ').append(text).append('\n');
        return true;
    }

    /** Hands the job to the printer; its outcome comes to Callback.onPrintProgress. */
    public boolean commitJob() {
        if (job == null)
            return false;
        byte[] bytes = job.append("END\n").toString().getBytes(StandardCharsets.UTF_8);
        job = null;
        return printer.write(bytes, 0, bytes.length);
    }

    /** Closes the link and stops reporting. */
    public void quit() {
        callback = null;
        printer.disconnect();
        printer.quit();
    }

    private static String num(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private final class Printer extends BluetoothBlePrinter {

        Printer() {
            super(null);
        }

        @Override
        protected void onStatus(int rssi) {
            if (LOG.isDebugEnabled())
                LOG.debug("rssi " + rssi);
        }

        @Override
        protected void onPrinterStateChanged(BluetoothDevice device, PrinterState printerState) {
            state = printerState;
            Callback cb = callback;
            if (cb != null)
                cb.onStateChange(address, printerState);
        }

        @Override
        protected void onDataReceived(DataPacket packet) {
            LOG.info("printer sent " + packet.getData().length + " bytes");
        }

        @Override
        protected void onMessage(String msg) {
            LOG.info(msg);
        }

        @Override
        protected void onWriteResult(boolean isSuccess) {
            Callback cb = callback;
            if (cb != null)
                cb.onPrintProgress(address, null, isSuccess ? PrintProgress.Success : PrintProgress.Failed, null);
        }
    }
}
