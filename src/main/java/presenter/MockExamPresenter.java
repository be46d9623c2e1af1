/*
 * Each instance serves one of the two views, chosen by its constructor, and the other view field
 * stays null. All list loads share one callback shape that turns success, a server exception and a
 * thrown error into loading states 1, 2 and 3. On success the callback joins the beans with local
 * download records found by exam id. The description requests bypass the model and go through the
 * question bank's RetrofitUtil service. Later calls read two fields: currentSku reads skuId, set
 * by setSkuId or loadBaobanList, and hasShared reads shareState, set by loadShareState. release
 * clears both views, after which late answers are dropped.
 */
package presenter;

import com.evdanix.mock.entity.BaobanEntity;
import com.evdanix.mock.entity.ClassMockExam;
import com.evdanix.mock.entity.ClassMockExamsBean;
import com.evdanix.mock.entity.OpenMockExamBean;
import com.evdanix.mock.view.MockExamOrderView;
import com.evdanix.mock.view.MockExamView;
import com.evdanix.qbank.bean.BaseModle;
import com.evdanix.qbank.bean.home.HomeDescribeEntity;
import com.evdanix.qbank.net.RetrofitUtil;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import db.AppDatabaseHelper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import sharerecord.AppConfig;

/**
 * The mock exam screens' presenter. For the list (MockExamView): a class's mock exams, or the
 * sku's open mock exams when there is no class, each with its courseware download record. For the
 * open mock contest (MockExamOrderView): the contest, the classes on sale, the description, the
 * share state, signing up and entering an exam. Requests go through the mock model
 * (sharerecord.AppConfig); a view that was released is told nothing.
 */
public class MockExamPresenter {

    /** The description scene of the mock contest page. */
    private static final String DESCRIBE_SCENE = "mockexam";

    /**
     * Non-null only when the list constructor was used and release has not run; every callback
     * checks it before use.
     */
    private MockExamView listView;
    /**
     * Non-null only when the contest constructor was used and release has not run; each callback
     * that reaches the view checks it first.
     */
    private MockExamOrderView orderView;
    /**
     * Every request except the two description calls goes through this one model instance.
     */
    private final AppConfig model = new AppConfig();
    /**
     * -1 until loadShareState succeeds; afterwards it holds the server's value, with null read as
     * 0. hasShared is true only for 1.
     */
    private int shareState = -1;
    /**
     * 0 means unset, and currentSku then falls back to the app's sku.
     */
    private long skuId;

    public MockExamPresenter(MockExamView view) {
        this.listView = view;
    }

    public MockExamPresenter(MockExamOrderView view) {
        this.orderView = view;
    }

    public void init() {
        // Only the list screen has posters; on the contest screen init does nothing.
        if (listView != null) {
            listView.clearPosters();
        }
    }

    /** A tap on a row of the list: the exams are loaded again when the row's action is done. */
    public void handleAdapterClick(int type) {
    }

    public void release() {
        listView = null;
        orderView = null;
    }

    // ---- the list ----

    public void loadClassExams(int classId, int skuId) {
        model.getClassMockExams(classId, skuId, listCallbacks());
    }

    public void loadClassExamsWithoutLogin(int classId, int skuId) {
        // Sends exactly the same request as loadClassExams.
        loadClassExams(classId, skuId);
    }

    public void loadNoClassExams(int mockType) {
        model.getOpenMockExamList(currentSku(), mockType, listCallbacks());
    }

    public void loadNoClassExamsWithoutLogin(int mockType) {
        loadNoClassExams(mockType);
    }

    /** The sku of the exams without a class: the one set on this presenter, else the app's. */
    private long currentSku() {
        // With skuId still 0, the sku comes from SkuHelper2 using the application context. After
        // setSkuId(12) or loadBaobanList(12), the open lists and the contest use 12.
        return skuId != 0 ? skuId : sku.SkuHelper2.getSkuId(com.evdanix.tool_core.helper.AppContextHelper.getContext());
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    /**
     * Each call builds a new callback, but all of them read the shared listView field, so an
     * answer after release reaches no view.
     */
    private MVPModelCallbacks<List<ClassMockExamsBean>> listCallbacks() {
        return new MVPModelCallbacks<List<ClassMockExamsBean>>() {
            @Override
            public void onSuccess(List<ClassMockExamsBean> beans) {
                if (listView == null) return;
                // State 1 is set before refreshData so the content shows with the new rows. State
                // 2 marks a server-reported failure and state 3 a thrown error.
                listView.setLoadingLayoutState(1);
                listView.refreshData(beans, downRecords(beans));
            }

            @Override
            public void onException(BaseModel<List<ClassMockExamsBean>> baseModel) {
                if (listView != null) listView.setLoadingLayoutState(2);
            }

            @Override
            public void onError(Throwable e) {
                if (listView != null) listView.setLoadingLayoutState(3);
            }
        };
    }

    /** The courseware download records of these exams, by exam id. */
    private static Map<Long, TextDownBean> downRecords(List<? extends ClassMockExamsBean> beans) {
        // The map is keyed by exam id. Exams without a record are simply absent, and a null list
        // gives an empty map.
        Map<Long, TextDownBean> map = new HashMap<>();
        if (beans == null) return map;
        TextDownBeanDao dao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        for (ClassMockExamsBean bean : beans) {
            // Runs one database query per exam on the thread that called downRecords. The exam id
            // is matched against the CourseId column.
            List<TextDownBean> found = dao.queryBuilder().where(TextDownBeanDao.Properties.CourseId.eq((long) bean.getId())).list();
            if (!found.isEmpty()) {
                // When several records share the id, only the first one returned is kept.
                map.put((long) bean.getId(), found.get(0));
            }
        }
        return map;
    }

    // ---- the open mock contest ----

    public void loadOpenMockExam(int mockType) {
        // Uses the same sku choice as the open list, so a sku set by loadBaobanList also steers
        // this request.
        model.getOpenMockExam(currentSku(), mockType, new MVPModelCallbacks<OpenMockExamBean>() {
            @Override
            public void onSuccess(OpenMockExamBean bean) {
                // A null bean or a released view drops the answer, so the view keeps what it
                // showed.
                if (orderView == null || bean == null) return;
                // The view always gets a record map alongside the bean, empty when the bean has no
                // exam list.
                orderView.setOpenMockExam(bean, downRecords(bean.getClassMockExams() == null
                        ? new ArrayList<ClassMockExam>() : bean.getClassMockExams()));
            }

            // Both failure kinds leave the contest view untouched.
            @Override
            public void onException(BaseModel<OpenMockExamBean> baseModel) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void loadBaobanList(int skuId) {
        // Stored so later calls through currentSku use this sku instead of the app's.
        this.skuId = skuId;
        model.getBaobanList(skuId, new MVPModelCallbacks<List<BaobanEntity>>() {
            @Override
            public void onSuccess(List<BaobanEntity> list) {
                if (orderView != null) orderView.setBaobanlistData(list);
            }

            @Override
            public void onException(BaseModel<List<BaobanEntity>> baseModel) {
                // Both failure kinds hand the view null, so the view has to treat null as nothing
                // to show.
                if (orderView != null) orderView.setBaobanlistData(null);
            }

            @Override
            public void onError(Throwable e) {
                if (orderView != null) orderView.setBaobanlistData(null);
            }
        });
    }

    /**
     * Shared by loadDescribe and closeDescribe so both name the same description: the sku, code 3
     * and the mockexam scene.
     */
    private HashMap<String, Object> describeParams(int skuId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuId", skuId);
        params.put("code", 3);
        params.put("scene", DESCRIBE_SCENE);
        return params;
    }

    /** The page's description (the question bank's describe request); null when there is none. */
    public void loadDescribe(int skuId) {
        RetrofitUtil.INSTANCE.getService().getDescribe(describeParams(skuId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModle<HomeDescribeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseModle<HomeDescribeEntity> model) {
                        // An answer the server marks unsuccessful becomes null, the same as a
                        // network error, so the view sees a single empty case.
                        if (orderView != null) orderView.setDescribe(model.isSuccess() ? model.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (orderView != null) orderView.setDescribe(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void closeDescribe(int skuId) {
        // Nothing observes the result, and an error is turned into an empty stream, so a failed
        // close tells neither the view nor the user.
        RetrofitUtil.INSTANCE.getService().closeDescribe(describeParams(skuId))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(io.reactivex.Observable.<BaseModle<String>>empty())
                .subscribe();
    }

    public void loadShareState(int openMockExamId) {
        model.isShare(openMockExamId, new MVPModelCallbacks<Integer>() {
            @Override
            public void onSuccess(Integer state) {
                // A successful answer is stored even when the view is gone, so hasShared stays
                // current after release.
                shareState = state == null ? 0 : state;
                if (orderView != null) orderView.setShareState(shareState);
            }

            @Override
            public void onException(BaseModel<Integer> baseModel) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** Whether the user shared the contest (as last loaded, or shared since). */
    public boolean hasShared() {
        return shareState == 1;
    }

    public void appointmentMockExam(int openMockExamId, int mockExamId, int isVip) {
        model.appointmentMockExam(openMockExamId, mockExamId, isVip, new MVPModelCallbacks<String>() {
            @Override
            public void onSuccess(String s) {
                // Only success reaches setAppointmentMockExam.
                if (orderView != null) orderView.setAppointmentMockExam();
            }

            @Override
            public void onException(BaseModel<String> baseModel) {
                // On a server exception the share loading is hidden and the server's state info is
                // toasted.
                if (orderView == null) return;
                orderView.hideShareLoading();
                com.evdanix.tool_core.helper.ToastHelper.showToast(baseModel.getStateInfo());
            }

            @Override
            public void onError(Throwable e) {
                // A thrown error hides the same loading and toasts a fixed network message
                // instead.
                if (orderView == null) return;
                orderView.hideShareLoading();
                com.evdanix.tool_core.helper.ToastHelper.showToast("网络不给力，请检查网络设置");
            }
        });
    }

    public void enterMockExam(int openMockExamId) {
        // Only forwards to the model; no callback comes back to the view.
        model.enterMockExam(openMockExamId);
    }

    public void statistics(String id, String type) {
        // Passes the id and type through to the model unchanged.
        model.statistics(id, type);
    }
}
