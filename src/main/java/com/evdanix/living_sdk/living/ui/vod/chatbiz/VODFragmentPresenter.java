/*
 * Loads replay chat data either from the network or from a cached text file and hands the result
 * to the view. Both paths go through a VODFragmentModel created in the constructor, and each
 * callback becomes view.chatDataOK or view.chatDataFaile. The cache path depends on a storage
 * preference read in getSavePath. The replay id is read from the view at call time.
 */
package com.evdanix.living_sdk.living.ui.vod.chatbiz;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.living_sdk.living.util.FileUtils;

import java.io.File;

public class VODFragmentPresenter {
    private static final String TAG = "GeenseePresenter";
    private VODFragmentContract.model model;
    private VODFragmentContract.view view;
    private SharedPreferences sharedPreferences;
    private Context context;

    public VODFragmentPresenter(VODFragmentContract.view view, Context context) {
        this.view = view;
        this.context = context;
        model = new VODFragmentModel();
    }


    public void postHttpGetChatData(int startPage) {

        model.postHttpGetChatData(
                view.getwebcastId(),
                view.getreLiveId(),
                context,
                new VODFragmentContract.OnChatDataCallBack() {

                    @Override
                    public void onSuccess(Object obj) {
                        view.chatDataOK(obj);
                    }

                    @Override
                    public void onFaile(Object obj) {
                        // A null failure payload maps to FAILETYPE_T1 and any non-null payload
                        // maps to FAILETYPE_T2, so the view can tell the two cases apart.
                        if (obj == null) {
                            view.chatDataFaile(obj, VODFragmentContract.view.FAILETYPE_T1);
                        } else {
                            view.chatDataFaile(obj, VODFragmentContract.view.FAILETYPE_T2);
                        }
                    }
                });
    }

    public void getOffLineChatData() {
        // The path is the storage root, then 0/chatcache/, then the replay id plus .txt. For
        // example, with reLiveId "abc" the file is chatcache/abc.txt under that root.
        String savePath = getSavePath() + "0/" + "chatcache/" + view.getreLiveId() + ".txt";
        // A missing file skips the model call and reports FAILETYPE_T3 at once, the same code used
        // for a failed read.
        if (FileUtils.isFileExists(savePath)) {
            model.getOffLineChatData(
                    savePath,
                    "",
                    new VODFragmentContract.OnChatDataCallBack() {
                        @Override
                        public void onSuccess(Object obj) {
                            // The model may succeed with a null result. That case is reported as
                            // FAILETYPE_T3, so chatDataOK never receives null from this path.
                            if(obj != null) {
                                view.chatDataOK(obj);
                            }else{
                                view.chatDataFaile(null, VODFragmentContract.view.FAILETYPE_T3);
                            }
                        }

                        @Override
                        public void onFaile(Object obj) {
                            view.chatDataFaile(null, VODFragmentContract.view.FAILETYPE_T3);
                        }
                    }
            );
        } else {
            view.chatDataFaile(null, VODFragmentContract.view.FAILETYPE_T3);
        }
    }

    //获取存储路径
    public String getSavePath(){
        FileUtils fileUtils = new FileUtils();
        // The return value is ignored; the branch below reads the static FileUtils.ISSDCARDEXSIT
        // flag instead.
        fileUtils.isSDCardExsit(context);
        sharedPreferences = this.context.getSharedPreferences("cet-setting", Context.MODE_MULTI_PROCESS);
        boolean setsavepath = sharedPreferences.getBoolean("saveInSDCard", false);
        String path = "";

//      1.判断是否选择了文件储存路径的设置，否，则默认储存在手机上；是，则判断储存卡是否存在
//      2.如果用户选择了保存在sd卡，但用户的手机没有sd卡则存在手机上
//      3.如果用户选择了储存在sd卡，有sd卡，则保存在sd上。没点则存在手机上

        if (setsavepath) {
            if (FileUtils.ISSDCARDEXSIT) {
                path = FileUtils.SDCARDVIDEOPATH + "duialiving" + File.separator;
            } else {
                path = FileUtils.PHOENVIDEOPATH + "duialiving" + File.separator;
            }
        } else {
            path = FileUtils.PHOENVIDEOPATH + "duialiving" + File.separator;
        }

        return path;

    }
}
