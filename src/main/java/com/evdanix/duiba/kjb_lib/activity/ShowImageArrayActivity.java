package com.evdanix.duiba.kjb_lib.activity;

/**
 * The old forum's screen for pictures from the network: imgUriArray, vagerIndex (ActivityNavigator.startImageArray). The tree has only its name: callers use nothing but the class.
 */
public class ShowImageArrayActivity extends BaseActivity {
}
