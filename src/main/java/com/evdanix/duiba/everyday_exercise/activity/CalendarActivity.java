/*
 * Shows one month of the user's daily-exercise history as a grid and marks each day whose paper
 * was handed in. The fields year and month (1 to 12) select the page. showMonth redraws it by
 * reloading doneDays from the local Calendar table, and DayAdapter reads those three fields for
 * every cell. A tap on a past or current day asks the server for that day's paper; PaperOfDay then
 * records the day as done and opens the result, or opens the answer screen when nothing was handed
 * in. The database is opened and closed around each read or write, so no connection is held
 * between calls.
 */
package com.evdanix.duiba.everyday_exercise.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.duiba.everyday_exercise.ResourceIds;
import com.evdanix.duiba.everyday_exercise.api.ExerciseApiClient;
import com.evdanix.duiba.everyday_exercise.db.HositoryDB;
import com.evdanix.duiba.everyday_exercise.entity.PaperByDate;
import com.evdanix.duiba.everyday_exercise.entity.SpecialCalendar;
import com.evdanix.duiba.kjb_lib.activity.BaseActivity;
import com.evdanix.duiba.kjb_lib.api.ToastCallback;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.duiba.luntan.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;

/**
 * 每日一练历史日历: one month a page (changeMonth 1 the next month, 2 the month before); the days
 * whose paper was done (the Calendar table of Calendar.db) are marked. A day opens its paper
 * (getcePaper): the result when it was handed in, else the answer screen.
 */
public class CalendarActivity extends BaseActivity {
    /**
     * Supplies the weekday of the month's first day and the month's length to DayAdapter, which
     * asks for them again on every getCount and getView.
     */
    private final SpecialCalendar specialCalendar = new SpecialCalendar();
    /**
     * Holds the day-of-month numbers (1 to 31) of the shown month only. It is cleared on every
     * month change, so marks never carry over into another month.
     */
    private final Set<Integer> doneDays = new HashSet<>();
    private int year;
    /**
     * 1-based (1 to 12), unlike java.util.Calendar's 0-based MONTH field; openDay subtracts 1
     * again before building a Calendar.
     */
    private int month;
    private TextView monthTv;
    private DayAdapter dayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.kjb_exe_activity_calendar);
        ((TextView) findViewById(ResourceIds.Id2.bar_title)).setText(ResourceIds.StringIds.kjb_exe_text_history_exe);
        findViewById(ResourceIds.Id2.bar_back).setOnClickListener(new BackClickListener(this));
        findViewById(ResourceIds.Id2.calendar_back_iv).setOnClickListener(new PreviousMonthClickListener(this));
        findViewById(ResourceIds.Id2.calendar_go_iv).setOnClickListener(new NextMonthClickListener(this));
        monthTv = (TextView) findViewById(R.id.calendar_month_tv);
        GridView grid = (GridView) findViewById(R.id.calendar_gv);
        // The same object serves as the grid's adapter and its click listener, so cell contents
        // and taps map positions to days the same way.
        dayAdapter = new DayAdapter();
        grid.setAdapter(dayAdapter);
        grid.setOnItemClickListener(dayAdapter);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Adding 1 turns Calendar's 0-based month into the 1-based value that dayKey, the title
        // and changeMonth expect.
        month = now.get(Calendar.MONTH) + 1;
        // monthTv and dayAdapter must already be set here, since showMonth uses both.
        showMonth();
    }

    /** 1: the next month; 2: the month before. */
    public void changeMonth(int flag) {
        // Stepping past December wraps to January of the next year, and stepping before January
        // wraps to December of the year before; e.g. month 12 with flag 1 gives month 1 and year +
        // 1. Any other flag leaves the page unchanged but still reloads it.
        if (flag == 1) {
            month++;
            if (month > 12) {
                month = 1;
                year++;
            }
        } else if (flag == 2) {
            month--;
            if (month < 1) {
                month = 12;
                year--;
            }
        }
        showMonth();
    }

    private void showMonth() {
        // The title is the year, a dash and the unpadded month followed by the month suffix
        // string, e.g. month 3 gives the year, then "-3", then that string.
        monthTv.setText(year + "-" + month + getString(ResourceIds.StringIds.kjb_exe_text_month));
        // doneDays must be reloaded before notifyDataSetChanged, or the grid would redraw with the
        // previous month's marks.
        loadDoneDays();
        dayAdapter.notifyDataSetChanged();
    }

    /** The days of the shown month marked done in the Calendar table for the user's group. */
    private void loadDoneDays() {
        doneDays.clear();
        // A fresh helper and a fresh readable database are used for each load and closed in the
        // finally block below.
        SQLiteDatabase db = new HositoryDB(this, "Calendar.db").getReadableDatabase();
        Cursor cursor = null;
        try {
            // The range dayKey(1) to dayKey(31) covers every month length: for month 2 it runs
            // from year*10000+201 to year*10000+231. Keys for days that do not exist are never
            // stored, so they match nothing. Rows of other groups, or with ifDoit other than 1,
            // are left out.
            cursor = db.rawQuery("select time from Calendar where ifDoit = 1 and groupId = ? and time between ? and ?",
                    new String[]{String.valueOf(KjbHelper.getGroupId(context)), String.valueOf(dayKey(1)), String.valueOf(dayKey(31))});
            while (cursor.moveToNext()) {
                // The last two digits of a yyyyMMdd key are the day, e.g. a key ending in 0307
                // gives 7.
                doneDays.add(cursor.getInt(0) % 100);
            }
        } finally {
            // cursor stays null if rawQuery throws, so its close is guarded; the database is
            // closed either way.
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /** yyyyMMdd of a day of the shown month, the time kept in the Calendar table. */
    private int dayKey(int day) {
        // Month 3, day 7 gives year*10000 + 307. The result is a valid yyyyMMdd only while month
        // is 1 to 12 and day is 1 to 31.
        return year * 10000 + month * 100 + day;
    }

    /** Marks the day done in the Calendar table (once). */
    void markDone(int day) {
        // Duplicates are kept out only through doneDays, which mirrors the table's rows for this
        // month and group; the insert itself does no such check.
        if (doneDays.contains(day)) {
            return;
        }
        SQLiteDatabase db = new HositoryDB(this, "Calendar.db").getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // The row stores the same three values that loadDoneDays filters on, so the day still
            // shows as done after the next reload.
            values.put("time", dayKey(day));
            values.put("ifDoit", 1);
            values.put("groupId", KjbHelper.getGroupId(context));
            db.insert("Calendar", null, values);
        } finally {
            db.close();
        }
        // Updated after the insert, so the cell is marked at once without another query.
        doneDays.add(day);
        dayAdapter.notifyDataSetChanged();
    }

    private void openDay(int day) {
        Calendar chosen = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1. The time is set to midnight, so today lies
        // before now and can be opened, while any later day is refused below.
        chosen.set(year, month - 1, day, 0, 0, 0);
        if (chosen.after(Calendar.getInstance())) {
            Toast.makeText(this, ResourceIds.StringIds.kjb_exe_text_no_greater_than_cur_time, Toast.LENGTH_SHORT).show();
            return;
        }
        // Formats the day as the server expects it, zero-padded, e.g. month 3 and day 7 end in
        // "-03-07".
        String date = String.format("%04d-%02d-%02d", year, month, day);
        showProgressDialog();
        Call<BaseModle<PaperByDate>> call = ExerciseApiClient.provide(context).getPaperByDate(
                String.valueOf(KjbHelper.getGroupId(context)), String.valueOf(KjbHelper.getUserId(context)), date);
        // The call is handed to BaseActivity before it is queued.
        addRetrofitCall(call);
        // The tapped day and its date string are captured now, so the reply is handled for that
        // day.
        call.enqueue(new PaperOfDay(day, date));
    }

    /**
     * Handles the server's reply for one tapped day, using the day and date it was built with.
     */
    private class PaperOfDay extends ToastCallback<BaseModle<PaperByDate>> {
        private final int day;
        private final String date;

        PaperOfDay(int day, String date) {
            super(CalendarActivity.this);
            this.day = day;
            this.date = date;
        }

        @Override
        public void onSuccess(BaseModle<PaperByDate> body) {
            // The dialog is dismissed first, so every early return below leaves no dialog open.
            dismissProgressDialog();
            PaperByDate byDate = body.getResInfo();
            // When the reply has no paper for the day, the screen simply stays as it is and shows
            // no message.
            if (byDate == null || byDate.getPaper() == null) {
                return;
            }
            int paperId = byDate.getPaper().getId();
            // A non-empty upas list means answers were handed in. The day is then marked done and
            // the result screen opens with the paper id under "intValue" in a "bundle" Bundle, the
            // form ResultPublishActivity reads.
            if (byDate.getUpas() != null && !byDate.getUpas().isEmpty()) {
                markDone(day);
                Intent intent = new Intent(CalendarActivity.this, ResultPublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("intValue", paperId);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            } else {
                // Otherwise the paper opens for answering, with its date, paperfinsh false and an
                // empty bundle.
                Intent intent = new Intent(CalendarActivity.this, AnswerActivity.class);
                intent.putExtra("paperId", paperId);
                intent.putExtra("paperfinsh", false);
                intent.putExtra("paperTime", date);
                intent.putExtra("bundle", new Bundle());
                startActivity(intent);
            }
        }

        @Override
        public void onDone() {
            // ToastCallback's completion hook; the dialog is dismissed here too, not only in
            // onSuccess.
            dismissProgressDialog();
        }
    }

    /** The month's days after the blanks before its first weekday (0 is Sunday). */
    private class DayAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        /**
         * Gives the number of leading empty cells, equal to the weekday number of the month's
         * first day, e.g. 3 when that day is a Wednesday with Sunday as 0.
         */
        private int blanks() {
            return specialCalendar.getWeekdayOfMonth(year, month);
        }

        @Override
        public int getCount() {
            // The cell count is blanks plus days, e.g. 3 + 30 = 33. isLeapYear is passed so that
            // February gets its correct length.
            return blanks() + specialCalendar.getDaysOfMonth(specialCalendar.isLeapYear(year), month);
        }

        @Override
        public Object getItem(int position) {
            // Maps a cell to its day: with 3 blanks, positions 0 to 2 give -2, -1 and 0 (empty
            // cells), and position 3 gives day 1.
            return position - blanks() + 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused as it is, so the item layout's root must be a TextView.
            TextView dayTv = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(CalendarActivity.this).inflate(ResourceIds.LayoutIds.kjb_exe_activity_calendar_item, parent, false));
            int day = (Integer) getItem(position);
            dayTv.setText(day > 0 ? String.valueOf(day) : "");
            // Empty cells and days not yet done share one background; only days in doneDays get
            // the other one.
            dayTv.setBackgroundResource(day > 0 && doneDays.contains(day)
                    ? ResourceIds.DrawableIds.kjb_exe_war_calendar_v1 : ResourceIds.DrawableIds.kjb_exe_war_calendar_v31);
            return dayTv;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int day = (Integer) getItem(position);
            // Empty cells (day 0 or below) ignore taps.
            if (day > 0) {
                openDay(day);
            }
        }
    }

    /** calendar_back_iv: the month before. */
    private static class PreviousMonthClickListener implements View.OnClickListener {
        /**
         * Each of the three listener classes keeps a reference to the activity and calls one
         * method on it.
         */
        final CalendarActivity activity;

        PreviousMonthClickListener(final CalendarActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(final View v) {
            // Both analytics hooks run before the month change, and the exit hook runs only after it
            // returns.
            VdsAgent.onClick(this, v);
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The argument 2 selects a different month step than the listener passing 1.
            this.activity.changeMonth(2);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /** calendar_go_iv: the next month. */
    private static class NextMonthClickListener implements View.OnClickListener {
        /**
         * Built the same way as PreviousMonthClickListener; only the flag passed to changeMonth
         * differs.
         */
        final CalendarActivity activity;

        NextMonthClickListener(final CalendarActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(final View v) {
            // Uses the same hook order as PreviousMonthClickListener.
            VdsAgent.onClick(this, v);
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The argument 1 selects the other month direction from the listener passing 2.
            this.activity.changeMonth(1);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /** bar_back: closes the screen. */
    private static class BackClickListener implements View.OnClickListener {
        /**
         * Holds the activity only so that the click can finish it.
         */
        final CalendarActivity activity;

        BackClickListener(final CalendarActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        @Instrumented
        public void onClick(final View v) {
            VdsAgent.onClick(this, v);
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Closes the calendar screen; the analytics enter and exit calls wrap it like the other
            // listeners.
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
