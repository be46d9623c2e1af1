/*
 * Shows the job picker as a full-window popup that holds one RecyclerView for directions and one
 * for their positions. The constructor inflates the content and wires both adapters. Tapping a
 * direction loads its positions into the second list through notifyData, and tapping a position
 * reports the pair to onSelectListener and dismisses. setData, setLastSelect and
 * setOnSelectListener return this for chaining; setLastSelect walks mainData, so it belongs after
 * setData.
 */
package com.evdanix.recruit.ui.job;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.ui.job.adapter.JobMainAdapter;
import com.evdanix.recruit.ui.job.adapter.JobSubAdapter;
import com.evdanix.recruit.ui.job.adapter.OnItemClickListener;
import com.evdanix.tool_core.entity.SelectorJobEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用 求职选择pop
 **/
public class JobSelectorPopupWindow extends PopupWindow {

    private View contentView;
    private RecyclerView rv_job_main;
    private RecyclerView rv_job_sub;

    private List<SelectorJobEntity> mainData = new ArrayList<>();
    private JobMainAdapter mainAdapter;
    private JobSubAdapter subAdapter;

    /**
     * The direction whose positions are shown in rv_job_sub; null until a direction is loaded, and
     * in that case a sub click only dismisses.
     */
    private SelectorJobEntity mainEntity;

    private OnSelectListener onSelectListener;

    public JobSelectorPopupWindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.recruit_view_jobselector_layout, null);
        setContentView(contentView);
        init(context, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x99000000));
    }

    private void init(Context context, View contentView) {
        rv_job_main = contentView.findViewById(R.id.rv_job_main);
        rv_job_sub = contentView.findViewById(R.id.rv_job_sub);

        mainAdapter = new JobMainAdapter(context, mainData);
        // No positions until a direction is chosen; notifyData supplies them.
        subAdapter = new JobSubAdapter(context, null);
        rv_job_main.setLayoutManager(new LinearLayoutManager(context));
        rv_job_sub.setLayoutManager(new LinearLayoutManager(context));
        rv_job_main.setAdapter(mainAdapter);
        rv_job_sub.setAdapter(subAdapter);

        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                notifyData(position);
            }
        });

        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onSelectListener != null && mainEntity != null){
                    // Sub positions index the same getDatas() list that notifyData gave to
                    // subAdapter, so each row matches its entity while mainEntity is unchanged.
                    SelectorJobEntity.JobEntity jobEntity = mainEntity.getDatas().get(position);
                    onSelectListener.onSelect(mainEntity, jobEntity);
                }
                dismiss();
            }
        });

    }

    private void notifyData(int position) {
        // The adapter is told first, then the direction at the same position feeds the second
        // list; a null entry leaves the previous position list in place.
        mainAdapter.notifyChanged(position);
        mainEntity = mainData.get(position);
        if (mainEntity != null){
            List<SelectorJobEntity.JobEntity> datas = mainEntity.getDatas();
            subAdapter.setData(datas);
            subAdapter.notifyDataSetChanged();
        }
    }

    public JobSelectorPopupWindow setData(List<SelectorJobEntity> data) {
        // Both the field and the adapter get the new list, since notifyData and setLastSelect read
        // the field while the adapter draws from its own reference.
        this.mainData = data;
        mainAdapter.setData(data);
        return this;
    }

    /**
     * Flags the first direction matching mainId and, inside it, the first position matching subId;
     * ids that are not found set no flag. For example, mainId 3 and subId 7 mark the direction
     * with id 3 and its position with id 7, then load that direction's positions.
     */
    public JobSelectorPopupWindow setLastSelect(int mainId, int subId) {
        if (mainData != null && !mainData.isEmpty()){
            for (SelectorJobEntity mainEntity : mainData) {
                if (mainEntity.getId() == mainId){
                    mainEntity.setSelect(true);

                    List<SelectorJobEntity.JobEntity> subData = mainEntity.getDatas();
                    if (subData == null || subData.isEmpty()){
                        break;
                    }
                    for (SelectorJobEntity.JobEntity subEntity : subData) {
                        if (subEntity.getId() == subId){
                            subEntity.setSelect(true);
                            break;
                        }
                    }
                    break;
                }
            }
            // Loads the position that mainAdapter.getSelectIndex returns, so the second list
            // follows the adapter's selection after the flags change.
            notifyData(mainAdapter.getSelectIndex());
        }
        return this;
    }

    public JobSelectorPopupWindow setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the popup is placed by coordinates: an anchor at window y 200 with height
        // 100 puts the popup at y 300.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int position = location[1] + anchor.getHeight();
            if (Build.VERSION.SDK_INT >= 25) {
                // The anchor's context is cast to Activity here, so on API 25 and later the anchor
                // must belong to an Activity.
                View contentView = ((Activity) anchor.getContext()).findViewById(android.R.id.content);
                int heightPixels = contentView.getHeight();
                // Limits the height to the space below the anchor, e.g. content 1800 tall minus
                // 300 gives 1500.
                setHeight(heightPixels - position);
            }
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, position);
        } else {
            super.showAsDropDown(anchor);
        }
    }
}
