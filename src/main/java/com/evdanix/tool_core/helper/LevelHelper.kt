/*
 * Gathers static helpers for user level display. They pad chat text when a level tag is visible,
 * convert dp to pixels, pick a bundled level icon, and load a level icon through Fresco. Remote
 * icons either go into a SimpleDraweeView or come back through LevelIconCallBack.
 */
package com.evdanix.tool_core.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.evdanix.tool_core.R
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder

class LevelHelper {

    companion object {

        /*
        * 标签可见时在消息文字前留出空位
        * */
        fun calculateTag(tag: View, tv_chat_message: TextView, builder: SpannableStringBuilder?) {
            // When the tag is hidden, the builder is set as it is, with its spans.
            if (tag.visibility != View.VISIBLE) {
                tv_chat_message.setText(builder, TextView.BufferType.SPANNABLE)
            } else {
                // The builder is turned into a plain String by the template, so its spans are
                // lost; a null builder leaves only the two ideographic spaces and three ASCII
                // spaces.
                val str = "${"\u3000\u3000"}   ${builder ?: ""}"
                tv_chat_message.setText(str, TextView.BufferType.SPANNABLE)
            }
        }

        fun dip2px(context: Context, dpValue: Double): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.0 gives 20.5, truncated
            // to 20.
            return (dpValue * scale + 0.5f).toInt()
        }

        /*
        * 获取等级默认图标
        * */
        fun getDefualtDid(scoreLevel: Int): Int {
            // Levels of zero or below get the level-one icon, while levels above 6 get 0, meaning
            // no resource.
            return if (scoreLevel > 0) {
                when (scoreLevel) {
                    1 -> R.drawable.app_me_vip_one_level
                    2 -> R.drawable.app_me_vip_two_level
                    3 -> R.drawable.app_me_vip_three_level
                    4 -> R.drawable.app_me_vip_four_level
                    5 -> R.drawable.app_me_vip_five_level
                    6 -> R.drawable.app_me_vip_six_level
                    else -> 0
                }
            } else {
                R.drawable.app_me_vip_one_level
            }
        }

        /*
        *  网络获取等级图标
        * */
        fun getNetLevelIcon(level: Int, url: String, levelInconCallBack: LevelIconCallBack) {
            // An empty url skips the load.
            if (TextUtils.isEmpty(url)) return
            val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).build()
            // The companion object is passed as the caller context, and the subscriber runs on
            // whatever thread delivers the result.
            Fresco.getImagePipeline().fetchDecodedImage(imageRequestBuilder, this).subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    // The bitmap is copied before wrapping, since it is only valid during this call; it may be null.
                    levelInconCallBack?.levelIconBack(level, BitmapDrawable(AppContextHelper.getContext().resources, bitmap?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }))
                }

                // Failures are ignored, so the callback is never invoked when a load fails.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {}
            }, CallerThreadExecutor.getInstance())
        }

        /*
        * 加载图片
        * */
        fun setLevelHeaderFresco(scoreLevel: Int, url: String, view: SimpleDraweeView) {
            // Levels outside 1 to 6 load nothing and leave the view unchanged.
            when (scoreLevel) {
                1 -> ImageHelper.loadImage(view, url, R.drawable.app_me_vip_one_level)
                2 -> ImageHelper.loadImage(view, url, R.drawable.app_me_vip_two_level)
                3 -> ImageHelper.loadImage(view, url, R.drawable.app_me_vip_three_level)
                4 -> ImageHelper.loadImage(view, url, R.drawable.app_me_vip_four_level)
                5 -> ImageHelper.loadImage(view, url, R.drawable.app_me_vip_five_level)
                6 -> ImageHelper.loadImage(view, url, R.drawable.app_me_vip_six_level)
            }
        }
    }

    /**
     * The level travels with the drawable so that callers running several loads can match each
     * result to its request.
     */
    interface LevelIconCallBack {
        fun levelIconBack(level: Int, drawable: Drawable?)
    }
}
