/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): told
 * when an entry the caller handles itself is picked.
 */
package com.evdanix.library.share.selfshare;

public interface SelfCallback {
    void callBack(int platformId);
}
