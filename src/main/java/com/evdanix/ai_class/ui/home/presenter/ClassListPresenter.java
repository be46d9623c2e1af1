/*
 * Each instance is built for one of two view kinds, and only that view's field is set. Methods
 * that report to the other field reach no view, although their requests still go out. Every
 * asynchronous callback checks its view field again after the answer arrives. Because of this,
 * release() or detach() during a request makes the late answer do nothing. hasPastCourse and
 * expiredClass are remembered between calls so the view can read them back through the getters.
 */
package com.evdanix.ai_class.ui.home.presenter;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.api.ReuseAiClassApi;
import com.evdanix.ai_class.entity.ClassListTmpBean;
import com.evdanix.ai_class.entity.MockExamBean;
import com.evdanix.ai_class.entity.MyNewsBean;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.utils.PosterManager;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

import callback.CallBackListener;
import classcontract.ClassModel;
import classmodel.ClassModelImpl;
import classmodel.TopStatusModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import netcallback.BaseCallback;
import session.UserSession;
import sku.SkuHelper2;

/**
 * The class list's presenter (the AI-class tab, contract.ClassListView) and its tab pages'
 * (classlist.ClassListView): the user's classes in study and past, the banner, the news red dot,
 * an expired class's delete or extension, the live room of today's lesson, and the pins.
 */
public class ClassListPresenter {
    /** The poster position of the class list's banner. */
    public static final int BANNER_POSITION = 12;
    /**
     * Used as the offline toast and as the fallback delete-failure message when the server gives
     * no text.
     */
    private static final String NET_ERROR = "网络不给力，请检查网络设置";

    /**
     * Set only by the list constructor. It stays null for page presenters, so their view-directed
     * results are dropped.
     */
    private contract.ClassListView view;
    /**
     * Set only by the page constructor. It stays null for the list presenter, so setClassTop
     * reports to nobody there.
     */
    private classlist.ClassListView pageView;
    /**
     * Sends both the class delete and the sale-fission extension check.
     */
    private ClassModel model = new ClassModelImpl();
    /**
     * False until loadCourseData succeeds, and reset() puts it back to false.
     */
    private boolean hasPastCourse;
    /**
     * Remembered so the view can fetch the class with getExpiredClass when onClassExpired arrives.
     */
    private ClassListBean expiredClass;
    private long skuId;

    public ClassListPresenter(contract.ClassListView view) {
        this.view = view;
    }

    public ClassListPresenter(classlist.ClassListView pageView) {
        this.pageView = pageView;
    }

    /** The sku the banner is asked for: the one the user chose. */
    public void initSku() {
        skuId = SkuHelper2.getSkuId(AppContextHelper.getContext());
    }

    /** Another user: nothing of the last one's classes is kept. */
    public void reset() {
        // Leaves the view references and skuId untouched. Only per-user results are cleared.
        hasPastCourse = false;
        expiredClass = null;
    }

    /** The classes in study; showWait shows the loading state and, offline, the error state. */
    public void loadClassList(final boolean showWait) {
        if (showWait && view != null) {
            view.showWait();
        }
        // All three outcomes end the pull-to-refresh state before showing their result, so the
        // refresh indicator never stays spinning.
        ReuseAiClassApi.getClassesByNet(new CallBackListener<List<ClassListBean>>() {
            @Override
            public void successCallBack(List<ClassListBean> list, int code, boolean isFromServer) {
                // The view may have been released while the request was in flight.
                if (view == null) return;
                view.finishRefresh();
                view.setClassList(list);
            }

            @Override
            public void noNetCallBack(int code, boolean isFromServer) {
                if (view == null) return;
                view.finishRefresh();
                // With the loading state shown, the page is replaced by the error state. On a
                // silent reload, such as pull to refresh, only a toast appears and the current
                // list stays visible.
                if (showWait) {
                    view.showNetError();
                } else {
                    ToastHelper.show(NET_ERROR);
                }
            }

            @Override
            public void noDataCallBack(int code, boolean isFromServer) {
                if (view == null) return;
                view.finishRefresh();
                // The server had no classes for the user, so the empty-class state is shown
                // instead of a list.
                view.showNoClass();
            }
        });
    }

    /** The classes in study again, without the loading state (pull to refresh, retry). */
    public void loadClassData() {
        loadClassList(false);
    }

    /** The past classes: whether there are any, for the past-course entries. */
    public void loadCourseData() {
        ReuseAiClassApi.getPastList(new MVPModelCallbacks<ClassListTmpBean>() {
            @Override
            public void onSuccess(ClassListTmpBean bean) {
                // True only when the bean exists and its class list is non-empty. A null bean or
                // an empty list both mean no past classes.
                hasPastCourse = bean != null && CommonUtils2.isNotEmpty(bean.getClassList());
                if (view != null) view.updatePastCourseState();
            }

            // Failures keep whatever hasPastCourse held before, and the view is not told.
            @Override
            public void onException(BaseModel<ClassListTmpBean> baseModel) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void loadBanner() {
        // The callback receives List<? extends PosterBean>. Its contents are copied into a new
        // ArrayList<PosterBean> because the view takes List<PosterBean>.
        PosterManager.INSTANCE.fetchBannerData(AppContextHelper.getContext(), "0", BANNER_POSITION,
                new Function1<List<? extends PosterBean>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends PosterBean> posterBeans) {
                        if (view != null) {
                            if (CommonUtils2.isNotEmpty(posterBeans)) {
                                view.onBannerData(new ArrayList<PosterBean>(posterBeans));
                            } else {
                                // An empty or null poster list and a failed fetch both lead to
                                // onBannerEmpty.
                                view.onBannerEmpty();
                            }
                        }
                        // Java callers of a Kotlin Function1 returning Unit must return a value,
                        // and null is returned here.
                        return null;
                    }
                }, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        if (view != null) view.onBannerEmpty();
                        return null;
                    }
                });
    }

    /** The red dot of the title's menu: an unread class message (my news) on the first page. */
    public void checkRedDot() {
        // Only the first page of 20 messages is checked. An unread message beyond those 20 does
        // not light the dot.
        ServiceGenerator.getService(AiClassApi.class)
                .getAllMessage(UserSession.getUserId(), 1, 20)
                .compose(RxSchedulers.<List<MyNewsBean>>compose())
                .subscribe(new BaseObserver<List<MyNewsBean>>() {
                    @Override
                    protected void onSuccess(List<MyNewsBean> list) {
                        boolean unread = false;
                        if (list != null) {
                            for (MyNewsBean bean : list) {
                                // A readSign of 0 marks an unread message, and the loop stops at
                                // the first one found. A null list leaves the dot off.
                                if (bean.getReadSign() == 0) {
                                    unread = true;
                                    break;
                                }
                            }
                        }
                        if (view != null) view.showRedDot(unread);
                    }
                });
    }

    public void deleteClass(final long classStudentId) {
        if (view != null) view.showLoading();
        model.delClass(classStudentId, new MVPModelCallbacks<String>() {
            @Override
            public void onSuccess(String s) {
                if (view == null) return;
                view.hideLoading();
                // A null message tells the view the delete succeeded. Any non-null text means it
                // failed and is what the user sees.
                view.onClassDeleted(classStudentId, null);
            }

            @Override
            public void onException(BaseModel<String> baseModel) {
                if (view == null) return;
                view.hideLoading();
                // The server's stateInfo is shown when it has text. Otherwise NET_ERROR is shown,
                // as for a thrown error.
                view.onClassDeleted(classStudentId, baseModel != null && CommonUtils2.hasText(baseModel.getStateInfo()) ? baseModel.getStateInfo() : NET_ERROR);
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                view.hideLoading();
                view.onClassDeleted(classStudentId, NET_ERROR);
            }
        });
    }

    /**
     * An expired sale-fission class: the planner's 7-day extension is offered when the server
     * allows it (onClassExpired(true)), else the delete dialog (onClassExpired(false)).
     */
    public void openExpiredClass(ClassListBean classListBean) {
        // Stored before the request, so the class is still available when the answer comes back.
        expiredClass = classListBean;
        if (view != null) view.showLoading();
        model.checkSaleFissionDelay(classListBean.getClassStudentId(), new BaseCallback<Object>() {
            @Override
            public void successCallBack(Object o, int code, boolean isFromServer) {
                if (view == null) return;
                view.hideLoading();
                // The answer is turned into text and parsed. A Boolean true or the text "true" in
                // any case gives true. Anything else, including null ("null"), gives false and
                // opens the delete dialog.
                view.onClassExpired(Boolean.parseBoolean(String.valueOf(o)));
            }

            @Override
            public void noNetCallBack(int code, boolean isFromServer) {
                if (view == null) return;
                view.hideLoading();
                // No network and no data are both treated as no extension allowed, so the delete
                // dialog is offered.
                view.onClassExpired(false);
            }

            @Override
            public void noDataCallBack(int code, boolean isFromServer) {
                if (view == null) return;
                view.hideLoading();
                view.onClassExpired(false);
            }
        });
    }

    /** Today's live lesson of the class: its room, for onCourseExtraInfo to open. */
    public void cancelNotice(final ClassListBean classListBean) {
        if (view != null) view.showLoading();
        // The room is asked for by today's course id together with the class's student id and
        // class type id.
        AiClassFrameHelper.getCourseExtraInfo(classListBean.getTodayCourseId(), classListBean.getClassStudentId(),
                classListBean.getClassTypeId(), new MVPModelCallbacks<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (view == null) return;
                        view.hideLoading();
                        view.onCourseExtraInfo(classListBean, (CourseExtraInfoBean) o);
                    }

                    @Override
                    public void onException(BaseModel<Object> baseModel) {
                        // A server-side failure takes the same path as a thrown error: loading is
                        // hidden and the retry toast is shown.
                        onError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.hideLoading();
                        ToastHelper.show("数据获取失败，请点击重试");
                    }
                });
    }

    /**
     * Today's mock exam live (or the fake class live, showReplayButton) of the class: its room,
     * for onMockExamInfo to open.
     */
    public void setNotice(final ClassListBean classListBean, final boolean showReplayButton) {
        if (view != null) view.showLoading();
        ServiceGenerator.getService(AiClassApi.class)
                .getMockplay(classListBean.getTodayCourseId())
                .compose(RxSchedulers.<MockExamBean>compose())
                .subscribe(new BaseObserver<MockExamBean>() {
                    @Override
                    protected void onSuccess(MockExamBean mockExamBean) {
                        if (view == null) return;
                        view.hideLoading();
                        // A successful but empty answer opens nothing and only shows a toast.
                        if (mockExamBean != null) {
                            view.onMockExamInfo(classListBean, mockExamBean, showReplayButton);
                        } else {
                            ToastHelper.show("打开直播失败！");
                        }
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        // The base handling runs first. The shared onError(null) then hides
                        // loading and shows the retry toast.
                        super.onException(httpResult);
                        onError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.hideLoading();
                        ToastHelper.show("数据获取失败，请点击重试");
                    }
                });
    }

    /** Pins the class (status 1) or takes its pin off (0); the page is given the pinned ids. */
    public void setClassTop(int classStudentId, int status) {
        if (pageView != null) pageView.showLoading();
        new TopStatusModel().saveTopStatus(classStudentId, status, new MVPModelCallbacks<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> ids) {
                if (pageView == null) return;
                pageView.hideLoading();
                pageView.onTopChanged(ids);
            }

            @Override
            public void onException(BaseModel<List<Integer>> baseModel) {
                // On failure only the loading state is cleared. The page is not given new ids, so
                // it keeps its current pins.
                if (pageView != null) pageView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (pageView != null) pageView.hideLoading();
            }
        });
    }

    public boolean hasPastCourse() {
        return hasPastCourse;
    }

    public ClassListBean getExpiredClass() {
        return expiredClass;
    }

    public void release() {
        // Clears only the list view. The page presenter's reference is cleared separately by
        // detach().
        view = null;
    }

    public void detach() {
        pageView = null;
    }
}
