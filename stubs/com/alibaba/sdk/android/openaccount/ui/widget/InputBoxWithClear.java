// Stand-in for the account SDK's input box: a text field in a row.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputBoxWithClear extends LinearLayout {

    private final EditText editText;

    public InputBoxWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public String getEditTextContent() {
        return editText.getText().toString();
    }
}
