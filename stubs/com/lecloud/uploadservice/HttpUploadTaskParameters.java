// Stand-in for the LeCloud SDK's HTTP upload parameters (com.lecloud.uploadservice.HttpUploadTaskParameters): the request parameters, in the order added.
package com.lecloud.uploadservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

public class HttpUploadTaskParameters implements Parcelable {
    private final LinkedHashMap<String, String> requestParameters = new LinkedHashMap<>();

    public void addRequestParameter(String name, String value) {
        requestParameters.put(name, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(requestParameters);
    }
}
