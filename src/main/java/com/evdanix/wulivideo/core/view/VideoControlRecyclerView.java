/*
 * Drives video autoplay in a vertical list by calling a VideoControlHelper as the list scrolls,
 * becomes visible or is paused. Playback is allowed only while the app is in the foreground, the
 * user-visible hint is set and canPlay is on, and every trigger re-checks these three. Scroll
 * callbacks record direction and add up distance: each 35 px of travel, or the end of a settle,
 * calls playByScrollDirection, while a fast fling instead calls onFastScroll until the scroll
 * settles. Visibility changes start playback through a 300 ms delayed task, which is cancelled on
 * detach. The layout manager must be a LinearLayoutManager and is passed on to the helper.
 */
package com.evdanix.wulivideo.core.view;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.evdanix.wulivideo.helper.VideoControlHelper;

import java.util.List;

public class VideoControlRecyclerView extends RecyclerView{

	public static final String TAG = VideoControlRecyclerView.class.getSimpleName();

	/**
	 * Set by setUserVisibleHint and restored from saved state; one of the three conditions of
	 * isPlayable.
	 */
	private boolean userVisibleHint = false;
	/**
	 * Turned on by enableAutoPlay, resumePlayback and setUserVisibleHint(true), and off by
	 * pausePlayback and disableAutoPlay.
	 */
	private boolean canPlay = false;

	private boolean listening = false; 			// 是否接收滑动事件
	/**
	 * Starts at -1, so the first onScrollStateChanged never sees a previous SETTLING state.
	 */
	private int scrollState = -1;				// 当前滑动状态
	/**
	 * Accumulates dy between playback triggers and is reset to 0 after each trigger in onScrolled.
	 */
	private int scrollDistance = 0; 			// 记录滑动距离
	private int scrollDirection = 0; 			// 0：初始化，静止  1：向上滑动 -1：向下滑动
	/**
	 * Set by fling for fast vertical flings and cleared when the state becomes IDLE or DRAGGING
	 * while playable.
	 */
	private boolean flinging = false; 			// 是否快速滑动

	private Context context;
	private Adapter adapter;
	/**
	 * The single pending start task; each schedule method replaces it and onDetachedFromWindow
	 * removes it.
	 */
	private Runnable delayedTask;

	private VideoControlHelper controlHelper;

	public VideoControlHelper getVideoControlHelper(){
		return controlHelper;
	}

	public VideoControlRecyclerView(Context context) {
		this(context, null);
	}

	public VideoControlRecyclerView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public VideoControlRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		// The helper is created here because pausePlayback, setUserVisibleHint and the other
		// methods call it without a null check, even before any layout manager is set.
		if (controlHelper == null) {
			initHelper();
		}
	}

	/**
	 * All three must hold; the foreground part queries the system on every call.
	 */
	private boolean isPlayable() {
		return isAppForeground() && userVisibleHint && canPlay;
	}

	/**
	 * 判断app是否在前台
	 */
	public boolean isAppForeground() {
		return isPackageOnTop(context, context.getPackageName());
	}

	/**
	 * 判断指定包名的进程是否运行在前台
	 *
	 * @param context     上下文
	 * @param packageName 包名
	 * @return 是否在前台运行
	 */
	public boolean isPackageOnTop(Context context, String packageName) {
		if (null == context || TextUtils.isEmpty(packageName)) {
			return false;
		}
		// API 22 and below use AppUtils; newer versions compare the package against the top
		// activity of the single most recent task.
		if (Build.VERSION.SDK_INT <= 22) {
			return AppUtils.isAppForeground();
		}
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(1);
		if (taskInfoList != null && taskInfoList.size() > 0) {
			if (packageName.equals(taskInfoList.get(0).topActivity.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	public void attachListener(VideoControlHelper.Listener listener) {
		listening = true;
		controlHelper.setListener(listener);
	}

	public void detachListener(VideoControlHelper.Listener listener) {
		listening = false;
		controlHelper.removeListener();
	}

	@Override
	public boolean fling(int velocityX, int velocityY) {
		// Only the vertical speed counts: velocityY of -4000 sets the flag, 2500 does not. The
		// flag is never cleared here.
		if (Math.abs(velocityY) > 3000) {
			flinging = true;
		}
		return super.fling(velocityX, velocityY);
	}

	public void initHelper() {
		controlHelper = new VideoControlHelper();
	}

	public void onIdle() {
	}

	/**
	 * 关闭自动播放
	 */
	public void pausePlayback(){
		// With canPlay off, isPlayable fails, so scroll events stop triggering playback until it
		// is turned back on.
		canPlay = false;
		controlHelper.pausePlay();
	}
	public void resumePlayback() {
		canPlay = true;
		// getAdapter() must be non-null here, or the item-count check throws.
		if (isPlayable()) {
			if (getAdapter().getItemCount() > 0){
				controlHelper.startPlay();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The pending task is removed before the helper is released, so it cannot fire against a
		// released helper.
		removeCallbacks(delayedTask);
		controlHelper.release();
	}

	@Override
	public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
		super.onNestedPreScroll(target, dx, dy, consumed);
	}

	@Override
	public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
		super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
	}

	@Override
	public void onNestedScrollAccepted(View child, View target, int axes) {
		super.onNestedScrollAccepted(child, target, axes);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Unwraps the Bundle built by onSaveInstanceState; the "superState" entry carries
		// RecyclerView's own state.
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			userVisibleHint = bundle.getBoolean("isUserVisibleHint");
			state = bundle.getParcelable("superState");
		}
		super.onRestoreInstanceState(state);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("isUserVisibleHint", userVisibleHint);
		bundle.putParcelable("superState", super.onSaveInstanceState());
		return bundle;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		// The previous state is recorded even when not playable, so the SETTLING check below stays
		// accurate once playback is allowed again.
		int lastState = scrollState;
		scrollState = state;

		if (!isPlayable()) {
			return;
		}

		// A settle that ends (SETTLING to IDLE) or that the user interrupts (SETTLING to DRAGGING)
		// clears the fling flag and triggers playback once, using the last direction.
		if (state == SCROLL_STATE_IDLE || state == SCROLL_STATE_DRAGGING) {
			flinging = false;
			if (lastState == SCROLL_STATE_SETTLING) {
				playByScrollDirection();
			}
		}
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		// Updated before the playable check, so playByScrollDirection always sees the latest
		// direction: dy=12 gives 1, dy=-5 gives -1, dy=0 gives 0.
		scrollDirection = dy > 0 ? 1 : dy < 0 ? -1 : 0;
		if (!isPlayable()) {
			return;
		}

		// During a fast fling settle, distance is not accumulated; onFastScroll is called for each
		// scroll step instead.
		if (flinging && scrollState == SCROLL_STATE_SETTLING ) {
			controlHelper.onFastScroll();
			return;
		}
		scrollDistance += dy;
		// For example, dy of 20 then 20 gives 40, which reaches 35, triggers and resets; -36 in
		// one step also triggers.
		if (Math.abs(scrollDistance) >= 35) {
			playByScrollDirection();
			scrollDistance = 0;
		}
	}

	@Override
	public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
		return super.onStartNestedScroll(child, target, nestedScrollAxes);
	}

	@Override
	public void onStopNestedScroll(View child) {
		super.onStopNestedScroll(child);
	}

	public void enableAutoPlay(){
		canPlay = true;
	}

	public void disableAutoPlay(){
		canPlay = false;
		controlHelper.pausePlay();
	}

	/**
	 * Positive direction calls playNext, negative calls playPrevious, and zero (last dy was 0)
	 * calls playCurrent.
	 */
	public void playByScrollDirection() {
		if (scrollDirection > 0) {
			controlHelper.playNext();
		} else if (scrollDirection < 0) {
			controlHelper.playPrevious();
		} else {
			controlHelper.playCurrent();
		}
	}

	@Override
	public void setAdapter(Adapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter;
	}

	@Override
	public void setLayoutManager(LayoutManager layoutManager) {
		super.setLayoutManager(layoutManager);
		if (!(layoutManager instanceof LinearLayoutManager)) {
			throw new IllegalArgumentException("当前仅支持LinearLayoutManager");
		}
		// RecyclerView's constructor can call setLayoutManager when the XML names a layout
		// manager, before this class's constructor body runs, so the helper may not exist yet.
		if (controlHelper == null) {
			initHelper();
		}
		controlHelper.setLayoutManager((LinearLayoutManager)layoutManager);
	}

	/**
	 * Setting the hint to true also turns canPlay back on; false always pauses.
	 */
	public void setUserVisibleHint(boolean userVisibleHint) {
		this.userVisibleHint = userVisibleHint;
		if (userVisibleHint) {
			canPlay = true;
		}
		// The item-count check needs an adapter set; an empty list pauses instead of scheduling.
		if (userVisibleHint && isPlayable() && getAdapter().getItemCount() > 0) {
			schedulePlay();
		} else {
			controlHelper.pausePlay();
		}
	}


	/**
	 * When not playable it calls stopPlay at once; otherwise it replaces any pending task with one
	 * that calls playCurrent after 300 ms.
	 */
	public void scheduleStart() {
		if (!isPlayable()) {
			controlHelper.stopPlay();
			return;
		}

		if (delayedTask != null) {
			removeCallbacks(delayedTask);
		}

		delayedTask = new Runnable() {
			@Override
			public void run() {
				// Re-checked because foreground, visibility or canPlay may change within the 300
				// ms delay.
				if (isPlayable()) {
					controlHelper.playCurrent();
				}
			}
		};
		postDelayed(delayedTask, 300L);
	}

	/**
	 * Unlike scheduleStart there is no upfront check; the task checks playability only when it
	 * runs and then calls startPlay.
	 */
	public void schedulePlay() {
		if (delayedTask != null) {
			removeCallbacks(delayedTask);
		}

		delayedTask = new Runnable() {
			@Override
			public void run() {
				if (isPlayable()) {
					controlHelper.startPlay();
				}
			}
		};
		postDelayed(delayedTask, 300L);
	}
}
