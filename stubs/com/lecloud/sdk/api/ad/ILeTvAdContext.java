/*
 * Stand-in for the LeCloud player SDK's com.lecloud.sdk.api.ad.ILeTvAdContext (vendor SDK, not
 * served): the parameters of one ad request.
 */
package com.lecloud.sdk.api.ad;

import android.content.Context;

public interface ILeTvAdContext {
    Context getContext();

    String getVid();

    String getSid();

    String getExt();

    String getVideoUrl();

    String getVlen();

    int getAdReqType();

    String getArkId();

    void setArkId(String arkId);

    void setAdReqType(int adReqType);

    void setVlen(String vlen);

    void setVideoUrl(String videoUrl);

    void setExt(String ext);

    void setSid(String sid);

    void setVid(String vid);

    void setContext(Context context);
}
