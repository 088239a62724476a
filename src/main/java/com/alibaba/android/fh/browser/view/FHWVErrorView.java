/*
 * Shows an inflated error layout inside a FrameLayout and forwards taps on its retry button to an
 * optional ReloadListener. The two shorter constructors chain to the three-argument one, which
 * inflates the layout and wires up the button.
 */
package com.alibaba.android.fh.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.hotel.ResourceIds;

public class FHWVErrorView extends FrameLayout {

    private ReloadListener listener;

    public interface ReloadListener {
        public void onReload();
    }

    public FHWVErrorView(Context context) {
        this(context, null);
    }

    public FHWVErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns the view itself, so a caller can create, configure and add it in one expression.
     */
    public View setReloadListener(ReloadListener listener) {
        this.listener = listener;
        return this;
    }

    public FHWVErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot false and then calling addView puts the layout's root inside
        // this FrameLayout as a child.
        View root = LayoutInflater.from(context).inflate(ResourceIds.LayoutResourceIds.fh_wv_error_view, this, false);
        addView(root);

        View retryBtn = findViewById(ResourceIds.IdResources.fh_retry_btn);
        retryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before a listener is set, or after it is cleared to null, do
                // nothing.
                if (listener != null) {
                    listener.onReload();
                }
            }
        });
    }

}
