package com.evdanix.living_sdk.living;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evdanix.core.app.config.AppConfig;
import com.evdanix.living_sdk.R;
import com.evdanix.living_sdk.living.ui.control.EventDuiaSDKMsg;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;
import com.evdanix.living_sdk.living.ui.share.ShareBiz;
import com.evdanix.living_sdk.living.ui.vod.chatbiz.VODFragmentContract;
import com.evdanix.living_sdk.living.util.LivingShareUtils;
import com.evdanix.living_sdk.living.util.LivingUtil;
import com.evdanix.living_sdk.living.util.StringUtils;
import com.evdanix.living_sdk.living.util.TimeCount;
import com.belvivan.core.BaseFragment;
import com.app.cache.disk.core.AppCache;
import com.gensee.view.ConstantsUtils;
import com.gensee.view.GSImplChatView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class LivingChatFragment extends BaseFragment implements DuiaPlayerInterface.IKeyBoardListener, TimeCount.onTimeListener {
    public LivingChatFragment() {
    }
    int clickNum = 0;
    int lastDivideNum = 0;
    int currentShowType = -1;
    public View view;
    TimeCount timeCount;
    public ImageView xn_red;
    private static final String TAG = "LivingChatFragment";
    private LivingSDKBaseActivity activity;

    @Override
    protected String getLogTagName() {
        return TAG;
    }

    private static LivingChatFragment instance;

    public static LivingChatFragment newInstance(boolean isVip, boolean isSignSuccess) {
        // The flags are ignored: the first call builds the single shared instance and every later
        // call returns it unchanged, so isVip and isSignSuccess never reach the fragment.
        if (instance == null) {
            instance = new LivingChatFragment();
        }
        return instance;
    }

    public boolean isUserVip;
    private RelativeLayout chat_edittext_rl, chat_edittext_rl1;
    private ImageButton sendbutton, expressionbuttton;
    private LinearLayout viewpageexpressionlinear, shuru_re;
    public RelativeLayout rl_zx;
    private RelativeLayout re_shurukuang;
    public ImageView zixun_huang;
    private LinearLayout expressionLayout, ll_btn_right;
    private ListView listview;

    // 聊天区域高度
    private int chatGroupHeight;
    private ViewGroup chatGroup;
    public GSImplChatView chatView;
    private Context ctx;
    private InputMethodManager imm;
    public EditText et_text;
    private EventBus eventBus;// 用于接收老师信息和聊天刷新消息

    private DuiaPlayerInterface.ISetChatView iSetChatView;

    private ImageView iv_share;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ctx = context;
        // The host activity must implement saveSignListener, otherwise attaching throws
        // ClassCastException.
        saveSignListener = (VODFragmentContract.saveSignListener) context;
    }

    private VODFragmentContract.saveSignListener saveSignListener;

    int skuid;

    public interface XNTongzhiListenr {
        public void showXNTongzhiView();
    }

    XNTongzhiListenr xnTongzhiListenr;
    ShareBiz shareBiz;

    public void onEventMainThread(EventDuiaSDKMsg eventBusWithAllMsg) {
        /**
         * 处理老师信息和聊天刷新消息
         */
        if (eventBusWithAllMsg.getType() == 13) {
            if (eventBusWithAllMsg.getNeed() instanceof HashMap<?, ?>) {//老师信息
                sendTeacherInfo((HashMap<String, Object>) eventBusWithAllMsg.getNeed());
            }
        } else if (eventBusWithAllMsg.getType() == 2) {
            if (eventBusWithAllMsg.getNeed() != null && eventBusWithAllMsg.getNeed().toString().equals("chatrefresh")) {
                // The adapter may not exist yet when a refresh arrives before the chat view is
                // ready.
                if (chatView != null && chatView.ada != null) {
                    chatView.ada.notifyDataSetChanged();
                }
            }
        }
    }

    public void sendTeacherInfo(HashMap<String, Object> teacherInfo) {

        if (et_text == null || teacherInfo == null) {
            return;
        }
        String teacher_info_json = "{";
        if (teacherInfo.containsKey("title")) {
            teacher_info_json = "{'title':'" + teacherInfo.get("title") + "',";
        }
        if (teacherInfo.containsKey("imgUrl")) {
            teacher_info_json = teacher_info_json + "'imgUrl':'" + teacherInfo.get("imgUrl") + "',";
        }
        // Each non-empty entry of a String[] value is sent as its own chat message; after each
        // send the buffer is reset to the title prefix only, so imgUrl appears in the first
        // message alone.
        for (Object key : teacherInfo.keySet()) {
            if (teacherInfo.get(key) instanceof String[]) {
                for (String text : (String[]) teacherInfo.get(key)) {
                    if (!TextUtils.isEmpty(text)) {
                        teacher_info_json += "'" + key.toString() + "':'" + text + "',";
                    }
                    if (!TextUtils.isEmpty(teacher_info_json)) {
                        // The trailing comma is cut before the closing brace is added. If no comma
                        // exists, lastIndexOf returns -1 and substring throws.
                        teacher_info_json = teacher_info_json.substring(0, teacher_info_json.lastIndexOf(","));
                        if (LivingUtils.hasNetWorkConection(ctx)) {
                            et_text.setText(LivingChatFragment.this.getString(R.string.liaotian_info) + teacher_info_json + "}");
                            // Sending goes through the send button's click handler, so the text
                            // must be set in et_text first.
                            sendbutton.performClick();
                            // The reset happens only when a send was made; without network the
                            // buffer keeps growing across array entries.
                            teacher_info_json = "{'title':'" + teacherInfo.get("title") + "',";
                        }
                    }
                }
            }
        }
    }

    public void setKeyBoard(boolean flag) {
        if (flag) {
            imm.showSoftInput(et_text, 0);
        } else {
            imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
        }
    }


    public void setxiaoNeng(boolean isshow) {
        if (xn_red != null) {
            if (isshow) {
                xn_red.setVisibility(View.VISIBLE);
            } else {
                xn_red.setVisibility(View.GONE);
            }
        }
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        super.onClick(v);
        if (v.getId() == R.id.chat_edittext_rl1) {
            // Students in an auditing class get a toast instead of the input area; the exit call
            // is needed here because the method returns early.
            if (otherClass) {
                LivingToast.showToast(ctx, "\u65c1\u542c\u73ed\u7ea7\u4e0d\u63d0\u4f9b\u53d1\u8a00", Toast.LENGTH_SHORT);
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // CANINPUT is queued before OPENINPUTKEYBOARD so the edit box is visible and focused
            // before the keyboard is asked to show.
            handleView.sendEmptyMessage(CANINPUT);
            handleView.sendEmptyMessage(OPENINPUTKEYBOARD);// 键盘出来
        } else if (R.id.zixun_huang == v.getId()) {
            MobclickAgent.onEvent(ctx, "zixun_of_bottom");
            xn_red.setVisibility(View.GONE);
            setKeyBoard(false);
            activity.click(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        // This static flag is shared, so destroying the fragment clears it for every chat view.
        ConstantsUtils.isAllow = false;
        // If the expression panel is still open, the shared auto-click listener is invoked to
        // close it.
        if (viewpageexpressionlinear != null && viewpageexpressionlinear.getVisibility() == View.VISIBLE) {
            GSImplChatView.autoClickListener.ControlClick();
        }
    }
    @Override
    public void itsTimeToDo(int id) {
        if (id == 1) {
            // When the two-second timer finishes without a new touch, clickNum is rounded down to
            // a multiple of ten, e.g. 27 becomes 20, so partial progress toward the next step is
            // dropped while lastDivideNum stays valid.
            clickNum = clickNum - clickNum % 10;
        }
    }
    public void setSkuId(int i) {
        this.skuid = i;
    }
    @Override
    public void findView(View v, Bundle savedInstanceState) {
        super.findView(v, savedInstanceState);
        view = v;
        chatView = (GSImplChatView) v.findViewById(R.id.impchatview);
        expressionLayout = (LinearLayout) chatView.findViewById(R.id.viewpageexpressionlinear);
        chat_edittext_rl = (RelativeLayout) chatView.findViewById(R.id.chat_edittext_rl);
        ll_btn_right = (LinearLayout) chatView.findViewById(R.id.ll_btn_right);
        re_shurukuang = (RelativeLayout) chatView.findViewById(R.id.re_shurukuang);
        chat_edittext_rl1 = (RelativeLayout) chatView.findViewById(R.id.chat_edittext_rl1);
        sendbutton = (ImageButton) chatView.findViewById(R.id.sendbutton);
        expressionbuttton = (ImageButton) chatView.findViewById(R.id.expressionbuttton);
        viewpageexpressionlinear = (LinearLayout) chatView.findViewById(R.id.viewpageexpressionlinear);
        shuru_re = (LinearLayout) chatView.findViewById(R.id.shuru_re);
        iv_share = (ImageView) chatView.findViewById(R.id.iv_share);
        listview = (ListView) chatView.findViewById(R.id.talkingcontext);
        et_text = (EditText) chatView.findViewById(R.id.edittalking);
        chatGroup = (ViewGroup) chatView.findViewById(R.id.chat_ll);
        rl_zx = (RelativeLayout) chatView.findViewById(R.id.rl_zx);
        zixun_huang = (ImageView) chatView.findViewById(R.id.zixun_huang);
        xn_red = (ImageView) chatView.findViewById(R.id.imgxnred_frag);
        eventBus = EventBus.getDefault();
        // Registration here must be matched by the unregister in onDestroy, or the bus keeps this
        // fragment alive.
        eventBus.register(this);
    }
    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // These casts assume the host is a LivingSDKActivity; another host throws
        // ClassCastException.
        chatView.Urladdress = ((LivingSDKActivity) getActivity()).urlAddress;
        chatView.startTime = ((LivingSDKActivity) getActivity()).startTime;
        chatView.month = ((LivingSDKActivity) getActivity()).month;
        chatView.day = ((LivingSDKActivity) getActivity()).day;
        chat_edittext_rl1.setOnClickListener(this);
        zixun_huang.setOnClickListener(this);
    }
    @Override
    public void initListener() {
        super.initListener();
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Cancelling before starting restarts the two-second window on every touch, so
                    // itsTimeToDo only fires after a pause in touching.
                    timeCount.cancel();
                    timeCount.start();
                    EventBus.getDefault().post(new EventDuiaSDKMsg(11, -1));
                    clickNum++;
                    // Every tenth touch moves divide to a new value, and then currentShowType
                    // cycles 0 to 4 through divide % 5; e.g. clickNum 10 gives type 1, 50 gives 0,
                    // 60 gives 1 again.
                    int divide = clickNum / 10;
                    if (divide != lastDivideNum) {
                        currentShowType = divide % 5;
                        EventBus.getDefault().post(new EventDuiaSDKMsg(11, currentShowType));
                        lastDivideNum = divide;
                    }
                }
                // Returning false leaves the touch to the ListView, so scrolling still works while
                // touches are counted.
                return false;
            }
        });
        // 分享
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (!AppConfig.getInstance().shareEnabled) {
                    LivingToast.showToast(
                            getActivity(),
                            getActivity().getResources().getString(R.string.nosharecurrent),
                            0);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (activity != null) {
                    String stringExtra = activity.stringExtra;
                    // Titles longer than nine characters are cut to nine and given an ellipsis.
                    if (!"".equals(StringUtils.subStrNull(stringExtra)) && stringExtra.length() > 9) {
                        stringExtra = stringExtra.substring(0, 9) + "...";
                    }

                    String str = String.format(LivingChatFragment.this.getString(R.string.living_share_content), activity.skuName, stringExtra);
                    String url = "http://www.livecourse.example/videoLive/public/govod/multiGovod?sku=" + skuid + "&isSkuIndex=1";
                    LivingShareUtils.showOnekeyshare(ctx, null, false, str, getString(R.string.share_picurl), url);
                }
                // 分享接口
                shareBiz = new ShareBiz(ctx);
                int liveid = -1;
                if (getActivity() != null && getActivity().getIntent() != null) {
                    liveid = getActivity().getIntent().getIntExtra("LIVEID", -1);
                }
                // Both 0 and the missing-extra default -1 mean there is no live id, so no share
                // status is saved.
                if (liveid != 0 && liveid != -1) {
                    shareBiz.saveShareStatus(liveid);
                }

                if (saveSignListener != null) {
                    saveSignListener.saveSignFromLOCF();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        chatView.setValues(new GSImplChatView.hideOrShowBtn() {
            @Override
            public void setMethod(int f, boolean flag) {
                // f == 1 toggles between the expression panel and the keyboard; f == 3 closes both
                // and restores the input bar; any other value only hides the panel.
                if (f == 1) {
                    if (viewpageexpressionlinear.getVisibility() == View.VISIBLE) {
                        if (!flag) {
                            handleView.sendEmptyMessage(RESTOREINPUT);
                            eventBus.post(new EventDuiaSDKMsg(11, "visible"));
                        }
                    } else {
                        //异步控制表情键盘的弹出
                        LivingUtil.autoClickFlag = LivingUtil.autoClickFlag ? false : true;
                        handleView.sendEmptyMessage(CLOSEINPUTKEYBOARD);
                    }
                } else if (f == 3) {
                    handleView.sendEmptyMessage(CLOSEINPUTKEYBOARD);
                    viewpageexpressionlinear.setVisibility(View.GONE);
                    handleView.sendEmptyMessage(RESTOREINPUT);
                } else {
                    viewpageexpressionlinear.setVisibility(View.GONE);
                }
            }
        });

        et_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                //判断是否出现键盘
                LivingUtil.KeyBoardCallBackFlag = hasFocus ? true : false;
                // Any focus change resets the auto-click flag so a pending panel toggle is not
                // carried over.
                LivingUtil.autoClickFlag = false;
            }
        });
        /**
         * 输入内容布局监听
         **/
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_text.getText().length() > 0) {
                    sendbutton.setImageResource(R.drawable.duia_zb_fasong_shuru);
                } else {
                    sendbutton.setImageResource(R.drawable.duia_zb_fasong_more);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    /**
     * 恢复聊天布局UI
     */
    public interface IRestoreStatusWindowListener {
        void restoreWindow();
    }

    private IRestoreStatusWindowListener iRestoreStatusWindowListener;

    /**
     * The Handler is bound to the creating thread's looper, so all view changes below run on the
     * main thread in the order messages were sent.
     */
    private Handler handleView = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OPENINPUTKEYBOARD:
                    setKeyBoard(true);
                    break;
                case CLOSEINPUTKEYBOARD:
                    setKeyBoard(false);
                    break;
                case RESTOREINPUT:
                    // 恢复聊天界面
                    et_text.clearFocus();
                    shuru_re.setVisibility(View.GONE);
                    chat_edittext_rl1.setVisibility(View.VISIBLE);
                    ll_btn_right.setVisibility(View.VISIBLE);// 显示咨询和分享按钮
                    EventBus.getDefault().post(new EventDuiaSDKMsg(18, "resotore"));
                    break;
                case CANINPUT:
                    chat_edittext_rl1.setVisibility(View.GONE);
                    ll_btn_right.setVisibility(View.GONE);// 隐藏咨询和分享按钮
                    shuru_re.setVisibility(View.VISIBLE);
                    et_text.requestFocus();// 编辑框获取焦点
                    EventBus.getDefault().post(new EventDuiaSDKMsg(19, "resotore"));
                    break;
            }
        }
    };
    /**
     * These values only need to be distinct message ids for handleView.
     */
    public static final int CLOSEINPUTKEYBOARD = 878012242;
    public static final int RESTOREINPUT = 874717986;
    public static final int CANINPUT = 108431208;
    public static final int OPENINPUTKEYBOARD = 876123239;

    @Override
    public void initData() {
        super.initData();
        imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity = (LivingSDKBaseActivity) getActivity();
        // A two-second countdown with one-second ticks; id 1 is what itsTimeToDo checks for.
        timeCount = new TimeCount(2000, 1000);
        timeCount.setOnTimeFinish(this, 1);
        if (((LivingSDKActivity) getActivity()).isOther == 1) {
            chatView.otherChat = true;
        } else {
            chatView.otherChat = false;
        }
        if (chatGroup != null) {
            // Measuring with UNSPECIFIED gives the group's natural height before layout, which the
            // activity uses.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            chatGroup.measure(w, h);
            chatGroupHeight = chatGroup.getMeasuredHeight();
            ((LivingSDKActivity) getActivity()).setChatGroupHeight(chatGroupHeight);
        }

        //敏感词汇初始化
        AppCache appCache = AppCache.get(ctx);
        String ATTR_REGEX_STRING = appCache.getAsString("sensitiveString");
        chatView.setRegexString(ATTR_REGEX_STRING);

        boolean isshowmap = false;
        // The mute state is keyed by URL, start time, "==", month and day; a stored null or a
        // missing map or key all mean not muted.
        if (chatView.Urladdress != null && chatView.startTime != null) {
            if (ConstantsUtils.isAllowMap != null) {
                Log.e("chakan", chatView.Urladdress + "=======" + chatView.startTime + "==" + chatView.month + "=======" + chatView.day);
                if (ConstantsUtils.isAllowMap.containsKey(chatView.Urladdress + chatView.startTime + "==" + chatView.month + chatView.day)) {
                    if (ConstantsUtils.isAllowMap.get(chatView.Urladdress + chatView.startTime + "==" + chatView.month + chatView.day) != null) {
                        chatView.onMute((Boolean) ConstantsUtils.isAllowMap.get(chatView.Urladdress + chatView.startTime + "==" + chatView.month + chatView.day));
                    } else {
                        chatView.onMute(false);
                    }

                } else {
                    chatView.onMute(isshowmap);
                }
            } else {
                chatView.onMute(isshowmap);
            }

        } else {

            try {
                chatView.onMute(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (iSetChatView != null)
            iSetChatView.setChatView(chatView);
        if (chatView != null)
            chatView.setVip(isUserVip);
        // 后台配置开启时显示咨询入口，否则按会员、sku和包名判断
        if (AppConfig.getInstance().mobileBackground) {
            rl_zx.setVisibility(View.VISIBLE);
        } else if (!isUserVip && skuid != 4 && skuid != 202 && !(ctx.getPackageName().equals("com.garvador.app.Tiiku.Duia.SFSSX")) && !(ctx.getPackageName().equals("com.kuaijishizi.app")) && !(ctx.getPackageName().equals("com.shejiniu.app"))) {
            rl_zx.setVisibility(View.VISIBLE);
        } else {
            rl_zx.setVisibility(View.GONE);
        }
    }
    @Override
    public int getCreateViewLayoutId() {
        return R.layout.living_fragment_chat_chatview;
    }
    @Override
    public void updateXN(int UnreadNumber) {
        // -1 means no unread messages; any other value shows the red dot when the same VIP and sku
        // rule as the consult entry allows.
        if (UnreadNumber == -1) {// 没有小能未读消息
            xn_red.setVisibility(View.GONE);
        } else {// 有小能未读消息，判断是否显示红点
            if (AppConfig.getInstance().mobileBackground) {
                xn_red.setVisibility(View.VISIBLE);
                // xnTongzhiListenr must be set before unread counts arrive, or this throws
                // NullPointerException.
                xnTongzhiListenr.showXNTongzhiView();
            } else if(!isUserVip&&skuid!=4&&skuid!=202){
                xn_red.setVisibility(View.VISIBLE);
                xnTongzhiListenr.showXNTongzhiView();
            }
        }
    }
    @Override
    public boolean ifOpenXNReceiver() {
        // Matches the rule in updateXN but without the package check.
        if(AppConfig.getInstance().mobileBackground){
            return true;
        }else if(!isUserVip&&skuid!=4&&skuid!=202){
            return true;
        }
        return false;
    }

    public boolean getViewpager() {
        if (viewpageexpressionlinear != null && viewpageexpressionlinear.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * 设置接口
     *
     * @param iSetChatView
     */
    public void setiSetChatView(DuiaPlayerInterface.ISetChatView iSetChatView) {
        this.iSetChatView = iSetChatView;
    }

    /**
     * 设置复位聊天布局的监听
     */
    public void setRestoreStatusWindowListener(IRestoreStatusWindowListener iRestoreStatusWindowListener) {
        this.iRestoreStatusWindowListener = iRestoreStatusWindowListener;
    }
    public void setXNTongzhiListener(
            XNTongzhiListenr xnTongzhiListener) {// 设置小能通知监听
        xnTongzhiListenr = xnTongzhiListener;
    }
    public boolean otherClass;

    /**
     * 键盘状态监听
     *
     * @param stateType
     */
    @Override
    public void keyboadState(int stateType) {
        switch (stateType) {
            // -3 switches to the input bar only while the input method is active; -2 restores the
            // bar unless the expression panel is open.
            case -3:
                if (activity != null && ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                    handleView.sendEmptyMessage(CANINPUT);
                }
                break;
            case -2:
                if (viewpageexpressionlinear != null && viewpageexpressionlinear.getVisibility() == View.GONE) {
                    handleView.sendEmptyMessage(RESTOREINPUT);
                }
                break;
        }
    }
}
