/*
 * Builds and shows a ShareSDK OnekeyShare dialog that shares the given text, image and link, using
 * the text for the comment, site and venue fields.
 */
package com.evdanix.living_sdk.living.util;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evdanix.living_sdk.LivingRes;

/**
 * 加载分享的工具类
 */


public class LivingShareUtils {
    private static Context ctx = LivingUtil.context;

    public static void showOnekeyshare(Context context, String path, boolean isOne, String text, String imageUrl, String Url) {
        // With no link given, a store page built from the app's package name is used for every URL
        // field.
        if (LivingUtil.isNull(Url)) {
            Url = "http://a.app.qq.com/o/simple.jsp?pkgname=" + context.getPackageName();
        }
        OnekeyShare oks = new OnekeyShare();
        // The title joins the app name resource with the share title string.
        oks.setTitle("在" + context.getResources().getString(LivingRes.string.common_app_name) + context.getString(LivingRes.string.duia_share_title));
        oks.setTitleUrl(Url);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(Url);
        oks.setComment(text);
        oks.setSite(text);
        oks.setSiteUrl(Url);
        oks.setVenueName(text);
        oks.setVenueDescription(context.getPackageName()+context.getString(LivingRes.string.sharedes));
        oks.setLatitude(23.056082f);
        oks.setLongitude(113.38571f);

        // isOne is passed as the silent flag, and a non-null path restricts sharing to that one
        // platform.
        oks.setSilent(isOne);
        if (path != null) {
            oks.setPlatform(path);
        }
        oks.setDialogMode();
        oks.show(context);
    }
}
