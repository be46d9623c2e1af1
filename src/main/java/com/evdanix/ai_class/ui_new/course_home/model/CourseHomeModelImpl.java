/*
 * Handles data access for the course-home screen. Most methods make one remote call through
 * ServiceGenerator and AiClassApi, apply RxSchedulers.compose(), and pass the outcome through a
 * BaseObserver to the caller's MVPModelCallbacks as onSuccess, onError or onException. Every such
 * subscription goes into the shared CompositeDisposable, and destroy() disposes it, so destroy()
 * should be the last call on an instance. getTextDownBean takes the local path instead: it runs
 * the database lookup in getDownInfoKejian on the io scheduler and delivers the row on the Android
 * main thread. getPageData zips two of the same remote calls but passes no result back.
 */
package com.evdanix.ai_class.ui_new.course_home.model;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.ClassBBSInfoBean;
import com.evdanix.ai_class.entity.ClassLittleInfo;
import com.evdanix.ai_class.entity.ClassServiceAndStatusBean;
import com.evdanix.ai_class.entity.ClassShortInfo;
import com.evdanix.ai_class.entity.ExtensionEntranceBean;
import com.evdanix.ai_class.entity.MockExamPackBean;
import com.evdanix.ai_class.entity.NoticeBean;
import com.evdanix.ai_class.ui_new.course_home.bean.ClassStatusBean;
import com.evdanix.ai_class.ui_new.course_home.bean.InsuranceBean;
import com.evdanix.ai_class.ui_new.course_home.contract.CourseHomeContract;
import com.evdanix.module_frame.ai_class.TeacherDialogueBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

import db.AppDatabaseHelper;

import session.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Each request method returns at once and reports later through the callback it was given.
 * Separate calls have no fixed order relative to one another, so a caller must not assume that one
 * result arrives before another.
 */
public class CourseHomeModelImpl implements CourseHomeContract.IModel{

    /**
     * Holds the Disposable of every registered request. Once destroy() has disposed it, RxJava's
     * CompositeDisposable disposes anything added afterwards right away. A request started on this
     * instance after destroy() is therefore cancelled as soon as it subscribes.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void closeClass(long classId, long courseId, long skuId, long id, final MVPModelCallbacks<String> callback) {
        // The four ids are forwarded to the API in the order received, and the String body is
        // handed to callback unchanged. None of the three callback paths checks callback for null,
        // so it must be non-null.
        ServiceGenerator.getService(AiClassApi.class).closeClass(classId, courseId, skuId, id).compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String statusBean) {
                        callback.onSuccess(statusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own onError runs before the caller is told. Every
                        // observer in this class keeps this super-then-callback order on both the
                        // error and the exception path.
                        super.onError(e);
                        callback.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        callback.onException(baseModel);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the Disposable here is what lets destroy() cancel this
                        // request while it is still in flight.
                        mDisposable.add(d);
                    }
                });
    }

    @Override
    public void destroy() {
        //防止RxJava导致的内存泄漏
        mDisposable.dispose();
        // After dispose() has emptied the container and marked it disposed, clear() returns
        // without doing anything, and the instance stays disposed.
        mDisposable.clear();
    }

    @Override
    public void getClassBBS(long classId, int page, int size, final MVPModelCallbacks<ClassBBSInfoBean> callback) {
        // Unlike the getService calls, this one builds its service against the host returned by
        // ApiDomains.getDomain(). page and size go to the server unchanged, so any paging limits
        // are enforced there and not here.
        ServiceGenerator.getCustomService(ApiDomains.getDomain(),AiClassApi.class).getClassBBS(classId,page,size)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ClassBBSInfoBean>() {
                    @Override
                    protected void onSuccess(ClassBBSInfoBean result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        callback.onException(baseModel);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    @Override
    public void getClassLittleInfo(final long classId, final MVPModelCallbacks<ClassLittleInfo> callback) {
        // classId is passed straight through. callback is dereferenced on every path without a
        // null check.
        ServiceGenerator.getService(AiClassApi.class).getClassLittleInfo(classId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ClassLittleInfo>() {
                    @Override
                    protected void onSuccess(ClassLittleInfo classLittleInfo) {
                        callback.onSuccess(classLittleInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        callback.onException(baseModel);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });

    }

    @Override
    public void getClassServiceAndStatus(long userId, long classId, long courseId, long skuId, int type
            ,final MVPModelCallbacks<ClassServiceAndStatusBean> callback) {
        // The API takes userId, classId, courseId, skuId and type in the same order as this
        // method's parameters.
        ServiceGenerator.getService(AiClassApi.class).getStudentServiceAndStatus(userId,classId,courseId,skuId,type)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ClassServiceAndStatusBean>() {
                    @Override
                    protected void onSuccess(ClassServiceAndStatusBean result) {
                        // A null callback is allowed here and on the other two paths, and the
                        // result is then dropped. closeClass, getClassBBS, getClassLittleInfo,
                        // getClassShortInfo and getExtensionEntrance have no such check and need a
                        // non-null callback.
                        if(callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        if(callback != null) {
                            callback.onException(baseModel);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });

    }

    @Override
    public void getClassShortInfo(int courseStatus, long userId, long classId, final MVPModelCallbacks<ClassShortInfo> callback) {
        // courseStatus is sent first, followed by userId and classId, all exactly as received.
        ServiceGenerator.getService(AiClassApi.class).getClassShortInfo(courseStatus,userId,classId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ClassShortInfo>() {
                    @Override
                    protected void onSuccess(ClassShortInfo result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        callback.onException(baseModel);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });

    }

    /**
     * This request adds its Disposable to mDisposable, so destroy() cancels it.
     */
    @Override
    public void getClassStatus(int classId, final MVPModelCallbacks<ClassStatusBean> callbacks) {
        ServiceGenerator.getService(AiClassApi.class)
                .getClassStatus(classId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ClassStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                    @Override
                    protected void onSuccess(ClassStatusBean classStatusBean) {
                        // Only the success path uses callbacks without a null check. A null
                        // callbacks is tolerated on the error and exception paths but throws here
                        // once a result arrives.
                        callbacks.onSuccess(classStatusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(callbacks != null) {
                            callbacks.onError(e);
                        }
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        if(callbacks != null) {
                            callbacks.onException(baseModel);
                        }
                    }
                });
    }

    /**
     * Runs synchronously on the calling thread and returns either the first matching stored
     * TextDownBean or null. getTextDownBean calls it from an io-scheduler thread.
     */
    public TextDownBean getDownInfoKejian(long userId, long courseId,int downType) {
        // where() requires all three conditions to hold. The userId argument is compared with the
        // ClassId property and courseId with CourseId. getTextDownBean passes its classId and
        // mockId in those positions, so getTextDownBean(7, 30, 1) matches ClassId 7, CourseId 30
        // and DownType 1.
        List<TextDownBean> list = AppDatabaseHelper.getInstance().getDaoSession()
                .getTextDownBeanDao()
                .queryBuilder().where(
                        TextDownBeanDao.Properties.CourseId.eq(courseId),
                        TextDownBeanDao.Properties.ClassId.eq(userId),
                        TextDownBeanDao.Properties.DownType.eq(downType)
                ).build().list();
        // The query sets no order, so when several rows match, this code does not fix which one
        // comes first. A list the helper reports as empty gives null.
        if(CommonUtils2.isNotEmpty(list)){
            return list.get(0);
        } else {
            return null;
        }
    }

    @Override
    public void getExtensionEntrance(int classId, long useId, final MVPModelCallbacks<ExtensionEntranceBean> callback) {
        // The int classId and the long user id are forwarded in that order. callback must be
        // non-null on all three paths.
        ServiceGenerator.getService(AiClassApi.class).getExtensionEntrance(classId, useId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<ExtensionEntranceBean>() {
                    @Override
                    protected void onSuccess(ExtensionEntranceBean extensionEntranceBean) {
                        callback.onSuccess(extensionEntranceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        callback.onException(baseModel);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    @Override
    public void getFamousDialogue(long classId, int type, long skuIds,final MVPModelCallbacks<TeacherDialogueBean> callback) {
        // classId, type and skuIds go to getFamousDialogue in the order received. Every callback
        // path tolerates a null callback.
        ServiceGenerator.getService(AiClassApi.class).getFamousDialogue(classId,type,skuIds)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<TeacherDialogueBean>() {
                    @Override
                    protected void onSuccess(TeacherDialogueBean teacherDialogueBean) {
                        if(callback != null) {
                            callback.onSuccess(teacherDialogueBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        if(callback != null) {
                            callback.onException(baseModel);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });

    }

    @Override
    public void getMockList(long classId, long skuId, long userId, final MVPModelCallbacks<MockExamPackBean> callback) {
        // getMockExaminations receives classId, skuId and userId in that order. getPageData feeds
        // the same endpoint different arguments, and null callbacks are tolerated here.
        ServiceGenerator.getService(AiClassApi.class).getMockExaminations(classId,skuId,userId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<MockExamPackBean>() {
                    @Override
                    protected void onSuccess(MockExamPackBean result) {
                        if(callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        if(callback != null) {
                            callback.onException(baseModel);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });

    }

    /**
     * This request is registered with mDisposable, so destroy() stops it.
     */
    @Override
    public void getNewInsurance(long userId, final MVPModelCallbacks<InsuranceBean> callbacks) {
        // The token is read from UserSession when the call is made, not when the response arrives,
        // and is sent alongside userId.
        String token = UserSession.getToken();
        ServiceGenerator.getService(AiClassApi.class).getNewInsurance(userId,token)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<InsuranceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                    @Override
                    protected void onSuccess(InsuranceBean insuranceBean) {
                        if(callbacks != null) {
                            callbacks.onSuccess(insuranceBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(callbacks != null) {
                            callbacks.onError(e);
                        }
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        if(callbacks != null) {
                            callbacks.onException(baseModel);
                        }
                    }
                });
    }

    /**
     * Raw callback type: the NoticeBean result is passed on unchecked. This request is
     * registered with mDisposable, so destroy() cancels it.
     */
    @Override
    public void getNewNotice(int classId, int page, int size, int noticeId, final MVPModelCallbacks callbacks) {
        // Uses the ApiDomains host, as getClassBBS and saveNotice do. classId, page, size and
        // noticeId are passed unchanged.
        ServiceGenerator.getCustomService(ApiDomains.getDomain(),AiClassApi.class).getNewNotice(classId,page,size,noticeId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<NoticeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                    @Override
                    protected void onSuccess(NoticeBean result) {
                        // Because callbacks is raw, the NoticeBean is handed over without any
                        // compile-time type check. A caller expecting another type would fail only
                        // when it casts the value. callbacks must be non-null on every path.
                        callbacks.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbacks.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        callbacks.onException(baseModel);
                    }
                });

    }

    @Deprecated
    @Override
    public void getPageData(long classId, long courseId, long skuId, long serviceId, long teachScheme, final int userId) {
        // Combiner for the zip below. It receives one item from each source and returns the
        // mock-exam BaseModel, dropping the service-and-status model.
        BiFunction<BaseModel<MockExamPackBean>,BaseModel<ClassServiceAndStatusBean>,Object> t = new BiFunction<BaseModel<MockExamPackBean>, BaseModel<ClassServiceAndStatusBean>, Object>() {
            @Override
            public Object apply(BaseModel<MockExamPackBean> listBaseModel, BaseModel<ClassServiceAndStatusBean> classServiceAndStatusBeanBaseModel) throws Exception {

                return listBaseModel;
            }
        };

        // zip calls t only after both requests have emitted. subscribe() is given no observer, so
        // the combined value goes nowhere, and its Disposable is not added to mDisposable, so
        // destroy() does not cancel these two requests. Without an error consumer, RxJava 2 routes
        // an error to RxJavaPlugins.onError.
        Observable.zip(ServiceGenerator.getService(AiClassApi.class).getMockExaminations(classId,skuId,serviceId).compose(RxSchedulers.compose())
                ,ServiceGenerator.getService(AiClassApi.class).
                        getStudentServiceAndStatus(courseId,classId,teachScheme,skuId,userId).compose(RxSchedulers.compose()),t).subscribe();
    }

    @Override
    public void getTextDownBean(final long classId, final long mockId, final int type,final MVPModelCallbacks<TextDownBean> callback) {
        // Wraps the blocking lookup. subscribeOn(Schedulers.io()) runs it on an io thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext and onError on the main
        // thread.
        Observable.create(new ObservableOnSubscribe<TextDownBean>() {
            @Override
            public void subscribe(ObservableEmitter<TextDownBean> e) throws Exception {
                TextDownBean textDownBean = getDownInfoKejian(classId,mockId,type);
                // When getDownInfoKejian finds no row, textDownBean is null. RxJava 2's create
                // emitter rejects a null onNext by signalling a NullPointerException, so the
                // caller receives onError rather than onSuccess with null.
                e.onNext(textDownBean);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<TextDownBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so destroy() stops delivery; the query itself runs on the io scheduler.
                mDisposable.add(d);
            }

            @Override
            public void onNext(TextDownBean textDownBean) {
                // Neither this path nor onError checks callback for null, so it must be non-null.
                callback.onSuccess(textDownBean);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Like getNewNotice, the result goes to a raw callback and the request is registered for
     * cancellation in destroy().
     */
    @Override
    public void saveNotice(int classId, int page, int size, int noticeId, final MVPModelCallbacks callbacks) {
        // Same host and argument order as getNewNotice, but the success value is the String body,
        // passed on through the raw callback without a type check.
        ServiceGenerator.getCustomService(ApiDomains.getDomain(),AiClassApi.class).saveNotice(classId,page,size,noticeId)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                    @Override
                    protected void onSuccess(String result) {
                        callbacks.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callbacks.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        callbacks.onException(baseModel);
                    }
                });
    }

    @Override
    public void saveUserSubscribe(long userId, int classId, long skuId, final MVPModelCallbacks<String> callback) {
        // The fourth argument is always the literal "DFT"; only userId, classId and skuId change
        // between calls. Null callbacks are tolerated on every path.
        ServiceGenerator.getService(AiClassApi.class).saveUserSubscribe(userId, classId, skuId,"DFT").compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        if(callback != null) {
                            callback.onSuccess(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        if(callback != null) {
                            callback.onException(baseModel);
                        }
                    }

                    // Although it is written last, RxJava calls onSubscribe before any other
                    // observer method. Registration therefore happens before any result, so
                    // destroy() can cancel the whole request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }
}
