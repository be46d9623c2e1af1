package pb;

/** The remark sheet of a video, as its presenter (TSpeakRemarkPresenter) reports to it. */
public interface BannerApi {
    void showLoadError();

    /** The first page arrived; count is the video's remark count. */
    void onLoadSuccess(int count);

    /** A page arrived with pageSize remarks. */
    void onRemarksLoaded(int pageSize);

    /** A remark was deleted (id, name), count remarks remain. */
    void onRemarkAdded(int position, String id, String name, int count);

    void onRemarkLiked(int position, String remarkId, int flag);

    void onRemarkPublished(int count);
}
