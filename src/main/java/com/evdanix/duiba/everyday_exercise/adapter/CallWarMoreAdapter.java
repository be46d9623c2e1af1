/*
 * Supplies an adapter-backed list with one row per EveryPraticeCallWarList entry. Each row shows
 * the entry's user name and a head picture. The picture is loaded through DraweeUtils from the
 * entry's picture URL, or is the default user drawable when the entry has no URL.
 */
package com.evdanix.duiba.everyday_exercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdanix.duiba.everyday_exercise.ResourceIds;
import com.evdanix.duiba.everyday_exercise.entity.EveryPraticeCallWarList;
import com.evdanix.duiba.kjb_lib.api.UrlUtils;
import com.evdanix.duiba.kjb_lib.util.DraweeUtils;
import com.evdanix.duiba.kjb_lib.util.FileUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CallWarMoreAdapter extends BaseAdapter {
    Context context;
    List<EveryPraticeCallWarList> items;

    public CallWarMoreAdapter(Context context, List<EveryPraticeCallWarList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never reached with a null list.
        if (items != null) return items.size();
        else return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the list entry, so the data must be read from
        // items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is never reused.
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.kjb_exe_item_callwarmore, null);
        TextView name = (TextView) view.findViewById(ResourceIds.Id2.callmore_name);
        SimpleDraweeView headIcon = (SimpleDraweeView) view.findViewById(ResourceIds.Id2.callmore_head);
        EveryPraticeCallWarList one = items.get(position);
        // A null name leaves whatever text the row layout defines.
        if (one.getUsername() != null) name.setText(one.getUsername());
        if (!FileUtils2.isNullOrEmpty(one.getPic_url())) {
            // The URL goes through encodeShareUrl with an empty third argument. The image is sized
            // from headIcon's layout params, and the default user drawable is passed for both
            // drawable arguments.
            DraweeUtils.loadImage(context, headIcon, DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, one.getPic_url(), "")), headIcon.getLayoutParams().width, headIcon.getLayoutParams().height, context.getResources().getDrawable(ResourceIds.DrawableIds.kjb_lib_user), context.getResources().getDrawable(ResourceIds.DrawableIds.kjb_lib_user), true,
                    180, 0, 0);
        } else {
            headIcon.setImageURI(DraweeUtils.resourceToUri(ResourceIds.DrawableIds.kjb_lib_user));
        }
        return view;
    }
}
