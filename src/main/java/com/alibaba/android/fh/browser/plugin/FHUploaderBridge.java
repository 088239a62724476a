/*
 * Uploads a local file named by the page through OssUploadManager and reports the outcome later.
 * execute parses UploaderModel and returns false, with no callback, when bucketName, uploadPath or
 * imagePath is missing. Otherwise uploadImage copies the fields into OssUploadParams and starts
 * the upload. The page's callback fires from OssUploadCallback and carries a JSON WVUploadResult
 * on both success and failure.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.browser.plugin.model.UploaderModel;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.android.fh.storage.oss.OssUploadCallback;
import com.alibaba.android.fh.storage.oss.OssUploadManager;
import com.alibaba.android.fh.storage.oss.OssUploadParams;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class FHUploaderBridge extends WVApiPlugin{

    private static final String ACTION_NAME = "upload";
    public static final String PLUGIN_NAME = "FHUploader";

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        boolean result = false;

        WebViewHelper.logError(PLUGIN_NAME + " " + action);
        if (StringUtils.equals(action, ACTION_NAME)) {
            UploaderModel model = null;
            try {
                model = JSONObject.parseObject(params, UploaderModel.class);
            } catch (Throwable e) {
                LogUtil.error(e);
            }

            if (null == model || StringUtils.isEmpty(model.bucketName) || StringUtils.isEmpty(model
                    .uploadPath) || StringUtils.isEmpty(model.imagePath)) {
                // No callback is sent on this path; the page sees only execute's false result.
                return false;
            }

            result = uploadImage(callback, model);
        }

        return result;
    }

    /**
     * Returns true once the upload is handed off. Success or failure reaches the page only through
     * ossUploadCallback, possibly after this method returns.
     */
    private boolean uploadImage(final WVCallBackContext callback, UploaderModel requestParam) {
        boolean result = false;
        OssUploadCallback ossUploadCallback = new OssUploadCallback() {
            @Override
            public void onSuccess(String uploadPath, String url) {
                // The success payload carries uploadPath and url, with errorMsg left null.
                callback.success(JSON.toJSONString(new WVUploadResult(uploadPath, url)));
            }

            @Override
            public void onFailure(String uploadPath, String errorMsg) {
                WVUploadResult uploadResult = new WVUploadResult();
                uploadResult.uploadPath = uploadPath;
                uploadResult.errorMsg = errorMsg;
                callback.error(JSON.toJSONString(uploadResult));
            }
        };

        if (!StringUtils.isEmpty(requestParam.imagePath)) {
            result = true;
            OssUploadParams ossUploadParams = new OssUploadParams();
            ossUploadParams.bucketName = requestParam.bucketName;
            // The page's uploadPath becomes uploadObject, and imagePath becomes the local file
            // path.
            ossUploadParams.uploadObject = requestParam.uploadPath;
            ossUploadParams.uploadFilePath = requestParam.imagePath;
            OssUploadManager.getInstance(mContext).saveFilesToOss(ossUploadParams, ossUploadCallback);

        }
        return result;
    }


    /**
     * Public fields become the JSON keys the page reads back; unset fields stay null.
     */
    private static class WVUploadResult implements Serializable {
        public String errorMsg;
        public String url;
        public String uploadPath;

        public WVUploadResult(String uploadPath, String url) {
            this.uploadPath = uploadPath;
            this.url = url;
        }

        public WVUploadResult() {
        }
    }
}
