/*
 * Service entry with alias "ExtensionEntrance". It extends the status-holding base, but execute()
 * posts a MyServiceEvent with a fixed code without reading any status.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;

import org.greenrobot.eventbus.EventBus;

public class ExtensionEntranceNew extends AbsHasStatusServiceNew {

    @Override
    public String getAlias() {
        return "ExtensionEntrance";
    }

    @Override
    public String getName() {
        return "课程延期";
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v556_ic_3_and_2;
    }

    @Override
    public void execute(Context context) {
        // Posted unconditionally; the past flag, the open flag and the context are all ignored.
        EventBus.getDefault().post(new MyServiceEvent(6684976));
    }
}
