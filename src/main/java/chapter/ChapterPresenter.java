package chapter;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import session.UserSession;

/**
 * Tells the server that the learner studied a lesson of the class schedule (e.g. cached its
 * courseware): type 1 a lesson of the base schedule, 2 one of the class's own.
 */
public class ChapterPresenter {

    public static void reportStudy(String baseScheduleUuid, String courseUUID, int classScheduleId, int type) {
        ServiceGenerator.getService(AiClassApi.class)
                .reportStudy((int) UserSession.getUserId(), (int) UserSession.getStudentId(),
                        baseScheduleUuid == null ? "" : baseScheduleUuid, courseUUID == null ? "" : courseUUID, classScheduleId, type)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                    }
                });
    }
}
