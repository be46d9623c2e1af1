/*
 * Binds one chat message to a chat-list row according to its view type. The two top notice rows
 * only hide their notice for an "inrecord" message. Common rows use one of three layouts by
 * message type: type 0 shows a colored sender prefix followed by the content, type 1 a gift icon
 * with a gift line, and types 2 and 3 the sender prefix with one of two badge images. bindView
 * must run for a view type before bindData, so that the fields bindData uses are found. getHeadUrl
 * builds avatar addresses.
 */
package duia.living.sdk.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ApiDomains;
import com.evdanix.tool_core.helper.ImageHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import duia.living.sdk.R;
import duia.living.sdk.chat.adapter.DuiaChatMessageAdapter;
import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.core.helper.common.StringUtils;
import duia.living.sdk.core.helper.jump.LVDataTransfer;

import appinfo.AppInfo2;
import sku.SkuHelper2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/*
 * 类名         TextViewHolder
 *
 * 描述         普通文本
 */
public class TextViewHolder extends ChatBaseViewHolder<DuiaChatMessage> {




    private TextView tv_warntop;
    private TextView tv_warntoprv;

    private SimpleDraweeView iv_chat_headimg;
    private TextView tv_chat_message;
    ImageView tv_chat_vip;

    /**
     * Fixed in the constructor. When true, level badges and avatars are hidden.
     */
    boolean lowPhone=false;



    /**
     * Comes from SkuHelper2 and is never null after the constructor.
     */
    Map<String, String> map;

    /**
     * 普通Text聊天消息
     * @param context
     * @param parent
     * @param layoutId
     */
    public TextViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context,parent,layoutId);

        map = SkuHelper2.getSkuMap(AppContextHelper.getContext());
        if(map==null){
            map=new HashMap<>();
        }

        // SDK 23 is Android 6.0, so lowPhone is true on 6.0 and older.
        if (Build.VERSION.SDK_INT <= 23) {
            lowPhone=true;
        } else {
            lowPhone=false;
        }
    }

    @Override
    public void bindData(DuiaChatMessage data, Map<String, Drawable> map ,int viewType) {

        if(viewType == DuiaChatMessageAdapter.VIEW_TYPE_TOP){
            // Only "inrecord" changes the notice. Any other value leaves its visibility as an
            // earlier bind of a recycled row set it.
            if(StringUtils.subStrNull(data.getStrRich()).equals("inrecord")) {
                tv_warntop.setVisibility(View.INVISIBLE);
            }

        } else if(viewType == DuiaChatMessageAdapter.VIEW_TYPE_TOPRV){
            if(StringUtils.subStrNull(data.getStrRich()).equals("inrecord")) {
                // Uses GONE rather than INVISIBLE as in the top row, so this notice also gives up
                // its space.
                tv_warntoprv.setVisibility(View.GONE);
            }

        } else if(viewType == DuiaChatMessageAdapter.VIEW_TYPE_COMMON){
            //显示普通Text消息
            if (data.getMsgType() == 0) {
                // Visibilities are set for each type because a recycled row may still show widgets
                // from a message of another type.
                tv_chat_message_gift.setVisibility(View.GONE);
                iv_chat_gift.setVisibility(View.GONE);
                iv_chat_kou.setVisibility(View.GONE);
                tv_chat_message.setVisibility(View.VISIBLE);
                SpannableStringBuilder sb = new SpannableStringBuilder();
                SpannableString ss = null;// 创建 SpannableString对象
                //level,如果等于 0 ，则显示空白；如果>0,显示徽章
                if (data.getLevel() == 0) {
                    tv_chat_vip.setVisibility(View.GONE);
                    // Without a badge the prefix starts with a single space.
                    ss = new SpannableString(" " + data.getSendName() + ": ");
                } else if (data.getLevel() > 0) {
                    try{
                        if(lowPhone){
                            tv_chat_vip.setVisibility(View.GONE);
                        }else{
                            tv_chat_vip.setVisibility(View.VISIBLE);
                            // The badge is looked up with the level as a string key, so level 3
                            // uses the key "3". Any exception is only printed, and the row still
                            // binds.
                            Drawable d = LVDataTransfer.getInstance().getDataBean().levelDrawable.get("" + data.getLevel());
                            tv_chat_vip.setImageDrawable(d);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Any level above 0 gets a wider blank prefix (two full-width spaces and three
                    // plain ones), even when lowPhone hides the badge.
                    ss = new SpannableString("　　   " + data.getSendName()+ ": ");
                }
                /*
                 * @param what    要附加的对象
                 * @param start   开始的位置
                 * @param end     结束的位置
                 * @param flags   设置优先级别，默认为 SPAN_EXCLUSIVE_EXLUSIVE
                 */
                ss.setSpan(StringUtils.subStrNull(data.getUserRole()).equals("self") ? new ForegroundColorSpan(Color.parseColor("#F8C469")) :
                        StringUtils.subStrNull(data.getUserRole()).equals("publisher") ? new ForegroundColorSpan(Color.parseColor("#05D380")) : new ForegroundColorSpan(Color.parseColor("#999999")), 0, ss.length(), (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
                // The span set above colors the whole name prefix, colon included: yellow-orange
                // for "self", green for "publisher", grey for any other role.
                sb.append(ss);
                // When there is no content, only the sender name is shown.
                if(data.getSSBContent()!=null){
                    ss = new SpannableString(data.getSSBContent());
                    // The content is dark text when isSkinStatus is set and white otherwise.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor(LVDataTransfer.getInstance().getDataBean().isSkinStatus?"#333333":"#FFFFFF")), 0, ss.length(), (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
                    sb.append(ss);
                }
                tv_chat_message.setText(sb, TextView.BufferType.SPANNABLE);

                if(lowPhone){
                    iv_chat_headimg.setVisibility(View.GONE);
                }else{
                    iv_chat_headimg.setVisibility(View.VISIBLE);
                    // Publishers always get the bundled teacher avatar. Other senders get the
                    // default avatar, which setImageURI then replaces with the remote image; a
                    // null or empty headImg is passed on as an empty string.
                    if(StringUtils.subStrNull(data.getUserRole()).equals("publisher")) {
                        iv_chat_headimg
                                .setActualImageResource(R.drawable.lv_icon_teacher_head_default);

                    } else {
                        iv_chat_headimg
                                .setActualImageResource(R.drawable.lv_icon_defaulthead);

                        String headimg = "";
                        if(!TextUtils.isEmpty(data.getHeadImg())) {
                            headimg = data.getHeadImg();
                        }
                        String url = getHeadUrl(headimg);

                        iv_chat_headimg.setImageURI(url);
                    }
                }
            } else if (data.getMsgType() == 1) {//礼物
                tv_chat_message_gift.setVisibility(View.VISIBLE);
                iv_chat_gift.setVisibility(View.VISIBLE);
                iv_chat_headimg.setVisibility(View.GONE);
                iv_chat_kou.setVisibility(View.GONE);
                tv_chat_message.setVisibility(View.GONE);
                tv_chat_vip.setVisibility(View.GONE);
                // Here map is the bindData parameter, not the field. The gift icon is keyed by the
                // full message text, and the empty background is used when the map, the message or
                // the entry is missing.
                if(map!=null&&data.getMessage()!=null){
                    Drawable drawable = map.get(data.getMessage().toString());
                    if(drawable!=null){
                        iv_chat_gift.setImageDrawable(drawable);
                    }else{
                        iv_chat_gift.setImageDrawable(AppContextHelper.getContext().getResources().getDrawable(R.drawable.lv_icon_emptybg));
                    }
                }else{
                    iv_chat_gift.setImageDrawable(AppContextHelper.getContext().getResources().getDrawable(R.drawable.lv_icon_emptybg));
                }

                // The gift name is taken from the message by removing the "【礼物_" prefix and "】"
                // suffix; for example "【礼物_花】" becomes "花". More than one gift adds its count ("花 x5").
                tv_chat_message_gift.setText(data.getSendName()
                        .replace(ChatResourceManager.VIP, "")
                        + "  给老师送了"
                        + (data.getMessage() != null ? data.getMessage().toString().replace("【礼物_", "").replace("】", "") : "")
                        + (data.getGiftNum() > 1 ? " x" + data.getGiftNum() : ""),TextView.BufferType.SPANNABLE);
            } else if (data.getMsgType() == 2 || data.getMsgType() == 3) {

                tv_chat_message_gift.setVisibility(View.GONE);
                iv_chat_gift.setVisibility(View.GONE);
                // Types 2 and 3 show only the sender prefix, with no content text; the iv_chat_kou
                // image is what tells the two types apart.
                iv_chat_kou.setVisibility(View.VISIBLE);
                tv_chat_message.setVisibility(View.VISIBLE);

                SpannableStringBuilder sb = new SpannableStringBuilder();
                SpannableString ss = null;// 创建 SpannableString对象
                //level,如果等于 0 ，则显示空白；如果>0,显示徽章
                if (data.getLevel() == 0) {
                    tv_chat_vip.setVisibility(View.GONE);
                    ss = new SpannableString(" " + data.getSendName() + ": ");
                } else if (data.getLevel() > 0) {
                    try {
                        if(lowPhone){
                            tv_chat_vip.setVisibility(View.GONE);
                        }else{
                            tv_chat_vip.setVisibility(View.VISIBLE);
                            Drawable d = LVDataTransfer.getInstance().getDataBean().levelDrawable.get("" + data.getLevel());
                            tv_chat_vip.setImageDrawable(d);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ss = new SpannableString("　　   " + data.getSendName() + ": ");
                }
                /*
                 * @param what    要附加的对象
                 * @param start   开始的位置
                 * @param end     结束的位置
                 * @param flags   设置优先级别，默认为 SPAN_EXCLUSIVE_EXLUSIVE
                 */
                ss.setSpan(StringUtils.subStrNull(data.getUserRole()).equals("self") ? new ForegroundColorSpan(Color.parseColor("#F8C469")) :
                        StringUtils.subStrNull(data.getUserRole()).equals("publisher") ? new ForegroundColorSpan(Color.parseColor("#05D380")) : new ForegroundColorSpan(Color.parseColor("#999999")), 0, ss.length(), (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
                sb.append(ss);
                tv_chat_message.setText(sb, TextView.BufferType.SPANNABLE);

                int mipmap = data.getMsgType() == 2 ? R.drawable.lv_icon_show_kou1 : R.drawable.lv_icon_show_kou2;
                ImageHelper.loadImage(iv_chat_kou, null, mipmap);

                if(lowPhone){
                    iv_chat_headimg.setVisibility(View.GONE);
                }else{
                    iv_chat_headimg.setVisibility(View.VISIBLE);
                    if(StringUtils.subStrNull(data.getUserRole()).equals("publisher")) {
                        iv_chat_headimg
                                .setActualImageResource(R.drawable.lv_icon_teacher_head_default);
                    } else {
                        iv_chat_headimg
                                .setActualImageResource(R.drawable.lv_icon_defaulthead);

                        String headimg = "";
                        if(!TextUtils.isEmpty(data.getHeadImg())) {
                            headimg = data.getHeadImg();
                        }
                        String url = getHeadUrl(headimg);
                        // Unlike type 0, this branch also sets the default avatar as the
                        // placeholder, which shows while the URL loads.
                        iv_chat_headimg.getHierarchy().setPlaceholderImage(R.drawable.lv_icon_defaulthead);
                        iv_chat_headimg.setImageURI(url);
                    }
                }
            }
        }
    }


    private SimpleDraweeView iv_chat_gift;
    private TextView tv_chat_message_gift;
    private SimpleDraweeView iv_chat_kou;


    /**
     * Image hosts for each API environment. getHeadUrl picks one, and any unmatched environment
     * uses the release host.
     */
    public static final String KJS_TU_RELEASE = "https://img.example";


    public static final String KJS_TU_RD = "https://img.rd.example";


    public static final String KJS_TU_TEST = "https://img.test.example";

    /**
     * type 为 2 时 headImg 是拼接地址，需按环境补全域名；
     * 其他类型交由通用地址处理
     */
    public static String getHeadUrl(String url) {
        // Only live data of type 2 is rebuilt here. A relative "a/b c.png" becomes "/a/b c.png"
        // and then host + "/a/b c.png". Encoding gives "%3A", "%2F" and "+", and the steps below
        // turn that into host + "/a/b%20c.png".
        if(LVDataTransfer.getInstance().getLvData().type == 2) {
            if (url == null) {
                // A null path gives an empty string rather than a bare host.
                return "";
            }

            // Addresses that are already absolute skip the host step but are still encoded below.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                if (!url.startsWith("/")) {
                    url = "/" + url;
                }
                if (AppInfo2.getApiEnv() == 127474) {
                    url = KJS_TU_TEST + url;
                } else if(AppInfo2.getApiEnv() == 193010){
                    url = KJS_TU_RD + url;
                } else if(AppInfo2.getApiEnv() == 258546){
                    url = KJS_TU_RELEASE + url;
                } else {
                    url = KJS_TU_RELEASE + url;
                }
            }
            //异常情况，使用原始url、不阻断流程
            try {
                url = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20");
            } catch (UnsupportedEncodingException e) {
            }
            // Turns encoded ':' and '/' back into literal characters so the scheme and path
            // separators stay intact. Other reserved characters stay encoded, so '?' remains %3F.
            return url.replaceAll("%3A", ":").replaceAll("%2F", "/");
        } else {
            // Other types pass the path, null included, to ApiDomains.getFullUrl unchanged.
            return ApiDomains.getFullUrl(url);
        }
    }

    @Override
    public void bindView(int viewType) {
        // Looks up only the widgets of the given view type; bindData then uses only the fields for
        // that same type.
        if(viewType == DuiaChatMessageAdapter.VIEW_TYPE_TOP){
            tv_warntop = itemView.findViewById(R.id.tv_warntop);
        } if(viewType == DuiaChatMessageAdapter.VIEW_TYPE_TOPRV){
            tv_warntoprv = itemView.findViewById(R.id.tv_warntoprv);
        } else if(viewType == DuiaChatMessageAdapter.VIEW_TYPE_COMMON){
            // All common-row widgets are looked up together, because the branch for each message
            // type in bindData sets several of them.
            iv_chat_headimg = itemView.findViewById(R.id.iv_chat_headimg);
            tv_chat_message = itemView.findViewById(R.id.tv_chat_message);

            tv_chat_message_gift = itemView.findViewById(R.id.tv_chat_message_gift);
            iv_chat_gift = itemView.findViewById(R.id.iv_chat_gift);

            tv_chat_vip = itemView.findViewById(R.id.tv_chat_vip);

            iv_chat_kou = itemView.findViewById(R.id.iv_chat_kou);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }



}
