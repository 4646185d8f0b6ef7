/*
 * Keeps one Bluetooth LE link to a lock at a time and turns it into a stream of text responses.
 * connect opens the GATT link. The callback then discovers services, picks the characteristics for
 * writing and for notifications, and turns notifications on. Each notification is hex-encoded and
 * handed to the head of the handler chain that init builds. init must run before connect, because
 * the link uses the stored context and notifications use commandHandler.
 */
package com.jallevex.blelibrary.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import com.fitsleep.sunshinelibrary.utils.HexUtils;
import com.jallevex.blelibrary.command.CommandHandler;
import com.jallevex.blelibrary.command.handler.AqHandler;
import com.jallevex.blelibrary.command.handler.BatteryHandler;
import com.jallevex.blelibrary.command.handler.CardHandler;
import com.jallevex.blelibrary.command.handler.CardNumberHandler;
import com.jallevex.blelibrary.command.handler.CloseHandler;
import com.jallevex.blelibrary.command.handler.DeleteFingerprintHandler;
import com.jallevex.blelibrary.command.handler.DeviceStatusHandler;
import com.jallevex.blelibrary.command.handler.FingerprintResultHandler;
import com.jallevex.blelibrary.command.handler.LockResultHandler;
import com.jallevex.blelibrary.command.handler.LockStatusHandler;
import com.jallevex.blelibrary.command.handler.OpenHandler;
import com.jallevex.blelibrary.command.handler.PasswordHandler;
import com.jallevex.blelibrary.command.handler.PasswordKeyHandler;
import com.jallevex.blelibrary.command.handler.QueryFingerprintHandler;
import com.jallevex.blelibrary.command.handler.RegisterFingerprintHandler;
import com.jallevex.blelibrary.command.handler.ResetFingerprintHandler;
import com.jallevex.blelibrary.command.handler.SendAqHandler;
import com.jallevex.blelibrary.command.handler.TokenHandler;
import com.jallevex.blelibrary.command.handler.UpdateVersionHandler;
import com.jallevex.blelibrary.command.handler.WriteNumberHandler;

import java.util.UUID;

/**
 * The Bluetooth LE link to a lock. Each notification from the lock is turned into upper-case hex
 * and dispatched through the chain of command handlers, which broadcast it, keep the lock's state
 * here and report results to the connection listener.
 */
public class BleManager {

    /**
     * Gets each reply the handlers decode: the command code, its result and a value (-1 if none).
     */
    public interface Connection {
        void onResult(int command, boolean result, int value);
    }

    /**
     * The standard Client Characteristic Configuration descriptor; writing the enable value to it
     * makes the lock send notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static BleManager instance;

    private Context context;
    private CommandHandler commandHandler;
    private Connection connection;
    /**
     * The current link; connect closes the previous one before replacing it.
     */
    private BluetoothGatt gatt;
    /**
     * Null until services are discovered, and null again after a disconnect; write touches it only
     * while connected is true.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * True only after discovery found a writable characteristic, and false again after a
     * disconnect.
     */
    private boolean connected;

    private byte[] token;
    private String version;
    private int deviceType;
    private int deviceState;
    private int cardType;
    private String cardId;

    /**
     * Synchronized so that two threads calling it for the first time at once get the same object.
     */
    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /**
     * Builds the handler chain; the last link takes every response that no handler claims and
     * drops it.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        // Array order is dispatch order: a response reaches TokenHandler first and
        // CardNumberHandler last, before the catch-all link.
        CommandHandler[] handlers = new CommandHandler[]{new TokenHandler(), new BatteryHandler(),
                new UpdateVersionHandler(), new OpenHandler(), new PasswordHandler(),
                new LockResultHandler(), new CloseHandler(), new LockStatusHandler(),
                new DeviceStatusHandler(), new AqHandler(), new SendAqHandler(),
                new PasswordKeyHandler(), new RegisterFingerprintHandler(),
                new FingerprintResultHandler(), new QueryFingerprintHandler(),
                new DeleteFingerprintHandler(), new ResetFingerprintHandler(),
                new WriteNumberHandler(), new CardHandler(), new CardNumberHandler()};
        CommandHandler last = new CommandHandler() {
            @Override
            protected String getCommandPrefix() {
                return "";
            }

            @Override
            protected void handle(String response, int what) {
            }
        };
        // Links the chain back to front. At i = 19 CardNumberHandler gets the catch-all as its
        // next, and at i = 0 TokenHandler gets BatteryHandler, so last ends at the head of the
        // chain.
        for (int i = handlers.length - 1; i >= 0; i--) {
            handlers[i].nextHandler = last;
            last = handlers[i];
        }
        commandHandler = last;
    }

    /**
     * Connects to the lock with this address; false if there is no Bluetooth adapter or the
     * address is not valid.
     */
    public boolean connect(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The address is checked first because getRemoteDevice throws on a malformed address.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return false;
        }
        if (gatt != null) {
            gatt.close();
        }
        // autoConnect false asks for a direct connection now. The outcome arrives later in
        // gattCallback, so true here only means the attempt started.
        gatt = adapter.getRemoteDevice(mac).connectGatt(context, false, gattCallback);
        return gatt != null;
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Reaching the connected state is not enough to write; connected stays false until
            // services are discovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connected = false;
                writeCharacteristic = null;
                // Closes the link this callback reports and frees its resources; connect must be
                // called again to reconnect.
                gatt.close();
            }
        }

        /**
         * The first writable characteristic takes the writes, and the first notifying one is
         * subscribed.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattCharacteristic notifyCharacteristic = null;
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    int properties = characteristic.getProperties();
                    // The mask accepts either write type, and the null check keeps the first match
                    // across all services in discovery order.
                    if (writeCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        writeCharacteristic = characteristic;
                    }
                    if (notifyCharacteristic == null && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        notifyCharacteristic = characteristic;
                    }
                }
            }
            // Notifications need both the local switch and the descriptor write; if the lock has
            // no config descriptor, only the local switch is set.
            if (notifyCharacteristic != null && gatt.setCharacteristicNotification(notifyCharacteristic, true)) {
                BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(CLIENT_CONFIG);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            }
            // A link without a writable characteristic counts as not connected, even when
            // notifications were enabled.
            connected = writeCharacteristic != null;
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The bytes become upper-case hex, two digits per byte, so {0x0A, 0xFF} gives "0AFF";
            // every notification enters the chain with what set to 0.
            commandHandler.dispatch(HexUtils.bytesToHex(characteristic.getValue()), 0);
        }
    };

    public boolean isConnected() {
        return connected;
    }

    /**
     * Sends the bytes to the lock; false when there is no link or the write is refused.
     */
    public boolean write(byte[] data) {
        // The connected check also guarantees that writeCharacteristic is set, since connected is
        // true only when it is non-null.
        if (!connected || data == null) {
            return false;
        }
        writeCharacteristic.setValue(data);
        // True means Android accepted the write request, not that the lock received it.
        return gatt.writeCharacteristic(writeCharacteristic);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Broadcasts the action with the value in the extra "data".
     */
    public void sendBroadcast(String action, String value) {
        Intent intent = new Intent(action);
        intent.putExtra("data", value);
        // Uses the application context stored by init, so it throws if init has not run.
        context.sendBroadcast(intent);
    }

    public Connection getConnection() {
        // Null until setConnection is called; App sets it at startup.
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     * Stores the value as given; the field keeps it until the next call, across reconnects.
     */
    public void setToken(byte[] token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
