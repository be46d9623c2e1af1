package com.evdanix.duiba.everyday_exercise.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CalendarActivity$3 implements View.OnClickListener {
    final /* synthetic */ CalendarActivity this$0;

    CalendarActivity$3(final CalendarActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Closes the calendar screen; the analytics enter and exit calls wrap it like the other
        // listeners.
        this.this$0.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
