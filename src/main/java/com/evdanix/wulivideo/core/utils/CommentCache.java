package com.evdanix.wulivideo.core.utils;

import com.evdanix.wulivideo.entity.TSpeakRemarkEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The comments written in this visit, per video id, newest first: a list row shows them before
 * the server's next answer has them.
 */
public class CommentCache {
    private static final CommentCache INSTANCE = new CommentCache();
    private final Map<String, ArrayList<TSpeakRemarkEntity.CommentsBean>> comments = new HashMap<>();

    public static CommentCache getInstance() {
        return INSTANCE;
    }

    public ArrayList<TSpeakRemarkEntity.CommentsBean> getComments(String videoId) {
        return comments.get(videoId);
    }

    public ArrayList<TSpeakRemarkEntity.CommentsBean> get(String videoId) {
        return comments.get(videoId);
    }

    /** A new comment of a video goes first. */
    public void add(String videoId, TSpeakRemarkEntity.CommentsBean comment) {
        ArrayList<TSpeakRemarkEntity.CommentsBean> list = comments.get(videoId);
        if (list == null) {
            list = new ArrayList<>();
            comments.put(videoId, list);
        }
        list.add(0, comment);
    }

    public void remove(String videoId, String commentId) {
        ArrayList<TSpeakRemarkEntity.CommentsBean> list = comments.get(videoId);
        if (list == null) return;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (commentId != null && commentId.equals(list.get(i).getId())) {
                list.remove(i);
            }
        }
    }

    public void clear() {
        comments.clear();
    }
}
