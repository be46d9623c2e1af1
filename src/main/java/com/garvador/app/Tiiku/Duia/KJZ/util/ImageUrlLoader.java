/*
 * Resolves image paths to absolute URLs with the same rule as DraweeImageHelper.toImageUri and
 * shows them in a SimpleDraweeView. toUri skips the host rewrite and only encodes. Both setImage
 * variants show the drawable resource when the url is null. With a url, the Context variant routes
 * through DraweeImageHelper.loadImage instead of setting the URI directly.
 */
package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageUrlLoader{

    public static Uri toImageUri(String url) {

        if (url != null ) {
            if (!url.contains("http")) {
                if (!url.startsWith("/")) {
                    url = "/" + url;
                }
                // The two literals differ, so the img.example host is the one prepended.
                if("release".equals("test")){
                    url = "http://img-test.example" + url;
                }else {
                    url = "http://img.example" + url;
                }

            }
        }else{
            url="";
        }

        return Uri.parse(StringUtils2.urlEncode(url));
    }
    public static Uri toUri(String url) {

        return Uri.parse(StringUtils2.urlEncode(url));
    }

    public static void setImage(SimpleDraweeView imageView,String url,int drawable){
        if (url != null ) {
            if (!url.contains("http")) {
                if (!url.startsWith("/")) {
                    url = "/" + url;
                }
                if("release".equals("test")){
                    url = "http://img-test.example" + url;
                }else {
                    url = "http://img.example" + url;
                }

            }
            Uri uri = Uri.parse(StringUtils2.urlEncode(url));
            imageView.setImageURI(uri);
        }else{
            imageView.setImageResource(drawable);
        }
    }
    public static void setImage(Context context,SimpleDraweeView imageView,String url,int drawable){
        if (url != null ) {
            if (!url.contains("http")) {
                if (!url.startsWith("/")) {
                    url = "/" + url;
                }
                if("release".equals("test")){
                    url = "http://img-test.example" + url;
                }else {
                    url = "http://img.example" + url;
                }

            }
            Uri uri = Uri.parse(StringUtils2.urlEncode(url));
            // The drawable becomes the failure image, with a corner radius of 180 and no
            // placeholder; size comes from the layout params, so the view must already have them.
            DraweeImageHelper.loadImage(context,imageView,uri, imageView.getLayoutParams().width, imageView.getLayoutParams().height,
                    null, context.getResources().getDrawable(drawable), false, 180, 0, 0);
        }else{
            imageView.setImageResource(drawable);
        }
    }
}
