/*
 * Stand-in for Meituan Robust's PatchProxy (com.bokecc.robust, hot-fix runtime, not served): a
 * method asks whether a patch replaces it. With no patch loaded (a null redirect) the answer is
 * "not supported" and the method runs its own body; a redirect that is set is asked as Robust does.
 */
package com.bokecc.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] params, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (redirect == null) {
            return result;
        }
        String methodName = current == null ? ":" + isStatic + ":" + methodNumber
                : current.getClass().getName() + ":" + isStatic + ":" + methodNumber;
        Object[] args = new Object[(params == null ? 0 : params.length) + 1];
        if (params != null) System.arraycopy(params, 0, args, 0, params.length);
        args[args.length - 1] = current;
        if (redirect.isSupport(methodName, args)) {
            result.isSupported = true;
            result.result = redirect.accessDispatch(methodName, args);
        }
        return result;
    }
}
