/*
 * Fetches the live-room configuration for recorded playback and applies it to the control view,
 * the bottom menu and the shared data bean. intercept first advances the chain. Then, except for
 * type 2, it queries the class board to decide whether the quiz menu may show, and every path
 * reaches requestPosts, which maps action flags to a room type. configPost may run an
 * integral-task check, resolves the SKU and, for room type 2, fetches goods sensitive words first.
 * configPostReal then requests the config and rewrites the first entry's function list, and
 * setAction turns that list into visible menus.
 */
package duia.living.sdk.record.play.chain.interceptor;

import android.text.TextUtils;
import android.view.View;

import com.evdanix.module_frame.integral.IntegralAExportHelper;
import com.evdanix.module_frame.integral.IntegralCheckTaskListener;
import com.evdanix.tool_core.base.basemvp.BaseMvpPresenter;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;

import duia.living.sdk.core.constant.LivingConstant;
import duia.living.sdk.core.helper.init.LivingCreater;
import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingVodHelper;
import duia.living.sdk.core.model.LivingClassBbsEntity;
import duia.living.sdk.core.model.LivingConfigEntity;
import duia.living.sdk.core.net.LivingRestApi;
import duia.living.sdk.living.play.chain.interceptor.GoodsInterceptor;
import duia.living.sdk.record.play.playerkit.RecordDataBuilder;
import duia.living.sdk.record.play.playerkit.RecordViewBuilder;

import session.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 点播配置拦截器
 */
public class RecordConfigsInterceptor extends BaseMvpPresenter<LivingRestApi> implements DuiaInterceptor {
  RecordViewBuilder viewBuilder;
  /**
   * Built on the first room-type-2 request; while it is non-null, later room-type-2 calls to
   * configPost send nothing.
   */
  GoodsInterceptor goodsPost;
  RecordDataBuilder mDataBuilder;
  public RecordConfigsInterceptor(RecordViewBuilder viewBuilder, RecordDataBuilder mDataBuilder) {
    this.viewBuilder = viewBuilder;
    this.mDataBuilder = mDataBuilder;
  }

  private void configPost(final int roomType) {
    //积分任务
    if (UserSession.isLogin() && (LVDataTransfer.getInstance().getLvData().containAction(4) || LVDataTransfer.getInstance().getLvData().containAction(16384))
        && (LVDataTransfer.getInstance().getLvData().type != 2 || LivingCreater.getInstance().ifHasIntgral)) {
      IntegralAExportHelper.getInstance().checkCompleteTask(4, new IntegralCheckTaskListener() {
        @Override
        public void onSuccess() {
          // Success means integral task 4 is already complete, so the guide flag is cleared; an
          // error turns the guide on.
          LVDataTransfer.getInstance().getDataBean().ifShowJFGuide = false;
        }

        @Override
        public void onError() {
          LVDataTransfer.getInstance().getDataBean().ifShowJFGuide = true;
        }
      });
    }
    int realSkuId = LVDataTransfer.getInstance().getLvData().skuID;
     // A positive virtual SKU overrides the real one. For example, skuID 10 with virtualSkuID 25
     // requests config for 25, while virtualSkuID 0 keeps 10.
     if (LVDataTransfer.getInstance().getLvData().virtualSkuID>0){
       realSkuId = LVDataTransfer.getInstance().getLvData().virtualSkuID;
     }
    // Room type 2 waits for the goods request and then requests config on both its success and its
    // error, so a failed goods call still leads to the config call.
    if (roomType == 2) {
      if (goodsPost == null) {
        final int finalSkuId = realSkuId;
        goodsPost = new GoodsInterceptor(viewBuilder);
        goodsPost.getSensitive(new GoodsInterceptor.OkGoodsPost() {
          @Override
          public void onSuccess() {
            configPostReal(finalSkuId, roomType);
          }

          @Override
          public void onError() {
            configPostReal(finalSkuId, roomType);
          }
        });
      }
    } else {
      configPostReal(realSkuId, roomType);
    }
  }

  private void configPostReal(int finalSkuId, int roomType) {
    // The person-count interceptor runs standalone, with a null chain and message, on error and on
    // exception. On success it runs only when the entity and the control view are non-null.
    deploy(((LivingRestApi) getApi()).getLivingConfig(LivingCreater.getInstance().appType, finalSkuId, roomType),
        new MVPModelCallbacks<LivingConfigEntity>() {
          @Override
          public void onError(Throwable e) {
            RecordPersonCountInterceptor personCountInterceptor = new RecordPersonCountInterceptor(viewBuilder);
            personCountInterceptor.intercept(null, null);
          }

          @Override
          public void onException(BaseModel baseModel) {
            RecordPersonCountInterceptor personCountInterceptor = new RecordPersonCountInterceptor(viewBuilder);
            personCountInterceptor.intercept(null, null);
          }

          @Override
          public void onSuccess(LivingConfigEntity livingConfigEntity) {
            //配置信息
            if (livingConfigEntity != null) {
              if (viewBuilder.getControlView() != null) {
                RecordPersonCountInterceptor personCountInterceptor = new RecordPersonCountInterceptor(viewBuilder);
                personCountInterceptor.intercept(null, null);
                if (livingConfigEntity.getAppLiveConsultConfigs() != null && livingConfigEntity.getAppLiveConsultConfigs().size() > 0) {
                  // Only the first consult config entry is read.
                  LVDataTransfer.getInstance().getDataBean().shareTime = livingConfigEntity.getAppLiveConsultConfigs().get(0).getShareTime();
                  LVDataTransfer.getInstance().getDataBean().shareContinueTime = livingConfigEntity.getAppLiveConsultConfigs().get(0).getShareContinueTime();
                  LVDataTransfer.getInstance().getDataBean().shareIntervalTime = livingConfigEntity.getAppLiveConsultConfigs().get(0).getShareIntervalTime();
                  LVDataTransfer.getInstance().getDataBean().nightTime = livingConfigEntity.getAppLiveConsultConfigs().get(0).getNightTime();
                }

                // A response lacking the getAppLiveConfigs list is treated as an empty list.
                if (livingConfigEntity.getAppLiveConfigs() == null) {
                  livingConfigEntity.setAppLiveConfigs(new ArrayList<LivingConfigEntity.AppLiveConfigsBean>());
                }
                if (livingConfigEntity.getAppLiveConfigs().size() > 0) {
                  // Type 2 always overwrites the first entry's function with the fixed share,
                  // night and gift set, replacing what the server sent.
                  if (LVDataTransfer.getInstance().getLvData().type == 2) {
                    livingConfigEntity.getAppLiveConfigs().get(0).setFunction("share,night,gift");
                  }
                  String function = livingConfigEntity.getAppLiveConfigs().get(0).getFunction();
                  if (!TextUtils.isEmpty(function)) {
                    // Menu types 1 and 2 make sure consult is present, so share,night becomes
                    // share,night,consult. contains is a substring test, so any entry whose name
                    // holds consult counts as present.
                    if (LVDataTransfer.getInstance().getDataBean().menuComplexType == 2 || LVDataTransfer.getInstance().getDataBean().menuComplexType == 1) {
                      List<String> list = new ArrayList<>(Arrays.asList(function.split(",")));
                      function = String.join(",", list);
                      if (!function.contains("consult")) {
                        function = function + ",consult";
                      }
                      livingConfigEntity.getAppLiveConfigs().get(0).setFunction(function);
                    } else if (LVDataTransfer.getInstance().getDataBean().menuComplexType == 0) {
                      // Menu type 0 strips the consult and datum entries only when consult
                      // appears. For example, share,consult,datum becomes share, while share,datum
                      // stays unchanged; other menu types leave the string as sent.
                      List<String> list = new ArrayList<>(Arrays.asList(function.split(",")));
                      if (function.contains("consult")) {
                        list.remove("consult");
                        list.remove("datum");
                        function = String.join(",", list);
                      }
                      livingConfigEntity.getAppLiveConfigs().get(0).setFunction(function);
                    }

                  }
                } else {
                  if (LVDataTransfer.getInstance().getLvData().type == 2) {
                    LivingConfigEntity.AppLiveConfigsBean bean = new LivingConfigEntity.AppLiveConfigsBean();
                    bean.setFunction("share,night,gift");
                    // With an empty list and type 2, a default entry is added so setAction can
                    // read index 0; for any other type the list stays empty and setAction is
                    // skipped.
                    livingConfigEntity.getAppLiveConfigs().add(bean);
                  }
                }

                // setAction reads index 0, so it runs only when an entry exists.
                if (livingConfigEntity.getAppLiveConfigs().size() > 0) {
                  setAction(livingConfigEntity);
                }
                // The consultation type is copied whether or not setAction ran.
                LVDataTransfer.getInstance().getDataBean().consultationType = livingConfigEntity.consultationType;
              }
            }
          }
        });
  }

  @Override
  protected LivingRestApi initApi() {
    return ServiceGenerator.getService(LivingRestApi.class);
  }

  @Override
  public void intercept(DuiaInterceptor.DuiaChain chain, StateMessage stateMessage) {
    if (stateMessage==null)  stateMessage=new StateMessage();
    // The chain is advanced before this interceptor's own requests start, so later interceptors do
    // not wait for config. With a null chain, only the requests run.
    if(chain != null){
      stateMessage.setState(10);
      stateMessage.setMessage("proceed_获取配置");
      chain.proceed(stateMessage);
    }
    // Type 2 skips the board lookup, leaving isShowQuiz at whatever value it already held.
    if (LVDataTransfer.getInstance().getLvData().type!=2) {
      getClassBbs();
    }else{
      requestPosts();
    }
  }

  /**
   * Every outcome ends in requestPosts, so config is requested even when the board lookup fails.
   * Only a non-null result enables the quiz menu and records the board close time.
   */
  private void getClassBbs() {
    ServiceGenerator.getCustomService(ApiDomains.getBbsDomain(), LivingRestApi.class)
        .getClassBbs(
            LVDataTransfer.getInstance().getLvData().classID,
            LVDataTransfer.getInstance().getLvData().userID,
            0).compose(RxSchedulers.compose())
        .subscribe(new BaseObserver<LivingClassBbsEntity>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            LVDataTransfer.getInstance().getDataBean().isShowQuiz = false;
            requestPosts();
          }

          @Override
          protected void onException(BaseModel baseModel) {
            super.onException(baseModel);
            LVDataTransfer.getInstance().getDataBean().isShowQuiz = false;
            requestPosts();
          }

          @Override
          protected void onSuccess(LivingClassBbsEntity livingClassBbsEntity) {
            if (livingClassBbsEntity != null) {
              LVDataTransfer.getInstance().getDataBean().isShowQuiz = true;
              LVDataTransfer.getInstance().getDataBean().bBsCloseTime = livingClassBbsEntity.getCloseDate();
            } else {
              LVDataTransfer.getInstance().getDataBean().isShowQuiz = false;
            }
            requestPosts();
          }
        });
  }

  /**
   * Maps action flags to a room type, checked in order. Without 262144, flag 4 gives 2, then 128
   * or 256 gives 4, then 16384 without 65536 gives 6. With neither 16384 nor 65536, flag 512 gives
   * 4, and its absence sends no request at all. Anything else, including 262144 or 65536, falls
   * through to 8. For example, 512 alone gives 4, and 16384 with 65536 gives 8.
   */
  void requestPosts() {
    // 根据点播的动作配置决定请求配置的房间类型
    if (!LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 262144)) {
      if (LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 4)) {
        configPost(2);
        return;
      }
      if (LVDataTransfer.getInstance().getLvData().containAction(128) || LVDataTransfer.getInstance().getLvData().containAction(256)) {
        configPost(4);
        return;
      }
      if (LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 16384)) {
        if (!LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 65536)) {
          configPost(6);
          return;
        }
      } else if (!LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 65536)) {
        if (!LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 512)) {
          return;
        }
        configPost(4);
        return;
      }
    }
    configPost(8);
  }


  /**
   * Turns a null function into an empty string so the later contains checks never see null. It
   * then stores the entity on the data builder, copies the function and people-count settings into
   * the shared data bean, and toggles each control-view menu from the function string.
   */
  private void setAction(LivingConfigEntity metaData) {
    if (metaData.getAppLiveConfigs().get(0).getFunction() == null) {
      metaData.getAppLiveConfigs().get(0).setFunction("");
    }
    mDataBuilder.setConfigEntity(metaData);
    // The consult menu appears only with action 2048, without action 512, with consult in the
    // function string, and with menu type 2 or -1; it also sets the global consult flag.
    if (LVDataTransfer.getInstance().getLvData().containAction(2048) && !LVDataTransfer.getInstance().getLvData().containAction(512)) {
      if (metaData.getAppLiveConfigs().get(0).getFunction().contains("consult")) {
        if (LVDataTransfer.getInstance().getDataBean().menuComplexType == 2 || LVDataTransfer.getInstance().getDataBean().menuComplexType == -1) {
          LivingConstant.isHasConsult = true;
          viewBuilder.getControlView().showFunctionConsultOrData("consult");
        }
      }
    }
    LVDataTransfer.getInstance().getDataBean().function = metaData.getAppLiveConfigs().get(0).getFunction();
    LVDataTransfer.getInstance().getDataBean().peopleCountMultiple = metaData.getAppLiveConfigs().get(0).getMultiple();
    LVDataTransfer.getInstance().getDataBean().cardinal = metaData.getAppLiveConfigs().get(0).getCardinal();

    // The function string is reported to the data builder's listener only when one is set.
    if (mDataBuilder!=null&&mDataBuilder.getIFuntionRequestSuccess()!=null){
      mDataBuilder.getIFuntionRequestSuccess().onRecordFuntionSuccess(metaData.getAppLiveConfigs().get(0).getFunction());
    }

    //未配置分享功能或要求隐藏分享时，隐藏分享按钮
    if (!metaData.getAppLiveConfigs().get(0).getFunction().contains("share") || LVDataTransfer.getInstance().getLvData().containAction(131072)) {
      // Both share buttons are hidden together, when share is missing from the function string or
      // action 131072 is set.
      viewBuilder.getControlView().getShareView().setVisibility(View.GONE);
      viewBuilder.getControlView().getShareMoreView().setVisibility(View.GONE);
    }
    // The quiz menu needs the board lookup to have succeeded, quiz in the function string, and a
    // type other than 2.
    if (LVDataTransfer.getInstance().getDataBean().isShowQuiz && metaData.getAppLiveConfigs().get(0).getFunction().contains("quiz")
        && LVDataTransfer.getInstance().getLvData().type != 2) {
      viewBuilder.getControlView().showFunctionQuiz();
    }
    if (metaData.getAppLiveConfigs().get(0).getFunction().contains("outline") && LVDataTransfer.getInstance().getLvData().type != 2) {
      viewBuilder.getControlView().showFunctionDaGang();
    }
    // The handout menu shows only for menu type -1 without action 512, so the other menu types
    // never show it here.
    if (metaData.getAppLiveConfigs().get(0).getFunction().contains("datum") && !LVDataTransfer.getInstance().getLvData().containAction(512)) { //讲义展示
      if (LVDataTransfer.getInstance().getDataBean().menuComplexType == -1){
        viewBuilder.getControlView().showFunctionConsultOrData("datum");
      }
    }

    // The bottom menu, when present, receives the whole function string.
    if (viewBuilder.getVodBottomMenu() != null) {
      viewBuilder.getVodBottomMenu().setActionData(metaData.getAppLiveConfigs().get(0).getFunction());
    }
  }


}
