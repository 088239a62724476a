/*
 * Stores process-wide settings in the static fields of AmsGlobalHolder. Environment and platform
 * are write-once: the first call stores the value, a repeat with an equal value is accepted, and a
 * different value throws IllegalStateException. Both of those methods are synchronized, so two
 * concurrent first calls cannot both store. Application and context may be replaced at any time
 * and are not synchronized.
 */
package com.alibaba.sdk.android.ams.common.global;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.ams.common.AmsConstants;
import com.alibaba.sdk.android.ams.common.AmsEnv;
import com.alibaba.sdk.android.ams.common.AmsPlatform;

public class AmsGlobalSetter {
	/**
	 * 配置AMS环境，只能设置一次
	 * 
	 * @param environment 环境，{@link AmsEnv}中定义的环境值
	 */
	public static synchronized void setEnvironment(String environment) {
		if(environment == null || environment.trim().length() == 0){
			throw new IllegalArgumentException("empty environment!");
		}
		
		if(AmsGlobalHolder.environment != null) {
			if(!AmsGlobalHolder.environment.toString().equalsIgnoreCase(environment)) {
				throw new IllegalStateException("Can NOT reset environment! " +
						"old: " + AmsGlobalHolder.environment +", new: " + environment);
			}
		}else {
			try{
				// valueOf is case-sensitive, so "test" falls back to ONLINE, and a later
				// setEnvironment("test") then throws because ONLINE is stored.
				AmsGlobalHolder.environment = AmsEnv.valueOf(environment);
			}catch(IllegalArgumentException e){
				AmsGlobalHolder.environment = AmsEnv.ONLINE;
				Log.e(AmsConstants.TAG, "Unknown Environment " + environment +", use " + AmsEnv.ONLINE + " instead!");
			}
		}
	}

	/**
	 * 配置AMS的服务平台，只能设置一次
	 * 
	 * @param platform
	 *            平台
	 */
	public static synchronized void setPlatform(AmsPlatform platform) {
		if (platform == null) {
			throw new IllegalArgumentException("null platform!");
		}

		if (AmsGlobalHolder.platform != null) {
			// Enum constants are singletons, so reference comparison is enough here.
			if (AmsGlobalHolder.platform != platform) {
				throw new IllegalStateException("Can NOT reset platform! " +
						"old: " + AmsGlobalHolder.platform + ", new: " + platform);
			}
		} else {
			AmsGlobalHolder.platform = platform;
		}
	}

	/**
	 * 配置Android的Application
	 * Android的上下文另由{@link #setAndroidAppContext(Context)}配置
	 * @param application 传入Application对象
	 */
	public static void setAndroidApplication(Application application) {
	    if(application == null){
	        throw new IllegalArgumentException("null application!");
	    }

	    AmsGlobalHolder.application = application;
	}
	
	/**
	 * 配置Android的上下文
	 * @param argApplicationContext 传入Application的context或其他任何一个合适的Activity的context
	 */
	public static void setAndroidAppContext(Context argApplicationContext) {
		if (argApplicationContext == null) {
			throw new IllegalArgumentException("null applicationContext!");
		}

		AmsGlobalHolder.appContext = argApplicationContext;
	}
}
