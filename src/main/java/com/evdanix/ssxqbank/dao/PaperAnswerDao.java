/*
 * Gathers a user's stored answer records for finished papers, either for one subject or for every
 * subject of an SKU. findRightAnswers and findWrongTitles first get status-3 papers from
 * UserpaperDao.findPapers, then query USer_DB once per paper and concatenate the rows. The BySku
 * methods look up an SKU's subjects in Read_TikuDB and call those per-subject methods for each
 * one. Database exceptions are printed instead of thrown, so every method returns a list, possibly
 * partial or empty.
 */
package com.evdanix.ssxqbank.dao;

import android.content.Context;

import com.example.duia.olqbank.bean.SkuSubject;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.db.Read_TikuDB;
import com.example.duia.olqbank.db.USer_DB;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PaperAnswerDao extends UserPaperAnswer_Dao {
  public PaperAnswerDao(Context context) {
    super(context);
  }
  
  /**
   * Keeps rows whose user_paper_id is the user paper's own id and whose second_is_right is 1.
   * Example: if papers 7 and 9 match 2 and 0 rows, the result holds 2; if paper 9's query throws a
   * DbException, only paper 9's rows are lost.
   */
  public List<UserPaperAnswer> findRightAnswers(int subject_code){
    List<UserPaperAnswer> rightPaperAnswers=new ArrayList<UserPaperAnswer>();
    for (Userpaper temp : new UserpaperDao(mContext).findPapers(subject_code)) {
      try {
        List<UserPaperAnswer> tempPaperAnswers = USer_DB.getDB(mContext)
            .findAll(
                Selector.from(UserPaperAnswer.class)
                    .where("user_paper_id", "=", temp.getId())
                    .and("second_is_right", "=", 1));
        if(tempPaperAnswers!=null&&tempPaperAnswers.size()>0){
          rightPaperAnswers.addAll(tempPaperAnswers);
        }
      } catch (DbException e) {
        e.printStackTrace();
      }
    }
    return rightPaperAnswers==null?new ArrayList<UserPaperAnswer>():rightPaperAnswers;
  }
  
  /**
   * Entries are matched by paper_id, not by the user paper's own id as in findRightAnswers; a
   * paper_id shared by several user papers adds its rows only once.
   */
  public List<UserTitleWrong> findWrongTitles(int subject_code){
    List<UserTitleWrong> wrongTitleDatas=new ArrayList<UserTitleWrong>();
    // Keyed on the paper_id object as returned, so repeats are found through its equals and
    // hashCode. add returns false for an id already seen, which skips the query. Example: user
    // papers with paper_id 40, 40 and 41 run two queries.
    Set<Object> seenPaperIds=new HashSet<Object>();
    for (Userpaper temp : new UserpaperDao(mContext).findPapers(subject_code)) {
      if (!seenPaperIds.add(temp.getPaper_id())) {
        continue;
      }
      try {
        List<UserTitleWrong> tempTitleWrongs = USer_DB.getDB(mContext)
            .findAll(
                Selector.from(UserTitleWrong.class)
                    .where("paper_id", "=", temp.getPaper_id())
                    .and("is_right", "!=", 1));
        if(tempTitleWrongs!=null&&tempTitleWrongs.size()>0){
          wrongTitleDatas.addAll(tempTitleWrongs);
        }
      } catch (DbException e) {
        e.printStackTrace();
      }
    }
    return wrongTitleDatas==null?new ArrayList<UserTitleWrong>():wrongTitleDatas;
  }
  
  public List<UserTitleWrong> findWrongTitlesBySku(int defaultSku){
    List<SkuSubject> subjects=new ArrayList<SkuSubject>();
    List<UserTitleWrong> userAllWronglist=new ArrayList<UserTitleWrong>();
    try {
      // If this lookup throws, or returns null so that the for-each throws, the broad catch ends
      // the method and returns the rows gathered so far, which at this point is an empty list.
      subjects=Read_TikuDB.getDB(mContext).findAll(Selector.from(SkuSubject.class).where("sku", "=", defaultSku));
      for (SkuSubject subject : subjects) {
        int subject_code=subject.getSubject_code();
        // Rows are appended in the order the subjects come back. findWrongTitles starts a fresh
        // paper_id set on each call, so its de-duplication does not span subjects.
        List<UserTitleWrong> userWronglist = findWrongTitles(subject_code);
        if(userWronglist!=null&&userWronglist.size()>0){
          userAllWronglist.addAll(userWronglist);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return userAllWronglist;
  }
  
  public List<UserPaperAnswer> findRightAnswersBySku(int defaultSku){
    List<SkuSubject> subjects=new ArrayList<SkuSubject>();
    List<UserPaperAnswer> userAllWronglist=new ArrayList<UserPaperAnswer>();
    try {
      subjects=Read_TikuDB.getDB(mContext).findAll(Selector.from(SkuSubject.class).where("sku", "=", defaultSku));
      for (SkuSubject subject : subjects) {
        int subject_code=subject.getSubject_code();
        // Same flow as findWrongTitlesBySku, with findRightAnswers supplying each subject's rows
        // and the same partial-result behaviour on exceptions.
        List<UserPaperAnswer> userWronglist = findRightAnswers(subject_code);
        if(userWronglist!=null&&userWronglist.size()>0){
          userAllWronglist.addAll(userWronglist);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return userAllWronglist;
  }
 
}
