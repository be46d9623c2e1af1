/*
 * Handles the banner's play button: it resets and discards the fragment's banner animation, then
 * waits 200 ms before PlayRecordRunnable broadcasts the saved course and chapter.
 */
package com.evdanix.ai_class.ui_new.course.view.base;

import android.view.View;

import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.tool_core.base.BaseClickListener;

class PlayClickListener implements BaseClickListener {
    final CourseBean course;
    final ChapterBean chapter;
    final ClassBaseFragment fragment;

    PlayClickListener(ClassBaseFragment fragment, CourseBean courseBean, ChapterBean chapterBean) {
        this.fragment = fragment;
        this.course = courseBean;
        this.chapter = chapterBean;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.lastWatchAnim != null) {
            this.fragment.lastWatchAnim.reset();
            this.fragment.lastWatchAnim = null;
        }

        // Nulling the animation first also stops its pending 5 s reset from firing.
        this.fragment.getLastWatchLayout().postDelayed(new PlayRecordRunnable(this), 200L);
    }
}
