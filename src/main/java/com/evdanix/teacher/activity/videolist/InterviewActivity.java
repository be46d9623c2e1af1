/*
 * Shows a swipeable pager of interview videos for one subject. Each page has the interviewer's
 * cover image, name, tag chips, a praise count and a praise button, and the bar has a chat button.
 * On resume the list is fetched from the server when a network is available and saved as JSON;
 * with no network, or when the request fails, the saved copy is parsed instead, and if there is
 * none the reload screen is shown. Praises already given are read from a local database by subject
 * and user, then matched to page indexes as each page is built. A successful praise saves a new
 * record, reloads the list and updates that page's count in place, while the chat button's state
 * is kept in preferences per page index.
 */
package com.evdanix.teacher.activity.videolist;

import android.content.Intent;
import android.os.AsyncTask;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.teacher.base.BaseActivity;
import com.evdanix.teacher.bean.BaseModle;
import com.evdanix.teacher.bean.InterviewVideo;
import com.evdanix.teacher.bean.PonitPraise;
import com.evdanix.teacher.db.PraiseDao;
import com.evdanix.teacher.network.ApiClient;
import com.evdanix.teacher.util.ImageUtils;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.teacher.view.viewpager.InterVViewPager;
import com.evdanix.teacher.view.viewpager.OutlineContainer;
import com.evdanix.video.cache.ACache;
import com.evdanix.video.utils.CacheFileUtils;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.xiaoneng.SystemUtils;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：面试专区
 */

public class InterviewActivity extends BaseActivity {

    /**
     * Bar标题
     */
    private TextView initData;
    /**
     * Bar更多按钮对象
     */
    private ImageView initView;
    /**
     * 返回按钮
     */
    private LinearLayout backLayout;
    /**
     * 全屏无网络图片
     */
    private ImageView noNetImage;
    /**
     * 无网络界面
     */
    private RelativeLayout noNetLayout;
    /**
     * 有数据的内容界面
     */
    private LinearLayout contentLayout;
    /**
     * 小能、QQ 图片
     */
    private ImageView consultImage;
    /**
     * 封装返回的数据对象
     */
    private List<InterviewVideo> interviewVideos;
    /**
     * 当前位置/总数
     */
    private TextView initViewData;
    /**
     * 显示Viwpager适配器对象
     */
    private InterviewPagerAdapter pagerAdapter;
    /**
     * 显示Viewpager相关内容
     */
    private InterVViewPager showNoNet;
    /**
     * 点击item位置
     */
    private int clickPosition = -1;
    /**
     * skuId,科目id
     */
    private int skuId;
    /**
     * userId,用户id
     */
    private int userId;
    /**
     * 点赞标识判断
     */
    private boolean needRefresh = false;
    /**
     * PageSelect的位置
     */
    private int currentPosition = 0;
    /**
     * xiaoneng accessXN
     */
    private String cacheKeyPrefix = "accessXN";
    /**
     * 接口
     */
    private Call<BaseModle> baseModleCall;
    /**
     * Call for the list request; its response body wraps the video list that getResInfo returns.
     */
    private Call<BaseModle<List<InterviewVideo>>> videoListCall;

    /**
     * 数据库对象
     */
    private List<PonitPraise> ponitPraises;
    /**
     * 初始化网络数据Key
     */
    private String interviewCacheKey = "interviewVideoInfo";

    /**
     * 是否是沟通动画
     */
    private boolean consultPending;

    /**
     * 获取数据缓存
     */
    private ACache videoCache;

    // BaseActivity's steps, in its order: the page's content, extras and views, its data, its listeners
    @Override
    public void initView() {
        // The layout must be set in initContent before findViews looks up its views.
        initContent();
        initParams();
        findViews();
    }

    @Override
    public void initData() {
        // bindData reads currentPosition, which is still 0 on first run, so the chat image
        // reflects the first page's saved state.
        bindData();
    }

    @Override
    public void initListeners() {
        setListeners();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initExtras() {
    }

    /**
     * 初始化界面
     */
    public void initContent() {
        setContentView(R.layout.activity_interview);

        //获得传入的科目Id
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave skuId at 118 and userId at -1; if the intent itself were null,
            // both fields would keep the int default 0.
            skuId = intent.getIntExtra("skuId", 118);
            userId = intent.getIntExtra("userId", -1);
        }

        // Starts empty so getCount and onPageSelected have a list before any reply arrives; the
        // reply later refills it or the cache path replaces it.
        interviewVideos = new ArrayList<>();
        videoCache = ACache.get(this);
    }

    public void initParams() {

    }

    /**
     * 获取资源Id
     */
    public void findViews() {
        //标题
        initData = (TextView) findViewById(R.id.bar_title);
        //返回按钮
        backLayout = (LinearLayout) findViewById(R.id.action_bar_back);
        //初始化更多按钮
        initView = (ImageView) findViewById(R.id.iv_bar_right);
        //沟通图片
        consultImage = (ImageView) findViewById(R.id.consult_img);
        //Viewpager
        showNoNet = (InterVViewPager) findViewById(R.id.video_viewpager);
        //当前面试官位置
        initViewData = (TextView) findViewById(R.id.videoCount_txt);
        //无网络动画界面
        noNetLayout = (RelativeLayout) findViewById(R.id.interview_nonet);
        //无网络图片
        noNetImage = (ImageView) findViewById(R.id.interiew_nonet_img);
        //有数据图层
        contentLayout = (LinearLayout) findViewById(R.id.interview_layout);

        //设置无网络不可见
        noNetLayout.setVisibility(View.GONE);
        // Both reload views start hidden; only showNoNet reveals them.
        noNetImage.setVisibility(View.GONE);
        //显示加载框
        showLoadingDialog();

    }

    /**
     * 初始化数据
     */
    public void bindData() {
        initView.setVisibility(View.GONE);
        initData.setText(getString(R.string.interview_title));
        // The key is "accessXN" plus the page index, such as "accessXN0" for the first page; true
        // means chat was already opened from that page, which selects the consult_affer2x image.
        if (PreferenceUtils.getBoolean(this, cacheKeyPrefix + currentPosition, false)) {
            consultImage.setImageResource(R.drawable.consult_affer2x);
        } else {
            consultImage.setImageResource(R.drawable.consult_front2x);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart("面试专区");
        //登陆信息
        if (PreferenceUtils.getBoolean(this, "is_login", false)) {
            // When logged in, the stored id overrides the userId extra; an empty stored string
            // gives -1.
            String userIdStr = PreferenceUtils.getString(getApplicationContext(), "User_id", "");
            userId = TextUtils.isEmpty(userIdStr) ? -1 : Integer.parseInt(userIdStr);
        }

        // 判断是否是从沟通界面跳转过来的, 不是(有可能是onCreate,也有可能是返回键,都需要重新加载数据)
        if (!consultPending) {
            //加载数据
            loadData();
            //查询数据库
            ponitPraises = PraiseDao.getInstance().queryPraises(skuId, userId, getApplicationContext());
            // The praise list is queried after loadData starts; on the network path the list reply
            // arrives in a later callback, so ponitPraises is already set when instantiateItem
            // reads it.
            LogUtils.e(".........ponitPraisesList:" + ponitPraises.size());
        } else {
            //设置沟通图片
            PreferenceUtils.setBoolean(this, cacheKeyPrefix + currentPosition, true);  // 修改沟通图片
            consultImage.setImageResource(R.drawable.consult_affer2x);  // 修改沟通图片
            // Clearing the flag makes the next resume, for example after the play screen, reload
            // the list and the praises.
            consultPending = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面结束
        MobclickAgent.onPageEnd("面试专区");
    }

    /**
     * 销毁时取消请求并清空数据
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes Retrofit deliver onFailure with isCanceled true, and both failure
        // handlers return early then, so they leave the views alone after destroy.
        if (videoListCall != null) {
            videoListCall.cancel();
            videoListCall = null;
        }
        if (baseModleCall != null) {
            baseModleCall.cancel();
            baseModleCall = null;
        }
        pagerAdapter = null;
        interviewVideos = null;
    }

    /**
     * 设置监听
     */
    public void setListeners() {
        //返回
        backLayout.setOnClickListener(this);
        //沟通
        consultImage.setOnClickListener(this);
        //重新加载
        noNetImage.setOnClickListener(this);

        //ViewPager设置事件
        showNoNet.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //显示分数
                initViewData.setText(position + 1 + "/" + interviewVideos.size());
                //当前位置
                currentPosition = position;
                //设置沟通图片
                if (PreferenceUtils.getBoolean(InterviewActivity.this, cacheKeyPrefix + currentPosition, false)) {
                    consultImage.setImageResource(R.drawable.consult_affer2x);
                } else {
                    consultImage.setImageResource(R.drawable.consult_front2x);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 设置点击事件
     */
    @Override
    public void onClick(View v) {
        //返回
        if (v.getId() == R.id.action_bar_back) {
            finish();
        }
        //小能沟通
        else if (v.getId() == R.id.consult_img) {
            // Set before launching chat so onResume can tell a return from chat from a fresh start
            // or back navigation.
            consultPending = true;  //跳转沟通界面,返回时需要修改沟通图片

            // 在线参数决定是否使用小能沟通
            if ("XNChat".equals(ParamManager.getInstance().getParam(getApplicationContext(), "DUIA_CHAT"))) {
                MobclickAgent.onEvent(this, "mianshiXN");

                XnChatLauncher.setActivityType(0);
                ServiceChatUtils.openServiceChat(0, "报班咨询", getApplicationContext());
                XnChatLauncher.startChat(getApplicationContext());
            } else {
                //QQ沟通
                ServiceChatUtils.openQQChat(getApplicationContext());//QQ沟通
            }
        }
        //无网络重新加载
        else if (v.getId() == R.id.interiew_nonet_img) {
            //设置无网络不可见
            noNetLayout.setVisibility(View.GONE);
            noNetImage.setVisibility(View.GONE);
            // The content layer is restored before loadData; loadData hides it again through
            // showNoNet if there is still neither network nor cache.
            contentLayout.setVisibility(View.VISIBLE);
            //加载数据
            loadData();
        }
    }

    /**
     * 没有网络的情况下，显示出来
     */
    public void showNoNet() {
        //隐藏加载框
        dismissLoadingDialog();
        //显示无网络
        noNetImage.setVisibility(View.VISIBLE);
        // The loading dialog is dismissed first because this is an end state of a load.
        noNetLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Pageradapter
     */
    private void initAdapter() {
        // A later load reuses the adapter. Because getItemPosition returns POSITION_NONE,
        // notifyDataSetChanged destroys and rebuilds every live page from interviewVideos, which
        // also picks up a list that showCachedList replaced.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            // The effect, adapter and margin are set once, on the first load that reaches here.
            showNoNet.setTransitionEffect(InterVViewPager.TransitionEffect.ZoomIn);//设置viewpager 动画
            pagerAdapter = new InterviewPagerAdapter();
            showNoNet.setAdapter(pagerAdapter);
            showNoNet.setPageMargin(0);
        }
    }

    /**
     * Builds each page from interviewVideos by index and registers it with InterVViewPager through
     * setObjectForPosition, so destroyItem and refreshPraiseCount can later get the page back by
     * position alone.
     */
    class InterviewPagerAdapter extends PagerAdapter {

        /**
         * These three fields are overwritten by every instantiateItem call, so they only describe
         * the page built last; the listeners capture position and a local copy of the praise
         * button instead.
         */
        ViewHolder holder;
        InterviewVideo currentVideo;
        View itemView;

        private InterviewPagerAdapter() {
        }

        /**
         * 实例化控件
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            holder = new ViewHolder();
            // Inflated without a parent; the page is attached by the addView call below.
            itemView = View.inflate(InterviewActivity.this, R.layout.view_interview_viewpager_item, null);
            //视频图片、名字、标签、点赞数、点赞图片
            holder.videoImg = (SimpleDraweeView) itemView.findViewById(R.id.video_img);
            holder.interviewNameText = (TextView) itemView.findViewById(R.id.interview_name);
            holder.marksLayout = (LinearLayout) itemView.findViewById(R.id.marks_layout);
            holder.praiseCountText = (TextView) itemView.findViewById(R.id.point_count);
            holder.praiseImg = (ImageView) itemView.findViewById(R.id.point_img);
            holder.videoImgLayout = (RelativeLayout) itemView.findViewById(R.id.video_img_layout);

            container.addView(itemView);

            // position must lie within interviewVideos, which getCount sizes from the same list.
            currentVideo = interviewVideos.get(position);

            //直接取值
            for (int i = 0; i < currentVideo.getMark().size(); i++) {
                //标签
                TextView markText = new TextView(InterviewActivity.this);

                //设置标签间距
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SystemUtils.dpToPx(
                        InterviewActivity.this, 64.0F), SystemUtils.dpToPx(InterviewActivity.this, 19.0F));

                //设置标签间距
                if (i == 0 || i == 1) {
                    // Only the first two chips get an 18dp right gap; the third and any later chip
                    // sit flush.
                    layoutParams.setMargins(0, 0, SystemUtils.dpToPx(InterviewActivity.this, 18.0F), 0);
                }
                //设置标签间距
                markText.setLayoutParams(layoutParams);
                //标签背景
                markText.setBackgroundResource(R.drawable.btn_bg2);
                //标签字体
                SpannableString spannableString = new SpannableString(currentVideo.getMark().get(i));
                // The style span covers the whole mark text, from index 0 to its length.
                TextAppearanceSpan markSpan = new TextAppearanceSpan(InterviewActivity.this, R.style.interview_viewpager_mark_txt);
                //标签字段赋值
                spannableString.setSpan(markSpan, 0, currentVideo.getMark().get(i).length(), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                markText.setText(spannableString, TextView.BufferType.SPANNABLE);
                //标签字体居中
                markText.setGravity(Gravity.CENTER);
                //标签添加
                holder.marksLayout.addView(markText);
            }

            // With an image URL the cover loads from it; otherwise a saved file path for this page
            // index is tried, and an empty path leaves the cover unset.
            if (currentVideo.getImage() != null) {
                //视频照片
                ImageUtils.loadImage(InterviewActivity.this, holder.videoImg, currentVideo.getImage());
                //本地照片缓存
                if (!currentVideo.isImageSave()) {
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            return null;
                        }
                    }.execute();
                }
            } else {
                String path = CacheFileUtils.getHomeVideoPicPath(position);
                if (!TextUtils.isEmpty(path)) {
                    ImageUtils.loadImage(InterviewActivity.this, holder.videoImg, path);
                }
            }
            //面试官名字
            holder.interviewNameText.setText(currentVideo.getInterviewer().substring(currentVideo.getInterviewer().indexOf(":") + 1));
            //点赞数
            holder.praiseCountText.setText(currentVideo.getGNum() + "");
            //点赞数tag
            holder.praiseImg.setTag(holder.praiseCountText);

            // A stored praise whose position equals this page index disables the button and shows
            // the selected image. If records exist but none match, the button keeps its inflated
            // state; with no records it is set enabled with the normal image.
            if (ponitPraises != null && ponitPraises.size() > 0) {
                //循环所有数据，判断是否点过赞
                for (int i = 0; i < ponitPraises.size(); i++) {
                    LogUtils.e(".........ponitPraises:" + ponitPraises.get(i) + " i: " + i + " position:" + position + " getPosition:" + ponitPraises.get(i).getPosition());
                    //判断该条数据是否点赞过，如果点赞，显示选中
                    if (ponitPraises.get(i).getPosition() == position) {
                        holder.praiseImg.setEnabled(false);
                        holder.praiseImg.setImageResource(R.drawable.pointpraise_sel2x);
                    }
                }
            } else {
                holder.praiseImg.setEnabled(true);
                holder.praiseImg.setImageResource(R.drawable.pointpraise_nor2x);
            }

            //点赞事件
            holder.praiseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When not logged in, the package-scoped broadcast is sent and nothing is
                    // praised.
                    if (!PreferenceUtils.getBoolean(InterviewActivity.this, "is_login", false)) {
                        Intent intent = new Intent();
                        intent.setAction("" + getApplicationContext().getPackageName() + ".logion.teacher");
                        sendBroadcast(intent);
                        return;
                    }
                    if (CommonUtils.isNetworkAvailable(InterviewActivity.this.getApplicationContext())) {  // 判断网络
                        TextView countText = (TextView) v.getTag();    // 得到当前对象
                        // refreshPraiseCount searches for this tag with findViewWithTag, so only a
                        // count praised through this button is updated in place.
                        countText.setTag("key" + position);    // 设置Tag
                        // clickPosition must be set before praiseVideo, because its success
                        // handler saves and refreshes that field rather than the index passed in.
                        clickPosition = position;

                        praiseVideo(position);
                        ((ImageView) v).setImageResource(R.drawable.pointpraise_sel2x);    // 设置图片
                        v.setEnabled(false);   // 设置点击无效

                        MobclickAgent.onEvent(InterviewActivity.this, "mianshiPointPraise", interviewVideos.get(position).getInterviewer());
                    } else {
                        Toast.makeText(InterviewActivity.this.getApplicationContext(), "网络未连接，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //视频点击事件
            final ImageView praiseImg = holder.praiseImg;
            holder.videoImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 登录且本页还没点过赞时，看视频也记一次本页的赞
                    if (PreferenceUtils.getBoolean(InterviewActivity.this, "is_login", false) && praiseImg.isEnabled()) {
                        clickPosition = position;
                        praiseVideo(position);
                    }

                    //友盟统计视频
                    MobclickAgent.onEvent(InterviewActivity.this, "mianshiVideo", interviewVideos.get(position).getInterviewer());
                    MobclickAgent.onEvent(InterviewActivity.this, "mianshiPointPraise", interviewVideos.get(position).getInterviewer());

                    Intent intent = createPlayIntent(position);
                    startActivity(intent);
                }
            });

            // Registers the view so findViewFromObject(position) can return it.
            showNoNet.setObjectForPosition(itemView, position);

            return itemView;
        }

        /**
         * 删除View
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is found by position through InterVViewPager, not taken from object.
            container.removeView(showNoNet.findViewFromObject(position));
        }

        /**
         * 获得Size
         */
        @Override
        public int getCount() {
            return interviewVideos.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            //判断当前view是不是我们想要的
            boolean ret;
            // A page may be wrapped in an OutlineContainer; then its first child is the view that
            // instantiateItem returned.
            if (view instanceof OutlineContainer) {
                ret = ((OutlineContainer) view).getChildAt(0) == object;
            } else {
                ret = view == object;
            }
            return ret;
        }

        /**
         * 刷新
         */
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all live pages,
            // which is how reloads and praise failures redraw.
            return POSITION_NONE;
        }


        /**
         * 如果点赞成功 需要更新当前item的数据
         */
        private void refreshPraiseCount(int position) {
            // If the pager, the page view or the tagged count is missing, nothing happens; the
            // count shown comes from the list that requestVideoList just reloaded.
            if (showNoNet != null) {
                View currentView = showNoNet.findViewFromObject(position);
                if (currentView != null) {
                    TextView praCount = (TextView) currentView.findViewWithTag("key" + position);
                    if (praCount != null) {
                        praCount.setText(interviewVideos.get(position).getGNum() + "");
                    }
                }
            }
        }
    }

    private class ViewHolder {
        TextView praiseCountText, interviewNameText;
        LinearLayout marksLayout;
        SimpleDraweeView videoImg;
        ImageView praiseImg;
        RelativeLayout videoImgLayout;
    }

    /**
     * 点击进入播放页面
     */
    @NonNull
    private Intent createPlayIntent(int position) {
        // Every extra comes from the video at position; "where_cache" is a fixed label.
        Intent intent = new Intent(this, PlayCacheVideoActivity1.class);
        intent.putExtra("id", interviewVideos.get(position).getVid());
        intent.putExtra("cacheVideoName", interviewVideos.get(position).getInterviewer());
        intent.putExtra("lsuu", interviewVideos.get(position).getUu());
        intent.putExtra("lsvu", interviewVideos.get(position).getVu());
        intent.putExtra("where_cache", "一周过面试");
        return intent;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        //判断网络
        if (CommonUtils.isNetworkAvailable(InterviewActivity.this)) {
            //网络请求
            requestVideoList();
        } else {
            // With no network the request is skipped and the saved copy is read directly.
            showCachedList();
        }
    }

    private void showCachedList() {
        //隐藏加载框
        dismissLoadingDialog();
        // The saved JSON is written by requestVideoList; when present, it replaces interviewVideos
        // with a newly parsed list.
        String videojsonStr = videoCache.getAsString(interviewCacheKey);
        if (!TextUtils.isEmpty(videojsonStr)) {
            interviewVideos = JSON.parseArray(videojsonStr, InterviewVideo.class);
            initAdapter();
        } else {
            //显示无网络
            showNoNet();
        }
    }

    private void requestVideoList() {
        // Each call replaces the list contents wholesale; the server result is also cached under
        // interviewCacheKey so loadData can rebuild the pager offline from the last successful
        // response. This call and the one in praiseVideo are stored in videoListCall and
        // baseModleCall, so onDestroy can cancel them.
        videoListCall = ApiClient.getApiService().getInterviewVideoList(skuId, userId);
        videoListCall.enqueue(new Callback<BaseModle<List<InterviewVideo>>>() {
            @Override
            public void onResponse(Call<BaseModle<List<InterviewVideo>>> call, Response<BaseModle<List<InterviewVideo>>> response) {
                // A reply with no body or no result list returns here, leaving the current pages
                // and the saved copy as they were.
                if (response == null || response.body() == null || response.body().getResInfo() == null) {
                    return;
                }
                // The saved copy is updated before the list, on every reply that carries a result.
                videoCache.put(interviewCacheKey, new Gson().toJson(response.body().getResInfo()));

                // Clearing and refilling keeps the same list object when one exists; a null list,
                // as left by onDestroy, is recreated.
                if (interviewVideos != null) {
                    interviewVideos.clear();
                } else {
                    interviewVideos = new ArrayList<InterviewVideo>();
                }
                interviewVideos.addAll(response.body().getResInfo());

                // needRefresh is set only by a successful praise, so this reload after praising
                // updates just the clicked page's count instead of rebuilding the adapter; after a
                // video tap's praise refreshPraiseCount finds no count tagged on that page (only the
                // praise button tags it), so its count shows when the pages are next rebuilt.
                if (needRefresh) {
                    if (pagerAdapter != null) {
                        // The flag is cleared only when an adapter exists to refresh; otherwise it
                        // stays set and neither branch touches the pages.
                        needRefresh = false;
                        pagerAdapter.refreshPraiseCount(clickPosition);
                    }
                } else {
                    //赋值显示器
                    initViewData.setText(currentPosition + 1 + "/" + interviewVideos.size());
                    //初始化适配器
                    initAdapter();
                }
                //隐藏加载框
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<BaseModle<List<InterviewVideo>>> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                // Any failure other than a cancel falls back to the saved copy, which may show the
                // no-network screen.
                showCachedList();
            }
        });
    }

    /**
     * 点赞
     */
    private void praiseVideo(int position) {
        // A praise is sent from the praise button and from a logged-in user's tap on the video
        // image of a page not praised yet, so opening such a video also counts as a like.
        baseModleCall = ApiClient.getApiService().praisePoint(userId, interviewVideos.get(position).getVid());
        baseModleCall.enqueue(new Callback<BaseModle>() {
            @Override
            public void onResponse(Call<BaseModle> call, Response<BaseModle> response) {
                // Only a successful reply records the praise
                // locally and in the database under clickPosition, the pager index, not the video
                // id, so a reordered server list marks the wrong page.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().getState() != 0) {
                    // A reply that is not a success, has no body or has a non-zero state goes
                    // through the failure path with a null throwable; isCanceled is false there,
                    // so the toast and the rebuild run.
                    onFailure(call, null);
                    return;
                }
                // needRefresh tells the coming list reply to update only this page's count.
                needRefresh = true;
                PonitPraise ponitPraise = new PonitPraise();
                ponitPraise.setPoint(true);
                ponitPraise.setSkuId(skuId);
                ponitPraise.setUserId(userId);
                ponitPraise.setPosition(clickPosition);
                PraiseDao.getInstance().savePraise(ponitPraise, getApplicationContext());
                // Adding to the in-memory list keeps later page rebuilds showing this page as
                // praised without querying the database again.
                ponitPraises.add(ponitPraise);
                //同步网络数据
                requestVideoList();
            }

            @Override
            public void onFailure(Call<BaseModle> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(getApplicationContext(), "点赞失败，请稍后重试", Toast.LENGTH_SHORT).show();
                if (pagerAdapter != null) {
                    // The rebuild redraws this page's button from ponitPraises, which gained no
                    // record for this click.
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
