/*
 * share() hands the title, description, link and icon url to ShareUtil.showShare with no customize
 * callback. shareWithParams reads the content, platform and callback from an ImageLoader and
 * passes them to showShare. showShare fills a OnekeyShare, sets the platform and shows it.
 */
package com.evdanix.library.share;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * 网页（推广页）里的分享：标题、描述、链接与图标交给 ShareUtil 的分享。
 * The live room's shares go straight to one platform through ShareSDK's one-key share.
 */
public class BannerLoader {

    public static void share(Context context, String title, String description, String link, String iconUrl) {
        // ShareUtil.showShare uses only the title, text and link, so the icon does not reach the
        // shared content.
        ShareUtil.showShare(context, title, description, link, iconUrl, null);
    }

    /** Shares the loader's content to its platform. */
    public static void shareWithParams(Context context, ImageLoader loader) {
        // Passes null as the PlatformActionListener, so no share result is reported back; only the
        // loader's customize callback is set.
        showShare(context, loader.getTitle(), loader.getContent(), loader.getImageUrl(), loader.getUrl(),
                loader.getLogo(), loader.getPlatform(), null, loader.getCallback());
    }

    public static void showShare(Context context, String title, String content, String imageUrl, String url, int logo,
                                 String platform, PlatformActionListener listener, ShareContentCustomizeCallback callback) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        // The same url serves as both the title link and the content link.
        oks.setTitleUrl(url);
        oks.setText(content);
        oks.setUrl(url);
        oks.setImageUrl(imageUrl);
        oks.setPlatform(platform);
        oks.setCallback(listener);
        oks.setShareContentCustomizeCallback(callback);
        oks.show(context);
    }
}
