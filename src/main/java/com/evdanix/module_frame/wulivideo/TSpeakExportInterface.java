/*
 * Lets the host drive the teacher-says module without depending on its classes: the host asks it
 * for fragments and a full-screen video view, sets display flags and a back listener, starts and
 * stops its video and clears its data. Two calls answer through callbacks instead of return
 * values, and a long time is read and stored per int identify.
 */
package com.evdanix.module_frame.wulivideo;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.evdanix.tool_core.net.MVPModelCallbacks;

/** What the teacher-says module (wulivideo's BridgingHelper) offers the host. */
public interface TSpeakExportInterface {
    String getFragmentClassName();

    Fragment getTSpeakFragment();

    void initTbTrade(Application application);

    void isAdapterImmersion(boolean isAdapterImmersion);

    void isShowBackIcon(boolean isShow);

    void isShowSearchIcon(boolean isShow);

    void isSmallVideoShow(boolean isShow);

    void initSmallVideo(SmallVideoCallback smallVideoCallback);

    void onClickBackListener(View.OnClickListener onClickListener);

    void clearTSpeakData();

    void exitAnimate(FrameLayout frameLayout);

    void RealTimeRefresh(boolean isRightTime);

    long getLastRequestTime(int identify);

    void saveLastRequestTime(int identify, long startTime);

    /**
     * The NumResultEntity answer arrives through the callbacks; nothing is returned.
     */
    void refreshRedRot(int identify, long timltamp, MVPModelCallbacks<NumResultEntity> mvpModelCallbacks);

    void needToGoods(boolean isShow);

    FrameLayout getFullScreenVideoView(Context context);

    Fragment getTSCollectFragment(long id);

    Fragment getTSpeakViewPager();

    void startTSVideo();

    void stopTSVideo();

    void getTiktokTeacherHead(int teacherId, TSVideoUpadateCallBacks tsVideoUpadateCallBacks);

    boolean ifShowGifForTeacherImage(String url);

    void reTagTeacherImageClick(String imageUrl);
}
