/*
 * Advances the chain first. Then, for playback with action flag 2 and a type other than 2, it
 * looks up the class's board children and stores the first child's id as bbsId in the shared data
 * bean. The lookup starts only after chain.proceed returns, so interceptors reached through the
 * chain run before bbsId is even requested.
 */
package duia.living.sdk.record.play.chain.interceptor;

import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.model.GbbsChildsEntity;
import duia.living.sdk.core.net.LivingRestApi;
import duia.living.sdk.record.play.playerkit.RecordViewBuilder;

import java.util.List;

/**
 * 回放提问数据拦截器
 */
public class RecordDataInterceptor implements DuiaInterceptor {
  RecordViewBuilder viewBuilder;

  public RecordDataInterceptor(RecordViewBuilder viewBuilder) {
    this.viewBuilder = viewBuilder;
  }

  private void bbsIDPost() {
    ServiceGenerator.getCustomService(ApiDomains.getBbsDomain(),LivingRestApi.class)
        .getGbbsChilds(
                LVDataTransfer.getInstance().getLvData().classID,
                LVDataTransfer.getInstance().getLvData().userID,
            0).compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<List<GbbsChildsEntity>>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Failures only log, and bbsId keeps its previous value.
            e.printStackTrace();
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
          }

          @Override
          protected void onSuccess(List<GbbsChildsEntity> livingGbbsChildsEntity) {
            // A null or empty list leaves bbsId unchanged, and only the first entry is used.
            if (livingGbbsChildsEntity != null && !livingGbbsChildsEntity.isEmpty()) {
              LVDataTransfer.getInstance().getDataBean().bbsId = livingGbbsChildsEntity.get(0).getId();
            }
          }
        });
  }


  @Override
  public void intercept(DuiaInterceptor.DuiaChain chain, StateMessage stateMessage) {
    if (stateMessage==null)  stateMessage=new StateMessage();
    // With a null chain, only the board lookup runs.
    if(chain != null){
      stateMessage.setState(10);
      stateMessage.setMessage("proceed_回放提问数据初始化");
      chain.proceed(stateMessage);
    }
    if (LVDataTransfer.getInstance().getLvData().containAction(2) && LVDataTransfer.getInstance().getLvData().type!=2){
      bbsIDPost();
    }
  }

}
