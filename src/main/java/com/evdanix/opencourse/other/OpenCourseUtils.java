package com.evdanix.opencourse.other;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.utils.DateUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import share.ShareLoadingView;
import sku.SkuHelper2;

/**
 * The open-course lists' helpers: ordering by start time, the day sections (a day's title, then its
 * classes) and the share of the SKU's open courses.
 */
public class OpenCourseUtils {

    /** The classes by start time within the day (the list is sorted in place and returned). */
    public static List<OpenClassesEntity> sortClasses(List<OpenClassesEntity> classes) {
        Collections.sort(classes, new Comparator<OpenClassesEntity>() {
            @Override
            public int compare(OpenClassesEntity o1, OpenClassesEntity o2) {
                return Integer.compare(DateUtils2.parseTime(o1.getStartTime()), DateUtils2.parseTime(o2.getStartTime()));
            }
        });
        return classes;
    }

    /** A day's title ("今天" for today, else "M月d日") before the first class of each day, in list order. */
    public static List<Object> toSectionList(List<OpenClassesEntity> classes) {
        List<Object> items = new ArrayList<>();
        long today = DateUtils2.toDayMillis(TimeHelper.getCurrentTime());
        long lastDay = Long.MIN_VALUE;
        for (OpenClassesEntity entity : classes) {
            if (items.isEmpty() || entity.getStartDate() != lastDay) {
                lastDay = entity.getStartDate();
                items.add(lastDay == today ? "今天" : DateUtils2.formatDate(lastDay, "M月d日"));
            }
            items.add(entity);
        }
        return items;
    }

    /**
     * Shares the SKU's open courses: the app's open-course share (OpenCourseReceiver) is asked for
     * it by an in-app broadcast.
     */
    public static void share(Context context, ShareLoadingView loadingView) {
        Intent intent = new Intent(context.getPackageName() + ".opencourse.share");
        intent.putExtra("opencourse_skuId", SkuHelper2.getSkuId(context));
        intent.putExtra("opencourse_title", SkuHelper2.getSkuName(context));
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
