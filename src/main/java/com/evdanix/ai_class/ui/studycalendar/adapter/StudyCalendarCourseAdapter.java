/*
 * Lists one day's courses as rows showing the name, the time range and an action button whose text
 * and styling depend on the course state. The host fills it with setData, which copies the beans
 * into the adapter's own list and rebinds everything. Tapping a row posts its CalendarCourseBean
 * on EventDispatcher's default dispatcher instead of calling back into the host.
 */
package com.evdanix.ai_class.ui.studycalendar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.CalendarCourseBean;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

import events.EventDispatcher;

public class StudyCalendarCourseAdapter extends RecyclerView.Adapter<StudyCalendarCourseAdapter.CourseViewHolder> {

    private Context context;
    /**
     * Owned by the adapter; setData replaces its contents, never the reference.
     */
    private List<CalendarCourseBean> courses;

    public StudyCalendarCourseAdapter(Context context) {
        this.context = context;
        courses = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        CalendarCourseBean course = courses.get(adapterPosition);

        holder.titleView.setText(course.getCourseName());
        holder.timeView.setText(course.getStartTime() + " - " + course.getEndTime());
        // The button is made visible first so that a recycled row hidden by an earlier state-3
        // binding reappears. Only the state-3 case with status 0 hides it again.
        holder.goView.setVisibility(View.VISIBLE);
        // States 1 and 2 share the classroom label but differ in text color and background: state
        // 1 gets a drawable built by createShapeDrawable, state 2 a gradient resource.
        if (course.getState() == 1) {
            holder.goView.setText(context.getString(R.string.ai_calendar_go_classroom));
            holder.goView.setTextColor(ContextCompat.getColor(context, R.color.cl_ffffff));
            holder.goView.setBackground(CommonUtils2.createShapeDrawable(
                    15,
                    0,
                    R.color.cl_dcdcdc,
                    R.color.cl_dcdcdc
            ));
        } else if (course.getState() == 2) {
            holder.goView.setText(context.getString(R.string.ai_calendar_go_classroom));
            holder.goView.setTextColor(ContextCompat.getColor(context, R.color.cl_604830));
            holder.goView.setBackgroundResource(R.drawable.ai_shape_calendar_gradient_15);
        } else if (course.getState() == 3) {
            // In state 3, when the extra yields a video bean with status 0, the button becomes
            // INVISIBLE and still keeps its layout space. A missing video bean or any other status
            // shows the record label instead.
            if (AiClassHelper.getVideoBean(course.getExtra()) != null
                    && AiClassHelper.getVideoBean(course.getExtra()).getStatus() == 0) {
                holder.goView.setVisibility(View.INVISIBLE);
            } else {
                holder.goView.setText(context.getString(R.string.ai_calendar_record));
                holder.goView.setTextColor(ContextCompat.getColor(context, R.color.cl_604830));
                holder.goView.setBackgroundResource(R.drawable.ai_shape_calendar_gradient_15);
            }
        }

        // The last row hides its divider and every other row shows it, which also resets recycled
        // rows.
        if (adapterPosition >= getItemCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        ViewClickHelper.setClickListener(holder.contentView, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the bean captured at bind time on the default dispatcher.
                EventDispatcher.getDefault().post(course);
            }
        });
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(context).inflate(R.layout.ai_item_study_calendar_course, parent, false));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CalendarCourseBean> courses) {
        // Clears and refills the owned list, so later edits to the caller's list do not reach the
        // adapter. The argument must not be null, since addAll would throw after the list was
        // already cleared.
        this.courses.clear();
        this.courses.addAll(courses);

        notifyDataSetChanged();
    }

    class CourseViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView goView;
        TextView titleView;
        View dividerView;
        View contentView;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.course_time_tv);
            goView = itemView.findViewById(R.id.course_go_tv);
            titleView = itemView.findViewById(R.id.course_title_tv);
            dividerView = itemView.findViewById(R.id.course_divider_v);
            contentView = itemView.findViewById(R.id.cl_content);
        }
    }
}
