// Stand-in for Gensee's chat kit system message: a room notice with no sender.
package com.gensee.chat.msg;

public class SysMessage extends AbsChatMessage {
}
