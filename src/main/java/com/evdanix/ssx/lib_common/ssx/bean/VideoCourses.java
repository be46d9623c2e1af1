package com.evdanix.ssx.lib_common.ssx.bean;

/**
 * A video course of the video tab (FunCenterBean). Its fields come with the screens that read
 * them.
 */
public class VideoCourses {
}
