/*
 * Keeps SDK state in two record stores: one for keyed settings and device records, and one for a
 * size-tracked outgoing queue. Each table is encrypted with its own CipherHelper. open() must run
 * first. It creates the stores, opens all seven ciphers, builds or reloads every table's key
 * through setupTables, refreshes the stored certificate text, and then uses an
 * EncryptedConfigStore to decide whether syncWithTimestamp may copy that store's contents into
 * these tables. The typed read/write pairs turn values into bytes with Serializer, and all of them
 * pass through readRecord and storeRecord, which wrap every failure in DeserializationError.
 */
package com.telmerex.mobile.sdk.serialization;

import android.content.Context;

import com.elrevia.params.WalletApplication;
import com.telmerex.mobile.sdk.api.types.BleOutputPower;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.core.FileRepository;
import com.telmerex.mobile.sdk.core.RepositoryException;
import com.telmerex.mobile.sdk.core.SdkErrorFactory;
import com.telmerex.mobile.sdk.crypto.CipherException;
import com.telmerex.mobile.sdk.crypto.CipherHelper;
import com.telmerex.mobile.sdk.data.CachedType;
import com.telmerex.mobile.sdk.data.ConfigRecord;
import com.telmerex.mobile.sdk.data.FileRecordException;
import com.telmerex.mobile.sdk.data.InternalPushType;
import com.telmerex.mobile.sdk.storage2.RecordException;
import com.telmerex.mobile.sdk.storage2.RecordStore;
import com.telmerex.mobile.sdk.device.DeviceInfo;
import com.telmerex.mobile.sdk.model.FileRecord;
import com.telmerex.mobile.sdk.model.MessageNormalizer;
import com.telmerex.mobile.sdk.error2.FileIdException;
import com.telmerex.mobile.sdk.error2.RfInterfaces;
import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.StatusException;
import com.telmerex.mobile.sdk.storage.EncryptedConfigStore;
import com.telmerex.mobile.sdk.storage.StoreException;

import java.io.UnsupportedEncodingException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StorageManager {

    private Context context;
    private EncryptedConfigStore configStore;
    /**
     * Holds every table that readRecord and storeRecord touch. It is null until open() assigns it,
     * so no accessor works before open().
     */
    private RecordStore recordStore;
    /**
     * Holds the queue rows together with their byte sizes. It is also null until open().
     */
    private RecordStore queueStore;
    /**
     * One cipher per table. Each one gets its IV and key only in rotateKeys, so none can encrypt
     * or decrypt before setupTables has handled its table.
     */
    private CipherHelper keyCipher;
    private CipherHelper flagsCipher;
    private CipherHelper deviceCipher;
    private CipherHelper centralCipher;
    private CipherHelper deviceInfoCipher;
    private CipherHelper settingsCipher;
    private CipherHelper queueCipher;
    private FileRepository repository;
    /**
     * Never reassigned, so every typed accessor encrypts. Only the key-material helpers pass false
     * explicitly.
     */
    private boolean encrypted = true;
    /**
     * Set only by open(). Read by isReady() and used to gate syncWithTimestamp.
     */
    private boolean ready;

    /**
     * Only builds unopened ciphers. No store exists yet, so open() is required before any read or
     * write.
     */
    public StorageManager(Context ctx, FileRepository repo) {

        context = ctx;
        keyCipher = new CipherHelper();
        flagsCipher = new CipherHelper();
        deviceCipher = new CipherHelper();
        centralCipher = new CipherHelper();
        deviceInfoCipher = new CipherHelper();
        settingsCipher = new CipherHelper();
        queueCipher = new CipherHelper();
        repository = repo;
        ready = false;

    }

    public void open() throws DeserializationError {

        // The stores are created and the ciphers opened before initDatabase, because setupTables
        // reads through recordStore and loads keys into the already opened ciphers.
        recordStore = new RecordStore(context, "ARFAD", 1);
        queueStore = new RecordStore(context, "", 1);

        // A cipher that fails to open is the only failure that open() passes to its caller. Every
        // later failure shows up only as the value of ready.
        try {
            keyCipher.open();
            flagsCipher.open();
            deviceCipher.open();
            centralCipher.open();
            deviceInfoCipher.open();
            settingsCipher.open();
            queueCipher.open();
        } catch (CipherException e) {
            throw new DeserializationError(e.getStatus());
        }

        try {

            // initDatabase runs before verifyConstants because the settings table and its cipher
            // key must exist before certificate text can be read or rewritten.
            initDatabase();
            verifyConstants();

            configStore = new EncryptedConfigStore(context, "helix.db", 1);
            configStore.open();

            // ready becomes true only when the config store is unlocked and getStorageConverted()
            // returns 0. The values 1 and 2, any other value, and any exception in this block all
            // leave it false.
            if (configStore.isLocked()) {
                ready = false;
            } else {
                switch (configStore.getStorageConverted()){
                    case 0:
                        ready = true;
                        break;
                    case 1:
                        ready = false;
                        break;
                    case 2:
                        ready = false;
                        break;
                    default:
                        ready = false;
                }
            }
        } catch (Exception e){
            // Errors from initDatabase, verifyConstants or the config store end here, so a failed
            // setup is visible only as isReady() returning false.
            ready = false;
        }
    }

    /**
     * Reports the outcome of the most recent open(); false before open() has run.
     */
    public boolean isReady(){
        return ready;
    }

    /**
     * Tries setupTables. If that reports false, it drops every table, builds them again from
     * scratch, and throws GENERAL_ERROR only when the second attempt also fails. The wipe discards
     * all stored values, including device records and queued rows.
     */
    public void initDatabase() throws DeserializationError{

        if(!setupTables()) {

            clearAllEntries();

            if(!setupTables()){
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Unable to init database");
                throw new DeserializationError(status);
            }
        }
    }

    /**
     * Drops a subset of tables, among them the flags table and the queue table. Each drop has its
     * own try, so a missing table does not stop the others.
     */
    public void clearEntries() {
        try { recordStore.dropTable(""); } catch (RecordException ignore) { }
        try { recordStore.dropTable("LHTEG"); } catch (RecordException ignore) { }
        try { queueStore.dropTable("OWPAC"); } catch (RecordException ignore) { }
    }

    /**
     * Drops every table that setupTables creates, ignoring failures per table, so the next
     * setupTables call recreates and reseeds each of them.
     */
    public void clearAllEntries() {
        try { recordStore.dropTable(""); } catch (RecordException ignore) { }
        try { recordStore.dropTable("LHTEG"); } catch (RecordException ignore) { }
        try { recordStore.dropTable(""); } catch (RecordException ignore) { }
        try { recordStore.dropTable(""); } catch (RecordException ignore) { }
        try { recordStore.dropTable(""); } catch (RecordException ignore) { }
        try { recordStore.dropTable(""); } catch (RecordException ignore) { }
        try { queueStore.dropTable("OWPAC"); } catch (RecordException ignore) { }
    }

    /**
     * Removes the four config-store tables. syncWithTimestamp calls it only after every conversion
     * step has completed, and drop failures are ignored.
     */
    private void dropHelixTables(){
        try { configStore.dropTable("TABLE_CONFIG"); } catch (StoreException ignore) { }
        try { configStore.dropTable("TABLE_BLE"); } catch (StoreException ignore) { }
        try { configStore.dropTable("TABLE_CARDS"); } catch (StoreException ignore) { }
        try { configStore.dropTable("TABLE_ACTIVE"); } catch (StoreException ignore) { }
    }

    /**
     * When ready, copies config-store data into these tables in a fixed order: radio settings,
     * credentials, the given timestamp, then each accepted wallet application as a device record.
     * ready itself is left unchanged; only open() recomputes it.
     */
    public void syncWithTimestamp(long timestamp){

        if(ready) {

            //SYNC HELIX
            boolean fail = true;
            try {

                loadRadioSettings();
                restoreCredentials();
                writeNumber(timestamp);

                List<WalletApplication> appList = configStore.getWalletApplications();
                ArrayList<FileRecord> records = convertApplications(appList);
                for(FileRecord record: records){
                    writeDevice(record);
                }
                // fail is cleared only if every step above completed. An exception leaves the
                // earlier writes in place and takes the failure branch below.
                fail = false;

            } catch (Exception e){
            }

            try {
                // On success, the config store is marked converted and its tables are dropped. On
                // failure, the flag is reset to false and the store is marked not converted. Both
                // branches swallow their exceptions, so this method never throws.
                if(!fail) {
                    configStore.setStorageConverted(true);
                    dropHelixTables();
                } else {
                    writeFlag(false);
                    configStore.setStorageConverted(false);
                }
            } catch (Exception e){
            }
        }
    }

    /**
     * Loads one flags-table record through flagsCipher and decodes it as a boolean. A missing
     * record, a decryption failure or undecodable bytes all surface as INVALID_STORAGE_DATA, the
     * mapping shared by the typed accessors below.
     */
    public boolean readFlag() throws DeserializationError {

        try{
            byte[] array = readRecord("LHTEG", "", encrypted, flagsCipher);
            return Serializer.toBoolean(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * initFlagsTable seeds this with false; restoreCredentials later writes the config store's
     * key-registered state.
     */
    public void writeFlag(boolean flag) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesBoolean(flag);
            storeRecord("LHTEG", "", array, encrypted, flagsCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Decoded with Serializer.toStringValue. initFlagsTable seeds the text "NOT SET" through
     * writeText.
     */
    public String readText() throws DeserializationError {

        try{
            byte[] array = readRecord("LHTEG", "", encrypted, flagsCipher);
            return Serializer.toStringValue(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * restoreCredentials stores the config store's wallet instance id through this writer.
     */
    public void writeText(String stringToSave) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesString(stringToSave);
            storeRecord("LHTEG", "", array, encrypted, flagsCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Decoded as a long. initFlagsTable seeds -1, and syncWithTimestamp overwrites it with the
     * timestamp it is given.
     */
    public long readNumber() throws DeserializationError {

        try{
            byte[] array = readRecord("LHTEG", "", encrypted, flagsCipher);
            return Serializer.toLong(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public void writeNumber(long longToSave) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesLong(longToSave);
            storeRecord("LHTEG", "", array, encrypted, flagsCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public String readSecondaryText() throws DeserializationError {

        try{
            byte[] array = readRecord("LHTEG", "", encrypted, flagsCipher);
            return Serializer.toStringValue(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * restoreCredentials stores the encoded device id through this writer; initFlagsTable seeds it
     * with empty text.
     */
    public void writeSecondaryText(String stringToSave) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesString(stringToSave);
            storeRecord("LHTEG", "", array, encrypted, flagsCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Reads two boolean records in the order writeFlagPair stores them, BLE first and then HCE,
     * and builds RfInterfaces(b1, b2). A failure on either read fails the whole call.
     */
    public RfInterfaces readFlagPair() throws DeserializationError {

        try{
            byte[] array1 = readRecord("LHTEG", "", encrypted, flagsCipher);
            boolean b1 = Serializer.toBoolean(array1);
            byte[] array2 = readRecord("LHTEG", "", encrypted, flagsCipher);
            boolean b2 = Serializer.toBoolean(array2);
            return new RfInterfaces(b1, b2);

        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Stores isBle() before isHce(). A null radio raises NullPointerException, which the catch
     * below wraps as INVALID_STORAGE_DATA.
     */
    public void writeFlagPair(RfInterfaces radio) throws DeserializationError {

        try{
            boolean b1 = radio.isBle();
            boolean b2 = radio.isHce();
            byte[] array1 = Serializer.toBytesBoolean(b1);
            storeRecord("LHTEG", "", array1, encrypted, flagsCipher);
            byte[] array2 = Serializer.toBytesBoolean(b2);
            storeRecord("LHTEG", "", array2, encrypted, flagsCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Central table, through centralCipher; initCentralTable stores the text "central" here.
     */
    public void writeCachedText(String stringToSave) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesString(stringToSave);
            storeRecord("", "", array, encrypted, centralCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Decoded as an int. initCentralTable seeds -70.
     */
    public int readCachedInt() throws DeserializationError {

        try{
            byte[] array = readRecord("", "", encrypted, centralCipher);
            return Serializer.toInt(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public void writeCachedInt(int intToSave) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesInt(intToSave);
            storeRecord("", "", array, encrypted, centralCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * The stored text goes to CachedType.valueOf. Text it does not accept fails the same way as an
     * unreadable record, with INVALID_STORAGE_DATA.
     */
    public CachedType readCachedType() throws DeserializationError {

        try{
            byte[] array = readRecord("", "", encrypted, centralCipher);
            return CachedType.valueOf(Serializer.toStringValue(array));
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Stores connected.getCode() as text, so readCachedType succeeds only if CachedType.valueOf
     * accepts that code. A null argument is wrapped as INVALID_STORAGE_DATA.
     */
    public void writeCachedType(CachedType connected) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesString(connected.getCode());
            storeRecord("", "", array, encrypted, centralCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Device-info table, through deviceInfoCipher; initDeviceInfoTable fills it from
     * repository.getDeviceInfo().
     */
    public String readProfileText() throws DeserializationError {

        try{
            byte[] array = readRecord("", "", encrypted, deviceInfoCipher);
            return Serializer.toStringValue(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public void writeProfileText(String stringToSave) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesString(stringToSave);
            storeRecord("", "", array, encrypted, deviceInfoCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public String readSecondaryProfileText() throws DeserializationError {

        try{
            byte[] array = readRecord("", "", encrypted, deviceInfoCipher);
            return Serializer.toStringValue(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public void writeSecondaryProfileText(String stringToSave) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesString(stringToSave);
            storeRecord("", "", array, encrypted, deviceInfoCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Uses its own record id within the device-info table, so it never overwrites the values of
     * the neighbouring text accessors.
     */
    public String readTaggedText() throws DeserializationError {

        try{
            byte[] array = readRecord("", "NIAPE", encrypted, deviceInfoCipher);
            return Serializer.toStringValue(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public void writeTaggedText(String stringToSave) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesString(stringToSave);
            storeRecord("", "NIAPE", array, encrypted, deviceInfoCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public String readSettingText() throws DeserializationError {

        try{
            byte[] array = readRecord("", "", encrypted, deviceInfoCipher);
            return Serializer.toStringValue(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public void writeSettingText(String stringToSave) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesString(stringToSave);
            storeRecord("", "", array, encrypted, deviceInfoCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Stored as an int code that InternalPushType.fromCode maps back. restoreCredentials writes
     * GCM here whenever the config store has a push token.
     */
    public InternalPushType readProtocol() throws DeserializationError {

        try{
            byte[] array = readRecord("", "", encrypted, deviceInfoCipher);
            return InternalPushType.fromCode(Serializer.toInt(array));
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public void writeProtocol(InternalPushType type) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesInt(type.getCode());
            storeRecord("", "", array, encrypted, deviceInfoCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * A null record yields empty text instead of a decoding error; every other failure still
     * throws.
     */
    public String readBytesAsText() throws DeserializationError {

        try{
            byte[] array = readRecord("", "", encrypted, deviceInfoCipher);
            if (array == null) return "";
            return Serializer.toStringValue(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * A null argument is stored as empty text, so a value written here is never absent when read
     * back.
     */
    public void writeNullableText(String stringToSave) throws DeserializationError {

        try{
            String string = stringToSave != null ? stringToSave : "";
            byte[] array = Serializer.toBytesString(string);
            storeRecord("", "", array, encrypted, deviceInfoCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Same two-boolean layout as readFlagPair but in the device-info table, BLE first and then
     * HCE; initDeviceInfoTable seeds it from the device's RfInterfaces.
     */
    public RfInterfaces readSecondFlagPair() throws DeserializationError {

        try{
            byte[] array1 = readRecord("", "", encrypted, deviceInfoCipher);
            boolean b1 = Serializer.toBoolean(array1);
            byte[] array2 = readRecord("", "", encrypted, deviceInfoCipher);
            boolean b2 = Serializer.toBoolean(array2);
            return new RfInterfaces(b1, b2);

        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    public void writeSecondFlagPair(RfInterfaces radio) throws DeserializationError {

        try{
            boolean b1 = radio.isBle();
            boolean b2 = radio.isHce();
            byte[] array1 = Serializer.toBytesBoolean(b1);
            storeRecord("", "", array1, encrypted, deviceInfoCipher);
            byte[] array2 = Serializer.toBytesBoolean(b2);
            storeRecord("", "", array2, encrypted, deviceInfoCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    //SETTINGS TABLES

    public Certificate[] getPrimaryCertificates() throws DeserializationError {

        // Reads three certificate texts from the settings table in a fixed order and converts each
        // with SdkErrorFactory.toCertificate. The array keeps that order, and any failed read
        // aborts the call with DeserializationError.
        List<Certificate> list = new ArrayList<>();
        list.add(SdkErrorFactory.toCertificate(readSecureText("")));
        list.add(SdkErrorFactory.toCertificate(readSecureText("")));
        list.add(SdkErrorFactory.toCertificate(readSecureText("")));
        return list.toArray(new Certificate[0]);

    }

    public Certificate[] getSecondaryCertificates() throws DeserializationError {

        // The middle entry has its own record id, the same one that initSettingsTable and
        // verifyConstants use for ALT_CERT_INTERMEDIATE.
        List<Certificate> list = new ArrayList<>();
        list.add(SdkErrorFactory.toCertificate(readSecureText("")));
        list.add(SdkErrorFactory.toCertificate(readSecureText("CEASO")));
        list.add(SdkErrorFactory.toCertificate(readSecureText("")));
        return list.toArray(new Certificate[0]);
    }

    //FILE RECORD TABLES

    public ArrayList<FileRecord> readDeviceList() throws DeserializationError {

        // Loads every row of the device table and turns each into a FileRecord. Only a
        // RecordException from loading fails the call; bad rows are skipped one by one.
        try {

            ArrayList<FileRecord> result = new ArrayList<>();
            ArrayList<byte[]> bytes = recordStore.loadRecords("");
            ArrayList<byte[]> content = new ArrayList<>(bytes.size());

            // A row that fails to decrypt is dropped rather than failing the list, so the result
            // can be shorter than the stored row count.
            if (encrypted) {

                for (byte[] item : bytes) {
                    try {
                        byte[] decrypted = deviceCipher.decrypt(item);
                        content.add(decrypted);
                    } catch (CipherException ignore) { }
                }
            } else {
                // Unencrypted rows are used as loaded, so content then refers to the loaded list
                // itself.
                content = bytes;
            }

            // Rows that are not valid UTF-8 JSON, or that FileRecord.fromJson rejects, are also
            // dropped without notice.
            for (byte[] item : content) {
                try {
                    String device = new String(item, "UTF-8");
                    JSONObject jsonObject = new JSONObject(device);
                    FileRecord record = FileRecord.fromJson(jsonObject);
                    result.add(record);
                } catch (JSONException | FileIdException | UnsupportedEncodingException ignore) { }
            }
            return result;

        } catch (RecordException e){
            throw new DeserializationError(e.getStatus());
        }
    }

    public void writeDevice(FileRecord record) throws DeserializationError {

        // Stores the record's JSON as UTF-8 bytes under getRecordId(), the same key that
        // deleteDevice removes by. Storage failures surface through storeRecord's own mapping.
        try {
            JSONObject jsonObject = FileRecord.toJson(record);
            String json = jsonObject.toString();
            byte[] bytes = json.getBytes("UTF-8");
            storeRecord("", record.getRecordId(), bytes, encrypted, deviceCipher);
        } catch (JSONException | UnsupportedEncodingException e) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
            throw new DeserializationError(status);
        }
    }

    public void deleteDevice(FileRecord record) throws DeserializationError {

        // Deletes by getRecordId() in the device table without loading or decrypting the stored
        // row first.
        try{
            recordStore.removeRecord("", record.getRecordId());
        } catch (RecordException e) {
            throw new DeserializationError(e.getStatus());
        }
    }

    //CONFIG RECORD TABLE

    public void writeConfigRecord(ConfigRecord record) throws DeserializationError {

        // Config records go into the queue store through storeRawBytes, which saves the plaintext
        // byte length that countFittingEntries later adds up.
        try {
            JSONObject jsonObject = ConfigRecord.toJson(record);
            String json = jsonObject.toString();
            byte[] bytes = json.getBytes("UTF-8");
            storeRawBytes(bytes, encrypted);
        } catch (UnsupportedEncodingException | JSONException e) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
            throw new DeserializationError(status);
        }
    }

    //QUEUE TABLE

    public int countFittingEntries(int appendix) throws DeserializationError {

        // Walks the queue slot sizes in listSlots order, counting how many leading slots fit
        // within appendix bytes in total, and marks that many rows. Example: sizes 100, 200, 300
        // with appendix 350 give running totals 100 (fits), 300 (fits), 600 (stops), so
        // markRows(2) is called. The walk stops at the first slot that does not fit, even if a
        // later, smaller one would.
        try {
            int i = 0;
            // A long sum keeps the addition of many int sizes from overflowing before the
            // comparison with appendix.
            long totalBytes = 0;

            for (Integer size : queueStore.listSlots()) {
                long next = totalBytes + size;
                if(next <= appendix) {
                    i++;
                    totalBytes = next;
                } else {
                    break;
                }
            }

            // Returns markRows' own result rather than i. When not even the first slot fits,
            // nothing is marked and 0 is returned.
            if (i > 0)
                return queueStore.markRows(i);

            return 0;

        } catch (RecordException e) {
            throw new DeserializationError(e.getStatus());
        } catch (Exception e) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Decrypts, parses and normalizes each row returned by loadMarked, in that order. Unlike
     * readDeviceList, one undecryptable or unparsable row fails the whole call and no partial
     * array is returned.
     */
    public JSONArray readEntriesJson() throws DeserializationError {

        JSONArray out = new JSONArray();

        try {
            // A cipher or store failure keeps its own status; encoding and JSON failures become
            // GENERAL_ERROR.
            for (byte[] blob : queueStore.loadMarked()) {
                byte[] record = blob;
                if (encrypted) {
                    record = queueCipher.decrypt(blob);
                }

                JSONObject json = new JSONObject(new String(record, "UTF-8"));
                out.put(MessageNormalizer.normalize(json));
            }

        } catch (CipherException | RecordException e) {
            throw new DeserializationError(e.getStatus());
        } catch (UnsupportedEncodingException | JSONException e) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
            throw new DeserializationError(status);
        }

        return out;
    }

    public int countEntries() throws DeserializationError {

        try {
            // Returns the int result of queueStore.deleteMarked(); a RecordException keeps its own
            // status.
            return queueStore.deleteMarked();
        } catch (RecordException e) {
            throw new DeserializationError(e.getStatus());
        }
    }

    public int countQueuedEntries() throws DeserializationError {

        try {
            // Asks queueStore for its row count of the queue table.
            return queueStore.countRecords("OWPAC");
        } catch (RecordException e) {
            throw new DeserializationError(e.getStatus());
        }
    }

    //CONVERSION

    private void restoreCredentials() throws CodecException {

        // Copies credentials from the config store into the flags and device-info tables. An
        // optional push token comes first, then the required key-registered state, wallet instance
        // id and device id, and finally a fixed radio-interface pair.
        try {

            try {
                // The push token is optional. Read and write errors are ignored, and nothing is
                // written when the token is null.
                String token = configStore.getGcmToken();
                if (token != null) {
                    writeProtocol(InternalPushType.GCM);
                    writeNullableText(token);
                }
            } catch (DeserializationError | StoreException ignore) { }

            // From here on every value is required. A failure becomes CodecException, which makes
            // syncWithTimestamp stop before any device record is written.
            try {
                boolean registered = configStore.isKeyRegistered();
                writeFlag(registered);
            } catch (StoreException e) {
                throw new CodecException(e);
            }

            try {
                String walletInstanceId = configStore.getWalletInstanceId();
                writeText(walletInstanceId);
            } catch (DeserializationError | StoreException e) {
                throw new CodecException(e);
            }

            try {
                // The device id passes through SdkErrorFactory.encode before it is stored.
                writeSecondaryText(SdkErrorFactory.encode(configStore.getDeviceId()));
            } catch (DeserializationError | StoreException e) {
                throw new CodecException(e);
            }

            // The radio interfaces are always set to BLE on and HCE off, whatever the config store
            // holds.
            writeFlagPair(new RfInterfaces(true, false));

        } catch (Exception e) {
            // This also catches DeserializationError from writeFlag and writeFlagPair, which the
            // inner catches do not cover, and converts it to CodecException.
            throw new CodecException(e);
        }
    }

    private void loadRadioSettings() throws CodecException {

        // The lower-case key is tried first, with its StoreException ignored. The upper-case
        // fallback has no inner catch, so its error reaches the outer handler.
        String rssiStr = null;
        try {
            try {
                rssiStr = configStore.getBleSetting("rssi");
            } catch (StoreException ignore) { }

            if (rssiStr == null) {
                rssiStr = configStore.getBleSetting("RSSI");
            }

            if (rssiStr == null){
                throw new StoreException("RSSI Value not found");
            }

            // Non-numeric text such as "-70dB" makes parseInt throw. The outer catch absorbs that,
            // and setBleRssiThreshold is never called.
            int rssi = Integer.parseInt(rssiStr);
            repository.setBleRssiThreshold(rssi);

            try {
                logMessage("Converted RSSI Value " + rssi);
            } catch (Exception ignore) { }
        } catch (Exception e) {
            // Every failure in the RSSI block is absorbed here. CodecException is thrown only if
            // the getStatus call itself throws, so conversion normally goes on to the power level.
            try {
                if (e instanceof StatusException) {
                    ((StatusException) e).getStatus();
                }
            } catch (Exception inner) {
                throw new CodecException(inner);
            }
        }

        String powerStr = null;
        try {
            try {
                powerStr = configStore.getBleSetting("powerlevel");
            } catch (StoreException ignore) { }

            if (powerStr == null) {
                powerStr = configStore.getBleSetting("POWERLEVEL");
            }

            if (powerStr == null){
                throw new StoreException("Power level value not found");
            }

            BleOutputPower power;
            // Matching is exact and case-sensitive: "low" maps to LOW but "Low" falls to default.
            // The resulting StoreException is swallowed below, so setBleOutputPower is not called.
            switch (powerStr) {
                case "low": power = BleOutputPower.LOW; break;
                case "medium": power = BleOutputPower.MEDIUM; break;
                case "high": power = BleOutputPower.HIGH; break;
                case "ultralow": power = BleOutputPower.ULTRALOW; break;
                default: throw new StoreException("Power level value not valid: "+powerStr);
            }

            repository.setBleOutputPower(power);
            logMessage("Converted BLE Output Power " + power);
        } catch (Exception e) {
        }
    }

    /**
     * Converts the config store's wallet applications into FileRecords, keeping order. A null list
     * gives an empty list.
     */
    private ArrayList<FileRecord> convertApplications(List<WalletApplication> appList) throws CodecException {

        ArrayList<FileRecord> records = new ArrayList<FileRecord>(0);

        try {
            if (appList != null) {
                for (WalletApplication app : appList) {

                    String parent = app.getParentId();
                    // An app with a non-null, non-empty parent id is skipped, as is any media
                    // definition, so only apps with neither become records.
                    if (parent != null && !parent.isEmpty()) continue;

                    if (app.isMediaDefinition()) continue;

                    FileRecord record;
                    try {
                        record = FileRecord.fromWalletApplication(app);
                    } catch (FileRecordException inner) {
                        // Apps that FileRecord.fromWalletApplication rejects are skipped. Any
                        // other exception aborts the whole conversion as CodecException.
                        continue;
                    }

                    records.add(record);
                }
            }
        } catch (Exception e) {
            throw new CodecException(e);
        }

        return records;
    }

    // Rewrites any stored certificate that no longer matches the built-in one.
    private void verifyConstants() {

        String name = "";
        String extra = "";
        String tag = "";
        String value = "";
        String certificate = "";
        String text= "";

        // A failed read leaves its variable at the initial value. A constant is then rewritten
        // whenever it differs from what was read.
        try { name = readSecureText(""); } catch (DeserializationError ignore) { }
        try { extra = readSecureText(""); } catch (DeserializationError ignore) { }
        try { tag = readSecureText(""); } catch (DeserializationError ignore) { }
        try { value = readSecureText(""); } catch (DeserializationError ignore) { }
        try { certificate = readSecureText("CEASO"); } catch (DeserializationError ignore) { }
        try { text = readSecureText(""); } catch (DeserializationError ignore) { }

        // One try covers all six writes, so the first write that fails skips the ones after it,
        // and the error is ignored.
        try {
            if(!StorageConstants.CERT_ROOT.equals(name)) writeSecureText("", StorageConstants.CERT_ROOT);
            if(!StorageConstants.CERT_INTERMEDIATE.equals(extra)) writeSecureText("", StorageConstants.CERT_INTERMEDIATE);
            if(!StorageConstants.CERT_LEAF.equals(tag)) writeSecureText("", StorageConstants.CERT_LEAF);
            if(!StorageConstants.ALT_CERT_ROOT.equals(value)) writeSecureText("", StorageConstants.ALT_CERT_ROOT);
            if(!StorageConstants.ALT_CERT_INTERMEDIATE.equals(certificate)) writeSecureText("CEASO", StorageConstants.ALT_CERT_INTERMEDIATE);
            if(!StorageConstants.ALT_CERT_LEAF.equals(text)) writeSecureText("", StorageConstants.ALT_CERT_LEAF);
        } catch (DeserializationError ignore) { }
    }

    /**
     * Settings table through settingsCipher; the recordId picks which certificate text is read or
     * written.
     */
    private String readSecureText(String recordId) throws DeserializationError{

        try{
            byte[] array = readRecord("", recordId, encrypted, settingsCipher);
            return Serializer.toStringValue(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    private void writeSecureText(String recordId, String stringToSave) throws DeserializationError{

        try{
            byte[] array = Serializer.toBytesString(stringToSave);
            storeRecord("", recordId, array, encrypted, settingsCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Returns true only when every table exists with a working key and verifyFixedValues confirms
     * all markers. Any exception yields false, which initDatabase answers by wiping and retrying.
     */
    private boolean setupTables() throws DeserializationError {

        boolean result = false;

        try {

            // For a missing table it creates the table, calls seedKeys for fresh random key
            // material, calls rotateKeys to load the cipher, then writes the initial entries,
            // which need that cipher. For an existing table it only calls rotateKeys, so the
            // cipher gets the stored key back.
            if (!recordStore.tableExists("")) {
                recordStore.createTable("", false);
                seedKeys("");
                rotateKeys("");
                initKeyTable();
            } else {
                rotateKeys("");
            }

            if (!recordStore.tableExists("LHTEG")) {
                recordStore.createTable("LHTEG", false);
                seedKeys("LHTEG");
                rotateKeys("LHTEG");
                initFlagsTable();
            } else {
                rotateKeys("LHTEG");
            }

            if (!recordStore.tableExists("")) {
                recordStore.createTable("", false);
                try {
                    // Index creation errors are ignored, so a table without its index still counts
                    // as set up.
                    recordStore.createIndex("", "index1", "id, record");
                } catch (Exception ignore) {
                }
                seedKeys("");
                rotateKeys("");
                initDeviceTable();
            } else {
                rotateKeys("");
            }

            if (!recordStore.tableExists("")) {
                recordStore.createTable("", false);
                seedKeys("");
                rotateKeys("");
                initCentralTable();
            } else {
                rotateKeys("");
            }

            if (!recordStore.tableExists("")) {
                recordStore.createTable("", false);
                seedKeys("");
                rotateKeys("");
                initDeviceInfoTable();
            } else {
                rotateKeys("");
            }

            if (!recordStore.tableExists("")) {
                recordStore.createTable("", false);
                seedKeys("");
                rotateKeys("");
                initSettingsTable();
            } else {
                rotateKeys("");
            }

            if (!queueStore.tableExists("OWPAC")) {
                // Auto-vacuum is enabled before the queue table is created. Only the queue table
                // passes true to createTable; every other table passes false.
                queueStore.enableAutoVacuum();
                queueStore.createTable("OWPAC", true);
                try {
                    queueStore.createUniqueIndex("OWPAC", "index1", "");
                    queueStore.createIndex("OWPAC", "index2", "val1");
                    queueStore.createIndex("OWPAC", "index3", "");
                } catch (Exception ignore) { }
                seedKeys("OWPAC");
                rotateKeys("OWPAC");
                initQueueTable();
            } else {
                rotateKeys("OWPAC");
            }

            // Decrypting each table's marker with its cipher shows whether the stored key material
            // still produces the right keys. A mismatch leaves result false, and a decryption
            // error ends in the catch with the same result.
            if (verifyFixedValues()) {

                try {
                    // A missing or unreadable settings int is recreated as 1 instead of failing
                    // setup.
                    readEncryptedInt("", settingsCipher);
                } catch (Exception e) {
                    writeEncryptedInt(1, "", settingsCipher);
                }

                result = true;
            }

        } catch (Exception ignore) { }

        return result;
    }

    //RECORDS

    private void storeKeyedBytes(byte[] bytes, String recordId) throws DeserializationError {
        // Key material is stored with enc set to false, because the ciphers get their keys from
        // these records and cannot protect them; keyCipher is passed but storeRecord does not use
        // it.
        storeRecord("", recordId, bytes, false, keyCipher);
    }

    private byte[] readKeyedBytes(String recordId) throws DeserializationError {
        return readRecord("", recordId, false, keyCipher);
    }

    /**
     * Stores an int the same unencrypted way. seedKeys writes 1 here, and rotateKeys requires the
     * record to be readable.
     */
    private void writeKeyedInt(int intToSave, String recordId) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesInt(intToSave);
            storeRecord("", recordId, array, false, keyCipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    private int readKeyedInt(String recordId) throws DeserializationError {

        try{
            byte[] array = readRecord("", recordId, false, keyCipher);
            return Serializer.toInt(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Same storage path as storeKeyedBytes. seedKeys uses it for the random half that rotateKeys
     * combines with the mask.
     */
    private void writeAltKeyedBytes(byte[] bytes, String recordId) throws DeserializationError {
        storeRecord("", recordId, bytes, false, keyCipher);
    }

    private byte[] readAltKeyedBytes(String recordId) throws DeserializationError {
        return readRecord("", recordId, false, keyCipher);
    }

    /**
     * Generic helpers that take the cipher as an argument, using the shared encrypted setting. The
     * init methods use them for each table's marker text and int.
     */
    private void writeEncrypted(String text, String recordId, CipherHelper cipher) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesString(text);
            storeRecord("", recordId, array, encrypted, cipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    private String readEncryptedText(String recordId, CipherHelper cipher) throws DeserializationError {

        try{
            byte[] array = readRecord("", recordId, encrypted, cipher);
            return Serializer.toStringValue(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    private void writeEncryptedInt(int intToSave, String recordId, CipherHelper cipher) throws DeserializationError {

        try{
            byte[] array = Serializer.toBytesInt(intToSave);
            storeRecord("", recordId, array, encrypted, cipher);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    private int readEncryptedInt(String recordId, CipherHelper cipher) throws DeserializationError {

        try{
            byte[] array = readRecord("", recordId, encrypted, cipher);
            return Serializer.toInt(array);
        } catch (Exception e){
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new DeserializationError(status);
        }
    }

    //ENTRIES

    private void initKeyTable() throws DeserializationError {

        // Each init writes a marker text and the int 1. The marker must match the string
        // verifyFixedValues expects for that cipher exactly, or every open() would wipe and
        // rebuild storage.
        writeEncrypted("", "TOLYM", keyCipher);
        writeEncryptedInt(1, "", keyCipher);
    }

    private void initFlagsTable() throws DeserializationError {

        // Flags defaults: flag false, text "NOT SET", number -1, empty secondary text, and both
        // radio flags false.
        writeEncrypted("RYIBO", "", flagsCipher);
        writeEncryptedInt(1, "", flagsCipher);
        writeFlag(false);
        writeText("NOT SET");
        writeNumber(-1L);
        writeSecondaryText("");
        writeFlagPair(new RfInterfaces(false, false));
    }

    private void initDeviceTable() throws DeserializationError {

        writeEncrypted("", "", deviceCipher);
        writeEncryptedInt(1, "", deviceCipher);
    }

    private void initCentralTable() throws DeserializationError {

        // Central defaults: text "central", int -70 and StorageConstants.DEFAULT_CACHED_TYPE.
        writeEncrypted("YNCRK", "", centralCipher);
        writeEncryptedInt(1, "YONUT", centralCipher);
        writeCachedText("central");
        writeCachedInt(-70);
        writeCachedType(StorageConstants.DEFAULT_CACHED_TYPE);
    }

    private void initDeviceInfoTable() throws DeserializationError {

        writeEncrypted("", "", deviceInfoCipher);
        writeEncryptedInt(1, "", deviceInfoCipher);
        writeProtocol(StorageConstants.DEFAULT_PUSH_TYPE);
        writeNullableText("");
        DeviceInfo info;

        try {
            // A repository failure becomes GENERAL_ERROR. Inside setupTables that makes setup
            // report false, and initDatabase then retries from a wiped store.
            info = repository.getDeviceInfo();
        } catch (RepositoryException e) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error fetching device infos", e);
            throw new DeserializationError(status);
        }

        writeProfileText(info.getProfileText());
        writeSecondaryProfileText(info.getSecondaryProfileText());
        writeTaggedText(info.getTaggedText());
        writeSettingText(info.getSettingText());
        writeSecondFlagPair(info.getRfInterfaces());
    }

    private void initSettingsTable() throws DeserializationError {

        // Writes the same six certificate texts that verifyConstants later compares and refreshes
        // on each open().
        writeEncrypted("", "", settingsCipher);
        writeEncryptedInt(1, "", settingsCipher);
        writeSecureText("", StorageConstants.CERT_ROOT);
        writeSecureText("", StorageConstants.CERT_INTERMEDIATE);
        writeSecureText("", StorageConstants.CERT_LEAF);
        writeSecureText("", StorageConstants.ALT_CERT_ROOT);
        writeSecureText("CEASO", StorageConstants.ALT_CERT_INTERMEDIATE);
        writeSecureText("", StorageConstants.ALT_CERT_LEAF);
    }

    private void initQueueTable() throws DeserializationError {

        writeEncrypted("", "", queueCipher);
        writeEncryptedInt(1, "", queueCipher);
    }

    //KEYS

    private void seedKeys(String tableId) throws DeserializationError {

        // Draws two independent 16-byte random values: b1 is stored as the IV record and b2 as the
        // key half. The ivId, keyId and recId chosen for each table here must match those in
        // rotateKeys, or rotateKeys reads the wrong records.
        byte[] b1 = CipherHelper.randomBytes(16);
        byte[] b2 = CipherHelper.randomBytes(16);

        String ivId;
        String keyId;
        String recId;

        if (tableId.equals("")) {
            ivId = "";
            keyId = "";
            recId = "";
        } else if (tableId.equals("LHTEG")) {
            ivId = "";
            keyId = "";
            recId = "LDDAB";
        } else if (tableId.equals("")) {
            ivId = "";
            keyId = "";
            recId = "";
        } else if (tableId.equals("")) {
            ivId = "";
            keyId = "";
            recId = "";
        } else if (tableId.equals("")) {
            ivId = "";
            keyId = "";
            recId = "EATIO";
        } else if (tableId.equals("")) {
            ivId = "";
            keyId = "ZZATF";
            recId = "FILCM";
        } else {
            // Any table id other than the known ones is rejected with GENERAL_ERROR before
            // anything is written.
            if (!tableId.equals("OWPAC")) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error");
                throw new DeserializationError(status);
            }
            ivId = "";
            keyId = "";
            recId = "";
        }

        storeKeyedBytes(b1, ivId);
        writeKeyedInt(1, keyId);
        writeAltKeyedBytes(b2, recId);
    }

    // Rebuilds a table's cipher key from its stored half and the built-in mask.
    private void rotateKeys(String tableId) throws DeserializationError {

        // Each table pairs its own cipher with its own StorageConstants mask, using the same
        // record ids that seedKeys wrote.
        String ivId;
        String recId;
        String keyId;
        CipherHelper cipher;
        byte[] mask;

        if (tableId.equals("")) {
            ivId = "";
            keyId = "";
            recId = "";
            cipher = keyCipher;
            mask = StorageConstants.KEY_MASK;
        } else if (tableId.equals("LHTEG")) {
            ivId = "";
            keyId = "";
            recId = "LDDAB";
            cipher = flagsCipher;
            mask = StorageConstants.FLAGS_MASK;
        } else if (tableId.equals("")) {
            ivId = "";
            keyId = "";
            recId = "";
            cipher = deviceCipher;
            mask = StorageConstants.DEVICE_MASK;
        } else if (tableId.equals("")) {
            ivId = "";
            keyId = "";
            recId = "";
            cipher = centralCipher;
            mask = StorageConstants.CENTRAL_MASK;
        } else if (tableId.equals("")) {
            ivId = "";
            keyId = "";
            recId = "EATIO";
            cipher = deviceInfoCipher;
            mask = StorageConstants.DEVICE_INFO_MASK;
        } else if (tableId.equals("")) {
            ivId = "";
            keyId = "ZZATF";
            recId = "FILCM";
            cipher = settingsCipher;
            mask = StorageConstants.SETTINGS_MASK;
        } else {
            if (!tableId.equals("OWPAC")) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error");
                throw new DeserializationError(status);
            }
            ivId = "";
            keyId = "";
            recId = "";
            cipher = queueCipher;
            mask = StorageConstants.QUEUE_MASK;
        }

        // Loads the stored half and checks that the int record can be read, discarding its value.
        // It then combines half and mask with xorBlocks and sets the cipher's IV and key. A half
        // that is not 16 bytes long makes xorBlocks return an empty key.
        byte[] tempKey = readAltKeyedBytes(recId);
        readKeyedInt(keyId);
        byte[] key = xorBlocks(tempKey, mask);
        byte[] iv = readKeyedBytes(ivId);
        cipher.setKeyMaterial(iv, key);
        byte[] spare = StorageConstants.SPARE_MASK;
        byte[] spare1 = StorageConstants.SPARE_MASK;
        byte[] spare2 = StorageConstants.SPARE_MASK;
    }

    // Mixes the mask into the key in a fixed, scrambled byte order; both must be 16 bytes.
    private byte[] xorBlocks(byte[] first, byte[] second){

        // Both inputs must be 16 bytes; otherwise an empty array is returned. For example, key
        // byte 14 is XORed with mask byte 4, and key byte 0 with mask bytes 7 and 0. Each mask
        // byte is used exactly once, while key bytes 5, 6, 7 and 12 pass through unchanged. first
        // is changed in place and returned.
        if(first.length != second.length) return new byte[0];
        if(first.length != 16) return new byte[0];
        
        first[11] ^= second[11];
        first[3] ^= second[3];
        first[14] ^= second[4];
        first[4] ^= second[5];
        first[2] ^= second[6];
        first[0] ^= second[7];
        first[8] ^= second[12];
        first[0] ^= second[0];
        first[1] ^= second[1];
        first[15] ^= second[2];
        first[13] ^= second[13];
        first[3] ^= second[14];
        first[2] ^= second[15];
        first[9] ^= second[9];
        first[8] ^= second[8];
        first[10] ^= second[10];

        return first;
    }

    /**
     * Checks each table's marker with its own cipher and stops at the first mismatch. A decryption
     * failure throws instead of returning false, and setupTables treats both outcomes as failed
     * setup.
     */
    private boolean verifyFixedValues() throws DeserializationError {

        return readEncryptedText("TOLYM", keyCipher).equals("")
                && readEncryptedText("", flagsCipher).equals("RYIBO")
                && readEncryptedText("", deviceCipher).equals("")
                && readEncryptedText("", centralCipher).equals("YNCRK")
                && readEncryptedText("", deviceInfoCipher).equals("")
                && readEncryptedText("", settingsCipher).equals("")
                && readEncryptedText("", queueCipher).equals("");
    }

    //CORE
    private byte[] readRecord(String tableId, String recordId, boolean enc, CipherHelper cipher) throws DeserializationError {

        // Loads from recordStore and decrypts when enc is true. Cipher and record exceptions keep
        // their own status; anything else is wrapped as INVALID_STORAGE_DATA.
        try {
            byte[] bytes = recordStore.loadRecord(tableId, recordId);
            if (enc) return cipher.decrypt(bytes);
            return bytes;
        } catch (CipherException | RecordException e) {
            throw new DeserializationError(e.getStatus());
        } catch (Exception e) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "Error", e);
            throw new DeserializationError(status);
        }
    }

    /**
     * Encrypts first when enc is true, then saves under the table and record id, with the same
     * error mapping as readRecord.
     */
    private void storeRecord(String tableId, String recordId, byte[] bytes, boolean enc, CipherHelper cipher) throws DeserializationError {

        try {
            byte[] record = bytes;
            if (enc) {
                record = cipher.encrypt(bytes);
            }

            recordStore.saveRecord(tableId, recordId, record);
        } catch (CipherException | RecordException e) {
            throw new DeserializationError(e.getStatus());
        } catch (Exception e) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "Error", e);
            throw new DeserializationError(status);
        }
    }

    private void storeRawBytes(byte[] bytes, boolean enc) throws DeserializationError {

        try {
            // len is taken before encryption, so each queue row stores its plaintext length, and
            // countFittingEntries adds up these lengths, not the encrypted sizes.
            int len = bytes.length;
            byte[] record = bytes;
            if (enc) {
                record = queueCipher.encrypt(bytes);
            }
            queueStore.insertSlot(record, len);

        } catch (CipherException | RecordException e) {
            throw new DeserializationError(e.getStatus());
        } catch (Exception e) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "Error", e);
            throw new DeserializationError(status);
        }
    }

    //UTIL

    private void logMessage(String content){
        // Sends the message to SdkErrorFactory.log under the tag "StorageManager".
        SdkErrorFactory.log("StorageManager", content);
    }
}
