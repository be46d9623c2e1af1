/*
 * Computes the replay's viewer count from the shared room data, writes it to the room's two count
 * views, and then passes the chain on. It makes no request, so the next step follows at once.
 */
package duia.living.sdk.record.play.chain.interceptor;

import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingDataBean;
import duia.living.sdk.record.play.playerkit.RecordViewBuilder;

/**
 * The replay's viewer count: the configuration's base count times its multiple, shown on the
 * room's count views.
 */
public class RecordPersonCountInterceptor implements DuiaInterceptor {
    private final RecordViewBuilder viewBuilder;

    public RecordPersonCountInterceptor(RecordViewBuilder viewBuilder) {
        this.viewBuilder = viewBuilder;
    }

    @Override
    public void intercept(DuiaChain chain, StateMessage stateMessage) {
        LivingDataBean data = LVDataTransfer.getInstance().getDataBean();
        // A multiple of zero or below counts as one, which leaves the base count as it is: base
        // 120 with multiple 3 gives 360, and with multiple 0 gives 120.
        int count = data.cardinal * Math.max(1, data.peopleCountMultiple);
        if (viewBuilder != null) {
            // Each view is checked on its own, since the screen may set one count view without the
            // other.
            if (viewBuilder.getTv_online_count() != null) {
                viewBuilder.getTv_online_count().dance(count);
            }
            if (viewBuilder.getTv_online_count_tv() != null) {
                viewBuilder.getTv_online_count_tv().setText(count + "人");
            }
        }
        if (chain != null) {
            // The next step always gets a message, even when this one was handed null.
            if (stateMessage == null) stateMessage = new StateMessage();
            chain.proceed(stateMessage);
        }
    }
}
