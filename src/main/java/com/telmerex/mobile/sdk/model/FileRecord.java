/*
 * Wraps a FileInfo with a target plugin, a list of metadata parameters and activation and default
 * flags, and moves it to and from JSON. fromJson and toJson use the same keys, with
 * metadataPresent deciding whether a metadata block is written. fromWalletApplication builds a
 * record from a legacy wallet application and fills its metadata through addParam. equals and
 * hashCode take identity from the file id, or from the record id when no id is set.
 */
package com.telmerex.mobile.sdk.model;

import com.elrevia.params.AppStatus;
import com.elrevia.params.SeType;
import com.elrevia.params.Technologies;
import com.elrevia.params.WalletApplication;
import com.elrevia.params.WalletMetadata;
import com.telmerex.mobile.sdk.common.InternalDefaultMode;
import com.telmerex.mobile.sdk.data.FileRecordException;
import com.telmerex.mobile.sdk.data.InternalFileState;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.FileIdException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file record made of the file info, the target plugin and the metadata parameters.
 */
public class FileRecord {

	/**
	 * Created empty by the constructor; getFileId, getRecordId and getState dereference it without
	 * a check, so it must not be replaced with null.
	 */
	private FileInfo fileInfo;
	private PluginType targetPlugin;
	/**
	 * Filled in place, by fromJson through getMetadata and by addParam.
	 */
	private List<ProjectParam> metadata;
	/**
	 * True once a parameter was read or added; toJson writes the metadata block only then, so a
	 * record read with an empty meta array is written back without one.
	 */
	private boolean metadataPresent;
	private boolean activated;
	private boolean globalDefault;
	private boolean projectDefault;

	/**
	 * Starts with an empty FileInfo, PL1 as target plugin, no metadata and all flags false.
	 */
	public FileRecord() {
		fileInfo = new FileInfo();
		targetPlugin = PluginType.PL1;
		metadata = new ArrayList<>();
		metadataPresent = false;
	}

	public FileInfo getFileInfo() {
		return fileInfo;
	}

	public void setFileInfo(FileInfo fileInfo) {
		this.fileInfo = fileInfo;
	}

	public PluginType getTargetPlugin() {
		return targetPlugin;
	}

	public void setTargetPlugin(PluginType targetPlugin) {
		this.targetPlugin = targetPlugin;
	}

	public List<ProjectParam> getMetadata() {
		return metadata;
	}

	public boolean isMetadataPresent() { return metadataPresent; }

	public static FileRecord fromJson(JSONObject jsonData) throws FileIdException, JSONException {
		FileRecord projectFile = new FileRecord();
		projectFile.setFileInfo(FileInfo.fromJson(jsonData.getJSONObject("fileInfo")));
		projectFile.setTargetPlugin(PluginType.valueOf(jsonData.getString("targetPlugin")));
		projectFile.metadataPresent = false;
		if (jsonData.has("metadata")) {
			JSONObject metaArray = jsonData.getJSONObject("metadata");
			JSONArray metaArray1 = metaArray.getJSONArray("meta");
			// metadataPresent is set inside the loop, so a present but empty meta array leaves it
			// false.
			for (int i = 0; i < metaArray1.length(); ++i) {
				projectFile.metadataPresent = true;
			    projectFile.getMetadata().add(ProjectParam.fromJson(metaArray1.getJSONObject(i)));
			}
		}
		// optBoolean yields false for a missing key, so these three flags are optional in the
		// input.
		projectFile.activated = jsonData.optBoolean("activated");
		projectFile.globalDefault = jsonData.optBoolean("mobileAppDefault");
		projectFile.projectDefault = jsonData.optBoolean("lcProjectDefault");
		return projectFile;
	}

	/**
	 * Writes what fromJson reads back, the activation and default flags included.
	 */
	public static JSONObject toJson(FileRecord record) throws JSONException {
		JSONObject json = new JSONObject();
		// A FileIdException is rewrapped as a JSONException, keeping toJson to a single checked
		// exception type.
		try {
			json.put("fileInfo", FileInfo.toJson(record.getFileInfo()));
		} catch (FileIdException e) {
			throw new JSONException("Invalid file id: " + e.getMessage());
		}
		// name() gives the string PluginType.valueOf expects when fromJson reads it back.
		json.put("targetPlugin", record.getTargetPlugin().name());
		if (record.isMetadataPresent()) {
			JSONArray meta = new JSONArray();
			for (ProjectParam param : record.getMetadata()) {
				meta.put(ProjectParam.toJson(param));
			}
			json.put("metadata", new JSONObject().put("meta", meta));
		}
		json.put("activated", record.activated);
		json.put("mobileAppDefault", record.globalDefault);
		json.put("lcProjectDefault", record.projectDefault);
		return json;
	}

	public FileId getFileId() {
		return fileInfo.getFileName();
	}

	/**
	 * The file's storage name: its file id's filename, or for a file that has no id yet its
	 * definition as projectId/fileDefinitionName.
	 */
	public String getRecordId() {
		// A FileIdException from getFilename falls through to the definition-based id instead of
		// failing.
		try {
			if (fileInfo.getFileName() != null) {
				return fileInfo.getFileName().getFilename();
			}
		} catch (FileIdException ignore) {
		}
		FileDefinitionIdentifier definition = fileInfo.getFileDefinitionIdentifier();
		// For example projectId 7 with definition name cards gives 7/cards; a record with neither
		// a readable id nor a definition gives an empty string.
		return (definition == null) ? "" : definition.getProjectId() + "/" + definition.getFileDefinitionName();
	}

	/**
	 * Maps each model state to its internal counterpart; a null state gives unknown.
	 */
	public InternalFileState getState() {
		if (fileInfo.getFileState() == null) {
			return InternalFileState.unknown;
		}
		switch (fileInfo.getFileState()) {
			case deployed: return InternalFileState.deployed;
			case available: return InternalFileState.available;
			case removed: return InternalFileState.removed;
			case deployInProgress: return InternalFileState.deploy_in_progress;
			case removeInProgress: return InternalFileState.remove_in_progress;
			case rejected: return InternalFileState.rejected;
			case requestAdd: return InternalFileState.request_add;
			case requestRemove: return InternalFileState.request_remove;
			// Not reached for the current constants, since all eight FileState values are mapped
			// above.
			default: return InternalFileState.unknown;
		}
	}

	/**
	 * LC messages can be sent through the LC project of a deployed file only.
	 */
	public boolean isReadyForLcMessage() {
		return getState() == InternalFileState.deployed;
	}

	public boolean isActivated() {
		return activated;
	}

	public void setActivated(boolean activated) {
		this.activated = activated;
	}

	/**
	 * Any mode other than GLOBAL_DEFAULT, null included, selects the project default flag;
	 * setDefault follows the same rule.
	 */
	public boolean isDefault(InternalDefaultMode mode) {
		return (mode == InternalDefaultMode.GLOBAL_DEFAULT) ? globalDefault : projectDefault;
	}

	public void setDefault(InternalDefaultMode mode, boolean isDefault) {
		if (mode == InternalDefaultMode.GLOBAL_DEFAULT) {
			globalDefault = isDefault;
		} else {
			projectDefault = isDefault;
		}
	}

	/**
	 * Converts a legacy wallet application. Its id is the hex form of the 16-byte file id, as the
	 * legacy store named its files; its status names the state; name, description and icon become
	 * system parameters, a BLE secure element or technology the BLE flag, and the string and number
	 * custom parameters custom parameters.
	 */
	public static FileRecord fromWalletApplication(WalletApplication app) throws FileRecordException {
		FileRecord record = new FileRecord();
		try {
			String appId = app.getWalletAppId();
			// Exactly 32 characters are required, two hex digits for each of the 16 id bytes.
			if (appId == null || appId.length() != 32) {
				throw new FileRecordException("Not a legacy file id: " + appId);
			}
			byte[] idBytes = new byte[16];
			for (int i = 0; i < idBytes.length; i++) {
				// Character.digit returns -1 for a non-hex character, which the check below
				// rejects; for the pair a,F it gives high 10 and low 15, so the byte is (10 << 4)
				// + 15 = 175, stored as -81.
				int high = Character.digit(appId.charAt(2 * i), 16);
				int low = Character.digit(appId.charAt(2 * i + 1), 16);
				if (high < 0 || low < 0) {
					throw new FileRecordException("Not a legacy file id: " + appId);
				}
				idBytes[i] = (byte) ((high << 4) + low);
			}
			record.fileInfo.setFileName(new FileId(idBytes));
			AppStatus status = app.getAppStatus();
			if (status == null) {
				throw new FileRecordException("No state for " + appId);
			}
			// The status name must equal a FileState constant name, or valueOf throws and the
			// generic catch below turns it into a FileRecordException.
			record.fileInfo.setFileState(FileState.valueOf(status.getName()));
			String version = app.getMetadataVersion();
			// A null or empty version becomes 0; a non-numeric one throws NumberFormatException,
			// which is also wrapped below.
			record.fileInfo.setMetadataVersion((version == null || version.isEmpty()) ? 0 : Long.parseLong(version));
		} catch (FileRecordException e) {
			// FileRecordExceptions raised above pass through with their own message; only other
			// failures are wrapped.
			throw e;
		} catch (Exception e) {
			throw new FileRecordException("Invalid legacy application", e);
		}

		// Metadata is read after the try block, so exceptions from here on are not converted into
		// FileRecordException.
		WalletMetadata meta = app.getMetadata();
		if (meta != null) {
			record.addParam(SystemParamName.displayName, null, meta.getName(), null, null);
			record.addParam(SystemParamName.description, null, meta.getDescription(), null, null);
			record.addParam(SystemParamName.icon, null, null, null, meta.getIcon());
			if (meta.getCustomParameters() != null) {
				for (Map.Entry<String, Object> entry : meta.getCustomParameters().entrySet()) {
					Object value = entry.getValue();
					if (value instanceof String) {
						record.addParam(null, entry.getKey(), (String) value, null, null);
					} else if (value instanceof Long || value instanceof Integer) {
						record.addParam(null, entry.getKey(), null, ((Number) value).longValue(), null);
					}
				}
			}
		}
		// The BLE flag is always added as 1 or 0, and a number is never skipped by addParam, so
		// every converted record ends with metadataPresent true.
		boolean ble = app.getSeType() == SeType.BLE || app.getTechnologyName() == Technologies.BLE;
		record.addParam(SystemParamName.rfInterfaceBleEnabled, null, null, ble ? 1L : 0L, null);
		return record;
	}

	// Empty texts are left out.
	private void addParam(SystemParamName systemParam, String customName, String text, Long number, String base64) {
		// A parameter is dropped only when text and base64 are null or empty and number is null;
		// an empty display name adds nothing, while a number 0 is kept.
		if ((text == null || text.isEmpty()) && number == null && (base64 == null || base64.isEmpty())) {
			return;
		}
		ParamValue value = new ParamValue();
		value.setStringValue(text);
		value.setLongValue(number);
		value.setBase64BinaryValue(base64);
		ProjectParam param = new ProjectParam();
		param.setSystemParam(systemParam);
		param.setCustomParamName(customName);
		param.setValue(value);
		metadata.add(param);
		metadataPresent = true;
	}

	/**
	 * Two records are the same file when their file ids are equal, or, for files without an id,
	 * their definitions.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FileRecord)) {
			return false;
		}
		FileRecord other = (FileRecord) o;
		// When either record has an id, both need equal ids, so a record with an id never equals
		// one without, even for the same definition.
		if (getFileId() != null || other.getFileId() != null) {
			return getFileId() != null && getFileId().equals(other.getFileId());
		}
		// Neither has an id, so record ids are compared; two records without an id or a definition
		// both give an empty string and are equal.
		return getRecordId().equals(other.getRecordId());
	}

	@Override
	public int hashCode() {
		// Hashes on the same key equals compares, so equal records produce equal hash codes.
		return (getFileId() != null) ? getFileId().hashCode() : getRecordId().hashCode();
	}
}
