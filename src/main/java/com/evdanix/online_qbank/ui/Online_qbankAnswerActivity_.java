/*
 * Splits the activity's work by thread. isUpdate and the two http_ loads are queued on
 * AndroidAnnotations' background executor and return at once. getPaper, homeWork_updateView and
 * show_Toast are posted to the main thread, where views may be touched. A background load can
 * therefore call these view updates directly, and each one runs later on the main looper in the
 * order it was posted.
 */
package com.evdanix.online_qbank.ui;

import com.example.duia.olqbank.bean.Paper;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

/**
 * What AndroidAnnotations generates for the {@code @EActivity} Online_qbankAnswerActivity: the
 * {@code @Background} loads run on the background executor, the {@code @UiThread} updates on the
 * main thread.
 */
public final class Online_qbankAnswerActivity_ extends Online_qbankAnswerActivity {

    @Override
    public void isUpdate() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    Online_qbankAnswerActivity_.super.isUpdate();
                } catch (final Throwable e) {
                    // A failed load is handed to the default uncaught-exception handler instead of
                    // vanishing in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void http_getpaper() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    Online_qbankAnswerActivity_.super.http_getpaper();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void http_gettitle() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    Online_qbankAnswerActivity_.super.http_gettitle();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getPaper(final Paper paper) {
        // Posted with no delay, so even a call made from the main thread returns before the
        // parent's getPaper runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                Online_qbankAnswerActivity_.super.getPaper(paper);
            }
        }, 0L);
    }

    @Override
    public void homeWork_updateView() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                Online_qbankAnswerActivity_.super.homeWork_updateView();
            }
        }, 0L);
    }

    @Override
    public void show_Toast() {
        // Posting here lets a background load report by toast, since the toast is shown from the
        // main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                Online_qbankAnswerActivity_.super.show_Toast();
            }
        }, 0L);
    }
}
