/*
 * Builds the bottom bar of a live-class screen: a chat input, a left button, a right button, an
 * animated consult/shop view, a single extra button and an expandable button fan, all filled from
 * the comma-separated function list in actionMenu. initMenu splits that list and drops names kept
 * out of the right-side slots, then addFunctionMenu picks one of two layouts from flags read
 * through LVDataTransfer. Each slot stores its function name under the VIEW_FUNTION_TAG key and
 * its shown/hidden state in the plain view tag, which showDownInput reads back after chat input
 * closes. Clicks on slots and fan entries go through compareDrawable, which matches icon or name
 * and forwards a numeric code to IBottomPopCallBack or onMicCallBack. startRotation,
 * startRotationAnim, recoverShare and doShareRepeat form a timed main-thread loop that flips a
 * slot to a share or night prompt and back, paused while the keyboard flag is set and stopped once
 * the view detaches.
 */
package duia.living.sdk.core.view.control.bottommenu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanix.tool_core.view.PromptView;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.R;
import duia.living.sdk.core.constant.LivingConstant;
import duia.living.sdk.core.helper.common.PromptViewHelper;
import duia.living.sdk.core.helper.common.ThreadPoolHelper;
import duia.living.sdk.core.helper.common.livingSharePreHelper;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.menu.AllAngleExpandableButton;
import duia.living.sdk.core.menu.ButtonData;
import duia.living.sdk.core.menu.ButtonEventListener;
import duia.living.sdk.skin.load.SkinManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements BaseClickListener so ViewClickHelper can route clicks on the bound views to onClick;
 * slot contents live in the view tags and the fields below.
 */
public class BottomMenuControl extends LinearLayout implements BaseClickListener {


    private EditText mEv_input_chat;
    private ImageView mIv_left_menu;
    private ImageView mIv_right_menu;
    private ImageView iv_gift_menu;
    /**
     * Request types for startRotation and startRotationAnim: SHARE, TONIGHT and TOLIGHT flip a
     * slot to a prompt icon, RECOVER_SHARE and RECOVER_TONIGHTORTOLIGHT flip it back, and
     * MENURECOVER is what startRotation uses for any other value to bring the fan back.
     */
    public static int SHARE = 1;
    public static int RECOVER_SHARE = 2;
    private static int MENURECOVER = 3;
    public static int TONIGHT = 4;
    public static int TOLIGHT = 5;
    public static int RECOVER_TONIGHTORTOLIGHT = 6;
    /**
     * Function names used both as entries in actionMenu and as keyed-tag values; they are matched
     * ignoring case when slots are built but with exact equals in compareDrawable.
     */
    public String HANDSUP = "handsup";
    public String MICING = "micing";
    /**
     * Key for the per-view tag that holds a slot's function name, kept apart from the unkeyed tag
     * that setViewState fills with "show" or "hide".
     */
    public int VIEW_FUNTION_TAG = R.id.bottom_function;
    /**
     * Tag value for a share slot while it shows the alternate share icon; the share checks in the
     * rotation code accept either this or "share".
     */
    public String VIEW_FUNTION_SHARE_PYQ = "sharepyq";
    private ImageView mIv_best_right_menu;
    private ImageView iv_right_upemoji;
    private ImageView iv_right_upsend;
    private FrameLayout mF_morefunction;
    public AllAngleExpandableButton mAllExpandButton;
    /**
     * Function names left after initMenu's filtering; its size decides which slot startRotation
     * spins.
     */
    private List<String> mFuntionList;
    /**
     * Set by the fan's collapse and expand callbacks; read before spins so an open fan is closed
     * first, and by replaceMicIcon to redraw an open fan.
     */
    private boolean mIsExpand;

    private Disposable mdDisposableShare;
    private Disposable mdDisposableShareRe;
    /**
     * Static, so the last requested animation type is shared by every instance; it is written
     * before the spin target is checked, and showDownInput keeps the fan hidden while it equals
     * SHARE.
     */
    private static int CURRENT_ANIM_TYPE;
    /**
     * Starting function list: empty when action 131072 (the same value as the 1 << 17 tested in
     * initMenu) is present, otherwise just "share"; setActionData replaces it later.
     */
    String actionMenu = LVDataTransfer.getInstance().getLvData().containAction(131072) ? "" : "share";
    private LottieAnimationView lottie_zx;
    /**
     * Prompt views handed in by the setters below and passed to PromptViewHelper when a prompt
     * shows; the share one is dismissed when a share recovery starts.
     */
    PromptView nightProomptView;
    PromptView lightProomptView;
    /**
     * Set once in onDetachedFromWindow and never reset; each scheduled step of the flip loop
     * checks it and stops.
     */
    boolean shouldStop = false;
    PromptView shareProomptView;
    private Context mContext;
    private onMicCallBack mOnUpMicCallBack;
    IBottomMenulCallBack mMenuCallBack;
    IBottomPopCallBack iBottomPopCallBack;

    /**
     * Each constructor stores the context before build(), which inflates and looks up views with
     * it.
     */
    public BottomMenuControl(Context context) {
        super(context);
        mContext = context;
        build();
    }

    public BottomMenuControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        build();
    }

    public BottomMenuControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        build();
    }

    /**
     * Inflates the layout into this view, looks up every slot, binds click handling on six of them
     * and fills the menu; initMenu depends on the lookups done here, so build must run first.
     */
    private void build() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.lv_layout_bottom_menu, this);
        iv_right_upemoji = rootView.findViewById(R.id.iv_right_upemoji);
        mIv_left_menu = rootView.findViewById(R.id.iv_left_menu);
        mIv_right_menu = rootView.findViewById(R.id.iv_right_menu);
        lottie_zx = rootView.findViewById(R.id.lottie_zx);
        mIv_best_right_menu = rootView.findViewById(R.id.iv_best_right_menu);
        iv_gift_menu = rootView.findViewById(R.id.iv_gift_menu);
        mEv_input_chat = (EditText) rootView.findViewById(R.id.ev_input_chat);
        iv_right_upsend = rootView.findViewById(R.id.iv_right_upsend);
        mAllExpandButton = findViewById(R.id.living_function_menu);
        mF_morefunction = rootView.findViewById(R.id.f_morefunction);
        ViewClickHelper.bindClick(mIv_left_menu, this);
        ViewClickHelper.bindClick(mIv_right_menu, this);
        ViewClickHelper.bindClick(mIv_best_right_menu, this);
        ViewClickHelper.bindClick(iv_right_upemoji, this);
        ViewClickHelper.bindClick(iv_right_upsend, this);
        ViewClickHelper.bindClick(lottie_zx, this);
        initMenu();
    }

    /**
     * Rebuilds all slots from actionMenu; called from build and again by setActionData whenever a
     * new list arrives.
     */
    public void initMenu() {
        Map<String, Integer> functionMap = new LinkedHashMap<>();
        // Mutable copy: a list straight from Arrays.asList is fixed-size, so the removeAll below
        // would throw on it.
        mFuntionList = new ArrayList<>(Arrays.asList(actionMenu.split(",")));
        List<ButtonData> buttonDatas = new ArrayList<>();
        // Names removed from the right-side list: removeAll drops every occurrence, so a name
        // listed twice is fully gone. quiz is removed only when isShowQuiz is false, share only
        // when action 1 << 17 is present, and score, consult and datum are shown by the left
        // button or the right-side views instead.
        List<String> arr = new ArrayList<>();
        arr.add("courseClose");
        arr.add("gradeClose");
        arr.add("gift");
        arr.add("score");
        arr.add("course");
        arr.add("grade");
        arr.add("consult");
        arr.add("datum");
        if (!LVDataTransfer.getInstance().getDataBean().isShowQuiz) {
            arr.add("quiz");
        }
        if (LVDataTransfer.getInstance().getLvData().containAction(1 << 17)) {
            arr.add("share");
        }
        mFuntionList.removeAll(arr);
        Log.e("底部功能菜单", "initMenu:去除无用的功能后的功能 " + mFuntionList.toString());
        // For lvData type 2 actionMenu is replaced after mFuntionList was built, so this value
        // steers only the left-button check and the consult, datum and mustOne tests below, not
        // the list of slots.
        if (LVDataTransfer.getInstance().getLvData().type == 2) {
            actionMenu = "share,night,gift";
        }
        //======================================== 绘制左侧相关联的功能 ===============
        if (actionMenu.contains("course") || !actionMenu.contains("score")) {
            setViewState(mIv_left_menu, View.GONE);
        } else {
            setViewState(mIv_left_menu, View.VISIBLE);
            // The left button carries score with the grade icon; onClick forwards this tag, so
            // compareDrawable sends 16 for it.
            mIv_left_menu.setTag(VIEW_FUNTION_TAG, "score");
            mIv_left_menu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_grade));
        }
        // Fills functionMap in insertion order; when the fan is used its first entry is menu_open,
        // and an index whose entry is menu_open matches no branch in compareDrawable.
        addFunctionMenu(functionMap, mFuntionList);
        for (Map.Entry<String, Integer> entry : functionMap.entrySet()) {
            ButtonData buttonData = ButtonData.buildIconButton(mContext, entry.getValue(), entry.getKey());
            buttonDatas.add(buttonData);
        }

        mAllExpandButton.setButtonDatas(buttonDatas);
        mAllExpandButton.setButtonEventListener(new ButtonEventListener() {
            @Override
            public void onButtonClicked(int index) {
                // The index maps straight into buttonDatas, which mirrors functionMap order; an
                // empty function name is passed as "" so the equals calls in compareDrawable never
                // see null.
                compareDrawable(buttonDatas.get(index).getIcon(), !TextUtils.isEmpty(buttonDatas.get(index).getStrFuction()) ? buttonDatas.get(index).getStrFuction() : "");
            }

            @Override
            public void onCollapse() {
                mIsExpand = false;
            }

            @Override
            public void onExpand() {
                // Refreshes the mic icon from LivingConstant.MIC_CURRENT_TYPE each time the fan
                // opens: 20 sets the communication icon, 22 hands-up, 21 on-mic; other values
                // leave icons as they are.
                int micType = LivingConstant.MIC_CURRENT_TYPE;
                if (micType == 20) {
                    setMicDownIcon();
                } else if (micType == 22) {
                    setMicHandsup();
                } else if (micType == 21) {
                    setMicINGIcon();
                }
                mIsExpand = true;
            }
        });
    }

    public EditText getmEv_input_chat() {
        return mEv_input_chat;
    }

    public ImageView getIv_gift_menu() {
        return iv_gift_menu;
    }

    public ImageView getIv_right_upemoji() {
        return iv_right_upemoji;
    }

    /**
     * Lays out the right side from the filtered list in one of two ways: a rich layout where the
     * animated view or right button is set from flags and every list entry goes to best-right or
     * the fan, and a plain layout where the first entry takes the right button. menuComplexType
     * and action 512 choose between them.
     */
    private void addFunctionMenu(Map<String, Integer> functionMap, List<String> mSplit) {
        // By operator precedence this reads (flag 512 and type -1) or type 0 or (no flag 512, type
        // -1 and not mustOne()); in those cases the animated view is hidden. Example: type -1,
        // flag 512 absent, mustOne true matches none of them, so its state is left alone.
        if (LVDataTransfer.getInstance().getLvData().containAction(512) && LVDataTransfer.getInstance().getDataBean().menuComplexType == -1
                || LVDataTransfer.getInstance().getDataBean().menuComplexType == 0
                || !LVDataTransfer.getInstance().getLvData().containAction(512) && LVDataTransfer.getInstance().getDataBean().menuComplexType == -1 && !mustOne()) {
            setViewState(lottie_zx, View.GONE);
        }
        // Rich layout when mustOne holds with flag 512 absent and type -1, or whenever
        // menuComplexType is 1 or more; otherwise the plain layout below. Example: type 2 always
        // takes this branch, type 0 never does.
        if (mustOne() && !LVDataTransfer.getInstance().getLvData().containAction(512) && LVDataTransfer.getInstance().getDataBean().menuComplexType == -1
                || LVDataTransfer.getInstance().getDataBean().menuComplexType >= 1) {
            // Consult is checked before shop and datum: with consult listed and type 2 or -1, the
            // animated view replaces the right button at 42 by 50 dp and loops one of two Lottie
            // files, chosen by isSkinStatus.
            if (actionMenu.contains("consult") && (LVDataTransfer.getInstance().getDataBean().menuComplexType == 2
                    || LVDataTransfer.getInstance().getDataBean().menuComplexType == -1)) {
                lottie_zx.getLayoutParams().width = (int) CommonUtils2.dpToPx(42.0F);
                lottie_zx.getLayoutParams().height = (int) CommonUtils2.dpToPx(50.0F);
                setViewState(mIv_right_menu, View.GONE);
                setViewState(lottie_zx, View.VISIBLE);
                lottie_zx.setAnimation(LVDataTransfer.getInstance().getDataBean().isSkinStatus ? "zx_fengche.json" : "zx_fengche_night.json");
                lottie_zx.loop(true);
                lottie_zx.playAnimation();
                lottie_zx.setTag(VIEW_FUNTION_TAG, "consult");
            } else if (LVDataTransfer.getInstance().getDataBean().menuComplexType == 1) {
                setViewState(mIv_right_menu, View.GONE);
                setViewState(lottie_zx, View.VISIBLE);
                lottie_zx.getLayoutParams().width = (int) CommonUtils2.dpToPx(35.0F);
                lottie_zx.getLayoutParams().height = (int) CommonUtils2.dpToPx(35.0F);
                lottie_zx.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_shopcar));
                lottie_zx.setTag(VIEW_FUNTION_TAG, "goodsshop");
            } else if (actionMenu.contains("datum")) {
                lottie_zx.getLayoutParams().width = (int) CommonUtils2.dpToPx(35.0F);
                lottie_zx.getLayoutParams().height = (int) CommonUtils2.dpToPx(35.0F);
                setViewState(mIv_right_menu, View.VISIBLE);
                setViewState(lottie_zx, View.GONE);
                mIv_right_menu.setImageResource(R.drawable.lv_icon_living_control_data);
                mIv_right_menu.setTag(VIEW_FUNTION_TAG, "datum");
            } else if (LVDataTransfer.getInstance().getDataBean().menuComplexType == 0) {
                setViewState(mIv_right_menu, View.GONE);
                setViewState(lottie_zx, View.GONE);
            }
            Log.e("底部功能菜单", "mSplit:>>>>>>" + mSplit.toString());
            // No list entry was placed on the right button in this layout, so all of them, from
            // index 0, go to best-right or the fan.
            setViewState(mF_morefunction, View.VISIBLE);
            // A single entry sits on best-right and the fan is hidden.
            if (mSplit.size() == 1) {
                setViewState(mIv_best_right_menu, View.VISIBLE);
                setAction(mIv_best_right_menu, mSplit, 0);
                setViewState(mAllExpandButton, View.GONE);
            } else if (mSplit.size() > 1) {
                setViewState(mAllExpandButton, View.VISIBLE);
                setViewState(mIv_best_right_menu, View.GONE);
                functionMap.put("menu_open", R.drawable.lv_icon_living_menu_open);
                int len = mSplit.size();
                for (int j = len - 1; j >= 0; j--) {
                    setFuntionIcon(functionMap, mSplit, j);
                }
            } else {
                setViewState(mIv_best_right_menu, View.GONE);
                setViewState(mF_morefunction, View.GONE);
            }
        } else {
            // Plain layout: with no entries every right-side slot is hidden; otherwise the first
            // entry takes the right button.
            if (mSplit.size() == 0) {
                setViewState(mIv_right_menu, View.GONE);
                setViewState(mIv_best_right_menu, View.GONE);
                setViewState(mAllExpandButton, View.GONE);
                setViewState(mF_morefunction, View.GONE);
            } else {
                setAction(mIv_right_menu, mSplit, 0);
                setViewState(mIv_right_menu, View.VISIBLE);
                setViewState(mF_morefunction, View.VISIBLE);
                // One entry: only the right button shows, so the frame holding best-right and the
                // fan is hidden again.
                if (mSplit.size() == 1) {
                    setViewState(mIv_best_right_menu, View.GONE);
                    setViewState(mAllExpandButton, View.GONE);
                    setViewState(mF_morefunction, View.GONE);
                } else if (mSplit.size() == 2) {
                    setViewState(mAllExpandButton, View.GONE);
                    setViewState(mIv_best_right_menu, View.VISIBLE);
                    setAction(mIv_best_right_menu, mSplit, mSplit.size() - 1);
                } else if (mSplit.size() > 2) {
                    setViewState(mAllExpandButton, View.VISIBLE);
                    setViewState(mIv_best_right_menu, View.GONE);
                    functionMap.put("menu_open", R.drawable.lv_icon_living_menu_open);
                    for (int j = mSplit.size() - 1; j >= 1; j--) {
                        setFuntionIcon(functionMap, mSplit, j);
                    }
                }
            }
        }
    }

    /**
     * Maps one list entry to its fan icon by name, ignoring case; quiz is skipped for lvData type
     * 2, and names outside these eight are left out. Keys are written in the fixed spelling shown
     * here regardless of the entry's case.
     */
    private void setFuntionIcon(Map<String, Integer> functionMap, List<String> mSplit, int j) {
        if (mSplit.get(j).equalsIgnoreCase("share")) {
            functionMap.put("share", R.drawable.lv_icon_living_menu_share);
        } else if (mSplit.get(j).equalsIgnoreCase("score")) {
            functionMap.put("score", R.drawable.lv_icon_living_menu_grade);
        } else if (mSplit.get(j).equalsIgnoreCase("quiz") && LVDataTransfer.getInstance().getLvData().type != 2) {
            functionMap.put("quiz", R.drawable.lv_icon_living_menu_quiz);
        } else if (mSplit.get(j).equalsIgnoreCase("outline")) {
            functionMap.put("outline", R.drawable.lv_icon_living_menu_outline);
        } else if (mSplit.get(j).equalsIgnoreCase(HANDSUP)) {
            functionMap.put(HANDSUP, R.drawable.lv_icon_living_menu_handsup);
        } else if (mSplit.get(j).equalsIgnoreCase(MICING)) {
            functionMap.put(MICING, R.drawable.lv_icon_living_menu_micing);
        } else if (mSplit.get(j).equalsIgnoreCase("communication")) {
            functionMap.put("communication", R.drawable.lv_icon_living_menu_communication);
        } else if (mSplit.get(j).equalsIgnoreCase("night")) {
            functionMap.put("night", R.drawable.lv_icon_fun_skin_night);
        }
    }

    /**
     * Swaps one mic icon for another across the fan and both single slots, matching by icon or by
     * function name so either record is enough to find the entry.
     */
    private void replaceMicIcon(int oldRes, int newRes, String oldFuntion, String newFuntion) {
        List<ButtonData> buttonDatas = mAllExpandButton.getButtonDatas();
        if (buttonDatas != null) {
            if (buttonDatas.size() != 0) {
                for (int i = 0; i < buttonDatas.size(); i++) {
                    // Only the first fan entry that matches is changed.
                    if (mAllExpandButton.getButtonDatas().get(i).getIcon().getConstantState().equals(SkinManager.getInstance().getDrawable(oldRes).getConstantState()) || mAllExpandButton.getButtonDatas().get(i).getStrFuction().equals(oldFuntion)) {
                        mAllExpandButton.getButtonDatas().get(i).setIcon(SkinManager.getInstance().getDrawable(newRes));
                        mAllExpandButton.getButtonDatas().get(i).setStrFuction(newFuntion);
                        break;
                    }
                }
                // When the fan is open, startRotateAnimator(true) is called after the swap.
                if (mIsExpand) {
                    mAllExpandButton.startRotateAnimator(true);
                }
            }
        }
        // The two single slots are checked on their own, by icon or keyed tag, so a mic entry
        // placed outside the fan is swapped as well.
        if (isDrawableFuntion(mIv_right_menu.getDrawable(), oldRes) || mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && mIv_right_menu.getTag(VIEW_FUNTION_TAG).toString().equals(oldFuntion)) {
            mIv_right_menu.setImageDrawable(SkinManager.getInstance().getDrawable(newRes));
            mIv_right_menu.setTag(VIEW_FUNTION_TAG, newFuntion);
        }
        if (isDrawableFuntion(mIv_best_right_menu.getDrawable(), oldRes) || mIv_best_right_menu.getTag(VIEW_FUNTION_TAG) != null && mIv_best_right_menu.getTag(VIEW_FUNTION_TAG).toString().equals(oldFuntion)) {
            mIv_best_right_menu.setImageDrawable(SkinManager.getInstance().getDrawable(newRes));
            mIv_best_right_menu.setTag(VIEW_FUNTION_TAG, newFuntion);
        }
    }


    /**
     * True when consult or datum is listed and action 2048 is present; addFunctionMenu uses it to
     * choose the rich layout when flag 512 is absent and type is -1.
     */
    private boolean mustOne() {
        return (actionMenu.contains("consult") || actionMenu.contains("datum")) && LVDataTransfer.getInstance().getLvData().containAction(2048);
    }

    /**
     * Saves that the hint has run, then bounces the left button 30 px up and back over 500 ms,
     * starting from its current translation so it ends where it began.
     */
    public void startCourseMenuAnim() {
        livingSharePreHelper.setCourseMenuAnimIsStart(true);
        float y = mIv_left_menu.getTranslationY();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIv_left_menu, "translationY", y, y - 30, y);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * 开始旋转动画 先得到需要分享的点，分享结束后回转
     */

    public void startRotation(final int type) {
        // Nothing runs after detach, while the keyboard flag is set, or when no function names are
        // left; an open fan is closed before the 300 ms delay.
        if (shouldStop || LVDataTransfer.getInstance().getDataBean().isShowKeybord) {
            return;
        }
        if (mFuntionList == null || mFuntionList.size() <= 0) {
            return;
        }
        if (mIsExpand) {
            mAllExpandButton.collapse();
        }
        // The target is chosen 300 ms later on the main thread from the layout addFunctionMenu
        // built; this first branch covers lists with consult (and action 2048) or datum while flag
        // 512 is absent, the else covers the rest.
        ThreadPoolHelper.Companion.getInstance().scheduleMainThread(() -> {
            if ((actionMenu.contains("consult") && LVDataTransfer.getInstance().getLvData().containAction(2048) || actionMenu.contains("datum")) && !LVDataTransfer.getInstance().getLvData().containAction(512)) {
                // One entry means only best-right is in use, so it spins for any type; with more,
                // prompt types spin the fan, and recover types spin best-right, which is where the
                // fan's prompt was moved.
                if (mFuntionList.size() <= 1) {
                    startRotationAnim(mIv_best_right_menu, type, false, false);
                    Log.e("底部导航", "startRotation mIv_best_right_menu type>>" + type + ">>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                } else {
                    if (type == SHARE) {
                        startRotationAnim(mAllExpandButton, type, true, false);
                        Log.e("底部导航", "startRotation mAllExpandButton SHARE>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else if (type == TONIGHT) {
                        startRotationAnim(mAllExpandButton, type, true, false);
                        Log.e("底部导航", "startRotation mAllExpandButton TONIGHT>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else if (type == TOLIGHT) {
                        startRotationAnim(mAllExpandButton, type, true, false);
                        Log.e("底部导航", "startRotation mAllExpandButton TOLIGHT>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else if (type == RECOVER_SHARE) {
                        // A share recovery dismisses the share prompt before spinning back.
                        if (shareProomptView != null) {
                            shareProomptView.dismiss();
                        }
                        startRotationAnim(mIv_best_right_menu, RECOVER_SHARE, true, false);
                        Log.e("底部导航", "startRotation mIv_best_right_menu RECOVER_SHARE>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else if (type == RECOVER_TONIGHTORTOLIGHT) {
                        startRotationAnim(mIv_best_right_menu, RECOVER_TONIGHTORTOLIGHT, true, false);
                        Log.e("底部导航", "startRotation mIv_best_right_menu RECOVER_TONIGHTORTOLIGHT>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    } else {
                        startRotationAnim(mIv_best_right_menu, MENURECOVER, true, false);
                        Log.e("底部导航", "startRotation mIv_best_right_menu MENURECOVER>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                }
            } else {
                // Two or fewer entries, so no fan. If the right button holds share, share requests
                // spin it, with the last flag true only when share is the first of two entries;
                // other requests spin best-right.
                if (mFuntionList.size() <= 2) {
                    if (mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && (mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("share") || mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals(VIEW_FUNTION_SHARE_PYQ))) {
                        if (type == SHARE || type == RECOVER_SHARE) {
                            if (mFuntionList.size() == 1) {
                                startRotationAnim(mIv_right_menu, type, false, false);
                            } else if (mFuntionList.size() == 2) {
                                if (mFuntionList.get(0).equals("share")) {
                                    startRotationAnim(mIv_right_menu, type, false, true);
                                } else {
                                    startRotationAnim(mIv_right_menu, type, false, false);
                                }

                            }
                            Log.e("底部导航", "22222 startRotation mIv_right_menu是分享，并且分享翻转或者回转 type>>" + type + ">>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else {
                            startRotationAnim(mIv_best_right_menu, type, false, false);
                            Log.e("底部导航", "22222 startRotation 说明第二个是mIv_best_right_menu 去操控 type>>" + type + ">>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    } else if (mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("night")) {//第一个是夜间
                        if (type == SHARE || type == RECOVER_SHARE) {
                            startRotationAnim(mIv_best_right_menu, type, false, false);//分享控制第二帧就可以了mIv_best_right_menu
                            Log.e("底部导航", "22222 startRotation mIv_right_menu是夜间，并且分享翻转或者回转，操控的是mIv_best_right_menu type>>" + type + ">>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else {
                            startRotationAnim(mIv_right_menu, type, false, true);
                            Log.e("底部导航", "22222 startRotation mIv_right_menu是夜间，操控mIv_right_menu type>>" + type + ">>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    } else {
                        startRotationAnim(mIv_best_right_menu, type, false, false);
                        Log.e("底部导航", "22222 startRotation mIv_best_right_menu type>>" + type + ">>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                } else {
                    // Three or more entries: share and night requests spin the right button when
                    // it already holds that function, otherwise the fan.
                    if (type == SHARE) {
                        if (mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && (mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("share") || mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals(VIEW_FUNTION_SHARE_PYQ))) {//第一个是分享的时候，点击分享时
                            startRotationAnim(mIv_right_menu, type, true, true);
                            Log.e("底部导航", "22222 startRotation mIv_right_menu SHARE>>" + type + ">>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else {
                            startRotationAnim(mAllExpandButton, type, true, false);
                            Log.e("底部导航", "22222 startRotation mAllExpandButton SHARE>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    } else if (type == TONIGHT || type == TOLIGHT) {
                        if (mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("night")) {
                            startRotationAnim(mIv_right_menu, type, true, true);
                            Log.e("底部导航", "22222 startRotation mIv_right_menu 切换成夜间模式>>" + type + ">>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else {
                            startRotationAnim(mAllExpandButton, type, true, false);
                            Log.e("底部导航", "22222 startRotation mAllExpandButton 切换成夜间模式>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    } else if (type == RECOVER_SHARE) {
                        if (shareProomptView != null) {
                            shareProomptView.dismiss();
                        }
                        if (mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && (mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("share") || mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals(VIEW_FUNTION_SHARE_PYQ))) {
                            startRotationAnim(mIv_right_menu, type, true, true);
                            Log.e("底部导航", "22222 startRotation mIv_right_menu RECOVER_SHARE>>" + type + ">>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else {
                            startRotationAnim(mIv_best_right_menu, RECOVER_SHARE, true, false);
                            Log.e("底部导航", "22222 startRotation mIv_best_right_menu RECOVER_SHARE>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    } else if (type == RECOVER_TONIGHTORTOLIGHT) {
                        if (mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("night")) {
                            startRotationAnim(mIv_right_menu, type, true, true);
                            Log.e("底部导航", "22222 startRotation mIv_right_menu RECOVER_TONIGHTORTOLIGHT>>" + type + ">>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else {
                            startRotationAnim(mIv_best_right_menu, RECOVER_TONIGHTORTOLIGHT, true, false);
                            Log.e("底部导航", "22222 startRotation mIv_best_right_menu RECOVER_TONIGHTORTOLIGHT>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    } else {
                        startRotationAnim(mIv_best_right_menu, MENURECOVER, true, false);
                        Log.e("底部导航", "22222 startRotation mIv_best_right_menu MENURECOVER>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                }
            }
        }, 300, TimeUnit.MILLISECONDS);
    }


    /**
     * Shows the prompt for share or night requests, schedules its recovery, records the type, then
     * spins the chosen view a full turn around Y in 700 ms; the icon swap happens 50 ms after the
     * spin ends. ifHasAllExpandButton tells the recover paths to bring the fan back;
     * ifisMIv_right_menu routes the spin to the right button.
     */
    private void startRotationAnim(View mView, int type, boolean ifHasAllExpandButton, boolean ifisMIv_right_menu) {
        if (shouldStop || LVDataTransfer.getInstance().getDataBean().isShowKeybord) {
            return;
        }
        // Share recovery is recoverShare after shareContinueTime seconds; night recovery is
        // startRotation(RECOVER_TONIGHTORTOLIGHT) after a fixed 3 s. Both are scheduled before the
        // target check, so they still run when nothing spins.
        if (type == SHARE) {
            PromptViewHelper.getInstance().showShareJFGuide(shareProomptView, ifisMIv_right_menu, iBottomPopCallBack);
            ThreadPoolHelper.Companion.getInstance().scheduleMainThread(this::recoverShare, LVDataTransfer.getInstance().getDataBean().shareContinueTime, TimeUnit.SECONDS);
        } else if (type == TONIGHT || type == TOLIGHT) {
            PromptViewHelper.getInstance().showToNightOrLightGuide(nightProomptView, lightProomptView, ifisMIv_right_menu);
            ThreadPoolHelper.Companion.getInstance().scheduleMainThread(() -> {
                startRotation(RECOVER_TONIGHTORTOLIGHT);
            }, 3, TimeUnit.SECONDS);
        }
        CURRENT_ANIM_TYPE = type;
        // With ifisMIv_right_menu set: a right button holding share or sharepyq spins, one holding
        // night gives null and the method returns without spinning; in every other case mView
        // spins.
        View rotationView = ifisMIv_right_menu && mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && (mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("share") || mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals(VIEW_FUNTION_SHARE_PYQ) || mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("night")) ? mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("share") || mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals(VIEW_FUNTION_SHARE_PYQ) ? mIv_right_menu : null : mView;
        if (rotationView == null) {
            return;
        }
        if (mIsExpand) {
            {
                if (null != mAllExpandButton)
                    mAllExpandButton.collapse();
            }
        }
        // Rotation always goes from 0 to 360 degrees, so the view ends facing the same way and
        // only the icon swap shows a change.
        ObjectAnimator anim = ObjectAnimator.ofFloat(rotationView, "rotationY", 0f, 360f);
        anim.setDuration(700);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Re-checks the stop and keyboard flags 50 ms after the spin, since either may
                // have changed during the 700 ms.
                ThreadPoolHelper.Companion.getInstance().scheduleMainThread(() -> {
                    if (shouldStop || LVDataTransfer.getInstance().getDataBean().isShowKeybord) {
                        return;
                    }
                    // Right-button path: switch its icon and tag between share and sharepyq, or
                    // set night, then stop; the fan and best-right are left as they are.
                    if (mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && (mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("share") || mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals(VIEW_FUNTION_SHARE_PYQ) || mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("night")) && ifisMIv_right_menu) {//收起后的第一个也是分享
                        if (type == SHARE) {
                            setViewState(mIv_right_menu, View.VISIBLE);
                            mIv_right_menu.setImageResource(R.drawable.lv_icon_living_menu_sharepyq);
                            mIv_right_menu.setTag(VIEW_FUNTION_TAG, VIEW_FUNTION_SHARE_PYQ);
                        } else if (type == TONIGHT || type == TOLIGHT) {
                            setViewState(mIv_right_menu, View.VISIBLE);
                            mIv_right_menu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_skin_night));
                            mIv_right_menu.setTag(VIEW_FUNTION_TAG, "night");
                        } else if (type == RECOVER_SHARE) {
                            setViewState(mIv_right_menu, View.VISIBLE);
                            mIv_right_menu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_share));
                            mIv_right_menu.setTag(VIEW_FUNTION_TAG, "share");
                        }
                        return;
                    }
                    // Fan was spun: prompt types hide it and show best-right with the prompt icon;
                    // recover types either bring the fan back and hide best-right, or, without a
                    // fan, show best-right with its plain icon.
                    if (rotationView instanceof AllAngleExpandableButton) {
                        if (type == SHARE) {
                            setViewState(rotationView, View.GONE);
                            setViewState(mIv_best_right_menu, View.VISIBLE);
                            mIv_best_right_menu.setImageResource(R.drawable.lv_icon_living_menu_sharepyq);
                            mIv_best_right_menu.setTag(VIEW_FUNTION_TAG, VIEW_FUNTION_SHARE_PYQ);
                            Log.e("底部导航", "onAnimationEnd AllAngleExpandableButton SHARE>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else if (type == TONIGHT) {
                            setViewState(rotationView, View.GONE);
                            setViewState(mIv_best_right_menu, View.VISIBLE);
                            mIv_best_right_menu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_skin_night));
                            mIv_best_right_menu.setTag(VIEW_FUNTION_TAG, "night");
                            Log.e("底部导航", "onAnimationEnd AllAngleExpandableButton TONIGHT>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else if (type == TOLIGHT) {
                            setViewState(rotationView, View.GONE);
                            setViewState(mIv_best_right_menu, View.VISIBLE);
                            mIv_best_right_menu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_skin_night));
                            mIv_best_right_menu.setTag(VIEW_FUNTION_TAG, "night");
                            Log.e("底部导航", "onAnimationEnd AllAngleExpandableButton TOLIGHT>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else if (type == RECOVER_SHARE) {
                            if (ifHasAllExpandButton) {
                                setViewState(rotationView, View.VISIBLE);
                                setViewState(mIv_best_right_menu, View.GONE);
                                Log.e("底部导航", "onAnimationEnd ifHasAllExpandButton RECOVER_SHARE 1>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            } else {
                                setViewState(rotationView, View.GONE);
                                setViewState(mIv_best_right_menu, View.VISIBLE);
                                mIv_best_right_menu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_share));
                                mIv_best_right_menu.setTag(VIEW_FUNTION_TAG, "share");
                                Log.e("底部导航", "onAnimationEnd mIv_best_right_menu RECOVER_SHARE 2>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }
                        } else if (type == RECOVER_TONIGHTORTOLIGHT) {
                            if (ifHasAllExpandButton) {
                                setViewState(rotationView, View.VISIBLE);
                                setViewState(mIv_best_right_menu, View.GONE);
                                Log.e("底部导航", "onAnimationEnd ifHasAllExpandButton RECOVER_SHARE 1>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            } else {
                                setViewState(rotationView, View.GONE);
                                setViewState(mIv_best_right_menu, View.VISIBLE);
                                mIv_best_right_menu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_skin_night));
                                mIv_best_right_menu.setTag(VIEW_FUNTION_TAG, "night");
                                Log.e("底部导航", "onAnimationEnd mIv_best_right_menu RECOVER_SHARE 2>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }
                        }
                    } else if (rotationView instanceof ImageView) {
                        if (type == SHARE) {//分享自己特别  别的都是按照正常的来
                            if (mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals("share")) {
                                setViewState(mIv_right_menu, View.VISIBLE);
                                mIv_right_menu.setImageResource(R.drawable.lv_icon_living_menu_sharepyq);
                                mIv_right_menu.setTag(VIEW_FUNTION_TAG, VIEW_FUNTION_SHARE_PYQ);
                                Log.e("底部导航", "222222 onAnimationEnd mIv_right_menu SHARE>0>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            } else {
                                setViewState(rotationView, View.VISIBLE);
                                ((ImageView) rotationView).setImageResource(R.drawable.lv_icon_living_menu_sharepyq);
                                ((ImageView) rotationView).setTag(VIEW_FUNTION_TAG, VIEW_FUNTION_SHARE_PYQ);
                                Log.e("底部导航", "222222 onAnimationEnd mIv_best_right_menu SHARE>1>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }
                        } else if (type == TONIGHT) {
                            ((ImageView) rotationView).setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_skin_night));
                            ((ImageView) rotationView).setTag(VIEW_FUNTION_TAG, "night");
                            Log.e("底部导航", "222222 onAnimationEnd mIv_best_right_menu TONIGHT>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else if (type == TOLIGHT) {
                            ((ImageView) rotationView).setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_skin_night));
                            ((ImageView) rotationView).setTag(VIEW_FUNTION_TAG, "night");
                            Log.e("底部导航", "222222 onAnimationEnd mIv_best_right_menu TOLIGHT>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        } else if (type == RECOVER_SHARE) {
                            if (ifHasAllExpandButton) {
                                setViewState(mAllExpandButton, View.VISIBLE);
                                setViewState(rotationView, View.GONE);//底部回转
                                Log.e("底部导航", "222222 onAnimationEnd ifHasAllExpandButton RECOVER_SHARE 1>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            } else {
                                // The right button still shows sharepyq, so it is the one turned
                                // back to share.
                                if (mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && mIv_right_menu.getTag(VIEW_FUNTION_TAG).equals(VIEW_FUNTION_SHARE_PYQ)) {//第一个分享回转
                                    setViewState(mIv_right_menu, View.VISIBLE);
                                    mIv_right_menu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_share));
                                    mIv_right_menu.setTag(VIEW_FUNTION_TAG, "share");
                                    Log.e("底部导航", "222222 onAnimationEnd mIv_right_menu SHARE>0>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                                } else {   //底部分享回转
                                    setViewState(rotationView, View.VISIBLE);
                                    setViewState(mAllExpandButton, View.GONE);
                                    ((ImageView) rotationView).setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_share));
                                    ((ImageView) rotationView).setTag(VIEW_FUNTION_TAG, "share");
                                    Log.e("底部导航", "222222 onAnimationEnd mIv_best_right_menu RECOVER_SHARE 2>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                                }
                            }
                        } else if (type == RECOVER_TONIGHTORTOLIGHT) {
                            if (ifHasAllExpandButton) {
                                setViewState(mAllExpandButton, View.VISIBLE);
                                setViewState(rotationView, View.GONE);//底部回转
                                Log.e("底部导航", "222222 onAnimationEnd RECOVER_SHARE 1>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            } else {
                                setViewState(rotationView, View.VISIBLE);
                                setViewState(mAllExpandButton, View.GONE);
                                ((ImageView) rotationView).setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_skin_night));
                                ((ImageView) rotationView).setTag(VIEW_FUNTION_TAG, "night");
                                Log.e("底部导航", "222222 onAnimationEnd RECOVER_SHARE 2>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }
                        } else if (type == MENURECOVER) {
                            setViewState(rotationView, View.GONE);
                            setViewState(mAllExpandButton, View.VISIBLE);
                            Log.e("底部导航", "222222 onAnimationEnd MENURECOVER>>" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    }
                }, 50, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    /**
     * Runs the scheduled share recovery. While the keyboard is open it waits and tries again.
     */
    private void recoverShare() {
        if (shouldStop) {
            return;
        }
        if (LVDataTransfer.getInstance().getDataBean().isShowKeybord) {
            ThreadPoolHelper.Companion.getInstance().scheduleMainThread(this::recoverShare, 3, TimeUnit.SECONDS);
            return;
        }
        // Order: spin back, advance the share guide, then queue the next share spin; each spin
        // passes through startRotation's own guards.
        startRotation(RECOVER_SHARE);
        PromptViewHelper.getInstance().goShareGuide();
        Log.e("引导", "goShareGuide   -----------" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        doShareRepeat();
    }

    /**
     * Repeats only when both shareTime and shareContinueTime are non-zero; shareTime is tested
     * only for zero. Example: continue 10 s and interval 60 s show the prompt for about 10 s, then
     * the next share spin comes 60 s after recovery. The loop ends only through shouldStop or a
     * zero value.
     */
    private void doShareRepeat() {
        if (LVDataTransfer.getInstance().getDataBean().shareTime == 0 || LVDataTransfer.getInstance().getDataBean().shareContinueTime == 0) {
            return;
        }
        ThreadPoolHelper.Companion.getInstance().scheduleMainThread(() -> startRotation(SHARE), LVDataTransfer.getInstance().getDataBean().shareIntervalTime, TimeUnit.SECONDS);

    }

    /**
     * Records the state in the unkeyed tag before applying it; only GONE is stored as hide, so
     * INVISIBLE counts as show. showDownInput reads this record, so slots changed by setVisibility
     * alone are not restored from it.
     */
    private void setViewState(View view, int state) {//view-state设置
        view.setTag(state == View.GONE ? "hide" : "show");
        view.setVisibility(state);
    }

    /**
     * Starts an 800 ms fade with fillAfter and sets GONE in the same call; the unkeyed tag is
     * untouched, so showDownInput does not see this change.
     */
    public void setHideAnimation(View view) {
        if (view != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(800);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setHideAnimation in reverse: a 500 ms fade-in, VISIBLE set at once, and the recorded
     * tag left alone.
     */
    public void setShowAnimation(View view) {
        if (view != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
            view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 隐藏键盘code，隐藏界面使用
     */

    public void showDownInput() {
        // Each slot is shown again only if its recorded tag is "show", undoing showUpInput; the
        // emoji and send buttons are hidden.
        mEv_input_chat.setCursorVisible(false);
        if (mIv_left_menu.getTag() != null && !TextUtils.isEmpty(mIv_left_menu.getTag().toString()) && mIv_left_menu.getTag().toString().equals("show")) {
            mIv_left_menu.setVisibility(VISIBLE);
        } else {
            mIv_left_menu.setVisibility(GONE);
        }
        if (mIv_right_menu.getTag() != null && !TextUtils.isEmpty(mIv_right_menu.getTag().toString()) && mIv_right_menu.getTag().toString().equals("show")) {
            mIv_right_menu.setVisibility(VISIBLE);
        } else {
            mIv_right_menu.setVisibility(GONE);
        }
        if (lottie_zx.getTag() != null && !TextUtils.isEmpty(lottie_zx.getTag().toString()) && lottie_zx.getTag().toString().equals("show")) {
            lottie_zx.setVisibility(VISIBLE);
        } else {
            lottie_zx.setVisibility(GONE);

        }
        if (mIv_best_right_menu.getTag() != null && !TextUtils.isEmpty(mIv_best_right_menu.getTag().toString()) && mIv_best_right_menu.getTag().toString().equals("show")) {
            mIv_best_right_menu.setVisibility(VISIBLE);
        } else {
            mIv_best_right_menu.setVisibility(GONE);
        }
        if (iv_right_upemoji.getVisibility() == VISIBLE) {
            iv_right_upemoji.setVisibility(GONE);
        }
        if (iv_right_upsend.getVisibility() == VISIBLE) {
            iv_right_upsend.setVisibility(GONE);
        }
        if (mAllExpandButton.getTag() != null && !TextUtils.isEmpty(mAllExpandButton.getTag().toString()) && mAllExpandButton.getTag().toString().equals("show")) {
            // The fan stays hidden while the last requested animation is SHARE, because best-right
            // carries the share prompt in its place.
            if (CURRENT_ANIM_TYPE != SHARE) {
                mAllExpandButton.setVisibility(VISIBLE);
            }
        } else {
            mAllExpandButton.setVisibility(GONE);
        }
    }

    /**
     * 显示键盘code，隐藏界面使用
     */

    public void showUpInput() {
        // Hides every function slot without touching the recorded tags, so showDownInput can bring
        // back exactly the ones that were visible before.
        mEv_input_chat.setCursorVisible(true);
        mIv_left_menu.setVisibility(GONE);
        mIv_right_menu.setVisibility(GONE);
        iv_right_upemoji.setVisibility(VISIBLE);
        mIv_best_right_menu.setVisibility(GONE);
        iv_right_upsend.setVisibility(VISIBLE);
        mAllExpandButton.setVisibility(GONE);
        lottie_zx.setVisibility(GONE);
    }

    /**
     * 找到id获取到设置好的icon进行比对  确定进行哪个操作
     */
    private void compareDrawable(Drawable drawableKey, String strFuction) {
        // Nothing is sent without the pop callback, mic functions included. Branches run in order
        // and stop at the first icon or name match: share 14, score 16, quiz 13, outline 15,
        // course 11, sharepyq 19, datum 23, night 24, with mic codes going to onMicCallBack.
        if (iBottomPopCallBack == null) {
            return;
        }
        if (isDrawableFuntion(drawableKey, R.drawable.lv_icon_living_menu_share) || strFuction.equals("share")) {
            iBottomPopCallBack.function(14);
        } else if (isDrawableFuntion(drawableKey, R.drawable.lv_icon_living_menu_grade) || strFuction.equals("score")) {
            iBottomPopCallBack.function(16);
        } else if (isDrawableFuntion(drawableKey, R.drawable.lv_icon_living_menu_quiz) || strFuction.equals("quiz")) {
            iBottomPopCallBack.function(13);
        } else if (isDrawableFuntion(drawableKey, R.drawable.lv_icon_living_menu_outline) || strFuction.equals("outline")) {
            iBottomPopCallBack.function(15);
        } else if (isDrawableFuntion(drawableKey, R.drawable.lv_icon_living_menu_course) || strFuction.equals("course")) {
            iBottomPopCallBack.function(11);
        } else if (isDrawableFuntion(drawableKey, R.drawable.lv_icon_living_menu_sharepyq) || strFuction.equals(VIEW_FUNTION_SHARE_PYQ)) {
            iBottomPopCallBack.function(19);
        } else if (isDrawableFuntion(drawableKey, R.drawable.lv_icon_living_menu_micing) || strFuction.equals(MICING)) {
            if (mOnUpMicCallBack != null)
                mOnUpMicCallBack.onUpMic(18);
        } else if (isDrawableFuntion(drawableKey, R.drawable.lv_icon_living_menu_handsup) || strFuction.equals(HANDSUP)) {
            if (mOnUpMicCallBack != null)
                mOnUpMicCallBack.onUpMic(12);
            // After sending 12 for hands-up, the stored mic state is reset to 0.
            LVDataTransfer.getInstance().getDataBean().currentMicState = 0;
        } else if (isDrawableFuntion(drawableKey, R.drawable.lv_icon_living_menu_communication) || strFuction.equals("communication")) {
            // A non-zero mic state sends the press to checkHandupState, which sends that state's
            // code instead of 17.
            if (LVDataTransfer.getInstance().getDataBean().currentMicState != 0) {
                checkHandupState();
                return;
            }
            if (mOnUpMicCallBack == null) {
                return;
            }
            mOnUpMicCallBack.onUpMic(17);
        } else if (isDrawableFuntion(drawableKey, R.drawable.dialog_new_comming_zl) || strFuction.equals("datum")) {//资料
            iBottomPopCallBack.function(23);
        } else if (isDrawableFuntion(drawableKey, R.drawable.lv_icon_skin_night) || strFuction.equals("night")) {
            iBottomPopCallBack.function(24);
            mAllExpandButton.skinClick = false;
            // re-enable skin clicks on the menu button after 500 ms
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAllExpandButton.skinClick = true;
                }
            }, 500);
        }
    }

    /**
     * State 2 sends 18, 1 sends 12, 0 sends 17, and any other state sends nothing; when reached
     * from compareDrawable the state is never 0.
     */
    private void checkHandupState() { //根据当前状态 点击不同状态
        if (mOnUpMicCallBack == null) {
            return;
        }
        switch (LVDataTransfer.getInstance().getDataBean().currentMicState) {
            case 0:
                mOnUpMicCallBack.onUpMic(17);
                break;
            case 2:// 当前状态为上麦中
                mOnUpMicCallBack.onUpMic(18);
                break;
            case 1:// 当前状态为举手  再点一边   取消举手
                mOnUpMicCallBack.onUpMic(12);
                break;
        }
    }

    /**
     * Compares ConstantState against the resource loaded through three contexts and two loaders,
     * six candidates in all, and any equal one counts. A null drawable or one without a
     * ConstantState never matches, leaving callers to their function-name check.
     */
    public boolean isDrawableFuntion(Drawable drawable, int rId) {
        if (drawable == null || drawable.getConstantState() == null) {
            return false;
        }
        return drawable.getConstantState().equals(getDrawableOther(getContext(), rId).getConstantState())
                || drawable.getConstantState().equals(getDrawable(getContext(), rId).getConstantState())
                || drawable.getConstantState().equals(getDrawable(AppContextHelper.getContext(), rId).getConstantState())
                || drawable.getConstantState().equals(getDrawableOther(AppContextHelper.getContext(), rId).getConstantState())
                || drawable.getConstantState().equals(getDrawable(mContext, rId).getConstantState())
                || drawable.getConstantState().equals(getDrawableOther(mContext, rId).getConstantState())
                ;
    }

    /**
     * Second loader: the Resources.getDrawable form, so drawables loaded that way also have a
     * candidate to match.
     */
    private Drawable getDrawableOther(Context ctx, @DrawableRes int id) {
        return ctx.getResources().getDrawable(id);
    }

    private Drawable getDrawable(Context ctx, @DrawableRes int id) {
        return ContextCompat.getDrawable(ctx, id);
    }

    /**
     * 收到返回后 需要设置的功能
     */
    public void setAction(ImageView mIvRightMenu, List<String> mSplit, int index) {
        // Writes the keyed tag and icon for one list entry; an unknown name, or quiz under type 2,
        // leaves the view's earlier tag and icon.
        if (mSplit.get(index).equalsIgnoreCase("share")) {
            mIvRightMenu.setTag(VIEW_FUNTION_TAG, "share");
            mIvRightMenu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_share));
        } else if (mSplit.get(index).equalsIgnoreCase("score")) {
            mIvRightMenu.setTag(VIEW_FUNTION_TAG, "score");
            mIvRightMenu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_grade));
        } else if (mSplit.get(index).equalsIgnoreCase("quiz") && LVDataTransfer.getInstance().getLvData().type != 2) {
            mIvRightMenu.setTag(VIEW_FUNTION_TAG, "quiz");
            mIvRightMenu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_quiz));
        } else if (mSplit.get(index).equalsIgnoreCase("outline")) {
            mIvRightMenu.setTag(VIEW_FUNTION_TAG, "outline");
            mIvRightMenu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_outline));
        } else if (mSplit.get(index).equalsIgnoreCase(HANDSUP)) {
            mIvRightMenu.setTag(VIEW_FUNTION_TAG, HANDSUP);
            mIvRightMenu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_handsup));
        } else if (mSplit.get(index).equalsIgnoreCase(MICING)) {
            mIvRightMenu.setTag(VIEW_FUNTION_TAG, MICING);
            mIvRightMenu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_micing));
        } else if (mSplit.get(index).equalsIgnoreCase("communication")) {
            mIvRightMenu.setTag(VIEW_FUNTION_TAG, "communication");
            mIvRightMenu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_living_menu_communication));
            // setSkinMicIcon scans the fan and both single slots, so the communication icon just
            // set may be replaced at once by hands-up or on-mic.
            setSkinMicIcon();
        } else if (mSplit.get(index).equalsIgnoreCase("night")) {
            mIvRightMenu.setTag(VIEW_FUNTION_TAG, "night");
            mIvRightMenu.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.lv_icon_skin_night));
        }
    }

    /**
     * A non-empty list replaces actionMenu and rebuilds every slot through initMenu; an empty or
     * null one hides the best-right, fan and right slots and keeps the old actionMenu.
     */
    public void setActionData(String action) {
        Log.e("底部功能菜单", "initMenu: 接口返回 " + action);
        if (!TextUtils.isEmpty(action)) {
            actionMenu = new String(action);
            initMenu();
        } else {//关闭所有功能
            setViewState(mIv_best_right_menu, View.GONE);
            setViewState(mAllExpandButton, View.GONE);
            setViewState(mIv_right_menu, View.GONE);
        }
    }

    public void setOnMicCallBack(onMicCallBack onMicCallBack) {
        mOnUpMicCallBack = onMicCallBack;
    }

    public void setBottomMenuCallBack(IBottomMenulCallBack mBottomCallBack) {
        mMenuCallBack = mBottomCallBack;
    }

    public interface IBottomMenulCallBackForAct {
        void upEmojiViewShow();
    }

    public void setBottomPopCallBack(IBottomPopCallBack callBack) {
        iBottomPopCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        Drawable drawable;
        String funTionString = "";
        int id = v.getId();
        // Only the three image slots fall through to compareDrawable, with their icon and keyed
        // name; the other bound views call their own callbacks and return, and unknown ids do
        // nothing.
        if (id == R.id.iv_left_menu) {
            drawable = mIv_left_menu.getDrawable();
            if (mIv_left_menu.getTag(VIEW_FUNTION_TAG) != null && !TextUtils.isEmpty(mIv_left_menu.getTag(VIEW_FUNTION_TAG).toString())) {
                funTionString = mIv_left_menu.getTag(VIEW_FUNTION_TAG).toString();
            }
        } else if (id == R.id.iv_right_menu) {
            drawable = mIv_right_menu.getDrawable();
            if (mIv_right_menu.getTag(VIEW_FUNTION_TAG) != null && !TextUtils.isEmpty(mIv_right_menu.getTag(VIEW_FUNTION_TAG).toString())) {
                funTionString = mIv_right_menu.getTag(VIEW_FUNTION_TAG).toString();
            }
        } else if (id == R.id.iv_best_right_menu) {
            drawable = mIv_best_right_menu.getDrawable();
            if (mIv_best_right_menu.getTag(VIEW_FUNTION_TAG) != null && !TextUtils.isEmpty(mIv_best_right_menu.getTag(VIEW_FUNTION_TAG).toString())) {
                funTionString = mIv_best_right_menu.getTag(VIEW_FUNTION_TAG).toString();
            }
        } else if (id == R.id.iv_right_upemoji) {
            if (mMenuCallBack != null) {
                mMenuCallBack.upEmojiViewChange(iv_right_upemoji);
            }
            return;
        } else if (id == R.id.lottie_zx) {
            if (iBottomPopCallBack == null)
                return;
            // A missing tag or consult sends 10, goodsshop sends 101, and any other tag sends
            // nothing.
            if (lottie_zx.getTag(VIEW_FUNTION_TAG) != null && !lottie_zx.getTag(VIEW_FUNTION_TAG).equals("consult")) {
                if (!lottie_zx.getTag(VIEW_FUNTION_TAG).equals("goodsshop")) {
                    return;
                }
                iBottomPopCallBack.function(101);
            } else {
                iBottomPopCallBack.function(10);
            }
            return;
        } else if (id == R.id.iv_right_upsend) {
            if (mMenuCallBack != null) {
                mMenuCallBack.upSendMessage(iv_right_upsend);
            }
            return;
        } else {
            return;
        }
        compareDrawable(drawable, funTionString);
    }

    /**
     * Called from onDetachedFromWindow; fields that are null are skipped.
     */
    public void disposeTnterval() {
        if (mdDisposableShare != null) {
            mdDisposableShare.dispose();
        }
        if (mdDisposableShareRe != null) {
            mdDisposableShareRe.dispose();
        }
    }

    public void setNightLightProomptView(PromptView nightProomptView, PromptView lightProomptView) {
        this.nightProomptView = nightProomptView;
        this.lightProomptView = lightProomptView;
    }

    public void setShareProomptView(PromptView promptView) {
        shareProomptView = promptView;
    }

    /**
     * Receives mic codes from compareDrawable and checkHandupState: 12, 17 or 18.
     */
    public interface onMicCallBack {
        void onUpMic(int status);
    }

    /**
     * Receives the emoji and send buttons when they are clicked, so the host can change the emoji
     * view or send the chat text.
     */
    public interface IBottomMenulCallBack {
        void upEmojiViewChange(ImageView v);

        void upSendMessage(ImageView v);
    }

    /**
     * Receives numeric function codes from compareDrawable and from clicks on the animated view;
     * it is also handed to PromptViewHelper with the share guide.
     */
    public interface IBottomPopCallBack {
        void function(int status);
    }


    /**
     * Maps stored mic state 0, 2 and 1 to the communication, on-mic and hands-up icons; other
     * values change nothing.
     */
    private void setSkinMicIcon() {
        switch (LVDataTransfer.getInstance().getDataBean().currentMicState) {
            case 0:
                setMicDownIcon();
                break;
            case 2:
                setMicINGIcon();
                break;
            case 1:
                setMicHandsup();
                break;
        }

    }

    /**
     * Two replacements cover both earlier states: whichever of on-mic or hands-up is present
     * becomes communication.
     */
    public void setMicDownIcon() {
        replaceMicIcon(R.drawable.lv_icon_living_menu_micing, R.drawable.lv_icon_living_menu_communication, MICING, "communication");
        replaceMicIcon(R.drawable.lv_icon_living_menu_handsup, R.drawable.lv_icon_living_menu_communication, HANDSUP, "communication");
    }

    /**
     * Communication or on-mic, whichever is present, becomes hands-up.
     */
    public void setMicHandsup() {
        replaceMicIcon(R.drawable.lv_icon_living_menu_communication, R.drawable.lv_icon_living_menu_handsup, "communication", HANDSUP);
        replaceMicIcon(R.drawable.lv_icon_living_menu_micing, R.drawable.lv_icon_living_menu_handsup, MICING, HANDSUP);

    }

    /**
     * Hands-up or communication, whichever is present, becomes on-mic.
     */
    public void setMicINGIcon() {
        replaceMicIcon(R.drawable.lv_icon_living_menu_handsup, R.drawable.lv_icon_living_menu_micing, HANDSUP, MICING);
        replaceMicIcon(R.drawable.lv_icon_living_menu_communication, R.drawable.lv_icon_living_menu_micing, "communication", MICING);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Set before disposing, so steps that fire after detach return at their first check.
        shouldStop = true;
        disposeTnterval();
        super.onDetachedFromWindow();
    }

}
