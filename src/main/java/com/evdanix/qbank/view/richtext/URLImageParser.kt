/*
 * Returns a placeholder drawable at once and fills it with a remote image after Glide loads it.
 * getDrawable wraps the default image in a URLDrawable. It then starts an Observable that waits on
 * Glide's future on an io thread and delivers the result on the main thread. There the loaded
 * image replaces the placeholder and the TextView is redrawn, and a failure sets the default image
 * again. The constructor's width and height size both the Glide request and each URLDrawable.
 */
package com.evdanix.qbank.view.richtext

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.evdanix.qbank.R
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class URLImageParser(
    private val mTextView: TextView,
    private val mContext: Context,
    mWidth: Int,
    mHeight: Int
) {
    private val mWidth: Int
    private val mHeight: Int
    fun getDrawable(url: String): Drawable {
        // Delegates with a color of 0.
        return getDrawable(url, 0)
    }

    fun getDrawable(url: String, color: Int): Drawable {
        var defaultDrawable = mContext.resources.getDrawable(R.drawable.nqbank_richtext_default_img)
        var urlDrawable = URLDrawable(defaultDrawable, mWidth, mHeight, color)

        Observable.create(object : ObservableOnSubscribe<Drawable> {

            override fun subscribe(emitter: ObservableEmitter<Drawable>) {
                // A width or height of 0 becomes Target.SIZE_ORIGINAL for that side only, so 0 by
                // 200 asks for the image's own width and a height of 200.
                var target =
                    Glide.with(mContext).asDrawable().load(url)
                        .submit(if (mWidth == 0) Target.SIZE_ORIGINAL else mWidth, if (mHeight == 0) Target.SIZE_ORIGINAL else mHeight)
                try {
                    // get() blocks this io thread until Glide finishes or fails.
                    emitter.onNext(target.get())
                } catch (e: Exception) {
                    // Clearing the target hands the future back to Glide. A loaded image stays
                    // on screen, so only a failed load is cleared here. onComplete is never called.
                    Glide.with(mContext).clear(target)
                    // Rethrowing lets Observable.create pass the exception to onError.
                    throw e
                }
            }

        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Drawable> {
                override fun onSubscribe(d: Disposable) {

                }

                // Runs on the main thread, as observeOn sets, and puts the default image back.
                override fun onError(e: Throwable) {
                    var defaultDrawable =
                        mContext.resources.getDrawable(R.drawable.nqbank_richtext_default_img)
                    urlDrawable.setDrawable(defaultDrawable)
                }

                override fun onComplete() {

                }

                override fun onNext(t: Drawable) {
                    urlDrawable.setDrawable(t)
                    //渲染新图片
                    urlDrawable.invalidateSelf()
                    //重绘TextView
                    mTextView.invalidate()
                }

            })
        // Returned before the load ends, so callers show the placeholder first.
        return urlDrawable
    }

    init {
        this.mWidth = mWidth
        this.mHeight = mHeight
    }
}
