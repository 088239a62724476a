/*
 * Drives ScanCodeActivity with a synthetic camera frame. scan grants camera permission, builds the
 * activity and fires the preview surface's created callbacks. It then renders the text as a QR
 * matrix into a preview-sized frame and waits until the activity is finishing. One test expects a
 * web address to open the app's browser; the other expects plain text to come back as the result.
 */
package com.alibaba.android.fh.scancode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.alibaba.android.hotel.ResourceIds;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    /** Opens the scanner with the camera granted, and hands it one preview frame showing text as a QR code. */
    private ScanCodeActivity scan(String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ScanCodeActivity> controller = Robolectric.buildActivity(ScanCodeActivity.class).setup();
        ScanCodeActivity activity = controller.get();
        // The preview SurfaceView is taken as the container's first child.
        ViewGroup container = activity.findViewById(ResourceIds.IdResources.fl_scancode_camera_container);
        SurfaceView preview = (SurfaceView) container.getChildAt(0);
        SurfaceHolder holder = preview.getHolder();
        // Robolectric's fake holder creates no surface, so each registered callback is told
        // surfaceCreated here.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Encoded at the preview's exact width and height, so each matrix cell maps to one frame
        // byte.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // A 4:2:0 frame: for 640x480 that is 460800 bytes, of which the first 307200 are luminance
        // and the remaining 153600 chroma bytes stay zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark cells become luminance 0 and light cells 255, stored row by row at
                // y*width+x.
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        activity.onPreviewFrame(frame, camera);
        // Idles the main looper every 20 ms for up to 10 seconds; on timeout the activity is
        // returned anyway and the tests' checks fail.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void aScannedAddressOpensInTheAppsBrowser() throws Exception {
        // A web address must start an activity that resolves to FHBrowserActivity with the address
        // as its data, and the scanner must finish.
        ScanCodeActivity activity = scan("https://hotel.example/room/1");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alibaba.android.fh.browser.FHBrowserActivity",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        assertEquals("https://hotel.example/room/1", opened.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherTextIsTheScreensResult() throws Exception {
        // Text that is not an address comes back as RESULT_OK with the text under EXTRA_RESULT.
        ScanCodeActivity activity = scan("ROOM-1208");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ROOM-1208", shadowOf(activity).getResultIntent().getStringExtra(ScanCodeActivity.EXTRA_RESULT));
    }
}
