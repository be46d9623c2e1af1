/*
 * Load-more footer that inflates its loading layout into itself at construction, attaching the
 * layout as its children; both shorter constructors delegate to the three-argument one, so every
 * instance carries the loading view with no further setup.
 */
package com.evdanix.recruit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evdanix.recruit.R;

/**
 * The load-more footer of the recruit lists: the loading view of recruit_refreshfooter_loadingview.
 */
public class RefreshFooter extends LinearLayout {

    public RefreshFooter(Context context) {
        this(context, null);
    }

    public RefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.recruit_refreshfooter_loadingview, this, true);
    }
}
