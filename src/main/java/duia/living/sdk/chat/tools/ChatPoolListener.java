package duia.living.sdk.chat.tools;

import java.util.List;

/**
 * The chat list hands back the messages it keeps when it has grown too long; the pool starts over
 * from them.
 */
public interface ChatPoolListener {
    void cleanPool(List<DuiaChatMessage> messages);
}
