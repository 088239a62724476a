/*
 * Runs one SqlRequest against an AliVfsDB at background priority: prepare, executeWithStat,
 * extension post-processing, stat reporting, then a callback posted to CallbackExecutor's
 * executor. The CompletionListener signals that the database is done with the request. For a
 * successful query it waits until the returned cursor is closed; otherwise it fires in the finally
 * block. CipherDBException and failed results are turned into error Results, so the result
 * listener is still called on failure.
 */
package com.taobao.android.alivfsdb;

import android.os.Process;

import com.taobao.android.cipherdb.CipherDBException;

import java.util.HashMap;
import java.util.Map;

public class SqlTask implements Runnable {
	private SqlRequest request;
	private AliVfsDB db;
	private CompletionListener listener;

	public interface CompletionListener {
		void onComplete(SqlRequest request, AliVfsDB db);
	}

	public SqlTask(SqlRequest request, AliVfsDB db,
			CompletionListener listener) {
		this.request = request;
		this.db = db;
		this.listener = listener;
	}

	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		Result result = null;
		try {
			result = db.prepare(request);
			if (result.error == null) {
				result = db.executeWithStat(request);
				request.endTime = Monitoring.timestamp();
				// Successful queries leave the cursor open for the caller, so completion is
				// signalled from the cursor's close listener instead of in the finally block.
				if (result.error == null && request.isQuery) {
					result.cursor.setCloseListener(new SuccessListener() {
						@Override
						public void onSuccess() {
							if (listener != null) {
								listener.onComplete(request, db);
							}
						}
					});

					// Successful queries get extension post-processing here; every other outcome
					// gets it in the finally block.
					if(request.hasExtSql()){
						result = db.postProcess(request, result);
					}
				}
			}
		} catch (CipherDBException e) {
			result = new Result(
					new DbError(e.getErrorCode(), e.getMessage()));
		} finally {
			// result is still null only when prepare threw something other than CipherDBException.
			// The callback then carries -1, and the exception propagates after this block.
			if (result == null)
				result = new Result(new DbError(-1, "General error"));

			// Empty on purpose: a successful query already handled completion and extension
			// processing in the try block.
			if (result.error == null && request.isQuery) {

			} else {
				if (listener != null) {
					listener.onComplete(request, db);
				}
				
				// For an extension request this maps a failure to a -10 ValueResult and passes a
				// successful update through processExt.
				if(request.hasExtSql()){
					result = db.postProcess(request, result);
					if(result == null){
						result = new Result(new DbError(-1, "General error"));
					}
				}
			}
			
			if (request.hasExtSql()) {
				if(result.error != null){
					// Extension requests deliver their errors as a ValueResult
					result = new ValueResult(result.error);
				}
			}

			reportStat(request,result);			
				
			// The anonymous callback needs an effectively final copy, and the listeners run on
			// that executor rather than on this task's thread.
			final Result outcome = result;
			CallbackExecutor.getInstance().getExecutor()
					.execute(new Runnable() {
						@Override
						public void run() {
							Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
							// Extension requests with an ExtResultListener go there; all other
							// requests, including extension requests without one, reach
							// resultListener.
							if (request.hasExtSql() && request.extResultListener != null) {
									request.extResultListener.onExtResult((ValueResult)outcome);
							} else {
								if (request.resultListener != null)
									request.resultListener.onResult(outcome);
							}
						}
					});
		}
	}
	
	/**
	 * Errors are reported under SQLUpdate/SQLQuery, or under SQLExtUpdate/SQLExtQuery with extSql
	 * attached. A success with statEnabled reports endTime minus startTime as SQLCost in
	 * AliVfsDBStat, tagged with Type (SQL or the extSql) and Operation. For example, startTime
	 * 100.0 and endTime 112.5 give SQLCost 12.5.
	 */
	private void reportStat(SqlRequest request, Result result) {
		if (!request.hasExtSql()) {
			if (result.error != null) {
				if (!request.isQuery) {
					Monitoring.reportError("SQLUpdate", result.error, null);
				} else {
					Monitoring.reportError("SQLQuery", result.error, null);
				}
			} else {
				if (request.statEnabled) {
					double cost = request.endTime - request.startTime;
					Map<String, Double> stat = new HashMap<String, Double>();
					stat.put("SQLCost", cost);
					Map<String, String> tags = new HashMap<String, String>();
					tags.put("Type", "SQL");

					if (!request.isQuery) {
						tags.put("Operation", "Update");
						Monitoring.report("AliVfsDBStat", tags, stat);
					} else {
						tags.put("Operation", "Query");
						Monitoring.report("AliVfsDBStat", tags, stat);
					}
				}
			}
		} else {
			if (result.error != null) {
				if (!request.isQuery) {
					Monitoring.reportError("SQLExtUpdate", result.error,
							request.extSql);
				} else {
					Monitoring.reportError("SQLExtQuery", result.error,
							request.extSql);
				}
			} else {
				if (request.statEnabled) {
					double cost = request.endTime - request.startTime;
					Map<String, Double> stat = new HashMap<String, Double>();
					stat.put("SQLCost", cost);
					Map<String, String> tags = new HashMap<String, String>();
					tags.put("Type", request.extSql);

					if (!request.isQuery) {
						tags.put("Operation", "Update");
						Monitoring.report("AliVfsDBStat", tags, stat);
					} else {
						tags.put("Operation", "Query");
						Monitoring.report("AliVfsDBStat", tags, stat);
					}
				}
			}
		}
	}
}
