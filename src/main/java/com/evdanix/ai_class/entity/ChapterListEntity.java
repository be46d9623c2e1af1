/*
 * Serializable wrapper around the chapter list. The list is null until set.
 */
package com.evdanix.ai_class.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The server's chapter list of a class.
 */
public class ChapterListEntity implements Serializable {

    private List<ChaptersBean> chapters;

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }


}
