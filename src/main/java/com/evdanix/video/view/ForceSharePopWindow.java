/*
 * Full-screen dimmed overlay asking the user to share, with one button set for landscape and one
 * for portrait. showAtLocation stores the show time under "lastShow" and logs an analytics event;
 * a click on either button stores the time again, reads share text and URL from online parameters,
 * starts a share and dismisses the overlay. The share callbacks report back through the supplied
 * handler, mainly with message 3, and a completed share resets "lastShow" to -1.
 */
package com.evdanix.video.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.video.ResourceIds.IdRes;
import com.evdanix.video.ResourceIds.LayoutIds;
import com.evdanix.video.ResourceIds.StringIds;
import com.evdanix.video.ResourceIds.StyleRes;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.VideoUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 强制分享
 */
public class ForceSharePopWindow extends PopupWindow implements View.OnClickListener{

    private Context activity;           //上下文 (eg:VideoPlayActivity)
    private Context appContext;         //应用的上下文
    private View contentView;           //pop布局
    /**
     * Only one of these two layouts is meant to be visible; showLandscape and showPortrait switch
     * between them.
     */
    private RelativeLayout portLayout ,landLayout;
    private Button portButton,landButton;
    /**
     * May be null; every send is guarded, so without it the share still runs but no message goes
     * out.
     */
    private Handler handler;            //VideoPlayActivity 的 handler
    public ForceSharePopWindow(Activity context, Handler handler) {
        super(context);
        this.activity = context;
        this.handler = handler;
        this.appContext = context.getApplicationContext();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(LayoutIds.pop_force_share, null);

        landLayout = (RelativeLayout) contentView.findViewById(IdRes.pop_force_share_land_rl);
        portLayout = (RelativeLayout) contentView.findViewById(IdRes.pop_force_share_port_rl);
        landButton = (Button) contentView.findViewById(IdRes.pop_force_share_land_btn);
        portButton = (Button) contentView.findViewById(IdRes.pop_force_share_port_btn);

        landButton.setOnClickListener(this);
        portButton.setOnClickListener(this);

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(StyleRes.topPopupAnimation);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /**
     * 显示横向改变的控件
     */
    public void showLandscape(){
        portLayout.setVisibility(View.INVISIBLE);
        landLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示纵向改变的控件
     */
    public void showPortrait(){
        landLayout.setVisibility(View.INVISIBLE);
        portLayout.setVisibility(View.VISIBLE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Both values come from remotely configured parameters; only the text gets a fallback, the
        // URL is passed on as returned.
        String mInviteUrl = ParamManager.getInstance().getParam(appContext, "Force_Share_Url");
        String mInviteText = ParamManager.getInstance().getParam(appContext, "Force_Share_Text");
        PreferenceUtils.setLong(appContext,"lastShow",System.currentTimeMillis());

        // The literal string "null" counts as missing, so null, empty and "null" all fall back to
        // the default share text from resources.
        if (mInviteText == null || "".equals(mInviteText) || "null".equals(mInviteText)) {
            mInviteText = appContext.getResources().getString(StringIds.default_share_text);
        }
        String shareIcon = VideoUtils.getShareIcon(appContext);
        CommonUtils.showShare(appContext, mInviteText, mInviteUrl, null, null,shareIcon,new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Writing -1 over "lastShow" marks a completed share, unlike the timestamps
                // written when the overlay is shown or clicked.
                PreferenceUtils.setLong(appContext,"lastShow",-1L);
                MobclickAgent.onEvent(appContext, "qiangzhifxcg_" + UserVideoInfoDao.getInstance().getUserVideoInfo(appContext).getSkuId());
                ToastUtils.showToast(appContext, "分享成功", Toast.LENGTH_SHORT);
                if(handler != null) {
                    handler.sendEmptyMessage(3);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                String simpleName = throwable.getClass().getSimpleName();
                // Errors are matched by simple class name, so none of those exception types is
                // referenced directly; any other error sends no message.
                if ("WechatClientNotExistException".equals(simpleName)
                        || "WechatTimelineNotSupportedException".equals(simpleName)
                        || "WechatFavoriteNotSupportedException".equals(simpleName)) {
                    if (handler != null) {
                        handler.sendEmptyMessage(2184);
                        // For these three errors the owner first gets message 2184 and then, 500
                        // ms later, the same message 3 that success and cancel send.
                        handler.sendEmptyMessageDelayed(3, 500L);
                    }
                }

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast(appContext, "取消分享", Toast.LENGTH_SHORT);
                if(handler != null) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
        // Dismissing right after starting the share does not cut off the callbacks, which use only
        // appContext and handler, not this window.
        this.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this overload is overridden, so the time and event are recorded for showAtLocation
        // and not for showAsDropDown.
        PreferenceUtils.setLong(appContext,"lastShow",System.currentTimeMillis());
        MobclickAgent.onEvent(appContext, "qiangzhifx_" + UserVideoInfoDao.getInstance().getUserVideoInfo(appContext).getSkuId());
    }
}
