/*
 * Logs messages in two ways, to Android logcat only or to logcat plus a shared LeFileLogger, and
 * builds diagnostic text for reports. Every message starts with the calling thread's name and id.
 * In file mode, a message is echoed to logcat under the fixed tag "LeFileLogger" unless its tag is
 * in filterTag, and it always goes to the file logger. Report text starts with a header holding
 * the SDK version, device name, brand and API level, followed by either a file's contents or a
 * filtered logcat dump.
 */
package com.lecloud.sdk.http.logutils;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import com.lecloud.sdk.http.httputils.DataUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.util.EncodingUtils;

/**
 * log打印工具。
 */
@TargetApi(Build.VERSION_CODES.DONUT)
public class LeLog {
	/**
	 * Written into the header of both report builders.
	 */
	private static String versionName = "4.4";
    public enum LeLogMode {
        KLogConsoleOnly,
        KLogConsoleFile
    }
	/**
	 * Tags whose file-mode messages are not echoed to logcat; only "console" is added here.
	 */
	private static Set<String> filterTag = new HashSet<String>();
	private static LeFileLogger fileLog = null;
	static {
        filterTag.add("console"); 
        // Created once in the static initializer; the file-mode paths and ePringShenShou use it
        // without a null check, relying on this having run.
        fileLog = new LeFileLogger();
	}
	/**
	 * Banner that ePringShenShou puts in front of a message; each "<br>" becomes a newline for
	 * logcat but is kept as is in the file log text.
	 */
	public static String shenshou = "<br>"+
			  "  ┃＼╭╭╭╭╭／┃<br>"+
			  "  ┃　　　　　　　┃ 　<br>"+
			  "  ┃　　　━　　　┃<br>"+
			  "  ┃　┳┛　┗┳　┃糟糕，憋不住拉出来了啦～<br>"+
			  "  ┃　　　　　　　┃<br> "+
			  " ┃　  ╰┬┬┬╯　 ┃<br> "+
			  " ┃　　 ╰—╯　  ┃ <br> "+
			  " ┗━┓　　　┏━┛<br>"+
			  "　　  ┃　　　┃　　<br> "+
			  "　　 ┃　　　┃ <br>"+
			  "　　  ┃　　　┗━━━┓ <br>"+
			  "　　  ┃　　　　　　　┣━━━━┓ <br>"+
			  "　　  ┃　　　　　　　┏━━━━┛ 　　◢<br> "+
			  "　　 ┗┓┓┏━┳┓┏┛ 　　　　　　◢◤◢◣<br>"+
			  "　　 　 ┃┫┫　┃┫┫ 　　　　　　◢◣◢◤█◣<br> "+
			  "　　 　┗┻┛　┗┻┛ 　　　　　◢█◢◣◥◣█◣<br> ";
    
    /**
     * Runs "logcat -c" to clear the logcat buffer; a failure is printed, not rethrown.
     */
    public static void clearLogCate() {
        try {
            Runtime.getRuntime().exec("logcat -c");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void clearLog() {
		if(fileLog != null) {
			fileLog.freeLogFolder();
		}
	}
    
    /**
     * Reads the whole file into a buffer sized by available() and decodes it as UTF-8; if reading
     * fails, the error is printed and res stays empty, so only the header is returned.
     */
    public static String readFileSdcardFile(String filePath) throws IOException {
        String res = "";
        try {
            FileInputStream fin = new FileInputStream(filePath);
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            res = EncodingUtils.getString(buffer, "UTF-8");
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        StringBuilder sb = new StringBuilder("");
		sb.append("===============================================================\n");
		sb.append("播放器sdk版本:" + versionName).append("\n");
		sb.append("设备名称:" + DataUtils.getDeviceName()).append("\n");
		sb.append("设备品牌:" + DataUtils.getBrandName()).append("\n");
		sb.append("android版本:" + Build.VERSION.SDK_INT).append("\n");
		sb.append(res);
		 
        return sb.toString();
    }
    /**
     * Dumps logcat under the report header; "-d" makes logcat print its buffer and exit, so the
     * read loop ends when the output closes.
     */
    public static String getCurrentLog() {
		
		StringBuilder sb = new StringBuilder("");
		sb.append("===============================================================\n");
		sb.append("播放器sdk版本:" + versionName).append("\n");
		sb.append("设备名称:" + DataUtils.getDeviceName()).append("\n");
		sb.append("设备品牌:" + DataUtils.getBrandName()).append("\n");
		sb.append("android版本:" + Build.VERSION.SDK_INT).append("\n");
		try {
			ArrayList<String> arrayList = new ArrayList<String>();
			arrayList.add("logcat");
			arrayList.add("-d");// 读取日志缓存并停止
			arrayList.add("-v");// 设置输出格式
			arrayList.add("time");// 显示时间格式
			// 按照tag过滤日志的列表
			arrayList.add("-s");// 仅显示该标签及优先级别的日志记录
			arrayList.add("cdelog");
			arrayList.add("LeFileLogger"); 
			arrayList.add("LECMediaPlayer");
			arrayList.add("LetvPlayer.java");
			arrayList.add("LecPlayerPlus.java");
			String[] cmdLine = arrayList.toArray(new String[arrayList.size()]);
			Process process = Runtime.getRuntime().exec(cmdLine);
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(process.getInputStream()), 20 * 1024);
			try {
				String lineft = "";
				while ((lineft = bufferedReader.readLine()) != null) {
					sb.append(lineft).append("\n");
				}
			} finally {
				bufferedReader.close();
				process.destroy();
			}
			sb.append("===============================================================\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	/**
	 * Gives, for example, "[main-1]" for thread "main" with id 1.
	 */
	public static String getPrefix() {
		return "[" + Thread.currentThread().getName() + "-"
				+ Thread.currentThread().getId() + "]";
	}

	/**
	 * Returns "" for null, or when any cause in the chain is an UnknownHostException; otherwise
	 * returns the full printStackTrace text.
	 */
	public static String getStackTraceString(Throwable tr) {
		if (tr == null) {
			return "";
		}

		// 如果异常链中有UnknownHostException则屏蔽掉。
		Throwable tmp = tr;
		while (tmp != null) {
			if (tmp instanceof UnknownHostException) {
				return "";
			}
			tmp = tmp.getCause();
		}
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw, false);
		tr.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}
	/**
	 * Logcat only; with a null throwable, the message is followed by just "\n".
	 */
	public static void e(String tag, String message, Throwable throwable) {
		logErrorToTargets(LeLogMode.KLogConsoleOnly, tag, message + "\n" + getStackTraceString(throwable));
	}
    private static void logErrorWithMode(LeLogMode mode, String tag, String message, Throwable throwable) { 
        logErrorToTargets(mode, tag, message + "\n" + getStackTraceString(throwable)); 
    }  
 
    public static void ePrint(String tag, String message, Throwable throwable) { 
        logErrorWithMode(LeLogMode.KLogConsoleFile, tag, message, throwable); 
    }  
    public static void ePrint(String tag, String message) {
        logErrorToTargets(LeLogMode.KLogConsoleFile, tag, message);
    }
    /**
     * Skips the mode and filterTag checks: it always logs to logcat under the caller's tag and
     * also sends the message to the file logger.
     */
    public static void ePringShenShou(String tag, String message) {
		message = ""+shenshou+getPrefix() + message ;
		Log.e(tag, message.replaceAll("<br>", "\n"));
		fileLog.e(tag, message);
    }
    /**
     * File mode tags the logcat echo as "[ERROR][tag]" under "LeFileLogger", while the file logger
     * gets the prefixed message with "<br>" left in; console mode logs under the caller's own tag.
     */
    private static void logErrorToTargets(LeLogMode mode, String tag, String message) { 
        message = getPrefix() + message;
        if(LeLogMode.KLogConsoleFile == mode){ 
            if(!filterTag.contains(tag)) { 
                Log.e("LeFileLogger", "[ERROR]["+tag+"]"+message.replaceAll("<br>", "\n"));
            }
            fileLog.e(tag, message); 
        }else 
        { 
            Log.e(tag, message.replaceAll("<br>", "\n")); 
        } 
    }
    public static void d(String tag, String message) {
        logDebugToTargets(LeLogMode.KLogConsoleOnly, tag, message);
    }
    public static void dPrint(String tag, String message) {  
        logDebugToTargets(LeLogMode.KLogConsoleFile, tag, message); 
    }
    /**
     * Same routing as the error path, at debug level with a "[DEBUG]" marker.
     */
    private static void logDebugToTargets(LeLogMode mode, String tag, String message) { 
        message = getPrefix() + message; 
        if(LeLogMode.KLogConsoleFile == mode) { 
            if(!filterTag.contains(tag)) { 
                Log.d("LeFileLogger", "[DEBUG]["+tag+"]"+message.replaceAll("<br>", "\n"));
            }
            fileLog.d(tag, message);
        } else {
            Log.d(tag, message.replaceAll("<br>", "\n")); 
        }
    }
    public static void i(String tag, String message) {
        logInfoToTargets(LeLogMode.KLogConsoleOnly, tag, message); 
    }
    public static void iPrint(String tag, String message) {  
        logInfoToTargets(LeLogMode.KLogConsoleFile, tag, message); 
    }
    /**
     * Same routing as the error path, at info level with an "[INFO]" marker.
     */
    private static void logInfoToTargets(LeLogMode mode, String tag, String message) {
        message = getPrefix() + message; 
        if(LeLogMode.KLogConsoleFile == mode) { 
            if(!filterTag.contains(tag)) { 
                Log.i("LeFileLogger", "[INFO]["+tag+"]"+message.replaceAll("<br>", "\n"));
            }
            fileLog.i(tag, message); 
        } else {
            Log.i(tag, message.replaceAll("<br>", "\n")); 
        }
    }
    
    /**
     * Captures the current thread's stack, including the getStackTrace and logStackTrace frames
     * themselves, one indented line per frame, and logs it at debug level in the given mode.
     */
    public static void logStackTrace(LeLogMode mode, String tag, String message){ 
    	StringBuilder sb = new StringBuilder(getPrefix() + message + " stacktrace:\n");
    	StackTraceElement[] elements = Thread.currentThread().getStackTrace();
    	for(StackTraceElement element : elements){
    		sb.append("    " + element + "\n");
    	} 
    	
    	logDebugToTargets(mode, tag, sb.toString());
    }
    /**
     * Delegates to the shared file logger; clearLog instead calls freeLogFolder.
     */
    public static void freeLogFiles() {
        fileLog.checkAndFreeLogFiles();
    }
	
}
