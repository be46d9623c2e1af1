/*
 * Warns that playback is on a non-wifi network and will use mobile data, and offers to keep
 * playing or leave the classroom. getInstance builds a centered dialog that cannot be closed with
 * back or an outside touch. onActivityCreated finds the views, sets the fixed texts and sends
 * clicks on both buttons to onClick. onClick calls the matching method of the registered
 * OnClickInterBack and then dismisses the dialog.
 */
package duia.living.sdk.core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.R;

/*
    * 直播判断网络的Dialog
    * */
public class LivingNetWorkDialog extends BaseDialogHelper implements BaseClickListener {
    private TextView mTip;
    private TextView mTip2;
    private Button mOk;
    private Button mCancel;
    /**
     * The listener is read at click time, so it can be set after the dialog is shown; if it is
     * null, both buttons only close the dialog.
     */
    private OnClickInterBack mCancleClick;
    public interface OnClickInterBack {
        void clickOk();
        void clickCancel();

    }
    public void setOnNetClickListener(OnClickInterBack cancleClick) {
        mCancleClick = cancleClick;
    }
    public static LivingNetWorkDialog getInstance() {
        LivingNetWorkDialog dialogFragment = new LivingNetWorkDialog();
        // With back and outside touches disabled, only the two buttons close the dialog.
        dialogFragment.setCanceledBack(false);
        dialogFragment.setCanceledOnTouchOutside(false);
        dialogFragment.setGravity(Gravity.CENTER);
        return dialogFragment;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.lv_dialog_netdialog, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDimEnabled(true);
        View view = getView();
        RelativeLayout rl_net_dialog_root = (RelativeLayout)view.findViewById(R.id.rl_net_dialog_root);
        rl_net_dialog_root.setBackground(CommonUtils2.createShapeDrawable(8,0, R.color.cl_ffffff,R.color.cl_ffffff));
        mTip = (TextView) view.findViewById(R.id.id_choose_dialog_tip);
        mTip2 = (TextView) view.findViewById(R.id.id_choose_dialog_tip2);
        mOk = (Button) view.findViewById(R.id.id_choose_dialog_ok);
        mCancel = (Button) view.findViewById(R.id.id_choose_dialog_cancel);

        // The first tip is hidden and only the second tip carries the warning text.
        mTip.setVisibility(View.GONE);
        mTip2.setText("当前为非wifi环境,继续播放将会消耗手机流量");
        mOk.setText("继续播放");
        mCancel.setText("退出教室");
        // Both buttons report to this class's onClick, which tells them apart by view id.
        ViewClickHelper.setClickListener(mOk, this);
        ViewClickHelper.setClickListener(mCancel, this);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_choose_dialog_cancel) {
            if (mCancleClick != null) {
                mCancleClick.clickCancel();
            }
        } else if (id == R.id.id_choose_dialog_ok) {
            if (mCancleClick != null) {
                mCancleClick.clickOk();
            }
        } else {
            // A click from any other view returns here and leaves the dialog open.
            return;
        }
        // Runs after the callback; the state-loss variant does not throw if the host state has
        // already been saved.
        dismissAllowingStateLoss();

    }
}
