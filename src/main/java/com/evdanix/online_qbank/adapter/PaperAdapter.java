package com.evdanix.online_qbank.adapter;

import com.example.duia.olqbank.adapter.ChapterPaperAdapter;

public class PaperAdapter extends ChapterPaperAdapter {

    /**
     * Built with all null or false arguments; it only exists to remove the status colouring.
     */
    protected PaperAdapter() {
        super(null, null, false, 0, false);
    }

    /** A chapter was unlocked: its papers are shown enabled. */
    public void notifyLockChanged() {
        enableHighlight();
    }

    @Override
    public void applyStatusColor(ChapterItemHolder holder){

    }


}
