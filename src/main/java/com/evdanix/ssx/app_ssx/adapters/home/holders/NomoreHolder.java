package com.evdanix.ssx.app_ssx.adapters.home.holders;

import android.content.Context;
import android.view.View;

/**
 * Footer row with no data to bind.
 */
public class NomoreHolder extends AbsHolder<Object> {
    public NomoreHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void fillViews(Context context, Object data) {
    }
}
