/*
 * Starts the live-streaming SDK's live-room and recorded-playback activities. Each method packs
 * the lesson data from a LiveBean or VedioList into intent extras, along with app-wide state such
 * as AppChannel.appType, stored prefs, and login and VIP status. The VedioList live-room path and
 * the playback path first call syncLoginState, which copies the saved user and VIP flag into the
 * LivingCache singleton. The LiveBean path does not touch LivingCache, so it relies on whatever
 * syncUser or an earlier sync stored. Both live-room methods show a toast and return without
 * starting anything when the live id is null or empty.
 */
package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evdanix.config.AppChannel;
import com.evdanix.living_sdk.living.LivingSDKActivity;
import com.evdanix.living_sdk.living.RecordPlayActivity;
import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.living_sdk.living.cache.UserCache;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.manager.LiveListManager;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.bean.LiveBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.xiaoneng.XiaonengHelper;
import utils.ToastUtils;

public class LivingLauncher
{
  public static void launchLiveRoom(Context context, LiveBean liveBean)
  {
    Intent intent = new Intent(context, LivingSDKActivity.class);
    // Assertions are normally off on Android, so a null liveBean instead fails with a
    // NullPointerException on the next line.
    assert (liveBean != null);
    // A whitespace-only id passes this check and is sent as an empty string after the trim below.
    if ((liveBean.getLiveId() == null) || ("".equals(liveBean.getLiveId())))
    {
      ToastUtils.show(context, "教室暂时无法进入!", Toast.LENGTH_SHORT);
      return;
    }
    intent.putExtra("URL_ADDRESS", liveBean.getLiveId().trim());
    // The same id fills both LIVEID and CLASS_ID.
    intent.putExtra("LIVEID", liveBean.getId());
    intent.putExtra("TEACHER_ID", liveBean.getTeacherId());
    intent.putExtra("CLASS_ID", liveBean.getId());
    intent.putExtra("CLASS_TYPE", "1");
    intent.putExtra("DIVIDE", liveBean.getStartTime());
    // App type 23 always claims VIP; other types read the stored isvip flag, which defaults to
    // false.
    if (AppChannel.appType == 23)
    {
      intent.putExtra("REALVIP", true);
    }
    else
    {
      intent.putExtra("REALVIP", ConfigPrefs.getBoolean(context, "isvip", false));
    }
    intent.putExtra("islogin", UserSessionUtils.isLoggedIn());
    intent.putExtra("XIAONENG_ID", ParamManager.getInstance().getParam(context, "XN_CHAT_ID"));
    intent.putExtra("diff_pacage", StringUtils2.concatStrings(
      context.getPackageName(), 
      XiaonengHelper.resolveActionSuffix(context, ".livingsdk.action")));

    intent.putExtra("other_package", StringUtils2.concatStrings(
      context.getPackageName(), 
      XiaonengHelper.resolveActionSuffix(context, ".livingsdk.action")));

    intent.putExtra("TEACHER_IMG", liveBean.getTeacherImg());
    intent.putExtra("umeng_feedback", StringUtils2.concatStrings(
      context.getPackageName(), 
      XiaonengHelper.resolveActionSuffix(context, ".livingsdk.umeng.fb.action")));

    intent.putExtra("skuName", liveBean.getSkuName());
    intent.putExtra("TITLE", liveBean.getTitle());
    intent.putExtra("XIAONENG_GROUP", "客服");
    // iftoshare is added only when the version code is 1; otherwise the extra is absent.
    if (AppUtils.getVersionCode() == 1)
      intent.putExtra("iftoshare", false);
    intent.putExtra("action", "cast_free");
    intent.putExtra("XIAONENG_GROUP", "客服");
    // The SKU comes from the stored ssx_sku preference, defaulting to 1, unlike the VedioList
    // overload, which uses the item's own SKU.
    intent.putExtra("skuId", ConfigPrefs.getInt(context, "ssx_sku", 1));
    if (AppChannel.appType == 12)
      intent.putExtra("funcstring", "zmgx");
    // NEW_TASK lets this start from a non-Activity context; CLEAR_TOP reuses an existing instance
    // of the activity in the task and finishes any activities above it.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  public static void syncUser(User user)
  {
    // A null user clears both the cached user and the VIP flag; otherwise the cache gets a new
    // UserCache.
    if (user == null)
    {
      LivingCache.getInstance().setUserCache(null);
      LivingCache.getInstance().setVip(false);
    }
    else
    {
      UserCache userCache = new UserCache();
      // An id of 0 is stored as -1, the same mapping syncLoginState uses.
      if (user.getId() == 0)
        userCache.setUserId(-1);
      else
        userCache.setUserId(user.getId());
      userCache.setNickName(user.getUsername());
      userCache.setPhotoUrl(user.getPicUrl());
      LivingCache.getInstance().setUserCache(userCache);
      // parseBoolean gives true only for "true" in any letter case; "1", null or anything else
      // gives false.
      LivingCache.getInstance().setVip(Boolean.parseBoolean(user.getVip()));
    }
  }

  public static void launchLiveRoom(Context context, VedioList vedioList)
  {
    Intent intent = new Intent(context, LivingSDKActivity.class);
    assert (vedioList != null);
    if ((vedioList.getLiveId() == null) || ("".equals(vedioList.getLiveId())))
    {
      ToastUtils.show(context, "教室暂时无法进入!", Toast.LENGTH_SHORT);
      return;
    }
    // Refreshes LivingCache before the extras are built, so the SDK sees the current login.
    syncLoginState();
    intent.putExtra("URL_ADDRESS", vedioList.getLiveId().trim());
    intent.putExtra("LIVEID", vedioList.getId());
    intent.putExtra("TEACHER_ID", vedioList.getTeacherId());
    intent.putExtra("CLASS_ID", vedioList.getId());
    intent.putExtra("CLASS_TYPE", "1");
    intent.putExtra("DIVIDE", vedioList.getStartTime());
    // Outside app type 23, VIP here comes from LiveListManager.isSkuVip rather than the isvip
    // preference used by the LiveBean overload.
    if (AppChannel.appType == 23)
      intent.putExtra("REALVIP", true);
    else
      intent.putExtra("REALVIP", LiveListManager.isSkuVip(context));
    intent.putExtra("islogin", UserSessionUtils.isLoggedIn());
    intent.putExtra("XIAONENG_ID", ParamManager.getInstance().getParam(context, "XN_CHAT_ID"));
    intent.putExtra("diff_pacage", StringUtils2.concatStrings(
      context.getPackageName(), XiaonengHelper.resolveActionSuffix(context, ".livingsdk.action")));

    intent.putExtra("other_package", StringUtils2.concatStrings(
      context.getPackageName(), XiaonengHelper.resolveActionSuffix(context, ".livingsdk.action")));

    intent.putExtra("umeng_feedback", StringUtils2.concatStrings(
      context.getPackageName(), 
      XiaonengHelper.resolveActionSuffix(context, ".livingsdk.umeng.fb.action")));

    intent.putExtra("XIAONENG_GROUP", "客服");
    if (AppUtils.getVersionCode() == 1)
      intent.putExtra("iftoshare", false);
    intent.putExtra("skuName", vedioList.getSkuName());
    intent.putExtra("TITLE", vedioList.getTitle());
    intent.putExtra("action", "cast_free");
    intent.putExtra("skuId", vedioList.getSkuId());
    intent.putExtra("XIAONENG_GROUP", "客服");
    if (AppChannel.appType == 12)
      intent.putExtra("funcstring", "zmgx");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  private static void syncLoginState()
  {
    if (UserSessionUtils.isLoggedIn())
    {
      User user = UserSessionUtils.getSavedUser();
      UserCache userCache = new UserCache();
      userCache.setUserId(user.getId() == 0 ? -1 : user.getId());
      userCache.setNickName(user.getUsername());
      userCache.setPhotoUrl(user.getPicUrl());
      LivingCache.getInstance().setUserCache(userCache);
    }
    else
    {
      LivingCache.getInstance().setUserCache(null);
    }
    // Unlike syncUser, the VIP flag comes from UserSessionUtils.isVip and is set whether or not a
    // user is logged in.
    LivingCache.getInstance().setVip(UserSessionUtils.isVip());
  }

  /**
   * This method makes no null or live-id check, so vedioList must be non-null.
   */
  public static void launchRecordPlayback(Activity activity, VedioList vedioList)
  {
    syncLoginState();
    // The application context only names the component; the activity starts it, so no NEW_TASK
    // flag is set.
    Intent intent = new Intent(activity.getApplicationContext(), RecordPlayActivity.class);
    intent.putExtra("action", "record_online");
    intent.putExtra("record_vodmsg", vedioList.getRecordRoomId());
    intent.putExtra("recordRoomId", vedioList.getLiveId());
    // App type 23 forces login and VIP and sets CONTROL_ZIXUN_VISIBLE to false; otherwise that
    // flag is true exactly when the user is not VIP.
    if (AppChannel.appType == 23)
    {
      intent.putExtra("islogin", true);
      intent.putExtra("REALVIP", true);
      intent.putExtra("CONTROL_ZIXUN_VISIBLE", false);
    }
    else
    {
      intent.putExtra("islogin", UserSessionUtils.isLoggedIn());
      intent.putExtra("REALVIP", UserSessionUtils.isVip());
      if (UserSessionUtils.isVip())
        intent.putExtra("CONTROL_ZIXUN_VISIBLE", false);
      else
        intent.putExtra("CONTROL_ZIXUN_VISIBLE", true);
    }
    intent.putExtra("TITLE", vedioList.getTitle());
    intent.putExtra("LIVEID", vedioList.getLiveId());
    intent.putExtra("wherefrom", "openlubo");
    intent.putExtra("skuId", UserSessionUtils.getSku());
    intent.putExtra("skuName", ConfigPrefs.getString(activity, "ssx_skuName", ""));
    if (AppChannel.appType == 12)
      intent.putExtra("funcstring", "zmgx");
    // Unlike the live-room extras, the group name here is prefixed with the app name.
    intent.putExtra("XIAONENG_GROUP", activity.getString(R.string.app_name) + "客服");
    if (AppUtils.getVersionCode() == 1)
      intent.putExtra("iftoshare", false);
    intent.putExtra("diff_pacage", StringUtils2.concatStrings(
      activity.getPackageName(), 
      XiaonengHelper.resolveActionSuffix(activity, ".livingsdk.action")));

    intent.putExtra("umeng_feedback", StringUtils2.concatStrings(
      activity.getPackageName(), 
      XiaonengHelper.resolveActionSuffix(activity, ".livingsdk.umeng.fb.action")));

    activity.startActivity(intent);
  }
}
