/*
 * Loads the exam points under the intent's parent id through ExampointDao and shows them with
 * OlqbankSecondTestingAdapter. The list is filled before the adapter is made, because the adapter
 * receives it at construction. onResume calls notifyDataSetChanged so the pages refresh when the
 * screen comes back.
 */
package com.example.duia.olqbank.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.duia.olqbank.adapter.OlqbankSecondTestingAdapter;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.res.R;

import java.util.ArrayList;

/**
 * The second-level exam points of a first-level point, one page each (OlqbankSecondTestingAdapter):
 * opened from the testing list with the point's id ("exampoint_parent_id") and name
 * ("first_exampoint_name"). Back from an answer screen, the current page is built again.
 */
public class OlqbankSecondTestingActivity extends BaseActivity {
    public ArrayList<Exampoint> exampoints;
    public int parent_id;
    public ViewPager viewPager;
    public OlqbankSecondTestingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olqbank_second_testing);
        parent_id = getIntent().getIntExtra("exampoint_parent_id", 0);
        ((TextView) findViewById(R.id.olqbank_second_testing_title)).setText(getIntent().getStringExtra("first_exampoint_name"));
        viewPager = (ViewPager) findViewById(R.id.olqbank_second_testing_vp);
        get_getExampointByParentid();
        // A null result becomes an empty list, so the adapter gets no pages instead of null.
        if (exampoints == null) {
            exampoints = new ArrayList<>();
        }
        adapter = get_OlqbankSecondTestingAdapter();
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void get_getExampointByParentid() {
        // The cast assumes the Dao returns an ArrayList; any other List type would throw
        // ClassCastException here.
        exampoints = (ArrayList<Exampoint>) new ExampointDao(this).getExampointByParentid(parent_id);
    }

    public OlqbankSecondTestingAdapter get_OlqbankSecondTestingAdapter() {
        return new OlqbankSecondTestingAdapter(this, exampoints);
    }

    /**
     * Reads the pager's current position; viewPager is set only in onCreate, so this must not be
     * called earlier.
     */
    public int getCurrentPagerIdx() {
        return viewPager.getCurrentItem();
    }
}
