package duia.living.sdk.core.view.control.living;

/**
 * A gift's send cooldown: the gift's index and the seconds left.
 */
public interface LivingGiftTimeCallBack {
    void TimerCallBack(int type, int time);
}
