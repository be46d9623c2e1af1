/*
 * Inflates a share panel with a landscape row and a portrait row. Each platform button is bound to
 * onShare with its action, so a tap sends the share broadcast and closes the control layer's
 * function panel. setControlView supplies the layer that gets closed and decides whether the
 * source is reported as replay or live. updataView shows the row for the current orientation, and
 * skinUpdate recolors the title.
 */
package duia.living.sdk.core.functionview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.R;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;
import duia.living.sdk.core.view.control.ControlView;
import duia.living.sdk.core.view.control.record.RecordControlViewImpl;

/**
 * The share panel of the live and replay control layers: each platform sends the room's share
 * broadcast ("duia.share.*"), which the living relay hands on to the app's share.
 */
public class LivingShareView extends FrameLayout {
    private ControlView mControlView;
    private final View mRoot;

    public LivingShareView(Context context) {
        super(context);
        mRoot = LayoutInflater.from(context).inflate(R.layout.lv_dialog_share, this, true);
        // Each action is bound to two button ids, so either button sends the same broadcast.
        bind(R.id.tv_share_weixin, "duia.share.WECHAT");
        bind(R.id.tv_share_weixin_p, "duia.share.WECHAT");
        bind(R.id.tv_share_moments, "duia.share.FRIENDCIRCLE");
        bind(R.id.tv_share_moments_p, "duia.share.FRIENDCIRCLE");
        bind(R.id.tv_share_qq, "duia.share.QQ");
        bind(R.id.tv_share_qq_p, "duia.share.QQ");
        bind(R.id.tv_share_sina, "duia.share.sina");
        bind(R.id.tv_share_sina_p, "duia.share.sina");
        mRoot.findViewById(R.id.tv_cancel_p).setOnClickListener(v -> {
            // Cancel only closes the panel, and does nothing while no control view is set.
            if (mControlView != null) mControlView.hideFunctionLayout();
        });
    }

    private void bind(int id, String action) {
        // The lambda reads mControlView when the button is clicked, so setControlView may be
        // called after construction.
        mRoot.findViewById(id).setOnClickListener(v -> onShare(mControlView, action));
    }

    public void setControlView(ControlView controlView) {
        mControlView = controlView;
    }

    /** Shows the landscape or the portrait row, as the screen now stands. */
    public void updataView() {
        boolean portrait = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
        mRoot.findViewById(R.id.ll_share_p).setVisibility(portrait ? VISIBLE : GONE);
        mRoot.findViewById(R.id.ll_share_l).setVisibility(portrait ? GONE : VISIBLE);
    }

    public void skinUpdate() {
        // The skin flag is read at call time, so the title keeps its old color until this method
        // is called again after the skin changes.
        int color = getResources().getColor(LVDataTransfer.getInstance().getDataBean().isSkinStatus
                ? R.color.skin_333333_nffffff : R.color.skin_999999_nffffff);
        ((TextView) mRoot.findViewById(R.id.tv_share)).setTextColor(color);
    }

    /** Sends the share broadcast for a platform and closes the panel. */
    public static void onShare(ControlView controlView, String action) {
        LivingBroadcastElement.sendShareBroadcast(AppContextHelper.getContext(), action, "直播间分享",
                controlView instanceof RecordControlViewImpl ? "record" : "living");
        if (controlView != null) {
            controlView.hideFunctionLayout();
        }
    }
}
