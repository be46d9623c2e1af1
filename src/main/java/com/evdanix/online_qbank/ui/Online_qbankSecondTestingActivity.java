/*
 * Specialises the second-level exam point test list. It loads the exam points under parent_id
 * through a local DAO and wraps them in this module's adapter. The lifecycle overrides report each
 * start, stop, post-create and post-resume to the tracing agent under the class's simple name
 * before handing over to the base activity.
 */
package com.evdanix.online_qbank.ui;

import android.os.Bundle;

import com.evdanix.online_qbank.adapter.Online_qbankSecondTestingAdapter;
import com.evdanix.online_qbank.dao.ExampointDao2;
import com.example.duia.olqbank.adapter.OlqbankSecondTestingAdapter;
import com.example.duia.olqbank.ui.OlqbankSecondTestingActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class Online_qbankSecondTestingActivity extends OlqbankSecondTestingActivity implements TraceFieldInterface {
	@Override
	public OlqbankSecondTestingAdapter get_OlqbankSecondTestingAdapter() {
		// The adapter receives the exampoints field as it stands at this call, so it shows
		// whatever list get_getExampointByParentid had loaded by then.
		return new Online_qbankSecondTestingAdapter(Online_qbankSecondTestingActivity.this, exampoints);
	}
	
	
	@Override
	public void get_getExampointByParentid() {
		 // The DAO result is cast to a raw ArrayList to fit the inherited field.
		 exampoints = (ArrayList) new ExampointDao2(this)
					.getExampointByParentid(parent_id);
	}

    @Override
    public void onPostCreate(Bundle paramBundle) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
        super.onPostCreate(paramBundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
        super.onStop();
    }
}
