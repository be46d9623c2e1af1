/*
 * Holds one page of topic items with its paging numbers, and each item carries a nested user
 * record. TopicPageBean owns a list of DataBean, and each DataBean points to one UserBean. All
 * three are plain holders whose getters and setters store and return values as given. Nothing
 * checks or derives the paging fields from one another, so totalCount, pageSize and allPage stay
 * exactly as set.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.util.List;

public class TopicPageBean {
    public int getAllPage() {
        return allPage;
    }

    /**
     * data is null until set, and the getter returns the stored list itself, so callers must check
     * for null, and any change they make to the list is shared.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getNext() {
        return next;
    }

    public int getNextId() {
        return nextId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPrev() {
        return prev;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPrev(int prev) {
        this.prev = prev;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * next, prev and nextId are plain ints, and no method here moves pageIndex or reads them; each
     * int starts at 0.
     */
    private int allPage;
    private int firstIndex;
    private int next;
    private int nextId;
    private int pageIndex;
    private int pageSize;
    private int prev;
    private int totalCount;
    private List<DataBean> data;

    /**
     * Static nested, so it can be created without a TopicPageBean instance; it stores one item's
     * fields and one UserBean reference.
     */
    public static class DataBean {
        public long getCreateTime() {
            return createTime;
        }

        public int getCreator() {
            return creator;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public UserBean getUser() {
            return user;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreator(int creator) {
            this.creator = creator;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        /**
         * createTime is a long, while every id here is an int. imgs and user stay null until set,
         * so a missing user must be handled before its fields are read.
         */
        private long createTime;
        private int creator;
        private int groupId;
        private int id;
        private List<String> imgs;
        private String title;
        private int type;
        private UserBean user;
        private int viewNum;

    }

    /**
     * Static nested like DataBean; it is reached through DataBean.user, not held by TopicPageBean
     * directly.
     */
    public static class UserBean {
        public int getId() {
            return id;
        }

        public int getIsBlack() {
            return isBlack;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setIsBlack(int isBlack) {
            this.isBlack = isBlack;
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

        private int id;
        /**
         * isBlack is an int, not a boolean, and no method here maps its values.
         */
        private int isBlack;
        private String personBkg;
        private String picUrl;
        private String username;

    }
}
