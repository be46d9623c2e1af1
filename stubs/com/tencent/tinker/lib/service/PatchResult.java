/*
 * Stand-in for Tencent Tinker's PatchResult (com.tencent.tinker.lib.service, not served): the
 * result Bugly's TinkerPatchResultListener gets.
 */
package com.tencent.tinker.lib.service;

import java.io.Serializable;

public class PatchResult implements Serializable {
    public boolean isSuccess;
}
