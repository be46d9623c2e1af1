/*
 * Binds one row per question-type group of a paper. Each row has a type title and a nested grid of
 * question-number cells. Groups with typecode 20 get a blank title and a transparent background,
 * and at the two ends of the list their connecting lines are hidden. For each row it works out the
 * number of the group's first question and passes it to a ReadyPaperGridAdapter or a
 * ReadyPaperMapAdapter. Tapping a cell reads the number shown in it and reports that number minus
 * one to the PaperSelectListener, which must be set before any tap.
 */
package com.example.duia.olqbank.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.bean.ReadyPaper;
import com.example.duia.olqbank.bean.TypeCodeSort;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * 按题型分组的题号列表适配器
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ReadyPaperAdapter extends DbBackedListAdapter {
    // 当前组第一个题号之前的题目数
    int pageOffset;
    // Overwritten with the row being bound on every getView call.
    int position;
    // Stays null until setSelectListener is called, and a cell tap before then throws a
    // NullPointerException.
    PaperSelectListener selectListener;
    // Reassigned on every bind to the group at the current position.
    ReadyPaper readyPaper = new ReadyPaper();
    // Passed to the nested cell adapter as its display mode.
    int paperType;
    // 为true时使用ReadyPaperGridAdapter，否则使用ReadyPaperMapAdapter
    boolean useTypedAdapter;

    // items holds one ReadyPaper per group, and each group's getArr() holds its cells.
    public ReadyPaperAdapter(Context context, ArrayList<ReadyPaper> items, int paperType,
                             boolean useTypedAdapter) {
        super(context, items);
        Log.e("长度",items.size()+"");
        this.paperType = paperType;
        this.useTypedAdapter = useTypedAdapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        ReadyPaperViewHolder holder;
        if (convertView == null) {
            holder = new ReadyPaperViewHolder();
            convertView = View.inflate(context, AppResources.layout.pop_paper_item, null);
            holder.topLine = convertView
                    .findViewById(AppResources.id.ready_gv_l1);
            holder.bottomLine = convertView
                    .findViewById(AppResources.id.ready_gv_l2);
            holder.sideLine =  convertView
                    .findViewById(AppResources.id.ready_gv_l5);
            holder.titleView =  convertView
                    .findViewById(AppResources.id.ready_gv_title);
            holder.grid =  convertView
                    .findViewById(AppResources.id.ready_gird);
            // The original layout params and background are saved once at inflate time so they can
            // be restored when a recycled typecode 20 row is reused for a normal group.
            holder.sideLineParams = holder.sideLine.getLayoutParams();
            holder.titleParams = holder.titleView.getLayoutParams();
            holder.background = convertView.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (ReadyPaperViewHolder) convertView.getTag();
        }

        readyPaper = (ReadyPaper) items.get(position);
        // A typecode 20 group in the first row hides its top line and shrinks the side line to 1
        // by 1 pixels.
        if (position == 0 && readyPaper.getTypecode() == 20) {
            holder.topLine.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(1, 1);
            holder.sideLine.setLayoutParams(lp);
            holder.sideLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.sideLine.setLayoutParams(holder.sideLineParams);
            holder.sideLine.setVisibility(View.VISIBLE);
        }

        // A typecode 20 group in the last row hides its bottom line.
        if (position == items.size() - 1 && readyPaper.getTypecode() == 20) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        if (readyPaper.getTypecode() == 20) {
            // Sets a 0 by 35 pixel title with blank text, which keeps vertical spacing without
            // showing a type name.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 35);
            holder.titleView.setText("  ");
            holder.titleView.setLayoutParams(lp);
            convertView.setBackgroundResource(AppResources.color.transparent);
        } else {
            holder.titleView.setLayoutParams(holder.titleParams);
            convertView.setBackgroundDrawable(holder.background);
        	/**加载题目类型提示，如判断、选择等*/
            TitleTypeCodes codes = new TitleTypeCodes();
            // The title comes from the entry whose typeValue matches this group's typecode. If
            // several entries match, the last one wins, and if none match, the text is left
            // unchanged.
            ArrayList<TypeCodeSort> typeList = codes.getTypeCodeSorts(context);
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).getTypeValue() == readyPaper.getTypecode()) {
                    holder.titleView.setText(typeList.get(i).getName() + "");

                }
            }
        }
        int i = 0;
        // The static counter is shared across adapters. Each bind takes 2 off it, and
        // ReadyPaperMapAdapter adds 1 for each cell it binds.
        TitleTypeCodes.gridCounter -= 2;
        pageOffset = 0;
        // Adds size minus 1 for each earlier group, then position plus 1: the one-based number of
        // the group's first cell. For earlier groups of sizes 5 and 3 at position 2, this gives
        // 4 + 2 + 3 = 9. At position 0 it gives 1.
        for (i = 0; i < position; i++) {
            ReadyPaper rp = (ReadyPaper) items.get(i);
            pageOffset += (rp.getArr().size() - 1);
        }
        pageOffset += position + 1;
        // Both cell adapters receive this group's cells, paperType and the one-based number of the
        // group's first cell.
        if(useTypedAdapter){
            ReadyPaperGridAdapter adapter = new ReadyPaperGridAdapter(context, readyPaper.getArr(),
                    paperType,pageOffset);
            holder.grid.setAdapter(adapter);
        }else {
            ReadyPaperMapAdapter adapter = new ReadyPaperMapAdapter(context, readyPaper.getArr(),
                    paperType,pageOffset);
            holder.grid.setAdapter(adapter);
        }

        // A new listener is attached on every bind. Its position parameter is the cell's index
        // inside this group, not the group row.
        holder.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Relies on the cell layout: the root's first child is a RelativeLayout whose
                // first child is the TextView holding the number. A different cell layout breaks
                // these casts.
                ViewGroup vg = (ViewGroup) view;
                View v = null;
                v = vg.getChildAt(0);
                vg = (RelativeLayout) v;
                v = vg.getChildAt(0);
                TextView tv = (TextView) v;
                // Cell text "9" reports page 8, turning the one-based number into a zero-based
                // page.
                int index = Integer.parseInt(tv.getText().toString());
                selectListener.onSelect(index - 1);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        return convertView;
    }

    public void setSelectListener(PaperSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    // onSelect receives the zero-based question index of the tapped cell.
    public interface PaperSelectListener {
        void onSelect(int page);
    }

    // Keeps the original layout params and background alongside the views so they can be restored.
    class ReadyPaperViewHolder {
        View topLine;
        View bottomLine;
        View sideLine;
        TextView titleView;
        GridView grid;
        ViewGroup.LayoutParams sideLineParams;
        ViewGroup.LayoutParams titleParams;
        Drawable background;
    }
}
