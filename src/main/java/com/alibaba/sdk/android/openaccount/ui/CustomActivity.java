/*
 * Contract by which an activity reports an integer layout id, given a Context.
 */
package com.alibaba.sdk.android.openaccount.ui;

import android.content.Context;

public interface CustomActivity {

    int getLayoutId(Context context);
}
