package contract;

import com.evdanix.ai_class.entity.ClassLearnReportBean;

/**
 * Shows the class learn report's summary.
 */
public interface LearnReportView {
    void updateLearnReport(ClassLearnReportBean bean);
}
