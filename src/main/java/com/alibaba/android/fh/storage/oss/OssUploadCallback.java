package com.alibaba.android.fh.storage.oss;

/**
 * 上传结果，在网络线程回调
 */
public interface OssUploadCallback {

    default void onSuccess(String uploadObject, String url) {
    }

    default void onFailure(String uploadObject, String errorMsg) {
    }
}
