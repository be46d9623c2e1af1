// Stand-in for the LeCloud SDK's upload task parameters (com.lecloud.uploadservice.UploadTaskParameters): the task's id and server url.
package com.lecloud.uploadservice;

public class UploadTaskParameters {
    private final String id;
    private final String serverUrl;

    public UploadTaskParameters(String id, String serverUrl) {
        this.id = id;
        this.serverUrl = serverUrl;
    }

    public String getId() {
        return id;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
