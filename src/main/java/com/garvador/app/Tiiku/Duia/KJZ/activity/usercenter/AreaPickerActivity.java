/*
 * Lists province names read from an XML asset. On a tap it stores the exam date passed in the
 * intent, together with the chosen province, under keys prefixed by the user id, then closes.
 * initResources fills provinceNames before initView builds the adapter on it, an order that
 * BaseActivity.onCreate gives.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.garvador.app.Tiiku.Duia.KJZ.mypicker.AreaXmlHandler;
import com.garvador.app.Tiiku.Duia.KJZ.mypicker.UserVideoInfoManager;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * The exam area, after the exam date (AlertTimeActivity passes the date as "test_time_year",
 * "test_time_monthOfYear", "test_time_dayOfMonth"): the provinces of the area file
 * (assets/province_data.xml, read by AreaXmlHandler); a tap keeps the date and the province under
 * the user's keys, which AlertTimeActivity reads back.
 */
public class AreaPickerActivity extends BaseActivity {
    /**
     * Filled once in initResources; the adapter shows this same list, and a tap's position indexes
     * it.
     */
    private final List<String> provinceNames = new ArrayList<>();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_area_picker);
    }

    @Override
    public void initResources() {
        AreaXmlHandler handler = new AreaXmlHandler();
        try {
            InputStream input = getAssets().open("province_data.xml");
            // The SAX parser pushes the file's events into the handler, whose provinces are read
            // once parsing ends.
            SAXParserFactory.newInstance().newSAXParser().parse(input, handler);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (UserVideoInfoManager province : handler.getProvinces()) {
            provinceNames.add(province.getName());
        }
    }

    @Override
    public void initView() {
        ListView listView = (ListView) findViewById(R.id.area_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, provinceNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keys take the form userId + "-test_time_year" and so on, so each user keeps a
                // separate date and province. The date strings are stored as passed, and
                // getStringExtra gives null for a missing extra.
                String userKey = UserSessionUtils.getUserId();
                ConfigPrefs.setString(AreaPickerActivity.this, userKey + "-test_time_year", getIntent().getStringExtra("test_time_year"));
                ConfigPrefs.setString(AreaPickerActivity.this, userKey + "-test_time_monthOfYear", getIntent().getStringExtra("test_time_monthOfYear"));
                ConfigPrefs.setString(AreaPickerActivity.this, userKey + "-test_time_dayOfMonth", getIntent().getStringExtra("test_time_dayOfMonth"));
                ConfigPrefs.setString(AreaPickerActivity.this, userKey + "-UserProviceName", provinceNames.get(position));
                // Closing returns to the caller, which reads these keys back.
                finish();
            }
        });
    }
}
