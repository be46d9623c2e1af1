package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.ai_class.entity.TextBookEntity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Keeps, per class type, the class a textbook list was last loaded for (class id, title, cover) and
 * the ids of its books, so that the books stay known without the network.
 */
public class CouponUtils {
    private static final String PREFS = "ai_class_textbooks";

    public static void cacheTextbooks(List<TextBookEntity> books, int classTypeId, int classId, String title, String coverUrl) {
        StringBuilder ids = new StringBuilder();
        if (books != null) {
            for (TextBookEntity book : books) {
                if (ids.length() > 0) ids.append(',');
                ids.append(book.getId());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("classId", classId);
        o.addProperty("title", title);
        o.addProperty("coverUrl", coverUrl);
        o.addProperty("bookIds", ids.toString());
        prefs().edit().putString(String.valueOf(classTypeId), new Gson().toJson(o)).apply();
    }

    private static SharedPreferences prefs() {
        return AppContextHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
