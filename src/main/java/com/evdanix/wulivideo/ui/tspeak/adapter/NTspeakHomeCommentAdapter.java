/*
 * Backs a comment list that can end with a footer row. The footer is a placeholder CommentsBean
 * whose id is "footer"; getItemViewType maps it to type 1 and every other item to type 0. setData
 * keeps the caller's list itself, so addComment, removeComment and addFooter change that list; of
 * these, only addFooter calls notifyDataSetChanged. Tapping the praise icon first tells
 * praiseClickListener, then flips the bean's praise state and count only when a network is
 * available.
 */
package com.evdanix.wulivideo.ui.tspeak.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.UrlUtils;
import com.evdanix.wulivideo.core.utils.DisplayUtils;
import com.evdanix.wulivideo.core.utils.PraiseCache;
import com.evdanix.wulivideo.entity.TSpeakRemarkEntity;
import com.evdanix.wulivideo.helper.LoginHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import duia.duiaapp.wulivideo.R;

import utils.DensityUtils;
import network.NetworkUtils2;

import span.VipLabelSpan;

import java.util.ArrayList;

public class NTspeakHomeCommentAdapter extends RecyclerView.Adapter {
    private ArrayList<TSpeakRemarkEntity.CommentsBean> comments;
    private Context context;
    private boolean footerEnabled = false;
    private Drawable vipMarkDrawable;

    public PraiseClickListener praiseClickListener;
    public CommentClickListener commentClickListener;
    public FooterClickListener footerClickListener;

    public NTspeakHomeCommentAdapter(Context context, boolean footerEnabled) {
        this.context = context;
        vipMarkDrawable = context.getResources().getDrawable(R.drawable.tp_v465_vip_mark);
        vipMarkDrawable.setBounds(0, 0, vipMarkDrawable.getIntrinsicWidth(), vipMarkDrawable.getIntrinsicHeight());
        this.footerEnabled = footerEnabled;
    }

    private void addFooter() {
        // Only the id is set, because getItemViewType and onBindViewHolder read nothing else from
        // the footer bean.
        TSpeakRemarkEntity.CommentsBean commentsBean = new TSpeakRemarkEntity.CommentsBean();
        commentsBean.setId("footer");
        comments.add(commentsBean);
        notifyDataSetChanged();
    }

    /**
     * Inserts at the top without notifying the adapter, so the caller must refresh. setData or
     * addFooterIfAbsent must run first, or comments is still null.
     */
    public void addComment(TSpeakRemarkEntity.CommentsBean comment) {
        if (comment != null) {
            comments.add(0,comment);
        }
    }

    /**
     * Keeps at most one trailing footer. For example, [a, b] becomes [a, b, footer], while [a,
     * footer] is left unchanged. A null list is replaced by a new list holding just the footer.
     */
    public void addFooterIfAbsent() {
        if (comments != null) {
            if (!comments.isEmpty() && comments.get(comments.size() - 1).getId().equals("footer")) {
                return;
            }
        } else {
            comments = new ArrayList<>();
        }
        addFooter();
    }

    /**
     * Removes without notifying the adapter, and throws IndexOutOfBoundsException for a position
     * outside the list.
     */
    public void removeComment(int position) {
        comments.remove(position);
    }

    public void setData(ArrayList<TSpeakRemarkEntity.CommentsBean> articleDetailRemarks) {
        this.comments = articleDetailRemarks;
        notifyDataSetChanged();
    }

    public void setPraiseClickListener(PraiseClickListener praiseClickListener) {
        this.praiseClickListener = praiseClickListener;
    }

    public ArrayList<TSpeakRemarkEntity.CommentsBean> getData() {
        if (comments == null) {
            return null;
        }
        return comments;
    }

    @Override
    public int getItemCount() {
        // A list that setData has not yet filled counts as empty, so nothing is bound before data
        // arrives.
        return comments != null ? comments.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item needs a non-null id, since equals is called on it directly.
        if (comments.get(position).getId().equals("footer")) {
            return 1;
        }
        return 0;
    }

    public void setFooterClickListener(FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Rebinds by the holder's current adapter position. The bean and this position are
        // captured for the click handlers below.
        position = holder.getAdapterPosition();
        final TSpeakRemarkEntity.CommentsBean bean = comments.get(position);
        final int adapterPosition = position;
        if (getItemViewType(position) == 0) {
            //评论条目
            final CommentViewHolder commentHolder = (CommentViewHolder) holder;
            //评论点赞
            if (!LoginHelper.getInstance().isLogin()) {
                if (PraiseCache.getInstance().isPraised(context, "" + bean.getId())) {
                    bean.setPraiseStatus(1);
                } else {
                    bean.setPraiseStatus(0);
                }
            }
            Glide.with(context).load(com.evdanix.tool_core.utils.UrlUtils.resolve(bean.getReplylevelIcon()))
                    .placeholder(R.drawable.tp_icon_vip_def)
                    .into(commentHolder.vipIcon);
            commentHolder.nickname.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 5.0F));
            commentHolder.avatar.setImageURI(com.evdanix.tool_core.utils.UrlUtils.resolve(bean.getReplyUserPicUrl()));
            commentHolder.nickname.setText(bean.getReplyUserName());
            if (bean.getReplyType() == 1) {
                // Builds "回复·name <marker>:content", where the 15-character marker is covered by a
                // VipLabelSpan showing the replied user's level icon. For the name "Li", the grey
                // prefix "回复·Li" spans 0 to 5, and the marker spans 6 to 21.
                String aims = "回复·" + bean.getBeReplyUserName() + " <$%^&*(|)*&^%$>:" + bean.getReplyContent();
                SpannableStringBuilder builder = new SpannableStringBuilder(aims);
                builder.setSpan(new VipLabelSpan(context, com.evdanix.tool_core.utils.UrlUtils.resolve(bean.getBeReplylevelIcon()), commentHolder.content),
                        aims.indexOf("<$%^&*(|)*&^%$>"), aims.indexOf("<$%^&*(|)*&^%$>") + 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Greys only the "回复·" prefix plus the replied-to name, using the same length that
                // placed the marker one space later.
                builder.setSpan(new ForegroundColorSpan(Color.rgb(0x66, 0x66, 0x66)), 0, ("回复·" + bean.getBeReplyUserName()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                commentHolder.content.setText(builder);
            } else {
                commentHolder.content.setText(bean.getReplyContent());
            }

            //点赞
            commentHolder.praiseCountText.setText("" + bean.getPraiseNum());
            // Status 0 shows the empty icon; any other value shows the icon as praised.
            if (bean.getPraiseStatus() == 0) {
                commentHolder.praiseIcon.setImageResource(R.drawable.tp_ic_remark_like_unhover);
            } else {
                commentHolder.praiseIcon.setImageResource(R.drawable.tp_ic_remark_like_hovered);
            }
            if (bean.getTopState() == 1) {
                commentHolder.topIcon.setVisibility(View.VISIBLE);
            } else {
                commentHolder.topIcon.setVisibility(View.GONE);
            }
            // The listener is called before the network check, so it hears about the tap even when
            // offline. Only when online are the icon, count and bean updated. For example, count 7
            // with status 0 becomes "8" with status 1, so the next tap takes the unpraise branch.
            // Offline, a toast is shown and the bean is unchanged.
            commentHolder.praiseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DisplayUtils.animateDown(commentHolder.praiseIcon);
                    if (bean.getPraiseStatus() == 0) {
                        //点赞
                        if (praiseClickListener != null) {
                            // Passes the position at click time, while the comment and footer
                            // clicks pass the position captured at bind time.
                            praiseClickListener.onPraiseChanged(holder.getAdapterPosition(), bean, 1);
                        }
                        if (NetworkUtils2.isNetworkAvailable(context)) {
                            commentHolder.praiseIcon.setImageResource(R.drawable.tp_ic_remark_like_hovered);
                            commentHolder.praiseCountText.setText(String.valueOf(bean.getPraiseNum() + 1));
                            bean.setPraiseNum(bean.getPraiseNum() + 1);
                            bean.setPraiseStatus(1);
                        } else {
                            ToastHelper.showToast("无网络连接");
                        }
                    } else {
                        //取消赞
                        if (praiseClickListener != null) {
                            praiseClickListener.onPraiseChanged(holder.getAdapterPosition(), bean, 0);
                        }
                        if (NetworkUtils2.isNetworkAvailable(context)) {
                            commentHolder.praiseIcon.setImageResource(R.drawable.tp_ic_remark_like_unhover);
                            commentHolder.praiseCountText.setText(String.valueOf(bean.getPraiseNum() - 1));
                            bean.setPraiseNum(bean.getPraiseNum() - 1);
                            bean.setPraiseStatus(0);
                        } else {
                            ToastHelper.showToast("无网络连接");
                        }
                    }
                    DisplayUtils.animateUp(commentHolder.praiseIcon);
                }
            });
            commentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // commentClickListener must be set before rows are tapped, as it is called
                    // without a null check.
                    commentClickListener.onCommentClick(bean, adapterPosition);
                }
            });
        } else if (getItemViewType(position) == 1) {
            //FooterView
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // The footer shows the current user's avatar, resolved through UrlUtils.
            ImageHelper.loadImage(footerHolder.avatar, UrlUtils.resolve(LoginHelper.getInstance().getAvatarUrl()));
            footerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like the comment click, this needs footerClickListener to be set before the
                    // footer is tapped.
                    footerClickListener.onFooterClick(bean, adapterPosition);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType produces only 0 and 1; any other value would return a null holder.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.tp_item_tp_home_comment, parent, false);
                CommentViewHolder holder = new CommentViewHolder(view);
                return holder;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.tp_item_tp_home_comment_footer, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(view);
                return footerViewHolder;
            default:
                break;
        }
        return null;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;
        TextView nickname;
        TextView content;
        TextView commentAddText;
        ImageView praiseIcon;
        TextView praiseCountText;
        LinearLayout praiseLayout;
        ImageView vipIcon;
        ImageView topIcon;

        CommentViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
            nickname = itemView.findViewById(R.id.tv_nickname);
            content = itemView.findViewById(R.id.tv_comment);
            praiseLayout = itemView.findViewById(R.id.ll_good);
            commentAddText = itemView.findViewById(R.id.tv_comment_add);
            praiseCountText = itemView.findViewById(R.id.tv_good_num);
            praiseIcon = itemView.findViewById(R.id.iv_good_comment);
            topIcon = itemView.findViewById(R.id.iv_home_remark_top);
            vipIcon = itemView.findViewById(R.id.iv_home_remark_vip);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;

        FooterViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
        }
    }

    public interface FooterClickListener {
        void onFooterClick(TSpeakRemarkEntity.CommentsBean bean, int position);
    }

    public interface CommentClickListener {
        void onCommentClick(TSpeakRemarkEntity.CommentsBean bean, int position);
    }

    public interface PraiseClickListener {
        void onPraiseChanged(int position, TSpeakRemarkEntity.CommentsBean entity, int whichWay);
    }
}
