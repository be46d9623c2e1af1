/*
 * List view that carries a profile header holding a background image scaled to the screen width,
 * the user's avatar, name, topic count and a back icon. Construction reads only the size of the
 * background drawable, scales a matrix so the image fills the screen width, and adds the header
 * once, which arms touch handling. A downward drag that starts with the header showing from its
 * top enlarges the image from its top centre. On release zoomHandler shrinks it step by step back
 * to the original matrix and size. The avatar and back icon share one click listener, which asks
 * for login, opens a photo picker or finishes the host activity.
 */
package com.evdanix.duiba.kjb_lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.duiba.luntan.R;
import com.evdanix.duiba.kjb_lib.activity.BaseActivity;
import com.evdanix.duiba.kjb_lib.api.UrlUtils;
import com.evdanix.duiba.kjb_lib.entity.User;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.evdanix.duiba.kjb_lib.util.DraweeUtils;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.duiba.duiabang_core.view.ActionSheetDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ImgListView extends ListView {
    private Context context;
    /**
     * Width of the default display in pixels, taken once in init and used as the target width of
     * the header image.
     */
    private int screenWidth;

    private SimpleDraweeView headerImage;
    private View headerView;
    /**
     * Holds only the bounds of the background drawable; init fills it once and initHeaderView
     * reads outWidth and outHeight from it.
     */
    BitmapFactory.Options bitmapOptions;
    private int bgResId;
    /**
     * Size of the header image at rest after scaling to the screen width; every zoom factor is
     * relative to imageHeight.
     */
    private float imageHeight, imageWidth;
    private boolean headerInitialized = false;
    /**
     * Downward distance of the latest drag; zoomHandler shrinks it on each step until it reaches
     * zero or below.
     */
    private float pullDistance = 0;
    /**
     * True while the release animation runs; new drags are not armed until it ends.
     */
    private boolean isZooming = false;
    /**
     * imageMatrix is the working matrix, savedMatrix the one captured at touch down that each zoom
     * step starts from, and originalMatrix the fit-to-width matrix restored when the animation
     * ends.
     */
    private Matrix imageMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private Matrix originalMatrix = new Matrix();
    /**
     * Zero means no drag is tracked; defaultState marks a drag armed by ACTION_DOWN.
     */
    private int touchState = 0;
    private final int defaultState = 1;
    private PointF touchStart = new PointF();
    private SimpleDraweeView avatarView;
    private User user;
    private TextView userNameView;
    private TextView topicNumView;
    private AttributeSet attributes;
    /**
     * Set false by setUser when the user has no registration date; nothing in this class sets it
     * back to true.
     */
    private boolean canPickPhoto = true;
    private IconTextView backView;
    /**
     * The hosting activity; every constructor casts the context to it, so this view must be
     * created in a BaseActivity or construction throws ClassCastException.
     */
    BaseActivity activity;

    /**
     * Needs the header views built during construction; the text is the first string, then the
     * number, then the second string.
     */
    public void setUserTopicNum(int num) {
        topicNumView.setText(context.getString(R.string.kjb_lib_text_gong) + num + context.getString(R.string.kjb_lib_text_num_topic));
    }

    public void setUser(User user) {
        this.user = user;
        if (user != null) {
            // Without a registration date, a later click on the avatar no longer opens the photo
            // picker.
            if (user.getRegistDate() == null) {
                canPickPhoto = false;
            }
            userNameView.setVisibility(View.VISIBLE);
            String avatarUrl = user.getPicUrl();
            // An empty or null picture URL leaves whatever avatar was shown before in place.
            if (!TextUtils.isEmpty(avatarUrl)) {
                Uri uri = DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, avatarUrl, ""));
                // The URL goes through UrlUtils.encodeShareUrl, and the image is requested at the
                // avatar's layout width and height, with the default user drawable given for both
                // drawable arguments.
                DraweeUtils.loadImage(context, avatarView, uri, avatarView.getLayoutParams().width, avatarView.getLayoutParams().height, context.getResources().getDrawable(R.drawable.kjb_lib_user), context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180, 0, 0);
            }
            userNameView.setText(user.getUsername());
            avatarView.setOnClickListener(clickListener);
        } else {
            avatarView.setImageURI(DraweeUtils.resourceToUri(R.drawable.kjb_lib_user));
            userNameView.setText(context.getString(R.string.kjb_lib_no_login));
            avatarView.setOnClickListener(clickListener);
        }
    }

    public ImgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.activity=(BaseActivity) context;
        this.attributes = attrs;
        init();
    }

    public ImgListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.activity=(BaseActivity) context;
        this.attributes = attrs;
        init();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * This constructor leaves attributes null; the other two keep the AttributeSet they receive.
     */
    public ImgListView(Context context) {
        super(context);
        this.context = context;
        this.activity=(BaseActivity) context;
        init();
    }

    /**
     * Called from every constructor, so each instance measures the background and inflates and
     * adds its own header exactly once.
     */
    private void init() {
        // 获得屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);

        screenWidth = dm.widthPixels;

        bgResId = R.drawable.kjb_lib_pcenter_user_icon_bg;
//        获取header图片信息
        if (bitmapOptions == null && bgResId != 0) {
            bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = true;
            // The outWidth and outHeight written here are what initHeaderView uses for its scale
            // factor; the decode goes through the NBS instrumentation wrapper of BitmapFactory.
            NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(),bgResId, bitmapOptions);
//只获取图片信息 不加载图片
            int imgWidth = bitmapOptions.outWidth;
            int imgHeight = bitmapOptions.outHeight;
            initHeaderView();
        }

    }

    private void initHeaderView() {
        // Inflated without a parent and added with addHeaderView, so it scrolls with the list as
        // its first row.
        headerView = LayoutInflater.from(context).inflate(R.layout.kjb_lib_imglistview_top_img, null);

        headerImage = (SimpleDraweeView) headerView.findViewById(R.id.imageView);
        avatarView = (SimpleDraweeView) headerView.findViewById(R.id.imglistview_headerimg_riv);
        userNameView = (TextView) headerView.findViewById(R.id.imglistview_user_name_tv);
        backView = (IconTextView) headerView.findViewById(R.id.imgListView_back_itv);
        // In another host app the user name takes that app's main text colour, falling back to
        // grey #666666 when the helper returns 0.
        if (KjbHelper.isOtherApp(context)) {
            int color = KjbHelper.getMainColorTvColor(context);
            userNameView.setTextColor(color == 0 ? Color.parseColor("#666666") : color);
        }
        backView.setOnClickListener(clickListener);
        topicNumView = (TextView) headerView.findViewById(R.id.imgListView_tpoicnum_tv);

        // Scales so the image width equals the screen width; for example a 720 by 400 drawable on
        // a 1080 pixel screen gives factor 1.5, imageWidth 1080 and imageHeight 600.
        float factor = (float) screenWidth / bitmapOptions.outWidth;
        imageMatrix.postScale(factor, factor, 0, 0);
        headerImage.setImageMatrix(imageMatrix);
        // Kept as the rest state that zoomHandler restores after each release.
        originalMatrix.set(imageMatrix);
        imageHeight = bitmapOptions.outHeight * factor;
        imageWidth = bitmapOptions.outWidth * factor;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) imageWidth, (int) imageHeight);
        headerImage.setLayoutParams(params);
        addHeaderView(headerView);
        // Set last, so onTouchEvent ignores touches until every header field above is ready.
        headerInitialized = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!headerInitialized) {


            return super.onTouchEvent(event);
        }


        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                // While the release animation runs, a new touch goes straight to the list without
                // arming a drag.
                if (isZooming) {
                    return super.onTouchEvent(event);
                }
                // 获得当前imageview的坐标
                int[] imgLocation = new int[2];
                headerImage.getLocationInWindow(imgLocation);

                // The drag is armed only when the header image's top edge is at or below the
                // window's top, that is, the list shows the header from its top.
                if (imgLocation[1] >= 0) {
                    touchState = defaultState;
                    // The matrix at touch down is the base that each move scales from, so zoom
                    // does not compound across move events.
                    savedMatrix.set(headerImage.getImageMatrix());
                    touchStart.set(event.getX(), event.getY());
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (touchState == defaultState) {
                    //如果是单点触摸
                    //得到移动距离
                    float moveLength = event.getX() - touchStart.x;
                    float pullLength = event.getY() - touchStart.y;
                    // The test is the same as pullLength <= imageHeight, capping the zoom at 1.5
                    // times; moves beyond it leave the last size in place.
                    if (imageHeight + pullLength / 2 <= imageHeight * 1.5) {
                        imageMatrix.set(savedMatrix);
                        //计算缩放系数
                        float pullFactor = (imageHeight + pullLength / 2) / imageHeight;
                        // Upward drags change nothing and do not update pullDistance.
                        if (pullLength > 0) {

                            pullDistance = pullLength;
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (imageWidth * pullFactor), (int) (imageHeight * pullFactor));
                            headerImage.setLayoutParams(params);
                            // Scaling about the point (imageWidth / 2, 0) keeps the top edge fixed
                            // and grows the image equally to left and right.
                            imageMatrix.postScale(pullFactor, pullFactor, imageWidth / 2, 0);
                            headerImage.setImageMatrix(imageMatrix);
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Every release starts the handler, even without a pull; with pullDistance 0 it
                // only restores the rest size and matrix.
                zoomHandler.sendEmptyMessage(0);
            }
            // ACTION_UP falls through to here as well; clearing touchState stops further moves
            // from zooming until the next armed ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP: {
                touchState = 0;
                break;
            }

        }

        // The list always gets the event too, so scrolling and item clicks work as usual and the
        // return value is the list's own.
        return super.onTouchEvent(event);
    }

    /**
     * Created during construction, so it posts to the thread that built the view, normally the
     * main thread, where changing views is allowed.
     */
    private Handler zoomHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


                case 0: {
                    // 松手后逐步恢复原始大小

                    float tempPullFactor = (imageHeight + pullDistance / 2)
                            / imageHeight;
                    if (pullDistance > 0) {
                        isZooming = true;
                        imageMatrix.set(savedMatrix);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                (int) (imageWidth * tempPullFactor),
                                (int) (imageHeight * tempPullFactor));
                        headerImage.setLayoutParams(params);
                        imageMatrix.postScale(tempPullFactor, tempPullFactor,
                                imageWidth / 2, 0);
                        headerImage.setImageMatrix(imageMatrix);

                        //控制放手后恢复的时间
                        pullDistance = pullDistance / 2 - 1;
                        zoomHandler.sendEmptyMessageDelayed(0, 20);
                    } else {
                        pullDistance = 0;


                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                (int) (imageWidth),
                                (int) (imageHeight));
                        headerImage.setLayoutParams(params);
                        // Restoring originalMatrix rather than the last scaled one ends exactly at
                        // the fit-to-width state, whatever rounding the steps left.
                        imageMatrix.set(originalMatrix);
                        headerImage.setImageMatrix(imageMatrix);
                        isZooming = false;
                    }

                    break;
                }

            }

            super.handleMessage(msg);
        }
    };
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View view) {
            // Both agent calls record the click for the analytics and tracing SDKs; the enter and
            // exit calls bracket the handling.
            VdsAgent.onClick(this, view);
            NBSEventTraceEngine.onClickEventEnter(view, this);
            int id = view.getId();
            // Avatar click: with no user it sends the login broadcast; with a user it offers the
            // photo picker only while canPickPhoto holds.
            if (id == R.id.imglistview_headerimg_riv) {//用户头像
                if (user == null) {
                    ActivityNavigator.sendLoginBroadcast(context);
                } else {
                    if (canPickPhoto) {
                        showPhotoPicker();
                    }
                }
            } else if (id == R.id.imgListView_back_itv) {
                // The back icon closes the host activity.
                activity.finish();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Neither choice is handled here: the camera uses request code 0 and the gallery pick request
     * code 1, so the host activity's onActivityResult must tell them apart by these codes.
     */
    private void showPhotoPicker() {
        new ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(context.getString(R.string.kjb_lib_text_tale_picture), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                ((Activity) context).startActivityForResult(camera, 0); // 启动相机
                            }
                        })
                .addSheetItem(context.getString(R.string.kjb_lib_text_get_photo_by_xiangce), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); //相册
                                ((Activity) context).startActivityForResult(intent, 1); //选择照片
                            }
                        }).show();
    }
}
