package duia.living.sdk.core.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The chat's overlay: the welcome line when the room opens, the "new messages" tip while the list
 * is scrolled up (a tap scrolls to the bottom) and the aura: a halo that shows for a moment and goes
 * by itself.
 */
public class LivingOtherAnimView extends FrameLayout {

    public interface OtherViewActionNewMsgListener {
        void onNewMsg();
    }

    /** Told when a sent gift's showing has ended. */
    public interface LivingGiftStateLisenter {
        void giftAnimEndCallback();
    }

    private final TextView welcome;
    private final TextView newMsg;
    private OtherViewActionNewMsgListener newMsgListener;
    /** How long the aura shows. */
    private static final long AURA_MS = 1500;
    private final Runnable hideWelcome;
    private final View halo;
    private final Runnable hideHalo = this::stopAura;

    public LivingOtherAnimView(Context context) {
        this(context, null);
    }

    public LivingOtherAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        welcome = new TextView(context);
        hideWelcome = () -> welcome.setVisibility(GONE);
        welcome.setVisibility(GONE);
        addView(welcome, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        newMsg = new TextView(context);
        newMsg.setVisibility(GONE);
        newMsg.setOnClickListener(v -> {
            hideNewMsg();
            if (newMsgListener != null) newMsgListener.onNewMsg();
        });
        addView(newMsg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        halo = new View(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(0x443CB371);
        float dp = getResources().getDisplayMetrics().density;
        ring.setStroke(Math.round(3 * dp), 0xFF3CB371);
        halo.setBackground(ring);
        halo.setVisibility(GONE);
        addView(halo, new LayoutParams(Math.round(56 * dp), Math.round(56 * dp), Gravity.BOTTOM | Gravity.START));
    }

    public void addOtherViewActionNewMsgListener(OtherViewActionNewMsgListener listener) {
        newMsgListener = listener;
    }

    public void showWelComeLiving() {
        welcome.setText("欢迎来到直播间");
        welcome.setVisibility(VISIBLE);
        postDelayed(hideWelcome, 3000);
    }

    /** Shows who sent which gift (and how many) for two seconds, then tells the listener. */
    public void showSendGift(duia.living.sdk.core.model.LivingSendGiftEntity entity, final LivingGiftStateLisenter lisenter) {
        final TextView gift = new TextView(getContext());
        gift.setText(entity.getUsername() + " 送出 " + entity.getGiftName() + " x" + Math.max(1, entity.getGiftNum()));
        if (entity.getGiftDrawable() != null) {
            gift.setCompoundDrawablesWithIntrinsicBounds(null, null, entity.getGiftDrawable(), null);
        }
        addView(gift, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        postDelayed(() -> {
            removeView(gift);
            if (lisenter != null) lisenter.giftAnimEndCallback();
        }, 2000);
    }

    public void showNewMsg(int count) {
        newMsg.setText(count + "条新消息");
        newMsg.setVisibility(VISIBLE);
    }

    public void hideNewMsg() {
        newMsg.setVisibility(GONE);
    }

    /** Shows the halo, which goes by itself a moment later. */
    public void addAura() {
        removeCallbacks(hideHalo);
        halo.setVisibility(VISIBLE);
        postDelayed(hideHalo, AURA_MS);
    }

    public void stopAura() {
        removeCallbacks(hideHalo);
        halo.setVisibility(GONE);
    }

    /** Whether the halo is showing. */
    public boolean isAura() {
        return halo.getVisibility() == VISIBLE;
    }

    public void onDestroy() {
        removeCallbacks(hideWelcome);
        newMsgListener = null;
    }
}
