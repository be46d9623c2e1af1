/*
 * Implements the playback control interface by forwarding every call unchanged to the control
 * object given to the constructor, including getErrMsg's return value. Callers can hold this proxy
 * where a real player such as VodGeenSeenPlayer is expected, since both implement
 * VodGSPlayerControl. No checks are added, so a null target makes every call throw
 * NullPointerException.
 */
package com.evdanix.living_sdk.living.ui.vod.vodplay;

import android.app.Activity;
import android.content.Context;

import com.gensee.media.PlaySpeed;
import com.gensee.taskret.OnTaskRet;

public class PlayControlProxy implements VodPlayContract.VodGSPlayerControl {
    VodPlayContract.VodGSPlayerControl vodPlayerControl;

    /**
     * The target is not reassigned anywhere in this class, so the proxy stays bound to one player.
     */
    public PlayControlProxy(VodPlayContract.VodGSPlayerControl vodPlayerControl) {
        this.vodPlayerControl = vodPlayerControl;
    }

    @Override
    public void startPlay(String xid) {
        vodPlayerControl.startPlay(xid);
    }

    @Override
    public void resume() {
        vodPlayerControl.resume();
    }

    @Override
    public void stop() {
        vodPlayerControl.stop();
    }

    @Override
    public void pause() {
        vodPlayerControl.pause();
    }

    @Override
    public void release() {
        vodPlayerControl.release();
    }

    @Override
    public void seekTo(int position) {
        vodPlayerControl.seekTo(position);
    }

    @Override
    public void setSpeed(PlaySpeed speed, OnTaskRet listener) {
        vodPlayerControl.setSpeed(speed,listener);
    }

    @Override
    public void changPlay(String livedId) {
        vodPlayerControl.changPlay(livedId);
    }

    @Override
    public void windowP2L(Activity ctx, int width, int height) {
        vodPlayerControl.windowP2L(ctx,width,height);
    }

    @Override
    public void windowL2P(Activity ctx, int width, int height) {
        vodPlayerControl.windowL2P(ctx,width,height);
    }

    @Override
    public String getErrMsg(int errCode, Context ctx) {
        return vodPlayerControl.getErrMsg(errCode,ctx);
    }

    @Override
    public void startSite(String xid) {
        vodPlayerControl.startSite(xid);
    }
}
