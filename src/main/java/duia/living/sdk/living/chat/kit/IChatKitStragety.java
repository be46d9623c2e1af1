package duia.living.sdk.living.chat.kit;

import duia.living.sdk.chat.tools.DuiaChatMessage;

/**
 * How the room's chat goes out: through the live service the room plays on.
 */
public interface IChatKitStragety {
    void sendMessage(DuiaChatMessage message);
}
