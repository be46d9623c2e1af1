/*
 * Shows a horizontal, scrollable row of emoji images in a popup and forwards each tap to the chat
 * callback. The caller passes a list of pairs, each joining a string key with a drawable; the
 * adapter draws each pair's drawable, and the click listener uses the tapped position to look up
 * the same pair again and hands both parts to onChatEmoji. All setup happens in the constructor,
 * so the popup is ready to show once it is built.
 */
package duia.living.sdk.core.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.R;
import duia.living.sdk.core.commonadapter.CommonAdapter;
import duia.living.sdk.core.commonadapter.OnItemClickListener;
import duia.living.sdk.core.commonadapter.ViewHolder;
import duia.living.sdk.core.view.control.living.LivingChatControlCallBack;

import java.util.List;

public class LivingEmojiPopup extends PopupWindow {
    private Button alarm_pop_btn;
    private LivingChatControlCallBack mChatControlCallBack;
    private Context mContext;
    /**
     * The adapter and the click listener both index this same list by position, so changing it
     * without telling the adapter would send taps to the wrong pair.
     */
    List<Pair<String, Drawable>> list;

    public LivingEmojiPopup(Context mContext, List<Pair<String, Drawable>> list, LivingChatControlCallBack chatControlCallBack) {
        super(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mChatControlCallBack = chatControlCallBack;
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.lv_dialog_emoji, null, false);

        setContentView(inflate);
        setWidth(CommonUtils2.dp(282));
         // The height works out to 260 - 180 - 25 = 55 dp, enough for a single row of icons in a
         // 282 dp wide popup.
         setHeight(CommonUtils2.dp(260-180-25));
        setFocusable(true);
        setAnimationStyle(R.style.bottomRightDialog);
        setTouchable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(AppContextHelper.getContext().getResources().getDrawable(R.drawable.lv_shape_oval_emoji_bg));
        RecyclerView rv = (RecyclerView) inflate.findViewById(R.id.lv_emoji_rv);
        // The layout manager is built as VERTICAL and then switched to HORIZONTAL on the next
        // line, so the row scrolls sideways.
        LinearLayoutManager linLayoutMgr = new LinearLayoutManager(AppContextHelper.getContext(),LinearLayoutManager.VERTICAL,false);
        linLayoutMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linLayoutMgr);
        // Tells the RecyclerView that its own size does not change when the adapter content
        // changes.
        rv.setHasFixedSize(true);
        final CommonAdapter<Pair<String, Drawable>> adapter = new CommonAdapter<Pair<String, Drawable>>(AppContextHelper.getContext(), list, R.layout.lv_item_expression_land) {
            @Override
            public void convert(ViewHolder holder, Pair<String, Drawable> stringDrawablePair, int position) {
                // Each cell gets a new drawable built from the shared constant state, so bounds or
                // state that one ImageView sets are not applied to the drawable held in the list.
                Drawable drawable = stringDrawablePair.second.getConstantState().newDrawable();
                holder.setImageDrawable(R.id.iv_img_item, drawable);

                }
            };
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // With no callback the tap is ignored; otherwise the string key and the original
                // drawable from the list are passed on.
                if (mChatControlCallBack != null) {
                    mChatControlCallBack.onChatEmoji((String) list.get(position).first, (Drawable) list.get(position).second);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }
}
