/*
 * Shows the top-level exam points from the local database in a list. A header view holds an
 * optional advertisement image, and a placeholder is shown when the list is empty. For users who
 * are not VIP, and only when the NPS manager is not on top, it requests pushed messages over
 * Retrofit. The first one with an image and content is loaded into the header, sized to the screen
 * width, and opens a web message screen when tapped. Tapping an exam point opens its second-level
 * list, but only when it has children. onDestroy cancels the advertisement request.
 */
package com.example.duia.olqbank.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.nps_sdk.manager.NpsManager;
import com.example.res.AppResources;
import com.example.duia.olqbank.adapter.ExampointAdapter;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.PushMessageInfo;
import com.example.duia.olqbank.api.RetrofitClient;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.prefs.ImageLoader;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.example.duia.olqbank.ui.OlqbankSecondTestingActivity;
import com.example.duia.olqbank.view.ToastUtil;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 测评列表界面
 *
 */

public class OlqbankTestingFragment extends OlqbankBaseFragment {
	public ArrayList<Exampoint> exampoints;
	public ListView lv_olqbank_testing;
	private LinearLayout ll_layout_show_no;

	public SimpleDraweeView imagevew_notest;
	public TextView tv_show;
	public TextView olqbank_view;
	/**
	 * Inflated separately in initView and attached to the list in update_listview, so the list's
	 * item positions are shifted by one.
	 */
	private View header;
	private SimpleDraweeView iv_qbank_home_advertisement;
	/**
	 * Set in the response callback and read later by the image click handler, so the click always
	 * uses the first message returned.
	 */
	private PushMessageInfo advertisementMsg;
	/**
	 * Kept as a field so that onDestroy can cancel the request if it is still pending.
	 */
	private Call<BaseModle<List<PushMessageInfo>>> getMsgBySkuAndAppType;

	@Override
	public View initView() {
		view = View.inflate(context, AppResources.LayoutIds.fragment_olqbank_testing, null);
		lv_olqbank_testing = (ListView) view.findViewById(AppResources.IdRes.lv_olqbank_testing);
		ll_layout_show_no = (LinearLayout) view.findViewById(AppResources.IdRes.ll_layout_show_no);
		imagevew_notest = (SimpleDraweeView) view.findViewById(AppResources.IdRes.imagevew_notest);
		tv_show = (TextView) view.findViewById(AppResources.IdRes.tv_show);
		olqbank_view = (TextView) view.findViewById(AppResources.IdRes.olqbank_view);
		header = View.inflate(context, AppResources.LayoutIds.fragment_olqbank_testing_header, null);
		iv_qbank_home_advertisement = (SimpleDraweeView) header.findViewById(AppResources.IdRes.olqbank_testing_header);
		return view;
	}

	@Override
	public void initData() {
		get_exampoints();
		// A null or empty result is replaced with an empty list, so the adapter in update_listview
		// always gets a list.
		if (exampoints != null && exampoints.size() > 0) {
			ll_layout_show_no.setVisibility(View.GONE);
		} else {
			ll_layout_show_no.setVisibility(View.VISIBLE);
			tv_show.setText("空空如也 敬请期待");
			exampoints = new ArrayList<Exampoint>();
		}
		update_listview();
		// The advertisement is requested when there is no logged-in user or the user's VIP flag is
		// not "1", and the NPS manager is not on top.
		if ((UserSession.getUser() == null || !"1".equals(UserSession.getUser().getVip()))
				&& !NpsManager.getInstance().isNpsOnTop()) { // 不是vip用户
			initAdvertisement();
		}
		lv_olqbank_testing.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				getExampointList(position);
				NBSEventTraceEngine.onItemClickExit();
			}

		});
	}

	public void getExampointList(int position) {
		// Position 0 is the header, so list position n maps to exampoints index n - 1. The header
		// is added as not selectable, so position 0 should not reach here.
		ArrayList<Exampoint> list = (ArrayList<Exampoint>) new ExampointDao(context).getExampointByParentid(exampoints.get(position - 1).getId());

		if (list!= null && list.size()>0) {
			jump_OlqbankSecondTestingActivity(position - 1);
		}else{
			ToastUtil.showToast(context, "", Toast.LENGTH_SHORT);
		}
	}

	public void initAdvertisement(){
		getMsgBySkuAndAppType = RetrofitClient.getApiService().getMsgBySkuAndAppType(UserSession.getSkuInfo().getSkuCode(),2,2);
	     getMsgBySkuAndAppType.enqueue(new Callback<BaseModle<List<PushMessageInfo>>>() {
				
				@Override
				public void onResponse(Call<BaseModle<List<PushMessageInfo>>> call,
						Response<BaseModle<List<PushMessageInfo>>> response) {
					BaseModle<List<PushMessageInfo>> bm = response.body();
					// A state of 0 with a non-empty result is treated as success, and only the
					// first message is used.
					if (bm != null && bm.getState() == 0 && bm.getResInfo().size() > 0) {
						advertisementMsg = bm.getResInfo().get(0);
						if(advertisementMsg.getImage()!=null && advertisementMsg.getHasContent() == 1){
							String url = getStringReplaceCN(advertisementMsg.getImage());
							// The header image is made visible before loading starts. onFailure
							// hides it again if the load fails.
							iv_qbank_home_advertisement.setVisibility(View.VISIBLE);
							ImageLoader.loadImage(context, iv_qbank_home_advertisement, ImageLoader.stringToUri(RetrofitClient.getImageBaseUrl()+url), ScalingUtils.ScaleType.FIT_XY, new ControllerListener<Object>() {
								
								@Override
								public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
									handleIntermediateImage(id, (ImageInfo) imageInfo);
									
								}
								
								@Override
								public void onIntermediateImageFailed(String arg0, Throwable arg1) {
									
								}
								
								@Override
								public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
									showAdvertisementImage(id, (ImageInfo) imageInfo, animatable);
								}
								
								@Override
								public void onRelease(String id) {
									
									
								}
								
								@Override
								public void onFailure(String id, Throwable throwable) {
									iv_qbank_home_advertisement.setVisibility(View.GONE);
								}
								
								@Override
								public void onSubmit(String id, Object callerContext) {
									
								}
								
								public void showAdvertisementImage(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
									iv_qbank_home_advertisement.setOnClickListener(new View.OnClickListener() {
										@Override
										@Instrumented
										public void onClick(View v) {
											VdsAgent.onClick(this, v);
											NBSEventTraceEngine.onClickEventEnter(v, this);
											Intent intent = new Intent();
											intent.setAction(CommonUtils.getAppPackageName(context) + ".OlqbankWebMessageShowActivity");
											intent.putExtra("htmlID", advertisementMsg.getId());
											intent.putExtra("title", advertisementMsg.getTitle());
											intent.putExtra("", advertisementMsg.getSku());
											intent.putExtra("publishtime", advertisementMsg.getCreateTime());
											intent.putExtra("url", advertisementMsg.getUrl());
											intent.putExtra("showType", 1);
											startActivity(intent);
											NBSEventTraceEngine.onClickEventExit();
										}
									});

									WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
									int width = wm.getDefaultDisplay().getWidth();
									// Scales the image to the full screen width while keeping its
									// aspect ratio. For example, a 1080-pixel screen and a 540×200
									// image give l = 2.0 and a height of 400.
									double l = (double)width / imageInfo.getWidth();
									int divide = (int)(l * imageInfo.getHeight());
									LinearLayout.LayoutParams parms= new LinearLayout.LayoutParams(width, divide);	
									iv_qbank_home_advertisement.setLayoutParams(parms);
									iv_qbank_home_advertisement.invalidate();
								}
								
								public void handleIntermediateImage(String id, @Nullable ImageInfo imageInfo) {
									
								}
							});
						}
					}				
				}
				
				@Override
				public void onFailure(Call<BaseModle<List<PushMessageInfo>>> call, Throwable t) {
					if (t != null && "Canceled".equals(t.getMessage())) {
						
					}					
				}
			});
		  
	}
	/**
	 * URL-encodes the path as UTF-8 and writes spaces as %20 instead of +. If encoding throws, an
	 * empty string is returned.
	 */
	public String getStringReplaceCN(String oldstr) {
		String newstr = "";
		try {
			newstr = URLEncoder.encode(oldstr, "utf-8").replaceAll("\\+", "%20");
			newstr = newstr.replaceAll("", ":").replaceAll("", "/");
		} catch (Exception e) {
		}
		return newstr;
	}
	public void update_listview() {
		// The header is added only once, so calling this again only replaces the adapter. The
		// advertisement image starts hidden until a load succeeds.
		int hn = lv_olqbank_testing.getHeaderViewsCount();
		iv_qbank_home_advertisement.setVisibility(View.GONE);
		if (hn == 0) {
			lv_olqbank_testing.addHeaderView(header, null, false);
		}
		ExampointAdapter ea = new ExampointAdapter(context, exampoints);
		lv_olqbank_testing.setAdapter(ea);
	}

	public void get_exampoints() {
		exampoints = (ArrayList<Exampoint>) new ExampointDao(context).getExampointBySubjectAndDifficulty();
	}

	public void jump_OlqbankSecondTestingActivity(int position) {
		Intent intent = new Intent(context, OlqbankSecondTestingActivity.class);
		intent.putExtra("exampoint_parent_id", exampoints.get(position).getId());
		intent.putExtra("first_exampoint_name", exampoints.get(position).getName());
		startActivity(intent);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(getMsgBySkuAndAppType !=null){
			// Cancelling stops a response that arrives after destruction from loading an image
			// into this fragment's views.
			getMsgBySkuAndAppType.cancel();
		}
	}
}
