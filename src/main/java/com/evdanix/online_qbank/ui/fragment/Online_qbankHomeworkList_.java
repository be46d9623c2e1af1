/*
 * Wraps the homework list fragment with view wiring and thread routing around the base class's
 * behavior. During onCreate it installs its own view-change notifier, registers itself as a
 * listener, and then restores the previous notifier. After the view is created, notifying that
 * notifier runs onViewChanged, which looks up two views by resource id and attaches listeners that
 * forward to the base methods. update_listview and show_Toast are reposted to the UI thread, and
 * gethomework runs on a background executor. View lookups only succeed while contentView_ holds
 * the inflated root.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Online_qbankHomeworkList_ extends Online_qbankHomeworkList implements HasViews, OnViewChangedListener {
	
	/**
	 * Holds the root returned by the base onCreateView. It is null before that call and after
	 * onDestroyView, and in both cases findViewById returns null.
	 */
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ registers with whichever notifier is current, so this fragment's notifier must be
		// installed first. The previous notifier is restored afterwards so that other components'
		// notifiers are left as they were.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public View findViewById(int id) {
		return (contentView_ == null) ? null : contentView_.findViewById(id);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
	}
	
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged only after contentView_ has been set, so the id lookups inside it
		// can find the views.
		onViewChangedNotifier_.notifyViewChanged(this);
	}
	
	public static Online_qbankHomeworkList_.HomeworkListBuilder builder() {
		return new Online_qbankHomeworkList_.HomeworkListBuilder();
	}
	
	public static class HomeworkListBuilder
			extends org.androidannotations.api.builder.FragmentBuilder<Online_qbankHomeworkList_.HomeworkListBuilder, Online_qbankHomeworkList> {
		
		
		/**
		 * Creates this subclass rather than the base type, so the listener wiring and threading
		 * overrides take effect. The arguments collected by the builder become the fragment's
		 * arguments.
		 */
		public Online_qbankHomeworkList build() {
			Online_qbankHomeworkList_ fragment_ = new Online_qbankHomeworkList_();
			fragment_.setArguments(args);
			return fragment_;
		}
		
	}
	@Override
	public void onViewChanged(HasViews hasViews) {
		// Either view may be missing from the layout. The null checks below skip the wiring for
		// any view that is not found.
		final View qbank_jump_xiaoneng = hasViews.internalFindViewById(OnlineQbankResources.id.jump_xiaoneng);
		final AdapterView<?> lv_olqbank_homeworklist = (AdapterView<?>) hasViews.internalFindViewById(OnlineQbankResources.id.lv_olqbank_homeworklist);
		if (qbank_jump_xiaoneng != null) {
			qbank_jump_xiaoneng.setOnClickListener(new View.OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View view) {
					// The tracking calls bracket the forwarded click, so the enter and exit events
					// pair up around the base handler.
					VdsAgent.onClick(this, view);
					NBSEventTraceEngine.onClickEventEnter(view, this);
					Online_qbankHomeworkList_.this.jump_xiaoneng();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
		if (lv_olqbank_homeworklist != null) {
			lv_olqbank_homeworklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				@Instrumented
				public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
					VdsAgent.onItemClick(this, parent, view, position, id);
					NBSEventTraceEngine.onItemClickEnter(view, position, this);
					// Only the clicked position reaches the base handler. The parent, view and row
					// id are used just for tracking.
					Online_qbankHomeworkList_.this.lv_olqbank_homeworklist(position);
					NBSEventTraceEngine.onItemClickExit();
				}
			});
		}
	}

	@Override
	public void update_listview() {
		// Posted with zero delay, so a call made from the background task started by gethomework
		// runs the base list update on the UI thread.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				Online_qbankHomeworkList_.super.update_listview();
			}
		}, 0);
	}

	@Override
	public void show_Toast() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				Online_qbankHomeworkList_.super.show_Toast();
			}
		}, 0);
	}

	@Override
	public void gethomework() {
		// Runs the base fetch off the main thread. Any Throwable is handed to the default
		// uncaught-exception handler instead of being lost inside the executor.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					Online_qbankHomeworkList_.super.gethomework();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

}
