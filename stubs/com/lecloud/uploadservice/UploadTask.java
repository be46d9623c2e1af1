// Stand-in for the LeCloud SDK's upload task base (com.lecloud.uploadservice.UploadTask): a task's parameters (a new id each) and its listener.
package com.lecloud.uploadservice;

import android.content.Intent;

import com.lecloud.uploadservice.exceptions.InvalidUrlException;
import com.lecloud.uploadservice.exceptions.ParameterException;
import com.lecloud.uploadservice.exceptions.UnsupportedProtocolException;

import java.net.MalformedURLException;
import java.util.UUID;

public abstract class UploadTask {
    protected final UploadTaskParameters taskParameters;
    protected LogUploadListener callback;

    public UploadTask(String host, String url) {
        taskParameters = new UploadTaskParameters(UUID.randomUUID().toString(), url);
    }

    protected void addParametersToIntent(Intent intent) throws ParameterException {
    }

    protected void validate() throws MalformedURLException, InvalidUrlException, UnsupportedProtocolException {
    }
}
