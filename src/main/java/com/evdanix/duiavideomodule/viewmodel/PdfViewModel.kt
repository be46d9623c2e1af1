/*
 * Serves lecture PDFs from a local cache and downloads each one at most once per path. It reports
 * the outcome through pdfLiveData as either a file path or one of the status strings "loading" and
 * "empty". loadPdf derives a per-file path from the ids and a hash of the URL and publishes a
 * cached file at once. Otherwise it streams the download to that path on an IO thread, then
 * switches to the main thread to publish. The separate unLockLiveDta flag carries the lock state
 * passed to changeLock.
 */
package com.evdanix.duiavideomodule.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.evdanix.duiavideomiddle.net.ApiService
import com.evdanix.duiavideomiddle.net.UrlManager
import com.evdanix.signature.RequestInspector
import com.evdanix.tool_core.utils.BannerApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class PdfViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * postValue lets changeLock be called from any thread; observers receive the value later on
     * the main thread.
     */
    val unLockLiveDta = MutableLiveData<Boolean>()

    fun changeLock(isLock: Boolean) {
        unLockLiveDta.postValue(isLock)
    }

    private fun getUniquePdfPath(
        courseId: Int,
        chapterId: Int,
        lectureId: Int,
        pdfUrl: String,
    ): String {
        // Hashing the URL gives a fixed-length file name, so different URLs in one lecture map to
        // different files. Example: ids 3, 5 and 7 give the base path plus "pdf/3/5/7/" followed
        // by the 32-character hex MD5 digest.
        val fileName = EncryptUtils.encryptMD5ToString(pdfUrl)
        return "${BannerApi.getBasePath()}pdf/${courseId}/$chapterId/$lectureId/$fileName"
    }

    private val result = MediatorLiveData<String>()

    val pdfLiveData: LiveData<String>
        get() = result

    fun loadPdf(courseId: Int, chapterId: Int, lectureId: Int, pdfUrl: String) {
        // result.value is set synchronously, so loadPdf must run on the main thread. Observers
        // first see "loading", then a path or "empty".
        result.value = "loading"
        // Any zero id or a blank URL ends in "empty" without touching disk or network.
        if (courseId != 0 && chapterId != 0 && lectureId != 0 && pdfUrl.isNotBlank()) {
            val uniquePdfPath = getUniquePdfPath(courseId, chapterId, lectureId, pdfUrl)
            if (FileUtils.isFileExists(uniquePdfPath)) {
                result.value = uniquePdfPath
            } else {
                // A new client and Retrofit instance are built for each download, with 10-second
                // connect and read timeouts and RequestInspector as an interceptor.
                val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                client.addInterceptor(RequestInspector())
                val retrofit1 = Retrofit.Builder().baseUrl("https://api.example/")
                    .client(client.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                val downPDfResume = retrofit1.create(
                    ApiService::class.java
                )
                    .downPDfResume(UrlManager.toPdfUrl(pdfUrl))
                downPDfResume.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map {
                        // The write runs inside map on the IO scheduler. A failed write deletes
                        // the partial file, so the existence check above cannot later publish a
                        // truncated PDF.
                        val written = FileIOUtils.writeFileFromIS(uniquePdfPath, it.byteStream())
                        if (!written) {
                            File(uniquePdfPath).delete()
                        }
                        written
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it) {
                            result.value = uniquePdfPath
                        } else {
                            result.value = "empty"
                        }
                    }, {
                        // Network or stream errors publish "empty", the same as a failed write.
                        result.value = "empty"
                    })
            }
        } else {
            result.value = "empty"
        }
    }
}
