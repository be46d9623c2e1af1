/*
 * Shows the home list's live class section as a vertical list and handles its more link. The
 * adapter is built once with no data, and each fillViews swaps in the new list. A tap on the more
 * link logs an analytics event and posts a SwitchFragmentEvent on the default EventBus for a
 * subscriber to switch screens.
 */
package com.evdanix.ssx.app_ssx.adapters.home.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.adapters.home.HomeLiveAdapter;
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import events.SwitchFragmentEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveViewHolder extends AbsHolder<List<PubicClassBean>> implements View.OnClickListener {

    private RecyclerView liveRecycler;
    private TextView moreView;
    private HomeLiveAdapter liveAdapter;

    public LiveViewHolder(View itemView) {
        super(itemView);
        liveRecycler = itemView.findViewById(R.id.ssx_rv_home_live);
        moreView = itemView.findViewById(R.id.ssx_tv_home_live_more);
        // The holder itself is the click listener, so onClick filters by view id.
        moreView.setOnClickListener(this);
        liveRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        // Created once with a null list and reused; fillViews only replaces its list, so binding
        // never builds a new adapter.
        liveAdapter = new HomeLiveAdapter(itemView.getContext(), null);
        liveRecycler.setAdapter(liveAdapter);
    }

    @Override
    public void fillViews(Context context, List<PubicClassBean> data) {
        liveAdapter.setLiveList(data);
    }

    @Override
    public void onClick(View v) {
        // Only the more link is registered with this listener, so this check matches every click
        // this holder receives.
        if (v.getId() == R.id.ssx_tv_home_live_more){
            MobclickAgent.onEvent(itemView.getContext(), "sy_zbk_more");
            SwitchFragmentEvent event = new SwitchFragmentEvent(2, 0);
            EventBus.getDefault().post(event);
        }
    }
}
