/*
 * Fetches a resume PDF's download URL and then downloads the file, keeping state in url, isLoading
 * and isFinish. The constructor starts the URL request at once. successCallBack and noNetCallBack
 * branch on code 27 for the URL request and 72 for the download. Download results go through the
 * Handler, which clears isLoading, sets isFinish and hides the wait dialog. The view calls
 * getState to learn whether the file is ready; when it is not, the request is started again.
 */
package com.evdanix.recruit.ui.resume.presenter;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.ReuseRecruitApi;
import com.evdanix.recruit.ui.resume.contract.IResumeDownContract;
import com.evdanix.recruit.ui.resume.model.DownModel;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.FileUtils;
import com.evdanix.tool_core.utils.PathUtils;

public class ResumeDownPresenter implements DataCallBack, MVPModelCallbacks {


    private IResumeDownContract.View view;
    private IResumeDownContract.Model model;
    private Handler handler;
    private String url;
    /**
     * True only after a code 72 success; every failure callback sets it back to false.
     */
    private boolean isFinish;
    /**
     * Set once a download is started and cleared when the Handler gets either result message.
     */
    private boolean isLoading;

    public ResumeDownPresenter(final IResumeDownContract.View view) {
        this.view = view;
        model = new DownModel();
        // The no-argument Handler uses the creating thread's Looper, so results are applied on
        // that thread. Message 1 means the download succeeded and 0 means it failed; isFinish
        // follows that value.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        isLoading = false;
                        isFinish = false;
                        if (view != null && view.isLoading()) {
                            view.hideWait("");
                        }
                        break;
                    case 1:
                        isLoading = false;
                        isFinish = true;
                        if (view != null && view.isLoading()) {
                            view.hideWait("");
                        }
                        break;
                    default:
                }
            }
        };
        // Unlike getPdfByNet, this first fetch shows no wait dialog.
        downPdf();
    }

    public boolean isFinish() {
        return isFinish;
    }

    /**
     * 获取数据，下载PDF
     */
    private void downPdf() {
        model.getDownUrl(this);
    }

    /**
     * 更改名字
     *
     * @param newName 新名字
     * @return 是否更改成功
     */
    public boolean changeName(@NonNull String newName) {
        // The name is saved before the rename and stays saved even if the rename returns false.
        UserInfoHelper.saveResumeName(AppContextHelper.getApplication(),newName);
        // The file gets the suffix ".pdf", so "myresume" becomes "myresume.pdf".
        return FileUtils.renameFile(PathUtils.getResumePdfPath(),newName+".pdf");
    }

    /**
     * 获取URL，并下载
     */
    public void getPdfByNet(){
        // Without an attached view nothing is requested, because no wait dialog could be shown.
        if (view == null){
            return;
        }
        view.showWait("");
        model.getDownUrl(this);
    }

    /**
     * 获取文件状态
     * @return  是否存在
     */
    public boolean getState(){
        // There are four cases in order: no URL yet, so fetch and return false; a download is
        // running, so show the wait dialog and return false; the download finished, so return
        // true; or a URL exists but the download failed, so fetch again and return false.
        if (!CommonUtils2.isNotEmpty(url)){
            getPdfByNet();
            return false;
        }else if (isLoading){
            if (view == null){
                return false;
            }
            view.showWait("");
            return false;
        }else if (isFinish){
            return true;
        }else {
            getPdfByNet();
            return false;
        }

    }

    /**
     * 解除关联
     */
    public void removeView() {
        this.view = null;
    }

    @Override
    public void successCallBack(Object resInfo, int code, boolean isPull) {
        switch (code) {
            case 27:
                // The server string is turned into a full URL, and "?time=" plus the current
                // milliseconds is appended so each request URL differs.
                url = RecruitUtils.getPicUrl((String) resInfo);
                url = url + "?time="+System.currentTimeMillis();
                ReuseRecruitApi.downPDFResume(url, this);
                // isLoading is set after the download call, so a later getState shows the wait
                // dialog instead of fetching again.
                isLoading = true;
                break;
            case 72:
                handler.sendEmptyMessage(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void noDataCallBack(int code, boolean isPull) {

    }

    @Override
    public void noNetCallBack(int code, boolean isPull) {
        switch (code){
            case 27:
                // When the URL request fails, url keeps its previous value and only the wait
                // dialog is hidden.
                if (view == null){
                    return;
                }
                if (view.isLoading()){
                    view.hideWait("");
                }
                break;
            case 72:
                handler.sendEmptyMessage(0);
                break;
            default:
                break;
        }
        // Runs for every failure code, in addition to what the Handler resets for code 72.
        isFinish = false;
    }

    @Override
    public void onSuccess(Object o) {
        String result = (String) o;
        // The result is treated as a URL string and downloaded as it is, without the timestamp and
        // without setting isLoading.
        ReuseRecruitApi.downPDFResume(result, this);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onException(BaseModel baseModel) {

    }
}
