/*
 * Watches the video list's scrolling. Every scroll callback publishes a direction value to a
 * shared container. On the search screen, it also adds up distance in each direction to fade a
 * switch button out or back in. The animating flag is shared with the two animator listeners,
 * which clear it when their fade ends, so only one fade is started at a time.
 */
package com.evdanix.wulivideo.ui.tspeak;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.wulivideo.helper.RobotDataListenContainer;

import duia.duiaapp.wulivideo.R;

class ScrollListener extends RecyclerView.OnScrollListener {
    final TSpeakFragmentNew2 fragment;
    /**
     * Set by the first scroll state change and never reset, so a downward value of 2 can only be
     * published after the user has touched or flung the list at least once.
     */
    boolean scrolled = false;
    /**
     * Pixels scrolled down since the last upward move. It is positive and reset to 0 by any upward
     * scroll.
     */
    int scrollDownDistance = 0;
    /**
     * Pixels scrolled up since the last downward move. It is kept negative because upward dy is
     * negative, and it is reset to 0 by any downward scroll.
     */
    int scrollUpDistance = 0;
    boolean animating = false;

    ScrollListener(TSpeakFragmentNew2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        this.scrolled = true;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int value;
        super.onScrolled(recyclerView, dx, dy);
        // A value is published on every callback: 2 for a downward scroll after the first state
        // change, and 1 otherwise, including dy of 0.
        RobotDataListenContainer instance = RobotDataListenContainer.Companion.getInstance();
        if (dy > 0 && this.scrolled) {
            value = 2;
        } else {
            value = 1;
        }
        instance.setValue(value);
        try {
            // In search results, fade the switch button out after scrolling down more than 100px
            // and back in after scrolling up more than 100px
            if (this.fragment.getActivity() != null && this.fragment.getActivity().getClass().getName().equals("com.evdanix.wulivideo.ui.tspeak.SearchTspActivity")) {
                // dy of 0 leaves both distances untouched, so a layout pass does not break up an
                // ongoing gesture.
                if (dy <= 0) {
                    if (dy < 0) {
                        this.scrollDownDistance = 0;
                        // For example, dy values of -40, -40 and -30 sum to -110, so the fade-in
                        // starts on the third callback.
                        this.scrollUpDistance += dy;
                        if (this.scrollUpDistance < -100 && !this.animating) {
                            this.animating = true;
                            this.fragment.getActivity().findViewById(R.id.iv_switch).animate().alpha(1.0f).setDuration(250L).setListener(new ShowAnimatorListener(this));
                        }
                    }
                } else {
                    this.scrollUpDistance = 0;
                    this.scrollDownDistance += dy;
                    // For example, dy values of 40, 40 and 30 sum to 110, which passes 100, so the
                    // fade-out starts on the third callback unless a fade is still running.
                    if (this.scrollDownDistance > 100 && !this.animating) {
                        this.animating = true;
                        this.fragment.getActivity().findViewById(R.id.iv_switch).animate().alpha(0.0f).setDuration(250L).setListener(new HideAnimatorListener(this));
                    }
                }
            }
        } catch (Exception unused) {
        }
    }
}
