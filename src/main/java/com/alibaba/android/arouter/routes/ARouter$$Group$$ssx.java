/*
 * Fills the map passed in with eight activity routes of group "ssx". Each entry is keyed by its
 * mixed-case route string and holds a RouteMeta with the target activity class, a lowercased path,
 * the group name and an optional map of extra names to integer codes. The root class maps "ssx" to
 * this class, which connects the two. Map.put replaces an entry with the same key, so loading
 * twice leaves the same eight entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evdanix.ssx.app_ssx.ui.SpecialAreaActivity;
import com.evdanix.ssx.app_ssx.ui.collection.MyInvitationActivity;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.app_ssx.ui.planning.PlanningActivity;
import com.evdanix.ssx.app_ssx.ui.user.SSXFootprintActivity;
import com.evdanix.ssx.app_ssx.ui.user.SSXSettingActivity;
import com.evdanix.ssx.app_ssx.ui.web.WebMessageShowActivity;
import com.evdanix.ssx.app_ssx.ui.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ssx implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its case, but the stored path is lowercased:
    // "/ssx/home/planning/PlanningActivity" is stored as "/ssx/home/planning/planningactivity".
    atlas.put("/ssx/home/planning/PlanningActivity", RouteMeta.build(RouteType.ACTIVITY, PlanningActivity.class, "/ssx/home/planning/planningactivity", "ssx", null, -1, Integer.MIN_VALUE));
    // Double-brace initialisation creates an anonymous HashMap subclass that holds three extra
    // names for SSXMainActivity.
    atlas.put("/ssx/main/SSXMainNewActivity", RouteMeta.build(RouteType.ACTIVITY, SSXMainActivity.class, "/ssx/main/ssxmainnewactivity", "ssx", new HashMap<String, Integer>() {{put("extra_poster_jump_param", 8); put("extra_select_index", 3); put("extra_entry_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ssx/user/MyInvitationActivity", RouteMeta.build(RouteType.ACTIVITY, MyInvitationActivity.class, "/ssx/user/myinvitationactivity", "ssx", null, -1, Integer.MIN_VALUE));
    atlas.put("/ssx/user/SSXFootprintActivity", RouteMeta.build(RouteType.ACTIVITY, SSXFootprintActivity.class, "/ssx/user/ssxfootprintactivity", "ssx", null, -1, Integer.MIN_VALUE));
    atlas.put("/ssx/user/SSXSettingActivity", RouteMeta.build(RouteType.ACTIVITY, SSXSettingActivity.class, "/ssx/user/ssxsettingactivity", "ssx", null, -1, Integer.MIN_VALUE));
    atlas.put("/ssx/user/SpecialAreaActivity", RouteMeta.build(RouteType.ACTIVITY, SpecialAreaActivity.class, "/ssx/user/specialareaactivity", "ssx", null, -1, Integer.MIN_VALUE));
    // This route declares ten extra names, the most of any entry here.
    atlas.put("/ssx/web/WebMessageShowActivity", RouteMeta.build(RouteType.ACTIVITY, WebMessageShowActivity.class, "/ssx/web/webmessageshowactivity", "ssx", new HashMap<String, Integer>() {{put("imgurl", 8); put("msgType", 8); put("wxOriginId", 8); put("showConsult", 0); put("publishtime", 4); put("wxPath", 8); put("htmlUrl", 8); put("htmlID", 3); put("title", 8); put("sku", 3); }}, -1, Integer.MIN_VALUE));
    // Routes without extras pass null instead of an empty map.
    atlas.put("/ssx/web/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/ssx/web/webviewactivity", "ssx", new HashMap<String, Integer>() {{put("extra_option_text", 8); put("extra_image_url", 8); put("extra_title", 8); put("extra_open_goback", 0); put("extra_url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
