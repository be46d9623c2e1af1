/*
 * Supplies the rows of a list of text labels, one row per string in the given list, and marks one
 * of them as chosen. getView inflates a row or reuses a recycled one, sets the label, colors it
 * with the selection color when its index equals selectedPosition and white otherwise, and hides
 * the divider under the final row. setSelectedPosition only stores a new index, so the change
 * appears when rows are next bound.
 */
package com.evdanix.video.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.video.ResourceIds.Color2;
import com.evdanix.video.ResourceIds.IdRes;
import com.evdanix.video.ResourceIds.LayoutIds;

import java.util.List;

public class DefinitionAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private Context context;
    private List<String> items;
    /**
     * Index of the highlighted row; a value outside 0..size-1, such as -1, leaves every row white.
     */
    private int selectedPosition;

    public DefinitionAdapter(Context context, List<String> items, int selectedPosition) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it follows the position rather than the string.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A null convertView means no recycled row is available, so one is inflated and its holder
        // stored as the tag; recycled rows already carry that holder.
        if (convertView == null ){
            convertView = inflater.inflate(LayoutIds.item_definition, parent,false);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(IdRes.tv_distinct);
            holder.dividerView = (ImageView) convertView.findViewById(IdRes.iv_divider);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
            holder.titleView = (TextView) convertView.findViewById(IdRes.tv_distinct);
            holder.dividerView = (ImageView) convertView.findViewById(IdRes.iv_divider);
        }
        holder.titleView.setText(items.get(position));
        if (position == selectedPosition) {
            holder.titleView.setTextColor(context.getResources().getColor(Color2.navigat_title_sel_tv_color));
        }else {
            holder.titleView.setTextColor(context.getResources().getColor(Color2.white));
        }
        // With three items only index 2 loses its divider; the VISIBLE branch is needed because a
        // recycled row may have been the last one before.
        if (position == items.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        }else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private class ViewHolder{
        TextView titleView;
        ImageView dividerView;
    }

}
