package com.evdanix.living_sdk.living;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Click listener for the outline list. It hands the clicked chapter's page timestamp to the
 * fragment's listener.
 */
class LivingOutLineFragment$1 implements AdapterView.OnItemClickListener {
    final LivingOutLineFragment this$0;

    LivingOutLineFragment$1(LivingOutLineFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // A missing list, a null entry at the position, or no listener makes the click do nothing.
        if ((this.this$0.pageList != null) && (this.this$0.pageList.get(position) != null) && (this.this$0.dgItemClickListener != null)) {
            this.this$0.dgItemClickListener.onDGItemCLick(((ChapterInfo) this.this$0.pageList.get(position)).getPageTimeStamp());
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
