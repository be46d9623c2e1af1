/*
 * Describes one course-home service entry with its icon resource, alias and empty name, and
 * decides what happens on a tap from state held in AbsHasStatusServiceNew. execute checks the
 * expiry flag first, then the open flag, then the status code. Each path either posts an EventBus
 * event for a subscriber elsewhere to act on or shows a toast.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.event.MyServiceEvent;
import com.evdanix.ai_class.event.ServicePastEvent;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import org.greenrobot.eventbus.EventBus;

public class RestudyNew extends AbsHasStatusServiceNew {

    /**
     * Kept for callers through the getter and setter; execute never reads it.
     */
    public int auditClassStartCount;

    @Override
    public int getDrawableRes() {
        return R.drawable.ai_v510_ic_course_service_cxbj;
    }

    @Override
    public String getAlias() {
        return "rebuild";
    }

    @Override
    public String getName() {
        return "";
    }

    /**
     * A past service only posts ServicePastEvent, so the open and status checks below never run
     * for it.
     */
    @Override
    public void execute(Context context) {
        if (isPast()) {
            EventBus.getDefault().post(new ServicePastEvent());
        } else {
            if (getIsOpen() != 0) {
                // Status 0 or 1 posts one fixed event code and status 4 posts another; any other
                // status on an open service does nothing visible.
                if (getStatus() == 1 || getStatus() == 0) {
                    EventBus.getDefault().post(new MyServiceEvent(6684704));
                } else if (getStatus() == 4) {
                    EventBus.getDefault().post(new MyServiceEvent(6684705));
                }
            } else {
                // A closed service shows its reason when one passes isNotEmpty, and the generic
                // not-open string otherwise.
                if (CommonUtils2.isNotEmpty(getReason())) {
                    ToastHelper.showMessage(getReason());
                } else {
                    ToastHelper.showToast(getString(R.string.ai_class_not_open));
                }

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
