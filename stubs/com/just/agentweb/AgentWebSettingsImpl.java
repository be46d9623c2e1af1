/*
 * Stand-in for AgentWeb's AgentWebSettingsImpl (com.just.agentweb, which no registry serves): the
 * default settings (JavaScript and DOM storage on) that screens extend in toSetting.
 */
package com.just.agentweb;

public class AgentWebSettingsImpl extends AbsAgentWebSettings {
    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
    }
}
