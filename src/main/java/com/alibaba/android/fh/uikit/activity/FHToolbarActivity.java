package com.alibaba.android.fh.uikit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.alibaba.android.hotel.ResourceIds;

/**
 * Base of the app's screens: a framework toolbar over the screen's own content.
 */
public class FHToolbarActivity extends Activity {

    private LinearLayout rootLayout;
    private Toolbar toolbar;
    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so overrides may read the intent but not touch rootLayout
        // or the toolbar.
        parseWebViewOptions();
        // The toolbar below replaces the window's own title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must follow requestWindowFeature. The super call lets the base layout bypass the
        // override below, which needs rootLayout.
        super.setContentView(ResourceIds.LayoutResourceIds.fh_activity_toolbar_base);
        rootLayout = (LinearLayout) findViewById(ResourceIds.IdResources.ll_fh_activity_toolbar_root);
        toolbar = (Toolbar) findViewById(ResourceIds.IdResources.toolbar_fh_base);
        toolbarTitle = (TextView) findViewById(ResourceIds.IdResources.toolbar_fh_title);
    }

    /**
     * Hook for subclasses to read their options from the intent, before the views are made.
     */
    protected void parseWebViewOptions() {
    }

    /**
     * Puts the screen's layout under the toolbar, in place of any earlier content.
     */
    @Override
    public void setContentView(int layoutResID) {
        // rootLayout only resolves the layout's attributes; the params are replaced when the view
        // is added. Call this after super.onCreate, as rootLayout is null before.
        setContentView(getLayoutInflater().inflate(layoutResID, rootLayout, false));
    }

    @Override
    public void setContentView(View view) {
        // Child 0, the toolbar, stays and everything after it goes; with only the toolbar present
        // nothing is removed.
        rootLayout.removeViews(1, rootLayout.getChildCount() - 1);
        // Height 0 with weight 1 fills the space left below the toolbar.
        rootLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void hideToolbar(boolean hide) {
        toolbar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }
}
