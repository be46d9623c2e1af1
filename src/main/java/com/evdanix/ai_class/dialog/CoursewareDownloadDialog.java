/*
 * Shows a full-width bottom sheet listing a course's courseware files, where each row's button
 * downloads, reports progress or opens the finished file. Download progress comes from a map of
 * TextDownBean keyed by entity id. The map is passed in through setup and can be replaced later
 * through the adapter's setDownStates, which rebinds every row. setup must run before the dialog
 * is shown, since onActivityCreated hands the current map to the adapter and the rows read course,
 * list and listener. A tap opens the local file, shows a toast, clears a stale record before
 * downloading again, or delegates to the listener.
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
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Map;

/**
 * @ClassName CoursewareDownloadDialog
 * @Description 下载弹框
 */
public class CoursewareDownloadDialog extends BaseDialogHelper {
    /**
     * Null until onActivityCreated runs, so anything fetched through getAdapter to push new states
     * is only usable after the view exists.
     */
    public DownloadAdapter adapter;
    public CourseBean course;
    public List<CoursewareDownloadEntity> downloadList;
    public DownloadListener2 listener;
    /**
     * Keyed by entity id. An id with no entry is treated as not yet downloaded.
     */
    public Map<Long, TextDownBean> downloadStates;

    public static CoursewareDownloadDialog newInstance(){
        CoursewareDownloadDialog dialog = new CoursewareDownloadDialog();
        dialog.setCanceledBack(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setWidth(1.0F);
        return dialog;
    }

    public DownloadAdapter getAdapter() {
        return adapter;
    }

    /**
     * The states map reaches the adapter only when onActivityCreated creates it. After that,
     * changes must go through the adapter's setDownStates.
     */
    public CoursewareDownloadDialog setup(CourseBean course, Map<Long, TextDownBean> downloadStates, DownloadListener2 listener) {
        this.course = course;
        this.downloadList = course.getBigClassDataList();
        this.downloadStates = downloadStates;
        this.listener = listener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.ai_dialog_courseware_download, viewGroup, false);
    }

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
        // The adapter keeps its own reference to the map, which setDownStates can later replace
        // without touching this field.
        rcvMid.setAdapter(adapter = new DownloadAdapter(downloadStates));
    }

    public class DownloadAdapter extends RecyclerView.Adapter<DownloadViewHolder> {
        /**
         * Looked up per row by entity id, and replaced only through setDownStates.
         */
        Map<Long, TextDownBean> downStates;
        public DownloadAdapter(Map<Long, TextDownBean> downStates) {
            this.downStates = downStates;
        }
        @NonNull
        @Override
        public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_dialog_item_coseware_download, parent, false);
            return new DownloadViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
            // A null or empty list, or a null entry, leaves the recycled row as it was.
            if (!CommonUtils2.hasData(downloadList) || downloadList.get(position) == null) return;
            CoursewareDownloadEntity entity = downloadList.get(position);
            holder.sizeView.setText(entity.getFilesize());
            holder.nameView.setText(entity.getFilename());
            // The id is boxed to Long to match the map's key type. A missing key gives null, and
            // the row shows the plain download label.
            TextDownBean bean = downStates.get(new Long(entity.getId()));
            ViewClickHelper.setOnClick(holder.downloadView, new BaseClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean != null) {
                        // Compares the URL saved with the download against the entity's current
                        // URL after UrlUtils.formatUrl. A difference means the courseware changed
                        // and the local copy is stale.
                        if (bean.getDownUrl().equals(UrlUtils.formatUrl(entity.getUrl()))){
                            // Here 1 marks a finished download, and only then is the file opened.
                            // Any other value shows the in-progress toast.
                            if (bean.getDownState() == 1) {
                                Intent intent = IntentFactory.createIntent(61569,null);
                                intent.putExtra("fileName", entity.getFilename());
                                intent.putExtra("source",2);
                                // The path is read from the adapter's map at tap time, so a map
                                // swapped in by setDownStates is the one used.
                                intent.putExtra("filePath", downStates.get(new Long(entity.getId())).getFilepath());
                                getActivity().startActivity(intent);
                            } else {
                                ToastHelper.showToast("下载中...");
                            }
                        }else {
                            // Deletes the stale record through the helper's singleton instance.
                            // Tapping the prompt's single button then asks the listener to
                            // download again.
                            CourseWareRecordHelper.getInstance().delRecord(downStates.get(new Long(entity.getId())).getFilepath(),course.getClassId(),
                                    (int)entity.getId(),course.getChapterName(),course.getCourseName());
                            OneBtTitleDialog.create(false,false, Gravity.CENTER)
                                    .setAction("知道了")
                                    .setTitleText("老师更新了课件内容，需要重新缓存")
                                    .setClickListener(new BaseClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            listener.onDownloadClick(course,entity);
                                        }
                                    })
                                    .show(getChildFragmentManager(),null);
                        }
                    } else {
                        listener.onDownloadClick(course,entity);
                    }
                }
            });
            // Reset first so a recycled row does not keep another item's icon.
            holder.iconView.setVisibility(View.GONE);
            // Example: a bean with state 0 shows "下载中" and the icon. State 1 shows "查看" with "已完成"
            // in place of the size. No bean shows "下载".
            if (bean != null) {
                //1 为下载完成
                if (bean.getDownState() != 1) {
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

            // Hides the divider on the last row only. With four files, only position 3 hides it.
            int maxIndex = downloadList.size() - 1;
            if (position == maxIndex){
                holder.bottomDivider.setVisibility(View.GONE);
            }else{
                holder.bottomDivider.setVisibility(View.VISIBLE);
            }
        }
        /**
         * Replaces the map and rebinds every row, so each label, icon and click handler reflects
         * the new states.
         */
        public void setDownStates(Map<Long, TextDownBean> downStates) {
            this.downStates = downStates;
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount() {
            // A null or empty list yields zero rows.
            return CommonUtils2.hasData(downloadList) ? downloadList.size() : 0;
        }
    }

    class DownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public TextView downloadView;
        public SimpleDraweeView iconView;
        public View bottomDivider;

        public DownloadViewHolder(@NonNull View itemView) {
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
    public interface DownloadListener2 {
        void onDownloadClick(CourseBean course ,CoursewareDownloadEntity entity);
    }

}
