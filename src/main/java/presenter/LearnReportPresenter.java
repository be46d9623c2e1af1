/*
 * Requests the learn report for the signed-in user and student through AiClassApi. The result is
 * delivered on the schedulers that RxSchedulers.compose sets up. It is kept in a field and handed
 * to the view only when the host implements LearnReportView. Failures get only BaseObserver's
 * default handling, so the stored report and the view stay as they were.
 */
package presenter;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.ClassLearnReportBean;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import contract.LearnReportView;
import session.UserSession;

/**
 * Reads the class learn report's summary for a page that shows it (a host that is no
 * LearnReportView only keeps the presenter).
 */
public class LearnReportPresenter {

    private final LearnReportView view;
    /**
     * Null until a request succeeds; each later success replaces it, and getReport returns
     * whichever came last.
     */
    private ClassLearnReportBean report;

    public LearnReportPresenter(Object host) {
        this.view = host instanceof LearnReportView ? (LearnReportView) host : null;
    }

    public ClassLearnReportBean getReport() {
        return report;
    }

    public void loadLearnReport(int classId, int skuId, String baseScheduleUuid, Long classScheduleId) {
        // A null schedule uuid is sent as an empty string and a null schedule id as 0, so the
        // request gets a value for both. The user and student ids are narrowed to int for this
        // call.
        ServiceGenerator.getService(AiClassApi.class)
                .getClassLearnReport((int) UserSession.getUserId(), (int) UserSession.getStudentId(), classId, skuId, baseScheduleUuid == null ? "" : baseScheduleUuid,
                        classScheduleId == null ? 0L : classScheduleId)
                .compose(RxSchedulers.<ClassLearnReportBean>compose())
                .subscribe(new BaseObserver<ClassLearnReportBean>() {
                    @Override
                    protected void onSuccess(ClassLearnReportBean bean) {
                        report = bean;
                        if (view != null) view.updateLearnReport(bean);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                    }
                });
    }
}
