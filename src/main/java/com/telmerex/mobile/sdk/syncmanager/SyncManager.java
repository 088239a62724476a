/*
 * Drives a multi-round sync with the backend. Each request carries stored file infos, pending
 * config messages and the server operations processed from the previous reply; handleResponse
 * stores the files a reply lists, then reports completion, sends the next round, or re-polls after
 * a delay on NOP. Replies and delayed retries arrive on the main thread and share retryCount,
 * forceSync and lcMessagesPending.
 */
package com.telmerex.mobile.sdk.syncmanager;

import android.os.Handler;
import android.os.Looper;

import com.telmerex.mobile.sdk.api.ConfigProvider;
import com.telmerex.mobile.sdk.api.FileSyncApi;
import com.telmerex.mobile.sdk.api.JsonTransformer;
import com.telmerex.mobile.sdk.callback.ResponseHandler;
import com.telmerex.mobile.sdk.core.FlagListener;
import com.telmerex.mobile.sdk.error2.FileIdException;
import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.SdkStatusException;
import com.telmerex.mobile.sdk.error2.StatusReason;
import com.telmerex.mobile.sdk.logging.ErrorLogger;
import com.telmerex.mobile.sdk.model.ErrorCode;
import com.telmerex.mobile.sdk.model.FileInfo;
import com.telmerex.mobile.sdk.model.FileRecord;
import com.telmerex.mobile.sdk.network.ApiClient;
import com.telmerex.mobile.sdk.network.ApiUtils;
import com.telmerex.mobile.sdk.network.Result;
import com.telmerex.mobile.sdk.sync.SyncOperation;
import com.telmerex.mobile.sdk.syncerror.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncManager implements ResponseHandler {

	// delays before re-polling after a NOP response, indexed by the current retry count
	private static final long[] retryDelaysMs = { 500, 1000, 2000, 4000, 8000, 10000, 10000, 10000 };

	private Handler           handler;
	private FileSyncApi       fileInfoStore;
	private JsonTransformer   seOperationService;
	private ConfigProvider    lcMessageStore;
	private FlagListener      resultCallback;
	private ErrorLogger       errorLogger;
	private ApiClient         apiClient;
	/**
	 * With 3, consecutive NOP replies wait 500, 1000 and 2000 ms before re-polling, and a fourth
	 * NOP ends the sync with a plain SdkStatus.
	 */
	private int               maxRetries   = 3;
	private int               retryCount   = 0;
	/**
	 * Set when a request carried config messages; consumeLcMessagesPending reads and clears it
	 * when a result is reported.
	 */
	private boolean           lcMessagesPending = false;
	private String            instanceId;
	/**
	 * Affects only the first request after start, because handleResponse clears it on every reply.
	 */
	private boolean           forceSync;

	public SyncManager(ErrorLogger errorLogger, ApiClient apiClient, FlagListener resultCallback,
	                   JsonTransformer seOperationService, FileSyncApi fileInfoStore, ConfigProvider lcMessageStore) {
		this.errorLogger          = errorLogger;
		this.apiClient            = apiClient;
		this.resultCallback       = resultCallback;
		this.seOperationService   = seOperationService;
		this.fileInfoStore        = fileInfoStore;
		this.lcMessageStore       = lcMessageStore;
		// Bound to the main looper, so delayed retries start their AsyncTask-based requests on the
		// main thread.
		this.handler              = new Handler(Looper.getMainLooper());
	}

	private void setLcMessagesPending(boolean lcMessagesPending) {
		this.lcMessagesPending = lcMessagesPending;
	}

	private void scheduleRetry() throws ServiceException {
		// The count is not yet incremented here, so 3 means three retries were already sent.
		if (retryCount >= maxRetries) {
			retryCount = 0;
			resultCallback.onEnabledChanged(
					new SdkStatus(), consumeLcMessagesPending());
		} else {
			// Each retry first reports an interim status through onHiddenChanged, which also
			// clears the pending-messages flag.
			resultCallback.onHiddenChanged(
					new SdkStatus(), consumeLcMessagesPending());
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						sendSync(null);
					}
					catch (ServiceException e) {
						// A failure while building the retry request cannot leave the Runnable, so
						// it is reported directly.
						resultCallback.onEnabledChanged(e.getStatus(), false);
					}
				}
			}, retryDelaysMs[retryCount]);
		}
	}

	private void sendSync(JSONArray seOperations) throws ServiceException {
		final List<FileInfo> fileInfos    = collectFileInfos();
		final JSONArray      lcMessages   = fetchLcMessages();

		// Only ever set true here, so the flag survives later rounds without messages until a
		// report consumes it.
		if (lcMessages.length() > 0) {
			setLcMessagesPending(true);
		}

		final JSONObject request = buildSyncRequest(instanceId, forceSync,
				fileInfos, seOperations, lcMessages);
		apiClient.postRequest("synchronize", request, this);
	}

	private JSONArray fetchLcMessages() throws ServiceException {
		try {
			return lcMessageStore.getConfig();
		}
		catch (SdkStatusException e) {
			throw ApiUtils.fromSdkException(e);
		}
	}

	JSONArray processSeOperations(JSONArray seOperations) throws ServiceException {
		try {
			return seOperationService.transform(seOperations);
		}
		catch (SdkStatusException e) {
			throw ApiUtils.fromSdkException(e);
		}
	}

	JSONObject buildSyncRequest(String instanceId, boolean forceSync, List<FileInfo> fileInfos, JSONArray seOperations, JSONArray lcMessages) {
		final JSONObject request = new JSONObject();
		try {
			final JSONObject syncContent = new JSONObject();
			final JSONArray files = new JSONArray();
			// fileInfos is added only when there is at least one file, so an empty or unreadable
			// store sends no such key.
			if (fileInfos != null && fileInfos.size() > 0) {
				for (FileInfo fi : fileInfos) {
					files.put(FileInfo.toJson(fi));
				}
				syncContent.put("fileInfos", files);
			}
			syncContent.put("forceSync", forceSync);
			request.put("syncContent", syncContent);
			request.put("mobileAppInstanceId", instanceId);
		    // A null seOperations, as in the first round and on retries, makes put remove the key,
		    // so it is omitted.
		    request.put("seOperations", seOperations);
		    if (lcMessages != null && lcMessages.length() > 0) {
		        request.put("lcMessages", lcMessages);
		    }
		} catch (FileIdException e) {
		} catch (JSONException e) {}
		return request;
	}

	@Override
	public void handleResponse(Result<JSONObject> result) {
		// Cleared first, so every follow-up round, after success or error, goes out without
		// forcing.
		forceSync = false;
		try {
			final JSONObject resp = ApiUtils.unwrapResponse(result);

			SyncOperation op;
			JSONArray seOperations;
			boolean hasSeOperations = false;

			List<FileRecord> fileOperations = new ArrayList<>();

			try {
				// An unmatched string makes valueOf throw IllegalArgumentException, mapped to
				// UNKNOWN_OPERATION; a missing "operation" key is a JSONException, mapped to
				// INVALID_RESPONSE.
				op = SyncOperation.valueOf(resp.getString("operation"));

				seOperations    = resp.optJSONArray("seOperations");
				hasSeOperations = (seOperations != null && seOperations.length() > 0);

				JSONArray filesJson = resp.optJSONArray("files");
				if (filesJson != null) {
					fileOperations = parseFileOperations(filesJson);
				}
			}
			catch (IllegalArgumentException e) {
				throw new ServiceException(new SdkStatus(
						SdkStatus.Code.BACKEND_ERROR,
						new StatusReason(ErrorCode.UNKNOWN_OPERATION.getCode(), "unknown operation in response")
				));
			}
			catch (JSONException e) {
				throw new ServiceException(new SdkStatus(
						SdkStatus.Code.BACKEND_ERROR,
						new StatusReason(ErrorCode.INVALID_RESPONSE.getCode(), "invalid sync content")
				));
			}

			// Files are stored before the operation is acted on, even when the reply is NOP or
			// DONE.
			applyFileOperations(fileOperations);

			JSONArray seProcessedOperations = null;
			if (hasSeOperations) {
				// Processed operations reach the server only with a next round; on NOP or DONE
				// they are computed but not sent.
				seProcessedOperations = processSeOperations(seOperations);
			}

			switch (op) {
				case NOP:
					this.scheduleRetry();
					retryCount++;
					break;
				case MORE_AVAILABLE:
				case SYNCHRONIZE_META:
					// A productive round restarts the NOP budget.
					retryCount = 0;
					this.sendSync(seProcessedOperations);
					break;
				case DONE:
					resultCallback.onEnabledChanged(new SdkStatus(), consumeLcMessagesPending());
					break;
				default:
					final SdkStatus errorInfo = new SdkStatus(
							SdkStatus.Code.BACKEND_ERROR,
							new StatusReason(ErrorCode.UNKNOWN_OPERATION.getCode(), "Unknown operation")
					);
					resultCallback.onEnabledChanged(errorInfo, consumeLcMessagesPending());
			}
		}
		catch (ServiceException e) {
			// Only CORE_ERROR statuses are logged; every failure here is reported with false, and
			// the pending flag is left uncleared.
			if (e.getStatus().getStatusCode() == SdkStatus.Code.CORE_ERROR) {
				errorLogger.logError(instanceId, e);
			}
			this.resultCallback.onEnabledChanged(e.getStatus(), false);
		}
	}

	public void start(String instanceId, boolean forceSync) throws ServiceException {
		this.instanceId = instanceId;
		this.forceSync  = forceSync;
		// Resets retries so a new sync gets the full budget; the first request carries no server
		// operations.
		this.retryCount = 0;
		this.sendSync(null);
	}

	void applyFileOperations(List<FileRecord> fileOperations) {
		for (FileRecord fr : fileOperations) {
			try {
				fileInfoStore.addFile(fr);
			} catch (SdkStatusException e) {
				// A file that cannot be stored is skipped so the rest still apply; only CORE_ERROR
				// failures are logged.
				if (e.getStatus().getStatusCode() == SdkStatus.Code.CORE_ERROR) {
					errorLogger.logError(instanceId, e);
				}
			}
		}
	}

	public boolean consumeLcMessagesPending() {
		boolean lcMessagesPending = this.lcMessagesPending;
		this.lcMessagesPending = false;
		return lcMessagesPending;
	}

	List<FileInfo> collectFileInfos() {
		List<FileInfo> fil;
		try {
			fil = fileInfoStore.getFiles();
		} catch (SdkStatusException e) {
			fil = new ArrayList<>();
		}
		return fil;
	}

	List<FileRecord> parseFileOperations(JSONArray fileOperationsArray) throws ServiceException {
		List<FileRecord> fol = new ArrayList<>();
		try {
			for (int k = 0; k < fileOperationsArray.length(); k++) {
				final JSONObject fileOperationJson = fileOperationsArray.getJSONObject(k);
				fol.add(FileRecord.fromJson(fileOperationJson));
			}
		} catch (FileIdException | JSONException e) {
			// One malformed entry fails the whole list, so handleResponse reports the reply as
			// BACKEND_ERROR with GENERAL_ERROR.
			throw ApiUtils.fromThrowable(e);
		}
		return fol;
	}
}
