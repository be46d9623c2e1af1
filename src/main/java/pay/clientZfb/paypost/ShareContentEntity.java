/*
 * Plain serializable holder of one share's content, with one getter and setter per field and no
 * checks, so an unset field reads as null, or 0 for id.
 */
package pay.clientZfb.paypost;

import java.io.Serializable;

/**
 * What a share says: the title, text and link for WeChat/QQ (tx*), and the text for Weibo.
 */
public class ShareContentEntity implements Serializable {
    /**
     * Defaults to 0 until setId is called, and nothing here keeps it unique.
     */
    private int id;
    private String txTitle;
    private String txContent;
    private String txUrl;
    private String weiboContent;
    /**
     * Stored as a plain String like the other fields; nothing here checks whether it is a link, a
     * path or empty.
     */
    private String shareImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTxTitle() {
        return txTitle;
    }

    public void setTxTitle(String txTitle) {
        this.txTitle = txTitle;
    }

    public String getTxContent() {
        return txContent;
    }

    public void setTxContent(String txContent) {
        this.txContent = txContent;
    }

    public String getTxUrl() {
        return txUrl;
    }

    public void setTxUrl(String txUrl) {
        this.txUrl = txUrl;
    }

    public String getWeiboContent() {
        return weiboContent;
    }

    public void setWeiboContent(String weiboContent) {
        this.weiboContent = weiboContent;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
}
