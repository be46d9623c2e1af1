package config;

import com.evdanix.tool_core.helper.AppContextHelper;

import java.io.File;

/**
 * Where the class pages cache their files (textbooks under class type and kind), ending with a
 * separator.
 */
public class DownConfig {
    public static final String CACHE_DIR = new File(AppContextHelper.getContext().getFilesDir(), "textdown").getAbsolutePath() + File.separator;
}
