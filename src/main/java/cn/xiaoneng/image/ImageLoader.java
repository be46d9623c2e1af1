/*
 * Loads images into ImageView widgets from a memory cache, a local file or an HTTP download, and
 * can also download a file and open it in a WebView. display normalises the key and calls
 * loadImage, which tries tryShowCached on the calling thread; on a miss it queues a LoadTask on a
 * thread pool. LoadTask gets the bitmap through loadBitmap, stores it in the shared MemoryCache
 * and posts a DisplayTask to the UI thread of the view's Activity. loadingUrls records the latest
 * key requested for each view, and isViewStale checks it before and after the work so a reused
 * view shows only its newest image. The integer updatetag picks variants: 5 for the WebView file
 * path, 3 and 7 to skip the memory-cache lookup (3 also skips storing), 4 for the ImageFileCache
 * location and 6 for grayscale output.
 */
package cn.xiaoneng.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.xiaoneng.util.Logger2;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoader{
	MemoryCache memoryCache;
	
	private Handler handler;

	private ImageFileCache diskCache;
	/**
	 * Weak keys let a discarded ImageView drop its entry; the map is synchronized because loader
	 * threads read it while display writes it.
	 */
	private Map<ImageView, String> loadingUrls = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	
	/**
	 * When false, a cache miss queues no load and the view keeps whatever tryShowCached left on
	 * it.
	 */
	private boolean networkEnabled = true;
	private boolean offlineMode = false;
	 Executor executor;
	private Context context;

	private static ImageLoader instance;

	/**
	 * Only the first caller's Context is kept; later calls get the same loader whatever context
	 * they pass.
	 */
	public static synchronized ImageLoader getInstance(Context mcontext) {
		if (instance == null)
			instance = new ImageLoader(mcontext);
		return instance;
	}

	private ImageLoader(Context context){

		memoryCache = new MemoryCache();
		this.context=context;		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// This screen width becomes the decode target; LoadTask later passes it as both width and
		// height to loadBitmap.
		this.screenWidth = metrics.widthPixels/1;
		// Threads get priority NORM_PRIORITY + 1 (6) and names like "xn-imload1-thread-1"; a
		// cached pool creates threads on demand, so concurrent loads are not capped.
		executor = Executors.newCachedThreadPool(new NamedThreadFactory(Thread.NORM_PRIORITY + 1, "xn-"+"imload"));		
		pendingKeys=new HashSet<String>();
	}

	/**
	 * 
	 * @param updatetag
	 * @param dir 本地文件路径
	 * @param key 唯一标识，为空时使用dir
	 * @param imageView
	 * @param webview
	 * @param defResId 默认图像
	 * @param widthpx 加载失败时显示的图像
	 * @param hand
	 */
 	public void display(int updatetag,String dir,String key,
			ImageView imageView,WebView webview,int defResId,int widthpx,Handler hand) {
		// A null or blank key falls back to the local path, so the path itself becomes the cache
		// and staleness key.
		if(null==key||key.trim().length()==0)key=dir;
		// handler is one shared field, so each call replaces the handler that every later
		// DisplayTask notifies, including tasks queued by earlier calls.
		this.handler=hand;
		loadImage(dir,key,imageView,webview, defResId, screenWidth, widthpx, updatetag);
	}

	
	private void loadImage( String dir,String key,final ImageView imageView,WebView webview,int defResId,int requiredWidth,int requiredHeight,int updatetag) {
		Logger2.info("头像测试", "开始，localdir，url="+dir+","+key);
		boolean loadedFromCache = tryShowCached( dir,key, imageView,defResId,updatetag);
		if (!loadedFromCache && networkEnabled) {					
			submitTask(dir,key, imageView,webview,requiredWidth,requiredHeight,updatetag);
		}
	}

	private boolean tryShowCached( String dir,String key,final ImageView imageView,	int defResId,int updatetag) {
		// Tag 5 returns before the view is registered in loadingUrls, which is why LoadTask skips
		// the staleness checks for that tag.
		if(updatetag==5){  
			return false;
		} else if ("localresid".equals(dir)) {
			imageView.setImageResource(defResId);
			return true;
		} else{
			// Registering the key here, before any load starts, makes every earlier task for this
			// view stale.
			loadingUrls.put(imageView, key);
		}
		// Tags 3 and 7 always go to the background loader without reading the memory cache.
		if(updatetag==3){
			return false;
		}else if(updatetag==7){
			return false;
		}else if( offlineMode){
			imageView.setImageResource(defResId);
			return true;
		}else if (null == imageView){
			return false;	
		}else{
			// The default image goes in first so the view shows a placeholder while a miss loads
			// in the background.
			imageView.setImageResource(defResId);
			Bitmap resultbmp=null;
			String url_hashed =key;
			if ((resultbmp = memoryCache.get(url_hashed)) == null) {
				return false;		
			} else {
				if(updatetag==6)
					resultbmp=toGrayscale(resultbmp);				
				imageView.setImageBitmap(resultbmp);
				return true;
			}	
		}
	}

	/**
	 * Draws the source through a ColorMatrix with saturation 0 onto a new ARGB_4444 bitmap of the
	 * same size; the source bitmap is left as it was and each call allocates a new result.
	 */
	private Bitmap toGrayscale(Bitmap bmpOriginal) {        
	    int width, height;
	    height = bmpOriginal.getHeight();
	    width = bmpOriginal.getWidth();    

	    Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
	    Canvas c = new Canvas(bmpGrayscale);
	    Paint paint = new Paint();
	    ColorMatrix cm = new ColorMatrix();
	    cm.setSaturation(0);
	    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	    paint.setColorFilter(f);
	    c.drawBitmap(bmpOriginal, 0, 0, paint);
	    return bmpGrayscale;
	}
	
	private void submitTask(String localdir,String key,final ImageView imageView,WebView webview,int requiredWidth, int requiredHeight,int updatetag) {
		LoadRequest request = new LoadRequest(localdir,key,imageView,webview,requiredWidth,
				requiredHeight);
		executor.execute(new LoadTask(request, updatetag));	
	}
	
	HashSet<String> pendingKeys = null;

	public class LoadTask implements Runnable {

		LoadRequest request;
		int updatetag;

		LoadTask(LoadRequest request, int updatetag) {
			this.request = request;
			this.updatetag = updatetag;
		}

		@Override
		public void run() {
			// Fetches the file, or reuses it if present, and hands its path to DisplayTask; the
			// Activity comes from the WebView's context, so the WebView must be non-null and
			// belong to an Activity or the cast throws.
			if(updatetag==5){
				String dir=fetchToFile(request.localPath, request.url);
				DisplayTask dtask=new DisplayTask(null, request, dir, updatetag);

				((Activity) request.webView.getContext()).runOnUiThread(dtask);
				return;
			}
			// The key set is only touched under the lock because HashSet is not thread-safe. A
			// second request for a key already loading returns and shows nothing.
			if (isViewStale(request)) {
				return;
			}
			synchronized (LoadTask.class) {
				if (pendingKeys.contains(request.url)) {
					return;
				}
				pendingKeys.add(request.url);
			}			
			// Both size arguments receive request.width, the screen width set in loadImage.
			Bitmap resultbitmap = loadBitmap(request.localPath,
					request.url, request.width,request.width,updatetag);			
			synchronized (LoadTask.class) {
				pendingKeys.remove(request.url);
			}

			if (null != resultbitmap) {
				// Tag 3 results are shown but never cached, so the next request loads again. Tag 6
				// is grayscaled only after caching, so the cache holds the colour bitmap and
				// tryShowCached converts it again on a hit.
				if(updatetag!=3){ 
					memoryCache.put(request.url, resultbitmap);				
					if(!request.url.equals(request.localPath)&&memoryCache.get(request.localPath)!=null){ //用本地文件得到的缓存图片去掉
						memoryCache.remove(request.localPath);
					}
				}									
				if(updatetag==6)
					resultbitmap=toGrayscale(resultbitmap);					
			}			
			// Checked again after the slow load because the view may have been rebound to another
			// key meanwhile; a null result still reaches DisplayTask, which then shows the
			// fallback resource.
			if (!isViewStale(request)) {
				DisplayTask dtask=new DisplayTask(resultbitmap, request,null,updatetag);

				((Activity) request.imageView.getContext()).runOnUiThread(dtask);
			}
		}
	}

	/**
	 * Runs on the UI thread, posted through Activity.runOnUiThread by LoadTask.
	 */
	class DisplayTask implements Runnable {
		Bitmap bitmap;
		LoadRequest request;
		int updatetag;
		String localPath;
		
		public DisplayTask(Bitmap bitmap, LoadRequest request,String localPath, int updatetag) {
			this.bitmap = bitmap;
			this.request = request;
			this.localPath=localPath;
			this.updatetag = updatetag;
		}

		@Override
		public void run() {
			if(updatetag==5){
				if(request.webView!=null){				
					String url="file://"+localPath;
					request.webView.loadUrl(url);
				}				
				return;
			}
			// Message 100 goes out before the staleness check, so the handler hears of every
			// finished load, even one whose result is then discarded.
			if(handler!=null)
				handler.sendEmptyMessage(100);
			
			if (isViewStale(request))
				return;
			if (null != bitmap) {

				request.imageView.setImageBitmap(bitmap);
			} else {
				// With no bitmap the view shows the resource id held in height, which display
				// fills from its widthpx argument.
				request.imageView.setImageResource(request.height);
			}
		}

	}

	/**
	 * url holds the cache key, which is not always a network URL, and localPath the file the
	 * bitmap is read from or written to.
	 */
	private class LoadRequest {
		public String url;
		public String localPath;
		public ImageView imageView;
		public WebView webView;
		private int width;
		public int height;

		public LoadRequest(String localdir,String key,ImageView iv,WebView webview,int w, int h) {
			this.localPath = localdir;
			this.url =key;
			this.imageView = iv;
			this.webView=webview;
			this.width = w;
			this.height = h;
		}
	}

	
	
	
	private int screenWidth = 0;

	/**
	 * A request is stale when its view has no recorded key or a newer display call recorded a
	 * different one; requests with equal keys for one view both count as current.
	 */
	boolean isViewStale(LoadRequest request) {
		String currentUrl = loadingUrls.get(request.imageView);
		if (null == currentUrl || !currentUrl.equals(request.url)) {
			return true;
		}
		return false;
	}
	/**
	 * An existing local file's absolute path is returned at once; otherwise the URL is downloaded
	 * to that path. A non-200 response still returns the path with nothing written, and any
	 * exception returns null.
	 */
	private String fetchToFile(String localPath,String url){
		try {
			File f = new File(localPath); 
		    if (f.exists()) {
		    	return f.getAbsolutePath();
		    }
			URL websiteURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection)NBSInstrumentation.openConnection(websiteURL.openConnection());
			// 5-second connect and 30-second read timeouts.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(30 * 1000);
			conn.setInstanceFollowRedirects(true);
			conn.setDoInput(true);
			int responseCode = conn.getResponseCode();
			if(responseCode == HttpURLConnection.HTTP_OK){ //SC_OK
				InputStream inputStream = null;
				FileOutputStream fof = null;
				boolean complete = false;
				try {
					inputStream = conn.getInputStream();
					fof=new FileOutputStream(f);
					byte[] buffer=new byte[1024];
					int len=0;
					while((len=inputStream.read(buffer))!=-1){
						fof.write(buffer,0,len);
					}
					inputStream.close();
					fof.close();
					complete = true;
				} finally {
					if (inputStream != null) try { inputStream.close(); } catch (IOException e) { }
					if (fof != null) try { fof.close(); } catch (IOException e) { }
					// A partial download is deleted so the exists check above does not later
					// accept a truncated file.
					if (!complete && fof != null) f.delete();
					conn.disconnect();
				}
			}	
			return f.getAbsolutePath();
	    }catch(Exception exception){
	    	Logger2.error("Exception loadGIF ",exception.toString());
	    	return null;
	    } 
	}
	  /**
	   * Decodes an existing local file first; only if that yields nothing and url is an http or
	   * https URL does it download into the same file and decode that.
	   */
	  private Bitmap loadBitmap(String localPath,String url, int width,int height,int updatetag) {

	    File f=null;

	    try { 
	        //from SD cache
	    	if(updatetag==4){
				  // Tag 4 builds a new ImageFileCache on every call and takes the file location
				  // from it for the url, ignoring localPath.
				  diskCache = new ImageFileCache(context);
				  f=diskCache.getCacheFile(url);
	  
	    	}
	    	else{
	    		// Splits at the last '/': "/a/b/c.png" gives folder "/a/b/" and name "c.png"; a
	    		// path without '/' gives folder "" and the whole path as name. A null localPath
	    		// throws here and the outer catch returns null.
	    		f=getCacheFile(localPath.substring(0, localPath.lastIndexOf("/")+1), localPath.substring(localPath.lastIndexOf("/")+1));  //前者是文件夹后者文件名
	    	}
	        
	        Bitmap b = null;
	        // An empty file, or one of 1048576 bytes or more, falls through to the download, which
	        // overwrites the same file.
	        if(f.length()>0&&f.length()<1048576) //只解码小于1MB的本地文件
		        {
		        	b =decodeFile(f,width,height); 	        
		            if(b != null)				
		            	return b;
		        } 

	        
	        //from web
	        if(!URLUtil.isNetworkUrl(url))return null;	
		        OutputStream os=null;
		        InputStream is=null;
		        try{
		        	// Non-ASCII characters are percent-encoded first so the URL passed to the
		        	// connection is plain ASCII.
		        	url=encodeUrl(url);
			        URL imageUrl = new URL(url);
			        HttpURLConnection conn = (HttpURLConnection)NBSInstrumentation.openConnection(imageUrl.openConnection());
			        conn.setConnectTimeout(5*1000);
			        conn.setReadTimeout(30 * 1000);
			        conn.setInstanceFollowRedirects(true);
			        conn.setDoInput(true);
					int responseCode = conn.getResponseCode();
				    if (responseCode == HttpURLConnection.HTTP_OK) //SC_OK
				    {
				    	 is = conn.getInputStream();
				       	os=new FileOutputStream(f);
				        CopyStream(is, os);
				        os.close();
				        b =decodeFile(f,width,height); 
			        }
				    else{
				    	Logger2.error("Exception  ","responseCode="+responseCode+",responseMessage="+conn.getResponseMessage());
				    }
		        }catch(Exception e){
		    		Logger2.error("Exception getBitmap ",url+","+e.toString());
		    		// os is non-null only once the file was opened for writing, so a failure after
		    		// that deletes the partly written file and b stays null.
		    		if(os!=null) f.delete();
	    		}finally{
	    			try {
	    				if(os!=null){
	    			    			os.close();
	    			    }
	    				if(is!=null){
	    		    		is.close();
	    		    	}
					} catch (Exception e) {						Logger2.error("Exception getBitmap finally ",e.toString());
					}
	    		}	
		        return b;
	        
	    } catch (Exception ex){	 
	    	Logger2.error("Exception getBitmap ",url+","+ex.toString());
	    	return null;
	    } 
    }
	  /**
	   * For each character whose default-charset encoding takes more than one byte (UTF-8 on
	   * Android), every occurrence is replaced by its UTF-8 percent-escape via URLEncoder; the
	   * inserted escapes are single-byte, so later iterations pass over them. Null comes back
	   * unchanged, and if encoding throws, the string is returned as converted so far.
	   */
	  public String encodeUrl(String url) {
			if (url != null) {
				String newURL=url;
				try {
				for (int i=0; i<newURL.length(); i++){
					String character=newURL.charAt(i)+"";
			      if (character.getBytes().length>1) {
			    	  String newc=newURL.substring(i, i+1);
			    	  String c=URLEncoder.encode(newURL.substring(i, i+1),"UTF-8");
			    		newURL=newURL.replace(newc, c);		    		
			      }
			    }

				} catch (Exception e) {
					e.printStackTrace();
				}
				url=newURL;
			}
			return url;
		}
	/**
	 * 取得完整路径
	 * 
	 * @param localPath
	 * @param oristr
	 * @return
	 */
	private File getCacheFile(String localPath, String oristr) {
		File file = null;
		// The folder is created before the File is built; the path is plain concatenation, so the
		// folder part must end in '/', as loadBitmap's split keeps it.
		makeRootDirectory(localPath);
		try {
			String path = localPath + oristr;
			file = new File(path);
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.error("Exception getFilePath ",e.toString());
		}
		return file;
	}

	/**
	 * 创建目录
	 * 
	 * @param Dir
	 */
	private void makeRootDirectory(String Dir) {
		try {
			File file = new File(Dir); // 创建文件夹
			if (!file.exists()) {
				// mkdirs also creates missing parents; its result is not checked, so a failure
				// only shows when the file is later opened.
				file.mkdirs();
			}
		} catch (Exception e) {
			Logger2.error("Exception makeRootDirectory ",e.toString());
		}
	}
 	/**
 	 * Two decoding passes: the first, with inJustDecodeBounds, reads only the image dimensions
 	 * into o; PictureUtils.calculateInSampleSize turns them and the target size into a sample
 	 * factor; the second decodes the pixels at that factor in RGB_565.
 	 */
 	private static Bitmap decodeFile(File f,int width,int height){
        Bitmap b = null;
        try{
            //Decode image size
        	
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inPreferredConfig = Bitmap.Config.RGB_565;
            o.inPurgeable = true;
            o.inInputShareable = true;
            decodeStreamAndClose(f, o);
              
            //Find the correct scale value.
            int scale=1;
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            scale=PictureUtils.calculateInSampleSize(o, width, height);
            
            //Decode with inSampleSize
            try {
            	options2.inSampleSize = scale;
                options2.inPreferredConfig = Bitmap.Config.RGB_565;
                options2.inPurgeable = true;
                options2.inInputShareable = true;
                options2.inJustDecodeBounds = false;
            	b =  decodeStreamAndClose(f, options2);
			} catch (OutOfMemoryError e) {
				// On OutOfMemoryError the factor is multiplied by 4, e.g. 2 becomes 8; a second
				// OutOfMemoryError is an Error, not an Exception, so it leaves decodeFile.
				options2.inSampleSize *= 4;
				//内存不足时缩小后重试
        		b =  decodeStreamAndClose(f, options2);
			}
        }catch(Exception e){
            Logger2.error("Exception decodeFile ",e.toString());
        }
        return b;
    }
 	/**
 	 * Each pass opens a fresh stream because a consumed FileInputStream cannot be rewound; the
 	 * finally closes it even when decoding throws.
 	 */
 	private static Bitmap decodeStreamAndClose(File f, BitmapFactory.Options opts) throws IOException {
 		FileInputStream in = new FileInputStream(f);
 		try {
 			return NBSBitmapFactoryInstrumentation.decodeStream(in, null, opts);
 		} finally {
 			try { in.close(); } catch (IOException e) { }
 		}
 	}
 	 /**
 	  * An IOException is logged and rethrown unchecked, so the caller does not decode a truncated file.
 	  */
 	 private static void CopyStream(InputStream is, OutputStream os){
 	        final int buffer_size=1024;
 	        try {
 	            byte[] bytes=new byte[buffer_size];            
 	            for(;;){            	
 	              int count=is.read(bytes, 0, buffer_size);
 	              if(count==-1){
 	                  break;
 	              }            
 	              os.write(bytes, 0, count);              
 	          }
 	        }catch(IOException ex){
 	    		Logger2.error("Exception CopyStream ",ex.toString());
 	    		throw new RuntimeException(ex);
 	        }
 	    }
	private static class NamedThreadFactory implements ThreadFactory {
		/**
		 * Static, so each factory created gets the next pool number in its thread names.
		 */
		private static final AtomicInteger poolCounter = new AtomicInteger(1);
		private final AtomicInteger threadCounter = new AtomicInteger(1);
		private final String namePrefix;
		private final int priority;
		private final ThreadGroup group;

		NamedThreadFactory(int priority, String prefix) {
			this.priority = priority;
			SecurityManager securityManager = System.getSecurityManager();
			this.group = securityManager != null ? securityManager
					.getThreadGroup() : Thread.currentThread()
					.getThreadGroup();
			this.namePrefix = prefix + poolCounter.getAndIncrement()
					+ "-thread-";
		}

		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(this.group, runnable, this.namePrefix
					+ this.threadCounter.getAndIncrement(), 0L);
			// New threads inherit daemon status from the creating thread, so pool threads are
			// forced to non-daemon here.
			if (thread.isDaemon()) {
				thread.setDaemon(false);
			}
			thread.setPriority(this.priority);
			return thread;
		}
	}
	
}
