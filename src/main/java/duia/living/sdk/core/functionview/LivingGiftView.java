/*
 * Gift-sending panel with a grid of gifts, count buttons for 1, 5 and 10, and a send button, laid
 * out as a bottom sheet in portrait and as a right-side panel in landscape. Tapping a grid item
 * stores its adapter position in giftIndex. Send checks the network, the selection, the cooldown
 * and the count, stamps the count on that gift's entity, and passes it to the control view's
 * action callback. A reported success starts a one-minute CodeTimer whose ticks come back to
 * TimerCallBack, which shows a countdown over that gift's cell; while it shows, sending the gift
 * is refused.
 */
package duia.living.sdk.core.functionview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.gyf.immersionbar.ImmersionBar;

import duia.living.sdk.R;
import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.core.commonadapter.CommonAdapter;
import duia.living.sdk.core.commonadapter.OnItemClickListener;
import duia.living.sdk.core.commonadapter.ViewHolder;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.model.LivingSendGiftEntity;
import duia.living.sdk.core.utils.CodeTimer;
import duia.living.sdk.core.view.control.living.LivingControlCallBack;
import duia.living.sdk.core.view.control.living.LivingControlView;
import duia.living.sdk.core.view.control.living.LivingGiftTimeCallBack;
import duia.living.sdk.core.widget.CircleProgressbar;
import duia.living.sdk.core.widget.LivingFunctionLayout;
import duia.living.sdk.living.chat.kit.ChatContract;
import duia.living.sdk.skin.load.SkinManager;

import java.util.ArrayList;
import java.util.Map;

/** 赠送礼物 */
public class LivingGiftView extends FrameLayout implements BaseClickListener, LivingGiftTimeCallBack {
    private TextView mTv_gift_title, mTv_lv_gift_count1, mTv_lv_gift_count5, mTv_lv_gift_count10, mTv_lv_send_gift;
    private RelativeLayout rl_gift_count_group;
    CommonAdapter<LivingSendGiftEntity> mCommonAdapter;
    private View mV_gift_line, mV_gift_line3;
    private ImageView mIv_gift_close;
    RecyclerView rv_living_gift;
    ArrayList<LivingSendGiftEntity> mGiftEntitys;
    /**
     * Always 1, 5 or 10 from the count buttons; updaView resets it to 1 together with the matching
     * highlight.
     */
    private int giftNum = 1;
    /**
     * -1 means no gift picked yet. updaView never resets it, so a selection outlives a refresh.
     */
    private int giftIndex = -1;
    private Context mContext;
    /**
     * Supplies the action callback used for sending, and in landscape it is the host that dismiss
     * hides.
     */
    LivingControlView mLivingControlView;
    /**
     * Host that dismiss hides in portrait; it stays null unless setLivingFunctionLayout is called.
     */
    LivingFunctionLayout mLivingFunctionLayout;
    int mWidthPixels;//分辨率宽
    int mHeightPixels;//分辨率高
    private RelativeLayout mRl_gift_rootView;
    protected ImmersionBar mImmersionBar;
    public LivingGiftView(@NonNull Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public LivingGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public LivingGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    public static LivingGiftView dialogFragment;


    public void initView(final Context context) {
        // Passing this as the root attaches the layout's views as children of this FrameLayout, so
        // every lookup below searches that inflated tree.
        View inflate = LayoutInflater.from(context).inflate(R.layout.lv_dialog_gift, this);
        DisplayMetrics dm1 = new DisplayMetrics();
        // Metrics come from the application context's window manager and are read only once here,
        // so they keep the orientation the device had at construction.
        WindowManager windowManager1 = (WindowManager) AppContextHelper.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager1.getDefaultDisplay().getMetrics(dm1);
        mWidthPixels = dm1.widthPixels;
        mHeightPixels = dm1.heightPixels;
        LoggerHelper.e("onActivityCreated>>[savedInstanceState]>>当前手机的分辨率宽" + mWidthPixels + "高度" + mHeightPixels, "", false, "直播>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        rv_living_gift = inflate.findViewById(R.id.rv_living_gift);

        mTv_gift_title = inflate.findViewById(R.id.tv_gift_title);

        mTv_lv_gift_count1 = inflate.findViewById(R.id.tv_lv_gift_count1);
        mTv_lv_gift_count5 = inflate.findViewById(R.id.tv_lv_gift_count5);
        mTv_lv_gift_count10 = inflate.findViewById(R.id.tv_lv_gift_count10);
        rl_gift_count_group = inflate.findViewById(R.id.rl_gift_count_group);
        mTv_lv_send_gift = inflate.findViewById(R.id.tv_lv_send_gift);
        mRl_gift_rootView = inflate.findViewById(R.id.rl_gift_rootView);
        mV_gift_line = inflate.findViewById(R.id.v_gift_line);
        mV_gift_line3 = inflate.findViewById(R.id.v_gift_line3);
        mIv_gift_close = inflate.findViewById(R.id.iv_gift_close);
        // All five clickable views share onClick, which tells them apart by view id.
        ViewClickHelper.setClickListener(mTv_lv_gift_count1, this);
        ViewClickHelper.setClickListener(mTv_lv_gift_count5, this);
        ViewClickHelper.setClickListener(mTv_lv_gift_count10, this);
        ViewClickHelper.setClickListener(mTv_lv_send_gift, this);
        ViewClickHelper.setClickListener(mIv_gift_close, this);
        // The first fill of the grid and the first layout for the current orientation happen
        // during construction, before any control view is bound.
        updaView();

    }

    /**
     * Every count button is reset before the chosen one is highlighted, so only one button carries
     * the highlight.
     */
    private void setGiftCountBg(TextView textView) {
        resetCountBg();
        textView.setBackground(SkinManager.getInstance().getDrawable(R.drawable.lv_shape_greenline_gift_item_bg));
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_lv_gift_count1 == v.getId()) {
            giftNum = 1;
            setGiftCountBg(mTv_lv_gift_count1);
        } else if (R.id.tv_lv_gift_count5 == v.getId()) {
            giftNum = 5;
            setGiftCountBg(mTv_lv_gift_count5);
        } else if (R.id.tv_lv_gift_count10 == v.getId()) {
            giftNum = 10;
            setGiftCountBg(mTv_lv_gift_count10);
        } else if (R.id.tv_lv_send_gift == v.getId()) {
            // Checks run in a fixed order (network, selection, cooldown, count), and the first one
            // that fails shows its toast and returns without sending.
            if (!CommonUtils2.isNetConnected()) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getAppContext().getResources().getString(R.string.net_error_tip));
                return;
            }
            if (giftIndex == -1) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, "请选择礼物样式~");
                return;
            }
            // The gift_panel overlay is what TimerCallBack keeps visible during a countdown, so a
            // visible one means the gift is still cooling down. The check only covers cells that
            // are laid out; a null view lets the send through.
            View giftView = rv_living_gift.getLayoutManager().findViewByPosition(giftIndex);
            if (giftView != null && giftView.findViewById(R.id.gift_panel).getVisibility() != View.GONE) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, "操作太快了,请稍后重试~");
                return;
            }
            if (giftNum <= 0) {
                ToastHelper.showToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus, "请选择礼物数量~");
                return;
            }
            // giftIndex is used directly as an index into mGiftEntitys, and setGiftNum writes the
            // count onto that shared entity, which is then handed on.
            LivingSendGiftEntity livingSendGiftEntity = mGiftEntitys.get(giftIndex);
            livingSendGiftEntity.setGiftNum(giftNum);
            // The control view must be bound and its action callback must be a
            // LivingControlCallBack; otherwise this line throws, because there is no null check or
            // type check.
            LivingControlCallBack livingControlCallBack = (LivingControlCallBack) mLivingControlView.getActionCallBack();
            livingControlCallBack.onGift(livingSendGiftEntity, new ChatContract.ChatSendCallBack() {
                @Override
                public void sendMsgCallBack(DuiaChatMessage message, boolean sendSuccess, boolean isSendOnly) {

                    if (sendSuccess) {
                        // The position of the selected gift becomes the timer's type value, which
                        // TimerCallBack turns back into a grid cell through the layout manager.
                        int giftIndex = LivingGiftView.this.giftIndex;
                        // The duration is 1 * 60 * 1000 = 60000 ms, the same value convert gives
                        // each progress bar through setTimeMillis, and this view receives the
                        // ticks.
                        CodeTimer codeTimer = new CodeTimer(1 * 60 * 1000, 300, giftIndex, LivingGiftView.this);
                        codeTimer.start();
                    }
                }
            });
            // Runs as soon as the gift is handed to the callback, without waiting for the send
            // result, so the panel closes even if the send later fails.
            dismiss();
        } else if (R.id.iv_gift_close == v.getId()) {
            dismiss();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Both hosts hide the panel on rotation, because the column count, size, anchor and
        // colours that updaView set belong to the old orientation.
        super.onConfigurationChanged(newConfig);
        if (mLivingFunctionLayout != null) {
            mLivingFunctionLayout.hideFunctionLayout();
        }
        if (mLivingControlView != null) {
            mLivingControlView.hideFunctionLayout();
        }

    }

    /**
     * type is the gift's adapter position, looked up through the layout manager; a view that is missing
     * (not laid out) is skipped. At time 0 the panel is hidden, which lifts the send block.
     */
    @Override
    public void TimerCallBack(int type, int time) {
        // Also returns quietly when the cell has scrolled out of view, so that tick updates
        // nothing on screen.
        if (rv_living_gift != null) {
            View giftView = rv_living_gift.getLayoutManager().findViewByPosition(type);
            if (giftView != null) {
                CircleProgressbar gift_progress = giftView.findViewById(R.id.gift_progress);
                gift_progress.setText(time + "s");
                gift_progress.setProgress(time);
                if (time == 0) {
                    giftView.findViewById(R.id.gift_panel).setVisibility(View.GONE);
                } else {
                    giftView.findViewById(R.id.gift_panel).setVisibility(View.VISIBLE);
                }
            }

        }


    }


    public void updaView() {

        // Each refresh selects the count of 1 again and then rebuilds the layout and the gift
        // list.
        setGiftCountBg(mTv_lv_gift_count1);
        giftNum = 1;

        // Portrait: 4 columns, full width, a 273dp height anchored to the bottom, skin colours,
        // and a visible close icon.
        if (AppContextHelper.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            rv_living_gift.setLayoutManager(new GridLayoutManager(mContext, 4));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils2.dp2px(273));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mRl_gift_rootView.setLayoutParams(layoutParams);
            mRl_gift_rootView.setBackgroundColor(SkinManager.getInstance().getColor(R.color.skin_ffffff_n000000));

            mV_gift_line.setBackgroundColor(SkinManager.getInstance().getColor(R.color.skin_dcdcdc_1F1E1E));
            mV_gift_line3.setBackgroundColor(SkinManager.getInstance().getColor(R.color.skin_dcdcdc_1F1E1E));

            mTv_gift_title.setTextColor(SkinManager.getInstance().getColor(R.color.skin_333333_nffffff));
            mTv_lv_gift_count1.setTextColor(SkinManager.getInstance().getColor(R.color.skin_999999_nffffff));
            mTv_lv_gift_count5.setTextColor(SkinManager.getInstance().getColor(R.color.skin_999999_nffffff));
            mTv_lv_gift_count10.setTextColor(SkinManager.getInstance().getColor(R.color.skin_999999_nffffff));
            mIv_gift_close.setVisibility(VISIBLE);
        } else {

            // Landscape: 3 columns, 280dp wide, full height, anchored to the right, fixed dark
            // colours, and no close icon, so it is closed through the control view.
            rv_living_gift.setLayoutManager(new GridLayoutManager(mContext, 3));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CommonUtils2.dp2px(280), RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mRl_gift_rootView.setLayoutParams(layoutParams);
            mRl_gift_rootView.setBackgroundColor(Color.parseColor("#cc252525"));

            mIv_gift_close.setVisibility(GONE);
            mV_gift_line.setBackgroundColor(Color.parseColor("#444444"));
            mV_gift_line3.setBackgroundColor(Color.parseColor("#444444"));

            mTv_gift_title.setTextColor(CommonUtils2.getColor(R.color.cl_ffffff));
        }

        // The list is rebuilt from the map every time, in the map's iteration order, and grid
        // positions index into that order.
        Map<String, Drawable> showSendGiftMap = ChatResourceManager.get().getShowSendGiftMap();
        mGiftEntitys = new ArrayList<>();
        for (Map.Entry<String, Drawable> entry : showSendGiftMap.entrySet()) {
            LivingSendGiftEntity livingSendGiftEntity = new LivingSendGiftEntity();
            // Strips the key's wrapper to leave the gift name; for example "【礼物_花】" becomes "花".
            livingSendGiftEntity.setGiftName(entry.getKey().replace("【礼物_", "").replace("】", ""));
            livingSendGiftEntity.setGiftDrawable(entry.getValue());
            // Each entity carries the current user's name and avatar URL, so the object handed to
            // onGift needs nothing added by the receiver.
            livingSendGiftEntity.setUsername(LVDataTransfer.getInstance().getLvData().username);
            livingSendGiftEntity.setHeadImg(LVDataTransfer.getInstance().getLvData().picUrl);
            mGiftEntitys.add(livingSendGiftEntity);
        }

        // The adapter is created only on the first call with the list from that call; later calls
        // attach the same adapter again.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<LivingSendGiftEntity>(mContext, mGiftEntitys, R.layout.lv_living_gift_item_layout) {
                @Override
                public void convert(ViewHolder holder, LivingSendGiftEntity o, int position) {
                    CircleProgressbar view = holder.getView(R.id.gift_progress);
                    view.setOutLineColor(Color.TRANSPARENT);
                    view.setInCircleColor(Color.parseColor("#77000000"));
                    view.setProgressColor(Color.parseColor("#7ED8AD"));
                    // The ring width depends on screen width: 720 pixels or fewer uses
                    // scaleToPx(15), and wider screens, such as 1080, use a plain 11.
                    int i = mWidthPixels <= 720 ? CommonUtils2.scaleToPx(15) : 11;
                    view.setProgressLineWidth(i);
                    view.setProgressType(CircleProgressbar.ProgressType.COUNT_BACK);
                    // Countdown length matches the CodeTimer started after a successful send.
                    view.setTimeMillis(1 * 60 * 1000);
                    // A recycled view may still hold another gift's cooldown panel; a running
                    // countdown shows the panel again on its own gift at the next tick.
                    holder.<View>getView(R.id.gift_panel).setVisibility(View.GONE);


                    // Gift name colour follows the orientation at bind time: the skin colour in
                    // portrait and plain white in landscape.
                    if (AppContextHelper.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        holder.<TextView>getView(R.id.tv_living_gift_name).setTextColor(SkinManager.getInstance().getColor(R.color.skin_333333_nffffff));
                    } else {
                        holder.<TextView>getView(R.id.tv_living_gift_name).setTextColor(ContextCompat.getColor(getContext(), R.color.cl_ffffff));
                    }
                    holder.setImageDrawable(R.id.iv_living_gift_res, o.getGiftDrawable());
                    holder.setText(R.id.tv_living_gift_name, o.getGiftName());
                }
            };
        }
        rv_living_gift.setAdapter(mCommonAdapter);

        // A tap restyles the send button as active, clears the highlight of every visible cell,
        // stores the position, and highlights only the tapped cell.
        mCommonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                mTv_lv_send_gift.setBackground(AppContextHelper.getAppContext().getResources().getDrawable(R.drawable.lv_shape_oval_green3));
                mTv_lv_send_gift.setTextColor(Color.parseColor("#FEFEFE"));
                // Only children currently attached to the RecyclerView are cleared; cells off
                // screen are not touched here.
                if (rv_living_gift.getChildCount() > 0) {
                    for (int i = 0; i < rv_living_gift.getChildCount(); i++) {
                        if (rv_living_gift.getChildAt(i) != null) {
                            rv_living_gift.getChildAt(i).setBackground(null);
                        }
                    }
                }
                giftIndex = position;
                if (AppContextHelper.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    view.setBackground(SkinManager.getInstance().getDrawable(R.drawable.lv_shape_greenline_gift_item_bg));
                } else {
                    view.setBackground(AppContextHelper.getAppContext().getResources().getDrawable(R.drawable.lv_shape_greenline_gift_item_bg));

                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    private void resetCountBg() {

        // The loop runs from 1 to count - 2, so the group's first and last children are never
        // reset; with five children only indices 1, 2 and 3 change.
        if (rl_gift_count_group.getChildCount() > 0) {
            if (AppContextHelper.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                for (int i = 1; i < rl_gift_count_group.getChildCount() - 1; i++) {

                    // In portrait, isSkinStatus chooses between two outline drawables; landscape
                    // always uses the single line drawable.
                    if (LVDataTransfer.getInstance().getDataBean().isSkinStatus) {
                        rl_gift_count_group.getChildAt(i).setBackground(AppContextHelper.getAppContext().getResources().getDrawable(R.drawable.lv_shape_oval_line_cldc));
                    } else {
                        rl_gift_count_group.getChildAt(i).setBackground(AppContextHelper.getAppContext().getResources().getDrawable(R.drawable.lv_shape_oval_line_cldc_night));
                    }
                }
            } else {
                for (int i = 1; i < rl_gift_count_group.getChildCount() - 1; i++) {
                    rl_gift_count_group.getChildAt(i).setBackground(AppContextHelper.getAppContext().getResources().getDrawable(R.drawable.lv_shape_oval_line_cl444));
                }
            }

        }
    }

    private void dismiss() {

        // The host is chosen from the current orientation, and if that host was never set, nothing
        // is hidden.
        if (LivingUtils.isPortrait()) {
            if (mLivingFunctionLayout != null) {
                mLivingFunctionLayout.hideFunctionLayout();
            }
        } else {
            if (mLivingControlView != null) {
                mLivingControlView.hideFunctionLayout();
            }
        }

        // The send button goes back to its grey look until a grid item is tapped again.
        mTv_lv_send_gift.setTextColor(CommonUtils2.getColor(R.color.cl_999999));
        mTv_lv_send_gift.setBackgroundResource(R.drawable.lv_shape_oval_eee3);
    }

    /**
     * 绑定调用方
     */
    public void setLivingControlView(LivingControlView controlView) {
        // FunctionViewHelper calls this on every getLivingGiftView, so sends go to the latest
        // caller's action callback.
        mLivingControlView = controlView;
    }

    public void setLivingFunctionLayout(LivingFunctionLayout livingFunctionLayout) {

        // Without this call, dismiss in portrait has no layout to hide.
        mLivingFunctionLayout = livingFunctionLayout;
    }

}
