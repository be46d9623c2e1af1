package com.evdanix.mock.view;

import com.evdanix.mock.entity.ClassMockExamsBean;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.textdown.TextDownBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The mock exam list's view (MockExamActivity): the exams with their courseware download
 * records, the poster row, the loading states and the share loading.
 */
public interface MockExamView {
    void refreshData(List<ClassMockExamsBean> beans, Map<Long, TextDownBean> downMap);

    void clearPosters();

    void addAdPosters(List<PosterBean> posters);

    void showShareLoading();

    void hideShareLoading();

    void setLoadingLayoutState(int state);

    void showLivingRedDialog(ArrayList<String> ids);
}
