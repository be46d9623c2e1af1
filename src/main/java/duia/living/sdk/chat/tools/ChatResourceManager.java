package duia.living.sdk.chat.tools;

import com.evdanix.tool_core.helper.ApplicationsHelper;

import java.io.File;

/**
 * Where the chat's emoji and gift resources are kept: the unpacked images and their info JSON
 * (emoji.json, gift.json) under the app's files folder.
 */
public class ChatResourceManager {

    public static final String RESOURCE_FILE_PATH =
            ApplicationsHelper.getApplication().getFilesDir().getAbsolutePath() + File.separator + "living_chat_resource";

    /**
     * One emoji (type 1) or gift (type 2): its name, the code that stands for it in chat text, and
     * its image in the unpacked resources.
     */
    public static class EmojiInfoEntity {
        private int id;
        private int type;
        private String name;
        private String code;
        private String img;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getImg() {
            return img;
        }
    }
}
