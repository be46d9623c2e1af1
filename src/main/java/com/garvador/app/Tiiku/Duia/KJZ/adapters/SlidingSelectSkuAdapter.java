/*
 * Binds the side menu's SKU picker rows from the inherited items list of BigMainBean. Consecutive
 * rows with the same getCategoryTeacher value are grouped under one category header, and each
 * group ends with a divider. The row whose virtual id matches the SKU returned by
 * MainDataCache.loadSku gets the selected background, the selected cover and the _xz placeholder.
 * Every other row clears its background and uses the plain cover. bindItemViewHolder casts the
 * holder to SlidingSelectSkuViewHolder and hands it to bindSelectSku, which first takes the
 * context from the row's view.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.DraweeImageHelper;
import com.garvador.app.Tiiku.Duia.KJZ.util.ImageUrlLoader;
import com.garvador.app.Tiiku.Duia.KJZ.util.MainDataCache;

import java.util.List;

public class SlidingSelectSkuAdapter extends BaseRecyclerAdapter<BigMainBean, RecyclerView.ViewHolder> {

	/**
	 * The constructor passes null to super, so this field is taken from the bound row's view.
	 * The loadSku and getResources calls below depend on it.
	 */
	private Context context;

	@Override
	protected void bindItemViewHolder(RecyclerView.ViewHolder holder,final int position) {
		this.bindSelectSku((SlidingSelectSkuViewHolder) holder,position);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createSelectSkuViewHolder(parent, viewType);
	}

	protected void bindSelectSku(SlidingSelectSkuViewHolder holder,final int position) {
		// Taken on every bind, so it always belongs to the view being filled.
		context = holder.itemView.getContext();
		BigMainBean sku = items.get(position);
		//加载标题
		if (position == 0) {
			holder.categoryName.setVisibility(View.VISIBLE);
			holder.categoryName.setText(sku.getCategoryName());
		}else {
			// Rows after the first show the header only when their group value differs from the
			// previous row's.
			if (items.get(position - 1).getCategoryTeacher() == sku.getCategoryTeacher()) {
				holder.categoryName.setVisibility(View.GONE);
			}else {
				holder.categoryName.setVisibility(View.VISIBLE);
				holder.categoryName.setText(sku.getCategoryName());
			}
		}

		//分割线
		if (position == items.size() - 1) {
			// The last row always closes its group with a divider.
			holder.divider.setVisibility(View.VISIBLE);
		}else {
			// Inner rows show a divider only when the next row starts a new group. With values
			// 1,1,2, headers show on rows 0 and 2, and dividers on rows 1 and 2.
			if (items.get(position + 1).getCategoryTeacher() == sku.getCategoryTeacher()) {
				holder.divider.setVisibility(View.GONE);
			}else {
				holder.divider.setVisibility(View.VISIBLE);
			}
		}

		//加载SKU名
		holder.skuName.setText(sku.getVirtualSkuName());
		//加载SKU图标
		if (sku.getVirtualSkuId() == MainDataCache.loadSku(context).getVirtualSkuId()) {
			// The selected row is found by comparing virtual ids with the cached SKU, which is
			// loaded again for each bound row.
			holder.container.setBackgroundResource(R.drawable.bg_slindingmenu_sku_selected);
				DraweeImageHelper.loadImage(context, holder.icon, ImageUrlLoader.toImageUri(items.get(position).getSelectedCoverUrl()),
						holder.icon.getLayoutParams().width, holder.icon.getLayoutParams().height,
						null,
						context.getResources().getDrawable(sku.getCategoryTeacher()==1 ? R.drawable.zgz_zhanweitu_xz : R.drawable.zp_zhanweitu_xz),
						false, 0, 0,0, ScalingUtils.ScaleType.FIT_XY,
						null);
		}else {
			// Resource 0 removes any selected background that a recycled row may still carry.
			holder.container.setBackgroundResource(0);
			DraweeImageHelper.loadImage(context, holder.icon, ImageUrlLoader.toImageUri(items.get(position).getCoverUrl()),
					holder.icon.getLayoutParams().width, holder.icon.getLayoutParams().height,
					null,
					context.getResources().getDrawable(sku.getCategoryTeacher()==1 ? R.drawable.zgz_zhanweitu : R.drawable.zp_zhanweitu),
					false, 0, 0,0, ScalingUtils.ScaleType.FIT_XY,
					null);
		}
		
	}
	
	@Override
	public void replaceItems(List items) {
		// Only passes the raw List on to the base class.
		super.replaceItems(items);
	}

	public SlidingSelectSkuViewHolder createSelectSkuViewHolder(ViewGroup parent,int viewType) {
		// Inflating against the parent with attachToRoot false gives the row the parent's layout
		// params without adding it, because RecyclerView attaches it itself.
		return new SlidingSelectSkuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slindingmenu_select_sku, parent, false));
	}

	public class SlidingSelectSkuViewHolder extends RecyclerView.ViewHolder {
		public TextView categoryName;
		public SimpleDraweeView icon;
		public TextView skuName;
		public LinearLayout container;
		public View divider;
		public SlidingSelectSkuViewHolder(View itemView) {
			super(itemView);
			categoryName = (TextView) itemView.findViewById(R.id.slidingmenu_item_categoryname_tv);
			icon = (SimpleDraweeView) itemView.findViewById(R.id.slidingmenu_item_sku_iv);
			skuName = (TextView) itemView.findViewById(R.id.slidingmenu_item_skuname_tv);
			container = (LinearLayout) itemView.findViewById(R.id.slidingmenu_item_sku_ll);
			divider = itemView.findViewById(R.id.slidingmenu_item_divider_v);
		}

	}

	/**
	 * The constructor is protected, so instances come from subclasses or this package. The base
	 * class gets null, which is why the context is read from row views.
	 */
	protected SlidingSelectSkuAdapter() {
		super(null);
	}
}
