package com.evdanix.duiba.everyday_exercise.activity;

import com.evdanix.duiba.kjb_lib.activity.BaseActivity;

/**
 * Everyday exercise's screen for after a paper is handed in: intValue, intValue02 in the "bundle" extra (ExerciseNavigator.startSubmitAfter). The tree has only its name: callers use nothing but the
 * class.
 */
public class SubmitAfterActivity extends BaseActivity {
}
