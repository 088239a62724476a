// Stand-in for WindVane's built-in camera plugin WVCamera (the app registers it as FHCamera).
// takePhoto starts the phone's camera (MediaStore.ACTION_IMAGE_CAPTURE), or the album
// (ACTION_GET_CONTENT, image/*) when its params are {"album": true}. The photo that comes back (the
// camera's "data" bitmap, or the album's content) is written to a file in the app's own storage and
// the page gets {"imagePath": "<that file's path>"}, the path FHUploader's upload takes; a cancelled
// capture answers a failure. Other actions are not handled (HY_NO_HANDLER).
package android.taobao.windvane.jsbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WVCamera extends WVApiPlugin {

    private static final int REQUEST_PHOTO = 4001;

    /** The takePhoto call waiting for its photo. */
    private WVCallBackContext pending;

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!"takePhoto".equals(action)) {
            return false;
        }
        boolean album;
        try {
            album = new JSONObject(TextUtils.isEmpty(params) ? "{}" : params).optBoolean("album");
        } catch (JSONException e) {
            return false;
        }
        pending = callback;
        Intent intent = album ? new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                : new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_PHOTO);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_PHOTO || pending == null) {
            return;
        }
        WVCallBackContext callback = pending;
        pending = null;
        if (resultCode != Activity.RESULT_OK || intent == null) {
            callback.error();
            return;
        }
        WVResult result = new WVResult();
        File file;
        try {
            file = File.createTempFile("photo", ".jpg", mContext.getFilesDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (intent.getData() != null) {
                    try (InputStream in = mContext.getContentResolver().openInputStream(intent.getData())) {
                        in.transferTo(out);
                    }
                } else {
                    ((Bitmap) intent.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        } catch (IOException e) {
            result.addData("msg", e.getMessage());
            callback.error(result);
            return;
        }
        result.addData("imagePath", file.getPath());
        callback.success(result);
    }
}
