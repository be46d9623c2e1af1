/*
 * Resolves and starts video download tasks as a singleton download proxy. addDown uses the task's
 * class argument, custom JSON and stored URL (column2) to decide whether a URL must be fetched
 * first. getVideoUrl asks VideoDownApi for URLs, stores the chosen one, sets status 100 and
 * reschedules through DuiaDownManager.mustLoop, so a later addDown finds the URL and hands the
 * task to ImageLoader. The shared changelineFinish flag blocks new fetches while one is pending.
 * Status 500 is written on every failure path, and 300 by pause.
 */
package com.evdanix.videodown;

import android.content.Context;

import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.duiadown.DuiaDownManager;
import com.evdanix.duiadown.model.IDuiaDownProxy;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import downtask.ImageLoader;

public class VideoDownHelper implements IDuiaDownProxy {
    /**
     * False from the start of getVideoUrl until that fetch ends, including its one retry on the
     * other line; while it is false, addDown returns without fetching or downloading and leaves
     * the task unchanged.
     */
    private boolean changelineFinish = true;
    private static VideoDownHelper mInstance;

    private VideoDownHelper() {
    }

    public static VideoDownHelper getInstance() {
        if (mInstance == null) {
            synchronized (VideoDownHelper.class) {
                if (mInstance == null) {
                    mInstance = new VideoDownHelper();
                }
            }
        }
        return mInstance;
    }



    @Override
    public void init() {

    }


    @Override
    public void addDown(final DownTaskEntity task) {
        try {
            // With class argument 3 and custom JSON, course, lecture, line, type and source come
            // from the JSON; otherwise the download URL field holds a lecture ID that is parsed as
            // a long and fetched with the current line, type 1 and source 2.
            if (task.getClassArg1() == 3) {
                if(CommonUtils2.isNotEmpty(task.getCustomJson())) {
                    //本人视频,如果customJson的值,代表本人音频课件或者录播缓存
                    //如果这个时候已经获取到下载地址了，就不需要再次获取了
                    if(!CommonUtils2.isNotEmpty(task.getColumn2())){
                        VideoUrlParameter parameters = new Gson().fromJson(task.getCustomJson(), VideoUrlParameter.class);
                        if (changelineFinish)
                            getVideoUrl(parameters.getCourseId(), parameters.getLectureId(), parameters.getVideoLine(), parameters.getVideoType(), parameters.getVideofrom(), task, true);
                        return;
                    }
                }else {
                    //直播回放，downurl就是lecture的ID,直接调用平台接口
                    if(!CommonUtils2.isNotEmpty(task.getDownUrl())){
                        // A class-3 task with neither custom JSON nor a lecture ID cannot be
                        // resolved, so it is marked failed at once.
                        task.setStatus(500);
                        DuiaDownData.updateTask(task);
                        return;
                    }
                    //还没有下载地址时先获取下载地址
                    if(!CommonUtils2.isNotEmpty(task.getColumn2())){
                        if (changelineFinish)
                            getVideoUrl(task.getCourseId(),Long.parseLong(task.getDownUrl()), VideoTransferHelper.getInstance().getVideoLine(),1,2, task, true);
                        return;
                    }
                }
            } else {
                //还没有下载地址时先获取下载地址
                if(!CommonUtils2.isNotEmpty(task.getColumn2())){
                    if(changelineFinish)
                        getVideoUrl(task.getCourseId(),Long.parseLong(task.getDownUrl()), VideoTransferHelper.getInstance().getVideoLine(),1,2, task, true);
                    return;
                }
            }
            ImageLoader.getInstance().startDownload(task);
        } catch (Exception e) {
            // Reached, for example, when the download URL is not a number and Long.parseLong
            // throws; the flag is reset in case a fetch had already cleared it, and the task is
            // marked failed.
            changelineFinish = true;
            task.setStatus(500);
            DuiaDownData.updateTask(task);
        }
    }

    @Override
    public void clickAction(Context ct, DownTaskEntity task) {
        if (task == null) {
            return;
        }
        int status = task.getStatus();
        // Statuses 100 and 200 pause; 500 cancels, clears the stored URL and sets 100 so the next
        // addDown fetches a fresh URL; any other status is ignored.
        if (status == 100 || status == 200) {
            pause(task);
        } else if (status == 500) {
            //重新下载
            ImageLoader.getInstance().cancelDownload(task);
            task.setColumn2("");
            task.setStatus(100);
            DuiaDownData.updateTask(task);
        }

    }

    @Override
    public void delete(DownTaskEntity task) {
        ImageLoader.getInstance().deleteTask(task);
    }

    @Override
    public void changeStatus(DownTaskEntity task, int status) {
            // 100 stops the download but keeps the stored URL; 300 goes through pause; any other
            // value is written unchanged, and 500 also clears the stored URL so it is fetched
            // again.
            if (status == 100) {
                task.setStatus(100);
                DuiaDownData.updateTask(task);
                ImageLoader.getInstance().stopDownload(task);
            } else if (status == 300) {
                pause(task);
            } else {
                if (task != null) {
                    task.setStatus(status);
                    if (status == 500){
                        task.setColumn2(null);
                    }
                    DuiaDownData.updateTask(task);
                }
            }

    }

    public void pause(DownTaskEntity task) {
        if (task != null) {
            task.setStatus(300);
            DuiaDownData.updateTask(task);
            ImageLoader.getInstance().stopDownload(task);
        }
    }

    /**
     * isChangeLine true allows one retry: on an error, a server exception or an empty list, the
     * same request is repeated with the line toggled (1 becomes 2, anything else becomes 1) and
     * isChangeLine false, so a second failure ends with status 500.
     */
    private void getVideoUrl(long courseId, long productId, int line,int videoType,int videoFrom ,final DownTaskEntity task,final boolean isChangeLine) {
        changelineFinish = false;
        ServiceGenerator.getService(VideoDownApi.class).getVideoDownUrl(courseId, productId, line, videoType,videoFrom)
                .compose(RxSchedulers.compose()).subscribe(new BaseObserver<List<VideoUrlBean>>() {
            @Override
            protected void onSuccess(List<VideoUrlBean> beanList) {
                boolean finish = false;
                if(CommonUtils2.isListNotEmpty(beanList)){
                    //清晰度排序
                    changelineFinish = true;
                    // Sorts ascending by definition value, lowest first.
                    Collections.sort(beanList, new Comparator<VideoUrlBean>() {
                        @Override
                        public int compare(VideoUrlBean lhs, VideoUrlBean rhs) {
                            if (lhs.getVideoDefinition() < rhs.getVideoDefinition()) {
                                return -1;
                            } else if (lhs.getVideoDefinition() == rhs.getVideoDefinition()) {
                                return 0;
                            } else if (lhs.getVideoDefinition() > rhs.getVideoDefinition()) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    //超过两种清晰度时取第二种，否则取最低的一种
                    VideoUrlBean bean = beanList.size()>2?beanList.get(1):beanList.get(0);
                    if(bean!=null){
                        if(CommonUtils2.isNotEmpty(bean.getVideoUrl())){
                            finish = true;
                            task.setColumn2(bean.getVideoUrl());
                            task.setStatus(100);
                            DuiaDownData.updateTask(task);
                            //直接重新调度
                            DuiaDownManager.mustLoop();
                        }
                    }
                } else {
                    if(isChangeLine){
                        int lin = line == 1?2:1;
                        getVideoUrl(courseId,productId,lin,videoType,videoFrom,task,false);
                        return;
                    }
                    changelineFinish = true;
                }
                // Also reached with a non-empty list whose chosen entry is null or has an empty
                // URL; the flag was already reset, so only the status changes.
                if(!finish){
                    task.setStatus(500);
                    DuiaDownData.updateTask(task);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isChangeLine){
                    int lin = line == 1?2:1;
                    getVideoUrl(courseId,productId,lin,videoType,videoFrom,task,false);
                } else {
                    changelineFinish = true;
                    task.setStatus(500);
                    DuiaDownData.updateTask(task);
                }
            }

            @Override
            protected void onException(BaseModel baseModel) {
                super.onException(baseModel);
                if(isChangeLine){
                    int lin = line == 1?2:1;
                    getVideoUrl(courseId,productId,lin,videoType,videoFrom,task,false);
                } else {
                    changelineFinish = true;
                    task.setStatus(500);
                    DuiaDownData.updateTask(task);
                }
            }
        });
    }

}
