/*
 * Holds the replay screen's views as plain fields, with a getter and a setter each. Nothing here
 * creates a view, so every getter returns null until the screen sets it. The chain steps and the
 * clock read these views: the viewer-count step writes the two count views, the quiz step reveals
 * the quiz entry, and the clock passes the control view to the control layer while the replay is
 * paused. The readers shown null-check the views they touch.
 */
package duia.living.sdk.record.play.playerkit;

import android.widget.RelativeLayout;
import android.widget.TextView;
import duia.living.sdk.chat.widget.DuiaChatMessageView;
import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl;
import duia.living.sdk.core.widget.LivingDancingNumberView;
import duia.living.sdk.core.widget.LivingFunctionLayout;
import duia.living.sdk.core.widget.LivingOtherAnimView;
import duia.living.sdk.core.widget.LivingSideViewPager;
import duia.living.sdk.core.widget.LivingSubContainerView;
import duia.living.sdk.core.widget.LvRootStateLayout;
import duia.living.sdk.core.widget.RecordMainContainerView;
import duia.living.sdk.core.widget.stk.STKViewVod;
import duia.living.sdk.record.dg.widget.RecordDGView;
import duia.living.sdk.core.base.BaseViewBuilder;
import duia.living.sdk.core.view.control.record.RecordControlView;

/**
 * The replay screen's views, handed from RecordActivity to its kit, chains, chat view and menus.
 */
public class RecordViewBuilder extends BaseViewBuilder {
    private RecordMainContainerView record_topContainl;
    private LivingSubContainerView record_secondaryContain;
    /**
     * DuiaRecordTimerTask passes this view to RecordSubject.setRecordState while the replay is
     * paused, so the control layer's bars and times follow skips and seeks. If the view was never
     * set, that call receives null.
     */
    private RecordControlView controlView;
    private LvRootStateLayout root;
    private RelativeLayout teacherInfoView;
    private RelativeLayout recordScoreRl;
    private RelativeLayout mRlRoomInfo;
    private RecordDGView DGView;
    /**
     * Unlike its siblings this field is public, so it can be assigned directly as well as through
     * settv_online_count. RecordPersonCountInterceptor animates the viewer count onto it with
     * dance(count).
     */
    public LivingDancingNumberView tv_online_count;
    /**
     * Plain-text form of the viewer count. RecordPersonCountInterceptor sets it to the number
     * followed by 人, so a count of 360 shows as "360人".
     */
    private TextView tv_online_count_tv;
    /**
     * The quiz entry. RecordSTKInterceptor makes it VISIBLE only after a reply with at least one
     * practice, and nothing shown here hides it again.
     */
    private TextView tv_stk_view;
    private LivingSideViewPager recordSideViewPager;
    private LivingFunctionLayout recordPFunctionLayout;
    private STKViewVod vod_stk_rl;
    private LivingOtherAnimView otherAnimView;
    private BottomMenuControl vodBottomMenu;
    private DuiaChatMessageView duiaChatMessageView;

    public RecordMainContainerView getRecord_topContainl() {
        return record_topContainl;
    }

    public void setRecord_topContainl(RecordMainContainerView record_topContainl) {
        this.record_topContainl = record_topContainl;
    }

    public LivingSubContainerView getRecord_secondaryContain() {
        return record_secondaryContain;
    }

    public void setRecord_secondaryContain(LivingSubContainerView record_secondaryContain) {
        this.record_secondaryContain = record_secondaryContain;
    }

    public RecordControlView getControlView() {
        return controlView;
    }

    public void setControlView(RecordControlView controlView) {
        this.controlView = controlView;
    }

    public LvRootStateLayout getRoot() {
        return root;
    }

    public void setRoot(LvRootStateLayout root) {
        this.root = root;
    }

    public RelativeLayout getTeacherInfoView() {
        return teacherInfoView;
    }

    public void setTeacherInfoView(RelativeLayout teacherInfoView) {
        this.teacherInfoView = teacherInfoView;
    }

    public RelativeLayout getRecordScoreRl() {
        return recordScoreRl;
    }

    public void setRecordScoreRl(RelativeLayout recordScoreRl) {
        this.recordScoreRl = recordScoreRl;
    }

    /**
     * The getter capitalises the M (getMRlRoomInfo), while the setter keeps the field's lowercase
     * spelling (setmRlRoomInfo). Search for both when renaming.
     */
    public RelativeLayout getMRlRoomInfo() {
        return mRlRoomInfo;
    }

    public void setmRlRoomInfo(RelativeLayout mRlRoomInfo) {
        this.mRlRoomInfo = mRlRoomInfo;
    }

    public RecordDGView getDGView() {
        return DGView;
    }

    public void setDGView(RecordDGView DGView) {
        this.DGView = DGView;
    }

    public LivingDancingNumberView getTv_online_count() {
        return tv_online_count;
    }

    /**
     * This setter's name starts in lowercase (settv_online_count), unlike the others, and callers
     * must use it as spelled.
     */
    public void settv_online_count(LivingDancingNumberView tv_online_count) {
        this.tv_online_count = tv_online_count;
    }

    public TextView getTv_online_count_tv() {
        return tv_online_count_tv;
    }

    public void setTv_online_count_tv(TextView tv_online_count_tv) {
        this.tv_online_count_tv = tv_online_count_tv;
    }

    public TextView getTv_stk_view() {
        return tv_stk_view;
    }

    public void setTv_stk_view(TextView tv_stk_view) {
        this.tv_stk_view = tv_stk_view;
    }

    public LivingSideViewPager getRecordSideViewPager() {
        return recordSideViewPager;
    }

    public void setRecordSideViewPager(LivingSideViewPager recordSideViewPager) {
        this.recordSideViewPager = recordSideViewPager;
    }

    public LivingFunctionLayout getRecordPFunctionLayout() {
        return recordPFunctionLayout;
    }

    public void setRecordPFunctionLayout(LivingFunctionLayout recordPFunctionLayout) {
        this.recordPFunctionLayout = recordPFunctionLayout;
    }

    public STKViewVod getVod_stk_rl() {
        return vod_stk_rl;
    }

    public void setVod_stk_rl(STKViewVod vod_stk_rl) {
        this.vod_stk_rl = vod_stk_rl;
    }

    public LivingOtherAnimView getOtherAnimView() {
        return otherAnimView;
    }

    public void setOtherAnimView(LivingOtherAnimView otherAnimView) {
        this.otherAnimView = otherAnimView;
    }

    public BottomMenuControl getVodBottomMenu() {
        return vodBottomMenu;
    }

    public void setVodBottomMenu(BottomMenuControl vodBottomMenu) {
        this.vodBottomMenu = vodBottomMenu;
    }

    public DuiaChatMessageView getDuiaChatMessageView() {
        return duiaChatMessageView;
    }

    public void setDuiaChatMessageView(DuiaChatMessageView duiaChatMessageView) {
        this.duiaChatMessageView = duiaChatMessageView;
    }

}
