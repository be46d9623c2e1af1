package com.evdanix.duiba.everyday_exercise.activity;

import com.evdanix.duiba.kjb_lib.activity.BaseActivity;

/**
 * Everyday exercise's screen for more call-war rivals: isNew, groupId, paperId, type, myPicUrl, myName (ExerciseNavigator.buildCallWarListMoreIntent). The tree has only its name: callers use nothing but the
 * class.
 */
public class CallWarListMoreActivity extends BaseActivity {
}
