/*
 * Holds the values an ad request reads for one video: the Android context, the video id, sid,
 * extra parameters, playback URL, length, request type and arkId. It is a plain mutable bean
 * behind ILeTvAdContext, and each getter returns the field as last set. Nothing is checked or
 * defaulted, so string fields stay null and the request type stays 0 until a setter runs.
 */
package com.lecloud.sdk.api.ad.core;

import android.content.Context;

import com.lecloud.sdk.api.ad.ILeTvAdContext;

public final class AdContextImpl implements ILeTvAdContext {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 视频ID
     */
    private String vid;
    private String sid;
    /**
     * 扩展参数
     */
    private String ext;
    /**
     * 播放地址
     */
    private String videoUrl;

    /**
     * 播放时长
     */
    private String vlen;
    /**
     * 广告请求类型
     */
    private int adReqType;
    private String arkId;

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getVid() {
        return vid;
    }

    @Override
    public final String getSid() {
        return sid;
    }

    @Override
    public final String getExt() {
        return ext;
    }

    @Override
    public final String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public final String getVlen() {
        return vlen;
    }

    @Override
    public final int getAdReqType() {
        return adReqType;
    }

    @Override
    public final String getArkId() {
        return arkId;
    }

    @Override
    public final void setArkId(String arkId) {
        this.arkId = arkId;
    }

    @Override
    public final void setAdReqType(int adReqType) {
        this.adReqType = adReqType;
    }

    @Override
    public final void setVlen(String vlen) {
        this.vlen = vlen;
    }

    @Override
    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public final void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public final void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public final void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }

}
