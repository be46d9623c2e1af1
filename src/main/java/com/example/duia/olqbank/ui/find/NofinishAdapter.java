/*
 * Fills a list of unfinished papers. Each row shows a left and a right title, a finished/total
 * count and a progress bar, all read at the same position from parallel lists. The row count comes
 * from leftTitles, so titles, totals and finishedCounts must each be at least that long. Rows are
 * recycled through a holder stored as the view tag.
 */
package com.example.duia.olqbank.ui.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.duia.olqbank.bean.Userpaper;

import java.util.List;

/**
 * 未完成界面列表适配器
 */
public class NofinishAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    List<Userpaper> userpapers;
    /**
     * titles feeds the right-hand text and leftTitles the left-hand text of each row.
     */
    List<String> titles, leftTitles;
    /**
     * Per-row question totals and finished counts, aligned with leftTitles.
     */
    List<Integer> totals, finishedCounts;

    public NofinishAdapter(Context context, List<Userpaper> userpapers, List<String> titles, List<String> leftTitles, List<Integer> totals, List<Integer> finishedCounts) {
        this.context = context;
        this.userpapers = userpapers;
        this.titles = titles;
        this.leftTitles = leftTitles;
        this.totals = totals;
        this.finishedCounts = finishedCounts;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // leftTitles alone sets the row count.
        return leftTitles.size();
    }

    @Override
    public Object getItem(int position) {
        // The item at a position is its left title string.
        return leftTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(com.example.res.R.layout.nofinish_list_item, parent, false);
            holder.progressBar = (ProgressBar) convertView.findViewById(com.example.res.R.id.progress_nofinish);
            holder.countText = (TextView) convertView.findViewById(com.example.res.R.id.tv_nofinish_count);
            holder.leftTitleText = (TextView) convertView.findViewById(com.example.res.R.id.tv_nofinish_title_left);
            holder.rightTitleText = (TextView) convertView.findViewById(com.example.res.R.id.tv_nofinish_title_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Shows the count as finished/total, for example "3/12".
        holder.countText.setText(String.valueOf(finishedCounts.get(position)) + "/" + String.valueOf(totals.get(position)));
        // A total of 0 shows 0 to avoid dividing by zero. The percentage uses integer division,
        // so 3 of 12 gives 25.
        if (totals.get(position) > 0) {
            holder.progressBar.setProgress(finishedCounts.get(position) * 100 / totals.get(position));
        } else {
            holder.progressBar.setProgress(0);
        }
        holder.leftTitleText.setText(leftTitles.get(position));
        holder.rightTitleText.setText(titles.get(position));
        return convertView;
    }

    /**
     * Row views found once at inflate and kept in the row's tag.
     */
    private class ViewHolder {
        ProgressBar progressBar;
        TextView leftTitleText, rightTitleText, countText;
    }

}
