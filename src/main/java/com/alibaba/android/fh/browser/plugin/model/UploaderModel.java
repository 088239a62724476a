/*
 * Names a local image, the path to upload it to, and the target bucket.
 */
package com.alibaba.android.fh.browser.plugin.model;

import java.io.Serializable;

/**
 * @Description 上传图片模型
 */
public class UploaderModel implements Serializable {
    public String imagePath;
    public String uploadPath;
    public String bucketName;

}
