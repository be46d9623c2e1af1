/*
 * Gson fills this read-only holder from the getBaobanList reply. It has getters and no setters, so
 * every value is what the JSON held, and keys missing from the reply stay 0, 0.0 or null.
 */
package com.evdanix.mock.entity;

import java.util.List;

/**
 * A class on sale shown under the open mock contest (报班): its name, tags, the next term and its
 * start, teachers, prices and the sale's activity state.
 */
public class BaobanEntity {
    private int id;
    private String name;
    /**
     * Tags arrive as integer codes, not text, and the list is null when the reply leaves it out.
     */
    private List<Integer> tags;
    private int enrollNum;
    /**
     * A long, unlike the int counters around it, so a large start value fits.
     */
    private long classStart;
    /**
     * Filled with the nested Teacher objects; it is null, not empty, when the key is absent.
     */
    private List<Teacher> teacherList;
    /**
     * realPrice and costPrice are doubles, so a price shown from them goes through floating-point
     * values.
     */
    private double realPrice;
    private double costPrice;
    private int activityType;
    private int activityStatus;
    private int courseType;
    private int respStuNum;
    private int maximum;
    private int sales;
    private int zeroBuy;
    private int voucherAble;
    private int classCourseType;

    /** A teacher of the class. */
    public static class Teacher {
        /**
         * Teacher only exposes a nickname and a small image reference; both are null when they are
         * absent.
         */
        private String nickName;
        private String smallImg;

        public String getNickName() {
            return nickName;
        }

        public String getSmallImg() {
            return smallImg;
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public long getClassStart() {
        return classStart;
    }

    public List<Teacher> getTeacherList() {
        return teacherList;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getRespStuNum() {
        return respStuNum;
    }

    public int getMaximum() {
        return maximum;
    }

    public int getSales() {
        return sales;
    }

    public int getZeroBuy() {
        return zeroBuy;
    }

    public int getVoucherAble() {
        return voucherAble;
    }

    public int getClassCourseType() {
        return classCourseType;
    }
}
