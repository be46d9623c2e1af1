/*
 * Shows a chapter outline for recorded playback as a panel over the player: a vertical
 * RecyclerView of ChapterInfo rows, each colored by play state 1 (waiting), 2 (playing) or 3
 * (played). setData installs the list and builds the adapter on the RecyclerView's message queue.
 * onPageChanges and onPageChangesCC take a playback time, rewrite the play states in that same
 * list and scroll the current row into view. Tapping a row reports its start timestamp to the
 * listener and recomputes the states. showDG and hide toggle the panel and, in opposite
 * directions, the aura of the builder's other animation view; a configuration change hides the
 * panel.
 */
package duia.living.sdk.record.dg.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.R;
import duia.living.sdk.core.commonadapter.CommonAdapter;
import duia.living.sdk.core.commonadapter.OnItemClickListener;
import duia.living.sdk.core.commonadapter.ViewHolder;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.utils.LivingDateUtils;
import duia.living.sdk.core.utils.ToolUtils;
import duia.living.sdk.record.dg.entity.ChapterInfo;
import duia.living.sdk.record.play.playerkit.RecordViewBuilder;
import duia.living.sdk.skin.load.SkinManager;

import java.util.List;

public class RecordDGView extends RelativeLayout implements BaseClickListener {
    private RecyclerView rv_dg_content;
    RelativeLayout dg_layout;
    private ImageView iv_close;
    private TextView tv_record_dg_title;
    /**
     * The adapter holds this same list, and both page-change methods write play states into its
     * items, so the adapter shows them after notifyDataSetChanged.
     */
    List<ChapterInfo> mInfoArrayListi;
    IOnDGItemClickListener mItemClickListener;
    RecordViewBuilder mViewBuilder;
    private Context context;
    /**
     * Null means no adapter exists for the current list; setData clears it when given a different
     * list so the next posted run builds a new one.
     */
    CommonAdapter<ChapterInfo> mAdapter;
    /**
     * The panel's layout params as inflated, kept so portrait can restore them after landscape has
     * replaced them.
     */
    private ViewGroup.LayoutParams mPortraitParams;

    public RecordDGView(@NonNull Context context) {
        super(context);
        init(context);
    }


    public RecordDGView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordDGView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.lv_view_dg, this);
        rv_dg_content = findViewById(R.id.rv_dg_content);
        iv_close = findViewById(R.id.iv_close);
        dg_layout = findViewById(R.id.dg_layout);
        tv_record_dg_title = findViewById(R.id.tv_record_dg_title);
        rv_dg_content.setHasFixedSize(true);
        DefaultItemAnimator dIutemAnimator = new DefaultItemAnimator();
        dIutemAnimator.setRemoveDuration(0);
        dIutemAnimator.setAddDuration(50);
        rv_dg_content.setItemAnimator(dIutemAnimator);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_dg_content.setLayoutManager(linearLayoutManager);
        // Captured before refreshLayout because its landscape branch swaps in new params; read
        // afterwards, this would save the landscape ones.
        mPortraitParams = dg_layout.getLayoutParams();
        refreshLayout();
        ViewClickHelper.bindClick(iv_close, this);
        // The panel starts hidden; mViewBuilder is still null here, so no aura is touched.
        hide();
    }

    private void refreshLayout() {
        // Orientation comes from the application context's configuration, not from this view's
        // context.
        if (AppContextHelper.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            tv_record_dg_title.setTextColor(SkinManager.getInstance().getColor(R.color.skin_333333_nffffff));
            iv_close.setVisibility(VISIBLE);
            dg_layout.setLayoutParams(mPortraitParams);
            dg_layout.setBackgroundColor(SkinManager.getInstance().getColor(R.color.skin_ffffff_n000000));
        } else {
            tv_record_dg_title.setTextColor(CommonUtils2.getColor(R.color.cl_ffffff));
            iv_close.setVisibility(GONE);
            // 横屏时占屏幕右半边
            LayoutParams paramsRight = new LayoutParams(
                    (CommonUtils2.getScreenWidth() * 1) / 2,
                    LayoutParams.MATCH_PARENT);
            // For example, on a 2400-pixel-wide landscape screen the panel is 1200 pixels wide,
            // full height, pinned to the right edge.
            paramsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            dg_layout.setLayoutParams(paramsRight);
            dg_layout.setBackgroundColor(CommonUtils2.getColor(R.color.cl_252525));
        }
    }

    public void showDG() {
        dg_layout.setVisibility(VISIBLE);
        if (mInfoArrayListi != null && mInfoArrayListi.size() > 0) {
            // The layout animation runs only when there are rows; rebinding them and scheduling it
            // replays it on every show.
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_up_fill);
            rv_dg_content.setLayoutAnimation(controller);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            rv_dg_content.scheduleLayoutAnimation();
        }
        if (mViewBuilder != null && mViewBuilder.getOtherAnimView() != null) {
            // The aura stays stopped while the panel is visible, and hide restores it.
            mViewBuilder.getOtherAnimView().stopAura();
        }
        // Applies the portrait or landscape layout for the current orientation each time the panel
        // is shown.
        refreshLayout();

    }

    public void hide() {
        dg_layout.setVisibility(GONE);
        if (mViewBuilder != null && mViewBuilder.getOtherAnimView() != null) {
            mViewBuilder.getOtherAnimView().addAura();
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            hide();
        }
    }

    /**
     * Any configuration change closes the panel, and its layout is refreshed the next time showDG
     * runs.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        hide();
    }

    /**
     * Marks chapters that start strictly before currentTime as played (3), the next one as playing
     * (2) and the rest as waiting (1), which holds only for ascending timestamps. currentTime is
     * cast to int before each comparison. Example: timestamps 0, 60, 120, 180 with currentTime 130
     * give states 3, 3, 3, 2 and index 2, and the list scrolls to row 1. With currentTime 120
     * instead, row 2 is playing, because its start is not strictly earlier.
     */
    public void onPageChanges(long currentTime) {
        if (mAdapter == null || mInfoArrayListi == null) {
            return;
        }
        int index = 0;
        boolean hasPlayed = false;
        int dataSize = mInfoArrayListi.size();
        // A single chapter is always shown as playing, whatever the time.
        if (dataSize == 1) {
            mInfoArrayListi.get((0)).setPlayState(2);
            try {
                mAdapter.notifyDataSetChanged();
                smoothMoveToPosition(rv_dg_content, index);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        for (int i = 0; i < dataSize; i++) {
            if (mInfoArrayListi.get((i)).getPageTimeStamp() < (int) currentTime) {
                mInfoArrayListi.get((i)).setPlayState(3);
                index = i;
                hasPlayed = true;
            } else {
                if (currentTime > 0) {
                    if (dataSize > i) {
                        // The first row not yet played becomes current: the one after the last
                        // played row, or row 0 when none has played.
                        if (i == (hasPlayed ? index + 1 : 0)) {
                            mInfoArrayListi.get((i)).setPlayState(2);// 当前播放
                        } else {//之后的播放状态
                            mInfoArrayListi.get((i)).setPlayState(1);
                        }
                    } else if (dataSize == i) {
                        mInfoArrayListi.get((dataSize)).setPlayState(1);
                    }
                } else {
                    // When currentTime is zero or less, each row reaching this branch sets row 0
                    // back to playing and, from row 1 on, marks itself as waiting.
                    mInfoArrayListi.get((0)).setPlayState(2);//第一页显示“正在播放”
                    index = 0;
                    if (i > 0) {
                        mInfoArrayListi.get((i)).setPlayState(1);
                    }
                }
            }
        }
        try {
            mAdapter.notifyDataSetChanged();
            // The scroll target is one row above the last played row. With index 2 the list aims
            // at row 1, and the playing row 3 sits two rows below it.
            if (index > 0) {
                smoothMoveToPosition(rv_dg_content, index - 1);
            } else {
                smoothMoveToPosition(rv_dg_content, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Variant used for some playback types. A chapter starting exactly at currentTime is the
     * current one; otherwise the last chapter that started before it is current. Example:
     * timestamps 0, 60, 120 with currentTime 90 count index 2 with no exact match, so the states
     * become 3, 2, 1. With currentTime 60, index is 1 and the exact-match flag is set, which also
     * gives 3, 2, 1.
     */
    public void onPageChangesCC(long currentTime) {
        if (mInfoArrayListi == null) {
            return;
        }

        boolean isThanCurrentTime = false;//是否有章节恰好从当前时间开始
        int index = 0;
        long maxTime = 0;
        for (ChapterInfo chapterInfo : mInfoArrayListi) {
            if (chapterInfo.getPageTimeStamp() == (int) currentTime) {
                isThanCurrentTime = true;
                // An exact match is skipped without counting, so index equals the number of
                // earlier chapters, which is the matching row's position.
                continue;
            } else if (chapterInfo.getPageTimeStamp() < (int) currentTime) {
            } else {
                // The scan stops at the first later chapter, so the count is right only for
                // ascending timestamps.
                break;
            }
            // maxTime stays 0 until a chapter before the time is counted. With none, the state
            // pass below marks every row with a non-negative timestamp as waiting.
            maxTime = currentTime;
            ++index;
        }
        if (ToolUtils.NonNull(mAdapter, mInfoArrayListi)) {
            if (mInfoArrayListi.size() > 1) {
                for (ChapterInfo chapterInfo : mInfoArrayListi) {
                    if (chapterInfo.getPageTimeStamp() < maxTime) {
                        chapterInfo.setPlayState(3);
                    } else {
                        chapterInfo.setPlayState(1);
                    }
                }
            } else if (mInfoArrayListi.size() == 1){
                mInfoArrayListi.get((0)).setPlayState(2);
            }
        }
        try {
            if (mInfoArrayListi.size() > 1) {
                // Row index-1 is the last chapter that started before the time, or row index on an
                // exact match; Math.max keeps it at 0 when no chapter started earlier.
                mInfoArrayListi.get(Math.max(0, isThanCurrentTime ? index : index - 1)).setPlayState(2);
            }
            if(mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
            if (mInfoArrayListi.size() > 1) {
                // Unlike onPageChanges, this scrolls to the playing row itself.
                smoothMoveToPosition(rv_dg_content, Math.max(0, isThanCurrentTime ? index : index - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Brings position toward the top of the list. When the row is off screen, RecyclerView scrolls
     * it into view; when it is on screen, the list scrolls by that child's top offset. Example:
     * with rows 3 to 8 visible and position 5, child 2 is used and the list scrolls by its top.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem || position > lastItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        }

    }

    /**
     * A null list is ignored. Passing the same list instance keeps the adapter and only refreshes
     * it. The adapter work is posted to the RecyclerView so it runs later on the UI thread, and
     * each call reattaches the click listener and sets the adapter again.
     */
    public void setData(List<ChapterInfo> dataResponse, IOnDGItemClickListener itemClickListener) {
        if (dataResponse == null) {
            return;
        }
        if (dataResponse != mInfoArrayListi) {
            mAdapter = null;
        }
        mInfoArrayListi = dataResponse;
        mItemClickListener = itemClickListener;
        rv_dg_content.post(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter = new CommonAdapter<ChapterInfo>(context, mInfoArrayListi, R.layout.lv_layout_record_dg_item) {
                        @Override
                        public void convert(ViewHolder holder, ChapterInfo chapterInfo, int position) {
                            // Row colors follow play state: 3 is grey, 2 is green, and anything
                            // else uses the theme text color in portrait or white in landscape.
                            int colorLiveChatContent;
                            if (LivingUtils.isPortrait()) {

                                holder.getView(R.id.tv_dg_no).setBackground(RecordDGView.this.getResources().getDrawable(R.drawable.ly_drawble_dg_point));
                                holder.getView(R.id.v_cutline).setBackground(RecordDGView.this.getResources().getDrawable(R.drawable.lv_icon_cutline));
                                if (chapterInfo.getPlayState() == 3) { //已经播放
                                    colorLiveChatContent = AppContextHelper.getContext().getResources().getColor(R.color.cl_999999);
                                    ((TextView) holder.getView(R.id.tv_dg_no)).setBackground(AppContextHelper.getContext().getResources().getDrawable(LVDataTransfer.getInstance().getDataBean().isSkinStatus ? R.drawable.ly_drawble_dg_point : R.drawable.ly_drawble_dg_point_night));
                                } else if (chapterInfo.getPlayState() == 2) {//正在播放
                                    colorLiveChatContent = AppContextHelper.getContext().getResources().getColor(R.color.lv_cl_47c88a);
                                    ((TextView) holder.getView(R.id.tv_dg_no)).setBackground(AppContextHelper.getContext().getResources().getDrawable(LVDataTransfer.getInstance().getDataBean().isSkinStatus ? R.drawable.ly_drawble_dg_point : R.drawable.ly_drawble_dg_point_night));
                                } else {//等待播放
                                    colorLiveChatContent = SkinManager.getInstance().getColor(R.color.skin_333333_nffffff);
                                    ((TextView) holder.getView(R.id.tv_dg_no)).setBackground(AppContextHelper.getContext().getResources().getDrawable(LVDataTransfer.getInstance().getDataBean().isSkinStatus ? R.drawable.ly_drawble_dg_point : R.drawable.ly_drawble_dg_point_night));
                                }

                            } else {
                                ((TextView) holder.getView(R.id.tv_dg_no)).setBackground(RecordDGView.this.getResources().getDrawable(R.drawable.ly_drawble_dg_l_point));
                                holder.getView(R.id.v_cutline).setBackground(RecordDGView.this.getResources().getDrawable(R.drawable.lv_icon_l_cutline));
                                if (chapterInfo.getPlayState() == 3) { //已经播放
                                    colorLiveChatContent = AppContextHelper.getContext().getResources().getColor(R.color.cl_999999);
                                } else if (chapterInfo.getPlayState() == 2) {//正在播放
                                    colorLiveChatContent = AppContextHelper.getContext().getResources().getColor(R.color.lv_cl_47c88a);
                                } else {//等待播放
                                    colorLiveChatContent = AppContextHelper.getContext().getResources().getColor(R.color.cl_ffffff);
                                }
                                ((TextView) holder.getView(R.id.tv_dg_no)).setBackground(AppContextHelper.getContext().getResources().getDrawable(R.drawable.ly_drawble_dg_l_point));
                            }
                            ((TextView) holder.getView(R.id.tv_record_dg_item_time)).setTextColor(colorLiveChatContent);
                            ((TextView) holder.getView(R.id.tv_record_dg_item_title)).setTextColor(colorLiveChatContent);
                            ((TextView) holder.getView(R.id.tv_dg_no)).setTextColor(colorLiveChatContent);
                            holder.setText(R.id.tv_record_dg_item_time, LivingDateUtils.getChapterTime(chapterInfo.getPageTimeStamp()));
                            holder.setText(R.id.tv_record_dg_item_title, chapterInfo.getPageTitle() + "");
                            // The badge shows the 0-based adapter position, not a value taken from
                            // ChapterInfo.
                            holder.setText(R.id.tv_dg_no, holder.getAdapterPosition() + "");
                        }
                    };

                }
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                        // The listener is read at click time, so the one from the latest setData
                        // is the one notified.
                        IOnDGItemClickListener mClickListener = mItemClickListener;

                        // Row 0 always recomputes with onPageChanges; other rows use
                        // onPageChangesCC when the playback data contains action 0x00000100 or
                        // 0x00000040.
                        if (position > 0) {
                            if (mClickListener != null) {
                                // The listener gets the chapter's start timestamp, the same value
                                // then used to recompute the play states.
                                mClickListener.OnDGItemClickListener(((ChapterInfo) (RecordDGView.this.mInfoArrayListi.get((position)))).getPageTimeStamp());
                            }
                            if(LVDataTransfer.getInstance().getLvData().containAction(0x00000100)||LVDataTransfer.getInstance().getLvData().containAction(0x00000040)){
                                onPageChangesCC(mInfoArrayListi.get(position).getPageTimeStamp());

                               return;
                            }

                            onPageChanges(RecordDGView.this.mInfoArrayListi.get((position)).getPageTimeStamp());
                        } else {
                            if (mClickListener != null) {
                                mClickListener.OnDGItemClickListener(((ChapterInfo) (RecordDGView.this.mInfoArrayListi.get((0)))).getPageTimeStamp());
                            }
                            onPageChanges(RecordDGView.this.mInfoArrayListi.get(0).getPageTimeStamp());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                        // Long presses are not consumed.
                        return false;
                    }
                });
                rv_dg_content.setAdapter(mAdapter);
            }
        });
    }

    /**
     * Supplies the view whose aura showDG stops and hide restores; until this is set, those calls
     * leave the aura alone.
     */
    public void setViewBuilder(RecordViewBuilder viewBuilder) {
        mViewBuilder = viewBuilder;
    }

    /**
     * Receives the tapped chapter's start timestamp as an int.
     */
    public interface IOnDGItemClickListener {
        void OnDGItemClickListener(int tampleTime);
    }
}
