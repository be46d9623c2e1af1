/*
 * Loads the pictures of one category, or the current user's liked pictures, one page at a time,
 * and hands each page to an InspirationScrollView. The scroll view calls back here to load more or
 * to reload. The first load is posted after creation; later loads come from loadMore (the next
 * page) or from refreshNotify (page 1 again, with refreshing set). The fields pageIndex,
 * refreshing and call are shared between these paths and the network callbacks. show records the
 * page that arrived and chooses between the view's refreshPictures and setCategoryData, while
 * failed passes the error flag. Liked pictures are copied into PicCategoriesList so the view
 * receives a single type.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.inspiration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.InspirationConstant;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.PicCategoriesList;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.PicMyLikeList;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.view.inspiration.InspirationScrollView;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of the inspiration wall: the pictures of a category (or, for
 * InspirationConstant.filePathLike, the pictures the user liked), page by page into the two-column
 * InspirationScrollView. The listener hears whether a load found no network (true) or brought the
 * liked pictures (false).
 */
public class InspirationFragment extends Fragment implements InspirationScrollView.LoadListener {

    /**
     * Receives true after a failed first page, and false after a first page of liked pictures that
     * has items.
     */
    public interface OnLoadStateListener {
        void onLoadState(boolean state);
    }

    private static final String CATEGORY_ID = "categoryId";

    private int categoryId;
    /**
     * The last page that got a response; loadMore asks for the page after it. A failed page does
     * not advance it, so the next loadMore requests the same page again.
     */
    private int pageIndex = 1;
    /**
     * Set by refreshNotify and cleared after the next response or failure, so it applies to one
     * load only.
     */
    private boolean refreshing;
    private InspirationScrollView scrollView;
    private OnLoadStateListener jiekOu;
    /**
     * Holds only the latest request, which is the one onDestroyView cancels.
     */
    private Call<?> call;

    /**
     * Stores the id in the arguments, which Android keeps when it recreates the fragment.
     */
    public static InspirationFragment newInstance(int categoryId) {
        InspirationFragment fragment = new InspirationFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * May stay null; every use checks for it.
     */
    public void setJiekOu(OnLoadStateListener jiekOu) {
        this.jiekOu = jiekOu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the fragment shows the liked list.
        categoryId = getArguments() == null ? InspirationConstant.filePathLike : getArguments().getInt(CATEGORY_ID);
        View view = inflater.inflate(R.layout.fragment_inspiration, container, false);
        scrollView = (InspirationScrollView) view.findViewById(R.id.inspiration_scrollview);
        scrollView.setmNotifyRefresh(this);
        // the columns are measured first: the wall sizes its pictures by the first column's width
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                load(1);
            }
        });
        return view;
    }

    private void load(final int page) {
        String userId = UserSessionUtils.getUserId();
        String pageSize = String.valueOf(InspirationConstant.pageSize);
        if (categoryId == InspirationConstant.filePathLike) {
            Call<BaseModle<List<PicMyLikeList>>> likeCall = RxRetrofitClients.getApiService()
                    .getLikedPictures(userId, String.valueOf(page), pageSize);
            call = likeCall;
            likeCall.enqueue(new Callback<BaseModle<List<PicMyLikeList>>>() {
                @Override
                public void onResponse(Call<BaseModle<List<PicMyLikeList>>> c, Response<BaseModle<List<PicMyLikeList>>> response) {
                    // Each liked item is copied field by field; the constructor takes no id, so
                    // setId follows.
                    ArrayList<PicCategoriesList> pictures = new ArrayList<>();
                    if (response.body() != null && response.body().getResInfo() != null) {
                        for (PicMyLikeList liked : response.body().getResInfo()) {
                            PicCategoriesList picture = new PicCategoriesList(liked.getCategoryId(), liked.getDownloadCount(),
                                    liked.getIsLike(), liked.getLikeCount(), liked.getPictureHeight(), liked.getPictureId(),
                                    liked.getPictureUrl(), liked.getPictureWidth(), liked.getShareCount(), liked.getTitle(),
                                    liked.getViewCount(), liked.getIfLikeType());
                            picture.setId(liked.getId());
                            pictures.add(picture);
                        }
                    }
                    // A missing or empty body still reaches show, as an empty page.
                    show(page, pictures);
                    // false is reported only for a first page that has items; a later page or an
                    // empty first page says nothing.
                    if (jiekOu != null && page == 1 && !pictures.isEmpty()) {
                        jiekOu.onLoadState(false);
                    }
                }

                @Override
                public void onFailure(Call<BaseModle<List<PicMyLikeList>>> c, Throwable t) {
                    failed(page);
                }
            });
        } else {
            Call<BaseModle<List<PicCategoriesList>>> picturesCall = RxRetrofitClients.getApiService()
                    .getPictures(userId, String.valueOf(categoryId), pageSize, String.valueOf(page));
            call = picturesCall;
            picturesCall.enqueue(new Callback<BaseModle<List<PicCategoriesList>>>() {
                @Override
                public void onResponse(Call<BaseModle<List<PicCategoriesList>>> c, Response<BaseModle<List<PicCategoriesList>>> response) {
                    ArrayList<PicCategoriesList> pictures = new ArrayList<>();
                    if (response.body() != null && response.body().getResInfo() != null) {
                        // A null body or list leaves this page empty rather than failing.
                        pictures.addAll(response.body().getResInfo());
                    }
                    show(page, pictures);
                }

                @Override
                public void onFailure(Call<BaseModle<List<PicCategoriesList>>> c, Throwable t) {
                    failed(page);
                }
            });
        }
    }

    private void show(int page, ArrayList<PicCategoriesList> pictures) {
        // scrollView is null after onDestroyView, so a response that arrives later is dropped.
        if (scrollView == null) {
            return;
        }
        // Advances even for an empty page: page 3 arriving empty makes the next loadMore ask for
        // page 4.
        pageIndex = page;
        // A refresh that returns items goes to refreshPictures; a refresh that comes back empty
        // falls through to setCategoryData like an ordinary page.
        if (refreshing && !pictures.isEmpty()) {
            scrollView.refreshPictures(pictures, page);
        } else {
            scrollView.setCategoryData(categoryId, pictures, page, false);
        }
        refreshing = false;
    }

    private void failed(int page) {
        refreshing = false;
        if (scrollView == null) {
            return;
        }
        // An empty list with the error flag set lets the view show its no-network state for this
        // page.
        scrollView.setCategoryData(categoryId, new ArrayList<PicCategoriesList>(), page, true);
        // Only a failure of the first page reaches the listener.
        if (jiekOu != null && page == 1) {
            jiekOu.onLoadState(true);
        }
    }

    /**
     * LoadListener requires this callback; this fragment does nothing with it.
     */
    @Override
    public void refreshOK(boolean refreshOk) {
    }

    @Override
    public void refreshNotify(boolean notifyNoNet) {
        // false: the no-network tile was tapped with a network back, so the wall loads anew
        if (!notifyNoNet) {
            refreshing = true;
            load(1);
        }
    }

    @Override
    public void loadMore() {
        // With page 2 shown this requests page 3.
        load(pageIndex + 1);
    }

    @Override
    public void onDestroyView() {
        // Cancelling before scrollView is cleared stops the latest request; show and failed both
        // check scrollView, so any callback that still arrives returns early.
        if (call != null) {
            call.cancel();
        }
        scrollView = null;
        super.onDestroyView();
    }
}
