package com.evdanix.module_frame.integral;

import android.content.Context;

import com.tencent.mars.xlog.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Bridge from the other modules into the integral (points) module. The integral module is not part
 * of this program, so the bridge keeps the tasks the user completed (task codes, e.g. 10 a practice
 * handed in, 14 a report shared) and reports that the integral shop sells no VIP.
 */
public class IntegralAExportHelper {

    private static final String TAG = "IntegralAExportHelper";
    private static volatile IntegralAExportHelper instance;

    private final Set<Integer> completedTasks = new LinkedHashSet<>();
    /** The watch task a live or replay room runs while open (0: none). */
    private volatile int timerTask;

    private IntegralAExportHelper() {
    }

    public static IntegralAExportHelper getInstance() {
        if (instance == null) {
            synchronized (IntegralAExportHelper.class) {
                if (instance == null) {
                    instance = new IntegralAExportHelper();
                }
            }
        }
        return instance;
    }

    /** Marks the task of this code as done for the integral module. */
    public void checkCompleteTask(int taskCode) {
        synchronized (completedTasks) {
            completedTasks.add(taskCode);
        }
        Log.d(TAG, "task completed: " + taskCode);
    }

    /** Tells whether the task of this code is done: onSuccess when it is, onError when not. */
    public void checkCompleteTask(int taskCode, IntegralCheckTaskListener listener) {
        if (listener == null) {
            return;
        }
        if (isTaskCompleted(taskCode)) {
            listener.onSuccess();
        } else {
            listener.onError();
        }
    }

    public boolean isTaskCompleted(int taskCode) {
        synchronized (completedTasks) {
            return completedTasks.contains(taskCode);
        }
    }

    /** The VIP the integral shop sells for this sku type: none without the integral module. */
    public void getVipBySkuAndTime(int type, IntegralExportCallback<IntegralVipSkuEntity> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** The user's balance page of the integral module, which is not in this program: logged. */
    public void jumpToUserBalanceActivity() {
        Log.d(TAG, "user balance: integral module not in this program");
    }

    /** A room starts counting watch time for this task (9 public class, 12 system class, 13 replay). */
    public void createTimerTask(int taskCode) {
        timerTask = taskCode;
        Log.d(TAG, "watch task started: " + taskCode);
    }

    /** The room closed: its watch task stops. */
    public void removeTimerTask() {
        timerTask = 0;
    }

    public int getTimerTask() {
        return timerTask;
    }

    // ---- the daily sign-in: the integral module is not part of this program, so the state can't
    // be read and a sign-in can't be made; the listener is told so ----

    public void signInfo(IntegralSignStateListener listener, android.view.LayoutInflater inflater) {
        Log.d(TAG, "signInfo: no integral module");
        listener.signErroOrException(IntegralSignStateListener.StateInfo.ERROR, "no integral module");
    }

    public void reflex_integralSign(android.view.LayoutInflater inflater, androidx.fragment.app.FragmentManager manager,
                                    IntegralSignStateListener listener) {
        Log.d(TAG, "reflex_integralSign: no integral module");
        listener.signErroOrException(IntegralSignStateListener.StateInfo.ERROR, "no integral module");
    }

    public void showDaySignDialog(androidx.fragment.app.FragmentManager manager, android.view.LayoutInflater inflater) {
        Log.d(TAG, "showDaySignDialog: no integral module");
    }
}
