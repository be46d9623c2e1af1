/*
 * Binds chat messages to rows of a live-room chat list. notifyData copies the messages into the
 * adapter's own list. Each row's view holder reads its message by position in init, builds a
 * header for private or public messages, picks an avatar URL, and then calls onTimeTextView. That
 * method renders the body, an optional image, and a bubble background chosen from a measured line
 * count. Subclasses supply layout and string resource ids through the holder's abstract getters.
 * Per-row state such as nameString, picUrl and isSelf lives in adapter fields that every holder
 * shares, so init resets them before each bind.
 */
package com.gensee.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.living_sdk.LivingRes;
import com.evdanix.living_sdk.living.LivingUtils;
import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.living_sdk.living.cache.UserCache;
import com.evdanix.living_sdk.living.emotion.LivingEmotionManager;
import com.evdanix.living_sdk.living.http.HttpAsyncUtil;
import com.evdanix.living_sdk.living.util.HeadViewMap;
import com.evdanix.living_sdk.living.util.LivingUtil;
import com.belvivan.ImageLoadUtils;
import com.gensee.adapter.AbsChatAdapter;
import com.gensee.adapter.AbstractAdapter;
import com.gensee.chat.MsgQueue;
import com.gensee.chat.gif.SpanResource;
import com.gensee.chat.msg.AbsChatMessage;
import com.gensee.chat.msg.PrivateMessage;
import com.gensee.chat.msg.PublicMessage;
import com.gensee.chat.msg.SysMessage;
import com.gensee.view.xlistview.CircleImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsImPlAdapterDuia<T> extends AbsChatAdapter {
    /**
     * The adapter's own copy of the messages; positions passed to the holders index into this
     * list.
     */
    private List<AbsChatMessage> msgList;
    private int displayWidth;
    private int space;
    private int contentWidth;
    /**
     * Tokens from the last message text split on spaces; the third token is read as the avatar
     * address.
     */
    private String[] content;
    /**
     * Shared by all holders and built by appending, so init must clear it before each bind or
     * names would pile up across rows.
     */
    private String nameString = "";
    private String picUrl;
    private SharedPreferences prefs;
    /**
     * Compared against sender ids to decide whether a row is the local user's; init reloads it
     * from preferences with default 0.
     */
    private long userId = -1;
    private long userIdGetView;
    private UserCache userCache;
    private Context mContext;
    public AbsImPlAdapterDuia.OnChatAdapterListener onChatAdapterListener;
    /**
     * One instance shared by every row's content view, placed right of the name text and centred
     * vertically; onTimeTextView overwrites its margins on each bind.
     */
    private RelativeLayout.LayoutParams chatLayoutParams;
    private int lineCount;
    private int lineRemainder;
    private boolean isSelf;
    private RelativeLayout.LayoutParams layoutParams;

    public AbsImPlAdapterDuia(Context context) {
        super(context);
        this.mContext = context;
        this.msgList = new ArrayList();
        // The cast requires the context to be an Activity.
        this.displayWidth = LivingUtils.getWidth((Activity) mContext);
        this.space = 177;
        int systemIconWidth = LivingUtils.dip2px(mContext, space);
        // Width left for message text once 177 dp is taken out; for example, a 1080 px screen at
        // density 3 gives 1080 - 531 = 549 px, used to estimate line count.
        this.contentWidth = displayWidth - systemIconWidth;
        this.prefs = context.getSharedPreferences("LIVING_USERINFO", Context.MODE_PRIVATE);
        this.userCache = LivingCache.getInstance().getUserCache();
        this.chatLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        this.chatLayoutParams.addRule(RelativeLayout.RIGHT_OF, LivingRes.Id2.chatnametext);


        this.chatLayoutParams.setMargins(LivingUtils.dip2px(context, 20), 5, LivingUtils.dip2px(context, 15), LivingUtils.dip2px(context, 5));
        this.chatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

    }

    public void setOnChatAdapterListener(AbsImPlAdapterDuia.OnChatAdapterListener listener) {
        this.onChatAdapterListener = listener;
    }

    /**
     * Returns -1 when no listener is set, so no sender id compares equal to "self" unless a
     * listener supplies one.
     */
    private long getSelfId() {
        return null == onChatAdapterListener ? -1 : onChatAdapterListener.getSelfId();
    }


    @Override
    public void notifyData(List<AbsChatMessage> messages) {
        // Clears and then copies, so later changes to the caller's list do not show until the next
        // notifyData.
        msgList.clear();
        msgList.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int i) {
        return msgList.get(i);
    }


    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across insertions or removals.
        return i;
    }

    protected abstract class AbsChatViewHolder extends AbstractViewHolder implements View.OnClickListener {
        private TextView mChatNameText;
        private TextView mChatTimeText;
        private MyTextViewExDuia mMyTextViewEx;
        private MyTextViewEx mMyTextViewConS;
        private ImageView mKouOne, teacherInfo;
        private CircleImageView mHeadView;
        private ImageView mChatDeleteSysteContext;
        private long mCurrentTime;
        private RelativeLayout rebj_re;
        private RelativeLayout chat_listview_tex_context_ll;


        public AbsChatViewHolder(View view) {
            super();
            mChatNameText = view.findViewById(getChatNameEdtid());
            mChatTimeText = view.findViewById(getChatTimeTvid());
            mMyTextViewEx = view.findViewById(getChatContentTvId());
            mMyTextViewConS = view.findViewById(getChatSysTvId());
            mChatDeleteSysteContext = view.findViewById(getChatSysDelIvId());
            rebj_re = view.findViewById(getRelativeId());
            chat_listview_tex_context_ll = view.findViewById(getchat_listview_tex_context_llId());
            mHeadView = view.findViewById(getHeadImgId());
            mKouOne = view.findViewById(getKouOneImgId());
            teacherInfo = view.findViewById(getTeacherInfo());
            // Fixes every row to the screen width minus 100 dp; the cast again requires an
            // Activity context.
            int wChat = LivingUtils.getWidth((Activity) context) - LivingUtils.dip2px(context, 100);
            view.setLayoutParams(new AbsListView.LayoutParams(wChat, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void init(final int positon) {
            // Reset because these fields are shared by all holders and would otherwise carry over
            // from the previously bound row.
            isSelf = false;
            nameString = "";
            picUrl = "";
            // Re-fetches the cache and preferences if either is missing, so the comparisons below
            // use current values.
            if (prefs == null || userCache == null) {
                userCache = LivingCache.getInstance().getUserCache();
                prefs = context.getSharedPreferences("LIVING_USERINFO", Context.MODE_PRIVATE);
            }
            if (prefs != null) {
                userId = prefs.getLong("living_userId", 0);
            }
            final AbsChatMessage mAbsChatMessage = msgList.get(positon);
            mChatNameText.setTextColor(mChatNameText.getContext().getResources().getColor((android.R.color.black)));
            mChatDeleteSysteContext.setOnClickListener(new View.OnClickListener() {

                // Removes the message at the position captured when the row was bound, from both
                // the local list and the global queue, and then redraws the list.
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    msgList.remove(positon);
                    MsgQueue.getIns().deleteMsg(mAbsChatMessage);
                    notifyDataSetChanged();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // System messages skip both header building and avatar loading below.
            if (!(mAbsChatMessage instanceof SysMessage)) {
                if (mAbsChatMessage instanceof PrivateMessage) {
                    rebj_re.setVisibility(View.VISIBLE);
                    onTimeTextViewGoneVis();
                    teacherInfo.setVisibility(View.GONE);
                    PrivateMessage mPrivateMessage = (PrivateMessage) mAbsChatMessage;
                    int length, end;
                    String chatText;
                    String formatTopTitle;
                    // The header compares against the listener's self id, while the avatar below
                    // compares against the stored userId.
                    if (mPrivateMessage.getSendUserId() == getSelfId()) {
                        formatTopTitle = mContext.getResources().getString(getChatmeTipStrId());
                        length = formatTopTitle.length();
                    } else {
                        formatTopTitle = mPrivateMessage.getSendUserName();
                        length = formatTopTitle.length();
                    }
                    if (mPrivateMessage.getReceiveUserId() == getSelfId()) {
                        // Header text joins sender, the "to" string, the receiver and the "say"
                        // string with spaces, for example "Alice to Bob says" with the receiver
                        // replaced by the "me" string when the local user receives.
                        chatText = formatTopTitle + " " + mContext.getResources().getString(getChattoStrId()) + " " + mContext.getResources().getString(getChatmeTipStrId()) + " " + mContext.getResources().getString(getChatsayStrId());
                        end = mContext.getResources().getString(getChatmeTipStrId()).length();
                    } else {
                        chatText = formatTopTitle + " " + mContext.getResources().getString(getChattoStrId()) + " " + mPrivateMessage.getReceiveName() + " " + mContext.getResources().getString(getChatsayStrId());
                        end = mPrivateMessage.getReceiveName().length();
                    }
                    mChatNameText.setText("");
                    userIdGetView = mPrivateMessage.getSendUserId();
                    if (userId == userIdGetView) {
                        isSelf = true;
                        picUrl = userCache == null ? "" : userCache.getPhotoUrl();
                    } else {
                        // For other senders, the avatar comes from the message text: when it
                        // mentions "headImg", the third space-separated token is cut from index 9
                        // to one before its last character. For example, a 12-character token
                        // yields characters 9 and 10. Tokens of 10 characters or fewer give no
                        // URL.
                        if (mPrivateMessage.getText().contains("headImg")) {
                            content = mPrivateMessage.getText().split(" ");
                            if (content.length >= 3) {
                                if (null != content[2] && content[2].length() > 10) {
                                    picUrl = content[2].substring(9, content[2].length() - 1);
                                } else {
                                    picUrl = "";
                                }
                            } else {
                                picUrl = "";
                            }
                        } else {
                            picUrl = "";
                        }
                        Log.e("AbslmPlAdapter", "AbsChatViewHolder>>>>>>mPublicMessage2.getText()>>>" + mPrivateMessage.getText());
                    }
                    // Private rows pass the sender/receiver header as the name.
                    onTimeTextView(positon, chatText, isSelf);
                } else if (mAbsChatMessage instanceof PublicMessage) {
                    rebj_re.setVisibility(View.VISIBLE);
                    onTimeTextViewGoneVis();
                    PublicMessage mPublicMessage = (PublicMessage) mAbsChatMessage;
                    String nameString1 = mContext.getResources().getString(getChatmeTipStrId());
                    teacherInfo.setVisibility(View.GONE);
                    if (mPublicMessage.getSendUserId() == getSelfId()) {
                        mChatNameText.setText("");
                        // onTimeTextView adds the ":" after the self name.
                        nameString = nameString + mContext.getResources().getString(getChatmeTipStrId());
                    } else {
                        mChatNameText.setText("");
                        nameString = nameString + mPublicMessage.getSendUserName();
                    }
                    userIdGetView = mPublicMessage.getSendUserId();
                    if (userId == userIdGetView) {
                        isSelf = true;
                        picUrl = userCache == null ? "" : userCache.getPhotoUrl();
                    } else {
                        if (mPublicMessage.getText().contains("headImg")) {
                            content = mPublicMessage.getText().split(" ");
                            if (content.length >= 3) {
                                if (null != content[2] && content[2].length() > 10) {
                                    picUrl = content[2].substring(9, content[2].length() - 1);
                                } else {
                                    picUrl = "";
                                }
                            } else {
                                picUrl = "";
                            }
                        } else {
                            picUrl = "";
                        }
                    }
                    // Public rows use the subclass-provided colour for the name, overriding the
                    // black set earlier in init.
                    mChatNameText.setTextColor(mContext.getResources().getColor(getSysMsgColorId()));
                    onTimeTextView(positon, nameString, isSelf);
                }
            }
            if (!(mAbsChatMessage instanceof SysMessage)) {
                // Messages whose rich text contains the liaotian_info string show a fixed image as
                // the avatar instead of the sender's picture.
                if (((AbsChatMessage) msgList.get(positon)).getRich().contains(mContext.getResources().getString(LivingRes.StringRes.liaotian_info))) {
                    AbsImPlAdapterDuia.imageLoad(context.getResources().getString(LivingRes.StringRes.liaotiankou1_sys), mHeadView, 0);
                } else {
                    setHeadView(picUrl, mHeadView, nameString);
                }
            }
            return;
        }

        /**
         * Renders the message body and decides the bubble background. sback is passed through as
         * the self flag, and name becomes the text before the colon.
         */
        public void onTimeTextView(int positon, String name, boolean sback) {
            String rich = msgList.get(positon).getRich();
            String text = msgList.get(positon).getText();
            // Normalises the bare codes "1" and "2", in plain, span-wrapped or raw-text form, to
            // the liaotiankou1 and liaotiankou2 resource strings, so the branch below can match
            // them.
            if(rich.equals("<span class=\"live-chat-text\">1</span>")){
                rich =  mContext.getResources().getString(LivingRes.StringRes.liaotiankou1);
            }
            if(rich.equals("1") || rich.contains("<span class=\"live-chat-text\">1</span>") || text.equals("1")){
                rich =  mContext.getResources().getString(LivingRes.StringRes.liaotiankou1);
            }
            if(rich.equals("2") || rich.contains("<span class=\"live-chat-text\">2</span>") || text.equals("2")){
                rich =  mContext.getResources().getString(LivingRes.StringRes.liaotiankou2);
            }
            // When the text contains the liaotiankou string, only "name:" is shown as text and the
            // matching picture is loaded into mKouOne.
            if(rich.contains(mContext.getResources().getString(LivingRes.StringRes.liaotiankou))){
                // The second argument is the prefix length, the name plus its colon; for "Bob"
                // that is 4.
                mMyTextViewEx.setRichText(name + ":", name.length() + 1, sback,false);
                mKouOne.setVisibility(View.VISIBLE);
                if(rich.contains(mContext.getResources().getString(LivingRes.StringRes.liaotiankou1))){
                    AbsImPlAdapterDuia.imageLoad(context.getResources().getString(LivingRes.StringRes.liaotiankou1_img), mKouOne, 0);
                } else if(rich.contains(mContext.getResources().getString(LivingRes.StringRes.liaotiankou2))){
                    AbsImPlAdapterDuia.imageLoad(context.getResources().getString(LivingRes.StringRes.liaotiankou2_img), mKouOne, 0);
                }

                // Screens 480 px wide or narrower get 2 dp vertical margins instead of 5 dp.
                if (LivingUtils.getWidth((Activity) context) <= 480) {
                    chatLayoutParams.setMargins(LivingUtils.dip2px(context, 25), LivingUtils.dip2px(context, 2), LivingUtils.dip2px(context, 0), LivingUtils.dip2px(context, 2));
                } else {
                    chatLayoutParams.setMargins(LivingUtils.dip2px(context, 25), LivingUtils.dip2px(context, 5), LivingUtils.dip2px(context, 0), LivingUtils.dip2px(context, 5));
                }
                mMyTextViewEx.setLayoutParams(chatLayoutParams);
            }else {

                if (LivingUtils.getWidth((Activity) context) <= 480) {
                    chatLayoutParams.setMargins(LivingUtils.dip2px(context, 25), LivingUtils.dip2px(context, 2), LivingUtils.dip2px(context, 0), LivingUtils.dip2px(context, 2));
                } else {
                    chatLayoutParams.setMargins(LivingUtils.dip2px(context, 25), LivingUtils.dip2px(context, 5), LivingUtils.dip2px(context, 0), LivingUtils.dip2px(context, 5));
                }
                mMyTextViewEx.setLayoutParams(chatLayoutParams);

                // A non-null result means rich contains "{", so the substring below always finds a
                // start index.
                JSONObject jsonObject = rich.contains("*info*") ? parseInfoJson(rich) : null;
                if (jsonObject != null){
                    // "*info*" marks a message that carries a JSON payload. The text is cut from
                    // the first "{" and parsed as JSON. Without a valid payload it is shown as plain text.
                    rich = rich.substring(rich.indexOf("{"), rich.length());
                    if (!TextUtils.isEmpty(jsonObject.getString("imgUrl"))){
                        teacherInfo.setVisibility(View.VISIBLE);
                    }else {
                        teacherInfo.setVisibility(View.GONE);
                    }
                    // Loaded with type 2 even when the URL is empty, in which case imageLoad
                    // returns without touching the view.
                    AbsImPlAdapterDuia.imageLoad(HttpAsyncUtil.getFileUrl(jsonObject.getString("imgUrl")), teacherInfo, 2);
                    String talks = "●【助教】●:";
                    // Appends the "talks" value once for each occurrence of "talks" in the JSON
                    // text. If the key appears once, for example, the value is appended once after
                    // the fixed prefix.
                    for (int i = 0; i < LivingUtil.count(rich, "talks"); i++) {
                        if (jsonObject.getString("talks") != null) {
                            talks = talks + jsonObject.getString("talks");
                        }
                    }
                    // The prefix length passed is the index of the first colon minus one in the
                    // combined title and talks text.
                    mMyTextViewEx.setRichText(jsonObject.getString("title") + talks, (jsonObject.getString("title") + talks).indexOf(":")-1, sback,true);
                } else {
                    mMyTextViewEx.setRichText(name + ":" + rich, name.length() + 1, sback,false);

                }

                mKouOne.setVisibility(View.GONE);
            }
            Paint mPaint = mMyTextViewEx.getPaint();
            // Measures the name plus the original rich text from the list, not the normalised one.
            // For example, 250 px over a 200 px contentWidth gives 1 line with remainder 50,
            // rounded up to 2.
            float measureText = mPaint.measureText((name + msgList.get(positon).getRich()));
            lineCount = (int) measureText / contentWidth;
            lineRemainder = (int) measureText % contentWidth;
            if (lineRemainder > 0) {
                lineCount = lineCount + 1;
            }
            // Image messages and text longer than one line get the multi-line bubble. An empty
            // single-line body gets no background, and any other body gets the single-line bubble.
            if(rich.contains(mContext.getResources().getString(LivingRes.StringRes.liaotiankou))){
                rebj_re.setBackgroundResource(LivingRes.Drawable2.duia_zb_liaotian_duoren5);
            }else if (lineCount > 1) {
                rebj_re.setBackgroundResource(LivingRes.Drawable2.duia_zb_liaotian_duoren5);
            } else {
                if (rich.length() == 0) {
                    rebj_re.setBackgroundResource(0);
                } else {
                    rebj_re.setBackgroundResource(LivingRes.Drawable2.duia_zb_liaotian_danren);
                }
            }
            mHeadView.setVisibility(View.VISIBLE);
        }

        /**
         * Runs only when msg refers to at most one .gif or .png in total. It then looks for an
         * emotion drawable and, if found, shows it in mKouOne.
         */
        private void handleInitEmotion(String msg, String needMsg) {
            if (LivingUtil.count(msg, ".gif") <= 1 && LivingUtil.count(msg, ".png") <= 1 && LivingUtil.count(msg, ".gif") + LivingUtil.count(msg, ".png") <= 1) {
                Drawable resId = null;
                if (msg.contains("\\") && msg.contains(".gif")) {
                    // Builds a lookup key in 【】 brackets from the text after the last backslash
                    // through "gif"; for "a\\smile.gif" the key is 【smile.gif】.
                    String brdId = "【" + msg.substring(msg.lastIndexOf("\\") + 1, msg.indexOf("gif") + 3) + "】";
                    if (SpanResource.getBrowMap(context) != null) {
                        resId = (Drawable) SpanResource.getBrowMap(context).get(brdId);
                    }
                }
                // Bracketed text in either argument falls back first to the emotion manager and
                // then to the brow map keyed by msg.
                if ((msg.startsWith("【") && msg.endsWith("】")) || (needMsg.startsWith("【") && needMsg.endsWith("】"))) {
                    if (null == resId) {
                        resId = LivingEmotionManager.getDrawable(context, msg);
                    }
                    if (null == resId) {
                        resId = (Drawable) SpanResource.getBrowMap(context).get(msg);
                    }
                }
                if (null != resId) {
                    mKouOne.setVisibility(View.VISIBLE);
                    mKouOne.setImageDrawable(resId);
                }
                return;
            }
        }

        /**
         * Switches the row to the user-message layout: name and body visible, while time, system
         * text, delete button and the extra container are hidden.
         */
        public void onTimeTextViewGoneVis() {
            mChatNameText.setVisibility(View.VISIBLE);
            mChatTimeText.setVisibility(View.GONE);
            mMyTextViewEx.setVisibility(View.VISIBLE);
            mMyTextViewConS.setVisibility(View.GONE);
            mChatDeleteSysteContext.setVisibility(View.GONE);
            chat_listview_tex_context_ll.setVisibility(View.GONE);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Any click on a row only redraws the whole list.
            notifyDataSetChanged();
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Subclasses return the view, string and colour resource ids that the holder looks up, so
         * one holder body serves several layouts.
         */
        protected abstract int getHeadImgId();

        protected abstract int getChatNameEdtid();

        protected abstract int getChatTimeTvid();

        protected abstract int getChatContentTvId();

        protected abstract int getChatSysTvId();

        protected abstract int getChatSysDelIvId();

        protected abstract int getChatmeTipStrId();

        protected abstract int getChatsayStrId();

        protected abstract int getChattoStrId();

        protected abstract int getSysMsgTipId();

        protected abstract int getSysMsgColorId();

        protected abstract int getRelativeId();

        protected abstract int getKouOneImgId();

        protected abstract int getTeacherInfo();

        protected abstract int getchat_listview_tex_context_llId();
    }

    /**
     * Parses everything from the first "{" as a JSON object. It returns null when there is no
     * brace or when parsing throws.
     */
    private JSONObject parseInfoJson(String rich) {
        int start = rich.indexOf("{");
        if (start < 0) {
            return null;
        }
        try {
            return JSON.parseObject(rich.substring(start));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Uses the server file URL with the default head image as placeholder when a URL is known.
     * Otherwise it uses a picture looked up by the sender's name.
     */
    private void setHeadView(String picUrl, ImageView iv, String nameString) {
        if (null != picUrl && picUrl.length() > 0) {
            AbsImPlAdapterDuia.imageLoad(HttpAsyncUtil.getFileUrl(picUrl), iv, LivingRes.Drawable2.headmoren);
        } else {
            AbsImPlAdapterDuia.imageLoad(HeadViewMap.getInstence().getImage(nameString), iv, 1);
        }
    }

    /**
     * A repeat call with the URL already stored in the view's tag does nothing, which avoids
     * reloading on rebinds. An empty URL leaves the view unchanged.
     */
    public static void imageLoad(String url, ImageView mImageView, int type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.equals(mImageView.getTag())) {
            mImageView.setTag(url);
            // Type 0 displays plainly, 1 uses the default head placeholder, and 2 uses loadImage.
            // Any other value is itself used as the placeholder drawable id, as setHeadView does
            // with headmoren.
            if(type==0){
                ImageLoadUtils.display(url, mImageView);
            } else if (1 == type) {
                ImageLoadUtils.displayWithPlaceholder(url, mImageView, LivingRes.Drawable2.headmoren);
            }else if(2 == type){
                ImageLoadUtils.loadImage(url, mImageView);
            }
            else {
                ImageLoadUtils.displayWithPlaceholder(url, mImageView, type);
            }

        }
    }

    /**
     * Supplies the local user's id for header wording; without it getSelfId falls back to -1.
     */
    public interface OnChatAdapterListener {
        long getSelfId();
    }

}
