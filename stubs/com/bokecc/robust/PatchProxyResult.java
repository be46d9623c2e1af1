/*
 * Stand-in for Meituan Robust's PatchProxyResult (com.bokecc.robust, hot-fix runtime, not served):
 * whether a patch took the call and what it returned.
 */
package com.bokecc.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
