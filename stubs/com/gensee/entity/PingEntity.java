/*
 * Stand-in for the Gensee SDK's PingEntity (com.gensee.entity, vendor live-class SDK, not served):
 * a data centre a room may be served from, with its ping.
 */
package com.gensee.entity;

public class PingEntity {
    private final String code;
    private final String name;
    private final int ping;

    public PingEntity(String code, String name, int ping) {
        this.code = code;
        this.name = name;
        this.ping = ping;
    }

    public String getCode() { return code; }
    public String getName() { return name; }
    public int getPing() { return ping; }

    @Override
    public String toString() {
        return name + "(" + code + ") " + ping + "ms";
    }
}
