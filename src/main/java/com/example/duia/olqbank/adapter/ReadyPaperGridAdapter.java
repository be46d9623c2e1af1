/*
 * Fills a grid of paper cells from ReadyPaperMap items. Each cell's background and text colour
 * come from the item's ifDo state and from the theme mode read once at construction. Its number
 * comes from the item's posit or from a running offset, depending on the display mode. Every bind
 * also adds to the shared TitleTypeCodes.answeredCount.
 */
package com.example.duia.olqbank.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.bean.ReadyPaperMap;
import com.example.duia.olqbank.prefs.ThemeHelper;

import java.util.ArrayList;

public class ReadyPaperGridAdapter extends DbBackedListAdapter {
    /**
     * A value of 2 labels cells by each item's posit; any other value numbers cells from
     * startNumber.
     */
    int displayMode;
    int startNumber, nightMode = 0;
    /**
     * A single holder field is reused across calls; it always refers to the row that was bound
     * most recently.
     */
    GridItemHolder holder;

    public ReadyPaperGridAdapter(Context context, ArrayList<ReadyPaperMap> items, int mode, int number) {
        super(context, items);
        this.displayMode = mode;
        this.startNumber = number;
        // The theme mode is read only here, so a theme change takes effect only when a new adapter
        // is built. The context must be an Activity for this cast.
        nightMode = new ThemeHelper((Activity) this.context).getMode();
        Log.e("长度", "" + items.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new GridItemHolder();
            convertView = View.inflate(context, AppResources.LayoutIds.pop_paper_gvitem, null);
            holder.text = (TextView) convertView.findViewById(AppResources.IdRes.ready_gvtxt);
            holder.background = (RelativeLayout) convertView.findViewById(AppResources.IdRes.ready_rebg);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }

        ReadyPaperMap map = (ReadyPaperMap) items.get(position);
        // Only the states 1, 0 and -1 are styled. Any other value leaves a recycled cell with the
        // background and colour of its previous item.
        if (map.getIfDo() == 1) {//做
            if (nightMode == 0) {
                holder.background.setBackgroundResource(AppResources.DrawableIds.readypaper_gv_selectright);
                holder.text.setTextColor(context.getResources().getColor(AppResources.ColorRes.olqbank_white));
            } else {
                holder.background.setBackgroundResource(AppResources.DrawableIds.readypaper_gv_selectright_night);
                holder.text.setTextColor(context.getResources().getColor(AppResources.ColorRes.olqbank_line_normal));
            }

        } else if (map.getIfDo() == 0) {//选中
            if (nightMode == 0) {
                holder.background.setBackgroundResource(AppResources.DrawableIds.card_paper_gv_select);
                holder.text.setTextColor(context.getResources().getColor(AppResources.ColorRes.olqbank_white));
            } else {
                holder.background.setBackgroundResource(AppResources.DrawableIds.readypaper_gv_select_night);
                holder.text.setTextColor(context.getResources().getColor(AppResources.ColorRes.olqbank_line_normal));
            }

        } else if (map.getIfDo() == -1) {
            if (nightMode == 0) {
                holder.background.setBackgroundResource(AppResources.DrawableIds.readypaper_gv_noselect);
                holder.text.setTextColor(context.getResources().getColor(AppResources.ColorRes.olqbank_line_normal));
            } else {
                holder.background.setBackgroundResource(AppResources.DrawableIds.readypaper_gv_noselect_night);
                holder.text.setTextColor(context.getResources().getColor(AppResources.ColorRes.olqbank_text2_color_night));
            }

        }
        // Mode 2 labels each cell with getPosit()+1, so a posit of 0 shows "1". Other modes number
        // cells from startNumber. Each cell shows startNumber plus its position, so labels do not
        // depend on call order or on how often rows are redrawn.
        if (displayMode == 2) {
            holder.text.setText((map.getPosit() + 1 + ""));
            // In mode 2 the cell root is also given a transparent background, on top of the state
            // background set on the inner layout.
            convertView.setBackgroundResource(AppResources.ColorRes.transparent);
        } else {
            holder.text.setText((startNumber + position) + "");
        }
        //格子有文字时计数加一
        if (holder.text.getText() != null && !holder.text.getText().equals("")) {
            if (position >= 0) {
                TitleTypeCodes.answeredCount++;
            }
        }
        return convertView;

    }

    /**
     * Caches the cell's background layout and label, stored in the view tag so that recycled cells
     * skip findViewById.
     */
    class GridItemHolder {
        RelativeLayout background;
        TextView text;
    }
}
