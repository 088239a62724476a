package com.telmerex.mobile.sdk.model;

import com.telmerex.mobile.sdk.error2.FileIdException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file record made of the file info, the target plugin and the metadata parameters.
 */
public class FileRecord {

	private FileInfo fileInfo;
	private PluginType targetPlugin;
	private List<ProjectParam> metadata;
	private boolean metadataPresent;

	/**
	 * Defaults give an empty info, plugin PL1 and no metadata, so getters never return null after
	 * construction.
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
		// metadataPresent becomes true only if the meta array has at least one entry; an empty
		// array leaves it false.
		projectFile.metadataPresent = false;
		if (jsonData.has("metadata")) {
			// When present, metadata must be an object holding a "meta" array, or JSONException is
			// thrown.
			JSONObject metaArray = jsonData.getJSONObject("metadata");
			JSONArray metaArray1 = metaArray.getJSONArray("meta");
			for (int i = 0; i < metaArray1.length(); ++i) {
				projectFile.metadataPresent = true;
			    projectFile.getMetadata().add(ProjectParam.fromJson(metaArray1.getJSONObject(i)));
			}
		}
		return projectFile;
	}
}
