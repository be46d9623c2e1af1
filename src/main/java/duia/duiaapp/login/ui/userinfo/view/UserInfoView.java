package duia.duiaapp.login.ui.userinfo.view;

/**
 * The account screen: the avatar the server keeps after an upload.
 */
public interface UserInfoView {
    void onAvatarUpdated(String urlPic);
}
