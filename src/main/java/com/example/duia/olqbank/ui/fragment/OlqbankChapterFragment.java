/*
 * Shows the subject's chapters in a list, each with its papers. Both are loaded from the database
 * on a background task and handed to a ChapterAdapter, or an empty-state notice is shown when
 * there are no chapters. A lock-mode flag from the fragment arguments is passed to the adapter.
 * onLock later unlocks a single chapter row in place. The task's result is written to views that
 * initView looks up.
 */
package com.example.duia.olqbank.ui.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.res.R;
import com.example.duia.olqbank.adapter.ChapterPaperAdapter;
import com.example.duia.olqbank.adapter.ChapterAdapter;
import com.example.duia.olqbank.bean.ChapterInfo;
import com.example.duia.olqbank.bean.ChapterItemInfo;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.db.ChapterInfoDao;
import com.example.duia.olqbank.db.Paper_Dao;
import com.example.duia.olqbank.prefs.ThemeHelper;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class OlqbankChapterFragment extends OlqbankBaseFragment {
    public ListView lv_olqbank_chapter;
    public LinearLayout ll_layout_show_no;
    /**
     * Stays false unless the fragment arguments set "isLockMode".
     */
    private boolean isLockMode = false;
    public TextView tv_show;

    @Override
    public View initView() {
        view = View.inflate(context, R.layout.fragment_olqbank_chapter, null);
        lv_olqbank_chapter = (ListView) view.findViewById(R.id.lv_olqbank_chapter);
        ll_layout_show_no = (LinearLayout) view.findViewById(R.id.ll_layout_show_no);
        tv_show = (TextView) view.findViewById(R.id.tv_show);
        if (getArguments() != null) {
            isLockMode = getArguments().getBoolean("isLockMode");
        }
        return view;

    }

    @Override
    public void initData() {
        // Database reads run in doInBackground off the main thread; onPostExecute runs on the main
        // thread, where the list and the text view may be touched.
        AsyncTask<View, Void, ChapterItemInfo> task = new AsyncTask<View, Void, ChapterItemInfo>() {
            @Override
            protected ChapterItemInfo doInBackground(View... views) {
                return getChapterData();
            }

            @Override
            protected void onPostExecute(ChapterItemInfo chapterItemInfo) {
                // A null result means getChapterData found no chapters.
                if (null != chapterItemInfo) {
                    ChapterAdapter adapter = getadapter(chapterItemInfo);
                    lv_olqbank_chapter.setAdapter(adapter);
                } else {
                    show_nodateview();
                }
            }
        };
        // The task takes no input, so it gets an empty parameter array.
        View[] views = new View[0];
        if (!(task instanceof AsyncTask)) {
            task.execute(views);
        } else {
            NBSAsyncTaskInstrumentation.execute(task, views);
        }
    }

    /**
     * Puts the empty-state notice text into tv_show.
     */
    public void show_nodateview() {
        tv_show.setText("空空如也 敬请期待");
    }

    /**
     * 解锁对应条目
     */
    public void onLock(int exampointId) {
        // Looks up the chapter row whose view id is exampointId + 1000, for example 1007 for exam
        // point 7. findViewById only searches the list's attached child rows, and a null result
        // leaves everything unchanged.
        View view = lv_olqbank_chapter.findViewById(exampointId + 1000);
        if (view != null) {
            // The row's tag must be a ChapterAdapter.ChapterViewHolder, and its grid must hold a
            // ChapterPaperAdapter, or the casts throw.
            ChapterAdapter.ChapterViewHolder holder = (ChapterAdapter.ChapterViewHolder) view.getTag();
            //让各逐个view解锁
            holder.lockView.setVisibility(View.GONE);
            ChapterPaperAdapter adapter = (ChapterPaperAdapter) holder.gridView.getAdapter();
            adapter.enableHighlight();

            // Theme type 0 colours the chapter name orange; any other theme uses light blue.
            int themeType = new ThemeHelper(context).getThemeType();
            if (themeType == 0) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.orange));
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.olqbank_light_blue2));
            }
        }
    }

    /**
     * Builds the adapter from the loaded chapters and per-chapter paper lists, passing this
     * fragment and the lock mode.
     */
    public ChapterAdapter getadapter(ChapterItemInfo chapterItemInfo) {
        ChapterAdapter adapter = new ChapterAdapter(context, this, chapterItemInfo.getChapterInfos(), chapterItemInfo.getPaperLists(), isLockMode);
        return adapter;
    }
    /**
     * The subject's chapters with each chapter's papers, read from the question database; null
     * when there are no chapters.
     */
    public ChapterItemInfo getChapterData() {
        List<ChapterInfo> chapters = new ChapterInfoDao(context).getChapterInfo();
        if (chapters == null || chapters.isEmpty()) {
            return null;
        }
        ArrayList<ArrayList<Paper>> papers = new ArrayList<>();
        for (ChapterInfo chapter : chapters) {
            List<Paper> list = new Paper_Dao(context).getPaperListByChapterCode(chapter.getId());
            // A null paper list is replaced by an empty one, so papers keeps one entry per chapter
            // in the same order.
            papers.add(list == null ? new ArrayList<Paper>() : new ArrayList<>(list));
        }
        return new ChapterItemInfo(new ArrayList<>(chapters), papers);
    }
}
