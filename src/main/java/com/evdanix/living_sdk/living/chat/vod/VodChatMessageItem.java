/*
 * Concrete VOD chat message type that adds nothing to AbsVodChatMessage.
 */
package com.evdanix.living_sdk.living.chat.vod;

public class VodChatMessageItem extends AbsVodChatMessage {
}
