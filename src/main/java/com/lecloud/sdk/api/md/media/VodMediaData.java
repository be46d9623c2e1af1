/*
 * Requests video-on-demand media data and reports the outcome to eventListener as event 6000.
 * requestVod sends the stored params plus a "ran" timestamp. It keeps the returned Video for
 * getVideoId, getUserId and findUrlByRate, and retries when the server rejects the timestamp. The
 * timestamp and retryCount fields persist across requests on the same instance; setMediaDataParams
 * resets only the retry count.
 */
package com.lecloud.sdk.api.md.media;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.lecloud.sdk.api.md.IVodMediaData;
import com.lecloud.sdk.api.md.request.VodInfoRequest;
import com.lecloud.sdk.api.md.entity.vod.cloud.MediaEntity;
import com.lecloud.sdk.api.md.entity.vod.cloud.Video;
import com.lecloud.sdk.http.logutils.LeLog;
import com.lecloud.sdk.http.request.HttpRequest;

import java.nio.charset.Charset;

public final class VodMediaData extends BaseVodMediaData implements IVodMediaData {
    private Video video;
    /**
     * Holds seconds since the epoch, taken at construction. After a timestamp rejection it holds
     * the server's value, and later requests keep using it.
     */
    private String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
    private int retryCount;

    public VodMediaData(Context context) {
        super(context);
    }

    @Override
    public final String getVideoId() {
        // Each link in the chain is checked, so an unloaded or partial response gives null instead
        // of throwing.
        if (!(this.video == null || this.video.getData() == null || this.video.getData().getVideoInfo() == null)) {
            return this.video.getData().getVideoInfo().getVideoId();
        }
        return null;
    }

    @Override
    public final String getUserId() {
        if (!(this.video == null || this.video.getData() == null || this.video.getData().getUserInfo() == null)) {
            return this.video.getData().getUserInfo().getUserId();
        }
        return null;
    }

    @Override
    public final String findUrlByRate(String vtype) {
        // Needs a loaded video, because this chain is not null-checked. The first media entry
        // whose vtype matches is used: its main URL is Base64-decoded and read as UTF-8. If
        // nothing matches, the result is null.
        for (MediaEntity media : this.video.getData().getVideoInfo().getMedia()) {
            if (media.getVtype().equals(vtype)) {
                String url = media.getMain_url();
                LeLog.ePrint("LeVodMediaData", "findUrlByRate, url=" + url);
                return new String(Base64.decode(url, Base64.DEFAULT), Charset.forName("UTF-8"));
            }
        }
        return null;
    }

    @Override
    public final void setMediaDataParams(Bundle params) {
        super.setMediaDataParams(params);
        // Resetting the count here gives each new set of parameters its own two retries.
        this.retryCount = 0;
    }

    @Override
    public final void requestVod() {
        if (!isCancelled()) {
            resetState();
            prepareRequest();
            // Each call builds a new request and listener, so a retry sends a fresh request
            // carrying the updated ran value.
            VodInfoRequest vodInfoRequest = new VodInfoRequest();
            this.params.putString("ran", this.timestamp);
            vodInfoRequest.setParams(this.params);
            vodInfoRequest.setContext(this.context);
            vodInfoRequest.setOnResultListener(new HttpRequest.OnResultListener() {
                @Override
                public void OnRequestResult(HttpRequest request, Object result) {
                    if (!VodMediaData.this.isCancelled()) {
                        // Loading is switched off before the retry check; a retry then calls
                        // requestVod, which runs resetState and prepareRequest again.
                        VodMediaData.this.finishRequest();
                        VodMediaData.this.setLoading(false);
                        Bundle bundle = new Bundle();
                        bundle.putInt("http_code", request.getStatusCode());
                        if (result != null) {
                            VodMediaData.this.video = (Video) result;
                            VodMediaData.this.video.setUu(VodMediaData.this.params.getString("uuid"));
                            VodMediaData.this.video.setVu(VodMediaData.this.params.getString("vuid"));
                            // timestamp rejected: retry with the server's timestamp, at most twice
                            if (10071 == VodMediaData.this.video.getCode() && VodMediaData.this.retryCount < 2) {
                                VodMediaData.this.timestamp = VodMediaData.this.video.getTimestamp();
                                // The request is repeated while retryCount is 0 or 1, so at most
                                // three requests are sent, and a third 10071 reply moves on to the
                                // error check. Returning here skips the event, so the listener
                                // hears only the final outcome.
                                VodMediaData.this.retryCount = VodMediaData.this.retryCount + 1;
                                LeLog.ePrint("LeVodMediaData", "TIMESTEMP_ERROR,Retry...");
                                VodMediaData.this.requestVod();
                                return;
                            } else if (VodMediaData.this.video.isError()) {
                                // A server-side error reports 600003 with its code and message.
                                // Both this branch and the success branch send the response code
                                // to reportStats.
                                bundle.putInt("status_code", 600003);
                                bundle.putInt("stats_code", 153);
                                bundle.putString("error_code", new StringBuilder(String.valueOf(VodMediaData.this.video.getCode())).toString());
                                bundle.putString("error_msg", VodMediaData.this.video.getMessage());
                                reportStats("gpc", request.getStatusCode(), VodMediaData.this.video.getCode(), VodMediaData.this.video.getMessage());
                            } else {
                                LeLog.ePrint("LeVodMediaData", "MEDIADATA_SUCCESS!!");
                                reportStats("gpc", request.getStatusCode(), VodMediaData.this.video.getCode(), VodMediaData.this.video.getMessage());
                                bundle.putInt("status_code", 600001);
                                bundle.putParcelable("data", VodMediaData.this.video);
                            }
                        } else {
                            // A null result reports 600004 with only the HTTP status.
                            reportStats("gpc", request.getStatusCode(), null, null);
                            bundle.putInt("status_code", 600004);
                        }
                        if (VodMediaData.this.eventListener != null) {
                            VodMediaData.this.eventListener.onMediaDataEvent(6000, bundle);
                        }
                    }
                }
            });
            vodInfoRequest.executeOnPoolExecutor();
        }
    }
}
