package com.telmerex.mobile.sdk.api;

import com.telmerex.mobile.sdk.error2.SdkStatusException;
import com.telmerex.mobile.sdk.model.FileInfo;
import com.telmerex.mobile.sdk.model.FileRecord;

import java.util.List;

/**
 * Access to the files known to the backend.
 */
public interface FileSyncApi {

	/**
	 * Return the list of file infos.
	 *
	 * @return a list of file infos.
	 * @throws SdkStatusException
	 *             in case of any error while processing the request.
	 */
	List<FileInfo> getFiles() throws SdkStatusException;

	/**
	 * Add the given file record.
	 *
	 * @param fileRecord
	 *            the file record to add.
	 * @throws SdkStatusException
	 *             in case of any error while processing the request.
	 */
	void addFile(FileRecord fileRecord) throws SdkStatusException;

}
