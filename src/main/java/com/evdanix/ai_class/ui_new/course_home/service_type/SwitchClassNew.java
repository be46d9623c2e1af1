/*
 * Course-home service entry that, on a tap, posts an EventBus event or shows a toast, based on the
 * expiry and open state inherited from AbsHasStatusServiceNew.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;
import com.evdanix.ai_class.event.ServicePastEvent;
import com.evdanix.tool_core.helper.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class SwitchClassNew extends AbsHasStatusServiceNew {

    /**
     * Kept for callers through the getter and setter; execute does not read it.
     */
    public int auditClassStartCount;

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v510_ic_course_service_zbsq;
    }

    @Override
    public String getAlias() {
        return "change";
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void execute(Context context) {
        if (isPast()) {
            EventBus.getDefault().post(new ServicePastEvent());
        } else {
            // Unlike the restudy entry, any open service posts the same fixed event code with no
            // status check, and a closed one shows its reason or the not-open string through
            // showToast.
            if (getIsOpen() == 0) {
                ToastHelper.showToast(com.evdanix.tool_core.utils.CommonUtils2.isNotEmpty(getReason())
                        ? getReason() : getString(R.string.ai_class_not_open));
            } else {
                EventBus.getDefault().post(new MyServiceEvent(6684720));
            }
        }
    }


    public int getAuditClassStartCount() {
        return auditClassStartCount;
    }

    public void setAuditClassStartCount(int auditClassStartCount) {
        this.auditClassStartCount = auditClassStartCount;
    }
}
