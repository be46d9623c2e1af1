/*
 * Builds each player pop in code from a dark padded column of text items and radio groups, then
 * shows it as a PopupWindow over the player. Every window opened is kept in the shown list until
 * it is dismissed, which lets hideAllPop close them all. Before building, each window except the
 * screen-shot preview and the floating-window hint first calls hideAllPop. Radio choices go to the
 * listener the caller passes and then close every pop; menu items call back into the player.
 * End-ad windows tie a countdown to their dismissal, and the cast window fills its device list
 * from ClingManager's search on the main thread.
 */
package com.evdanix.duiavideomiddle.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.duiavideomiddle.R;
import com.evdanix.duiavideomiddle.activity.DlnaControlActivity;
import com.evdanix.duiavideomiddle.cling.ClingManager;
import com.evdanix.duiavideomiddle.adapter.EndAdAdapter;
import com.evdanix.duiavideomiddle.bean.VideoAdBean;
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean;
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer;
import com.evdanix.duiavideomiddle.player.ShareInterface;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

import cling.ClingDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The pop windows of the player: speed, definition, the menus, share, screen shot, end ads and the
 * floating-window hint. Each is a PopupWindow over the player; choices go back to the player
 * through its listeners (radio ids rb_speed_*, rb_source_*, iv_for_show_*; menu ids ll_*).
 */
public class PopWindowManager {
    /**
     * SPEEDS and SPEED_IDS are parallel arrays: index i of one matches index i of the other, and
     * speedId depends on that order. speedLabels turns 0.75f into "0.75X" and 1f into "1.0X".
     */
    private static final float[] SPEEDS = {0.75f, 1f, 1.25f, 1.5f, 2f};
    private static final int[] SPEED_IDS = {R.id.rb_speed_075, R.id.rb_speed_1, R.id.rb_speed_125, R.id.rb_speed_15, R.id.rb_speed_20};
    /**
     * The index is the definition number minus one, so definition 1 maps to rb_source_270 and
     * definition 4 to rb_source_1080. Both sourceLabels and sourceId use this mapping.
     */
    private static final int[] SOURCE_IDS = {R.id.rb_source_270, R.id.rb_source_480, R.id.rb_source_720, R.id.rb_source_1080};

    private final DuiaVideoPlayer player;
    private final Context context;
    /**
     * Holds the windows opened through this manager. Each one removes itself from the list in its
     * dismiss listener.
     */
    private final List<PopupWindow> shown = new ArrayList<>();
    private PopupWindow hintWindow;
    private PopupWindow notFullMenuWindow;
    private PopupWindow shareWindow;
    private PopupWindow screenShotWindow;
    private PopupWindow endAdPopWindow;
    private PopupWindow fullEndAdPopWindow;
    /**
     * One Runnable instance is kept so that removeCallbacks can cancel a pending auto-dismiss
     * before a new one is posted.
     */
    private final Runnable dismissScreenShot = this::dismissScreenShotPopWindow;

    public PopWindowManager(DuiaVideoPlayer player) {
        this.player = player;
        this.context = player.getContext();
    }

    // ---- building blocks

    private LinearLayout column() {
        // The shared frame of every pop: a vertical layout on 0xCC-alpha black with 12dp padding.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xCC000000);
        int pad = dp(12);
        layout.setPadding(pad, pad, pad, pad);
        return layout;
    }

    private TextView item(ViewGroup parent, int id, String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        // An id of 0 leaves the view without an id. The hint buttons and the cast window's header
        // lines use this.
        if (id != 0) view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(0, dp(8), 0, dp(8));
        view.setOnClickListener(listener);
        parent.addView(view);
        return view;
    }

    private RadioGroup radios(ViewGroup parent, int[] ids, String[] labels, int checkedId,
                              RadioGroup.OnCheckedChangeListener listener) {
        RadioGroup group = new RadioGroup(context);
        for (int i = 0; i < ids.length; i++) {
            // A null label adds no button, so definitions the lesson lacks get no radio. The id
            // array still keeps every position fixed.
            if (labels[i] == null) continue;
            RadioButton button = new RadioButton(context);
            button.setId(ids[i]);
            button.setText(labels[i]);
            button.setTextColor(Color.WHITE);
            group.addView(button);
        }
        // The group is checked before the listener is attached, so the initial check neither
        // reaches the caller's listener nor closes the pop.
        if (checkedId != 0) group.check(checkedId);
        group.setOnCheckedChangeListener((g, id) -> {
            if (listener != null) listener.onCheckedChanged(g, id);
            hideAllPop();
        });
        parent.addView(group);
        return group;
    }

    /**
     * Focusable, with a transparent background and outside touches on, so a tap outside dismisses
     * the window.
     */
    private PopupWindow show(View content, int gravity) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> shown.remove(window));
        shown.add(window);
        // Without a window token the player is not attached. The window is then registered in
        // shown but never shown, and isShowingAnyPop ignores it.
        if (player.getWindowToken() != null) window.showAtLocation(player, gravity, 0, 0);
        return window;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 54dp at density 1.75 is 94.5 + 0.5, which gives 95.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void dismiss(PopupWindow window) {
        // Does nothing for null or already closed windows, so the dis* methods can be called at
        // any time.
        if (window != null && window.isShowing()) window.dismiss();
    }

    private int speedId() {
        float speed = player.getSpeed();
        // Exact float comparison: a speed not in SPEEDS, such as 1.1f, checks the 1X button.
        for (int i = 0; i < SPEEDS.length; i++) if (SPEEDS[i] == speed) return SPEED_IDS[i];
        return R.id.rb_speed_1;
    }

    private String[] sourceLabels(List<VideoUrlInfoBean> infos) {
        String[] labels = new String[SOURCE_IDS.length];
        if (infos == null) return labels;
        for (VideoUrlInfoBean info : infos) {
            // Definitions are 1-based: definition 2 gives index 1, which labels rb_source_480.
            // Definitions outside 1..4 are dropped.
            int i = info.getVideoDefinition() - 1;
            if (i >= 0 && i < labels.length) labels[i] = info.getVideoDefinitionName();
        }
        return labels;
    }

    private static int sourceId(int sourceType) {
        // A sourceType outside 1..4 gives 0, which radios treats as nothing checked.
        return sourceType >= 1 && sourceType <= SOURCE_IDS.length ? SOURCE_IDS[sourceType - 1] : 0;
    }

    private String[] speedLabels() {
        String[] labels = new String[SPEEDS.length];
        for (int i = 0; i < SPEEDS.length; i++) labels[i] = SPEEDS[i] + "X";
        return labels;
    }

    // ---- speed and definition

    public void showSpeedWindow() {
        showFullSpeedWindow(player.getCheckChangeListener());
    }

    public void showFullSpeedWindow(RadioGroup.OnCheckedChangeListener listener) {
        hideAllPop();
        LinearLayout content = column();
        radios(content, SPEED_IDS, speedLabels(), speedId(), listener);
        show(content, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public void showSourceWindow() {
        showFullSourceWindow(player.getVideoUrlInfos(), player.getSourceType(), player.getCheckChangeListener());
    }

    public void showFullSourceWindow(List<VideoUrlInfoBean> infos, int sourceType,
                                     RadioGroup.OnCheckedChangeListener listener) {
        hideAllPop();
        LinearLayout content = column();
        radios(content, SOURCE_IDS, sourceLabels(infos), sourceId(sourceType), listener);
        show(content, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    // ---- menus

    /** The full-screen menu: speed, definition, play way, back play, subtitles, frame. */
    public void showFullMenuWindow1(List<VideoUrlInfoBean> infos, int playWay, int showType, boolean playBack,
                                    boolean subtitle, int sourceType, RadioGroup.OnCheckedChangeListener listener) {
        hideAllPop();
        LinearLayout content = column();
        // The speed, definition and frame groups all share one listener, which tells them apart by
        // button id. The frame group starts with nothing checked.
        radios(content, SPEED_IDS, speedLabels(), speedId(), listener);
        radios(content, SOURCE_IDS, sourceLabels(infos), sourceId(sourceType), listener);
        item(content, R.id.ll_play_back, "后台播放: " + (playBack ? "开" : "关"), v -> {
            player.changePlayBack();
            hideAllPop();
        });
        item(content, R.id.ll_subtitle, "字幕: " + (subtitle ? "开" : "关"), v -> {
            player.changeSubTitle();
            hideAllPop();
        });
        int[] showIds = {R.id.iv_for_show_full, R.id.iv_for_show_normal, R.id.iv_for_show_4_3, R.id.iv_for_show_16_9, R.id.iv_for_show_2_v_3};
        String[] showLabels = {"铺满", "默认", "4:3", "16:9", "2:3"};
        radios(content, showIds, showLabels, 0, listener);
        show(content, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public void showMoreWindow() {
        player.moreClick();
    }

    public void showNotFullMenuWindow(View.OnClickListener listener) {
        hideAllPop();
        LinearLayout content = column();
        item(content, R.id.ll_play_speed, "倍速播放", listener);
        item(content, R.id.ll_play_back, "后台播放", listener);
        item(content, R.id.ll_subtitle, "字幕", listener);
        item(content, R.id.ll_pop_feedback, "反馈", listener);
        item(content, R.id.ll_connect, "联系老师", listener);
        // Kept so that disNotFullMenuWindow can close this menu alone.
        notFullMenuWindow = show(content, Gravity.BOTTOM);
    }

    public void disNotFullMenuWindow() {
        dismiss(notFullMenuWindow);
    }

    // ---- share and screen shots

    public void shareClick(ShareInterface share) {
        hideAllPop();
        LinearLayout content = column();
        // The title and url are read once when the window opens and are captured by the click
        // lambdas. An absent title view or play url gives an empty string.
        String title = player.getTitleTextView() == null ? "" : String.valueOf(player.getTitleTextView().getText());
        String url = player.getPlayUrl() == null ? "" : player.getPlayUrl();
        // The title is passed as both the share title and text, with an empty third argument. Each
        // platform then closes the share window.
        item(content, R.id.rl_share_wechat, "微信", v -> { share.clickWechat(title, title, "", url); disShareWindow(); });
        item(content, R.id.rl_share_moment, "朋友圈", v -> { share.clickWechatMoment(title, title, "", url); disShareWindow(); });
        item(content, R.id.rl_share_qq, "QQ", v -> { share.clickQQ(title, title, "", url); disShareWindow(); });
        item(content, R.id.rl_share_qqzone, "QQ空间", v -> { share.clickQZone(title, title, "", url); disShareWindow(); });
        shareWindow = show(content, Gravity.BOTTOM);
    }

    public void disShareWindow() {
        dismiss(shareWindow);
    }

    /** The full-screen share window on a picture of the lesson. */
    public void showFullSharePhotoWindow(Object picture) {
        hideAllPop();
        LinearLayout content = column();
        ImageView image = new ImageView(context);
        // Accepts a Bitmap or a File; any other type leaves the image empty.
        if (picture instanceof Bitmap) image.setImageBitmap((Bitmap) picture);
        else if (picture instanceof java.io.File) image.setImageURI(android.net.Uri.fromFile((java.io.File) picture));
        content.addView(image, new LinearLayout.LayoutParams(dp(160), dp(90)));
        shareWindow = show(content, Gravity.CENTER);
    }

    /** A small preview of the saved screen shot beside its button; a tap on it runs onClick. */
    public void showScreenShotPopWindow(Object picture, ImageView anchor, Function0<Unit> onClick) {
        dismissScreenShotPopWindow();
        ImageView image = new ImageView(context);
        if (picture instanceof java.io.File) image.setImageURI(android.net.Uri.fromFile((java.io.File) picture));
        else if (picture instanceof Bitmap) image.setImageBitmap((Bitmap) picture);
        image.setOnClickListener(v -> onClick.invoke());
        // Not focusable, so the player keeps input while the 96x54dp preview shows.
        PopupWindow window = new PopupWindow(image, dp(96), dp(54), false);
        screenShotWindow = window;
        // Registered by hand because this window does not go through show.
        shown.add(window);
        window.setOnDismissListener(() -> shown.remove(window));
        if (anchor.getWindowToken() != null) window.showAsDropDown(anchor);
        // Cancelling the pending dismiss first lets a new screen shot restart the full 3000 ms
        // before the preview closes itself.
        player.removeCallbacks(dismissScreenShot);
        player.postDelayed(dismissScreenShot, 3000);
    }

    public void dismissScreenShotPopWindow() {
        dismiss(screenShotWindow);
    }

    // ---- hints and ads

    /**
     * The hint of the floating window: shown until seen (saving false marks it seen); its button
     * turns the window on. Once seen, the button turns the window on at once.
     */
    public void showOpenWindowHint(Function1<Boolean, Unit> save, boolean show, Function0<Unit> complete,
                                   Function0<Unit> onClick) {
        // When the hint is already seen, the floating window opens directly.
        if (!show) {
            onClick.invoke();
            return;
        }
        disHintWindow();
        LinearLayout content = column();
        item(content, 0, "开启小窗播放, 退出后继续学习", v -> {
            // Both buttons save false before closing the hint. Only this one runs onClick; the
            // other runs complete.
            save.invoke(false);
            disHintWindow();
            onClick.invoke();
        });
        item(content, 0, "知道了", v -> {
            save.invoke(false);
            disHintWindow();
            complete.invoke();
        });
        hintWindow = show(content, Gravity.TOP | Gravity.END);
    }

    public void disHintWindow() {
        dismiss(hintWindow);
    }

    public void showEndAdWindow(List<VideoAdBean> ads) {
        endAdPopWindow = showAds(ads, Gravity.CENTER, false);
    }

    public void showFullEndAdWindow(List<VideoAdBean> ads) {
        fullEndAdPopWindow = showAds(ads, Gravity.CENTER, true);
    }

    public PopupWindow getEndAdPopWindow() {
        return endAdPopWindow;
    }

    public PopupWindow getFullEndAdPopWindow() {
        return fullEndAdPopWindow;
    }

    /**
     * The end ads of the lesson as cards (EndAdAdapter), with the seconds left of the first ad's
     * duration counting down (EndAdCountDownTimer / FullEndAdCountDownTimer close the window);
     * a tap opens the ad.
     */
    private PopupWindow showAds(List<VideoAdBean> ads, int gravity, boolean full) {
        hideAllPop();
        LinearLayout content = column();
        TextView tvSecond = item(content, R.id.tv_end_ad_second, "", null);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets a copy, so later changes to the caller's list do not reach it.
        EndAdAdapter adapter = new EndAdAdapter(context, new ArrayList<>(ads));
        adapter.setOnItemClickListener((v, position) -> {
            hideAllPop();
            player.clickEndAd(adapter.getItem(position));
        });
        list.setAdapter(adapter);
        content.addView(list);
        PopupWindow window = show(content, gravity);
        // The countdown length comes from the first ad's duration in seconds: a duration of 5
        // gives 5000 ms. An empty list or a duration of 0 starts no timer.
        long totalTime = ads.isEmpty() ? 0 : ads.get(0).getDuration() * 1000L;
        if (totalTime > 0) {
            CountDownTimer timer = full ? new FullEndAdCountDownTimer(tvSecond, this, totalTime)
                    : new EndAdCountDownTimer(tvSecond, this, totalTime);
            // This listener replaces the one set in show. It must remove the window from shown
            // itself, and it stops the timer so it no longer ticks after the window closes.
            window.setOnDismissListener(() -> {
                timer.cancel();
                shown.remove(window);
            });
            timer.start();
        }
        return window;
    }

    /** The cast (screen mapping) window: the renderers the search finds; a chosen one is cast through the DLNA control screen. */
    public void showNotFullScreenWindow(Context context, String url, String title, int position, int videoPlay) {
        showScreenMap(context, url, title, videoPlay, Gravity.BOTTOM);
    }

    public void showNotFullScreenHorWindow(Context context, String url, String title, int position, int videoPlay) {
        showScreenMap(context, url, title, videoPlay, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private void showScreenMap(Context context, String url, String title, int videoPlay, int gravity) {
        hideAllPop();
        // Drops any earlier UPnP binding before attach below binds again.
        ClingManager.getInstance().unbindUpnpService(context);
        LinearLayout content = column();
        item(content, 0, title, null);
        item(content, 0, "剩余投屏次数: " + videoPlay, null);
        // The views use the manager's context. The context parameter is only used for ClingManager
        // and for starting the control activity.
        ClingDeviceListPortraitAdapter adapter = new ClingDeviceListPortraitAdapter(this.context);
        RecyclerView list = new RecyclerView(this.context);
        list.setId(R.id.tv_for_screen_recycler);
        list.setLayoutManager(new LinearLayoutManager(this.context));
        list.setAdapter(adapter);
        content.addView(list);
        PopupWindow window = show(content, gravity);
        adapter.setOnItemClickListener((v, index) -> {
            ClingDeviceListPortraitAdapter.ListItem item = adapter.getItem(index);
            // Only rows of view type 2 carry a device; taps on other rows do nothing.
            if (item.viewType != 2) return;
            player.onVideoPause();
            ClingManager.getInstance().setSelectedDevice(item.device.getDevice());
            Intent intent = new Intent(context, DlnaControlActivity.class);
            // NEW_TASK lets startActivity work even when the given context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The position is passed in whole seconds: 83500 ms becomes 83.
            intent.putExtra("progress", player.getCurrentPositionWhenPlaying() / 1000);
            context.startActivity(intent);
            dismiss(window);
        });
        // The list shows the search state until devices arrive.
        adapter.showSearchOnly();
        Handler main = new Handler(Looper.getMainLooper());
        // Found devices are posted to the main looper before the adapter is touched, because
        // RecyclerView adapters must be updated on the UI thread.
        ClingManager.getInstance().attach(context, url, title, devices -> main.post(() -> {
            List<ClingDevice> found = new ArrayList<>();
            for (Device device : devices) found.add(new ClingDevice(device));
            adapter.setDevices(found);
            adapter.showTipOnly();
        }));
        // After 30 s the tip state shows even if no device was found.
        main.postDelayed(adapter::showTipOnly, 30000);
    }

    // ---- all

    public boolean isShowingAnyPop() {
        // Only windows still showing count, so a registered window that was never shown returns
        // false here.
        for (PopupWindow window : shown) if (window.isShowing()) return true;
        return false;
    }

    public void hideAllPop() {
        // Iterates over a copy, because each dismiss removes its window from shown through the
        // dismiss listener. clear then also drops the windows that were never shown.
        for (PopupWindow window : new ArrayList<>(shown)) dismiss(window);
        shown.clear();
    }

    public void onDestroy() {
        hideAllPop();
    }
}
