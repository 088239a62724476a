// Stand-in for the account SDK's form screen: shows the layout LayoutMapping gives for the class,
// else the one named by getLayoutName; views are found by name; the "next" button is enabled while
// every field the watcher follows has text.
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.sdk.android.openaccount.ui.LayoutMapping;
import com.alibaba.sdk.android.openaccount.ui.widget.NextStepButtonWatcher;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;

public abstract class NextStepActivityTemplate extends BaseAppCompatActivity {

    /**
     * The screen's custom attributes; none are set here.
     */
    protected AttributeSet attrs;

    private NextStepButtonWatcher nextStepButtonWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer layout = LayoutMapping.get(getClass());
        setContentView(layout != null ? layout : getResources().getIdentifier(getLayoutName(), "layout", getPackageName()));
    }

    protected abstract String getLayoutName();

    public View findViewById(String name) {
        return findViewById(ResourceUtils.getRId(this, name));
    }

    protected NextStepButtonWatcher getNextStepButtonWatcher() {
        if (nextStepButtonWatcher == null) {
            nextStepButtonWatcher = new NextStepButtonWatcher(findViewById("next"));
        }
        return nextStepButtonWatcher;
    }

    protected void useCustomAttrs(Activity activity, AttributeSet attrs) {
    }
}
