/*
 * Tracks each user's completion of lectures and chapters in two PlayState tables. savePlayState
 * first gives every other lecture of the chapter that has no row an unfinished row, and then
 * writes the current lecture's row. Last, updateChapterFinish marks the chapter finished when the
 * user's lecture rows for it include a finished one and no unfinished one. findLectureState reads
 * one lecture row with a raw SQLite query. findChapterState looks a chapter up inside the diccode
 * or course held in UserVideoInfo.
 */
package com.evdanix.video.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdanix.video.bean.PlayState;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class PlayStateManager {
	private static PlayStateManager instance;
	public static PlayStateManager getInstance(){
		if(instance == null){
			instance = new PlayStateManager();
		}
		return instance;
	}
	//更新课时完成状态
	public void savePlayState(Context context,Video.Lecture lecture,int userId){
		if(lecture != null){
			//把其余尚无记录的课时完成状态设为未完成
			markOtherLecturesUnfinished(context, lecture,userId);
			//设置当前课时的完成状态
            PlayState.PlayStateLectureByUser state = null;
			if(state == null){
				state = new PlayState.PlayStateLectureByUser();
				state.setUserId(userId);
				state.setDicCodeId(lecture.getDicCodeId());
				state.setChapterId(lecture.getChapterId());
				state.setId(lecture.getId());
				state.setCourseId(lecture.getCourseId());
			}
			// A lecture is stored as finished only when its progress is at least 100 and the user
			// id is positive. For example, progress 100 with userId 0 still stores 0.
			if(lecture.getProgress()>=100&&userId>0){
                state.setIsSeeFinish(1);
            } else {
                state.setIsSeeFinish(0);
            }
			GenericOrmDao.getInstance().createOrUpdateEntity(state, context);
			 
			//更新章节的完成状态
			updateChapterFinish(context, lecture.dicCodeId,lecture,userId);
		}
	}
	public void markOtherLecturesUnfinished(final Context context,Video.Lecture lecture,final int userId){
		if(lecture !=null){
			ArrayList<Video.Lecture> lectures = VideoDao.getInstance().listLecturesByChapter(context, lecture.getChapterId());
			if(lectures!=null&&lectures.size()>0){
				for(Video.Lecture tmp:lectures){
					// The current lecture is taken out of the list, and the break ends that loop
					// right after the removal.
					if(lecture.getId() == tmp.getId()){
						lectures.remove(tmp);
						break;
					}
				}
				// Runs on the calling thread over this call's own list, so the rows exist before the chapter check.
				for(Video.Lecture tmp:lectures){
					// Only lectures with no row for this user get one, so existing finished states
					// are not overwritten.
					if(findLectureState(context, tmp, userId)== null){
						PlayState.PlayStateLectureByUser state = new PlayState.PlayStateLectureByUser();
						state.setChapterId(tmp.getChapterId());
						state.setUserId(userId);
						state.setDicCodeId(tmp.getDicCodeId());
						state.setCourseId(tmp.getCourseId());
						state.setIsSeeFinish(0);
						state.setId(tmp.getId());
						GenericOrmDao.getInstance().createOrUpdateEntity(state, context);
					}
				}
				
			}
		}
		
	}
	
	public PlayState.PlayStateLectureByUser findLectureState(final Context context,final Video.Lecture lecture,final int userId){
		if(lecture == null){
			return null;
		}
		final ArrayList<PlayState.PlayStateLectureByUser> states = new ArrayList<PlayState.PlayStateLectureByUser>();
		SQLiteDatabase db =SQLiteHelperOrm.getInstance(context).getDatabase(context);
		// The read runs inside a transaction that is marked successful and ended once the cursor
		// has been consumed.
		db.beginTransaction();
		// The lecture id and user id are placed into the SQL text as quoted values.
		String sql = "select * from PlayStateLectureByUser "+" where id='"+lecture.id +"' and userId='"+userId+"';";
		Cursor c = null;
		if (!(db instanceof SQLiteDatabase)) {
			c = db.rawQuery(sql, null);
		} else {
			c = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) db, sql, null);;
		}
		// Each matching row becomes a state object whose fields are read by column name, and only
		// the first one is returned.
		while(c.moveToNext()){
			PlayState.PlayStateLectureByUser state = new PlayState.PlayStateLectureByUser();
			int userId1 = c.getInt(c.getColumnIndex("userId"));
			int courseId  = c.getInt(c.getColumnIndex("courseId"));
			int chapterId = c.getInt(c.getColumnIndex("chapterId"));
			int id = c.getInt(c.getColumnIndex("id"));
			int dicCodeId = c.getInt(c.getColumnIndex("dicCodeId"));
			int isSeeFinish = c.getInt(c.getColumnIndex("isSeeFinish"));
			
			state.setUserId(userId1);
			state.setCourseId(courseId);
			state.setChapterId(chapterId);
			state.setId(id);
			state.setDicCodeId(dicCodeId);
			state.setIsSeeFinish(isSeeFinish);
			states.add(state);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		c.close();
		if(states!=null&&states.size()>0){
			return states.get(0);
		}
		return null;
	}

	/**
	 * 更新章节完成状态
	 * @param context
	 * @param dicCodeId
	 * @param lecture
	 */
	public void updateChapterFinish(Context context, int dicCodeId, Video.Lecture lecture,int userId){
		if(lecture == null){
			return;
		}
		List<PlayState.PlayStateLectureByUser> rs = GenericOrmDao.getInstance().queryByTwoFields(PlayState.PlayStateLectureByUser.class,"chapterId",lecture.chapterId,"userId",userId,context);
		
		//1：有课时未完成
		//2：全部完成，更新章节完成状态
		int state = 0;
		// state becomes 1 at the first unfinished lecture and the loop stops. It becomes 2 only
		// when at least one lecture is finished and none is unfinished, and stays 0 for no rows.
		// For example, values 1,1,0 give 1, and values 1,1 give 2.
		if(rs!= null && rs.size()>=0){
			for(PlayState.PlayStateLectureByUser tmp:rs){
				if(tmp.getIsSeeFinish() ==0){
					state = 1;
					break;
				}else if(tmp.getIsSeeFinish() == 1){
					state = 2;
				}
			}
		}
		
		if(state == 2){
			ArrayList<PlayState.PlayStateChapterByUser> chapters = (ArrayList<PlayState.PlayStateChapterByUser>) GenericOrmDao.getInstance().queryByTwoFields(PlayState.PlayStateChapterByUser.class, "id", lecture.getChapterId(),"userId",userId, context);
			// The chapter row is created when none exists yet, otherwise the existing row is updated.
			if(chapters != null){
				PlayState.PlayStateChapterByUser t = null;
				// A new chapter row is built when the query finds none, otherwise the stored row
				// is reused and only its finish flag changes.
				if(chapters.size() == 0 || chapters.get(0) == null){
					t = new PlayState.PlayStateChapterByUser();
					t.setId(lecture.getChapterId());
					t.setDicCodeId(dicCodeId);
					t.setUserId(userId);
					t.setCourseId(lecture.getCourseId());
				}else{
					t = chapters.get(0);
				}
				t.setIsSeeFinish(1);
				GenericOrmDao.getInstance().createOrUpdateEntity(t, context);
			}
		}
	}
	
	//查找某章节的完成状态
	public PlayState.PlayStateChapterByUser  findChapterState(Context context,int chapterId){
		if(context == null){
			return null;
		}
		ArrayList<PlayState.PlayStateChapterByUser> chapters = null;
		UserVideoInfo info = UserVideoInfoDao.getInstance().getUserVideoInfo(context);
		if(info == null){
			return null;
		}
		// A diccode id of -1 makes the lookup fall back to the course id. When both are -1,
		// chapters stays null and the method returns null.
		if(info.getDicCodeId()!=-1){
			chapters = (ArrayList<PlayState.PlayStateChapterByUser>) GenericOrmDao.getInstance().queryByField(
					PlayState.PlayStateChapterByUser.class, "dicCodeId", info.getDicCodeId(), context);
		}else if(info.getCourseId()!=-1){
			chapters = (ArrayList<PlayState.PlayStateChapterByUser>) GenericOrmDao.getInstance().queryByField(
					PlayState.PlayStateChapterByUser.class, "courseId", info.getCourseId(), context);
		}
		if(chapters != null&& chapters.size() > 0){
			for(PlayState.PlayStateChapterByUser tmp : chapters){
				// The query is not limited to this user, so the user id and chapter id are matched
				// here.
				if(tmp.getUserId()==info.getUserId()&&tmp.getId() == chapterId){
					return tmp;
				}
			}
		}
		return null;
	}
}
