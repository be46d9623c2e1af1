/*
 * Every public call builds a MockApi request through ServiceGenerator and hands it to request,
 * which moves it onto RxSchedulers' threads and passes BaseObserver's outcomes to the caller's
 * callbacks. Most calls attach the logged-in user id from UserSession. Calls that need no answer
 * pass null callbacks, and their results are dropped. A process-wide set of contest ids, filled by
 * recordShare, lets isShare answer without asking the server.
 */
package sharerecord;

import com.evdanix.mock.api.MockApi;
import com.evdanix.mock.entity.BaobanEntity;
import com.evdanix.mock.entity.ClassMockExamsBean;
import com.evdanix.mock.entity.OpenMockExamBean;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import java.util.List;

import io.reactivex.Observable;
import session.UserSession;

/**
 * The mock exams' model: each request goes through MockApi on the base host and answers its
 * callbacks on the main thread (success, a failed envelope, or an error). The share record of a
 * contest is also kept here once saved, so a share counts at once.
 */
public class AppConfig {

    /**
     * Static, so it is shared by every instance and lasts as long as the class is loaded. Ids
     * enter only through recordShare and are never removed here, so a recorded contest answers 1
     * until the process ends.
     */
    private static final java.util.Set<Integer> sharedContests = new java.util.HashSet<>();

    private static MockApi api() {
        return ServiceGenerator.getService(MockApi.class);
    }

    /**
     * callbacks may be null. Each override below checks it before calling, so a fire-and-forget
     * request still runs, but its outcome reaches no one.
     */
    private static <T> void request(Observable<BaseModel<T>> observable, final MVPModelCallbacks<T> callbacks) {
        observable.compose(RxSchedulers.<T>compose()).subscribe(new BaseObserver<T>() {
            @Override
            protected void onSuccess(T t) {
                if (callbacks != null) callbacks.onSuccess(t);
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onException(BaseModel model) {
                // super runs first, so BaseObserver's own handling of a failed envelope happens
                // before the caller is told.
                super.onException(model);
                // The envelope comes in as a raw BaseModel. The unchecked cast matches the
                // BaseModel<T> type of the observable this observer subscribed to.
                if (callbacks != null) callbacks.onException((BaseModel<T>) model);
            }

            @Override
            public void onError(Throwable e) {
                // As with onException, BaseObserver handles the error before the caller hears of
                // it.
                super.onError(e);
                if (callbacks != null) callbacks.onError(e);
            }
        });
    }

    public void getClassMockExams(int classId, int skuId, MVPModelCallbacks<List<ClassMockExamsBean>> callbacks) {
        request(api().getClassMockExams(classId, skuId, UserSession.userId()), callbacks);
    }

    public void getOpenMockExamList(long skuId, int mockType, MVPModelCallbacks<List<ClassMockExamsBean>> callbacks) {
        request(api().getOpenMockExamList(skuId, mockType, UserSession.userId()), callbacks);
    }

    public void getOpenMockExam(long skuId, int mockType, MVPModelCallbacks<OpenMockExamBean> callbacks) {
        request(api().getOpenMockExam(skuId, mockType, UserSession.userId()), callbacks);
    }

    public void appointmentMockExam(int openMockExamId, int mockExamId, int isVip, MVPModelCallbacks<String> callbacks) {
        request(api().appointmentMockExam(openMockExamId, mockExamId, isVip, UserSession.userId()), callbacks);
    }

    /** 1 when the user already shared this contest, else 0. */
    public void isShare(final int openMockExamId, final MVPModelCallbacks<Integer> callbacks) {
        // On this path the answer comes at once, on the caller's thread, with no request.
        // callbacks must not be null here, because it is called without the check that request
        // makes.
        if (sharedContests.contains(openMockExamId)) {
            callbacks.onSuccess(1);
            return;
        }
        request(api().isShare(openMockExamId, UserSession.userId()), callbacks);
    }

    /** Records that the contest was shared. */
    public void recordShare(int openMockExamId) {
        // The id is marked before the save is sent, so isShare reports the share at once, even
        // while the request is still running or after it has failed.
        sharedContests.add(openMockExamId);
        request(api().saveShareRecord(openMockExamId, UserSession.userId()), null);
    }

    public void saveMockShare(int openMockExamId) {
        // Identical to recordShare.
        recordShare(openMockExamId);
    }

    public void enterMockExam(int openMockExamId) {
        request(api().enterMockExam(openMockExamId, UserSession.userId()), null);
    }

    public void getBaobanList(int skuId, MVPModelCallbacks<List<BaobanEntity>> callbacks) {
        request(api().getBaobanList(skuId), callbacks);
    }

    public void statistics(String id, String type) {
        request(api().statistics(id, type, UserSession.userId()), null);
    }
}
