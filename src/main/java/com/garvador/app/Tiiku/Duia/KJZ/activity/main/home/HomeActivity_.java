/*
 * Binds HomeActivity to activity_home. The parent onCreate runs with this instance's notifier
 * installed; then the layout is set, and the overridden setContentView fires onViewChanged, which
 * calls initView. initView therefore runs only after the layout exists, and again on any later
 * setContentView call.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvador.app.Tiiku.Duia.KJZ.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * What AndroidAnnotations generates for the {@code @EActivity} HomeActivity: sets activity_home
 * after the activity's own onCreate, then runs initView.
 */
public final class HomeActivity_ extends HomeActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the parent's onCreate runs before the layout exists.
        setContentView(R.layout.activity_home);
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
        initView();
    }

    /**
     * Builds an intent for this subclass, which is the one that sets the layout.
     */
    public static Intent intent(Context context) {
        return new Intent(context, HomeActivity_.class);
    }
}
