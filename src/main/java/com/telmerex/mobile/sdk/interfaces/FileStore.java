/*
 * Contract for a store of files addressed by FileId. It configures files, writes addressed or
 * keyed records per interface source, and reports settings as string maps. authenticate,
 * checkAccess and revokeAccess each answer with a boolean for a command, an addressing mode and an
 * interface source. Every method declares InternalSdkException.
 */
package com.telmerex.mobile.sdk.interfaces;

import com.telmerex.mobile.sdk.error.InternalSdkException;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.types.AddressingMode;
import com.telmerex.mobile.sdk.types.FileKeyMode;
import com.telmerex.mobile.sdk.types.FileSettings;
import com.telmerex.mobile.sdk.types.InterfaceSource;

import java.util.ArrayList;
import java.util.Map;

public interface FileStore {
    void close() throws InternalSdkException;
    void configureFile(FileId fileId, boolean flagB, boolean flagC, boolean flagD) throws InternalSdkException;
    void applyConfig(Map<String, String> config) throws InternalSdkException;
    /**
     * writeRecord takes an explicit long address, while writeKeyedRecord takes a FileKeyMode in
     * its place.
     */
    void writeRecord(byte[] data, long address, final InterfaceSource interfaceSource) throws InternalSdkException;
    void writeKeyedRecord(byte[] data, FileKeyMode mode, final InterfaceSource interfaceSource) throws InternalSdkException;
    boolean activateInterface(final InterfaceSource interfaceSource) throws InternalSdkException;
    boolean authenticate(long command, AddressingMode addressingMode, InterfaceSource interfaceSource) throws InternalSdkException;
    /**
     * getSettingsMap narrows the settings by a filter string, while getSetting reads a single
     * value by its path.
     */
    Map<String, String> getSettingsMap(String fileFilter) throws InternalSdkException;
    String getSetting(String path) throws InternalSdkException;
    FileSettings getFileSettings(FileId fileId) throws InternalSdkException;
    void init() throws InternalSdkException;
    void release() throws InternalSdkException;
    boolean revokeAccess(long command, AddressingMode addressingMode, InterfaceSource interfaceSource) throws InternalSdkException;
    ArrayList<FileId> listFiles() throws InternalSdkException;
    boolean checkAccess(long command, AddressingMode addressingMode, InterfaceSource interfaceSource) throws InternalSdkException;
}
