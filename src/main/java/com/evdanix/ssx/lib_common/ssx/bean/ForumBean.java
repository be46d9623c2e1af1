/*
 * Groups three lists for a forum view: hot3Beans of TopicGeneralTop3 entries, hot4Beans of
 * TopicPageBean.DataBean entries and topicBeans of LabelLunTanHomeSearch labels. Each setter
 * stores the list reference as passed, and each getter returns null until its setter runs.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch;
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralTop3;

import java.util.List;

public class ForumBean {
    private List<TopicGeneralTop3> hot3Beans;
    private List<TopicPageBean.DataBean> hot4Beans;
    private List<LabelLunTanHomeSearch> topicBeans;


    public List<TopicGeneralTop3> getHot3Beans() {
        return hot3Beans;
    }

    public List<TopicPageBean.DataBean> getHot4Beans() {
        return hot4Beans;
    }

    public List<LabelLunTanHomeSearch> getTopicBeans() {
        return topicBeans;
    }

    public void setHot3Beans(List<TopicGeneralTop3> hot3Beans) {
        this.hot3Beans = hot3Beans;
    }

    public void setHot4Beans(List<TopicPageBean.DataBean> hot4Beans) {
        this.hot4Beans = hot4Beans;
    }

    public void setTopicBeans(List<LabelLunTanHomeSearch> topicBeans) {
        this.topicBeans = topicBeans;
    }
}
