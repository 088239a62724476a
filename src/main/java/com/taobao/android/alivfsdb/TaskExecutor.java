/*
 * Holds one lazily created, shared pool of two worker threads, handed out through getExecutor. Its
 * threads come from a factory that names them alivfs_db_task-thread-N, counting from 1, and makes
 * them non-daemon.
 */
package com.taobao.android.alivfsdb;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully constructed
	 * instance.
	 */
	private volatile static TaskExecutor instance = null;

	/**
	 * Must stay declared before executor: field initializers run in textual order, and a pool size
	 * of 0 would make the ThreadPoolExecutor constructor throw.
	 */
	private int poolSize = 2;

	/**
	 * The unbounded queue never fills, so no thread beyond the two core ones is ever started.
	 */
	private ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 
			30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new TaskThreadFactory());
	
	private TaskExecutor() {
		// Lets idle core threads exit after 30 seconds.
		executor.allowCoreThreadTimeOut(true);
	}

	public static TaskExecutor getInstance() {
		if (instance == null) {
			synchronized (TaskExecutor.class) {
				if (instance == null) {
					instance = new TaskExecutor();
				}
			}
		}
		return instance;
	}

	public ThreadPoolExecutor getExecutor() {
		return executor;
	}

	static class TaskThreadFactory implements ThreadFactory {
		private final ThreadGroup group;
		private final AtomicInteger threadNumber = new AtomicInteger(1);
		private final String namePrefix;

		TaskThreadFactory() {
			SecurityManager s = System.getSecurityManager();
			group = (s != null) ? s.getThreadGroup() : Thread
					.currentThread().getThreadGroup();
			namePrefix = "alivfs_db_task-thread-";
		}

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(group, r, namePrefix
					+ threadNumber.getAndIncrement(), 0);
			if (t.isDaemon())
				t.setDaemon(false);
			return t;
		}
	}

}
