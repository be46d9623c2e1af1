/*
 * Shows a full-screen, swipeable set of images whose URLs arrive in the launching intent, with a
 * row of dot indicators that tracks the selected page. Each page first requests a thumbnail
 * derived from the URL and retries once with the full URL if that fails. A successful load records
 * the image size and arms a long-press that offers to save the cached image to the gallery after
 * storage permissions are granted. A tap on a photo, a tap on the root layout, or the back key
 * closes the screen; the photo tap and back key first fade the background out.
 */
package com.evdanix.duiba.duiabang_core.ShowBigImage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.graphics.drawable.Animatable;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.duiba.base_core.http.HttpUrlUtils;
import com.evdanix.duiba.duiabang_core.R;
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity;
import com.evdanix.duiba.duiabang_core.view.BottomListDialog;
import com.evdanix.duiba.duiabang_core.view.PhotoVraiewDraweeview.MultiTouchViewPager;
import com.evdanix.duiba.duiabang_core.view.PhotoVraiewDraweeview.PhotoDraweeView;
import com.evdanix.duiba.duiabang_core.view.PhotoVraiewDraweeview.PhotoDraweeCallbacks;

import com.tbruyelle.rxpermissions2.RxPermissions;

import utils.DensityUtils;
import util.ImagePathHelper;


import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

import com.facebook.drawee.controller.BaseControllerListener;

import com.facebook.imagepipeline.image.ImageInfo;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;

import utils.FileUtils;

/**
 * 展示多张图片
 */
public class ShowImageArrayActivity extends BaseActivity implements PhotoDraweeCallbacks.OnOneClickListener {
    private MultiTouchViewPager viewPager;
    /**
     * One dot per entry of imageList, indexed by page position; updateDots relies on this array
     * being exactly imageList.size() long.
     */
    private ImageView[] dotViews;
    LinearLayout dotsLayout;
    ArrayList<String> imageList;
    /**
     * Initial page taken from the intent; it is not updated on swipes, which only refresh the
     * dots.
     */
    private int currentIndex;
    private LayoutInflater inflater;
    private View rootLayout;
    private View backgroundView;
    private View.OnClickListener rootClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a click whose view is the root layout closes the screen, and it closes with no
            // fade.
            if (v.getId() == R.id.layout_main) {
                finish();
            }
        }
    };

    @Override
    public void onOneClick() {
        // Fades the background from opaque to transparent over 300 ms; fillAfter keeps it hidden
        // once the animation ends.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        // A worker thread waits 150 ms, so finish runs about halfway through the fade;
        // overridePendingTransition(0, 0) suppresses the default exit animation. If the sleep is
        // interrupted, finish is skipped.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(150);
                    finish();
                    overridePendingTransition(0, 0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        backgroundView.startAnimation(animation);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.duiabang_activity_show_iocarray;
    }

    /**
     * The extra keys must match the ones start2 writes. imageList must not be null, because
     * initview and the adapter call size() on it.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        imageList = intent.getStringArrayListExtra("imgList");
        currentIndex = intent.getIntExtra("clickIndex", 0);
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.ioc_viewpager);
        rootLayout = findViewById(R.id.layout_main);
        backgroundView = findViewById(R.id.backgroundimageview);
        rootLayout.setOnClickListener(rootClickListener);
        // Must run before initview, which reads imageList and currentIndex; the adapter also needs
        // the inflater set here.
        loadIntentData();
        initview();
        // A 200 ms fade-in of the background; fillAfter is false, so the view returns to its
        // normal state afterwards.
        AlphaAnimation animation = new AlphaAnimation(0, 1f);
        animation.setDuration(200);
        animation.setFillAfter(false);
        backgroundView.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // Back presses reuse the tap exit path so the fade also plays here.
        onOneClick();
    }

    public static void start2(Context context, ArrayList<String> imgList, int clickIndex) {
        //  建立intent
        Intent intent = new Intent(context,
                ShowImageArrayActivity.class);
        // The check holds for any non-null context, so FLAG_ACTIVITY_NEW_TASK is always set, which
        // lets a non-activity context start this screen.
        if (context instanceof Context)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("imgList", imgList);
        intent.putExtra("clickIndex", clickIndex);
        context.startActivity(intent);
    }

    @Override
    public void handleView() {

    }

    @Override
    public void business() {

    }

    @Override
    public void click(@NotNull View v) {

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 更新指示点
     *
     * @param index 下标
     */
    private void updateDots(int index) {

        // Exactly one dot ends up selected; for example, index 2 with four images selects dot 2
        // and clears dots 0, 1 and 3.
        for (int i = 0; i < imageList.size(); i++) {
            if (i == index) {
                dotViews[i].setSelected(true);
            } else {
                dotViews[i].setSelected(false);
            }

        }
    }

    private void initview() {
        dotsLayout = findViewById(R.id.ll_dots);
        // With zero or one image the dot row is hidden, but the dots are still built so updateDots
        // has an array to index.
        if (imageList.size() <= 1) {
            dotsLayout.setVisibility(View.GONE);
        }
        dotViews = new ImageView[imageList.size()];
        for (int i = 0; i < dotViews.length; i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is a 10 dp square with a 4 dp left margin so the dots sit in a spaced row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 10), DensityUtils
                    .dpToPx(this, 10));
            params.setMargins(DensityUtils.dpToPx(this, 4), 0, 0, 0);
            imageView.setLayoutParams(params);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.duiabang_radio_bt_light1);
            dotsLayout.addView(imageView);
            dotViews[i] = imageView;
        }

        // Marks the starting dot before the pager exists, because setCurrentItem below may not
        // trigger onPageSelected for the initial page.
        updateDots(currentIndex);

        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // Must follow setAdapter; the pager has no pages to select before it has an adapter.
        viewPager.setCurrentItem(currentIndex);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position
                );
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * Builds every page fresh from the layout and drops it when the pager discards it. saveState
     * returns null and restoreState does nothing, so no page state survives recreation.
     */
    class ImagePagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View layout = inflater.inflate(R.layout.duiabang_shwoioc_item, container, false);
            final PhotoDraweeView imageView = layout.findViewById(R.id.ioc
            );

            // The stored URL is first passed through the shared URL completion helper, and all
            // later URLs derive from this result.
            String imageUrl = HttpUrlUtils.Companion.checkTuUrlIsCompleteAlsoCompletion(imageList.get(position
            ));
            ImagePathHelper.DisplayOptions displayOptions = new ImagePathHelper.DisplayOptions();
            displayOptions.setBackgroundColor(getResources().getColor(R.color.bang_color1));

            // Strips the _sl and _sl2 markers to get the plain URL, then inserts _sl before the
            // last dot to build the thumbnail URL; for example, ".../a_sl2.jpg" becomes
            // ".../a.jpg" and ".../a_sl.jpg".
            String lowUrl = imageUrl.replace("_sl.", ".");
            lowUrl = lowUrl.replace("_sl2.", ".");
            //缩略图地址
            StringBuffer lowBuffer = new StringBuffer(lowUrl);
            StringBuffer lowBuffer2;
            // insert mutates lowBuffer and returns that same buffer. Without any dot, the
            // completed URL is used unchanged.
            if (lowUrl.contains(".")) {
                int last = lowUrl.lastIndexOf(".");
                //在.之前
                lowBuffer2 = lowBuffer.insert(last, "_sl");
            } else {
                lowBuffer2 = new StringBuffer(imageUrl);
            }
            //添加缩略图 一开始只显示缩略图  然后再回到正常的比例
            ImagePathHelper.loadImage(ShowImageArrayActivity.this, imageView,
                    ImagePathHelper.toUri(lowUrl),
                    ImagePathHelper.toUri(lowBuffer2.toString()),
                    -1,
                    -1, null, null, false, 0, 0, 0, ScalingUtils.ScaleType.FIT_CENTER, displayOptions, new BaseControllerListener<ImageInfo>() {

                        @Override
                        public void onFinalImageSet(String id,
                                                    ImageInfo imageInfo,
                                                    Animatable anim) {
                            super.onFinalImageSet(id, imageInfo
                                    , anim);
                            // The completed original URL, not the stripped one, becomes the save
                            // source for this page's long-press.
                            loadSuccsess(imageInfo, imageView, HttpUrlUtils.Companion.checkTuUrlIsCompleteAlsoCompletion(imageList.get(position
                            )));


                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            // 加载失败时改用原图地址重新加载
                            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                            // A single retry with the completed original URL. setOldController
                            // reuses the view's existing controller, and this listener handles
                            // only success, so a second failure is not retried.
                            builder.setUri(ImagePathHelper.toUri(HttpUrlUtils.Companion.checkTuUrlIsCompleteAlsoCompletion(imageList.get(position
                            ))));
                            builder.setOldController(imageView.getController());
                            builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                                @Override
                                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                                    super.onFinalImageSet(id
                                            , imageInfo, anim);
                                    loadSuccsess(imageInfo, imageView, HttpUrlUtils.Companion.checkTuUrlIsCompleteAlsoCompletion(imageList.get(position
                                    )));
                                }

                            });
                            imageView.setController(builder
                                    .build());
                        }
                    });
            container.addView(layout);
            // A tap on the photo goes to onOneClick, which fades the background and closes the
            // screen.
            imageView.setOnPhotoDraweeViewOneClickListener(ShowImageArrayActivity.this);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object objec
        ) {
            // Pages are matched by identity with the layout returned from instantiateItem.
            return view.equals(objec);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    final void loadSuccsess(final ImageInfo imageInfo, PhotoDraweeView imageView, final String
            imageUrl) {
        Log.e("loadNetImageByWH", "onFinalImageSet");
        // Without image info, neither the size nor the long-press save action is set.
        if (imageInfo == null) {
            return;
        }
        // Passes the decoded width and height to the zoomable view.
        imageView.setImageSize(imageInfo.getWidth(), imageInfo.getHeight());
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Uri localuri = ImagePathHelper.toUri(imageUrl);
                // Names the saved file after the current time as a 14-digit stamp, so saves made
                // in different seconds get different names.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                String time = sdf.format(new Date());
                saveImage(ShowImageArrayActivity.this, localuri, time);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    public void saveImage(Context ctx, final Uri in, final String name) {
        BottomListDialog bottomlistdialog = new BottomListDialog(ctx);
        bottomlistdialog.builder().setCancelable(true).setCanceledOnTouchOutside(
                true).addItem("保存", BottomListDialog.ItemColor.Blue, new BottomListDialog.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // RxPermissions emits true only when both storage permissions are granted.
                new RxPermissions(ShowImageArrayActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Default message for the denied path; the granted branch replaces it with
                        // a success or failure message.
                        String tipMessage = "未能获取到相关读写权限";
                        if (aBoolean) {

                            // Saves the bytes already in the image cache for this URI; if nothing
                            // is cached, it returns with no toast.
                            File file = ImagePathHelper.getCacheFile(in);
                            if (file == null) {
                                return;
                            }
                            // The copy goes to the app's save directory as name.jpg.
                            String savePath = FileUtils.getSaveDirPath(ShowImageArrayActivity.this) + File.separator + name + ".jpg";
                            if (!FileUtils.copyFile(file.getAbsolutePath(), savePath, true)) {
                                tipMessage = ctx.getString(R.string.kjb_lib_save_fail);
                            } else {
                                // 其次把文件插入到系统图库
                                Uri uri = Uri.fromFile(new File(savePath));
                                // A media-scanner broadcast for the new file so it appears in the
                                // gallery.
                                ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                tipMessage = ctx.getString(R.string.kjb_lib_already_save_to) + savePath;
                            }


                        } else {
                            //未授权，提示用户开启权限
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(ShowImageArrayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // When no rationale can be shown, a distinct long toast replaces
                                // the generic one and returns early; otherwise the generic denial
                                // message is shown below.
                                Toast.makeText(ctx, "您已永久拒绝读写外部存储权限", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        Toast.makeText(ctx, tipMessage, Toast.LENGTH_LONG).show();

                    }
                });

            }
        }).show();

    }
}
