package com.evdanix.zhibo.base;

/**
 * A live list screen's presenter: started when its view shows, stopped when it goes.
 */
public interface BasePresenter {
    void start();

    void stop();
}
