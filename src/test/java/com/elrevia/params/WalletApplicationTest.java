/*
 * Checks a WalletApplication three ways. Its binary form and its Parcel form must each round-trip
 * every compared field, and it must convert into the SDK's FileRecord. That conversion splits the
 * application id into a project number and a byte id, maps the status to an internal state and
 * keeps the metadata. The record must then survive a JSON round trip and convert again into the
 * file type shown to apps. An id that does not split this way, or an application without a status,
 * is refused with FileRecordException.
 */
package com.elrevia.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.telmerex.mobile.sdk.data.FileRecordException;
import com.telmerex.mobile.sdk.data.InternalFileState;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.mapping.NeonFileConverter;
import com.telmerex.mobile.sdk.model.FileRecord;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletApplicationTest {

    /**
     * Eight hex digits followed by twenty-four; the test expects the first part to read as project
     * 7 and the second as the twelve bytes 1 to 12.
     */
    private static final String APP_ID = "00000007" + "0102030405060708090a0b0c";

    /**
     * The fixture has a non-ASCII description and custom parameters of three value types (String,
     * Long and Integer), so every encoding must keep both the text and each value's type.
     */
    private static WalletApplication app(String id, AppStatus status) {
        WalletMetadata meta = new WalletMetadata();
        meta.setName("Room key");
        meta.setDescription("Hotel \u00fcber dem See");
        meta.setIcon("iVBORw0K");
        meta.getCustomParameters().put("RoomNumber", "1203");
        meta.getCustomParameters().put("Nights", 3L);
        meta.getCustomParameters().put("Floor", 12);
        return new WalletApplication(id, "", status, "4", meta, Technologies.BLE, SeType.BLE, 2);
    }

    /**
     * Name and description are checked against the fixture's literals, and custom parameters by
     * map equality, so a Long read back as an Integer would fail.
     */
    private static void assertSameApp(WalletApplication expected, WalletApplication actual) {
        assertEquals(expected.getWalletAppId(), actual.getWalletAppId());
        assertEquals(expected.getParentId(), actual.getParentId());
        assertEquals(expected.getAppStatus(), actual.getAppStatus());
        assertEquals(expected.getMetadataVersion(), actual.getMetadataVersion());
        assertEquals(expected.getTechnologyName(), actual.getTechnologyName());
        assertEquals(expected.getSeType(), actual.getSeType());
        assertEquals(expected.getQualifier(), actual.getQualifier());
        assertEquals("Room key", actual.getMetadata().getName());
        assertEquals("Hotel \u00fcber dem See", actual.getMetadata().getDescription());
        assertEquals(expected.getMetadata().getCustomParameters(), actual.getMetadata().getCustomParameters());
    }

    @Test
    public void binaryFormRoundTrips() throws Exception {
        WalletApplication original = app(APP_ID, AppStatus.DEPLOY_IN_PROGRESS);
        assertSameApp(original, WalletApplication.deserialise(original.serialise()));
    }

    @Test
    public void parcelRoundTrips() {
        WalletApplication original = app(APP_ID, AppStatus.REQUEST_REMOVE);
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Reading must start at offset 0, because writing left the position at the end of the
        // data.
        parcel.setDataPosition(0);
        assertSameApp(original, WalletApplication.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void legacyApplicationBecomesAnSdkFileRecord() throws Exception {
        FileRecord record = FileRecord.fromWalletApplication(app(APP_ID, AppStatus.DEPLOYED));

        // A fresh byte array is passed, so this passes only if FileId equality compares the bytes
        // by content.
        assertEquals(new FileId(7, new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}), record.getFileId());
        assertEquals(InternalFileState.deployed, record.getState());
        // A deployed record is expected to report isReadyForLcMessage as true.
        assertTrue(record.isReadyForLcMessage());
        // The metadata version string "4" becomes the number 4.
        assertEquals(4, record.getFileInfo().getMetadataVersion());

        // stored by the SDK as JSON and shown to the app as a TelmerexNeonFile
        FileRecord stored = FileRecord.fromJson(FileRecord.toJson(record));
        // Equality after the JSON round trip means every field that equals compares survives it.
        assertEquals(record, stored);
        TelmerexNeonFile file = NeonFileConverter.convert(stored);
        assertEquals(TelmerexNeonFileState.DEPLOYED, file.getFileState());
        assertEquals(7, file.getLcProjectId());
        assertEquals("Room key", file.getDisplayName());
        assertEquals("iVBORw0K", file.getIconData());
        assertEquals("1203", file.getMetaDataStringValue("RoomNumber"));
        // The Long and the Integer parameter both read back through getMetaDataLongValue.
        assertEquals(3, file.getMetaDataLongValue("Nights"));
        assertEquals(12, file.getMetaDataLongValue("Floor"));
        // The BLE technology maps to a single active RF interface.
        assertEquals(Collections.singletonList(RfInterface.BLE), file.getActiveRfInterfaces());
    }

    @Test(expected = FileRecordException.class)
    public void idThatIsNotALegacyFileIdIsRefused() throws Exception {
        // "a#b#c" does not have APP_ID's shape of project digits plus byte id, so conversion is
        // refused.
        FileRecord.fromWalletApplication(app("a#b#c", AppStatus.DEPLOYED));
    }

    @Test(expected = FileRecordException.class)
    public void applicationWithoutStateIsRefused() throws Exception {
        // A null status has no internal state to map to, so conversion is refused.
        FileRecord.fromWalletApplication(app(APP_ID, null));
    }
}
