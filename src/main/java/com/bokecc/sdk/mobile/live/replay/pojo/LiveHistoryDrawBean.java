/*
 * Holds replay drawing history parsed from JSON. The constructor keeps only the string entries of
 * a "draw" array, and getDrawData turns that list back into JSON array text. The nested DrawDTO
 * reads one drawing record (time, page number, document name, data, version) into boxed fields.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveHistoryDrawBean implements Serializable {
    /**
     * Read by PatchProxy.proxy in getDrawData; when the proxy reports isSupported, its result is
     * returned instead of the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the constructor finds a "draw" key or setDraw is called; getDrawData returns null
     * while it stays null.
     */
    private List<String> draw;

    public LiveHistoryDrawBean(JSONObject object) throws JSONException {
        // A null object leaves draw null rather than empty.
        if (null == object)
            return;

        // The list is created whenever the key exists, so an empty array, or a "draw" value that
        // is not an array, gives an empty list instead of null.
        if (object.has("draw")) {
            JSONArray jsonArray = object.optJSONArray("draw");
            draw = new ArrayList<String>();
            if (null != jsonArray && jsonArray.length() > 0) {
                Object item;
                for (int i = 0; i < jsonArray.length(); i ++) {
                    item = jsonArray.get(i);
                    // Non-string elements are dropped: for ["a", 3, "b"] the list becomes ["a",
                    // "b"].
                    if (item instanceof String) {
                        draw.add((String) item);
                    }
                }
            }
        }
    }

    public List<String> getDraw() {
        // Returns the held list itself, so changes the caller makes to it show up in later
        // getDrawData results.
        return draw;
    }

    public String getDrawData() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1558, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            // Serializes the list back to JSON text; for example, a list of "a" and "b" gives
            // ["a","b"]. Any exception is printed, and the method falls through to return null.
            if (null != this.draw) {
                try {
                    JSONArray drawJsonArray = new JSONArray(this.draw);
                    return drawJsonArray.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }

    public void setDraw(List<String> draw) {
        this.draw = draw;
    }

    public static class DrawDTO {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Integer pageNum;
        private Long time;
        private String version;
        private String data;
        private String docName;

        /**
         * Each field is set only when its key exists, so absent keys leave the boxed fields null
         * rather than 0; a null object leaves all five fields null.
         */
        public DrawDTO(JSONObject object) throws JSONException {
            if (null == object)
                return;

            if (object.has("time")) {
                this.time = object.optLong("time");
            }
            if (object.has("pageNum")) {
                this.pageNum = object.optInt("pageNum");
            }
            if (object.has("docName")) {
                this.docName = object.optString("docName");
            }
            if (object.has("data")) {
                this.data = object.optString("data");
            }
            if (object.has("version")) {
                this.version = object.optString("version");
            }
        }

        public String getData() {
            return this.data;
        }

        public String getDocName() {
            return this.docName;
        }

        public Integer getPageNum() {
            return this.pageNum;
        }

        public Long getTime() {
            return this.time;
        }

        public String getVersion() {
            return this.version;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        public void setPageNum(Integer pageNum) {
            this.pageNum = pageNum;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
