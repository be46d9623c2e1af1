/*
 * Reads finished user papers from USer_DB. Both queries require status 3 and the given
 * subject_code, and findTopicPapers also requires userpaper_source to equal "topic". A DbException
 * is printed, and a null result, whether from a failure or from findAll itself, becomes a new
 * empty list, which lets PaperAnswerDao loop over findPapers without a null check.
 */
package com.evdanix.ssxqbank.dao;

import android.content.Context;

import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.db.USer_DB;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class UserpaperDao extends Userpaper_Dao {
  public UserpaperDao(Context context) {
    super(context);
  }
  public List<Userpaper> findTopicPapers(int subject_code) {
    List<Userpaper> usePapers=null;
    try {
      usePapers = USer_DB.getDB(mContext).findAll(
          Selector.from(Userpaper.class)
              .where("status", "=", 3)

              .and("subject_code", "=", subject_code)
              .and("userpaper_source", "=", "topic"));
    } catch (DbException e) {
      e.printStackTrace();
    }
    return usePapers == null ? new ArrayList<Userpaper>() : usePapers;
  }

  /**
   * Unlike findTopicPapers, this query includes papers from every source.
   */
  public List<Userpaper> findPapers(int subject_code) {
    List<Userpaper> usePapers=null;
    try {
      usePapers = USer_DB.getDB(mContext).findAll(
          Selector.from(Userpaper.class)
              .where("status", "=", 3)
              .and("subject_code", "=", subject_code));
    } catch (DbException e) {
      e.printStackTrace();
    }
    return usePapers == null ? new ArrayList<Userpaper>() : usePapers;
  }
}
