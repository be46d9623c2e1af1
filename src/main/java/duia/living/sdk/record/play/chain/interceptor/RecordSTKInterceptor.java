/*
 * Moves the chain on straight away and then, separately, asks the backend for the quizzes of the
 * recording whose id is in the shared transfer data. A reply with at least one practice is stored
 * on the shared room data bean and reveals the quiz entry view. Because the chain advances before
 * the request goes out, the later steps never wait for the reply.
 */
package duia.living.sdk.record.play.chain.interceptor;

import android.view.View;

import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.model.VodSTKEntity;
import duia.living.sdk.core.net.LivingRestApi;
import duia.living.sdk.record.play.playerkit.RecordViewBuilder;

/**
 * The replay's in-class quizzes (随堂考): asks for the recording's quizzes and keeps them in the
 * room data; the quiz entry shows when there are any.
 */
public class RecordSTKInterceptor implements DuiaInterceptor {
    private final RecordViewBuilder viewBuilder;

    public RecordSTKInterceptor(RecordViewBuilder viewBuilder) {
        this.viewBuilder = viewBuilder;
    }

    @Override
    public void intercept(DuiaChain chain, StateMessage stateMessage) {
        if (stateMessage == null) stateMessage = new StateMessage();
        if (chain != null) {
            // The message is tagged with state 10 and a label before the chain goes on. With no
            // chain, the request is still sent.
            stateMessage.setState(10);
            stateMessage.setMessage("proceed_回放随堂考");
            chain.proceed(stateMessage);
        }
        // The record id is read when intercept runs, not when the reply arrives.
        ServiceGenerator.getService(LivingRestApi.class)
                .getVodSTK(LVDataTransfer.getInstance().getLvData().vodccRecordId)
                .compose(RxSchedulers.<VodSTKEntity>compose())
                .subscribe(new BaseObserver<VodSTKEntity>() {
                    @Override
                    protected void onSuccess(VodSTKEntity entity) {
                        // A null reply or an empty practice list changes nothing: a list stored
                        // earlier and the entry's visibility stay as they were.
                        if (entity == null || entity.getPractices() == null || entity.getPractices().isEmpty()) {
                            return;
                        }
                        LVDataTransfer.getInstance().getDataBean().stkVodSTKEntity = entity.getPractices();
                        if (viewBuilder != null && viewBuilder.getTv_stk_view() != null) {
                            viewBuilder.getTv_stk_view().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
