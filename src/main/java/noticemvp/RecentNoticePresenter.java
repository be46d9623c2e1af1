/*
 * Feeds RecentNoticeView from three form-encoded POST endpoints declared in NoticeApi.
 * getOpenClasses lists the next seven days of classes. getNotices turns today's classes into day
 * sections. changeSubscribe toggles a subscription and updates the entity and count in place.
 * requestLivingCourses filters today's list for classes that are live and carry red packets. Each
 * request carries the session's user id. Results go straight to the view, which is held for the
 * presenter's whole life.
 */
package noticemvp;

import com.evdanix.opencourse.other.OpenCourseUtils;
import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RestApi;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import appinfo.AppInfo2;
import io.reactivex.Observable;
import noticeview.RecentNoticeView;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import session.UserSession;
import sku.SkuHelper2;

/**
 * The recent-notice screen's data: the SKU's recent open classes, today's live notices (as day
 * sections), subscribing to a class and the titles of the live classes with red packets.
 */
public class RecentNoticePresenter {

    /**
     * Each method posts form fields to a RestApi path; the user id in every call lets the server
     * mark the user's own subscriptions.
     */
    interface NoticeApi {
        @FormUrlEncoded
        @POST(RestApi.GET_RECENT_OPENCLASSES)
        Observable<BaseModel<List<OpenClassesEntity>>> getRecentClasses(@Field("skuId") long skuId, @Field("days") int days,
                                                                        @Field("userId") int userId);

        @FormUrlEncoded
        @POST(RestApi.GET_TODAY_OPENCLASSES)
        Observable<BaseModel<List<OpenClassesEntity>>> getTodayClasses(@Field("skuId") long skuId, @Field("appType") int appType,
                                                                       @Field("userId") int userId);

        @FormUrlEncoded
        @POST(RestApi.GET_OPENCLASSES_NUM)
        Observable<BaseModel<Integer>> changeSubscribe(@Field("liveCourseId") long liveCourseId, @Field("type") int type,
                                                       @Field("userId") int userId);
    }

    /** The days ahead the recent classes cover. */
    private static final int RECENT_DAYS = 7;

    /**
     * The view is not cleared anywhere here, so every callback calls it directly.
     */
    private final RecentNoticeView view;

    public RecentNoticePresenter(RecentNoticeView view) {
        this.view = view;
    }

    private static NoticeApi api() {
        return ServiceGenerator.getService(NoticeApi.class);
    }

    public void getOpenClasses(long skuId) {
        // RECENT_DAYS is sent as "days", so the server returns the classes of the next seven days
        // for this SKU.
        api().getRecentClasses(skuId, RECENT_DAYS, UserSession.getUserId())
                .compose(RxSchedulers.<List<OpenClassesEntity>>compose())
                .subscribe(new BaseObserver<List<OpenClassesEntity>>() {
                    @Override
                    protected void onSuccess(List<OpenClassesEntity> classes) {
                        // An empty list is turned into null, so the view has one value meaning "no
                        // classes".
                        view.setOpenClasses(classes == null || classes.isEmpty() ? null : classes);
                    }
                });
    }

    public void getNotices(int skuId) {
        api().getTodayClasses(skuId, AppInfo2.getAppType(), UserSession.getUserId())
                .compose(RxSchedulers.<List<OpenClassesEntity>>compose())
                .subscribe(new BaseObserver<List<OpenClassesEntity>>() {
                    @Override
                    protected void onSuccess(List<OpenClassesEntity> classes) {
                        // An empty or missing list and a failed request both end in onNoticeEmpty,
                        // so the screen shows the same empty state for all three.
                        if (classes == null || classes.isEmpty()) {
                            view.onNoticeEmpty();
                        } else {
                            // Classes are sorted before sectioning, so each day's title is
                            // followed by that day's classes in order.
                            view.setItems(OpenCourseUtils.toSectionList(OpenCourseUtils.sortClasses(classes)));
                        }
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                        view.onNoticeEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onNoticeEmpty();
                    }
                });
    }

    /**
     * @param type 0 subscribes, 1 cancels the user's subscription
     */
    public void changeSubscribe(long skuId, final OpenClassesEntity entity, final int type) {
        // The entity is updated only on success. With type 0 its state becomes 1, and with any
        // other type it becomes 2. When num is null the old count is kept. Example: type 0 and num
        // 15 set state 1 and count 15, and the view gets 15.
        api().changeSubscribe(entity.getId(), type, UserSession.getUserId())
                .compose(RxSchedulers.<Integer>compose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer num) {
                        entity.setState(type == 0 ? 1 : 2);
                        if (num != null) {
                            entity.setSubscribeNum(num);
                        }
                        view.onSubscribeNumChanged(entity.getSubscribeNum());
                    }
                });
    }

    /** The titles of today's classes that are live now and carry red packets. */
    public void requestLivingCourses() {
        // This uses the current SKU from the app context, not a parameter, so it follows whichever
        // SKU is selected when called.
        api().getTodayClasses(SkuHelper2.getSkuId(AppContextHelper.getContext()), AppInfo2.getAppType(), UserSession.getUserId())
                .compose(RxSchedulers.<List<OpenClassesEntity>>compose())
                .subscribe(new BaseObserver<List<OpenClassesEntity>>() {
                    @Override
                    protected void onSuccess(List<OpenClassesEntity> classes) {
                        ArrayList<String> titles = new ArrayList<>();
                        if (classes != null) {
                            for (OpenClassesEntity entity : classes) {
                                // Only classes with states 1 and redpackNotice 1 qualify. Example:
                                // of three classes with (1,1), (1,0) and (2,1), only the first
                                // title is kept.
                                if (entity.getStates() == 1 && entity.getRedpackNotice() == 1) {
                                    titles.add(entity.getTitle());
                                }
                            }
                        }
                        // An empty list means no live class has a red packet, while null (below)
                        // means the request failed, so the view can tell the two apart.
                        view.showLivingRedDialog(titles);
                    }

                    @Override
                    protected void onException(BaseModel httpResult) {
                        super.onException(httpResult);
                        view.showLivingRedDialog(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLivingRedDialog(null);
                    }
                });
    }
}
