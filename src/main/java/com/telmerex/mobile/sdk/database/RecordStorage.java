/*
 * Declares a record store contract: open a named store with an Android Context, list record ids,
 * load a record's bytes by FileId, and mark one deleted.
 */
package com.telmerex.mobile.sdk.database;

import android.content.Context;

import com.telmerex.mobile.sdk.error2.FileId;

import java.util.List;

public interface RecordStorage {
  
  public void openStorage(String name, Context context) throws StorageException;
  
  public List<String> listRecordIds() throws StorageException;
  
  public byte[] loadRecord(FileId id) throws StorageException;
  
  public void markDeleted(FileId id) throws StorageException;
}
