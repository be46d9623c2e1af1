/*
 * A ViewPager built in code, with its dot views, the two dot drawables and the tap listener fixed
 * at construction. setUriList replaces the pages and the adapter and marks the first dot; later
 * page changes re-mark the dots through the listener added in the constructor. startRoll posts
 * rollTask on a main-thread handler, which turns one page and reposts itself while rolling is set
 * and there are at least two pages. Detaching from the window clears the flag and removes the
 * pending task, so startRoll must be called again after reattaching.
 */
package com.garvador.app.Tiiku.Duia.KJZ.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's banner: one picture a page, turning to the next page every few seconds once
 * startRoll() is called; the dot under the shown page gets the focus drawable, the others the
 * normal one; a tap on a page tells its position.
 */
public class RollViewPager extends ViewPager {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /**
     * Milliseconds between page turns, and before the first turn after startRoll.
     */
    private static final long ROLL_DELAY = 3000;

    private final List<View> dots;
    private final int focusRes;
    private final int normalRes;
    private final OnPageClickListener listener;
    private final List<String> uriList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by startRoll and cleared on detach; rollTask stops reposting once it is false.
     */
    private boolean rolling;

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages the task ends without reposting, and a later setUriList
            // does not restart it: only startRoll does.
            if (!rolling || uriList.size() < 2) {
                return;
            }
            // Wraps around: with three pages, page 2 goes to (2 + 1) % 3 = 0.
            setCurrentItem((getCurrentItem() + 1) % uriList.size());
            handler.postDelayed(this, ROLL_DELAY);
        }
    };

    public RollViewPager(Context context, List<View> dots, int focusRes, int normalRes, OnPageClickListener listener) {
        super(context);
        this.dots = dots;
        this.focusRes = focusRes;
        this.normalRes = normalRes;
        this.listener = listener;
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public void setUriList(List<String> uris) {
        uriList.clear();
        uriList.addAll(uris);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return uriList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                SimpleDraweeView image = new SimpleDraweeView(getContext());
                // A null uri leaves the page without an image, but the page still reports taps.
                String uri = uriList.get(position);
                if (uri != null) {
                    image.setImageURI(Uri.parse(uri));
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPageClick(position);
                        }
                    }
                });
                container.addView(image, new LayoutParams());
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Marks the first dot for the new list directly rather than waiting for a page change.
        showDot(0);
    }

    public void startRoll() {
        rolling = true;
        // Removing any pending task first keeps repeated calls from running two chains of turns at
        // once.
        handler.removeCallbacks(rollTask);
        handler.postDelayed(rollTask, ROLL_DELAY);
    }

    private void showDot(int position) {
        if (dots == null) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setBackgroundResource(i == position ? focusRes : normalRes);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        rolling = false;
        handler.removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }
}
