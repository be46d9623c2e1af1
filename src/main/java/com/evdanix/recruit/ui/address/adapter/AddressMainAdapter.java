/*
 * RecyclerView adapter for the left-hand list of address groups; it shows each group's name and
 * marks the selected one. Selection lives in each entity's select flag. notifyChanged rewrites
 * those flags and rebinds, and a row tap reports its position to the OnItemClickListener, reading
 * it back from the tag set during binding.
 */
package com.evdanix.recruit.ui.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.SelectorAddressEntity;

import java.util.List;

public class AddressMainAdapter extends RecyclerView.Adapter<AddressMainAdapter.ViewHolder> {

    private Context mContext;
    private List<SelectorAddressEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public AddressMainAdapter(Context mContext, List<SelectorAddressEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Sets select to true only for index pos and to false for the rest, then rebinds every row. A
     * pos of -1, or one outside the list, clears all. The flags are written on the entities of the
     * list handed in, so the activity's list sees them too.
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
        SelectorAddressEntity addressEntity = mList.get(position);
        // Stores the position so the click listener in ViewHolder can report it.
        holder.itemView.setTag(position);
        holder.itemView.setSelected(addressEntity.isSelect());
        holder.tv_address_main.setSelected(addressEntity.isSelect());
        holder.tv_address_main.setText(addressEntity.getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_address_main, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only swaps the reference; nothing is redrawn until notifyChanged or another notify call.
     */
    public void setData(List<SelectorAddressEntity> data) {
        this.mList = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_address_main;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_address_main = (TextView) itemView.findViewById(R.id.tv_address_main);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        int position = (Integer) v.getTag();
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
