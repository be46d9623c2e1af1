/*
 * Shows a picture feed as a two-column waterfall inside a scroll view, with progress, no-network
 * and chat-prompt footers appended below the columns. Pages of items arrive through
 * setCategoryData, appendPictures or refreshPictures and are buffered in bitmapIndexes. Each full
 * page, and the final partial one, is flushed: each card goes into the shorter column and its
 * image load is queued on scrollHandler with a delay that grows per card. When a touch ends, the
 * handler polls the scroll position until it stops. It then asks the LoadListener for more data at
 * the bottom and lets loadVisibleImages queue loads for on-screen images and reset off-screen ones
 * to the placeholder. Image views are addressed by their position in imageViews, so that list and
 * the queued messages must stay in step, which is why a refresh removes pending load messages.
 */
package com.garvador.app.Tiiku.Duia.KJZ.view.inspiration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.video.utils.CacheFileUtils;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.inspiration.InspirationDetailsActivity;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.BitmapIndex;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.InspirationConstant;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.LoadBitmap;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.PicCategoriesList;
import com.garvador.app.Tiiku.Duia.KJZ.bitmap.BitmapCache;
import com.example.duia_customerService.utils.DensityUtil;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as its own touch listener so a finger lift can start the scroll-stop check
 * while normal scrolling still runs.
 */
public class InspirationScrollView extends ScrollView implements View.OnTouchListener {

	/**
	 * Static, so all instances share it; the starting -1 makes the first stop check see a change
	 * and schedule another poll.
	 */
	private static int lastScrollY = -1;
	private View firstChild;
	/**
	 * Viewport height used by loadVisibleImages, captured from getHeight in setCategoryData; a
	 * value of 0 would make every image count as off-screen.
	 */
	private static int viewHeight;
	private int pageIndex;
	/**
	 * Running pixel heights of the two columns, grown by placeInColumn and zeroed by
	 * refreshPictures; they also supply each image's top and bottom border tags.
	 */
	private int firstColumnHeight;
	private int secondColumnHeight;
	private LinearLayout firstColumn;
	private LinearLayout secondColumn;

	private RelativeLayout xnPromptLayout;
	private Button goXnButton;
	private ImageView redPointView;
	private ImageView targetImage;
	private ImageView currentImage;
	private LoadBitmap loadedBitmap;

	/**
	 * startIndex to endIndex is the range of picCategories handled by the latest append; endIndex
	 * becomes the next start.
	 */
	private int startIndex, endIndex, imageWidth, firstColumnWidth;
	/**
	 * Items waiting to be turned into cards until a batch is flushed in addPictureItems.
	 */
	private ArrayList<BitmapIndex> bitmapIndexes = new ArrayList<BitmapIndex>();
	/**
	 * Delay for the next queued load message; it grows by handlerTime per message so loads are
	 * spread out in time.
	 */
	private int handlerDelay = InspirationConstant.handlerTime;
	private PicCategoriesList currentItem;
	private BitmapCache imageLoader;
	private ArrayList<PicCategoriesList> picCategories = new ArrayList<PicCategoriesList>();
	AlphaAnimation fadeAnimation = new AlphaAnimation(0.1f, 1.0f);
	private boolean itemsLoaded = true;

	/**
	 * Gates loadMore in the scroll-stop check; false while a batch is buffering or when no more
	 * data came back.
	 */
	private boolean hasMore = true;
	private View loadingView;
	WindowManager windowManager;
	int displayWidth;
	private RelativeLayout noNetLayout;
	private ImageView noNetImage;
	LinearLayout.LayoutParams layoutParams;

	private boolean layoutDone;
	private LinearLayout contentLayout;

	private int imageItemWidth, imageItemHeight, picIndex;
	private String imageUrl;
	private View itemView;
	private TextView titleText;
	private TextView viewCountText;
	private TextView shareCountText;
	private TextView likeCountText;
	private LinearLayout itemContainer;
	Message messageToSend;
	Bundle messageBundle;

	private LoadListener loadListener;
	private LayoutInflater inflater;
	/**
	 * Set false while loadVisibleImages walks the list and back to true at the last index.
	 */
	private boolean loadingImages = true;
	private LoadBitmap scrollBitmapLoad;
	private LoadBitmap itemBitmapLoad;
	private String imageTypeTag, imageUrlTag;
	/**
	 * Every image added since the last refresh, in insertion order; the first field of a
	 * LoadBitmap message is an index into this list.
	 */
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private int listType;
	/**
	 * Success shows the bitmap as delivered; failure shows the placeholder drawable centred inside
	 * the view.
	 */
	private BitmapLoadCallBack loadCallback = new BitmapLoadCallBack() {

		@Override
		public void onLoadCompleted(View view, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {

			showLoadedBitmap((ImageView) view, uri, bitmap, config, from);
		}

		@Override
		public void onLoadFailed(View container, String uri, Drawable drawable) {
			showFailedImage((ImageView) container, uri, drawable);
		}

		public void showLoadedBitmap(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
				BitmapLoadFrom from) {

			container.setImageBitmap(bitmap);
		}

		public void showFailedImage(ImageView container, String uri, Drawable drawable) {

			container.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			container.setImageResource(R.drawable.zhaolinggan_zhanwei);
		}
	};

	/**
	 * 显示图片信息
	 */
	private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig() {
	};

	/**
	 * Reads the default display width once at construction.
	 */
	public InspirationScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		displayWidth = windowManager.getDefaultDisplay().getWidth();
	}

	/**
	 * With a non-empty list this sets up the fade, loader, touch listener and image width, hides
	 * the chat prompt and appends the items. With an empty list it stops further loading, shows
	 * the chat prompt unless the list type is filePathLike, and, if hasNonet is set, expands the
	 * no-network footer.
	 */
	public void setCategoryData(final int listType, final ArrayList<PicCategoriesList> picCategories,
			final int pageIndex, final boolean hasNonet) {
		this.listType = listType;
		this.pageIndex = pageIndex;
		if (picCategories != null && picCategories.size() > 0) {
			if (loadingView == null) {
				initViews();
			}
			loadingView.setVisibility(View.GONE);
			hasMore = true;
			fadeAnimation.setDuration(70);
			fadeAnimation.setRepeatCount(0);
			fadeAnimation.setFillEnabled(true);
			fadeAnimation.setFillAfter(true);
			displayConfig.setAnimation(fadeAnimation);
			imageLoader = BitmapCache.getInstance(getContext());
			this.setOnTouchListener(this);
			// Read here rather than in the constructor because the height is only known after
			// layout.
			viewHeight = getHeight();
			firstChild = getChildAt(0);
			if (secondColumn == null) {
				secondColumn = (LinearLayout) findViewById(R.id.second_column);
			}
			if (firstColumn == null) {
				firstColumn = (LinearLayout) findViewById(R.id.first_column);
			}
			firstColumnWidth = firstColumn.getWidth();
			// Image width is the column width less a small dp gutter; every card in later appends
			// uses this value.
			imageWidth = firstColumnWidth
					- DensityUtil.dip2px(getContext(), InspirationConstant.imageSpace / 2 - 1);
			// The filePathLike list has no chat prompt, so its views are left untouched.
			if (listType != InspirationConstant.filePathLike) {
				if (redPointView == null || xnPromptLayout == null) {
					initViews();
				}
				redPointView.setVisibility(View.GONE);
				goXnButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (AppUtils.isNetworkAvailable(getContext())) {
							redPointView.setVisibility(View.GONE);
						}
						UserSessionUtils.openXnChat(0, "报班咨询");
						XnChatLauncher.setActivityType(0);
						XnChatLauncher.startChat((Activity) getContext());

					}
				});
				xnPromptLayout.setVisibility(View.GONE);
			}

			appendPictures(picCategories, pageIndex, hasNonet);
		} else {
			// Any missing footer view means initViews has not run yet, so the views are built
			// before use.
			if (redPointView == null || xnPromptLayout == null || goXnButton == null || noNetLayout == null
					|| noNetImage == null || progressView == null) {
				initViews();
			}
			if (listType != InspirationConstant.filePathLike) {
				redPointView.setVisibility(View.GONE);
				xnPromptLayout.setVisibility(View.VISIBLE);
				goXnButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						XnChatLauncher.setActivityType(0);
						XnChatLauncher.startChat((Activity) getContext());

					}
				});
			}
			progressView.setVisibility(View.GONE);
			// No items means the scroll-stop check shows the no-more toast instead of calling
			// loadMore.
			hasMore = false;
			if (hasNonet) {
				xnPromptLayout.setVisibility(View.GONE);
				// The no-network footer fills the screen width and the screen height minus 100dp,
				// so it covers the empty feed.
				layoutParams = new LinearLayout.LayoutParams(AppUtils.getScreenWidth((Activity) getContext()),
						AppUtils.getScreenHeight((Activity) getContext())
								- AppUtils.dp2px(getContext(), 100));
				noNetLayout.setLayoutParams(layoutParams);
				if (loadListener != null) {
					loadListener.refreshNotify(true);
				}
				// A tap retries only when the network is back: the footer collapses to 0x0 and the
				// listener is told with refreshNotify(false); otherwise a toast is shown.
				noNetImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (AppUtils.isNetworkAvailable(getContext())) {
							layoutParams = new LinearLayout.LayoutParams(0, 0);
							noNetLayout.setLayoutParams(layoutParams);
							loadListener.refreshNotify(false);
						} else {
							Toast.makeText(getContext(), getResources().getString(R.string.no_net), Toast.LENGTH_LONG)
									.show();
						}

					}
				});
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Footer views are created once, on the first layout pass unless they already exist.
		if (!layoutDone) {
			layoutDone = true;
			if (progressView == null) {
				initViews();
			}
		}
	}

	private View progressView;

	/**
	 * Each call inflates and appends another set of footers after the columns, in the order
	 * progress, no-network, chat prompt, which is why callers check the fields for null first.
	 */
	public void initViews() {
		inflater = LayoutInflater.from(getContext());
		contentLayout = (LinearLayout) findViewById(R.id.daview);
		progressView = inflater.inflate(R.layout.view_progress, null);
		loadingView = progressView.findViewById(R.id.view_inspScroolview_load);
		contentLayout.addView(progressView);
		progressView.setVisibility(View.VISIBLE);
		noNetLayout = (RelativeLayout) inflater.inflate(R.layout.view_nonet, null);

		noNetImage = (ImageView) noNetLayout.findViewById(R.id.img_insp_nonet_footview);
		contentLayout.addView(noNetLayout);
		// A 0x0 size hides the no-network footer while keeping it in the layout, so it can be
		// resized later instead of toggling visibility.
		layoutParams = new LinearLayout.LayoutParams(0, 0);
		noNetLayout.setLayoutParams(layoutParams);
		xnPromptLayout = (RelativeLayout) inflater.inflate(R.layout.item_inspiration_xn, null);
		// The chat prompt is 97dp tall across the full width and starts hidden.
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, AppUtils.dp2px(getContext(), 97));
		xnPromptLayout.setLayoutParams(layoutParams);
		contentLayout.addView(xnPromptLayout);
		goXnButton = (Button) xnPromptLayout.findViewById(R.id.btn_inspiration_goxn);
		redPointView = (ImageView) xnPromptLayout.findViewById(R.id.img_inspiration_goxn);
		xnPromptLayout.setVisibility(View.GONE);

	}

	/**
	 * On ACTION_UP a message with what 0 carrying this view is posted, which the handler's default
	 * branch treats as a scroll-stop check; the event is still passed to onTouchEvent so scrolling
	 * keeps working.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			Message message = new Message();
			message.obj = this;
			scrollHandler.sendMessageDelayed(message, 1);
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The incoming page number is mapped down: 2 becomes 0 and any other value of 1 or more drops
	 * by one, so 3 becomes 2 and 1 becomes 0.
	 */
	public void appendPictures(ArrayList<PicCategoriesList> picCategories2, int pageIndex, boolean hasNonet) {
		if (pageIndex >= 1) {
			if (pageIndex == 2) {
				pageIndex = 0;
			} else {

				pageIndex--;
			}
		}
		if (picCategories2 != null && picCategories2.size() > 0) {
			picCategories.addAll(picCategories2);
			this.pageIndex = pageIndex;
			if (isSdCardMounted()) {
				// New items follow the old end; with 20 items already shown and 10 added, the loop
				// covers indices 20 to 29.
				startIndex = endIndex;
				endIndex = picCategories.size();
				if (endIndex > picCategories.size()) {
					endIndex = picCategories.size();
				}
				progressView.setVisibility(View.VISIBLE);
				// Each item's height comes from BitmapCache.getScaledHeight for the shared image
				// width, so cards keep their picture's proportions.
				for (int i = startIndex; i < endIndex; i++) {
					addPictureItems(imageWidth,
							BitmapCache.getScaledHeight(imageWidth, picCategories.get(i)), i,
							picCategories.get(i).getPictureUrl());
				}
				pageIndex++;
			} else {
				// endIndex is not advanced here, so these already-stored items fall inside the
				// range of the next successful append.
				Toast.makeText(getContext(), "未发现SD卡,无法存储图片", Toast.LENGTH_SHORT).show();
			}
		} else {
			// An empty page ends paging: the spinner hides, hasMore goes false and the chat prompt
			// appears below the feed.
			progressView.setVisibility(View.GONE);
			hasMore = false;
			ToastUtils.showToast(getContext(), "已没有更多图片啦！", Toast.LENGTH_LONG);
			if (listType != InspirationConstant.filePathLike) {
				xnPromptLayout.setVisibility(View.VISIBLE);
			}
			return;
		}
	}

	/**
	 * An image counts as visible when its bottom is below the scroll top and its top is above the
	 * viewport bottom. For example, with scrollY 1000 and viewHeight 800, an image spanning 1700
	 * to 2100 is visible, but one starting at 1800 is not.
	 */
	public void loadVisibleImages() {
		if (loadingImages) {

			handlerDelay = InspirationConstant.handlerTime;
			for (int i = 0; i < imageViews.size(); i++) {
				loadingImages = false;
				currentImage = imageViews.get(i);
				if (currentImage != null) {
					imageUrlTag = (String) currentImage.getTag(R.string.image_url);
					// Borders come from tags set in placeInColumn, so every image in the list must
					// have passed through it.
					int borderTop = (Integer) currentImage.getTag(R.string.border_top);
					int borderBottom = (Integer) currentImage.getTag(R.string.border_bottom);
					if (borderBottom > getScrollY() && borderTop < getScrollY() + viewHeight) {
						imageTypeTag = (String) currentImage.getTag(R.string.imgtype);
						// The imgtype tag equals the URL once a load was queued by the handler, so
						// images already shown are not queued again.
						if (imageTypeTag == null || !imageTypeTag.equals(imageUrlTag)) {
							messageToSend = new Message();
							messageToSend.what = 2;
							messageBundle = new Bundle();
							scrollBitmapLoad = new LoadBitmap(i, 1, imageUrlTag);
							messageBundle.putSerializable("bitImg", scrollBitmapLoad);
							messageToSend.setData(messageBundle);
							// Loads are queued as what 2 messages with kind 1 and spaced by
							// handlerTime, so a screen of images arrives one by one.
							scrollHandler.sendMessageDelayed(messageToSend, handlerDelay);
							handlerDelay += InspirationConstant.handlerTime;
						}
					} else {
						imageTypeTag = (String) currentImage.getTag(R.string.imgtype);
						// Off-screen images are reset to the placeholder and tagged "default".
						// That tag no longer matches the URL, so they are reloaded when they
						// scroll back into view.
						if (imageTypeTag == null || !imageTypeTag.equals("default")) {
							currentImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
							currentImage.setImageResource(R.drawable.zhaolinggan_zhanwei);
							currentImage.setTag(R.string.imgtype, "default");
						}
					}
				}
				if (i == imageViews.size() - 1) {
					handlerDelay = InspirationConstant.handlerTime;
				}
				if (i == imageViews.size() - 1) {
					loadingImages = true;
				}

			}
		}
	}

	/**
	 * Buffers the item and flushes once the buffer holds a multiple of pageSize items, or when it
	 * is smaller but equals the count of items still lacking a view. With a page size of 10, 23
	 * items and 20 already shown, the third buffered item triggers the flush.
	 */
	private void addPictureItems(int itemWidth, int itemHeight, int position, String pictureUrl) {
		// Both flags stay false until the flush finishes, so a scroll stop does not ask for
		// another page mid-batch.
		hasMore = false;
		itemsLoaded = false;
		BitmapIndex bitmapIndex = new BitmapIndex(position, pictureUrl, itemWidth, itemHeight);
		bitmapIndexes.add(bitmapIndex);
		boolean hasNext = false;
		if (bitmapIndexes.size() < InspirationConstant.pageSize
				&& picCategories.size() - imageViews.size() == bitmapIndexes.size()) {
			hasNext = true;
		}
		if (bitmapIndexes.size() % InspirationConstant.pageSize == 0 || hasNext) {
			handlerDelay = InspirationConstant.handlerTime;
			for (int j = 0; j < bitmapIndexes.size(); j++) {
				picIndex = bitmapIndexes.get(j).getIndex();
				imageUrl = bitmapIndexes.get(j).getImgUrl();
				imageItemWidth = bitmapIndexes.get(j).getWidth();
				imageItemHeight = bitmapIndexes.get(j).getHeight();
				final ImageView imageView = new ImageView(getContext(), null);
				// The card and its image are the item width minus twice imageSpace in dp. Side
				// margins are imageSpace and the top margin is twice imageSpace.
				layoutParams = new LinearLayout.LayoutParams(
						imageItemWidth
								- DensityUtil.dip2px(getContext(), InspirationConstant.imageSpace * 2),
						LayoutParams.WRAP_CONTENT);
				itemContainer = new LinearLayout(getContext());
				itemContainer.setOrientation(LinearLayout.VERTICAL);
				itemContainer.setBackgroundResource(R.color.white);
				layoutParams.setMargins(DensityUtil.dip2px(getContext(), InspirationConstant.imageSpace), DensityUtil.dip2px(
						getContext(), InspirationConstant.imageSpace * 2), DensityUtil.dip2px(getContext(),
						InspirationConstant.imageSpace), 0);
				itemContainer.setLayoutParams(layoutParams);
				layoutParams = new LinearLayout.LayoutParams(imageItemWidth
						- DensityUtil.dip2px(getContext(), InspirationConstant.imageSpace * 2), (int) imageItemHeight);
				imageView.setLayoutParams(layoutParams);
				imageView.setBackgroundColor(getResources().getColor(R.color.ssx_main_color));
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				imageView.setImageResource(R.drawable.zhaolinggan_zhanwei);
				imageView.setTag(R.string.image_url, imageUrl);
				// The stored index is read on click to open the details screen at that position,
				// with the whole list and list type.
				imageView.setTag(R.string.image_index, picIndex);
				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getContext().getApplicationContext(),
								InspirationDetailsActivity.class);
						intent.putExtra("bean", picCategories);
						intent.putExtra("type", listType);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("index", ((Integer) imageView.getTag(R.string.image_index)).intValue());
						getContext().startActivity(intent);
					}
				});
				itemContainer.addView(imageView);
				currentItem = picCategories.get(picIndex);
				itemView = inflater.inflate(R.layout.item_inspiration, null);
				titleText = (TextView) itemView.findViewById(R.id.text_inpirationitem);
				viewCountText = (TextView) itemView.findViewById(R.id.text_inpirationlook);
				shareCountText = (TextView) itemView.findViewById(R.id.text_inpirationshare);
				likeCountText = (TextView) itemView.findViewById(R.id.text_inpirationcollect);

				String title = currentItem.getTitle();
				if (title != null) {
					titleText.setText(title);
				}
				viewCountText.setText(currentItem.getViewCount() + "");
				shareCountText.setText(currentItem.getShareCount() + "");
				likeCountText.setText(currentItem.getLikeCount() + "");

				float hieght = titleText.getPaint().measureText(title == null ? "" : title);
				itemContainer.addView(itemView);
				// Title lines are estimated as measured text width divided by the usable width
				// (item width minus 20dp), rounded up when there is a remainder. Text of 450px in
				// 200px gives 2 with a remainder, so 3 lines. Text shorter than one line keeps a
				// single 12dp line.
				int line = (int) hieght
						/ (imageItemWidth - DensityUtil.dip2px(getContext(), 20));
				
				int height = DensityUtil.dip2px(getContext(), 12);
				if(line >= 1){
					if((int) hieght
							% (imageItemWidth - DensityUtil.dip2px(getContext(), 20))>0){
					line+=1;
					}
					height = height * line;
					
				}
				// The card height passed to placeInColumn is the image height plus title lines
				// plus a fixed dp allowance for margins and the count row.
				placeInColumn(imageView, (int) imageItemHeight
						+ height+DensityUtil.dip2px(getContext(),  InspirationConstant.imageSpace * 2+11+11+9+12)).addView(itemContainer);
				imageViews.add(imageView);
				messageToSend = new Message();
				messageToSend.what = 2;
				messageBundle = new Bundle();
				// Kind 3 marks loads queued at card creation; like scroll loads they go through
				// the what 2 branch.
				itemBitmapLoad = new LoadBitmap(picIndex, 3, imageUrl);
				messageBundle.putSerializable("bitImg", itemBitmapLoad);
				messageToSend.setData(messageBundle);
				scrollHandler.sendMessageDelayed(messageToSend, handlerDelay);
				handlerDelay += InspirationConstant.handlerTime;
				// After the last buffered card the listener hears refreshOK(true), the buffer
				// empties, paging reopens and the spinner is hidden by a what 3 message three
				// seconds later. loadListener must already be set.
				if (j + 1 == bitmapIndexes.size()) {
					itemsLoaded = true;
					loadListener.refreshOK(itemsLoaded);
					bitmapIndexes.clear();
					hasMore = true;
					System.gc();
					measure(MeasureSpec.EXACTLY, MeasureSpec.EXACTLY);
					invalidate();
					if (progressView != null) {
						scrollHandler.sendEmptyMessageDelayed(3, 3 * 1000);
					}


				}
			}

		}

	}

	private boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * Picks the shorter column, with ties going to the first, and records the image's top and
	 * bottom in that column. With heights 900 and 700 and a card of 400, the second column is used
	 * and the borders become 700 and 1100.
	 */
	private LinearLayout placeInColumn(ImageView imageView, int imageHeight) {
		LinearLayout columnLayout = null;
		if (firstColumnHeight <= secondColumnHeight) {
			imageView.setTag(R.string.border_top, firstColumnHeight);
			firstColumnHeight += imageHeight;
			imageView.setTag(R.string.border_bottom, firstColumnHeight);
			columnLayout = firstColumn;
		} else {
			imageView.setTag(R.string.border_top, secondColumnHeight);
			secondColumnHeight += imageHeight;
			imageView.setTag(R.string.border_bottom, secondColumnHeight);
			columnLayout = secondColumn;
		}
		return columnLayout;
	}

	/**
	 * Clears pending load messages, column heights, views, stored items and endIndex before
	 * appending the new list, so old messages cannot address the new imageViews. The listener
	 * first hears refreshOK(false), then refreshOK(true) at once if the list is null or empty.
	 */
	public void refreshPictures(ArrayList<PicCategoriesList> picCategories, int index) {
		hasMore = true;
		scrollHandler.removeMessages(2);
		itemsLoaded = false;
		bitmapIndexes.clear();
		pageIndex = index;
		firstColumnHeight = 0;
		secondColumnHeight = 0;
		if (secondColumn == null) {
			secondColumn = (LinearLayout) findViewById(R.id.second_column);
		}
		if (firstColumn == null) {
			firstColumn = (LinearLayout) findViewById(R.id.first_column);
		}
		if (firstColumn.getChildCount() > 0) {
			firstColumn.removeAllViews();
		}
		if (secondColumn.getChildCount() > 0) {
			secondColumn.removeAllViews();
		}
		imageViews = new ArrayList<ImageView>();
		firstChild = getChildAt(0);
		firstColumnWidth = firstColumn.getWidth();
		if (listType != InspirationConstant.filePathLike) {
			xnPromptLayout.setVisibility(View.GONE);
		}
		this.picCategories.clear();
		endIndex = 0;
		loadListener.refreshOK(false);
		if (picCategories == null) {
			loadListener.refreshOK(true);
		} else if (picCategories != null && picCategories.size() == 0) {
			loadListener.refreshOK(true);
		}
		appendPictures(picCategories, pageIndex, false);

	}

	/**
	 * what 2 loads an image, what 3 hides the spinner, and any other value checks whether
	 * scrolling has stopped.
	 */
	private Handler scrollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				loadedBitmap = (LoadBitmap) msg.getData().getSerializable("bitImg");
				// Skips messages whose index is beyond the current image list.
				if (imageViews.size() > loadedBitmap.getImg()) {
					targetImage = (ImageView) imageViews.get(loadedBitmap.getImg());
					String imageType = (String) targetImage.getTag(R.string.imgtime);
					if (imageType == null) {
						imageType = "0";
					}
					// The imgtime tag holds the last load time in milliseconds; requests within
					// 300ms of it are dropped. A load at 10000 blocks one at 10200.
					long showTimes = Long.parseLong(imageType);
					if (targetImage != null && System.currentTimeMillis() - showTimes > 300) {
						targetImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
						// Sources are tried in order: the cache file of kind 2, then kind 1, then
						// the remote URL, using the first file with content.
						File imgFile = new File(CacheFileUtils.getCacheFilePath(2, loadedBitmap.getUrl()));
						if (imgFile != null && imgFile.length() > 0) {
							imageLoader.getBitmapUtils().display(targetImage, imgFile.getPath(), displayConfig,
									loadCallback);
						} else {
							File Minifile = new File(CacheFileUtils.getCacheFilePath(1, loadedBitmap.getUrl()));

							if (Minifile != null && Minifile.length() > 0) {
								imageLoader.getBitmapUtils().display(targetImage, Minifile.getPath(), displayConfig,
										loadCallback);
							} else {
								imageLoader.getBitmapUtils().display(targetImage, loadedBitmap.getUrl(), displayConfig,
										loadCallback);
							}

						}
						// Marking the URL and the time stops loadVisibleImages from re-queuing
						// this image and starts the 300ms throttle.
						targetImage.setTag(R.string.imgtype, loadedBitmap.getUrl());
						targetImage.setTag(R.string.imgtime, System.currentTimeMillis() + "");
					}
					System.gc();
				}

				break;
			case 3:
				progressView.setVisibility(View.GONE);
				break;
			default:
				// scrolling has stopped once two successive checks see the same position
				InspirationScrollView scrollView = (InspirationScrollView) msg.obj;
				int scrollY = scrollView.getScrollY();
				if (scrollY == lastScrollY) {
					firstChild = getChildAt(0);
					int height = firstChild.getMeasuredHeight();
					// Bottom is reached when the viewport's lower edge meets or passes the content
					// height.
					if (getHeight() + getScrollY() >= height) {
						if (hasMore) {
							loadListener.loadMore();
						} else {
							ToastUtils.showToast(getContext(), "已没有更多图片啦！", Toast.LENGTH_LONG);
						}
					}
					scrollView.loadVisibleImages();
				} else {
					lastScrollY = scrollY;
					Message message = new Message();
					message.obj = scrollView;
					scrollHandler.sendMessageDelayed(message, 200);
					break;
				}
			}

		}
	};

	/**
	 * Shows the red dot only for a positive unread count; before initViews this does nothing.
	 */
	public void setRedPoint(int infoNothadRead) {
		if (redPointView != null) {
			if (infoNothadRead > 0) {
				redPointView.setVisibility(View.VISIBLE);
			} else {
				redPointView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Collapses the no-network footer to 0x0 if it has been built.
	 */
	public void hideNoNet() {
		if (noNetLayout != null) {
			layoutParams = new LinearLayout.LayoutParams(0, 0);
			noNetLayout.setLayoutParams(layoutParams);
		}

	}

	/**
	 * Must be called before data arrives, since flushes, refreshes and retries call the listener
	 * without a null check.
	 */
	public void setmNotifyRefresh(LoadListener loadListener) {
		this.loadListener = loadListener;
	}

	/**
	 * refreshOK reports batch or refresh completion, refreshNotify reports the no-network footer
	 * shown (true) or retried (false), and loadMore asks for the next page at the bottom.
	 */
	public interface LoadListener {
		public void refreshOK(boolean refreshOk);

		public void refreshNotify(boolean notifyNoNet);

		public void loadMore();
	}
}
