package com.evdanix.ssxqbank.bean;

/**
 * Asks the older app's home to open a daily-practice page; the type names which one ("每日一练" the
 * daily practice, "排行榜" its ranking).
 */
public class EventDailyPractice {
    private final String type;

    public EventDailyPractice(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
