package com.evdanix.ai_class.ui_new.list.contract;

import com.evdanix.ai_class.entity.ClassChapterBeam;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.tool_core.net.BaseModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface QbankListContract$Model {
    void getWrokCollect(@NotNull LifecycleTransformer<BaseModel<List<ClassChapterBeam>>> lifecycleTransformer, @NotNull HashMap<String,Object> map, @NotNull Observer<BaseModel<List<ClassChapterBeam>>> observer);

    void getCourseExtraInfo(@NotNull LifecycleTransformer<BaseModel<CourseExtraInfoBean>> lifecycleTransformer, int skuId, int clazzId,int subject, @NotNull Observer<BaseModel<CourseExtraInfoBean>> observer);
}
