// Stand-in for the LeCloud SDK's media-data base (com.lecloud.sdk.api.md.media.BaseMediaData): the state its requests share; there is no media or stats server here.
package com.lecloud.sdk.api.md.media;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseMediaData {

    public interface MediaDataEventListener {
        void onMediaDataEvent(int event, Bundle bundle);
    }

    protected Context context;
    protected Bundle params = new Bundle();
    protected MediaDataEventListener eventListener;
    protected long beginTime;
    private boolean loading;

    public BaseMediaData(Context context) {
        this.context = context;
    }

    public void setMediaDataParams(Bundle params) {
        this.params = params;
    }

    public boolean isCancelled() {
        return false;
    }

    protected void resetState() {
        loading = true;
    }

    protected void setLoading(boolean loading) {
        this.loading = loading;
    }

    protected void reportStats(String tag, int httpCode, Object errorCode, String errorMsg) {
    }

    public void requestLive(String liveId) {
    }
}
