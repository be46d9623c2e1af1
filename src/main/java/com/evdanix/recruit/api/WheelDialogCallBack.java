package com.evdanix.recruit.api;

import androidx.annotation.Nullable;

/**
 * What a wheel picker dialog chose: the text of the choice and the code of the picker that asked.
 */
public interface WheelDialogCallBack {
    void getDialogDate(@Nullable String dateString, int code);
}
