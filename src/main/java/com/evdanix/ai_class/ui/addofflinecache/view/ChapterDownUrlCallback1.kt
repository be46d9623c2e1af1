/*
 * Holds a fragment and a dialogue bean, and when invoked with a download URL passes both to the
 * fragment's downMock.
 */
package com.evdanix.ai_class.ui.addofflinecache.view

import com.evdanix.module_frame.ai_class.TeacherDialogueBean

internal class ChapterDownUrlCallback1(
    private val fragment: VideoPdfCacheFragment,
    private val dialogueBean: TeacherDialogueBean
) : (String) -> Unit {
    override fun invoke(downUrl: String) {
        fragment.downMock(dialogueBean, downUrl)
    }
}
