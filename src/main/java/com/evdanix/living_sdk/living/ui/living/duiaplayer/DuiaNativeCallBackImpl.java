/*
 * Bridges SDK events to the player kit. The constructor registers the object on
 * DockingOtherCallBack through setDuiaNativeInterface, so each event it receives either becomes a
 * call on IPlyerNativeMethodInterface or is handled here: SDK toasts posted as EventBus code 14,
 * mic toasts, analytics events for errors and storing the joined user id.
 */
package com.evdanix.living_sdk.living.ui.living.duiaplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.evdanix.living_sdk.living.LivingToast;
import com.evdanix.living_sdk.living.LivingUtils;
import com.evdanix.living_sdk.living.ui.control.EventDuiaSDKMsg;
import com.evdanix.living_sdk.living.ui.living.chain.InitPlayStartParam;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaNativeInterface;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;
import com.gensee.entity.UserInfo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 功能描述：桥接类 逻辑执行后的回调
 * 修改记录：桥转换过程中的一个接口
 */
    //重要桥转换
public class DuiaNativeCallBackImpl extends DockingOtherCallBack implements DuiaNativeInterface {
    /**
     * Instance fields: each callback keeps its own target and context.
     */
    private DuiaPlayerInterface.IPlyerNativeMethodInterface duiaPlyerNative;
    private Context context;
    InitPlayStartParam param;
    /**
     * Registration happens last so that every field is set before an event can be delivered.
     */
    public DuiaNativeCallBackImpl(Context context,DuiaPlayerInterface.IPlyerNativeMethodInterface duiaPlyerNative,InitPlayStartParam param) {
        this.context = context;
        this.duiaPlyerNative = duiaPlyerNative;
        this.param=param;
        setDuiaNativeInterface(this);
    }
    /**
     * sdk方法调用
     * @param text
     */
    @Override
    public void toast(String text) {
        EventBus.getDefault().post(new EventDuiaSDKMsg(14,text));
    }
    /**
     * 提示上下麦
     */
    @Override
    public void duiaMicNotify(int state) {
        // Toasts appear only with a network connection. State 1 means the mic is on and 2 means it
        // is off; other states show nothing, and toast failures are swallowed.
        if (LivingUtils.hasNetWorkConection(context)) {
            if (state == 1) {
                try {
                    LivingToast.showToast(context, "已上麦", Toast.LENGTH_SHORT);
                } catch (Exception e) {

                }
            } else if (state == 2) {
                try {
                    LivingToast.showToast(context, "已下麦", Toast.LENGTH_SHORT);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 邀请上课
     *
     * @param flag
     * @param info
     */
    @Override
    public void duiaInviteAck(int flag, boolean info) {
        // The flag is passed on as the invite id, and the kit's override then opens or closes the
        // mic to match info.
        duiaPlyerNative.playerInviteAck(flag,info);
    }
    /**
     * 公共消息
     */
    @Override
    public void duiaPublicMsg(String msg) {
        duiaPlyerNative.playerPublicMsg(msg);
    }

    /**
     * ppt存在
     */
    @Override
    public void duiaPPTExist() {
        duiaPlyerNative.playerPPTExist();
    }

    /**
     * 音量波动
     */
    @Override
    public void duiaAudioLevel(int data) {
        duiaPlyerNative.playerAudioLevel(data);
    }

    /**
     * 视频播放完毕
     */
    @Override
    public void duiaVideoEnd() {
        duiaPlyerNative.playerVideoEnd();
    }

    /**
     * 视频流存在
     */
    @Override
    public void duiaVideoBegin() {
        duiaPlyerNative.playerVideoExist();
    }

    /**
     * 离开房间
     */
    @Override
    public void duiaLeave() {
        // Leaving the room runs the kit's full leave-and-release.
        duiaPlyerNative.playerRelease();
    }

    /**
     * 加入房间播放开始
     */
    @Override
    public void duiaJoin() {
        // Joining starts playback with sound (defaultSilence false).
        duiaPlyerNative.playerStart(false);
    }

    /**
     * sdk 报错走这里
     *
     * @param result
     */
    @Override
    public void duiaError(int result) {
        // The analytics event name depends on whether the action is "cast_free", and the SDK error
        // code is appended to the label.
        if("cast_free".equals(param.getLivingAction())){
            MobclickAgent.onEvent(context, "indexliving_join_exception","sdk错误码"+result);
        }else {
            MobclickAgent.onEvent(context, "classesliving_join_exception","sdk错误码"+result);
        }
    }
    /**
     * sdk 返回用户信息
     *
     */
    @Override
    public void duiaUserJoin(UserInfo userInfo) {
        // Saves the joined user's id under JOIN_ROOM_USER_ID in "cet-setting"; commit writes it
        // synchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("cet-setting",Context.MODE_MULTI_PROCESS).edit();
        editor.putLong("JOIN_ROOM_USER_ID", userInfo.getUserId());
        editor.commit();
    }


}
