package com.lecloud.uploadservice;

import com.lecloud.uploadservice.exceptions.CompressionException;
import com.lecloud.uploadservice.util.PathValidator;
import com.lecloud.uploadservice.util.ZipArchiver;

import java.util.Map;

public class ZipUploadTask extends MultipartUploadTask {

    /**
     * Create a new instance.
     *
     * @param serverUrl The URL of your server to where the file should be uploaded to.
     */
    public ZipUploadTask(String serverUrl) {
        // No host is given for this task.
        super(null, serverUrl);
    }

    /**
     * @param serverUrl The URL of your server to where the file should be uploaded to.
     */
    public ZipUploadTask(String host, String serverUrl) {
        super(host, serverUrl);
    }

    /**
     * ".zip" is always appended, e.g. "logs" becomes "logs.zip". An empty name falls back to the
     * task id.
     */
    public String zipAndUpload(String[] sourcePaths, Map<String, String> parameters, String zipName) {
        try {
            String fileName;
            if (PathValidator.isEmpty(zipName)) {
                fileName = taskParameters.getId() + ".zip";
            } else {
                fileName = zipName + ".zip";
            }
            String destPath = new ZipArchiver(CacheDirectory.getPath(), fileName).compress(sourcePaths, 11534336);
            return super.upload(destPath, fileName, parameters);
        } catch (CompressionException e) {
            if (callback != null) {
                callback.onError(taskParameters.getId(), 5, "压缩文件或目录时出错");
            }
            return null;
        }
    }
}
