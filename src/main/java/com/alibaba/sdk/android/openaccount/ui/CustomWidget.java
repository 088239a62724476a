/*
 * Contract by which a widget reports an integer layout id, given a Context.
 */
package com.alibaba.sdk.android.openaccount.ui;

import android.content.Context;

public interface CustomWidget {

    int getLayoutId(Context context);
}
