/*
 * Feeds a RecyclerView list of answer posts held as MyAnswerBean items, using one of two row
 * layouts per item. getItemViewType reports each item's own type, onCreateViewHolder maps type 0
 * to the no-answer layout and every other value to the answer layout, and bindItemViewHolder fills
 * whichever holder it receives from the item's bean: avatar, name, title, date, VIP badge, up to
 * three pictures and three counters. The answer layout also shows up to four reply-user avatars.
 * Counters are shortened by formatCount before display. The items list and inflateItemView are
 * inherited from BaseRecyclerAdapter and are not declared here.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.AnswerBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.MyAnswerBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.DraweeImageHelper;
import com.garvador.app.Tiiku.Duia.KJZ.util.ImageUrlLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Adapter whose row shape is decided per item by MyAnswerBean.getType(), while all displayed data
 * comes from the bean returned by getBean().
 */
public class AnswerListAdapter extends BaseRecyclerAdapter<MyAnswerBean, RecyclerView.ViewHolder> {

    /**
     * Kept separately from the base class so image-loading helpers that need a Context can be
     * called while binding.
     */
    private Context context;

    /**
     * The same Context is passed to the base adapter and also kept locally for the image helpers
     * used in bindItemViewHolder.
     */
    public AnswerListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Receives the value returned by getItemViewType for the position being created, so the
     * mapping here must stay consistent with the types stored in the items.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0 selects the no-answer layout; any other type, such as 1 or 5, falls to the answer
        // layout rather than failing.
        if(viewType == 0) {
            return new NoAnswerViewHolder(inflateItemView(R.layout.item_answerlist_noanswer, parent));
        } else {
            return new AnswerViewHolder(inflateItemView(R.layout.item_answerlist_answer, parent));
        }
    }

    /**
     * Chooses its code path by the holder's class rather than by the item's type, so a holder of
     * either class gets fully rebound each time. Every visibility is set on every bind because
     * RecyclerView reuses holders and would otherwise keep a previous row's state.
     */
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other class is left untouched, since neither branch matches it.
        if(holder instanceof NoAnswerViewHolder) {
            NoAnswerViewHolder noAnswerViewHolder = (NoAnswerViewHolder) holder;
            // This branch uses the setImage overload that takes the Context, while the answer
            // branch below uses the overload without it.
            ImageUrlLoader.setImage(context,
                    noAnswerViewHolder.headPic, items.get(position).getBean().getUserImage(), R.drawable.usericon);
            noAnswerViewHolder.username.setText(items.get(position).getBean().getUserName());
            noAnswerViewHolder.title.setText(items.get(position).getBean().getTitle());
            noAnswerViewHolder.date.setText(items.get(position).getBean().getDate());
            // Only a value of exactly 1 shows the badge; 0, 2 or any other value hides it with
            // GONE, so it takes no space.
            if(items.get(position).getBean().getVip() == 1)
                noAnswerViewHolder.vipIcon.setVisibility(View.VISIBLE);
            else
                noAnswerViewHolder.vipIcon.setVisibility(View.GONE);

            // The picture count picks how many of the three fixed image views are shown. The list
            // from getImages() must not be null, and its elements are cast to String, so any other
            // element type throws ClassCastException here.
            switch (items.get(position).getBean().getImages().size()) {
                case 0:
                    // With no pictures all three views use GONE, so the row collapses instead of
                    // leaving empty slots.
                    noAnswerViewHolder.image1.setVisibility(View.GONE);
                    noAnswerViewHolder.image2.setVisibility(View.GONE);
                    noAnswerViewHolder.image3.setVisibility(View.GONE);
                    break;
                case 1:
                    // The view's current layout width and height are passed to the loader together
                    // with CENTER_CROP, so those layout params must be set in the XML.
                    DraweeImageHelper.loadImage(context, noAnswerViewHolder.image1,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(0)),
                            noAnswerViewHolder.image1.getLayoutParams().width,
                            noAnswerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    noAnswerViewHolder.image1.setVisibility(View.VISIBLE);
                    noAnswerViewHolder.image2.setVisibility(View.GONE);
                    noAnswerViewHolder.image3.setVisibility(View.GONE);
                    break;
                case 2:
                    noAnswerViewHolder.image1.setVisibility(View.VISIBLE);
                    noAnswerViewHolder.image2.setVisibility(View.VISIBLE);
                    noAnswerViewHolder.image3.setVisibility(View.GONE);
                    DraweeImageHelper.loadImage(context, noAnswerViewHolder.image1,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(0)),
                            noAnswerViewHolder.image1.getLayoutParams().width,
                            noAnswerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    // The second picture is loaded with image1's layout width and height, not
                    // image2's own, so both slots are requested at the same size.
                    DraweeImageHelper.loadImage(context, noAnswerViewHolder.image2,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(1)),
                            noAnswerViewHolder.image1.getLayoutParams().width,
                            noAnswerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    break;
                case 3:
                    noAnswerViewHolder.image1.setVisibility(View.VISIBLE);
                    noAnswerViewHolder.image2.setVisibility(View.VISIBLE);
                    noAnswerViewHolder.image3.setVisibility(View.VISIBLE);
                    DraweeImageHelper.loadImage(context, noAnswerViewHolder.image1,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(0)),
                            noAnswerViewHolder.image1.getLayoutParams().width,
                            noAnswerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    DraweeImageHelper.loadImage(context, noAnswerViewHolder.image2,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(1)),
                            noAnswerViewHolder.image1.getLayoutParams().width,
                            noAnswerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    DraweeImageHelper.loadImage(context, noAnswerViewHolder.image3,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(2)),
                            noAnswerViewHolder.image1.getLayoutParams().width,
                            noAnswerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    break;
                // More than three pictures still show three views; for five URLs only indexes 0, 1
                // and 2 are used. These go straight to setImageURI without the sized
                // DraweeImageHelper call the other cases use.
                default:
                    noAnswerViewHolder.image1.setVisibility(View.VISIBLE);
                    noAnswerViewHolder.image2.setVisibility(View.VISIBLE);
                    noAnswerViewHolder.image3.setVisibility(View.VISIBLE);
                    noAnswerViewHolder.image1.setImageURI(ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(0)));
                    noAnswerViewHolder.image2.setImageURI(ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(1)));
                    noAnswerViewHolder.image3.setImageURI(ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(2)));
                    break;
            }

            // Each counter passes through formatCount, so 1500 views appears as "1.5K" rather than
            // "1500".
            noAnswerViewHolder.viewCount.setText(formatCount(items.get(position).getBean().getViewNum()));
            noAnswerViewHolder.likeCount.setText(formatCount(items.get(position).getBean().getUpNum()));
            noAnswerViewHolder.commentCount.setText(formatCount(items.get(position).getBean().getReplyNum()));

        } else if(holder instanceof AnswerViewHolder) {
            // Same fields and picture rules as the no-answer branch, plus the reply-avatar strip
            // further down.
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;

            // Avatar loading here omits the Context argument, unlike the no-answer branch above.
            ImageUrlLoader.setImage(answerViewHolder.headPic, items.get(position).getBean().getUserImage(), R.drawable.usericon);
            answerViewHolder.username.setText(items.get(position).getBean().getUserName());
            answerViewHolder.title.setText(items.get(position).getBean().getTitle());
            answerViewHolder.date.setText(items.get(position).getBean().getDate());
            if(items.get(position).getBean().getVip() == 1)
                answerViewHolder.vipIcon.setVisibility(View.VISIBLE);
            else
                answerViewHolder.vipIcon.setVisibility(View.GONE);

            // Same per-count cases as in the no-answer branch: 0 hides all three views, 1 to 3
            // load that many sized images, and more than 3 shows only the first three.
            switch (items.get(position).getBean().getImages().size()) {
                case 0:
                    answerViewHolder.image1.setVisibility(View.GONE);
                    answerViewHolder.image2.setVisibility(View.GONE);
                    answerViewHolder.image3.setVisibility(View.GONE);
                    break;
                case 1:
                    DraweeImageHelper.loadImage(context, answerViewHolder.image1,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(0)),
                            answerViewHolder.image1.getLayoutParams().width,
                            answerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    answerViewHolder.image1.setVisibility(View.VISIBLE);
                    answerViewHolder.image2.setVisibility(View.GONE);
                    answerViewHolder.image3.setVisibility(View.GONE);
                    break;
                case 2:
                    answerViewHolder.image1.setVisibility(View.VISIBLE);
                    answerViewHolder.image2.setVisibility(View.VISIBLE);
                    answerViewHolder.image3.setVisibility(View.GONE);
                    DraweeImageHelper.loadImage(context, answerViewHolder.image1,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(0)),
                            answerViewHolder.image1.getLayoutParams().width,
                            answerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    // As in the other branch, image2 and image3 are requested with image1's layout
                    // width and height.
                    DraweeImageHelper.loadImage(context, answerViewHolder.image2,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(1)),
                            answerViewHolder.image1.getLayoutParams().width,
                            answerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    break;
                case 3:
                    answerViewHolder.image1.setVisibility(View.VISIBLE);
                    answerViewHolder.image2.setVisibility(View.VISIBLE);
                    answerViewHolder.image3.setVisibility(View.VISIBLE);
                    DraweeImageHelper.loadImage(context, answerViewHolder.image1,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(0)),
                            answerViewHolder.image1.getLayoutParams().width,
                            answerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    DraweeImageHelper.loadImage(context, answerViewHolder.image2,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(1)),
                            answerViewHolder.image1.getLayoutParams().width,
                            answerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    DraweeImageHelper.loadImage(context, answerViewHolder.image3,
                            ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(2)),
                            answerViewHolder.image1.getLayoutParams().width,
                            answerViewHolder.image1.getLayoutParams().height,
                            null, null, false, 0, 0, 0,
                            ScalingUtils.ScaleType.CENTER_CROP, null);
                    break;
                // For four or more URLs only the first three are shown, set directly with
                // setImageURI.
                default:
                    answerViewHolder.image1.setVisibility(View.VISIBLE);
                    answerViewHolder.image2.setVisibility(View.VISIBLE);
                    answerViewHolder.image3.setVisibility(View.VISIBLE);
                    answerViewHolder.image1.setImageURI(ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(0)));
                    answerViewHolder.image2.setImageURI(ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(1)));
                    answerViewHolder.image3.setImageURI(ImageUrlLoader.toUri((String) items.get(position).getBean().getImages().get(2)));
                    break;
            }

            // Same counter formatting as the no-answer row, for example 12345 replies shows as
            // "1.2W".
            answerViewHolder.viewCount.setText(formatCount(items.get(position).getBean().getViewNum()));
            answerViewHolder.likeCount.setText(formatCount(items.get(position).getBean().getUpNum()));
            answerViewHolder.commentCount.setText(formatCount(items.get(position).getBean().getReplyNum()));


            // Reply users are read only for answer rows; no-answer rows have no avatar strip to
            // fill.
            List<AnswerBean.ReplyUser> replyUsers = items.get(position).getBean().getReplyUsers();
            // A null list is treated like an empty one, with all four avatars made INVISIBLE in
            // the else branch, so the switch below never calls size() on null.
            if(replyUsers != null) {
                // Avatars use INVISIBLE rather than GONE so the row keeps its space. With more
                // than four reply users the first four are shown.
                switch (replyUsers.size()) {
                    // Each case sets all four avatars, showing the first N and hiding the rest, so
                    // a recycled row with more avatars does not keep stale ones.
                    case 0:
                        answerViewHolder.replyUser1.setVisibility(View.INVISIBLE);
                        answerViewHolder.replyUser2.setVisibility(View.INVISIBLE);
                        answerViewHolder.replyUser3.setVisibility(View.INVISIBLE);
                        answerViewHolder.replyUser4.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        answerViewHolder.replyUser1.setVisibility(View.VISIBLE);
                        answerViewHolder.replyUser2.setVisibility(View.INVISIBLE);
                        answerViewHolder.replyUser3.setVisibility(View.INVISIBLE);
                        answerViewHolder.replyUser4.setVisibility(View.INVISIBLE);
                        // Each visible avatar falls back to R.drawable.usericon, the same
                        // placeholder used for the poster's head picture.
                        ImageUrlLoader.setImage(answerViewHolder.replyUser1, replyUsers.get(0).getUserImg(), R.drawable.usericon);
                        break;
                    case 2:
                        answerViewHolder.replyUser1.setVisibility(View.VISIBLE);
                        answerViewHolder.replyUser2.setVisibility(View.VISIBLE);
                        answerViewHolder.replyUser3.setVisibility(View.INVISIBLE);
                        answerViewHolder.replyUser4.setVisibility(View.INVISIBLE);
                        ImageUrlLoader.setImage(answerViewHolder.replyUser1, replyUsers.get(0).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(answerViewHolder.replyUser2, replyUsers.get(1).getUserImg(), R.drawable.usericon);
                        break;
                    case 3:
                        answerViewHolder.replyUser1.setVisibility(View.VISIBLE);
                        answerViewHolder.replyUser2.setVisibility(View.VISIBLE);
                        answerViewHolder.replyUser3.setVisibility(View.VISIBLE);
                        answerViewHolder.replyUser4.setVisibility(View.INVISIBLE);
                        ImageUrlLoader.setImage(answerViewHolder.replyUser1, replyUsers.get(0).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(answerViewHolder.replyUser2, replyUsers.get(1).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(answerViewHolder.replyUser3, replyUsers.get(2).getUserImg(), R.drawable.usericon);
                        break;
                    // Exactly four and more than four share this branch, so both load indexes 0 to
                    // 3.
                    case 4:
                    default:
                        answerViewHolder.replyUser1.setVisibility(View.VISIBLE);
                        answerViewHolder.replyUser2.setVisibility(View.VISIBLE);
                        answerViewHolder.replyUser3.setVisibility(View.VISIBLE);
                        answerViewHolder.replyUser4.setVisibility(View.VISIBLE);
                        ImageUrlLoader.setImage(answerViewHolder.replyUser1, replyUsers.get(0).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(answerViewHolder.replyUser2, replyUsers.get(1).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(answerViewHolder.replyUser3, replyUsers.get(2).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(answerViewHolder.replyUser4, replyUsers.get(3).getUserImg(), R.drawable.usericon);
                        break;
                }
            }
            else {
                // Matches the empty-list case so a null list and an empty list look the same on
                // screen.
                answerViewHolder.replyUser1.setVisibility(View.INVISIBLE);
                answerViewHolder.replyUser2.setVisibility(View.INVISIBLE);
                answerViewHolder.replyUser3.setVisibility(View.INVISIBLE);
                answerViewHolder.replyUser4.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * The returned type drives onCreateViewHolder, so an item's getType() value decides its
     * layout; the position must be within the items list.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }


    /**
     * Holds the views of item_answerlist_noanswer, resolved once when the holder is created so
     * binding does no view lookups.
     */
    private class NoAnswerViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView headPic;
        private TextView username;
        private ImageView vipIcon;
        private TextView title;
        private SimpleDraweeView image1;
        private SimpleDraweeView image2;
        private SimpleDraweeView image3;
        private TextView viewCount;
        private TextView likeCount;
        private TextView commentCount;
        private TextView date;

        /**
         * Every id looked up here must exist in item_answerlist_noanswer; findViewById returns
         * null for a missing id, and the first bind that touches that field then throws.
         */
        public NoAnswerViewHolder(View itemView) {
            super(itemView);
            headPic = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem_headpic);
            username = (TextView) itemView.findViewById(R.id.tv_answeritem_username);
            vipIcon = (ImageView) itemView.findViewById(R.id.iv_answeritem_vip);
            title = (TextView) itemView.findViewById(R.id.tv_itemanswer_title);
            image1 = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem1);
            image2 = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem2);
            image3 = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem3);
            viewCount = (TextView) itemView.findViewById(R.id.tv_answeritem_view);
            likeCount = (TextView) itemView.findViewById(R.id.tv_answeritem_zan);
            commentCount = (TextView) itemView.findViewById(R.id.tv_answeritem_comment);
            date = (TextView) itemView.findViewById(R.id.tv_answeritem_date);
        }
    }

    /**
     * Same fields and ids as NoAnswerViewHolder, plus four reply-user avatars, so
     * item_answerlist_answer must contain every shared id as well.
     */
    private class AnswerViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView headPic;
        private TextView username;
        private ImageView vipIcon;
        private TextView title;
        private SimpleDraweeView image1;
        private SimpleDraweeView image2;
        private SimpleDraweeView image3;
        private TextView viewCount;
        private TextView likeCount;
        private TextView commentCount;
        private SimpleDraweeView replyUser1;
        private SimpleDraweeView replyUser2;
        private SimpleDraweeView replyUser3;
        private SimpleDraweeView replyUser4;
        private TextView date;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            headPic = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem_headpic);
            username = (TextView) itemView.findViewById(R.id.tv_answeritem_username);
            vipIcon = (ImageView) itemView.findViewById(R.id.iv_answeritem_vip);
            title = (TextView) itemView.findViewById(R.id.tv_itemanswer_title);
            image1 = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem1);
            image2 = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem2);
            image3 = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem3);
            viewCount = (TextView) itemView.findViewById(R.id.tv_answeritem_view);
            likeCount = (TextView) itemView.findViewById(R.id.tv_answeritem_zan);
            commentCount = (TextView) itemView.findViewById(R.id.tv_answeritem_comment);
            // The four reply avatars in display order; bindItemViewHolder fills them from reply
            // users 0 to 3.
            replyUser1 = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem_user1);
            replyUser2 = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem_user2);
            replyUser3 = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem_user3);
            replyUser4 = (SimpleDraweeView) itemView.findViewById(R.id.iv_answeritem_user4);
            date = (TextView) itemView.findViewById(R.id.tv_answeritem_date);
        }
    }

    // Shortens large counts with a "W" (ten thousand) or "K" (thousand) suffix
    private String formatCount(int count) {
        // Divides as double so 1500 gives 1.5 rather than the integer 1. Results: 999 stays "999",
        // 1500 gives 1.5 and "1.5K", and 12345 gives 1.2345, which "0.#" turns into "1.2W".
        String countStr;
        // The test is strictly greater than 10, so exactly 10000 does not reach this branch; it
        // gives "10K", while 10001 gives 1.0001, shown as "1W".
        if((double)count / 1000 > 10) {
            DecimalFormat df = new DecimalFormat("0.#");
            countStr = df.format((double)count / 10000) + "W";
        } else if((double)count / 1000 >= 1) {
            DecimalFormat df = new DecimalFormat("0.#");
            countStr = df.format((double)count / 1000) + "K";
        } else {
            // Values below 1000, including 0 and any negative count, are shown as plain integers
            // without a suffix.
            countStr = count + "";
        }
        return countStr;
    }


}
