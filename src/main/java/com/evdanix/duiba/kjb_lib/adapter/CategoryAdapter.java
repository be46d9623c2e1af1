/*
 * Binds CategoryAppType items to rows that show an icon, a name and a description, and relies on
 * ListBaseAdapter for storage and counts. Each new row inflates its layout once and keeps its
 * three views in a ViewHolder tag, so recycled rows skip findViewById. The icon address goes
 * through UrlUtils.encodeShareUrl before DraweeUtils loads it.
 */
package com.evdanix.duiba.kjb_lib.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.api.UrlUtils;
import com.evdanix.duiba.kjb_lib.entity.CategoryAppType;
import com.evdanix.duiba.kjb_lib.util.DraweeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CategoryAdapter extends ListBaseAdapter<CategoryAppType> {
	/**
	 * Used both to inflate rows and to load images; the no-argument constructor leaves it null and
	 * the item list empty.
	 */
	private Context context;
	public CategoryAdapter(ArrayList<CategoryAppType> items, Context context) {
		super(items);
        this.context = context;
	}

	public CategoryAdapter() {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated against parent without being attached, and its holder is stored as
		// the tag; a recycled row reads that tag back.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					KjbLibResource.LayoutRes2.kjb_lib_item_category_list_lv, parent, false);
			holder = new ViewHolder();
			holder.icon = (SimpleDraweeView)convertView.findViewById(KjbLibResource.IdRes.item_kjb_home_cate_iv);
			holder.title = (TextView)convertView.findViewById(KjbLibResource.IdRes.item_kjb_home_cate_tv);
			holder.description = (TextView)convertView.findViewById(KjbLibResource.IdRes.item_kjb_home_cate_des_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CategoryAppType categoryAppType = getItems().get(position);

		// An empty image field gives an empty URL without calling encodeShareUrl. The icon's
		// layout width and height are passed as the load size, and the same round gray drawable
		// fills both drawable arguments.
		String url = TextUtils.isEmpty(categoryAppType.getCategoryImg()) ? "":UrlUtils.encodeShareUrl(context, categoryAppType.getCategoryImg(), "");
		Uri uri = DraweeUtils.parseUri(url);
		DraweeUtils.loadImage(context,holder.icon,uri,holder.icon.getLayoutParams().width,holder.icon.getLayoutParams().height, context.getResources().getDrawable(KjbLibResource.DrawableRes2.kjb_lib_shape_round_gray),context.getResources().getDrawable
				(KjbLibResource.DrawableRes2.kjb_lib_shape_round_gray),false,0,0,0);
		// Missing names and descriptions are written as empty text, so a recycled row does not
		// keep the previous row's values.
		holder.title.setText(TextUtils.isEmpty(categoryAppType.getCategory()) ?
				"":categoryAppType.getCategory());
		holder.description.setText(TextUtils.isEmpty(categoryAppType.getCategoryDes()) ?
				"":categoryAppType.getCategoryDes());

		return convertView;
	}

	/**
	 * Caches the row's three views, filled once at inflation and read on every reuse.
	 */
	class ViewHolder{
		SimpleDraweeView icon;
		TextView title;
		TextView description;
	}

}
