/*
 * Wraps TeacherSelectSkuActivity so that its view fields are bound and its listeners attached once
 * the layout is set. onCreate installs this instance's notifier while the parent onCreate runs,
 * then restores the previous one and sets activity_select_sku. The overridden setContentView tells
 * the notifier, which calls onViewChanged with this activity as the view source. onViewChanged
 * fills five fields, wires the no-network image and the rows, and calls init last, so init sees
 * bound views.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garvador.app.Tiiku.Duia.KJZ.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * What AndroidAnnotations generates for the {@code @EActivity} TeacherSelectSkuActivity: sets
 * activity_select_sku, binds its views, routes the no-network image's click to loadSkus and a row's
 * click to onSkuItemClick, then runs init.
 */
public final class TeacherSelectSkuActivity_ extends TeacherSelectSkuActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during super.onCreate go to this instance's notifier; the previous
        // notifier is restored afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so the parent's onCreate runs before any
        // field is bound.
        setContentView(R.layout.activity_select_sku);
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
        backImage = hasViews.internalFindViewById(R.id.bar_back);
        titleView = hasViews.internalFindViewById(R.id.bar_title);
        skuListView = hasViews.internalFindViewById(R.id.list_select_sku);
        noNetImage = hasViews.internalFindViewById(R.id.select_sku_nonet_iv);
        contentLayout = hasViews.internalFindViewById(R.id.contentLayout);
        // A layout without one of these ids leaves its field null, and the matching listener is
        // skipped.
        if (noNetImage != null) {
            noNetImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TeacherSelectSkuActivity_.this.loadSkus();
                }
            });
        }
        if (skuListView != null) {
            skuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TeacherSelectSkuActivity_.this.onSkuItemClick(position);
                }
            });
        }
        // Runs after every binding, and again on each later setContentView.
        init();
    }

    /**
     * Starts this subclass, because it is the one that sets the layout and binds the views.
     */
    public static Intent intent(Context context) {
        return new Intent(context, TeacherSelectSkuActivity_.class);
    }
}
