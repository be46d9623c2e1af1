/*
 * Shows one page per knowledge point. The constructor copies names and accuracies from one source
 * list into two parallel lists. onBindViewHolder then sets the row's title and stretches its bar
 * horizontally by that point's accuracy. Nothing changes the lists after construction, so the page
 * count is fixed once the adapter is built.
 */
package com.evdanix.ai_class.ui.aiclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.qbank_transfer.bean.AiInfoEntity;
import com.evdanix.qbank_transfer.bean.ReportPopEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the homework report pop-up: one knowledge point a page, its name and a bar as long as
 * the point's accuracy. The report's own points are shown when it has any, else the AI points.
 */
public class WorkReportAdapter extends RecyclerView.Adapter<WorkReportAdapter.Holder> {

    /**
     * Parallel to accuracies: entry i of each list belongs to the same point. Both lists are
     * appended in the same loop iteration, so their sizes always match.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Double> accuracies = new ArrayList<>();

    /**
     * A non-empty pointInfos is used on its own and aiInfoList is ignored. With pointInfos null or
     * empty and aiInfoList null, both lists stay empty and no pages are shown.
     */
    public WorkReportAdapter(@Nullable List<ReportPopEntity.PointInfo> pointInfos, @Nullable List<AiInfoEntity> aiInfoList) {
        if (pointInfos != null && !pointInfos.isEmpty()) {
            for (ReportPopEntity.PointInfo info : pointInfos) {
                names.add(info.getPointName());
                accuracies.add(info.getAccuracy());
            }
        } else if (aiInfoList != null) {
            for (AiInfoEntity info : aiInfoList) {
                names.add(info.getPointName());
                accuracies.add(info.getAccuracy());
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_class_item_work_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(names.get(position));
        // accuracy is a percentage (0..100)
        float part = (float) Math.max(0, Math.min(100, accuracies.get(position))) / 100f;
        // Views scale around their centre by default. Pinning the pivot to the left edge makes the
        // bar shrink toward its start instead of from both sides.
        holder.difficulty.setPivotX(0);
        // Example: accuracy 45.5 gives part 0.455, so the bar is drawn at 45.5% of its laid-out
        // width. An accuracy of 130 is clamped to 100 and gives a full bar, and -5 is clamped to 0
        // and gives none.
        holder.difficulty.setScaleX(part);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Looks up the title and bar views once per inflated row, so binding does no view searches.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final View difficulty;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.work_report_item_title);
            difficulty = itemView.findViewById(R.id.work_report_item_difficulty);
        }
    }
}
