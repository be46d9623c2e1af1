/*
 * Sets up the question bank's process-wide static state. init starts UserSession, copies the
 * external database and sets a flag. saveUser stores a single Users row and mirrors it into
 * UserSession. setSkuInfo then edits that session user, so it needs a user such as saveUser sets.
 * setCount keeps three static counters equal.
 */
package com.evdanix.ssxqbank.session;

import android.content.Context;

import com.evdanix.online_qbank.config.QbankConfig;
import com.example.duia.olqbank.bean.Users;
import com.example.duia.olqbank.db.Read_TikuDB;
import com.example.duia.olqbank.db.UserInfo_DB;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.app.UserSession;
import com.lidroid.xutils.exception.DbException;

public class BankSync {
  /**
   * 题库专用初始化
   */
  public static void init(Context context, boolean isTiKu) {
    UserSession.init(context);
    try {
      // A failed copy is only printed, so the flag below is set either way.
      Read_TikuDB.copyExtDB(context);
    } catch (Exception e) {
      e.printStackTrace();
    }
    TitleTypeCodes.enabled = isTiKu;
  }

  public static void saveUser(int userId,String vip) {
    // 保存user信息
    Users users=new Users();
    users.setId(userId);
    users.setVip(vip);
    try {
      // Deleting every Users row first leaves this user as the only stored row. Both steps share
      // one try, so a failed delete also skips the save.
      UserInfo_DB.getDB(UserSession.getContext()).deleteAll(Users.class);
      UserInfo_DB.getDB(UserSession.getContext()).saveOrUpdate(users);
    } catch (DbException e) {
      e.printStackTrace();
    }
    // The session is updated even when the database write failed.
    UserSession.setUserId(users.getId());
    UserSession.setUser(users);
  }

  /**
   * 设置具体的科目信息
   */
  public static void setSkuInfo(int skuCode,String skuName, int subjectCode) {
    // Each of the three getUser calls needs a non-null session user.
    UserSession.getUser().setSkuCode(skuCode);
    UserSession.getUser().setSkuName(skuName);
    UserSession.getUser().setSubjectCode(subjectCode);
  }
  /** The question bank's server (1 test, 2 rdtest, 3 release), as the older app's start sets it. */
  public static int bankType = 3;

  public static void setBankType(int type) {
    bankType = type;
  }

  /**
   * 设置模拟考试的个数
   * @param count
   */
  public static void setCount(int count) {
	  // One count is written to three static fields so they agree; SessionSettings.count keeps its
	  // default of 3 until this runs.
	  QbankConfig.defaultCount=count;
	  SessionSettings.count=count;
	  TitleTypeCodes.code=count;
  }
}
