/*
 * Binds a mixed list of rows for the video course screen: a list of posters becomes one banner
 * row, and each course becomes a card. getItemViewType inspects each element to pick type 1 or 2,
 * onCreateViewHolder inflates the matching layout, the ViewHolder looks up that layout's views,
 * and onBindViewHolder fills them. The item list is held by reference, so the owner can change it
 * and then call notifyDataSetChanged. A tap on a course card is forwarded to the listener set
 * through setOnCourseClickListener.
 */
package com.evdanix.ssx.app_ssx.ui.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.ui.PosterBannerView;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.bean.VideoCourses;
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils;
import com.evdanix.ssx.lib_common.utils.DimenUtils;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.videotransfer.entity.UploadBean;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;

import transform.RoundedCornersTransformation;

import com.bumptech.glide.request.RequestOptions;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    /**
     * Receives the tapped course and the position that was captured when its card was bound.
     */
    public interface OnCourseClickListener {
        void onCourseClick(VideoCourses course, int position);
    }

    private OnCourseClickListener clickListener;

    /**
     * Stored as given, not copied, so changes the owner makes to this list appear once the adapter
     * is notified. Elements are PosterBean lists or VideoCourses objects.
     */
    private final List<Object> items;
    private final Context context;

    VideoListAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void dispatchCourseClick(VideoCourses courses, int position, View view) {
        if (clickListener != null) {
            clickListener.onCourseClick(courses, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder.viewType == 1) {
            // Unchecked cast. It is correct only because type 1 is returned just for a List that is
            // empty or whose first element is a PosterBean.
            List<PosterBean> adBanners = (List<PosterBean>) items.get(position);
            holder.adBanner.adapterBannerData(adBanners);
        } else if(holder.viewType == 2) {
            VideoCourses courses = (VideoCourses) items.get(position);

            // Formats the student count into the learner label; for example, 120 becomes "120人学习".
            holder.learningCountText.setText(String.format(Locale.CHINA, "%1$d人学习", courses.getStudentNum()));

            // Looks up the last video recorded for this course, then fetches that video's title
            // using the course id stored on the record.
            UploadBean uploadBean = VideoTransferHelper.getInstance().getLastVideoBeanbyCoureseId(courses.getId());
            // A recorded last-watched video takes priority over the default hint. If its title is
            // empty, the default hint is shown instead.
            String title = uploadBean == null ? null : VideoTransferHelper.getInstance().getLastVideoInfobyCourseId(uploadBean.getCourseId());
            if (!TextUtils.isEmpty(title)) {
                holder.progressText.setText(String.format(Locale.CHINA, "学习到%1$s", title));
            } else {
                // Without a recorded title, type 1 courses show a not-started hint and every other
                // type shows a fixed line about other learners.
                if (courses.getType() == 1) {
                    holder.progressText.setText("还没开始学习");
                } else {
                    holder.progressText.setText("10+学员学习了他们的面试经验");
                }
            }

            // 1 = VIP course, 2 = private course, 0 = no badge
            switch (courses.getType()) {
                case 1:
                    holder.identityIcon.setVisibility(View.VISIBLE);
                    holder.identityIcon.setImageResource(R.drawable.v4_0_ic_recommend_course_vip);
                    break;
                case 2:
                    holder.identityIcon.setVisibility(View.VISIBLE);
                    holder.identityIcon.setImageResource(R.drawable.v4_0_ic_recommend_course_private);
                    break;
                case 0:
                    holder.identityIcon.setVisibility(View.GONE);
                    break;
            }

            holder.titleText.setText(courses.getTitle());

            // The corner radius is 8dp converted to pixels. The four flags are passed to the
            // transformation as given, and its center crop is turned off.
            RoundedCornersTransformation cornersTransformation = new RoundedCornersTransformation(DimenUtils.dp2px(8.0F), true, true, false, false);
            cornersTransformation.setCenterCrop(false);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(cornersTransformation);
            // ImageUrlUtils completes the cover URL, and the placeholder shows until Glide
            // delivers the image.
            Glide.with(context).load(ImageUrlUtils.getFullUrl(courses.getImage())).placeholder(R.drawable.ssx_video).apply(requestOptions).into(holder.coverImage);

            // Set on every bind because holders are reused. The lambda captures this bind's course
            // and position.
            holder.courseLayout.setOnClickListener(v -> dispatchCourseClick(courses, position, v));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gets the banner layout; 2 and any other value get the course card layout.
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ssx_item_video_banner, parent, false), viewType);
        } else if (viewType == 2) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ssx_item_video_list, parent, false), viewType);
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ssx_item_video_list, parent, false), viewType);
        }
    }

    public void setOnCourseClickListener(OnCourseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    // 1 = poster banner, 2 = course item
    @Override
    public int getItemViewType(int position) {
        // Worked example: [a List of 3 PosterBean, course A, course B] gives types 1, 2, 2. An
        // empty List element also gives 1, and a List whose first element is not a PosterBean
        // gives 2.
        if (items.get(position) instanceof List) {
            List list = (List) items.get(position);
            if (CommonUtils2.isNotEmpty(list)) {
                if (list.get(0) instanceof PosterBean) {
                    return 1;
                } else if (list.get(0) instanceof VideoCourses) {
                    return 2;
                } else {
                    return 2;
                }
            } else {
                return 1;
            }
        } else if (items.get(position) instanceof VideoCourses) {
            return 2;
        } else if (items.get(position) instanceof PosterBean) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Holds the views of one row. Only the fields for its viewType are looked up, and the rest
     * stay null.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        int viewType;

        ImageView coverImage;
        TextView playNumText;
        TextView titleText;
        TextView progressText;
        TextView learningCountText;
        ImageView identityIcon;
        PosterBannerView adBanner;

        ConstraintLayout courseLayout;

        private ViewHolder(View view, int viewType) {
            super(view);

            rootView = view;
            this.viewType = viewType;
            if (viewType == 1) {
                adBanner = view.findViewById(R.id.pbv_ad);
            } else if (viewType == 2) {
                courseLayout = view.findViewById(R.id.cl_ssx_video_list);
                coverImage = view.findViewById(R.id.iv_ssx_video_item_cover);
                learningCountText = view.findViewById(R.id.tv_ssx_video_list_learning_count);
                playNumText = view.findViewById(R.id.tv_playNum);
                titleText = view.findViewById(R.id.tv_title);
                progressText = view.findViewById(R.id.tv_ssx_video_list_progress);
                identityIcon = view.findViewById(R.id.iv_identity);
            }
        }
    }
}
