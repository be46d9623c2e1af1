/*
 * Signs each outgoing OkHttp request through SignatureUtils, using keyMap and signKey only when
 * both were given. A non-GET request whose body is neither JSON nor multipart gets its body text
 * replaced by the signed result. Every other request keeps its body and has its query string
 * replaced instead.
 */
package com.evdanix.signature;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestInspector implements Interceptor {
    private HashMap<String,String> keyMap = null;
    private String signKey = null;

    public RequestInspector(){
    }

    public RequestInspector(HashMap<String, String> keyMap, String key){
        this.keyMap =keyMap;
        this.signKey =key;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request oldRequest = chain.request();

        Request newRequest = null;
        RequestBody oldRequestBody = oldRequest.body();


        String method = oldRequest.method().toUpperCase();

        String mediaType = "";
        if(oldRequestBody!=null&& oldRequestBody.contentType() != null){
            // Only the subtype is compared, uppercased: application/json gives JSON, and a form
            // body gives X-WWW-FORM-URLENCODED.
            mediaType = oldRequestBody.contentType().subtype().toUpperCase();
        }

        // Only non-GET requests with a body that is neither JSON nor multipart are signed through
        // the body.
        if(oldRequestBody != null&&!method.contains("GET")&&(mediaType == null || !mediaType.contains("JSON"))&&!(oldRequestBody instanceof MultipartBody)){

            String sign ;
            oldRequest.headers();

            Buffer buffer = new Buffer();
            oldRequest.body().writeTo(buffer);
            String data = buffer.readUtf8();
            if (keyMap != null && signKey != null){
                sign = SignatureUtils.getSignature(data,keyMap,signKey);
            } else{
                sign = SignatureUtils.getSignature(data);
            }
            // The new body holds the signature output. An empty original body gets a form content
            // type; otherwise the original type is kept.
            RequestBody newRequestBody = RequestBody.create(null == data || data.equals("")?MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"):oldRequestBody.contentType(), sign);
            newRequest = oldRequest.newBuilder().method(oldRequest.method(),newRequestBody).build();
        } else{
            // A URL without '?' splits into one part and is signed as an empty query; with one
            // '?', the text after it is signed.
            String [] urlArray = oldRequest.url().toString().split("\\?");
            if(urlArray==null){
                newRequest = null;
            } else {
                String data = null;
                if(urlArray.length==2){
                    data = urlArray[1];

                }
                if(urlArray.length == 1){
                    data = "";
                }
                String sign ;
                if (keyMap != null && signKey != null){
                    sign = SignatureUtils.getSignature(data,keyMap,signKey);
                } else{
                    sign = SignatureUtils.getSignature(data);
                }
                // The signed text replaces the original query after the path part, and the method
                // and body stay as they were.
                String url = urlArray[0]+"?"+sign;
                newRequest = oldRequest.newBuilder().method(oldRequest.method(), oldRequestBody).url(url).build();
            }

        }
        return chain.proceed(newRequest);
    }
}
