/*
 * Each override queues the parent's sync on AndroidAnnotations' background executor and returns at
 * once. A caller therefore never waits and gets no result, so outcomes must travel by other means.
 */
package com.evdanix.online_qbank.service;

import org.androidannotations.api.BackgroundExecutor;

/**
 * What AndroidAnnotations generates for the {@code @EService} SyncService: the
 * {@code @Background} syncs run on the background executor.
 */
public final class SyncService_ extends SyncService {

    @Override
    public void syncWrongTitles() {
        // No delay: the task is queued straight away, and the inherited method then runs off the
        // caller's thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SyncService_.super.syncWrongTitles();
                } catch (final Throwable e) {
                    // A failure is handed to the process's default handler as if it were uncaught
                    // on this pool thread, instead of being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void syncCollects() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SyncService_.super.syncCollects();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void syncUserPapers() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SyncService_.super.syncUserPapers();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
