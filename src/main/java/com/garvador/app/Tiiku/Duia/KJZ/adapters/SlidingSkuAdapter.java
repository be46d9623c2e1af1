/*
 * Binds side menu SKU rows from the inherited items list. The row whose getSkuId equals the int
 * stored under "ssx_sku" in ConfigPrefs is highlighted with the colour34 background and the
 * selected cover URL. Every other row gets colour33 and the plain cover. onCreateViewHolder builds
 * a SlidingSkuViewHolder from item_slingmenu_sku, and bindItemViewHolder casts the holder back to
 * that type before calling bindSku.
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

public class SlidingSkuAdapter extends BaseRecyclerAdapter<BigMainBean, RecyclerView.ViewHolder> {

	private Context context;
	/**
	 * The context goes to the base class and is also kept here, where bindSku uses it to resolve
	 * colors.
	 */
	public SlidingSkuAdapter(Context context) {
		super(context);
		this.context = context;
	}

	protected void bindSku(SlidingSkuViewHolder holder,final int position) {
		BigMainBean sku = items.get(position);
		holder.name.setText(sku.getSkuName());

		// The preference is read on every bind through the application context from
		// Utils.getApp(), with 1 passed as its fallback value.
		if (items.get(position).getSkuId() == ConfigPrefs.getInt(Utils.getApp(), "ssx_sku", 1)) {
			// Both branches set a background color and an image, so a recycled row never keeps
			// another row's highlight.
			holder.container.setBackgroundColor(context.getResources().getColor(R.color.colour34));
			DraweeImageHelper.loadImage(context, holder.icon, items.get(position).getSelectedCoverUrl());
		}else {
			holder.container.setBackgroundColor(context.getResources().getColor(R.color.colour33));
			DraweeImageHelper.loadImage(context, holder.icon, items.get(position).getCoverUrl());
		}

	}

	public SlidingSkuViewHolder createSkuViewHolder(ViewGroup parent,int viewType) {
		// The base class's inflateItemView builds the row view from the layout and the parent.
		return new SlidingSkuViewHolder(inflateItemView(R.layout.item_slingmenu_sku, parent));
	}


	@Override
	protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns SlidingSkuViewHolder.
		this.bindSku((SlidingSkuViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createSkuViewHolder(parent, viewType);

	}

	public class SlidingSkuViewHolder extends RecyclerView.ViewHolder {
		public LinearLayout root;
		public SimpleDraweeView icon;
		public TextView name;
		public LinearLayout container;
		public View divider;
		public SlidingSkuViewHolder(View itemView) {
			// Looks up the child views once per row, so binding does no view searching.
			super(itemView);
			root = (LinearLayout) itemView.findViewById(R.id.ll_bg);
			icon = (SimpleDraweeView) itemView.findViewById(R.id.slidingmenu_item_sku_iv);
			name = (TextView) itemView.findViewById(R.id.slidingmenu_item_skuname_tv);
			container = (LinearLayout) itemView.findViewById(R.id.slidingmenu_item_sku_ll);
			divider = itemView.findViewById(R.id.slidingmenu_item_divider_v);
		}
		
	}
}
