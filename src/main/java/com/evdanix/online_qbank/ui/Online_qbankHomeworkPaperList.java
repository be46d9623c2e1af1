/*
 * Lists homework courses for the subject code passed in the launching intent, shows each paper's
 * status, and opens the answer or report screen on tap. onCreate registers with EventBus and
 * onDestroy unregisters. initData runs on every onResume and rebuilds the adapter from CurseDao,
 * so returning from a paper shows its new status. A ResultEvent with result 4 redraws the rows.
 * With a network, papers open directly. Offline they open only when local title rows exist and the
 * paper record has need_getpaper 0.
 */
package com.evdanix.online_qbank.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.online_qbank.OnlineQbankResources.ColorResources;
import com.evdanix.online_qbank.OnlineQbankResources.DrawableResources;
import com.evdanix.online_qbank.OnlineQbankResources.IdResources;
import com.evdanix.online_qbank.OnlineQbankResources.LayoutResources;
import com.evdanix.online_qbank.dao.CurseDao;
import com.evdanix.online_qbank.dao.PaperDao;
import com.evdanix.online_qbank.dao.TitleDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperDao;
import com.evdanix.online_qbank.bean.OnlineCurse;
import com.evdanix.online_qbank.bean.ResultEvent;
import com.example.duia.olqbank.adapter.BaseListAdapter;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.prefs.ImageLoader;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.prefs.ToastUtils;
import com.example.duia.olqbank.ui.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class Online_qbankHomeworkPaperList extends BaseActivity {
	@ViewById
	SimpleDraweeView online_bar_back;
	@ViewById
	TextView bar_title;
	@ViewById
	SimpleDraweeView my_sj;
	@ViewById
	SimpleDraweeView online_my_menu;
	@ViewById
	ListView olqbank_gridview_topic;
	@ViewById
	LinearLayout ll_layout_show_no;
	/**
	 * Taken from the intent extra "subject_code", 0 when absent.
	 */
	int subject_code;
	/**
	 * Replaced on every initData; null until the first resume, which the event handler checks.
	 */
	PaperListAdapter adapter;
	public Context mContext = Online_qbankHomeworkPaperList.this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		register();
		setContentView(LayoutResources.activity_online_qbankhomeworkpaperlist);
		subject_code = getIntent().getIntExtra("subject_code", 0);
	}

	@AfterViews
	public void update_view() {
		online_my_menu.setVisibility(View.GONE);
		bar_title.setText("家庭作业");

	}

	/**
	 * Rebuilds the adapter and the click listener on each call. A null or empty course list shows
	 * ll_layout_show_no.
	 */
	public void initData() {
		final ArrayList<OnlineCurse> curseList = (ArrayList<OnlineCurse>) new CurseDao()
				.getCurseList(subject_code);
		if (curseList != null && curseList.size() > 0) {
			ll_layout_show_no.setVisibility(View.GONE);
		} else {
			ll_layout_show_no.setVisibility(View.VISIBLE);
		}

		adapter = new PaperListAdapter(Online_qbankHomeworkPaperList.this,
				curseList);
		olqbank_gridview_topic.setAdapter(adapter);

		olqbank_gridview_topic
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					@Instrumented
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						VdsAgent.onItemClick(this, arg0, arg1, arg2, arg3);
						NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);
						// arg2 is the row position, an index into the same curseList the adapter
						// displays.
						int paper_id = curseList.get(arg2).getPaper_id();
						// Only positive paper ids open a paper. -1, shown as not uploaded, and 0
						// both get the toast.
						if (paper_id >= 0 && paper_id != 0) {
							Userpaper onepaper = new UserPaperDao(mContext)
									.findone_nan_pId(paper_id);
							// With no user record the paper starts. Status 1 or 2 continues it,
							// status 3 opens the report, and any other status does nothing.
							if (onepaper != null) {
								int status = onepaper.getStatus();
								if (status == 1 || status == 2) {// 继续
									jump_OlqbankAnswerActivity(paper_id);
								} else if (status == 3) {// 查看报告
									jump_OlqbankChapterReportActivity(paper_id);
								}
							} else {
								jump_OlqbankAnswerActivity(paper_id);
							}
						} else {
							ToastUtils.show(
									Online_qbankHomeworkPaperList.this, "老师还没上传试卷");
						}
						NBSEventTraceEngine.onItemClickExit();
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here picks up status changes after the user returns from a paper.
		initData();
	}

	/**
	 * 跳转到答题页面
	 */
	public void jump_OlqbankAnswerActivity(int paper_id) {
		// Only users whose VIP flag is "1" log the usage event. For SKU name A, "total" becomes "A
		// + 家庭作业".
		if ("1".equals(UserSession.getUserInfo().getVip())) {

			Map<String, String> map = new HashMap<String, String>();
			map.put("type", "家庭作业");
			map.put("sku",
					String.valueOf(UserSession.getSkuInfo().getSkuName()));
			map.put("total", UserSession.getSkuInfo().getSkuName()
					+ " + "
					+ "家庭作业");
			MobclickAgent.onEvent(Online_qbankHomeworkPaperList.this,
					"tiku_vip_use", map);
		}

		// Online, the paper opens regardless of local data, with collect_source and title_type
		// both "4".
		if (CommonUtils.isNetworkAvailable(this)) {
			startActivity(new Intent(this, Online_qbankAnswerActivity_.class)
					.putExtra("paperid", paper_id)
					.putExtra("collect_source", "4")
					.putExtra("title_type", "4"));
		} else {
			// Offline, the paper needs at least one stored title row and a paper record with
			// need_getpaper 0; otherwise a toast is shown.
			if (new TitleDaoImpl(mContext).getTitleListByPaperId(paper_id)
					.size() > 0
					&& new PaperDao(mContext).findBy_id(paper_id)
							.getNeed_getpaper() == 0) {
				startActivity(new Intent(this, Online_qbankAnswerActivity_.class)
						.putExtra("paperid", paper_id)
						.putExtra("collect_source", "4")
						.putExtra("title_type", "4"));
			} else {
				showToast("试卷获取失败，请稍后再试");
			}
		}
	}

	/**
	 * 跳转到报告
	 */
	public void jump_OlqbankChapterReportActivity(int paper_id) {
		if ("1".equals(UserSession.getUserInfo().getVip())) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("type", "家庭作业");
			map.put("sku",
					String.valueOf(UserSession.getSkuInfo().getSkuName()));
			map.put("total", UserSession.getSkuInfo().getSkuName()
					+ " + "
					+ "家庭作业");
			MobclickAgent.onEvent(Online_qbankHomeworkPaperList.this,
					"tiku_vip_use", map);
		}
		// The report screen gets paperid and title_type but no collect_source, under the same
		// online and offline rule as the answer screen.
		if (CommonUtils.isNetworkAvailable(this)) {
			startActivity(new Intent(this,
					Online_qbankHomeworkReportActivity_.class).putExtra(
					"paperid", paper_id).putExtra("title_type", "4"));
		} else {
			if (new TitleDaoImpl(mContext).getTitleListByPaperId(paper_id)
					.size() > 0
					&& new PaperDao(mContext).findBy_id(paper_id)
							.getNeed_getpaper() == 0) {
				startActivity(new Intent(this,
						Online_qbankHomeworkReportActivity_.class).putExtra(
						"paperid", paper_id).putExtra("title_type", "4"));
			} else {
				showToast("试卷获取失败，请稍后再试");
			}
		}
	}

	public class PaperListAdapter extends BaseListAdapter {

		public PaperListAdapter(Context context,
				ArrayList items) {
			super(context, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call, ignoring convertView, so each row queries
			// UserPaperDao again.
			convertView = View.inflate(context,
					LayoutResources.online_qbank_homeworikitem, null);

			TextView tvPaperName = (TextView) convertView
					.findViewById(IdResources.tv_olqbank_paper_name);// 考卷名
			TextView tvStatus = (TextView) convertView
					.findViewById(IdResources.tv_olqbank_status);// 未上传/未答题/继续/正确率
			SimpleDraweeView tvCount = (SimpleDraweeView) convertView
					.findViewById(IdResources.tv_olqbank_status_image);// 试卷图标

			TextView tvCounts = (TextView) convertView
					.findViewById(IdResources.tv_olqbank_count);// 正确率

			TextView title_num = (TextView) convertView
					.findViewById(IdResources.tv_olqbank_title_num);// 上课日期

			OnlineCurse onlineCurse = (OnlineCurse) items.get(position);
			tvPaperName.setText(onlineCurse.getCourse_name());
			// -1 shows "未上传" and any other id "未答题"; either may be overwritten below when a user
			// record exists.
			if (onlineCurse.getPaper_id() == -1) {
				tvStatus.setText("未上传");
			} else {
				tvStatus.setText("未答题");
			}

			// The class date is formatted as yyyy-MM-dd, followed by ",周" and the week value.
			title_num.setText(CommonUtils.formatDate(
					onlineCurse.getClass_date(), "yyyy-MM-dd")
					+ ",周"
					+ onlineCurse.getWeek());

			tvCounts.setVisibility(View.GONE);

			Userpaper onepaper = new UserPaperDao(context)
					.findone_nan_pId(onlineCurse.getPaper_id());
			// Both colors are reset to the default before the status decides, because rows can end
			// up in the main color.
			tvCounts.setTextColor(getResources().getColor(
					ColorResources.olqbank_text3_color));
			tvStatus.setTextColor(getResources().getColor(
					ColorResources.olqbank_text3_color));

			if (onepaper != null) {
				ImageLoader.loadImage(context, tvCount,
						ImageLoader.resourceIdToUri(DrawableResources.olqbank_paper),
						com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
				int status = onepaper.getStatus();
				// Status 1 or 2 shows "继续". Any other status shows the rounded score rate in the
				// main color, so 66.6 displays as "67%".
				if (status == 1 || status == 2) {// 继续
					tvStatus.setText("继续");
				} else {
					tvCounts.setVisibility(View.VISIBLE);
					tvStatus.setText("正确率");
					tvCounts.setText(Math.round(onepaper.getScore_rate())
							+ "%");
					tvCounts.setTextColor(getResources().getColor(
							ColorResources.qbank_main_color));
					tvStatus.setTextColor(getResources().getColor(
							ColorResources.qbank_main_color));
				}
			} else {
				ImageLoader.loadImage(context, tvCount,
						ImageLoader.resourceIdToUri(DrawableResources.olqbank_paper_null),
						com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
			}
			return convertView;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregister();
	}

	@Click
	public void online_bar_back() {
		this.finish();
	}

	public void register() {
		// EventBus calls onEventMainThread on the main thread once the activity is registered, and
		// unregister in onDestroy ends that delivery.
		EventBus.getDefault().register(this); // 注册事件
	}

	public void unregister() {
		EventBus.getDefault().unregister(this); // 反注册事件
	}

	public void onEventMainThread(ResultEvent event) {
		// Only result 4 redraws the rows. The course list is not reloaded, but getView reads each
		// paper's user record again.
		switch (event.getResult()) {
		case 4:
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
	}

}
