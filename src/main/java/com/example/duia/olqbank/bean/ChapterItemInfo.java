package com.example.duia.olqbank.bean;

import java.util.ArrayList;

/** The chapters of the chapter page with the papers of each, in the same order. */
public class ChapterItemInfo {
    private ArrayList<ChapterInfo> chapterInfos;
    private ArrayList<ArrayList<Paper>> paperLists;

    public ChapterItemInfo(ArrayList<ChapterInfo> chapterInfos, ArrayList<ArrayList<Paper>> paperLists) {
        this.chapterInfos = chapterInfos;
        this.paperLists = paperLists;
    }

    public ArrayList<ChapterInfo> getChapterInfos() {
        return chapterInfos;
    }

    public ArrayList<ArrayList<Paper>> getPaperLists() {
        return paperLists;
    }
}
