package com.evdanix.online_qbank.ui;

/**
 * What AndroidAnnotations generates for the {@code @EActivity} Online_qbank_AnswerActivity: it has
 * no injected views or threads, so the class adds nothing.
 */
public final class Online_qbank_AnswerActivity_ extends Online_qbank_AnswerActivity {
}
