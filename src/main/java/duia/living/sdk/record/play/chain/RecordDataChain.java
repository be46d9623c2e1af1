/*
 * Runs playback interceptors one at a time. init builds the ordered list from the shared playback
 * data, and each proceed call passes this chain to the next interceptor so that interceptor can
 * move the run forward. The index is never reset, so each interceptor runs at most once per chain
 * instance, and init is expected to be called once before the first proceed.
 */
package duia.living.sdk.record.play.chain;

import androidx.annotation.Nullable;

import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.living.play.chain.interceptor.FollowInterceptor;
import duia.living.sdk.record.play.chain.interceptor.RecordDataInterceptor;
import duia.living.sdk.record.play.chain.interceptor.RecordSTKInterceptor;
import duia.living.sdk.record.play.playerkit.RecordDataBuilder;
import duia.living.sdk.record.play.playerkit.RecordViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放数据拦截链，按顺序逐个执行拦截器
 */
public class RecordDataChain implements DuiaInterceptor.DuiaChain {
  private final List<DuiaInterceptor> interceptors = new ArrayList<>();
  private int index = 0;


  public void init(RecordViewBuilder builder, RecordDataBuilder dataBuilder) {
    // Type 2 skips the STK interceptor, and action flag 4 appends the follow interceptor last, so
    // the order is STK, data, follow when all apply.
    if (LVDataTransfer.getInstance().getLvData().type != 2) {
      interceptors.add(new RecordSTKInterceptor(builder));
    }
    interceptors.add(new RecordDataInterceptor(builder));
    if (LVDataTransfer.getInstance().getLvData().containAction(4)) {
      interceptors.add(new FollowInterceptor(builder));
    }
  }

  @Override
  public void proceed(@Nullable StateMessage stateMessage) {
    if (stateMessage==null) stateMessage=new StateMessage();
    // Stack trace element 2 is the caller of proceed, so the log records the calling line.
    LoggerHelper.e("proceed>>[stateMessage]>>"+stateMessage.toString(),"",false,"回放LivingDataChain>>行数:"+Thread.currentThread().getStackTrace()[2].getLineNumber());
    // Once the index passes the last interceptor, proceed only logs.
    if (index < interceptors.size()) {
      DuiaInterceptor interceptor = interceptors.get(index++);
      interceptor.intercept(this,stateMessage);
    }
  }
}
