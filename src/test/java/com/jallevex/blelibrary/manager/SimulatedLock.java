/*
 * Plays a lock inside Robolectric's Bluetooth shadows. The constructor makes BleManager connect to
 * a fixed address, takes the GATT that call opened, gives it a service the app can discover, and
 * reports the link as connected. reply() plays a notification through the app's own GATT callback,
 * lastWrite() reads back the app's latest write, and disconnect() reports the link as dropped.
 */
package com.jallevex.blelibrary.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.fitsleep.sunshinelibrary.utils.HexUtils;

import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * A lock as Robolectric's Bluetooth shadows show it: one service with a write and a notify
 * characteristic, reached through BleManager.connect.
 */
public class SimulatedLock {
    public static final String MAC = "00:11:22:33:44:55";

    private final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
    private final BluetoothGatt gatt;
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.randomUUID(),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);

    /** Connects the app to the lock and lets it discover the lock's service. */
    public SimulatedLock() {
        BleManager.getInstance().connect(MAC);
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The newest GATT on the device is the one connect() just opened; earlier entries can come
        // from earlier connections to the same address.
        gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // 0x2902 is the standard client characteristic configuration descriptor, which the app
        // writes to turn notifications on.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // Reported last, after the service and the notification permission are in place, so
        // whatever the app does on connecting finds them ready.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    /** The lock sends a notification, as the Bluetooth stack hands it to the app. */
    public void reply(String hex) {
        byte[] value = HexUtils.hexToBytes(hex);
        // The value is also set on the characteristic, so code that reads it from there sees the
        // same bytes as the callback argument.
        notify.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, value);
    }

    public byte[] lastWrite() {
        return shadowOf(gatt).getLatestWrittenBytes();
    }

    public void disconnect() {
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
    }
}
