/*
 * Saves, deletes, updates and queries video statistics rows in the database from TongjiDB. Each
 * call fetches that shared DbUtils and lets DbException pass up to the caller.
 */
package com.evdanix.living_sdk.living.util;

import android.content.Context;

import com.evdanix.living_sdk.living.cache.VideoTongji;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class VideoTongjiUtil {

	public static int addVideo(Context context, VideoTongji video) throws DbException {

		TongjiDB.getDB(context).save(video);
		// The new id is read back by finding the first row whose lastupdatetime equals the saved
		// object's value, so that timestamp is what identifies the row.
		return ((VideoTongji) TongjiDB.getDB(context).findFirst(Selector.from(VideoTongji.class).where(WhereBuilder.b("lastupdatetime", "=", video.getLastUpdateTime())))).getId();
	}

	public static void delVideo(Context context, VideoTongji video) throws DbException {
		TongjiDB.getDB(context).delete(video);
	}

	public static void updateVideo(Context context, int id, VideoTongji video) throws DbException {
		// Only the lastupdatetime and playtime columns are written, on the row whose id matches.
		TongjiDB.getDB(context).update(
				video,
				WhereBuilder.b("id", "=", id),  "lastupdatetime","playtime");
	}

	public static List<VideoTongji> findVideo(Context context, long createTime, long lastUpdateTime,int type, long playtime) throws DbException {
		List<VideoTongji> tongjis = new ArrayList<VideoTongji>();
		tongjis = TongjiDB.getDB(context).findAll(Selector.from(VideoTongji.class).where(WhereBuilder.b("type", "=",type).and("playtime", ">",playtime).and("createTime", ">", createTime).and("lastupdatetime", "<", lastUpdateTime)).orderBy("update_time"));
		return tongjis;
	}

}
