package com.evdanix.duiba.kjb_lib.activity;

/**
 * The old forum's screen for a user's space: intValue, stringValue, stringValue02 in the "bundle" extra (ActivityNavigator.startHeCenter). The tree has only its name: callers use nothing but the class.
 */
public class HeCenterActivity extends BaseActivity {
}
