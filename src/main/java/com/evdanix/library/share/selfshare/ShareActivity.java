/*
 * Shows a bottom share sheet in its own activity. onCreate reads the shared ShareConfig and its
 * platform list, then showShareView builds a SelfShareView once, adds it to the container and
 * slides its panel up. A tapped item either goes to the config's own callback, or, once the
 * platform app is found and any required login succeeds, is shared through ShareHelper2 with
 * results forwarded to the config's listener. Each closing path calls dismissShareView, which
 * slides the panel down and finishes the activity.
 */
package com.evdanix.library.share.selfshare;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.library.share.ShareUtil.ShareSdkBackListener;

import java.util.HashMap;
import java.util.List;

/**
 * 自分享页面(底部弹窗)
 */

public class ShareActivity extends FragmentActivity {
    SelfShareView shareView;
    /**
     * True between showShareView and dismissShareView, and guards dismissal so it runs only once
     * per showing.
     */
    boolean viewShown = false;
    ViewGroup container;
    ShareConfig shareConfig;
    List<ShareItem> shareItems;

    public static void slideInView(final View target, int duration) {
        AnimationSet set = new AnimationSet(true);
        // Moves the view from one own-height below its place (Y fraction 1.0) up to its place,
        // over the fixed 300 ms rather than the duration argument.
        TranslateAnimation slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, -0f);
        slideOutAnimation.setRepeatMode(Animation.REVERSE);
        slideOutAnimation.setDuration(300);
        set.addAnimation(slideOutAnimation);
        target.setVisibility(View.VISIBLE);
        target.startAnimation(set);
    }

    public static void slideOutView(final View target, int duration) {

        AnimationSet set = new AnimationSet(true);
        // Moves the view from its place down by its own height over the fixed 300 ms.
        TranslateAnimation slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        slideOutAnimation.setDuration(300);
        set.addAnimation(slideOutAnimation);
        target.startAnimation(set);
        target.setVisibility(View.GONE);
    }

    private void showShareView() {
        // Without a config, shareItems was never loaded, so nothing is built and the activity
        // stays on its bare layout.
        if (shareConfig == null) {
            return;
        }

        // The view and its listener are built once and reused on later calls.
        if (shareView == null) {
            shareView = new SelfShareView(this, shareItems, new SelfShareView.SelfShareListener() {
                @Override
                public void onShareItemClick(final int type) {
                    // type is used as the index into shareItems, so it must fall within the list.
                    if (shareItems.get(type).isSelfCallBack()) {
                        if (shareConfig != null&&shareConfig.selfCallback != null) {
                            shareConfig.selfCallback.callBack(type);
                        }
                        dismissShareView();
                        return;
                    }
                    boolean install = new PlatformInstalledChecker().isInstalled(getApplicationContext(), shareItems.get(type).getPlatName());
                    // When the app is missing, the sheet stays open and viewShown stays true.
                    if (!install) {
                        return;
                    }
                    final ShareItem item = shareItems.get(type);
                    if (ShareHelper2.needLogin(shareConfig, item)) {
                        // Sharing waits for the login callback, and a failed login shares nothing
                        // and leaves the sheet open.
                        ShareLoginHelper.login(new ShareLoginHelper.LoginCallback() {
                            @Override
                            public void onLoginResult(boolean login) {
                                if (login) {
                                    shareOnPlatform(shareConfig, item);
                                    dismissShareView();
                                }
                            }
                        });
                    } else {
                        shareOnPlatform(shareConfig, item);
                        dismissShareView();
                    }
                }

                @Override
                public void onCancel() {
                    dismissShareView();
                }
            });
        }
        // A view can have only one parent, so it is detached before being added. removeAllViews
        // clears every child of that old parent, not just this view.
        ViewGroup parent = (ViewGroup) shareView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        try {
            container.setVisibility(View.VISIBLE);
            container.clearAnimation();
            container.addView(shareView);
            slideInView(shareView.getPortraitView(), 0);
            // Clicks that reach the share view itself, rather than an item, dismiss the sheet.
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissShareView();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SelfModuleShare", ">>>>>>>>>分享sdk有问题，联系张三解决，谢谢>>>>>>>>>>>>");
        }
        // Set even when adding the view failed, so a later dismiss still runs and finishes the
        // activity.
        viewShown = true;
    }

    private void shareOnPlatform(@NonNull final ShareConfig config, @NonNull ShareItem item) {

        ShareHelper2.share(getApplicationContext(), config, item, new ShareSdkBackListener() {
            @Override
            public void shareSdkBackOnComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // dismissShareView calls finish right after shareOnPlatform starts, so results go
                // to the listener held by the config rather than to this activity.
                if (config != null && config.shareSdkBackListener != null) {
                    config.shareSdkBackListener.shareSdkBackOnComplete(platform, i, hashMap);
                }
            }

            @Override
            public void shareSdkBackOnError() {
                if (config != null && config.shareSdkBackListener != null) {
                    config.shareSdkBackListener.shareSdkBackOnError();
                }
            }
        });
    }


    public void dismissShareView() {
        if (!viewShown) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        try {
            if (shareView != null) {
                slideOutView(shareView.getPortraitView(), 0);
            }
        } catch (Exception e) {
            Log.e("SelfModuleShare", ">>>>>>>>>>>>>>分享sdk有问题，联系张三解决，谢谢>>>>>>>>>>>>");
        }
        viewShown = false;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duia_share_activity_share);
        container = findViewById(R.id.r_parent);
        shareConfig = ShareConfig.getInstance();
        if (shareConfig!=null){
            shareItems = shareConfig.getPlatformsList();
        }
        showShareView();
    }

}
