/*
 * Drives TagPrintActivity against a BLE printer mocked up in setUp: one bonded device whose GATT
 * connection is intercepted, given a service with a write and a notify characteristic, and
 * accepted on a later main-looper turn. A wrapping callback copies every characteristic write into
 * printed before the app sees it, so the tests compare the exact bytes of the print job. settle
 * advances time and runs the main and printer loopers, so connection, discovery and writes finish
 * before assertions. The saved printer preferences decide whether the screen connects on its own.
 */
package com.galdador.ehealth.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

/** The label screen against a bonded BLE printer: Robolectric's adapter, device and GATT peer. */
@RunWith(RobolectricTestRunner.class)
public class TagPrintActivityTest extends TestSupport {
    private static final String MAC = "00:11:22:33:44:55";

    /**
     * Collects the bytes of every write, across chunks, in send order.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private BluetoothAdapter adapter;
    private SharedPreferences prefs;
    /**
     * Kept so a test can drop the connection from the printer's side later.
     */
    private BluetoothGatt link;

    @Before
    public void setUp() {
        login("zhangsan", "Abc12345");
        // The screen saves its last printer in this preferences file, keyed by the app name.
        prefs = app().getSharedPreferences(app().getString(R.string.app_name), 0);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("LP-40");
        // The picker lists the bonded devices, so this one device becomes its only item.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // The printer's vendor service (16-bit FF00 on the base UUID): one write-without-response
        // and one notify characteristic
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"), 0);
        // The characteristic UUIDs are random on every run, so no assertion can depend on them.
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, which a client
        // writes to turn on notifications.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        // Runs when the app connects to the device. It supplies the services and swaps in the
        // wrapping callback before the connection is reported.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            link = gatt;
            ShadowBluetoothGatt peer = shadowOf(gatt);
            peer.addDiscoverableService(service);
            peer.allowCharacteristicNotification(notify);
            BluetoothGattCallback app = peer.getGattCallback();
            // Only these five events are passed on to the app's callback. Any other event stops at
            // the empty base methods.
            peer.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                    app.onConnectionStateChange(g, status, state);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                    app.onDescriptorWrite(g, d, status);
                }

                @Override
                public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                    app.onMtuChanged(g, mtu, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    // The value is read at callback time, before the app can send the next chunk.
                    // This keeps a job split into several writes whole and in order.
                    printed.write(c.getValue(), 0, c.getValue().length);
                    app.onCharacteristicWrite(g, c, status);
                }
            });
            // The printer accepts the link a moment after it is asked
            new Handler(Looper.getMainLooper()).post(() -> peer.notifyConnection(MAC));
        });
    }

    @Test
    public void printsReportLabelOnPickedPrinter() {
        // Every batch and report extra is set; only TagType and QrcodeText differ between the two
        // types.
        ActivityController<TagPrintActivity> controller = open("Report");
        TagPrintActivity activity = controller.get();
        click(activity.findViewById(R.id.btn_printer));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Exactly one item, the bonded LP-40.
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(0);
        // A second of clock time lets the posted connection and the callbacks that follow it
        // finish.
        settle(1000);
        assertEquals("连接打印机成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("打印机：LP-40\n" + MAC, ((Button) activity.findViewById(R.id.btn_printer)).getText().toString());

        click(printButton(activity));
        settle(1000);
        assertEquals("标签打印成功！", ShadowToast.getTextOfLatestToast());
        // From the extras: ReportID, then ReportName with the last four characters of CertID
        // (…1234), then ReportAmt 120.5 with 元, then the date part of 2024-03-05 10:20:30. The QR
        // line carries QrcodeText unchanged.
        assertEquals("JOB 40 20 0\n"
                + "TEXT 1.5 2 19 8 4 R0001\n"
                + "TEXT 1.5 6.5 19 8 4 张三  1234\n"
                + "TEXT 1.5 11 19 8 4 120.5元\n"
                + "TEXT 1.5 15 19 8 4 2024-03-05\n"
                + "QR 22 2.5 16 R0001|110101199001011234\n"
                + "END\n", new String(printed.toByteArray(), StandardCharsets.UTF_8));

        // The chosen printer's address is in the preferences only after the screen is torn down.
        controller.pause().stop().destroy();
        assertEquals(MAC, prefs.getString("LastPrinterMac", null));
    }

    @Test
    public void printsBatchLabelOnSavedPrinter() {
        // With all three keys saved, opening the screen reconnects to LP-40 with no picker.
        prefs.edit().putString("LastPrinterMac", MAC).putString("LastPrinterName", "LP-40")
                .putString("LastPrinterType", "BLE").apply();
        TagPrintActivity activity = open("Batch").get();
        settle(1000);
        assertEquals("连接打印机成功！", ShadowToast.getTextOfLatestToast());

        click(printButton(activity));
        settle(1000);
        assertEquals("标签打印成功！", ShadowToast.getTextOfLatestToast());
        // The batch job has the BatchID line, the GroupName line and the QR line. It has no name,
        // amount or date lines.
        assertEquals("JOB 40 20 0\n"
                + "TEXT 1.5 2 19 8 4 B0001\n"
                + "TEXT 1.5 11 19 8 4 第一组\n"
                + "QR 22 2.5 16 B0001\n"
                + "END\n", new String(printed.toByteArray(), StandardCharsets.UTF_8));

        // the printer drops the link: the screen is told and a print is refused
        shadowOf(link).notifyDisconnection(MAC);
        // The disconnect is delivered through the callbacks, so the loopers must run before its
        // toast shows.
        settle(1000);
        assertEquals("连接打印机失败！", ShadowToast.getTextOfLatestToast());
        click(printButton(activity));
        assertEquals("未连接打印机", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bluetoothOffAndNoPrinterAreRefused() {
        shadowOf(adapter).setEnabled(false);
        TagPrintActivity activity = open("Report").get();
        click(activity.findViewById(R.id.btn_printer));
        // The picker is refused at once when the adapter is off.
        assertEquals("蓝牙适配器未开启！", ShadowToast.getTextOfLatestToast());

        click(printButton(activity));
        assertEquals("未连接打印机", ShadowToast.getTextOfLatestToast());
        // Nothing at all was written to the printer.
        assertEquals(0, printed.size());
    }

    private static ActivityController<TagPrintActivity> open(String tagType) {
        boolean batch = "Batch".equals(tagType);
        Intent intent = new Intent(app(), TagPrintActivity.class)
                .putExtra("TagType", tagType)
                .putExtra("BatchID", "B0001").putExtra("GroupName", "第一组")
                .putExtra("ReportID", "R0001").putExtra("ReportName", "张三")
                .putExtra("CertID", "110101199001011234").putExtra("ReportDate", "2024-03-05 10:20:30")
                .putExtra("ReportAmt", "120.5")
                .putExtra("QrcodeText", batch ? "B0001" : "R0001|110101199001011234");
        // setup runs create, start and resume, so the screen's startup work has already run.
        return Robolectric.buildActivity(TagPrintActivity.class, intent).setup();
    }

    private static View printButton(TagPrintActivity activity) {
        // The print button is found by position: the second child of the printer button's parent.
        return ((ViewGroup) activity.findViewById(R.id.btn_printer).getParent()).getChildAt(1);
    }

    private static void click(View view) {
        view.performClick();
        // This only runs what is already due on the main looper; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ms of clock time pass in 10 ms steps, running the main and the printer's looper. */
    private static void settle(int ms) {
        // For 1000 ms this takes 100 steps. In each step the main clock moves 10 ms, every other
        // looper whose thread is still alive is drained, then the main looper is drained again to
        // pick up what they posted back.
        for (int t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive())
                    shadowOf(looper).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
