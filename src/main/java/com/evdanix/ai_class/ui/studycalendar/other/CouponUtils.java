package com.evdanix.ai_class.ui.studycalendar.other;

/**
 * The answer of the clock-in share image's making: the saved image's path, or that it failed.
 */
public interface CouponUtils {
    void onError();

    void onSuccess(String imgPath);
}
