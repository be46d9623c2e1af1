/*
 * On every request it builds a new DuiaSDKCountView and adds it to the rl_ren_container view
 * inside othersContainer, then continues the chain. The context must be an Activity because of the
 * cast. Each pass adds another count view.
 */
package com.evdanix.living_sdk.living.ui.living.chain;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKCountView;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;

public class CountPeopleFilter implements DuiaLivingInterface.FunctionFilter {
    private Context context;
    private ViewGroup othersContainer;

    public CountPeopleFilter(Context context, ViewGroup othersContainer) {
        this.context = context;
        this.othersContainer = othersContainer;
    }

    @Override
    public void doFilter(PlayerRequest request, PlayerResponse response, KitFilterChain chain) {
        ViewGroup duiaRenContainer = (ViewGroup) othersContainer.findViewById(LivingRes.Id2.rl_ren_container);
        DuiaSDKCountView duiaSDKCountView = new DuiaSDKCountView((Activity) context);
        // Throws if othersContainer has no view with the id rl_ren_container, because findViewById
        // then returns null.
        duiaRenContainer.addView(duiaSDKCountView);
        chain.doFilter(request, response, chain);
    }
}
