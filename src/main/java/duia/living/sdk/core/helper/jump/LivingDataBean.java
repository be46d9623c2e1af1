/*
 * Holds mutable, public live-room state that other code reads and writes directly, with no methods
 * and no checks, so every field accepts whatever a caller assigns. The constructor only seeds
 * starting values, so a fresh instance is the reset point; the object and collection fields are
 * left null.
 */
package duia.living.sdk.core.helper.jump;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;

import duia.living.sdk.chat.widget.DuiaChatInputView;
import duia.living.sdk.core.model.VodSTKEntity;
import duia.living.sdk.living.play.bean.LivingInstructMsg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LivingDataBean implements Serializable {

    public String scoreCurrentTime;
    public long bBsCloseTime;
    public int bbsCateId, bbsId, peopleCountMultiple, jumpType;
    public int displayNum, displayTime, nightTime, shareTime, shareContinueTime, shareIntervalTime;
    public boolean isRoomMute;
    public boolean ifVodNormalPlaying;
    public boolean isShowKeybord = false;
    public int notLoginLivingUserSelect;//未登陆的时候用户选择的游客还是登录
    public boolean ifShowJFGuide = true;//限制“经验变化动画”是否执行
    public int showZXorZL;//判断显示ZX还是ZL+
    public int ifShowLoginSuccessLogic;//判断是否走未报名修成点登录成功之后的逻辑(处理渲染问题{0在去报名界面时上报标记，1在loginsuccess中消费这个标记}，避免直播间背景渲染)
    public boolean isShowQuiz;
    public boolean isLivingEnd;
    public String paperId;
    public boolean startlauncher;
    public int currentFragmentMode, consultationType;
    public boolean isActiveFromTheBackground, isNeedJumpInn;
    public String ImeiNum, goodsUrl;
    public boolean isChatPanel, successPlay, isPPt;
    public int cardinal;
    public List<VodSTKEntity.Practice> stkVodSTKEntity;
    public String teacherHeadImg;
    public boolean fromLivingToGoods;
    public boolean isShowFloatWindow, isSkinStatus, ifZMGX, isManualCutFullScreen, isPPtLocationGuideShow;
    public int screenLockState = 1;
    public int menuComplexType, currentMicState;
    public Map<String, Drawable> levelDrawable;
    public DuiaChatInputView chatInputView;
    public LivingInstructMsg instructMsg;
    public ArrayList<ReplayBroadCastMsg> broadCastMsgList;
    public ConstraintLayout redpacketCl;
    public ImageView redpacketIcon;
    public String redpackRecordId, roomId, function;
    public long douyinShowDuration;

    /**
     * Some assignments here repeat their declaration initializers (isShowKeybord, ifShowJFGuide,
     * screenLockState), so they change nothing. Strings other than paperId and ImeiNum, such as
     * scoreCurrentTime, goodsUrl and roomId, keep the Java default of null rather than "".
     */
    public LivingDataBean() {
        bbsCateId = 0;
        bbsId = 0;
        // peopleCountMultiple starts at 1 rather than 0, unlike the other counters set around it.
        peopleCountMultiple = 1;
        jumpType = 0;
        displayNum = 30;
        displayTime = 30;
        isRoomMute = false;
        notLoginLivingUserSelect = 0;
        showZXorZL = 1;
        // -1 means neither of the 0 or 1 markers described on the field has been set yet.
        ifShowLoginSuccessLogic = -1;
        isShowQuiz = false;
        isLivingEnd = false;
        paperId = "";
        startlauncher = false;
        currentFragmentMode = 1;
        isActiveFromTheBackground = false;
        isNeedJumpInn = false;
        ImeiNum = "";
        isChatPanel = true;
        successPlay = false;
        isPPt = false;
        fromLivingToGoods = false;
        isShowFloatWindow = false;
        isSkinStatus = true;
        screenLockState = 1;
        isManualCutFullScreen = false;
        isPPtLocationGuideShow = false;
        cardinal = 0;
        shareTime = 0;
        shareContinueTime = 0;
        shareIntervalTime = 0;
        nightTime = 0;
        ifShowJFGuide = true;
        isShowKeybord = false;
        currentMicState = 0;
        consultationType = 1;
        // menuComplexType starts at -1, so a zero or positive value shows it has been assigned
        // since construction.
        menuComplexType = -1;
    }

}
