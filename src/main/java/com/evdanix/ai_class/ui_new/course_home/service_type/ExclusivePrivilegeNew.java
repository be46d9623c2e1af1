/*
 * Service entry with alias "exclusive_privilege". execute() posts a MyServiceEvent with a fixed
 * code on the default EventBus; getDefaultService does not add this entry.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;

import org.greenrobot.eventbus.EventBus;

public class ExclusivePrivilegeNew extends AbsServiceNew {
    @Override
    public String getAlias() {
        return "exclusive_privilege";
    }

    @Override
    public String getName() {
        return "专属特权";
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v518_ic_service_privilege;
    }

    @Override
    public void execute(Context context) {
        // Neither the past flag nor the context is used here.
        EventBus.getDefault().post(new MyServiceEvent(6684960));
    }
}
