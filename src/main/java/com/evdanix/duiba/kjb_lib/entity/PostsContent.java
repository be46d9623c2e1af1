/*
 * Pairs one Topic with a list of TopicReplyUser rows and has no logic. replys stays null until
 * set, so readers must check it before iterating.
 */
package com.evdanix.duiba.kjb_lib.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A topic's detail (getTopic): the topic and its repliers.
 */
public class PostsContent implements Serializable {
    private Topic topic;
    private List<TopicReplyUser> replys;

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public List<TopicReplyUser> getReplys() {
        return replys;
    }

    public void setReplys(List<TopicReplyUser> replys) {
        this.replys = replys;
    }
}
