/*
 * Keeps the video module's per-device user settings and launches its screens and broadcasts. Most
 * methods read or write one stored UserVideoInfo record through UserVideoInfoDao and
 * GenericOrmDao, creating it with id 1 when none exists. The stored broadcast action then
 * addresses the play, ad and share broadcasts. Playback entry looks up the last watch record for
 * the course and turns its percentage into a start position in milliseconds. Cache settings are
 * saved and then applied at once by pausing or resuming every download in the DownloadManager from
 * DownloadService.
 */
package com.evdanix.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.bean.DownLoadCourse;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.UploadBean;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video.Chapters;
import com.evdanix.video.bean.Video.Course;
import com.evdanix.video.bean.Video.Lecture;
import com.evdanix.video.cache.NewCacheActivity;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.db.DownloadCourseDao;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.GenericOrmDao;
import com.evdanix.video.db.UploadDao;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.download.DownloadService;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lidroid.xutils.exception.DbException;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

public class VideoUtils {
	/**
	 * Lazily created shared instance with no locking; it is public, so callers can also replace it
	 * directly.
	 */
	public static VideoUtils instance;
	/**
	 * Fetched again from DownloadService.getDownloader by each cache-settings method just before
	 * use; no other method reads it.
	 */
	private DownloadManager downloadService;

	/**
	 * Returns the shared instance, creating it on the first call; every later call returns the
	 * same object until the field is reassigned.
	 */
	public static VideoUtils getInstance() {
		if (instance == null)
			instance = new VideoUtils();
		return instance;
	}

	/**
	 * 保存分享图标
	 */
	public static void setShareIcon(Context context, String shareIcon) {
		// Stored under the "share_icon" preference key; getShareIcon returns an empty string until
		// this has been called.
		PreferenceUtils.setString(context, "share_icon", shareIcon);
	}

	public static String getShareIcon(Context context) {
		return PreferenceUtils.getString(context, "share_icon", "");
	}

	/**
	 * 打开视频播放
	 */
	public void openVideoPlay(Context context, UserVideoInfo userVideoInfo,
			int videoId) {
		// An existing stored record keeps its own id and any fields not copied below; only the
		// listed settings from the caller's object overwrite it.
		UserVideoInfo userVideoInfo1 = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(context);
		if (userVideoInfo1 != null) {
			userVideoInfo1.setUserId(userVideoInfo.getUserId());
			userVideoInfo1.setSkuId(userVideoInfo.getSkuId());
			userVideoInfo1.setDicCodeId(userVideoInfo.getDicCodeId());
			userVideoInfo1.setBroadCastAction(userVideoInfo
					.getBroadCastAction());
			userVideoInfo1.setIsToListActivity(userVideoInfo
					.getIsToListActivity());
			userVideoInfo1.setVipUser(userVideoInfo.isVipUser());
			userVideoInfo1
					.setShowChapterName(userVideoInfo.isShowChapterName());
			userVideoInfo1.setCourseId(userVideoInfo.getCourseId());
			userVideoInfo1.setLoginOfDownload(userVideoInfo.isLoginOfDownload());
			userVideoInfo1.setIsAllowDownload(userVideoInfo.isAllowDownload());
			userVideoInfo1.setDeleteBaoban(userVideoInfo.isDeleteBaoban());
			userVideoInfo1.setDeleteXiaoNeng(userVideoInfo.isDeleteXiaoNeng());
			userVideoInfo1.setDeleteShare(userVideoInfo.isDeleteShare());
			userVideoInfo1.setCheckvip(userVideoInfo.isCheckvip());
			userVideoInfo = userVideoInfo1;
		} else {
			// With no stored record yet, the caller's object becomes the record under id 1, the id
			// the other create paths in this class also use.
			userVideoInfo.setId(1);
		}
		GenericOrmDao.getInstance().createOrUpdateEntity(userVideoInfo,
				context);
		// Reading the record back confirms the save; a null result stops here with an
		// "initialization failed" toast and no player is opened.
		UserVideoInfo userVideoInfo2 = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(context);
		if (userVideoInfo2 == null) {
			// The cast means context must be an Activity, or a ClassCastException is thrown before
			// the toast exists.
			Toast toast=Toast.makeText((Activity) context, "初始化失败！", Toast.LENGTH_LONG);
			if(!(toast instanceof Toast)){
				toast.show();
			}else{
				// Display goes through VdsAgent.showToast whenever toast is a Toast instance.
				VdsAgent.showToast(toast);
			}
		} else {
			// 按 diccodeId、courseId 查询观看记录
			List<Integer> ids = new ArrayList<>();
			// The id list order is dicCodeId then courseId, and both come from the merged record
			// rather than the caller's argument.
			ids.add(userVideoInfo.getDicCodeId());
			ids.add(userVideoInfo.getCourseId());

			// Null means there is no watch record for this course and user, so playback starts
			// from the beginning of the course.
			UploadBean bestVideo = UploadDao.getInstance().findUploadByCourse(
					context, ids, userVideoInfo.getUserId());
			// 查询播放的视频id(lectureId)
			if (bestVideo == null) {
				Course course = VideoDao.getInstance().findCourse(context,
						userVideoInfo.getDicCodeId(), userVideoInfo.getCourseId());
				Chapters firstChapters = VideoDao.getInstance()
						.findFirstChapter(context, userVideoInfo);
				// With a first chapter, playback opens its first lecture at position 0; an empty
				// lecture list still opens the player, passing a null lecture.
				if (firstChapters != null) {
					ArrayList<Lecture> list = VideoDao.getInstance()
							.listLecturesByChapter(context,
									firstChapters.getId());
					Lecture firstLecture = null;
					if (list != null && list.size() > 0) {
						firstLecture = list.get(0);
					}
					VideoNavigator.startVideoActivity(context,
							VideoPlayActivity.class, course, 0,
							firstLecture, null, 0);
				} else {
					VideoNavigator.startVideoActivity(context,
							VideoPlayActivity.class, null, 0, null, null,
							0);
				}
			} else {
				// The watch record names the lecture to resume.
				Lecture lecture = VideoDao.getInstance().findLecture(
						context, bestVideo.getLectureId());
				Course course = VideoDao.getInstance().findCourse(context,
						userVideoInfo.getDicCodeId(), userVideoInfo.getCourseId());
				// If either the lecture or the course can no longer be found locally, the player
				// is opened by the caller's videoId with no resume position.
				if (course == null || lecture == null) {
					VideoNavigator.startVideoActivityById(
							context, VideoPlayActivity.class, (int) videoId, null, 0);
				} else {
					// The upload record is looked up again by lecture id so that calcPlayPosition
					// uses that lecture's own progress.
					UploadBean upload = UploadDao.getInstance().findUpload(
							lecture.getId(), userVideoInfo.getUserId(), context);
					VideoNavigator.startVideoActivity(context,
							VideoPlayActivity.class, course, 0, lecture, null,
							calcPlayPosition(lecture, upload));
				}
			}
		}
	}

	/**
	 * Converts a stored percentage into a start offset in milliseconds. Null lecture or upload, an
	 * empty progress, or progress exactly "100" all give 0, so a finished lecture restarts.
	 * Example: a length of "600" and progress "25.5" give 25.5 * 600 / 100 = 153.0, cast to 153,
	 * then 153000.
	 */
	public int calcPlayPosition(Lecture lecture, UploadBean upload) {
		int videposition = 0;
		if (lecture != null && upload != null
				&& !TextUtils.isEmpty(upload.getProgress())
				&& !upload.getProgress().equals("100")) {
			// A length containing ":" is treated as an hour:minute:second string and converted by
			// CommonUtils.parseDurationSeconds; any other length must be a plain integer of
			// seconds, or Integer.parseInt throws.
			if (lecture.getVideoLength().contains(":")) {
				// 时：分：秒
				int videoLength = (int) CommonUtils
						.parseDurationSeconds(lecture.getVideoLength());
				// The int cast truncates to whole seconds before the multiply by 1000, so the
				// result is always a whole number of seconds in milliseconds; a non-numeric
				// progress string makes Float.valueOf throw.
				videposition = (int) (videoLength
						* Float.valueOf(upload.getProgress()) / 100) * 1000;
			} else {
				// 秒
				int videoLength = Integer.parseInt(lecture.getVideoLength());
				videposition = (int) (Float.valueOf(upload.getProgress())
						* videoLength / 100) * 1000;
			}
			Log.e("VideoUtils", "videoLength:" + lecture.getVideoLength()
					+ " progress:" + upload.getProgress() + " videposition:"
					+ videposition + " lectureId:" + lecture.getId());
		}

		return videposition;
	}

	/**
	 * Same conversion as calcPlayPosition but from an integer percentage, with no null or
	 * completion check, so lecture must be non-null. Example: length "300" and progress 40 give 40
	 * * 300 / 100 = 120, so 120000.
	 */
	public int calcPositionByProgress(Lecture lecture, int progress) {
		int videposition = 0;
		if (lecture.getVideoLength().contains(":")) {
			// 时：分：秒
			int videoLength = (int) CommonUtils.parseDurationSeconds(lecture
					.getVideoLength());
			videposition = (int) (videoLength * Float.valueOf(progress) / 100) * 1000;
		} else {
			// 秒
			int videoLength = Integer.parseInt(lecture.getVideoLength());
			videposition = (int) (Float.valueOf(progress) * videoLength / 100) * 1000;
		}
		Log.e("VideoUtils", "videoLength:" + lecture.getVideoLength()
				+ " progress:" + progress + " videposition:" + videposition
				+ " lectureId:" + lecture.getId());
		return videposition;
	}

	/**
	 * Only userId, vipUser and deleteBaoban change; the rest of the stored record is kept.
	 */
	public void updateUserInfo(Context context, int userId, boolean vipUser,
			boolean deleteBaoban) {
		saveUserInfo(context, userId, vipUser, deleteBaoban);
	}

	public void clearUserInfo(final Context context) {
		// Logging out is a save with userId 0, which canDownloadCourse treats as not logged in.
		saveUserInfo(context, 0, false, false);
	}

	/**
	 * Allows a download only with an active, available network and with both the stored record and
	 * the course present locally. The course must allow downloads. If it also requires login, the
	 * user id must be positive, and when VIP checking is on the user must be a VIP. Denials show a
	 * toast, and context must be an Activity.
	 */
	public boolean canDownloadCourse(Context context, int diccodeId,
			int courseId) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		if (network != null && network.isAvailable()) {
			UserVideoInfo userVideoInfo = UserVideoInfoDao.getInstance()
					.getUserVideoInfo(context);
			Course course = VideoDao.getInstance().findCourse(context,
					diccodeId, courseId);
			if (course != null && userVideoInfo != null) {
				if (course.isAllowDownLoad()) {
					if (course.isLoginOfDownload()) {
						if (userVideoInfo.getUserId() > 0) {
							if (userVideoInfo.isCheckvip()) {
								if (userVideoInfo.isVipUser()) {
									return true;
								} else {
									Toast toast=Toast.makeText((Activity) context,
											"抱歉，非vip用户暂不提供下载", Toast.LENGTH_LONG);
									if(!(toast instanceof Toast)){
										toast.show();
									}else{
										VdsAgent.showToast(toast);
									}
									return false;
								}
							} else {
								return true;
							}
						} else {
							// A user who is not logged in triggers a menu-1 play broadcast with no
							// extras, and then falls through to the final return false.
							getInstance().sendPlayBroadcast((Activity) context,
									1, null,
									null);
						}
					} else {
						return true;
					}
				} else {
					Toast toast=Toast.makeText((Activity) context, "抱歉，暂不提供下载", Toast.LENGTH_LONG);
					if(!(toast instanceof Toast)){
						toast.show();
					}else{
						VdsAgent.showToast(toast);
					}
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Nothing is sent when there is no stored record. The action is set only when one is stored.
	 * Menu 3 adds the video name and picture URL with nulls turned into empty strings. Every menu
	 * sends its number under "broadcastMeun".
	 */
	public void sendPlayBroadcast(Context context, int broadcastMeun,
			String videoName, String videoPicUrl) {
		UserVideoInfo userVideoInfo = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(context);

		if (userVideoInfo != null) {
			Intent intent = new Intent();
			if (userVideoInfo.getBroadCastAction() != null)
				intent.setAction(userVideoInfo.getBroadCastAction());
			switch (broadcastMeun) {
			case 1:

				break;
			case 3:
				intent.putExtra("videoName", videoName == null ? "" : videoName);
				intent.putExtra("videoPicUrl",
						videoPicUrl == null ? "" : videoPicUrl);
				break;
			}
			intent.putExtra("broadcastMeun", broadcastMeun);
			context.sendBroadcast(intent);
		}

	}

	/**
	 * Sends the banner URL and menu number on the stored broadcast action, and only when a stored
	 * record exists.
	 */
	public void sendAdBannerBroadcast(Context context, int broadcastMeun,
			String adbannerUrl) {
		UserVideoInfo userVideoInfo = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(context);
		if (userVideoInfo != null) {
			android.content.Intent intent = new android.content.Intent();
			intent.setAction(userVideoInfo.getBroadCastAction());
			intent.putExtra("adbannerUrl", adbannerUrl);
			intent.putExtra("broadcastMeun", broadcastMeun);
			context.sendBroadcast(intent);
		}
	}

	/**
	 * Like sendAdBannerBroadcast, but also carries the adclassify value.
	 */
	public void sendAdClassifyBroadcast(Context context, int broadcastMeun,
			int adclassify, String adbannerUrl) {
		UserVideoInfo userVideoInfo = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(context);
		if (userVideoInfo != null) {
			android.content.Intent intent = new android.content.Intent();
			intent.setAction(userVideoInfo.getBroadCastAction());
			intent.putExtra("adclassify", adclassify);
			intent.putExtra("adbannerUrl", adbannerUrl);
			intent.putExtra("broadcastMeun", broadcastMeun);
			context.sendBroadcast(intent);
		}
	}

	/**
	 * 视频分享时的广播
	 */
	public void sendVideoShareBroadcast(Context context, int broadcastMeun,
			String videoName, String videoPicUrl, int videoId, int classId,
			int SkuId, int appType) {
		UserVideoInfo userVideoInfo = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(context);

		if (userVideoInfo != null) {
			Intent intent = new Intent();
			if (userVideoInfo.getBroadCastAction() != null)
				intent.setAction(userVideoInfo.getBroadCastAction());
			// Only menu 3 carries share data; every other menu sends just the menu number.
			switch (broadcastMeun) {
			case 1:

				break;
			case 3:
				intent.putExtra("videoName", videoName == null ? "" : videoName);
				intent.putExtra("videoPicUrl",
						videoPicUrl == null ? "" : videoPicUrl);
				// The four values are read from ParamManager online configuration.
				String isShareLecture = ParamManager.getInstance().getParam(
						context, "isShareLecture");
				String lectureUrl = ParamManager.getInstance().getParam(
						context, "lectureUrl");
				String otherUrl = ParamManager.getInstance().getParam(context,
						"otherUrl");
				String shareContent = ParamManager.getInstance().getParam(
						context, "shareContent");

				// Only the exact string "true" selects the lecture link; any other value sends the
				// configured otherUrl unchanged.
				boolean isShareLectureValue = isShareLecture
						.equals("true") ? true : false;
				if (isShareLectureValue) {
					// The query is appended directly to lectureUrl with no separator added. For
					// example, classId 7, videoId 42, SkuId 3 and appType 2 append
					// courseId=7&lectureId=42&skuId=3&appType=2.
					otherUrl = lectureUrl + "courseId=" + classId
							+ "&lectureId=" + videoId + "&skuId=" + SkuId
							+ "&appType=" + appType;
					intent.putExtra("otherUrl", otherUrl);
				} else {
					intent.putExtra("otherUrl", otherUrl);
				}

				intent.putExtra("shareContent", shareContent);
				break;
			}
			intent.putExtra("broadcastMeun", broadcastMeun);
			context.sendBroadcast(intent);
		}
	}

	/**
	 * Changes only the auto-cache flag, creating the id-1 record when none is stored.
	 */
	public void setAllowAutoCache(Context context, boolean allowAutoCache) {
		UserVideoInfo userVideoInfo = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(context);
		if (userVideoInfo == null) {
			userVideoInfo = new UserVideoInfo();
			userVideoInfo.setId(1);
		}
		userVideoInfo.setAllowAutoCache(allowAutoCache);
		GenericOrmDao.getInstance().createOrUpdateEntity(userVideoInfo, context);
	}

	/**
	 * Creates the id-1 record when missing, so user details can be saved before any player or
	 * cache screen has been opened.
	 */
	public void saveUserInfo(Context context, int userId, boolean vipUser,
			boolean deleteBaoban) {
		UserVideoInfo userVideoInfo = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(context);
		if (userVideoInfo == null) {
			userVideoInfo = new UserVideoInfo();
			userVideoInfo.setId(1);
		}
		userVideoInfo.setUserId(userId);
		userVideoInfo.setVipUser(vipUser);
		userVideoInfo.setDeleteBaoban(deleteBaoban);
		GenericOrmDao.getInstance().createOrUpdateEntity(userVideoInfo, context);
	}

	/**
	 * All videos are inserted in one transaction first, and then each video's course group gets a
	 * DownLoadCourse row if none exists yet. The existence check runs for each video after the
	 * earlier inserts in this loop.
	 */
	public void saveDownloadVideos(Context context, List<DownLoadVideo> videos) {
		DownloadVideoDao downloadVideoDao = new DownloadVideoDao(context);
		DownloadCourseDao downloadCourseDao = new DownloadCourseDao(context);
		downloadVideoDao.insertAllInTransaction(videos);
		for (DownLoadVideo video : videos) {
			// A diccodeId of -1 marks a video with no dic code, so its course row is matched by
			// courseId instead.
			if (video.getDiccodeId() != -1) {
				boolean isExist = downloadCourseDao.existsByDicCode(video
						.getDiccodeId());
				if (!isExist) {
					DownLoadCourse downloadCourse = new DownLoadCourse();
					downloadCourse.setDiccodeId(video.getDiccodeId());
					downloadCourse.setCourseId(video.getCourseId());
					downloadCourse.setSkuId(video.getSkuId());
					downloadCourse.setDiccodeName(video.getDiccodeName());
					downloadCourse.setPicpath(video.getCoursePicPath());
					downloadCourseDao.insert(downloadCourse);
				}
			} else {
				boolean isExist = downloadCourseDao.existsByCourseId(video
						.getCourseId());
				if (!isExist) {
					DownLoadCourse downloadCourse = new DownLoadCourse();
					downloadCourse.setDiccodeId(video.getDiccodeId());
					downloadCourse.setCourseId(video.getCourseId());
					downloadCourse.setSkuId(video.getSkuId());
					downloadCourse.setDiccodeName(video.getDiccodeName());
					downloadCourse.setPicpath(video.getCoursePicPath());
					downloadCourseDao.insert(downloadCourse);
				}
			}
		}
	}

	/**
	 * 打开缓存界面
	 */
	public void openCacheActivity(Context context, UserVideoInfo userVideoInfo) {
		// Merges the caller's settings into the stored record as openVideoPlay does, except that
		// deleteBaoban, deleteXiaoNeng and deleteShare are not copied here.
		UserVideoInfo userVideoInfo1 = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(context);
		if (userVideoInfo1 != null) {
			userVideoInfo1.setUserId(userVideoInfo.getUserId());
			userVideoInfo1.setSkuId(userVideoInfo.getSkuId());
			userVideoInfo1.setDicCodeId(userVideoInfo.getDicCodeId());
			userVideoInfo1.setBroadCastAction(userVideoInfo
					.getBroadCastAction());
			userVideoInfo1.setIsToListActivity(userVideoInfo
					.getIsToListActivity());
			userVideoInfo1.setVipUser(userVideoInfo.isVipUser());
			userVideoInfo1
					.setShowChapterName(userVideoInfo.isShowChapterName());
			userVideoInfo1.setCourseId(userVideoInfo.getCourseId());
			userVideoInfo1.setLoginOfDownload(userVideoInfo.isLoginOfDownload());
			userVideoInfo1.setIsAllowDownload(userVideoInfo.isAllowDownload());
			userVideoInfo1.setCheckvip(userVideoInfo.isCheckvip());
			userVideoInfo = userVideoInfo1;
		} else {
			userVideoInfo.setId(1);
		}
		GenericOrmDao.getInstance().createOrUpdateEntity(userVideoInfo,context);

		// The cache screen opens after the save, so it reads the merged settings.
		Intent intent = new Intent(context, NewCacheActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Saves the auto-cache, 2/3/4G-cache and cache-position settings, then applies them at once.
	 * Without a network every download is paused. With a network, downloads resume only when auto
	 * caching is on and Wi-Fi is available; otherwise download state is left as it is.
	 */
	public void updateCacheSettings(Context context, boolean isStartAutoCache,
			boolean isStartAndAllowCache, int downCacheCount) {
		downloadService = DownloadService.getDownloader(context);
		UserVideoInfo videoInfo = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(context);
		if (videoInfo == null) {
			videoInfo = new UserVideoInfo();
			videoInfo.setAllowAutoCache(isStartAutoCache);
			videoInfo.setAllow234GCache(isStartAndAllowCache);
			videoInfo.setCachePosition(downCacheCount);
		} else {
			videoInfo.setAllowAutoCache(isStartAutoCache);
			videoInfo.setAllow234GCache(isStartAndAllowCache);
			videoInfo.setCachePosition(downCacheCount);
		}
		GenericOrmDao.getInstance().createOrUpdateEntity(videoInfo, context);
		boolean isConnetion = CommonUtils.isNetworkAvailable(context);
		if (!isConnetion) {
			try {
				// pauseAll can throw DbException, which is printed and ignored, so the settings
				// stay saved even if pausing fails.
				downloadService.pauseAll();
			} catch (DbException e) {
				e.printStackTrace();
			}
		} else {
			if (isStartAutoCache) {
				if (CommonUtils.isWifiAvailable(context)) {
					downloadService.resumeAll();
				}
			}
		}
	}

	/**
	 * Returns the count reported by UploadDao.countUploads.
	 */
	public int getDownloadCount(Context context) {
		return UploadDao.getInstance().countUploads(context);
	}

	public int getAppType(Context context) {
		// Falls back to 2 when no app type has been stored.
		return PreferenceUtils.getInt(context, "video_apptype", 2);
	}

	public void setAppType(Context context, int appType) {
		PreferenceUtils.setInt(context, "video_apptype", appType);
	}

	/**
	 * The stored value is whatever position the caller passes; applyCacheSettings passes the
	 * config position here.
	 */
	public void setVideoVersion(Context context, int videoPosition) {
		PreferenceUtils.setInt(context, "video_version",
				videoPosition);
	}

	public boolean isJiangyi(Context context) {
		return PreferenceUtils.getBoolean(context,
				"video_jiangyi", false);
	}

	public void setJiangyi(Context context, boolean isFullScreen) {
		PreferenceUtils.setBoolean(context,
				"video_jiangyi", isFullScreen);
	}

	public boolean isVipXn(Context context) {
		return PreferenceUtils.getBoolean(context,
				"vipxn", false);
	}

	public void setVipXn(Context context, boolean isEnabled) {
		PreferenceUtils.setBoolean(context,
				"vipxn", isEnabled);
	}

	/**
	 * Applies a whole VideoConfig. The config position sets both VideoConstants.maxNavigatorCount
	 * and the "video_version" preference. The record is then stored with autoPlay as
	 * allowAutoCache, muted as allow234GCache, quality as cachePosition, danmaku as deleteShare,
	 * subtitles as deleteBaoban and locked as deleteXiaoNeng. Downloads are paused or resumed
	 * afterwards.
	 */
	public void applyCacheSettings(VideoConfig videoConfig) {
		VideoConstants.maxNavigatorCount = videoConfig.getPosition();
		setAppType(videoConfig.getContext(), videoConfig.getAppType());
		setJiangyi(videoConfig.getContext(), videoConfig.isFullScreen());
		setVideoVersion(videoConfig.getContext(), videoConfig.getPosition());
		setVipXn(videoConfig.getContext(), videoConfig.isEnabled());
		downloadService = DownloadService.getDownloader(videoConfig
				.getContext());
		UserVideoInfo videoInfo = UserVideoInfoDao.getInstance()
				.getUserVideoInfo(videoConfig.getContext());
		if (videoInfo == null) {
			videoInfo = new UserVideoInfo();
			videoInfo.setAllowAutoCache(videoConfig.isAutoPlay());
			videoInfo.setAllow234GCache(videoConfig.isMuted());
			videoInfo.setCachePosition(videoConfig.getQuality());
			videoInfo.setDeleteShare(videoConfig.isDanmaku());
			videoInfo.setDeleteBaoban(videoConfig.isSubtitles());
			videoInfo.setDeleteXiaoNeng(videoConfig.isLocked());
		} else {
			videoInfo.setAllowAutoCache(videoConfig.isAutoPlay());
			videoInfo.setAllow234GCache(videoConfig.isMuted());
			videoInfo.setCachePosition(videoConfig.getQuality());
			videoInfo.setDeleteShare(videoConfig.isDanmaku());
			videoInfo.setDeleteBaoban(videoConfig.isSubtitles());
			videoInfo.setDeleteXiaoNeng(videoConfig.isLocked());
		}
		GenericOrmDao.getInstance().createOrUpdateEntity(videoInfo,
				videoConfig.getContext());
		boolean isConnetion = CommonUtils.isNetworkAvailable(videoConfig
				.getContext());
		if (!isConnetion) {
			try {
				downloadService.pauseAll();
			} catch (DbException e) {
				e.printStackTrace();
			}
		} else {
			// Download state changes only when autoPlay is set, apart from the offline pause
			// above.
			if (videoConfig.isAutoPlay()) {
				// The mobile-network decision reads the "is_start_234cache" preference, not the
				// allow234GCache value just saved.
				boolean is234Cache = PreferenceUtils.getBoolean(
						videoConfig.getContext(), "is_start_234cache", false);
				if (CommonUtils.isWifiAvailable(videoConfig.getContext())) {
					if (videoConfig.isAutoPlay()) {
						downloadService.resumeAll();
					}
				} else if (CommonUtils.isNetworkAvailable(videoConfig
						.getContext())) {
					if (is234Cache) {
						// On a non-Wi-Fi network with that preference on, downloads resume only if
						// at least one is waiting; with it off, all are paused.
						if (downloadService.getWaitingCount() > 0) {
							downloadService.resumeAll();
						}
					} else {
						try {
							downloadService.pauseAll();
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
				} else {
					try {
						downloadService.pauseAll();
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Stores the three API base URLs under preference keys named after the parameters, replacing
	 * any earlier values.
	 */
	public static void setApiUrls(Context context, String api_duia_url,
			String api_ruhang_url, String api_tu_url) {
		PreferenceUtils.setString(context, "api_duia_url", api_duia_url);
		PreferenceUtils.setString(context, "api_ruhang_url", api_ruhang_url);
		PreferenceUtils.setString(context, "api_tu_url", api_tu_url);
	}
}
