/*
 * Keeps a short record of clicked teacher image ids and fetches a teacher head image for a sku.
 * Clicked ids are stored as one comma-separated string under the key "teacherImage" in the
 * "teacherImage" SpUtils store. reTagTeacherImageClick writes to that string and
 * ifTeacherImageShowGif reads it. getTeacherImage calls TeacherHeadApi, downloads the returned
 * image URL through ImageHelper, and tells TSVideoUpadateCallBacks which update applies. All calls
 * share the companion's single disposable, so a new request disposes one that is still running.
 */
package com.evdanix.wulivideo.helper

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import api.TeacherHeadApi
import com.evdanix.module_frame.wulivideo.TSVideoUpadateCallBacks
import com.evdanix.module_frame.wulivideo.TeacherHeadEntity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ImageHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import com.evdanix.tool_core.utils.ImageUtils
import com.evdanix.tool_core.utils.SpUtils
import com.evdanix.tool_core.utils.UrlUtils
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import io.reactivex.disposables.Disposable

class TSPostHelper {

    companion object{
        /**
         * Set in onSubscribe and disposed at the start of the next getTeacherImage call. It lives
         * in the companion, so every caller shares it.
         */
        private var disposable: Disposable? = null

        /**
         * Returns true only for a non-null id that is not yet stored; an id already stored, or a
         * null id, gives false. With nothing stored, split yields one empty entry, so any
         * non-empty id gives true.
         */
        fun ifTeacherImageShowGif(id:String?): Boolean {
            val sp = SpUtils(AppContextHelper.getContext(), "teacherImage")
            val teacherImage = sp.getString("teacherImage", "")
            Log.e("TSPostHelper", "teacherImage:${teacherImage}")
            // Matched against whole comma-separated entries, so id "12" is not present inside "123".
            return !(id?.let { teacherImage.split(",").contains(it) } ?: true)
        }

        /**
         * Null ids and ids already stored are ignored. An empty store gets the id alone, so ""
         * with id 7 becomes "7".
         */
        fun reTagTeacherImageClick(id:String?){
            val sp = SpUtils(AppContextHelper.getContext(), "teacherImage")
            val teacherImage = sp.getString("teacherImage", "")
            if (id != null && !teacherImage.split(",").contains(id)) {
                if (teacherImage!!.isEmpty()){
                    sp.putString("teacherImage",id.toString())

                }else{
                    Log.e("TSPostHelper", "teacherImage..:${teacherImage}")
                    // Finds the index of the last non-empty entry, so that empty entries left by a
                    // trailing comma are cut from newTeacherImage. For example, "4,5," splits to
                    // [4,5,""] and slices to [4,5].
                    val indexOfFirst1 = teacherImage!!.split(",").indexOfLast {
                        it.isNotEmpty()
                    }
                    val newTeacherImage = teacherImage.split(",").slice(0..indexOfFirst1)

                    // Once three ids are stored, the oldest are dropped before appending, so at
                    // most three are kept.
                    if (newTeacherImage.size >= 3) {
                        // Keeps only the last two entries before appending: [4,5,6] drops one
                        // entry to [5,6], and id 7 then gives "5,6,7".
                        val drop = newTeacherImage.drop(newTeacherImage.size - 2)
                        sp.putString("teacherImage", drop.joinToString(",") + "," + id)
                        Log.e("TSPostHelper", "teacherImage>>:${teacherImage}")
                    } else {
                        // Appends to the stored string as it was read, so "4" with id 5 becomes
                        // "4,5".
                        sp.putString("teacherImage", teacherImage + "," + id)
                        Log.e("TSPostHelper", "teacherImage>>>:${teacherImage}")
                    }
                }
            }
        }

        fun getTeacherImage(skuId: Int, callbacks: TSVideoUpadateCallBacks) {
            // A request still in flight is disposed so that only the latest call delivers
            // callbacks. An already-disposed one stays in the field until onSubscribe replaces it.
            disposable?.let {
                if (!it.isDisposed){
                    it.dispose()
                    disposable = null
                }
            }
            ServiceGenerator.getService(TeacherHeadApi::class.java)
                    .getTeacherHead(skuId)
                    .compose(RxSchedulers.compose())
                    .subscribe(object : BaseObserver<TeacherHeadEntity>() {
                        // Errors here and onException from BaseObserver both end in
                        // callbacks.onException.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            callbacks.onException()
                        }
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            disposable = d
                        }

                        override fun onException(model: BaseModel<*>?) {
                            super.onException(model)
                            callbacks.onException()
                        }

                        // A null entity returns here and triggers no callback at all.
                        override fun onSuccess(entity: TeacherHeadEntity?) {
                            //打开下载
                            entity ?: return
                            entity.imageUrl?.let {
                                ImageHelper.fetchBitmap(Uri.parse(UrlUtils.format(it)), object : BaseBitmapDataSubscriber() {
                                    override fun onNewResultImpl(bitmap: Bitmap?) {
                                        // The bitmap and a path built from entity.id are passed to
                                        // ImageUtils.checkImage. When it returns true, the id is
                                        // reported through newVideowithImageUpdate; otherwise the
                                        // default-image branch runs.
                                        if (ImageUtils.checkImage(bitmap, ImageUtils.buildPath(entity.id, true))) {
                                            //检查file
                                            callbacks.newVideowithImageUpdate(entity.id)
                                        } else {
                                            if (entity.id != null) {
                                                callbacks.newVideoDefImageUpdate(entity.id!!)
                                            } else {
                                                callbacks.onException()
                                            }
                                        }
                                    }

                                    // A failed download falls back the same way as a rejected
                                    // bitmap: the default image for a known id, or onException
                                    // when the id is null.
                                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                                        if (entity.id != null) {
                                            callbacks.newVideoDefImageUpdate(entity.id!!)
                                        } else {
                                            callbacks.onException()
                                        }
                                    }

                                })
                            } ?: let {
                                // With no imageUrl, the same fallback applies without any
                                // download.
                                if (entity.id != null) {
                                    callbacks.newVideoDefImageUpdate(entity.id!!)
                                } else {
                                    callbacks.onException()
                                }
                            }
                        }
                    })
        }
    }
}
