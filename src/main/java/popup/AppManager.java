package popup;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;

import java.lang.ref.WeakReference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The queue of the popups the screens want to show at start: one at a time, the highest priority
 * first, each after the set delay, and none while the queue is paused (its screen is not in
 * front); a dialog of the home page (HOME_FRAGMENT) waits while another tab is shown. A dialog
 * shown once under a tag is not queued again until the queue is destroyed; nor is a dialog that its
 * screen shows by itself.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Entry> queue = new ArrayList<>();
    private final Set<String> shown = new HashSet<>();
    private long delay;
    private boolean paused;
    /** Whether the main screen shows its home page (the page HOME_FRAGMENT dialogs show over). */
    private boolean homeShown = true;
    private Entry showing;
    private final Runnable showNext = this::showNext;
    /** Dialogs that screens show by themselves and count here, so that others wait for them. */
    private int openDialogs;
    private WeakReference<Activity> lockedActivity;
    private int lockedOrientation;

    private static class Entry {
        final FragmentManager fragmentManager;
        final DialogFragment dialog;
        final String tag;
        final int priority;
        final DialogConfig.DialogShowPosition position;

        Entry(FragmentManager fragmentManager, DialogFragment dialog, String tag, int priority, DialogConfig.DialogShowPosition position) {
            this.fragmentManager = fragmentManager;
            this.dialog = dialog;
            this.tag = tag;
            this.priority = priority;
            this.position = position;
        }
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** A screen showed a dialog of its own. */
    public void onDialogShow() {
        openDialogs++;
    }

    /** A dialog counted by onDialogShow was dismissed. */
    public void onDialogDismiss() {
        if (openDialogs > 0) openDialogs--;
        schedule();
    }

    /** Whether a dialog counted by onDialogShow is open. */
    public boolean isDialogShowing() {
        return openDialogs > 0;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void showDialog(FragmentManager fragmentManager, DialogFragment dialog, String tag, int priority) {
        showDialog(fragmentManager, dialog, tag, priority, DialogConfig.DialogShowPosition.ANY_WHERE);
    }

    public void showDialog(FragmentManager fragmentManager, DialogFragment dialog, String tag, int priority,
                           DialogConfig.DialogShowPosition position) {
        if (fragmentManager == null || dialog == null) {
            return;
        }
        // A dialog its screen has shown by itself (already handed to a fragment manager, so it has
        // its tag) is not shown a second time.
        if (dialog.isAdded() || dialog.getTag() != null) {
            return;
        }
        if (tag != null && !tag.isEmpty() && (shown.contains(tag) || isQueued(tag))) {
            return;
        }
        int index = 0;
        while (index < queue.size() && queue.get(index).priority >= priority) {
            index++;
        }
        queue.add(index, new Entry(fragmentManager, dialog, tag, priority, position));
        schedule();
    }

    /**
     * Queues a dialog of the home page by priority (the home's clock-in dialog): it shows only over
     * the home page.
     */
    public void addToQueue(FragmentManager fragmentManager, DialogFragment dialog, String tag, int priority) {
        showDialog(fragmentManager, dialog, tag, priority, DialogConfig.DialogShowPosition.HOME_FRAGMENT);
    }

    /** The main screen shows its home page, or another tab: the home's dialogs wait meanwhile. */
    public void setHomeShown(boolean shown) {
        homeShown = shown;
        schedule();
    }

    /**
     * Marks a tag as shown (it is not queued again until the queue is destroyed) or as not shown.
     */
    public void setPopupShown(String tag, boolean shownAlready) {
        if (shownAlready) {
            shown.add(tag);
        } else {
            shown.remove(tag);
        }
    }

    private boolean isQueued(String tag) {
        for (Entry entry : queue) {
            if (tag.equals(entry.tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a queued dialog out, and closes it when it is the one showing.
     */
    public void dismissDialog(String tag, boolean allowStateLoss) {
        for (int i = queue.size() - 1; i >= 0; i--) {
            if (tag.equals(queue.get(i).tag)) {
                queue.remove(i);
            }
        }
        if (showing != null && tag.equals(showing.tag)) {
            if (allowStateLoss) {
                showing.dialog.dismissAllowingStateLoss();
            } else {
                showing.dialog.dismiss();
            }
        }
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(showNext);
    }

    public void resume() {
        paused = false;
        schedule();
    }

    /** The app's lesson player pauses while a short video plays full screen. */
    public void pauseVideos() {
        com.evdanix.modulevideo.GSYVideoManager.onPause();
    }

    /** ... and goes on when the short video leaves full screen. */
    public void resumeVideos() {
        com.evdanix.modulevideo.GSYVideoManager.onResume();
    }

    /** The front screen keeps its orientation while a short video moves to or from full screen. */
    public void lockOrientation() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && lockedActivity == null) {
            lockedActivity = new WeakReference<>(activity);
            lockedOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }

    /** ... and turns as it did before once the move is done. */
    public void unlockOrientation() {
        Activity activity = lockedActivity == null ? null : lockedActivity.get();
        lockedActivity = null;
        if (activity != null) {
            activity.setRequestedOrientation(lockedOrientation);
        }
    }

    /**
     * Empties the queue when the main screen goes; dialogs shown before may show again next time.
     */
    public void destroy() {
        handler.removeCallbacks(showNext);
        queue.clear();
        shown.clear();
        showing = null;
        paused = false;
        homeShown = true;
        openDialogs = 0;
    }

    private void schedule() {
        handler.removeCallbacks(showNext);
        if (!paused && showing == null && openDialogs == 0 && nextShowable() >= 0) {
            handler.postDelayed(showNext, delay);
        }
    }

    /** The first queued dialog that may show over the page shown now, or -1. */
    private int nextShowable() {
        for (int i = 0; i < queue.size(); i++) {
            if (homeShown || queue.get(i).position != DialogConfig.DialogShowPosition.HOME_FRAGMENT) {
                return i;
            }
        }
        return -1;
    }

    private void showNext() {
        int next = nextShowable();
        if (paused || showing != null || openDialogs > 0 || next < 0) {
            return;
        }
        Entry entry = queue.remove(next);
        if (entry.fragmentManager.isDestroyed() || entry.fragmentManager.isStateSaved()) {
            schedule();
            return;
        }
        showing = entry;
        if (entry.tag != null && !entry.tag.isEmpty()) {
            shown.add(entry.tag);
        }
        entry.fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == entry.dialog) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    if (showing == entry) {
                        showing = null;
                    }
                    schedule();
                }
            }
        }, false);
        entry.dialog.show(entry.fragmentManager, entry.tag);
    }
}
