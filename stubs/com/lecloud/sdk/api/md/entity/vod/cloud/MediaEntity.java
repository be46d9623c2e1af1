// Stand-in for the LeCloud SDK's cloud VOD media entry (com.lecloud.sdk.api.md.entity.vod.cloud.MediaEntity): one rate and its Base64 main url.
package com.lecloud.sdk.api.md.entity.vod.cloud;

public class MediaEntity {
    private String vtype;
    private String main_url;

    public String getVtype() {
        return vtype;
    }

    public String getMain_url() {
        return main_url;
    }
}
