/*
 * Course-list entry that wraps a banner's advertising list; it reports course type 102, while
 * GoodsBean reports 101, which tells the two BaseCourseBean kinds apart.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.util.List;

public class CourseBannerBean extends BaseCourseBean {
    List<AdvertisingVo> mAdvertisingVos;

    public CourseBannerBean(List<AdvertisingVo> advertisingVos) {
        mAdvertisingVos = advertisingVos;
    }

    @Override
    public int getMyCourseType() {
        return 102;
    }

    public List<AdvertisingVo> getmAdvertisingVos() {
        return mAdvertisingVos;
    }
}
