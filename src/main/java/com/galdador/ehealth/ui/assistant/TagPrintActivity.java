/*
 * Prints small labels on a Bluetooth label printer through the LPAPI library, using text and a QR
 * code taken from the starting intent's extras. onCreate restores the last printer from shared
 * preferences and tries to reconnect to it. LPAPI reports connection state and print progress
 * through mCallback, which reposts each handled event to mHandler so that the view, toast and
 * dialog updates run on the activity's thread. The user can pick a paired printer from a dialog
 * built on pairedPrinters, and the connect and print handlers share one non-cancelable status
 * dialog. onDestroy quits the API and saves the remembered printer.
 */
package com.galdador.ehealth.ui.assistant;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovia.lpapi.LPAPI;
import com.syrovia.printer.IDzPrinter;
import com.syrovia.printer.IDzPrinter.AddressType;
import com.syrovia.printer.IDzPrinter.PrintProgress;
import com.syrovia.printer.IDzPrinter.PrinterAddress;
import com.syrovia.printer.IDzPrinter.PrinterInfo;
import com.syrovia.printer.IDzPrinter.PrinterState;
import com.syrovia.printer.IDzPrinter.ProgressInfo;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TagPrintActivity extends BaseActivity{

    /**
     * Preference keys for the remembered printer: initialView reads them and saveLastPrinter
     * writes them, both in the preferences file named after the app_name string.
     */
    private final static String KeyLastPrinterMac = "LastPrinterMac";

    private final static String KeyLastPrinterName = "LastPrinterName";

    private final static String KeyLastPrinterType = "LastPrinterType";
    private LPAPI api;

    /**
     * Label fields copied from intent extras in onCreate, where tagType selects the layout in
     * printTestOnClick; printReportInfo overwrites certID and reportDate in place.
     */
    private String tagType;
    private String batchID;
    private String groupName;
    private String reportID;
    private String reportName;
    private String certID;
    private String reportDate;
    private String reportAmt;
    private String qrcodeText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_print_tag,"标签打印");

        initialView();
        // The callback field is initialised before onCreate runs, so it is non-null here;
        // mPrinterAddress was just restored by initialView, so it must be called first.
        api = LPAPI.Factory.createInstance(mCallback);
        // 自动连接
        if(mPrinterAddress != null) {
            // A true result only means opening has begun, so the button shows the connecting text
            // without a dialog and the outcome arrives later through onStateChange; on false
            // nothing is shown.
            if(api.openPrinterByAddress(mPrinterAddress)) {
                onPrinterConnecting(mPrinterAddress, false);
            }
        }

        tagType = getIntent().getStringExtra("TagType");
        batchID = getIntent().getStringExtra("BatchID");
        groupName = getIntent().getStringExtra("GroupName");
        reportID = getIntent().getStringExtra("ReportID");
        reportName = getIntent().getStringExtra("ReportName");
        certID = getIntent().getStringExtra("CertID");
        reportDate = getIntent().getStringExtra("ReportDate");
        reportAmt = getIntent().getStringExtra("ReportAmt");
        qrcodeText = getIntent().getStringExtra("QrcodeText");
    }


    @Override
    protected void onDestroy() {
        // 关闭API，释放资源
        api.quit();
        saveLastPrinter();
        super.onDestroy();
    }

    /**
     * 打印机是否已经连接
     */
    private boolean isPrinterConnected() {
        // 获取打印机状态
        PrinterState ps = api.getPrinterState();
        // A null state is handled like Disconnected, and Connecting is also refused; every other
        // state counts as connected and lets printing go ahead.
        if(ps == null || ps.equals(PrinterState.Disconnected)) {
            Toast.makeText(this, "打印机未连接", Toast.LENGTH_SHORT).show();
            return false;
        } else if(ps.equals(PrinterState.Connecting)) {
            Toast.makeText(this, "打印机正在连接", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }



    private final LPAPI.Callback mCallback = new LPAPI.Callback() {
        @Override
        public void onStateChange(PrinterAddress address, PrinterState state) {
            // Connected and Connected2 are handled alike, and their address becomes the remembered
            // printer; any state not listed here is ignored.
            switch(state) {
                case Connected2:
                case Connected:
                    mHandler.post(new Runnable() { @Override public void run() {
                        onPrinterConnected(address);
                    } } );
                    break;

                case Disconnected:
                    mHandler.post(new Runnable() { @Override public void run() {
                        onPrinterDisconnected();
                    } } );
                    break;
            }
        }

        @Override
        public void onProgressInfo(ProgressInfo info, Object arg) {

        }

        @Override
        public void onPrinterDiscovery(PrinterAddress address, PrinterInfo info) {

        }

        @Override
        public void onPrintProgress(PrinterAddress address, Object job, PrintProgress progress, Object arg) {
            // Only Success and Failed are acted on, so the status dialog opened by onPrintStart
            // stays up until one of them arrives.
            switch(progress) {
                case Success:
                    mHandler.post(new Runnable() { @Override public void run() {
                        onPrintSuccess();
                    } } );
                    break;

                case Failed:
                    mHandler.post(new Runnable() { @Override public void run() {
                        onPrintFailed();
                    } } );
                    break;

            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is where the posted callback work then runs.
     */
    private final Handler mHandler = new Handler();

    private Button btnConnectDevice = null;

    /**
     * 初始化UI
     */

    private void initialView() {
        btnConnectDevice = (Button)findViewById(R.id.btn_printer);
        SharedPreferences sp = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE);
        String macAddress = sp.getString(KeyLastPrinterMac, null);
        String shownName = sp.getString(KeyLastPrinterName, null);
        String addressTypeName = sp.getString(KeyLastPrinterType, null);
        // A missing or empty type gives null, and a null type, MAC or name means no printer is
        // restored, so onCreate skips the automatic connection.
        AddressType addressType = TextUtils.isEmpty(addressTypeName) ? null : Enum.valueOf(AddressType.class, addressTypeName);
        if(macAddress != null && shownName != null && addressType != null) {
            mPrinterAddress = new PrinterAddress(shownName, macAddress, addressType);
        } else {
            mPrinterAddress = null;
        }

    }

    private void saveLastPrinter() {
        SharedPreferences sp = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE);
        Editor edt = sp.edit();
        // With no printer remembered nothing is written, so any earlier stored values stay; apply
        // commits the edit asynchronously.
        if(mPrinterAddress != null) {
            edt.putString(KeyLastPrinterMac, mPrinterAddress.macAddress);
            edt.putString(KeyLastPrinterName, mPrinterAddress.shownName);
            edt.putString(KeyLastPrinterType, mPrinterAddress.addressType.toString());
        }
        edt.apply();
    }

    /**
     * 选择打印机
     * @param view
     */
    public void selectPrinterOnClick(View view) {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if(btAdapter == null) {
            Toast.makeText(this, "当前设备不支持蓝牙！", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!btAdapter.isEnabled()) {
            Toast.makeText(this, "蓝牙适配器未开启！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The list is fetched again on each click, and the adapter and click listener both index
        // this field, so dialog rows and click positions match.
        pairedPrinters = api.getAllPrinterAddresses(null);
        new AlertDialog.Builder(this)
                .setTitle("选择已绑定的设备")
                .setAdapter(new DeviceListAdapter(), new DeviceListItemClicker())
                .show();
    }

    /**
     * 打印标签
     * @param view
     */
    public void printTestOnClick(View view) {
        if(isPrinterConnected()) {
            boolean printSuccess = false;

            // Any tagType other than "Batch" or "Report" leaves printSuccess false and is reported
            // as a failed print.
            switch (tagType) {
                case "Batch":
                    printSuccess = printBatchInfo();
                    break;
                case "Report":
                    printSuccess = printReportInfo();
                    break;
                default:
                    break;
            }

            // A committed job only opens the printing dialog; the final result comes through
            // onPrintProgress, which clears it.
            if (printSuccess) {
                onPrintStart();
            } else {
                onPrintFailed();
            }
        } else {
            Toast.makeText(TagPrintActivity.this, "未连接打印机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打印批次信息
     */
    private boolean printBatchInfo() {
        // Both layouts use the same job size and put the QR code at the same place, and differ
        // only in their text lines, which share one x position and width.
        api.startJob(40, 20, 0);
        api.drawText(batchID, 1.5, 2, 19, 8, 4);
        api.drawText(groupName, 1.5, 11, 19, 8, 4);
        api.draw2DQRCode(qrcodeText, 22, 2.5, 16);

        return api.commitJob();
    }

    /**
     * 打印报告信息
     */
    private boolean printReportInfo() {
        api.startJob(40, 20, 0);
        int certIDlen = certID.length();
        // Keeps the last four characters: "AB123456" (length 8) becomes substring(4, 8) = "3456",
        // while a value of four characters is kept whole and one of three or fewer is left as is.
        // Because the field is overwritten, later prints see the already shortened value, which
        // stays the same.
        if(certIDlen > 3){
            certID = certID.substring(certIDlen - 4,certIDlen);
        }
        // An empty or null date prints as "未完成"; a longer value is cut to its first ten
        // characters, and one of exactly ten stays unchanged.
        if (TextUtils.isEmpty(reportDate)){
            reportDate = "未完成";
        } else {
            if (reportDate.length() > 9){
                reportDate = reportDate.substring(0,10);
            }
        }
        api.drawText(reportID, 1.5, 2, 19, 8, 4);
        // The name and the shortened cert ID share one line, separated by two spaces.
        api.drawText(reportName + "  " + certID, 1.5, 6.5, 19, 8, 4);
        api.drawText(reportAmt + "元", 1.5, 11, 19, 8, 4);
        api.drawText(reportDate, 1.5, 15, 19, 8, 4);
        api.draw2DQRCode(qrcodeText, 22, 2.5, 16);

        return api.commitJob();
    }




    /** 正在连接 */
    private void onPrinterConnecting(PrinterAddress pa, boolean showDialog) {
        // Falls back to the MAC address when the printer has no display name.
        String info = pa.shownName;
        if(TextUtils.isEmpty(info)) {
            info = pa.macAddress;
        }
        info = "正在连接[" + info + "]";
        info += "打印机";
        // The automatic reconnect in onCreate passes false so no blocking dialog appears at
        // launch; a choice made from the device list passes true.
        if(showDialog) {
            showStateAlertDialog(info);
        }
        btnConnectDevice.setText(info);
    }

    /** 连接成功 */
    private void onPrinterConnected(PrinterAddress pa) {
        clearAlertDialog();
        Toast.makeText(this, "连接打印机成功！", Toast.LENGTH_SHORT).show();
        // Only a confirmed connection updates the remembered printer, so saveLastPrinter saves the device
        // that actually connected.
        mPrinterAddress = pa;
        String info = "打印机：";
        // Shows the connected device's name and address on two lines, taken from the API rather
        // than from pa.
        info += api.getPrinterInfo().deviceName + "\n";
        info += api.getPrinterInfo().deviceAddress;
        btnConnectDevice.setText(info);
    }

    /** 连接失败 */
    private void onPrinterDisconnected() {
        clearAlertDialog();
        Toast.makeText(this, "连接打印机失败！", Toast.LENGTH_SHORT).show();
        // Clears the button so it no longer shows a printer or a connecting message.
        btnConnectDevice.setText("");
    }

    /** 打印开始 */
    private void onPrintStart() {
        showStateAlertDialog(R.string.nowisprinting);
    }

    /** 打印成功 */
    private void onPrintSuccess() {
        clearAlertDialog();
        Toast.makeText(this, "标签打印成功！", Toast.LENGTH_SHORT).show();
    }

    /** 打印失败 */
    private void onPrintFailed() {
        clearAlertDialog();
        Toast.makeText(this, "标签打印失败！", Toast.LENGTH_SHORT).show();
    }

    private AlertDialog stateAlertDialog = null;

    /** 显示提示框 */
    private void showStateAlertDialog(int resId) {
        showStateAlertDialog(getResources().getString(resId));
    }

    /** 显示提示框 */
    private void showStateAlertDialog(String info) {
        // Reusing an open dialog by changing its title lets the connecting and printing messages
        // replace each other instead of stacking dialogs; being non-cancelable, it is removed only
        // by clearAlertDialog.
        if(stateAlertDialog != null && stateAlertDialog.isShowing()) {
            stateAlertDialog.setTitle(info);
        } else{
            stateAlertDialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(info)
                    .show();
        }
    }

    /** 清除提示框 */
    private void clearAlertDialog() {
        if(stateAlertDialog != null && stateAlertDialog.isShowing()) {
            stateAlertDialog.dismiss();
        }
        // Reset even if the dialog was already closed, so the next show always builds a fresh one.
        stateAlertDialog = null;
    }

    /**
     * Starts empty and is replaced with the API's list on each selectPrinterOnClick.
     */
    private List<PrinterAddress> pairedPrinters = new ArrayList<IDzPrinter.PrinterAddress>();

    /**
     * Set by initialView from preferences and by onPrinterConnected, then read by onCreate for the
     * reconnect and by saveLastPrinter.
     */
    private PrinterAddress mPrinterAddress = null;

    private class DeviceListAdapter extends BaseAdapter {
        private TextView tv_name = null;
        private TextView tv_mac = null;

        @Override
        public int getCount() {
            return pairedPrinters.size();
        }

        @Override
        public Object getItem(int position) {
            return pairedPrinters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null) {
                convertView = LayoutInflater.from(TagPrintActivity.this).inflate(R.layout.printer_item, parent, false);
            }
            // The row views are looked up again on every call, and recycled rows are filled with
            // the printer at this position.
            tv_name = (TextView)convertView.findViewById(R.id.tv_device_name);
            tv_mac = (TextView)convertView.findViewById(R.id.tv_macaddress);
            if(pairedPrinters != null && pairedPrinters.size() > position) {
                PrinterAddress pa = pairedPrinters.get(position);
                tv_name.setText(pa.shownName);
                tv_mac.setText(pa.macAddress);
            }
            return convertView;
        }

    }

    private class DeviceListItemClicker implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The index refers to the same list the adapter showed, and a null entry is treated
            // like a failed connection.
            PrinterAddress pa = pairedPrinters.get(which);
            if(pa != null) {
                // If opening cannot even start, the failure toast shows at once instead of waiting
                // for a state callback.
                if(api.openPrinterByAddress(pa)) {
                    onPrinterConnecting(pa, true);
                } else {
                    onPrinterDisconnected();
                }
            }
            else {
                onPrinterDisconnected();
            }
        }
        
    }
}
