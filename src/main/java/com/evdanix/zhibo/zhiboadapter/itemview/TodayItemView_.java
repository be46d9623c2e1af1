/*
 * Wires the parent's view fields without reflection. The constructor calls init, which registers
 * this view with its own notifier. build then calls onFinishInflate once, which fires the
 * notifier. onViewChanged runs as a result and looks up each child by id. Only after this sequence
 * do the parent's fields hold views and bind can run.
 */
package com.evdanix.zhibo.zhiboadapter.itemview;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.zhibo.R;
import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.zhibo.today.TodayAdapter;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TodayItemView_ extends TodayItemView implements HasViews, OnViewChangedListener {

    /**
     * Keeps injection to a single run if onFinishInflate is called again.
     */
    private boolean viewInjected = false;
    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

    public TodayItemView_(Context context, List<VedioList> vedioList, ItemActionListener itemActionListener, TodayAdapter.JumpCallback jumpCallback) {
        super(context, vedioList, itemActionListener, jumpCallback);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!viewInjected) {
            viewInjected = true;
            injectHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The previous notifier is swapped out and then restored, so the registration lands only
        // in this instance's injectHelper.
        OnViewChangedNotifier contextHolder = OnViewChangedNotifier.replaceNotifier(injectHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(contextHolder);
    }

    /**
     * onFinishInflate is called by hand because the framework does not call it on a view created
     * with new. Without it the parent's fields stay null.
     */
    public static TodayItemView build(Context context, List<VedioList> vedioList, ItemActionListener itemActionListener, TodayAdapter.JumpCallback jumpCallback) {
        TodayItemView_ instance = new TodayItemView_(context, vedioList, itemActionListener, jumpCallback);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T internalFindViewById(int id) {
        // findViewById searches this view's own tree, which holds the children inflated from
        // todaylvitem.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field-to-id pairs live here, and the ids do not match the field names. An id missing
        // from the layout leaves that field null, because findViewById returns null.
        photo = (ImageView) hasViews.internalFindViewById(R.id.today_item_photo);
        title = (TextView) hasViews.internalFindViewById(R.id.kauji_item_title);
        peopleCount = (TextView) hasViews.internalFindViewById(R.id.kuaiji_item_person);
        teacherName = (TextView) hasViews.internalFindViewById(R.id.kauiji_itemname);
        endTime = (TextView) hasViews.internalFindViewById(R.id.kauiji_item_endtime);
        timeImage = (ImageView) hasViews.internalFindViewById(R.id.kauiji_item_timeimg);
        startTime = (TextView) hasViews.internalFindViewById(R.id.kauiji_item_starttime);
        statusButton = (Button) hasViews.internalFindViewById(R.id.kuaiji_item_zhuangtai);
    }

}
