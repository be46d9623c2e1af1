/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (Mob ShareSDK, which no registry
 * serves). Share services are not rebuilt: share() sends nothing and reports an error to the
 * listener, as ShareSDK does when a platform can't be used.
 */
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 12;
    public static final int ACTION_SHARE = 9;
    public static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private PlatformActionListener platformActionListener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Whether the platform's app is installed: no platform client is here. */
    public boolean isClientValid() {
        return false;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    /**
     * Ignored here; in ShareSDK it decides whether sign-in goes through the platform's installed
     * client or its web page, while here authorize ends in onError either way.
     */
    public void SSOSetting(boolean disableSSO) {
    }

    /** A sign-in through the platform: no platform client is here, so it ends as an error. */
    public void authorize() {
        if (platformActionListener != null) {
            platformActionListener.onError(this, ACTION_AUTHORIZING,
                    new UnsupportedOperationException("ShareSDK is not in this build: no sign-in with " + name));
        }
    }

    /** The platform's record of the signed-in account: empty, as no sign-in happens here. */
    public PlatformDb getDb() {
        return new PlatformDb();
    }

    public void share(ShareParams params) {
        if (platformActionListener != null) {
            platformActionListener.onError(this, ACTION_SHARE,
                    new UnsupportedOperationException("ShareSDK is not in this build: nothing was shared to " + name));
        }
    }

    /**
     * The values set here are only held: share never reads them, so nothing in a ShareParams
     * reaches any platform.
     */
    public static class ShareParams {
        private String text;
        private String title;
        private String imageUrl;
        private String imagePath;
        private int shareType;
        private boolean shareTencentWeibo = true;
        private String titleUrl;
        private String url;

        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public boolean isShareTencentWeibo() { return shareTencentWeibo; }
        public void setShareTencentWeibo(boolean shareTencentWeibo) { this.shareTencentWeibo = shareTencentWeibo; }

        private android.graphics.Bitmap imageData;
        private String wxPath;
        private String wxUserName;
        private int wxMiniProgramType;

        public android.graphics.Bitmap getImageData() { return imageData; }
        public void setImageData(android.graphics.Bitmap imageData) { this.imageData = imageData; }
        public String getWxPath() { return wxPath; }
        public void setWxPath(String wxPath) { this.wxPath = wxPath; }
        public String getWxUserName() { return wxUserName; }
        public void setWxUserName(String wxUserName) { this.wxUserName = wxUserName; }
        public int getWxMiniProgramType() { return wxMiniProgramType; }
        public void setWxMiniProgramType(int wxMiniProgramType) { this.wxMiniProgramType = wxMiniProgramType; }
    }
}
