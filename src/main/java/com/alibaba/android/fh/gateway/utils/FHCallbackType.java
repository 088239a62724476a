/*
 * Outcome categories for a callback: error, system error or success.
 */
package com.alibaba.android.fh.gateway.utils;

public enum FHCallbackType {
    ERROR, SYSTEM_ERROR, SUCCESS
}
