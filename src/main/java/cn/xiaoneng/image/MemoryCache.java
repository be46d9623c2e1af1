/*
 * Holds decoded bitmaps by string key in an access-ordered LinkedHashMap and keeps a running byte
 * total, evicting the least recently accessed entries once the total passes one eighth of the
 * maximum heap. put adjusts the total and trims; remove subtracts the removed bitmap's size.
 */
package cn.xiaoneng.image;

import android.graphics.Bitmap;

import cn.xiaoneng.util.Logger2;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
	//key:url value:图片
	private Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(
			10, 1.5f, true));//LinkedHashMap可以按LRU来排序
	private long currentSize = 0;// 当前缓存大小 字节为单位
	private long maxSize = 500 * 1000; // 最大缓存大小字节为单位

	/**
	 * 最大缓存大小
	 */
	public MemoryCache() {
		// E.g. a 64 MB maximum heap gives an 8 MB limit.
		setMaxSize(Runtime.getRuntime().maxMemory() / 8); 	
	}
	
	/**
	 * 设置最大允许缓存
	 * @param size
	 */
	public void setMaxSize(long size) {
		maxSize = size;
		Logger2.info("MemoryCache", "MemoryCache will use up to " + maxSize / 1024. / 1024. + "MB");
	}

	/**
	 * 从内存中去缓存图片，如果没有返回null
	 * @param id 图片的标志
	 * @return 如果有返回Bitmap，如果没有则返回null
	 */
	public Bitmap get(String id) {
		try {
			// containsKey does not count as an access; only the get below moves the entry to the
			// most recent end.
			if (!cache.containsKey(id))
			return null;
			return cache.get(id);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 将图片放入到缓存中
	 * @param id 图片的标志
	 * @param bitmap 图片对象
	 */
	public void put(String id, Bitmap bitmap) {
		try {
			// Replacing a key subtracts the old bitmap's size first so it is not counted twice.
			if (cache.containsKey(id))
				currentSize -= sizeOf(cache.get(id));
			cache.put(id, bitmap);
			currentSize += sizeOf(bitmap);
			trimToSize();
		}catch(Throwable e) {
			e.printStackTrace();
		}
	}

	private void trimToSize() {
		Logger2.info("MemoryCache", "cache size=" + currentSize + " length=" + cache.size());
		// Iteration starts at the least recently accessed entry and the newest is last, so it goes
		// only if it alone exceeds the limit, which leaves the cache empty.
		if (currentSize > maxSize) {
			Iterator<Map.Entry<String, Bitmap>> iter = cache.entrySet().iterator(); // 移除缓存中前面（最后最少使用的那个）
			while (iter.hasNext()) {
				Map.Entry<String, Bitmap> entry = iter.next();

				currentSize -= sizeOf(entry.getValue());
				iter.remove();
				if (currentSize <= maxSize)
					break;
			}
			Logger2.info("MemoryCache", "Clean cache. New size " + cache.size());
		}
	}
	public void remove(String url){
		currentSize -= sizeOf(cache.remove(url));
	}
	long sizeOf(Bitmap bitmap) {
		if (bitmap == null)return 0;
		// E.g. a 100×100 RGB_565 bitmap has 200 row bytes × 100 rows = 20,000 bytes.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
