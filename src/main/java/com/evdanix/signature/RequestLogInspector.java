package com.evdanix.signature;

import com.tencent.mars.xlog.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RequestLogInspector implements Interceptor
{
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        RequestBody oldRequestBody = oldRequest.body();
        StringBuilder stringBuilder=new StringBuilder();

        String data="";
        String method = oldRequest.method().toUpperCase();

        // For non-GET, non-multipart requests with a body the log shows the URL and the body text.
        // Otherwise it shows only the URL, which includes any query.
        if(oldRequestBody != null&&!(oldRequestBody instanceof MultipartBody)&&!method.contains("GET")){

            Buffer buffer = new Buffer();
            oldRequest.body().writeTo(buffer);
            stringBuilder.append(oldRequest.url().toString()+"?");
            data = buffer.readUtf8();
        } else{
            data= oldRequest.url().toString();

        }
        stringBuilder.append(data);
        Response response = chain.proceed(oldRequest);
        // The body is read to the end below, so the response is rebuilt from the bytes read. The
        // original encoding and length headers are dropped.
        Headers headers = response.headers().newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build();
        // The log decodes the bytes as UTF-8 regardless of the declared charset, holding the whole
        // body in memory; the rebuilt body keeps the bytes unchanged.
        byte[] bodyBytes = response.body().bytes();
        String content = new String(bodyBytes,"UTF-8");
        Response newResponse = response.newBuilder().body(ResponseBody.create(response.body().contentType(),bodyBytes)).headers(headers).build();
        stringBuilder.append("\nresponse:"+newResponse.code()+" content:"+content);

        Log.d("RequestLogInspector",stringBuilder.toString());

        return newResponse;
    }
}
