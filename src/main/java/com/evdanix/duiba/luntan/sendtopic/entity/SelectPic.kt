/*
 * Serializable holder pairing a string list with integer counters and a recording state that
 * starts at AudioFragment.INITIAL.
 */
package com.evdanix.duiba.luntan.sendtopic.entity

import com.evdanix.duiba.luntan.topiclist.ui.fragment.AudioFragment

import java.io.Serializable
import java.util.ArrayList

class SelectPic(var list: ArrayList<String>) : Serializable {
    var picSize: Int = 0
    var showVerify: Int = 0
    var recodeState: Int = AudioFragment.INITIAL
}
