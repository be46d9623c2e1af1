/*
 * Holds a navigation title's text view and icon view, looked up once from the row view so binding
 * code need not call findViewById again.
 */
package com.evdanix.video;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Description：导航标题的ViewHolder
 */
public class NavigatTitleViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    ImageView icon;

    public NavigatTitleViewHolder(View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.tv_navigat_title);
        icon = (ImageView) view.findViewById(R.id.iv_navigat_huayiao);
    }
}
