/*
 * Turns an incoming chat message into a Danmu, chooses its type from the message type and the
 * sender, and hands it to a DanmuControl. It also converts a JSON object string into a map.
 */
package com.evdanix.duiavideomiddle.danmu

import android.text.TextUtils

import session.UserSession

import org.json.JSONException
import org.json.JSONObject

class DanmuUtil {
	companion object{
		fun danmu(msg: String?, mDanmuControl: DanmuControl?, type: Int?, userId: Int?) {

			if (TextUtils.isEmpty(msg)) return
			val danmu = Danmu(0, "", null)
			// Type 0 is always the user's own. For type 2 and every other value, including null,
			// the sender id is compared with the session user id. A null userId never matches, so
			// the message counts as someone else's.
			if (type==0) {
				danmu.msgType = DanmuControl.MSG_TYPE_ME_COMMON
			} else if (type==2) {
				//互动弹条
				val ytUserId = UserSession.getUserId().toInt()
				danmu.msgType = if (userId == ytUserId) DanmuControl.MSG_TYPE_ME_HUDONG else DanmuControl.MSG_TYPE_OTHER_COMMON
			} else {
				val ytUserId = UserSession.getUserId().toInt()
				danmu.msgType = if (userId == ytUserId) DanmuControl.MSG_TYPE_ME_COMMON else DanmuControl.MSG_TYPE_OTHER_COMMON
			}
			danmu.content =msg!!
			mDanmuControl?.addDanmu(danmu)
		}

		/***
		 * json 转map
		 */
		fun getJson2Map(jsonString: String?): HashMap<String, Any>?{
			var hashMap:HashMap<String, Any>?=null
			try {
				// Only top-level keys are copied, so nested objects and arrays stay as JSON
				// values. On JSONException the error is printed and null is returned instead of a
				// partial map.
				val jsonObject=JSONObject(jsonString)
				val it=jsonObject.keys()
				hashMap=HashMap<String,Any>()
				while (it.hasNext()){
					val key=it.next()
					val value=jsonObject.get(key)?:throw NullPointerException("null cannot be cast to non-null type kotlin.Any")
					hashMap[key]=value
				}
			} catch (e: JSONException) {
				e.printStackTrace()
				hashMap=null
			}
			return hashMap
		}
	}
}
