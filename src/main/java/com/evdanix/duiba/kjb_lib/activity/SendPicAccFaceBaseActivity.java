/*
 * Makes activities that host face pages supply the FaceFragment.FaceClickListener that receives
 * their results.
 */
package com.evdanix.duiba.kjb_lib.activity;

import com.evdanix.duiba.kjb_lib.fragment.FaceFragment;

public abstract class SendPicAccFaceBaseActivity extends BaseActivity {

    // 处理 faceFragment 返回数据
    public abstract FaceFragment.FaceClickListener getFaceFragmentListener();
}
