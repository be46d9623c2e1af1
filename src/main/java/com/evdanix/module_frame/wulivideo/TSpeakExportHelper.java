package com.evdanix.module_frame.wulivideo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Bridge to the teacher-says (wulivideo) module, reached by class name so that modules without it
 * still build: the module's BridgingHelper implements TSpeakExportInterface, and every call is
 * passed to it. Without the module the pages are empty fragments and the settings do nothing.
 */
public class TSpeakExportHelper {
    private static final String BRIDGE = "com.evdanix.wulivideo.helper.BridgingHelper";
    private static final TSpeakExportHelper INSTANCE = new TSpeakExportHelper();

    private TSpeakExportInterface bridge;
    private boolean adapterImmersion = true;

    public static TSpeakExportHelper getInstance() {
        return INSTANCE;
    }

    private TSpeakExportInterface bridge() {
        if (bridge == null) {
            try {
                bridge = (TSpeakExportInterface) Class.forName(BRIDGE).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return null;
            }
        }
        return bridge;
    }

    /** The module's collect fragment for userId; an empty fragment when the module is absent. */
    public Fragment getTSCollectFragment(int userId) {
        if (bridge() != null) {
            return bridge().getTSCollectFragment(userId);
        }
        Fragment fragment = new Fragment();
        Bundle args = new Bundle();
        args.putLong("uid", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /** The pager of the teacher-says categories (one shared instance). */
    public Fragment getTSpeakViewPager() {
        return bridge() != null ? bridge().getTSpeakViewPager() : new Fragment();
    }

    /** The full-screen player view for the host activity (one per kind of host). */
    public FrameLayout getFullScreenVideoView(Context context) {
        return bridge() != null ? bridge().getFullScreenVideoView(context) : new FrameLayout(context);
    }

    /** Whether the module's pages draw under the status bar (a host with its own title bar turns it off). */
    public void isAdapterImmersion(boolean adapterImmersion) {
        this.adapterImmersion = adapterImmersion;
        if (bridge() != null) bridge().isAdapterImmersion(adapterImmersion);
    }

    public boolean isAdapterImmersion() {
        return adapterImmersion;
    }

    public void isShowSearchIcon(boolean isShow) {
        if (bridge() != null) bridge().isShowSearchIcon(isShow);
    }

    public void isShowBackIcon(boolean isShow) {
        if (bridge() != null) bridge().isShowBackIcon(isShow);
    }

    public void isSmallVideoShow(boolean isShow) {
        if (bridge() != null) bridge().isSmallVideoShow(isShow);
    }

    public void needToGoods(boolean isShow) {
        if (bridge() != null) bridge().needToGoods(isShow);
    }

    public void RealTimeRefresh(boolean isRightTime) {
        if (bridge() != null) bridge().RealTimeRefresh(isRightTime);
    }

    public void onClickBackListener(View.OnClickListener listener) {
        if (bridge() != null) bridge().onClickBackListener(listener);
    }

    public void stopTSVideo() {
        if (bridge() != null) bridge().stopTSVideo();
    }

    public void startTSVideo() {
        if (bridge() != null) bridge().startTSVideo();
    }

    public void exitAnimate(FrameLayout frameLayout) {
        if (bridge() != null) bridge().exitAnimate(frameLayout);
    }

    public void clearTSpeakData() {
        if (bridge() != null) bridge().clearTSpeakData();
    }
}
