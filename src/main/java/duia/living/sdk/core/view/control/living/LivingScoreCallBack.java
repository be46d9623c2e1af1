package duia.living.sdk.core.view.control.living;

/**
 * The grade panel was closed.
 */
public interface LivingScoreCallBack {
    void ScoreCallBackClose();
}
