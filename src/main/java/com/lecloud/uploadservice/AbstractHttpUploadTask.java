/*
 * Base for HTTP upload tasks that keeps request parameters next to the parent task's parameters.
 * It adds them to the service Intent under "httpTaskParameters" and tightens validation to require
 * an http or https URL that java.net.URL can parse.
 */
package com.lecloud.uploadservice;

import android.content.Intent;

import com.lecloud.uploadservice.exceptions.InvalidUrlException;
import com.lecloud.uploadservice.exceptions.ParameterException;
import com.lecloud.uploadservice.exceptions.UnsupportedProtocolException;
import com.lecloud.uploadservice.util.UploadLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Base class for HTTP upload tasks.
 */
public abstract class AbstractHttpUploadTask extends UploadTask {

    /**
     * Stores the parameters to be used for the upload.
     */
    protected final HttpUploadTaskParameters parameters;

    public AbstractHttpUploadTask(String host, String url) {
        super(host, url);
        // Starts empty and is filled through addRequestParameters.
        parameters = new HttpUploadTaskParameters();
    }
    
    @Override
    protected void addParametersToIntent(Intent intent) throws ParameterException {
        // The parent's extras are written first, and this task's parameters are added alongside
        // them.
        super.addParametersToIntent(intent);
        intent.putExtra("httpTaskParameters", parameters);
    }

    @Override
    protected void validate() throws MalformedURLException, InvalidUrlException, UnsupportedProtocolException {
        super.validate();
        if (taskParameters.getServerUrl().startsWith("http://") == false && taskParameters.getServerUrl().startsWith("https://") == false) {
            UploadLog.error("Specify either http:// or https:// as protocol");
            throw new UnsupportedProtocolException();
        }

        // throws MalformedURLException if the URL is not valid
        @SuppressWarnings("unused") URL url = new URL(taskParameters.getServerUrl());
    }

    /**
     * The argument shadows the field, hence this.parameters; entries are added in map iteration
     * order, and the task is returned so calls can be chained.
     */
    public AbstractHttpUploadTask addRequestParameters(Map<String, String> parameters) {
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            this.parameters.addRequestParameter(entry.getKey(), entry.getValue());
        }
        return this;
    }

}
