/*
 * Builds and shows OnekeyShare shares from bundled strings or from caller-supplied fields, with a
 * launcher-icon file cached on disk as the default image. shareSimple takes its text fields from
 * resources plus the given URL and text. shareCustom takes each field from its arguments and adds
 * toast feedback through a callback. Both methods create a new OnekeyShare per call and show it at
 * once.
 */
package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class ShareUtils {
    /**
     * 分享图标的本地路径
     */
    public static String getShareIconPath() {
        String name = "";
        try {
            // Computes the same path as AppUtils.getShareIconPath, so both helpers write and reuse
            // one icon file.
            name = Utils.getApp().getCacheDir().getAbsolutePath() + "ic_launcher1.jpg";
            File file = new File(name);
            if (!file.exists()) {
                file.createNewFile();
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(Utils.getApp().getResources(), R.drawable.ic_launcher1);
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return name;
    }


    /**
     * 简化分享
     * @param name  分享平台名
     */
    public static void shareSimple(final Context context, String name, boolean isBottom, String url, String txt) {

        // Unlike AppUtils.showShare, the url is used exactly as given, with no sku or from
        // parameters, and only the image path is set, not the file path.
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(context.getString(R.string.share_title));
        oks.setTitleUrl(url);

        oks.setText(txt);


        oks.setImagePath(getShareIconPath());
        oks.setUrl(url);

        oks.setComment(context.getString(R.string.share_title));
        oks.setSite(context.getString(R.string.share_title));
        oks.setSiteUrl(url);


        oks.setVenueName(context.getString(R.string.share_title));
        oks.setVenueDescription(context.getString(R.string.sharedes));
        oks.setLatitude(23.056082f);
        oks.setLongitude(113.38571f);

        oks.setSilent(isBottom);

        if (name != null) {
            oks.setPlatform(name);
        }
        oks.setDialogMode();
        oks.show(context);
    }

    public static void shareCustom(final Context context, final String title,final String url,final String text,final String imgUrl,final String imgPath,final String shareUrl,final String comment,final String site,final String siteUrl){


        // new Handler() binds to the Looper of the calling thread, so shareCustom must run on a
        // thread that has one, normally the main thread; otherwise the constructor throws. The
        // failure toast then runs on that thread, and handleMessage ignores the message content.
        final Handler mHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                VdsAgent.showToast(Toast.makeText(context, context.getString(R.string.ssh_share_failed), Toast.LENGTH_SHORT));
            }
        };

        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);

        // url only becomes the title link; the shared link itself comes from shareUrl below.
        oks.setTitleUrl(url);


        oks.setText(text);

        // Image priority: a non-empty imgUrl comes first, then a non-empty imgPath, then the
        // cached launcher icon. Only one of them is set.
        if (!TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl(imgUrl);
        } else {
            if (!TextUtils.isEmpty(imgPath)) {
                oks.setImagePath(imgPath);
            } else {
                oks.setImagePath(getShareIconPath());
            }
        }


        oks.setUrl(shareUrl);

        oks.setComment(comment);
        oks.setSite(site);
        oks.setSiteUrl(siteUrl);


        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // The success toast is shown directly from the callback, unlike the failure path.
                VdsAgent.showToast(Toast.makeText(context, context.getString(R.string.ssh_share_completed), Toast.LENGTH_SHORT));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                // 失败提示交给主线程的Handler显示
                Message message = new Message();
                message.what = 1;
                mHandler.sendEmptyMessage(message.what);

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });


        // No platform, silent flag or dialog mode is set, so OnekeyShare's own defaults apply.
        oks.show(context);

    }
}
