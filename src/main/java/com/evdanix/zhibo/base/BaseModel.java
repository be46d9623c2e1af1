package com.evdanix.zhibo.base;

/**
 * A live list screen's data source; cancel() drops its request in flight.
 */
public interface BaseModel {
    void cancel();
}
