/*
 * Tag-scoped logger that writes to Android's Log and also forwards each call, with tag, message,
 * throwable and a numeric code, to every registered listener. getLogger builds a new instance per
 * call that holds only the tag, while the level and the listener list are static and shared by all
 * instances. log_level filters only the Log output; listeners are called whatever the level is.
 */
package com.alibaba.sdk.android.ams.common.logger;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AmsLogger {

	/**
	 * Shared by every logger instance and walked in insertion order on each call, so a listener
	 * added twice is called twice.
	 */
	static List<LoggerListener> listener = new ArrayList<LoggerListener>();

	/**
	 * 日志级别
	 */
	public static volatile int log_level = 3;

	public static final int ERROR = 0;

	public static final int INFO = 1;

	public static final int DEBUG = 2;

	String TAG;

	public static final String IMPORTANT_LOG_TAG = "[AMS]";

	public static void addListener(LoggerListener listener) {
		AmsLogger.listener.add(listener);
	}
	
	public static void clearListeners(){
		listener.clear();
	}

	public static AmsLogger getLogger(String TAG) {
		AmsLogger logger = new AmsLogger();
		logger.TAG = TAG;
		return logger;
	}

	public void d(String msg) {
		d(msg, null, 0);
	}

	public void d(String msg, Throwable e) {
		d(msg, e, 0);
	}

	public void d(String msg, Throwable e, int code) {
		// Debug output needs a level of at least 2; the default of 3 passes, so debug lines print
		// unless the level is lowered.
		if (log_level >= DEBUG) {
			if (e == null) {
				Log.d(TAG, msg);
			} else {
				Log.d(TAG, msg, e);
			}
		}
		// Runs even when the level suppressed the Log output; the shorter overloads pass a null
		// throwable and code 0 through to the listener.
		for (LoggerListener l : listener) {
			l.d(TAG, msg, e, code);
		}
	}

	public void e(String msg) {
		e(msg, null, 0);
	}

	public void e(String msg, Throwable e) {
		e(msg, e, 0);
	}

	public void e(String msg, Throwable e, int code) {
		// ERROR is 0, so errors print at every non-negative level and only a negative log_level
		// suppresses them.
		if (log_level >= ERROR) {
			if (e == null) {
				Log.e(TAG, msg);
			} else {
				Log.e(TAG, msg, e);
			}
		}
		for (LoggerListener l : listener) {
			l.e(TAG, msg, e, code);
		}
	}

	public void i(String msg) {
		i(msg, null, 0);
	}

	public void i(String msg, Throwable e) {
		i(msg, e, 0);
	}

	public void i(String msg, Throwable e, int code) {
		// Info and warn share this threshold, so any level above 0 prints them and level 0 leaves
		// only errors.
		if (log_level > ERROR) {
			if (e == null) {
				Log.i(TAG, msg);
			} else {
				Log.i(TAG, msg, e);
			}
		}
		for (LoggerListener l : listener) {
			l.i(TAG, msg, e, code);
		}
	}

	public void w(String msg) {
		w(msg, null, 0);
	}

	public void w(Throwable e) {
		w(null, e, 0);
	}

	public void w(String msg, Throwable e) {
		w(msg, e, 0);
	}

	public void w(String msg, Throwable e, int code) {
		if (log_level > ERROR) {
			if (e == null) {
				Log.w(TAG, msg);
			} else if (msg == null) {
				Log.w(TAG, e);
			} else {
				Log.w(TAG, msg, e);
			}
		}
		for (LoggerListener l : listener) {
			l.w(TAG, msg, e, code);
		}
	}
}
