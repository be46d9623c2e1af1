/*
 * Registers group "ssx" against its group class so that group's routes can be loaded later.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app_ssx implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // This key matches the group name in each RouteMeta of ARouter$$Group$$ssx.
    routes.put("ssx", ARouter$$Group$$ssx.class);
  }
}
