/*
 * Lists finished video downloads from the task store. Both methods copy the stored tasks, sort
 * them by ascending id and keep those with download type 99, class argument 3 and status 400. The
 * second method also requires a matching course id.
 */
package com.evdanix.videodown;

import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.textdown.DownTaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoDownShowUtils {

    /**
     *  获取自己所有缓存好的视频
     * */
    public static List<DownTaskEntity> getNormalVideoDowned() {
        // Copying the map values leaves the stored collection itself unsorted; an empty store
        // gives an empty list.
        List<DownTaskEntity> values = new ArrayList<DownTaskEntity>(DuiaDownData.getDownTasks().values());
        Collections.sort(values, new Comparator<DownTaskEntity>() {
            @Override
            public int compare(DownTaskEntity o1, DownTaskEntity o2) {
                return Long.compare(o1.getId(), o2.getId());
            }
        });
        List<DownTaskEntity> result = new ArrayList<>();
        for (DownTaskEntity task : values) {
            // Tasks are filtered one by one after sorting, so the result keeps ascending id order.
            if (task.getDownType() == 99 && task.getClassArg1() == 3) {
                if (task.getStatus() == 400){
                    result.add(task);
                }
            }
        }
        return result;
    }

    /**
     *  获取自己某个课程下载好的视频
     * */
    public static List<DownTaskEntity> getNormalVideoDownedByCourseId(long mCourseId) {
        // A course id with no finished tasks yields an empty list, never null.
        List<DownTaskEntity> values = new ArrayList<DownTaskEntity>(DuiaDownData.getDownTasks().values());
        Collections.sort(values, new Comparator<DownTaskEntity>() {
            @Override
            public int compare(DownTaskEntity o1, DownTaskEntity o2) {
                return Long.compare(o1.getId(), o2.getId());
            }
        });
        List<DownTaskEntity> result = new ArrayList<>();
        for (DownTaskEntity task : values) {
            if (task.getDownType() == 99 && task.getClassArg1() == 3) {
                if (task.getStatus() == 400 && task.getCourseId() == mCourseId){
                    result.add(task);
                }
            }
        }
        return result;
    }

}
