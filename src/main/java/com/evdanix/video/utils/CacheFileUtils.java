/*
 * Builds paths for cached pictures, inspiration files and downloaded lecture videos, creates the
 * folders they need, and measures how much space cached videos take. One group of paths hangs off
 * the fixed baseDir on shared external storage, which does not depend on the package name. The
 * other group lives under the app's Android/data folder or the root StorageUtils reports. The size
 * helpers walk both video roots with the recursive getFileSize, matching the
 * video/<courseId>/<chapterId> layout that getLectureDir and getVideoDir produce.
 */
package com.evdanix.video.utils;

import android.content.Context;
import android.os.Environment;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

import com.evdanix.video.bean.Video;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 文件缓存工具类
 */
public class CacheFileUtils {
    /** 缓存的基目录 */
    public static final String baseDir = Environment
            .getExternalStorageDirectory() + "/Android/data/duia.com.shejijun/files/shejijun";

    /**
     * 图片缓存目录
     */
    public static String getPicDir() {

        return baseDir + "/picimg";
    }

    /**
     * 首页视频 图片的缓存
     */
    public static String getHomeVideoPicPath(int pos) {

        // pos is appended as given, so each position gets its own jpg inside the folder getPicDir
        // returns; nothing is created here.
        return baseDir + "/picimg/homeVideoPic" + pos + ".jpg";
    }

    /**
     * 获取下载目录
     *
     * @param context
     * @param lecture
     * @return
     */
    public static String getLectureDir(Context context,Video.Lecture lecture) {
        // Stays "" when lecture is null; the path is only computed, never created.
        String videoDir = "";
        if (lecture != null) {
             videoDir = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/files"+"/video/"
                           + lecture.getCourseId() + "/" + lecture.getChapterId();

        }
        File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/files");
        if (file.exists()) {
        }
        return videoDir;
    }


    /**
     * 获取灵感中需要的路径
     * @param type 1下载2点赞3xutils缓存
     * */
    public static String getInspirationDir(int type) {
        // Types 1 to 4 map to subfolders and any other value returns "". Type 4 is the type 1
        // folder without the trailing slash, so appending a file name to it gives a different
        // result.
        String path = "";
        if (1==type) {
            path = baseDir + "/inspiration/download/";
        } else if(2 == type) {
            path = baseDir + "/inspiration/myLike/";
        } else if(3==type){
            path = baseDir + "/inspiration/xutilsCache/";
        } else if(4==type){
            path = baseDir + "/inspiration/download";
        }
        return path;
    }

    /**
     * 丈量路径生成缓存文件地址
     *
     * @param type
     * @param realHeadPicPath
     * @return
     */
    public static String getCacheFilePath(int type, String realHeadPicPath) {
        // Turns a remote path into a local name made of its last two segments. For
        // "x/album/pic.jpg" the second lastIndexOf finds the slash before "album", the substring
        // gives "album/pic.jpg", and removing slashes yields "albumpic.jpg", which is appended to
        // the type's folder. Input without a slash is returned unchanged, and a null argument
        // throws NullPointerException at the length check.
        String path = "";
        if (realHeadPicPath.length() > 0 && realHeadPicPath.contains("/")) {
            String realPicPath = "";
            int lastIndex = realHeadPicPath.lastIndexOf("/");
            realPicPath = realHeadPicPath.substring(0, lastIndex);
            int realLastIndex = realPicPath.lastIndexOf("/");
            realPicPath = realHeadPicPath.substring(realLastIndex + 1);
            realPicPath = realPicPath.replace("/", "");
            path = getInspirationDir(type);
            File cacheDir = new File(path);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            path = path + realPicPath;
        } else {
            path = realHeadPicPath;
        }
        //xUtils3方式缓存处理
        if(type == 3){
            path = getInspirationDir(type);
        }else if(type == 4){
            path = getInspirationDir(type);
        }
        return path;
    }


    /**
     * @desc 获取视频路径，isExternal 为 true 时使用 StorageUtils 提供的存储路径
     */
    public static String getVideoDir(Context context  , Video.Lecture lecture , boolean isExternal){
        // With isExternal false the Android/data layout of getLectureDir is used; otherwise the
        // StorageUtils root is joined to "video" with no separator added.
        String videoDir = "";
        if(isExternal == false){
            videoDir  = getLectureDir(context,lecture);
        }else{
            // Creates each missing app-specific external files directory; entries can be null for
            // a volume that is not available, so those are skipped.
            File[] files = ContextCompat.getExternalFilesDirs(context, "");
            for (File file : files) {
                if (null != file && !file.exists()) {
                    file.mkdirs();
                }
            }
            String exPath = StorageUtils.getExternalFilesPath(context);
            File videoF = new File(exPath + "video");
            // mkdir creates only the video level; the course and chapter folders in the returned
            // path are left to the caller.
            if (!videoF.exists()) {
                videoF.mkdir();
            }
            if (null != lecture) {
                videoDir = exPath +  "video/" + lecture.getCourseId() + "/"
                        + lecture.getChapterId();
            }
        }

        File file = new File("/Android/data/" + context.getPackageName() + "/files");
        if (file.exists()) {
        }
        return videoDir;
    }

    /**
     * url编码
     */
    public static String encodeUrl(String url) {
        // Returns "" for null or empty input. "a b:c/d" encodes to "a+b%3Ac%2Fd", the plus becomes
        // %20, and restoring the separators gives "a%20b:c/d". A literal plus in the input is
        // already %2B, so the plus replacement never touches it.
        String homeurl = "";
        if (!TextUtils.isEmpty(url)) {
            try {
                homeurl = URLEncoder.encode(url, "utf-8");
                homeurl =  homeurl.replaceAll("\\+", "%20");
                homeurl = homeurl.replaceAll("%3A" , ":").replaceAll("%2F" , "/");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return homeurl;
    }

    /**
     * 创建文件
     */
    public static void createFile(String fileName) {

        // A null name is ignored and an existing file is left as is. A failure such as a missing
        // parent folder is swallowed, so callers cannot tell whether the file was made.
        if (null == fileName)
            return;

        File file = new File(fileName);

        if (!file.exists()) {

            try {
                file.createNewFile();
            } catch (IOException e) {

            }
        }
    }

    /***
     * @desc 获取视频缓存大小
     */
    public static double getVideoCacheSize(Context mContext) {

        // Adds the byte totals of the Android/data video folder and the StorageUtils video folder,
        // then divides by 1024 twice to get megabytes: 3,145,728 bytes gives 3.0. A missing folder
        // adds 0, and any exception leaves the result at 0.
        long externalVideSize = 0;
        long imteranlVideSize = 0;
        double fileSize = 0;
        try{

            String externalVideoDir = Environment.getExternalStorageDirectory() + "/Android/data/" + mContext.getPackageName() + "/files/video/";
            String imteranVideoDir = StorageUtils.getExternalFilesPath(mContext) + "video/";
            File imteranFile = new File(imteranVideoDir);
            File externalFile = new File(externalVideoDir);
            if(imteranFile.exists()){
                imteranlVideSize = getFileSize(imteranFile);
            }
            if(externalFile.exists()){
                externalVideSize = getFileSize(externalFile);
            }

            fileSize =( imteranlVideSize + externalVideSize);

            fileSize = fileSize / 1024 / 1024;
        }catch (Exception e){
        }

        return fileSize;

    }

    /**
     * @desc 获取课程的缓存大小
     */
    public static double getCourseCacheSize(Context mContext ,String courseId){

        // Same calculation as getVideoCacheSize, limited to video/<courseId>/ in both roots.
        long externalVideSize = 0;
        long imteranlVideSize = 0;
        double fileSize = 0;
        try{
            String externalVideoCourseDir = Environment.getExternalStorageDirectory() + "/Android/data/" + mContext.getPackageName() + "/files/video/" + courseId + "/";
            String imteranVideoCourseDir = StorageUtils.getExternalFilesPath(mContext) + "video/" + courseId + "/";
            File imteranFile = new File(imteranVideoCourseDir);
            File externalFile = new File(externalVideoCourseDir);

            if(imteranFile.exists()){
                imteranlVideSize = getFileSize(imteranFile);
            }
            if(externalFile.exists()){
                externalVideSize = getFileSize(externalFile);
            }

            fileSize =( imteranlVideSize + externalVideSize);

            fileSize = fileSize / 1024 / 1024;
        }catch (Exception e){
        }
        return fileSize;
    }


    /**
     * 递归计算目录下所有文件的大小（字节）
     *
     * @param f
     * @return
     */
    public static long getFileSize(File f) {

        // listFiles returns null when f is not a readable folder. The resulting exception is
        // logged and that level adds 0, while its parent keeps counting.
        long size = 0;

        try {

            File flist[] = f.listFiles();

            for (int i = 0; i < flist.length; i++) {

                if (flist[i].isDirectory()) {

                    size = size + getFileSize(flist[i]);

                } else {

                    size = size + flist[i].length();

                }

            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return size;

    }

}
