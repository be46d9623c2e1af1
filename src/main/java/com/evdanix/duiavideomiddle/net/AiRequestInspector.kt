/*
 * Signs JSON request bodies. intercept reads the outgoing body as UTF-8, and getJsonSignature
 * turns its top-level fields into a sorted key=value string, appends a fixed salt and takes an MD5
 * of it. The result is written back as a signature field in a rebuilt JSON body, which is sent on
 * with the same method.
 */
package com.evdanix.duiavideomiddle.net

import com.evdanix.signature.MD5
import com.evdanix.signature.SignatureUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

class AiRequestInspector : Interceptor {
    /**
     * Example: {"b":2,"a":"x"} yields "a=x&b=2", the salt is appended, and that whole string is
     * hashed; a nested value enters as its getString text.
     */
    private fun getJsonSignature(jsonString: String): String {
        val params = mutableListOf<SignatureUtils.Param>()
        val jsonObject = JSONObject(jsonString)
        jsonObject.keys().forEach {
            val value = jsonObject.getString(it)
            params.add(SignatureUtils.Param(it, value))
        }
        if (params.size > 1) {
            params.sortBy {
                it.key
            }
        }
        val sb = StringBuilder()
        params.forEach {
            sb.append(it.key)
            sb.append("=")
            sb.append(it.value)
            sb.append("&")
        }
        // 去掉末尾的"&"后拼接签名盐
        val newSignatureString = sb.dropLast(1).toString() + "<signature-salt>"
        return MD5.GetMD5Code(newSignatureString)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBody = request.body()
        val buffer = Buffer()
        requestBody?.writeTo(buffer)
        //解析原来的requestBody
        val origin = buffer.readUtf8()
        val resultBody = JSONObject(origin).put("signature", "${getJsonSignature(origin)}").toString()
        val newBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resultBody)
        request = request.newBuilder().method(request.method(), newBody).build()
        return chain.proceed(request)
    }
}
