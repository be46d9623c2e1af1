/*
 * File helpers: delete a path, delete and report whether a regular file was found, make sure a
 * video.txt file exists in the directory derived from a path, and copy one file byte by byte with
 * its streams closed in every case.
 */
package com.evdanix.video.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils2 {
    /**
     * 删除文件
     *
     * @param path
     */
    public static void deleteFile(String path) {
        // A missing file is ignored, and the result of delete is not checked.
        File file = new File(path);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 删除文件
     *
     * @param path
     */
    public static boolean deleteFileIfExists(String path) {
        // True means the path was an existing regular file and delete was called, not that
        // deletion succeeded; directories and missing paths give false.
        Boolean isDelete = false;
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            file.delete();
            isDelete = true;
        }
        return isDelete;
    }

    public static boolean ensureVideoFile(String path) throws IOException {
        boolean success = false;
        // 去掉路径末尾的9个字符，得到所在目录，并在其中创建 video.txt
        int index = path.length() - 9;
        // E.g. /data/v/clip1.mp4 loses its last nine characters "clip1.mp4", so video.txt goes
        // into /data/v/; a path shorter than nine characters throws
        // StringIndexOutOfBoundsException.
        path = path.substring(0, index);
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
            }
        }
        File videoFile = new File(path + "/video.txt");
        if (!videoFile.exists()) {
            try {
                videoFile.createNewFile();
            } catch (Exception e) {
            }
        }
        // Success depends only on video.txt existing afterwards, since failures of mkdirs and
        // createNewFile are swallowed.
        if (videoFile.exists()) {
            success = true;
        }
        return success;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath$Name String 原文件路径+文件名 如：data/user/0/com.test/files/abc.txt
     * @param newPath$Name String 复制后路径+文件名 如：data/user/0/com.test/cache/abc.txt
     */
    public static void copyFile(String oldPath$Name, String newPath$Name) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File oldFile = new File(oldPath$Name);
            // A missing source returns without creating anything.
            if (!oldFile.exists()) {
                return;
            }

            fileInputStream = new FileInputStream(oldPath$Name);
            File newfile = new File(newPath$Name);
            // Parent directories are created only when the target does not yet exist, so
            // FileOutputStream can open it.
            if (!newfile.exists()) {
                newfile.getParentFile().mkdirs();
            }
            fileOutputStream = new FileOutputStream(newPath$Name);
            byte[] buffer = new byte[2048];
            int byteRead;
            int totalByte = 0;
            // Copies in 2048-byte chunks, printing the running byte total after each read.
            while ((byteRead = fileInputStream.read(buffer)) != -1) {
                totalByte += byteRead;//字节数 文件大小
                System.out.println(totalByte);
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileInputStream.close();
            fileOutputStream.close();


        } catch (Exception e) {
            // Any failure only prints a message; a partly written target may remain.
            System.out.println("复制单个文件操作出错");
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Null and close failures are ignored, so the finally block can close both streams whatever
     * happened before.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
