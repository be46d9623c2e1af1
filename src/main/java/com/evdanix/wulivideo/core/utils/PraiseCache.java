/*
 * Keeps liked ids in two string sets of one private preferences file, one for videos and one for
 * comments. Each write copies the stored set, changes the copy and saves it with apply, and every
 * public like or unlike method ends in that one write path. Reads check set membership.
 */
package com.evdanix.wulivideo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Likes of a logged-out user, kept on the device: liked videos and liked comments by id.
 */
public class PraiseCache {
    private static final PraiseCache INSTANCE = new PraiseCache();
    private static final String PREFS = "tspeak_praise";
    private static final String KEY_VIDEOS = "videos";
    private static final String KEY_COMMENTS = "comments";

    public static PraiseCache getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String id, boolean add) {
        // A null context or id does nothing. Adding an id that is already there, or removing one
        // that is not, still saves an unchanged set.
        if (context == null || id == null) return;
        // The set returned by getStringSet must not be changed in place, so a copy is edited and
        // written back.
        Set<String> ids = new HashSet<>(prefs(context).getStringSet(key, new HashSet<String>()));
        if (add) ids.add(id); else ids.remove(id);
        prefs(context).edit().putStringSet(key, ids).apply();
    }

    private static boolean has(Context context, String key, String id) {
        // False for a null context or id, or when the set has never been written.
        return context != null && id != null && prefs(context).getStringSet(key, new HashSet<String>()).contains(id);
    }

    /** A video or a comment liked on this device. */
    public boolean isPraised(Context context, String id) {
        // An id in either set returns true, so the answer does not say whether a video or a
        // comment was liked.
        return has(context, KEY_VIDEOS, id) || has(context, KEY_COMMENTS, id);
    }

    public void praiseVideo(Context context, String videoId) {
        put(context, KEY_VIDEOS, videoId, true);
    }

    public void cancelPraiseVideo(Context context, String videoId) {
        put(context, KEY_VIDEOS, videoId, false);
    }

    public void praiseComment(Context context, String commentId) {
        put(context, KEY_COMMENTS, commentId, true);
    }

    public void cancelPraiseComment(Context context, String commentId) {
        put(context, KEY_COMMENTS, commentId, false);
    }

    public void addPraise(Context context, String videoId) {
        praiseVideo(context, videoId);
    }

    public void removePraise(Context context, String videoId) {
        cancelPraiseVideo(context, videoId);
    }

    public void addCommentPraise(Context context, String commentId) {
        praiseComment(context, commentId);
    }

    public void removeCommentPraise(Context context, String commentId) {
        cancelPraiseComment(context, commentId);
    }

    /** A comment of the remark sheet. */
    public void praise(Context context, String commentId) {
        praiseComment(context, commentId);
    }

    public void cancelPraise(Context context, String commentId) {
        cancelPraiseComment(context, commentId);
    }
}
