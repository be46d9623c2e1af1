package com.evdanix.living_sdk.living.ui.control;

/**
 * An EventBus message inside the live room: its type (LivingConstants' *_TYPE values: 11 the
 * people count, 12 the progress view, 14 a toast, 18/19 restoring the layout, 20/21 the coupon
 * and information buttons, ...) and what goes with it (a String, Integer, Boolean or map).
 */
public class EventDuiaSDKMsg {
    private int type;
    private Object need;

    public EventDuiaSDKMsg(int type, Object need) {
        this.type = type;
        this.need = need;
    }

    public int getType() {
        return type;
    }

    public Object getNeed() {
        return need;
    }
}
