package duia.living.sdk.living.chat.kit;

import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.living.play.playerkit.DuiaLivingKitProxy;

/**
 * Sends the room's chat through the kit the room plays on (Gensee or CC).
 */
public class ChatKitProxy implements IChatKitStragety {
    private final DuiaLivingKitProxy kitProxy;

    public ChatKitProxy(DuiaLivingKitProxy kitProxy) {
        this.kitProxy = kitProxy;
    }

    @Override
    public void sendMessage(DuiaChatMessage message) {
        if (kitProxy != null) {
            kitProxy.sendChatMessage(message);
        }
    }
}
