/*
 * Abstract base for posting activities, whose subclasses must supply the listener that a
 * FaceFragment reports to.
 */
package com.evdanix.duiba.luntan.sendtopic.ui.activity

import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.luntan.topiclist.ui.fragment.FaceFragment

abstract class SendPicAccFaceBaseActivity : BaseActivity() {


    abstract fun getFaceFragmentListener(): FaceFragment.FaceFragmentListener
}
