/*
 * Drives the recruitment home screen. Each fetch is handed to the IRecruitModel built in the
 * constructor, with this presenter as the callback. Results come back through successCallBack,
 * noDataCallBack and noNetCallBack, which switch on a numeric request code and pass the cast data
 * to the view. allPage is shared between list calls: getListByCache resets it, each list response
 * overwrites it, and every load-more cancel reads it. Once removeView has run, the callbacks
 * return without touching the view. The rest builds selector lists, posts "don't remind"
 * durations, styles a text and opens a web page.
 */
package com.evdanix.recruit.ui.home.presenter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.RecruitHelper;
import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.entity.MapJsonEntity;
import com.evdanix.recruit.entity.RecruitAdEntity;
import com.evdanix.recruit.entity.RecruitListEntity;
import com.evdanix.recruit.entity.RecruitNewestEntity;
import com.evdanix.recruit.entity.SelectorDemandEntity;
import com.evdanix.recruit.ui.home.contract.IRecruitContract;
import com.evdanix.recruit.ui.home.contract.RecruitListCallBack;
import com.evdanix.recruit.ui.home.model.IRecruitModel;
import com.evdanix.recruit.ui.webview.view.WebViewActivity;
import com.evdanix.recruit.utils.MapJsonHelper;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.entity.SelectorJobEntity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.unique_id.DuiaUniqueID;

import appinfo.AppInfo2;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import pay.freelogin.NewWapLoginUrlUtil;
import pay.freelogin.WapLoginFree;

/**
 * 招聘首页Presenter
 */
public class IRecruitPresenter implements DataCallBack, RecruitListCallBack {

    /**
     * Cleared by removeView; the callbacks check it for null because model and network replies can
     * arrive after the screen is gone.
     */
    private IRecruitContract.View view;
    private IRecruitContract.Model model;

    /**
     * 30 days × 86,400 seconds; sent as the no-reminder duration for the one-month choice.
     */
    private final long MonthSeconds = 2592000;   //一个月的秒数
    /**
     * Total page count of the list, passed to cancelLoadMore so the view can tell whether more
     * pages exist.
     */
    private int allPage;

    public IRecruitPresenter(IRecruitContract.View view) {
        this.view = view;
        model = new IRecruitModel();
    }

    /**
     * Shrinks the view: both axes animate 1 → 1.2 → 0.8 → 0.2 as two separate animators started
     * together, with the default duration.
     */
    public static void startZoomInAnimation(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.2f, 0.8f, 0.2f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.2f, 0.8f, 0.2f);
        animatorX.start();
        animatorY.start();
    }

    /**
     * Mirror of startZoomInAnimation, growing each axis 0.2 → 0.8 → 1.2 → 1 so the view ends at
     * its normal size.
     */
    public static void startZoomOutAnimation(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 0.8f, 1.2f, 1);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 0.8f, 1.2f, 1);

        animatorX.start();
        animatorY.start();
    }

    // 获取广告
    public void getADByCache() {
        model.getADByCache(this);
    }

    public void getADByNet() {
        model.getADByNet(this);
    }

    //热门次行业selector数据源
    public void getDemandList() {
        // Both lists are read synchronously from MapJsonHelper by numeric key, so no callback is
        // involved.
        List<MapJsonEntity.Bean> jobList = MapJsonHelper.getInstance().getDateList(12035);
        List<MapJsonEntity.Bean> demandList = MapJsonHelper.getInstance().getDateList(12034);

        List<SelectorDemandEntity> newJobList = new ArrayList<>();
        List<SelectorDemandEntity> newDemandList = new ArrayList<>();
        // Both source lists must be non-null and non-empty; if either is missing, neither is
        // converted and each selector gets only the "全部" entry.
        if (null != jobList && null != demandList && !jobList.isEmpty() && !demandList.isEmpty()) {
            for (MapJsonEntity.Bean bean : jobList) {
                SelectorDemandEntity entity = new SelectorDemandEntity();
                entity.setId(bean.getCode());
                entity.setContent(bean.getContent());
                newJobList.add(entity);
            }
            for (MapJsonEntity.Bean bean : demandList) {
                SelectorDemandEntity entity = new SelectorDemandEntity();
                entity.setId(bean.getCode());
                entity.setContent(bean.getContent());
                newDemandList.add(entity);
            }
        }
        // The id -1 "全部" entry is inserted at index 0 of both lists, so they are never empty even
        // without data.
        newJobList.add(0, new SelectorDemandEntity(-1, "全部", true));
        newDemandList.add(0, new SelectorDemandEntity(-1, "全部", true));

        view.showDemandSelector(newJobList, newDemandList);
    }

    /**
     * tag is not used in the request; it is handed back unchanged to showJobSelector so the view
     * can tell which selector asked.
     */
    public void getJobListByNet(final int tag) {
        //获取行业
        ReuseCoreApi.getJobListByNet(TimeHelper.getCurrentTimeMillis(), new MVPModelCallbacks<List<SelectorJobEntity>>() {
            @Override
            public void onError(Throwable e) {
                if (IRecruitPresenter.this.view == null) return;
                IRecruitPresenter.this.view.showJobSelectorError();
            }

            @Override
            public void onException(BaseModel baseModel) {
                if (IRecruitPresenter.this.view == null) return;
                IRecruitPresenter.this.view.showJobSelectorError();
            }

            @Override
            public void onSuccess(List<SelectorJobEntity> jobList) {
                if (IRecruitPresenter.this.view == null) return;
                IRecruitPresenter.this.view.showJobSelector(tag, jobList);
            }
        }, true, false);
    }


    //优先从缓存中获取数据
    public void getListByCache(long provinceId, long cityId, long areaId, int companyScale, int degree, int pageNum, String searchKey) {
        // Reset before the cache read so a no-data or no-net reply that comes before any list
        // response still passes a page count of 1 to cancelLoadMore.
        allPage = 1;
        model.getListByCache(provinceId, cityId, areaId, companyScale, degree, pageNum, searchKey, this);
    }

    //招聘列表网络请求
    public void getListByNet(long provinceId, long cityId, long areaId, int companyScale, int degree, int pageNum, String searchKey) {
        // Unlike the cache path, allPage is left as it is, so load-more keeps the total from the
        // last response.
        model.getListByNet(provinceId, cityId, areaId, companyScale, degree, pageNum, searchKey, this);
    }

    public void getTitleRed() {
        // Logged-out users send no request, so resetTitleRightRed is never called for them.
        if (UserSession.isLogin()) {
            model.getTitleRed(this);
        }
    }

    public void getNeedShowFastRecruitByNet() {
        model.getNeedShowFastRecruitByNet(UserSession.getUserId(), this);
    }

    public void getNewestApp() {
        model.getNewestApp(UserSession.getUserId(), this);
    }

    public void praiseApp(int appClass, long appId, int praiseValue) {
        model.praiseApp(appClass, appId, praiseValue, UserSession.getUserId(), this);
    }



    /**
     * type 30 sends MonthSeconds; any other value sends the seconds left until the next day start.
     */
    public void postFastRecruitNotip(int type) {
        if (type == 30) { //1个月
            model.postFastRecruitNotipByNet(UserSession.getUserId(), MonthSeconds);
        } else {
            //时间戳
            long currentHavedSeconds = TimeHelper.getCurrentTimeMillis() - DateUtils2.getDayStartMillis(TimeHelper.getCurrentTimeMillis());
            long reminingSeconds = 60 * 60 * 24 - currentHavedSeconds / 1000;  //还差多少秒凌晨
            model.postFastRecruitNotipByNet(UserSession.getUserId(), reminingSeconds);
        }
    }


    public void spannableString(TextView tv, String offer) {
        String speechStr = "喜获" + offer + "offer";
        SpannableString spanString = new SpannableString(speechStr);

        ForegroundColorSpan span = new ForegroundColorSpan(AppContextHelper.getContext().getResources().getColor(R.color.recruit_cl_speech_title));
        // The prefix "喜获" is 2 chars and the suffix "offer" is 5, so the span covers exactly the
        // offer text. For "ABC" the string "喜获ABCoffer" has length 10 and the span is 2..5.
        spanString.setSpan(span, 2, speechStr.length() - 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spanString);
    }




    @Override
    public void successCallBack(Object data, int requestCode, boolean isLoadMore) {
        if (view == null) return;
        // Each code expects a specific data type: a list, RecruitNewestEntity, Integer or String.
        // A different type throws ClassCastException at the cast. Unknown codes are ignored.
        switch (requestCode) {
            case 11473153:
                List<RecruitAdEntity> list = RecruitHelper.getInstance().getCallBack().handleAD((List) data);
                view.resetAD(list);
                break;
            case 11473158:
                RecruitNewestEntity recruitSpeechEntity = (RecruitNewestEntity) data;
                view.restSpeechView(recruitSpeechEntity);
                break;
            case 11473159:
                view.restSpeechGoodView((Integer) data);
                break;
            case 11473155:
                Integer value = (Integer) data;
                view.resetTitleRightRed(value);
                break;
            case 11473156:
                String flag = (String) data;
                // The no-dialog path runs only when isNotEmpty accepts the flag and the flag isn't
                // "true"; in every other case the dialog is shown.
                if (CommonUtils2.isNotEmpty(flag) && !flag.equals("true")){
                    view.noFastRecruitDialogByNet();
                }else {
                    view.showFastRecruitDialog();
                }
                break;
        }
    }

    @Override
    public void successCallBack(Object data, long provinceId, long cityId, long areaId, int companyScale, int degree, int pageNum, int requestCode, boolean isLoadMore) {
        if (view == null) return;
        switch (requestCode) {
            case 11473154:   //招聘列表
                RecruitListEntity recruitListEntity = (RecruitListEntity) data;

                // Saved before the empty check so that noDataCallBack, which reads allPage, sees
                // this response's page total.
                allPage = recruitListEntity.getAllPage();
                // Null or empty data goes to the no-data path with the same filters, so an empty
                // page is handled like a reply with no data.
                if (recruitListEntity.getData() != null && recruitListEntity.getData().size() > 0) {
                    view.cancelLoadMore(pageNum, allPage, isLoadMore);
                    view.resetList(recruitListEntity.getData(), isLoadMore);
                } else {
                    noDataCallBack(provinceId, cityId, areaId, companyScale, degree, pageNum, requestCode, isLoadMore);
                }
                break;
        }
    }

    @Override
    public void noDataCallBack(int requestCode, boolean isLoadMore) {
        if (view == null) return;
        switch (requestCode) {
            case 11473153:  //广告没有数据
                // Only a first load clears the banner; an empty load-more reply keeps the ads
                // already shown.
                if (!isLoadMore)    //非加载更多，广告是没有的
                    view.resetAD(null);
                break;
            case 11473158:
                view.restSpeechView(null);
                break;
        }
    }

    @Override
    public void noDataCallBack(long provinceId, long cityId, long areaId, int companyScale, int degree, int pageNum, int requestCode, boolean isLoadMore) {
        if (view == null) return;
        // Load-more is stopped before the empty state is chosen: judgeChoose true shows noDate,
        // otherwise noList gets the page number.
        view.cancelLoadMore(pageNum, allPage, isLoadMore);
        if (view.judgeChoose(provinceId, cityId, areaId, companyScale, degree))
            view.noDate();
        else
            view.noList(pageNum);
    }

    @Override
    public void noNetCallBack(int requestCode, boolean isLoadMore) {
        if (view == null) return;
        switch (requestCode) {
            case 11473158:
                view.restSpeechView(null);
                break;
            // With no network the fast-recruit dialog is still shown, the same as a "true" flag.
            case 11473156:
                view.showFastRecruitDialog();
                break;
        }
    }

    @Override
    public void noNetCallBack(long provinceId, long cityId, long areaId, int companyScale, int degree, int pageNum, int requestCode, boolean isLoadMore) {
        if (view == null) return;
        view.cancelLoadMore(pageNum, allPage, isLoadMore);
        view.noNet();
    }

    public void jumpJobWords() {
        // Anonymous URL keyed by the device's unique id; for logged-in users it is replaced by the
        // URL built by NewWapLoginUrlUtil from a WapLoginFree that carries the device id.
        String webviewUrl = ApiDomains.getWapHost() + "wap/g-p/jobWords?deviceId=" + DuiaUniqueID.Companion.getINSTANCE().getUniqueID();
        if (UserSession.isLogin()) {
            WapLoginFree wapLoginFree = new WapLoginFree();
            wapLoginFree.setDeviceId(AppInfo2.getDeviceId());
            webviewUrl = NewWapLoginUrlUtil.getWapUrl("76", wapLoginFree);
        }
        Intent intent = new Intent(AppContextHelper.getContext(), WebViewActivity.class);
        intent.putExtra("url", webviewUrl);
        // The activity starts from AppContextHelper's context, which need not be an Activity, and
        // the platform requires FLAG_ACTIVITY_NEW_TASK for starts from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppContextHelper.getContext().startActivity(intent);
    }

    /**
     * Call when the screen goes away; later replies then hit the null checks and are dropped.
     */
    public void removeView() {
        this.view = null;
    }

}
