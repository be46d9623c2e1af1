/*
 * Service entry with alias "consult". execute() posts a MyServiceEvent with a fixed code on the
 * default EventBus; getDefaultService adds it only when UserSession allows it for the sku.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;

import org.greenrobot.eventbus.EventBus;

public class ConsultNew extends AbsServiceNew {

    @Override
    public String getAlias() {
        return "consult";
    }

    @Override
    public String getName() {
        return "投诉建议";
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v510_ic_course_service_tsjy;
    }

    @Override
    public void execute(Context context) {
        // Neither the past flag nor the context is used here.
        EventBus.getDefault().post(new MyServiceEvent(6684784));
    }
}
