/*
 * Service entry with alias "class_notice". execute() posts a MyServiceEvent with a fixed code on
 * the default EventBus, whatever the past flag.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;

import org.greenrobot.eventbus.EventBus;

public class ClassNoticeNew extends AbsServiceNew {

    @Override
    public String getAlias() {
        return "class_notice";
    }

    @Override
    public String getName() {
        return "班级公告";
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v510_ic_course_service_bjgg;
    }

    @Override
    public void execute(Context context) {
        // The past flag is set on this entry by getDefaultService, but execute() never reads it.
        EventBus.getDefault().post(new MyServiceEvent(6684752));
    }
}
