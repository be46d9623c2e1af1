/*
 * Base for a page of chapter content inside VideoPlayActivity. The constructor copies chapterId,
 * whereItem and diccodeId from that activity and loads the chapter list of the stored video. The
 * list is keyed by the current user's video info. refreshChapters reloads it later.
 */
package com.evdanix.video.base;

import android.content.Context;
import android.view.View;

import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;

import java.util.ArrayList;
import java.util.List;

public abstract class ChapterPage {
    public Context context;
    private UserVideoInfo userVideoInfo;
    public List<Video.Chapters> chapters;
    public View view;
    public int chapterId;
    public final int whereItem;
    public int diccodeId;

    public ChapterPage(Context context) {
        this.context = context;
        // The context must be a VideoPlayActivity; any other context fails this cast.
        chapterId = ((VideoPlayActivity) context).chapterId;
        chapters = new ArrayList<>();
        chapters.clear();
        userVideoInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(context);
        // When no video is stored, chapters stays an empty list. refreshChapters makes the same
        // check.
        if (VideoDao.getInstance().loadVideo(context, userVideoInfo) != null) {
            chapters = VideoDao.getInstance().loadVideo(context, userVideoInfo).getChapters();
        }
        // createView runs before whereItem and diccodeId are assigned, so a subclass's createView
        // sees both at their default of 0.
        view = createView();
        whereItem = ((VideoPlayActivity) context).get_Where_item();
        diccodeId = ((VideoPlayActivity) context).diccodeId;
    }

    /**
     * 创建单元的View
     *
     * @return 单元的View
     */
    public abstract View createView();

    public View getView2() {
        return view;
    }

    protected void refreshChapters() {
        // The current list is emptied in place, so any other holder of that same list object also
        // sees it emptied.
        chapters.clear();
        userVideoInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(context);
        Video video = VideoDao.getInstance().loadVideo(context, userVideoInfo);
        if (video != null) {
            chapters = video.getChapters();
        }
    }
}
