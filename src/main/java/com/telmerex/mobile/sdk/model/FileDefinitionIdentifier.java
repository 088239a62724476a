/*
 * Identifies a file definition by a project id and a definition name, and converts it to and from
 * a JSON object under the keys projectId and fileDefinitionName, which toJson writes and fromJson
 * reads.
 */
package com.telmerex.mobile.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This object is a model class for a file definition identifier composed of a project id
 * and a file definition name.
 */
public class FileDefinitionIdentifier {

	private long projectId;
	private String fileDefinitionName;

	public FileDefinitionIdentifier(long projectId, String fileDefinitionName) {
		setProjectId(projectId);
		setFileDefinitionName(fileDefinitionName);
	}

	public String getFileDefinitionName() {
		return fileDefinitionName;
	}

	public void setFileDefinitionName(String fileDefinitionName) {
		this.fileDefinitionName = fileDefinitionName;
	}

	public long getProjectId() {
		return projectId;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

	public static JSONObject toJson(FileDefinitionIdentifier fileDefinitionIdentifier) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("projectId", fileDefinitionIdentifier.getProjectId());
		jsonObject.put("fileDefinitionName", fileDefinitionIdentifier.getFileDefinitionName());
		return jsonObject;
	}

	/**
	 * Both keys are required: getLong and getString throw JSONException when either is missing or
	 * cannot be converted.
	 */
	public static FileDefinitionIdentifier fromJson(JSONObject fileDefinitionIdentifier) throws JSONException {
		long projectId = fileDefinitionIdentifier.getLong("projectId");
		String fileDefinitionName = fileDefinitionIdentifier.getString("fileDefinitionName");
		return new FileDefinitionIdentifier(projectId, fileDefinitionName);
	}
}
