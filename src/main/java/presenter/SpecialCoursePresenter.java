/*
 * Each method fires one AiClassApi request through ServiceGenerator on the schedulers set by
 * RxSchedulers.compose and forwards the result to one view callback. Only success is overridden
 * here, so errors and server exceptions get BaseObserver's default handling and the view hears
 * nothing of them. Each callback checks the view for null before use, and the calls need no
 * particular order.
 */
package presenter;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.ClassShortInfo;
import com.evdanix.ai_class.entity.MockExamPackBean;
import com.evdanix.ai_class.entity.ProUpParamBean;
import com.evdanix.ai_class.entity.UserReceiveTokenEntity;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

import contract.SpecialCourseView;
import session.UserSession;

/**
 * Loads what the special class page shows beside its chapters: the class's short info, the mock
 * exam entry, the exclusive-privilege (WeChat) parameter and the share-lock token.
 */
public class SpecialCoursePresenter {
    private SpecialCourseView view;

    public SpecialCoursePresenter(SpecialCourseView view) {
        this.view = view;
    }

    /** The mock exam entry shows when the class has mock exams. */
    public void loadData(long classId, long skuId, long userId) {
        ServiceGenerator.getService(AiClassApi.class).getMockExaminations(classId, skuId, userId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<MockExamPackBean>() {
                    @Override
                    protected void onSuccess(MockExamPackBean result) {
                        // A null pack hides the entry; otherwise visibility follows
                        // CommonUtils2.isListNotEmpty on the pack's exam list.
                        if (view != null)
                            view.onMockEntryVisible(result != null && CommonUtils2.isListNotEmpty(result.getClassMockExams()));
                    }
                });
    }

    public void requestClassInfo(int userId, long studentId, ClassListBean classBean) {
        // The request is keyed by the user id, the app type from UserSession and the bean's
        // class-student id.
        ServiceGenerator.getService(AiClassApi.class).getClassShortInfo(userId, UserSession.getAppType(), classBean.getClassStudentId())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ClassShortInfo>() {
                    @Override
                    protected void onSuccess(ClassShortInfo result) {
                        if (view != null)
                            view.onClassInfo(result);
                    }
                });
    }

    /** Reloads the exclusive-privilege parameter (after the user went off to bind WeChat). */
    public void refresh() {
        // The user id is narrowed to int for the API. A null result is not passed on, so the view
        // keeps its last parameter.
        ServiceGenerator.getService(AiClassApi.class).getProUpParam((int) UserSession.getUserId())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ProUpParamBean>() {
                    @Override
                    protected void onSuccess(ProUpParamBean result) {
                        if (view != null && result != null)
                            view.onProUpParam(result);
                    }
                });
    }

    public void loadShareLock(int classStudentId, int userId) {
        // A null token result is dropped and the view keeps what it showed.
        ServiceGenerator.getService(AiClassApi.class).getUserReceiveToken(classStudentId, userId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<UserReceiveTokenEntity>() {
                    @Override
                    protected void onSuccess(UserReceiveTokenEntity result) {
                        if (view != null && result != null)
                            view.onUserReceiveToken(result);
                    }
                });
    }
}
