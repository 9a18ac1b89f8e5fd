// Stand-in for the smart trampoline, a BLE device (not rebuilt): a simulated trampoline of the app's device
// type 6 that advertises its name beside the phone and is reached by the app's own BLE code through
// Robolectric's Bluetooth shadows (adapter, LE scanner, device, GATT), through its own service or the default one
// that the app uses for a trampoline of type 1. It answers the 20-byte 0xA8 frames that
// the app writes (firmware, battery, set-name pages, real-time start and stop, reset, gear, disconnect) from
// its own state, with the checksum of each frame, drops a frame whose checksum is wrong, and while real-time
// data is on it sends real-time frames computed from the jumps (height, air time) it is given. Through its OTA service
// it takes a new firmware image (header, 128-byte blocks of the body, trailer pieces), keeps it only when the body's
// length and CRC-32 match the trailer and the trailer the header, and restarts on it when told to reset.
package com.sellevan.fitness.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.CRC32;

import unnamed.BleUuids;

public class TrampolineDevice {
    /** The trampoline's kind among the app's device types. */
    public static final int TYPE = 6;
    /** Milliseconds between two height samples; a real-time frame carries three. */
    static final int SAMPLE_MILLIS = 33;

    public String name;
    public final String mac;
    public String firmware;
    /** Battery level, 0..255 as the frame carries it. */
    public int battery;
    public int gear;
    public boolean realTime;

    private final byte[] namePages = new byte[32];
    /** Samples still to send: {acceleration, speed, height} each. */
    private final Deque<int[]> samples = new ArrayDeque<>();
    private final Handler air = new Handler(Looper.getMainLooper());
    private final Runnable sendRealTime = this::sendRealTimeFrame;
    private BluetoothAdapter adapter;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private boolean notifying;
    private BluetoothGattCharacteristic otaNotify;
    private boolean otaNotifying;
    /** The firmware image being taken: its header packet, the body so far, the trailer; its version once checked. */
    private byte[] otaHeader;
    private final ByteArrayOutputStream otaBody = new ByteArrayOutputStream();
    private final byte[] otaTrailer = new byte[64];
    private String otaVersion;

    public TrampolineDevice(String name, String mac, String firmware, int battery) {
        this.name = name;
        this.mac = mac;
        this.firmware = firmware;
        this.battery = battery;
    }

    /**
     * Switches the trampoline on beside the phone: the phone has Bluetooth and location on and the app's
     * location permission granted (as a person using it has), services are bound as the system binds them,
     * and the trampoline starts advertising.
     */
    public TrampolineDevice switchOn(Application phone) {
        System.setProperty("robolectric.bindRealServices", "true");
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        LocationManager location = phone.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(phone).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        adapter = phone.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
        air.post(this::advertise);
        return this;
    }

    /**
     * Queues one jump: its peak height in cm and its time in the air in ms. While real-time data is on, the queued
     * samples go out as one frame of three every 99 ms of the main looper's clock.
     */
    public void jump(int heightCm, int airMillis) {
        for (int t = 0; t <= airMillis; t += SAMPLE_MILLIS) {
            // a throw and its fall: height 4h·t(T−t)/T², speed its slope, acceleration 8h/T²
            long height = 4L * heightCm * t * (airMillis - t) / ((long) airMillis * airMillis);
            long speed = 4000L * heightCm * Math.abs(airMillis - 2 * t) / ((long) airMillis * airMillis);
            long accel = 8_000_000L * heightCm / ((long) airMillis * airMillis);
            samples.add(new int[]{(int) accel, (int) speed, (int) height});
        }
        samples.add(new int[]{0, 0, 0});
        if (realTime) {
            air.removeCallbacks(sendRealTime);
            air.post(sendRealTime);
        }
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /**
     * Advertises every 100 ms while no phone is connected: each scan running then gets the advertisement
     * (flags, the complete local name and the trampoline's service).
     */
    void advertise() {
        if (!isConnected()) {
            ByteArrayOutputStream record = new ByteArrayOutputStream();
            record.write(new byte[]{2, 0x01, 0x06}, 0, 3);
            byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
            record.write(nameBytes.length + 1);
            record.write(0x09);
            record.write(nameBytes, 0, nameBytes.length);
            long service = BleUuids.SERVICE_TYPE_6.getMostSignificantBits() >>> 32;
            record.write(new byte[]{3, 0x03, (byte) service, (byte) (service >> 8)}, 0, 4);
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record.toByteArray()), -52, SystemClock.elapsedRealtimeNanos());
            for (ShadowBluetoothLeScanner.ScanParams scan : shadowOf(adapter.getBluetoothLeScanner()).getActiveScans()) {
                if (scan.scanCallback() != null && (scan.scanFilters() == null || scan.scanFilters().isEmpty() || scan.scanFilters().stream().anyMatch(f -> f.matches(result)))) {
                    scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
        }
        air.postDelayed(this::advertise, 100);
    }

    /** A phone opened a GATT connection: offer the services, watch what it writes and report the link as up. */
    void connected(BluetoothGatt newGatt) {
        gatt = newGatt;
        notifying = false;
        otaNotifying = false;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    realTime = false;
                }
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                if (descriptor.getCharacteristic() == otaNotify) {
                    otaNotifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                } else if (descriptor.getCharacteristic().getProperties() == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                    notify = descriptor.getCharacteristic();
                    notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
                // the device's answer comes over the air, after the write has returned
                air.post(() -> app.onDescriptorWrite(g, descriptor, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicWrite(g, characteristic, status);
                byte[] frame = characteristic.getValue().clone();
                if (characteristic.getUuid().equals(BleUuids.WRITE_TYPE_6) || characteristic.getUuid().equals(BleUuids.WRITE_DEFAULT)) {
                    air.post(() -> receive(frame));
                } else if (characteristic.getUuid().equals(BleUuids.OTA_WRITE)) {
                    air.post(() -> receiveOta(frame));
                }
            }
        });
        BluetoothGattService service = new BluetoothGattService(BleUuids.SERVICE_TYPE_6, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = characteristic(service, BleUuids.NOTIFY_TYPE_6, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        characteristic(service, BleUuids.WRITE_TYPE_6, BluetoothGattCharacteristic.PROPERTY_WRITE);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        // the same frames also go through the default service, the one the app uses when it connects a trampoline
        // as its device type 1 (lessons of jump mode 1 and the games)
        BluetoothGattService common = new BluetoothGattService(BleUuids.SERVICE_DEFAULT, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        shadow.allowCharacteristicNotification(characteristic(common, BleUuids.NOTIFY_DEFAULT, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        characteristic(common, BleUuids.WRITE_DEFAULT, BluetoothGattCharacteristic.PROPERTY_WRITE);
        shadow.addDiscoverableService(common);
        // the firmware transfer (OTA) has a service of its own
        BluetoothGattService ota = new BluetoothGattService(BleUuids.OTA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        otaNotify = characteristic(ota, BleUuids.OTA_NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        characteristic(ota, BleUuids.OTA_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE);
        shadow.allowCharacteristicNotification(otaNotify);
        shadow.addDiscoverableService(ota);
        air.post(() -> shadow.notifyConnection(mac));
    }

    static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(BleUuids.CLIENT_CONFIG_DESCRIPTOR,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    /** One frame the phone wrote: a 20-byte 0xA8 frame with a right checksum is acted on, any other is dropped. */
    void receive(byte[] frame) {
        if (frame.length != 20 || (frame[0] & 0xFF) != 0xA8 || frame[19] != checksum(frame)) {
            return;
        }
        switch (frame[1] & 0xFF) {
            case 0x21:
                answer(0x21, firmware.getBytes(StandardCharsets.US_ASCII));
                break;
            case 0x22:
                answer(0x22, new byte[]{(byte) battery});
                break;
            case 0x24:
                if (frame[2] == 0x11 || frame[2] == 0x02) {
                    realTime = frame[2] == 0x11;
                    answer(0x24, new byte[]{frame[2]});
                    air.removeCallbacks(sendRealTime);
                    if (realTime) {
                        air.post(sendRealTime);
                    }
                }
                break;
            case 0xC0: {
                int page = frame[2] & 0xFF;
                if (page > 1) {
                    return;
                }
                if (page == 0) {
                    Arrays.fill(namePages, (byte) 0);
                }
                System.arraycopy(frame, 3, namePages, page * 16, 16);
                int length = 0;
                while (length < namePages.length && namePages[length] != 0) {
                    length++;
                }
                answer(0xC0, new byte[]{(byte) page});
                if (length > 0) {
                    name = new String(namePages, 0, length, StandardCharsets.UTF_8);
                    shadowOf(device).setName(name);
                }
                break;
            }
            case 0x04:
                realTime = false;
                samples.clear();
                gear = 0;
                answer(0x04, new byte[0]);
                break;
            case 0x1B:
                gear = frame[2];
                break;
            case 0xC1:
                realTime = false;
                if (isConnected()) {
                    shadowOf(gatt).notifyDisconnection(mac);
                }
                break;
            default:
                break;
        }
    }

    /**
     * One packet of the firmware transfer: the switch to update mode, then packets of a backslash and a command byte (the
     * block or piece number little-endian after it): 0x82 version, 0x83 supply voltage, 0xF0 the image's header, 0xF1
     * a block of the body (in order), 0x85 a 16-byte piece of the trailer, 0x84 the end, 0x86 restart.
     */
    void receiveOta(byte[] packet) {
        if (new String(packet, StandardCharsets.US_ASCII).equals("enable gatt ota")) {
            otaHeader = null;
            otaVersion = null;
            sendOta("enable gatt ota ok".getBytes(StandardCharsets.US_ASCII));
            return;
        }
        if (packet.length < 4 || packet[0] != '\\') {
            return;
        }
        int number = (packet[2] & 0xFF) | (packet[3] & 0xFF) << 8;
        switch (packet[1] & 0xFF) {
            case 0x82:
                sendOta(new byte[]{'\\', (byte) 0xF9, (byte) Integer.parseInt(firmware.substring(1, 3)), (byte) Integer.parseInt(firmware.substring(3, 5)), 0, 0});
                break;
            case 0x83: {
                // millivolts, from 2400 when the battery is empty to 4200 when it is full
                int supply = 2400 + battery * 1800 / 255;
                sendOta(new byte[]{'\\', (byte) 0xF7, (byte) supply, (byte) (supply >> 8)});
                break;
            }
            case 0xF0:
                otaHeader = packet;
                otaBody.reset();
                sendOta(new byte[]{'\\', (byte) 0xF8});
                break;
            case 0xF1:
                if (otaHeader != null && number * 128 == otaBody.size()) {
                    otaBody.write(packet, 4, packet.length - 4);
                    sendOta(new byte[]{'\\', (byte) 0xF0, packet[2], packet[3]});
                }
                break;
            case 0x85:
                if (otaHeader != null && number < 4) {
                    System.arraycopy(packet, 4, otaTrailer, number * 16, 16);
                    sendOta(new byte[]{'\\', (byte) 0xF8, packet[2], packet[3]});
                }
                break;
            case 0x84:
                // an image that fails its checks is not answered
                if (otaHeader != null && imageChecks()) {
                    otaVersion = String.format(Locale.ROOT, "V%02d%02d", otaTrailer[22] & 0xFF, otaTrailer[23] & 0xFF);
                    sendOta(new byte[]{'\\', (byte) 0xFA});
                }
                break;
            case 0x86:
                if (otaVersion != null) {
                    firmware = otaVersion;
                    otaVersion = null;
                    otaHeader = null;
                    sendOta(new byte[]{'\\', (byte) 0xFB});
                    // the restart drops the link
                    air.post(() -> {
                        if (isConnected()) {
                            shadowOf(gatt).notifyDisconnection(mac);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /** The body's length and CRC-32 are those its trailer gives, and the header carries the trailer's CRC and version. */
    boolean imageChecks() {
        ByteBuffer trailer = ByteBuffer.wrap(otaTrailer).order(ByteOrder.LITTLE_ENDIAN);
        CRC32 crc = new CRC32();
        crc.update(otaBody.toByteArray());
        return trailer.getInt(9) == otaBody.size() && trailer.getInt(1) == (int) crc.getValue()
                && Arrays.equals(Arrays.copyOfRange(otaHeader, 10, 14), Arrays.copyOfRange(otaTrailer, 1, 5))
                && otaHeader[6] == otaTrailer[22] && otaHeader[7] == otaTrailer[23];
    }

    void sendOta(byte[] answer) {
        if (isConnected() && otaNotifying) {
            otaNotify.setValue(answer);
            app.onCharacteristicChanged(gatt, otaNotify);
        }
    }

    void answer(int command, byte[] payload) {
        byte[] frame = new byte[20];
        frame[0] = (byte) 0xA8;
        frame[1] = (byte) command;
        System.arraycopy(payload, 0, frame, 2, Math.min(payload.length, 17));
        frame[19] = checksum(frame);
        send(frame);
    }

    /** The low byte of the sum of every byte before the last. */
    static byte checksum(byte[] frame) {
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        return (byte) sum;
    }

    /** A real-time frame: a status byte, then three samples of acceleration, speed and height, each a little-endian int16. */
    void sendRealTimeFrame() {
        if (!realTime || samples.isEmpty()) {
            return;
        }
        byte[] frame = new byte[20];
        frame[1] = 1;
        for (int i = 0; i < 3; i++) {
            int[] sample = samples.isEmpty() ? new int[3] : samples.poll();
            for (int j = 0; j < 3; j++) {
                frame[2 + i * 6 + j * 2] = (byte) sample[j];
                frame[3 + i * 6 + j * 2] = (byte) (sample[j] >> 8);
            }
        }
        send(frame);
        air.postDelayed(sendRealTime, 3 * SAMPLE_MILLIS);
    }

    void send(byte[] frame) {
        if (!isConnected() || !notifying) {
            return;
        }
        notify.setValue(frame);
        app.onCharacteristicChanged(gatt, notify);
    }
}
