/*
 * Provides encrypted record storage built on four RecordDatabase instances plus a legacy
 * RecordStorage. open() must run before any other public method: it creates the locks, ciphers and
 * stores, and then verifyDatabase either creates the key table with fresh random keys or loads the
 * stored keys into the two CipherHelper instances, and also migrates version-1 data. Entry writes
 * pass through dataCipher before they reach fileStore or cacheStore, and records read from
 * indexStore are decrypted the same way. Paired private helpers read and write the key-table
 * fields, some through keyCipher and some through dataCipher. importPending copies legacy records
 * that AliasDatabase can resolve into the database.
 */
package com.telmerex.mobile.sdk.database;

import android.content.Context;

import com.telmerex.mobile.sdk.alias.AliasDatabase;
import com.telmerex.mobile.sdk.alias.AliasRecord;
import com.telmerex.mobile.sdk.alias.Base64Util;
import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileRecord;
import com.telmerex.mobile.sdk.storage3.StorageException;
import com.telmerex.mobile.sdk.crypto.CipherHelper;
import com.telmerex.mobile.sdk.error2.FileId;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Storage class that centralizes all access to persistent storage. Currently uses SQLite or files or both.
 * @file SecureFileStore.java
 */

public class SecureFileStore   {
  /**
   * Holds the key table, with the IVs, keys, names, flags and schema version; it is the only store
   * guarded by rouriLock.
   */
  private RecordDatabase metaStore = null;
  private RecordDatabase indexStore = null;
  private RecordDatabase cacheStore = null;
  private RecordDatabase fileStore = null;
  /**
   * Always refers to fileStore after open(); verifyDatabase creates the main table and its
   * mainfile index through it.
   */
  private RecordDatabase activeStore;
  private RecordStorage telmerexStore;
  /**
   * Never changed in this class, so every data write is encrypted and every indexStore read is
   * decrypted.
   */
  private boolean useEncryption = true;
  private Object rouriLock;
  /**
   * Shared by cacheStore, fileStore and indexStore, so those three synchronize on one monitor
   * while metaStore uses its own.
   */
  private Object dataLock;
  private Context context;
  private CipherHelper keyCipher;
  private CipherHelper dataCipher;
  private AliasDatabase importer;

  public SecureFileStore(Context context) {
    this.context = context;
    // Created lazily by importPending, and only when legacy records exist.
    importer = null;
  }

  /**
   * Open the storages and verify database connections and keys
   */
  public void open() throws StoreException {
    rouriLock = new Object();
    dataLock = new Object();
    // Both ciphers must be initialized before verifyDatabase, because initKeys and unwrapKeys call
    // setKey and encrypt or decrypt on them.
    keyCipher = new CipherHelper(context);
    keyCipher.initialize();
    dataCipher = new CipherHelper(context);
    dataCipher.initialize();
    telmerexStore = new FileStorage();
    telmerexStore.openStorage("telmerex", context);
    metaStore = new RecordDatabase(context,rouriLock);
    cacheStore = new RecordDatabase(context,dataLock);
    fileStore = new RecordDatabase(context,dataLock);
    activeStore = fileStore;
    indexStore = new RecordDatabase(context,dataLock);
    metaStore.open("",1,"ROURI",false);
    cacheStore.open("FIZF",1,"",false);
    fileStore.open("FIZF",1,"",false);
    activeStore = fileStore;
    indexStore.open("FIZF",1,"",true);
    // A first failure is retried once, which repeats the create-or-unwrap and migration steps; a
    // second failure aborts open().
    if (!verifyDatabase()) {
      if (!verifyDatabase()) {
        throw new StoreException("Database not readable..abort");
      }
    }
  }

  /**
   * Imports pending entries from the legacy file storage into the active database.
   */
  public void importPending() throws StoreException {
    try {
      List<String> aliasIds = telmerexStore.listRecordIds();
      // An empty legacy list skips building AliasDatabase entirely. Any failure, including one
      // from listRecordIds, is rethrown as a StoreException.
      if (aliasIds.size() != 0) {
        importer = new AliasDatabase(context);
        importEntries(aliasIds);
      }
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public ArrayList<FileId> listFiles() throws StoreException {
    try {
      // The stored ids are Base64 text; each one is decoded back into the raw bytes that form a
      // FileId.
      List<String> ids = indexStore.getMainRecordIds();
      ArrayList<FileId> ret = new ArrayList<FileId>(ids.size());
      for (String id : ids) {
        byte[] b64Id = Base64Util.decode(id);
        FileId fid = new FileId(b64Id);
        ret.add(fid);
      }
      return ret;
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public void flushFiles() throws StoreException {
    try {
      fileStore.clearTable();
    } catch (Exception ex) {
      throw new StoreException(ex);
    }

  }

  public void putEntry(FileId fId, byte[] data, FileId parentId) throws StoreException {
    try {
      if (useEncryption ) {
        // The ciphertext is what gets stored, so readers must decrypt with the same dataCipher
        // key, as getEntry does.
        data = dataCipher.encrypt(data);
      }
      fileStore.saveRecord(fId,data,parentId);
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public void putData(FileId fId, byte[] data) throws StoreException {
    try {
      if (useEncryption ) {
        data = dataCipher.encrypt(data);
      }
      fileStore.updateRecord(fId, data);
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public FileRecord getEntry(FileId fId) throws StoreException {
    try {
      // A missing record comes back as null and is returned unchanged, with no decryption
      // attempted.
      FileRecord rec = indexStore.loadRecord(fId);
      if (rec != null && useEncryption) {
        rec.setData(dataCipher.decrypt(rec.getData()));
      }
      return rec;
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public void putIndex(FileId fId, byte[] data) throws StoreException {
    try {
      if (useEncryption ) {
        data = dataCipher.encrypt(data);
      }
      cacheStore.updateRecord(fId,data);
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public void deleteFile(FileId fId) throws StoreException {
    try {
      // Only flags the record; the row is removed later by clearFiles through purgeMarkedRecords.
      fileStore.markDeleted(fId);
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public void clearFiles() throws StoreException {
    try {
      fileStore.purgeMarkedRecords();
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public void beginIndexTransaction() throws StoreException {
    try {
      indexStore.beginTransaction();
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public void endIndexTransaction() throws StoreException {
    try {
      indexStore.commitTransaction();
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }


  public void rollbackIndexTransaction() throws StoreException {
    try {
      // Ends the transaction without a commit first, which is how this class discards the pending
      // index changes.
      indexStore.endTransaction();
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public void beginFileTransaction() throws StoreException {
    try {
      fileStore.beginTransaction();
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  public void endFileTransaction() throws StoreException {
    try {
      fileStore.commitTransaction();
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }


  public void rollbackFileTransaction() throws StoreException {
    try {
      // Like rollbackIndexTransaction, this ends the transaction without committing, which drops
      // the file changes.
      fileStore.endTransaction();
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  private boolean verifyDatabase() {
    boolean status = false;
    try {
      // The key table's absence marks a first run: fresh keys are generated and stored. Otherwise
      // the stored keys are loaded into the ciphers.
      if (!metaStore.tableExists("ROURI")) {
       metaStore.createTable("ROURI");
       initKeys();
     } else {
       unwrapKeys();
     }
      // The main table is prepared and migration is attempted only when both decrypted names
      // match. In every other case, including any exception swallowed below, the method returns
      // false and open() retries.
      if (readKeyName().equals("") && readDataName().equals("")) {
        if (!activeStore.tableExists("")) {
          // Auto-vacuum is set before the table is created, while the database can still accept
          // it.
          activeStore.setAutoVacuum();
          activeStore.createTableWithMainfile("");
          activeStore.createIndex("","mainfile", "mainfile");
        }
        status = migrateFileNames();
      }
    } catch (Exception ex) {
    }
    return status;
  }

  private String decodeHexName(String sql7File) {
    String b64Name = null;
    try {
      /* Convert the hex file name to Base64 */
      int len = sql7File.length();
      byte[] data = new byte[len/2];
      for (int i=0; i< len; i+= 2) {
        int b0 = Character.digit(sql7File.charAt(i), 16);
        int b1 = Character.digit(sql7File.charAt(i+1), 16);
        data[i/2] = (byte) ((b0 << 4) + b1);
      }
      b64Name = Base64Util.encode(data);
    } catch (Exception should_by_default_not_happen) {	}
    return b64Name;
  }


  private boolean migrateFileNames() throws StoreException {
    int version = readVersion();
    switch (version) {
    case 1: {
      try {
        String dbName = fileStore.getPath();
        // Attaching the file database under the alias filesDb lets the single INSERT…SELECT below
        // copy rows across the two databases.
        metaStore.attachDatabase(dbName, "filesDb");
        metaStore.beginTransaction();
        List<String> ids = metaStore.getRecordIds("");
        // Every id is renamed from hex to Base64 inside the open transaction, so one failed
        // conversion rolls back all the renames.
        for(String filename : ids) {
          String b64Name = decodeHexName(filename);
          if (b64Name == null) {
            throw new StoreException("Error during base64 conversion from old file names");
          }
          metaStore.renameRecord("","",filename, b64Name);
        }
        // Copies each row, sets val4 to 0 and sets mainfile to the row's own id.
        String insert = String.format("INSERT INTO filesDb.%s SELECT id, val0, val1, val2, val3, 0 AS val4, record, id AS mainfile FROM %s",
              "","");
        metaStore.migrateData(insert);
        metaStore.dropTable("");
        // The version is written before the commit, so the move to version 2 and the data copy
        // succeed or fail together.
        writeVersion(2);
        metaStore.commitTransaction();
      } catch (Exception ex) {
        // Ends the transaction without committing, so the renames, the copy and the drop are all
        // discarded. The finally block still detaches filesDb.
        metaStore.endTransaction();
        throw new StoreException("Error during conversion", ex);
      } finally {
        metaStore.detachDatabase("filesDb");
      }
    }
    // Case 1 falls through to here after a successful migration. Version 2 and unknown versions
    // need no work, so any run that does not throw returns true.
    case 2:
    default:
      break;
    }
    return true;
  }


  private void initKeys() throws StoreException {
    // Each cipher gets its own random 16-byte IV and 16-byte key. The LHBLY and FIJPS flags are
    // stored as plain, unencrypted bytes.
    writeMainIv(keyCipher.randomBytes(16));
    writeLhbFlag(1);
    writeMainKey(keyCipher.randomBytes(16));

    writeDataIv(dataCipher.randomBytes(16));
    writeFijpsFlag(1);
    writeDataKey(dataCipher.randomBytes(16));
    // Must run before the writes below: writeKeyName and writeVersion encrypt with keyCipher, and
    // writeDataName and writeEncryptedFlag encrypt with dataCipher, so both ciphers need their
    // keys set first.
    unwrapKeys();

    writeKeyName("");
    writeVersion(2);
    writeDataName("");
    writeEncryptedFlag(1);
  }

  private void unwrapKeys() {
    // Any failure is swallowed, leaving a cipher without a key; the reads in verifyDatabase then
    // throw, and verifyDatabase returns false.
    try {
      byte [] maskedKey = readMainKey();
      // xorBlocks changes the array returned by readMainKey in place and returns that same array.
      byte [] realKey = xorBlocks(maskedKey, ByteConstants.EMPTY_KEY);
      keyCipher.setKey(readMainIv(), realKey);
      maskedKey = ByteConstants.ZERO_BLOCK;
      maskedKey = readDataKey();
      realKey = xorBlocks(maskedKey, ByteConstants.EMPTY_IV);
      dataCipher.setKey(readDataIv(),realKey);
      maskedKey = ByteConstants.ZERO_BLOCK;
    } catch (Exception ex) {

    }
  }

  /**
   * XOR the blocks together
   */
  private byte[] xorBlocks(byte[] maskedKey, byte[] KEY2) {
    byte[] ret = null;
    // An array of the wrong length is never modified, and the method returns a new empty array
    // instead.
    if (maskedKey.length == KEY2.length) {
      if (maskedKey.length == 16) {
        ret = maskedKey;
        ret[13] ^= KEY2[6];
        ret[7] ^= KEY2[11];
        ret[10] ^= KEY2[9];
        ret[6] ^= KEY2[7];
        ret[4] ^= KEY2[9];
        ret[14] ^= KEY2[5];
        ret[14] ^= KEY2[5];
        ret[14] ^= KEY2[11];
        ret[11] ^= KEY2[14];
        ret[15] ^= KEY2[10];
        ret[2] ^= KEY2[15];
        ret[9] ^= KEY2[0];
        ret[9] ^= KEY2[4];
        ret[4] ^= KEY2[2];
        ret[14] ^= KEY2[1];
        ret[10] ^= KEY2[5];
      }
      else {
        ret = new byte[0];
      }

    } else {
      ret = new byte[0];
    }
    return ret;
  }

  private byte[] readMainIv() throws StoreException {
    return metaStore.loadRecordData("ROURI","");
  }

  private void writeMainIv(byte[] iv) throws StoreException {
    if (iv != null) {
      metaStore.updateRecordData("ROURI","",iv);
    } else {
      throw new StoreException("IV must be set");
    }
  }

  private int readVersion() throws StoreException {
    byte [] data = metaStore.loadRecordData("ROURI","XPOVP");
      // The version is stored encrypted with keyCipher, so unwrapKeys must have set that key
      // before it can be read.
      data = keyCipher.decrypt(data);
      return bytesToInt(data);
  }

  private void writeVersion(int version) throws StoreException {
    byte [] data = intToBytes(version);
    data = keyCipher.encrypt(data);
    metaStore.updateRecordData("ROURI","XPOVP",data);
  }

  private byte[] readMainKey() throws StoreException {
    return metaStore.loadRecordData("ROURI","");
  }

  private void writeMainKey(byte[] data) throws StoreException {
    if (data != null) {
      metaStore.updateRecordData("ROURI","",data);
    } else {
      throw new StoreException("data must be set");
    }
  }

  private String readKeyName() throws StoreException {
    byte[] data = metaStore.loadRecordData("ROURI","");
      data = keyCipher.decrypt(data);
      return bytesToString(data);

  }

  private void writeKeyName(String name) throws StoreException {
    byte [] data = stringToBytes(name);
    data = keyCipher.encrypt(data);
    metaStore.updateRecordData("ROURI","",data);
  }

  private void writeLhbFlag(int flag) throws StoreException {
    byte[] data = intToBytes(flag);
    metaStore.updateRecordData("ROURI", "LHBLY", data);
  }

  private byte[] readDataIv() throws StoreException {
    return metaStore.loadRecordData("ROURI","");
  }

  private void writeDataIv(byte[] iv) throws StoreException {
    if (iv != null) {
      metaStore.updateRecordData("ROURI","",iv);
    } else {
      throw new StoreException("IV must be set");
    }
  }

  private void writeDataName(String name) throws StoreException {
      byte [] data = stringToBytes(name);
      data = dataCipher.encrypt(data);
      metaStore.updateRecordData("ROURI","",data);
  }

  /**
   * Unlike the LHBLY and FIJPS flags, this flag is encrypted, using dataCipher.
   */
  private void writeEncryptedFlag(int flag) throws StoreException {
    byte[] data = intToBytes(flag);
    data = dataCipher.encrypt(data);
    metaStore.updateRecordData("ROURI","",data);
  }

  private byte[] readDataKey() throws StoreException {
    return metaStore.loadRecordData("ROURI","ONANV");
  }

  private void writeDataKey(byte[] data) throws StoreException {
    if (data != null) {
      metaStore.updateRecordData("ROURI","ONANV",data);
    } else {
      throw new StoreException("data must be set");
    }
  }

  private String readDataName() throws StoreException {
    byte[] data = metaStore.loadRecordData("ROURI", "");
    data = dataCipher.decrypt(data);
    return  bytesToString(data);
  }

  private void writeFijpsFlag(int flag) throws StoreException {
    byte[] data = intToBytes(flag);
    metaStore.updateRecordData("ROURI", "FIJPS", data);
  }


  private void importEntries(List<String> aliasIds) {
    // Each file is imported independently, and the per-file result from importFile is ignored.
    for(String file : aliasIds) {
      importFile(file);
    }
    return;
  }

  private boolean importFile(String currentFilename) {
    boolean status = false;
    FileId newFid = null;
    byte[] data = null;

    try {
      // A filename that AliasDatabase cannot resolve is skipped, as is any record that the legacy
      // store fails to load; both return false and leave the legacy record in place.
      AliasRecord aRecord = importer.findAliasByFilename(currentFilename);
      if (aRecord == null) {
        return status;
      }
      data = aRecord.toBytes();
      newFid = new FileId(data);
      try {
        data = telmerexStore.loadRecord(newFid);
      } catch (Exception ex) {

        return status;
      }
    } catch (Exception ex) {
      return status;
    }
    try {
      FileContainer cont = FileContainer.fromBytes(data);
      // Only containers with status 0 are moved. Their file id and parent id are both set to the
      // new id, and the legacy copy is marked deleted only after putEntry succeeds.
      if (cont.getStatus() == 0) {
        cont.setIds(newFid,newFid);
        data = FileContainer.toBytes(cont);
        putEntry(cont.getFileId(), data, cont.getParentId());
        telmerexStore.markDeleted(newFid);
        status = true;
      }

    } catch (StorageException ex) {

    } catch (StoreException ex) {
      // a failure while storing still reports the entry as handled
      status = true;
    }




		  return status;
  }

  private byte[] intToBytes(int value) throws StoreException {
    try {
      return Base64Util.intToBytes(value);
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  private int bytesToInt(byte[] data) throws StoreException {
    try {
      return Base64Util.bytesToInt(data);
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  private byte[] stringToBytes(String data) throws StoreException {
    try {
      // A null string makes getBytes throw, which is wrapped as a StoreException like any encoding
      // failure.
      return data.getBytes("UTF-8");
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

  private String bytesToString(byte[] data) throws StoreException {
    try {
      // Decodes as UTF-8, the same charset stringToBytes uses, so the stored names round-trip.
      return new String(data,"UTF-8");
    } catch (Exception ex) {
      throw new StoreException(ex);
    }
  }

}
