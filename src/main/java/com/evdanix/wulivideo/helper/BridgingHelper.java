/*
 * Acts as the bridge that hands the video module's pages, views and settings to callers through
 * TSpeakExportInterface. Fragments and full-screen video views are kept in static fields, so
 * repeated calls in one process return the same instance until that field is cleared. Display
 * flags go into static fields on LoginHelper, and red-dot and teacher-image calls are forwarded to
 * RedDotHelper and TSPostHelper. startTSVideo and stopTSVideo act only on the fragment that
 * getTSpeakFragment has already created, so that call must come first for them to have any effect.
 */
package com.evdanix.wulivideo.helper;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.evdanix.module_frame.wulivideo.NumResultEntity;
import com.evdanix.module_frame.wulivideo.SmallVideoCallback;
import com.evdanix.module_frame.wulivideo.TSVideoUpadateCallBacks;
import com.evdanix.module_frame.wulivideo.TSpeakExportInterface;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.wulivideo.core.view.FullScreenVideoView;
import com.evdanix.wulivideo.ui.tspeak.ShishuoCollectFragment;
import com.evdanix.wulivideo.ui.tspeak.TSpeakFragmentNew2;
import com.evdanix.wulivideo.ui.tspeak.TSpeakViewPager;
import com.tencent.mars.xlog.Log;

public class BridgingHelper implements TSpeakExportInterface {
    /**
     * Static, so every BridgingHelper instance shares these cached objects for the life of the
     * process.
     */
    static TSpeakFragmentNew2 tSpeakFragmentNew;
    static TSpeakViewPager tSpeakAdapter;
    /**
     * Public so other code can reach the cached main and search views directly; both are built
     * lazily by getFullScreenVideoView.
     */
    public static FullScreenVideoView fullScreenVideoViewMain;
    public static FullScreenVideoView fullScreenVideoViewSearch;

    /**
     * 返回师说ViewPager页面的类名
     * @return 类名
     */
    @Override
    public String getFragmentClassName() {
        // Creates the same cached instance that getTSpeakViewPager returns, so the reported class
        // name always matches that fragment.
        if (tSpeakAdapter == null) {
            tSpeakAdapter = new TSpeakViewPager();
        }
        return tSpeakAdapter.getClass().getName();
    }

    @Override
    public Fragment getTSpeakFragment() {
        // The fragment is created once and cached; startTSVideo and stopTSVideo toggle its
        // visibility hint through this same reference.
        if (tSpeakFragmentNew == null) {
            tSpeakFragmentNew = new TSpeakFragmentNew2();
        }
        return tSpeakFragmentNew;
    }

    @Override
    public void initTbTrade(Application application) {
        AliTradeHelper.Companion.initTSpeak(application);
    }

    @Override
    public void isAdapterImmersion(boolean isAdapterImmersion) {
        LoginHelper.adapterImmersion = isAdapterImmersion;
    }

    @Override
    public void isShowBackIcon(boolean isShow) {
        LoginHelper.showBackIcon = isShow;
    }

    @Override
    public void isShowSearchIcon(boolean isShow) {
        LoginHelper.showSearchIcon = isShow;
    }

    @Override
    public void isSmallVideoShow(boolean isShow) {
        LoginHelper.smallVideoShow = isShow;
    }

    @Override
    public void initSmallVideo(SmallVideoCallback smallVideoCallback) {
        LoginHelper.getInstance().setSmallVideoCallback(smallVideoCallback);
    }

    @Override
    public void onClickBackListener(View.OnClickListener onClickListener) {
        LoginHelper.getInstance().setBackClickListener(onClickListener);
    }

    @Override
    public void clearTSpeakData() {
        BannerLoader.clear();
    }

    @Override
    public void exitAnimate(FrameLayout frameLayout) {
        // The cast throws ClassCastException when the layout is not a FullScreenVideoView; that
        // exception is caught and printed, so the call does nothing in that case.
        if (frameLayout!=null)
        try{
            ((FullScreenVideoView)frameLayout).handleBackClick();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void RealTimeRefresh(boolean isRightTime) {
        LoginHelper.realTimeRefresh = isRightTime;
    }

    @Override
    public long getLastRequestTime(int identify) {
        return RedDotHelper.getLastRequestTime(identify);
    }

    @Override
    public void saveLastRequestTime(int identify, long startTime) {
        RedDotHelper.saveLastRequestTime(identify,startTime);
    }

    @Override
    public void refreshRedRot(int identify, long timltamp, MVPModelCallbacks<NumResultEntity> mvpModelCallbacks) {
        RedDotHelper.refreshRedDot(identify,timltamp,mvpModelCallbacks);
    }

    @Override
    public void needToGoods(boolean isShow) {
        LoginHelper.needToGoods = isShow;
    }


    @Override
    public FrameLayout getFullScreenVideoView(Context context) {
        try {
            Log.e("师说", "getFullScreenVideoView"+context.getClass().getName());
            // Callers whose context class name contains "SearchTspActivity" get the search view,
            // and everyone else shares the main view. Both views are built with the application
            // context rather than the given one.
            if (context.getClass().getName().contains("SearchTspActivity")){
                if( fullScreenVideoViewSearch==null ){
                    fullScreenVideoViewSearch =  new FullScreenVideoView(AppContextHelper.getContext());
                }
                return fullScreenVideoViewSearch;
            }else {
                if( fullScreenVideoViewMain==null ){
                    fullScreenVideoViewMain =  new FullScreenVideoView(AppContextHelper.getContext());
                }
                return fullScreenVideoViewMain;
            }

        }catch (Exception e ){


            // Reached when the lookup throws, for example a NullPointerException from a null
            // context; the caller then falls back to the shared main view.
            if( fullScreenVideoViewMain==null ){
                fullScreenVideoViewMain =  new FullScreenVideoView(AppContextHelper.getContext());
            }
            return fullScreenVideoViewMain;
        }


    }

    @Override
    public Fragment getTSCollectFragment(long id) {
        // Unlike the other fragments, a new instance is made on each call, carrying the id under
        // the "uid" key.
        ShishuoCollectFragment shishuoCollectFragment = new ShishuoCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid",id);
        shishuoCollectFragment.setArguments(bundle);
        return shishuoCollectFragment;
    }

    @Override
    public Fragment getTSpeakViewPager() {
        if (tSpeakAdapter == null) {
            tSpeakAdapter = new TSpeakViewPager();
        }
        return tSpeakAdapter;
    }

    @Override
    public void startTSVideo() {
        // Does nothing if getTSpeakFragment has not run yet.
        if ( tSpeakFragmentNew!=null ){
            tSpeakFragmentNew.setUserVisibleHint(true);
        }
    }

    @Override
    public void stopTSVideo() {
        if ( tSpeakFragmentNew!=null ){
            tSpeakFragmentNew.setUserVisibleHint(false);
        }
    }

    @Override
    public void getTiktokTeacherHead(int teacherId, TSVideoUpadateCallBacks tsVideoUpadateCallBacks) {
        TSPostHelper.Companion.getTeacherImage(teacherId,tsVideoUpadateCallBacks);
    }

    @Override
    public boolean ifShowGifForTeacherImage(String url) {
        return TSPostHelper.Companion.ifTeacherImageShowGif(url);
    }

    @Override
    public void reTagTeacherImageClick(String imageUrl) {
        TSPostHelper.Companion.reTagTeacherImageClick(imageUrl);
    }


}
