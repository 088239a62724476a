/*
 * Static wrappers over the analytics service and TBS for setup, binding the user account, button
 * clicks and custom events; each call returns quietly when its required input is missing.
 */
package com.alibaba.android.fh.network;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.Map;

public class AnalyticsHelper {

	/**
	 * 
	 * 初始化ut分析
	 * 
	 * @return true if initialization was started
	 */
	public static boolean init2(final Application application, final String mobileUtappkey, final String wwUtAppKey,
			final String appVersion, final String channel) {
		// The application and both app keys are required; false means nothing was set up. Channel
		// and version are optional, are skipped when empty, and are set before init is called.
		if (application == null || TextUtils.isEmpty(mobileUtappkey) || TextUtils.isEmpty(wwUtAppKey)) {
			return false;
		} else {

			final MANService manService = MANServiceProvider.getService();
			if (!TextUtils.isEmpty(channel)) {
				manService.getMANAnalytics().setChannel(channel);
			}
			if (!TextUtils.isEmpty(appVersion)) {
				manService.getMANAnalytics().setAppVersion(appVersion);
			}
			manService.getMANAnalytics().init(application, application.getApplicationContext(),
					mobileUtappkey, wwUtAppKey);
			return true;
		}

	}

	public static void updateUserAccount2(final String userNick, final String accountId) {
		// Null or empty values become "", so the service always receives non-null strings; passing
		// both empty has the same effect as clearUserAccount.
		String nick = TextUtils.isEmpty(userNick) ? "" : userNick;
		String id = TextUtils.isEmpty(accountId) ? "" : accountId;
		MANServiceProvider.getService().getMANAnalytics().updateUserAccount(nick, id);
	}

	public static void clearUserAccount() {
		MANServiceProvider.getService().getMANAnalytics().updateUserAccount("", "");
	}

	public static void sendButtonClick(final String action, final String... params) {
		if (TextUtils.isEmpty(action)) {
			return;
		} else {
			// The params varargs are forwarded as given; an empty or null action is dropped before
			// reaching TBS.
			TBS.Control.clicked(CT.Button, action, params);
		}
	}

	/**
	 * @param name
	 *            自定义名称
	 * @param category
	 *            页面名称
	 * @param properties
	 *            键值对
	 */
	public static void sendCustomHit(final String name, final String category, final Map<String, String> properties) {
		// Both name and category are required; a hit missing either one is dropped without any
		// log.
		if (TextUtils.isEmpty(name)) {
			return;
		}
		if (TextUtils.isEmpty(category)) {
			return;
		}
		MANHitBuilders.MANCustomHitBuilder builder = new MANHitBuilders.MANCustomHitBuilder(name);
		builder.setEventPage(category);
		// Properties are attached only when the map is non-null and has entries.
		if (properties != null && !properties.isEmpty()) {
			builder.setProperties(properties);
		}
		MANService manService = MANServiceProvider.getService();
		manService.getMANAnalytics().getDefaultTracker().send(builder.build());
	}

}
