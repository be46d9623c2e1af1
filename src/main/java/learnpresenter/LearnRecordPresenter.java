/*
 * Fetches a user's learning records, and the lesson details needed to open one, and reports each
 * result to a LearnRecordView. Class watch records come through a callback helper, upload watch
 * records are read synchronously, and tiku and bbs records come from Rx requests handled by the
 * inner ListObserver. All four reach the view through show. The view reference is shared state:
 * every callback checks it, and release clears it and disposes the tracked Rx subscriptions, after
 * which any late result is dropped.
 */
package learnpresenter;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.BbsRecordBean;
import com.evdanix.ai_class.entity.TikuRecordBeanV3;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.ai_class.hepler.CourseRecordHelper;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.videotransfer.entity.UploadBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import learnview.LearnRecordView;
import sku.SkuHelper2;

/**
 * Loads the four kinds of learning record (class lessons watched, videos watched, question-bank
 * papers, community posts) and the lesson info a tapped record opens with.
 */
public class LearnRecordPresenter {
    /** The state of a video course that can still be played. */
    private static final int COURSE_ONLINE = 1;

    /**
     * Not final: release sets it to null, and every result path checks for null before touching
     * the view.
     */
    private LearnRecordView view;
    /**
     * Holds the Rx subscriptions of ListObserver and checkUploadVideo; the callback-based loads
     * are not added here and rely on the null view check alone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LearnRecordPresenter(LearnRecordView view) {
        this.view = view;
    }

    /** Hands the records to the list, an empty list as none (null). */
    private void show(List<?> records) {
        if (view == null) return;
        // Copying into an ArrayList<Object> lets the four record types share one showRecordList
        // call. A list of three records becomes a new list of three, while an empty or null list
        // becomes null.
        view.showRecordList(CommonUtils2.isNotEmpty(records) ? new ArrayList<Object>(records) : null);
    }

    /** The class lessons watched: local records synced with the server first. */
    public void getVideoRecords() {
        // onException and onError both map to show(null), so the view cannot tell a failed sync
        // from having no records.
        CourseRecordHelper.getInstance().getCourseRecordRefresh(new MVPModelCallbacks<List<VideoRecordingBean>>() {
            @Override
            public void onSuccess(List<VideoRecordingBean> records) {
                show(records);
            }

            @Override
            public void onException(BaseModel model) {
                show(null);
            }

            @Override
            public void onError(Throwable e) {
                show(null);
            }
        });
    }

    /** The videos (video courses of the current sku) watched. */
    public void getUploadRecords() {
        int skuId = (int) SkuHelper2.getSkuId(AppContextHelper.getContext());
        // Runs on the calling thread with no callback, so the list is shown before this method
        // returns.
        show(VideoTransferHelper.getInstance().getVideoWatchInfoByUserId(skuId));
    }

    public void getTikuRecords(int userId, int studentId) {
        // The observer adds its subscription to disposables, so release disposes this request;
        // success and both kinds of failure then go through show.
        ServiceGenerator.getService(AiClassApi.class).getTikuRecords(userId, studentId)
                .compose(RxSchedulers.<List<TikuRecordBeanV3>>compose())
                .subscribe(new ListObserver<TikuRecordBeanV3>());
    }

    public void getBbsRecords(int userId, int pageIndex) {
        ServiceGenerator.getBBSService(AiClassApi.class).getBbsRecords(userId, pageIndex)
                .compose(RxSchedulers.<List<BbsRecordBean>>compose())
                .subscribe(new ListObserver<BbsRecordBean>());
    }

    /** The lesson's info for a class watch record; null to the view when it can't be read. */
    public void getCourseExtraInfo(final VideoRecordingBean recording, int classStudentId, int classTypeId) {
        // intValue() unboxes the schedule course id, so a null id throws NullPointerException
        // before any request is made.
        AiClassFrameHelper.getCourseExtraInfo(recording.getClassScheduleCourseId().intValue(), classStudentId, classTypeId,
                new MVPModelCallbacks<CourseExtraInfoBean>() {
                    @Override
                    public void onSuccess(CourseExtraInfoBean info) {
                        if (view != null) view.openCourseByInfo(info, recording);
                    }

                    @Override
                    public void onException(BaseModel model) {
                        if (view != null) view.openCourseByInfo(null, recording);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.openCourseByInfo(null, recording);
                    }
                });
    }

    /** The lesson's info for a class homework record, to open it in the question bank. */
    public void getQbankCourseInfo(final TikuRecordBeanV3 bean, int classStudentId, int classTypeId) {
        int courseId;
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for text such as
            // "12a", so both end the method silently, while "123" goes on as 123.
            courseId = Integer.parseInt(bean.getCourseId());
        } catch (NumberFormatException e) {
            return;
        }
        AiClassFrameHelper.getCourseExtraInfo(courseId, classStudentId, classTypeId, new MVPModelCallbacks<CourseExtraInfoBean>() {
            @Override
            public void onSuccess(CourseExtraInfoBean info) {
                // Only a non-null info leads to jumpToQbank; a null info, an exception or an error
                // all leave the view untouched.
                if (view != null && info != null) view.jumpToQbank(bean, info);
            }

            @Override
            public void onException(BaseModel model) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** Whether the watched video's course is still online. */
    public void checkUploadVideo(int courseId, int skuId, int userId, final UploadBean bean) {
        ServiceGenerator.getService(AiClassApi.class).getCourseState(courseId, skuId, userId)
                .compose(RxSchedulers.<Integer>compose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(Integer state) {
                        // The null check comes before unboxing for the comparison: a state of 1
                        // reports true, while 0, 2 or null report false.
                        if (view != null) view.onUploadResult(state != null && state == COURSE_ONLINE, bean);
                    }

                    @Override
                    protected void onException(BaseModel model) {
                        // super runs first, so BaseObserver's own failure handling happens before
                        // the view is told the video is unavailable.
                        super.onException(model);
                        if (view != null) view.onUploadResult(false, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) view.onUploadResult(false, bean);
                    }
                });
    }

    public void release() {
        view = null;
        // clear disposes the tracked subscriptions but keeps the container usable; since view is
        // now null, later loads on this presenter reach no view.
        disposables.clear();
    }

    private class ListObserver<T> extends BaseObserver<List<T>> {
        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            disposables.add(d);
        }

        @Override
        protected void onSuccess(List<T> list) {
            show(list);
        }

        @Override
        protected void onException(BaseModel model) {
            super.onException(model);
            show(null);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            show(null);
        }
    }
}
