/*
 * A mutable data record with int counters and flags, long ids and times, string fields and an
 * image list, plus an inner UserInfo record; each method only reads or writes one field. It does
 * not implement Serializable, and because its numbers are primitives, a value never set reads 0
 * and cannot be told apart from a real 0.
 */
package com.evdanix.duiba.luntan.bean;

import java.util.List;

public class CateNameBean {

    private String appName;
    private int appType;
    private String cateName;
    private int collectNum;
    private String content;
    /**
     * createTime, groupId, id and serverTime are long and the other numbers int, so code that
     * stores these in int variables must cast and can lose the high bits, e.g. (int) 4294967297L
     * is 1.
     */
    private long createTime;
    private long groupId;
    private int hightLight;
    /**
     * id is a long here but an Integer in AnswersBean, so moving a value from one bean to the
     * other needs an explicit conversion.
     */
    private long id;
    /**
     * The only collection field; null until setImgs is called.
     */
    private List<String> imgs;
    /**
     * isCollect, isCut and isPraise take any int; nothing here limits them to 0 and 1.
     */
    private int isCollect;
    private int isCut;
    private int isPraise;
    private int replyNum;
    private long serverTime;
    private int shareNum;
    private int top;
    private String topic;
    private int type;
    private int upNum;
    private int viewNum;
    public String getAppName() {
        return appName;
    }

    public int getAppType() {
        return appType;
    }

    public String getCateName() {
        return cateName;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getHightLight() {
        return hightLight;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes by the caller change this bean.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsCut() {
        return isCut;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getTop() {
        return top;
    }

    public String getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public int getUpNum() {
        return upNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setHightLight(int hightLight) {
        this.hightLight = hightLight;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Keeps the passed reference without copying.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsCut(int isCut) {
        this.isCut = isCut;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * A non-static inner class with package access: each instance must be made through an
     * enclosing bean, as bean.new UserInfo(), and keeps a reference to that bean.
     */
    class UserInfo {
        /**
         * id is long and the other numbers int, all starting at 0 like the outer fields.
         */
        private long id;
        private int isBlack;
        private String medal;
        private String medalName;
        private String personBkg;
        private String picUrl;
        private String username;
        /**
         * vip and isBlack are plain ints with no range check.
         */
        private int vip;
        public long getId() {
            return id;
        }

        public int getIsBlack() {
            return isBlack;
        }

        public String getMedal() {
            return medal;
        }

        public String getMedalName() {
            return medalName;
        }

        public String getPersonBkg() {
            return personBkg;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUsername() {
            return username;
        }

        public int getVip() {
            return vip;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsBlack(int isBlack) {
            this.isBlack = isBlack;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public void setPersonBkg(String personBkg) {
            this.personBkg = personBkg;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
