/*
 * Opens the ShareSDK one-key share menu with the caller's title, text, links and image, plus an
 * extra app-logo entry wired to the caller's click listener. Before building the menu it writes a
 * default share image when FileUtils2 reports it missing, to back the last-resort image path. The
 * result callbacks show a completed or failed toast and recycle the logo bitmap decoded for the
 * menu.
 */
package com.evdanix.duiba.everyday_exercise.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evdanix.duiba.everyday_exercise.ResourceIds;
import com.evdanix.duiba.kjb_lib.util.FileUtils2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.HashMap;

public class ShareHelper {
    /**
     * Name of the default image under FileUtils2.getFormatsDir, used by both the existence check
     * and the fallback path; it is public and non-final, so changing it changes both.
     */
    public static String shareImageFileName = "kjb_exe_kjb_share_ic.jpg";

    /**
     * 分享接口
     *
     * @param titleUrl    标题的超链接
     * @param text        分享内容
     * @param imageUrl    图片地址
     * @param filePath    本地图片路径
     * @param url         内容跳转地址
     * @param siteUrl     分享来源的网站地址
     * @param shareClick  自定义按键的点击监听
     * @param title       标题
     * @param comment     评论
     * @param site        分享来源的名称
     */
    public static void share(final Context context, String title, String titleUrl, String text, String imageUrl, String filePath, final String url, final String comment, final String site, final String siteUrl, View.OnClickListener shareClick) {
        // new Handler() binds to the calling thread's Looper, so share must be called on a thread
        // that has one, normally the main thread. Any message shows the failure toast; msg.what is
        // ignored.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Toast toast = Toast.makeText(context, context.getString(ResourceIds.StringIds.kjb_exe_kjb_share_failed), Toast.LENGTH_SHORT);
                // A non-null toast is always a Toast, so it is shown through VdsAgent.showToast.
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast((Toast) toast);
                }
            }
        };

        // 默认分享图不存在时先保存到本地
        if (!FileUtils2.existsUnder(context, shareImageFileName)) {
            // The resource is decoded only when the file is missing, not on every share.
            Bitmap share_ic = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), ResourceIds.DrawableIds.kjb_exe_kjb_share_ic);
            FileUtils2.saveBitmap(context, share_ic, "kjb_exe_kjb_share_ic");
        }

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(title);
        // 标题链接
        oks.setTitleUrl(titleUrl);
        // 分享文本
        oks.setText(text);
        // 优先使用网络图片，其次本地文件，最后使用默认分享图
        if (!TextUtils.isEmpty(imageUrl)) {
            oks.setImageUrl(imageUrl);
        } else if (!TextUtils.isEmpty(filePath)) {
            oks.setImagePath(filePath);
        } else {
            oks.setImagePath(FileUtils2.getFormatsDir(context) + shareImageFileName);
        }
        // 内容链接
        oks.setUrl(url);
        // 评论
        oks.setComment(comment);
        // 分享来源的名称
        oks.setSite(site);
        // 分享来源的网站地址
        oks.setSiteUrl(siteUrl);
        // 自定义分享菜单
        final Bitmap logo = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), ResourceIds.DrawableIds.kjb_exe_app_logo_share);
        // The app name string is the label under the custom logo, and shareClick runs when that
        // entry is tapped.
        String label = context.getResources().getString(ResourceIds.StringIds.kjb_self_app_name);
        oks.setCustomerLogo(logo, label, shareClick);

        // Each callback recycles logo at most once; the isRecycled check stops a later callback
        // from recycling it again.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast toast = Toast.makeText(context, context.getString(ResourceIds.StringIds.kjb_exe_kjb_share_completed), Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast((Toast) toast);
                }
                if (logo != null && !logo.isRecycled()){
                    logo.recycle();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Posts to the handler instead of making the toast here, so the failure toast is
                // shown on the handler's thread.
                handler.sendEmptyMessage(1);
                if (logo != null && !logo.isRecycled()){
                    logo.recycle();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (logo != null && !logo.isRecycled()){
                    logo.recycle();
                }
            }
        });

        // 启动分享GUI
        oks.show(context);
    }
}
