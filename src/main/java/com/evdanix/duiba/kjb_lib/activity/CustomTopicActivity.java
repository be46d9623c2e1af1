package com.evdanix.duiba.kjb_lib.activity;

/**
 * The old forum's screen for a custom topic list: bannerId and titleStr in the "bundle" extra (ActivityNavigator.startCustomTopic). The tree has only its name: callers use nothing but the class.
 */
public class CustomTopicActivity extends BaseActivity {
}
