package com.evdanix.duiba.everyday_exercise.activity;

import com.evdanix.duiba.kjb_lib.activity.BaseActivity;

/**
 * Everyday exercise's screen for the answer card of the paper being answered: intValue, intValue02, intValue03, stringValue in the "bundle" extra; its result goes back to AnswerActivity under AnswerActivity.RequestCode (ExerciseNavigator.startAnswerCard). The tree has only its name: callers use nothing but the
 * class.
 */
public class AnswerCardActivity extends BaseActivity {
}
