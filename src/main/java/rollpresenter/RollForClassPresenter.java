/*
 * Serves the roll card screen from two services. The student-info lookup fills the form and the
 * student number, and the resume service supplies the job purpose from section TYPE_JOB_PURPOSE.
 * saveSchoolInfo posts the edited form together with the session's user and student ids. Every
 * result goes straight to the ResumeRollView; a save ends in hideWait, null on success and an
 * error text otherwise.
 */
package rollpresenter;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.api.ReuseAiClassApi;
import com.evdanix.module_frame.ai_class.SchoolInfoBean;
import com.evdanix.recruit.entity.ResumeJobIntensionBean;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import rollview.ResumeRollView;
import session.UserSession;

/**
 * The roll card's requests: the school form the student saved (with the student number), the job
 * purpose of the resume, and saving the form.
 */
public class RollForClassPresenter {

    /** The resume section that holds the job purpose. */
    private static final int TYPE_JOB_PURPOSE = 2;

    private final ResumeRollView view;

    public RollForClassPresenter(ResumeRollView view) {
        this.view = view;
    }

    public void loadSchoolInfo() {
        ReuseAiClassApi.getStudentName(new MVPModelCallbacks<SchoolInfoBean>() {
            @Override
            public void onSuccess(SchoolInfoBean schoolInfoBean) {
                view.showSchoolInfo(schoolInfoBean);
                // A missing bean and a sid of 0 both show an empty number, so 0 is never
                // displayed; a sid of 1024 shows "1024".
                view.showStudentNumber(schoolInfoBean == null || schoolInfoBean.getSid() == 0 ? "" : String.valueOf(schoolInfoBean.getSid()));
            }

            @Override
            public void onException(BaseModel<SchoolInfoBean> baseModel) {
                // Failures blank the number but leave the form untouched.
                view.showStudentNumber("");
            }

            @Override
            public void onError(Throwable e) {
                view.showStudentNumber("");
            }
        });
    }

    public void loadJobIntension(int userId) {
        // Uses the resume service rather than the default one, and only the success path reaches
        // the view.
        ServiceGenerator.getResumeService(AiClassApi.class)
                .getJobIntension(userId, TYPE_JOB_PURPOSE)
                .compose(RxSchedulers.<ResumeJobIntensionBean>compose())
                .subscribe(new BaseObserver<ResumeJobIntensionBean>() {
                    @Override
                    protected void onSuccess(ResumeJobIntensionBean bean) {
                        view.showJobIntension(bean);
                    }
                });
    }

    public void saveSchoolInfo(SchoolInfoBean bean) {
        // Each outcome below closes this wait with hideWait.
        view.showWait(null);
        // bean must be non-null. The student id comes from UserSession, which falls back to the
        // user id while none is stored.
        ServiceGenerator.getService(AiClassApi.class)
                .updateStudentInfo(bean.getId(), bean.getSid(), UserSession.getUserId(), UserSession.getStudentId(), bean.getName(),
                        bean.getLevelId(), bean.getLevel(), bean.getRecommendWork())
                .compose(RxSchedulers.<Object>compose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        view.hideWait(null);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        String info = baseModel == null ? null : baseModel.getStateInfo();
                        // A non-empty server message wins; a null or empty one falls back to the
                        // network error text.
                        view.hideWait(info != null && !info.isEmpty() ? info : netError());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideWait(netError());
                    }
                });
    }

    /**
     * Read from the application context, so no screen is needed to build the message.
     */
    private static String netError() {
        return AppContextHelper.getContext().getString(R.string.str_duia_tc_net_error_tip);
    }
}
