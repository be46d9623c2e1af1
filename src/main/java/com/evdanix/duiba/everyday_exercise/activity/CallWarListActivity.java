package com.evdanix.duiba.everyday_exercise.activity;

import com.evdanix.duiba.kjb_lib.activity.BaseActivity;

/**
 * Everyday exercise's screen for a call-war rival list: type, groupId, myPicUrl, myName, ifSign, paperId (ExerciseNavigator.startCallWarList). The tree has only its name: callers use nothing but the
 * class.
 */
public class CallWarListActivity extends BaseActivity {
}
