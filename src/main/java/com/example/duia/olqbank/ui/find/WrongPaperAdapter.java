/*
 * Backs the chapter and topic wrong-title lists. Each row shows a paper name with its wrong and
 * eliminated counts, and the one row at expandedPosition also shows a bar with report and
 * practice-again buttons. paperIds, paperNames, scoreLabels and titleIdGroups are parallel by
 * position, and the owning pager swaps them before calling notifyDataSetChanged. pageType
 * ("chapter" or "topic") sets the title_type extra on both the report and answer intents. getView
 * builds each row, binds listeners for its position, then sets the fold icon according to the
 * theme.
 */
package com.example.duia.olqbank.ui.find;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.prefs.ImageLoader;
import com.example.duia.olqbank.prefs.ThemeHelper;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.example.duia.olqbank.ui.OlqbankChapterReportActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class WrongPaperAdapter extends BaseAdapter {
    public Context context;
    /**
     * Raw list of Integer paper ids. getCount uses its size, so the other lists must be at least
     * as long.
     */
    public List paperIds;
    public List<String> paperNames;
    public List<String> scoreLabels;
    public LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is expanded when the list is first shown.
     */
    public int expandedPosition = 0;
    public ArrayList<ArrayList<Integer>> titleIdGroups;
    /**
     * Must be non-null, because both intent builders call equals on it.
     */
    public String pageType;

    public WrongPaperAdapter(Context context, List paperIds, List paperNames, List scoreLabels, ArrayList<ArrayList<Integer>> titleIdGroups, String pageType) {
        super();
        this.context = context;
        this.paperIds = paperIds;
        this.scoreLabels = scoreLabels;
        this.paperNames = paperNames;
        this.titleIdGroups = titleIdGroups;
        this.pageType = pageType;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return paperIds.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the paper id, while getItemId returns only the position.
        return paperIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // 每次都重新创建条目视图，不复用convertView
        if (true) {
            holder = new ViewHolder();
            convertView = inflater.inflate(AppResources.LayoutIds.error_jl_item, parent,
                    false);
            holder.watchLayout = (RelativeLayout) convertView.findViewById(AppResources.IdRes.rl_watch);
            holder.foldIcon =(SimpleDraweeView) convertView.findViewById(AppResources.IdRes.iv_arrow_down);
            holder.nameText= (TextView) convertView.findViewById(AppResources.IdRes.tv_name);
            holder.allWrongText= (TextView) convertView.findViewById(AppResources.IdRes.tv_allworngcount);
            holder.eliminatedText= (TextView) convertView.findViewById(AppResources.IdRes.tv_xiaomieworing);
            holder.againButton= (TextView) convertView.findViewById(AppResources.IdRes.tv_again);
            holder.reportButton= (TextView) convertView.findViewById(AppResources.IdRes.watch_baogao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        /** 设置试卷名 */
        holder.nameText.setText(paperNames.get(position));
        /** 设置成绩 */
        holder.allWrongText.setText(scoreLabels.get(position).split("-")[0]+"道错题");
        // Labels have the form "wrong-eliminated": "5-2" shows "5道错题" and "已消灭2道".
        holder.eliminatedText.setText("已消灭"+scoreLabels.get(position).split("-")[1]+"道");
        /** 设置点击事件 */
        holder.reportButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // The position is captured for each row, so the report opens for the paper
                        // this row shows.
                        openReport(position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
        holder.againButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        NBSEventTraceEngine.onClickEventEnter(arg0, this);
                        // The answer screen gets the paper id and that paper's wrong title ids
                        // under "array".
                        Intent intent = createAnswerIntent();
                        intent.putExtra("paperid",
                                (Integer) paperIds.get(position));
                        intent.putIntegerArrayListExtra("array", titleIdGroups.get(position));
                        context.startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }

                });
        // The icon chosen here is replaced right after by updateFoldIcon, which also accounts for
        // night mode.
        if (position == expandedPosition) {
            holder.watchLayout.setVisibility(View.VISIBLE);
            holder.foldIcon.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.qbank_fold));
        } else {
            holder.watchLayout.setVisibility(View.GONE);
            holder.foldIcon.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.qbank_unfold));
        }
        updateFoldIcon(position,holder);
        // An empty hook called with the report button of every row.
        applyTextStyle(holder.reportButton);
        return convertView;
    }


    public void applyTextStyle(TextView view) {
    }
    /**
     * 打开报告
     *
     * @param position
     */
    public void openReport(int position) {
        // title_type is added by createReportIntent; only the paper id is added here.
        Intent intent = createReportIntent();
        intent.putExtra("paperid", (Integer) paperIds.get(position));
        context.startActivity(intent);
    }

    public class ViewHolder {
        RelativeLayout watchLayout; // 详细一行
        SimpleDraweeView foldIcon;
        TextView nameText;
        TextView allWrongText;
        TextView eliminatedText;
        TextView againButton;
        TextView reportButton;
    }

    /**
     * If pageType is neither "chapter" nor "topic", title_type is left unset.
     */
    public Intent createReportIntent() {
        Intent intent = new Intent(context,
                OlqbankChapterReportActivity.class);
        if (pageType.equals("chapter")) {
            intent.putExtra("title_type","chapter_xiaomiewrong");
        } else if (pageType.equals("topic")) {
            intent.putExtra("title_type","topic_xiaomiewrong");
        }
        return intent;
    }

    public Intent createAnswerIntent() {
        Intent intent = new Intent(context,
                OlqbankAnswerActivity.class);
        if (pageType.equals("chapter")) {
            intent.putExtra("title_type","chapter_xiaomiewrong");
        } else if (pageType.equals("topic")) {
            intent.putExtra("title_type","topic_xiaomiewrong");
        }
        return intent;
    }

    /**
     * Only records the position; the caller must call notifyDataSetChanged for the rows to change.
     */
    public void setExpandedPosition(int expandedPosition) {
        this.expandedPosition = expandedPosition;
    }
    /**
     * Expanded rows get the fold icon and all others the unfold icon, each in its night variant
     * when the theme mode is not 0.
     */
    public void updateFoldIcon(int position,ViewHolder viewHolder){
        // The theme is read from the adapter's context (the wrong-title book's screen, which is
        // not in the tree; ThemeHelper takes any context).
        int theme = new ThemeHelper(context).getThemeMode();
        //白天为0
        if (position == expandedPosition) {
            if (theme == 0) {
                viewHolder.foldIcon.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.qbank_fold));
            }else {
                viewHolder.foldIcon.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.qbank_fold_night));
            }
        } else {
            if (theme == 0) {
                viewHolder.foldIcon.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.qbank_unfold));
            }else {
                viewHolder.foldIcon.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.qbank_unfold_night));
            }
        }
    }

}
