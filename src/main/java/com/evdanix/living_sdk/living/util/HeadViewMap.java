/*
 * Maps a string code to one of 20 avatar asset paths, head0.png to head19.png, so the same code
 * always gets the same picture. getImage removes colons, hashes the rest with LivingMd5, reads the
 * first five hex digits as a number and reduces it mod 20. getInstence returns a lazily created
 * shared instance, while the table itself is static and every constructor call clears and refills
 * it.
 */
package com.evdanix.living_sdk.living.util;

import java.util.HashMap;

public class HeadViewMap {

    private static HeadViewMap headViewMap = null;
    private int result;
    private String tokenStr;
    private static HashMap<Integer,String> hashMap = new HashMap<Integer, String>();
    public HeadViewMap() {
        hashMap.clear();
        hashMap.put(0, "assets://head0.png");
        hashMap.put(1, "assets://head1.png");
        hashMap.put(2, "assets://head2.png");
        hashMap.put(3, "assets://head3.png");
        hashMap.put(4, "assets://head4.png");

        hashMap.put(5, "assets://head5.png");
        hashMap.put(6, "assets://head6.png");
        hashMap.put(7, "assets://head7.png");
        hashMap.put(8, "assets://head8.png");
        hashMap.put(9, "assets://head9.png");

        hashMap.put(10, "assets://head10.png");
        hashMap.put(11, "assets://head11.png");
        hashMap.put(12, "assets://head12.png");
        hashMap.put(13, "assets://head13.png");
        hashMap.put(14, "assets://head14.png");

        hashMap.put(15, "assets://head15.png");
        hashMap.put(16, "assets://head16.png");
        hashMap.put(17, "assets://head17.png");
        hashMap.put(18, "assets://head18.png");
        hashMap.put(19, "assets://head19.png");


    }

    public static HeadViewMap getInstence() {
        if(null==headViewMap) {
            headViewMap = new HeadViewMap();
        }
        return headViewMap;
    }

    public String getImage(String code){
        // For a null or empty code, result keeps its value from the previous call (0 at first), so
        // the last picture is returned again.
        if(null!=code&&code.length()>0){
            code = code.replace(":","");
            tokenStr = LivingMd5.getMessageDigest(code.toString().getBytes());
            // A digest shorter than five characters is parsed whole.
            if(tokenStr!=null&&tokenStr.length()>=5){
                tokenStr=tokenStr.substring(0, 5);
            }
            // E.g. leading digits 1a2b3 give 107187, and 107187 mod 20 is 7, selecting head7.png.
            result =Integer.parseInt(tokenStr, 16);
            result%=20;
        }

        // Five hex digits are never negative, so the remainder stays within 0 to 19; otherwise
        // head0 is the fallback.
        return result<=19  && result >= 0 ? hashMap.get(result):hashMap.get(0);
    }
}
