/*
 * A RecyclerView adapter that lists comments and can add one load-more footer row after the last
 * comment. Each comment row shows the avatar (Fresco), the level icon (Glide), the text, the time
 * and the like count. A reply's text gets a grey prefix and an inline level-icon span. Like, reply
 * and delete actions go to a RemarkActionListener, and share posts a RemarkEvent on the default
 * EventBus. setShowShare and setFooterState only store values, so they take effect on the next
 * bind; setShowFooter(true) while the footer is already shown rebinds it.
 */
package com.evdanix.wulivideo.ui.tspeak.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.UrlUtils;
import com.evdanix.wulivideo.core.utils.PraiseCache;
import com.evdanix.wulivideo.core.utils.TimeFormatUtils;
import com.evdanix.wulivideo.entity.TSpeakRemarkEntity;
import com.evdanix.wulivideo.helper.LoginHelper;
import com.facebook.drawee.view.DraweeView;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import duia.duiaapp.wulivideo.R;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;
import event.RemarkEvent;
import sku.SkuHelper2;
import span.LevelIconSpan;
import utils.DensityUtils;
import network.NetworkUtils2;

import java.util.List;

public class TSpeakRemarkAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TSpeakRemarkEntity.CommentsBean> comments;
    /**
     * Adds one row at index comments.size() to getItemCount while true.
     */
    private boolean showFooter = false;
    /**
     * Read only when the footer row is bound; starts as Loading.
     */
    private RefreshState footerState = RefreshState.Loading;
    private boolean showShare = false;

    public TSpeakRemarkAdapter(Context context, List<TSpeakRemarkEntity.CommentsBean> comments){
        this.context = context;
        this.comments = comments;
    }

    public void setShowFooter(boolean showFooter){
        // The footer sits at index comments.size(), one past the last comment; it is inserted or
        // removed when its visibility changes, and rebound when it stays shown.
        if (this.showFooter != showFooter) {
            // The flag changes before the notify call, so getItemCount already counts the inserted
            // row, or no longer counts the removed one.
            this.showFooter = showFooter;
            if (showFooter) notifyItemInserted(comments.size()); else notifyItemRemoved(comments.size());
        } else if (showFooter) {
            notifyItemChanged(comments.size());
        }
    }

    public void setRemarkActionListener(RemarkActionListener listener){
        this.listener = listener;
    }

    /**
     * Does not notify; rows already bound keep their old share visibility until they are rebound.
     */
    public void setShowShare(boolean shareVisibility){
        this.showShare = shareVisibility;
    }

    public void setFooterState(RefreshState state){
        footerState = state;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so getItemViewType never touches comments.size() on null. For
        // example, 10 comments plus the footer give 11 rows.
        return comments == null ? 0 : comments.size() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a comment and type 1 is the footer. With 10 comments, position 10 is the
        // footer.
        return position < comments.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The position is read from the holder, and this value is captured by the like handler and
        // passed to onPraiseChanged.
        int position = holder.getAdapterPosition();
        int type = getItemViewType(position);
        switch (type){
            case 0:
                TSpeakRemarkEntity.CommentsBean comment = comments.get(position);
                RemarkViewHolder vh = (RemarkViewHolder) holder;
                if (showShare){
                    vh.shareView.setVisibility(View.VISIBLE);
                }else {
                    vh.shareView.setVisibility(View.GONE);
                }
                // Passing the recycled view's old controller lets Fresco reuse it instead of
                // creating a new one for each bind.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(UrlUtils.getFullUrl(comment.getReplyUserPicUrl()))
                        .setAutoPlayAnimations(true)
                        .setOldController(vh.avatarView.getController())
                        .build();
                vh.avatarView.setController(controller);
                // A type-1 reply shows as "回复·name <token> :content". The 15-character token is
                // covered by a LevelIconSpan, and the span from 0 to name length + 4 (three prefix
                // characters plus the space) is grey. For the name "Tom", characters 0–7 ("回复·Tom
                // ") are grey.
                if (comment.getReplyType() == 1) {
                    // the placeholder token is replaced by the replied user's level icon
                    String str = "回复·" + comment.getBeReplyUserName() + " <$%^&*(|)*&^%$> :" + comment.getReplyContent();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                    ssb.setSpan(new LevelIconSpan(context, UrlUtils.getFullUrl(comment.getBeReplylevelIcon()), vh.contentView), str.indexOf("<$%^&*(|)*&^%$>"), str.indexOf("<$%^&*(|)*&^%$>") + 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(Color.rgb(102, 102, 102)), 0, comment.getBeReplyUserName().length() + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    vh.contentView.setText(ssb);
                } else {
                    vh.contentView.setText(comment.getReplyContent());
                }
                // Signed-out users get their like state from the local PraiseCache, keyed by the
                // comment id as a string, and this overwrites whatever status the comment carried.
                if (!LoginHelper.getInstance().isLogin()) {
                    if (PraiseCache.getInstance().isPraised(context, "" + comment.getId())) {
                        comment.setPraiseStatus(1);
                    } else {
                        comment.setPraiseStatus(0);
                    }
                }
                if (comment.getPraiseStatus() == 0) {
                    vh.likeView.setImageResource(R.drawable.tp_v467_remark_like_unhover);
                } else {
                    vh.likeView.setImageResource(R.drawable.tp_v467_remark_like_hovered);
                }
                if (comment.getTopState() == 1) {
                    vh.topView.setVisibility(View.VISIBLE);
                } else {
                    vh.topView.setVisibility(View.GONE);
                }
                vh.userNameView.setText(comment.getReplyUserName());
                Glide.with(context).load(UrlUtils.getFullUrl(comment.getReplylevelIcon())).placeholder(R.drawable.tp_icon_vip_def).into(vh.vipLevelView);
                ViewGroup.LayoutParams params = vh.likeContainer.getLayoutParams();
                int origW = params.width;
                // A like count above 999 widens the container to 69dp; otherwise it is 61dp. For
                // example, 1000 gives 69dp. The layout params are reapplied only when the width
                // actually changes.
                params.width = DensityUtils.dp2px(context, comment.getPraiseNum() > 999 ? 69 : 61);
                if (origW != params.width) {
                    vh.likeContainer.setLayoutParams(params);
                }
                // Zero or negative counts show "点赞". Counts of 100000 or more show "10W+".
                // Anything between shows the number, so 99999 shows "99999".
                if (comment.getPraiseNum() <= 0) {
                    vh.likeCountView.setText("点赞");
                } else if (comment.getPraiseNum()>=100000){
                    vh.likeCountView.setText("10W+");
                }
                else {
                    vh.likeCountView.setText(String.valueOf(comment.getPraiseNum()));
                }
                // The icon is disabled and re-enabled within this one synchronous call. Offline, a
                // toast appears and the icon replays the animation with its current image, leaving
                // the status unchanged. Online with a listener set, status 0 becomes 1 and any
                // other value becomes 0; the model is updated, then onPraiseChanged gets the id,
                // the new status and the position. With no listener, nothing changes.
                ViewClickHelper.setOnClickListener(vh.likeContainer, new BaseClickListener() {
                    @Override
                    public void onClick(View view) {
                        vh.likeView.setEnabled(false);
                        if (!NetworkUtils2.isNetworkAvailable(context)) {
                            ToastHelper.showMessage("无网络连接");
                            int drawableId = R.drawable.tp_v467_remark_like_unhover;
                            if (comment.getPraiseStatus() == 0) {
                                drawableId = R.drawable.tp_v467_remark_like_unhover;
                            }else {
                                drawableId = R.drawable.tp_v467_remark_like_hovered;
                            }
                            animateLikeIcon(vh.likeView,drawableId);
                        } else {
                            if (listener!=null){
                                int status = 0;
                                int drawableId = R.drawable.tp_v467_remark_like_unhover;
                                if (comment.getPraiseStatus() == 0) {
                                    drawableId = R.drawable.tp_v467_remark_like_hovered;
                                    status = 1;
                                }
                                animateLikeIcon(vh.likeView,drawableId);
                                comment.setPraiseStatus(status);
                                listener.onPraiseChanged(comment.getId(), status,position);
                            }
                        }
                        vh.likeView.setEnabled(true);
                    }
                });
                vh.timeView.setText(TimeFormatUtils.formatTime(comment.getReplyTime()));
                vh.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping your own comment (logged-in user id equals the parsed reply user
                        // id) asks to delete it; tapping anyone else's asks to reply, with the
                        // current SKU id as a string.
                        if (LoginHelper.getInstance().getUserId() == Integer.valueOf(comment.getReplyUserId()).intValue()) {
                            if (listener!=null)
                                listener.onDeleteClicked(comment.getId());
                        } else if (listener!=null)
                            listener.onReplyClicked(comment.getId(), comment.getReplyUserId(), comment.getReplyUserName(),comment.getReplyUserStatus(), String.valueOf(SkuHelper2.getSkuId(context)),comment.getReplylevelIcon());
                    }
                });
                ViewClickHelper.setOnClickListener(vh.shareView, new BaseClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share event carries the video id as a string together with the
                        // comment id.
                        RemarkEvent e = new RemarkEvent(String.valueOf(comment.getVideoId()), comment.getId());
                        org.greenrobot.eventbus.EventBus.getDefault().post(e);
                    }
                });
                break;
            case 1:
                FooterViewHolder fholder = (FooterViewHolder) holder;
                // Loading shows the progress view and drives the footer into Loading. PullUpToLoad
                // hides the progress view. LoadFinish also hides it and marks no more data. Any
                // other state is treated like Loading.
                switch (footerState){
                    case Loading:
                        fholder.footerView.findViewById(R.id.srl_classics_progress).setVisibility(View.VISIBLE);
                        fholder.footerView.onStateChanged(null,RefreshState.PullUpToLoad,RefreshState.Loading);
                        break;
                    case PullUpToLoad:
                        fholder.footerView.findViewById(R.id.srl_classics_progress).setVisibility(View.GONE);
                        fholder.footerView.onStateChanged(null,RefreshState.Loading,RefreshState.PullUpToLoad);
                        break;
                    case LoadFinish:
                        fholder.footerView.findViewById(R.id.srl_classics_progress).setVisibility(View.GONE);
                        fholder.footerView.onStateChanged(null,RefreshState.Loading,RefreshState.LoadFinish);
                        fholder.footerView.setNoMoreData(true);
                        break;
                    default:
                        fholder.footerView.findViewById(R.id.srl_classics_progress).setVisibility(View.VISIBLE);
                        fholder.footerView.onStateChanged(null,RefreshState.ReleaseToLoad,RefreshState.Loading);
                        break;
                }
                break;
        }
    }

    /**
     * 点赞图标缩放动画
     */
    private void animateLikeIcon(ImageView view,@DrawableRes int id){
        AnimatorSet set1 = new AnimatorSet();
        AnimatorSet set2 = new AnimatorSet();

        ObjectAnimator scaleXSmall = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 0.8f, 0.2f);
        ObjectAnimator scaleYSmall = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 0.8f, 0.2f);
        ObjectAnimator scaleXBig = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 0.8f, 1.2f, 1f);
        ObjectAnimator scaleYBig = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 0.8f, 1.2f, 1f);

        set1.play(scaleXSmall).with(scaleYSmall);
        set1.start();
        view.setImageResource(id);
        set2.play(scaleXBig).with(scaleYBig);
        set2.start();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case 0:
                View inflate = LayoutInflater.from(context).inflate(R.layout.tp_item_tspeack_remark, viewGroup, false);
                holder = new RemarkViewHolder(inflate);
                break;
            case 1:
                ClassicsFooter footer = new ClassicsFooter(context);
                // The footer is 30dp high, converted with the screen density; at density 3.0 that
                // is 90px.
                footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (30 * (context.getResources().getDisplayMetrics().density))));
                // The footer starts in the Loading state with a 12sp title, and onStartAnimator
                // starts its progress animation before the first bind.
                footer.onStateChanged(null, RefreshState.Loading, RefreshState.Loading);
                footer.setTextSizeTitle(12);
                footer.onStartAnimator(null, 0, 0);
                holder = new FooterViewHolder(footer);
                break;
            default:
                // getItemViewType only returns 0 or 1, so this branch is never reached from this
                // adapter's own types.
                holder = null;
                break;
        }
        return holder;
    }

    class FooterViewHolder extends RecyclerView.ViewHolder{
        ClassicsFooter footerView;
        FooterViewHolder(View view){
            super(view);
            // The cast holds because onCreateViewHolder builds this holder only around a
            // ClassicsFooter.
            footerView = (ClassicsFooter) view;
        }
    }

    /**
     * Holds the views of one tp_item_tspeack_remark row, looked up once per created holder and
     * reused on every rebind.
     */
    class RemarkViewHolder extends RecyclerView.ViewHolder{
        DraweeView avatarView;
        TextView contentView;
        TextView userNameView;
        ImageView vipLevelView;
        TextView timeView;
        ImageView likeView;
        TextView likeCountView;
        LinearLayout shareView;
        ImageView topView;
        FrameLayout likeContainer;
        RemarkViewHolder(View view){
            super(view);
            avatarView = view.findViewById(R.id.civ_avatar);
            vipLevelView = view.findViewById(R.id.iv_user_vip_level);
            userNameView = view.findViewById(R.id.tv_user_name);
            contentView = view.findViewById(R.id.tv_remark_content);
            timeView = view.findViewById(R.id.tv_remark_time);
            likeCountView = view.findViewById(R.id.tv_remark_like_count);
            likeView = view.findViewById(R.id.iv_remark_like);
            shareView = view.findViewById(R.id.ll_remark_list_item_share);
            likeContainer = view.findViewById(R.id.fl_remark_like);
            topView = view.findViewById(R.id.iv_remark_top);
        }
    }


    /**
     * onPraiseChanged receives the comment id (named useId here), the new status (1 = liked, 0 =
     * not) and the adapter position.
     */
    public interface RemarkActionListener{
        void onPraiseChanged(String useId,int likeStatus,int position);

        void onReplyClicked(String fId, String fUserId, String replyUserName,int userStatus,String skuId,String levelIcon);

        void onDeleteClicked(String fId);
    }
    /**
     * Null until setRemarkActionListener; every use is null-checked, so without it taps do nothing
     * except the offline like path.
     */
    private RemarkActionListener listener;
}
