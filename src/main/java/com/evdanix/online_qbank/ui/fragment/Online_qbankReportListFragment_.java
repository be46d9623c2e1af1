/*
 * Supplies what the annotations on Online_qbankReportListFragment need. It tracks the inflated
 * root view for id lookups and fires its view-change notifier after onViewCreated. It also
 * reroutes http_getpaper onto a background executor, and getTitle_list_updateView and show_Toast
 * onto the UI thread. Instances should come from the builder so these overrides apply.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Online_qbankReportListFragment_ extends Online_qbankReportListFragment implements HasViews {
	/**
	 * Set in onCreateView and cleared in onDestroyView. Outside that span, findViewById returns
	 * null.
	 */
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Installs this fragment's notifier around init_ and the base onCreate, then restores the
		// previous one. Registrations made during creation therefore reach only this fragment's
		// notifier.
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

	private void init_(Bundle savedInstanceState) {}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static Online_qbankReportListFragment_.ReportListFragmentBuilder builder() {
		return new Online_qbankReportListFragment_.ReportListFragmentBuilder();
	}
	
	public static class ReportListFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<ReportListFragmentBuilder, Online_qbankReportListFragment> {
		public Online_qbankReportListFragment build() {
			// Creates this subclass so the background and UI-thread overrides apply. The builder's
			// arguments become the fragment's arguments.
			Online_qbankReportListFragment_ fragment_ = new Online_qbankReportListFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
		
	}

	@Override
	public void getTitle_list_updateView() {
		// http_getpaper ends by calling this method from its background thread. Reposting with
		// zero delay keeps the list and dialog work on the UI thread.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				Online_qbankReportListFragment_.super.getTitle_list_updateView();
			}
		}, 0);
	}

	@Override
	public void show_Toast() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				Online_qbankReportListFragment_.super.show_Toast();
			}
		}, 0);
	}

	@Override
	public void http_getpaper() {
		// The base download runs on the executor. Any Throwable it raises goes to the default
		// uncaught-exception handler.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					Online_qbankReportListFragment_.super.http_getpaper();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

}
