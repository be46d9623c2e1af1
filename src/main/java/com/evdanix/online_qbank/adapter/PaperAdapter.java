package com.evdanix.online_qbank.adapter;

import com.example.duia.olqbank.adapter.ChapterPaperAdapter;

public class PaperAdapter extends ChapterPaperAdapter {

    /**
     * Built with all null or false arguments; it only exists to remove the status colouring.
     */
    protected PaperAdapter() {
        super(null, null, false, 0, false);
    }

    @Override
    public void applyStatusColor(ChapterItemHolder holder){

    }


}
