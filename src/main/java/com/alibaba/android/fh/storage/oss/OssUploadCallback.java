/*
 * Receives each upload's outcome, keyed by the object name that was uploaded.
 */
package com.alibaba.android.fh.storage.oss;

/**
 * 上传结果，在网络线程回调
 */
public interface OssUploadCallback {

    void onSuccess(String uploadObject, String url);

    void onFailure(String uploadObject, String errorMsg);
}
