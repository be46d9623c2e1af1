/*
 * Adapts download tasks described by DownTaskEntity onto the DownloadCache engine, keyed by the
 * entity's file name. addDown hands a task to the cache. changeStatus and clickAction look up the
 * cached DownloadItem by that file name and move it between numeric status codes. Both then write
 * the entity back through DuiaDownData.updateTask, so the stored task follows the item. init only
 * forwards to DownloadCache.init.
 */
package com.evdanix.duiadown.model;

import android.content.Context;

import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.helper.ToastHelper;
import com.tencent.mars.xlog.Log;

import downcore.DownloadStatusHelper;

import downcache.DownloadCache;

import downitem.DownloadItem;

public class CCDownProxy implements IDuiaDownProxy {
    private Context ctx;

    public CCDownProxy(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void init() {
       DownloadCache.init();
    }

    @Override
    public void addDown(DownTaskEntity downTaskEntity) {
        // Tasks with no entity or no download URL are dropped silently, so nothing reaches the
        // cache.
        if(downTaskEntity==null){
            return;
        }
        if(downTaskEntity.getDownUrl()==null){
            return;
        }
        Log.e("CCDownProxy","addDown");
        DownloadCache.addTask(downTaskEntity);
    }

    @Override
    public void delete(DownTaskEntity downTaskEntity) {
        if (downTaskEntity == null) {
            return;
        }
        // Removal goes by file name, the same key that changeStatus and clickAction use for their
        // lookups.
        DownloadCache.removeTask(downTaskEntity.getFileName());
    }

    @Override
    public void changeStatus(DownTaskEntity downTaskEntity, int status) {
        if (downTaskEntity == null) {
            return;
        }
        // An out-of-range code is only logged; the cached item and the entity still take the new
        // status.
        if (!DownloadStatusHelper.isValidStatus(status)) {
            Log.e("DUIA_", "DOWN状态码异常--》" + status);
        }
        // Tasks absent from the cache skip the item updates but still have their entity status
        // saved below.
        DownloadItem item = (DownloadItem) DownloadCache.getTasks().get(downTaskEntity.getFileName());
        if (item != null) {
            int nowStatus = item.getStatus();
            // A move from 200 to 100 marks the item as paused by a network change; for example an
            // item at 200 given 100 ends with status 100 and that flag set.
            if (nowStatus == 200 && status == 100) {
                item.setNetChangePause(true);
            }
            item.setStatus(status);
            // Going to 300 clears the flag; going to 200 calls restart when the previous status
            // was 500 and start otherwise.
            if(status == 300){
                item.setNetChangePause(false);
            }else if(status == 200){
                if(nowStatus == 500){
                    item.restart();
                }else{
                    item.start();
                }
            }
        }
        downTaskEntity.setStatus(status);
        DuiaDownData.updateTask(downTaskEntity);
    }

    @Override
    public void clickAction(Context ctx, DownTaskEntity downTaskEntity) {
        Log.e("CCDownProxy","--clickAction--DownTaskEntity:"+downTaskEntity);
        Log.i("DUIA_", "--clickAction--DownTaskEntity:" + downTaskEntity);
        // A null file name falls back to an empty key before the map lookup.
        String key = downTaskEntity.getFileName() != null ? downTaskEntity.getFileName().toString() : "";
        DownloadItem item = (DownloadItem) DownloadCache.getTasks().get(key);

        if (item != null) {
            int status = item.getStatus();
            // Statuses 100, 200 and 500 all move to 300 on both item and entity, and 200 also
            // clears the network-change flag. Status 13 restarts the item, and any other status is
            // left alone; both of those cases return before the save.
            switch (status) {
                case 100:
                    downTaskEntity.setStatus(300);
                    item.setStatus(300);
                    break;
                case 200:
                    item.setNetChangePause(false);
                    item.setStatus(300);
                    downTaskEntity.setStatus(300);
                    break;
                case 500:
                    downTaskEntity.setStatus(300);
                    item.setStatus(300);
                    break;
                case 13://解压缩失败
                    ToastHelper.showToast("解压失败，文件重新加入下载队列");
                    item.restart();
                    return;
                default:
                    return;
            }
            DuiaDownData.updateTask(downTaskEntity);
        } else {
            // With no cached item only the entity changes: the same four statuses become 300 and
            // are saved, and any other status is left untouched.
            switch (downTaskEntity.getStatus()) {
                case 100:
                case 200:
                case 500:
                case 13:
                    downTaskEntity.setStatus(300);
                    DuiaDownData.updateTask(downTaskEntity);
                    break;
                default:
                    break;
            }
        }
    }
}
