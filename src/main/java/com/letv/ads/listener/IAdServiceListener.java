package com.letv.ads.listener;

/**
 * AD Service Listener
 */
public interface IAdServiceListener {
}
