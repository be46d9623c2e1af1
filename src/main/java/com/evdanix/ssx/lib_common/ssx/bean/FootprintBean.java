/*
 * Groups one day's user track entries under dayTime; userTrackVos is null until assigned.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.util.List;

public class FootprintBean {

    public long dayTime;
    public List<UserTrackVo> userTrackVos;

}
