/*
 * Embeds the same two-step job picker as a view inside a screen instead of a dialog. init inflates
 * the layout into the frame and wires the footer. Each time the view becomes visible,
 * onVisibilityChanged resets it to the direction list. Choosing a position, or a direction with id
 * -1, reports the pair to onSelectListener and hides the view. Hiding it, whether by a pick or by
 * the caller, also calls viewGone on the listener, so visibility acts as the open and close
 * switch, and setData should come before the view is made visible.
 */
package com.evdanix.recruit.ui.job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.recruit.R;
import com.evdanix.recruit.ui.job.adapter.JobMainListAdapter;
import com.evdanix.recruit.ui.job.adapter.JobSubListAdapter;
import com.evdanix.tool_core.entity.SelectorJobEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用 求职方向
 **/
public class JobSelectorLayout extends FrameLayout {

    private Context context;

    private TextView tv_job_title;
    private TextView tv_job_footer;
    private ListView lv_job_content;

    private List<SelectorJobEntity> mainData = new ArrayList<>();
    private SelectorJobEntity mainEntity;
    private OnSelectListener onSelectListener;


    public JobSelectorLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public JobSelectorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JobSelectorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout as the frame's child, so the
        // findViewById calls below find the views directly on this view.
        LayoutInflater.from(getContext()).inflate(R.layout.recruit_dialog_jobselector_layout, this);

        tv_job_title = findViewById(R.id.tv_job_title);
        tv_job_footer = findViewById(R.id.tv_job_footer);
        lv_job_content = findViewById(R.id.lv_job_content);
        tv_job_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMain();
            }
        });
    }

    /**
     * Not called from init; the list stays empty until the view is made visible, which is also
     * when mainData is read.
     */
    private void showMain() {
        tv_job_title.setText("请先选择您的求职方向");
        tv_job_footer.setVisibility(View.GONE);
        JobMainListAdapter adapter = new JobMainListAdapter(context, mainData);
        lv_job_content.setAdapter(adapter);
        lv_job_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mainEntity = mainData.get(position);
                if (mainEntity != null) {
                    // As in the dialog, an id of -1 returns the first position at once, so that
                    // direction needs at least one entry.
                    if (mainEntity.getId() == -1){
                        //id为-1时,点击直接返回第一项结果
                        if (onSelectListener != null){
                            onSelectListener.onSelect(mainEntity, mainEntity.getDatas().get(0));
                        }
                        // Going GONE triggers onVisibilityChanged, which calls viewGone after
                        // onSelect has already run.
                        setVisibility(View.GONE);
                    } else {
                        adapter.notifyChanged(position);
                        showSub();
                    }
                }
            }
        });
        lv_job_content.setSelection(adapter.getSelectIndex());
    }

    private void showSub() {
        // mainEntity was set by the direction click just before this call, so it is not null here.
        final List<SelectorJobEntity.JobEntity> subData = mainEntity.getDatas();
        tv_job_title.setText("请先选择您应聘的职位");
        tv_job_footer.setVisibility(View.VISIBLE);
        JobSubListAdapter adapter = new JobSubListAdapter(context, subData);
        lv_job_content.setAdapter(adapter);
        lv_job_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectorJobEntity.JobEntity subEntity = subData.get(position);
                if (onSelectListener != null){
                    onSelectListener.onSelect(mainEntity, subEntity);
                }
                setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        // While the frame is shown it claims hover events, so they are not passed on to the list
        // rows.
        if (getVisibility() == View.VISIBLE){
            return true;
        }
        return super.onInterceptHoverEvent(event);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE){
            // Every return to VISIBLE restarts at the direction list, discarding a half-finished
            // second step.
            showMain();
        } else {
            if (onSelectListener != null){
                onSelectListener.viewGone();
            }
        }
    }

    public void setData(List<SelectorJobEntity> mainData) {
        this.mainData = mainData;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
