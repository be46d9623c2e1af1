/*
 * Chapter list fragment that uses this package's ChapterAdapter and, on an unlock, hides the lock
 * on the affected row in place and refreshes that row's paper grid.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.view.View;

import com.evdanix.online_qbank.adapter.PaperAdapter;
import com.example.duia.olqbank.adapter.ChapterAdapter;
import com.example.duia.olqbank.bean.ChapterItemInfo;
import com.example.duia.olqbank.ui.fragment.OlqbankChapterFragment;

public class Online_qbankChapterFragment extends OlqbankChapterFragment {
    @Override
    public void onLock(int level) {
        // chapter rows are looked up by level + 1000; hide the lock and refresh the paper grid
        View view = lv_olqbank_chapter.findViewById(level + 1000);
        // A row that findViewById cannot find is left untouched.
        if (view != null) {
            // The row's tag must hold a ChapterAdapter.ChapterViewHolder and its grid a
            // PaperAdapter, or these casts fail.
            ChapterAdapter.ChapterViewHolder mholder = (ChapterAdapter.ChapterViewHolder) view.getTag();
            mholder.lockView.setVisibility(View.GONE);

            PaperAdapter padapter = (PaperAdapter) mholder.gridView.getAdapter();
            padapter.notifyLockChanged();
        }
    }

    @Override
    public ChapterAdapter getadapter(ChapterItemInfo ch) {
        return new com.evdanix.online_qbank.adapter.ChapterAdapter(context, this, ch.getChapterInfos(), ch.getPaperLists());
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs again on every resume so the chapter list is rebuilt from current data.
        initData();
    }


}
