/*
 * Maps DownTaskEntity tasks onto ClassDownloadCache entries and drives the transfer through the
 * downloader obtained from one ImagePathHelper per proxy. Cache lookups are keyed by the entity's
 * file name while downloader calls are keyed by the download URL, so a task needs both to stay
 * consistent. addDown registers the task and starts it. changeStatus and clickAction move
 * DownloadInfo entries between numeric status codes and stop the downloader where needed. delete
 * clears both the downloader and the cache entry.
 */
package com.evdanix.duiadown.model;

import android.content.Context;

import downcore.DownloadStatusHelper;

import com.evdanix.videodown.ClassDownloadCache;
import b6.ImagePathHelper;

import com.evdanix.downtool.duia.entity.DownloadInfo;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.textdown.DownTaskEntity;
import com.tencent.mars.xlog.Log;

public class GenseeDownProxy implements IDuiaDownProxy {
    private Context context;
    /**
     * Built once in the constructor and shared by every method below.
     */
    private ImagePathHelper mGenseeDown;

    public GenseeDownProxy(Context context) {
        this.context = context;
        this.mGenseeDown = new ImagePathHelper(context);
    }

    @Override
    public void init() {
        ClassDownloadCache.init();
    }

    @Override
    public void addDown(DownTaskEntity downTaskEntity) {
        if (downTaskEntity == null) {
            return;
        }
        if (downTaskEntity.getDownUrl() == null) {
            return;
        }
        // The cache entry is created with the entity's current status before the transfer is
        // started by URL.
        ClassDownloadCache.addTask(downTaskEntity.getDownUrl(), downTaskEntity.getFileName(), downTaskEntity.getStatus());
        mGenseeDown.startDownload(downTaskEntity.getDownUrl());
    }

    @Override
    public void changeStatus(DownTaskEntity downTaskEntity, int status) {
        if (downTaskEntity == null) {
            return;
        }
        if (!DownloadStatusHelper.isValidStatus(status)) {
            // An invalid code throws IllegalArgumentException before the cache, the downloader or
            // the entity is touched.
            throw new IllegalArgumentException("DOWN状态码异常--》" + status);
        }
        DownloadInfo item = (DownloadInfo) ClassDownloadCache.getTasks().get(downTaskEntity.getFileName());
        if (item != null) {
            boolean isNetChange = false;
            // Going from 200 to 100 stops the transfer and sets the network-change flag; every
            // other transition clears that flag, because the flag is written on each call.
            if (item.getStatus() == 200 && status == 100) {
                mGenseeDown.getDownloader().stop(downTaskEntity.getDownUrl());
                isNetChange = true;
            }
            item.setNetChangePause(isNetChange);
            item.setStatus(status);
            // Status 300 also stops the transfer by URL.
            if(status == 300){
                mGenseeDown.getDownloader().stop(downTaskEntity.getDownUrl());
            }
        }
        // The entity is saved even when no cache entry exists for its file name.
        downTaskEntity.setStatus(status);
        DuiaDownData.updateTask(downTaskEntity);
    }

    @Override
    public void clickAction(Context ctx, DownTaskEntity downTaskEntity) {
        Log.e("GenseeDownProxy", "--clickAction--DownTaskEntity:" + downTaskEntity);
        Log.i("DUIA_", "--clickAction--DownTaskEntity:" + downTaskEntity);
        if (downTaskEntity == null) {
            return;
        }
        DownloadInfo item = (DownloadInfo) ClassDownloadCache.getTasks().get(downTaskEntity.getFileName());
        // detail is the stored task under the same file name, and it is used only when the cache
        // has no entry.
        DownTaskEntity detail = (DownTaskEntity) DuiaDownData.getDownTasks().get(downTaskEntity.getFileName());
        if (item != null) {

            // Statuses 100, 200 and 500 become 300 on the cache entry, and 200 first stops the
            // download by the entry's own URL; in this branch neither the passed entity nor the
            // store is written.
            switch (item.getStatus()) {
                case 100:
                    item.setStatus(300);
                    break;
                case 200:
                    mGenseeDown.getDownloader().stop(item.getDownloadUrl());
                    item.setStatus(300);
                    break;
                case 500:
                    item.setStatus(300);
                    break;
                default:
                    break;
            }
            Log.e("GenseeDownProxy", "--clickAction--DownloadInfo end:" + item);
        } else {
            // With neither a cache entry nor a stored task there is nothing to change.
            if (detail == null) {
                return;
            }
            switch (detail.getStatus()) {
                case 100:
                case 200:
                case 500:
                    detail.setStatus(300);
                    break;
                default:
                    break;
            }
            Log.e("GenseeDownProxy", "--clickAction--DownTaskEntity end:" + downTaskEntity);
        }
    }

    @Override
    public void delete(DownTaskEntity downTaskEntity) {
        if (downTaskEntity == null) {
            return;
        }
        // The downloader deletes by URL before the cache entry is removed by file name.
        mGenseeDown.getDownloader().delete(downTaskEntity.getDownUrl());
        ClassDownloadCache.getTasks().remove(downTaskEntity.getFileName());
    }
}
