/*
 * Fetches the chat sensitive-word lists for open classes (type 0) and class rooms (type 1), and
 * caches each list as one string in the "LIVING_CACHE" `AppConfig` under its own key. `intercept`
 * sends both requests and passes the chain on immediately, so the cache fills later, whenever each
 * response arrives.
 */
package duia.living.sdk.core.helper.init.chain.interceptor;

import com.evdanix.tool_core.helper.ApplicationsHelper;
import com.evdanix.tool_core.helper.UrlHelper;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.net.LivingRestApi;

import java.util.List;

import config.AppConfig;

public class ChatSensitiveInterceptor implements DuiaInterceptor {

    private final int LIVING_OPEN = 0;
    private final int LIVING_CLASS = 1;

    public void getSensitive(final int type) {
        // The same type value both selects the server list and, in the callback, chooses the cache
        // key.
        ServiceGenerator.getCustomService(UrlHelper.getApiUrl(), LivingRestApi.class).getLivingChatSensitive(type)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<List<String>>() {

                    @Override
                    protected void onSuccess(List<String> strings) {
                        // `List.toString` produces bracketed, comma-and-space text, so `["a","b"]`
                        // is stored as "[a, b]", and readers must parse that format.
                        String string = strings.toString();
                        AppConfig config = AppConfig.getInstance(ApplicationsHelper.getApplication(),"LIVING_CACHE");
                        if (type == LIVING_OPEN) {
                            config.put("LIVING_SENSITIVE_OPEN", string);
                        } else if (type == LIVING_CLASS) {
                            config.put("LIVING_SENSITIVE_CLASS", string);
                        } else {
                            // Types other than 0 and 1 are fetched but not stored.
                            return;
                        }
                    }
                });

    }

    @Override
    public void intercept(DuiaChain chain, StateMessage stateMessage) {
        // Unlike `ChatEmojiInterceptor`, this needs a non-null `StateMessage` and a non-null
        // chain, and it sets state 10 before proceeding.
        stateMessage.setState(10);
        stateMessage.setMessage("proceed_获取关键词");
        //对onpen课的敏感词汇进行处理
        getSensitive(LIVING_OPEN);
        //班级词汇敏感词汇处理
        getSensitive(LIVING_CLASS);
        chain.proceed(stateMessage);
    }
}
