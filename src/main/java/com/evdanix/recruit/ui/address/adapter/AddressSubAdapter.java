/*
 * RecyclerView adapter for the grid of cities in the chosen group. It works like
 * AddressMainAdapter: the select flag on each CityEntity marks the highlighted city, notifyChanged
 * rewrites those flags, and a tap reports the position stored as the row's tag. Binding also
 * shrinks the text for long city names.
 */
package com.evdanix.recruit.ui.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.SelectorAddressEntity;

import java.util.List;

public class AddressSubAdapter extends RecyclerView.Adapter<AddressSubAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    List<SelectorAddressEntity.CityEntity> mList;

    public AddressSubAdapter(Context mContext, List<SelectorAddressEntity.CityEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Marks only index pos as selected and rebinds all rows. A pos of -1, which the activity
     * passes after a group tap, clears every highlight.
     */
    public void notifyChanged(int pos) {
        if (mList != null){
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(i == pos);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectorAddressEntity.CityEntity addressEntity = mList.get(position);
        holder.itemView.setTag(position);
        String name = addressEntity.getName();
        //已开通城市名字不同长度判断修改字体大小
        if (!TextUtils.isEmpty(name)) {
            int textSize = 14;
            if (name.length() > 6) {
                textSize = 11;
            }
            holder.tv_address_sub.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            holder.tv_address_sub.setText(name);
        } else {
            holder.tv_address_sub.setText("");
        }

        holder.itemView.setSelected(addressEntity.isSelect());
        holder.tv_address_sub.setSelected(addressEntity.isSelect());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_address_sub, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list reference only; the activity calls notifyChanged right after to redraw.
     */
    public void setData(List<SelectorAddressEntity.CityEntity> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_address_sub;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_address_sub = (TextView) itemView.findViewById(R.id.tv_address_sub);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The tag holds the position from the last bind of this row.
                        int position = (Integer) v.getTag();
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
