/*
 * Hooks the activity into the AndroidAnnotations view cycle: onCreate makes this instance's
 * notifier the current one and registers the activity before super.onCreate, so a setContentView
 * made there reaches onViewChanged, which passes the activity and the view source to
 * Online_qbankBaseViews.onViewChanged; the earlier notifier is put back afterwards.
 */
package com.evdanix.online_qbank.ui;

import android.os.Bundle;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * What AndroidAnnotations generates for the {@code @EActivity} Online_qbankCollectActivity: its views are looked up
 * once the layout is set, then its clicks and {@code @AfterViews} method are wired.
 */
public final class Online_qbankCollectActivity_ extends Online_qbankCollectActivity implements HasViews, OnViewChangedListener {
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
        // Notifies only after the layout is inflated, so lookups in the listener can find its
        // views; each later setContentView runs the listener again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        Online_qbankBaseViews.onViewChanged(this, hasViews);
    }
}
