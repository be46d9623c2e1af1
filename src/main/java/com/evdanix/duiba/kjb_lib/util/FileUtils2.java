/*
 * File-system helpers rooted in external storage. The three directory getters build per-package
 * paths, adding a kjb_lib level when KjbHelper.isOtherApp returns true. The save, copy and
 * existence helpers build on those paths or on absolute ones. Bitmaps are written as JPEG at
 * quality 100. Nothing is cached, and I/O failures are caught and printed or turned into a false
 * return rather than thrown.
 */
package com.evdanix.duiba.kjb_lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils2 {

	public static String getFormatsDir(Context context) {

		// The same package yields "<storage>/kjb_lib/<pkg>/formats/" when isOtherApp is true and
		// "<storage>/<pkg>/formats/" otherwise; every path ends with a slash so names can be
		// appended directly.
		if (KjbHelper.isOtherApp(context)) {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "kjb_lib" + "/" + context.getPackageName() + "/" + "formats" + "/";
		} else {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/" + "formats" + "/";
		}
	}

	public static String getMyVoiceDir(Context context) {
		if (KjbHelper.isOtherApp(context)) {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/kjb_lib/" + context.getPackageName() + "/" + "myvoice" + "/";
		} else {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/" + "myvoice" + "/";
		}
	}

	public static String getCoursewareDir(Context context) {
		if (KjbHelper.isOtherApp(context)) {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/kjb_lib/" + context.getPackageName() + "/" + "courseware" + "/";
		} else {
			// Unlike the other two getters, this non-kjb_lib path has an extra download level.
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/download" + "/courseware/";
		}
	}

	public static void saveBitmap(Context cxt, Bitmap bm, String keyFileName) {
		long currentTime = System.currentTimeMillis();
		File myCaptureFile = null;
		FileOutputStream fos = null;
		try {

			// An empty name checks and creates the formats directory itself; it is created only
			// when storage is mounted, and if it is still missing, createNewFile fails with an
			// IOException caught below.
			if (!existsUnder(cxt, "")) {
				getSubDir(cxt, "");
			}
			// contains, not endsWith: a name like "x.jpg.tmp" is kept as is, while "x" becomes
			// "x.jpg".
			if (!keyFileName.contains(".jpg")) {
				myCaptureFile = new File(FileUtils2.getFormatsDir(cxt), keyFileName + ".jpg");
			} else {
				myCaptureFile = new File(FileUtils2.getFormatsDir(cxt), keyFileName);
			}
			if (!myCaptureFile.exists()) {
				myCaptureFile.createNewFile();
			}

			fos = new FileOutputStream(myCaptureFile);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			// Cleared after a successful close so the finally block does not close the stream a
			// second time.
			fos = null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static boolean saveBitmapToPath(Bitmap bm, String path, String keyFileName) {
		File folder = new File(path);
		if (!folder.exists())
			folder.mkdirs();
		File myCaptureFile = null;
		FileOutputStream fos = null;
		myCaptureFile = new File(path + "/" + keyFileName);
		// Only a new file is written: if the name already exists, nothing is written and true is
		// returned, so an existing image is never overwritten.
		if (!myCaptureFile.exists()) {
			try {
				myCaptureFile.createNewFile();
			} catch (Exception e1) {
				e1.printStackTrace();
				return false;
			}
			try {
				fos = new FileOutputStream(myCaptureFile);
				bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				try {
					fos.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		return true;
	}

	public static File getSubDir(Context context, String subDir) {
		File destDir = new File(getFormatsDir(context) + subDir);
		// Directories are created only when storage is mounted, but the File is returned either
		// way, so callers cannot tell from it whether the directory exists.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
		}
		return destDir;
	}

	public static void createDir(String absoluteDir) {
		File destDir = new File(absoluteDir);
		// Unlike getOrCreateDir, this creates the directories without checking the storage state
		// and returns nothing.
		if (!destDir.exists()) {
			destDir.mkdirs();
		}
	}

	public static File getOrCreateDir(String absoluteDir) {
		File destDir = new File(absoluteDir);
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
		}
		return destDir;
	}

	public static boolean existsUnder(Context context, String fileName) {
		File file = new File(getFormatsDir(context) + fileName);
		if (file.exists()) {
			return true;
		}
		return false;
	}

	public static boolean fileExists(String fileName) {
		// Any exception, including the NullPointerException that new File(null) throws, yields
		// false.
		try {
			File file = new File(fileName);
			boolean isExist = file.exists();
			return isExist;
		} catch (Exception e) {

		}
		return false;
	}

	public static String getCurrentTime() {
		Date date = new Date();
		// A new formatter is made per call, so concurrent callers share none, since
		// SimpleDateFormat is not thread-safe; the default locale and time zone apply.
		SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = sdFormat.format(date);
		return dateStr;
	}

	/**
	 * 判定指定字符串是否是空对象，空串或是null串.
	 * <p>
	 * <blockquote>
	 * 
	 * <pre>
	 * FileUtils2.isNullOrEmpty(null)      = true
	 * FileUtils2.isNullOrEmpty(&quot;&quot;)        = true
	 * FileUtils2.isNullOrEmpty(&quot;  &quot;)      = false
	 * FileUtils2.isNullOrEmpty(&quot;Hello&quot;)   = false
	 * FileUtils2.isNullOrEmpty(&quot;null&quot;)    = true
	 * FileUtils2.isNullOrEmpty(&quot;\0&quot;)      = false
	 * FileUtils2.isNullOrEmpty(&quot;  null &quot;) = false
	 * </pre>
	 * 
	 * 
	 * </blockquote>
	 * </p>
	 * <p>
	 * 适用于判定是否满足条件性操作.
	 * </p>
	 * 
	 * @param obj 要判定的对象.
	 */
	public static boolean isNullOrEmpty(String obj) {
		// Case-sensitive: "null" counts as empty but "NULL" does not.
		return obj == null || obj.length() == 0 || obj.equals("null");
	}

	/**
	 * 复制文件
	 * 
	 * @param sourcePath
	 *            源文件路径
	 * @param targetPath
	 *            目标文件路径
	 * @param force
	 *            是否覆盖
	 */
	public static boolean copyFile(String sourcePath, String targetPath, boolean force) {

		boolean filecopied = false;

		File sourceFile = new File(sourcePath);
		// A missing source, or a source that is a directory, returns false without touching the
		// target.
		if (sourceFile.exists() && sourceFile.isFile()) {
			File targetFile = new File(targetPath);
			// Without force, an existing target is left in place and the method returns false.
			if (targetFile.exists()) {
				if (force) {
					new File(targetPath).delete();
				} else {
					return filecopied;
				}
			} else {
				// Parent directories are created only for a new target; if that fails, the copy is
				// abandoned with false.
				if (!targetFile.getParentFile().exists()) {
					if (!targetFile.getParentFile().mkdirs()) {
						return filecopied;
					}
				}
			}

			FileInputStream is = null;
			FileOutputStream os = null;

			try {
				is = new FileInputStream(sourceFile);
				os = new FileOutputStream(targetFile);

				// Copies in 1024-byte chunks until read returns -1; only reaching the end sets
				// filecopied, so an I/O failure, swallowed by the empty catches, leaves it false.
				byte[] buffer = new byte[1024];
				int count;
				while ((count = is.read(buffer)) != -1) {
					os.write(buffer, 0, count);
				}
				filecopied = true;
			} catch (FileNotFoundException e) {

			} catch (IOException e) {

			} finally {
				try {
					if (os != null) {
						os.close();
					}

					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return filecopied;

	}

}
