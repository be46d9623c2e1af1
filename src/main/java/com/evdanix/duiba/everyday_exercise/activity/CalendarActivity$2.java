package com.evdanix.duiba.everyday_exercise.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CalendarActivity$2 implements View.OnClickListener {
    final /* synthetic */ CalendarActivity this$0;

    CalendarActivity$2(final CalendarActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The argument 1 selects the other month direction from the listener passing 2.
        this.this$0.changeMonth(1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
