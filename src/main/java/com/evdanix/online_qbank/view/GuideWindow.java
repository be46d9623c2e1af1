/*
 * Shows a full-screen guide overlay inflated from a layout. Tapping either the guide image or the
 * title area marks the guide as consumed through QbankNavigation and then closes the overlay.
 */
package com.evdanix.online_qbank.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class GuideWindow extends PopupWindow{
    RelativeLayout titleLayout;
    SimpleDraweeView guideImage;
    Context context;

    public GuideWindow(Context context){
        View inflate = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                OnlineQbankResources.LayoutResources.online_qbank_yindao,null);
        this.setContentView(inflate);
        this.context = context;

        titleLayout = (RelativeLayout) inflate.findViewById(OnlineQbankResources.id.online_qbank_title_layout);
        guideImage = (SimpleDraweeView) inflate.findViewById(OnlineQbankResources.id.image);

        guideImage.setOnClickListener(clickListener);
        titleLayout.setOnClickListener(clickListener);

        // Focusable so the popup takes touch and key input while it is shown.
        this.setFocusable(true);

        // Sized to the full display in pixels so the guide covers the whole screen.
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels);
        this.setHeight(context.getResources().getDisplayMetrics().heightPixels);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The flag is consumed before dismissing, so a tap records it before the window goes
            // away.
            QbankNavigation.consumeGuideFlag(context);
            dismiss();
            NBSEventTraceEngine.onClickEventExit();
        }
    };
}
