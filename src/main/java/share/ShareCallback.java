package share;

/**
 * Result of turning a view into a share image (ShareImgHelper): the saved file's path, or an error.
 */
public interface ShareCallback {
    void onSuccess(String imgPath);

    void onError();
}
