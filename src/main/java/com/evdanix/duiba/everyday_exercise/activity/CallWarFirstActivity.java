package com.evdanix.duiba.everyday_exercise.activity;

import com.evdanix.duiba.kjb_lib.activity.BaseActivity;

/**
 * Everyday exercise's screen for the call-war home (ExerciseNavigator.startCallWarFirst). The tree has only its name: callers use nothing but the
 * class.
 */
public class CallWarFirstActivity extends BaseActivity {
}
