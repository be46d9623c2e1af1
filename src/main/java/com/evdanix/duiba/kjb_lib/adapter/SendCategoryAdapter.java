/*
 * Binds CategoryAppType items to popup rows that show an icon and a category name, extending
 * BaseAdapter directly instead of ListBaseAdapter. It keeps the list it is given by reference, so
 * the caller's later changes appear once the adapter is notified, and positions double as item
 * ids. Rows keep their views in a ViewHolder tag and load the icon from UrlUtils.encodeShareUrl
 * through DraweeUtils.
 */
package com.evdanix.duiba.kjb_lib.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.api.UrlUtils;
import com.evdanix.duiba.kjb_lib.entity.CategoryAppType;
import com.evdanix.duiba.kjb_lib.util.DraweeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SendCategoryAdapter extends BaseAdapter {

	/**
	 * Not copied: counts and items are read straight from the caller's list.
	 */
	List<CategoryAppType> categories;
	Context context;

	Resources resources;

	public SendCategoryAdapter(List<CategoryAppType> categories, Context context) {

		this.categories = categories;
		this.context = context;
		resources = context.getResources();
	}

	@Override
	public int getCount() {

		// Counts the caller's list as it is now, so adding to it without notifyDataSetChanged
		// leaves the list view out of step.
		return categories.size();
	}

	@Override
	public Object getItem(int position) {

		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A holder is made on every call; for a recycled row it is discarded in favour of the one
		// stored in the tag.
		ViewHolder holder = new ViewHolder();

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(KjbLibResource.LayoutRes2.kjb_lib_pop_send_cate_item,
					parent, false);
			holder.icon = (SimpleDraweeView) convertView.findViewById(KjbLibResource.IdRes.pop_send_cate_riv);
			holder.title = (TextView) convertView.findViewById(KjbLibResource.IdRes.pop_send_cate_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CategoryAppType category = categories.get(position);
		String name = category.getCategory();

		// A null name shows as an empty title.
		holder.title.setText(name == null ? "" : name);

		// An empty image field becomes an empty URL instead of being encoded. The icon's layout
		// size is the requested load size, and the same round gray drawable fills both drawable
		// arguments.
		String imgUrl = TextUtils.isEmpty(category.getCategoryImg()) ? "":UrlUtils.encodeShareUrl(context, category.getCategoryImg(), "");
		Uri uri = DraweeUtils.parseUri(imgUrl);
		DraweeUtils.loadImage(context,holder.icon, uri, holder.icon.getLayoutParams().width, holder.icon.getLayoutParams().height, context.getResources()
				.getDrawable(KjbLibResource.DrawableRes2.kjb_lib_shape_round_gray), context.getResources().getDrawable(KjbLibResource
				.DrawableRes2.kjb_lib_shape_round_gray), false, 0, 0, 0);
		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView icon;
		TextView title;
	}
}
