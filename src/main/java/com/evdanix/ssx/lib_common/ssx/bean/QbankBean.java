/*
 * Groups three lists in one holder: chapter entries and jmyt papers using the qbank_transfer
 * types, plus percentage as strings. Getters return the stored list references, so they give null
 * until a setter runs, and changes made through a returned list show up in the holder.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import com.evdanix.qbank_transfer.bean.TestChapterEntity;
import com.evdanix.qbank_transfer.bean.list.PapersEntity;

import java.util.List;

public class QbankBean {

    private List<TestChapterEntity> chapter;
    private List<PapersEntity.Papers> jmyt;
    private List<String> percentage;

    public List<TestChapterEntity> getChapter() {
        return chapter;
    }

    public List<PapersEntity.Papers> getJmyt() {
        return jmyt;
    }

    public List<String> getPercentage() {
        return percentage;
    }

    public void setChapter(List<TestChapterEntity> chapter) {
        this.chapter = chapter;
    }

    public void setJmyt(List<PapersEntity.Papers> jmyt) {
        this.jmyt = jmyt;
    }

    public void setPercentage(List<String> percentage) {
        this.percentage = percentage;
    }
}
