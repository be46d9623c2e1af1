/*
 * Declares four int course-type constants, 100 to 103, and an abstract getMyCourseType that each
 * subclass must implement.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

/**
 * 开放课程和专业课程基类
 *
 */

public abstract class BaseCourseBean  {
    public static final int COURSE_TYPE_OPEN = 100;   //开放课程
    public static final int COURSE_TYPE_PROFESSIONAL = 101;   //专业课程
    public static final int COURSE_TYPE_BANNER = 102; //banner图
    public static final int COURSE_TYPE_OPEN_GROUP = 103;

    public abstract int getMyCourseType();
}
