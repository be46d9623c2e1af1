package com.evdanix.duiadown;

import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.textdown.dao.DownTaskEntityDao;
import com.evdanix.tool_core.utils.CommonUtils2;

import db.AppDatabaseHelper;

import java.util.List;

/**
 * Reached by class name from module_frame's OfflineFrameHelper; public so that the reflective call
 * from that other package is allowed.
 */
public class DuiaDownHelper {
    /**
     * 根据 ccid 返回 下载的音频地址
     * @param ccId ccid
     * @return 如果是音频课下载过的，返回地址,如果没有返回null
     */
    public static String getAudioFilePathByCCId(String ccId) {
        // An empty or null ccId always returns null without querying.
        if (CommonUtils2.isNotEmpty(ccId)) {
            // The ccId is matched against the downUrl column, and only finished tasks with status
            // 400 count.
            List<DownTaskEntity> audioTasks = AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().queryBuilder().where(
                    DownTaskEntityDao.Properties.DownUrl.eq(ccId),
                    DownTaskEntityDao.Properties.Status.eq(400)
            ).list();
            if (CommonUtils2.isNotEmptyList(audioTasks)) {
                // When there are several matches, the first row's path is returned.
                return audioTasks.get(0).getFilePath();
            }
        }
        return null;
    }
}
