/*
 * Shows up to six tiles for chapter exercises on the home screen. The first five slots are
 * chapters, each with a two-digit order number, a cleaned chapter name, a section count and a
 * tinted status marker; a sixth slot becomes a "more" tile. Binding toggles two groups of views,
 * so a recycled holder can switch between a chapter tile and the more tile. Clicks log analytics,
 * then post a ChapterExerciseEvent on EventBus for logged-in users or send logged-out users to
 * registration.
 */
package com.evdanix.ssx.app_ssx.adapters.home;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.qbank_transfer.bean.TestChapterEntity;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.SsxHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.umeng.analytics.MobclickAgent;

import duia.duiaapp.login.core.helper.LoginHelper;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import events.ChapterExerciseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 首页 章节练习列表
 */
public class QbankChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TestChapterEntity> chapters;
    private Context context;
    /**
     * One tint per chapter slot, indexed by positions 0 to 4. Its length of five matches the
     * number of chapter tiles, and position 5 never reads it.
     */
    private int[] colors = new int[]{0xff547aec, 0xffbfdc8a, 0xffa1e2ce, 0xffedc387, 0xffda6f75};

    public QbankChapterAdapter(Context context, List<TestChapterEntity> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    @Override
    public int getItemCount() {
        // Rows are capped at six: 10 chapters give 6 rows (5 chapters plus the more tile), while 4
        // chapters give 4 rows and no more tile.
        return chapters == null ? 0 : chapters.size() < 6 ? chapters.size() : 6;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ChapterViewHolder chapterListViewHolder = ((ChapterViewHolder) holder);
        // Both branches set every view's visibility, because holders are recycled between chapter
        // tiles and the more tile.
        if (position < 5) {
            chapterListViewHolder.moreText.setVisibility(View.GONE);
            chapterListViewHolder.moreIcon.setVisibility(View.GONE);
            chapterListViewHolder.orderText.setVisibility(View.VISIBLE);
            chapterListViewHolder.nameText.setVisibility(View.VISIBLE);
            chapterListViewHolder.chapterCountText.setVisibility(View.VISIBLE);
            chapterListViewHolder.statusView.setVisibility(View.VISIBLE);
            // The background resource must be a GradientDrawable, or the cast throws
            // ClassCastException. Its fill is then replaced with the slot's color.
            chapterListViewHolder.statusView.setBackgroundResource(R.drawable.bg_chapter_unprocessing);
            GradientDrawable gradientDrawable = (GradientDrawable) chapterListViewHolder.statusView.getBackground();
            gradientDrawable.setColor(colors[position]);
            // A "0" is prefixed to position plus one, so slot 0 reads "01" and slot 4 reads "05".
            chapterListViewHolder.orderText.setText(String.format("0%s", String.valueOf(position + 1)));
            // The name is cleaned in steps. Text up to the first space is dropped, then text up to
            // the first tab, then every sequence of "第", any one character and "章" is removed, and
            // the result is trimmed. For example, "1 第一章 税法" becomes "第一章 税法", then " 税法", then
            // "税法".
            String name = chapters.get(position).getName();
            if (name.contains(" ")) {
                name = name.substring(name.indexOf(" ") + 1);
            }
            if (name.contains("\t")) {
                name = name.substring(name.indexOf("\t") + 1);
            }
            Pattern pattern = Pattern.compile("第.\\章");
            Matcher matcher = pattern.matcher(name);
            name = matcher.replaceAll("");
            chapterListViewHolder.nameText.setText(name.trim());
            // The section count comes from getChildCount and is inserted as a string.
            chapterListViewHolder.chapterCountText.setText(String.format(Locale.CHINA, "共%1$s节", chapters.get(position).getChildCount()));
        } else {
            // Slot 5 is the more tile, so only the more label and icon are shown.
            chapterListViewHolder.moreText.setVisibility(View.VISIBLE);
            chapterListViewHolder.moreIcon.setVisibility(View.VISIBLE);
            chapterListViewHolder.orderText.setVisibility(View.GONE);
            chapterListViewHolder.nameText.setVisibility(View.GONE);
            chapterListViewHolder.chapterCountText.setVisibility(View.GONE);
            chapterListViewHolder.statusView.setVisibility(View.GONE);
        }
        // The listener captures the position this bind was given and uses it for both tracking and
        // the event.
        SsxHelper.bindClick(chapterListViewHolder.itemLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "syzjlianxi");
                trackClickEvent(position);
                if (LoginHelper.getInstance().isLogin()) {
                    ChapterExerciseEvent event;
                    // Position 5 posts type 2 with -1 as its id, since the more tile has no
                    // chapter. Every other tile posts type 1 with its chapter's id.
                    if (position == 5) {
                        event = new ChapterExerciseEvent(2, -1L);
                    } else {
                        event = new ChapterExerciseEvent(1, chapters.get(position).getId());
                    }
                    EventBus.getDefault().post(event);
                } else {
                    // Registration gets the channel from ChannelHelper2 as its second argument.
                    SsxHelper.goRegister(context,
                            ChannelHelper2.getChannel(context),
                            "home_page",
                            "r_syzcwz_homeregister");
                }
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ssx_item_chapter, parent, false);
        return new ChapterViewHolder(itemView);
    }

    /**
     * Positions 0 to 5 each map to their own event name. With the six-row cap every tile is
     * tracked, and the more tile has its own name.
     */
    private void trackClickEvent(int position) {
        String event = null;
        if (position == 0) {
            event = "sy_zjkd_wz_1";
        } else if (position == 1) {
            event = "sy_zjkd_wz_2";
        } else if (position == 2) {
            event = "sy_zjkd_wz_3";
        } else if (position == 3) {
            event = "sy_zjkd_wz_4";
        } else if (position == 4) {
            event = "sy_zjkd_wz_5";
        } else if (position == 5) {
            event = "sy_zjkd_more";
        }
        if (event != null) {
            MobclickAgent.onEvent(context, event);
        }
    }

    /**
     * Views are looked up once when the row is inflated.
     */
    class ChapterViewHolder extends RecyclerView.ViewHolder {

        TextView orderText;

        TextView nameText;

        TextView chapterCountText;

        ConstraintLayout itemLayout;

        View statusView;

        ImageView moreIcon;

        TextView moreText;

        ChapterViewHolder(View itemView) {
            super(itemView);
            orderText = itemView.findViewById(R.id.tv_home_chapter_order);
            nameText = itemView.findViewById(R.id.tv_home_chapter_name);
            chapterCountText = itemView.findViewById(R.id.tv_home_chapter_nods);
            itemLayout = itemView.findViewById(R.id.cv_home_chapter_item);
            moreIcon = itemView.findViewById(R.id.iv_home_chapter_more);
            moreText = itemView.findViewById(R.id.tv_home_chapter_more);
            statusView = itemView.findViewById(R.id.v_home_chapter_status);
        }
    }
}
