/*
 * Binds the subject home screen's pager, tabs, back button and ranking label once its layout is
 * set, wires two clicks, then runs afterViews. It also routes threading: the database version
 * check runs on a background thread, while the update and network-error callbacks run on the UI
 * thread. Creation makes this activity's notifier current, and setting the content view fires it.
 */
package com.evdanix.ssxqbank.ui;

import android.os.Bundle;
import android.view.View;

import com.evdanix.online_qbank.bean.OnlineGetDBVersionBean;
import com.evdanix.ssx.app_ssx.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * What AndroidAnnotations generates for the {@code @EActivity} OlqbankSsxHomeActivity: its views are
 * looked up once the layout is set, its clicks and {@code @AfterViews} method wired, the version
 * check run in the background and its answers on the UI thread.
 */
public final class OlqbankSsxHomeActivity_ extends OlqbankSsxHomeActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before super.onCreate so that this activity's registration
        // goes to its own notifier. The previous notifier is put back after creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing here means the field lookups below run only once the views are inflated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These assignments fill the superclass fields; a layout without one of these ids leaves
        // that field null.
        online_home_viewPager = hasViews.internalFindViewById(R.id.online_home_viewPager);
        online_home_taps = hasViews.internalFindViewById(R.id.online_home_taps);
        online_bar_back = hasViews.internalFindViewById(R.id.online_bar_back);
        qbank_ssx_tv_paihang = hasViews.internalFindViewById(R.id.qbank_ssx_tv_paihang);
        // Clicks are attached only to views that were found, so a layout lacking the back button
        // or the ranking label does not throw here.
        if (online_bar_back != null) {
            online_bar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    online_bar_back();
                }
            });
        }
        if (qbank_ssx_tv_paihang != null) {
            qbank_ssx_tv_paihang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    qbank_ssx_tv_paihang();
                }
            });
        }
        // afterViews runs last, when every field above has been assigned and both clicks are
        // wired.
        afterViews();
    }

    @Override
    public void getDBVersion() {
        // The check is handed to a background thread, so the caller on the UI thread returns at
        // once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Calling super rather than getDBVersion() runs the real check; the override
                    // would only queue itself again.
                    OlqbankSsxHomeActivity_.super.getDBVersion();
                } catch (Throwable e) {
                    // An exception from the background thread goes to the default uncaught
                    // handler, the same way an error on the main thread would.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void upDataDB(final OnlineGetDBVersionBean.ResInfoEntity bean) {
        // Posting to the UI thread lets the background version check call this directly and still
        // touch views.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OlqbankSsxHomeActivity_.super.upDataDB(bean);
            }
        }, 0);
    }

    @Override
    public void NetWorkAnomaly() {
        // A network failure seen on the background thread is shown on the UI thread in the same
        // way.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OlqbankSsxHomeActivity_.super.NetWorkAnomaly();
            }
        }, 0);
    }
}
