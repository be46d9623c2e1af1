/*
 * Callbacks a learning-report list screen implements to receive keyed item labels, pages of
 * records with refresh and has-more flags, or error and empty states.
 */
package com.evdanix.ai_class.ui_new.report.view;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ILearnReportFragmentView {
    void updateItemDera(@NotNull HashMap<Integer, String> itemMap);

    void updateRecord(@NotNull List<? extends Object> records, int page, boolean isRefresh, boolean hasMore);

    void errorView();

    void emptyView();
}
