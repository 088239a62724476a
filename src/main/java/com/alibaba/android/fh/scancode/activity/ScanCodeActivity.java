/*
 * Runs a QR scanner. The camera opens once the permission is granted, the activity is resumed and
 * the preview surface exists, and it hands over one preview frame at a time. Each frame goes to a
 * background decode thread: a failed decode asks the camera for the next frame, and a success goes
 * back to the main thread, which acts on the text and closes the screen. One handleMessage serves
 * both the main handler and the decode handler, told apart by the message code. onPause releases
 * the camera, and onResume opens it again.
 */
package com.alibaba.android.fh.scancode.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.hotel.ResourceIds;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taobao.android.nav.Nav;

import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 扫码页：相机预览的每一帧在解码线程用 ZXing 识别二维码，识别出网址则在应用内打开，其他内容作为结果（result）返回
 */
public class ScanCodeActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback,
        Handler.Callback, EasyPermissions.PermissionCallbacks {

    public static final String EXTRA_RESULT = "result";
    private static final int REQUEST_CAMERA = 4444;

    /**
     * Used only on the decode thread, so two frames never touch its state at once.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private SurfaceHolder surfaceHolder;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutResourceIds.fh_activity_scancode);
        ViewGroup container = (ViewGroup) findViewById(ResourceIds.IdResources.fl_scancode_camera_container);
        SurfaceView preview = (SurfaceView) getLayoutInflater().inflate(ResourceIds.LayoutResourceIds.fh_fragment_capture, container, false);
        // Index 0 puts the preview beneath the container's other children, so views drawn over the
        // camera stay visible.
        container.addView(preview, 0);
        preview.getHolder().addCallback(this);
        decodeThread = new HandlerThread("fh_scancode_decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This may run before the surface exists; startCamera then returns early, and
        // surfaceCreated calls it again.
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // Clearing the callback before release keeps any further frame from being delivered to
            // this activity.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Null lets startCamera open the camera again on resume.
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the decode looper; decode messages still queued are dropped.
        decodeThread.quit();
        super.onDestroy();
    }

    /**
     * EasyPermissions calls this method again once the REQUEST_CAMERA prompt is granted.
     */
    @AfterPermissionGranted(REQUEST_CAMERA)
    private void startCamera() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(this, "扫码需要相机权限", REQUEST_CAMERA, Manifest.permission.CAMERA);
            return;
        }
        // Both onResume and surfaceCreated call here; this guard opens the camera only once, and
        // only when a surface is ready.
        if (camera != null || surfaceHolder == null) {
            return;
        }
        try {
            // A RuntimeException here, such as a busy or absent camera, closes the screen.
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // One-shot: only the next frame is delivered, so at most one frame is being decoded at
            // any time.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            LogUtil.error(e);
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Width goes in arg1, height in arg2 and the frame bytes in obj.
        decodeHandler.obtainMessage(ResourceIds.IdResources.fh_scancode_decode, size.width, size.height, data).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == ResourceIds.IdResources.fh_scancode_decode) {
            // 解码线程
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource((byte[]) msg.obj, msg.arg1, msg.arg2, 0, 0, msg.arg1, msg.arg2, false);
            // The source crops the whole frame (left 0, top 0, full width and height), unmirrored,
            // and reads the first width*height bytes as luminance.
            try {
                String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
                handler.obtainMessage(ResourceIds.IdResources.fh_scancode_decode_succeeded, text).sendToTarget();
            } catch (ReaderException e) {
                handler.sendEmptyMessage(ResourceIds.IdResources.fh_scancode_decode_failed);
            } finally {
                // The reader is reset after every attempt, so no state carries into the next
                // frame.
                reader.reset();
            }
        } else if (msg.what == ResourceIds.IdResources.fh_scancode_decode_failed) {
            // The camera is null if the screen was paused meanwhile; no frame is requested then,
            // and startCamera sets the callback again on resume.
            if (camera != null) {
                camera.setOneShotPreviewCallback(this);
            }
        } else if (msg.what == ResourceIds.IdResources.fh_scancode_decode_succeeded) {
            String text = (String) msg.obj;
            LogUtil.info("ScanCode", text);
            if (text.startsWith("http://") || text.startsWith("https://")) {
                // No result is set on this path, so the caller gets RESULT_CANCELED.
                Nav.a(this).a(text);
            } else {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
            }
            finish();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the answer to onPermissionsGranted or onPermissionsDenied and
        // reruns the annotated startCamera.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Without the camera the screen cannot scan, so it closes.
        finish();
    }
}
