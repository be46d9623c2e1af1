package com.evdanix.anr;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogZipper {

    private static String packageName;

    public static void zipFiles(Context context,Collection<File> resFileList,
                                 File zipFile, String filter) throws IOException {
        packageName = context.getPackageName();

        ZipOutputStream zipout = new ZipOutputStream(new FileOutputStream(zipFile));
        for (File resFile : resFileList) {
            addToZip(resFile, zipout, filter);
        }
        zipout.close();
    }

    public static void addToZip(File resFile, ZipOutputStream zipout,
                                String filter) throws IOException {
        if (resFile.isDirectory()) {
            File[] fileList = resFile.listFiles();
            for (File file : fileList) {
                addToZip(file, zipout, filter);
            }
        } else {
            ZipEntry ze = null;
            FileInputStream in = null;
            try {
                in = new FileInputStream(resFile);
                String path = resFile.getPath();
                if (path.contains(packageName))
                    ze = new ZipEntry(path.substring(path
                            .indexOf(packageName)));
                else
                    ze = new ZipEntry(resFile.getName());

                // files whose path matches the filter are left out
                boolean condition = TextUtils.isEmpty(filter) || !Pattern.compile(filter).matcher(path).matches();
                if(!condition) {
                    ze = null;
                }

                // packaging files into zip
                if(ze != null) {
                    zipout.putNextEntry(ze);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        zipout.write(buffer, 0, len);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
