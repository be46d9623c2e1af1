package com.evdanix.ai_class.ui_new.list.contract;

import android.content.Intent;

import com.evdanix.ai_class.entity.ClassChapterBeam;

import org.jetbrains.annotations.NotNull;

public interface QbankListContract$Presenter {
    void initParameters(@NotNull Intent intent);

    void getWrokCollect(boolean isAll);

    void refreshState();

    void selectAll(boolean selected);

    void export();

    void getCourseExtraInfo(@NotNull ClassChapterBeam.CourseListBean courseListBean, int position);
}
