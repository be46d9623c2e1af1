/*
 * Counts opens of a goods-list panel shown inside two particular host activities and reports
 * detaches. Visibility comes from setUserVisibleHint once that has ever been called, and otherwise
 * from the hidden flag. An open is reported through ActivityViewingHoursApi.statisticsNumberOfOpen
 * on attach, on becoming unhidden, and on a true user-visible hint while attached. onDetach
 * reports through onFragmentDetach, and the other lifecycle methods only log.
 */
package com.evdanix.v2tongji.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evdanix.v2tongji.ActivityViewingHoursApi;
import com.tencent.mars.xlog.Log;

/**
 * 直播\回放列表的fragmentStatistics
 */
public class LiveActivityGoodsListFragmentStatistics extends Fragment {
    /**
     * Becomes true on the first setUserVisibleHint call and is never reset, permanently switching
     * isVisibleToUser from the hidden flag to the hint.
     */
    private boolean userVisibleHintSet = false;
    /**
     * Set in onAttach and cleared in onDetach; hints that arrive while it is false are only passed
     * to the superclass, without logging or counting.
     */
    private boolean attached = false;

    private boolean isVisibleToUser() {
        if (userVisibleHintSet)
            return getUserVisibleHint();

        return !isHidden();
    }

    /**
     * Returns false when there is no host activity; otherwise true only when the activity's local
     * class name equals one of two fixed names, so statistics fire only under those screens.
     */
    private boolean isParentLivingActivity() {
        Activity activity = getActivity();
        if (activity == null) return false;
        String parentActivityClassName = activity.getLocalClassName();
        Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics parentActivityClassName = " + parentActivityClassName);
        boolean slkLiveActivity = parentActivityClassName.equals("duia.living.sdk.living.play.view.LivingActivity");
        boolean slkRecordActivity = parentActivityClassName.equals("duia.living.sdk.record.play.view.RecordActivity");
        return slkLiveActivity || slkRecordActivity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics onActivityCreated");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        attached = true;
        Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics onAttach");
        // Counts an open on attach when visible; onHiddenChanged and setUserVisibleHint can count
        // further opens for the same instance.
        if (isVisibleToUser() && isParentLivingActivity()) {
            new ActivityViewingHoursApi().statisticsNumberOfOpen(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDetach() {
        attached = false;
        super.onDetach();

        Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics onDetach");
        // The detach report is sent whether or not the fragment was visible, but only under one of
        // the two host activities.
        if (isParentLivingActivity()) {
            new ActivityViewingHoursApi().onFragmentDetach(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics 消失在用户眼前了");
        } else {
            Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics 显示在用户眼前了");
            // Unlike onAttach, this path does not consult the user-visible hint, so an unhidden
            // fragment counts an open even if its hint is false.
            if (isParentLivingActivity()) {
                new ActivityViewingHoursApi().statisticsNumberOfOpen(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause and resume only log visibility; no statistics are sent from either.
        Log.d("ActivityViewingHours", "onPause LiveActivityGoodsListFragmentStatistics isInTheEyes = " + isVisibleToUser());
        if (isVisibleToUser()) {
            Log.d("ActivityViewingHours", "onPause LiveActivityGoodsListFragmentStatistics 是可见的");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d("ActivityViewingHours", "onResume LiveActivityGoodsListFragmentStatistics isInTheEyes = " + isVisibleToUser());
        if (isVisibleToUser()) {
            Log.d("ActivityViewingHours", "onResume LiveActivityGoodsListFragmentStatistics 是可见的");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Set before the attached check, so even a hint that arrives before attach makes later
        // isVisibleToUser calls use the hint instead of the hidden flag.
        userVisibleHintSet = true;
        super.setUserVisibleHint(isVisibleToUser);

        if (!attached) return;

        Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics setUserVisibleHint isVisibleToUser = " + isVisibleToUser);
        if (isParentLivingActivity()) {
            // Only a true hint counts an open; a false one is just logged.
            if (isVisibleToUser) {
                Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics 显示在用户眼前了");
                new ActivityViewingHoursApi().statisticsNumberOfOpen(this);
            } else {
                Log.d("ActivityViewingHours", "LiveActivityGoodsListFragmentStatistics 消失在用户眼前了");
            }
        }
    }
}
