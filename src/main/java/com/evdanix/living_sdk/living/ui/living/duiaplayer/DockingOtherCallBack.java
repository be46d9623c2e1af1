/*
 * Receives the player's callbacks and passes the ones this SDK uses on to a DuiaNativeInterface,
 * mostly as a toast plus a matching duia* call. Join results, leave results and error codes are
 * turned into user-facing messages. Unmapped join results are reported as errors, and every leave
 * result still ends in duiaLeave. Several callbacks only log or do nothing. The interface must be
 * set through setDuiaNativeInterface before the player calls back, because each forwarding method
 * uses it without a check.
 */
package com.evdanix.living_sdk.living.ui.living.duiaplayer;

import android.util.Log;

import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaNativeInterface;
import com.gensee.entity.PingEntity;
import com.gensee.entity.UserInfo;
import com.gensee.player.OnPlayListener;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/*****
 * 播放器回调
 */

public class DockingOtherCallBack implements OnPlayListener {


    @Override
    public void onJoin(int result) {

        // Only 6 triggers duiaJoin; 7, 8, 10, 11 and 12 only show a toast. Result 9 has no case,
        // so it reaches default: duiaError(9) is called and the toast reads the code followed by
        // the failure text.
        switch (result) {
            case 6:
                DuiaNativeInterface.toast("加入成功");
                DuiaNativeInterface.duiaJoin();
                break;
            case 7:
                DuiaNativeInterface.toast("正在加入");
                break;
            case 8:
                DuiaNativeInterface.toast("连接失败");
                break;
            case 10:
                DuiaNativeInterface.toast("连接服务器失败");
                break;
            case 11:
                DuiaNativeInterface.toast("直播还未开始");
                break;
            case 12:
                DuiaNativeInterface.toast("人数已满");
                break;
            default:
                DuiaNativeInterface.duiaError(result);
                DuiaNativeInterface.toast(result + "加入失败");
                break;
        }
    }

    @Override
    public void onUserJoin(UserInfo info) {
        DuiaNativeInterface.duiaUserJoin(info);

    }

    @Override
    public void onUserLeave(UserInfo info) {
        LogUtils.e("onUserLeave--->>" + info.getUserId());
    }

    @Override
    public void onUserUpdate(UserInfo info) {
        LogUtils.e("onUserUpdate--->>" + info.getUserId());
    }

    @Override
    public void onReconnecting() {

    }

    @Override
    public void onRosterTotal(int total) {
        LogUtils.e("onReconnecting--->>");
    }

    @Override
    public void onLeave(int result) {
        String msg = null;

        switch (result) {
            case 1:
                msg = "您已经退出直播间";
                break;
            case 2:
                msg = "您已被踢出直播间";
                break;
            case 3:
                msg = "连接超时，您已经退出直播间";
                break;
            case 4:
                msg = "直播已经停止";
                // Code 4 also signals the end of the video, before the shared toast and duiaLeave.
                DuiaNativeInterface.duiaVideoEnd();
                break;
            case 5:
                msg = "您已退出直播间，请检查网络、直播间等状态";
                break;

            default:
                msg = result + "退出直播失败";
                break;
        }
        // Every branch assigns msg, so the null test never fails here. The text check only hides
        // the default message for result 14, and equally for 114, since that text contains the
        // same substring.
        if (null != msg && !msg.contains("14退出直播失败")) {
            DuiaNativeInterface.toast(msg);
        }
        // Runs for every result, including ones whose toast was suppressed.
        DuiaNativeInterface.duiaLeave();
        LogUtils.e("onLeave--->>" + result);

    }

    @Override
    public void onDocSwitch(int docId, String docPath) {
    }

    @Override
    public void onErr(int result) {
        String msg = null;

        // Unknown codes become "onError--" followed by the code.
        switch (result) {
            case 5:
                msg = "站点登录帐号或登录密码错误";
                break;
            case 4:
                msg = "口令错误";
                break;
            case 0:
                msg = "编号不存在";
                break;
            case -100:
                msg = "域名domain不正确";
                break;
            case -101:
                msg = "请求超时，稍后重试";
                break;
            case -103:
                msg = "站点不可用，请联系客服或相关人员";
                break;
            case -104:
                msg = "网络不给力，请检查网络设置";
                break;
            case -106:
                msg = "service  错误，请确认是webcast还是training";
                break;
            case -107:
                msg = "initparam参数不全";
                break;
            case -108:
                msg = "第三方认证失败";
                break;
            default:
                msg = "onError--" + result;
                break;
        }
        // None of the error messages contains this text, so every error code produces a toast.
        if (null != msg && !msg.contains("14退出直播失败")) {
            DuiaNativeInterface.toast(msg);
        }
        // The raw code is passed on for every result, after the toast.
        DuiaNativeInterface.duiaError(result);

    }

    @Override
    public void onCaching(boolean bCaching) {
    }

    @Override
    public void onVideoBegin() {                   //播放视频首帧返回
        DuiaNativeInterface.duiaVideoBegin();
    }

    @Override
    public void onVideoEnd() {
        LogUtils.e("onVideoEnd--->>");
        DuiaNativeInterface.duiaVideoEnd();
    }

    @Override
    public void onVideoSize(int i, int i1, boolean b) {

    }

    @Override
    public void onAudioLevel(int level) {
        DuiaNativeInterface.duiaAudioLevel(level);
    }

    @Override
    public void onPublish(boolean b) {

    }

    @Override
    public void onSubject(String s) {

    }

    @Override
    public void onPageSize(int i, int i1, int i2) {
        //ppt有回调则存在
        DuiaNativeInterface.duiaPPTExist();
    }

    @Override
    public void onPublicMsg(long l, String msg) {
        // The numeric first argument is dropped; only the message text is passed on.
        DuiaNativeInterface.duiaPublicMsg(msg);
    }

    @Override
    public void onLiveText(String s, String s1) {

    }

    @Override
    public void onRollcall(int i) {

    }

    @Override
    public void onLottery(int i, String s) {

    }

    @Override
    public void onFileShare(int i, String s, String s1) {

    }

    @Override
    public void onFileShareDl(int i, String s, String s1) {

    }

    @Override
    public void onInvite(int inviteId, boolean accept) {
        // Passed on unchanged.
        DuiaNativeInterface.duiaInviteAck(inviteId, accept);
    }

    @Override
    public void onMicNotify(int status) {
        DuiaNativeInterface.duiaMicNotify(status);
    }

    @Override
    public void onScreenStatus(boolean isOn) {
        Log.e("newSDK", "=============onScreenStatus" + isOn);
    }

    @Override
    public void onModuleFocus(int i) {
        Log.e("newSDK", "=============onModuleFocus" + i);

    }

    @Override
    public void onIdcList(List<PingEntity> list) {
        // Each ping entry is only logged; the list is not passed on.
        for (int i = 0; i < list.size(); i++) {
            Log.e("newSDK", "=============onIdcList" + list.get(i));

        }
    }

    /**
     * The field has the same simple name as its type, so in this class the name resolves to the
     * field and the DuiaNativeInterface.x calls go through this instance. It stays null until the
     * setter runs.
     */
    DuiaNativeInterface DuiaNativeInterface;

    public void setDuiaNativeInterface(com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaNativeInterface nativeInterface) {
        DuiaNativeInterface = nativeInterface;
    }
}
