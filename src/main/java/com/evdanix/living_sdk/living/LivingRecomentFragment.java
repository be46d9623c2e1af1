/*
 * Shows the recommended-teacher lessons from the fragment arguments in a list, tracks which one is
 * playing, and drives a hongbao image. initData relies on findView having bound the list and image
 * first: it reads the arguments, starts the hongbao and builds the adapter. changeLessonPlay
 * handles a picked position: it logs analytics, stores the new index and link, tells the
 * play-change listener, redraws the list and records the view on the server. Both listeners are
 * used without null checks, so they must be set through their setters before a pick or a hongbao
 * click.
 */
package com.evdanix.living_sdk.living;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.evdanix.core.app.config.AppConfig;
import com.evdanix.living_sdk.R;
import com.evdanix.living_sdk.living.adapter.RecomentAdapter;
import com.evdanix.living_sdk.living.api.ServerApi;
import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.living_sdk.living.cache.RecommendTeacherLesson;
import com.evdanix.living_sdk.living.http.ApiCallBack;
import com.evdanix.living_sdk.living.ui.control.EventDuiaSDKMsg;
import com.evdanix.living_sdk.living.ui.control.hongbao.HBContract;
import com.evdanix.living_sdk.living.ui.control.hongbao.HBControl;
import com.evdanix.living_sdk.living.ui.vod.recommend.RecommendContract;
import com.belvivan.core.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐老师Fragment
 * 
 * 
 * 
 */
public class LivingRecomentFragment extends BaseFragment implements RecommendContract.RCDataListener
{
    private static final String    TAG = "LivingRecomentFragment";
    private Activity ctx;

    ListView view_recomment_lv;
    ImageView view_hongbao;

    String              vodMsg;
    RecomentAdapter<RecommendTeacherLesson>    adapter;
    List<RecommendTeacherLesson>               lessonList;
    /**
     * Index into lessonList of the lesson now playing; the analytics code uses it to look up the
     * teacher name.
     */
    int                currentPlayRecommIndex;
    HBControl          hbControl;
    HBContract.HBClick hbClick;
    RecommendContract.RecommendPlayChangListener playChangListener;

    int skuId;
    int userId;
    int liveId;

    /**
     * Start of the recommend timing in epoch milliseconds, set in initData; the analytics code
     * treats 0 as unset and skips the duration then.
     */
    public long recommendStartTime;


    /**
     * Creates the fragment without arguments. The caller must attach a Bundle with live_id,
     * user_id, recommend_skuid, current_index, vod_msg and vod_list before the fragment is shown,
     * or the fields keep their defaults and lessonList stays null.
     */
    public static LivingRecomentFragment newInstance()
    {
        return new LivingRecomentFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        ctx = getActivity();
    }

    private void initData(Bundle bundle)
    {
        // HBControl is built from view_hongbao, so findView must already have run; onDetach and
        // onEventMainThread dereference hbControl and rely on it having been created here.
        hbControl   =new HBControl(view_hongbao);

        recommendStartTime = System.currentTimeMillis();

        if (bundle != null)
        {
            // Bundle.getInt returns 0 for a missing key, so an absent id or index reads as 0.
            liveId = bundle.getInt("live_id");
            userId = bundle.getInt("user_id");
            skuId =  bundle.getInt("recommend_skuid");
            currentPlayRecommIndex =  bundle.getInt("current_index");
            vodMsg=  bundle.getString("vod_msg");
            // Element 0 of the parcelable list "vod_list" is itself the lesson list; the cast is
            // unchecked, so a wrong element type only fails later, when an item is read as a
            // RecommendTeacherLesson.
            lessonList = (List) bundle.getParcelableArrayList("vod_list").get(0);
            // Debug builds always start the hongbao. Otherwise it starts for any sku except 4 and
            // 202: skuId 3 starts it, skuId 202 does not.
            if (AppConfig.getInstance().debug){
                hbControl.startHongBao();
            }else {
                if (skuId != 4 && skuId != 202){
                    hbControl.startHongBao();
                }
            }
        }
    }

    private void initAdapter(){
        // The adapter is created and bound to the list view once; later calls only ask it to
        // redraw.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }else {
            adapter = new RecomentAdapter<RecommendTeacherLesson>(lessonList, ctx, LivingRecomentFragment.this);
            view_recomment_lv.setAdapter(adapter);
        }

    }

    @Override
    public String getVodMsg() {
        return vodMsg;
    }

    @Override
    public void setVodMsg(String vodMsg) {
        this.vodMsg = vodMsg;
    }

    @Override
    public int getCurrentPlayIndex() {
        return currentPlayRecommIndex;
    }

    @Override
    public void setCurrentPlayIndex(int position) {
        currentPlayRecommIndex = position;
    }

    @Override
    public void changeLessonPlay(int position, String vod_link) {
        // Analytics run before the index changes, so the teacher name reported belongs to the
        // lesson that was playing before this pick.
        mobclickAgentEvent();
        setCurrentPlayIndex(position);
        setVodMsg(vod_link);
        // setRecommendPlayChangListener must have been called before any pick, because this call
        // is not null-checked.
        playChangListener.recommendPlayChang(vod_link);
        adapter.notifyDataSetChanged();
        initRecommendData(position);
    }

    private void mobclickAgentEvent(){
        //友盟 统计推荐老师
        MobclickAgent.onEvent(ctx, "record_recommend_teacher", lessonList.get(currentPlayRecommIndex).getTeacherNickName());
        if(recommendStartTime!=0){
            //统计课堂时间
            recommendStartTime = System.currentTimeMillis();
        }

        //友盟用户离开时时长统计
        if(lessonList != null && lessonList.size() == 1 && recommendStartTime != 0){
            Map<String, String> map = new HashMap<String, String>();
            map.put("teachername", lessonList.get(currentPlayRecommIndex).getTeacherNickName());
            long time;// 单位秒
            long l = System.currentTimeMillis();
            // Elapsed time is in whole seconds by integer division: 90500 ms gives 90.
            time = (l - recommendStartTime) / 1000;
            map.put("time", String.valueOf(time));
            MobclickAgent.onEvent(ctx, "record_recommend_time", map);
            // The same map goes to two events; this second one also carries the seconds, cast to
            // int, as its numeric value.
            MobclickAgent.onEventValue(ctx, "duia_record_recommend_time", map, (int)time);

        }
    }

    public void  setRecommendPlayChangListener(RecommendContract.RecommendPlayChangListener playChangListener){
        this.playChangListener=playChangListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        long l = System.currentTimeMillis();
        long time = (l - recommendStartTime) / 1000;
        if (LivingCache.getInstance().getUserCache() != null) {
        }
        // Stops the hongbao when the fragment leaves its activity; this assumes initData has
        // already created hbControl.
        hbControl.stopHongBao();
    }

    private void initRecommendData(int position) {
        if (lessonList != null) {
            // Sends a watch record for the lesson at position, and is skipped when lessonList is
            // null. All three callbacks are empty, so success, a server exception and a failure
            // are all ignored and nothing on screen changes.
            ServerApi   serverApi =new ServerApi();
            //播放记录
            serverApi.watchTeacherCourse(lessonList.get(position).getId(), new ApiCallBack<BaseModle<String>>(ctx) {
                @Override
                public void onSuccess(BaseModle<String> data) {

                }
                @Override
                public void onException(BaseModle data) {

                }
                @Override
                public void onFailure() {

                }
            });
        }
    }

    @Override
    protected String getLogTagName()
    {
        return TAG;
    }

    @Override
    public int getCreateViewLayoutId() {
        return  R.layout.living_fragment_recoment;
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        super.findView(view, savedInstanceState);
        view_recomment_lv = (ListView) view.findViewById(R.id.view_recomment_lv);
        view_hongbao = (ImageView) view.findViewById(R.id.view_hongbao);

    }


    @Override
    public void initData() {
        super.initData();
        initData(getArguments());
        initAdapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        view_hongbao.setOnClickListener(this);
    }

    @Override
    public void updateXN(int type) {

    }

    @Override
    public boolean ifOpenXNReceiver() {
        return false;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The two tracing calls bracket the handler; keep the handling between onClickEventEnter
        // and onClickEventExit so that each enter has its exit.
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        super.onClick(v);
        // Only the hongbao image goes to hbClick, which must already have been set through
        // setHBClickListener.
        if (v.getId()== R.id.view_hongbao){
            hbClick.hbclick();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 设置红包点击监听
     * @param click
     */
    public void setHBClickListener(HBContract.HBClick click){
        hbClick   =click;
    }

    public void onEventMainThread(EventDuiaSDKMsg eventDuiaSDKMsg)
    {
        // Type 4 (portrait) starts and type 3 (landscape) stops the hongbao, with the same sku
        // rule as initData.
        if (eventDuiaSDKMsg.getType() == 4) {
            if (AppConfig.getInstance().debug){
                hbControl.startHongBao();
            }else {
                if (skuId != 4 && skuId != 202){
                    hbControl.startHongBao();
                }
            }
        } else if (eventDuiaSDKMsg.getType() == 3) {
            if (AppConfig.getInstance().debug){
                hbControl.stopHongBao();
            }else {
                if (skuId != 4 && skuId != 202){
                    hbControl.stopHongBao();
                }
            }
        }
    }
}
