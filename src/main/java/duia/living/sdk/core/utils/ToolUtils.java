/*
 * Sizes the video container and document view for portrait or landscape, formats and parses times,
 * cleans small HTML fragments, flattens question groups into one list and builds a broadcast
 * filter. The layout methods read skuID and ifZMGX from the LVDataTransfer singleton.
 * changeCCVideoSize, setRatioStatus and topMainContainZMGXReset each repeat the same 16:unit
 * height rule, with unit 9 or 10, so a change to that rule must be made in all three. One SpHelper
 * preferences file holds both the per-liveId counter in seeLivingTime and the ppt_stretch_ratio
 * mode in setRatioStatus. Several methods read or write private framework fields by reflection and
 * print or log any exception instead of throwing it.
 */
package duia.living.sdk.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplay;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.utils.SpHelper;

import duia.living.sdk.core.guide.util.ScreenUtils;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.common.StringUtils;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.model.LivingPaper;
import duia.living.sdk.core.model.LivingTitle;
import duia.living.sdk.core.model.LivingTitleGroup;
import duia.living.sdk.core.widget.QuestionPostsView;

import java.io.File;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class ToolUtils {

    /**
     * The toast appears and true is returned only on API 24 and above while the activity is in
     * multi-window mode. Below API 24, or if the check throws, the result is false and no toast is
     * shown, so the caller goes on as if in a full window.
     */
    public static  boolean IsInMultiWindowMode(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                if(activity.isInMultiWindowMode()){
                    Toast.makeText(activity, "抱歉,当前页面不支持分屏", Toast.LENGTH_SHORT).show();
                    return true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 校验对象非空
     */
    public static boolean NonNull(Object... obj) {
        // The method returns false at the first null argument and true when called with no
        // arguments. A null array passed as the whole varargs makes the for-each throw, and the
        // catch turns that into false.
        try {
            for (Object o : obj) {
                if (o == null) return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    public static final String CS  = "CS";

    /**
     * These are the tag values for setRatioStatus. RECORD_CC and LIVING_CC set the scale type on
     * the DocView that is passed in, and RECORDOFFLINE_CC sets it on the DWLiveLocalReplay
     * singleton instead.
     */
    public static final int RECORD_CC = 1;

    public static final int LIVING_CC = 2;

    public static final int RECORDOFFLINE_CC = 3;

    /**
     * The method pads the container on both sides so that a video of the given size is letterboxed
     * on black inside the display area. The area is the screen width by width*unit/16 in portrait,
     * or the full screen in landscape. A width or height of zero or less leaves the container
     * unchanged.
     */
    public static void changeCCVideoSize(double videoViewWeight, double videoViewHeigth, RelativeLayout relativeLayout) {//重新调整视频显示窗口的大小
        if (videoViewWeight <= 0 || videoViewHeigth <= 0) {
            return;
        }
        double real_weight;
        double real_height;
        real_weight = ScreenUtils.getScreenWidth(AppContextHelper.getContext());
        if (LivingUtils.isPortrait()) {
            int unit = 10;
            // unit is 9 (16:9) when skuID is 775 or ifZMGX is set, and 10 (16:10) otherwise.
            if (LVDataTransfer.getInstance().getLvData().skuID != 775 && LVDataTransfer.getInstance().getDataBean().ifZMGX != true) {
                unit = 10;
            } else {
                unit = 9;
            }
            // The multiply and divide run in int before the result widens to double, so a 1080 px
            // width gives 675 with unit 10, and 607 with unit 9 because the .5 is dropped.
            real_height = ScreenUtils.getScreenWidth(AppContextHelper.getContext()) * unit / 16;//竖屏时高度按16:10或16:9计算
        } else {
            real_height = ScreenUtils.getScreenHeight(AppContextHelper.getContext());
        }

        int paddingH = 0;
        int paddingV = 0;

        // A video that is wider than tall, when ifZMGX is set, skips the aspect math below.
        // topMainContainZMGXReset then centres a fixed box inside the area instead.
        if (videoViewWeight >= videoViewHeigth) {// 视频宽高比 >=1
            if (LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                topMainContainZMGXReset(relativeLayout);
                relativeLayout.setBackgroundColor(Color.BLACK);
                return;
            }

            double videoAspectRatio = videoViewWeight / videoViewHeigth;//宽高比
            double viewAspectRatio = real_weight / real_height;
            // For example, an 800x600 video (ratio 1.33) in a 1080x675 area (ratio 1.6) takes this
            // branch: the scaled width is 900 and the left and right padding is 180/2 = 90. A
            // 1280x720 video (ratio 1.78) takes the else branch: the scaled height is 607.5, the
            // difference truncates to 67, and the padding is 33.
            if (videoAspectRatio <= viewAspectRatio) {//左右有黑边，上下无黑边，保留上下
                videoViewWeight = videoAspectRatio * real_height;

                // The difference is truncated to int before it is halved, and the same padding
                // goes on both sides.
                paddingH = Math.abs(new Double(videoViewWeight - real_weight).intValue()) / 2;//左右黑边的宽度
            } else {//左右无黑边，上下有黑边，保留左右
                // Here videoViewHeigth is first scaled to the view width, so the padding is half
                // the difference between the scaled video height and the area height.
                videoViewHeigth = real_weight / videoAspectRatio;
                paddingV = Math.abs(Double.valueOf(videoViewHeigth - real_height).intValue()) / 2;//上下黑边的高度
            }
        } else {// 视频宽高比 <1
            // A video taller than wide that already fits the area height is centred at its raw
            // pixel size and is not scaled up. For example, 360x640 in a 1920x1080 area gives
            // paddingH (1920-360)/2 = 780 and paddingV (1080-640)/2 = 220.
            if (videoViewHeigth <= real_height) {
                paddingH = Math.abs(new Double(real_weight - videoViewWeight).intValue()) / 2;

                paddingV = Math.abs(new Double(real_height - videoViewHeigth).intValue()) / 2;
            } else {//按显示区域高度缩放
                // A video taller than the area is scaled to the area height with its aspect ratio
                // kept, and padded only at the sides. For example, 720x1280 in a 1920x1080 area
                // gives a width of 607.5 and paddingH 1312/2 = 656.
                videoViewWeight = real_height * (videoViewWeight / videoViewHeigth);

                paddingH = Math.abs(new Double(real_weight - videoViewWeight).intValue()) / 2;
            }
        }

        // Padding is set in the order left, top, right, bottom, and the padded bands show the
        // black background set on the next line.
        relativeLayout.setPadding(paddingH, paddingV, paddingH, paddingV);
        relativeLayout.setBackgroundColor(Color.BLACK);
    }

    /**
     * 通过反射获取应用中当前所有的Activity，失败时返回null
     */
    public static List<Activity> getActivitiesByApplication(Application application) {
        List<Activity> list = new ArrayList<>();
        // The chain runs Application.mLoadedApk to mActivityThread to mActivities, then reads each
        // record's activity field, so it depends on private field names in the running platform.
        // Any missing field or access error sets the result to null, so callers must treat null
        // differently from an empty list.
        try {
            Field loadedApkField = Application.class.getDeclaredField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(application);
            Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
            activityThreadField.setAccessible(true);
            Object activityThread = activityThreadField.get(loadedApk);
            Field activitiesField = activityThread.getClass().getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Object activities = activitiesField.get(activityThread);
            // If mActivities is not a Map, the method returns an empty list rather than null.
            if (activities instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) activities).entrySet()) {
                    Object activityRecord = entry.getValue();
                    Field activityField = activityRecord.getClass().getDeclaredField("activity");
                    activityField.setAccessible(true);
                    list.add((Activity) activityField.get(activityRecord));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * 获得当前年月日时分
     * @param central 是否按中国时区
     * @param format 格式 eg  yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime(long timeStamp,String format,boolean central){
        // An empty or null format falls back to yyyy-MM-dd HH:mm:ss. Without central, the device's
        // default time zone applies.
        format = TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss" : format;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a valid tz ID
        // for China time is used.
        if (central) sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));//时区相差
        String date = sdf.format(new Date(timeStamp));
        return date;
    }

    public static  String getCurrentTime(String format){
        format = TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss" : format;
        // This overload always formats the device clock in the default zone, unlike
        // getSystemTimeStamp, which reads TimeHelper.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String date = sdf.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * * 提供（相差多少天，多少小时，多少分钟）
     *
     * @param choose "d"、"h"或"m"
     * @param bdate  较大的时间
     * @param smdate 较小的时间
     * @return 相差的天数、小时数或分钟数
     */
    public static long getContrastTime(String choose, String bdate, String smdate) {
        Date d1 = null, d2 = null;
        // Both strings must match this pattern and are read in the default time zone. A parse
        // failure, including a null date, is rethrown as IllegalArgumentException, and a null
        // choose throws only after parsing.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long days = 0, hour = 0, min = 0;
        try {
            d1 = myFormatter.parse(bdate);
            d2 = myFormatter.parse(smdate);
            // The difference is split into whole days, leftover hours and leftover minutes, so "h"
            // and "m" return remainders, not totals. For example, 1 day 2 h 5 min gives 1, 2 and
            // 5, not 26 or 1565. If bdate is the earlier time, the parts come out zero or
            // negative.
            long diff = d1.getTime() - d2.getTime();// 这样得到的差值是毫秒级别
            days = (diff / (1000 * 60 * 60 * 24));
            hour = ((diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
            min = (diff - days * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60))/(1000*60);

        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        if(choose.equals("d")){
            return days;
        }
        else if (choose.equals("h")){
            return hour;
        }
        else if (choose.equals("m")){
            return min;
        }
        // Any other choose value returns 0, which callers cannot tell apart from a zero
        // difference.
        return 0;
    }

    /**
     * 获取格式化时间 eg：02:45
     */
    public static String getFormatTime(long mss) {//毫秒转换
        // Minutes are not wrapped into hours, and leftover milliseconds are dropped. For example,
        // 3,725,000 ms is 3725 s, which gives 62 minutes and 5 seconds, shown as "62:05".
        long seconds = mss / 1000;//转换秒
        String formatTime = "";
        long minutes = seconds / 60;//转换分
        seconds = seconds % 60;
        formatTime = getFillZero(minutes) + ":" + getFillZero(seconds);
        return formatTime;
    }

    //小于10补零
    public static String getFillZero(long time) {
        // For example, 7 becomes "07", while 62 is returned as "62".
        if (time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    /**
     * 根据当前数值的时区转换
     */
    public static String timeStampDate(long date, String format) {
        // The date is formatted in the device default time zone, unlike getCurrentTime with
        // central set, which uses China time.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String dateValue = sdf.format(new Date(date));
        return dateValue;
    }

    /**
     * 将字符串时间转换为 时间戳
     */
    public static long getStringToDate(String time, String format) {
        // A null or invalid pattern makes this constructor throw, and nothing catches it. If
        // parsing fails, date keeps its new Date() value, so the method returns the current time
        // in ms rather than an error value.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static long getSystemTimeStamp() {
        TimeHelper.update();
        return TimeHelper.now();
    }

    public static void clearGutterSize(ViewPager myViewPager) {
        // mDefaultGutterSize is a private ViewPager field, and zeroing it changes only this pager.
        // If reflection fails, the error is logged at debug level and the pager keeps its default
        // gutter.
        try {
            //拿到ViewPager类中的mDefaultGutterSize属性
            Field declaredField = ViewPager.class.getDeclaredField("mDefaultGutterSize");
            //启用访问
            declaredField.setAccessible(true);
            //将其设置为0
            declaredField.set(myViewPager, 0);
            //重新计算我们的ViewPager
            myViewPager.requestLayout();
        } catch (Exception e) {
            Log.d("MyViewPager", "#clearGutterSize:", e);
        }

    }

    /**
     * 删除源码中所有空格
     */
    public static String removeAllSpace(String s) {
        // Only the ASCII space is removed; tabs, newlines and non-breaking spaces stay, and a null
        // s throws.
        return s.replace(" ", "");
    }

    /**
     * 移除开头和结尾<p></p>标签
     */
    public static String removeOuterPTag(String oldStr) {
        // The steps remove at most one leading <p>, one trailing </p>, one leading <br>, one
        // trailing <br> and then one trailing </br>, in that order. For example, "<p>a<br></p>"
        // loses its p tags to become "a<br>", then loses the trailing <br> to become "a". Each
        // step checks again for empty input, so null or emptied input is returned as it stands.
        if(!TextUtils.isEmpty(oldStr) && oldStr.startsWith("<p>")) {
            oldStr = oldStr.replaceFirst("<p>", "");
        }
        if(!TextUtils.isEmpty(oldStr) && oldStr.endsWith("</p>")) {
            oldStr = oldStr.substring(0, oldStr.length() - "</p>".length());
        }

        if(!TextUtils.isEmpty(oldStr) && oldStr.startsWith("<br>")) {
            oldStr = oldStr.replaceFirst("<br>", "");
        }
        if(!TextUtils.isEmpty(oldStr) && oldStr.endsWith("<br>")) {
            oldStr = oldStr.substring(0, oldStr.length() - "<br>".length());
        }
        if(!TextUtils.isEmpty(oldStr) && oldStr.endsWith("</br>")) {
            oldStr = oldStr.substring(0, oldStr.length() - "</br>".length());
        }
        return oldStr;
    }

    /**
     * 获取解压目录：去掉文件扩展名后的路径
     *
     * @param path string
     */
    public static String getUnzipDir(String path) {

        if (StringUtils.subStrNull(path).equals("")) {
            return "";
        } else {
            File sourceFile = new File(path);
            String name = sourceFile.getName();
            String documentDir = sourceFile.getParent() + "/";
            // The cut is at the first dot, so everything after it goes: "/a/b/doc.v2.zip" becomes
            // "/a/b/doc".
            int dotPos = name.indexOf(".");
            if (dotPos != -1) {
                name = name.substring(0, dotPos);
            }
            return documentDir + name;
        }
    }

    /**
     * 验证是否是QuestionView
     */
    public static boolean instanceofQuestionView(View view) {
        // view must be a ViewGroup, or the cast throws ClassCastException. Only direct children
        // are checked, not deeper descendants.
        boolean exits = false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i) instanceof QuestionPostsView) {
                exits = true;
            }
        }
        return exits;
    }

    /**
     * 根据类型获得自定义题组类型
     */
    public static List<LivingTitle> resetQuestionList(LivingPaper<LivingTitleGroup> paperGroup) {
        // Groups are flattened in order, and each title is stamped with its group's type and,
        // through setUserAnswerId, with the paper id. The titles are changed in place and added to
        // the list, not copied. A null group list or title list throws.
        List<LivingTitle> arrayList = new ArrayList<>();
        String userAnswer = "";
        userAnswer = paperGroup.getPaperId();
        List<LivingTitleGroup> livingTitleGroups = paperGroup.getTitleGroups();
        for (LivingTitleGroup group : livingTitleGroups) {
            List<LivingTitle> titles = group.getTitles();
            int groupType = group.getTitleGroupType();
            for (LivingTitle title : titles) {
                title.setQuestionType(groupType);
                title.setUserAnswerId(userAnswer);
                arrayList.add(title);
            }
        }
        return arrayList;
    }

    /**
     * @return IntentFilter
     * 注册广播接收器
     */
    public static IntentFilter livingIntentFilter() {
        // The filter matches any of these thirteen action strings, so a receiver registered with
        // it must expect each of them.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("duia.jump.LOGIN");
        myIntentFilter.addAction("duia.jump.CONSULTATION");
        myIntentFilter.addAction("duia.living.SCORE");
        myIntentFilter.addAction("duia.living.CURRICULUM");
        myIntentFilter.addAction("to.balance");
        myIntentFilter.addAction("duia.share.sina");
        myIntentFilter.addAction("duia.share.WECHAT");
        myIntentFilter.addAction("duia.share.FRIENDCIRCLE");
        myIntentFilter.addAction("duia.share.QQ");
        myIntentFilter.addAction("duia.jump.REGISTER");
        myIntentFilter.addAction("duia.living.RWATCHTIME");
        myIntentFilter.addAction("duia.living.LWATCHTIME");
        myIntentFilter.addAction("duia.jump.REPORT");
        return myIntentFilter;
    }

    /**
     * 获取版本名称（java）
     */
    public static String packageName(Context context) {
        // This returns the version name, not the package name, or null if the package lookup
        // fails.
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 累加并获取学习时间
     */
    public static long seeLivingTime(Context context) {//每次调用累加30
        // Each call adds 30 to a counter stored under the current liveId and returns the new
        // total, so three calls from 0 return 30, 60 and 90. With an empty liveId, nothing is
        // stored and 0 is returned. On an exception, the value reached so far is returned.
        long markTime = 0;
        try {
            if (!StringUtils.isEmpty(LVDataTransfer.getInstance().getLvData().liveId)) {
                SpHelper spHelper = new SpHelper(context, "duia_living_markTime");
                markTime = spHelper.getLong(LVDataTransfer.getInstance().getLvData().liveId);
                markTime = markTime + 30;
                spHelper.putLong(LVDataTransfer.getInstance().getLvData().liveId, markTime);
            }

            return markTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return markTime;
    }

    /**
     * The DocView is set to width x height. In landscape (isOrientation false) it also gets
     * negative top and bottom padding of half of height minus statusbar, so 1080 and 60 give -510
     * on each edge. Child clipping is turned off so content can draw into that band.
     */
    public static void setCCPPTFullScreen(DocView pptView, int width, int height, int statusbar) {
        try {
            ViewGroup.LayoutParams layoutParams = pptView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            if (!ScreenUtils.isOrientation()) {//横屏
                //边框
                int paddting_value = height - statusbar;
                pptView.setPadding(0, -paddting_value / 2, 0, -paddting_value / 2);//头尾 默认0

            }
            pptView.setClipChildren(false);
            pptView.setLayoutParams(layoutParams);
            pptView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前PPT的显示方式
     *
     * @param tag 1：CC视频，2：CC直播，3：CC回放,
     */
    public static void setRatioStatus(int tag, DocView pptView, RelativeLayout container) {
        try {
            // 1：正常模式。 2-拉伸模式 3-全屏模式
            int status = new SpHelper(AppContextHelper.getContext(), "duia_living_markTime").getInt("ppt_stretch_ratio", 1); //默认1
            //当前在视频区域
            if ("TAG_VIDEO".equals(container.getTag())) {
                status = 2;
            }

            // In portrait the container is resized to the screen width by width*unit/16, and the
            // document is stretched with FIT_XY whatever the stored mode. The mode only has an
            // effect in landscape.
            if (LivingUtils.isPortrait()) {
                int unit = 10;
                container.getLayoutParams().width = ScreenUtils.getScreenWidth(AppContextHelper.getContext());
                if (LVDataTransfer.getInstance().getLvData().skuID != 775 && LVDataTransfer.getInstance().getDataBean().ifZMGX != true) {
                    unit = 10;
                } else {
                    unit = 9;
                }
                container.getLayoutParams().height = ScreenUtils.getScreenWidth(AppContextHelper.getContext()) * unit / 16;//竖屏时高度按16:10或16:9计算
                // A tag outside 1 to 3 matches no case and leaves the scale type unchanged.
                switch (tag) {
                    case LIVING_CC:
                        pptView.setDocScaleType(DocView.ScaleType.FIT_XY);
                        break;
                    case RECORD_CC:
                        pptView.setDocScaleType(DocView.ScaleType.FIT_XY);
                        break;
                    case RECORDOFFLINE_CC:
                        DWLiveLocalReplay.getInstance().setDocScaleType(DocView.ScaleType.FIT_XY);
                        break;
                }
            } else {
                // In landscape, the DocView's parent must be a RelativeLayout, or the cast throws
                // into the catch; it is made match_parent and centred. Mode 1 maps to
                // CENTER_INSIDE, 2 to FIT_XY and 3 to CROP_CENTER, and any other stored value sets
                // nothing.
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((RelativeLayout)pptView.getParent()).setGravity(Gravity.CENTER);
                ((RelativeLayout)pptView.getParent()).setLayoutParams(rp);
                //保持数据统一，以及操作
                if (status == 1) {
                    //正常模式
                    LoggerHelper.e("setRatioStatus>>>>" + "默认" + status + ">>type:" + tag, "", false, "直播ToolUtils>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    switch (tag) {
                        case LIVING_CC:
                            pptView.setDocScaleType(DocView.ScaleType.CENTER_INSIDE);
                            break;
                        case RECORD_CC:
                            pptView.setDocScaleType(DocView.ScaleType.CENTER_INSIDE);
                            break;
                        case RECORDOFFLINE_CC:
                            DWLiveLocalReplay.getInstance().setDocScaleType(DocView.ScaleType.CENTER_INSIDE);
                            break;
                    }
                } else if (status == 2) {
                    //拉伸模式
                    LoggerHelper.e("setRatioStatus>>>>" + "拉伸" + status + ">>type:" + tag, "", false, "直播ToolUtils>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    switch (tag) {
                        case LIVING_CC:
                            pptView.setDocScaleType(DocView.ScaleType.FIT_XY);
                            break;
                        case RECORD_CC:
                            pptView.setDocScaleType(DocView.ScaleType.FIT_XY);
                            break;
                        case RECORDOFFLINE_CC:
                            DWLiveLocalReplay.getInstance().setDocScaleType(DocView.ScaleType.FIT_XY);
                            break;
                    }
                } else if (status == 3) {
                    //全屏模式
                    LoggerHelper.e("setRatioStatus>>>>" + "全屏" + status, "", false, "直播ToolUtils>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    switch (tag) {
                        case LIVING_CC:
                            pptView.setDocScaleType(DocView.ScaleType.CROP_CENTER);
                            break;
                        case RECORD_CC:
                            pptView.setDocScaleType(DocView.ScaleType.CROP_CENTER);
                            break;
                        case RECORDOFFLINE_CC:
                            DWLiveLocalReplay.getInstance().setDocScaleType(DocView.ScaleType.CROP_CENTER);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //顶部主容器调整
    public static void topMainContainZMGXReset(RelativeLayout main_container) {
        // The method works out the same unit and area height as changeCCVideoSize, but pads only
        // when ifZMGX is set. Since ifZMGX forces unit to 9, the centred box is always 16:9.
        int unit = 10;
        if (LVDataTransfer.getInstance().getLvData().skuID != 775 && LVDataTransfer.getInstance().getDataBean().ifZMGX != true) {
            unit = 10;
        } else {
            unit = 9;
        }
        int height = 0;
        if (LivingUtils.isPortrait()) {
            height = ScreenUtils.getScreenWidth(AppContextHelper.getContext()) * unit / 16;
        } else {
            height = ScreenUtils.getScreenHeight(AppContextHelper.getContext());
        }
        if (LVDataTransfer.getInstance().getDataBean().ifZMGX) {
            // For example, in a 2340x1080 landscape area, width16 = 1080*16/9 = 1920, so the left
            // and right padding is (2340-1920)/2 = 210. Here paddingV holds the side padding and
            // paddingH the top and bottom, as the setPadding argument order shows.
            int width16 = height * 16 / unit;
            int paddingH = 0;
            int paddingV = 0;
            if (width16 < ScreenUtils.getScreenWidth(AppContextHelper.getContext())) {
                //保持高度不变
                paddingV = (ScreenUtils.getScreenWidth(AppContextHelper.getContext()) - width16) / 2;
                main_container.setPadding(paddingV, paddingH, paddingV, paddingH);
            } else {
                //保持宽度不变
                int screenWidth = ScreenUtils.getScreenWidth(AppContextHelper.getContext());
                // When the box is too wide, the width stays at the screen width and the top and
                // bottom padding is half of height minus screenWidth*9/16. For example, 1280x800
                // gives height16_0 = 720, so the padding is (800-720)/2 = 40.
                int height16_0 = unit * screenWidth / 16;
                paddingH = (height - height16_0) / 2;
                main_container.setPadding(paddingV, paddingH, paddingV, paddingH);
            }
        }
    }
}
