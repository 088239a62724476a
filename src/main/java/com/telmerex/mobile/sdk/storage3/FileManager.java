package com.telmerex.mobile.sdk.storage3;

import android.content.Context;

import com.telmerex.mobile.sdk.alias.AliasException;
import com.telmerex.mobile.sdk.database.SecureFileStore;
import com.telmerex.mobile.sdk.database.StoreException;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.FileIdException;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the secure file store and keeps at most one primary and one secondary file parsed in
 * memory, each matched by file id.
 */
public final class FileManager {

    private Context context;
    private SecureFileStore store;

    private FileContainer secondaryCache;
    private FileContainer primaryCache;

    /**
     * Static, so disabling a cache affects every FileManager instance in the process.
     */
    private static boolean primaryCacheDisabled = false;
    private static boolean secondaryCacheDisabled = false;

    public FileManager(Context context) {
        this.context = context;
        store = new SecureFileStore(context);
    }

    /**
     * Open/Initialize the file store
     *
     * @throws StorageInitException thrown if the store could not be opened
     */
    public void init() throws StorageInitException {
        try {
            store.open();
            // Drops any primary and secondary files cached before reopening, so later reads reload
            // from the store.
            secondaryCache = null;
            primaryCache = null;

            // Runs after open so pending entries are imported into the opened store before any
            // file is read.
            store.importPending();

        } catch (StoreException e) {
            throw new StorageInitException("Error during File Object Manager init", e);
        }
    }

    /**
     * This method does an equals compare of two byte arrays
     * if the first byte array is null this method will return false
     *
     * @param data1 byte array, if null this method will return false
     * @param data2 byte array
     */
    public boolean matchesBytes(byte[] data1, byte[] data2) {

        // A null first array always yields false, even when the second is also null.
        boolean result = false;

        if (data1 != null) {
            result = Arrays.equals(data1, data2);
        }

        return result;
    }

    public FileContainer loadFileFromJson(JSONObject jsonFile, FileId fileId) throws StorageException, JSONException {
        try {
            return FileContainer.fromJson(jsonFile, fileId);
        } catch (FileIdException | AliasException ex) {
            // Id and alias errors are wrapped so callers only handle StorageException;
            // JSONException still passes through.
            throw new StorageException(ex);
        }

    }

    /**
     * This method clears the memory cache
     */
    public void clearCaches() {
        clearPrimaryCache();
        clearSecondaryCache();
    }

    /**
     * This sets the primary cache object to null.
     */
    public void clearPrimaryCache() {
        primaryCache = null;
    }

    /**
     * This sets the secondary cache object to null.
     */
    public void clearSecondaryCache() {
        secondaryCache = null;
    }

    /**
     * saves the container from memory cache to flash storage
     *
     * @param container containter to be stored on flash storage
     * @throws StorageException
     */
    public void saveFile(FileContainer container) throws StorageException {
        try {
            // Prepare runs before encode so the serialized bytes reflect the prepared container.
            container.prepare();
            // Serialize File Container
            byte[] data = FileContainer.encode(container);

            store.putEntry(container.getFileId(), data, container.getAliasId());

            // After a successful put, a cached copy of the same file is reparsed from the store so
            // the caches match what was written.
            invalidate(container.getFileId());

        } catch (StoreException e) {
            throw new StorageException(e);
        }
    }


    /**
     * Load a primary file from BA storage into the "primary" memory cache of the file manager.
     *
     * @param fileId      Id of the file to open.
     * @param forceReload If set to false, the primary cache is checked prior to loading the file from flash
     * @return the File
     * @throws StorageException thrown if the file could not be loaded.
     */
    public FileContainer openPrimaryFile(FileId fileId, boolean forceReload) throws StorageException {
        try {
            FileContainer file = null;

            // With forceReload or a disabled cache, the store is always read and the cache is
            // overwritten.
            if (!primaryCacheDisabled && !forceReload) {

                // Only a cache holding the same file id is reused; a different id falls through to
                // a load that replaces it.
                if (   (primaryCache != null) &&
                        primaryCache.getFileId().equals(fileId)) {

                    file = primaryCache;
                }
            }

            if (file == null) {
                // load it from file system
                FileRecord rec = store.getEntry(fileId);

                if (rec == null) {
                    // A missing entry is raised as StoreException so it leaves as
                    // StorageAccessException like other read failures.
                    throw new StoreException("File not found");
                }

                // The primary cache is replaced only after parsing succeeds; a parse failure
                // leaves the previous cached file in place.
                primaryCache = FileContainer.parse(rec.getData(), rec.getFileId());

                file = primaryCache;
            }

            return file;

        } catch (StoreException e) {
            throw new StorageAccessException(e);
        }
    }

    /**
     *  Load a secondary file from the BA storage into the secondary cache. If the file referenced by the
     *  given id is already the content of the secondary cache it is unchanged and simply returned.
     *
     * @param fileId Id of the file to open. If id is equal to current file, nothing is done.
     * @param forceReload If set to false, the secondary cache is checked prior to loading the file from flash
     * @return Returns file container with the selected file id.
     * @throws StorageException thrown if the file could not be loaded.
     */
    public FileContainer openSecondaryFile(FileId fileId, boolean forceReload) throws StorageException {
        try {

            FileContainer file = null;

            // Same rules as openPrimaryFile, but for the independent secondary cache slot.
            if (!secondaryCacheDisabled && !forceReload) {

                if ( (secondaryCache != null) &&
                        secondaryCache.getFileId().equals(fileId)) {

                    file = secondaryCache;
                }
            }

            if (file == null) {
                // load it from file system
                FileRecord rec = store.getEntry(fileId);

                if (rec == null) {
                    throw new StoreException("File not found");
                }

                // The secondary cache is replaced only after parsing succeeds; a parse failure
                // keeps the previous cached file.
                secondaryCache = FileContainer.parse(rec.getData(), rec.getFileId());

                file = secondaryCache;
            }

            return file;
        } catch (StoreException e) {
            throw new StorageAccessException(e);
        }
    }

    /**
     * Flush pending files from the file manager. After this operation all files that have been saved
     * are persistently stored in the BA storage.
     *
     * @throws StorageException thrown if operation failed.
     */

    public void flush() throws StorageException {
        try {
            store.flushFiles();
        } catch (StoreException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Commit pending files from the file manager. After this operation all files that have been flushed
     * are deleted from the pending storage.
     * <p/>
     * This operation is usually called directly after flushing files.
     *
     * @throws StorageException thrown if operation failed.
     */
    public void commit() throws StorageException {
        try {
            store.clearFiles();
        } catch (StoreException e) {
            throw new StorageException(e);
        }
    }

    public ArrayList<FileId> listFiles() throws StorageException {
        try {
            return store.listFiles();
        } catch (Exception ex) {
            throw new StorageException(ex);
        }
    }


    /**
     * Write data into a file on the given offset. If index is outside the range of the file no data is
     * written and a StorageException is thrown. Data is first written into the cache and then stored
     * persistently into BA storage
     *
     * @param file   File to write to.
     * @param offset Offset in the file container.
     * @param data   Data to write.
     * @throws StorageException thrown if the file could not be accessed or the offset is out of range
     */
    public void writeAt(FileContainer file, int offset, byte[] data) throws StorageException {

        // The in-memory container is changed first; if the later store call fails, it stays
        // changed while the store does not.
        file.write(offset, data);

        try {
            // Persists through the index path, unlike writeAtOffset, which uses putData.
            store.putIndex(file.getFileId(), FileContainer.encode(file));
        } catch (StoreException e) {
            throw new StorageException(e);
        }

        // A cached container for this id is reparsed from the store, so a cache may end up holding
        // a separate object from the file passed in.
        invalidate(file.getFileId());
    }

    public void writeAtOffset(FileContainer file, long offset, byte[] data) throws StorageException {

        // Same order as writeAt: memory, then store, then cache refresh, but persisted through
        // putData.
        file.write(offset, data);
        try {
            store.putData(file.getFileId(), FileContainer.encode(file));
        } catch (StoreException e) {
            throw new StorageException(e);
        }

        invalidate(file.getFileId());
    }


    /**
     * Read data as byte array from the file container.
     * Only over the cached memory.
     *
     * @param file   File to access.
     * @param offset Offset in the file container.
     * @param length Length of the byte array.
     * @return Return byte array with length form the file container.
     * @throws StorageException thrown if the file could not be accessed or the offset is out of range
     */
    public byte[] readBytes(FileContainer file, int offset, int length) throws StorageException {
        // Reads only the given container in memory; the store is never touched.
        return file.read(offset, length);
    }

    /**
     * Starts the index transaction of DFA
     *
     * @throws StorageException thrown if transaction failed.
     */
    public void lockStore() throws StorageException {
        try {
            store.beginIndexTransaction();
        } catch (StoreException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Ends the index transaction of DFA
     *
     * @throws StorageException thrown if transaction failed.
     */
    public void unlockStore() throws StorageException {
        try {
            store.endIndexTransaction();
        } catch (StoreException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Rolls back the index transaction of DFA
     *
     * @throws StorageException thrown if transaction failed
     */
    public void resetStore() throws StorageException {
        try {
            store.rollbackIndexTransaction();
        } catch (StoreException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Start a file based transaction.
     *
     * @throws StorageException thrown if transaction failed
     */

    public void formatStore() throws StorageException {
        try {
            store.beginFileTransaction();
        } catch (StoreException e) {
            throw new StorageException(e);
        }
    }

    public void eraseStore() throws StorageException {
        try {
            store.endFileTransaction();
        } catch (StoreException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Roll back an active file transaction
     *
     * @throws StorageException thrown if transaction failed
     */
    public void closeStore() throws StorageException {
        try {
            store.rollbackFileTransaction();
        } catch (StoreException e) {
            throw new StorageException(e);
        }
    }

    public void deleteFile(FileId fileId) throws StorageException {
        try {
            store.deleteFile(fileId);
        } catch (StoreException e) {
            throw new StorageAccessException(e);
        }
    }


    /**
     * Reloads only when the secondary cache holds this id; other ids leave it untouched.
     */
    private void invalidateSecondary(FileId fileId) throws StorageException {
        if (secondaryCache != null) {
            if (secondaryCache.getFileId().equals(fileId)) {
                // Current secondary file was modified -> reload
                openSecondaryFile(fileId, true);
            }
        }
    }

    private void invalidatePrimary(FileId fileId) throws StorageException {
        if(primaryCache != null) {
            if (primaryCache.getFileId().equals(fileId)) {
                // Current primary file was modified -> reload
                openPrimaryFile(fileId, true);
            }
        }
    }

    /**
     * Secondary refresh runs first; if it throws, the primary cache is not refreshed.
     */
    private void invalidate(FileId fileId) throws StorageException {
        invalidateSecondary(fileId);
        invalidatePrimary(fileId);
    }
}
