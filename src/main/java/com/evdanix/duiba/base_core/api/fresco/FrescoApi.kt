package com.evdanix.duiba.base_core.api.fresco

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout

import com.facebook.drawee.view.SimpleDraweeView

import com.facebook.drawee.controller.ControllerListener

import com.facebook.imagepipeline.image.ImageInfo

import com.facebook.drawee.drawable.ScalingUtils

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams

import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

import com.facebook.imagepipeline.common.ResizeOptions

import utils.DensityUtils

import com.facebook.drawee.backends.pipeline.Fresco

/**
 * Singleton that wraps Fresco; initialize must run before any SimpleDraweeView loads an image.
 */
object FrescoApi : IFrescoApi {

    override fun initialize(context: Context) {
        Fresco.initialize(context)
    }

    override fun getUriByNetUrl(url: String): Uri {
        return Uri.parse(url)
    }

    override fun getUriByRes(res: Int): Uri {
        return Uri.parse("res:///$res")
    }

    override fun setImageURI(simpleDraweeView: SimpleDraweeView, uri: Uri) {
        simpleDraweeView.setImageURI(uri, null)
    }

    /**
     * 网络加载(根据宽高)
     *
     * @param context           上下文
     * @param simpleDraweeView  控件
     * @param uri               高度清晰图uri
     * @param lowImageUri       低分辨率uri
     * @param width             宽  0为内部自适应 -1：写入屏幕宽度
     * @param height            高  0为内部自适应 -1：写入屏幕高度
     * @param loadingDrawable   加载图
     * @param loadingFailureDrawable    失败图
     * @param isRoundAsCircle   是否圆形
     * @param roundedCornerRadius 圆角半径
     * @param borderWidth       边框宽度
     * @param borderColor       边框颜色
     * @param scaleType         props:
     *
     *ScaleType | Description
     * ---|---
     *center |Scale the image uniformly (maintain the image's aspect ratio) so that neither dimension of the image will be greater than the corresponding dimension of the view (minus padding). The image is then centered in the view.
     *centerCrop |Scale the image uniformly (maintain the image's aspect ratio) so that both dimensions of the image will be equal to or larger than the corresponding dimension of the view (minus padding). The image is then centered in the view.
     *centerInside |Scale the image uniformly (maintain the image's aspect ratio) so that both dimensions of the image will be equal to or less than the corresponding dimension of the view (minus padding). The image is then centered in the view.
     * @param controllerListener 加载监听
     **/
    fun loadNetImageByWH(context: Context?, simpleDraweeView: SimpleDraweeView, uri: Uri, lowImageUri: Uri?, width: Int?, height: Int?, loadingDrawable: Drawable?, loadingFailureDrawable: Drawable?, isRoundAsCircle: Boolean, roundedCornerRadius: Int, borderWidth: Int, borderColor: Int, scaleType: ScalingUtils.ScaleType, controllerListener: ControllerListener<ImageInfo>?) {
        //宽高不同时为自适应才进行图片加载
        if (!(width != null && width == ViewGroup.LayoutParams.WRAP_CONTENT
                        && height != null && height == ViewGroup.LayoutParams.WRAP_CONTENT)) {

            //处理等于-1的情况（-1为控件占满屏幕宽或者高）
            var newWidth = width
            // MATCH_PARENT is -1, so the view width is taken as screen width minus left and right
            // margins, e.g. 1080 - 16 - 16 = 1048.
            if (width != null && width == ViewGroup.LayoutParams.MATCH_PARENT) {
                val margin = getSimpleDraweeViewMargin(simpleDraweeView.layoutParams)//margin集合
                newWidth = DensityUtils.getScreenWidth(context) - margin[0] - margin[2]//屏幕宽度-右左margin值=控件实际宽度
            }

            var newHeight = height
            // Same as the width case, using screen height minus top and bottom margins.
            if (height != null && height == ViewGroup.LayoutParams.MATCH_PARENT) {
                val margin = getSimpleDraweeViewMargin(simpleDraweeView.layoutParams)//margin集合
                newHeight = DensityUtils.getScreenHeight(context) - margin[1] - margin[3]//屏幕高度-下上margin值=控件实际高度
            }

            //圆角属性
            val roundingParams = RoundingParams()
            // Border colour and width apply to both circle and rounded-corner modes.
            roundingParams.setBorder(borderColor, borderWidth.toFloat())
            roundingParams.setRoundAsCircle(isRoundAsCircle)
            roundingParams.setCornersRadius(roundedCornerRadius.toFloat())

            //hierarchy属性
            val hierarchy = GenericDraweeHierarchyBuilder(context?.resources)
                    .setFadeDuration(100)
                    .setPlaceholderImage(loadingDrawable)
                    .setFailureImage(loadingFailureDrawable)
                    .setRoundingParams(roundingParams)
                    .setActualImageScaleType(scaleType)
                    .build()


            val controllerBuilder = Fresco.newDraweeControllerBuilder()


            // WRAP_CONTENT is -2, not 0, so only an explicit 0 skips resizing; when one side is 0
            // the image decodes at full size, which can use a lot of memory.
            var imageRequest = if (newWidth == 0 || newHeight == 0) {
                ImageRequest.fromUri(uri)//imageRequest对象启动的时候会直接是原来尺寸而导致内存消耗过大引起OOM
            } else {
                // Both sizes are non-null here unless the caller passed null, in which case the !!
                // throws.
                ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(ResizeOptions(newWidth!!, newHeight!!))
                        .build()
            }


            // With a null lowImageUri, fromUri returns null and no low-res request is set.
            val lowResImageRequest = ImageRequest.fromUri(lowImageUri)
            controllerBuilder.setLowResImageRequest(lowResImageRequest)//可以先加载缩略图


            controllerBuilder.setImageRequest(imageRequest)
            // Passing the old controller lets Fresco reuse it rather than create a new one on
            // every load.
            controllerBuilder.setOldController(simpleDraweeView.controller)
            controllerBuilder.setControllerListener(controllerListener)

            // Hierarchy is replaced before the controller so the new placeholder and rounding show
            // during the load.
            simpleDraweeView.hierarchy = hierarchy
            simpleDraweeView.controller = controllerBuilder.build()
        }

    }


    /**
     * 网络加载(根据宽高)
     *
     * @param context           上下文
     * @param simpleDraweeView  控件
     * @param uri               网络地址
     * @param width             宽  0为内部自适应 -1：写入屏幕宽度
     * @param height            高  0为内部自适应 -1：写入屏幕高度
     * @param loadingDrawable   加载图
     * @param loadingFailureDrawable    失败图
     * @param isRoundAsCircle   是否圆形
     * @param roundedCornerRadius 圆角半径
     * @param borderWidth       边框宽度
     * @param borderColor       边框颜色
     * @param scaleType         props:
     *
     * *ScaleType | Description
     * ---|---
     * *center |Scale the image uniformly (maintain the image's aspect ratio) so that neither dimension of the image will be greater than the corresponding dimension of the view (minus padding). The image is then centered in the view.
     * *centerCrop |Scale the image uniformly (maintain the image's aspect ratio) so that both dimensions of the image will be equal to or larger than the corresponding dimension of the view (minus padding). The image is then centered in the view.
     * *centerInside |Scale the image uniformly (maintain the image's aspect ratio) so that both dimensions of the image will be equal to or less than the corresponding dimension of the view (minus padding). The image is then centered in the view.
     **/
    fun loadNetImageByWH(context: Context?, simpleDraweeView: SimpleDraweeView, uri: Uri, width: Int?, height: Int?, loadingDrawable: Drawable?, loadingFailureDrawable: Drawable?, isRoundAsCircle: Boolean, roundedCornerRadius: Int, borderWidth: Int, borderColor: Int, scaleType: ScalingUtils.ScaleType) {
        // Convenience overload with no low-res image and no listener.
        loadNetImageByWH(context, simpleDraweeView, uri, null, width, height, loadingDrawable, loadingFailureDrawable, isRoundAsCircle, roundedCornerRadius, borderWidth, borderColor, scaleType, null)
    }


    /**
     * 获取simpledraweeView的布局属性
     *
     * @param layoutParams
     * @return
     */
    fun getSimpleDraweeViewMargin(layoutParams: ViewGroup.LayoutParams?): IntArray {
        // Returns margins in the order left, top, right, bottom; zeros when params are null or of
        // an unlisted layout type.
        val viewMargin = IntArray(4)
        if (layoutParams != null) {
            if (layoutParams is LinearLayout.LayoutParams) {
                val layoutParams_tree = layoutParams as LinearLayout.LayoutParams
                viewMargin[0] = layoutParams_tree.leftMargin
                viewMargin[1] = layoutParams_tree.topMargin
                viewMargin[2] = layoutParams_tree.rightMargin
                viewMargin[3] = layoutParams_tree.bottomMargin
            } else if (layoutParams is RelativeLayout.LayoutParams) {
                val layoutParams_tree = layoutParams as RelativeLayout.LayoutParams
                viewMargin[0] = layoutParams_tree.leftMargin
                viewMargin[1] = layoutParams_tree.topMargin
                viewMargin[2] = layoutParams_tree.rightMargin
                viewMargin[3] = layoutParams_tree.bottomMargin
            } else if (layoutParams is FrameLayout.LayoutParams) {
                val layoutParams_tree = layoutParams as FrameLayout.LayoutParams
                viewMargin[0] = layoutParams_tree.leftMargin
                viewMargin[1] = layoutParams_tree.topMargin
                viewMargin[2] = layoutParams_tree.rightMargin
                viewMargin[3] = layoutParams_tree.bottomMargin
            } else if (layoutParams is TableLayout.LayoutParams) {
                val layoutParams_tree = layoutParams as TableLayout.LayoutParams
                viewMargin[0] = layoutParams_tree.leftMargin
                viewMargin[1] = layoutParams_tree.topMargin
                viewMargin[2] = layoutParams_tree.rightMargin
                viewMargin[3] = layoutParams_tree.bottomMargin
            } else {
                viewMargin[0] = 0
                viewMargin[1] = 0
                viewMargin[2] = 0
                viewMargin[3] = 0
            }
        } else {
            viewMargin[0] = 0
            viewMargin[1] = 0
            viewMargin[2] = 0
            viewMargin[3] = 0
        }
        return viewMargin
    }
}
