package com.evdanix.ai_class.ui.home.event;

import com.evdanix.posters.model.PosterBean;

import java.util.List;

/**
 * The class list's banner posters for its tab pages; null when the banner is to be removed.
 */
public class ClassListBannerDataEvent {
    private final List<PosterBean> datas;

    public ClassListBannerDataEvent(List<PosterBean> datas) {
        this.datas = datas;
    }

    public List<PosterBean> getDatas() {
        return datas;
    }
}
