package com.evdanix.library.share;

import android.content.Context;

/**
 * 网页（推广页）里的分享：标题、描述、链接与图标交给 ShareUtil 的分享。
 */
public class BannerLoader {

    public static void share(Context context, String title, String description, String link, String iconUrl) {
        ShareUtil.showShare(context, title, description, link, iconUrl, null);
    }
}
