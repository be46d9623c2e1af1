/*
 * Keeps a lazily created singleton with a static HttpUtils set to a 30-second timeout. Its main
 * method downloads a picture URL into a local cache file and decodes a sampled Bitmap from it,
 * then optionally puts it in a memory cache and the device gallery and returns the file path.
 * Download, decode and gallery insert all run on the calling thread, and only the error toast is
 * posted to the main looper.
 */
package com.garvador.app.Tiiku.Duia.KJZ.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.evdanix.video.utils.CacheFileUtils;
import com.lidroid.xutils.HttpUtils;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.PicCategoriesList;
import com.garvador.app.Tiiku.Duia.KJZ.bitmap.BitmapCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Bitmap 下载类
 * 
 *
 */
public class PicDownloader {

	private static PicDownloader instance = null;
	private static HttpUtils httpUtils = null;
	
	private PicDownloader() {}
	
	public static PicDownloader getInstance() {
		
		// Either static being null rebuilds both, replacing the HttpUtils and its 30000 ms
		// timeout.
		if(instance == null || httpUtils == null) {
			
			instance = new PicDownloader();
			httpUtils = new HttpUtils();
			httpUtils.configTimeout(30000);
		}
		return instance;
	}
	
	public String getAlipayNotifyUrl() {
		
		// The literal "release" always equals "release", so the first base URL is chosen, and the
		// other two branches are never taken.
		String baseUrl = "release".equals("release") ? "http://www.learnhub.example/"
				: "release".equals("rdtest") ? "http://www.rd.learnhub.example/" : "http://www.so.learnhub.example/";
		baseUrl += "alipayApp/appNotify";
		return baseUrl;
	}

	/**
	 * 下载灵感坊中的图片,并返回本地地址
	 * @param context
	 * @param pic_path 图片在服务器上的地址
	 * @param flag
	 * @param cache 内存缓存
	 * @param savePicToGallery 是否保存图片到图库(同时决定本地缓存路径)
	 * @param gallery
	 * @param copyToSdCard 是否返回本地地址
	 * @param copyToGallery 未使用
	 * @return
	 */
	public String downloadPicture(Context context, String pic_path, int flag, BitmapCache cache, boolean savePicToGallery, PicCategoriesList gallery, boolean copyToSdCard, boolean copyToGallery) {
		
		// A null or empty path shows a toast and returns null. A path containing the default_pic
		// string resource returns null without a toast.
		if(pic_path != null && pic_path.length() > 0) {
			
			// 判断是否为默认图,是则跳过
			if(!pic_path.contains(context.getResources().getString(R.string.default_pic))) {
							
				File outFile = null;
				
				try {
					
					URL url = new URL(pic_path);
					// If this first open throws, outFile is still null, so the decode step below
					// is skipped.
					url.openStream().close();
					InputStream is = url.openStream();
					// savePicToGallery picks the first argument to CacheFileUtils, 1 for gallery
					// saves and 2 otherwise, and the file path is derived from pic_path.
					if(!savePicToGallery)
						outFile = new File(CacheFileUtils.getCacheFilePath(2, pic_path));
					else
						outFile = new File(CacheFileUtils.getCacheFilePath(1, pic_path));
					
					if(outFile.exists())
						outFile.delete();
					
					FileOutputStream os = new FileOutputStream(outFile);
					
					// Copies in 1024-byte chunks, flushing after each write, until read reports
					// end of stream.
					byte[] buffer = new byte[1024];
					int len = -1;
					
					while((len = is.read(buffer)) > 0) {
						
					    os.write(buffer, 0, len);
					    os.flush();
					}
					
					os.close();
					is.close();
				
				} catch (IOException e) {
					// 下载出错时忽略,继续尝试解码已写入的文件
				}

				Bitmap bitmap = null;

				// outFile stays null when the URL is malformed or cannot be opened, because both
				// throw before the path is assigned.
				if(outFile != null) {
					
					// With gallery data the decode targets the picture's own width; otherwise it
					// targets a width of 300.
					if(gallery != null) {
						
						Log.e("xia", "bitmap长度》》》》0");
						bitmap = BitmapCache.decodeSampledBitmap(outFile.getPath(), gallery.getPictureWidth(), 1);
					} else {
						
						Log.e("xia", "bitmap长度0");
						bitmap = BitmapCache.decodeSampledBitmap(outFile.getPath(), 300, 1);
					}
					
					if(bitmap != null) {
						
						Log.e("xia", "bitmap下载完毕");
						// The memory cache is keyed by the remote pic_path, not the local file
						// path.
						if(cache != null) {
							
							cache.putBitmap(pic_path, bitmap);
						}
						
						// Gallery insertion needs both the flag and the gallery item, whose title
						// is used as both the image title and its description.
						if(savePicToGallery && gallery != null) {
							
							MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, gallery.getTitle(), gallery.getTitle());
						}
						
						// The local path is returned only when decoding succeeded and copyToSdCard
						// is set; every other route falls through to null.
						if(copyToSdCard) {
							
							return outFile.getPath();
						}
					}
				}
			}
			
		} else {
			// Called on a download thread: the toast is shown on the main thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "无法解析的图片地址" + "", Toast.LENGTH_LONG).show();
				}
			});
		}
		
		return null;
	}
}
