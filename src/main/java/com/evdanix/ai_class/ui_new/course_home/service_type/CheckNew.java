/*
 * Service entry with alias "check". execute() posts a MyServiceEvent with a fixed code on the
 * default EventBus, ignoring the past flag and the context.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;

import org.greenrobot.eventbus.EventBus;

public class CheckNew extends AbsServiceNew {
    @Override
    public String getAlias() {
        return "check";
    }

    @Override
    public String getName() {
        return "设备检测";
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v510_ic_course_service_sbjc;
    }

    @Override
    public void execute(Context context) {
        // Subscribers of MyServiceEvent decide what this code does; nothing here handles it.
        EventBus.getDefault().post(new MyServiceEvent(6684816));
    }
}
