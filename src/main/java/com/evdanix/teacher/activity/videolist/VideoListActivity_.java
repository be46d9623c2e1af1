/*
 * Wires view binding into VideoListActivity. During onCreate a notifier records this activity as
 * its listener. Each setContentView(int) call then binds fl_content and runs initView.
 */
package com.evdanix.teacher.activity.videolist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.evdanix.ssx.app_ssx.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The AndroidAnnotations subclass of VideoListActivity (@EActivity): binds fl_content once the
 * layout is set, then runs its @AfterViews initView.
 */
public final class VideoListActivity_ extends VideoListActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped in only for the span of super.onCreate, so
        // registrations land on this activity's notifier; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the layout is in place, so fl_content can be found; a second
        // setContentView(int) call binds again and reruns initView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type must match the view that has this id.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        fl_content = hasViews.internalFindViewById(R.id.fl_content);
        initView();
    }

    public static Intent intent(Context context) {
        return new Intent(context, VideoListActivity_.class);
    }
}
