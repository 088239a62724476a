package com.alibaba.android.fh.storage.oss;

/**
 * 上传参数：本地文件 uploadFilePath 存入 bucketName 下的对象 uploadObject
 */
public class OssUploadParams {
    /**
     * None is checked: a null field shows as "null" in the URL, and a null uploadFilePath throws
     * from new File.
     */
    public String bucketName;
    public String uploadObject;
    public String uploadFilePath;
}
