/*
 * Runs the live room's startup requests as a chain of interceptors. init fills the list in order:
 * the config step always, and the follow step only when lvData has action 1. Each proceed call
 * logs the message and hands it to the next unused interceptor, which moves the chain on by
 * calling proceed again.
 */
package duia.living.sdk.living.play.chain;

import androidx.annotation.Nullable;

import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.living.play.chain.interceptor.ConfigsInterceptor;
import duia.living.sdk.living.play.chain.interceptor.FollowInterceptor;
import duia.living.sdk.living.play.playerkit.DataBuilder;
import duia.living.sdk.living.play.playerkit.ViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播数据请求责任链管理类
 * */
public class LivingDataChain
        implements DuiaInterceptor.DuiaChain {

    private final List<DuiaInterceptor> interceptors = new ArrayList<>();
    /**
     * Position of the next interceptor to run; it only grows, so each interceptor runs at most
     * once per chain.
     */
    private int index;

    /**
     * Call before the first proceed; an empty list makes proceed only log.
     */
    public void init(ViewBuilder viewBuilder, DataBuilder dataBuilder) {
        //获取配置
        interceptors.add(new ConfigsInterceptor(viewBuilder,dataBuilder));
        //关注
        if (LVDataTransfer.getInstance().getLvData().containAction(1)) {
            interceptors.add(new FollowInterceptor(viewBuilder));
        }
    }

    //调用过滤链
    @Override
    public void proceed(@Nullable StateMessage stateMessage) {
        // A null message is replaced so that logging and interceptors get an object.
        if (stateMessage == null) {
            stateMessage = new StateMessage();
        }
        LoggerHelper.e(
                "proceed>>[stateMessage]>>" + stateMessage.toString(),
                "",
                false,
                "直播LivingDataChain>>行数:" + Thread.currentThread().getStackTrace()[2]
                        .getLineNumber());
        // Once every interceptor has run, further proceed calls only log.
        if (index < interceptors.size()) {
            DuiaInterceptor interceptor = interceptors.get(index++);
            interceptor.intercept(this, stateMessage);
        }
    }

}
