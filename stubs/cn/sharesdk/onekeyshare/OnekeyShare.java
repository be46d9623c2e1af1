/*
 * Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (Mob ShareSDK, which no registry serves).
 * Keeps the share content; show() shares to the chosen platform through Platform (which sends nothing and
 * reports an error to the callback). There is no platform chooser: a share with no platform set reports
 * a cancel.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) { params.setTitle(title); }
    public void setTitleUrl(String titleUrl) { params.setTitleUrl(titleUrl); }
    public void setText(String text) { params.setText(text); }
    public void setUrl(String url) { params.setUrl(url); }
    public void setImageUrl(String imageUrl) { params.setImageUrl(imageUrl); }
    public void setImagePath(String imagePath) { params.setImagePath(imagePath); }
    /**
     * These setters, like the others down to setCustomerLogo, ignore their arguments in this stub,
     * unlike ShareSDK's OnekeyShare, which keeps them for the share or its platform panel.
     */
    public void setFilePath(String filePath) { }
    public void setComment(String comment) { }
    public void setSite(String site) { }
    public void setSiteUrl(String siteUrl) { }
    public void setVenueName(String venueName) { }
    public void setVenueDescription(String venueDescription) { }
    public void setLatitude(float latitude) { }
    public void setLongitude(float longitude) { }
    public void setSilent(boolean silent) { }
    public void setDialogMode() { }
    public void disableSSOWhenAuthorize() { }
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener onClick) { }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        if (platform == null) {
            if (callback != null) {
                callback.onCancel(ShareSDK.getPlatform(""), Platform.ACTION_SHARE);
            }
            return;
        }
        Platform target = ShareSDK.getPlatform(platform);
        if (customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
