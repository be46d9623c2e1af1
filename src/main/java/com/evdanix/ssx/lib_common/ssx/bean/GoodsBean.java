/*
 * Describes one sellable course product as a BaseCourseBean that always reports course type 101,
 * against 102 for CourseBannerBean. Each instance can also act as a Comparator that orders goods
 * by realPrice from cheapest to dearest. The nested TeacherListBean holds each teacher's names and
 * image URLs, and the teacherList field holds them as a list. Prices are floats, and only
 * realPrice takes part in ordering; costPrice is carried but never compared.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.util.Comparator;
import java.util.List;

/**
 * Any instance can serve as the comparator, because compare uses only its two arguments.
 */
public class GoodsBean extends BaseCourseBean implements Comparator<GoodsBean> {

    private int activityStatus;//	1--无活动，2--活动中，
    private int activityType;//	0--无活动 1--限制名额
    private String appCoverUrl;//邮寄自定义
    private int charge;//	收费状态 0--免费 1--收费
    private long classStart;//	开班时间
    private int classTypeId;//	课件的唯一标识 classId
    /**
     * Stored and returned as set; no method in this class reads it.
     */
    private float costPrice;
    private int courseType;//	课件类型 9--录播 10--直播 0--环球网校 1--跟谁学
    private String description;//	描述
    private String descriptionTwo;//	描述二
    private long endDate;
    private int enrollNum;
    private int id;//		直播课StudioId
    private String name;//	课程名称
    /**
     * The only field compare reads.
     */
    private float realPrice;//	价格
    private int respStuNum;
    private long startDate;
    private List<TeacherListBean> teacherList;

    /**
     * 以价格高低来排序
     */
    @Override
    public int compare(GoodsBean o1, GoodsBean o2) {
        // Ascending by price: 19.9 against 29.9 returns -1, so the cheaper item sorts first, and
        // equal prices return 0. A NaN price fails both tests and compares equal to any price.
        float price1 = o1.realPrice;
        float price2 = o2.realPrice;
        if (price1 < price2) {
            return -1;
        } else if (price1 > price2) {
            return 1;
        }
        return 0;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getAppCoverUrl() {
        return appCoverUrl;
    }

    public int getCharge() {
        return charge;
    }

    public long getClassStart() {
        return classStart;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionTwo() {
        return descriptionTwo;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;

    }

    public float getRealPrice() {
        return realPrice;
    }

    public int getRespStuNum() {
        return respStuNum;
    }

    public long getStartDate() {
        return startDate;
    }

    @Override
    public int getMyCourseType() {
        // Constant for every goods bean, so the value never depends on the courseType field.
        return 101;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setAppCoverUrl(String appCoverUrl) {
        this.appCoverUrl = appCoverUrl;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setClassStart(long classStart) {
        this.classStart = classStart;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionTwo(String descriptionTwo) {
        this.descriptionTwo = descriptionTwo;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEnrollNum(int enrollNum) {
        this.enrollNum = enrollNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealPrice(float realPrice) {
        this.realPrice = realPrice;
    }

    public void setRespStuNum(int respStuNum) {
        this.respStuNum = respStuNum;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * Keeps the caller's list reference; no copy is made.
     */
    public void setTeacherList(List<TeacherListBean> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * Static nested class, so instances can be created without an enclosing GoodsBean.
     */
    public static class TeacherListBean {

        private String bigImg;
        private int id;
        private String nickName;
        private String smallImg;
        private String userName;

        public String getBigImg() {
            return bigImg;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}
