package com.evdanix.duiba.kjb_lib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

import java.io.File;

public class DraweeUtils {

	public static Uri resourceToUri(int drawableResID) {
		return Uri.parse("res:///" + drawableResID);
	}

	/**
	 * @description 将路径转化成Uri
	 * @param uri
	 */
	public static Uri parseUri(String uri) {
		return Uri.parse(uri);
	}

	/**
	 * @description 将本地的文件转化成 Uri
	 * @param path 路径
	 */
	public static Uri fileToUri(String path) {
		return Uri.parse("file://" + path);
	}

	
	/**
	 * @param context 当前Activity
	 * @param draweeView 当前视图
	 * @param uri 的uri地址
	 * @param width 设置宽
	 * @param height 设置高
	 * @param placeholderDrawable 显示的占位图(建议)
	 * @param failureImage 加载失败的占位图(建议)
	 * @param isRound 是否为圆角
	 * @param roundRadius 圆角半径
	 * @param borderWidth 边框宽度
	 * @param borderColor 边框颜色
	 */
	public static void loadImage(Context context, SimpleDraweeView draweeView, Uri uri, //
			int width, int height, Drawable placeholderDrawable, Drawable failureImage, //
			boolean isRound, int roundRadius, int borderWidth, int borderColor) {
		// This overload passes no low-res URI, no background and no listener, and uses the library
		// scale-type constant ScalingUtils.ScaleType.CENTER_CROP.
		DraweeUtils.loadImage(context, draweeView, uri, null, width, height, placeholderDrawable, //
				failureImage, isRound, roundRadius, borderWidth, borderColor, ScalingUtils.ScaleType.CENTER_CROP, //
				null, null);
		}
	public static void loadImage(Context context, SimpleDraweeView draweeView, Uri uri, //
			int width, int height, Drawable placeholderDrawable, Drawable failureImage, //
			boolean isRound, int roundRadius, int borderWidth, int borderColor, ScalingUtils.ScaleType actualImageScaleType) {
		DraweeUtils.loadImage(context, draweeView, uri, null, width, height, placeholderDrawable, //
				failureImage, isRound, roundRadius, borderWidth, borderColor, actualImageScaleType, //
				null, null);
		}
	/**
	 * @param context 当前Activity
	 * @param draweeView 当前视图
	 * @param uri 的uri地址
	 * @param width 设置宽
	 * @param height 设置高
	 * @param placeholderDrawable 显示的占位图(建议)
	 * @param failureImage 加载失败的占位图(建议)
	 * @param isRound 是否为圆角
	 * @param roundRadius 圆角半径
	 * @param borderWidth 边框宽度
	 * @param borderColor 边框颜色
	 * @param actualImageScaleType 基础图片的缩放参数
	 * @param controllerListener 图片加载状态回调(建议)
	 */
	public static void loadImage(Context context, SimpleDraweeView draweeView, Uri uri, //
			int width, int height, Drawable placeholderDrawable, Drawable failureImage, //
			boolean isRound, int roundRadius, int borderWidth, int borderColor, ScalingUtils.ScaleType actualImageScaleType, //
			com.facebook.drawee.controller.ControllerListener controllerListener) {
		DraweeUtils.loadImage(context, draweeView, uri, null, width, height, placeholderDrawable, //
				failureImage, isRound, roundRadius, borderWidth, borderColor, actualImageScaleType, //
				null, controllerListener);
		}
	/**
	 * The full form of loadImage, which all other overloads call. Width and height follow the
	 * layout constants: -1 fills the screen minus margins, -2 is wrap-content.
	 */
	public static void loadImage(Context context, SimpleDraweeView draweeView, //
			  Uri uri, Uri lowResUri, int width, int height, Drawable placeholderDrawable, //
			  Drawable failureImage, boolean isRound, int roundRadius, int borderWidth, int borderColor, //
			  ScalingUtils.ScaleType actualImageScaleType, Drawable backgroundDrawable, //
			  com.facebook.drawee.controller.ControllerListener controllerListener) {
		// When both sides are wrap-content, the method returns without setting a hierarchy or
		// controller, so nothing is loaded.
		if(width == -2 && height == -2){
			return;
			}
		if(width == -1){
			//获取间距
			int margins[] = DraweeUtils.getMargins(draweeView.getLayoutParams());
			//获取屏幕宽度
			int screenWidth = KjbHelper.getScreenWidth(context);
			//screenWidth - 包裹内容，控件左间距 - 包裹内容、控件右间距
			width = screenWidth - margins[0] - margins[2];
			}
		
		if(height == -1){
			int margins[] = DraweeUtils.getMargins(draweeView.getLayoutParams());
			int screenWidth = KjbHelper.getScreenWidth(context);
			// The height is also derived from the screen width, minus the top and bottom margins.
			height = screenWidth - margins[1] - margins[3];
			}
		//圆角控制
		com.facebook.drawee.generic.RoundingParams roundingParams = new com.facebook.drawee.generic.RoundingParams();
		//圆角参参数：边框颜色、边框宽度
		roundingParams.setBorder(borderColor, borderWidth);
		//是否为圆形
		roundingParams.setRoundAsCircle(isRound);
		//圆角半径
		roundingParams.setCornersRadius((float) roundRadius);
		//Hierarchy 构造器
		com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(context.getResources())
				.setFadeDuration(100)//设置在淡化周相之间的持续的毫秒数
		.setPlaceholderImage(placeholderDrawable)//显示的占位图(建议)
		.setFailureImage(failureImage)//加载失败的占位图(建议)
		.setRoundingParams(roundingParams)//圆角控制
		.setActualImageScaleType(actualImageScaleType)//基础图片的缩放参数
		.setFailureImageScaleType(actualImageScaleType)//加载失败图的缩放参数
		.setPlaceholderImageScaleType(actualImageScaleType)//占位图的缩放参数
		.setBackground(backgroundDrawable)//背景Drawable
		.build();//构造器
		//加载图片所需要的参数构造器
		com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controller= com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
		//判断图片宽度是否为0 ，来进行图片解码
		com.facebook.imagepipeline.request.ImageRequest imageRequest;
		// When either side is 0 or wrap-content, the image is decoded at its own size without a resize hint.
		if(height <= 0 || width <= 0){
			imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);
		}else{
			//设置解码图片的大小
			imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
					.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height)).build();
		}
		//设置加载 低质量图
		controller.setLowResImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(lowResUri));
		//需要解码的图片请求
		controller.setImageRequest(imageRequest);
		//设置获取老的图片
		controller.setOldController(draweeView.getController());
		//设置图片加载监听事件
		controller.setControllerListener(controllerListener);
		
		//将 Hierarchy 设置到 DraweeView
		draweeView.setHierarchy(hierarchy);	
		//将 DraweeController 设置到 DraweeView
		draweeView.setController(controller.build());
		}
	
	
	
	
	 /**
	  * 获取margin
	  * int[0] - left
	  * int[1] - top
	  * int[2] - right
	  * int[3] - bottom
	  * @param layoutParams 布局参数 ViewGroup.LayoutParams
	  * @return margin for int[]
	  * (int[0]-left, int[1]-top, int[2]-right, int[3]-bottom)
	  */
     public static int[] getMargins(ViewGroup.LayoutParams layoutParams) {
      int[] margins = new int[4];
      if(layoutParams == null){
       margins[0] = 0;
       margins[1] = 0;
       margins[2] = 0;
       margins[3] = 0;
       } else if (layoutParams instanceof LinearLayout.LayoutParams) {
              margins[0] = ((LinearLayout.LayoutParams)layoutParams).leftMargin;
              margins[1] = ((LinearLayout.LayoutParams)layoutParams).topMargin;
              margins[2] = ((LinearLayout.LayoutParams)layoutParams).rightMargin;
              margins[3] = ((LinearLayout.LayoutParams)layoutParams).bottomMargin;
       } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
              margins[0] = ((RelativeLayout.LayoutParams)layoutParams).leftMargin;
              margins[1] = ((RelativeLayout.LayoutParams)layoutParams).topMargin;
              margins[2] = ((RelativeLayout.LayoutParams)layoutParams).rightMargin;
              margins[3] = ((RelativeLayout.LayoutParams)layoutParams).bottomMargin;
       } else if (layoutParams instanceof FrameLayout.LayoutParams) {
              margins[0] = ((FrameLayout.LayoutParams)layoutParams).leftMargin;
              margins[1] = ((FrameLayout.LayoutParams)layoutParams).topMargin;
              margins[2] = ((FrameLayout.LayoutParams)layoutParams).rightMargin;
              margins[3] = ((FrameLayout.LayoutParams)layoutParams).bottomMargin;
    } else if (layoutParams instanceof TableLayout.LayoutParams) {
              margins[0] = ((TableLayout.LayoutParams)layoutParams).leftMargin;
              margins[1] = ((TableLayout.LayoutParams)layoutParams).topMargin;
              margins[2] = ((TableLayout.LayoutParams)layoutParams).rightMargin;
              margins[3] = ((TableLayout.LayoutParams)layoutParams).bottomMargin;
    }else{
              margins[0] = 0;
              margins[1] = 0;
              margins[2] = 0;
              margins[3] = 0;
       }
      return margins;
		}
	
	
	
	/**
	 * 判断图片是否已经缓存
	 * @param uri
	 */
	public static boolean isCached(Uri uri) {
		if(uri == null)
			return false;
		com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);
		
		com.facebook.cache.common.CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
		return com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey);
		}
	
	/**
	 * 根据uri获取缓存文件
	 * 未缓存时返回null
	 * @param uri
	 */
	public static File getCachedFile(Uri uri) {
		// The cached check and the lookup below are separate, so the entry can still be gone by
		// the time it is read, giving null.
		if (!isCached(uri))
			return null;
		com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);
		if (imageRequest == null)
			return null;
		com.facebook.cache.common.CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
		if (cacheKey == null)
			return null;
		
		com.facebook.binaryresource.BinaryResource resource = 
				com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
		
		if (resource == null){
			return null;
		}
		// The resource is cast to FileBinaryResource without a type check.
		return ((com.facebook.binaryresource.FileBinaryResource) resource).getFile();
	}
	
	
	
	}
