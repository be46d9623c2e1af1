/*
 * Checks that today's calendar cell shows the sign mark only after setTodaySigned(true). The
 * adapter is hosted in a real RecyclerView with a seven-column grid, so cells are created and
 * bound by layout rather than by calling the adapter directly.
 */
package com.evdanix.ai_class.ui.studycalendar.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.CalendarDayBean;
import com.evdanix.tool_core.utils.DateUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The study calendar's day cells. */
@RunWith(RobolectricTestRunner.class)
public class StudyCalendarAdapterTest {

    @Test
    public void todayShowsTheSignMarkOnceTheLearnerHasSignedIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarDayBean today = new CalendarDayBean();
        // Year, month and day come from DateUtils2 as strings, so the cell matches the current
        // date whenever the test runs.
        today.setYear(Integer.valueOf(DateUtils2.getCurrentYear()));
        today.setMonth(Integer.valueOf(DateUtils2.getCurrentMonth()));
        today.setDay(Integer.valueOf(DateUtils2.getCurrentDay()));
        List<CalendarDayBean> days = new ArrayList<>();
        days.add(today);
        StudyCalendarAdapter adapter = new StudyCalendarAdapter(activity);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 7));
        grid.setAdapter(adapter);
        adapter.setData(days);
        layout(grid);
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.calendar_item_sign_iv).getVisibility());

        // The same grid is laid out again after the flag changes, and the check relies on that
        // layout showing the rebound cell.
        adapter.setTodaySigned(true);
        layout(grid);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.calendar_item_sign_iv).getVisibility());
    }

    /**
     * Measures and lays out at a fixed 1080 by 1000 size so that the grid creates its first cell;
     * without it getChildAt(0) would be null.
     */
    private static void layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1000);
    }
}
