/*
 * Turns a config string, held in one shared static field, into camera settings.
 * setCameraParamConfigStr must be called first. getCameraFocusModeConfig then picks one focus mode
 * and sets configContinuousAndAutoFocus. setOthersConfigCameraParams turns on focus and metering
 * areas in the given Camera.Parameters.
 */
package com.alipay.camera.util;

import android.hardware.Camera;
import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.MPaasLogger;
import com.google.zxing.client.android.camera.CameraConfigurationUtils;

public class CameraParamConfigUtils {
    public static final String CONTINUOUS_AND_AUTO_FOCUS = "continous_and_autofocus";
    public static boolean configContinuousAndAutoFocus = false;
    public static boolean isConfigEffect = false;
    private static String cameraParamConfigStr;

    public static void setCameraParamConfigStr(String paramConfig) {
        cameraParamConfigStr = paramConfig;
    }

    public static String getCameraFocusModeConfig() {
        if (TextUtils.isEmpty(cameraParamConfigStr)) {
            MPaasLogger.d("CameraParamConfigUtils", "cameraParamConfigStr is null, return");
            return null;
        }
        String focusModeConfigStr = null;
        // Reset on each call that has a config, so a true left by an earlier config does not carry
        // over. An empty config returns before this line and leaves the flag unchanged.
        configContinuousAndAutoFocus = false;
        // Tokens are matched together with the semicolons around them, and the first match in this
        // order wins. For example, ";auto;continuous-video;" yields "continuous-video". A token at
        // either end of the string with no outer semicolon is not found.
        if (cameraParamConfigStr.contains(";continous_and_autofocus;")) {
            configContinuousAndAutoFocus = true;
            focusModeConfigStr = "continuous-picture";
        } else if (cameraParamConfigStr.contains(";continuous-picture;")) {
            focusModeConfigStr = "continuous-picture";
        } else if (cameraParamConfigStr.contains(";continuous-video;")) {
            focusModeConfigStr = "continuous-video";
        } else if (cameraParamConfigStr.contains(";auto;")) {
            focusModeConfigStr = "auto";
        }
        return focusModeConfigStr;
    }

    /**
     * Each token is checked on its own, so both areas can be applied. Null params or an empty
     * config only log and return.
     */
    public static void setOthersConfigCameraParams(Camera.Parameters params) {
        if (params == null) {
            MPaasLogger.d("CameraParamConfigUtils", "params is null, return");
        } else if (TextUtils.isEmpty(cameraParamConfigStr)) {
            MPaasLogger.d("CameraParamConfigUtils", "cameraParamConfigStr is null, return");
        } else {
            if (cameraParamConfigStr.contains(";focus-areas;")) {
                MPaasLogger.d("CameraParamConfigUtils", " Config setFocusArea is called");
                CameraConfigurationUtils.setFocusArea(params);
            }
            if (cameraParamConfigStr.contains(";metering-areas;")) {
                MPaasLogger.d("CameraParamConfigUtils", " Config setMetering is called");
                CameraConfigurationUtils.setMetering(params);
            }
        }
    }
}
