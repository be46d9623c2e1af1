package com.evdanix.online_qbank.ui;

/**
 * What AndroidAnnotations generates for the {@code @EActivity} Online_qbankHomeworkReportActivity:
 * it has no injected views or threads, so the class adds nothing.
 */
public final class Online_qbankHomeworkReportActivity_ extends Online_qbankHomeworkReportActivity {
}
