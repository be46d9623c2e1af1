/*
 * Wraps DuiaLivingKit with filter chains. duiaPlayStart runs the chat, emotion and people-count
 * filters over the start parameters, hides the people count for "living_class", and then starts
 * playback. duiaInit decides whether a nickname-fetch or share request has to run first, and
 * returns true when no request was run.
 */
package com.evdanix.living_sdk.living.ui.living.duiaplayer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKLoadingView;
import com.evdanix.living_sdk.living.ui.control.EventDuiaSDKMsg;
import com.evdanix.living_sdk.living.ui.living.chain.CheckChatFilter;
import com.evdanix.living_sdk.living.ui.living.chain.CountPeopleFilter;
import com.evdanix.living_sdk.living.ui.living.chain.EmotionFilter;
import com.evdanix.living_sdk.living.ui.living.chain.GetNameFilter;
import com.evdanix.living_sdk.living.ui.living.chain.GetNamePlayerRequest;
import com.evdanix.living_sdk.living.ui.living.chain.InitPlayStartParam;
import com.evdanix.living_sdk.living.ui.living.chain.KitFilterChain;
import com.evdanix.living_sdk.living.ui.living.chain.PlayerRequest;
import com.evdanix.living_sdk.living.ui.living.chain.PlayerResponse;
import com.evdanix.living_sdk.living.ui.living.chain.ShareFilter;
import com.evdanix.living_sdk.living.ui.living.chain.SharePlayerRequest;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;
import com.evdanix.living_sdk.living.ui.share.ShareBiz;

import de.greenrobot.event.EventBus;

/**已结合proxy的DuiaLivingKit
 */
public class DuiaLivingKitProxy implements DuiaPlayerInterface.DuiaPlayingInterface {

    private DuiaLivingKit livingKit;
    private InitPlayStartParam param = null;

    public DuiaLivingKitProxy(Context context, InitPlayStartParam param1) {


        livingKit = new DuiaLivingKit(context, param1);
        this.param = param1;

    }
    /**
     * Exposes the inner kit to callers that need to drive the player directly.
     */
    public DuiaCastPlayerKitExpand getPlayerKitProxy() {
        return livingKit.playerKit;
    }
    /**
     * duia 开始播放
     */

    @Override
    public void duiaPlayStart(Activity context, String liveType, ViewGroup mainContainer,
                              ViewGroup auxiliaryContainer, ViewGroup othersContainer,
                              DuiaSDKLoadingView loadingView,
                              DuiaSDKControlView controlView, String liveId) {
        //过滤链
        KitFilterChain kitrequest = new KitFilterChain();
        // The filters are applied in the order added, with the chain passed as its own
        // continuation. They run before the player is set up, so they cannot rely on the player
        // views existing yet.
        kitrequest.addFilter(new CheckChatFilter(context));
        kitrequest.addFilter(new EmotionFilter(context, liveId));
        kitrequest.addFilter(new CountPeopleFilter(context, othersContainer));
        kitrequest.doFilter(param, new PlayerResponse(), kitrequest);
        //living_class 过来的，需要隐藏人数
        if (param.getLivingAction().equals("living_class"))
            EventBus.getDefault().post(new EventDuiaSDKMsg(11, "hidePeople"));
        // Playback starts only after the filters have run over param.
        livingKit.duiaPlayStart(context, liveType, mainContainer,
                auxiliaryContainer, othersContainer, loadingView, controlView, liveId);
    }


    /**
     * 聊天窗口
     */
    public void addView(DuiaPlayerInterface.Visitor subject) {
        livingKit.addChatView(subject);
    }

    /**
     * duia 播放停止
     */
    @Override
    public void duiaPlayFinish() {
        livingKit.duiaPlayFinish();
    }


    /**
     * 初始化流程
     */
    public boolean duiaInit(Activity context, boolean isShare, String appkey, final String url, String appVersion, String packageName, int classId, String college, final String name, int headImgUrl) {
        // proxy stays null unless one request is built, and the return value is derived from it.
        PlayerRequest proxy = null;
        KitFilterChain kitrequest = new KitFilterChain();

        // "living_otherclass" skips both steps and returns true straight away.
        if (!"living_otherclass".equals(param.getLivingAction())) {
            //1.获取昵称流程
            boolean isShareSucess = TextUtils.isEmpty(context.getSharedPreferences("NAME_SHARED", Activity.MODE_PRIVATE)
                    .getString("name", ""));
            // The nickname fetch runs only when the action is not "living_class", the user is not
            // logged in, and no name is stored under "NAME_SHARED"; it is filled from url,
            // appVersion and appkey.
            if (!"living_class".equals(param.getLivingAction()) && !param.isLogin() && isShareSucess) {
                proxy = new GetNamePlayerRequest();
                ((GetNamePlayerRequest) proxy).setPackageName(appVersion);
                ((GetNamePlayerRequest) proxy).setUrlAddress(url);
                ((GetNamePlayerRequest) proxy).setUserId(appkey);
                kitrequest.addFilter(new GetNameFilter(context));
            } else {
                //2.分享课程流程
                if (isShare) {
                    // For example, with isShare true but ifShouldShare(0, headImgUrl as text)
                    // false, ShareFilter is added but proxy stays null, so the chain never runs
                    // and true is returned.
                    ShareBiz biz = new ShareBiz(context);
                    //是否分享
                    if (biz.ifShouldShare(0, String.valueOf(headImgUrl))) {
                        proxy = new SharePlayerRequest();
                        ((SharePlayerRequest) proxy).setUrlAddress(url);
                        ((SharePlayerRequest) proxy).setSkuName(packageName);
                        ((SharePlayerRequest) proxy).setClassName(name);
                        ((SharePlayerRequest) proxy).setCourseName(college);
                        ((SharePlayerRequest) proxy).setSkuId( classId);
                    }
                    kitrequest.addFilter(new ShareFilter(context));

                }

            }

            // The chain runs only with a built request, and at most one of the two branches builds
            // one.
            if (proxy != null) {
                kitrequest.doFilter(proxy, new PlayerResponse(), kitrequest);
            }
        }
        return proxy == null;

    }

}
