package com.evdanix.duiba.kjb_lib.activity;

/**
 * The old forum's screen for sending a topic: category (ActivityNavigator.startSendTopic*). The tree has only its name: callers use nothing but the class.
 */
public class SendTopicActivity extends BaseActivity {
}
