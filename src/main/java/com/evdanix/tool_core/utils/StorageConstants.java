package com.evdanix.tool_core.utils;

/**
 * The folder, ending in "/", where the recruit screens keep their small files (the resume photo
 * resume_photo.png that the base info upload sends, the city, job and map files).
 */
public class StorageConstants {
    public static final String BASE_DIR = BannerApi.path;
}
