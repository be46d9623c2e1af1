/*
 * Keeps string values on disk, one file per key, bounded by a maximum file count and a total byte
 * size. getInstance shares one instance per directory and process id. put removes any old entry,
 * writes the new file and lets CacheStore evict the least recently used files until both limits
 * hold. get refreshes a file's access time, reads it and strips an optional expiry header,
 * deleting the entry once that header has run out. CacheStore keeps the access-time map and the
 * atomic size and count totals that writes and deletes update.
 */
package com.evdanix.teacher.cache;

import android.os.Process;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FileCache {

	private static Map<String, FileCache> instances = new HashMap<String, FileCache>();

	public static FileCache getInstance(File location, long maxSize, int maxCount) {
		// An existing instance is returned with the limits it was built with; maxSize and maxCount
		// from later calls are ignored.
		FileCache instance = instances.get(location.getAbsoluteFile() + processKey());
		if (instance == null) {
			instance = new FileCache(location, maxSize, maxCount);
			instances.put(location.getAbsolutePath() + processKey(), instance);
		}
		return instance;
	}

	private static String processKey() {
		return "_" + Process.myPid();
	}

	private CacheStore store;

	private FileCache(File location, long maxSize, int maxCount) {
		// Fails with a RuntimeException when the directory is missing and cannot be created.
		if (!location.exists() && !location.mkdirs()) {
			throw new RuntimeException("can't make dirs in " + location.getAbsolutePath());
		}
		this.store = new CacheStore(location, maxSize, maxCount);
	}

	public void put(String key, String value) {

		File file = store.getFile(key);
		// Drop the previous entry's share so an overwrite is not counted twice.
		store.deleteEntry(key);

		BufferedWriter bw = null;
		boolean written = false;
		try {
			// FileWriter truncates any previous file and encodes with the platform default
			// charset.
			bw = new BufferedWriter(new FileWriter(file), 1024);
			bw.write(value);
			written = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					// close() flushes the buffer first and closes the stream even if that fails.
					bw.close();
				} catch (IOException e) {
					written = false;
					e.printStackTrace();
				}
			}
			// Runs in finally; a fully written file is registered and limits are enforced,
			// while a partially written file is deleted.
			if (written) {
				store.addEntry(file);
			} else {
				file.delete();
			}
		}

	}

	public String get(String key) {

		// Stays null when the file is missing, the header has expired or reading fails.
		String result = null;
		// Reading refreshes the timestamp of an existing file.
		File file = store.touchFile(key);
		if (file.exists()) {
			BufferedReader br = null;
			try {
				br = new BufferedReader(new FileReader(file));
				char[] buffer = new char[1024];
				int read;
				String content = "";
				// Raw characters are read, so line breaks in the value are kept.
				while ((read = br.read(buffer)) != -1) {
					content += new String(buffer, 0, read);
				}
				// Values without a valid header never expire.
				if (!CacheHeader.isExpired(content)) {// 缓存没有过期
					result = CacheHeader.stripHeader(content);
				} else {
					// Deleting also lowers the store totals; the method then returns null.
					remove(key);// 缓存已经不合法删除
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}
		return result;
	}

	public boolean remove(String key) {
		return store.deleteEntry(key);
	}

	/**
	 * Header layout is 13 characters of save time in ms, '-', a lifetime in seconds, a space, then
	 * the value; for example 0000000001000-60 hello expires once the clock passes 1000 + 60 × 1000
	 * ms and strips to hello.
	 */
	private static class CacheHeader {

		private static boolean isExpired(String data) {
			return checkExpired(data.getBytes());
		}

		/**
		 * checkExpired()
		 * 
		 * @param data
		 * @return boolean
		 * @Description:检测是否过期
		 */
		private static boolean checkExpired(byte[] data) {
			String[] cacheHeader = parseHeader(data);
			if (cacheHeader != null && cacheHeader.length == 2) {
				String saveTime = cacheHeader[0];
				// 去掉时间前面的0
				while (saveTime.startsWith("0")) {
					saveTime = saveTime.substring(1, saveTime.length());
				}
				try {
					if (System.currentTimeMillis() > Long.valueOf(saveTime) + Long.valueOf(cacheHeader[1]) * 1000) {
						return true;
					}
				} catch (NumberFormatException e) {
					return false;
				}
			}
			return false;
		}

		/**
		 * stripHeader()
		 * 
		 * @param data
		 * @return String
		 * @Description:获取内容
		 */
		private static String stripHeader(String data) {
			if (data != null && hasHeader(data.getBytes()))
				return data.substring(data.indexOf(' ') + 1, data.length());
			else
				return data;
		}

		/**
		 * hasHeader()
		 * 
		 * @param data
		 * @return boolean
		 * @Description:判断是否含有头部信息
		 */
		private static boolean hasHeader(byte[] data) {
			// A header needs more than 15 bytes, '-' at index 13 and the first space after index
			// 14, so the lifetime field has at least one character.
			if (data == null || data.length <= 15)
				return false;
			else if (data[13] == '-' && (indexOfChar(data, ' ') > 14))
				return true;
			else
				return false;
		}

		/**
		 * parseHeader()
		 * 
		 * @param data
		 * @return String[]
		 * @Description:解析头部信息
		 */
		private static String[] parseHeader(byte[] data) {
			if (hasHeader(data))
				return new String[] { new String(copyRange(data, 0, 13)), new String(copyRange(data, 14, indexOfChar(data, ' '))) };
			else
				return null;
		}

		private static int indexOfChar(byte[] data, char ch) {
			for (int i = 0; i < data.length; i++) {
				if (data[i] == ch)
					return i;
			}

			return -1;
		}

		/**
		 * copyRange()
		 * 
		 * @param original
		 * @param from
		 * @param to
		 * @return byte[]
		 * @Description:复制字节数组
		 */
		private static byte[] copyRange(byte[] original, int from, int to) {
			// A to below from throws; if to runs past the array end, the missing tail of the copy
			// stays zero.
			int length = to - from;
			if (length < 0)
				throw new IllegalArgumentException(from + " > " + to);
			byte[] copy = new byte[length];
			System.arraycopy(original, from, copy, 0, Math.min(original.length - from, length));
			return copy;
		}

	}

	public class CacheStore {

		/**
		 * Maps each tracked file to its last access time; the smallest value marks the eviction
		 * candidate.
		 */
		private final Map<File, Long> timestamps = Collections.synchronizedMap(new HashMap<File, Long>());
		protected File directory;/* 存储目录 */
		private final long maxSize;
		private final int maxCount;
		private final AtomicLong totalSize;/* 所有缓存文件的大小 */
		private final AtomicInteger fileCount;/* 缓存文件数量 */

		private CacheStore(File directory, long maxSize, int maxFileCount) {
			this.directory = directory;
			this.maxSize = maxSize;
			this.maxCount = maxFileCount;
			this.totalSize = new AtomicLong();
			this.fileCount = new AtomicInteger();
			scanExistingFiles();
		}

		/**
		 * scanExistingFiles()
		 * 
		 * @return void
		 * @Description:遍历所有已经存在的文件，统计缓存大小和文件数量
		 */
		private void scanExistingFiles() {
			// Counting runs on a background thread and adds its result to the totals when done, so
			// addEntry calls made earlier are kept.
			new Thread(new Runnable() {

				@Override
				public void run() {
					int fileCount = 0;
					int totalSize = 0;
					File[] listFiles = directory.listFiles();
					if (listFiles != null) {
						for (File file : listFiles) {
							totalSize += sizeOf(file);
							fileCount++;
							// lastModified is used, so files touched in an earlier run keep their
							// relative age.
							timestamps.put(file, file.lastModified());
						}
						CacheStore.this.totalSize.addAndGet(totalSize);
						CacheStore.this.fileCount.addAndGet(fileCount);
					}

				}
			}).start();
		}

		private void addEntry(File file) {

			int curFileCount = fileCount.get();
			// put has already dropped the key's old entry from timestamps, so the file being added
			// can never evict itself.
			while (curFileCount + 1 > maxCount) {
				long freedSize = evictOldest();
				totalSize.addAndGet(-freedSize);
				curFileCount = fileCount.addAndGet(-1);
			}
			curFileCount = fileCount.addAndGet(1);

			long fileSize = sizeOf(file);
			long curCacheSize = totalSize.get();
			// For example, maxSize 100, total 80 and a 30-byte file evicts the oldest file; if
			// that held 20 bytes, 60 + 30 fits and the loop stops. With nothing left to evict, an
			// oversized file is still kept.
			while (curCacheSize + fileSize > maxSize && !timestamps.isEmpty()) {
				long freedSize = evictOldest();
				curCacheSize = totalSize.addAndGet(-freedSize);
				fileCount.addAndGet(-1);
			}
			totalSize.addAndGet(fileSize);

			// The same time goes to disk and to the map, so a later scan sees the same order.
			Long now = System.currentTimeMillis();
			file.setLastModified(now);
			timestamps.put(file, now);
		}

		private File touchFile(String key) {
			File file = getFile(key);
			if (file.exists()) {
				Long now = System.currentTimeMillis();
				file.setLastModified(now);
				timestamps.put(file, now);
			}
			return file;
		}

		/**
		 * getFile()
		 * 
		 * @param key
		 * @return File
		 * @Description:获取缓存文件
		 */
		private File getFile(String key) {
			// Keys with equal hashCode map to the same file and overwrite each other.
			return new File(directory, "" + key.hashCode());
		}

		private boolean deleteEntry(String key) {
			File file = getFile(key);
			// Size is read before deleting because length() returns 0 for a missing file; the
			// totals drop only when the file was deleted and was tracked.
			long size = sizeOf(file);
			boolean deleted = file.delete();
			if (deleted && timestamps.remove(file) != null) {
				totalSize.addAndGet(-size);
				fileCount.addAndGet(-1);
			}
			return deleted;
		}

		/**
		 * evictOldest()
		 * 
		 * @return long
		 * @Description:清除缓存文件中最久没有使用的缓存文件
		 */
		private long evictOldest() {
			File fileToRemove = null;
			long fileSize = 0L;
			if (timestamps.isEmpty()) {
				return fileSize;
			} else {
				Set<Entry<File, Long>> entries = timestamps.entrySet();
				// Iterating a synchronizedMap view requires holding the map's lock, or a
				// concurrent put could break the loop.
				synchronized (timestamps) {
					Long min = null;
					for (Entry<File, Long> entry : entries) {
						if (fileToRemove == null) {
							fileToRemove = entry.getKey();
							min = entry.getValue();
						} else {
							Long lastModified = entry.getValue();
							if (lastModified < min) {
								min = lastModified;
								fileToRemove = entry.getKey();
							}
						}
					}
				}
				// Returns the removed file's size for the caller to subtract from totalSize.
				fileSize = sizeOf(fileToRemove);
				if (fileToRemove.delete()) {
					timestamps.remove(fileToRemove);
				}
			}
			return fileSize;
		}

		/**
		 * sizeOf()
		 * 
		 * @param value
		 * @return long
		 * @Description:计算文件大小
		 */
		private long sizeOf(File value) {
			return value.length();
		}

	}

}
