/*
 * Empty interface that the SDK's listener interfaces extend, giving them one common supertype.
 */
package com.telmerex.mobile.sdk.api.listener;

public interface TelmerexMobileSdkBaseEventListener {}
