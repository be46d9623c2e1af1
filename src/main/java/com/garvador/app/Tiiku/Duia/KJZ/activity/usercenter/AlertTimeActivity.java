/*
 * Lets the user pick an exam date, accepts it only if it falls between today and the same calendar
 * day two years ahead, stores the whole-day count until it under "MyCount" and forwards the date
 * to AreaPickerActivity. initData seeds the DatePicker either from today or from three per-user
 * preference keys. It needs userKey from initContentView and the views from initView. After that,
 * onDateChanged copies every picker change into year/monthOfYear/dayOfMonth, and the save click
 * reads those fields. Every other lifecycle override forwards the class name to the analytics
 * agents before or after calling super.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.evdanix.onlineconfig.a.ParamManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.util.MainDataCache;
import com.garvador.app.Tiiku.Duia.KJZ.util.UiToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.umeng.analytics.MobclickAgent;

import duia.exem_time_select.ExamTimeSelector;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@NBSInstrumented
public class AlertTimeActivity extends BaseActivity implements DatePicker.OnDateChangedListener, TraceFieldInterface {

    private TextView barTitle;
    private TextView backTitle;
    private ImageView ivBarRight;
    private LinearLayout actionBarBack;
    private TextView tvBarRight;
    private Button btnSave;
    private DatePicker datePicker;
    private Button btnTime;
    /**
     * Created in the default time zone; only used to give the picker a starting date before
     * initData calls updateDate.
     */
    private Calendar calendar;
    /**
     * Mirror of the picker selection; after initData and onDateChanged, monthOfYear is zero-based
     * like DatePicker's month (January is 0).
     */
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private boolean fromHome;
    /**
     * Prefix for the per-user preference keys that hold the stored exam date and province name.
     */
    private String userKey;
    private RelativeLayout rlExamQuery;

    public AlertTimeActivity() {
        calendar = Calendar.getInstance(TimeZone.getDefault());
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_alert_time);
        userKey = UserSessionUtils.getUserId();

    }

    @Override
    public void initIntentData() {
        fromHome = getIntent().getBooleanExtra("from_home", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the two calls pair
        // up.
        MobclickAgent.onPageStart("设置考试时间"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置考试时间");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        barTitle = (TextView) findViewById(R.id.bar_title);
        backTitle = (TextView) findViewById(R.id.back_title);
        ivBarRight = (ImageView) findViewById(R.id.iv_bar_right);
        tvBarRight = (TextView) findViewById(R.id.tv_bar_right);
        actionBarBack = (LinearLayout) findViewById(R.id.action_bar_back);
        btnSave = (Button) findViewById(R.id.btn_save);
        btnTime = (Button) findViewById(R.id.btn_time);
        datePicker = (DatePicker) findViewById(R.id.date_picker);
        // Runs right after lookup, before the picker is first shown; see tintPickerDivider for the
        // view structure it assumes.
        tintPickerDivider(datePicker);
        rlExamQuery = (RelativeLayout) findViewById(R.id.rl_examquery);
        ParamManager mParan = ParamManager.getInstance();
        mParan.fetch(this);
        // The online parameter key depends on the current SKU, so each SKU can switch the
        // exam-query row on separately.
        String param = mParan.getParam(this, "time_query" + MainDataCache.loadSku(this).getSkuId());
        // Only the value "2" makes the row visible; any other value, or none, leaves the layout's
        // own visibility.
        if (!TextUtils.isEmpty(param) && param.equals("2")) {
            rlExamQuery.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        barTitle.setText("考试时间");
        ivBarRight.setVisibility(View.INVISIBLE);
        backTitle.setVisibility(View.GONE);

        // Registers this activity as the OnDateChangedListener, so every later updateDate and user
        // scroll reaches onDateChanged.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);

        String test_time_year = ConfigPrefs.getString(this, userKey + "-test_time_year", "");
        String test_time_monthOfYear = ConfigPrefs.getString(this, userKey + "-test_time_monthOfYear", "");
        String test_time_dayOfMonth = ConfigPrefs.getString(this, userKey + "-test_time_dayOfMonth", "");
        String userProviceName = ConfigPrefs.getString(this, userKey + "-UserProviceName", null);

        System.out.print(test_time_year + "-" + test_time_monthOfYear + "-"
                + test_time_dayOfMonth);

        // With no stored province name, the picker always starts at today and any stored date is
        // ignored.
        if (userProviceName == null || userProviceName.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dd = sdf.format(new Date(System.currentTimeMillis()));
            String[] str = dd.split("-");
            // The formatted month is 1-based, so month 3 and day 5 become updateDate(year, 2, 5).
            year = Integer.valueOf(str[0]);
            monthOfYear = Integer.valueOf(str[1]);
            dayOfMonth = Integer.valueOf(str[2]);
            datePicker.updateDate(year, monthOfYear - 1, dayOfMonth);
        } else {
            if (TextUtils.isEmpty(test_time_year) && TextUtils.isEmpty(test_time_monthOfYear) && TextUtils.isEmpty(test_time_dayOfMonth)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dd = sdf.format(new Date(System.currentTimeMillis()));
                String[] str = dd.split("-");
                year = Integer.valueOf(str[0]);
                monthOfYear = Integer.valueOf(str[1]);
                dayOfMonth = Integer.valueOf(str[2]);
                datePicker.updateDate(year, monthOfYear - 1, dayOfMonth);
            } else {
                // The stored month goes in unchanged, so it must be saved zero-based. All three
                // values must be numeric strings, because only the all-empty case is routed to
                // today.
                datePicker.updateDate(Integer.valueOf(test_time_year), Integer.valueOf(test_time_monthOfYear),
                        Integer.valueOf(test_time_dayOfMonth));
            }

        }
        // Reading back from the picker makes monthOfYear zero-based in every branch, including the
        // today branches that set it 1-based above.
        year = datePicker.getYear();
        monthOfYear = datePicker.getMonth();
        dayOfMonth = datePicker.getDayOfMonth();
    }

    @Override
    public void initListener() {
        actionBarBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnTime.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent;
        switch (v.getId()) {
            case R.id.action_bar_back:
                AlertTimeActivity.this.finish();
                break;
            case R.id.tv_bar_right:
                MobclickAgent.onEvent(this, "find_time");
                ActivityNavigator.startNewsDetail(this, 24380, false, 0, 0, 0);
                break;
            case R.id.btn_save:

                // Formatting and re-parsing gives today's midnight in the default zone. If parsing
                // fails, the current instant is used instead.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                long currentTime = System.currentTimeMillis();
                Date date = new Date(currentTime);
                String curriDate = sdf1.format(date);
                long today;
                try {
                    today = sdf1.parse(curriDate).getTime();
                } catch (ParseException e) {
                    today = date.getTime();
                    e.printStackTrace();
                }

                long alertTime = 0;
                long maxAlertTime = 0;
                // If either parse fails, its value stays 0. A failed alertTime then shows the
                // "date passed" toast, and a failed maxAlertTime shows the "two years" toast.
                try {
                    //用户设置的考试时间
                    alertTime = sdf1.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                    //系统得到的当前日期两年后
                    Calendar calendar = Calendar.getInstance();
                    int thisYear = calendar.get(Calendar.YEAR);
                    int thisMonth = calendar.get(Calendar.MONTH);
                    int thisDay = calendar.get(Calendar.DAY_OF_MONTH);
                    // Lenient parsing rolls dates that do not exist forward. Picking on the 29th
                    // of February gives the 1st of March two years later.
                    maxAlertTime = sdf1.parse((thisYear + 2) + "-" + (thisMonth + 1) + "-" + thisDay).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Both bounds are inclusive: choosing today, or exactly the day two years ahead,
                // is accepted.
                if (alertTime < today == true) {
                    UiToastUtils.showToastOnUiThread(this, "亲，设置日期已过，请重新选择");
                } else if (alertTime > maxAlertTime) {
                    UiToastUtils.showToastOnUiThread(this, "亲，两年以后考试吗？还是选个靠谱的日子吧");
                } else {
                    String str = "";
                    // Builds a yyyyMMdd string and zero-pads month and day. Month index 2 with day
                    // 5 gives year + "03" + "05".
                    if (String.valueOf(monthOfYear + 1).length() == 1) {
                        if (String.valueOf(dayOfMonth).length() == 1) {
                            str = year + "0" + (monthOfYear + 1) + "0" + dayOfMonth;
                        } else if (String.valueOf(dayOfMonth).length() == 2) {
                            str = year + "0" + (monthOfYear + 1) + dayOfMonth;
                        }

                    } else if (String.valueOf(monthOfYear + 1).length() == 2) {
                        if (String.valueOf(dayOfMonth).length() == 1) {
                            // The leading "" forces string concatenation; without it, year and
                            // month would be added as integers.
                            str = "" + year + (monthOfYear + 1) + "0" + dayOfMonth;
                        } else if (String.valueOf(dayOfMonth).length() == 2) {
                            str = "" + year + (monthOfYear + 1) + dayOfMonth;
                        }
                    }
                    LogUtils.e("Alert str:++++++++++++++++++++++++++++++++++++++++" + str);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    long time = 0;
                    long time2 = 0;
                    long distance = 0;
                    try {
                        time = sdf.parse(str).getTime();

                        // Today is also truncated to midnight, so the difference is a whole number
                        // of days in normal cases.
                        time2 = sdf.parse(sdf.format(new Date(System.currentTimeMillis()))).getTime();


                        // Integer division drops any remainder. A gap of 10 × 86 400 000 ms gives
                        // 10.
                        distance = (int) ((time - time2) / (86400 * 1000));
                        LogUtils.e("间隔天数:" + distance);
                        // Stored under a global key that is not prefixed with userKey, so it
                        // overwrites the count for any other user on the device.
                        ConfigPrefs.setString(AlertTimeActivity.this, "MyCount", distance + "");

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    MobclickAgent.onEvent(this, "set_time_ok");
                    intent = new Intent(this, AreaPickerActivity.class);
                    // All three extras are strings, and the month is zero-based as kept by the
                    // picker fields.
                    intent.putExtra("test_time_year", year + "");
                    intent.putExtra("test_time_monthOfYear", monthOfYear + "");
                    intent.putExtra("test_time_dayOfMonth", dayOfMonth + "");
                    startActivity(intent);
                }
                break;
            case R.id.btn_time:
                ExamTimeSelector.show(this);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Called by the picker for both user scrolls and updateDate calls; monthOfYear arrives
     * zero-based.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
    }

    // 通过反射修改日期选择器中分隔线的颜色
    private void tintPickerDivider(DatePicker picker) {
        // Assumes the picker's first child is a LinearLayout whose first child is a LinearLayout
        // holding only NumberPicker children. Any other structure throws ClassCastException.
        LinearLayout ll = (LinearLayout) ((LinearLayout) picker.getChildAt(0)).getChildAt(0);
        // Private NumberPicker field read by reflection. If no field has this name, the loop
        // changes nothing and no error is raised.
        String divideName="mSelectionDivider";
        for (int i = 0; i < ll.getChildCount(); i++) {
            NumberPicker numberPicker = (NumberPicker) ll.getChildAt(i);
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals(divideName)) {
                    pf.setAccessible(true);
                    try {
                        // Replaces the divider drawable with a ColorDrawable in the title-bar
                        // color; the exceptions are only printed.
                        pf.set(numberPicker, new ColorDrawable(getResources().getColor(R.color.ssx_titlebar)));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stops scanning fields once the divider field is set for this NumberPicker,
                    // then moves on to the next column.
                    break;
                }

            }
        }

    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Reports the post-create event to the trace engine before the superclass runs.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Marks the activity as started for the app-state monitor before super.onStart; onStop
        // mirrors this with activityStopped.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }
}
