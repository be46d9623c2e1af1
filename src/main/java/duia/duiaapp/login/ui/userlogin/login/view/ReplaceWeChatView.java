package duia.duiaapp.login.ui.userlogin.login.view;

/**
 * The replace-WeChat screen as its presenter sees it.
 */
public interface ReplaceWeChatView {
}
