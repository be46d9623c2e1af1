/*
 * showShare, showShareWithImageRes and showShareWithImageUrl each call share() with the context,
 * title, text and url; the last two also pass their ShareSdkBackListener. share() puts the title
 * in the subject and the text plus link in the body, and wraps the intent in a chooser with the
 * same title. It then tells the listener whether starting the chooser threw.
 */
package com.evdanix.library.share;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * 分享：ShareSDK 不在本构建中，分享内容（标题、描述、链接）交给系统的分享选择器。
 * The link is shared as text; the picture is named only by its url or resource.
 */
public class ShareUtil {

    /**
     * When called from share(), shareSdkBackOnComplete always receives a null platform and an
     * empty map.
     */
    public interface ShareSdkBackListener {
        void shareSdkBackOnComplete(Platform platform, int action, HashMap<String, Object> res);

        void shareSdkBackOnError();
    }

    public static void showShare(Context context, String title, String text, String url, String imageUrl,
                                 ShareContentCustomizeCallback callback) {
        // No listener is passed, so callers of showShare get no completion or error callback.
        share(context, title, text, url, null);
    }

    public static void showShareWithImageRes(Context context, String title, String text, String url, int imageRes,
                                             ShareSdkBackListener listener, ShareContentCustomizeCallback callback) {
        share(context, title, text, url, listener);
    }

    public static void showShareWithImageUrl(Context context, String title, String text, String url, String imageUrl,
                                             ShareSdkBackListener listener, ShareContentCustomizeCallback callback) {
        share(context, title, text, url, listener);
    }

    private static void share(Context context, String title, String text, String url, ShareSdkBackListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // Example: text "Hi" and url "u" give "Hi\nu"; an empty or null text gives just "u". A
        // null url is appended as the word "null".
        send.putExtra(Intent.EXTRA_TEXT, (text == null || text.isEmpty() ? "" : text + "\n") + url);
        Intent chooser = Intent.createChooser(send, title);
        // NEW_TASK lets a non-Activity context, such as the application, start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
            if (listener != null) {
                // Completion means only that the chooser opened, not that the user finished a
                // share.
                listener.shareSdkBackOnComplete(null, Platform.ACTION_SHARE, new HashMap<String, Object>());
            }
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.shareSdkBackOnError();
            }
        }
    }
}
