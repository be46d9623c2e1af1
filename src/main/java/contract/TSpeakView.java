/*
 * Every method has a default, so a page implements only the calls it needs. Several defaults just
 * forward to another method: isUserVisible to isVisibleToUser, which answers true, addEntities to
 * appendEntities, getItemCount to getEntityCount, which answers 0, and the three-argument
 * updateShareCount to onCommentAdded.
 */
package contract;

import com.evdanix.wulivideo.entity.CategoryEntity;
import com.evdanix.wulivideo.entity.TSpeakEntity;

import java.util.List;

/**
 * What TSpeakPresenter tells its page. The list page (a category's videos) and the single video
 * page each take the part they show; the rest does nothing there.
 */
public interface TSpeakView {
    // the list page
    default void categoryData(List<CategoryEntity> category) {
    }

    default boolean isUserVisible() {
        return isVisibleToUser();
    }

    /**
     * Unless a page overrides this, the presenter sees the page as visible at all times.
     */
    default boolean isVisibleToUser() {
        return true;
    }

    default void refreshData(List<TSpeakEntity> entities) {
    }

    default void addEntities(List<TSpeakEntity> entities) {
        appendEntities(entities);
    }

    default void appendEntities(List<TSpeakEntity> entities) {
    }

    default void setNoMoreData(boolean noMoreData) {
    }

    default void showEmptyView() {
    }

    default void showLoadFailView() {
    }

    default void showLoadingView() {
    }

    default void stopRefresh(boolean refresh) {
    }

    default int getItemCount() {
        return getEntityCount();
    }

    /**
     * A page that shows entities should override this; otherwise the item count reads as zero.
     */
    default int getEntityCount() {
        return 0;
    }

    default void showContent() {
    }

    default void setLoadingMore(boolean loadingMore) {
    }

    default void setLoadMoreEnabled(boolean enabled) {
    }

    default void setRefreshEnabled(boolean enabled) {
    }

    default void stopVideo() {
    }

    /**
     * Passes price on unchanged as onCommentAdded's count argument, so a page that overrides only
     * onCommentAdded still receives these calls.
     */
    default void updateShareCount(String videoId, int price, int position) {
        onCommentAdded(videoId, price, position);
    }

    default void onCommentAdded(String videoId, int count, int position) {
    }

    // the single video page
    default void updatePraiseState(int code, int count) {
    }

    default void updateCollectState(int code) {
    }

    default void updateShareCount(int count) {
    }

    default void showToast(String message) {
    }

    default void showError(String message) {
    }
}
