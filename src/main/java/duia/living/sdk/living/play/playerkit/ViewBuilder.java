/*
 * Holds references to the live room's views so that the player kit and its helpers can reach all
 * of them through one object. The host screen fills it through the setters. The presenter gets it
 * from the view's initViewBuilder and passes it to the kit and to the audio receiver manager, and
 * other code reads it through the getters. clearViewBuilder drops most of the references when the
 * room is torn down.
 */
package duia.living.sdk.living.play.playerkit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import duia.living.sdk.chat.widget.DuiaChatInputView;
import duia.living.sdk.core.base.BaseViewBuilder;
import duia.living.sdk.core.dialog.LivingRedPacketDialog;
import duia.living.sdk.core.widget.LivingDancingNumberView;
import duia.living.sdk.core.widget.LivingFunctionLayout;
import duia.living.sdk.core.widget.LivingMainContainerView;
import duia.living.sdk.core.widget.LivingOtherAnimView;
import duia.living.sdk.core.widget.LivingSideViewPager;
import duia.living.sdk.core.widget.LivingSubContainerView;
import duia.living.sdk.core.widget.LvRootStateLayout;
import duia.living.sdk.core.widget.stk.STKView;

/**
 * 直播间控件统一管理
 */
public class ViewBuilder extends BaseViewBuilder {
    private LivingFunctionLayout fl_living_p_function_layout;
    /**
     * The field name starts with a capital letter, so setContainerMain assigns it without this and
     * the lowercase parameter does not shadow it.
     */
    private LivingMainContainerView ContainerMain; //主容器
    private ViewGroup viewMain;
    
    private LvRootStateLayout mRoot;
    private LivingSubContainerView containerSub; //副容器



    private ImageView giftFunction; //礼物界面

    private DuiaChatInputView view_chatinput;
    /**
     * Package-private, like the view fields below, so classes in this package can read and write
     * these fields directly without going through the setters.
     */
    LivingRedPacketDialog livingRedPacketDialog = null;
    private LivingOtherAnimView otherAnimView;

    View v_halfShadow;
    LinearLayout lin_kou;
    ImageView iv_kou1;
    ImageView iv_kou2;
    TextView tv_online_count_tv;
    LivingDancingNumberView tv_online_count;

    STKView living_stk_rl;

    LivingSideViewPager viewPager;
    LivingSideViewPager chatViewPager;

    /**
     * Nulls most view references and dismisses the red packet dialog, so a cleared builder no
     * longer holds those views. The function layout, the gift view, both online-count views and
     * chatViewPager are not reset, so their getters still return the old objects afterwards.
     */
    public void clearViewBuilder(){
        this.mRoot  = null;
        this.ContainerMain=null;
        this.containerSub =null;
        this.viewMain  = null;
        this.otherAnimView = null;
        this.view_chatinput = null;
        this.v_halfShadow = null;
        this.lin_kou = null;
        this.iv_kou1 = null;
        this.iv_kou2 = null;
        this.living_stk_rl =null;
        this.viewPager = null;
        // Dismisses through the dialog's own onDismiss before the reference is dropped; a null
        // dialog is skipped.
        if(livingRedPacketDialog!=null)
            livingRedPacketDialog.onDismiss();
        this.livingRedPacketDialog = null;
    }

    /**
     * Chat side pager, separate from viewPager; unlike viewPager, clearViewBuilder keeps it.
     */
    public LivingSideViewPager getChatViewPager() {
        return chatViewPager;
    }

    public void setChatViewPager(LivingSideViewPager chatViewPager) {
        this.chatViewPager = chatViewPager;
    }

    public LivingSideViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(LivingSideViewPager viewPager) {
        this.viewPager = viewPager;
    }
    /**
     * Online-count number view; tv_online_count_tv is a separate plain TextView.
     */
    public LivingDancingNumberView getTv_online_count() {
        return tv_online_count;
    }

    public void setTv_online_count(LivingDancingNumberView tv_online_count) {
        this.tv_online_count = tv_online_count;
    }

    public TextView getTv_online_count_tv() {
        return tv_online_count_tv;
    }

    public void setTv_online_count_tv(TextView tv_online_count_tv) {
        this.tv_online_count_tv = tv_online_count_tv;
    }

    public LinearLayout getLin_kou() {
        return lin_kou;
    }

    public void setLin_kou(LinearLayout lin_kou) {
        this.lin_kou = lin_kou;
    }

    public ImageView getIv_kou1() {
        return iv_kou1;
    }

    public void setIv_kou1(ImageView iv_kou1) {
        this.iv_kou1 = iv_kou1;
    }

    public ImageView getIv_kou2() {
        return iv_kou2;
    }

    public void setIv_kou2(ImageView iv_kou2) {
        this.iv_kou2 = iv_kou2;
    }

    public View getV_halfShadow() {
        return v_halfShadow;
    }

    public void setV_halfShadow(View v_halfShadow) {
        this.v_halfShadow = v_halfShadow;
    }

    /**
     * The dialog set here is the one that clearViewBuilder dismisses.
     */
    public LivingRedPacketDialog getLivingRedPacketDialog() {
        return livingRedPacketDialog;
    }

    public void setLivingRedPacketDialog(LivingRedPacketDialog livingRedPacketDialog) {
        this.livingRedPacketDialog = livingRedPacketDialog;
    }

    public DuiaChatInputView getView_chatinput() {
        return view_chatinput;
    }

    public void setView_chatinput(DuiaChatInputView view_chatinput) {
        this.view_chatinput = view_chatinput;
    }

    /**
     * Gift function image view; clearViewBuilder does not clear it.
     */
    public ImageView getGiftFunction() {
        return giftFunction;
    }

    public void setGiftFunction(ImageView giftFunction) {
        this.giftFunction = giftFunction;
    }
    /**
     * The accessor names differ from the field name: this pair reads and writes
     * fl_living_p_function_layout.
     */
    public LivingFunctionLayout getLivingPFunctionLayout() {
        return fl_living_p_function_layout;
    }

    public void setLivingPFunctionLayout(LivingFunctionLayout fl_living_p_function_layout) {
        this.fl_living_p_function_layout = fl_living_p_function_layout;
    }

    public LivingMainContainerView getContainerMain() {
        return ContainerMain;
    }

    public void setContainerMain(LivingMainContainerView containerMain) {
        ContainerMain = containerMain;
    }

    public ViewGroup getViewMain() {
        return viewMain;
    }

    public void setViewMain(ViewGroup viewMain) {
        this.viewMain =viewMain;
    }

    /**
     * Root state layout; it is null after clearViewBuilder until it is set again.
     */
    public LvRootStateLayout getmRoot() {
        return mRoot;
    }

    public void setmRoot(LvRootStateLayout mRoot) {
        this.mRoot = mRoot;
    }

    public LivingSubContainerView getContainerSub() {
        return containerSub;
    }

    public void setContainerSub(LivingSubContainerView containerSub) {
        this.containerSub = containerSub;
    }

    public LivingOtherAnimView getOtherAnimView() {
        return otherAnimView;
    }

    public void setOtherAnimView(LivingOtherAnimView otherAnimView) {
        this.otherAnimView = otherAnimView;
    }

    /**
     * The STK view accessors map to the field living_stk_rl, which clearViewBuilder nulls.
     */
    public STKView getSTKView() {
        return living_stk_rl;
    }

    public void setSTKView(STKView living_stk_rl) {
        this.living_stk_rl = living_stk_rl;
    }

    /**
     * Public string constants; nothing in this class reads them, so they exist for other code.
     */
    public static final String TAG_VIDEO = "TAG_VIDEO";
    public static final String TAG_DOC = "TAG_DOC";

}
