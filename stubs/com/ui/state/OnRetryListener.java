/*
 * Stand-in for the status-layout library's retry callback (com.ui.state, not served): told when
 * the retry view of the empty or network-error layout is clicked.
 */
package com.ui.state;

public interface OnRetryListener {
    void onRetry();
}
