/*
 * Binds the activity's views in two steps. onCreate installs this instance's notifier only while
 * super.onCreate runs, then sets the layout. The notification from setContentView runs
 * onViewChanged, which assigns the fields, attaches one shared click listener and calls initview.
 * The superclass's onCreate therefore runs before any view field is assigned.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.DisscassArea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvador.app.Tiiku.Duia.KJZ.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * What AndroidAnnotations generates for the {@code @EActivity} MyDiscussionAreaActivity: sets
 * activity_mydiscassarea, binds its views, routes the four clicks to click(View), then runs
 * initview.
 */
public final class MyDiscussionAreaActivity_ extends MyDiscussionAreaActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners registered during super.onCreate go to this activity's notifier; the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_mydiscassarea);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after inflation means findViewById can find the new layout's views; any later
        // setContentView call binds again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_rl_mypost = hasViews.internalFindViewById(R.id.tv_rl_mypost);
        tv_myreply = hasViews.internalFindViewById(R.id.tv_myreply);
        tv_storedpost = hasViews.internalFindViewById(R.id.tv_storedpost);
        ll_line = hasViews.internalFindViewById(R.id.ll_line);
        mViewPage = hasViews.internalFindViewById(R.id.pager);
        iv_return = hasViews.internalFindViewById(R.id.iv_return);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDiscussionAreaActivity_.this.click(view);
            }
        };
        // Ids absent from the layout are skipped instead of failing, and all four ids share one
        // listener that hands the view to click.
        for (int id : new int[]{R.id.iv_return, R.id.rl_mypost, R.id.rl_myreply, R.id.rl_storedpost}) {
            View view = hasViews.internalFindViewById(id);
            if (view != null) {
                view.setOnClickListener(onClick);
            }
        }
        // initview runs last, once every field is assigned and the clicks are wired.
        initview();
    }

    public static Intent intent(Context context) {
        return new Intent(context, MyDiscussionAreaActivity_.class);
    }
}
