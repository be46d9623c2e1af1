package com.evdanix.duiba.kjb_lib.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The topics of a custom banner list (getCustomTopicList): the banner and its topics.
 */
public class CustomTopicBean implements Serializable {
    private Banner banner;
    private List<Topic> topics;

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }
}
