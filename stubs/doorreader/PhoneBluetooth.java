package doorreader;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.ParcelUuid;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowBluetoothManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Stand-in for the phone's Bluetooth stack under Robolectric (use it with
 * {@code @Config(shadows = PhoneBluetooth.class)}): it keeps the GATT server the app opened and
 * confirms the services the app adds, as the stack would. {@link Link} is the door's side: it
 * connects to the phone, writes a request to the SDK's write characteristic and reads the reply
 * from its read characteristic, 22 bytes at a time.
 */
@Implements(BluetoothManager.class)
public class PhoneBluetooth extends ShadowBluetoothManager {

    /** The SDK's characteristics: the reader writes to the first and reads from the second. */
    public static final UUID WRITE = UUID.fromString("6B489E0E-97DE-4D4D-9C06-2505E7BC66BF");
    public static final UUID READ = UUID.fromString("B0F8EDAA-60EB-4EE8-A543-E235A0B6CC52");

    private static BluetoothGattServer server;
    private static final Set<BluetoothGattService> confirmed = new HashSet<>();

    @Implementation
    @Override
    protected BluetoothGattServer openGattServer(Context context, BluetoothGattServerCallback callback, int transport) {
        server = super.openGattServer(context, callback, transport);
        return server;
    }

    /**
     * A phone with Bluetooth LE, switched on, with no GATT server open yet.
     */
    public static void switchOn(Context context) {
        server = null;
        confirmed.clear();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
    }

    private static ShadowBluetoothGattServer shadowServer() {
        return shadowOf(server);
    }

    /**
     * The stack reports each service the app added since the last call as added.
     */
    public static void confirmServices() {
        idle();
        for (BluetoothGattService service : new ArrayList<>(server.getServices())) {
            if (confirmed.add(service)) {
                shadowServer().getGattServerCallback().onServiceAdded(BluetoothGatt.GATT_SUCCESS, service);
                idle();
            }
        }
    }

    /**
     * The UUIDs of the services the app offers now.
     */
    public static List<UUID> services() {
        List<UUID> uuids = new ArrayList<>();
        for (BluetoothGattService service : server.getServices()) {
            uuids.add(service.getUuid());
        }
        return uuids;
    }

    /**
     * The service UUIDs the phone advertises last.
     */
    public static List<UUID> advertised() {
        List<UUID> uuids = new ArrayList<>();
        AdvertiseData data = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData();
        if (data != null) {
            for (ParcelUuid uuid : data.getServiceUuids()) {
                uuids.add(uuid.getUuid());
            }
        }
        return uuids;
    }

    /**
     * The UUID of the SDK's service for an LC project or a mobile app id (peripheral role).
     */
    public static UUID serviceUuid(long serviceId, boolean lcProject) {
        return UUID.fromString(String.format(Locale.ENGLISH, "%08X-0001-10%s-8000-E83935499F35", serviceId, lcProject ? "00" : "10"));
    }

    /**
     * Lets the app's Bluetooth threads and the main thread finish what they were given.
     */
    static void idle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    /** The door's reader, connected to one of the phone's services. */
    public static class Link implements DoorReader.Link {

        private static final int PIECE = 22;

        private final BluetoothDevice door;
        private final BluetoothGattService service;
        private int requestId;

        public Link(String doorAddress, UUID serviceUuid) {
            door = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(doorAddress);
            service = server.getService(serviceUuid);
            if (service == null) {
                throw new IllegalStateException("The phone offers no service " + serviceUuid);
            }
            shadowServer().notifyConnection(door);
            idle();
        }

        @Override
        public byte[] exchange(byte[] frame) {
            BluetoothGattCharacteristic write = service.getCharacteristic(WRITE);
            BluetoothGattCharacteristic read = service.getCharacteristic(READ);
            shadowServer().notifyOnCharacteristicWriteRequest(door, ++requestId, write, false, true, 0, frame);
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] piece;
            do {
                shadowServer().getGattServerCallback().onCharacteristicReadRequest(door, ++requestId, reply.size(), read);
                List<byte[]> responses = shadowServer().getResponses();
                piece = responses.get(responses.size() - 1);
                piece = (piece == null) ? new byte[0] : piece;
                reply.write(piece, 0, Math.min(piece.length, PIECE));
            } while (piece.length >= PIECE);
            idle();
            return reply.toByteArray();
        }
    }
}
