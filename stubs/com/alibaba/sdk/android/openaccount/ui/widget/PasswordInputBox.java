// Stand-in for the account SDK's password box: a hidden-text field.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class PasswordInputBox extends InputBoxWithClear {

    public PasswordInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public InputBoxWithClear getInputBoxWithClear() {
        return this;
    }
}
