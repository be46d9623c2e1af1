/*
 * Popup with two three-column grids, scale and salary, in which the user picks one item each;
 * tapping ensure reports both picks to an OnSelectListener. Callers supply lists with setData and
 * prior picks with setLastSelect, then call build before showing. build hands the lists to the
 * adapters and restores the prior selection. The constructor creates the adapters with lists that
 * are still null, so the grids stay empty until build runs. Cancel resets both grids to their
 * first item without closing, and showAsDropDown places the window below the anchor on API 24 and
 * above.
 */
package com.evdanix.recruit.ui.demand;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.SelectorDemandEntity;
import com.evdanix.recruit.ui.demand.adapter.DemandSelectorAdapter;
import com.evdanix.recruit.ui.demand.adapter.OnItemClickListener;
import com.evdanix.recruit.ui.demand.adapter.OnSelectListener;

import java.util.List;

/**
 * 规模、薪资筛选弹窗
 */
public class DemandSelectorPopupWindow extends PopupWindow {
    /**
     * Ids restored as the selection by build; they stay -1 until setLastSelect is called.
     */
    private int lastScaleId = -1;
    private int lastSalaryId = -1;
    private OnSelectListener onSelectListener;
    /**
     * After build the adapters share these lists by reference, so selection flags are written into
     * the caller's entities themselves.
     */
    private List<SelectorDemandEntity> mList1, mList2; //原始数据
    private DemandSelectorAdapter scaleAdapter;
    private DemandSelectorAdapter salaryAdapter;
    private RecyclerView rv_demand_scale, rv_demand_salary;
    private TextView tv_demand_cancel, tv_demand_ensure;
    private View contentView;

    public DemandSelectorPopupWindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.recruit_view_demandselector_layout, null);
        setContentView(contentView);
        init(context, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x99000000));
    }

    private void init(Context context, View contentView) {
        tv_demand_cancel = contentView.findViewById(R.id.tv_demand_cancel);
        tv_demand_ensure = contentView.findViewById(R.id.tv_demand_ensure);
        rv_demand_scale = contentView.findViewById(R.id.rv_demand_scale);
        rv_demand_salary = contentView.findViewById(R.id.rv_demand_salary);

        rv_demand_scale.setLayoutManager(new GridLayoutManager(context, 3));
        rv_demand_salary.setLayoutManager(new GridLayoutManager(context, 3));

        // mList1 and mList2 are still null at this point, so both grids report zero items until
        // build supplies the lists.
        scaleAdapter = new DemandSelectorAdapter(context, mList1);
        salaryAdapter = new DemandSelectorAdapter(context, mList2);
        rv_demand_scale.setAdapter(scaleAdapter);
        rv_demand_salary.setAdapter(salaryAdapter);

        // Tapping an item flags only that position in its own grid, which keeps one choice per
        // grid.
        scaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                scaleAdapter.notifyChangedByPosition(position);
            }
        });
        salaryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                salaryAdapter.notifyChangedByPosition(position);
            }
        });

        // Cancel flags the first item of each list and clears the rest: with four scale items,
        // index 0 is selected and indices 1 to 3 are cleared. The popup stays open and the
        // listener is not called.
        tv_demand_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleAdapter != null) {
                    scaleAdapter.resetSelectState();
                    scaleAdapter.notifyDataSetChanged();
                }
                if (salaryAdapter != null) {
                    salaryAdapter.resetSelectState();
                    salaryAdapter.notifyDataSetChanged();
                }
            }
        });

        // Ensure passes the first flagged entity of each grid, or null for a grid with nothing
        // flagged or no list, and then dismisses whether or not a listener is set.
        tv_demand_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectorDemandEntity scaleEntity = null;
                SelectorDemandEntity salaryEntity = null;
                if (scaleAdapter != null) {
                    scaleEntity = scaleAdapter.getSelect();
                }
                if (salaryAdapter != null) {
                    salaryEntity = salaryAdapter.getSelect();
                }
                if (onSelectListener != null) {
                    onSelectListener.onSelect(scaleEntity, salaryEntity);
                }
                dismiss();
            }
        });
    }


    /**
     * Must run after setData and setLastSelect. It flags the entity whose id equals the stored id
     * and clears the others; for example, lastScaleId 3 selects the scale entity with id 3.
     */
    public DemandSelectorPopupWindow build() {// 构建
        scaleAdapter.setData(mList1);
        salaryAdapter.setData(mList2);
        scaleAdapter.notifyChangedById(lastScaleId);
        salaryAdapter.notifyChangedById(lastSalaryId);
        return this;
    }

    public DemandSelectorPopupWindow setData(List<SelectorDemandEntity> list1, List<SelectorDemandEntity> list2) {
        this.mList1 = list1;
        this.mList2 = list2;
        return this;
    }

    public DemandSelectorPopupWindow setLastSelect(int lastScaleId, int lastSalaryId) {
        this.lastScaleId = lastScaleId;
        this.lastSalaryId = lastSalaryId;
        return this;
    }

    public DemandSelectorPopupWindow setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above the window is placed at the anchor's bottom edge in window
        // coordinates; an anchor at y 200 with height 48 gives an offset of 248.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int heightLimit = location[1] + anchor.getHeight();
            // From API 25 the height is set to the content view's height minus that offset, so the
            // window fills the space below the anchor; this requires the anchor's context to be an
            // Activity because of the cast.
            if (Build.VERSION.SDK_INT >= 25) {
                setHeight(((Activity)anchor.getContext())
                        .findViewById(Window.ID_ANDROID_CONTENT).getHeight() - heightLimit);
            }
            showAtLocation(anchor, Gravity.TOP, 0, heightLimit);
        } else {
            super.showAsDropDown(anchor);
        }
    }
}
