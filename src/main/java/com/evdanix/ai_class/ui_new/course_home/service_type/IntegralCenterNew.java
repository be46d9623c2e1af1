/*
 * Service entry with alias "integral_center". execute() posts a MyServiceEvent with a fixed code
 * on the default EventBus; getServicesFromApi hides it for skus that fail isSkuHasJF.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;

import org.greenrobot.eventbus.EventBus;

public class IntegralCenterNew extends AbsServiceNew {
    @Override
    public String getAlias() {
        return "integral_center";
    }

    @Override
    public String getName() {
        return "积分中心";
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v512_ic_course_service_jfzx;
    }

    @Override
    public void execute(Context context) {
        // Neither the past flag nor the context is used here.
        EventBus.getDefault().post(new MyServiceEvent(6684944));

    }

}
