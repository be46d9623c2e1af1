/*
 * Holds the answer to a request for titles: OnlineHttpBean's state and stateInfo, plus a resInfo
 * with the titles and the records they depend on. Its layout matches OnlineGetPaperBean, except
 * that paper is a List, so one answer can carry any number of papers.
 */
package com.evdanix.online_qbank.bean;

import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.ItemConfig;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.ParentTitle;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.TitleExampoint;
import com.example.duia.olqbank.bean.Title_item;

import java.util.List;

/**
 * 接收题目bean: the titles asked for by id, with the papers, exam points, item configs, materials and items they rest on.
 */
public class OnlineGetTitlesBean extends OnlineHttpBean {
    /**
     * Null until set, whatever state says; check both before reading.
     */
    private TitlesResInfo resInfo;

    public TitlesResInfo getResInfo() {
        return resInfo;
    }

    public void setResInfo(TitlesResInfo resInfo) {
        this.resInfo = resInfo;
    }

    /**
     * Static nested, so a reflective mapper can create it on its own without an outer instance.
     */
    public static class TitlesResInfo {
        private List<Paper> paper;
        private List<Exampoint> exampoints;
        private List<ItemConfig> itemConfigs;
        private List<ParentTitle> parentTitles;
        private List<TitleExampoint> titleExampoints;
        private List<Title_item> titleItems;
        private List<Title> titles;

        /**
         * Returns a List despite the singular name; it is null when the answer left the field out.
         */
        public List<Paper> getPaper() {
            return paper;
        }

        public void setPaper(List<Paper> paper) {
            this.paper = paper;
        }

        public List<Exampoint> getExampoints() {
            return exampoints;
        }

        public void setExampoints(List<Exampoint> exampoints) {
            this.exampoints = exampoints;
        }

        public List<ItemConfig> getItemConfigs() {
            return itemConfigs;
        }

        public void setItemConfigs(List<ItemConfig> itemConfigs) {
            this.itemConfigs = itemConfigs;
        }

        public List<ParentTitle> getParentTitles() {
            return parentTitles;
        }

        public void setParentTitles(List<ParentTitle> parentTitles) {
            this.parentTitles = parentTitles;
        }

        public List<TitleExampoint> getTitleExampoints() {
            return titleExampoints;
        }

        public void setTitleExampoints(List<TitleExampoint> titleExampoints) {
            this.titleExampoints = titleExampoints;
        }

        public List<Title_item> getTitleItems() {
            return titleItems;
        }

        public void setTitleItems(List<Title_item> titleItems) {
            this.titleItems = titleItems;
        }

        /**
         * Like every getter here, hands back the stored list itself, so changing that list changes
         * the bean.
         */
        public List<Title> getTitles() {
            return titles;
        }

        public void setTitles(List<Title> titles) {
            this.titles = titles;
        }
    }
}
