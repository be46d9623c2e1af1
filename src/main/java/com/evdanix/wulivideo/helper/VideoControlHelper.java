/*
 * Keeps the rows that registered with it, the list's layout manager and one current row. A play
 * request maps an adapter position to its item view and finds the registered row whose video view
 * sits inside that item. That row gets play, and the previous current row is reset. Pause, resume
 * and stop go only to the current row, and release drops all references.
 */
package com.evdanix.wulivideo.helper;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one video of a list at a time: the row most in view plays, scrolling on plays the next or
 * previous row and resets the one before; pause, resume and stop act on the playing row.
 */
public class VideoControlHelper {

    /** A list row that holds a video. */
    public interface Listener {
        View getVideoView();

        void softPlay();

        void pause();

        void play();

        void reset();

        void stop();
    }

    /**
     * Rows are looked up by view ancestry on every request, so a row reused for another position
     * is matched by where its video view sits now.
     */
    private final List<Listener> holders = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private Listener current;
    private Listener attached;

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void register(Listener holder) {
        if (!holders.contains(holder)) {
            holders.add(holder);
        }
    }

    public void setListener(Listener listener) {
        attached = listener;
    }

    public void removeListener() {
        attached = null;
    }

    /** The row that plays now (a tap on a row's play button): it plays, the row before resets. */
    public void setPlayingHolder(Listener holder) {
        // Only a different row is reset, so a second tap on the playing row calls play again
        // without resetting it first.
        if (current != null && current != holder) {
            current.reset();
        }
        current = holder;
        holder.play();
    }

    private Listener holderAt(int position) {
        // No row is found, and playAt does nothing, when there is no layout manager, when the
        // position is NO_POSITION, or when findViewByPosition returns null for an item not laid
        // out.
        if (layoutManager == null || position == RecyclerView.NO_POSITION) return null;
        View item = layoutManager.findViewByPosition(position);
        if (item == null) return null;
        for (Listener holder : holders) {
            View video = holder.getVideoView();
            if (video != null && isInside(video, item)) {
                return holder;
            }
        }
        return null;
    }

    /**
     * Climbs the parent chain from the video view and stops at the first parent that is not a
     * View, such as the view root.
     */
    private static boolean isInside(View child, View parent) {
        View v = child;
        while (v != null) {
            if (v == parent) return true;
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return false;
    }

    private void playAt(int position) {
        Listener target = holderAt(position);
        if (target != null) setPlayingHolder(target);
    }

    public void playCurrent() {
        if (layoutManager == null) return;
        // Prefers the first fully visible item. When none is fully visible, for example when a row
        // is taller than the list, it falls back to the first partly visible item.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        playAt(position);
    }

    public void playNext() {
        if (layoutManager == null) return;
        // Mirrors playCurrent from the bottom: the last fully visible item, otherwise the last
        // partly visible one.
        int position = layoutManager.findLastCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findLastVisibleItemPosition();
        }
        playAt(position);
    }

    public void playPrevious() {
        playCurrent();
    }

    /** Start: the playing row goes on, else the row in view starts. */
    public void startPlay() {
        if (current != null) {
            current.softPlay();
        } else {
            playCurrent();
        }
    }

    public void start() {
        startPlay();
    }

    public void onFastScroll() {
        pausePlay();
    }

    public void pausePlay() {
        if (current != null) current.pause();
    }

    public void stopPlay() {
        if (current != null) current.stop();
    }

    public void pause() {
        pausePlay();
    }

    public void play() {
        if (current != null) {
            current.play();
        } else {
            playCurrent();
        }
    }

    public void resume() {
        if (current != null) current.softPlay();
    }

    public void stop() {
        stopPlay();
    }

    public void release() {
        stopPlay();
        current = null;
        attached = null;
        holders.clear();
    }
}
