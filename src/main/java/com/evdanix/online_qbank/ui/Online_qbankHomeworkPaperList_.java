/*
 * Wires this activity's views in the AndroidAnnotations cycle: onCreate makes this instance's
 * notifier current and registers the activity before super.onCreate, so the notify in
 * setContentView calls onViewChanged, and the previous notifier is restored afterwards.
 * onViewChanged assigns the six view fields from the layout, attaches the back click and calls
 * update_view last.
 */
package com.evdanix.online_qbank.ui;

import android.os.Bundle;
import android.view.View;

import com.evdanix.ssx.app_ssx.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * What AndroidAnnotations generates for the {@code @EActivity} Online_qbankHomeworkPaperList: its views are looked up
 * once the layout is set, then its clicks and {@code @AfterViews} method are wired.
 */
public final class Online_qbankHomeworkPaperList_ extends Online_qbankHomeworkPaperList implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the layout has no view with that id; each field takes the
        // result as found, without checks.
        online_bar_back = hasViews.internalFindViewById(R.id.online_bar_back);
        bar_title = hasViews.internalFindViewById(R.id.bar_title);
        my_sj = hasViews.internalFindViewById(R.id.my_sj);
        online_my_menu = hasViews.internalFindViewById(R.id.online_my_menu);
        olqbank_gridview_topic = hasViews.internalFindViewById(R.id.olqbank_gridview_topic);
        ll_layout_show_no = hasViews.internalFindViewById(R.id.ll_layout_show_no);
        // Only the back view gets a listener, and only if it was found; a layout without it simply
        // has no back click.
        if (online_bar_back != null) {
            online_bar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    online_bar_back();
                }
            });
        }
        // Runs after all six fields are assigned, so update_view sees the current views; it runs
        // again on every later setContentView.
        update_view();
    }
}
