/*
 * Success carries no data. Failure delivers details as a map of strings.
 */
package com.alibaba.sdk.android.openaccount.ui.callback;

import java.util.Map;

public interface OpenAccountExistCallback {

    void onSuccess();

    void onFail(Map<String, String> data);
}
