/*
 * Base activity for class screens. It reads classBean from a "scheme" bundle or straight from the
 * intent and creates a ClassPresenter that reports back through this activity. Presenter callbacks
 * arrive as ClassActionView and StateView methods; loading, empty and network-error states map
 * onto the shared loading layout. The class id used for every request comes from getClassId, which
 * prefers the learn parameters over classBean. Subclasses supply the layout and override the empty
 * view hooks; onDestroy tears down the presenter and record listener.
 */
package com.evdanix.ai_class.ui_new.course.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.ui.addofflinecache.view.AddOfflineCacheActivity;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.ClassInterViewBean;
import com.evdanix.ai_class.entity.LearnParamBean;
import com.evdanix.ai_class.event.ChapterRefreshEvent;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.ai_class.hepler.CourseRecordHelper;
import com.evdanix.ai_class.hepler.SharePreHelper;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.gyf.immersionbar.ImmersionBar;
import network.NetworkUtils2;
import session.UserSession;
import coursepresenter.ClassPresenter;
import courselistener.OffsetListener;
import courseview.ClassActionView;
import courseview.StateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassBaseActivity extends DActivity implements ClassActionView, StateView, OffsetListener {

    protected ClassPresenter presenter;
    protected ClassListBean classBean;
    public List<ChapterBean> chapters;
    protected int statusBarColor;
    protected int whiteColor;
    /**
     * Set only in initListener, so calls made before that fall back to classBean's class id and an
     * audit class id of 0.
     */
    LearnParamBean learnParam;

   
    @Override
    public void updateClassInterView(ClassInterViewBean bean) {
    }

    @Override
    public void refreshClassInterView(){
        if(presenter != null && classBean != null){
            // Interview info loads only when both the presenter and classBean exist; otherwise the
            // call does nothing.
            presenter.loadClassInterView(getClassId(), (int) UserSession.getUserId());
        }
    }


    @Override
    public void postChapterRefresh() {
        if (presenter != null) {
            Map<Long, TextDownBean> textDownMap = presenter.getTextDownMap(getClassId());
            // The event carries the presenter's text-download map for this class, a fixed 0, the
            // audit class id or 0, and whether any chapters have been loaded.
            EventBusHelper.post(new ChapterRefreshEvent(textDownMap, 0,learnParam != null?learnParam.getAuditClassId():0, CommonUtils2.isNotEmpty(chapters)));
        }
    }

    @Override
    public void onChaptersLoaded(List<ChapterBean> chapters, int chapterId) {
        this.chapters = chapters;
    }

    @Override
    public void onOffsetChanged(float offset) {
       
    }

    @Override
    public void showProgress() {
        // Loading layout codes: 0 shows progress, 1 hides it, 2 shows the empty state.
        setLoadingLayoutState(0);
    }

    @Override
    public void hideProgress() {
        setLoadingLayoutState(1);
    }

    @Override
    public void showEmpty() {
        setLoadingLayoutState(2);
    }

    @Override
    public void showLivingRedDialog(ArrayList<String> pausePublishTitles) {
       
    }

    @Override
    public void showNetworkError() {
        // Any exception from showing the error view is swallowed; the retry tap goes through
        // RequestInterfaceAgain to requestClassData.
        try {
            loading_layout.showNetError(R.drawable.ai_v510_ic_def_nonet,
                    "网络连接失败，点击重新加载", "",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RequestInterfaceAgain();
                        }
                    });
        } catch (Exception e) {

        }
    }


    @Override
    public void RequestInterfaceAgain() {
        requestClassData();
    }

    @Override
    public void requestClassData(){
        if(presenter != null){
            // This call reads classBean directly, so it needs a loaded bean; the audit class id
            // falls back to 0 and the sixth argument is a fixed 1.
            presenter.loadClassData((int) UserSession.getUserId(),
                    getClassId(), classBean.getClassStudentId(), (int) UserSession.getStudentId(),
                    learnParam != null ? learnParam.getAuditClassId() :0, 1,classBean.getSkuId());
        }
    }

    @Override
    public void findView(View parentView, Bundle savedInstanceState) {

    }

    protected int getClassId() {
        // Example: audit id 57 with class id 12 gives 57; audit id 0 gives 12; with no learn
        // parameters, classBean's class id is used.
        return learnParam != null ? (learnParam.getAuditClassId() != 0 ? learnParam.getAuditClassId() : learnParam.getClassId()) : classBean.getClassId();
    }

    @Override
    public int getCreateViewLayoutId() {
        return 0;
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initDataBeforeView() {
        // A bean inside the "scheme" bundle takes precedence over a top-level "classBean" extra.
        Bundle mBundle = getIntent().getBundleExtra("scheme");
        if (mBundle != null) {
            classBean = mBundle.getParcelable("classBean");
        } else {
            classBean = getIntent().getParcelableExtra("classBean");
        }
        // The activity is passed twice, once as the action view and once as the state view.
        presenter = new ClassPresenter(this, this);
        statusBarColor = ContextCompat.getColor(this, R.color.cl_13110f);
        whiteColor = ContextCompat.getColor(this, R.color.cl_ffffff);
        AiClassFrameHelper.getInstance().initAudioPlayer();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.cl_13110f).navigationBarEnable(false).navigationBarWithKitkatEnable(false).init();
    }

    @Override
    public void initListener() {
        learnParam = (LearnParamBean) getIntent().getSerializableExtra("learnParamBean");
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        CourseRecordHelper.getInstance().destoryListener();
        // The presenter created in initDataBeforeView is destroyed here after the course record
        // listener is released.
        presenter.destroy();
        SharePreHelper.setClassShowDialogHomeDimension(true);
    }

    public void openOfflineCache() {
        // When the pay-terms dialog is shown, the cache screen is not opened.
        if (AiClassHelper.showPayTermsStatusDialog(this, classBean))
            return;
        if (NetworkUtils2.isNetworkAvailable(this)) {
            Intent intent = new Intent(this, AddOfflineCacheActivity.class);
            // The raw intent extra is forwarded rather than the learnParam field, so the cache
            // screen receives it even before initListener has run.
            intent.putExtra("learnParamBean", getIntent().getSerializableExtra("learnParamBean"));
            startActivity(intent);
        } else {
            ToastHelper.showMessage("网络连接异常，请检查您的网络");
        }
    }
}
