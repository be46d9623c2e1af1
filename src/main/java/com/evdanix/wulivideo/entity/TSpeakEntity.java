/*
 * Mutable holder for one video item: text and titles, images, ids and dimensions for the ccVideo
 * and neteaseVideo field sets, praise, share and reply counters, commodity and link fields, a sort
 * key and an embedded top comment. Every field has a getter and a setter that only return or store
 * it. The one derived value is isTop, which combines topState and topDisplay. The embedded
 * topComment's type, TSpeakRemarkEntity.CommentsBean, is itself Serializable, so serializing an
 * entity that carries a top comment does not fail on that field.
 */
package com.evdanix.wulivideo.entity;

import java.io.Serializable;

/**
 * Uses standard Java serialization, so all non-transient fields, including the nested topComment
 * object, are written when an instance is serialized.
 */
public class TSpeakEntity implements Serializable {

    /**
     * 置顶状态
     */
    public static final int TOP_STATE_TAG = 1;

    public String getVideoTag() {
        return videoTag;
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    private int commodityPurchase;
    private int replyShareState;
    private String genericParameter;
    private TSpeakRemarkEntity.CommentsBean topComment;
    private String neteaseVideoId;
    private int shareBase;
    private int collectStatus;
    /**
     * Compared with TOP_STATE_TAG, which is 1, in isTop; a freshly built entity holds 0 and so is
     * not top.
     */
    private int topState;
    /**
     * Second flag read by isTop, which accepts only the value 1; any other value, including the
     * default 0, means the item is not treated as top.
     */
    private int topDisplay;
    private int praiseBase;
    private int neteaseVideoWidth;
    public int getCommodityPurchase() {
        return commodityPurchase;
    }

    public void setCommodityPurchase(int commodityPurchase) {
        this.commodityPurchase = commodityPurchase;
    }

    public int getReplyShareState() {
        return replyShareState;
    }

    public void setReplyShareState(int replyShareState) {
        this.replyShareState = replyShareState;
    }

    public String getGenericParameter() {
        return genericParameter;
    }

    public void setGenericParameter(String genericParameter) {
        this.genericParameter = genericParameter;
    }

    public TSpeakRemarkEntity.CommentsBean getTopComment() {
        return topComment;
    }

    public void setTopComment(TSpeakRemarkEntity.CommentsBean topComment) {
        this.topComment = topComment;
    }

    public int getNeteaseVideoWidth() {
        return neteaseVideoWidth;
    }

    public void setNeteaseVideoWidth(int neteaseVideoWidth) {
        this.neteaseVideoWidth = neteaseVideoWidth;
    }

    public int getNeteaseVideoHeight() {
        return neteaseVideoHeight;
    }

    public void setNeteaseVideoHeight(int neteaseVideoHeight) {
        this.neteaseVideoHeight = neteaseVideoHeight;
    }

    private int neteaseVideoHeight;

    private long sortDate;
    private int commodityId;
    /**
     * Kept as a String, unlike the int id of ShishuoCollectBean.SmallVideoBean and of
     * TSpeckStatueEntity.
     */
    private String id;
    private String title;
    private String title2;
    private String videoTag;
    private String lineOneImage;
    private String lineTwoImage;
    private String ccVideoId;
    private int ccVideoWidth;
    private int ccVideoHeight;
    private int praiseStatus;

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    private int shareNum;
    private int praiseNum;
    private int replyNum;
    private String content;
    private String shareImage;
    private String link;
    private String linkH5;

    public String getLinkH5() {
        return linkH5;
    }

    public void setLinkH5(String linkH5) {
        this.linkH5 = linkH5;
    }
    public int getTopDisplay() {
        return topDisplay;
    }

    public void setTopDisplay(int topDisplay) {
        this.topDisplay = topDisplay;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getNeteaseVideoId() {
        return neteaseVideoId;
    }

    public void setNeteaseVideoId(String neteaseVideoId) {
        this.neteaseVideoId = neteaseVideoId;
    }

    public int getShareBase() {
        return shareBase;
    }

    public void setShareBase(int shareBase) {
        this.shareBase = shareBase;
    }

    public int getPraiseBase() {
        return praiseBase;
    }

    public void setPraiseBase(int praiseBase) {
        this.praiseBase = praiseBase;
    }

    public int getTopState() {
        return topState;
    }

    public void setTopState(int topState) {
        this.topState = topState;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public long getSortDate() {
        return sortDate;
    }

    public void setSortDate(long sortDate) {
        this.sortDate = sortDate;
    }




    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLineOneImage() {
        return lineOneImage;
    }

    public void setLineOneImage(String lineOneImage) {
        this.lineOneImage = lineOneImage;
    }

    public String getLineTwoImage() {
        return lineTwoImage;
    }

    public void setLineTwoImage(String lineTwoImage) {
        this.lineTwoImage = lineTwoImage;
    }

    public String getCcVideoId() {
        return ccVideoId;
    }

    public void setCcVideoId(String ccVideoId) {
        this.ccVideoId = ccVideoId;
    }

    public int getCcVideoWidth() {
        return ccVideoWidth;
    }

    public void setCcVideoWidth(int ccVideoWidth) {
        this.ccVideoWidth = ccVideoWidth;
    }

    public int getCcVideoHeight() {
        return ccVideoHeight;
    }

    public void setCcVideoHeight(int ccVideoHeight) {
        this.ccVideoHeight = ccVideoHeight;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    public void setPraiseStatus(int praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }


    /**
     * True only when both flags match: topState 1 with topDisplay 1 gives true, topState 1 with
     * topDisplay 0 gives false, and topState 0 gives false whatever topDisplay holds.
     */
    public boolean isTop() {
        return topState == TOP_STATE_TAG&&topDisplay==1;
    }
}
