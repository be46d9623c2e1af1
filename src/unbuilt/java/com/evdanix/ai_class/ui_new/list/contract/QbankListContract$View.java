package com.evdanix.ai_class.ui_new.list.contract;

import com.evdanix.ai_class.entity.ClassChapterBeam;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QbankListContract$View {
    void getDataError(boolean isAll);

    void getDataEmpty(boolean isAll);

    void getSuccess(@NotNull List<? extends ClassChapterBeam> list, boolean isAll);

    void refreshState(boolean allSelected, boolean hasSelected);

    void thisFinish();

    void clearWrong(@Nullable HashMap<String, Object> params);

    void exportFinish();

    void toQbank(boolean isWrong, @NotNull ClassChapterBeam.CourseListBean courseListBean, @Nullable HashMap<String, Object> params);
}
