/*
 * Binds MyTopic items to rows that show a title, a date, a group name and a reply indicator. On
 * each bind the views are looked up through ViewCache.findCachedView rather than through a holder.
 * The hideReplyFlag given at construction decides, for every row, whether the reply indicator can
 * appear at all.
 */
package com.evdanix.duiba.kjb_lib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.entity.MyTopic;
import com.evdanix.duiba.kjb_lib.util.ViewCache;

import java.util.ArrayList;

/****
 * 我的帖子列表适配器
 * 
 */
public class MyTopicAdapter extends ListBaseAdapter<MyTopic> {

	private Context context;

	/**
	 * When true the reply indicator is hidden on every row; when false it shows only for topics
	 * whose reply type is 1.
	 */
	private boolean hideReplyFlag;

	public MyTopicAdapter(ArrayList<MyTopic> items, Context context,
			boolean hideReplyFlag) {
		super(items);
		this.context = context;
		this.hideReplyFlag = hideReplyFlag;
	}

	/**
	 * Leaves context null and the list empty, so getCount is 0.
	 */
	public MyTopicAdapter() {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					KjbLibResource.LayoutRes2.kjb_lib_item_mytopic, parent, false);
		}

		TextView isHaveReplyText = (TextView) ViewCache.findCachedView(convertView,
                KjbLibResource.IdRes.mytopic_ishave_reply_tv);
		TextView titleText = (TextView) ViewCache.findCachedView(convertView, KjbLibResource.IdRes.mytopic_title_tv);
		TextView dateText = (TextView) ViewCache.findCachedView(convertView,
				KjbLibResource.IdRes.mytopic_date_tv);
		TextView belongGroupText = (TextView) ViewCache.findCachedView(convertView,
				KjbLibResource.IdRes.mytopic_belong_to_tv);

		// getItem reads the list directly; a null entry skips all binding and returns the row with
		// whatever it showed before.
		MyTopic mytopic = getItem(position);

		if (mytopic != null) {
			if (hideReplyFlag) {
				// INVISIBLE rather than GONE keeps the indicator's space, so rows line up whether
				// it shows or not.
				isHaveReplyText.setVisibility(View.INVISIBLE);
			} else {
				if (mytopic.getReplyType() == 1) {
					isHaveReplyText.setVisibility(View.VISIBLE);
				} else {
					isHaveReplyText.setVisibility(View.INVISIBLE);
				}
			}
			String title = mytopic.getTitle();
			String date = mytopic.getDate();
			String groupName = mytopic.getGroupName();
			// Empty fields are cleared, so a recycled row does not keep the previous row's text there.
			if (!TextUtils.isEmpty(title)) {
				titleText.setText(title);
			} else {
				titleText.setText("");
			}

			if (!TextUtils.isEmpty(date)) {
				dateText.setText(date);
			} else {
				dateText.setText("");
			}

			if (!TextUtils.isEmpty(groupName)) {
				belongGroupText.setText(groupName);
			} else {
				belongGroupText.setText("");
			}
		}

		return convertView;
	}

}
