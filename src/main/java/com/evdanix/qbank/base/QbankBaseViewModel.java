/*
 * Lets a view model drive its screen through two LiveData channels, one for a status code and one
 * for toast text. Each method writes a single value with setValue. The observing base activity or
 * fragment maps codes 1 to 6 to showing or hiding the loading dialog and to switching the status
 * layout.
 */
package com.evdanix.qbank.base;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

public class QbankBaseViewModel extends ViewModel {
    public final static int VIEW_STATUS_LOADING_SHOW = 1;
    public final static int VIEW_STATUS_LOADING_SHOW_ALLOW_CANCEL = 2;
    public final static int VIEW_STATUS_LOADING_HIDE = 3;
    public final static int VIEW_STATUS_CONTENT_SHOW = 4;
    public final static int VIEW_STATUS_NET_ERROR_SHOW = 5;
    public final static int VIEW_STATUS_EMPTY_SHOW = 6;

    /**
     * The activity observer overwrites a handled code with -1, so -1 here means nothing is
     * pending.
     */
    protected MediatorLiveData<Integer> mViewStatusLiveData = new MediatorLiveData<>();

    protected MediatorLiveData<String> mToastLiveData = new MediatorLiveData<>();

    //等待框显示与隐藏
    public void showLoadingProgress(){
        // setValue must be called on the main thread. The activity side resets the value with
        // setValue.
        mViewStatusLiveData.setValue(VIEW_STATUS_LOADING_SHOW);
    }

    /**
     * Code 2 opens a loading dialog that the back key can cancel.
     */
    public void showLoadingProgressAllowCancel(){
        mViewStatusLiveData.setValue(VIEW_STATUS_LOADING_SHOW_ALLOW_CANCEL);
    }

    public void hideLoadingProgress(){
        mViewStatusLiveData.setValue(VIEW_STATUS_LOADING_HIDE);
    }

    //状态布局 显示与隐藏
    public void showContentView(){
        mViewStatusLiveData.setValue(VIEW_STATUS_CONTENT_SHOW);
    }

    public void showNetErrorView(){
        mViewStatusLiveData.setValue(VIEW_STATUS_NET_ERROR_SHOW);
    }

    public void showEmptyView(){
        mViewStatusLiveData.setValue(VIEW_STATUS_EMPTY_SHOW);
    }

    /**
     * Observers skip null or empty text, so no toast is shown for those values.
     */
    public void showToast(String text){
        mToastLiveData.setValue(text);
    }
}
