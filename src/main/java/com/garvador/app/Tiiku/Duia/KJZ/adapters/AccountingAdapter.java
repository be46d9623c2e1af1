/*
 * Binds BigMainBean items to a RecyclerView whose rows alternate between two layouts.
 * getItemViewType returns position % 2, so positions 0, 1, 2 become types 0, 1, 0; type 0 inflates
 * item_accounting2 and type 1 inflates item_accounting1. Binding loads each item's SKU cover URL
 * into the holder's cover image through DraweeImageHelper. setData swaps the whole list and
 * redraws every row.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.DraweeImageHelper;

import java.util.List;

public class AccountingAdapter extends BaseRecyclerAdapter<BigMainBean, RecyclerView.ViewHolder> {
    private Context context;

    public AccountingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return position%2;
    }


    // RecyclerView.Adapter.bindViewHolder is final: the base class's bind hook is bindItemViewHolder.
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two holder classes differ only in layout and image id, so either branch loads the
        // same URL.
        if (holder instanceof Accounting1ViewHolder) {
            DraweeImageHelper.loadImage(context,
                    ((Accounting1ViewHolder) holder).coverImage,
                    items.get(position).getSkuCoverUrl());
        } else {
            DraweeImageHelper.loadImage(context,
                    ((Accounting2ViewHolder) holder).coverImage,
                    items.get(position).getSkuCoverUrl());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0?new Accounting2ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_accounting2, null))
                :new Accounting1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_accounting1, null));
    }


    /**
     * Clears the inherited items and copies in the new list, then requests a full redraw instead
     * of per-item updates.
     */
    public void setData(List<BigMainBean>  mList){
        items.clear();
        items.addAll(mList);
        notifyDataSetChanged();
    }




    class Accounting2ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView coverImage;
        public Accounting2ViewHolder(View itemView) {
            super(itemView);
            coverImage= (SimpleDraweeView) itemView.findViewById(R.id.sv_accounting2);
        }
    }

    class Accounting1ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView coverImage;
        public Accounting1ViewHolder(View itemView) {
            super(itemView);
            coverImage= (SimpleDraweeView) itemView.findViewById(R.id.sv_accounting1);
        }
    }
}
