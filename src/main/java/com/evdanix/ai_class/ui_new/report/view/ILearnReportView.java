/*
 * Callbacks a learning-report screen implements to receive a possibly null report bean and a
 * numeric rank.
 */
package com.evdanix.ai_class.ui_new.report.view;

import com.evdanix.ai_class.entity.ClassLearnReportBean;

import org.jetbrains.annotations.Nullable;

public interface ILearnReportView {
    void updateStudyProgress(@Nullable ClassLearnReportBean reportBean);

    void updateRank(long rank);
}
