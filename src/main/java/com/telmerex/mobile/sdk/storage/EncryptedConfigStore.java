/*
 * Reads and writes configuration values in a RecordStore and decrypts most entries through a
 * CipherHelper configured with the stored IV. The constructor only records the context, name and
 * version. open must run first, since it creates the store and the cipher, loads the IV and sets
 * the locked flag, and every getter relies on these. Entries under TABLE_CONFIG, TABLE_CARDS and
 * TABLE_BLE are decrypted and then parsed into strings or objects, while the TABLE_CONVERTED flag
 * is stored as a plain byte. Failures are rethrown as StoreException, except that open turns a
 * CipherException into the locked state and getStorageConverted falls back to 0.
 */
package com.telmerex.mobile.sdk.storage;

import android.content.Context;

import com.elrevia.params.WalletApplication;
import com.telmerex.mobile.sdk.codec.DeserializeException;
import com.telmerex.mobile.sdk.codec.ObjectSerializer;
import com.telmerex.mobile.sdk.storage2.RecordException;
import com.telmerex.mobile.sdk.storage2.RecordStore;
import com.telmerex.mobile.sdk.crypto.CipherException;
import com.telmerex.mobile.sdk.crypto.CipherHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EncryptedConfigStore {
    private Context context;
    /**
     * Stays true until open finds an IV, and is reset to true if cipher setup then fails.
     */
    private boolean locked;
    private CipherHelper cipher;
    /**
     * Cached by loadIv; open reads the IV again through getIv when it configures the cipher.
     */
    private byte[] iv;
    // Storage encryption key; replace with the real key
    private final byte[] key = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private String dbName;
    private int dbVersion;
    private RecordStore database;

    public EncryptedConfigStore(Context context, String dbName, int dbVersion) {
        this.context = context;
        this.dbName = dbName;
        this.dbVersion = dbVersion;
        this.database = null;
        this.locked = true;
    }

    public void open() throws StoreException {
        try {
            // The store and the cipher are created only here, so a getter called before open fails
            // on a null database or cipher.
            this.database = new RecordStore(this.context, this.dbName, this.dbVersion);
            this.cipher = new CipherHelper();
            this.cipher.initialize();
            // loadIv sets locked from whether an IV is stored; if none is, configuration is
            // skipped and the cipher stays initialised but unconfigured.
            this.loadIv();
            if(!this.locked) {
                this.cipher.configure(this.getIv(), this.key);
            }
        } catch (CipherException e) {
            // A cipher failure in initialize or configure leaves the store locked instead of
            // propagating, while a StoreException from loadIv still escapes open.
            this.locked = true;
        }
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void dropTable(String table) throws StoreException {
        try {
            this.database.dropTable(table);
        } catch (RecordException e) {
            throw new StoreException(e);
        }
    }

    public byte[] getIv() throws StoreException {
        try {
            // The IV is read without decryption, and loadIv treats a null result as locked.
            byte[] iv = this.database.loadRecord("TABLE_CONFIG", "IV");
            return iv;
        } catch (RecordException e) {
            throw new StoreException(e);
        }
    }

    public List<WalletApplication> getWalletApplications() throws StoreException {
        try {
            List<WalletApplication> apps = new ArrayList<>();
            // A null table result returns null rather than an empty list, so callers must handle
            // both.
            ArrayList appsBin = this.database.loadRecords("TABLE_CARDS");
            if(appsBin == null) {
                return null;
            }
            Iterator appException = appsBin.iterator();

            while(appException.hasNext()) {
                byte[] app = (byte[])appException.next();
                // Each stored entry is decrypted before parsing, and a decryption failure aborts
                // the whole load with StoreException.
                byte[] clear = this.cipher.decrypt(app);
                WalletApplication app1 = null;

                try {
                    // The dedicated parser is tried first, and its exceptions are swallowed so the
                    // generic fallback below can run.
                    app1 = WalletApplication.deserialise(clear);
                } catch (Exception e) {
                    if(e.getMessage() != null) {
                        e.getMessage();
                    }
                }

                // Fall back to generic deserialization
                if(app1 == null) {
                    try {
                        app1 = (WalletApplication)ObjectSerializer.deserialize(clear);
                    } catch (DeserializeException ignored) {
                    }
                }

                // If both parsers fail, app1 is still null and is added as is, so the list holds
                // one entry per stored record.
                apps.add(app1);
            }

            return apps;
        } catch (RecordException e) {
            throw new StoreException(e);
        } catch (CipherException e) {
            throw new StoreException(e);
        } catch (Exception e) {
            throw new StoreException(e);
        }
    }

    public boolean isKeyRegistered() throws StoreException {
        boolean isRegistered = false;
        try {
            byte[] encRegistered = this.database.loadRecord("TABLE_CONFIG", "KEY_REGISTERED");
            // Only the first decrypted byte is checked: any nonzero value means registered, and a
            // null result means not registered.
            byte[] registered = this.cipher.decrypt(encRegistered);
            if (registered != null) {
                if(registered[0] != 0) {
                    isRegistered = true;
                }
            }
        } catch(Exception ex) {
            throw new StoreException(ex);
        }
        return isRegistered;
    }

    public byte[] getDeviceId() throws StoreException {
        byte[] decrypted = null;
        try {
            byte[] encrypted = this.database.loadRecord("TABLE_CONFIG", "KEY_DEVICEID");
            decrypted = this.cipher.decrypt(encrypted);
        } catch(Exception ex) {
            throw new StoreException(ex);
        }
        return decrypted;
    }

    public String getGcmToken() throws StoreException {
        String token = null;
        try {
            byte[] encryptedToken = this.database.loadRecord("TABLE_CONFIG", "GCM_TOKEN");
            byte[] clear = this.cipher.decrypt(encryptedToken);
            // A stored object that is not a String fails the cast and surfaces as StoreException
            // through the catch below.
            token = (String) ObjectSerializer.deserialize(clear);
        } catch(Exception ex) {
            throw new StoreException(ex);
        }
        return token;
    }

    public String getWalletInstanceId() throws StoreException {
        try {
            byte[] encryptedId = this.database.loadRecord("TABLE_CONFIG", "KEY_WALLET_INSTANCE_ID");
            byte[] clear = this.cipher.decrypt(encryptedId);
            // Unlike getGcmToken, a null decryption result returns null instead of reaching the
            // deserializer.
            return clear != null ? (String)ObjectSerializer.deserialize(clear) : null;
        } catch(Exception ex) {
            throw new StoreException(ex);
        }
    }

    public String getBleSetting(String settingKey) throws StoreException {
        Object e = null;
        try {
            // settingKey is used directly as the record key within TABLE_BLE, and a null
            // decryption result returns null.
            byte[] encryptedSetting = this.database.loadRecord("TABLE_BLE", settingKey);
            byte[] clear = this.cipher.decrypt(encryptedSetting);
            if(clear != null) {
                e = (String) ObjectSerializer.deserialize(clear);
            }
        } catch(Exception ex) {
            throw new StoreException(ex);
        }
        return (String)e;
    }

    public void setStorageConverted(boolean isConverted) throws StoreException {
        try {
            this.database.createTable("TABLE_CONVERTED", false);
            // Stored in plain form as one byte, 1 for converted and 2 for not converted, which
            // leaves 0 to mean that no record exists.
            byte[] e = new byte[1];
            if(isConverted) {
                e[0] = 1;
            } else {
                e[0] = 2;
            }

            this.database.saveRecord("TABLE_CONVERTED", "KEY_STORAGE_CONVERTED", e);
        } catch(Exception ex) {
            throw new StoreException(ex);
        }
    }

    public byte getStorageConverted() {
        // Returns the stored byte, or 0 when the record is missing or empty or any error occurs;
        // for example, after setStorageConverted(false) it returns 2.
        byte retVal = 0;
        try {
            byte[] encryptedId = this.database.loadRecord("TABLE_CONVERTED", "KEY_STORAGE_CONVERTED");
            if(encryptedId != null && encryptedId.length > 0) {
                retVal = encryptedId[0];
            }
        } catch(Exception ex) {
        }
        return retVal;
    }

    private void loadIv() throws StoreException {
        try {
            this.iv = this.getIv();
            // A missing IV leaves the store locked, so open skips cipher configuration.
            if(this.iv == null) {
                this.locked = true;
            } else {
                this.locked = false;
            }
        } catch (Exception e) {
            throw new StoreException(e);
        }
    }
}
