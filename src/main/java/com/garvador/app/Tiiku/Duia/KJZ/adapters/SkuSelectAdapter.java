/*
 * Shows a grouped list of BigMainBean SKUs to choose from, with a category header above the first
 * row of each group. setSkus replaces the adapter's own list and refreshes it. getView binds the
 * title, SKU name, cover image and a tinted icon background onto recycled rows. A group is a run
 * of consecutive rows with the same getCategoryTeacher value, so the input must already be ordered
 * by that value for each category to get a single header.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.DraweeImageHelper;
import com.garvador.app.Tiiku.Duia.KJZ.util.ImageUrlLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择SKU的列表适配器
 *
 */
public class SkuSelectAdapter extends BaseAdapter {

	private Context context;
	private List<BigMainBean> skus;
	/**
	 * Icon background tints, cycled by position: position 5 uses index 5 % 4 = 1, which is
	 * "#FF8B8B".
	 */
	private String[] colors = {"#77D88E","#FF8B8B","#FBAFAC","#54C7F1"};

	public SkuSelectAdapter(Context context) {
		super();
		this.context = context;
		// The list is created here so getCount returns 0 before setSkus is first called.
		skus = new ArrayList<>();
	}

	/**
	 * Copies the elements into the adapter's own list, so later changes to the caller's list are
	 * not seen until setSkus runs again. The argument must be non-null, since addAll rejects null.
	 */
	public void setSkus(List<BigMainBean> skus){
		this.skus.clear();
		this.skus.addAll(skus);
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return skus.size();
	}

	@Override
	public Object getItem(int position) {
		return skus.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the SKU's virtual id, not from its position.
		return skus.get(position).getVirtualSkuId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SkuSelectViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_select_sku, null);
			holder = new SkuSelectViewHolder();
			holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.select_sku_title_ll);
			holder.title = (TextView) convertView.findViewById(R.id.select_sku_title_tv);
			holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.select_sku_item_icon_iv);
			holder.skuName = (TextView) convertView.findViewById(R.id.select_sku_item_skuname_tv);
			convertView.setTag(holder);
		}else {
			holder = (SkuSelectViewHolder) convertView.getTag();
		}

		BigMainBean skuInfo = skus.get(position);

		holder.title.setText(skuInfo.getCategoryName());
		holder.skuName.setText(skuInfo.getVirtualSkuName());

		// The cover is loaded at the icon's layout size with FIT_XY. The drawable chosen from
		// getCategoryTeacher, zgz_zhanweitu for 1 and zp_zhanweitu otherwise, is passed along with
		// it.
		DraweeImageHelper.loadImage(context,
				holder.icon,
				ImageUrlLoader.toImageUri(skus.get(position).getSkuCoverUrl()),
				holder.icon.getLayoutParams().width, holder.icon.getLayoutParams().height,
				null,
				context.getResources().getDrawable(skuInfo.getCategoryTeacher()==1 ? R.drawable.zgz_zhanweitu : R.drawable.zp_zhanweitu),
				false, 0, 0,0, ScalingUtils.ScaleType.FIT_XY,
				null);
		Drawable drawable = context.getResources().getDrawable(R.drawable.bg_skuicon);
		// SRC_ATOP keeps the shape of bg_skuicon but fills it with the palette color for this
		// position.
		drawable.setColorFilter(Color.parseColor(colors[position%colors.length]), PorterDuff.Mode.SRC_ATOP);
		holder.icon.setBackgroundDrawable(drawable);
		
		// The header shows on the first row and wherever the group value changes from the previous
		// row. With values 1,1,2, rows 0 and 2 show it. The title text is still set on hidden
		// rows.
		if (position == 0) {
			holder.titleLayout.setVisibility(View.VISIBLE);
		}else if (skus.get(position - 1).getCategoryTeacher() == skuInfo.getCategoryTeacher()){
			holder.titleLayout.setVisibility(View.GONE);
		}else {
			holder.titleLayout.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private class SkuSelectViewHolder{
		LinearLayout titleLayout;
		TextView title;
		SimpleDraweeView icon;
		TextView skuName;

	}
}
