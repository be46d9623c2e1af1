/*
 * Declares the three roles of the class's question list screen. The Model issues the two network
 * requests. The Presenter reads its parameters from the starting Intent and drives loading,
 * selection and export. The View receives the results. Loading takes an isAll flag, which the
 * View's data callbacks also carry.
 */
package com.evdanix.ai_class.ui_new.list.contract;

import android.content.Intent;

import com.evdanix.ai_class.entity.ClassChapterBeam;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.tool_core.net.BaseModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

/**
 * The class's question list (homework papers and wrong questions by chapter): its model,
 * presenter and view.
 */
public interface QbankListContract {

    interface Model {
        /**
         * The RxLifecycle transformer binds the request to the caller's lifecycle; the map holds
         * the query parameters.
         */
        void getWrokCollect(@NotNull LifecycleTransformer<BaseModel<List<ClassChapterBeam>>> lifecycleTransformer, @NotNull HashMap<String,Object> map, @NotNull Observer<BaseModel<List<ClassChapterBeam>>> observer);

        /**
         * Requests a lesson's extra info by sku, class and subject ids; the Presenter's version
         * takes the row and its list position instead.
         */
        void getCourseExtraInfo(@NotNull LifecycleTransformer<BaseModel<CourseExtraInfoBean>> lifecycleTransformer, int skuId, int clazzId,int subject, @NotNull Observer<BaseModel<CourseExtraInfoBean>> observer);
    }

    interface Presenter {
        void initParameters(@NotNull Intent intent);

        void getWrokCollect(boolean isAll);

        void refreshState();

        void selectAll(boolean selected);

        void export();

        void getCourseExtraInfo(@NotNull ClassChapterBeam.CourseListBean courseListBean, int position);
    }

    interface View {
        void getDataError(boolean isAll);

        void getDataEmpty(boolean isAll);

        void getSuccess(@NotNull List<? extends ClassChapterBeam> list, boolean isAll);

        void refreshState(boolean allSelected, boolean hasSelected);

        void thisFinish();

        void clearWrong(@Nullable HashMap<String, Object> params);

        void exportFinish();

        void toQbank(boolean isWrong, @NotNull ClassChapterBeam.CourseListBean courseListBean, @Nullable HashMap<String, Object> params);
    }
}
