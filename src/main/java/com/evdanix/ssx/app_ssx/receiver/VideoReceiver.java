/*
 * Handles broadcasts from the video screens by dispatching on the integer extra broadcastMeun: 1
 * opens login, 15 opens a consultation, 3 shares, 17 shows a planner dialog, and 16 logs an unlock
 * event and jumps to a WeChat mini program. The share branch takes one of two paths. When sharePic
 * is present it does an image share through ShareTypeManager. Otherwise it does a link share
 * through OnekeyShare. Several branches use the app's current activity from AppConfig rather than
 * the receiver's context.
 */
package com.evdanix.ssx.app_ssx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.utils.CareWxMiniUtils;
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils;
import com.evdanix.ssx.app_ssx.utils.ConsultHelper;
import com.evdanix.ssx.lib_common.ssx.ConsultConstants;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.LogUtils;
import com.evdanix.ssx.lib_common.utils.share.ShareTypeManager;
import com.evdanix.tool_core.helper.AppConfig;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 接收视频页面的回调广播
 */
public class VideoReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log(intent.getAction() + " VideoReceiver");
        // A missing extra reads as 0, which matches no branch, so such a broadcast is only logged.
        int broadcastMeun = intent.getIntExtra("broadcastMeun", 0);
        String adbannerUrl = intent.getStringExtra("adbannerUrl");
        String position = intent.getStringExtra("position");
        if (broadcastMeun == 1) {
            LoginHelper.openLogin(context,ChannelHelper2.getChannel(context), "video_index","r_video");
        }else if (broadcastMeun == 15) {
            ConsultHelper.openConsult(context, ConsultConstants.CONSULT_TYPE, "c_video_data","video_index");
        }else if (broadcastMeun == 3) {
            int shareType = intent.getIntExtra("shareType", 1); //1微信 2朋友圈  3 qq  4 qq空间
            String shareTitle = intent.getStringExtra("shareTitle");
            String sharePic = intent.getStringExtra("sharePic");
            long courseId = intent.getLongExtra("courseId", 0);
            // A non-empty sharePic selects an image share. A null or empty one falls through to a
            // link share built from the title, content, icon and otherUrl extras.
            if (sharePic != null && sharePic.length() > 0) {
                // ShareTypeManager takes a FragmentActivity, and the receiver's Context is not
                // guaranteed to be one, so the foreground activity is fetched instead.
                FragmentActivity activity = AppConfig.getInstance().getCurrentActivity();
                ShareTypeManager sManager = null;
                // Maps shareType to a platform: 1 WeChat, 2 Moments, 3 QQ, 4 QZone. Any other
                // value falls back to WeChat, and so does a missing extra through the default of
                // 1.
                if (shareType == 1) {
                    sManager = new ShareTypeManager(activity, Wechat.NAME);
                } else if (shareType == 2) {
                    sManager = new ShareTypeManager(activity, WechatMoments.NAME, null);
                } else if (shareType == 3) {
                    sManager = new ShareTypeManager(activity, QQ.NAME, null);
                } else if (shareType == 4) {
                    sManager = new ShareTypeManager(activity, QZone.NAME, null);
                } else {
                    sManager = new ShareTypeManager(activity, Wechat.NAME, null);
                }
                sManager.shareImage(activity, sharePic);
            } else {
                String shareContent = intent.getStringExtra("shareContent");
                String shareIcon = intent.getStringExtra("shareIcon");
                // Uses the same mapping as the image branch. For example, shareType 3 yields
                // QQ.NAME and shareType 9 yields Wechat.NAME.
                String platform = Wechat.NAME;
                if (shareType == 1) {
                    platform = Wechat.NAME;
                } else if (shareType == 2) {
                    platform = WechatMoments.NAME;
                } else if (shareType == 3) {
                    platform = QQ.NAME;
                } else if (shareType == 4) {
                    platform = QZone.NAME;
                } else {
                    platform = Wechat.NAME;
                }
                String otherUrl = intent.getStringExtra("otherUrl");
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setTitle(shareTitle);
                // otherUrl serves as both the title link and the share link set further down.
                oks.setTitleUrl(otherUrl);
                oks.setText(shareContent);
                // Without an icon URL, a local image is used instead. It is a PNG of the launcher
                // icon in the app's files directory, written only when the file does not yet exist
                // and reused by later shares.
                if (TextUtils.isEmpty(shareIcon)) {
                    String shareIconPath = context.getFilesDir().getAbsolutePath()
                            + File.separator + "duia_util_share_icon.png";
                    File file = new File(shareIconPath);
                    if (!file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ssx_ic_launcher);
                        try {
                            file.createNewFile();
                            FileOutputStream fos = new FileOutputStream(file);
                            // Quality 100 is passed, though PNG output is lossless and Android
                            // ignores the quality value for it.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The bitmap is only needed to write the file, so it is recycled right
                        // after. This check runs whether or not the write threw.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    oks.setImagePath(shareIconPath);
                } else {
                    oks.setImageUrl(shareIcon);
                }

                oks.setPlatform(platform);
                oks.setUrl(otherUrl);
                oks.show(MobSDK.getContext());
            }
        } else if (broadcastMeun == 17) {
            FocusOnLearningPlannerUtils.INSTANCE.showDialog(context,"Pop_up3_pv", "Pop_up3_button");

        } else if (broadcastMeun == 16) {
            int unlockLocation = intent.getIntExtra("unlockVideoLocation", 0);
            // unlockVideoLocation picks which Umeng event is logged. 0, which is also the default
            // when the extra is absent, logs Pop_up2_button, and 1 logs Pop_up14_button. Any other
            // value logs nothing, but the rest of the branch still runs.
            if (unlockLocation == 0) {
                MobclickAgent.onEvent(AppConfig.getInstance().getCurrentActivity(),"Pop_up2_button");
            } else if (unlockLocation == 1) {
                MobclickAgent.onEvent(AppConfig.getInstance().getCurrentActivity(),"Pop_up14_button");
            }
            // Every user gets the mini-program jump. Only a logged-in user also gets the unlock
            // flag set and the delayed planner check started.
            CareWxMiniUtils.jumpCareWxMini(AppConfig.getInstance().getCurrentActivity(), 1);
            if (LoginHelper.isLogin(AppConfig.getInstance().getCurrentActivity())) {
                LoginHelper.isVideoUnlock = true;
                FocusOnLearningPlannerUtils.INSTANCE.startDelayCheckLP(AppConfig.getInstance().getCurrentActivity());
            }
        }
    }
}
