/*
 * Binds the home list's question bank block from one QbankBean: a vertical list of past tests and
 * a two-column grid of chapters. The constructor sets the layout managers and the free question
 * bank link once; that link logs two analytics events and hands off to QbankTransferHelper. Each
 * fillViews hides the test background or the chapter label when its list is null or empty. It then
 * builds fresh adapters for both lists, even empty ones.
 */
package com.evdanix.ssx.app_ssx.adapters.home.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.adapters.home.QbankChapterAdapter;
import com.evdanix.ssx.app_ssx.adapters.home.QbankVirtualTestAdapter;
import com.evdanix.ssx.lib_common.ssx.bean.QbankBean;
import com.evdanix.ssx.lib_common.ssx.SsxHelper;
import com.umeng.analytics.MobclickAgent;

public class QbankHolder extends AbsHolder<QbankBean> {

    private ConstraintLayout testBackground;
    private TextView freeQbankView;
    private TextView testLabel;
    private TextView chapterLabel;
    private RecyclerView historyTestRecycler;
    private RecyclerView chaptersRecycler;
    private QbankChapterAdapter chapterAdapter;
    private QbankVirtualTestAdapter virtualTestAdapter;

    public QbankHolder(View itemView) {
        super(itemView);
        testBackground = itemView.findViewById(R.id.ssx_home_cl_qbank_test_bg);
        freeQbankView = itemView.findViewById(R.id.ssx_tv_free_qbank);
        testLabel = itemView.findViewById(R.id.ssx_home_qbank_test_label);
        chapterLabel = itemView.findViewById(R.id.ssx_home_qbank_chapter_label);
        historyTestRecycler = itemView.findViewById(R.id.rv_home_qbank_history_test);
        chaptersRecycler = itemView.findViewById(R.id.rv_home_qbank_chapters);
        historyTestRecycler.setLayoutManager(new LinearLayoutManager(historyTestRecycler.getContext(), RecyclerView.VERTICAL, false));
        chaptersRecycler.setLayoutManager(new GridLayoutManager(chaptersRecycler.getContext(), 2));
        SsxHelper.setClickListener(freeQbankView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(freeQbankView.getContext(), "sytiku");
                MobclickAgent.onEvent(freeQbankView.getContext(), "sy_yt_more");
                QbankTransferHelper.toHomePage();
            }
        });
    }

    @Override
    public void fillViews(Context context, QbankBean data) {
        // An empty test list hides the whole test background container, while an empty chapter
        // list below hides only its label and leaves the grid in place.
        if (data.getJmyt() == null || data.getJmyt().size() == 0) {
            testBackground.setVisibility(View.GONE);
        } else {
            testBackground.setVisibility(View.VISIBLE);
        }

        if (data.getChapter() == null || data.getChapter().size() == 0) {
            chapterLabel.setVisibility(View.GONE);
        } else {
            chapterLabel.setVisibility(View.VISIBLE);
        }

        // Adapters are rebuilt on every bind whether or not the list is null or empty, so each one
        // receives the raw list from the bean.
        chapterAdapter = new QbankChapterAdapter(context, data.getChapter());
        chaptersRecycler.setAdapter(chapterAdapter);

        virtualTestAdapter = new QbankVirtualTestAdapter(context, data.getJmyt());
        // Rates are handed to the test adapter before it is attached, so its first layout already
        // has them.
        virtualTestAdapter.setRates(data.getPercentage());
        historyTestRecycler.setAdapter(virtualTestAdapter);
    }
}
