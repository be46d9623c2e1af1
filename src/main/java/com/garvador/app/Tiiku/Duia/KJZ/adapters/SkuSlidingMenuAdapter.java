/*
 * Lists SKUs in a side menu, one row per BigMainBean with its name and a cover image. On each bind
 * the row's SKU id is compared with the int stored under "ssx_sku": a match gets white text and
 * the selected cover, and any other row gets the unselected colour and the plain cover. The
 * selection is read from preferences during binding, so rows reflect a changed selection only
 * after the adapter is notified.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.blankj.utilcode.util.Utils;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.DraweeImageHelper;

/**
 * 
 * 说明：侧滑Sku适配器
 * 功能：根据用户的Sku数量进行加载相对心得Sku项
 */
public class SkuSlidingMenuAdapter extends BaseRecyclerAdapter<BigMainBean, RecyclerView.ViewHolder> {

	private Context context;
	// RecyclerView.Adapter.bindViewHolder is final: the base class's bind hook is bindItemViewHolder.
	@Override
	protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates SkuViewHolder instances.
		bindSkuItem((SkuViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createSkuHolder(parent,  viewType);
	}

	public SkuSlidingMenuAdapter(Context context) {
		super(context);
		this.context=context;
	}


	protected void bindSkuItem(SkuViewHolder holder,int position){
		BigMainBean sku=(BigMainBean) items.get(position);
		holder.skuNameText.setText(sku.getSkuName());
		// If "ssx_sku" has never been stored it reads as 1, so the item with SKU id 1 is shown as
		// selected.
		if(((BigMainBean) items.get(position)).getSkuId()==ConfigPrefs.getInt(Utils.getApp(),"ssx_sku",1))
		{
			holder.skuNameText.setTextColor(context.getResources().getColor(R.color.white));
			DraweeImageHelper.loadImage(context,holder.skuImage,sku.getSelectedCoverUrl());
		}else {
			holder.skuNameText.setTextColor(context.getResources().getColor(R.color.text_unselectsku));
			DraweeImageHelper.loadImage(context,holder.skuImage,sku.getCoverUrl());
		}
	}

	public SkuViewHolder createSkuHolder(ViewGroup group,int position){

		// The second argument receives the view type from onCreateViewHolder; every row uses the
		// same layout.
		return new SkuViewHolder(inflateItemView(R.layout.item_accountingslingmenu_sku,group));
	}


	public class SkuViewHolder extends RecyclerView.ViewHolder {
		public SimpleDraweeView skuImage;
		public LinearLayout skuLayout;
		public LinearLayout llBg;
		public TextView skuNameText;
		public View divider;
		public SkuViewHolder(View itemView) {
			super(itemView);
			skuImage=(SimpleDraweeView) itemView.findViewById(R.id.slidingmenu_item_sku_iv);
			llBg= (LinearLayout) itemView.findViewById(R.id.ll_bg);
			skuNameText=(TextView) itemView.findViewById(R.id.slidingmenu_item_skuname_tv);
			skuLayout=(LinearLayout) itemView.findViewById(R.id.slidingmenu_item_sku_ll);
			divider=(View) itemView.findViewById(R.id.slidingmenu_item_divider_v);
		}
	}
	
}
