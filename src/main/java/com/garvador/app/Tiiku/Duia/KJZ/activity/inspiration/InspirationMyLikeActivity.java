/*
 * Shows the user's liked pictures as a one-page pager holding an InspirationFragment created with
 * -1, where the home screen passes a category id. The fragment reports back through
 * OnLoadStateListener: true swaps the pager for a retry tile, and false briefly shows the
 * framlayout_saveimg overlay. A Handler drives the timed UI: message 1 dismisses the progress
 * dialog 2300 ms after loading starts, and message 2 hides the overlay 5000 ms after it appears.
 * Loading starts at once on Wi-Fi, waits for a confirmed prompt on other connections, and still
 * proceeds offline with a no-network toast.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.inspiration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.InspirationBaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;

/**
 * 
 * Description we like界面显示
 * 
 */
@NBSInstrumented
public class InspirationMyLikeActivity extends InspirationBaseActivity implements TraceFieldInterface {

	private ViewPager pager;

	// 标题栏
	private TextView bar_title;

	private LinearLayout action_bar_back;

	// 取消，确定按钮
	private TextView popConcelTv, popConfirmTv, popTitle;

	private MyPagerAdapter adapter;

	private Context ctx;

	private ImageView iv_bar_right;

	/**
	 * Tap-to-retry tile, shown by the fragment's listener when it reports true.
	 */
	private FrameLayout img_nonet_like;

	/**
	 * Overlay shown when the fragment reports false and hidden again by handler message 2.
	 */
	private FrameLayout framlayout_saveimg;

	/**
	 * Confirm/cancel prompt shown on a connection other than Wi-Fi.
	 */
	private FrameLayout framlayout_insplike_net;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_like_inspiration);

	}

	@Override
	public void initResources() {
		ctx = this;
	}

	@Override
	public void initView() {
		pager = (ViewPager) findViewById(R.id.inspiration_like_pager);

		img_nonet_like = (FrameLayout) findViewById(R.id.img_nonet_like);
		framlayout_saveimg = (FrameLayout) findViewById(R.id.framlayout_saveimg);
		framlayout_insplike_net = (FrameLayout) findViewById(R.id.framlayout_insplike_net);

		iv_bar_right = (ImageView) findViewById(R.id.iv_bar_right);
		bar_title = (TextView) findViewById(R.id.bar_title);
		action_bar_back = (LinearLayout) findViewById(R.id.action_bar_back);
		popConfirmTv = (TextView) findViewById(R.id.pop_confirm_tv);
		popTitle = (TextView) findViewById(R.id.pop_title_tv);
		popConcelTv = (TextView) findViewById(R.id.pop_concel_tv);
		popTitle.setText(R.string.allow234_warn3);
		popConfirmTv.setText(R.string.again_load);
		
		iv_bar_right.setVisibility(View.GONE);
		framlayout_saveimg.setVisibility(View.GONE);
		bar_title.setText(R.string.liketp);
		
		
		// Offline, the single page is still built and shown; handler message 1 dismisses the
		// progress dialog after 2300 ms, whatever the fragment reports.
		if (!AppUtils.isNetworkAvailable(ctx)) {
            adapter = new MyPagerAdapter(getSupportFragmentManager());
            pager.setAdapter(adapter);
            pager.setVisibility(View.VISIBLE);
            img_nonet_like.setVisibility(View.GONE);
			showProgressDialog();
			hand.sendEmptyMessageDelayed(1, 2300);
			showToast(R.string.no_net);
		}
		
		img_nonet_like.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				NBSEventTraceEngine.onClickEventEnter(arg0, this);

				// With network back, a retry attaches a fresh adapter and shows the pager again;
				// offline it only shows the no-network toast.
				if (AppUtils.isNetworkAvailable(ctx)) {
					// 加载当前刷新分类数据
		            adapter = new MyPagerAdapter(getSupportFragmentManager());
		            pager.setAdapter(adapter);
		            pager.setVisibility(View.VISIBLE);
		            img_nonet_like.setVisibility(View.GONE);
				} else {
					showToast(R.string.no_net);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		
	}

	@Override
	public void initOpration() {

	}

	@Override
	public void initListener() {

		action_bar_back.setOnClickListener(this);

		popConfirmTv.setOnClickListener(this);
		popConcelTv.setOnClickListener(this);

		// 数据加载
		if (AppUtils.isNetworkAvailable(ctx)) {
			// 判断网络是否符合
			if (AppUtils.isWifiConnected()) {
				// On Wi-Fi the page loads at once, and message 1 is scheduled to dismiss the
				// progress dialog after 2300 ms.
				adapter = new MyPagerAdapter(getSupportFragmentManager());
				pager.setAdapter(adapter);
				pager.setVisibility(View.VISIBLE);
				img_nonet_like.setVisibility(View.GONE);
				hand.sendEmptyMessageDelayed(1, 2300);
			} else {
				// Any other connection type waits for the prompt; the offline case is handled in
				// initView instead.
				framlayout_insplike_net.setVisibility(View.VISIBLE);

			}
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);

		switch (v.getId()) {
		case R.id.action_bar_back:
			// 退出的this.finish()再掉
			finish();
			break;
		case R.id.pop_concel_tv:
			framlayout_insplike_net.setVisibility(View.GONE);
			// Declining the download closes the screen.
			finish();
			break;
		case R.id.pop_confirm_tv:
			framlayout_insplike_net.setVisibility(View.GONE);
            // Confirming loads the page the same way as on Wi-Fi, with a progress dialog that
            // message 1 dismisses after 2300 ms.
            adapter = new MyPagerAdapter(getSupportFragmentManager());
            pager.setAdapter(adapter);
            pager.setVisibility(View.VISIBLE);
            img_nonet_like.setVisibility(View.GONE);
			showProgressDialog();
			hand.sendEmptyMessageDelayed(1, 2300);
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Always a single untitled page.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager mgr) {
			super(mgr);
		}

		@Override
		public CharSequence getPageTitle(int pos) {

			return "";
		}

		@Override
		public int getCount() {

			return 1;
		}

		@Override
		public Fragment getItem(int pos) {
			InspirationFragment fragment = new InspirationFragment();

			fragment = fragment.newInstance(-1);

			// state true hides the pager for the retry tile; false shows the overlay and schedules
			// its hide, e.g. shown at t=0 and gone at t=5 s, with each further false report
			// scheduling another hide.
			fragment.setJiekOu(new InspirationFragment.OnLoadStateListener() {

				@Override
				public void onLoadState(boolean state) {
					if (state) {
						pager.setVisibility(View.GONE);
						img_nonet_like.setVisibility(View.VISIBLE);
					} else {
						framlayout_saveimg.setVisibility(View.VISIBLE);
						hand.sendEmptyMessageDelayed(2, 5000);
					}

				}
			});
			return fragment;
		}

	}
		@SuppressLint("HandlerLeak")
	private Handler hand = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				dismissProgressDialog();
				break;
			case 2:
				framlayout_saveimg.setVisibility(View.GONE);
				break;

			default:
				break;
			}
		};
	};
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// Each lifecycle hook below reports the simple class name to the performance-monitoring
		// agent before delegating to the superclass.
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
		super.onStart();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
		super.onStop();
	}
}
