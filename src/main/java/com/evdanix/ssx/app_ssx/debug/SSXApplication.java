package com.evdanix.ssx.app_ssx.debug;

import com.evdanix.ssx.lib_common.ui.base.BaseApplication;

/**
 * Adds no behaviour of its own, so everything comes from BaseApplication.
 */
public class SSXApplication extends BaseApplication {

}
