/*
 * Stand-in for Meituan Robust's ChangeQuickRedirect as repackaged in the CC SDK (com.bokecc.robust,
 * hot-fix runtime, not served): the patch a class's static field points at once one is loaded.
 * No patch is ever loaded here, so the fields stay null.
 */
package com.bokecc.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] paramsArray);

    Object accessDispatch(String methodName, Object[] paramsArray);
}
