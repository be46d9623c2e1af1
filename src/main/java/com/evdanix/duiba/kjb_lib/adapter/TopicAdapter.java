/*
 * Binds a list of Topic items to three row layouts: pinned rows with a title, regular post rows,
 * and banner rows with a scaled image. Regular post rows show the author, a category badge, a
 * thumbnail strip, counters and reply avatars. getItemViewType picks the layout from each topic's
 * top and topicType flags. getView then inflates or recycles a view of that type, takes its cached
 * holder from the view tag and refills it from the topic. Click listeners attached during binding
 * open profiles, detail pages, the image viewer, web pages or topic lists through
 * ActivityNavigator. The like button changes the topic in place, rebinds the list and queues an
 * upvote request.
 */
package com.evdanix.duiba.kjb_lib.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.api.RetrofitFactory;
import com.evdanix.duiba.kjb_lib.api.ToastCallback;
import com.evdanix.duiba.kjb_lib.api.UrlUtils;
import com.evdanix.duiba.kjb_lib.db.CategoryAppTypeDao;
import com.evdanix.duiba.kjb_lib.entity.Banner;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.entity.Topic;
import com.evdanix.duiba.kjb_lib.entity.TopicReplyUser;
import com.evdanix.duiba.kjb_lib.fragment.NewsFragment;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.evdanix.duiba.kjb_lib.util.DraweeUtils;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicAdapter extends ListBaseAdapter<Topic> {
    /**
     * Used for inflation, string and color lookups and the KjbHelper checks; the screen-opening
     * calls receive the activity field instead.
     */
    private Context context;
    /**
     * Receives the screens started from click listeners, and the overridePendingTransition call
     * after the image viewer opens.
     */
    private Activity activity;
    /**
     * Only the value 5 is tested: in that list type, regular rows hide the highlight icon whatever
     * the topic's light flag says.
     */
    private int listType;
    /**
     * When false, regular rows blank the category badge even if the topic has a category name.
     */
    private boolean showCategory;
    /**
     * Pixel width from the constructor's dimension argument; it drives the thumbnail column math,
     * the thumbnail request size and the banner height.
     */
    private int screenWidth;
    /**
     * Resources cached at construction and used for the badge text colors.
     */
    private Resources r;
    /**
     * Optional. Only the seven-argument constructor sets it, and the like handler checks it for
     * null before calling it.
     */
    private NewsFragment.OnZanListener zanListener;
    /**
     * Builds an adapter with no like listener, so a like updates the row and the server but
     * notifies no one else; the data list goes to the base adapter.
     */
    public TopicAdapter(Context context, ArrayList<Topic> datas, int listType,
                        boolean showCategory, int dimension, Activity activity) {
        super(datas);
        this.context = context;
        this.activity = activity;
        this.listType = listType;
        this.showCategory = showCategory;
        this.screenWidth = dimension;
        this.r = context.getResources();
    }

    /**
     * Same setup as the six-argument constructor, plus a listener that is told the id of each
     * topic liked from this list.
     */
    public TopicAdapter(Context context, ArrayList<Topic> datas, int listType,
                        boolean showCategory, int dimension, Activity activity, NewsFragment.OnZanListener zanListener) {
        super(datas);
        this.context = context;
        this.activity = activity;
        this.listType = listType;
        this.showCategory = showCategory;
        this.screenWidth = dimension;
        this.r = context.getResources();
        this.zanListener = zanListener;
    }
    /**
     * The row id is the item's hashCode, so it follows the Topic object rather than its position;
     * two items with equal hash codes get the same id.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    /**
     * Binding runs in two stages. First it gets a holder for the row's type, either by inflating
     * that type's layout and storing a new holder in the tag, or by reading the recycled view's
     * tag. Then it fills the holder from the topic. A recycled view may have shown another topic,
     * so each branch resets the visibility, text, listeners and child views it uses.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        TopHolder topHolder = null;
        BannerHolder bannerHolder = null;
        int type = getItemViewType(position);

        // The list recycles views per view type, so a non-null convertView came from the same case
        // and its tag holds the matching holder class.
        if (convertView == null) {
            switch (type) {
                case 0:
                    topHolder = new TopHolder();
                    convertView = LayoutInflater.from(context).inflate(KjbLibResource.LayoutRes2.kjb_lib_news_list_item_top, parent, false);
                    topHolder.titleTv = (TextView) convertView.findViewById(KjbLibResource.IdRes.news_item_top_title_tv);
                    topHolder.jingIv = (SimpleDraweeView) convertView.findViewById(KjbLibResource.IdRes.news_item_top_is_jing);
                    topHolder.topIv = (SimpleDraweeView) convertView.findViewById(KjbLibResource.IdRes.news_item_top_itv);
                    convertView.setTag(topHolder);
                    break;
                case 1:
                    holder = new ItemHolder();
                    convertView = LayoutInflater.from(context).inflate(KjbLibResource.LayoutRes2.kjb_lib_news_list_item, parent, false);
                    holder.contentLayout = (LinearLayout) convertView.findViewById(KjbLibResource.IdRes.content_ll);
                    holder.titleTv = (TextView) convertView.findViewById(KjbLibResource.IdRes.news_title);
                    holder.userNameTv = (TextView) convertView.findViewById(KjbLibResource.IdRes.user_name);
                    holder.createTimeTv = (TextView) convertView.findViewById(KjbLibResource.IdRes.createTime);
                    holder.zanCountTv = (TextView) convertView.findViewById(KjbLibResource.IdRes.zan_count);
                    holder.replyCountTv = (TextView) convertView.findViewById(KjbLibResource.IdRes.res_count);
                    holder.vipIv = (SimpleDraweeView) convertView.findViewById(KjbLibResource.IdRes.isvip);
                    holder.viewCountTv = (TextView) convertView.findViewById(KjbLibResource.IdRes.callect_count);
                    holder.jingHuaIv = (SimpleDraweeView) convertView.findViewById(KjbLibResource.IdRes.isJingHua);
                    holder.titleLayout = (LinearLayout) convertView.findViewById(KjbLibResource.IdRes.news_title_layout);
                    holder.bottomLayout = (LinearLayout) convertView.findViewById(KjbLibResource.IdRes.bottom_layout);
                    holder.categoryTv = (TextView) convertView.findViewById(KjbLibResource.IdRes.cateStr_type);
                    holder.userIcon = (SimpleDraweeView) convertView.findViewById(KjbLibResource.IdRes.user_ico);
                    holder.topLayout = (RelativeLayout) convertView.findViewById(KjbLibResource.IdRes.top_layout);
                    holder.topView = convertView.findViewById(KjbLibResource.IdRes.news_item_iatop_view);
                    holder.zanLayout = (LinearLayout) convertView.findViewById(KjbLibResource.IdRes.zan);
                    holder.replyLayout = (LinearLayout) convertView.findViewById(KjbLibResource.IdRes.res);
                    holder.zanIv = (SimpleDraweeView) convertView.findViewById(KjbLibResource.IdRes.zan_img);
                    holder.isTopView = convertView.findViewById(KjbLibResource.IdRes.is_top_view);
                    holder.replyHeaderLayout = (LinearLayout) convertView.findViewById(KjbLibResource.IdRes.kjb_lib_topic_list_reply_headerimg_layout);
                    holder.imgGridView = (GridView) convertView.findViewById(KjbLibResource.IdRes.img_gridview);
                    holder.imgLayout = (LinearLayout) convertView.findViewById(KjbLibResource.IdRes.img_ll);
                    convertView.setTag(holder);
                    break;
                case 2:
                    bannerHolder = new BannerHolder();
                    convertView = LayoutInflater.from(context).inflate(KjbLibResource.LayoutRes2.kjb_lib_news_list_item_banner, parent, false);
                    bannerHolder.bannerIv = (SimpleDraweeView) convertView.findViewById(KjbLibResource.IdRes.kjb_news_item_banner_iv);
                    convertView.setTag(bannerHolder);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    topHolder = (TopHolder) convertView.getTag();
                    break;
                case 1:
                    holder = (ItemHolder) convertView.getTag();
                    break;
                case 2:
                    bannerHolder = (BannerHolder) convertView.getTag();
                    break;
            }
        }

        // The topic is read by the same position that getItemViewType used above, so the holder
        // chosen matches this item.
        final Topic topic = getItems().get(position);
        final String topType1 = topic.getCategoryName();
        // The reply-layout listener captures this index and reads the list again when tapped,
        // instead of holding on to the topic.
        final int pos = position;
        switch (type) {
            case 0:
                // Pinned rows show only the title, plus the highlight icon when getLight() is 1.
                if(topic.getLight() ==1 ) {
                    topHolder.jingIv.setVisibility(View.VISIBLE);
                }
                else{
                    topHolder.jingIv.setVisibility(View.GONE);
                }
                topHolder.titleTv.setText(topic.getTitle());
                break;

            case 1:
                final Topic topic1 = topic;
                if (topic1 != null) {
                    // In list type 5 the highlight icon stays hidden; otherwise it follows
                    // getLight() == 1. topView ends up visible in every branch.
                    if (listType == 5) {
                        holder.jingHuaIv.setVisibility(View.GONE); //精华
                        holder.topView.setVisibility(View.VISIBLE);
                    } else {
                        if (topic1.getLight() == 1) {
                            holder.jingHuaIv.setVisibility(View.VISIBLE); //精华
                            holder.topView.setVisibility(View.VISIBLE);
                        } else {
                            holder.jingHuaIv.setVisibility(View.GONE);
                            holder.topView.setVisibility(View.VISIBLE);
                        }
                    }
                    //vip标志
                    if (topic1.getVip() == 1) {
                        holder.vipIv.setVisibility(View.VISIBLE);
                    } else {
                        holder.vipIv.setVisibility(View.GONE);
                    }
                    // isTopView is hidden for the first row and for topics in the jiatingzuoye
                    // category, and shown in all other cases.
                    if ((!TextUtils.isEmpty(topType1) && topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_jiatingzuoye))) || position == 0) {
                        holder.isTopView.setVisibility(View.GONE);
                    } else {
                        holder.isTopView.setVisibility(View.VISIBLE);
                    }
                    holder.imgGridView.setVisibility(View.VISIBLE);
                    holder.topView.setVisibility(View.VISIBLE);
                    // The padding of 15 and the top margin of 10 are raw pixel values, not dp, so
                    // their visual size varies with screen density.
                    holder.contentLayout.setPadding(0,15,0,0);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0,10,0,0);
                    holder.titleLayout.setLayoutParams(lp);
                    holder.topLayout.setVisibility(View.VISIBLE);
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                    //分类标签
                    if (!showCategory || TextUtils.isEmpty(topType1)) {
                        // With categories turned off or no category name, the badge keeps its
                        // space but shows nothing: empty text, white on a white background.
                        holder.categoryTv.setText("");
                        holder.categoryTv.setBackgroundColor(0xffffffff);
                        holder.categoryTv.setTextColor(0xffffffff);
                    } else {
                        holder.categoryTv.setText(topType1);
                        // Each known category name picks a matching badge shape and text color,
                        // and some branches accept two names. The names come from string
                        // resources, so they follow the app's current locale. The comparisons use
                        // equals, so a name that differs only in case or spacing falls through to
                        // the final else.
                        if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_text_qiuzhu))) {
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_qiuzu);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_qiuzhu_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_text_shaizheng)) ||
                                topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_text_ganhuo))) { //晒证 干货
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_shaizheng);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_shaizheng_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_text_tucao))) { //吐槽
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_tucao);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_tucao_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_text_fenxiang)) ||
                                topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_text_gezhongxiu))) {
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_fenxiang);//分享
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_fenxiang_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_jiatingzuoye))) {
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_home_work);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_home_eork_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_kuaijizixun))) {
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_kuaiji_zixun);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_kuaiji_zixun_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_new_caishui))) {
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_new_caishui); //新财税
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_new_caishui_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_shicaoziliao)) ||
                                topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_shicao_dwon))) {
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_kuaiji_shicao_ziliao); //实操资料
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_shicao_ziliao_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_zhentihuiyi))) {
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_zhrenti_huiyi);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_zhenti_huiyi_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_kaoti_ziliao))) {
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_kaiti_ziliao);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_kaoti_ziliao_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_active))) {
                                //活动
                                holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_huodong);
                                holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_huodong));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_text_meiri_zuozhang))) {
                            //每日作账
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_meiri_zuozhang);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_meiri_zuozhang_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_kuaijijichu))) {
                            //会计基础
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_kuaiji_jichu);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_kuaiji_jichu_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_caijingfagui))) {
                            //财经法规
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_caijing_fagui);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_caijing_fagui_bg));
                        } else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_kuaijidiansuanhua))) {
                            //会计电算化
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_kuaiji_diansuanhua);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_kuaiji_diansuanhua_bg));
                        }
                        else if (topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_chuji_kuaiji_shiwu)) ||
                                topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_chuji_kuaiji_shiwu_sub))) {
                            //初级会计实务
                            holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_chuji_kuaiji_shiwu);
                            holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_kuaiji_shiwu_bg));
                        }  else {
                            // Any non-empty name not matched above gets the same shape and color
                            // as the chuji_kuaiji_shiwu branch.
                            if (!TextUtils.isEmpty(topType1)) {
                                holder.categoryTv.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_shape_chuji_kuaiji_shiwu);
                                holder.categoryTv.setTextColor(r.getColor(KjbLibResource.ColorRes.kjb_lib_list_kuaiji_shiwu_bg));
                            } else {
                                holder.categoryTv.setBackgroundColor(0xffffffff);
                                holder.categoryTv.setTextColor(0xffffffff);
                            }

                        }
                    }

                    holder.userIcon.setTag("tag");

                    // A null image path shows the bundled default avatar. Otherwise a leading
                    // slash is added when missing, so both 'a/b.png' and '/a/b.png' reach
                    // UrlUtils.encodeShareUrl as '/a/b.png'. The default avatar is also passed as
                    // the placeholder and the failure image.
                    if (topic1.getUserImage() != null) {
                        if (topic1.getUserImage().indexOf("/") == 0) {
                            DraweeUtils.loadImage(context, holder.userIcon, DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, topic1.getUserImage(), "")), holder.userIcon.getLayoutParams().width, holder.userIcon.getLayoutParams().height, context.getResources().getDrawable(KjbLibResource.DrawableRes2.kjb_lib_user), context.getResources().getDrawable(KjbLibResource.DrawableRes2.kjb_lib_user), true, 180, 0, 0);
                        } else {
                            DraweeUtils.loadImage(context, holder.userIcon, DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, "/" + topic1.getUserImage(), "")), holder.userIcon.getLayoutParams().width, holder.userIcon.getLayoutParams().height,  context.getResources().getDrawable(KjbLibResource.DrawableRes2.kjb_lib_user), context.getResources().getDrawable(KjbLibResource.DrawableRes2.kjb_lib_user), true, 180, 0, 0);
                        }
                    } else {
                        holder.userIcon.setImageURI(DraweeUtils.resourceToUri(KjbLibResource.DrawableRes2.kjb_lib_user));
                    }

                    //头像
                    holder.userIcon.setOnClickListener(new View.OnClickListener() {

                        // Opens the author's profile using the id, name and image of the topic
                        // bound when this listener was created. Each bind replaces the listener,
                        // so a recycled row does not open the previous author.
                        @Override
                        @Instrumented
                        public void onClick(View arg0) {
                            // The enter and exit calls around each click body feed the tracing
                            // agents; every listener in this adapter uses the same pair.
                            VdsAgent.onClick(this, arg0);
                            NBSEventTraceEngine.onClickEventEnter(arg0, this);
                            //个人中心
                            ActivityNavigator.startHeCenter(activity, topic1.getUserId(),topic1.getUsername(),topic1.getUserImage());
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    holder.titleTv.setText(topic1.getTitle());
                    ArrayList<String> imgs = null; // Topic carries its pictures only as imagesArray
                    // Pictures come from the imagesArray string. Its first and last characters are
                    // dropped, the rest is split on commas, each piece is trimmed and blanks are
                    // discarded. For example, '[a.jpg, b.jpg,]' becomes 'a.jpg, b.jpg,' and then
                    // the list [a.jpg, b.jpg].
                    if (imgs != null && imgs.size() != 0 || !TextUtils.isEmpty(topic1.getImagesArray())) {
                        // The image area is shown as soon as the string is non-empty. It may still
                        // be hidden below if the category rules out thumbnails.
                        holder.imgLayout.setVisibility(View.VISIBLE);
                        if ((imgs == null || imgs.size() == 0)) {
                            imgs = new ArrayList<String>();
                            String str = topic1.getImagesArray().substring(1, topic1.getImagesArray().length() - 1);
                            String[] as = str.split(",");
                            for (int i = 0; i < as.length; i++) {
                                String item = as[i].trim();
                                if (!TextUtils.isEmpty(item)) {
                                    imgs.add(item);
                                }
                            }
                        }
                    }

                    // Thumbnails appear only for a non-empty category other than jiatingzuoye with
                    // at least one parsed image. A post with no category hides its images even
                    // when it has some.
                    if (!TextUtils.isEmpty(topType1) && !topType1.equals(context.getString(KjbLibResource.StringRes.kjb_lib_jiatingzuoye))
                            && imgs != null && imgs.size() > 0) {
                        int gvWidth = 0;
                        int size = imgs.size();
                        // At most three thumbnails are kept. With five images, entries 3 and 4 are
                        // collected and removed, leaving the first three, and size is set to 3 for
                        // the column math.
                        if (size > 3) {
                            size = 3;
                            List<String> as = new ArrayList<>();
                            for (int i = 3; i < imgs.size(); i++) {
                                as.add(imgs.get(i));
                            }
                            imgs.removeAll(as);
                        }
                        // The image viewer is handed this trimmed list, so tapping a thumbnail
                        // pages only through the first three images.
                        final ArrayList<String> li = imgs;
                        // The inner adapter inflates a fresh cell on every call and asks for each
                        // image at a quarter of the screen width in both directions. Tapping a
                        // cell opens the viewer at that cell's index.
                        ListBaseAdapter<String> adapter6 = new ListBaseAdapter<String>(
                                imgs) {
                            @Override
                            public View getView(final int i, View view, ViewGroup viewGroup) {
                                // Inflating with a null parent means the cell's root layout
                                // attributes from XML are not applied as layout params.
                                View itemView = LayoutInflater.from(context).inflate(KjbLibResource.LayoutRes2.kjb_lib_item_imggridview, null);
                                SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(KjbLibResource.IdRes.icon);
                                String urlP = getItem(i);
                                DraweeUtils.loadImage(context, imageView, DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, urlP, "")), (int) (screenWidth / 4), (int) (screenWidth / 4), null, null, false, 0, 0, 0);

                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        NBSEventTraceEngine.onClickEventEnter(v, this);
                                        //图片
                                        ActivityNavigator.startImageArray(activity, li, i);
                                        // Passing zero for both animation resources opens the
                                        // viewer with no transition.
                                        activity.overridePendingTransition(0, 0);
                                        NBSEventTraceEngine.onClickEventExit();
                                    }
                                });

                                return itemView;
                            }

                        };
                        ViewGroup.LayoutParams params = holder.imgGridView.getLayoutParams();
                        // The grid width is size times (screenWidth - dp((size-1)*4 + 20)) / 3 +
                        // dp(3), and each column is that same third minus dp(4). Example: with
                        // size 3 the subtraction is dp(28); if that is 84 px on a 1080 px screen,
                        // the third is 996 / 3 = 332. That gives columns of 332 - dp(4) and a grid
                        // of 3 * (332 + dp(3)). NO_STRETCH with numColumns = size keeps one or two
                        // thumbnails at that width instead of filling the row.
                        gvWidth = (screenWidth - KjbHelper.dipToPx(context, (size - 1) * 4 + 20)) / 3 + KjbHelper.dipToPx(context, 3);
                        params.width = gvWidth * size;
                        holder.imgGridView.setLayoutParams(params);
                        gvWidth = (screenWidth - KjbHelper.dipToPx(context, (size - 1) * 4 + 20)) / 3 - KjbHelper.dipToPx(context, 4);
                        holder.imgGridView.setColumnWidth(gvWidth);
                        holder.imgGridView.setStretchMode(GridView.NO_STRETCH);
                        holder.imgGridView.setNumColumns(size);
                        holder.imgGridView.setAdapter(adapter6);
                    } else {
                        holder.imgLayout.setVisibility(View.GONE);
                    }

                    holder.userNameTv.setTag("tag");
                    // Appending an empty string turns a null username into the text "null" rather
                    // than passing null to setText.
                    holder.userNameTv.setText(topic1.getUsername() + "");
                    holder.createTimeTv.setText(topic1.getDate());
                    holder.zanCountTv.setText(KjbHelper.formatCount(topic1.getUpNum()));   //赞
                    holder.viewCountTv.setText(KjbHelper.formatCount(topic1.getViewNum())); //阅读数
                    holder.replyCountTv.setText(KjbHelper.formatCount(topic1.getReplyNum()));//回复数
                    holder.replyLayout.setOnClickListener(new View.OnClickListener() {

                        // A signed-out user (id 0) gets the login broadcast. Otherwise the topic
                        // now at pos opens in the detail screen with its getIsClass() value. The
                        // bounds check covers a list that shrank after this row was bound.
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            //详情
                            if (KjbHelper.getUserId(context) == 0) {
                                ActivityNavigator.sendLoginBroadcast(context);
                            } else {
                                if (getItems() != null && getItems().size() > 0) {
                                    if (pos >= 0 && pos < getItems().size()) {
                                        ActivityNavigator.startNewsDetail(activity, getItems().get(pos).getId(), true, 0,0,getItems().get(pos).getIsClass());
                                    }
                                }
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    // The like icon is picked from getUpYet on every bind, so the like handler's
                    // in-place change shows up when notifyDataSetChanged rebinds the row.
                    if (topic1.getUpYet() == 1) {
                        holder.zanIv.setImageURI(DraweeUtils.resourceToUri(KjbLibResource.DrawableRes2.kjb_lib_home_list_zan2));
                    } else {
                        holder.zanIv.setImageURI(DraweeUtils.resourceToUri(KjbLibResource.DrawableRes2.kjb_lib_home_list_zan));
                    }
                    holder.zanLayout.setOnClickListener(new View.OnClickListener() {
                        // Without network, a toast is shown; a signed-out user gets the login
                        // broadcast. Otherwise a topic not yet liked has its count raised by one
                        // and its flag set. The list is then rebound, the optional listener
                        // receives the id, and the upvote request for this user and topic is
                        // queued. A topic already liked ignores the tap, so this handler never
                        // removes a like.
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            if (KjbHelper.isNetworkAvailable(context)) {
                                if (KjbHelper.getUserId(context) == 0) {
                                    ActivityNavigator.sendLoginBroadcast(context);
                                } else {
                                    //点赞
                                    if (topic1.getUpYet() != 1) {
                                        topic1.setUpNum(topic1.getUpNum() + 1);
                                        topic1.setUpYet(1);
                                        notifyDataSetChanged();
                                        if (zanListener != null)zanListener.onZan(topic1.getId());
                                        // The request runs asynchronously and its success and done
                                        // overrides are empty, so this adapter does not revisit
                                        // the count and flag set above.
                                        RetrofitFactory.getBangApi(context.getApplicationContext()).upvoteTopic(String.valueOf(KjbHelper.getUserId(context)), String.valueOf(topic1.getId()), String.valueOf(1)).enqueue(new ToastCallback<BaseModle<Integer>>(context) {
                                            @Override
                                            public void onSuccess(BaseModle<Integer> integerBaseModle) {

                                            }

                                            @Override
                                            public void onDone() {

                                            }
                                        });
                                    }
                                }
                            } else {
                                Toast toast = Toast.makeText(context, context.getString(KjbLibResource.StringRes.kjb_lib_text_please_link_net), Toast.LENGTH_SHORT);
                                if (!(toast instanceof Toast)) {
                                    toast.show();
                                } else {
                                    VdsAgent.showToast((Toast) toast);
                                }
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    //头像
                    List<TopicReplyUser> replyUsers = topic.getReplyUsers();
                    // Clearing first is needed because the row may be recycled; without it,
                    // avatars from earlier topics would pile up in this layout.
                    holder.replyHeaderLayout.removeAllViews();
                    if (replyUsers != null && replyUsers.size() > 0) {
                        // A copy of the list is reversed, before its views are added.
                        replyUsers = new ArrayList<>(replyUsers);
                        // The copy made just above leaves the topic's own list untouched.
                        // Reversing that list in place would flip its stored order on every
                        // rebind, so the avatars would alternate direction.
                        Collections.reverse(replyUsers);
                        // Each reply user gets a 28 dp avatar with 3 dp padding and the default
                        // avatar as placeholder and failure image. Tapping it opens that user's
                        // profile.
                        for (final TopicReplyUser ruser : replyUsers) {
                            SimpleDraweeView sdv = new SimpleDraweeView(context);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    KjbHelper.dipToPx(context, 28),
                                    KjbHelper.dipToPx(context, 28));
                            sdv.setLayoutParams(params);
                            sdv.setPadding(KjbHelper.dipToPx(context, 3), KjbHelper.dipToPx(context, 3), KjbHelper.dipToPx(context, 3), KjbHelper.dipToPx(context, 3));
                            DraweeUtils.loadImage(context, sdv, DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, ruser.getUserImg(), "")), sdv.getLayoutParams().width, sdv.getLayoutParams().height, context.getResources().getDrawable(KjbLibResource.DrawableRes2.kjb_lib_user), context.getResources().getDrawable(KjbLibResource.DrawableRes2.kjb_lib_user), true, 180, 0, 0);
                            sdv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    //个人中心
                                    ActivityNavigator.startHeCenter(activity, ruser.getUserId(),ruser.getUserName(),ruser.getUserImg());
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });

                            holder.replyHeaderLayout.addView(sdv);
                        }
                    } else { //无回复用户时显示回复按钮

                        // The button is built in code with 10/3/10/4 dp padding. A user id of zero
                        // or below sends the login broadcast; otherwise the captured topic's
                        // detail opens with 0 as the last argument, where the reply layout passes
                        // getIsClass().
                        TextView reply = new TextView(context);
                        reply.setTextColor(context.getResources().getColor(KjbLibResource.ColorRes.kjb_below_conner_bt_01));
                        reply.setText(context.getString(KjbLibResource.StringRes.kjb_lib_me_reply));
                        reply.setGravity(Gravity.CENTER);
                        reply.setTextSize(12);
                        reply.setPadding(KjbHelper.dipToPx(context, 10), KjbHelper.dipToPx(context, 3), KjbHelper.dipToPx(context, 10), KjbHelper.dipToPx(context, 4));
                        reply.setBackgroundResource(KjbLibResource.DrawableRes2.kjb_lib_corner_zhibo);
                        reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                if (KjbHelper.getUserId(context) <= 0) {
                                    ActivityNavigator.sendLoginBroadcast(context);
                                } else {
                                    ActivityNavigator.startNewsDetail(activity, topic.getId(), true, 0,0,0);
                                }
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });

                        holder.replyHeaderLayout.addView(reply);
                    }

                } //外面if
                break;
            case 2:
                // Banner rows take their data from topic.getBanner(); when it is null, nothing in
                // the row is updated.
                final Banner banner = topic.getBanner();
                if (banner != null) {
                    String imgUrl = banner.getImage();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // The banner spans the screen, and its height keeps the image's aspect
                        // ratio. Example: a 750x300 banner on a 1080 px screen gives 1080 / 750 *
                        // 300 = 432.0, and adding 0.5 before the cast rounds it to 432. When width
                        // is 0 the float result is not finite, so the guard leaves the existing
                        // height.
                        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) bannerHolder.bannerIv.getLayoutParams();
                        int width = banner.getWidth();
                        int height = banner.getHeight();
                        float shechi = (float) screenWidth / width * height; //计算设置的密度高度
                        llp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        if (width > 0) llp.height = (int) (shechi + 0.5f);
                        bannerHolder.bannerIv.setLayoutParams(llp);
                        DraweeUtils.loadImage(context, bannerHolder.bannerIv, DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, imgUrl, "")), bannerHolder.bannerIv.getLayoutParams().width, bannerHolder.bannerIv.getLayoutParams().height, null, null, false, 0, 0, 0);
                    }
                    bannerHolder.bannerIv.setOnClickListener(new View.OnClickListener() {
                        // The click is routed by banner type. Types 0 and 6 open params as a web
                        // page, with 6 passing true for the flag; types 1 and 2 send the same
                        // broadcast. Type 3 opens a topic list, 4 a topic detail, 5 the exam-time
                        // broadcast, 7 a custom topic and 8 the live-session broadcast; any other
                        // type does nothing.
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            switch (banner.getType()) {
                                case 0:
                                    //普通链接
                                    String link = banner.getParams();
                                    ActivityNavigator.startWebView(activity, link, banner.getName(), false, "", "", "", "");
                                    break;
                                case 1:
                                    ActivityNavigator.sendCallWarBroadcast(activity);
                                    break;
                                case 2:
                                    ActivityNavigator.sendCallWarBroadcast(activity);
                                    break;
                                case 3:
                                    //帖子列表
                                    String cateStr = banner.getParams();
                                    // params holds either 'x,id' or just 'id': 'a,12' and '12'
                                    // both yield 12, while 'a,b,12' has three parts and leaves the
                                    // id empty. Only one or two digits pass the match, so
                                    // Integer.parseInt always gets a valid number. That number
                                    // becomes a category type name, which is looked up with the
                                    // group id to get the parent id of the list to open.
                                    if (!TextUtils.isEmpty(cateStr)) {
                                        String categoryId = "";
                                        if (cateStr.contains(",")) {
                                            String str1[] = cateStr.split(",");
                                            if (str1.length == 2) {
                                                categoryId = str1[1];//话题id
                                            }
                                        } else {
                                            categoryId = cateStr;
                                        }
                                        if (categoryId.matches("[0-9]{1,2}")) {
                                            int parentId = CategoryAppTypeDao.getIdByGroupAndCategory(context, KjbHelper.getGroupId(context), KjbHelper.getCategoryTypeName(context, Integer.parseInt(categoryId)));
                                            if (categoryId.equals("4")) {
                                            } else if (categoryId.equals("5")) {
                                            } else if (categoryId.equals("6")) {
                                            } else if (categoryId.equals("7")) {
                                            } else if (categoryId.equals("8")) {
                                            }
                                            ActivityNavigator.startTopicList(activity, parentId);
                                        }
                                    }
                                    break;
                                case 4:
                                    String newStrId = banner.getParams();
                                    if (!TextUtils.isEmpty(newStrId)) {
                                        // params must hold a decimal topic id; surrounding spaces
                                        // are trimmed before parsing.
                                        int id = Integer.parseInt(newStrId.trim());
                                        ActivityNavigator.startNewsDetail(activity, id, false, 0,0,0);
                                    }
                                    break;
                                case 5:
                                    //考试时间
                                    ActivityNavigator.sendExamTimeBroadcast(activity);
                                    break;
                                case 6:
                                    //外部应用
                                    String packageUrl = banner.getParams();
                                    if (!TextUtils.isEmpty(packageUrl)) {
                                        ActivityNavigator.startWebView(activity, packageUrl, banner.getName(), true, "", "", "", "");
                                    }
                                    break;
                                case 7:
                                    //定制话题
                                    ActivityNavigator.startCustomTopic(activity, banner.getId(), banner.getCustomCate());
                                    break;
                                case 8:
                                    //直播
                                    boolean isVip = KjbHelper.isVipSku(context, KjbHelper.getSkuId(context));
                                    // VIP status is worked out at click time from the current SKU
                                    // id, not when the row was bound.
                                    ActivityNavigator.sendLivingBroadcast(context, banner.getStartTime(), banner.getLiveId(), banner.getCourseId(), banner.getTeacherId(), isVip, "", banner.getName());
                                    break;
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }
                break;
        }
        return convertView;
    }
    /**
     * Three layouts; this must equal the number of distinct values getItemViewType returns,
     * because the list keeps one recycle pool per type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }
    /**
     * A topic with top == 1 always gets the pinned layout (0), even when its topicType is 1.
     * Otherwise topicType 1 selects the banner layout (2), and any other value selects the regular
     * post layout (1).
     */
    @Override
    public int getItemViewType(int position) {
        final Topic topic = getItems().get(position);
        return topic.getTop() == 1 ? 0 : (topic.getTopicType() == 1 ? 2 : 1);
    }
    /**
     * Views of a regular post row, found once at inflation and kept in the row's tag so rebinding
     * skips findViewById.
     */
    class ItemHolder {
        LinearLayout contentLayout, imgLayout;
        TextView titleTv;
        TextView userNameTv, createTimeTv, zanCountTv, replyCountTv, viewCountTv, categoryTv;
        LinearLayout titleLayout, bottomLayout, zanLayout, replyLayout;
        SimpleDraweeView vipIv, jingHuaIv, userIcon, zanIv;
        RelativeLayout topLayout;
        View topView, isTopView;
        LinearLayout replyHeaderLayout;
        GridView imgGridView;
    }
    /**
     * Views of a pinned row; binding fills the title and the highlight icon.
     */
    class TopHolder {
        SimpleDraweeView topIv, jingIv;
        TextView titleTv;
    }

    /**
     * Holds the single image view of a banner row, whose height binding sets from the banner's
     * aspect ratio.
     */
    class BannerHolder {
        SimpleDraweeView bannerIv;
    }


}
