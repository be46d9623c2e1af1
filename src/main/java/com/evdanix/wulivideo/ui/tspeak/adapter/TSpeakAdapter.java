/*
 * Shows a feed of short-video posts as RecyclerView rows, each with a player, share/praise/comment
 * counters, a collect toggle, a commodity link and an embedded comment list. The adapter owns the
 * entity list: setData replaces it, addData appends entries whose id is new, and sortEntities
 * reorders it in place. Every holder created is registered with VideoControlHelper, which drives
 * playback through the holder's Listener methods, and each holder reports itself back as the
 * playing holder when its video starts. Row taps go to an ActionListener, whose default methods
 * forward to older method names. A row's comments come from CommentCache plus the entity's top
 * comment, and a finished video is marked in ViewedVideoCache so later binds add the comment
 * footer at once.
 */
package com.evdanix.wulivideo.ui.tspeak.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.waplogin.NormalWebViewActivity;
import com.evdanix.wulivideo.core.utils.CommentCache;
import com.evdanix.wulivideo.core.utils.PraiseCache;
import com.evdanix.wulivideo.core.utils.DisplayUtils;
import com.evdanix.wulivideo.core.utils.ViewedVideoCache;
import com.evdanix.wulivideo.core.view.ShortVideoView;
import com.evdanix.wulivideo.dialog.TwoBtTitleDialog;
import com.evdanix.wulivideo.entity.TSpeakEntity;
import com.evdanix.wulivideo.entity.TSpeakRemarkEntity;
import com.evdanix.wulivideo.helper.AliTradeHelper;
import com.evdanix.wulivideo.helper.LoginHelper;
import com.evdanix.wulivideo.helper.VideoControlHelper;
import com.evdanix.wulivideo.ui.tspeak.presenter.TSpeakPresenter;

import utils.DensityUtils;
import network.NetworkUtils2;
import config.ConfigManager;
import duia.duiaapp.wulivideo.R;
import share.ShareLoadingView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pay.freelogin.WapJumpUtils;

public class TSpeakAdapter extends RecyclerView.Adapter<TSpeakAdapter.ViewHolder> {
    private static final String TAG = TSpeakAdapter.class.getSimpleName();
    /**
     * Set once in the constructor; when true, rows show and change the share/praise "Base"
     * counters instead of the "Num" counters.
     */
    private boolean useRandomNum = false;
    private Activity activity;
    private List<TSpeakEntity> entities;
    /**
     * May be null. Some handlers check it, but the collect, praise and double-click handlers call
     * it directly, so it must be set before those rows are tapped.
     */
    public ActionListener listener;
    /**
     * Receives every holder through register in onCreateViewHolder, and the holder whose video
     * starts through setPlayingHolder.
     */
    private VideoControlHelper holderHelper;
    /**
     * Used for play-time recording in reset and stop (null-checked there), for trade-click
     * reporting (not null-checked) and for play progress on completion.
     */
    TSpeakPresenter presenter;

    @Override
    public int getItemCount() {
        // Never null: the constructor creates the list and setData/addData only change its
        // contents.
        return entities.size();
    }

    /**
     * In mode 0, entities marked top show the top tag; in mode 1 the sort button is shown and the
     * list is sorted (see setListMode).
     */
    int listMode;
    /**
     * Looked up in the activity's own layout, not in a row; if it stays null, setListMode stores
     * the mode but neither sorts nor changes the button.
     */
    ImageView sortButton;
    /**
     * Flipped between 0 and 1 by each tap on the sort button and kept across setListMode calls.
     */
    int sortMode = 0; //0 最近添加 1 最受欢迎
    /**
     * Used only to show the confirmation dialog for commodity type 2.
     */
    FragmentManager fragmentManager;

    public TSpeakAdapter(Activity activity, VideoControlHelper holderHelper, TSpeakPresenter presenter, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.holderHelper = holderHelper;
        this.presenter = presenter;
        entities = new ArrayList<>();
        // Only the exact string "true" turns the flag on; a missing value or any other text leaves
        // it false, since equals is called on the literal.
        String strRandomNum = ConfigManager.getInstance().getValue(activity, "use_random_num");
        if ("true".equals(strRandomNum)) {
            this.useRandomNum = true;
        } else {
            this.useRandomNum = false;
        }
        // Any exception here is ignored and sortButton stays null.
        try {
            sortButton = activity.findViewById(R.id.iv_switch);
        } catch (Exception e) {
        }
    }

    /**
     * A null list is ignored; an empty list clears the rows. Otherwise the old rows are dropped
     * and the new ones inserted, e.g. 5 old and 3 new rows give notifyDataSetChanged and then
     * notifyItemRangeInserted(0, 3).
     */
    public void setData(List<TSpeakEntity> data) {
        if (null == data) {
            return;
        }
        // Cached comments are dropped with the old rows, so a re-bound row starts from its
        // entity's top comment only.
        CommentCache.getInstance().clear();
        int oldSize = entities.size();
        entities.clear();
        // The full refresh runs only when there were rows to remove.
        if (oldSize > 0) {
            notifyDataSetChanged();
        }
        entities.addAll(data);
        if (entities.size() > 0) {
            notifyItemRangeInserted(0, entities.size());
        }
    }

    /**
     * 收集分享数
     */
    public void incrementShare(String videoId, int type) {
        // Raises shareNum and shareBase by one on the first entity with the given id, whichever
        // counter useRandomNum shows; the adapter is not notified, so a bound row shows the new
        // count only after it is bound again.
        if (!CommonUtils2.isNotEmpty(entities)) {
            return;
        }
        if (!CommonUtils2.hasText(videoId)) {
            return;
        }
        for (TSpeakEntity entity : entities) {
            if (videoId.equals(entity.getId())) {
                int oldShareNumber;

                oldShareNumber = entity.getShareNum();
                entity.setShareNum(oldShareNumber + 1);
                entity.setShareBase(entity.getShareBase() + 1);
                break;
            }
        }
    }


    /**
     * Appends only entities whose id is not already in the list. The id map holds only the old
     * entities and is not updated in the loop, so two incoming entities with the same new id are
     * both appended.
     */
    public void addData(@NonNull List<TSpeakEntity> data) {
        if (!CommonUtils2.isNotEmpty(data)) {
            return;
        }
        boolean insert = false;
        int oldSize = entities.size();
        Map<String, TSpeakEntity> map = new HashMap<>();
        for (TSpeakEntity entity : entities) {
            map.put(entity.getId(), entity);
        }
        for (TSpeakEntity entity : data) {
            if (!map.containsKey(entity.getId())) {
                entities.add(entity);
                insert = true;
            }
        }
        int size = entities.size();
        if (insert) {
            // Inserted rows always sit after the old ones, e.g. 4 old rows plus 3 new ids give
            // notifyItemRangeInserted(4, 3); the ternaries only keep both numbers at zero or more.
            notifyItemRangeInserted(oldSize <= 0 ? 0 : oldSize, size - oldSize > 0 ? (size - oldSize) : 0);
        }
    }


    public List<TSpeakEntity> getData() {
        return entities;
    }


    /**
     * Row views looked up once per inflation; implementing VideoControlHelper.Listener lets the
     * helper play, pause, reset and stop this row's ShortVideoView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements VideoControlHelper.Listener {

        ShortVideoView videoView;
        TextView studyText;
        public TextView shareText;
        public TextView commentText;
        AppCompatTextView tradeTitleText;
        public LinearLayout tradeLayout;
        public TextView goodText;
        LinearLayout goodLayout;
        TextView videoTagText;
        TextView topTagText;
        TextView contentText;
        public RecyclerView commentList;
        public RelativeLayout videoContainer;
        ImageView goodIcon;
        public LinearLayout commentLayout;
        /**
         * Holds the same view as the base class's itemView, passed in by the constructor.
         */
        public View itemView;
        private String tag = ViewHolder.class.getSimpleName();

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            videoView = itemView.findViewById(R.id.tp_short_video);
            studyText = itemView.findViewById(R.id.tp_tv_study);
            shareText = itemView.findViewById(R.id.tp_tv_share);
            commentText = itemView.findViewById(R.id.tp_tv_comment);
            tradeTitleText = itemView.findViewById(R.id.tp_item_tb_tv);
            goodText = itemView.findViewById(R.id.tp_tv_good);
            goodLayout = itemView.findViewById(R.id.tp_ll_good);
            videoTagText = itemView.findViewById(R.id.tp_tv_video_tag);
            topTagText = itemView.findViewById(R.id.tp_tv_top_tag);
            contentText = itemView.findViewById(R.id.tp_tv_content);
            commentList = itemView.findViewById(R.id.tp_rc_comment);
            tradeLayout = itemView.findViewById(R.id.tp_item_tb_trade);
            videoContainer = itemView.findViewById(R.id.tp_rl_video_view_content);
            goodIcon = itemView.findViewById(R.id.tp_iv_good);
            commentLayout = itemView.findViewById(R.id.tp_cl_layout);
        }

        @Override
        public View getVideoView() {
            return videoView;
        }

        @Override
        public void softPlay() {
            Log.e(tag, "control softPlay");
            // Delegates to ShortVideoView.resumeIfNotPaused, unlike play, which calls
            // startPlayback.
            videoView.resumeIfNotPaused();
        }

        @Override
        public void pause() {
            Log.e(tag, "control pause");
            videoView.pausePlayback();
        }

        @Override
        public void play() {
            videoView.startPlayback();
            Log.e(tag, "play");
        }

        @Override
        public void reset() {
            Log.e(tag, "control reset");
            // Play time is recorded before the player is reset, while stop records it after
            // stopping.
            if (null != presenter) {
                presenter.recordPlayTime(videoView);
            }
            videoView.resetPlayback();
        }

        @Override
        public void stop() {
            Log.e(tag, "control stop");
            // Playback is stopped first; the presenter, if present, records play time from the
            // stopped view.
            videoView.stopPlayback();
            if (null != presenter) {
                presenter.recordPlayTime(videoView);
            }

        }
    }

    @Override

    public TSpeakAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every new holder is registered at once, so the helper knows each inflated row before any
        // bind.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.tp_item_tp_list, parent, false));
        holderHelper.register(holder);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.e(TAG, "onBindViewHolder");
        //在这里的position的值是不变动的 所以这里需要获取当前的数据
        int adapterPosition = holder.getAdapterPosition();
        // The row's current entity is read by adapter position. The click handlers below capture
        // this entity and also write back through entities.get(holder.getAdapterPosition()).
        TSpeakEntity entity = entities.get(adapterPosition);
        //非登陆状态 评论点赞在缓存中拿取
        if (!LoginHelper.getInstance().isLogin()) {
            if (PraiseCache.getInstance().isPraised(activity, entity.getId())) {
                entity.setPraiseStatus(1);
            } else {
                entity.setPraiseStatus(0);
            }
        }


        holder.videoView.setVideoId(entity.getId());
        holder.videoView.setFirstPicUrl(entity.getLineTwoImage());
        // Stores the holder on its root view under tspeak_tag_key, so code that holds only the
        // item view can get back to the holder.
        holder.itemView.setTag(R.string.tspeak_tag_key, holder);
        // Share and praise show either the Base or the Num counters; comment count always uses
        // replyNum.
        if (useRandomNum) {
            holder.shareText.setText(String.valueOf(entity.getShareBase()));
            holder.goodText.setText(String.valueOf(entity.getPraiseBase()));
        } else {
            holder.shareText.setText(String.valueOf(entity.getShareNum()));
            holder.goodText.setText(String.valueOf(entity.getPraiseNum()));
        }
        holder.commentText.setText(String.valueOf(entity.getReplyNum()));
        holder.contentText.setText(entity.getContent());
        holder.videoTagText.setText(entity.getVideoTag());
        holder.videoTagText.getPaint().setFakeBoldText(true);
        // The top tag needs both a top entity and list mode 0; every other case hides it.
        if (entity.isTop() && listMode == 0) {
            holder.topTagText.setVisibility(View.VISIBLE);
        } else {
            holder.topTagText.setVisibility(View.GONE);
        }
        holder.commentList.setVisibility(View.VISIBLE);
        // Each bind makes a new layout manager and comment adapter, so the comment list's state
        // does not carry over when a holder is reused.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.commentList.setLayoutManager(manager);
        // The second argument is true only when replyShareState is exactly 1.
        NTspeakHomeCommentAdapter commentAdapter = new NTspeakHomeCommentAdapter(activity, entity.getReplyShareState() == 1);
        holder.commentList.setAdapter(commentAdapter);
        commentAdapter.setPraiseClickListener(new NTspeakHomeCommentAdapter.PraiseClickListener() {
            @Override
            public void onPraiseChanged(int type, TSpeakRemarkEntity.CommentsBean entity, int position) {
                if (listener != null) {
                    listener.onCommentPraise(type, entity, position);
                }
            }
        });
        commentAdapter.setCommentClickListener(new NTspeakHomeCommentAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(TSpeakRemarkEntity.CommentsBean comment, int type) {
                if (listener != null) {
                    // Passes the post row's position, not the comment's, together with this row's
                    // list and comment adapter.
                    listener.onCommentAction(entity, comment, holder.getAdapterPosition(), holder.commentList, commentAdapter, type);
                }
            }
        });
        commentAdapter.setFooterClickListener(new NTspeakHomeCommentAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(TSpeakRemarkEntity.CommentsBean comment, int type) {
                if (listener != null) {
                    // Footer taps reach onReply with the last argument true; taps on the comment
                    // counter pass false.
                    listener.onReply(entity, holder.getAdapterPosition(), commentAdapter, true);
                }
            }
        });
        holder.videoView.setMnVideoLookCallback(new ShortVideoView.VideoStatListener() {
            @Override
            public void onStat() {

            }
        });
        // Trade layout visibility changes only while LoginHelper.needToGoods is set; otherwise it
        // keeps whatever state the layout or the holder's last bind left it in.
        if (LoginHelper.needToGoods) {
            holder.tradeLayout.setVisibility(entity.getCommodityPurchase() > 0 ? View.VISIBLE : View.GONE);
        }

        // Commodity types 1 and 2 show title; every other value, including 0, shows title2.
        if (entity.getCommodityPurchase() == 1 || entity.getCommodityPurchase() == 2) {
            holder.tradeTitleText.setText(entity.getTitle());
        } else {
            holder.tradeTitleText.setText(entity.getTitle2());
        }
        holder.tradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network only a toast appears. Otherwise the presenter is told of the
                // click, then commodityPurchase picks the target; a value outside 1–6 opens
                // nothing.
                if (!NetworkUtils2.isConnected(activity)) {
                    Toast.makeText(activity, "网络连接异常，请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                presenter.onTradeClick(entity.getId());

                if (entity.getCommodityPurchase() == 1) {
                    // Type 1: the numeric commodity id is passed as a string with an empty second
                    // argument.
                    WapJumpUtils.jumpToGoodsDetail(activity, entity.getCommodityId() + "", "");
                } else if (entity.getCommodityPurchase() == 2) {
                    // Type 2: opening happens only after the user confirms, and only when the
                    // entity has a link; an empty link shows a message instead.
                    TwoBtTitleDialog dialog = TwoBtTitleDialog.newInstance(true, true, Gravity.CENTER);
                    dialog.setTitle("即将打开淘宝")
                            .setLineCount(1)
                            .setLeftText("取消")
                            .setRightText("确定")
                            .setRightClickListener(new BaseClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(entity.getLink())) {
                                        AliTradeHelper.Companion.openGoodsDetail(activity, entity.getLink());
                                    } else {
                                        ToastHelper.showMessage("网络不给力，请检查网络设置");
                                    }
                                }
                            })
                            .show(fragmentManager, "");
                } else if (entity.getCommodityPurchase() == 3) {  //会内功课
                    // Type 3: genericParameter must parse as a long; a parse failure or any other
                    // exception is swallowed and nothing opens.
                    try {
                        Intent i = IntentFactory.createIntent(61559, null);
                        i.putExtra("skuId", Long.parseLong(entity.getGenericParameter()));
                        activity.startActivity(i);
                    } catch (Exception e) {
                    }
                } else if (entity.getCommodityPurchase() == 4) {  //会内页面
                    // Type 4: genericParameter is passed as a string without parsing or a try
                    // block.
                    Intent i = IntentFactory.createIntent(61553, null);
                    i.putExtra("open_course_id", entity.getGenericParameter());
                    activity.startActivity(i);
                } else if (entity.getCommodityPurchase() == 5) {
                    //社区导购 直播
                    try {
                        // Type 5: the class is looked up by name at run time, its no-arg
                        // constructor is made accessible and called, and the method is called with
                        // the parsed id and a null loading view; any failure, including a bad id,
                        // is only logged.
                        Class<?> aClass = Class.forName("com.evdanix.duiaapp.utils.SSXPosterManager");
                        Method method = aClass.getDeclaredMethod("handleOpenCourseLiving", long.class, ShareLoadingView.class);
                        Constructor<?> constructor = aClass.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        Object o = constructor.newInstance();
                        method.invoke(o, Long.parseLong(entity.getGenericParameter()), null);
                    } catch (Exception e) {
                        Log.e("SSXPosterManager", "(handleOpenCourseLiving:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->><><><><><><><><><><><");
                        e.printStackTrace();
                    }

                } else if (entity.getCommodityPurchase() == 6) {
                    //打开H5页面
                    Intent intent = new Intent(activity, NormalWebViewActivity.class);
                    // Type 6: genericParameter is the page URL; the flags start the page in a new
                    // task and clear any copies above it.
                    intent.putExtra("url", entity.getGenericParameter());
                    intent.putExtra("goMain", false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            }
        });

        // Cached comments come first and the top comment is appended if missing, e.g. cache [c1,
        // c2] with top c2 stays [c1, c2], while top c9 gives [c1, c2, c9]; without a cache entry
        // the list holds only the top comment, if any.
        ArrayList<TSpeakRemarkEntity.CommentsBean> lists = new ArrayList<>();
        //第一次先从缓存中拿取
        if (CommentCache.getInstance().getComments(entity.getId()) != null) {
            lists.addAll(CommentCache.getInstance().getComments(entity.getId()));
            //如果缓存中包含了置顶的数据 就不需要就加置顶数据
            if (!hasTopComment(entity) && entity.getTopComment() != null) {
                lists.add(entity.getTopComment());
            }
        } else if (entity.getTopComment() != null) {
            //缓存中没有 添加置顶的数据到评论列表
            lists.add(entity.getTopComment());
        }


        // The list and its container are shown or hidden together; an empty list hides both.
        if (lists.size() > 0) {
            holder.commentLayout.setVisibility(View.VISIBLE);
            holder.commentList.setVisibility(View.VISIBLE);
            commentAdapter.setData(lists);
        } else {
            //正常情况下两个一起显示 隐藏
            holder.commentList.setVisibility(View.GONE);
            holder.commentLayout.setVisibility(View.GONE);
        }

        // A post whose video finished earlier gets its footer again on each bind, which also makes
        // the comment area visible.
        if (ViewedVideoCache.getInstance().isViewed(entity.getId())) {
            showComments(commentAdapter, holder);
        }

        if (entity.getPraiseStatus() == 0) {
            holder.goodIcon.setImageResource(R.drawable.tp_fx_dc_w3x);
        } else {
            holder.goodIcon.setImageResource(R.drawable.tp_fx_dc3x);
        }

        // When logged out, the collect icon always shows unselected, whatever collectStatus says.
        if (!LoginHelper.getInstance().isLogin() || entity.getCollectStatus() == 0) {
            holder.studyText.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.tp_ic_fx_scl_normal3x), null, null, null);
        } else {
            holder.studyText.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.tp_ic_fx_scl_select3x), null, null, null);
        }
        //自适应播放页
        float videoHeight;
        float videoWidth;
        // The first positive width wins (getCcVideoWidth, then getNeteaseVideoWidth) and its
        // paired height is used; with neither, a 16:9 ratio is assumed.
        if (entity.getCcVideoWidth() > 0) { //CC视频宽高
            videoWidth = entity.getCcVideoWidth();
            videoHeight = entity.getCcVideoHeight();
        } else if (entity.getNeteaseVideoWidth() > 0) { //网易云视频宽高
            videoWidth = entity.getNeteaseVideoWidth();
            videoHeight = entity.getNeteaseVideoHeight();
        } else { //默认横版视频 16:9
            videoWidth = 16.0f;
            videoHeight = 9.0f;
        }

        int direction; //方向
        ViewGroup.LayoutParams layoutParams;
        // Only height greater than width counts as portrait; a square video is laid out as
        // landscape.
        if (videoHeight > videoWidth) { //竖版视频
            direction = 1;
            holder.videoView.setSizeInfo(direction, videoWidth, videoHeight);
            layoutParams = holder.videoContainer.getLayoutParams();
            // Portrait rows are 247dp wide and scaled by ratio, e.g. 720×1280 at density 3 gives
            // 741px wide and 741 / 720 × 1280 = 1317px high.
            int width = DensityUtils.dp2px(activity, 247);
            int height = (int) ((float) width / videoWidth * videoHeight);
            layoutParams.width = width;
            layoutParams.height = height;
            holder.videoContainer.setLayoutParams(layoutParams);
        } else { //横版视频
            direction = 0;
            holder.videoView.setSizeInfo(direction, videoWidth, videoHeight);
            layoutParams = holder.videoContainer.getLayoutParams();
            // Landscape rows fill the screen minus 15dp on each side, e.g. a 1080px screen at
            // density 3 gives 990px wide and 990 × 9 / 16 = 556px high after truncation.
            int width = DisplayUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 15) * 2;
            int height = (int) ((float) width * videoHeight / videoWidth);
            layoutParams.width = width;
            layoutParams.height = height;
            holder.videoContainer.setLayoutParams(layoutParams);
        }

        // A tap on the comment counter opens the reply flow with the last argument false.
        ViewClickHelper.setClickListener(holder.commentText, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReply(entity, holder.getAdapterPosition(), commentAdapter, false);
                }
            }
        });
        ViewClickHelper.setClickListener(holder.studyText, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, the icon and collectStatus flip at once and the listener gets
                // the new status (1 or 0); when logged out, the listener gets 0 and the row does
                // not change.
                if (!NetworkUtils2.isConnected(activity)) {
                    Toast.makeText(activity, "网络连接异常，请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (LoginHelper.getInstance().isLogin()) {
                    if (entity.getCollectStatus() == 0) {
                        holder.studyText.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.tp_ic_fx_scl_select3x), null, null, null);
                        listener.onCollect(entity, 1);
                        entities.get(holder.getAdapterPosition()).setCollectStatus(1);
                    } else {
                        holder.studyText.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.tp_ic_fx_scl_normal3x), null, null, null);
                        listener.onCollect(entity, 0);
                        entities.get(holder.getAdapterPosition()).setCollectStatus(0);
                    }
                } else {
                    listener.onCollect(entity, 0);
                }
            }
        });
        ViewClickHelper.setClickListener(holder.shareText, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                // Share counts are not changed here; incrementShare does that separately by id.
                if (listener != null) {
                    listener.onShare(entity, holder.getAdapterPosition());
                }
            }
        });
        ViewClickHelper.setClickListener(holder.goodLayout, new BaseClickListener() {
            @Override
            public void onClick(View v) {

                // With a network, the tap flips praise right away: icon, counter and status, e.g.
                // praiseNum 10 with status 0 shows 11 and calls onPraise(entity, 1). A second tap
                // shows 10 and calls onPraise(entity, 0).
                if (!NetworkUtils2.isConnected(activity)) {
                    Toast.makeText(activity, "网络连接异常，请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                DisplayUtils.praiseAnimStart(holder.goodIcon);
                if (entity.getPraiseStatus() == 0) {
                    holder.goodIcon.setImageResource(R.drawable.tp_fx_dc3x);
                    listener.onPraise(entity, 1);
                    // The counter changed follows useRandomNum, matching the one shown at bind
                    // time.
                    if (useRandomNum) {
                        holder.goodText.setText(String.valueOf(entity.getPraiseBase() + 1));
                        entities.get(holder.getAdapterPosition()).setPraiseBase(entity.getPraiseBase() + 1);
                    } else {
                        holder.goodText.setText(String.valueOf(entity.getPraiseNum() + 1));
                        entities.get(holder.getAdapterPosition()).setPraiseNum(entity.getPraiseNum() + 1);
                    }
                    entities.get(holder.getAdapterPosition()).setPraiseStatus(1);
                } else {
                    holder.goodIcon.setImageResource(R.drawable.tp_fx_dc_w3x);
                    listener.onPraise(entity, 0);
                    entities.get(holder.getAdapterPosition()).setPraiseStatus(0);
                    if (useRandomNum) {
                        holder.goodText.setText(String.valueOf(entity.getPraiseBase() - 1));
                        entities.get(holder.getAdapterPosition()).setPraiseBase(entity.getPraiseBase() - 1);
                    } else {
                        holder.goodText.setText(String.valueOf(entity.getPraiseNum() - 1));
                        entities.get(holder.getAdapterPosition()).setPraiseNum(entity.getPraiseNum() - 1);
                    }
                }
                DisplayUtils.praiseAnimEnd(holder.goodIcon);
            }
        });


        // Attached to the player on every bind, replacing the listener from the holder's earlier
        // bind.
        ShortVideoView.ShortVideoListener videoListener = new ShortVideoView.ShortVideoListener() {
            @Override
            public void onPlay() {
                // Hands the playing holder to the helper so it knows which row is active.
                holderHelper.setPlayingHolder(holder);
            }

            @Override
            public void onPause() {
                Log.e("Adapter", "(onClickPause:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") onClickPause");
            }

            @Override
            public void onSingleClick() {
                if (listener != null) {
                    // The video view is taken out of its row container before the listener gets
                    // both, so the listener decides where the player goes next; without a
                    // listener, nothing is removed.
                    holder.videoContainer.removeView(holder.videoView);
                    listener.onVideoClick(holder, entity.getId(), holder.videoView, holder.videoContainer);
                }
            }

            @Override
            public void onDoubleClick() {
                if (!NetworkUtils2.isConnected(activity)) {
                    Toast.makeText(activity, "网络连接异常，请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A double tap only likes and never takes a like back; if already praised it does
                // nothing after the network check.
                if (entity.getPraiseStatus() != 1) {
                    listener.onPraise(entity, 1);
                    entities.get(holder.getAdapterPosition()).setPraiseStatus(1);
                    DisplayUtils.praiseAnimStart(holder.goodIcon);
                    holder.goodIcon.setImageResource(R.drawable.tp_fx_dc3x);
                    DisplayUtils.praiseAnimEnd(holder.goodIcon);
                    if (useRandomNum) {
                        holder.goodText.setText(String.valueOf(entity.getPraiseBase() + 1));
                        entities.get(holder.getAdapterPosition()).setPraiseBase(entity.getPraiseBase() + 1);
                    } else {
                        holder.goodText.setText(String.valueOf(entity.getPraiseNum() + 1));
                        entities.get(holder.getAdapterPosition()).setPraiseNum(entity.getPraiseNum() + 1);
                    }

                }
            }

            @Override
            public void onPlayCompleted() {
                Log.e("Adapter", "(onVideoPlayEnd:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") onVideoPlayEnd");
                //记录播放完成的视频ID
                ViewedVideoCache.getInstance().markViewed(entity.getId());
                showComments(commentAdapter, holder);
                if (null != TSpeakAdapter.this.presenter) {
                    // Completion is reported as progress 100 for this post's id.
                    TSpeakAdapter.this.presenter.reportPlayProgress(entity.getId(), 100);
                }
            }
        };
        holder.videoView.setShortVideoListener(videoListener);
    }

    //检查当前缓存里面的数据包不包括置顶数据
    private boolean hasTopComment(TSpeakEntity entity) {
        ArrayList<TSpeakRemarkEntity.CommentsBean> list = CommentCache.getInstance().getComments(entity.getId());
        if (entity.getTopComment() != null) {
            for (int i = 0; i < list.size(); i++) {
                // Matches by comment id, so an equal comment object from another load still counts
                // as present.
                if (list.get(i).getId().equals(entity.getTopComment().getId())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Makes sure the comment footer exists and that the list and its container are visible, e.g. a
     * post with no comments that finishes playback shows a list holding only the footer.
     */
    private void showComments(NTspeakHomeCommentAdapter adapter, ViewHolder holder) {
        adapter.addFooterIfAbsent();
        if (holder.commentList.getVisibility() == View.GONE) {
            holder.commentList.setVisibility(View.VISIBLE);
            holder.commentLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
        if (sortButton != null) {
            // Mode 1 shows the sort button and applies the stored sort order, newest-first by
            // default; any other mode hides it but keeps the current order.
            if (listMode == 1) {
                sortButton.setVisibility(View.VISIBLE);
                sortEntities(sortMode);
                // A new click listener replaces the old one on each call with mode 1. The button
                // image changes only on taps, not when the mode is entered.
                sortButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sortMode == 0) {
                            sortMode = 1;
                            sortButton.setImageResource(R.drawable.tp_icon_zr);
                        } else {
                            sortMode = 0;
                            sortButton.setImageResource(R.drawable.tp_icon_zx);

                        }
                        sortEntities(sortMode);
                    }
                });
            } else {
                sortButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mode 0 sorts by sortDate, newest first; any other mode sorts by praiseBase, highest first,
     * whatever useRandomNum shows. Collections.sort is stable, so ties keep their current order;
     * all rows are then refreshed.
     */
    private void sortEntities(int mode) {
        if (0 == mode) {  //最近添加
            Collections.sort(entities, new Comparator<TSpeakEntity>() {
                @Override
                public int compare(TSpeakEntity o1, TSpeakEntity o2) {
                    return Long.compare(o2.getSortDate(), o1.getSortDate());
                }
            });
        } else { //最受欢迎
            Collections.sort(entities, new Comparator<TSpeakEntity>() {
                @Override
                public int compare(TSpeakEntity o1, TSpeakEntity o2) {
                    return Long.compare(o2.getPraiseBase(), o1.getPraiseBase());
                }
            });
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ActionListener listener) {
        // Replaces any earlier listener; null turns off the checked callbacks.
        this.listener = listener;
    }

    public void setActionListener(ActionListener listener) {
        // Same as setListener.
        setListener(listener);
    }


    /**
     * A page listening to the rows. A page written against the older names (onShareClick,
     * onPraiseClick with 0 = like, onFavoriteToggle, expandToFullScreen, showCommentReply,
     * showRemarkDialog) gets the calls under those names.
     */
    public interface ActionListener {
        /**
         * Forwards to onShareClick unless overridden.
         */
        default void onShare(TSpeakEntity entity, int position) {
            onShareClick(entity, position);
        }

        /**
         * Maps the adapter's 1 = like to the older 0 = like, e.g. onPraise(e, 1) calls
         * onPraiseClick(e, 0); any other status becomes 1.
         */
        default void onPraise(TSpeakEntity entity, int status) {
            onPraiseClick(entity, status == 1 ? 0 : 1);
        }

        /**
         * Forwards the status unchanged.
         */
        default void onCollect(TSpeakEntity entity, int status) {
            onFavoriteToggle(entity, status);
        }

        /**
         * The video view has already been taken out of videoContainer when this is called.
         */
        default void onVideoClick(ViewHolder holder, String id, ShortVideoView videoView, RelativeLayout videoContainer) {
            expandToFullScreen(holder, id, videoView, videoContainer);
        }

        /**
         * Arguments keep their order, so the row position goes to the parameter named position,
         * and type goes to the one named commentPosition.
         */
        default void onCommentAction(TSpeakEntity entity, TSpeakRemarkEntity.CommentsBean commentsBean, int commentPosition, RecyclerView commentRv, NTspeakHomeCommentAdapter commentAdapter, int type) {
            showCommentReply(entity, commentsBean, commentPosition, commentRv, commentAdapter, type);
        }

        /**
         * The only abstract method, so every implementation must provide it and a lambda can stand
         * for the whole interface.
         */
        void onCommentPraise(int type, TSpeakRemarkEntity.CommentsBean entity, int position);

        default void onReply(TSpeakEntity entity, int position, NTspeakHomeCommentAdapter commentAdapter, boolean isFromBt) {
            // isFromBt arrives as isReply: true from the comment footer, false from the comment
            // counter.
            showRemarkDialog(entity, position, commentAdapter, isFromBt);
        }

        /**
         * Empty by default, so a listener that overrides neither name ignores share taps.
         */
        default void onShareClick(TSpeakEntity entity, int position) {
        }

        /** position 0: like, else take back. */
        default void onPraiseClick(TSpeakEntity entity, int position) {
        }

        /**
         * Empty by default; the adapter has already changed the collect icon and status before
         * this runs.
         */
        default void onFavoriteToggle(TSpeakEntity entity, int status) {
        }

        /**
         * Empty by default; if nothing overrides it, the removed video view is not put back
         * anywhere.
         */
        default void expandToFullScreen(ViewHolder holder, String id, ShortVideoView videoView, RelativeLayout videoContainer) {
        }

        /**
         * Empty by default, so comment taps do nothing unless one of the two names is overridden.
         */
        default void showCommentReply(TSpeakEntity entity, TSpeakRemarkEntity.CommentsBean commentsBean, int position, RecyclerView commentRv, NTspeakHomeCommentAdapter commentAdapter, int commentPosition) {
        }

        /**
         * Empty by default, so reply taps do nothing unless one of the two names is overridden.
         */
        default void showRemarkDialog(TSpeakEntity entity, int position, NTspeakHomeCommentAdapter commentAdapter, boolean isReply) {
        }
    }
}
