package duia.living.sdk.core.helper.init.chain;

import java.util.ArrayList;
import java.util.List;

import duia.living.sdk.core.helper.init.chain.interceptor.ChatEmojiInterceptor;
import duia.living.sdk.core.helper.init.chain.interceptor.ChatSensitiveInterceptor;

/**
 * The live module's init chain: unpacks the chat's emoji and gift resources, then loads the chat's
 * sensitive words; each step passes the chain on.
 */
public class DuiaLivingChain implements DuiaInterceptor.DuiaChain {

    private final List<DuiaInterceptor> interceptors = new ArrayList<>();
    private int index;

    public void init() {
        interceptors.add(new ChatEmojiInterceptor());
        interceptors.add(new ChatSensitiveInterceptor());
    }

    @Override
    public void proceed(StateMessage stateMessage) {
        if (stateMessage == null) {
            stateMessage = new StateMessage();
        }
        if (index < interceptors.size()) {
            interceptors.get(index++).intercept(this, stateMessage);
        }
    }
}
