/*
 * Shows a two-step job picker in a dialog: first a list of job directions, then the positions
 * under the chosen one. onCreate inflates the layout, and initView wires the views and opens the
 * direction list. Picking a direction swaps the same ListView to its position list, and the footer
 * swaps it back. The chosen direction is kept in mainEntity between the two steps. Picking a
 * position, or a direction whose id is -1, reports both entities to onSelectListener and dismisses
 * the dialog.
 */
package com.evdanix.recruit.ui.job;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.recruit.R;
import com.evdanix.recruit.ui.job.adapter.JobMainListAdapter;
import com.evdanix.recruit.ui.job.adapter.JobSubListAdapter;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.tool_core.entity.SelectorJobEntity;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public class JobSelectorDialog extends Dialog {

    private Context context;

    private TextView tv_job_title;
    private TextView tv_job_footer;
    private ListView lv_job_content;

    /**
     * Starts empty so showMain can build an adapter even without setData; setData replaces this
     * reference.
     */
    private List<SelectorJobEntity> mainData = new ArrayList<>();
    private SelectorJobEntity mainEntity;
    private OnSelectListener onSelectListener;

    public JobSelectorDialog(@NonNull Context context) {
        super(context, R.style.MySelectorDialog);
        init(context);
    }

    protected JobSelectorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected JobSelectorDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    /**
     * Requires setContentView to have run, since the three views are looked up in the dialog's
     * content.
     */
    private void initView() {
        tv_job_title = findViewById(R.id.tv_job_title);
        tv_job_footer = findViewById(R.id.tv_job_footer);
        lv_job_content = findViewById(R.id.lv_job_content);
        tv_job_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMain();
            }
        });
        showMain();
    }

    /**
     * Rebuilds the adapter from mainData on every call, so a list passed to setData after the
     * dialog opened appears only when the footer brings the direction list back.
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
                    // A -1 direction skips the second step and returns its first position, so its
                    // getDatas() must hold at least one entry or get(0) throws.
                    if (mainEntity.getId() == - 1){
                        //id为-1时,点击直接返回第一项结果
                        if (onSelectListener != null){
                            onSelectListener.onSelect(mainEntity, mainEntity.getDatas().get(0));
                        }
                        dismiss();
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
        final List<SelectorJobEntity.JobEntity> subData = mainEntity.getDatas();
        // Cancelability follows the negated result of CommonUtils2.isNotEmpty on the position
        // list; showMain never resets it, so the value set here stays after the footer returns to
        // the direction list.
        setCancelable(!CommonUtils2.isNotEmpty(subData));
        tv_job_title.setText("请先选择您应聘的职位");
        tv_job_footer.setVisibility(View.VISIBLE);
        JobSubListAdapter adapter = new JobSubListAdapter(context, subData);
        lv_job_content.setAdapter(adapter);
        lv_job_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index subData, the same list handed to the adapter, so each row
                // matches its entity.
                SelectorJobEntity.JobEntity subEntity = subData.get(position);
                if (onSelectListener != null){
                    onSelectListener.onSelect(mainEntity, subEntity);
                }
                dismiss();
            }
        });
    }


    public void initWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Half the screen height at full width, e.g. a 1920 px screen gives a 960 px tall window,
        // centred.
        params.height = RecruitUtils.getScreenHeight() / 2;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.recruit_dialog_jobselector_layout, null);
        setContentView(view);
        // Must follow setContentView, otherwise the findViewById calls in initView find nothing.
        initView();
    }

    /**
     * Read by showMain when onCreate runs, so call this before the first show.
     */
    public void setData(List<SelectorJobEntity> mainData) {
        this.mainData = mainData;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
