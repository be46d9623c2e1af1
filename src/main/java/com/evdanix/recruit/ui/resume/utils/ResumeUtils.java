/*
 * Filters training-experience entries by their check flag, converts sex between picker text and a
 * numeric code, supplies the sex picker options, and passes description text through only when it
 * has text.
 */
package com.evdanix.recruit.ui.resume.utils;

import com.evdanix.recruit.entity.ResumeTrainExperienceBean;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

public class ResumeUtils {

    public static List<ResumeTrainExperienceBean> getCheckedClass(List<ResumeTrainExperienceBean> allCheckClass) {
        // An empty input gives null rather than an empty list; otherwise a new list keeps, in
        // order, only the entries whose getCheck() is true, and that list can itself be empty.
        boolean isNotEmpty = CommonUtils2.isNotEmpty(allCheckClass);
        List<ResumeTrainExperienceBean> c = null;
        if (isNotEmpty) {
            c = new ArrayList<>();
            for (ResumeTrainExperienceBean bean : allCheckClass) {
                if (bean.getCheck()) {
                    c.add(bean);
                }
            }
        }
        return c;
    }

    /**
     * 默认没有selected为true的回调原始数据
     *
     * @param allCheckClass
     */
    public static List<ResumeTrainExperienceBean> getAllFinishClass(List<ResumeTrainExperienceBean> allCheckClass) {
        return allCheckClass;
    }

    /**
     * @param sex   传int
     * @param result  传String
     */
    public static Object changeSexType(int sex,String result) {
        // The direction depends on result. With text, "男" maps to 1 and any other text to 2, both
        // returned as Integer. Without text, sex 2 maps to "女" and any other code to "男"; for
        // example, (0, null) gives "男".
        if (CommonUtils2.hasText(result)) {
            if (result.equals("男")) {
                return 1;
            } else {
                return 2;
            }
        } else {
            if (sex == 2) {
                return "女";
            } else {
                return "男";
            }
        }
    }

    public static List<String> getSexDate() {
        // Index 0 is "女" and index 1 is "男", and a new list is built on each call.
        List<String> sexPickerArr = new ArrayList<>();
        sexPickerArr.add("女");
        sexPickerArr.add("男");
        return sexPickerArr;
    }


    public static String replaceNToBr(String desc) {
        // Returns desc unchanged when it has text, otherwise null.
        return CommonUtils2.hasText(desc)?desc:null;
    }

    public static String replaceBrToN(String desc) {
        return CommonUtils2.hasText(desc)?desc:null;
    }
}
