package com.evdanix.ai_class.ui.queryresult;

/**
 * The query result page as its web page's script sees it.
 */
public interface QueryResultView {
    /** 0 hides the title's share icon, any other value shows it. */
    void setShareIconVisible(int state);
}
