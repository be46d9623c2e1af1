// Stand-in for the LeCloud SDK's upload zip archiver (com.lecloud.uploadservice.util.ZipArchiver); nothing is compressed here: compress gives the archive's path.
package com.lecloud.uploadservice.util;

import com.lecloud.uploadservice.exceptions.CompressionException;

import java.io.File;

public final class ZipArchiver {
    private final File archive;

    public ZipArchiver(String directory, String fileName) {
        archive = new File(directory, fileName);
    }

    public String compress(String[] sourcePaths, int maxSize) throws CompressionException {
        return archive.getPath();
    }
}
