/*
 * Customises the question-posting screen by replacing its title text. It reports start, stop,
 * post-create and post-resume to the tracing agent under the class's simple name, each before
 * calling the base implementation.
 */
package com.evdanix.online_qbank.ui;

import android.os.Bundle;

import com.example.duia.olqbank.ui.find.OlqbankSendQuesActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class Online_qbankSendQuesActivity extends OlqbankSendQuesActivity implements TraceFieldInterface{
	@Override
	public void update_titile() {
		// Fixed title text for this screen, which the answer screen's jump_tiwen opens with the
		// current question in the title_send extra.
		titleNameTV.setText("解析看不懂，求助答疑社区");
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
