/*
 * Shows a one-pixel window pinned to the top-left corner and registers itself with ScreenListener
 * while it is shown. ScreenListener starts it a few seconds after the screen turns off. It
 * finishes itself as soon as it resumes with the screen interactive, or when ScreenListener asks
 * on user unlock, and it clears the shared reference each time.
 */
package com.alibaba.sdk.android.push.keeplive;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;

public class PushExtActivity extends Activity {
    private static final AmsLogger logger = AmsLogger.getLogger("MPS:PushExtActivity");

    /**
     * Clears the listener's reference before finishing, so the next delayed start sees no activity
     * and may launch a new one.
     */
    public final void finishTransparent() {
        ScreenListener.getInstance().setActivity(null);
        finish();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        try {
            logger.d("Activity created");
            super.onCreate(savedInstanceState);
            Window win = getWindow();
            win.setGravity(51);
            WindowManager.LayoutParams params = win.getAttributes();
            // Moves the window to the origin and shrinks it to 1x1, so it covers almost nothing on
            // screen.
            params.x = 0;
            params.y = 0;
            params.height = 1;
            params.width = 1;
            win.setAttributes(params);
            ScreenListener.getInstance().setActivity(this);
        } catch (Throwable e) {
            logger.e("create PushExtActivity failed.", e);
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        logger.d("Activity destroyed");
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        logger.d("Activity resumed");
        PowerManager pm = (PowerManager) getSystemService("power");
        // isInteractive is used from API level 20 on, and older levels fall back to isScreenOn.
        boolean isScreenOn = Build.VERSION.SDK_INT >= 20 ? pm.isInteractive() : pm.isScreenOn();
        if (isScreenOn) {
            finishTransparent();
        }
    }
}
