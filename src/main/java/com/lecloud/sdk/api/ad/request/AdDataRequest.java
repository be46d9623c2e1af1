/*
 * Requests an ad element from the ad SDK. doInBackground collects zone, playback and device values
 * from the ILeTvAdContext into a parameter map, registers the optional service listener, calls
 * getAd and returns its result. It also logs the parameters and a summary of the response.
 * setAdContext must be called before doInBackground runs, because every context value is read from
 * that object.
 */
package com.lecloud.sdk.api.ad.request;

import com.lecloud.sdk.api.ad.ILeTvAdContext;
import com.lecloud.sdk.api.ad.device.DeviceIdUtil;
import com.lecloud.sdk.http.logutils.LeLog;
import com.letv.ads.AdSdkManagerProxy;
import com.letv.ads.bean.AdBean2;
import com.letv.ads.bean.AdElementMime;
import com.letv.ads.listener.IAdServiceListener;

import java.util.HashMap;

public final class AdDataRequest extends BaseAdRequest {
    private final String tag = "LeTvAdElementRequest";
    private ILeTvAdContext adContext;
    private IAdServiceListener adCallback;

    /**
     * Formats each key=value pair for the log, in the map's iteration order. A null map yields a
     * fixed message instead.
     */
    private static String describeParams(HashMap<String, String> params) {
        if (params != null) {
            StringBuilder sb = new StringBuilder("广告请求参数:");
            for (String key : params.keySet()) {
                sb.append(key).append("=").append(params.get(key)).append(" ");
            }
            return sb.toString();
        }
        return "上传参数为空";
    }

    /**
     * Summarises the response code, the ad count and each ad URL. A null response or a null ad
     * list gives the text "null".
     */
    private static String describeResponse(AdBean2 response) {
        if (response != null && response.adList != null) {
            StringBuilder sb = new StringBuilder("");
            sb.append("ac=").append(response.ac).append(";adListSize=")
                    .append(response.adList.size()).append(";urls=");
            for (AdElementMime item : response.adList) {
                sb.append(item.url).append("; ");
            }
            return sb.toString();
        }
        return "null";
    }

    public final void setAdContext(ILeTvAdContext adContext) {
        this.adContext = adContext;
    }

    /**
     * A null callback is ignored, so any listener set earlier stays in place.
     */
    public final void setAdCallback(IAdServiceListener adCallback) {
        if (adCallback != null) {
            this.adCallback = adCallback;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        String uuid;

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("adZoneType", "5");
        requestParams.put("adInfoType", "1");
        requestParams.put("arkId", this.adContext.getArkId());
        requestParams.put("ext", this.adContext.getExt());
        requestParams.put("sid", this.adContext.getSid());
        uuid = DeviceIdUtil.getUuid(this.adContext.getContext());
        // Spaces in the uuid become underscores; a null or empty uuid is sent as "-".
        if (uuid != null && uuid.length() > 0) {
            uuid = uuid.replace(" ", "_");
        } else {
            uuid = "-";
        }
        requestParams.put("uuid", uuid);
        requestParams.put("vlen", this.adContext.getVlen());
        requestParams.put("vid", this.adContext.getVid());
        // request types 1..4 map to 0..3, anything else to 0
        int reqType = 0;
        switch (this.adContext.getAdReqType()) {
            case 1:
                reqType = 0;
                break;
            case 2:
                reqType = 1;
                break;
            case 3:
                reqType = 2;
                break;
            case 4:
                reqType = 3;
                break;
        }
        // For example, an ad request type of 3 is sent as "2".
        requestParams.put("adReqType", new StringBuilder(String.valueOf(reqType)).toString());
        // The listener is set on the proxy before getAd is called, so it is registered for this
        // request's callbacks.
        if (this.adCallback != null) {
            AdSdkManagerProxy.getInstance(this.adContext.getContext()).setIAdServiceListener(this.adCallback);
        }
        LeLog.dPrint("LeTvAdElementRequest", "广告请求开始 "+ describeParams(requestParams));
        // getAd receives the inherited mContext, while the proxy instance is looked up with the ad
        // context's Context. The returned bean, which may be null, becomes the task's result.
        AdBean2 adBean = AdSdkManagerProxy.getInstance(this.adContext.getContext()).getAd(this.mContext, requestParams);
        LeLog.dPrint("LeTvAdElementRequest", "广告请求结果 "+ describeResponse(adBean));
        return adBean;
    }
}
