/*
 * Fetches the share data for a sku and saves a snapshot of a view, with an app label drawn in its
 * bottom-right corner, as a JPEG. getClockShareInfo makes its request on the IO scheduler and
 * calls the listener on the main thread, passing on only the resInfo payload.
 * saveViewShotAppendAppLabel draws the view into a bitmap, draws the label over it and writes the
 * result to the external cache. It then recycles both bitmaps and returns the file path, or an
 * empty string if no file was left.
 */
package com.evdanix.clockin.module

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import com.evdanix.clockin.R
import com.evdanix.clockin.entity.ClockShare
import com.evdanix.clockin.http.ClockHttpServer
import com.evdanix.clockin.utils.ScreenUtil
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ClockShareActivityModuleImp : IClockShareActivityModule {
    override fun getClockShareInfo(skuId: Int, onHttpResponseListenner2: OnHttpResponseListenner2<ClockShare>) {
        // The request runs on Schedulers.io(), and every listener callback is delivered on the
        // Android main thread, so listeners may update views directly.
        ClockHttpServer.clockHttpApi
                .getClockShareInfo(1, skuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<BaseModle<ClockShare>>() {
                    override fun onFailure(baseModule: BaseModle<ClockShare>?, e: Throwable) {
                        // The server response is dropped here, so the listener always gets null in
                        // place of the body on failure.
                        onHttpResponseListenner2.onFailure(null, e)
                    }

                    override fun onSuccess(baseModule: BaseModle<ClockShare>) {
                        // Only resInfo is handed on, so the listener receives the ClockShare
                        // itself, not the response wrapper.
                        onHttpResponseListenner2.onSuccsess(baseModule.resInfo)
                    }

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        // Forwarding the Disposable lets the caller cancel the request.
                        onHttpResponseListenner2.onSubscribe(d)
                    }
                })
    }

    override fun saveViewShotAppendAppLabel(context: Context, targetView: View?): String {
        if (targetView == null) {
            // With no view there is nothing to draw, so no file is written.
            return ""
        }
        val width = targetView.width;
        val height = targetView.height;
        // The view must already be laid out, because Bitmap.createBitmap rejects a width or height
        // of zero. RGB_565 has no alpha channel.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        val canvas = Canvas(bitmap);
        targetView.draw(canvas);
        val screenUtil = ScreenUtil()
        val rightMarin = screenUtil.dip2px(context, 19f)
        val bottomMarin = screenUtil.dip2px(context, 26f)
        val appLabelBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.clock_share_app_label)
        // The label's bottom-right corner sits a margin inside the bitmap's corner. For example,
        // with width 1080, a label 200 px wide and rightMarin of 57 px, x = 1080 − 200 − 57 = 823.
        canvas.drawBitmap(appLabelBitmap, (width - appLabelBitmap.width - rightMarin).toFloat(), (height - appLabelBitmap.height - bottomMarin).toFloat(), Paint())
        val file = File(context.externalCacheDir, "${System.currentTimeMillis()}.jpg")
        try {
            file.createNewFile()
            val fout = FileOutputStream(file)
            // The JPEG is written at quality 40. If compression fails, the file is deleted, so the
            // method returns an empty string.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fout)) {
                file.delete()
            }
            fout.flush()
            fout.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // A partly written file is removed, so a broken file's path is never returned.
            file.delete()
        }
        // Both bitmaps are recycled here, after the file has been written, because neither is used
        // once the JPEG exists.
        if (!appLabelBitmap.isRecycled) {
            appLabelBitmap.recycle()
        }
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        return if (file.exists()) file.absolutePath else ""
    }
}
