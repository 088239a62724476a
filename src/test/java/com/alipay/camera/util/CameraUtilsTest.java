/*
 * Checks the camera configuration helpers. CameraParamConfigUtils reads a semicolon-delimited
 * config string to choose a focus mode and to decide whether focus and metering areas are set on
 * camera parameters. FpsBlackList matches devices by brand and model, and
 * refreshCurrentDeviceInList adds the device of the current build.
 */
package com.alipay.camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {
    @Test
    public void configStringPicksFocusModeAndAreas() {
        CameraParamConfigUtils.setCameraParamConfigStr(";auto;focus-areas;");
        assertEquals("auto", CameraParamConfigUtils.getCameraFocusModeConfig());
        CameraParamConfigUtils.setCameraParamConfigStr(";continous_and_autofocus;auto;");
        // The continous_and_autofocus token is expected to map to continuous-picture and to set
        // the configContinuousAndAutoFocus flag.
        assertEquals("continuous-picture", CameraParamConfigUtils.getCameraFocusModeConfig());
        assertTrue(CameraParamConfigUtils.configContinuousAndAutoFocus);

        Camera.Parameters params = Camera.open().getParameters();
        // Each area limit is set to 1, so the parameters can take one area of either kind.
        params.set("max-num-focus-areas", 1);
        params.set("max-num-metering-areas", 1);
        CameraParamConfigUtils.setCameraParamConfigStr(";focus-areas;");
        // A string holding only focus-areas names no focus mode, so none is returned.
        assertNull(CameraParamConfigUtils.getCameraFocusModeConfig());
        CameraParamConfigUtils.setOthersConfigCameraParams(params);
        assertEquals(1, params.getFocusAreas().size());
        // Metering areas are not named in the string, so they stay unset while one focus area is
        // added.
        assertNull(params.getMeteringAreas());
    }

    @Test
    public void fpsBlackListMatchesBrandPrefixesAndTheAddedDevice() {
        assertTrue(FpsBlackList.inBlackList("Xiaomi", "MI 8"));
        assertFalse(FpsBlackList.inBlackList("Google", "Pixel"));
        ShadowBuild.setBrand("Google");
        ShadowBuild.setModel("Pixel");
        FpsBlackList.refreshCurrentDeviceInList("TRUE");
        // After the refresh with "TRUE", the current brand and model match even in lower case;
        // another model of the same brand still does not.
        assertTrue(FpsBlackList.inBlackList("google", "pixel"));
        assertFalse(FpsBlackList.inBlackList("Google", "Nexus 5"));
    }
}
