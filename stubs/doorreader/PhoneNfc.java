package doorreader;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IMessenger;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCardEmulation;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * Stand-in for the phone's NFC service under Robolectric (use it with
 * {@code @Config(shadows = PhoneNfc.class)}; Robolectric's own card emulation refuses every AID
 * registration): it keeps the AIDs the app registers for its card emulation services and routes a
 * reader's SELECT to the service that holds the AID. {@link Link} is the door's side: it sends
 * APDUs to the app's HostApduService as the NFC service does (messages 0 command, 1 response,
 * 2 deactivated, with the APDU under "data").
 */
@Implements(CardEmulation.class)
public class PhoneNfc extends ShadowCardEmulation {

    private static final Map<String, List<String>> aids = new HashMap<>();

    @Implementation
    protected boolean registerAidsForService(ComponentName service, String category, List<String> list) {
        aids.put(service.flattenToString() + "/" + category, new ArrayList<>(list));
        return true;
    }

    @Implementation
    protected List<String> getAidsForService(ComponentName service, String category) {
        List<String> list = aids.get(service.flattenToString() + "/" + category);
        return (list == null) ? null : new ArrayList<>(list);
    }

    @Implementation
    protected boolean removeAidsForService(ComponentName service, String category) {
        return aids.remove(service.flattenToString() + "/" + category) != null;
    }

    /**
     * A phone with NFC card emulation, switched on, with no AIDs registered yet.
     */
    public static void switchOn(Context context) {
        aids.clear();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
    }

    /**
     * The SDK's AID for a service: prefix, 4-byte service id, mode byte (00 LC project, 01 mobile
     * app), 00000000.
     */
    public static String aid(long serviceId, boolean lcProject) {
        return String.format(Locale.ENGLISH, "A0000003570007%08X%s00000000", serviceId, lcProject ? "00" : "01");
    }

    private static boolean registered(String aid) {
        for (List<String> list : aids.values()) {
            if (list.contains(aid)) {
                return true;
            }
        }
        return false;
    }

    /** The door's reader in the field of the phone, talking to one card emulation service. */
    public static class Link implements DoorReader.Link {

        private static final byte[] SELECT = {0x00, (byte) 0xA4, 0x04, 0x00};

        private final Messenger card;
        private final Messenger reader;
        private byte[] response;

        /**
         * @param apduService the binder the app's HostApduService gives to the NFC service
         */
        public Link(IBinder apduService) {
            card = new Messenger(apduService);
            // The NFC service's messenger is a remote one: it takes the card's message as it is
            // sent, without queueing it in this process.
            reader = new Messenger(new IMessenger.Stub() {
                @Override
                public void send(Message msg) {
                    if (msg.what == 1) {
                        response = msg.getData().getByteArray("data");
                    }
                }
            });
            PhoneBluetooth.idle();
        }

        /**
         * SELECT of the SDK's AID; the phone answers 6A82 itself when no service registered it.
         */
        public byte[] select(long serviceId, boolean lcProject) {
            String aid = aid(serviceId, lcProject);
            if (!registered(aid)) {
                return new byte[] {0x6A, (byte) 0x82};
            }
            byte[] aidBytes = new byte[16];
            for (int i = 0; i < 16; i++) {
                aidBytes[i] = (byte) Integer.parseInt(aid.substring(2 * i, 2 * i + 2), 16);
            }
            byte[] apdu = Arrays.copyOf(SELECT, 5 + 16);
            apdu[4] = 16;
            System.arraycopy(aidBytes, 0, apdu, 5, 16);
            return apdu(apdu);
        }

        public byte[] apdu(byte[] command) {
            response = null;
            Message msg = Message.obtain(null, 0);
            Bundle data = new Bundle();
            data.putByteArray("data", command);
            msg.setData(data);
            msg.replyTo = reader;
            send(msg);
            return response;
        }

        /**
         * A frame in the APDU 80 10 00 00 Lc; the reply frame without its 90 00.
         */
        @Override
        public byte[] exchange(byte[] frame) {
            byte[] command = new byte[5 + frame.length];
            command[0] = (byte) 0x80;
            command[1] = 0x10;
            command[4] = (byte) frame.length;
            System.arraycopy(frame, 0, command, 5, frame.length);
            byte[] answer = apdu(command);
            return Arrays.copyOf(answer, answer.length - 2);
        }

        /**
         * The reader left the field.
         */
        public void leave() {
            Message msg = Message.obtain(null, 2);
            msg.arg1 = 0;
            send(msg);
        }

        private void send(Message msg) {
            try {
                card.send(msg);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
            PhoneBluetooth.idle();
        }
    }
}
