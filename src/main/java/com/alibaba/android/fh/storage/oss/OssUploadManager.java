/*
 * Uploads one local file per call with an HTTP PUT through a shared OkHttpClient and reports the
 * outcome to an OssUploadCallback. The target URL joins the configured endpoint, the bucket and
 * the object name. The call is asynchronous and returns before the upload ends.
 */
package com.alibaba.android.fh.storage.oss;

import android.content.Context;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.commons.utils.LogUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对象存储上传：把文件 PUT 到配置（ossEndpoint）中存储服务的 /bucket/object；应用启动时已读入配置
 */
public class OssUploadManager {
    private static final String TAG = "OssUploadManager";
    private static final String KEY_ENDPOINT = "ossEndpoint";
    private static OssUploadManager instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OssUploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new OssUploadManager();
        }
        return instance;
    }

    public void saveFilesToOss(final OssUploadParams params, final OssUploadCallback callback) {
        final String url = SecurityKeyManager.getInstance().getExtraData(KEY_ENDPOINT) + "/" + params.bucketName + "/" + params.uploadObject;
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(new File(params.uploadFilePath), MediaType.parse("application/octet-stream"))).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so it is closed at once; the status code stays readable
                // afterwards.
                response.close();
                LogUtil.info(TAG, url + " " + response.code());
                // Only a 2xx status counts as success; any other, such as 403, reaches onFailure
                // as "上传失败:403".
                if (response.isSuccessful()) {
                    callback.onSuccess(params.uploadObject, url);
                } else {
                    callback.onFailure(params.uploadObject, "上传失败:" + response.code());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this when the request could not finish, for example on a lost
                // connection, a timeout or a cancellation.
                LogUtil.info(TAG, url + " " + e);
                callback.onFailure(params.uploadObject, "上传失败:" + e.getMessage());
            }
        });
    }
}
