package com.evdanix.duiba.kjb_lib.activity;

/**
 * The old forum's screen for the old forum's home: optional HomeCatesDataTypes (ActivityNavigator.startLunTanHome). The tree has only its name: callers use nothing but the class.
 */
public class LunTanHomeActivity extends BaseActivity {
}
