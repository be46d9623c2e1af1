/*
 * Stand-in for the Gensee SDK's DocInfo (com.gensee.entity, vendor live-class SDK, not served): a
 * document shown in a recording and its pages.
 */
package com.gensee.entity;

import java.util.ArrayList;
import java.util.List;

public class DocInfo {
    private String docId;
    private String docName;
    private int type;
    private List<PageInfo> pages = new ArrayList<>();

    public String getDocId() { return docId; }
    public void setDocId(String docId) { this.docId = docId; }
    public String getDocName() { return docName; }
    public void setDocName(String docName) { this.docName = docName; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List<PageInfo> getPages() { return pages; }
    public void setPages(List<PageInfo> pages) { this.pages = pages; }
    public int getPageNum() { return pages == null ? 0 : pages.size(); }
}
