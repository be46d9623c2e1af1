/*
 * Renders a month grid of CalendarDayBean cells, marks the selected date, today and days with
 * courses, and reports the chosen day to an OnDaySelectedListener. The host supplies cells with
 * setData, and cells whose day is 0 are blank padding. The selected date starts as today. It
 * changes through setSelectedDate or by tapping a cell, after which the whole grid is rebound so
 * the old and new cells both repaint. The listener also fires once per setData, when the selected
 * day's cell is first bound.
 */
package com.evdanix.ai_class.ui.studycalendar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.CalendarDayBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class StudyCalendarAdapter extends RecyclerView.Adapter<StudyCalendarAdapter.CalendarDayViewHolder> {

    private Context context;
    private OnDaySelectedListener listener;
    /**
     * Selected date, compared field by field against each cell's year, month and day; it starts
     * equal to today's date.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    /**
     * Today's date, captured once in the constructor and not updated by any method here.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;

    /**
     * Holds the very list passed to setData, not a copy, so later changes the caller makes to it
     * show on the next bind.
     */
    private List<CalendarDayBean> dayList;
    /**
     * Adapter position of the first cell found selected during binding; it stays -1 until then.
     */
    private int selectedPosition = -1;
    /**
     * Guards the bind-time listener call so it fires at most once per setData call.
     */
    private boolean listenerNotified = false;

    public StudyCalendarAdapter(Context context) {
        this.context = context;
        selectedYear = Integer.valueOf(DateUtils2.getCurrentYear());
        selectedMonth = Integer.valueOf(DateUtils2.getCurrentMonth());
        selectedDay = Integer.valueOf(DateUtils2.getCurrentDay());

        todayYear = Integer.valueOf(DateUtils2.getCurrentYear());
        todayMonth = Integer.valueOf(DateUtils2.getCurrentMonth());
        todayDay = Integer.valueOf(DateUtils2.getCurrentDay());

        dayList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as empty.
        return dayList == null ? 0 : dayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public List<CalendarDayBean> getDayList() {
        // Never returns null, so setTodaySigned and other callers can iterate without a check.
        return dayList == null ? new ArrayList<>() : dayList;
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarDayViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument, and uses
        // it to index into dayList.
        int adapterPosition = holder.getAdapterPosition();
        CalendarDayBean dayBean = dayList.get(adapterPosition);

        // For a padding cell, every marker is hidden and the method returns early. Text color is
        // not touched for it, and the click listener is cleared.
        if (dayBean.getDay() == 0) {
            ViewClickHelper.setClickListener(holder.itemView, null);
            holder.dayNumView.setVisibility(View.GONE);
            holder.signIconView.setVisibility(View.GONE);
            holder.hasCourseView.setVisibility(View.GONE);
            holder.hasCourseSelectedView.setVisibility(View.GONE);
            holder.selectedView.setVisibility(View.GONE);
            return;
        }

        holder.dayNumView.setVisibility(View.VISIBLE);
        holder.dayNumView.setText(String.valueOf(dayBean.getDay()));
        holder.signIconView.setVisibility(dayBean.isSigned() ? View.VISIBLE : View.GONE);

        // A cell counts as selected or today only when year, month and day all match; the same day
        // number in another month does not.
        boolean isSelected = selectedMonth == dayBean.getMonth() && selectedYear == dayBean.getYear() && selectedDay == dayBean.getDay();
        boolean isToday = todayMonth == dayBean.getMonth() && todayYear == dayBean.getYear() && todayDay == dayBean.getDay();
        boolean isHasCourse = dayBean.isHasCourse();

        // Markers follow a fixed priority. A selected cell shows only hasCourseSelectedView,
        // whether or not the day has a course. Otherwise today shows only selectedView, and
        // otherwise hasCourseView follows the course flag. Each branch sets all three views
        // because recycled holders can carry markers from a previous cell. For example, a day-12
        // cell with a course that is neither selected nor today shows hasCourseView alone.
        if (isSelected) {
            holder.hasCourseView.setVisibility(View.GONE);
            holder.hasCourseSelectedView.setVisibility(View.VISIBLE);
            holder.selectedView.setVisibility(View.GONE);
        } else {
            if (isToday) {
                holder.hasCourseView.setVisibility(View.GONE);
                holder.hasCourseSelectedView.setVisibility(View.GONE);
                holder.selectedView.setVisibility(View.VISIBLE);
            } else {
                if (isHasCourse) {
                    holder.hasCourseView.setVisibility(View.VISIBLE);
                } else {
                    holder.hasCourseView.setVisibility(View.GONE);
                }
                holder.hasCourseSelectedView.setVisibility(View.GONE);
                holder.selectedView.setVisibility(View.GONE);
            }
        }

        // Only the first selected cell bound is recorded; later binds leave the value as it is.
        if (isSelected && selectedPosition == -1) {
            selectedPosition = adapterPosition;
        }

        // Text color is read back from the markers just set: cl_ffffff over the selected marker,
        // cl_e1bb69 over today's marker, cl_333333 otherwise. This keeps color in step with the
        // branches above.
        if (holder.hasCourseSelectedView.getVisibility() == View.VISIBLE) {
            holder.dayNumView.setTextColor(context.getResources().getColor(R.color.cl_ffffff));
        } else if (holder.selectedView.getVisibility() == View.VISIBLE) {
            holder.dayNumView.setTextColor(context.getResources().getColor(R.color.cl_e1bb69));
        } else {
            holder.dayNumView.setTextColor(context.getResources().getColor(R.color.cl_333333));
        }

        // Only days 1 to 31 get a click handler, and other values clear it. The anonymous listener
        // captures the bean bound at this moment.
        ViewClickHelper.setClickListener(holder.itemView, dayBean.getDay() > 0 && dayBean.getDay() < 32 ? new BaseClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                // Tapping the date already selected does nothing. Any other date becomes the
                // selection, the whole grid is rebound so both cells repaint, and then the
                // listener receives the tapped bean.
                if (selectedYear == dayBean.getYear()
                        && selectedMonth == dayBean.getMonth()
                        && selectedDay == dayBean.getDay()) {
                    // 相同不用回调
                } else {
                    selectedDay = dayBean.getDay();
                    selectedMonth = dayBean.getMonth();
                    selectedYear = dayBean.getYear();

                    StudyCalendarAdapter.this.notifyDataSetChanged();

                    if (listener != null) {
                        listener.onDaySelected(dayBean);

                    }
                }
            }
        } : null);

        // Fires the listener for the selected cell the first time it is bound after setData, so
        // the host learns the initial selection once data arrives. This only happens if that cell
        // is actually bound and setListener was called before binding.
        if (!listenerNotified && isSelected && listener != null) {
            listenerNotified = true;

            listener.onDaySelected(dayBean);
        }
    }

    @NonNull
    @Override
    public CalendarDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalendarDayViewHolder(LayoutInflater.from(context).inflate(R.layout.ai_item_study_calendar, parent, false));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CalendarDayViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CalendarDayViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull CalendarDayViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 设置今日是否签到
     *
     * @param isSigned 是否签到
     */
    public void setTodaySigned(boolean isSigned) {
        // Marks the first cell matching today's date and refreshes. If the loaded data has no cell
        // for today, nothing changes and no refresh happens.
        for (CalendarDayBean dayBean : getDayList()) {
            if (dayBean.getYear() == todayYear && dayBean.getMonth() == todayMonth && dayBean.getDay() == todayDay) {
                dayBean.setSigned(isSigned);

                notifyDataSetChanged();

                break;
            }
        }
    }

    public void setListener(OnDaySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the selection without calling the listener and without resetting listenerNotified, so
     * no bind-time callback follows.
     */
    public void setSelectedDate(int year, int month, int day) {
        selectedDay = day;
        selectedMonth = month;
        selectedYear = year;

        notifyDataSetChanged();
    }

    /**
     * Resetting listenerNotified lets the selected cell of the new data fire the listener again
     * when it is bound. A null list is accepted and shows an empty grid.
     */
    public void setData(List<CalendarDayBean> dayList) {
        listenerNotified = false;

        this.dayList = dayList;

        notifyDataSetChanged();
    }

    public interface OnDaySelectedListener {
        void onDaySelected(CalendarDayBean dayBean);
    }

    /**
     * Holds the five views of one day cell, looked up once for each inflated item.
     */
    class CalendarDayViewHolder extends RecyclerView.ViewHolder {
        TextView dayNumView;
        ImageView signIconView;
        View selectedView;
        View hasCourseView;
        View hasCourseSelectedView;

        public CalendarDayViewHolder(View itemView) {
            super(itemView);

            dayNumView = itemView.findViewById(R.id.calendar_item_day_num_tv);
            signIconView = itemView.findViewById(R.id.calendar_item_sign_iv);
            selectedView = itemView.findViewById(R.id.calendar_item_selected);
            hasCourseView = itemView.findViewById(R.id.calendar_item_has_course);
            hasCourseSelectedView = itemView.findViewById(R.id.calendar_item_has_course_selected);
        }
    }
}
