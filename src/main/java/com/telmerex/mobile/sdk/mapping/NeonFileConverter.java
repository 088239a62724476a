/*
 * Wraps internal file records and sub-file key material in read-only objects of the public SDK
 * API. convert builds a NeonFile, which reads the record once in its constructor. The constructor
 * copies the id, definition, state and flags, and sorts each metadata parameter into either a
 * system-parameter map or a custom metadata map. Every getter then answers from those fields and
 * maps. System parameters supply the display name, description, icon, VCP flag and RF interfaces;
 * custom parameters become the metadata, which MetaValue exposes. toNeonSubFile gives a much
 * smaller view with only a sub file's id and project.
 */
package com.telmerex.mobile.sdk.mapping;

import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileMetaValue;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileMetaValueType;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonSubFile;
import com.telmerex.mobile.sdk.common.InternalDefaultMode;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.model.EncryptedKeyMaterial;
import com.telmerex.mobile.sdk.model.FileDefinitionIdentifier;
import com.telmerex.mobile.sdk.model.FileRecord;
import com.telmerex.mobile.sdk.model.ParamValue;
import com.telmerex.mobile.sdk.model.ProjectParam;
import com.telmerex.mobile.sdk.model.SystemParamName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the public, read-only views of file records. System parameters give the display name,
 * description, icon, VCP and RF interface flags; custom parameters are the file's metadata.
 */
public final class NeonFileConverter {

    private NeonFileConverter() {
    }

    /**
     * The record and its file info must be non-null, because the NeonFile constructor dereferences
     * both.
     */
    public static TelmerexNeonFile convert(FileRecord record) {
        return new NeonFile(record);
    }

    /**
     * Same result as convert, which it calls directly.
     */
    public static TelmerexNeonFile toNeonFile(FileRecord record) {
        return convert(record);
    }

    /**
     * Gives null when the key material has no file id.
     */
    public static TelmerexNeonSubFile toNeonSubFile(EncryptedKeyMaterial keyMaterial) {
        // A null key material and key material whose file id is null both end in the null return
        // below.
        final FileId fileId = (keyMaterial == null) ? null : keyMaterial.getFileId();
        if (fileId == null) {
            return null;
        }
        // The view captures the FileId itself and reads its bytes and project id on each call.
        return new TelmerexNeonSubFile() {
            @Override
            public byte[] getFileId() {
                return fileId.getFileIdBytes();
            }

            @Override
            public long getLcProjectId() {
                return fileId.getProjectId();
            }
        };
    }

    /**
     * Holds what the constructor pulled out of one FileRecord. Nothing changes after construction,
     * and every getter reads these fields or the two maps.
     */
    private static final class NeonFile implements TelmerexNeonFile {
        private final FileId fileId;
        private final FileDefinitionIdentifier definition;
        private final TelmerexNeonFileState state;
        private final Map<SystemParamName, ParamValue> system = new HashMap<>();
        private final Map<String, TelmerexNeonFileMetaValue> metaData = new HashMap<>();
        private final boolean activated;
        private final boolean mobileAppDefault;
        private final boolean lcProjectDefault;

        NeonFile(FileRecord record) {
            fileId = record.getFileId();
            definition = record.getFileInfo().getFileDefinitionIdentifier();
            // A record without a file state keeps a null state instead of going through toState.
            // toState would fail on the null switch value.
            state = (record.getFileInfo().getFileState() == null) ? null : toState(record);
            // A parameter with a system name goes to system, even if it also has a custom name.
            // One with only a custom name becomes metadata, and one with neither is dropped. On
            // duplicate names the later parameter replaces the earlier one.
            for (ProjectParam param : record.getMetadata()) {
                if (param.getSystemParam() != null) {
                    system.put(param.getSystemParam(), param.getValue());
                } else if (param.getCustomParamName() != null) {
                    metaData.put(param.getCustomParamName(), new MetaValue(param.getValue()));
                }
            }
            activated = record.isActivated();
            // The two default modes are read independently, so a file can be both the mobile app
            // default and the LC project default.
            mobileAppDefault = record.isDefault(InternalDefaultMode.GLOBAL_DEFAULT);
            lcProjectDefault = record.isDefault(InternalDefaultMode.PROJECT_DEFAULT);
        }

        /**
         * Only called with a non-null file state (see the constructor).
         */
        private static TelmerexNeonFileState toState(FileRecord record) {
            switch (record.getFileInfo().getFileState()) {
                case available: return TelmerexNeonFileState.AVAILABLE;
                case deployInProgress: return TelmerexNeonFileState.DEPLOY_IN_PROGRESS;
                case deployed: return TelmerexNeonFileState.DEPLOYED;
                case removeInProgress: return TelmerexNeonFileState.REMOVE_IN_PROGRESS;
                case removed: return TelmerexNeonFileState.REMOVED;
                case requestAdd: return TelmerexNeonFileState.REQUEST_ADD;
                case requestRemove: return TelmerexNeonFileState.REQUEST_REMOVE;
                // Any state not listed above, including one added later to the internal enum, is
                // reported as REJECTED.
                default: return TelmerexNeonFileState.REJECTED;
            }
        }

        private String text(SystemParamName name) {
            ParamValue value = system.get(name);
            return (value == null) ? null : value.getStringValue();
        }

        /**
         * True only for a present, non-zero number. For example, 1 gives true, while 0, a missing
         * parameter or a value holding only a string gives false.
         */
        private boolean flag(SystemParamName name) {
            ParamValue value = system.get(name);
            return value != null && value.getLongValue() != null && value.getLongValue() != 0;
        }

        @Override
        public String getFileDefinitionName() {
            return (definition == null) ? null : definition.getFileDefinitionName();
        }

        @Override
        public String getDisplayName() {
            return text(SystemParamName.displayName);
        }

        @Override
        public String getDescription() {
            return text(SystemParamName.description);
        }

        @Override
        public byte[] getFileId() {
            return (fileId == null) ? null : fileId.getFileIdBytes();
        }

        /**
         * The file id's project wins. Without a file id, the definition's project is used, and
         * without either the result is 0.
         */
        @Override
        public long getLcProjectId() {
            if (fileId != null) {
                return fileId.getProjectId();
            }
            return (definition == null) ? 0 : definition.getProjectId();
        }

        @Override
        public Map<String, TelmerexNeonFileMetaValue> getMetaData() {
            // Callers get a read-only view of the map built in the constructor.
            return Collections.unmodifiableMap(metaData);
        }

        @Override
        public TelmerexNeonFileState getFileState() {
            return state;
        }

        @Override
        public boolean containsVcp() {
            return flag(SystemParamName.vcp);
        }

        @Override
        public String getIconData() {
            ParamValue value = system.get(SystemParamName.icon);
            return (value == null) ? null : value.getBase64BinaryValue();
        }

        /**
         * Builds a new list on each call, with BLE always before NFC_HCE when both flags are set,
         * and an empty list when neither is.
         */
        @Override
        public List<RfInterface> getActiveRfInterfaces() {
            List<RfInterface> result = new ArrayList<>();
            if (flag(SystemParamName.rfInterfaceBleEnabled)) {
                result.add(RfInterface.BLE);
            }
            if (flag(SystemParamName.rfInterfaceHceEnabled)) {
                result.add(RfInterface.NFC_HCE);
            }
            return result;
        }

        @Override
        public boolean isActivated() {
            return activated;
        }

        @Override
        public boolean hasFileDefinitionName() {
            return getFileDefinitionName() != null;
        }

        @Override
        public boolean hasFileId() {
            return fileId != null;
        }

        @Override
        public boolean hasMetaDataValue(String key) {
            return metaData.containsKey(key);
        }

        /**
         * An absent key gives unknownValue rather than null.
         */
        @Override
        public TelmerexNeonFileMetaValueType getMetaDataType(String key) {
            TelmerexNeonFileMetaValue value = metaData.get(key);
            return (value == null) ? TelmerexNeonFileMetaValueType.unknownValue : value.getType();
        }

        @Override
        public String getMetaDataStringValue(String key) {
            TelmerexNeonFileMetaValue value = metaData.get(key);
            return (value == null) ? null : value.getStringValue();
        }

        /**
         * Gives 0 when the file has no number under the key.
         */
        @Override
        public long getMetaDataLongValue(String key) {
            TelmerexNeonFileMetaValue value = metaData.get(key);
            // For example, a key holding only a string gives 0, the same as a missing key.
            return (value == null || value.getLongValue() == null) ? 0 : value.getLongValue();
        }

        @Override
        public String getMetaDataBase64BinaryValue(String key) {
            TelmerexNeonFileMetaValue value = metaData.get(key);
            return (value == null) ? null : value.getBase64binaryValue();
        }

        @Override
        public boolean isMobileAppDefault() {
            return mobileAppDefault;
        }

        @Override
        public boolean isLcProjectDefault() {
            return lcProjectDefault;
        }
    }

    /**
     * Metadata value of a custom parameter. A null ParamValue is replaced by an empty one, so
     * every getter can delegate without a null check.
     */
    private static final class MetaValue implements TelmerexNeonFileMetaValue {
        private final ParamValue value;

        MetaValue(ParamValue value) {
            this.value = (value == null) ? new ParamValue() : value;
        }

        @Override
        public String getStringValue() {
            return value.getStringValue();
        }

        @Override
        public Long getLongValue() {
            return value.getLongValue();
        }

        @Override
        public String getBase64binaryValue() {
            return value.getBase64BinaryValue();
        }

        /**
         * The checks run in a fixed order. A value that has both a string and a number reports
         * stringValue, and one with none of the three reports unknownValue.
         */
        @Override
        public TelmerexNeonFileMetaValueType getType() {
            if (value.getStringValue() != null) {
                return TelmerexNeonFileMetaValueType.stringValue;
            }
            if (value.getLongValue() != null) {
                return TelmerexNeonFileMetaValueType.longValue;
            }
            if (value.getBase64BinaryValue() != null) {
                return TelmerexNeonFileMetaValueType.base64Value;
            }
            return TelmerexNeonFileMetaValueType.unknownValue;
        }
    }
}
