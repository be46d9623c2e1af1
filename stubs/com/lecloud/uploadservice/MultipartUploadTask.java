// Stand-in for the LeCloud SDK's multipart upload task (com.lecloud.uploadservice.MultipartUploadTask); there is no upload server here: upload keeps the parameters and returns the task id.
package com.lecloud.uploadservice;

import java.util.Map;

public class MultipartUploadTask extends AbstractHttpUploadTask {

    public MultipartUploadTask(String host, String url) {
        super(host, url);
    }

    public String upload(String path, String fileName, Map<String, String> parameters) {
        if (parameters != null) {
            addRequestParameters(parameters);
        }
        return taskParameters.getId();
    }
}
