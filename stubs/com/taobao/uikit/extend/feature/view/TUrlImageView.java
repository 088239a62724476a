// Stand-in for the UI kit's URL image view: an ImageView; nothing is fetched here.
package com.taobao.uikit.extend.feature.view;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TUrlImageView extends ImageView {

    public TUrlImageView(Context context) {
        super(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void registerActivityCallback(Application application) {
    }

    public void setImageUrl(String url) {
    }
}
