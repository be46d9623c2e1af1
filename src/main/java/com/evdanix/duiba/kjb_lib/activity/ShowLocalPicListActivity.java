package com.evdanix.duiba.kjb_lib.activity;

/**
 * The old forum's screen for local pictures: imgUriArray, vagerIndex (ActivityNavigator.startLocalPicList). The tree has only its name: callers use nothing but the class.
 */
public class ShowLocalPicListActivity extends BaseActivity {
}
