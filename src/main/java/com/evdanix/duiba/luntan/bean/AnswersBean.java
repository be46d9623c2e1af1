/*
 * Plain serializable data for one record and the reply records under it: AnswersBean holds the
 * top-level fields and a replys list, each ReplysDTO in that list holds one reply, and each
 * ReplysDTO points to one ReplyUserDTO. Every method only reads or writes a single field, so
 * nothing here checks values or keeps fields in step; replyNum, for example, is stored apart from
 * replys and need not equal its size.
 */
package com.evdanix.duiba.luntan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable on this class, ReplysDTO and ReplyUserDTO lets the nested graph pass through Java
 * serialization, which throws NotSerializableException on any reachable object that isn't
 * serializable; with no serialVersionUID declared, the runtime derives one from the class's
 * members, so adding or removing a field makes earlier serialized instances fail to read back.
 */
public class AnswersBean implements Serializable{

    /**
     * All numbers are boxed Integer or Long, so an unset value reads as null; unboxing it into a
     * primitive, as in int n = bean.getReplyNum(), throws NullPointerException.
     */
    private Integer cateId;
    private Integer collectNum;
    private String content;
    /**
     * createTime is Long while expireTime is Integer, so only the Long fields can hold values
     * above 2147483647 (Integer.MAX_VALUE), such as 3000000000.
     */
    private Long createTime;
    private Integer creator;
    private Integer expireTime;
    private Integer groupId;
    private Integer id;
    /**
     * List itself is not Serializable; the bean serializes only when the list object stored here
     * and each element are, which holds for an ArrayList of String.
     */
    private List<String> imgs;
    private Integer isCollect;
    private Integer isCut;
    private Integer isInform;
    private Integer isPraise;
    private Integer recommend;
    private Integer replyNum;
    private Integer replyStatus;
    /**
     * Same rule as imgs: each ReplysDTO element is serializable, but the list implementation
     * placed here must be too.
     */
    private List<ReplysDTO> replys;
    private Long serverTime;
    private String title;
    private String topic;
    private Integer type;
    private Integer upNum;
    private Integer viewNum;

    public Integer getCateId() {
        return cateId;
    }
    public Integer getCollectNum() {
        return collectNum;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getCreator() {
        return creator;
    }

    public Integer getExpireTime() {
        return expireTime;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public Integer getIsCollect() {
        return isCollect;
    }

    public Integer getIsCut() {
        return isCut;
    }

    public Integer getIsInform() {
        return isInform;
    }

    public Integer getIsPraise() {
        return isPraise;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public Integer getReplyNum() {
        return replyNum;
    }

    public Integer getReplyStatus() {
        return replyStatus;
    }

    /**
     * Like getImgs, hands out the live list; edits to it show wherever this bean is held.
     */
    public List<ReplysDTO> getReplys() {
        return replys;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUpNum() {
        return upNum;
    }

    public Integer getViewNum() {
        return viewNum;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public void setExpireTime(Integer expireTime) {
        this.expireTime = expireTime;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list appear here; passing
     * null clears the field.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsCut(Integer isCut) {
        this.isCut = isCut;
    }

    public void setIsInform(Integer isInform) {
        this.isInform = isInform;
    }

    public void setIsPraise(Integer isPraise) {
        this.isPraise = isPraise;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    public void setReplyNum(Integer replyNum) {
        this.replyNum = replyNum;
    }

    public void setReplyStatus(Integer replyStatus) {
        this.replyStatus = replyStatus;
    }

    /**
     * Stores the given list without copying; replyNum is not updated to match its size.
     */
    public void setReplys(List<ReplysDTO> replys) {
        this.replys = replys;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpNum(Integer upNum) {
        this.upNum = upNum;
    }

    public void setViewNum(Integer viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * Static nested, so it holds no hidden reference to an AnswersBean, can be created with new
     * AnswersBean.ReplysDTO(), and serializes without dragging an outer instance along.
     */
    public static class ReplysDTO implements Serializable{

        /**
         * Numeric fields are boxed here too, so each may be null and must be checked before
         * unboxing.
         */
        private String appName;
        private Integer appType;
        private String content;
        /**
         * forImgs and imgs are two independent lists; neither setter touches the other.
         */
        private List<String> forImgs;
        private Integer forUserId;
        private Integer groupId;
        private Integer id;
        private List<String> imgs;
        private Integer isInform;
        private Long replyTime;
        /**
         * replyUser and replyUserId are set separately, so nothing keeps replyUserId equal to
         * replyUser.getId(); either can be null while the other is set.
         */
        private ReplyUserDTO replyUser;
        private Integer replyUserId;
        private Long serverTime;
        private Integer source;

        public String getAppName() {
            return appName;
        }

        public Integer getAppType() {
            return appType;
        }

        public String getContent() {
            return content;
        }

        public List<String> getForImgs() {
            return forImgs;
        }

        public Integer getForUserId() {
            return forUserId;
        }

        public Integer getGroupId() {
            return groupId;
        }

        public Integer getId() {
            return id;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public Integer getIsInform() {
            return isInform;
        }

        public Long getReplyTime() {
            return replyTime;
        }

        /**
         * Returns the stored object, not a copy; setting fields on it changes this reply.
         */
        public ReplyUserDTO getReplyUser() {
            return replyUser;
        }

        public Integer getReplyUserId() {
            return replyUserId;
        }

        public Long getServerTime() {
            return serverTime;
        }

        public Integer getSource() {
            return source;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppType(Integer appType) {
            this.appType = appType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setForImgs(List<String> forImgs) {
            this.forImgs = forImgs;
        }

        public void setForUserId(Integer forUserId) {
            this.forUserId = forUserId;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setIsInform(Integer isInform) {
            this.isInform = isInform;
        }

        public void setReplyTime(Long replyTime) {
            this.replyTime = replyTime;
        }

        /**
         * Stores the reference only; replyUserId is left as it was.
         */
        public void setReplyUser(ReplyUserDTO replyUser) {
            this.replyUser = replyUser;
        }

        public void setReplyUserId(Integer replyUserId) {
            this.replyUserId = replyUserId;
        }

        public void setServerTime(Long serverTime) {
            this.serverTime = serverTime;
        }

        public void setSource(Integer source) {
            this.source = source;
        }

        /**
         * Must stay Serializable because ReplysDTO holds a field of this type, and serializing a
         * reply writes this object as part of it.
         */
        public static class ReplyUserDTO implements Serializable{

            /**
             * Numeric fields are boxed and may be null, like the string fields.
             */
            private Integer id;
            private Integer isBlack;
            private Integer level;
            private String levelIcon;
            private String medal;
            private String medalName;
            private String picUrl;
            private String username;
            private Integer vip;

            public Integer getId() {
                return id;
            }

            public Integer getIsBlack() {
                return isBlack;
            }

            public Integer getLevel() {
                return level;
            }

            public String getLevelIcon() {
                return levelIcon;
            }

            public String getMedal() {
                return medal;
            }

            public String getMedalName() {
                return medalName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getUsername() {
                return username;
            }

            public Integer getVip() {
                return vip;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setIsBlack(Integer isBlack) {
                this.isBlack = isBlack;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setLevelIcon(String levelIcon) {
                this.levelIcon = levelIcon;
            }

            public void setMedal(String medal) {
                this.medal = medal;
            }

            public void setMedalName(String medalName) {
                this.medalName = medalName;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setVip(Integer vip) {
                this.vip = vip;
            }
        }
    }
}
