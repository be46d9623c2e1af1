package duia.living.sdk.chat.tools;

import android.graphics.drawable.Drawable;

import com.evdanix.tool_core.helper.ApplicationsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Where the chat's emoji and gift resources are kept: the unpacked images and their info JSON
 * (emoji.json, gift.json) under the app's files folder.
 */
public class ChatResourceManager {

    public static final String RESOURCE_FILE_PATH =
            ApplicationsHelper.getApplication().getFilesDir().getAbsolutePath() + File.separator + "living_chat_resource";

    /** Mark appended to a paying viewer's nick name in the room (stripped where the name is shown). */
    public static final String VIP = "_vip";
    /** Nick name of a viewer who is not logged in. */
    public static final String DEFAULTNICKNAME = "学员";
    /** Longest chat message, in characters. */
    public static final int MAXLENTH = 100;

    private static volatile ChatResourceManager instance;

    private Map<String, Drawable> emojiMap;
    private Map<String, Drawable> giftMap;

    public static ChatResourceManager get() {
        if (instance == null) {
            synchronized (ChatResourceManager.class) {
                if (instance == null) {
                    instance = new ChatResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the unpacked emoji and gift lists (emoji.json, gift.json) and their images.
     */
    public synchronized void init() {
        emojiMap = load("emoji.json");
        giftMap = load("gift.json");
    }

    private Map<String, Drawable> load(String jsonName) {
        Map<String, Drawable> map = new LinkedHashMap<>();
        File json = new File(RESOURCE_FILE_PATH, jsonName);
        if (!json.exists()) {
            return map;
        }
        try {
            List<EmojiInfoEntity> infos = new Gson().fromJson(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<ArrayList<EmojiInfoEntity>>() {
                    }.getType());
            if (infos == null) {
                return map;
            }
            File images = new File(RESOURCE_FILE_PATH, "imgsource");
            for (EmojiInfoEntity info : infos) {
                File image = new File(images, String.valueOf(info.getImg()));
                Drawable drawable = image.exists() ? Drawable.createFromPath(image.getAbsolutePath()) : null;
                if (drawable != null) {
                    map.put(info.getCode(), drawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /** Emoji code ("[微笑]") -> image. */
    public Map<String, Drawable> getDuiaEMap() {
        if (emojiMap == null) {
            init();
        }
        return emojiMap;
    }

    /** The emoji the Gensee room knows: the same set under the same codes. */
    public Map<String, Drawable> getDuiaGenseeEMap() {
        return getDuiaEMap();
    }

    /** Gift code ("【礼物_花】") -> image, as shown in the chat list. */
    public Map<String, Drawable> getCompressGiftMap() {
        if (giftMap == null) {
            init();
        }
        return giftMap;
    }

    /** The gifts offered in the gift panel. */
    public Map<String, Drawable> getShowSendGiftMap() {
        return getCompressGiftMap();
    }

    public synchronized void destroy() {
        emojiMap = null;
        giftMap = null;
    }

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
