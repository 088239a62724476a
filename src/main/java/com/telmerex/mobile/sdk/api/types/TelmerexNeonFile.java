package com.telmerex.mobile.sdk.api.types;

import java.util.List;
import java.util.Map;

/**
 * Read-only view of a TELMEREX Neon file deployed to or available for this device.
 */
public interface TelmerexNeonFile {

    /**
     * get file definition name
     * @return the file definition name
     */
    String getFileDefinitionName();

    /**
     * get display name
     * @return the display name
     */
    String getDisplayName();

    /**
     * get description
     * @return the description
     */
    String getDescription();

    /**
     * get file id
     * @return the file id
     */
    byte[] getFileId();

    /**
     * get lc project id
     * @return the lc project id
     */
    long getLcProjectId();

    /**
     * get meta data
     * @return the meta data
     */
    Map<String, TelmerexNeonFileMetaValue> getMetaData();

    /**
     * get file state
     * @return the file state
     */
    TelmerexNeonFileState getFileState();

    /**
     * check if the file contains a vcp
     * @return true if it contains a vcp
     */
    boolean containsVcp();

    /**
     * get icon data
     * @return the icon data
     */
    String getIconData();

    /**
     * get active rf interfaces
     * @return the active rf interfaces
     */
    List<RfInterface> getActiveRfInterfaces();

    /**
     * check if file is activated
     * @return true if file activated
     */
    boolean isActivated();

    /**
     * check if has file definition name
     * @return true if has file definition name
     */
    boolean hasFileDefinitionName();

    /**
     * check if has file id
     * @return true if has file id
     */
    boolean hasFileId();

    /**
     * check if has meta data value
     * @param key the key of the value
     * @return true if has value
     */
    boolean hasMetaDataValue(String key);

    /**
     * get meta data type
     * @param key the key of the type
     * @return the meta data type
     */
    TelmerexNeonFileMetaValueType getMetaDataType(String key);

    /**
     * get string meta data value
     * @param key the key of the value
     * @return the string value
     */
    String getMetaDataStringValue(String key);

    /**
     * get long meta data value
     * @param key the key of the value
     * @return the long value
     */
    long getMetaDataLongValue(String key);

    /**
     * get base64 encoded binary meta data value
     * @param key the key of the value
     * @return the base64 encoded value
     */
    String getMetaDataBase64BinaryValue(String key);

    /**
     * check if is mobile app default
     * @return true if is mobile app default
     */
    boolean isMobileAppDefault();

    /**
     * check if is lc project default
     * @return true if is lc project default
     */
    boolean isLcProjectDefault();
}
