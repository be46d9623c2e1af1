/* Stand-in for Tingyun (networkbench) NBSTraceUnit, which no registry serves: an empty trace record. */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
