// Stand-in for the LeCloud SDK's VOD media-data base (com.lecloud.sdk.api.md.media.BaseVodMediaData): the hooks around one VOD request.
package com.lecloud.sdk.api.md.media;

import android.content.Context;

public abstract class BaseVodMediaData extends BaseMediaData {

    public BaseVodMediaData(Context context) {
        super(context);
    }

    protected void prepareRequest() {
    }

    protected void finishRequest() {
    }
}
