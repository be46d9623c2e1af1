/*
 * Binds any Online_qbankBaseActivity to its inflated views. It fills six view fields from the
 * HasViews lookup and attaches click listeners that call the activity's methods of the same names.
 * It then calls online_initView.
 */
package com.evdanix.online_qbank.ui;

import android.view.View;

import com.evdanix.ssx.app_ssx.R;

import org.androidannotations.api.view.HasViews;

/**
 * What AndroidAnnotations generates into the {@code _} class of each screen built on
 * Online_qbankBaseActivity for its {@code @ViewById}, {@code @Click} and {@code @AfterViews}
 * members, written once for all of them.
 */
public final class Online_qbankBaseViews {

    private Online_qbankBaseViews() {
    }

    public static void onViewChanged(final Online_qbankBaseActivity activity, HasViews hasViews) {
        activity.my_sj = hasViews.internalFindViewById(R.id.my_sj);
        activity.online_bar_back = hasViews.internalFindViewById(R.id.online_bar_back);
        activity.online_my_menu = hasViews.internalFindViewById(R.id.online_my_menu);
        activity.bar_title = hasViews.internalFindViewById(R.id.bar_title);
        activity.online_home_viewPager = hasViews.internalFindViewById(R.id.online_home_viewPager);
        activity.online_home_taps = hasViews.internalFindViewById(R.id.online_home_taps);
        // A layout without this view leaves the field null, so the listener is attached only when
        // the view was found.
        if (activity.online_my_menu != null) {
            activity.online_my_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.online_my_menu();
                }
            });
        }
        if (activity.online_bar_back != null) {
            activity.online_bar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.online_bar_back();
                }
            });
        }
        // Runs last, after every field is assigned and every listener attached, so online_initView
        // can rely on them.
        activity.online_initView();
    }
}
