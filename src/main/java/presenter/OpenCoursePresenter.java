/*
 * The presenter keeps its view for its whole life and stores the last loaded course in info, which
 * subscribe and shareCourse later read. loadCourse shows the wait state and then runs the same
 * network load as refreshCourse. A successful load stores the course, gives the view both the list
 * form built by toOpenClass and the course itself, and any failure shows the no-network state.
 * subscribe writes the new state and count into both the passed list entry and the stored course,
 * so the two agree after a change. shareCourse hands the view null titles when no course is loaded
 * yet or the request fails.
 */
package presenter;

import android.content.Context;

import com.evdanix.opencourse.info.model.OpenCourseDetailModel;
import com.evdanix.opencourse.info.model.OpenCourseInfoEntity;
import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import java.util.ArrayList;

import callback.ModelCallBack;
import contract.OpenCourseDetailView;
import coursedetail.OpenCourseApi;
import io.reactivex.disposables.Disposable;
import session.UserSession;
import share.ShareLoadingView;
import sku.SkuHelper2;

/**
 * The open-course detail screen's presenter: loads the course, keeps the subscription and asks
 * for the live room's red packets.
 */
public class OpenCoursePresenter {

    private final OpenCourseDetailView view;
    private final OpenCourseDetailModel model = new OpenCourseDetailModel();
    /**
     * The course as last loaded; subscribe changes update it.
     */
    private OpenCourseInfoEntity info;

    public OpenCoursePresenter(OpenCourseDetailView view) {
        this.view = view;
    }

    /**
     * First load: shows the loading state until the course arrives.
     */
    public void loadCourse(long courseId) {
        // The wait state is shown only here; refreshCourse alone reloads without it.
        view.showWait();
        refreshCourse(courseId);
    }

    public void refreshCourse(long courseId) {
        model.getOpenCourseInfoByNet(courseId, skuId(), new ModelCallBack<OpenCourseInfoEntity>() {
            @Override
            public void successCallBack(OpenCourseInfoEntity entity, int type, boolean more) {
                // A course without its live part is treated as no course, because toOpenClass and
                // the later calls read getCourseLiveNew without checks.
                if (entity == null || entity.getCourseLiveNew() == null) {
                    view.noNet();
                    return;
                }
                info = entity;
                view.setOpenClass(toOpenClass(entity));
                view.showCourseInfo(entity);
            }

            @Override
            public void noNetCallBack(int type, boolean more) {
                view.noNet();
            }
        });
    }

    /**
     * @param type 0 subscribes, 1 cancels the subscription the user has
     */
    public void subscribe(final OpenClassesEntity openClass, final int type) {
        model.changeOpenClassNum(openClass.getId(), type, new ModelCallBack<String>() {
            @Override
            public void successCallBack(String data, int t, boolean more) {
                // Type 0 gives state 1 and adds one to the count; any other type gives state 0 and
                // subtracts one, floored at 0. For example, a count of 5 with type 1 becomes 4,
                // and a count of 0 with type 1 stays 0.
                int state = type == 0 ? 1 : 0;
                int num = Math.max(0, openClass.getSubscribeNum() + (type == 0 ? 1 : -1));
                openClass.setState(state);
                openClass.setSubscribeNum(num);
                // When no course is loaded, only the passed entry changes and the view gets live
                // status 0.
                int liveStatus = 0;
                if (info != null) {
                    info.getCourseLiveNew().setSubscribeStatus(state);
                    info.getCourseLiveNew().setSubscribeCount(num);
                    liveStatus = info.getLiveStatus();
                }
                view.showSubscribeStatus(num, liveStatus, state);
            }

            @Override
            public void noNetCallBack(int t, boolean more) {
                view.noNet();
            }
        });
    }

    /**
     * Asks for the live room's red packets and shows them; the request can be cancelled through
     * the screen's loading dialog.
     */
    public void shareCourse() {
        // Without a loaded course there is no live id to ask about, so the view gets null at once
        // and no loading is shown.
        if (info == null) {
            view.showLivingRedDialog(null);
            return;
        }
        // The loading is optional: only a view that also implements ShareLoadingView is shown the
        // loading, hidden again and handed the Disposable.
        final ShareLoadingView loading = view instanceof ShareLoadingView ? (ShareLoadingView) view : null;
        if (loading != null) {
            loading.showShareLoading();
        }
        ServiceGenerator.getService(OpenCourseApi.class)
                .getLivingRedTitles(info.getCourseLiveNew().getId(), UserSession.getUserId())
                .compose(RxSchedulers.<ArrayList<String>>compose())
                .subscribe(new BaseObserver<ArrayList<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (loading != null) {
                            // Handing the Disposable to the loading view lets its dialog cancel
                            // the request.
                            loading.onShareSubscribe(d);
                        }
                    }

                    @Override
                    protected void onSuccess(ArrayList<String> titles) {
                        hideLoading(loading);
                        view.showLivingRedDialog(titles);
                    }

                    @Override
                    protected void onException(BaseModel e) {
                        // Both failure paths keep the base handling, close the loading and then
                        // show the dialog with null titles, the same as when no course is loaded.
                        super.onException(e);
                        hideLoading(loading);
                        view.showLivingRedDialog(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading(loading);
                        view.showLivingRedDialog(null);
                    }
                });
    }

    private static void hideLoading(ShareLoadingView loading) {
        if (loading != null) {
            loading.hideShareLoading();
        }
    }

    private long skuId() {
        // The sku is read from the view only when the view is a Context; otherwise 0 goes to the
        // request.
        return view instanceof Context ? SkuHelper2.getSkuId((Context) view) : 0;
    }

    /**
     * The list form of the loaded course, as the screen hands it to the live room.
     */
    private static OpenClassesEntity toOpenClass(OpenCourseInfoEntity entity) {
        // The entity is copied field by field. Its subscribe count and status become the entry's
        // subscribe number and state, the pair that subscribe later changes.
        OpenCourseInfoEntity.CourseLiveNewBean c = entity.getCourseLiveNew();
        OpenClassesEntity o = new OpenClassesEntity();
        o.setId(c.getId());
        o.setTitle(c.getTitle());
        o.setStartDate(c.getStartDate());
        o.setStartTime(c.getStartTime());
        o.setEndTime(c.getEndTime());
        o.setLiveId(c.getLiveId());
        o.setCcliveId(c.getCcliveId());
        o.setCcPlaybackId(c.getCcPlaybackId());
        o.setRecordRoomId(c.getRecordRoomId());
        o.setAuthorityUserId(c.getAuthorityUserId());
        o.setTeacherName(c.getTeacherName());
        o.setPaperId(c.getPaperId());
        o.setOperatorCompany(c.getOperatorCompany());
        o.setRedpackNotice(c.getRedpackNotice());
        o.setSubscribeNum(c.getSubscribeCount());
        o.setState(c.getSubscribeStatus());
        // 0 upcoming, 1 living, 2 finished, in both forms.
        o.setStates(entity.getLiveStatus());
        return o;
    }
}
