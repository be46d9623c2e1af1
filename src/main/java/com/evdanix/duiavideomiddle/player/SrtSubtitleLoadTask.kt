/*
 * Downloads an SRT subtitle file on a background thread and caches it in the external srts
 * directory, under a name from Md5FileNameGenerator. It then parses the cached file and hands the
 * result to the player. The parsed subtitles replace videoPlayer.mSubtitleReader, and the player's
 * line list, when there is one, is emptied and refilled. Any exception is printed and swallowed,
 * and the task returns null.
 */
package com.evdanix.duiavideomiddle.player

import android.os.AsyncTask
import android.util.Log

import com.evdanix.duiavideocache.file.Md5FileNameGenerator
import com.evdanix.duiavideomiddle.base.appContext
import com.evdanix.modulevideo.utils.StorageUtils
import com.zlm.subtitlelibrary.SubtitleReader
import com.zlm.subtitlelibrary.formats.srt.SrtSubtitleFileReader

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlin.text.Charsets

class SrtSubtitleLoadTask(val srtUrl:String,val videoPlayer: DuiaVideoPlayer) : AsyncTask<String, Int, String>() {
    override fun doInBackground(vararg params: String?): String? {
        try {
            val fileName=Md5FileNameGenerator().generate(srtUrl)
            Log.e("srt_task",srtUrl+"......"+fileName+"...."+
                    StorageUtils.getExternalDir(appContext,"srts").absolutePath)
            val filePath= StorageUtils.getExternalDir(appContext,"srts").absolutePath+File.separator+
                    fileName

            val file=File(filePath)
            // The file is opened for writing only after a successful response has been read, so a
            // failed request leaves the cached copy as it was.
            var bis: InputStream? = null
            Log.e("srt_task","下载开始")
            val urlCon=URL(srtUrl)
            val httpURLConnection = urlCon.openConnection() as HttpURLConnection

            httpURLConnection.requestMethod = "GET";
            httpURLConnection.connectTimeout = 5 * 1000;
            // Any other status falls through and parses whatever file was cached before. With no
            // cached file, FileInputStream throws and the catch ends the task.
            if (httpURLConnection.responseCode == 200) {
                bis = httpURLConnection.inputStream
                try {
                    val data = videoPlayer.getData(bis)
                    // data!! throws if getData returned null, and the catch handles it. use closes
                    // the output file before it is read back below.
                    FileOutputStream(filePath).use { fos -> fos.write(data!!) }
                } finally {
                    bis?.close()
                }
                Log.e("srt_task","下载成功")
            } else {
                Log.e("srt_task","下载失败")
            }
            val fileInputStream = FileInputStream(file);
            val subtitleFileReader = SrtSubtitleFileReader()
            subtitleFileReader.setDefaultCharset(Charsets.UTF_8)
            val subtitleInfo = fileInputStream.use { subtitleFileReader.readInputStream(it) }
            videoPlayer.mSubtitleReader =SubtitleReader().apply {
                this.setSubtitleInfo(subtitleInfo)
            }

            Log.e("srt_task","mSubtitleLineInfos000......"+subtitleInfo+"...")
            Log.e("srt_task","mSubtitleLineInfos111......"+subtitleInfo.subtitleLineInfos+"...")
            // The list is refilled in place, so holders of the same list see the new lines. If the
            // list is null, nothing is copied.
            videoPlayer.mSubtitleLineInfos?.apply {
                clear()
                addAll(subtitleInfo.subtitleLineInfos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }




        return null;
    }
}
