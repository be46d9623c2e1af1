/* Stand-in for Tingyun (networkbench) TraceFieldInterface, which no registry serves: the trace hook does nothing. */
package com.networkbench.agent.impl.api.v2;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public interface TraceFieldInterface {
    default void _nbs_setTrace(NBSTraceUnit trace) {
    }
}
