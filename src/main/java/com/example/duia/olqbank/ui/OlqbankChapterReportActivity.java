/*
 * Shows the report of a handed-in paper in a two-page ViewPager, with two tab labels whose
 * selected state follows the page. Tab clicks set the page and the page listener sets the tabs, so
 * both paths end in select_tab. The paper id and type come from the intent the answer screen
 * sends. Retrying reopens the answer screen with that id and the type from get_typeNew.
 */
package com.example.duia.olqbank.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.duia.olqbank.ui.fragment.OlqbankReportFragment;
import com.example.duia.olqbank.ui.fragment.OlqbankReportListFragment;
import com.example.res.R;

/**
 * Report of a finished paper: page 0 is the score, page 1 the answer sheet; the two tabs switch
 * between them. Subclasses supply their own pages, the paper type to retry and the answer screen.
 */
public class OlqbankChapterReportActivity extends BaseActivity {
    public ViewPager report_viewpager;
    public TextView report_tab_score, report_tab_list, report_bar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olqbank_chapter_report);
        report_viewpager = (ViewPager) findViewById(R.id.report_viewpager);
        report_tab_score = (TextView) findViewById(R.id.report_tab_score);
        report_tab_list = (TextView) findViewById(R.id.report_tab_list);
        report_bar_title = (TextView) findViewById(R.id.report_bar_title);
        findViewById(R.id.report_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        report_tab_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report_viewpager.setCurrentItem(0);
            }
        });
        report_tab_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report_viewpager.setCurrentItem(1);
            }
        });
        report_viewpager.setAdapter(new ReportPagerAdapter(getSupportFragmentManager()));
        report_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select_tab(position);
            }
        });
        // The listener does not fire for the first page, so the tabs are set by hand.
        select_tab(0);
    }

    private void select_tab(int position) {
        // For page 0 or 1, exactly one tab is selected.
        report_tab_score.setSelected(position == 0);
        report_tab_list.setSelected(position == 1);
    }

    /** Page 0 the score report, page 1 the answer sheet. */
    public Fragment getfragment(int position) {
        if (position == 0) {
            return new OlqbankReportFragment();
        }
        return new OlqbankReportListFragment();
    }

    /** The paper type a retry opens: the wrong-question variants map back to their base type. */
    public String get_typeNew(String title_type) {
        // For example, "chapter_xiaomiewrong" retries as "chapter". Any other value, null
        // included, returns the type this report was opened with.
        if ("chapter_xiaomiewrong".equals(title_type)) {
            return "chapter";
        } else if ("topic_xiaomiewrong".equals(title_type)) {
            return "topic";
        }
        return getIntent().getStringExtra("title_type");
    }

    /** Opens the paper again in the answer screen. */
    public void jump_OlqbankAnswerActivity(String title_type) {
        // The new answer screen gets no userPaperId, so on hand-in it takes its id from the stored
        // user paper or the Dao.
        startActivity(new Intent(this, OlqbankAnswerActivity.class)
                .putExtra("paperid", getIntent().getIntExtra("paperid", 0))
                .putExtra("title_type", title_type));
    }

    /**
     * FragmentPagerAdapter keeps each fragment once it is made and reuses it instead of calling
     * getItem again.
     */
    private class ReportPagerAdapter extends FragmentPagerAdapter {
        ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getfragment(position);
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two tabs and the two positions getfragment handles.
            return 2;
        }
    }
}
