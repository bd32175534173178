/*
 * Drives a Bluetooth LE printer link as a nested state machine. connect() resolves the device and
 * enters the connection state, and GattCallback turns each GATT callback for the current gatt into
 * an event posted to the machine. The machine then walks through service discovery, enabling
 * notification descriptors and MTU requests into an idle ready state, and reports progress through
 * onPrinterStateChanged. write() keeps one active and one pending buffer and sends them in
 * chunkSize pieces with write-without-response, alternating a chunk state and a wait state until
 * finishWrite reports the result. The gatt and device fields are shared with GattResultTask and
 * guarded by this object's lock.
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.syrovia.common.AppUtils;
import com.syrovia.common.ArrayUtils;
import com.syrovia.common.HexUtils;
import com.syrovia.common.Logger;
import com.syrovia.common.StateMachine;
import com.syrovia.common.StringUtils;
import com.syrovia.data.DataPacket;
import com.syrovia.printer.IDzPrinter;
import com.syrovia.view.MainHandler;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public abstract class BluetoothBlePrinter extends StateMachine {

    public static final Logger LOG = Logger.get("Printer.BluetoothBLE");

    // States; a state whose value extends another one's is nested inside it
    static final int STATE_IDLE = 0x01000000;
    /**
     * Parent of the connection, services, descriptor and MTU states. Entering it starts a
     * ten-second state timeout that sends the machine back to idle, and leaving it stops that
     * timeout.
     */
    static final int STATE_CONNECTING = 0x10000000;
    static final int STATE_CONNECTION = 0x10100000;
    static final int STATE_SERVICES = 0x10200000;
    static final int STATE_DESCRIPTOR = 0x10300000;
    static final int STATE_MTU = 0x10400000;
    /**
     * Parent of the ready and write states. Entering it installs the data listener that write()
     * and flush() require, and leaving it removes that listener.
     */
    static final int STATE_CONNECTED = 0x20000000;
    static final int STATE_READY = 0x20100000;
    /**
     * Resting state after setup and after every write, whether it succeeded or failed. A write or
     * flush request here is handled by the enclosing ready state.
     */
    static final int STATE_READY_IDLE = 0x20100100;
    static final int STATE_RSSI = 0x20100400;
    static final int STATE_WRITE = 0x20200000;
    static final int STATE_WRITE_CHUNK = 0x20200100;
    static final int STATE_WRITE_WAIT = 0x20200200;

    // Messages delivered by the state machine
    private static final int MSG_ENTER = 0x7F0000F1;
    private static final int MSG_EXIT = 0x7F0000F2;
    private static final int MSG_TIMER = 0x7F0000F3;
    private static final int MSG_NEXT = 0x7F0000F4;
    private static final int MSG_STATE_TIMEOUT = 0x7F0000F6;

    // Messages posted for GATT callbacks and requests
    private static final int MSG_CONNECTION_STATE = 1;
    private static final int MSG_SERVICES_DISCOVERED = 2;
    private static final int MSG_DESCRIPTOR_WRITE = 3;
    private static final int MSG_MTU_CHANGED = 4;
    private static final int MSG_READ_RSSI = 5;
    private static final int MSG_CHARACTERISTIC_WRITE = 0x101;
    private static final int MSG_CHARACTERISTIC_CHANGED = 0x102;
    private static final int MSG_WRITE = 0x201;
    private static final int MSG_FLUSH = 0x202;

    /**
     * Standard Client Characteristic Configuration descriptor. It is moved to the front of the
     * descriptor queue so notification is enabled on it first.
     */
    private static UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
    // MTU sizes requested one after another until one succeeds
    private static int[] MTU_STEPS = {153, 63, 23};

    /**
     * Relays GATT callbacks as events posted to the printer. Callbacks from any gatt other than
     * the printer's current one are dropped, so a closed or replaced connection cannot move the
     * machine.
     */
    public final class GattCallback extends BluetoothGattCallback {

        /**
         * Binds every relayed event to the enclosing printer instance.
         */
        protected GattCallback() {
            printer = BluetoothBlePrinter.this;
        }

        BluetoothBlePrinter printer;

        @Override
        public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // disconnect() clears bluetoothGatt before handing the old gatt on, so late callbacks
            // from the old connection fail this check.
            if (printer.isCurrentGatt(gatt)) {
                if (LOG.isDebugEnabled())
                    LOG.debug("MyBluetoothGattCallback.onConnectionStateChange(" + gatt.getDevice() + ", " + status + ", " + newState + ")");
                printer.post(new ConnectionStateEvent(this, gatt, status, newState));
            }
        }

        @Override
        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (printer.isCurrentGatt(gatt)) {
                if (LOG.isDebugEnabled())
                    LOG.debug("MyBluetoothGattCallback.onServicesDiscovered(" + gatt.getDevice() + ", " + status + ")");
                printer.post(new ServicesDiscoveredEvent(this, gatt, status));
            }
        }

        @Override
        public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            if (printer.isCurrentGatt(gatt)) {
                if (LOG.isDebugEnabled())
                    LOG.debug("MyBluetoothGattCallback.onDescriptorWrite(" + gatt.getDevice() + ", " + status + ")");
                printer.post(new DescriptorWriteEvent(this, gatt, status));
            }
        }

        @Override
        public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            if (printer.isCurrentGatt(gatt)) {
                if (LOG.isDebugEnabled())
                    LOG.debug("MyBluetoothGattCallback.onReadRemoteRssi(" + gatt.getDevice() + ", " + rssi + ", " + status + ")");
                printer.post(new RssiEvent(this, gatt, status, rssi));
            }
        }

        @Override
        public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            if (printer.isCurrentGatt(gatt)) {
                printer.post(new MtuChangedEvent(this, gatt, status, mtu));
            }
        }

        @Override
        public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (printer.isCurrentGatt(gatt)) {
                if (LOG.isVerboseEnabled())
                    LOG.verbose("MyBluetoothGattCallback.onCharacteristicWrite(" + gatt.getDevice() + ", " + status + ")");
                printer.post(new CharacteristicWriteEvent(this, gatt, status));
            }
        }

        @Override
        public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            if (printer.isCurrentGatt(gatt)) {
                byte[] data = characteristic.getValue();
                // Empty or missing notification values are not posted.
                if (data != null && data.length > 0) {
                    if (LOG.isVerboseEnabled())
                        LOG.verbose("MyBluetoothGattCallback.onCharacteristicChanged(" + gatt.getDevice() + ", " + data.length + ")");
                    printer.post(new CharacteristicChangedEvent(this, gatt, data));
                }
            }
        }

    }

    protected final Context context;
    protected BluetoothDevice bluetoothDevice;
    protected BluetoothGatt bluetoothGatt;
    /**
     * Payload bytes per characteristic write. 20 fits the default 23-byte ATT MTU minus its 3-byte
     * header, and GattResultTask sets it back to 20 whenever it stores a new gatt.
     */
    protected int chunkSize = 20;

    private BluetoothGattService gattService;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Copy of the notify characteristic's descriptors. It is consumed from the head while in the
     * descriptor state and dropped when that state is left.
     */
    private List<BluetoothGattDescriptor> descriptorQueue;

    private DataListener dataListener;
    /**
     * Non-null while a write is in progress. writeOffset and writeRemaining advance by one chunk
     * each time the platform accepts a chunk write.
     */
    private byte[] writeBuffer;
    private int writeOffset;
    private int writeRemaining;
    /**
     * Holds at most one queued write. write() fills it only while another write is active, and the
     * chunk state swaps it in once writeRemaining reaches zero.
     */
    private byte[] pendingBuffer;
    private int pendingOffset;
    private int pendingLength;

    /**
     * A null context falls back to the application context. The machine starts idle, which also
     * runs disconnect(); that does nothing while no gatt is set.
     */
    public BluetoothBlePrinter(Context context) {
        super("DzPrinter.BluetoothBLE");
        this.context = context == null ? AppUtils.getContext() : context;
        transitionTo(STATE_IDLE);
    }

    /**
     * Returns false for an empty address, disabled Bluetooth, or a lookup that throws. True only
     * means an attempt was started: the machine is already in the connection state before
     * ConnectTask runs on the main handler, and the outcome arrives later as state changes.
     */
    public final boolean connect(String mac) {
        if (TextUtils.isEmpty(mac) || !AppUtils.isBluetoothEnabled())
            return false;
        reset();
        disconnect();
        boolean ret = false;
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            if (device != null) {
                transitionTo(STATE_CONNECTION);
                MainHandler.get().post(new ConnectTask(this, device));
                ret = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Does nothing without a gatt. Otherwise it first clears the link fields under the lock, so
     * isCurrentGatt rejects anything the old gatt still reports. It then hands the old gatt and
     * device to DisconnectTask on the main handler.
     */
    public final void disconnect() {
        BluetoothGatt gatt = bluetoothGatt;
        if (gatt != null) {
            BluetoothDevice device = bluetoothDevice;
            synchronized (this) {
                bluetoothDevice = null;
                bluetoothGatt = null;
                gattService = null;
                writeCharacteristic = null;
                notifyCharacteristic = null;
            }
            MainHandler.get().post(new DisconnectTask(this, gatt, device));
        }
    }

    private boolean hasListener() {
        synchronized (this) {
            return dataListener != null;
        }
    }

    // The data is always taken from the start of the buffer
    public final boolean write(byte[] buffer, int offset, int size) {
        // Accepts data only while the link is up, as hasListener() reflects. With no active write,
        // the buffer becomes active and MSG_WRITE is sent; this is undone if sendMessage returns
        // 0. With a write active, the buffer is queued as pending if that slot is empty. A call
        // made while both slots are taken returns false. Only the reference is kept, so the caller
        // must leave the buffer unchanged until the write ends.
        if (buffer != null && size > 0 && size <= buffer.length && hasListener()) {
            if (writeBuffer != null) {
                if (pendingBuffer == null) {
                    pendingBuffer = buffer;
                    pendingOffset = 0;
                    pendingLength = size;
                    if (LOG.isInfoEnabled())
                        LOG.info("BluetoothBLE.write(" + size + ") is pending successfully");
                    return true;
                }
            } else {
                writeBuffer = buffer;
                writeOffset = 0;
                writeRemaining = size;
                if (sendMessage(MSG_WRITE, 0, null) != 0) {
                    if (LOG.isInfoEnabled())
                        LOG.info("BluetoothBLE.write(" + size + ") is submitted successfully");
                    return true;
                }
                writeBuffer = null;
            }
        }
        return false;
    }

    /**
     * Sends MSG_FLUSH only while the link is up. A true flag in the ready state starts RSSI
     * polling, and a false flag during polling returns to the idle ready state.
     */
    public final boolean flush(boolean clearBuffer) {
        return hasListener() ? sendMessage(MSG_FLUSH, clearBuffer ? 1 : 0, null) != 0 : false;
    }

    /**
     * Picks the first service outside the standard range that has a write-without-response
     * characteristic and a notify characteristic whose notification can be enabled, and stores all
     * three. Returns false when no service qualifies or no gatt is set.
     */
    private boolean chooseService(List<BluetoothGattService> services) {
        if (services == null || services.size() <= 0 || bluetoothGatt == null)
            return false;

        for (BluetoothGattService s : services) {
            String uuid = StringUtils.toUpperCase(s.getUuid().toString());

            // Skips full 128-bit forms of SIG services, 1800 to 2AFF on the base UUID, for example
            // 00001800-0000-1000-8000-00805F9B34FB.
            String shortUuid = StringUtils.substring(uuid, 4, 8);
            // For example, 0000FFE0-0000-1000-8000-00805F9B34FB gives FFE0, which sorts above
            // 2AFF, so that service is examined.
            if (uuid.startsWith("0000") && uuid.endsWith("-0000-1000-8000-00805F9B34FB")
                    && shortUuid.compareTo("1800") >= 0 && shortUuid.compareTo("2AFF") <= 0)
                continue;
            // FFC0 is skipped whatever the rest of the UUID is.
            if ("FFC0".equals(shortUuid))
                continue;
            if (uuid.length() <= 4 && ((uuid.compareTo("1800") >= 0 && uuid.compareTo("2AFF") <= 0) || "FFC0".equals(uuid)))
                continue;
            List<BluetoothGattCharacteristic> cs = s.getCharacteristics();
            if (cs != null && cs.size() > 0) {
                BluetoothGattCharacteristic writeCharacteristic = null;
                for (BluetoothGattCharacteristic c : cs) {
                    int properties = c.getProperties();
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                        writeCharacteristic = c;
                        break;
                    }
                }
                if (writeCharacteristic == null)
                    continue;
                // Only notify characteristics of the same service are tried, in order. If enabling
                // notification fails or throws for each of them, the search goes on with the next
                // service.
                for (BluetoothGattCharacteristic c : cs) {
                    int properties = c.getProperties();
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        try {
                            if (bluetoothGatt.setCharacteristicNotification(c, true)) {
                                gattService = s;
                                this.writeCharacteristic = writeCharacteristic;
                                notifyCharacteristic = c;
                                if (LOG.isInfoEnabled()) {
                                    LOG.info("chooseService() success: mBluetoothGattService = " + gattService.getUuid()
                                            + ", mWriteCharacteristic = " + writeCharacteristic.getUuid() + ", mNotifyCharacteristic = "
                                            + notifyCharacteristic.getUuid());
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Dispatches on the current state and returns 1 when the message was consumed there, 0
     * otherwise. The setup, connected, RSSI and write-chunk states are delegated to helpers.
     */
    @Override
    public final int handleMessage(int state, int msg, int arg, Object obj) {
        switch (state) {
            case STATE_IDLE:
                switch (msg) {
                    case MSG_ENTER:
                        disconnect();
                        break;
                }
                return 0;
            case STATE_CONNECTING:
                switch (msg) {
                    case MSG_ENTER:
                        onPrinterStateChanged(bluetoothDevice, IDzPrinter.PrinterState.Connecting);
                        startStateTimeout(10 * 1000);
                        break;
                    case MSG_EXIT:
                        stopStateTimeout();
                        break;
                    case MSG_STATE_TIMEOUT:
                        transitionTo(STATE_IDLE);
                        return 1;
                }
                return 0;
            case STATE_CONNECTION:
                return onConnectionMessage(msg, arg);
            case STATE_SERVICES:
                return onServicesMessage(msg, arg);
            case STATE_DESCRIPTOR:
                return onDescriptorMessage(msg);
            case STATE_MTU:
                return onMtuMessage(msg, arg);
            case STATE_CONNECTED:
                return onConnectedMessage(msg, arg, obj);
            case STATE_READY:
                switch (msg) {
                    case MSG_WRITE:
                        transitionTo(STATE_WRITE_CHUNK);
                        return 1;
                    case MSG_FLUSH:
                        // Only a flush with clearBuffer set starts RSSI polling; a plain flush is
                        // consumed with no effect.
                        if (arg != 0)
                            transitionTo(STATE_RSSI);
                        return 1;
                }
                return 0;
            case STATE_RSSI:
                return onRssiMessage(msg, arg, obj);
            case STATE_WRITE:
                switch (msg) {
                    case MSG_CHARACTERISTIC_WRITE:
                        // A failed chunk write ends the whole write; successful chunk writes are
                        // paced by the wait state.
                        if (writeBuffer != null && arg != BluetoothGatt.GATT_SUCCESS)
                            finishWrite(false);
                        return 1;
                    case MSG_ENTER:
                        if (LOG.isDebugEnabled())
                            LOG.debug("mBluetoothGatt.writeCharacteristic() start " + writeRemaining
                                    + (writeRemaining >= 2 ? ", command " + HexUtils.toHex(writeBuffer[writeOffset + 1], false) : ""));
                        // The timeout grows with the remaining size: 1000 bytes gives 1000 * 3 +
                        // 3000 = 6000 ms.
                        startStateTimeout(writeRemaining * 3 + 3000);
                        break;
                    case MSG_EXIT:
                        if (LOG.isDebugEnabled())
                            LOG.debug("mBluetoothGatt.writeCharacteristic() finished.");
                        // Leaving the write state, through success, failure or losing the link,
                        // drops any pending buffer too.
                        pendingBuffer = null;
                        writeBuffer = null;
                        stopStateTimeout();
                        break;
                    case MSG_STATE_TIMEOUT:
                        finishWrite(false);
                        return 1;
                }
                return 0;
            case STATE_WRITE_CHUNK:
                return onWriteChunkMessage(msg);
            case STATE_WRITE_WAIT:
                switch (msg) {
                    case MSG_CHARACTERISTIC_WRITE:
                        // A successful callback shortens the wait to 4 ms for 20-byte chunks or 2
                        // ms for larger ones. It returns 0 so the enclosing write state still
                        // checks the status.
                        if (writeBuffer != null && arg == BluetoothGatt.GATT_SUCCESS)
                            startTimer(chunkSize <= 20 ? 4 : 2);
                        return 0;
                    case MSG_ENTER:
                        // Even without a callback, the next chunk goes after chunkSize * 3 + 2000
                        // ms, which is 2060 ms for 20-byte chunks.
                        startTimer(chunkSize * 3 + 2000);
                        break;
                    case MSG_EXIT:
                        stopTimer();
                        break;
                    case MSG_TIMER:
                        transitionTo(STATE_WRITE_CHUNK);
                        return 1;
                }
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Waits up to ten seconds for the connected callback. It then asks for high connection
     * priority on Lollipop and later and starts service discovery. A refused or throwing discovery
     * falls back to idle, and other connection states are consumed without action.
     */
    private int onConnectionMessage(int msg, int arg) {
        switch (msg) {
            case MSG_CONNECTION_STATE:
                if (arg == BluetoothProfile.STATE_CONNECTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        if (bluetoothGatt.discoverServices()) {
                            transitionTo(STATE_SERVICES);
                            return 1;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    transitionTo(STATE_IDLE);
                }
                return 1;
            case MSG_ENTER:
                startTimer(10 * 1000);
                break;
            case MSG_EXIT:
                stopTimer();
                break;
            case MSG_TIMER:
                transitionTo(STATE_IDLE);
                return 1;
        }
        return 0;
    }

    /**
     * Reports Connected2 on entry and waits up to ten seconds for discovery. A failed status or no
     * usable service falls back to idle.
     */
    private int onServicesMessage(int msg, int arg) {
        switch (msg) {
            case MSG_SERVICES_DISCOVERED:
                try {
                    if (arg == BluetoothGatt.GATT_SUCCESS && chooseService(bluetoothGatt.getServices())) {
                        transitionTo(STATE_DESCRIPTOR);
                        return 1;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                transitionTo(STATE_IDLE);
                return 1;
            case MSG_ENTER:
                onPrinterStateChanged(bluetoothDevice, IDzPrinter.PrinterState.Connected2);
                startTimer(10 * 1000);
                break;
            case MSG_EXIT:
                stopTimer();
                break;
            case MSG_TIMER:
                transitionTo(STATE_IDLE);
                return 1;
        }
        return 0;
    }

    /**
     * Enables notification on every descriptor of the notify characteristic, one at a time. Each
     * MSG_NEXT or descriptor-write callback writes the head of the queue. A three-second timer,
     * restarted for each write, sends the machine to idle if no callback arrives.
     */
    private int onDescriptorMessage(int msg) {
        switch (msg) {
            case MSG_DESCRIPTOR_WRITE:
            case MSG_NEXT:
                if (descriptorQueue != null && !descriptorQueue.isEmpty()) {
                    BluetoothGattDescriptor descriptor = descriptorQueue.get(0);
                    descriptorQueue.remove(0);
                    try {
                        if (descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                                && bluetoothGatt.writeDescriptor(descriptor)) {
                            startTimer(3 * 1000);
                            return 1;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // A descriptor that cannot be written is skipped, and the next one is tried 10
                    // ms later.
                    scheduleNext(10);
                } else {
                    // With the queue empty, MTU requests follow on Lollipop and later, where
                    // requestMtu exists; older versions go straight to ready.
                    transitionTo(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            ? STATE_MTU : STATE_READY_IDLE);
                }
                return 1;
            case MSG_ENTER: {
                descriptorQueue = notifyCharacteristic.getDescriptors();
                // Works on a copy, so the removals below change only this queue.
                descriptorQueue = new LinkedList<>(descriptorQueue);
                // The client configuration descriptor is written first
                BluetoothGattDescriptor d = notifyCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
                if (d != null) {
                    descriptorQueue.remove(d);
                    descriptorQueue.add(0, d);
                }
                startTimer(3 * 1000);
                scheduleNext(10);
                break;
            }
            case MSG_EXIT:
                descriptorQueue = null;
                stopTimer();
                cancelNext();
                break;
            case MSG_TIMER:
                transitionTo(STATE_IDLE);
                return 1;
        }
        return 0;
    }

    /**
     * Tries MTU_STEPS from counter onward, waiting three seconds for each request; a success
     * callback ends the search. A failure or timeout moves to the next size, and running past the
     * last one, or a request the platform refuses, still goes to ready. For example, starting at
     * 0: 153 fails, 63 times out, 23 fails, counter reaches 3 and the machine goes ready.
     */
    private int onMtuMessage(int msg, int arg) {
        switch (msg) {
            case MSG_MTU_CHANGED:
            case MSG_TIMER:
                if ((msg == MSG_MTU_CHANGED && arg == BluetoothGatt.GATT_SUCCESS) || ++counter >= MTU_STEPS.length) {
                    transitionTo(STATE_READY_IDLE);
                    return 1;
                }
                scheduleNext(1);
                return 1;
            case MSG_ENTER:
                // Android M and later start at 153, except on devices whose manufacturer is
                // LeMobile; all others start at 63.
                counter = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !StringUtils.equals(Build.MANUFACTURER, "LeMobile")) ? 0 : 1;
                scheduleNext(1);
                break;
            case MSG_EXIT:
                stopTimer();
                cancelNext();
                break;
            case MSG_NEXT:
                try {
                    if (bluetoothGatt.requestMtu(MTU_STEPS[counter])) {
                        startTimer(3 * 1000);
                        return 1;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                transitionTo(STATE_READY_IDLE);
                return 1;
        }
        return 0;
    }

    /**
     * Entry installs the listener and reports Connected. Exit removes the listener so that write()
     * and flush() refuse. Notification data is handed to the listener.
     */
    private int onConnectedMessage(int msg, int arg, Object obj) {
        switch (msg) {
            case MSG_CONNECTION_STATE:
                // The printer dropped the link: back to idle, which closes it and reports it.
                if (arg == BluetoothProfile.STATE_DISCONNECTED)
                    transitionTo(STATE_IDLE);
                return 1;
            case MSG_CHARACTERISTIC_CHANGED:
                dataListener.onReceive((byte[]) obj);
                return 1;
            case MSG_ENTER:
                synchronized (this) {
                    dataListener = new NotifyListener(this);
                }
                onPrinterStateChanged(bluetoothDevice, IDzPrinter.PrinterState.Connected);
                break;
            case MSG_EXIT:
                synchronized (this) {
                    dataListener = null;
                }
                break;
        }
        return 0;
    }

    /**
     * Polls signal strength while flushing. The first read goes 10 ms after entry, then 300 ms
     * after each result, or 3 seconds after a refused or throwing request. Only successful,
     * negative readings reach onStatus, and a flush with clearBuffer false ends polling.
     */
    private int onRssiMessage(int msg, int arg, Object obj) {
        switch (msg) {
            case MSG_READ_RSSI:
                if (arg == BluetoothGatt.GATT_SUCCESS && obj instanceof Integer) {
                    int rssi = (Integer) obj;
                    if (rssi < 0)
                        onStatus(rssi);
                }
                startTimer(300);
                return 1;
            case MSG_FLUSH:
                if (arg == 0)
                    transitionTo(STATE_READY_IDLE);
                break;
            case MSG_ENTER:
                startTimer(10);
                break;
            case MSG_EXIT:
                stopTimer();
                break;
            case MSG_TIMER:
                try {
                    if (bluetoothGatt.readRemoteRssi())
                        return 1;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                startTimer(3 * 1000);
                return 1;
        }
        return 0;
    }

    /**
     * Sends one chunk per timer tick: up to chunkSize bytes from writeOffset, copied with the end
     * clamped to the buffer length, as a write without response. Offsets advance only after the
     * platform accepts the write, and the wait state then paces the next chunk. For example, 45
     * bytes at chunkSize 20 go out as 20, 20 and 5, and the next tick, with nothing left, finishes
     * with success.
     */
    private int onWriteChunkMessage(int msg) {
        switch (msg) {
            case MSG_ENTER:
                startTimer(0);
                break;
            case MSG_EXIT:
                stopTimer();
                break;
            case MSG_TIMER: {
                if (writeRemaining <= 0) {
                    // A queued pending buffer becomes the active one and is started 1 ms later,
                    // without leaving this state.
                    if (pendingBuffer != null) {
                        writeBuffer = pendingBuffer;
                        writeOffset = pendingOffset;
                        writeRemaining = pendingLength;
                        pendingBuffer = null;
                        if (LOG.isInfoEnabled()) {
                            LOG.info("BluetoothBLE.write(" + writeRemaining + ") for pending data");
                        }
                        startTimer(1);
                        return 1;
                    }
                    finishWrite(true);
                    return 1;
                }
                try {
                    int n = Math.min(writeRemaining, chunkSize);
                    byte[] buffer = writeBuffer;
                    int offset = writeOffset;
                    int length = offset + n;
                    byte[] packet = null;
                    if (buffer != null && offset >= 0 && length >= 0 && offset < length && offset < buffer.length) {
                        if (length > buffer.length)
                            length = buffer.length;
                        packet = new byte[length - offset];
                        ArrayUtils.copy(packet, 0, buffer, offset, length);
                    }
                    if (LOG.isDebugEnabled())
                        LOG.debug("mBluetoothGatt.writeCharacteristic() count = " + n);
                    writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    if (writeCharacteristic.setValue(packet)
                            && bluetoothGatt.writeCharacteristic(writeCharacteristic)) {
                        writeOffset += n;
                        writeRemaining -= n;
                        transitionTo(STATE_WRITE_WAIT);
                        return 1;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // A refused or throwing chunk write ends the whole write as a failure.
                finishWrite(false);
                return 1;
            }
        }
        return 0;
    }

    /**
     * Compares by identity under the same lock that disconnect() and GattResultTask hold when
     * changing the gatt.
     */
    protected final boolean isCurrentGatt(BluetoothGatt gatt) {
        synchronized (this) {
            return (gatt == bluetoothGatt);
        }
    }

    /**
     * The transition to ready, which drops any pending buffer, comes before onWriteResult, so a
     * callback may start a new write immediately.
     */
    private void finishWrite(boolean isSuccess) {
        // Cleared before onWriteResult runs, so a call to write() from that callback starts a
        // fresh write rather than being queued as pending.
        writeBuffer = null;
        if (isSuccess) {
            LOG.info("BluetoothBLE.writeFinished() success.");
        } else {
            LOG.error("BluetoothBLE.writeFinished() failed.");
        }
        transitionTo(STATE_READY_IDLE);
        onWriteResult(isSuccess);
    }

    // region 接口方法
    protected abstract void onStatus(int rssi);

    /**
     * Called with Connecting, Connected2 and Connected as setup advances. GattResultTask reports
     * Disconnected when no gatt was obtained.
     */
    protected abstract void onPrinterStateChanged(BluetoothDevice device, IDzPrinter.PrinterState state);

    protected abstract void onDataReceived(DataPacket packet);

    protected abstract void onMessage(String msg);

    /**
     * Called only after the machine is back in the idle ready state.
     */
    protected abstract void onWriteResult(boolean isSuccess);
    // endregion

}
