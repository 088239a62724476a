// Stand-in for the account SDK's image check-code box: a text field. The check-code image comes
// from the maker's server and is not fetched here.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CheckCodeInputBox extends InputBoxWithClear {

    public CheckCodeInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshCheckCode(String url) {
    }

    public InputBoxWithClear getInputBoxWithClear() {
        return this;
    }
}
