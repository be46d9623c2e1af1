/*
 * Provides a chat input bar: it inflates a layout holding a bottom menu control (with the chat
 * edit text) and an emoji panel, and routes the send button, the IME send action, the two shape
 * image clicks and the control-view entry points through sendMessage into one OnSendListener.
 * KeyBoardTools reports keyboard and emoji-panel visibility to one callback, which swaps the emoji
 * toggle icon, hides or restores the gift menu and notifies the optional EmjoyStatusCallBack and
 * DuiaKeyBordLisenter. Four int fields gate that callback so each visibility combination's
 * notifications fire once until another combination is seen. The context must be an Activity, and
 * toDestroy should be called to unregister the layout listener added on it.
 */
package duia.living.sdk.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.R;
import duia.living.sdk.chat.tools.KeyBoardTools;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.model.LivingSendGiftEntity;
import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl;
import duia.living.sdk.core.view.control.living.EmjoyStatusCallBack;
import duia.living.sdk.living.chat.kit.ChatContract;
import duia.living.sdk.living.chat.view.DuiaKeyBordLisenter;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 内部聊天输入框
 */
public class DuiaChatInputView extends FrameLayout implements BaseClickListener {
    private BottomMenuControl bmc_layout;
    private EmojiLayout ll_emoji_layout;
    private LinearLayout lin_bottomMenu;
    ImageView iv_kou1, iv_kou2;
    BottomMenuControl.IBottomMenulCallBackForAct iBottomMenulCallBackForAct;
    EmjoyStatusCallBack emjoyStatusLisenter;
    DuiaKeyBordLisenter keyBordLisenter;
    /**
     * TAG_FROMCONTROL and TAG_FROMINPUT are passed as a send's origin, and TAG_FROMCONTROL also
     * marks a state field as "just handled"; TAG_COMMON and TAG_FROMINPUT share the value 0.
     */
    public static final int TAG_FROMCONTROL = -1;
    public static final int TAG_FROMINPUT = 0;
    public static final int TAG_COMMON = 0;
    /**
     * Shape codes passed as kou_shape; 1 and 2 replace the typed text with "1" or "2" in
     * sendMessage.
     */
    public static final int TAG_KOU1 = 1;
    public static final int TAG_KOU2 = 2;
    private OnSendListener onSendListener;
    private KeyBoardTools keyBoardTools;
    /**
     * Each showKB_state field guards one branch of onKBEmojiChange: 0 (TAG_COMMON) lets the branch
     * run, and -1 (TAG_FROMCONTROL) means it ran last; entering a branch resets the other three to
     * 0, so identical repeated callbacks are ignored.
     */
    int showKB_state1 = 0;
    int showKB_state2 = 0;
    int showKB_state3 = 0;
    int showKB_state4 = 0;


    public DuiaChatInputView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DuiaChatInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DuiaChatInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Created before inflation because the keyboard observer below needs it together with the
        // inflated views.
        keyBoardTools = new KeyBoardTools(context);
        LayoutInflater.from(context).inflate(R.layout.lv_view_chatinput, this);
        bmc_layout = findViewById(R.id.bmc_layout);
        lin_bottomMenu = findViewById(R.id.lin_bottomMenu);
        ll_emoji_layout = findViewById(R.id.ll_emoji_layout);
        // Emoji picks are directed into the bottom menu's chat edit text; the callback adds no
        // behaviour of its own.
        ll_emoji_layout.setEmojiMsgCallBackLisenter(bmc_layout.getmEv_input_chat(),
                new EmojiLayout.EmojiMsgCallBackLisenter() {
                    @Override
                    public void emojiMsgCallBack(EditText mEv_input) {

                    }
                });

        // The keyboard's send key goes through the same path as the send button, including
        // resetView.
        bmc_layout.getmEv_input_chat().setOnEditorActionListener(onEditorActionListener);
        // getContext() is cast to Activity, so building this view with a non-Activity context
        // throws ClassCastException here.
        keyBoardTools.observeSoftKeyboard((Activity) getContext(),
                bmc_layout,
                ll_emoji_layout,
                bmc_layout.getmEv_input_chat(), new KeyBoardTools.OnSoftKeyboardChangeListener() {

                    @Override
                    public void onKBEmojiChange(boolean showKB, boolean showEmoji) {
                        // Branch 1, keyboard shown and emoji panel hidden: the listener gets a 50
                        // dp offset, the toggle shows the face icon and the gift menu is hidden.
                        if (showKB && !showEmoji) {
                            /**1.表情键盘-弹出键盘**/
                            if (showKB_state1 == TAG_COMMON) {
                                if (keyBordLisenter != null) {
                                    keyBordLisenter.showKB(CommonUtils2.dpToPx(50.0F));
                                }
                                if (emjoyStatusLisenter != null) {
                                    emjoyStatusLisenter.OpenEmjoyOrKey();
                                    emjoyStatusLisenter.emjoyKey(showKB, showEmoji);
                                }
                                bmc_layout.showUpInput();
                                bmc_layout.getIv_right_upemoji().setBackgroundResource(R.drawable.lv_icon_upface);
                                bmc_layout.getIv_gift_menu().setVisibility(GONE);
                                showKB_state1 = TAG_FROMCONTROL;
                                showKB_state2 = TAG_COMMON;
                                showKB_state3 = TAG_COMMON;
                                showKB_state4 = TAG_COMMON;
                                LoggerHelper.e("onKBEmojiChange>>" +
                                        "[showKB, showEmoji]>>111" + showKB + showEmoji, "", false, "直播DuiaChatInputView>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

                            }
                        } else if (!showKB && showEmoji) {
                            /**2.键盘-弹出表情键盘**/
                            if (showKB_state2 == TAG_COMMON) {
                                // Branch 2, keyboard hidden and emoji panel shown: the offset
                                // passed on is 265 dp instead of 50 dp, and the toggle shows the
                                // keyboard icon.
                                if (emjoyStatusLisenter != null) {
                                    emjoyStatusLisenter.OpenEmjoyOrKey();
                                    emjoyStatusLisenter.emjoyKey(showKB, showEmoji);
                                }
                                if (keyBordLisenter != null) {
                                    keyBordLisenter.showKB(CommonUtils2.dpToPx(265.0F));
                                    LoggerHelper.e("onKBEmojiChange>>偏量:" + (CommonUtils2.dpToPx(265.0F)), "", false, "直播DuiaChatInputView>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                                    LoggerHelper.e("onKBEmojiChange>>偏量:" + CommonUtils2.dpToPx(50.0F) + ll_emoji_layout.getHeight(), "", false, "直播DuiaChatInputView>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                                }
                                bmc_layout.showUpInput();
                                bmc_layout.getIv_right_upemoji().setBackgroundResource(R.drawable.lv_icon_kb);
                                bmc_layout.getIv_gift_menu().setVisibility(GONE);
                                showKB_state1 = TAG_COMMON;
                                showKB_state2 = TAG_FROMCONTROL;
                                showKB_state3 = TAG_COMMON;
                                showKB_state4 = TAG_COMMON;
                                LoggerHelper.e("onKBEmojiChange>>" +
                                        "[showKB, showEmoji]>" + showKB + showEmoji + "偏量:" + CommonUtils2.dpToPx(50.0F) + ll_emoji_layout.getHeight(), "", false, "直播DuiaChatInputView>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }
                        } else if (!showKB && !showEmoji) {
                            /**3.都隐藏**/
                            if (showKB_state3 == TAG_COMMON) {
                                // Branch 3, both hidden: listeners are told to close immediately,
                                // while the input collapse and state updates wait for the delayed
                                // callback below.
                                if (emjoyStatusLisenter != null) {
                                    emjoyStatusLisenter.CloseEmjoyAndKey();
                                    emjoyStatusLisenter.emjoyKey(showKB, showEmoji);
                                }
                                if (keyBordLisenter != null) {
                                    keyBordLisenter.hideKB();
                                }
                                bmc_layout.getIv_right_upemoji().setBackgroundResource(R.drawable.lv_icon_upface);
                                // Because the state fields change only after this 50 ms delay,
                                // showKB_state3 is still 0 until then.
                                ViewClickHelper.runDelayed(TimeUnit.MILLISECONDS, 50L, new ViewClickHelper.DelayDisposableListener() {
                                            @Override
                                            public void getDisposable(Disposable disposable) {

                                            }
                                        },
                                        new DelayCallback() {
                                            @Override
                                            public void onDelay(Long aLong) {
                                                bmc_layout.showDownInput();
                                                showKB_state1 = TAG_COMMON;
                                                showKB_state2 = TAG_COMMON;
                                                showKB_state3 = TAG_FROMCONTROL;
                                                showKB_state4 = TAG_COMMON;
                                                // The gift menu comes back only when its tag's
                                                // string form equals the literal "View.VISIBLE"; a
                                                // null or different tag leaves it hidden.
                                                if (bmc_layout.getIv_gift_menu().getTag() != null && bmc_layout.getIv_gift_menu().getTag().toString().equals("View.VISIBLE")) {//从礼物关闭键盘时
                                                    bmc_layout.getIv_gift_menu().setVisibility(VISIBLE);
                                                }
                                            }
                                        });

                                LoggerHelper.e("onKBEmojiChange>>" +
                                        "[showKB, showEmoji]>>333" + showKB + showEmoji, "", false, "直播DuiaChatInputView>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }
                        } else if (showKB && showEmoji || !showKB && showEmoji) {
                            /**4.都显示 ,表情键盘显示**/
                            bmc_layout.getIv_gift_menu().setVisibility(GONE);
                            // Only reached with both flags true, because the !showKB && showEmoji
                            // case is already taken by branch 2; the icon and gift-menu changes
                            // run on every such callback, but the notification runs only when
                            // showKB_state4 is 0.
                            bmc_layout.getIv_right_upemoji().setBackgroundResource(R.drawable.lv_icon_kb);
                            if (showKB_state4 == TAG_COMMON) {
                                if (emjoyStatusLisenter != null) {
                                    emjoyStatusLisenter.OpenEmjoyOrKey();
                                    emjoyStatusLisenter.emjoyKey(showKB, showEmoji);
                                }

                                showKB_state1 = TAG_COMMON;
                                showKB_state2 = TAG_COMMON;
                                showKB_state3 = TAG_COMMON;
                                showKB_state4 = TAG_FROMCONTROL;
                                LoggerHelper.e("onKBEmojiChange>>" +
                                        "[showKB, showEmoji]>>444" + showKB + showEmoji, "", false, "直播DuiaChatInputView>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }

                        }
                    }
                });


        // Handles the emoji toggle and the send button of the bottom menu.
        bmc_layout.setBottomMenuCallBack(new BottomMenuControl.IBottomMenulCallBack() {
            @Override
            public void upEmojiViewChange(ImageView imageView) {
                // With the panel open, the keyboard is raised and the panel hidden; otherwise the
                // keyboard is dropped first and the panel is shown 50 ms later, so the two do not
                // appear together.
                if (ll_emoji_layout.getVisibility() == VISIBLE) {

                    keyBoardTools.showKeyboard(bmc_layout.getmEv_input_chat());
                    ll_emoji_layout.setVisibility(GONE);
                    LoggerHelper.e("upEmojiViewChange>>onGlobalLayout>>"
                            + "[iv_right_up]>>"
                            + "隐藏表情", "", false, "直播DuiaChatInputView>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                } else {
                    keyBoardTools.hideKeyboard(bmc_layout.getmEv_input_chat());
                    ViewClickHelper.runDelayed(TimeUnit.MILLISECONDS, 50L,
                            new ViewClickHelper.DelayDisposableListener() {
                                @Override
                                public void getDisposable(Disposable disposable) {

                                }
                            },
                            new DelayCallback() {
                                @Override
                                public void onDelay(Long aLong) {
                                    ll_emoji_layout.setVisibility(VISIBLE);
                                }
                            });

                    // The activity-level callback is told only when the emoji panel is being
                    // opened.
                    if (iBottomMenulCallBackForAct != null) {
                        iBottomMenulCallBackForAct.upEmojiViewShow();
                    }
                    LoggerHelper.e("upEmojiViewChange>>onGlobalLayout>>"
                            + "[iv_right_up]>>"
                            + "显示表情", "", false, "直播DuiaChatInputView>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                }

            }

            @Override
            public void upSendMessage(ImageView imageView) {
                sendMessage(TAG_COMMON, TAG_FROMINPUT);
            }
        });
    }


    /**
     * kou_shape picks the text (1 → "1", 2 → "2", anything else → trimmed edit-text content) and
     * from_group decides whether the keyboard and emoji panel are reset (only for TAG_FROMINPUT).
     * The edit text is cleared in every case, shape sends included, and empty text is still
     * forwarded: input "  " trims to "" and onSend receives "". Text sends always pass 0 as the
     * second onSend argument and no callback.
     */
    public void sendMessage(int kou_shape, int from_group) {
        if (from_group == TAG_FROMINPUT) {/**表情键 以外的其他区域 处理**/
            resetView();
        }
        EditText editText = bmc_layout.getmEv_input_chat();
        String sendMessage = editText.getText().toString().trim();
        if (kou_shape == TAG_KOU1) {
            sendMessage = "1";
        } else if (kou_shape == TAG_KOU2) {
            sendMessage = "2";
        }
        editText.setText("");
        if (onSendListener != null) {
            onSendListener.onSend(sendMessage, TAG_COMMON, null);
        }
    }

    /**
     * Builds "【礼物_" + giftName + "】" plus a suffix: a count of 5 adds "G五", 10 adds "G十", any
     * other count adds nothing (giftName "Rose", count 10 → "【礼物_Rose】G十"). The raw count goes as
     * the second onSend argument; with no listener bound, nothing is built or sent.
     */
    public void sendGift(LivingSendGiftEntity livingSendGiftEntity, ChatContract.ChatSendCallBack chatSendCallBack) {
        if (onSendListener != null) {
            String gNumber = "";
            if (livingSendGiftEntity.getGiftNum() == 5) {
                gNumber = "G五";
            } else if (livingSendGiftEntity.getGiftNum() == 10) {
                gNumber = "G十";
            }
            String content = "【礼物_" + livingSendGiftEntity.giftName + "】" + gNumber;
            onSendListener.onSend(content, livingSendGiftEntity.getGiftNum(), chatSendCallBack);
        }
    }

    public void setBottomMenuCallBack(BottomMenuControl.IBottomMenulCallBackForAct iBottomMenulCallBackForAct) {
        this.iBottomMenulCallBackForAct = iBottomMenulCallBackForAct;
    }

    /**
     * Returning false leaves the editor action unconsumed, so the IME's default handling still
     * runs after the send.
     */
    EditText.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(TAG_COMMON, TAG_FROMINPUT);
            }
            return false;
        }
    };

    /**
     * Restores the face icon, hides the keyboard and closes the emoji panel when it is open; the
     * gift menu is not touched here.
     */
    public void resetView() {
        bmc_layout.getIv_right_upemoji().setBackgroundResource(R.drawable.lv_icon_upface);
        keyBoardTools.hideKeyboard(bmc_layout.getmEv_input_chat());
        if (ll_emoji_layout.getVisibility() == VISIBLE) {
            ll_emoji_layout.setVisibility(GONE);
        }
    }


    /**
     * Both views get this class as click listener; onClick tells them apart by view id, so views
     * without the ids iv_kou1_face or iv_kou2_face are ignored.
     */
    public void setKou(ImageView iv_kou1, ImageView iv_kou2) {
        this.iv_kou1 = iv_kou1;
        this.iv_kou2 = iv_kou2;
        ViewClickHelper.setClickListener(iv_kou1, DuiaChatInputView.this);
        ViewClickHelper.setClickListener(iv_kou2, DuiaChatInputView.this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on shape icons count as input-side sends, so the keyboard and emoji panel are
        // reset before sending.
        int kou_shape = 0;
        if (v.getId() == R.id.iv_kou1_face) {//口形1
            kou_shape = TAG_KOU1;
        } else if (v.getId() == R.id.iv_kou2_face) {//口形2
            kou_shape = TAG_KOU2;
        } else {
            return;
        }
        sendMessage(kou_shape, TAG_FROMINPUT);
    }

    /**
     * Only indexes 1 and 2 send anything; these sends use TAG_FROMCONTROL, so the input view is
     * not reset.
     */
    public void onChatKouFromControlView(int index) {
        switch (index) {
            case TAG_KOU1:
                sendMessage(TAG_KOU1, TAG_FROMCONTROL);
                break;
            case TAG_KOU2:
                sendMessage(TAG_KOU2, TAG_FROMCONTROL);
                break;
            default:
        }
    }

    /**
     * Moves the control view's text into the chat edit text, clears the source and sends it
     * without resetting the keyboard or emoji panel; sendMessage then empties the edit text again.
     */
    public void onSpeakFromControlView(TextView tv_speak_chat) {
        bmc_layout.getmEv_input_chat().setText(tv_speak_chat.getText());
        tv_speak_chat.setText("");
        sendMessage(TAG_COMMON, TAG_FROMCONTROL);
    }

    /**
     * Unregisters the global layout listener that observeSoftKeyboard attached to the Activity.
     */
    public void toDestroy() {
        if (keyBoardTools != null) {
            keyBoardTools.removeGlobalOnLayoutListener((Activity) getContext());
        }
    }

    /**
     * isshuangdan is 0 for text and shape messages and the gift count for gifts; chatSendCallBack
     * is null except for gifts.
     */
    public interface OnSendListener {
        void onSend(String message, int isshuangdan, ChatContract.ChatSendCallBack chatSendCallBack);
    }

    public BottomMenuControl getBmc_layout() {
        return bmc_layout;
    }

    public EmojiLayout getLl_emoji_layout() {
        return ll_emoji_layout;
    }

    public void setEmjoyStatusLisenter(EmjoyStatusCallBack emjoyStatusLisenter) {
        this.emjoyStatusLisenter = emjoyStatusLisenter;
    }

    public void setKeyBordLisenter(DuiaKeyBordLisenter keyBordLisenter) {
        this.keyBordLisenter = keyBordLisenter;
    }

    public void bindSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

}
