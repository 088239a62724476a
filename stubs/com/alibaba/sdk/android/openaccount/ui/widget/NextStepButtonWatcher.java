// Stand-in for the account SDK's form watcher: the next-step button is enabled while every field
// it follows has text.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NextStepButtonWatcher implements TextWatcher {

    private final View nextStepButton;
    private final List<EditText> editTexts = new ArrayList<>();

    public NextStepButtonWatcher(View nextStepButton) {
        this.nextStepButton = nextStepButton;
    }

    public void addEditTexts(EditText... fields) {
        editTexts.addAll(Arrays.asList(fields));
        afterTextChanged(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean filled = true;
        for (EditText field : editTexts) {
            filled &= !TextUtils.isEmpty(field.getText());
        }
        nextStepButton.setEnabled(filled);
    }
}
