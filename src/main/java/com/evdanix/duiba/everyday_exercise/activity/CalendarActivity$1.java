package com.evdanix.duiba.everyday_exercise.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CalendarActivity$1 implements View.OnClickListener {
    final /* synthetic */ CalendarActivity this$0;

    CalendarActivity$1(final CalendarActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        // Both analytics hooks run before the month change, and the exit hook runs only after it
        // returns.
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The argument 2 selects a different month step than the listener passing 1.
        this.this$0.changeMonth(2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
