/*
 * Lists a video's lectures in a ListView, optionally with chapter header rows mixed in, using data
 * held by the hosting VideoPlayActivity's videoPager. The constructor and refreshData copy the
 * pager's lectures, chapter titles, lecture count, chapter start indexes and labels into public
 * fields, and getCount, getItemViewType and getView read those fields. Whether headers appear
 * depends on the saved UserVideoInfo's isShowChapterName flag. Lecture rows are highlighted when
 * they match the pager's currentIndex and show a cache icon based on the pager's download DAO.
 */
package com.evdanix.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.view.SelectListView;

import java.util.List;

public class VideoListAdapter extends BaseAdapter implements SelectListView.SectionCallback {

    public List<Video.Lecture> lectures;
    public List<String> chapterNames;
    public List<String> sectionNames;
    public int lectureCount;
    /**
     * Positions of header rows after the first; entry i pairs with chapterNames.get(i + 1),
     * because position 0 always holds chapterNames.get(0).
     */
    public List<Integer> chapterPositions;
    private LayoutInflater inflater;
    /**
     * Read only in the constructor; refreshData does not reload it, so header visibility stays as
     * it was when the adapter was built.
     */
    private UserVideoInfo userVideoInfo;
    private Context context;

    public VideoListAdapter(Context context) {
        // The context must be a VideoPlayActivity, because every pager field is read through that
        // cast; any other Context throws ClassCastException here.
        userVideoInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        lectures = ((VideoPlayActivity) context).videoPager.lectures;
        chapterNames = ((VideoPlayActivity) context).videoPager.chapterTitles;
        lectureCount = ((VideoPlayActivity) context).videoPager.lectureCount;
        chapterPositions = ((VideoPlayActivity) context).videoPager.chapterStartIndexes;
        sectionNames = ((VideoPlayActivity) context).videoPager.labelList;
    }

    @Override
    public int getItemViewType(int position) {
        // With chapter names shown, position 0 and every position in chapterPositions are headers
        // (type 0). Every other row is a lecture (type 1), as is every row when the flag is off or
        // no info was saved.
        if (userVideoInfo != null && userVideoInfo.isShowChapterName()) {
            if (position == 0) {
                return 0;
            } else {
                for (int i = 0; i < chapterPositions.size(); i++) {
                    if (position == chapterPositions.get(i)) {
                        return 0;
                    }
                }
                return 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two types make ListView recycle header rows and lecture rows separately, which lets
        // getView cast convertView's tag by type.
        return 2;
    }

    @Override
    public boolean isSectionHeader(int position) {
        // Only the very first row counts as a section header for SelectListView, whatever
        // chapterPositions holds.
        return position == 0;
    }

    @Override
    public int getCount() {
        // Each chapter title adds one header row. Example: 10 lectures and 3 chapter names give 13
        // rows; with the flag off the count is 10.
        if (userVideoInfo != null && userVideoInfo.isShowChapterName()) {
            int itemAll = lectureCount + chapterNames.size();
            return itemAll;
        } else {
            return lectureCount;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a data object, matching getItemId.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChapterViewHolder chapterViewHolder = null;
        LectureViewHolder rightViewHolder = null;
        int type = getItemViewType(position);
        // A new row inflates the layout for its type and stores its holder as the tag; a recycled
        // row reads that tag back instead.
        if (convertView == null) {
            switch (type) {
                case 0:
                    chapterViewHolder = new ChapterViewHolder();
                    convertView = inflater.inflate(
                            R.layout.videopager_title_lv_item_new, parent, false);
                    chapterViewHolder.title = (TextView) convertView
                            .findViewById(R.id.tv_video_title);
                    chapterViewHolder.chapterIcon = (ImageView) convertView
                            .findViewById(R.id.iv_show_chapter);
                    convertView.setTag(chapterViewHolder);
                    break;
                case 1:
                    rightViewHolder = new LectureViewHolder();
                    convertView = inflater.inflate(R.layout.lv_videopager_item_new,
                            parent, false);
                    rightViewHolder.title = (TextView) convertView
                            .findViewById(R.id.tv_video_title);
                    rightViewHolder.cacheIcon = (ImageView) convertView.findViewById(R.id.iv_show_videoCacheState);
                    convertView.setTag(rightViewHolder);
                    break;
            }

        } else {
            switch (type) {
                case 0:
                    chapterViewHolder = (ChapterViewHolder) convertView.getTag();
                    break;
                case 1:
                    rightViewHolder = (LectureViewHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case 0:
                // Position 0 takes the first chapter title. Any other header takes the title after
                // its match in chapterPositions. Example: with chapterPositions [4, 9], position 9
                // shows chapterNames.get(2). The header icon is hidden in every case.
                if (chapterNames.size() > 0) {
                    //显示章节名称
                    if (position == 0) {
                        chapterViewHolder.title.setText(chapterNames.get(0));
                    } else {
                        for (int i = 0; i < chapterPositions.size(); i++) {
                            if (position == chapterPositions.get(i)) {
                                chapterViewHolder.title
                                        .setText(chapterNames.get(i + 1));
                            }
                        }
                    }
                }
                chapterViewHolder.chapterIcon.setVisibility(View.GONE);
                break;
            case 1:
                //获取当前分段的名称
                rightViewHolder.title.setText(lectures.get(position).lectureName);
                // The row at the pager's currentIndex gets the selected-title colour. All others
                // are set back to white, which also clears the highlight on a recycled row.
                if (position == ((VideoPlayActivity) context).videoPager.currentIndex) {
                    rightViewHolder.title.setTextColor(context.getResources().getColor(R.color.navigat_title_sel_tv_color));
                } else {
                    rightViewHolder.title.setTextColor(context.getResources().getColor(R.color.white));
                }

                // Lecture ids are strings parsed with Integer.valueOf. The cache icon shows when
                // the DAO has the video and its stored state is "true", and is hidden when the
                // state is "false" or the video is absent.
                if (((VideoPlayActivity) context).videoPager.downloadDao.hasVideo(Integer.valueOf(lectures.get(position).id))) {
                    final String cacheState = ((VideoPlayActivity) context).videoPager.downloadDao.queryDownloadState(Integer.valueOf(lectures.get(position).id));
                    if (cacheState.equals("true")) {
                        rightViewHolder.cacheIcon.setVisibility(View.VISIBLE);
                    } else if (cacheState.equals("false")) {
                        rightViewHolder.cacheIcon.setVisibility(View.GONE);
                    }
                } else {
                    rightViewHolder.cacheIcon.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    private class ChapterViewHolder {
        TextView title;
        ImageView chapterIcon;
    }

    private class LectureViewHolder {
        TextView title;
        ImageView cacheIcon;
    }

    /**
     * Re-reads the same pager fields as the constructor, so the adapter sees lists the activity
     * has replaced; it does not call notifyDataSetChanged itself.
     */
    public void refreshData() {
        lectures = ((VideoPlayActivity) context).videoPager.lectures;
        chapterNames = ((VideoPlayActivity) context).videoPager.chapterTitles;
        lectureCount = ((VideoPlayActivity) context).videoPager.lectureCount;
        chapterPositions = ((VideoPlayActivity) context).videoPager.chapterStartIndexes;
        sectionNames = ((VideoPlayActivity) context).videoPager.labelList;
    }
}
