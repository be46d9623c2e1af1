/*
 * Service entry with alias "dropout". Its open flag, status and reason are filled in by
 * MyServiceUtilsNew.getServicesFromApi, and execute() decides from them whether to toast or post
 * an event.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;
import com.evdanix.ai_class.event.ServicePastEvent;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import org.greenrobot.eventbus.EventBus;

public class DropoutNew extends AbsHasStatusServiceNew {

    @Override
    public String getAlias() {
        return "dropout";
    }

    @Override
    public String getName() {
        return "休学申请";
    }

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v510_ic_course_service_xxsq;
    }

    @Override
    public void execute(Context context) {
        // A past class gets ServicePastEvent. Otherwise, open flag 0 toasts the reason, or
        // ai_class_not_open when the reason is empty. Status 0 or 3 with the entry open posts the
        // MyServiceEvent, and status 1 toasts the reason. Example: open 1 with status 2 matches no
        // branch, so nothing happens.
        if (this.isPast()) {
            EventBus.getDefault().post(new ServicePastEvent());
        } else {
            if (getIsOpen() == 0 || getStatus() == 0 || getStatus() == 3) {
                if(getIsOpen() == 0) {
                    ToastHelper.showToast(CommonUtils2.isNotEmpty(getReason()) ? getReason() : getString(R.string.ai_class_not_open));
                }else{
                    EventBus.getDefault().post(new MyServiceEvent(6684688));
                }
            } else if (getStatus() == 1) {
                ToastHelper.showToast(getReason());
            }
        }
    }

}
