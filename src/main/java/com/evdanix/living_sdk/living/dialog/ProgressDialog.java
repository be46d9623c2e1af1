/*
 * Dialog that shows a progress-bar layout; the resource id is passed unchanged to DialogAlarm, and
 * no views need binding.
 */
package com.evdanix.living_sdk.living.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdanix.living_sdk.R;

public class ProgressDialog extends DialogAlarm {
    public ProgressDialog(Context context,int resId) {
        super(context,resId);
    }

    @Override
    public View getView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.duia_view_progressbar, parent, true);
    }

    /**
     * Left empty because nothing in the progress layout is looked up or wired.
     */
    @Override
    public void onViewCreated(View view) {

    }


}
