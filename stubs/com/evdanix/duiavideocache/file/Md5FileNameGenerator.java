// Stand-in for AndroidVideoCache's Md5FileNameGenerator (repackaged by the product as
// com.evdanix.duiavideocache; not served): the MD5 of the URL, with the URL's extension.
package com.evdanix.duiavideocache.file;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5FileNameGenerator {
    public String generate(String url) {
        String ext = "";
        int q = url.indexOf('?');
        String path = q >= 0 ? url.substring(0, q) : url;
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot > slash && path.length() - dot <= 5) ext = path.substring(dot);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d)) + ext;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
