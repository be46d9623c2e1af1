/*
 * Shows a full-width bottom sheet that lists a course's courseware files, where each row lets the
 * user download, see progress or open the finished file. Callers build it with newInstance and
 * then call setCourseAndListener before showing it. updateCourse swaps in fresh data later and
 * refreshes the rows once the adapter exists. Each row reads its download state from the entity
 * itself (getDownState, getDownUrl, getDownFile), so the dialog keeps no separate state map. A tap
 * opens the local file, shows a toast, clears a stale record and warns before downloading again,
 * or hands the course and entity to the listener.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.entity.CoursewareDownloadEntity;
import com.evdanix.ai_class.hepler.CourseWareRecordHelper;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import android.text.TextUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import downcore.DownloadStatusHelper;

import java.util.List;

/**
 * @ClassName CoursePastDownPdfDialog
 * @Description 下载弹框
 */
public class CoursePastDownPdfDialog extends BaseDialogHelper {
    /**
     * Created in onActivityCreated and null until then, which is why updateCourse checks it before
     * notifying.
     */
    public DownloadAdapter adapter;
    public CourseBean course;
    /**
     * Taken from the course's getBigClassDataList and read by the adapter on every bind and count.
     */
    public List<CoursewareDownloadEntity> downloadList;
    /**
     * Receives the download request for entities that have no download state, or whose recorded
     * URL no longer matches after the user acknowledges the prompt.
     */
    public PastDownloadListener listener;

    /**
     * Back press cancels but outside touches do not. Width factor 1.0 with bottom gravity gives a
     * full-width bottom sheet.
     */
    public static CoursePastDownPdfDialog newInstance(){
        CoursePastDownPdfDialog dialog = new CoursePastDownPdfDialog();
        dialog.setCanceledBack(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setWidth(1.0F);
        return dialog;
    }

    /**
     * Replaces the course and the list together, so rows and click handlers refer to the same
     * course. The notify is skipped before the view exists, because onActivityCreated binds
     * whatever list is current.
     */
    public void updateCourse(CourseBean course) {
        this.course = course;
        downloadList = course.getBigClassDataList();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Must run before the dialog is shown, since the adapter and click handlers read course,
     * downloadList and listener.
     */
    public CoursePastDownPdfDialog setCourseAndListener(CourseBean course, PastDownloadListener listener) {
        this.course = course;
        this.downloadList = course.getBigClassDataList();
        this.listener = listener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.ai_dialog_courseware_download, viewGroup, false);
    }

    /**
     * getView() is available here, after createView, so the cancel button and the list are wired
     * now.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        ViewClickHelper.setOnClick(view.findViewById(R.id.tv_cancel), new BaseClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rcvMid = view.findViewById(R.id.rcv_mid);
        rcvMid.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeping the adapter in a field lets updateCourse refresh the rows later.
        rcvMid.setAdapter(adapter = new DownloadAdapter());
    }

    public class DownloadAdapter extends RecyclerView.Adapter<PastDownloadViewHolder> {
        @NonNull
        @Override
        public PastDownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_dialog_item_coseware_download, parent, false);
            return new PastDownloadViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull PastDownloadViewHolder holder, int position) {
            // A null or empty list, or a null entry at this position, leaves the recycled row as
            // it was.
            if (!CommonUtils2.hasData(downloadList) || downloadList.get(position) == null) return;
            CoursewareDownloadEntity entity = downloadList.get(position);
            holder.sizeView.setText(entity.getFilesize());
            holder.nameView.setText(entity.getFilename());

            ViewClickHelper.setOnClick(holder.downloadView, new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative state means nothing has been downloaded, so the tap goes straight
                    // to the listener.
                    if (entity.getDownState() >= 0) {
                        // Compares the URL stored with the download against the entity's current
                        // URL after UrlUtils.formatUrl. A mismatch means the server file changed.
                        if (TextUtils.equals(entity.getDownUrl(), UrlUtils.formatUrl(entity.getUrl()))) {
                            //视为同一个文件
                            String statusText = DownloadStatusHelper.getStatusText(entity.getDownState());
                            // The state number is mapped through DownloadStatusHelper, and only
                            // the completed status text opens the file. Any other non-negative
                            // state shows the in-progress toast.
                            if ("已完成".equals(statusText)) {
                                // The intent carries the file name, source 2 and the local file
                                // path stored on the entity.
                                Intent intent = IntentFactory.createIntent(61569, null);
                                intent.putExtra("fileName", entity.getFilename());
                                intent.putExtra("source", 2);
                                intent.putExtra("filePath", entity.getDownFile());
                                getActivity().startActivity(intent);
                            } else {
                                ToastHelper.showToast("下载中...");
                            }
                        } else {
                            // For a stale copy, the local record for this file and course is
                            // deleted first. Tapping the prompt's single button then asks the
                            // listener to download again.
                            CourseWareRecordHelper.delRecord(entity.getDownFile(), course.getClassId(),
                                    (int) entity.getId(), course.getChapterName(), course.getCourseName());
                            OneBtTitleDialog.create(false, false, Gravity.CENTER).setAction("知道了")
                                    .setTitleText("老师更新了课件内容，需要重新缓存")
                                    .setClickListener(new BaseClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            listener.onDownloadClick(course, entity);
                                        }
                                    }).show(getChildFragmentManager(), null);
                        }
                    } else {
                        listener.onDownloadClick(course, entity);
                    }
                }
            });

            // Hidden by default, so a recycled row from a downloading item does not keep its icon.
            holder.iconView.setVisibility(View.GONE);
            // Example: state 3 shows "下载中" with the ai_v522_item_kejian_downing image. State 5
            // shows "查看" and puts "已完成" in place of the size. State -1 shows "下载".
            if (entity.getDownState() >= 0) {
                //5 为下载完成
                if (entity.getDownState() != 5) {
                    holder.downloadView.setText("下载中");
                    holder.iconView.setVisibility(View.VISIBLE);
                    ImageHelper.loadResImage(holder.iconView, R.drawable.ai_v522_item_kejian_downing);
                } else {
                    holder.downloadView.setText("查看");
                    holder.sizeView.setText("已完成");
                }
            } else {
                holder.downloadView.setText("下载");
            }

            // Only the last row hides its divider. With three files, position 2 hides it and
            // positions 0 and 1 show it.
            int maxIndex = downloadList.size() - 1;
            if (position == maxIndex) {
                holder.bottomDivider.setVisibility(View.GONE);
            } else {
                holder.bottomDivider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields zero rows, so onBindViewHolder is never reached.
            return CommonUtils2.hasData(downloadList) ? downloadList.size() : 0;
        }
    }

    class PastDownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public TextView downloadView;
        public SimpleDraweeView iconView;
        public View bottomDivider;

        public PastDownloadViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            sizeView = itemView.findViewById(R.id.tv_size);
            downloadView = itemView.findViewById(R.id.tv_download);
            iconView = itemView.findViewById(R.id.sdv_course_ware);
            bottomDivider = itemView.findViewById(R.id.view_bottom);
        }
    }

    /**
     * Implemented by the host to start or restart the download of one entity of the given course.
     */
    public interface PastDownloadListener {
        void onDownloadClick(CourseBean course, CoursewareDownloadEntity entity);
    }

}
