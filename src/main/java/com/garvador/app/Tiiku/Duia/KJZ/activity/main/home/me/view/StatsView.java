/*
 * Receives the statistics counts, the week status array and the unread-reply badge count.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view;

public interface StatsView {
    public void setRightNums(int rightNums);
    public void setLearnedKnowledge(int num);
    public void setFinishedNum (int num);
    public void FillWeekLearns(boolean[] status);
    public void showReddot(int num);
}
