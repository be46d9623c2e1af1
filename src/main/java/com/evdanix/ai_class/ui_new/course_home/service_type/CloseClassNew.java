/*
 * Service entry with alias "close_class". It uses the open flag and the reason that
 * MyServiceUtilsNew.getServicesFromApi copies in from the API's status bean.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;
import com.evdanix.ai_class.event.ServicePastEvent;
import com.evdanix.tool_core.helper.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class CloseClassNew extends AbsHasStatusServiceNew {
    @Override
    public String getAlias() {
        return "close_class";
    }

    @Override
    public String getName() {
        return "关闭班级";
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v510_ic_course_service_gbbj;
    }

    @Override
    public void execute(Context context) {
        // A past class always gets ServicePastEvent. Otherwise an open flag of 0 only shows the
        // stored reason as a toast. Any other value posts the MyServiceEvent.
        if (this.isPast()) {
            EventBus.getDefault().post(new ServicePastEvent());
        } else {
            if(getIsOpen() == 0){
                ToastHelper.showToast(getReason());
            }else{
                EventBus.getDefault().post(new MyServiceEvent(6684736));
            }
        }
    }

}
