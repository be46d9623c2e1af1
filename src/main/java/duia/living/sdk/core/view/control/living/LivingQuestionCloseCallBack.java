package duia.living.sdk.core.view.control.living;

/**
 * The room's quiz panel was closed.
 */
public interface LivingQuestionCloseCallBack {
    void QuestionPostsClose();
}
