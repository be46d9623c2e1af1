package com.evdanix.living_sdk.living.ui.living.chain;

import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the added filters one after another: each filter calls chain.doFilter(...) to hand on to
 * the next one, so a filter that waits (a dialog, a share screen) holds the rest back.
 */
public class KitFilterChain implements DuiaLivingInterface.FunctionFilter {
    private final List<DuiaLivingInterface.FunctionFilter> filters = new ArrayList<>();
    private int index;

    public KitFilterChain addFilter(DuiaLivingInterface.FunctionFilter filter) {
        filters.add(filter);
        return this;
    }

    @Override
    public void doFilter(PlayerRequest request, PlayerResponse response, KitFilterChain chain) {
        if (index >= filters.size()) {
            response.setFinished(true);
            return;
        }
        DuiaLivingInterface.FunctionFilter filter = filters.get(index++);
        filter.doFilter(request, response, chain);
    }
}
