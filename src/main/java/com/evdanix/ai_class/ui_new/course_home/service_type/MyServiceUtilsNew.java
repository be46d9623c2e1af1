/*
 * Builds the service entries shown for a class. getDefaultService creates them in a fixed order,
 * adding consult and check only when their feature checks pass. getServicesFromApi then hides
 * entries named in the API's hide list or ruled out by sku and class-type checks, and keeps only
 * the shown ones. It also copies open flags, statuses and reasons from ClassServiceAndStatusBean
 * into the entries that hold state. The result keeps the default order.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import com.evdanix.ai_class.entity.ClassServiceAndStatusBean;
import com.evdanix.ai_class.ui.aiclass.other.InterviewTagHelper;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;

import session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class MyServiceUtilsNew {

    private final String HIDE_TYPE_DROPOUT = "dropout";//休学
    private final String HIDE_TYPE_SWITCH = "change";//转班
    private final String HIDE_TYPE_RESTUDY = "rebuild";//重修
    private final String HIDE_TYPE_AUDIT = "audit";//审核


    /**
     * 获取默认的 service list
     */
    public static List<AbsServiceNew> getDefaultService(boolean isPast, long skuId) {

        // Order: notice, consult if enabled, switch, restudy, results, dropout, close, check if
        // enabled, integral center, so up to 9 entries. Every entry gets the same past flag.
        List<AbsServiceNew> defaultList = new ArrayList<>();

        defaultList.add(new ClassNoticeNew().setPast(isPast));
        if (UserSession.isConsultEnabled(skuId)) {
            defaultList.add(new ConsultNew().setPast(isPast));
        }
        defaultList.add(new SwitchClassNew().setPast(isPast));
        defaultList.add(new RestudyNew().setPast(isPast));
        defaultList.add(new QueryResultsNew().setPast(isPast));
        defaultList.add(new DropoutNew().setPast(isPast));
        defaultList.add(new CloseClassNew().setPast(isPast));
        if (AiClassFrameHelper.getInstance().isShowClassCheck()) {
            defaultList.add(new CheckNew().setPast(isPast));
        }
        defaultList.add(new IntegralCenterNew().setPast(isPast));
        return defaultList;
    }

    public static List<AbsServiceNew> getServicesFromApi(ClassServiceAndStatusBean statusBean, ClassListBean bean) {
        List<String> hide = statusBean.getHide();
        // A class of type 6 counts as past for every entry.
        List<AbsServiceNew> services = getDefaultService(bean.getType() == 6, bean.getSkuId());
        for (AbsServiceNew absServiceNew : services) {

            // Runs for every entry whether or not a hide list was sent.
            if ((absServiceNew instanceof IntegralCenterNew) && !AiClassFrameHelper.getInstance().isSkuHasJF(bean.getSkuId())) {
                absServiceNew.setShow(false);
            }
            // Matching is an exact, case-sensitive comparison with each alias; a repeated alias
            // just hides the same entry again.
            if (hide != null && hide.size() > 0) {
                for (String alias : hide) {
                    if (absServiceNew.getAlias().equals(alias)) {
                        absServiceNew.setShow(false);
                    }

                    // This class-type test sits inside the loop over a non-empty hide list. With a
                    // null or empty list, the check entry stays shown whatever the class type.
                    if (absServiceNew instanceof CheckNew) {
                        if (InterviewTagHelper.getClassType(bean) != 2) {
                            absServiceNew.setShow(false);
                        }
                    }
                }
            }
        }

        // Only entries still shown survive; the hidden ones are dropped here and get no status.
        List<AbsServiceNew> viewList = new ArrayList<>();
        for (AbsServiceNew absServiceNew : services) {

            if (absServiceNew.isShow())
                viewList.add(absServiceNew);
        }
        for (AbsServiceNew absServiceNew : viewList) {

            if (absServiceNew instanceof DropoutNew) {
                DropoutNew dropoutNew = (DropoutNew) absServiceNew;
                // The dropout entry gets its own status, open flag and reason from the bean.
                dropoutNew.setStatus(statusBean.getClassDropOutStatus());
                dropoutNew.setIsOpen(statusBean.getDropout());
                dropoutNew.setReason(statusBean.getDropoutReason());
            } else if (absServiceNew instanceof SwitchClassNew) {
                SwitchClassNew switchClassNew = (SwitchClassNew) absServiceNew;
                switchClassNew.setStatus(statusBean.getClassStudentChangeStatus());
                switchClassNew.setIsOpen(statusBean.getChange());
                switchClassNew.setReason(statusBean.getChangeReason());
                // Switch and restudy both receive the same auditClassStartCount from the bean.
                switchClassNew.setAuditClassStartCount(statusBean.getAuditClassStartCount());
            } else if (absServiceNew instanceof RestudyNew) {
                RestudyNew restudyNew = (RestudyNew) absServiceNew;
                restudyNew.setStatus(statusBean.getClassRebuildStatus());
                restudyNew.setIsOpen(statusBean.getRebuild());
                restudyNew.setReason(statusBean.getRebuildReason());
                restudyNew.setAuditClassStartCount(statusBean.getAuditClassStartCount());
            } else if (absServiceNew instanceof CloseClassNew) {
                CloseClassNew closeClassNew = (CloseClassNew) absServiceNew;
                // The close entry gets only a reason and an open flag; no status is set.
                closeClassNew.setReason(statusBean.getCloseReason());
                closeClassNew.setIsOpen(statusBean.getClose());
            }
        }
        return viewList;
    }
}
