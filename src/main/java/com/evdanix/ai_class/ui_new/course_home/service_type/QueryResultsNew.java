/*
 * Service entry with alias "queryResult". It extends the status-holding base, but execute() posts
 * a MyServiceEvent with a fixed code without reading any status or the past flag.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;

import org.greenrobot.eventbus.EventBus;

public class QueryResultsNew extends AbsHasStatusServiceNew {

    @Override
    public String getAlias() {
        return "queryResult";
    }

    @Override
    public String getName() {
        return "成绩上传";
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v510_ic_course_service_cjcx;
    }

    @Override
    public void execute(Context context) {

        // Posted unconditionally; subscribers of MyServiceEvent decide how this code is handled.
        EventBus.getDefault().post(new MyServiceEvent(6684928));
    }
}
