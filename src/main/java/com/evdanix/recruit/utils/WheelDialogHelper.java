/*
 * Builds and shows bottom-sheet wheel pickers for resume fields and passes the chosen text to a
 * WheelDialogCallBack through getDialogDate, along with a numeric key that tells the caller which
 * field was picked. There are single-wheel pickers for option lists, two-wheel pickers for
 * province/city, job category and year/month, and a three-wheel year/month/day picker. A show
 * method fills its wheels with a list whose index 0 is a placeholder and positions them from a
 * preset string. A wheel listener then keeps the position in a static index field, and the confirm
 * button reads the list at that index, reporting null when the placeholder is chosen. Option lists
 * come from MapJsonHelper, city data from a downloaded file or the bundled city.json, and job
 * categories from JobListHelper. The static indexes are shared by every call and keep their values
 * until a show method or resetIndex overwrites them.
 */
package com.evdanix.recruit.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.recruit.R;
import com.evdanix.recruit.api.ReuseRecruitApi;
import com.evdanix.recruit.api.WheelDialogCallBack;
import com.evdanix.recruit.entity.CityJson;
import com.evdanix.recruit.view.wheelview.BottomDialog;
import com.evdanix.recruit.view.wheelview.WheelView;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mars.xlog.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pay.freelogin.CommonUtils;

public class WheelDialogHelper {
    /**
     * Singleton instance; volatile so the double-checked locking in getInstance never hands
     * another thread a partly built object.
     */
    private static volatile WheelDialogHelper mInstance = null;
    /**
     * Current wheel positions for the pickers, one or more per field. They are static, so they
     * outlive a dialog: showTimeTwoDialog reuses timeIndex2 when a year is re-selected, and
     * getDay, getMonth and getMonth2 clamp ageIndex3, timeIndexX and timeIndex4 in place.
     * resetIndex sets all of them back to zero.
     */
    private static int timeIndex1, timeIndex2, timeIndex3, timeIndex4, timeIndexX, sexIndex, degreeIndex, recommendIndex, moneyIndex, marryIndex,
            ageIndex1, ageIndex2, ageIndex3, basicsIndex, jobIndex1, jobIndex2, cityIndex1, cityIndex2, jobStateIndex;

    /**
     * Year-list selectors for the typeKey of showTimeTwoDialog; TimeWorkEnd is also the callback
     * key that showTodayDialog reports with.
     */
    public static final int TimeBir = 16144;
    public static final int TimeWorkStart = 16145;
    public static final int TimeWorkEnd = 16146;
    public static final int TimeEDU = 16147;
    /**
     * Inserted as the second item of the year wheel in showTodayDialog and reported verbatim when
     * picked, instead of a year-month string.
     */
    public static final String TODAY = "至今";

    /**
     * Private so that the only instance comes from getInstance.
     */
    private WheelDialogHelper() {
    }

    /**
     * Single-wheel picker for the options stored under key 12040. A preset text positions the
     * wheel, and confirm reports the picked text, or null for the placeholder, under the same key.
     */
    public void showBasicsDialog(Context context, @Nullable final String basicsIndexStr, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_single_two, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(context.getString(R.string.roll_basics));
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        // Loads the option texts for key 12040 from MapJsonHelper.
        List<String> basicsDate = MapJsonHelper.getInstance().getStrings(12040);
        // When the cached data has nothing for this key, the options are reloaded from the bundled
        // assets for this dialog. The stored map version is overwritten, and ReuseCoreApi is asked
        // for the map data again so later dialogs get a newer copy.
        if (!CommonUtils.checkList(basicsDate)) {
            Log.e("LG", "班级学籍卡片，BASICS数据没拿到");
            MapJsonHelper.getInstance().getDateByAssets();
            basicsDate = MapJsonHelper.getInstance().getStrings(12040);
            UserInfoHelper.setMapJsonVersion(AppContextHelper.getContext(), "");
            ReuseCoreApi.getMapJson();//重新拉取最新的数据
        }
        // The placeholder takes index 0, which shifts every real option up by one; confirm treats
        // index 0 as "nothing chosen".
        basicsDate.add(0, "请选择");
        if (CommonUtils.checkString(basicsIndexStr)) {
            // A preset text that is not in the list falls back to the placeholder at index 0.
            basicsIndex = Math.max(basicsDate.indexOf(basicsIndexStr), 0);
        } else {
            basicsIndex = 0;
        }
        // Starts the wheel at the preset position, or at the placeholder when there is no preset.
        wheelView.setItems(basicsDate, basicsIndex);
        // Only records the position; the text is looked up when confirm is pressed.
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                basicsIndex = selectedIndex;
            }
        });

        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        // basicsDate is reassigned above, so a final alias is needed for the anonymous listener to
        // capture it.
        final List<String> basicsList = basicsDate;
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with ["请选择", A, B] and the wheel on B, basicsIndex is 2 and "B" is
                // reported; on the placeholder, null is reported.
                String basicsStr = basicsList.get(basicsIndex);
                if (basicsIndex == 0) {
                    basicsStr = null;
                }
                impl.getDialogDate(basicsStr, 12040);
                bottomDialog.dismiss();
            }
        });
        // The content view is set before show() so the dialog opens with the inflated picker.
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    @NonNull
    private static String getFormtString(int index) {
        return index < 10 ? "0" + index : index + "";//日前补0
    }

    /**
     * 根据年月获取天数
     *
     * @param year  年
     * @param month 月份
     * @return 每月的天数对应的list
     */
    private static List<String> getDay(int year, int month) {
        int days = DateUtils2.getDaysOfMonth(year, month);
        List<String> list = DateUtils2.getDayList(days);
        //所选的日超出当月天数时修正
        if (ageIndex3 + 1 > days) {
            ageIndex3 = days - 1;
        }
        return list;
    }

    /**
     * Reads the province/city list. The downloaded copy at FileUtils.getCityJsonPath() is
     * preferred, and the bundled assets/city.json is the fallback. Returns null when neither can
     * be read or parsed.
     */
    private static List<CityJson> getCityJson() {
        Gson gson = new Gson();
        List<CityJson> cityJson = null;
        boolean isFileExist = FileUtils.isFileExists(FileUtils.getCityJsonPath());
        if (isFileExist) {//文件系统中有，直接gson转list
            String s = FileUtils.readFile(FileUtils.getCityJsonPath(), null);
            // The anonymous TypeToken subclass keeps the generic List<CityJson> type so Gson can
            // build a typed list.
            cityJson = gson.fromJson(s, new TypeToken<List<CityJson>>() {
            }.getType());
        }
        // The asset copy is used both when the file is missing and when its contents parse to
        // null.
        if (cityJson == null) {
            try {
                InputStream open = AppContextHelper.getContext().getAssets().open("city.json");
                // The buffer is sized from available() and filled with a single read before being
                // decoded as UTF-8.
                int length = open.available();
                byte[] buffer = new byte[length];
                open.read(buffer);
                open.close();
                String json = new String(buffer, "UTF-8");
                cityJson = gson.fromJson(json, new TypeToken<List<CityJson>>() {
                }.getType());
            } catch (Exception e) {
                //读取失败时返回null
            }
        }
        // May be null; getCityDate and getCityIdDate treat null and an empty list the same way.
        return cityJson;
    }

    /**
     * Two-wheel province/city picker. The preset is "province city" separated by a space, and
     * confirm reports the same format under key 12048, so a reported value can be passed back in
     * as the next preset.
     */
    public void showCityDialog(Context context, @Nullable String cityStr, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_double, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(context.getString(R.string.resume_info_place));
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        final WheelView wheelView2 = (WheelView) view.findViewById(R.id.wheel_second);

        // Without city data the city file is fetched and the dialog is not shown; the next
        // opening shows the downloaded cities.
        List<Object> cityDate = getCityDate();
        // getCityDate returns null when there is no city data or the list is empty.
        if (cityDate == null) {
            ReuseRecruitApi.getCityJson();//拉取城市数据
            return;
        }
        // Index 0 of cityDate holds the provinces and index 1 holds each province's city names in
        // the same order, so cityList.get(i) belongs to provinceList.get(i).
        final List<String> provinceList = (List<String>) cityDate.get(0);
        final List<List<String>> cityList = (List<List<String>>) cityDate.get(1);
        // A placeholder goes into both lists at index 0 so the two stay aligned: the "省/市"
        // placeholder province is paired with a one-item "市" city list.
        provinceList.add(0, "省/市");
        List<String> temp = new ArrayList<>();
        temp.add("市");
        cityList.add(0, temp);
        if (CommonUtils.checkString(cityStr)) {
            // The preset must contain a space. Without one, split[1] throws. A province or city
            // that is not found falls back to the placeholder at index 0.
            String[] split = cityStr.split(" ");
            cityIndex1 = Math.max(provinceList.indexOf(split[0]), 0);
            cityIndex2 = Math.max(cityList.get(cityIndex1).indexOf(split[1]), 0);
        } else {
            cityIndex1 = 0;
            cityIndex2 = 0;
        }
        // The city wheel is filled from the cities of whichever province the first wheel starts
        // on.
        wheelView.setItems(provinceList, cityIndex1);
        wheelView2.setItems(cityList.get(cityIndex1), cityIndex2);
        // Changing the province reloads the city wheel with that province's cities and resets the
        // city to the first one, so cityIndex2 never points past a shorter list.
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                cityIndex1 = selectedIndex;
                cityIndex2 = 0;
                wheelView2.setItems(cityList.get(selectedIndex), cityIndex2);
            }
        });
        // City scrolls are ignored while the province wheel is on the placeholder, so cityIndex2
        // stays 0 for the one-item placeholder list.
        wheelView2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (cityIndex1 != 0) {
                    cityIndex2 = selectedIndex;
                }
            }
        });
        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // Example: province index 3 and city index 1 give provinceList[3] + " " +
                // cityList[3][1]. The string is built before the placeholder check, which then
                // replaces it with null.
                String cityStr = provinceList.get(cityIndex1) + " " + cityList.get(cityIndex1).get(cityIndex2);
                if (cityIndex1 == 0) {
                    cityStr = null;
                }
                impl.getDialogDate(cityStr, 12048);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Degree picker using the options under key 12033, with the same reload-on-missing and
     * placeholder handling as showBasicsDialog; confirm reports under key 12033.
     */
    public void showDegreeDialog(Context context, @Nullable String degreeStr, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_single_five, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText("学历");
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        // Loads the option texts for key 12033 from MapJsonHelper.
        List<String> degreeDate = MapJsonHelper.getInstance().getStrings(12033);
        // Missing data is reloaded from assets for this dialog, and a fresh map copy is requested
        // for later dialogs.
        if (!CommonUtils.checkList(degreeDate)) {
            Log.e("LG", "简历教育数据没拿到");
            MapJsonHelper.getInstance().getDateByAssets();
            degreeDate = MapJsonHelper.getInstance().getStrings(12033);
            UserInfoHelper.setMapJsonVersion(AppContextHelper.getContext(), "");
            ReuseCoreApi.getMapJson();//重新拉取最新的数据
        }
        // The placeholder takes index 0; a preset that is not in the list falls back to it through
        // Math.max.
        degreeDate.add(0, "请选择");
        if (CommonUtils.checkString(degreeStr)) {
            degreeIndex = Math.max(degreeDate.indexOf(degreeStr), 0);
        } else {
            degreeIndex = 0;
        }
        wheelView.setItems(degreeDate, degreeIndex);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                degreeIndex = selectedIndex;
            }
        });

        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // Final alias so the listener can capture the reassigned degreeDate.
        final List<String> degreeList = degreeDate;
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the placeholder and is reported as null.
                String degreeStr = degreeList.get(degreeIndex);
                if (degreeIndex == 0) {
                    degreeStr = null;
                }
                impl.getDialogDate(degreeStr, 12033);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Flattens getCityJson() into two parallel lists: element 0 holds the province names and
     * element 1 holds one list of city names per province, in the same order. Returns null when
     * there is no data. The lists are created anew on every call, so the placeholders that
     * showCityDialog inserts never build up across openings.
     */
    public static List<Object> getCityDate() {
        final List<CityJson> cityJsonList = getCityJson();
        if (cityJsonList == null || cityJsonList.size() == 0) {
            return null;
        }
        List<String> provinceList = new ArrayList<>();
        List<List<String>> cityList = new ArrayList<>();
        for (CityJson cityJson : cityJsonList) {
            provinceList.add(cityJson.getProvince());
            List<String> temp = new ArrayList<>();
            // Each city list keeps the order of the province's cities in the source JSON.
            for (CityJson.CitiesBean citiesBean : cityJson.getCities()) {
                temp.add(citiesBean.getCity());
            }
            cityList.add(temp);
        }
        List<Object> dataList = new ArrayList<>();
        dataList.add(provinceList);
        dataList.add(cityList);

        return dataList;
    }

    /**
     * 根据省、市名称获取对应的id
     *
     * @return [省id, 市id]，没有城市数据时为null
     */
    @Nullable
    public static String[] getCityIdDate(@NonNull String province, @NonNull String city) {
        List<CityJson> cityJsonList = getCityJson();
        if (cityJsonList == null || cityJsonList.size() == 0) {
            return null;
        }
        String[] ids = new String[2];
        for (CityJson cityJson : cityJsonList) {
            if (cityJson.getProvince().equals(province)) {
                ids[0] = cityJson.getId();
                for (CityJson.CitiesBean citiesBean : cityJson.getCities()) {
                    if (citiesBean.getCity().equals(city)) {
                        ids[1] = citiesBean.getId();
                        break;
                    }
                }
                // Returns as soon as the province matches, whether or not a city matched.
                return ids;
            }
        }
        return ids;
    }

    /**
     * s 给了？滚轮定位它
     * 没给...？滚轮定位"请选择"
     *
     * @param context
     * @param sexStr
     * @param impl
     */
    public void showSexDialog(Context context, @Nullable String sexStr, final WheelDialogCallBack impl) {
        // The wheel list comes from getSexDate, whose order fixes the preset mapping below: 0 is
        // the placeholder, 1 is "女" and 2 is "男".
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_single_two, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText("性别");
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        final List<String> sexDate = getSexDate();
        // Any non-empty preset other than "男" selects index 1.
        if (CommonUtils.checkString(sexStr)) {
            if (sexStr.equals("男")) {
                sexIndex = 2;
            } else {
                sexIndex = 1;
            }
        } else {
            sexIndex = 0;
        }
        wheelView.setItems(sexDate, sexIndex);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                sexIndex = selectedIndex;
            }
        });
        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);

        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // Reports "女" or "男" under key 12041, or null for the placeholder.
                String sexStrTemp = sexDate.get(sexIndex);
                if (sexIndex == 0) {
                    sexStrTemp = null;
                }
                impl.getDialogDate(sexStrTemp, 12041);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Returns a new three-item list on every call. Index 0 is the placeholder that the dialogs
     * report as null.
     */
    public static List<String> getSexDate() {
        List<String> sexDate = new ArrayList<>();
        sexDate.add("请选择");
        sexDate.add("女");
        sexDate.add("男");
        return sexDate;
    }

    /**
     * Salary picker using the options under key 12034, with the same reload, placeholder and
     * null-on-placeholder rules as the other single-wheel pickers; confirm reports under key
     * 12034.
     */
    public void showMoneyDialog(Context context, @Nullable String moneyStr, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_single_five, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(context.getString(R.string.resume_purpose_money));
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        // Loads the option texts for key 12034 from MapJsonHelper.
        List<String> moneyDate = MapJsonHelper.getInstance().getStrings(12034);
        // Missing data is reloaded from assets for this dialog, and a fresh map copy is requested
        // for later dialogs.
        if (!CommonUtils.checkList(moneyDate)) {
            Log.e("LG", "简历薪资数据没拿到");
            MapJsonHelper.getInstance().getDateByAssets();
            moneyDate = MapJsonHelper.getInstance().getStrings(12034);
            UserInfoHelper.setMapJsonVersion(AppContextHelper.getContext(), "");
            ReuseCoreApi.getMapJson();//重新拉取最新的数据
        }
        moneyDate.add(0, "请选择");
        if (CommonUtils.checkString(moneyStr)) {
            moneyIndex = Math.max(moneyDate.indexOf(moneyStr), 0);
        } else {
            moneyIndex = 0;
        }
        wheelView.setItems(moneyDate, moneyIndex);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                moneyIndex = selectedIndex;
            }
        });
        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        // Final alias so the listener can capture the reassigned moneyDate.
        final List<String> moneyList = moneyDate;
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                String money = moneyList.get(moneyIndex);
                if (moneyIndex == 0) {
                    money = null;
                }
                impl.getDialogDate(money, 12034);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * 获取月份list
     *
     * @param b 是否为当前年份
     * @return 月份list
     */
    private static List<String> getMonth2(boolean b) {
        List<String> list;
        if (b) {//选中当前年份
            list = DateUtils2.getCurrentYearMonths();
            if (timeIndex4 > list.size() - 1) {//超出当前年份的月份时修正
                timeIndex4 = list.size() - 1;
            }
        } else {
            list = DateUtils2.getMonthList();
        }
        return list;
    }

    /**
     * 获取月份list
     *
     * @param b 是否为当前年份
     * @return 月份list
     */
    private static List<String> getMonth(boolean b) {
        List<String> list;
        if (b) {//选中当前年份
            list = DateUtils2.getCurrentYearMonths();
            if (timeIndexX > list.size() - 1) {//超出当前年份的月份时修正
                timeIndexX = list.size() - 1;
            }
        } else {
            list = DateUtils2.getMonthList();
        }
        return list;
    }

    /**
     * Year/month picker. typeKey chooses the year list and the title. TimeWorkEnd fills no list,
     * so the method returns before showing anything, as it does for any key not in the switch.
     */
    public void showTimeTwoDialog(Context context, @Nullable String timeStrMonth, @Nullable String timeStrDay, int typeKey, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_double, null);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        final WheelView wheelView2 = (WheelView) view.findViewById(R.id.wheel_second);

        List<String> timeList = new ArrayList<>();
        String title = "";
        switch (typeKey) {
            case TimeBir:
                timeList = DateUtils2.getBirthYearList();
                title = context.getString(R.string.resume_info_age);
                break;
            case TimeWorkStart:
                timeList = DateUtils2.getWorkYearList();
                title = "在职时间-起";
                break;
            case TimeWorkEnd:
                title = "在职时间-止";
                break;
            case TimeEDU:
                timeList = DateUtils2.getEduYearList(4);
                title = context.getString(R.string.resume_edu_time);
                break;
        }
        // An empty year list means no dialog is shown.
        if (timeList.size() == 0) {
            return;
        }
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);

        // The year placeholder "年" goes to index 0; real years start at 1.
        timeList.add(0, "年");
        // monthList holds the real months, while dayList holds only the "月" placeholder shown
        // while no year is chosen.
        final List<String> monthList = DateUtils2.getMonthList();
        final List<String> dayList = new ArrayList<>();
        dayList.add("月");
        // With a preset year, the month wheel shows real months at the preset month, or at the
        // first month when none is given.
        if (CommonUtils.checkString(timeStrMonth)) {
            timeIndex1 = timeList.indexOf(timeStrMonth);
            if (CommonUtils.checkString(timeStrDay)) {
                timeIndex2 = monthList.indexOf(timeStrDay);
            } else {
                timeIndex2 = 0;
            }
            wheelView2.setItems(monthList, timeIndex2);
        } else {
            timeIndex1 = 0;
            timeIndex2 = 0;
            wheelView2.setItems(dayList, 0);
        }
        wheelView.setItems(timeList, timeIndex1);
        // Going back to the year placeholder swaps in the "月" list and resets the month. Any other
        // year restores the real months at the last remembered timeIndex2.
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                timeIndex1 = selectedIndex;
                if (timeIndex1 == 0) {
                    wheelView2.setItems(dayList, 0);
                    timeIndex2 = 0;
                } else {
                    wheelView2.setItems(monthList, timeIndex2);
                }
            }
        });
        // Scrolling the one-item placeholder list must not overwrite the remembered month.
        wheelView2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (timeIndex1 != 0) {//不为年选项
                    timeIndex2 = selectedIndex;
                }
            }
        });
        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // Final alias so the listener can capture the reassigned timeList.
        final List<String> yearList = timeList;
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // Example: year index 2 and month index 0 give timeList[2] + "-" + monthList[0].
                // The callback key is 12049 whatever typeKey was.
                String time = yearList.get(timeIndex1) + "-" + monthList.get(timeIndex2);
                if (timeIndex1 == 0) {
                    time = null;
                }
                impl.getDialogDate(time, 12049);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();

    }

    /**
     * Year/month/day picker. The year list comes from getBirthYearList with "年" at index 0. Month
     * and day start as one-item placeholders until a year is chosen. Confirm reports
     * "year-month-dd" under key 12050, or null for the placeholder.
     */
    public void showTimeThreeDialog(final Context context, @Nullable String timeStrYear, @Nullable String timeStrMonth, @Nullable String timeStrDay, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_three, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(context.getString(R.string.resume_info_age));
        final WheelView yearWheel = (WheelView) view.findViewById(R.id.wheel_first);
        final WheelView monthWheel = (WheelView) view.findViewById(R.id.wheel_second);
        //第三个滚轮，设置日期
        final WheelView dayWheel = (WheelView) view.findViewById(R.id.wheel_three);
        // dayList holds the month placeholder "月" and monthList the day placeholder "日";
        // monthList2 holds the real months.
        final List<String> yearList = DateUtils2.getBirthYearList();
        yearList.add(0, "年");
        final List<String> dayList = new ArrayList<>();
        dayList.add("月");
        final List<String> monthList = new ArrayList<>();
        monthList.add("日");
        final List<String> monthList2 = DateUtils2.getMonthList();
        if (CommonUtils.checkString(timeStrYear)) {
            ageIndex1 = yearList.indexOf(timeStrYear);
            if (CommonUtils.checkString(timeStrMonth)) {
                ageIndex2 = monthList2.indexOf(timeStrMonth);
            } else {
                ageIndex2 = 0;
            }
            monthWheel.setItems(monthList2, ageIndex2);
            // The preset year must be numeric because Integer.valueOf parses it. The month number
            // is ageIndex2 + 1, so month index 0 gives month 1.
            final List<String> tempDayList = DateUtils2.getDayList(DateUtils2.getDaysOfMonth(Integer.valueOf(timeStrYear), ageIndex2 + 1));
            if (CommonUtils.checkString(timeStrDay)) {
                ageIndex3 = tempDayList.indexOf(timeStrDay);
            } else {
                ageIndex3 = 0;
            }
            dayWheel.setItems(tempDayList, ageIndex3);
        } else {
            // Without a preset year, both lower wheels show their placeholders and every index is
            // zero.
            ageIndex1 = 0;
            ageIndex2 = 0;
            ageIndex3 = 0;
            monthWheel.setItems(dayList, 0);
            dayWheel.setItems(monthList, 0);
        }
        yearWheel.setItems(yearList, ageIndex1);
        yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Back on the placeholder, both lower wheels return to placeholders and their
                // indexes reset. Any other year restores the real months and rebuilds the days.
                ageIndex1 = selectedIndex;
                if (ageIndex1 == 0) {
                    monthWheel.setItems(dayList, 0);
                    dayWheel.setItems(monthList, 0);
                    ageIndex2 = 0;
                    ageIndex3 = 0;
                } else {
                    monthWheel.setItems(monthList2, ageIndex2);
                    // Java evaluates arguments left to right, so getDay clamps ageIndex3 to the
                    // month's length before ageIndex3 is read for the day wheel. The month number
                    // comes from parsing the month text.
                    dayWheel.setItems(getDay(Integer.valueOf(yearList.get(ageIndex1)), Integer.valueOf(monthList2.get(ageIndex2))), ageIndex3);
                }
            }
        });
        monthWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // A month change rebuilds the day list for that year and month; ageIndex3 is
                // clamped first, as above.
                if (ageIndex1 != 0) {
                    ageIndex2 = selectedIndex;
                    dayWheel.setItems(getDay(Integer.valueOf(yearList.get(ageIndex1)), Integer.valueOf(monthList2.get(ageIndex2))), ageIndex3);
                }
            }
        });
        dayWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Day scrolls only count once a real year is chosen.
                if (ageIndex1 != 0) {
                    ageIndex3 = selectedIndex;
                }
            }
        });
        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // The day part is ageIndex3 + 1 zero-padded, not the day item's text: index 4
                // gives "05".
                String time = yearList.get(ageIndex1) + "-" + monthList2.get(ageIndex2) + "-" + getFormtString(ageIndex3 + 1);
                if (ageIndex1 == 0) {
                    time = null;
                }
                impl.getDialogDate(time, 12050);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * End-date picker whose year wheel holds "年" at 0, TODAY at 1 and the years from
     * getWorkYearList from index 2. Confirm reads the wheels' own selected items rather than
     * static indexes.
     */
    public void showTodayDialog(final Context context, @Nullable String timeStrMonth, @Nullable String timeStrDay, @NonNull String title, boolean isToday, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_double, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        final WheelView wheelView2 = (WheelView) view.findViewById(R.id.wheel_second);
        List<String> timeList = DateUtils2.getWorkYearList();
        int yearIndex = 0;
        timeList.add(0, "年");
        timeList.add(1, TODAY);
        final List<String> dayList = new ArrayList<>();
        dayList.add("月");

        // A "present" preset selects TODAY and gives the month wheel a single blank item with
        // index -1.
        if (isToday) {//至今
            timeIndexX = -1;
            List<String> tempDayList = new ArrayList<>();
            tempDayList.add(" ");
            wheelView2.setItems(tempDayList, timeIndexX);
            yearIndex = 1;
        } else if (CommonUtils.checkString(timeStrMonth)) {
            yearIndex = timeList.indexOf(timeStrMonth);
            List<String> tempDayList;
            // Index 2, the first year from getWorkYearList, is treated as the current year and
            // gets only the months from getCurrentYearMonths.
            if (yearIndex == 2) {//当前年份
                tempDayList = DateUtils2.getCurrentYearMonths();
            } else {//不是当前
                tempDayList = DateUtils2.getMonthList();
            }
            if (CommonUtils.checkString(timeStrDay)) {
                timeIndexX = tempDayList.indexOf(timeStrDay);
            } else {
                timeIndexX = 0;
            }
            wheelView2.setItems(tempDayList, timeIndexX);
        } else {
            timeIndexX = 0;
            wheelView2.setItems(dayList, 0);
        }
        wheelView.setItems(timeList, yearIndex);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                //年为至今
                if (selectedIndex == 1) {
                    timeIndexX = -1;
                    List<String> tempDayList = new ArrayList<>();
                    tempDayList.add(" ");
                    wheelView2.setItems(tempDayList, timeIndexX);
                } else if (selectedIndex == 0) {
                    // timeIndexX is left unchanged here, so the old month comes back when a real
                    // year is chosen again.
                    wheelView2.setItems(dayList, 0);
                } else {
                    // getMonth runs before timeIndexX is read, so the month index is clamped to
                    // the current year's months first.
                    boolean currentYear = selectedIndex == 2;
                    wheelView2.setItems(getMonth(currentYear), timeIndexX);
                }
            }
        });
        wheelView2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Uses the year wheel's live position, since this dialog keeps no static year
                // index.
                if (wheelView.getSelectedPosition() != 0) {//不为年-请选择
                    timeIndexX = selectedIndex;
                }
            }
        });
        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                String time = null;
                // Year placeholder gives null, TODAY gives "至今", and anything else gives
                // "year-month" from the two wheels' selected items.
                if (wheelView.getSelectedPosition() == 0) {
                    //未选择年份
                } else if (wheelView.getSelectedItem().equals(TODAY)) {
                    time = TODAY;
                } else {
                    time = wheelView.getSelectedItem() + "-" + wheelView2.getSelectedItem();
                }
                impl.getDialogDate(time, TimeWorkEnd);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Year/month picker whose year list comes from getWorkYearList with "年" at index 0. Confirm
     * reports "year-month", or null for the placeholder, under the caller's typeKey.
     */
    public void showTimeNowDialog(Context context, String yearStr, String monthStr, String title, int typeKey, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_double, null);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        final WheelView wheelView2 = (WheelView) view.findViewById(R.id.wheel_second);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);

        final List<String> yearList = DateUtils2.getWorkYearList();
        final List<String> monthList1 = new ArrayList<>();
        final List<String> monthList = new ArrayList<>();
        monthList.add("月");
        yearList.add(0, "年");
        if (CommonUtils.checkString(yearStr)) {
            //选中年
            timeIndex3 = yearList.indexOf(yearStr);

            // Index 1, the first year from getWorkYearList, is treated as the current year and is
            // limited to the months from getCurrentYearMonths.
            if (timeIndex3 == 1) {
                monthList1.addAll(DateUtils2.getCurrentYearMonths());
            } else {
                monthList1.addAll(DateUtils2.getMonthList());
            }
            if (CommonUtils.checkString(monthStr)) {
                timeIndex4 = monthList1.indexOf(monthStr);
            } else {
                timeIndex4 = 0;
            }
            wheelView2.setItems(monthList1, timeIndex4);
        } else {
            timeIndex3 = 0;
            timeIndex4 = 0;
            wheelView2.setItems(monthList, 0);
        }

        wheelView.setItems(yearList, timeIndex3);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                timeIndex3 = selectedIndex;
                if (timeIndex3 == 0) {
                    wheelView2.setItems(monthList, 0);
                    timeIndex4 = 0;
                } else {
                    // getMonth2 runs before timeIndex4 is read, so the month index is clamped to
                    // the current year's months.
                    wheelView2.setItems(getMonth2(timeIndex3 == 1), timeIndex4);
                }
            }
        });
        wheelView2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Month scrolls are ignored while the year is the placeholder.
                if (timeIndex3 != 0) {//不为年选项
                    timeIndex4 = selectedIndex;
                }
            }
        });
        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // The month list is rebuilt through getMonth2 so the text matches what the wheel
                // shows; this call also clamps timeIndex4 again.
                String time = yearList.get(timeIndex3) + "-" + getMonth2(timeIndex3 == 1).get(timeIndex4);
                if (timeIndex3 == 0) {
                    time = null;
                }
                impl.getDialogDate(time, typeKey);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Marital-status picker using the options under key 12039, with the same reload, placeholder
     * and null-on-placeholder rules; confirm reports under key 12039.
     */
    public void showMarryDialog(Context context, @Nullable String marryStr, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_single_three, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(context.getString(R.string.roll_marry));
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        // Loads the option texts for key 12039 from MapJsonHelper.
        List<String> marryDate = MapJsonHelper.getInstance().getStrings(12039);
        // Missing data is reloaded from assets for this dialog, and a fresh map copy is requested
        // for later dialogs.
        if (!CommonUtils.checkList(marryDate)) {
            Log.e("LG", "班级学籍卡片，MARRIAGESTATUS数据没拿到");
            MapJsonHelper.getInstance().getDateByAssets();
            marryDate = MapJsonHelper.getInstance().getStrings(12039);
            UserInfoHelper.setMapJsonVersion(AppContextHelper.getContext(), "");
            ReuseCoreApi.getMapJson();//重新拉取最新的数据
        }
        marryDate.add(0, "请选择");
        if (CommonUtils.checkString(marryStr)) {
            marryIndex = Math.max(marryDate.indexOf(marryStr), 0);
        } else {
            marryIndex = 0;
        }
        wheelView.setItems(marryDate, marryIndex);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                marryIndex = selectedIndex;
            }
        });
        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // Final alias so the listener can capture the reassigned marryDate.
        final List<String> marryList = marryDate;
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                String marry = marryList.get(marryIndex);
                if (marryIndex == 0) {
                    marry = null;
                }
                impl.getDialogDate(marry, 12039);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Picker over a fixed list of the placeholder, "需要" and "不需要"; confirm reports under key
     * 12052.
     */
    public void showRecommendDialog(Context context, @Nullable String recommendStr, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_single_two, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(context.getString(R.string.roll_recommend));
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        final List<String> recommendDate = new ArrayList<>();
        recommendDate.add(0, "请选择");
        recommendDate.add("需要");
        recommendDate.add("不需要");
        // The preset is located with a plain indexOf, without the Math.max fallback the other
        // single-wheel pickers use.
        if (CommonUtils.checkString(recommendStr)) {
            recommendIndex = recommendDate.indexOf(recommendStr);
        } else {
            recommendIndex = 0;
        }
        wheelView.setItems(recommendDate, recommendIndex);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                recommendIndex = selectedIndex;
            }
        });
        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is reported as null; 1 or 2 report the matching text.
                String recommend = recommendDate.get(recommendIndex);
                if (recommendIndex == 0) {
                    recommend = null;
                }
                impl.getDialogDate(recommend, 12052);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();

    }


    /**
     * Two-level job picker. jobStr holds a first- and second-level id, and placeholder decides
     * whether those ids position the wheels. Confirm reports "first-second" under key 12051, or
     * null for the placeholder.
     */
    public void showJobDialog(Context context, @Nullable int[] jobStr, final WheelDialogCallBack impl, String placeholder) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_double, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(context.getString(R.string.resume_purpose_job));
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        final WheelView wheelView2 = (WheelView) view.findViewById(R.id.wheel_second);
        // Like getCityDate, element 0 holds the first-level names and element 1 the second-level
        // name lists in the same order. Null means the method returns without showing a dialog.
        List<Object> jobIdList = JobListHelper.getInstance().getStrings();
        if (jobIdList == null) {
            return;
        }
        final List<String> jobList1 = (List<String>) jobIdList.get(0);
        final List<List<String>> jobList2 = (List<List<String>>) jobIdList.get(1);
        // A placeholder goes at index 0 of both lists so each first-level index still matches its
        // second-level list.
        jobList1.add(0, "求职方向");
        List<String> temp = new ArrayList<>();
        temp.add("职位");
        jobList2.add(0, temp);
        if (jobStr != null && jobStr.length > 1) {//选择过了此时有数据
            //获取滚轮位置
            int[] index = JobListHelper.getInstance().getIndexById(jobStr[0], jobStr[1]);
            //如果是职位插入时判断
            if (CommonUtils.checkString(placeholder)) {
                jobIndex1 = index[0] + 1;
                jobIndex2 = index[1];
            } else {
                jobIndex1 = 0;
                jobIndex2 = 0;
            }
        } else {
            jobIndex1 = 0;
            jobIndex2 = 0;
        }
        wheelView.setItems(jobList1, jobIndex1);
        wheelView2.setItems(jobList2.get(jobIndex1), jobIndex2);
        // Changing the first level reloads the second wheel and resets it to its first item.
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                jobIndex1 = selectedIndex;
                jobIndex2 = 0;
                wheelView2.setItems(jobList2.get(selectedIndex), jobIndex2);
            }
        });
        wheelView2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Second-level scrolls are ignored while the first level is the placeholder.
                if (jobIndex1 != 0) {
                    jobIndex2 = selectedIndex;
                }
            }
        });

        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                // Example: jobIndex1 4 and jobIndex2 5 give jobList1[4] + "-" + jobList2[4][5].
                String job = jobList1.get(jobIndex1) + "-" + jobList2.get(jobIndex1).get(jobIndex2);
                if (jobIndex1 == 0) {
                    job = null;
                }
                impl.getDialogDate(job, 12051);
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(view);
        bottomDialog.show();
    }


    /**
     * Job-status picker using the options under key 12038, with the same reload, placeholder and
     * null-on-placeholder rules; confirm reports under key 12038.
     */
    public void showJobStateDialog(Context context, @Nullable String jobStateStr, final WheelDialogCallBack impl) {
        final BottomDialog bottomDialog = new BottomDialog(context, R.style.SelectChapterDialog);
        View view = LayoutInflater.from(AppContextHelper.getContext()).inflate(R.layout.recruit_dialog_picker_single_three, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(context.getString(R.string.roll_job));
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_first);
        // Loads the option texts for key 12038 from MapJsonHelper.
        List<String> jobDate = MapJsonHelper.getInstance().getStrings(12038);
        // Missing data is reloaded from assets for this dialog, and a fresh map copy is requested
        // for later dialogs.
        if (!CommonUtils.checkList(jobDate)) {
            Log.e("LG", "班级学籍卡片，WORKSTATUS数据没拿到");
            MapJsonHelper.getInstance().getDateByAssets();
            jobDate = MapJsonHelper.getInstance().getStrings(12038);
            UserInfoHelper.setMapJsonVersion(AppContextHelper.getContext(), "");
            ReuseCoreApi.getMapJson();//重新拉取最新的数据
        }
        jobDate.add(0, "请选择");
        if (CommonUtils.checkString(jobStateStr)) {
            jobStateIndex = Math.max(jobDate.indexOf(jobStateStr), 0);
        } else {
            jobStateIndex = 0;
        }
        wheelView.setItems(jobDate, jobStateIndex);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                jobStateIndex = selectedIndex;
            }
        });
        View ivCancel = view.findViewById(R.id.iv_cancel);
        View ivSure = view.findViewById(R.id.iv_sure);
        ViewClickHelper.setOnClickListener(ivCancel, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        // Final alias so the listener can capture the reassigned jobDate.
        final List<String> jobStateList = jobDate;
        ViewClickHelper.setOnClickListener(ivSure, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                String jobState = jobStateList.get(jobStateIndex);
                if (jobStateIndex == 0) {
                    jobState = null;
                }
                impl.getDialogDate(jobState, 12038);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Lazy singleton with double-checked locking: the lock is taken only while mInstance is still
     * null, and the second check stops two threads from each creating one.
     */
    public static WheelDialogHelper getInstance() {
        if (mInstance == null) {
            synchronized (WheelDialogHelper.class) {
                if (mInstance == null) {
                    mInstance = new WheelDialogHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Sets all nineteen static picker indexes to zero, so positions and clamped values left by
     * earlier dialogs no longer carry over.
     */
    public static void resetIndex() {
        ageIndex3 = 0;
        ageIndex2 = 0;
        ageIndex1 = 0;
        moneyIndex = 0;
        timeIndexX = 0;
        degreeIndex = 0;
        recommendIndex = 0;
        basicsIndex = 0;
        marryIndex = 0;
        jobIndex2 = 0;
        jobIndex1 = 0;
        jobStateIndex = 0;
        cityIndex2 = 0;
        cityIndex1 = 0;
        timeIndex4 = 0;
        timeIndex3 = 0;
        timeIndex2 = 0;
        timeIndex1 = 0;
        sexIndex = 0;
    }
}
