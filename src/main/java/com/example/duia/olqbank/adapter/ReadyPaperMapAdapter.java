/*
 * Binds the numbered question cells inside one group. Each cell's background and text color come
 * from the item's ifDo value together with the theme mode, which is read once at construction. The
 * cell number comes either from the item's own posit or from startNumber plus position. Each bound
 * cell that has text adds 1 to the static TitleTypeCodes.gridCounter.
 */
package com.example.duia.olqbank.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.bean.ReadyPaperMap;
import com.example.duia.olqbank.prefs.ThemeHelper;

import java.util.ArrayList;

/**
 * 题号格子的适配器
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ReadyPaperMapAdapter extends DbBackedListAdapter {

    // Kept as a field and reassigned on every getView call, so it only refers to the cell
    // currently being bound.
    ReadyPaperMapViewHolder holder;
    // Read once in the constructor, which casts the context to Activity, so a non-Activity context
    // throws ClassCastException.
    int nightMode=0;
    // Mode 2 numbers cells from each item's posit and gives the cell a transparent background.
    int displayMode;
    // The number of the first cell. For example, 9 numbers the cells 9, 10, 11 and so on.
    int startNumber;

    public ReadyPaperMapAdapter(Context context, ArrayList<ReadyPaperMap> items, int displayMode, int startNumber) {
        super(context, items);
        this.displayMode = displayMode;
        this.startNumber = startNumber;
        nightMode=new ThemeHelper((Activity)context).getThemeMode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ReadyPaperMapViewHolder();
            convertView = View.inflate(context, AppResources.layout.pop_paper_gvitem, null);
            holder.numberView =  convertView
                    .findViewById(AppResources.id.ready_gvtxt);
            holder.background =  convertView
                    .findViewById(AppResources.id.ready_rebg);
            convertView.setTag(holder);
        } else {
            holder = (ReadyPaperMapViewHolder) convertView.getTag();
        }

        ReadyPaperMap map = (ReadyPaperMap) items.get(position);
        // ifDo values 1, 0 and -1 each pick a day or night background and text color. Any other
        // value leaves a recycled cell's previous look in place.
        if (map.getIfDo() == 1) {
            if(nightMode==0) {
                holder.background
                        .setBackgroundResource(AppResources.drawable.readypaper_gv_selectright);
                holder.numberView.setTextColor(context.getResources().getColor(
                        AppResources.color.olqbank_white));
            }else {
                holder.background
                        .setBackgroundResource(AppResources.drawable.readypaper_gv_selectright_night);
                holder.numberView.setTextColor(context.getResources().getColor(
                        AppResources.color.olqbank_line_normal));
            }

        } else if (map.getIfDo() == 0) {
            if(nightMode==0) {
                holder.background.setBackgroundResource(AppResources.drawable.readypaper_gv_select);
                holder.numberView.setTextColor(context.getResources().getColor(
                        AppResources.color.olqbank_white));
            }else {
                holder.background.setBackgroundResource(AppResources.drawable.readypaper_gv_select_night);
                holder.numberView.setTextColor(context.getResources().getColor(
                        AppResources.color.olqbank_line_normal));
            }
        } else if (map.getIfDo() == -1) {
            if(nightMode==0) {
                holder.background
                        .setBackgroundResource(AppResources.drawable.readypaper_gv_noselect);
                holder.numberView.setTextColor(context.getResources().getColor(
                        AppResources.color.olqbank_line_normal));
            }else {
                holder.background
                        .setBackgroundResource(AppResources.drawable.readypaper_gv_noselect_night);
                holder.numberView.setTextColor(context.getResources().getColor(
                        AppResources.color.olqbank_text2_color_night));
            }
        }

        // Mode 2 numbers cells from their own posit plus 1. Other modes count up from startNumber by position.
        if (displayMode == 2) {
            // For example, an item with posit 4 shows "5".
            holder.numberView.setText(new StringBuilder().append(map.getPosit() + 1).toString());
            convertView.setBackgroundResource(AppResources.color.transparent);
        } else {
            // The number depends on position only, so rebinds after scrolling show the same number.
            holder.numberView.setText(new StringBuilder().append(startNumber + position).toString());
        }
        // Counts this cell into the static counter that ReadyPaperAdapter lowers by 2 on each
        // group bind.
        if (holder.numberView.getText() != null && !holder.numberView.getText().equals("")
                && position >= 0) {
            TitleTypeCodes.gridCounter++;
        }
        return convertView;
    }

    // Stored in the cell view's tag so that recycled cells reuse the looked-up views.
    class ReadyPaperMapViewHolder {
        RelativeLayout background;
        TextView numberView;
    }
}
