/*
 * Fetches the live room's function configuration and turns it into shared state and menu buttons,
 * as one link of the data chain. intercept hands the chain on first. It then starts the class bbs
 * lookup (type 2 skips it), and every outcome of that lookup leads to requestPosts. requestPosts
 * picks an action code from actionConfig, and configPost sends the config request, fetching
 * sensitive words first for action 1. configPostReal rewrites the function string according to
 * menuComplexType, and setAction applies it to the LVDataTransfer data bean, the DataBuilder
 * listener and the ViewBuilder views. A head image request runs alongside when no picUrl is
 * stored.
 */
package duia.living.sdk.living.play.chain.interceptor;

import android.text.TextUtils;
import android.view.View;

import com.evdanix.module_frame.integral.IntegralAExportHelper;
import com.evdanix.module_frame.integral.IntegralCheckTaskListener;
import com.evdanix.tool_core.base.basemvp.ImagePathHelper;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.core.constant.LivingConstant;
import duia.living.sdk.core.helper.common.StringUtils;
import duia.living.sdk.core.helper.init.LivingCreater;
import duia.living.sdk.core.helper.init.chain.DuiaInterceptor;
import duia.living.sdk.core.helper.init.chain.StateMessage;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingVodHelper;
import duia.living.sdk.core.model.HeadIMGEntity;
import duia.living.sdk.core.model.LivingClassBbsEntity;
import duia.living.sdk.core.model.LivingConfigEntity;
import duia.living.sdk.core.net.LivingRestApi;
import duia.living.sdk.living.play.playerkit.DataBuilder;
import duia.living.sdk.living.play.playerkit.ViewBuilder;

import session.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 获取配置:功能按钮配置
 */
public class ConfigsInterceptor extends ImagePathHelper<LivingRestApi> implements DuiaInterceptor{
    /**
     * Both builders are set to null after the first successful config response, so setAction
     * depends on them still being set at that point.
     */
    ViewBuilder viewBuilder;
    DataBuilder mDataBuilder;
    /**
     * Created only by the first configPost with action 1; while it is set, later action-1 calls
     * send no request.
     */
    GoodsInterceptor goodsPost;

    public ConfigsInterceptor(ViewBuilder viewBuilder, DataBuilder mDataBuilder) {
        super();
        this.viewBuilder = viewBuilder;
        this.mDataBuilder = mDataBuilder;
    }

    //查询头像
    private void headImgPost(){
        // Only a non-null success writes picUrl; a failure leaves it as it was.
        ServiceGenerator.getCustomService(ApiDomains.getHeadImgHost(), LivingRestApi.class)
                .getHeadIMG(CommonUtils2.getHeadImgParam(AppContextHelper.getContext()))
                .compose(RxSchedulers
                        .compose())
                .subscribe(new BaseObserver<HeadIMGEntity>() {
                    @Override
                    protected void onSuccess(HeadIMGEntity headIMGEntity) {
                        if(headIMGEntity!=null){
                            LVDataTransfer.getInstance().getLvData().picUrl=headIMGEntity.getHeadPic();
                        }
                    }
                });
    }

    //查询bbs
    private void getClassBbs() {
        // All three outcomes (error, server exception, success) end in requestPosts, so the config
        // request always follows the bbs lookup. The isShowQuiz value set here later decides
        // whether setAction shows the quiz button.
        ServiceGenerator.getCustomService(ApiDomains.getBbsHost(), LivingRestApi.class)
                .getClassBbs(LVDataTransfer.getInstance().getLvData().classID, LVDataTransfer.getInstance().getLvData().userID, 0)
                .compose(RxSchedulers
                        .compose()
                ).subscribe(
                new BaseObserver<LivingClassBbsEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LVDataTransfer.getInstance().getDataBean().isShowQuiz=false;
                        requestPosts();
                    }

                    @Override
                    protected void onException(BaseModel value) {
                        super.onException(value);
                        LVDataTransfer.getInstance().getDataBean().isShowQuiz=false;
                        requestPosts();
                    }

                    @Override
                    protected void onSuccess(LivingClassBbsEntity livingClassBbsEntity) {
                        if (livingClassBbsEntity != null) {
                            LVDataTransfer.getInstance().getDataBean().isShowQuiz=true;
                            // The close date is taken only when an entity arrives; otherwise
                            // bBsCloseTime keeps its earlier value.
                            LVDataTransfer.getInstance().getDataBean().bBsCloseTime =livingClassBbsEntity.getCloseDate();
                        }else{
                            LVDataTransfer.getInstance().getDataBean().isShowQuiz=false;
                        }
                        requestPosts();
                    }
                }
        );
    }

    //请求接口
    private void requestPosts() {
        // Chooses the action code by priority. Flag 262144 gives 7. Otherwise flag 1 gives 1.
        // Otherwise flag 2 gives 7 with 65536, 5 with 16384, or else 3. For example, an
        // actionConfig holding only 2 and 16384 gives 5.
        int action = 0;
        if (!LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 262144)) {
            if (LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 1)) {
                action = 1;
            } else if (LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 2)) {
                if (!LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 65536)) {
                    if (!LivingVodHelper.containAction(LVDataTransfer.getInstance().getLvData().actionConfig, 16384)) {
                        action = 3;
                    } else {
                        action = 5;
                    }
                } else {
                    action = 7;
                }
            } else {
                // With none of 262144, 1 or 2, configPost is never called, so no function menu is
                // set up.
                return;
            }
        } else {
            action = 7;
        }
        configPost(action);
    }

    //获取默认配置
    private void configPost( final int action) {
        // The integral task check runs alongside the config request and is not waited for. Its
        // only effect is ifShowJFGuide: false when task 4 checks out, true on error.
        if(UserSession.isLogin()) {
            if ((LVDataTransfer.getInstance().getLvData().containAction(1) ||
                    LVDataTransfer.getInstance().getLvData().containAction(16384)) &&
                    (LVDataTransfer.getInstance().
                    getLvData().type != 2||LivingCreater.getInstance().ifHasIntgral )) {
                IntegralAExportHelper.getInstance().checkCompleteTask(4, new IntegralCheckTaskListener() {
                    @Override
                    public void onSuccess() {
                        LVDataTransfer.getInstance().getDataBean().ifShowJFGuide=false;
                    }

                    @Override
                    public void onError() {
                        LVDataTransfer.getInstance().getDataBean().ifShowJFGuide=true;
                    }
                });
            }
        }

        // A positive virtualSkuID takes the place of skuID. For example, skuID 12 with
        // virtualSkuID 0 sends 12, and with virtualSkuID 30 it sends 30.
        int offSkuId = LVDataTransfer.getInstance().getLvData().skuID;
        if (LVDataTransfer.getInstance().getLvData().virtualSkuID > 0) {
            offSkuId = LVDataTransfer.getInstance().getLvData().virtualSkuID;
        }

        if(action==1) {
            final int finalOffSkuId = offSkuId;

            //屏蔽敏感词获取
            if (goodsPost == null) {
                goodsPost = new GoodsInterceptor(viewBuilder);
                goodsPost.getSensitive(new GoodsInterceptor.OkGoodsPost() {
                    @Override
                    public void onError() {
                        configPostReal(finalOffSkuId,action);
                    }

                    @Override
                    public void onSuccess() {
                        configPostReal(finalOffSkuId,action);
                    }
                });
            }
        }else {
            configPostReal(offSkuId,action);
        }

    }

    //获取默认配置
    private void configPostReal( int offSkuId, int action) {
        // Only onSuccess acts; the empty error and exception callbacks leave every menu unset and
        // keep both builders.
        deploy(getApi().getLivingConfig(
                LivingCreater.getInstance().appType,
                offSkuId,
                action),
                new MVPModelCallbacks<LivingConfigEntity>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSuccess(LivingConfigEntity contentItemEntity) {
                        // The share and night timings come from the first consult config entry
                        // only.
                        if(contentItemEntity!=null&&contentItemEntity.getAppLiveConsultConfigs()!=null&&contentItemEntity
                                .getAppLiveConsultConfigs().size()>0) {
                            LVDataTransfer.getInstance().getDataBean().shareTime =contentItemEntity.getAppLiveConsultConfigs().get(0).getShareTime();
                            LVDataTransfer.getInstance().getDataBean().shareContinueTime =contentItemEntity.getAppLiveConsultConfigs().get(0).getShareContinueTime();
                            LVDataTransfer.getInstance().getDataBean().shareIntervalTime =contentItemEntity.getAppLiveConsultConfigs().get(0).getShareIntervalTime();
                            LVDataTransfer.getInstance().getDataBean().nightTime =contentItemEntity.getAppLiveConsultConfigs().get(0).getNightTime();
                        }
                        if(contentItemEntity!=null&&contentItemEntity.getAppLiveConfigs()!=null&&contentItemEntity.getAppLiveConfigs().size()>0) {
                            // Type 2 rooms replace the server's function list with share, night
                            // and gift.
                            if (LVDataTransfer.getInstance().getLvData().type == 2) {
                                contentItemEntity.getAppLiveConfigs().get(0).setFunction("share,night,gift");
                            }
                            String funtionStr=contentItemEntity.getAppLiveConfigs().get(0).getFunction();
                            if(!TextUtils.isEmpty(funtionStr)) {
                                // menuComplexType 1 or 2 makes sure consult is present:
                                // "share,gift" becomes "share,gift,consult". Splitting and joining
                                // leaves an existing list unchanged.
                                if (LVDataTransfer.getInstance().getDataBean().menuComplexType == 2||LVDataTransfer.getInstance().getDataBean().menuComplexType == 1) {
                                    List<String> funtionlist1= new ArrayList<String>( Arrays.asList(funtionStr.split(",")));
                                    if (!funtionStr.contains("consult")) {
                                        funtionStr=String.join(",",funtionlist1)+",consult";
                                    }else{
                                        funtionStr=String.join(",",funtionlist1);
                                    }
                                }else if(LVDataTransfer.getInstance().getDataBean().menuComplexType == 0){
                                    // For menuComplexType 0, when the string contains consult, the
                                    // exact entries consult and datum are removed:
                                    // "share,consult,datum" becomes "share". "share,datum" stays
                                    // as it is because it has no consult.
                                    List<String> funtionlist0= new ArrayList<String>( Arrays.asList(funtionStr.split(",")));
                                    if (funtionStr.contains("consult")) {
                                        funtionlist0.remove("consult");
                                        funtionlist0.remove("datum");
                                        funtionStr=String.join(",",funtionlist0);
                                    }
                                }
                                contentItemEntity.getAppLiveConfigs().get(0).setFunction(funtionStr);
                            }
                        }else if(LVDataTransfer.getInstance().getLvData().type == 2&&contentItemEntity!=null){
                            //类似于默认配置
                            LivingConfigEntity.AppLiveConfigsBean bean=new LivingConfigEntity.AppLiveConfigsBean();
                            // A type 2 room with no server configs gets one default entry, so
                            // setAction below still runs.
                            bean.setFunction("share,night,gift");
                            if(contentItemEntity.getAppLiveConfigs()==null){
                                contentItemEntity.setAppLiveConfigs(new ArrayList<LivingConfigEntity.AppLiveConfigsBean>());
                            }
                            contentItemEntity.getAppLiveConfigs().add(bean);
                        }
                        //设置功能
                        if(contentItemEntity!=null&&contentItemEntity.getAppLiveConfigs()!=null&&contentItemEntity.getAppLiveConfigs().size()>0) {
                            // setAction reads viewBuilder, so it has to run before the references
                            // are cleared below.
                            setAction(contentItemEntity);
                        }
                        if (contentItemEntity != null) {
                            // consultationType is copied even when no function config exists.
                            LVDataTransfer.getInstance().getDataBean().consultationType = contentItemEntity.consultationType;
                        }
                        viewBuilder = null;
                        mDataBuilder = null;
                    }

                    @Override
                    public void onException(BaseModel baseModel) {
                    }
                });
    }

    //设置功能菜单
    private void setAction(LivingConfigEntity livingConfigEntity) {
        // A null function becomes empty so the contains checks below can run; an empty string
        // shows no optional button and hides the gift view.
        if (livingConfigEntity.getAppLiveConfigs().get(0).getFunction() == null) {
            livingConfigEntity.getAppLiveConfigs().get(0).setFunction("");
        }
        LVDataTransfer.getInstance().getDataBean().peopleCountMultiple =livingConfigEntity.getAppLiveConfigs().get(0).getMultiple();//获得加倍率
        LVDataTransfer.getInstance().getDataBean().cardinal=livingConfigEntity.getAppLiveConfigs().get(0).getCardinal();//获得人数基数
        LVDataTransfer.getInstance().getDataBean().function=livingConfigEntity.getAppLiveConfigs().get(0).getFunction();//获得功能按钮


        // The DataBuilder gets the config and the function string only when both the builder and
        // its listener are set.
        if (mDataBuilder != null&&mDataBuilder.getIFuntionRequestSuccess() != null) {
            mDataBuilder.setLivingConfigEntity(livingConfigEntity);
            mDataBuilder.getIFuntionRequestSuccess().onFuntionFequestSuccess(livingConfigEntity.getAppLiveConfigs().get(0).getFunction());
        }

        // This flag is set to true here and never cleared in this class.
        if(livingConfigEntity.getAppLiveConfigs().get(0).getFunction().toString().contains("score")){
            LivingConstant.isHasMarkFuntion=true;
        }
        //动作监听器，展示功能菜单
        if (viewBuilder.getView_chatinput() != null) {
            viewBuilder.getView_chatinput().getBmc_layout().setActionData(livingConfigEntity.getAppLiveConfigs().get(0).getFunction());
        }
        if (viewBuilder.getContainerControl() != null) {
            //咨询菜单
            if (LVDataTransfer.getInstance().getLvData().containAction(2048)&&!LVDataTransfer.getInstance().getLvData().containAction(512)) {
                if(livingConfigEntity.getAppLiveConfigs().get(0).getFunction().contains("consult")&&(LVDataTransfer.getInstance().getDataBean().menuComplexType==2||LVDataTransfer.getInstance().getDataBean().menuComplexType==-1)) {
                    LivingConstant.isHasConsult = true;
                    viewBuilder.getContainerControl().showFunctionConsultOrData("consult");
                }
            }
            //看资料菜单

            if (livingConfigEntity.getAppLiveConfigs().get(0).getFunction().contains("datum")&&!LVDataTransfer.getInstance().getLvData().containAction(512)&&LVDataTransfer.getInstance().getDataBean().menuComplexType==-1) {
                // The datum button appears only when menuComplexType is -1 and action 512 is
                // absent.
                viewBuilder.getContainerControl().showFunctionConsultOrData("datum");
            }


            // The mic button needs communication in the string and a room type other than 2.
            if (livingConfigEntity.getAppLiveConfigs().get(0).getFunction().contains("communication")&&
                    LVDataTransfer.getInstance().getLvData().type != 2){
                //显示连麦按钮
                viewBuilder.getContainerControl().showFunctionMIC();
            }
            // The quiz button needs isShowQuiz from the bbs lookup plus quiz in the string, and
            // never appears for type 2.
            if (LVDataTransfer.getInstance().getDataBean().isShowQuiz &&livingConfigEntity.getAppLiveConfigs().get(0).getFunction().contains("quiz")&& LVDataTransfer.getInstance().getLvData().type != 2) {
                //有测评功能才显示
                viewBuilder.getContainerControl().showFunctionQuiz();
            }

            //功能菜单:打赏功能
            if (livingConfigEntity.getAppLiveConfigs().get(0).getFunction().contains("gift")) {
                viewBuilder.getContainerControl().showFunctionGift();
            }
            //禁止分享
            if (!livingConfigEntity.getAppLiveConfigs().get(0).getFunction().contains("share")||LVDataTransfer.getInstance().getLvData().containAction(131072)) {
                // The share views are hidden when share is missing or action 131072 is set;
                // nothing here makes them visible again.
                viewBuilder.getContainerControl().getShareView().setVisibility(View.GONE);
                viewBuilder.getContainerControl().getShareMoreView().setVisibility(View.GONE);
            }
        }

        // Runs whether or not containerControl exists; the tag string records the chosen
        // visibility next to the view.
        if (livingConfigEntity.getAppLiveConfigs().get(0).getFunction().contains("gift")) {
            viewBuilder.getGiftFunction().setVisibility(View.VISIBLE);
            viewBuilder.getGiftFunction().setTag("View.VISIBLE");
        }else{
            viewBuilder.getGiftFunction().setVisibility(View.GONE);
            viewBuilder.getGiftFunction().setTag("View.GONE");
        }
    }

    @Override
    protected LivingRestApi initApi() {
        // Builds the LivingRestApi for the inherited helper; configPostReal sends its config
        // request through getApi().
        return ServiceGenerator.getService(LivingRestApi.class);
    }

    @Override
    public void intercept(DuiaInterceptor.DuiaChain duiaChain, StateMessage stateMessage) {
        if (stateMessage == null) {
            stateMessage = new StateMessage();
        }
        // The chain moves on before this step's requests start, so later interceptors do not wait
        // for the config. With a null chain, only the requests run.
        if (duiaChain != null) {
            stateMessage.setState(10);
            stateMessage.setMessage("proceed_获取配置");
            duiaChain.proceed(stateMessage);
        }
        if(LVDataTransfer.getInstance().getLvData().type != 2) {//获取班级bbs
            getClassBbs();
        }else {
            requestPosts();
        }
        //如果没有头像才去请求
        if(StringUtils.subStrNull(LVDataTransfer.getInstance().getLvData().picUrl).equals("")) {
            headImgPost();
        }
    }


}
