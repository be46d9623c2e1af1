/* Stand-in for Tingyun (networkbench) NBSInstrumentation, which no registry serves: hands the connection back. */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
