/*
 * Opens the ShareSDK one-key share sheet for a title, text, link and optional image, after
 * checking a feature flag and network availability, and reports the outcome with short toasts. The
 * shorter overload passes an empty image URL, so the sheet uses the image URL from string
 * resources. Blank share text is replaced by the app name.
 */
package com.example.duia.olqbank.prefs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.res.R;
import com.example.duia.olqbank.common.TitleTypeCodes;

import java.util.HashMap;

public class ShareUtils {

    // 分享的弹框
    public static void showShareDialog(final Context context, final String shareTitle, String shareText, final String shareUrl) {
        showShareDialog(context, shareTitle, shareText, shareUrl, "");
    }



    // 分享的弹框
    public static void showShareDialog(final Context context, final String shareTitle, String shareText, final String shareUrl, String imageUrl) {

        // When sharing is switched off or the network is down, only a toast is shown and the SDK
        // is never initialised.
        if (!TitleTypeCodes.shareEnabled) {
            Toast.makeText(context, "分享功能暂未开通，敬请期待", Toast.LENGTH_SHORT).show();
        } else {
            if (!CommonUtils.isNetworkAvailable(context)) {
                Toast.makeText(context, "世界上最遥远的距离就是没有网,检查设置!", Toast.LENGTH_SHORT).show();
            } else {
                // shareText is not final so that it can be replaced here; the anonymous listener
                // below does not use it.
                if (TextUtils.isEmpty(shareText)) {
                    shareText = context.getResources().getString(R.string.qbank_app_name);
                }
                // 分享
                ShareSDK.initSDK(context);
                OnekeyShare osm = new OnekeyShare();
                osm.setTitle(shareTitle);
                osm.setTitleUrl(shareUrl);
                // The same link is set as the title link, the content link and the site link.
                osm.setUrl(shareUrl);

                osm.setSiteUrl(shareUrl);

                osm.setText(shareText);
                // An empty or null imageUrl falls back to the sharesdk_image_url string resource.
                if (TextUtils.isEmpty(imageUrl)) {
                    osm.setImageUrl(context.getString(R.string.sharesdk_image_url));
                } else {
                    osm.setImageUrl(imageUrl);
                }
                // 分享回调
                osm.setCallback(new PlatformActionListener() {

                    @Override
                    public void onError(Platform platform, int action, Throwable t) {
                        // Only these three exception class names produce a toast; every other
                        // error is ignored silently.
                        String sTclassName = t.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(sTclassName)||"WechatTimelineNotSupportedException".equals(sTclassName)|| "WechatFavoriteNotSupportedException".equals(sTclassName)) {
                            // The callback may run off the main thread, so the toast is shown
                            // through the main looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "没有安装微信", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                        // Unlike onError, these toasts are shown directly, without posting to the
                        // main looper.
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
                // 启动分享GUI
                osm.show(context);
            }
        }
    }

}
