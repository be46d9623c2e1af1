/*
 * Holds fixed storage paths under external storage and saves bitmaps as JPEG files into
 * formatsPath. saveBitmap first makes sure that directory exists through fileExists and
 * getOrCreateDir, then writes the file. It notifies the given Handler only after the stream is
 * closed; on an IO failure it prints the stack trace and sends nothing.
 */
package com.example.duia.olqbank.prefs;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.example.duia.olqbank.common.TitleTypeCodes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件存储管理
 *
 */
public class FileStorage {

	/**
	 * Path fields are computed once when the class loads, from the external storage root at that
	 * moment.
	 */
	public static String formatsPath = Environment.getExternalStorageDirectory() + "/olqbank_files/formats/";

	public static String myImagesPath = Environment.getExternalStorageDirectory() + "/olqbank_files/myimages/";
	public static String videoPath = Environment.getExternalStorageDirectory() + "/olqbank_files/video/";
	/**
	 * Unlike the neighbouring fields, these three paths have no storage root and no trailing
	 * slash, so callers must prefix them themselves.
	 */
	public static String coursewarePath = "/olqbank_files/download/courseware";
	public static String kjbVideoPath = "/olqbank_files/video/kjb";
	public static String zcbVideoPath = "/olqbank_files/video/zcb";
	public static String zzbVideoPath = "/olqbank_files/video/zzb";
	public static String kjbVideoRootPath = Environment.getExternalStorageDirectory() + "/olqbank_files/video/kjb/";
	public static String zcbVideoRootPath = Environment.getExternalStorageDirectory() + "/olqbank_files/video/zcb/";
	public static String zzbVideoRootPath = Environment.getExternalStorageDirectory() + "/olqbank_files/video/zzb/";
	public static String lecturePath = Environment.getExternalStorageDirectory() + "/olqbank_files/lecture/";
	public static String kjbLecturePath = Environment.getExternalStorageDirectory() + "/olqbank_files/lecture/kjb/";
	public static String zcbLecturePath = Environment.getExternalStorageDirectory() + "/olqbank_files/lecture/zcb/";
	public static String zzbLecturePath = Environment.getExternalStorageDirectory() + "/olqbank_files/lecture/zzb/";
	public static String tempImagePath = Environment.getExternalStorageDirectory().getPath() + "/olqbank_files/tempImage/";
	public static String kjbMysavePath = Environment.getExternalStorageDirectory().getPath() + "/olqbank_files/kjb_mysave/";


	/**
	 * 动态保存图片
	 *
	 * @param bitmap
	 * @param fileName
	 */
	public static void saveBitmap(Bitmap bitmap, String fileName,Handler mHandler) {
		long startTime=System.currentTimeMillis();
		Log.e("","保存图片");
			try {
				File file = null;
				if (!fileExists("")) {
					getOrCreateDir("");
				}
				// A name that already contains ".jpg" anywhere is used unchanged; otherwise the
				// extension is added, so "cover" becomes "cover.jpg".
				if (!fileName.contains(".jpg")) {
					file = new File(formatsPath, fileName + ".jpg");
				} else {
					file = new File(formatsPath, fileName);
				}
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream out = null;
				out = new FileOutputStream(file);
				try {
					// Quality 100 is the highest value the JPEG encoder accepts.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
				} finally {
					out.close();
				}
				// Reached only when compress, flush and close all returned without throwing.
				mHandler.sendEmptyMessage(TitleTypeCodes.saveSuccess);
				Log.e("","已经保存"+(System.currentTimeMillis()-startTime));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	/**
	 * 
	 * 函数描述:获取文件夹
	 * @param fileName
	 * @return
	 * @throws IOException
	 *
	 */
	public static File getOrCreateDir(String fileName) throws IOException {
		File file = new File(formatsPath + fileName);
		// The directory is created only while external storage is mounted. Otherwise the File is
		// returned even if it does not exist, and saveBitmap's createNewFile then fails with an
		// IOException.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			if (!file.exists()) {// 文件夹不存在时创建
				file.mkdirs();
			}
		}
		return file;
	}

	/**
	 * 
	 * 函数描述:文件夹是否存在
	 * @param fileName
	 * @return
	 *
	 */
	public static boolean fileExists(String fileName) {
		File file = new File(formatsPath + fileName);
		if (file.exists()) {
			return true;
		} else {
			return false;
		}
	}

}
