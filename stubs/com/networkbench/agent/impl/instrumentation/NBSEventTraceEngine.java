/* Stand-in for Tingyun (networkbench) NBSEventTraceEngine, which no registry serves: the event hooks do nothing. */
package com.networkbench.agent.impl.instrumentation;

public class NBSEventTraceEngine {

    public static void onClickEventEnter(Object view, Object owner) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(Object view, int position, Object owner) {
    }

    public static void onItemClickExit() {
    }

    public static void onPageSelectedEnter(int position, Object owner) {
    }

    public static void onPageSelectedExit() {
    }

    public static void onPostCreateEvent(String name) {
    }

    public static void onPostResumeEvent(String name) {
    }
}
