/*
 * Holds the current session's settings and merges JSON updates into them. applyUpdate reports
 * whether any field changed.
 */
package cn.xiaoneng.notify;

import cn.xiaoneng.util.Logger2;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

public class SessionState {
	public String userId;
	public String sessionId;
	public JSONObject productInfo;
	public String source;
	public int enableEvaluation;
	public int sceneMode;

	public int score;
	public int evaluable;
	public int deviceType;

	public SessionState() {
		userId = null;
		sessionId = null;
		productInfo = null;
		// The only non-empty default; an update without a source key still replaces it, as
		// applyUpdate treats a missing key as "".
		source = "input";
		enableEvaluation = 0;
		sceneMode = 0;
		score = 0;
		evaluable = 0;
		deviceType = 0;
	}

	/**
	 * Each known key is read with a default: 0 for ints, "" for strings. A key missing from the
	 * update therefore resets its field instead of leaving it alone. Example: with score 4, the
	 * update {"scenemode":1} sets score to 0 and returns true. Blank or null input returns false
	 * with nothing changed.
	 */
	public boolean applyUpdate(String updateContent) {
		try {
			boolean changed = false;
			if (updateContent == null || updateContent.trim().length() == 0) {
				return changed;
			}
			JSONObject jObject = NBSJSONObjectInstrumentation.init(updateContent);
			int cs = 0;
			if (jObject.has("scenemode")) {
				cs = jObject.getInt("scenemode");
			}
			if (cs != sceneMode) {
				sceneMode = cs;
				changed = true;
			}
			cs = 0;
			if (jObject.has("enableevaluation")) {
				cs = jObject.getInt("enableevaluation");
			}
			if (cs != enableEvaluation) {
				enableEvaluation = cs;
				changed = true;
			}
			cs = 0;
			if (jObject.has("score")) {
				cs = jObject.getInt("score");
			}
			if (cs != score) {
				score = cs;
				changed = true;
			}
			cs = 0;
			if (jObject.has("evaluable")) {
				cs = jObject.getInt("evaluable");
			}
			if (cs != evaluable) {
				evaluable = cs;
				changed = true;
			}
			String st = "";
			if (jObject.has("source")) {
				st = jObject.getString("source");
			}
			if (st != null && !st.equals(source)) {
				source = st;
				changed = true;
			}
			cs = 0;
			if (jObject.has("devicetype")) {
				cs = jObject.getInt("devicetype");
			}
			if (cs != deviceType) {
				deviceType = cs;
				changed = true;
			}
			st = "";
			if (jObject.has("sessionid")) {
				st = jObject.getString("sessionid");
			}
			if (st != null && !st.equals(sessionId)) {
				sessionId = st;
				changed = true;
			}
			st = "";
			if (jObject.has("productinfo")) {
				st = jObject.getString("productinfo");
			}
			// A non-blank productinfo is parsed again only when its text differs from the current
			// object's serialization; an absent or blank one clears productInfo.
			if (st != null && st.trim().length() != 0) {
				if (productInfo == null || !st.equals(!(productInfo instanceof JSONObject) ? productInfo.toString() : NBSJSONObjectInstrumentation.toString(productInfo))) {
					productInfo = NBSJSONObjectInstrumentation.init(st);
					changed = true;
				}
			} else if (productInfo != null) {
				productInfo = null;
				changed = true;
			}
			Logger2.error("update", String.valueOf(enableEvaluation) + "," + String.valueOf(score) + "," + String.valueOf(evaluable) + "," + sessionId + "," + String.valueOf(productInfo));
			return changed;
		} catch (Exception exce) {
			Logger2.warn("Exception update ", exce.toString());
			// Any parse error returns false, even if fields assigned before the error were already
			// changed.
			return false;
		}
	}
}
