package com.evdanix.ssx.lib_common.ssx.bean;

/**
 * One user track (footprint) of FootprintBean. No caller reads a field of it yet.
 */
public class UserTrackVo {
}
