/*
 * A plain stored bean for one outline entry of a replay, saved to the ChapterInfo table through
 * @Table and its BaseEntityAuto base. LivingOutLineFragment lists each entry's docName and, on a
 * tap, hands its pageTimeStamp to its click listener.
 */
package com.evdanix.living_sdk.living;

import com.evdanix.living_sdk.living.cache.BaseEntityAuto;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One page of a replay's outline: its document (id, name, page count, type), the page's time
 * stamp and title, and whether it was played (playState).
 */
@Table(name = "ChapterInfo")
public class ChapterInfo extends BaseEntityAuto {
    /**
     * docId, docName, docPageNum and docType describe the document the page belongs to, and the
     * outline list shows only docName.
     */
    private String docId;
    private String docName;
    private int docPageNum;
    private int docType;
    /**
     * This is the value passed to onDGItemCLick when the entry is tapped, and the setter stores it
     * without any check.
     */
    private int pageTimeStamp;
    private String pageTitle;
    /**
     * Stored and returned as given, with no range check.
     */
    private int playState;

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public int getDocPageNum() {
        return docPageNum;
    }

    public void setDocPageNum(int docPageNum) {
        this.docPageNum = docPageNum;
    }

    public int getDocType() {
        return docType;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public int getPageTimeStamp() {
        return pageTimeStamp;
    }

    public void setPageTimeStamp(int pageTimeStamp) {
        this.pageTimeStamp = pageTimeStamp;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
