/*
 * Stores each record as a file named by the Base64 encoding of its FileId bytes, inside a folder
 * under the app's files directory. openStorage builds that folder's path into rootPath and creates
 * it. Listing, loading and deleting then resolve names against rootPath, so openStorage must be
 * called first. Failures, including FileIdException from key encoding and I/O errors, reach
 * callers as StorageException.
 */
package com.telmerex.mobile.sdk.database;

import android.content.Context;

import com.telmerex.mobile.sdk.alias.Base64Util;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.FileIdException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File system storage implementation of RecordStorage.
 */
public class FileStorage implements RecordStorage {

    /**
     * Root path.
     */
    private String rootPath;

    /**
     * Instantiates a new file system storage.
     */
    public FileStorage() {

    }

    @Override
    public void openStorage(String id, Context mobileContext) throws StorageException {
        // For id "cache" the path becomes the files directory followed by "/cache", so different
        // ids get separate folders.
        rootPath = mobileContext.getFilesDir() + "/" + id;
        createFolder(rootPath);
    }

    @Override
    public List<String> listRecordIds() throws StorageException {
        List<String> entries;
        String[] entriesArray = listFolder(rootPath);
        // If listFolder returns null, callers get an empty list rather than null.
        if (entriesArray == null) {
            entries = new ArrayList<>(0);
        } else {
            entries = new ArrayList<>(entriesArray.length);
            String[] files = entriesArray;
            int recordCount = entriesArray.length;

            // Names are returned as stored, that is the Base64 text of each key, not decoded back
            // into FileIds.
            for (int i = 0; i < recordCount; ++i) {
                String record = files[i];
                entries.add(record);
            }
        }
        return entries;
    }

    @Override
    public byte[] loadRecord(FileId key) throws StorageException {
        String textFileId;
        byte[] keyBytes;
        try {
            keyBytes = key.toBytes();
            // The key is encoded the same way markDeleted encodes it, so a record loads and
            // deletes through the same file name.
            textFileId = Base64Util.encode(keyBytes);
        } catch (FileIdException fileexception) {
            throw new StorageException(fileexception);
        }
        return readFromPath(rootPath, textFileId);
    }

    @Override
    public void markDeleted(FileId key) throws StorageException {
        String textFileId;
        try {
            textFileId = Base64Util.encode(key.toBytes());
        } catch (FileIdException e) {
            throw new StorageException(e);
        }
        deleteFile(this.rootPath, textFileId);
    }

    /**
     * Inventory a folder.
     *
     * @param folder folder path
     * @return array containing folder content items
     */
    private String[] listFolder(String folder) throws StorageException {
        String[] records;
        try {
            File e = new File(folder);
            if (e.isDirectory()) {
                records = e.list();
            } else {
                // This is thrown inside the try, so the catch below wraps it in a
                // StorageException, like any other exception raised here.
                throw new StoreException("Unable to inventory folder");
            }
        } catch (Exception e) {
            throw new StorageException(e);
        }
        return records;
    }

    /**
     * Reads a file from filesystem storage
     *
     * @param folder Folder containing the file
     * @param name   File name
     * @return Byte array representation of file
     */
    private byte[] readFromPath(String folder, String name) throws StorageException {
        String filename = null;
        FileInputStream fis = null;
        byte[] buffer;

        try {
            filename = folder + "/" + name;
            fis = new FileInputStream(filename);
            // The buffer is sized from available(), and the copy below trims it to the byte count
            // that the single read call actually returned.
            int size = fis.available();
            buffer = new byte[size];
            int result = fis.read(buffer, 0, size);
            buffer = Arrays.copyOf(buffer, result);
        } catch (FileNotFoundException e) {
            throw new StorageException("Unable to open file on filesystem", e);
        } catch (IOException e) {
            throw new StorageException("Unable to read file on filesystem", e);
        } finally {
            // Once the stream is opened it is closed on every path, and a failure to close is also
            // reported as StorageException.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    throw new StorageException("Unable to close file on filesystem", e);
                }
            }
        }

        return buffer;
    }

    /**
     * Delete file.
     */
    private void deleteFile(String folder, String filename) throws StorageException {
        try {
            String filePath = folder + "/" + filename;
            File file = new File(filePath);
            // A missing file, or a directory at the path, is reported as an error instead of being
            // treated as already deleted.
            if (!file.exists()) {
                throw new StorageException("File not found");
            } else if (file.isDirectory()) {
                throw new StorageException("File is a directory");
            } else {
                file.delete();
            }
        } catch (NullPointerException npe) {
            throw new StorageException(npe);
        }
    }

    /**
     * Creates a new folder at the passed path.
     *
     * @param path the path where the folder should be created.
     * @throws StorageException the storage exception
     */
    private void createFolder(String path) throws StorageException {
        File folder = new File(path);
        // An existing path skips mkdirs, and the directory check then rejects a path that exists
        // as a plain file, so reopening the same id is accepted.
        if (!(folder.exists() || folder.mkdirs())) {
            throw new StorageException("Error while creating folder on filesystem");
        } else if (!folder.isDirectory()) {
            throw new StorageException("Folder name already taken by a file");
        }
    }
}
