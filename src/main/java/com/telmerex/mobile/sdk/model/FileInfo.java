/*
 * Holds a file's id, its definition identifier, its state, a metadata version and a missing-data
 * flag, and converts them to and from JSON. toJson and fromJson use the same keys: the id and the
 * definition are optional, the state and the version are required, and the missing-data flag is
 * optional on reading.
 */
package com.telmerex.mobile.sdk.model;

import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.FileIdException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This object is a model class representing a file identifier and the attached file state.
 */
public class FileInfo {

	private FileId fileName;
	private FileDefinitionIdentifier fileDefinitionIdentifier;

	private FileState fileState;
	/**
	 * Stays false unless set, which is also what fromJson leaves when the JSON has no
	 * missingSeData key.
	 */
	private boolean missingSeData = false;

	private long metadataVersion;

	public boolean isMissingSeData() {
		return missingSeData;
	}

	public void setMissingSeData(final boolean missingSeData) {
		this.missingSeData = missingSeData;
	}

	public FileId getFileName() {
		return fileName;
	}

	public void setFileName(FileId fileName) {
		this.fileName = fileName;
	}

	public FileDefinitionIdentifier getFileDefinitionIdentifier() {
		return fileDefinitionIdentifier;
	}

	public void setFileDefinitionIdentifier(FileDefinitionIdentifier fileDefinitionIdentifier) {
		this.fileDefinitionIdentifier = fileDefinitionIdentifier;
	}

	public FileState getFileState() {
		return fileState;
	}

	public void setFileState(FileState fileState) {
		this.fileState = fileState;
	}

	public long getMetadataVersion() {
		return metadataVersion;
	}

	public void setMetadataVersion(long metadataVersion) {
		this.metadataVersion = metadataVersion;
	}

	/**
	 * The state must be set before calling this, since its value is read without a null check; it
	 * is written as its value string, which equals the constant name, so fromJson's valueOf reads
	 * it back.
	 */
	public static JSONObject toJson(FileInfo fileInfo) throws FileIdException, JSONException {
		JSONObject jsonObject = new JSONObject();
		if (fileInfo.getFileName() != null) {
			jsonObject.put("fileName", FileId.toJson(fileInfo.getFileName()));
		}

		if (fileInfo.getFileDefinitionIdentifier() != null) {
			jsonObject.put("fileDefinitionIdentifier", FileDefinitionIdentifier.toJson(fileInfo.getFileDefinitionIdentifier()));
		}

		jsonObject.put("fileStateSdk", fileInfo.getFileState().getValue());
		jsonObject.put("metadataVersion", fileInfo.getMetadataVersion());
		jsonObject.put("missingSeData", fileInfo.isMissingSeData());
		return jsonObject;
	}

	public static FileInfo fromJson(JSONObject fileInfo) throws FileIdException, JSONException {
		FileInfo data = new FileInfo();
		if (fileInfo.has("fileName")) {
			data.setFileName(FileId.fromJson(fileInfo.getJSONObject("fileName")));
		}

		if (fileInfo.has("fileDefinitionIdentifier")) {
			data.setFileDefinitionIdentifier(FileDefinitionIdentifier.fromJson(fileInfo.getJSONObject("fileDefinitionIdentifier")));
		}

		// valueOf throws IllegalArgumentException for a string that names no FileState constant,
		// and getString throws JSONException when the key is missing.
		data.setFileState(FileState.valueOf(fileInfo.getString("fileStateSdk")));
		// getInt throws JSONException when metadataVersion is missing, so the key is required on
		// reading.
		data.setMetadataVersion(fileInfo.getInt("metadataVersion"));

		if (fileInfo.has("missingSeData")) {
			data.setMissingSeData(fileInfo.getBoolean("missingSeData"));
		}

		return data;
	}
}
