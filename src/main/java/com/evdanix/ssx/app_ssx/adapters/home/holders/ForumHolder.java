/*
 * Binds the home list's forum block, which has up to three sections: a horizontal row of hot
 * items, a four-column topic grid and a vertical certificate list. The constructor sets the layout
 * managers, spacing decorations, the more-link click and the certificate title once. Each
 * fillViews then shows or hides every section with its label according to the matching list in the
 * ForumBean. It also installs a fresh adapter for each section it shows.
 */
package com.evdanix.ssx.app_ssx.adapters.home.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.duiba.luntan.forumhome.ForumHomeActivity;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.adapters.home.BBSCategoryAdapter;
import com.evdanix.ssx.app_ssx.adapters.home.BBSCertificateAdapter;
import com.evdanix.ssx.app_ssx.adapters.home.BBSTopAdapter;
import com.evdanix.ssx.lib_common.ssx.bean.ForumBean;
import com.evdanix.ssx.lib_common.ssx.SsxHelper;
import com.evdanix.ssx.lib_common.utils.DimenUtils;
import com.evdanix.tool_core.utils.DateUtils2;
import com.umeng.analytics.MobclickAgent;

public class ForumHolder extends AbsHolder<ForumBean> {
    private TextView topsLabel;
    private TextView communityLabel;
    private TextView certificateLabel;
    private TextView moreView;
    private RecyclerView topsRecycler;
    private RecyclerView moduleRecycler;
    private RecyclerView certificateRecycler;
    private BBSCategoryAdapter categoryAdapter;
    private BBSTopAdapter topAdapter;

    public ForumHolder(View itemView) {
        super(itemView);
        topsLabel = itemView.findViewById(R.id.ssx_home_tv_forum_tops_label);
        moreView = itemView.findViewById(R.id.ssx_tv_home_forum_more);
        topsRecycler = itemView.findViewById(R.id.rv_home_bbs_tops);
        // Decorations are added here and not in fillViews because each addItemDecoration call adds
        // another decoration, so rebinding would pile up spacing.
        topsRecycler.addItemDecoration(new HorizontalSpacingDecoration());
        communityLabel = itemView.findViewById(R.id.ssx_home_tv_forum_community_label);
        moduleRecycler = itemView.findViewById(R.id.rv_home_bbs_module);

        certificateLabel = itemView.findViewById(R.id.ssx_home_tv_forum_certificate_label);
        certificateRecycler = itemView.findViewById(R.id.rv_home_bbs_certificate);
        certificateRecycler.addItemDecoration(new VerticalSpacingDecoration());

        // Topics fill a four-column grid, and fillViews shows it only when there are at least four
        // topics, so its first row is always full.
        moduleRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        topsRecycler.setLayoutManager(new LinearLayoutManager(moduleRecycler.getContext(), RecyclerView.HORIZONTAL, false));
        certificateRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        // Logs two analytics events, then starts the forum home activity from the more view's
        // context.
        SsxHelper.setClickListener(moreView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(moreView.getContext(), "syluntan");
                MobclickAgent.onEvent(moreView.getContext(), "sy_zdt_more");
                moreView.getContext().startActivity(new Intent(moreView.getContext(), ForumHomeActivity.class));
            }
        });
        // The certificate title is set once at construction, so rebinding the holder does not
        // refresh it.
        certificateLabel.setText(DateUtils2.getCertificateTitle());
    }

    @Override
    public void fillViews(Context context, ForumBean data) {
        // The null check guards the size calls, and the size test alone hides lists of one to
        // three; for example, three topics hide both the label and the grid.
        if (data.getTopicBeans() == null || data.getTopicBeans().isEmpty() || data.getTopicBeans().size() < 4) {
            communityLabel.setVisibility(View.GONE);
            moduleRecycler.setVisibility(View.GONE);
        } else {
            communityLabel.setVisibility(View.VISIBLE);
            moduleRecycler.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind instead of reusing the field, so the grid
            // reflects the ForumBean just passed in.
            categoryAdapter = new BBSCategoryAdapter(context, data.getTopicBeans());
            moduleRecycler.setAdapter(categoryAdapter);
        }

        // A missing or empty hot list hides the more link along with the label and the row.
        if (data.getHot3Beans() == null || data.getHot3Beans().size() == 0) {
            topsLabel.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
            topsRecycler.setVisibility(View.GONE);
        } else {
            topsLabel.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
            topsRecycler.setVisibility(View.VISIBLE);
            topAdapter = new BBSTopAdapter(context, data.getHot3Beans());
            topsRecycler.setAdapter(topAdapter);
        }

        if (data.getHot4Beans() == null || data.getHot4Beans().size() == 0) {
            certificateLabel.setVisibility(View.GONE);
            certificateRecycler.setVisibility(View.GONE);
        } else {
            certificateLabel.setVisibility(View.VISIBLE);
            certificateRecycler.setVisibility(View.VISIBLE);
            BBSCertificateAdapter adapter = new BBSCertificateAdapter(data.getHot4Beans());
            certificateRecycler.setAdapter(adapter);
        }
    }

    /**
     * Gives the horizontal hot row 16dp outer edges and 6dp on each inner side. With three items,
     * position 0 gets left 16 and right 6, position 1 gets 6 and 6, and position 2 gets 6 and 16,
     * so neighbours sit 12dp apart.
     */
    private class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

        public HorizontalSpacingDecoration() {

        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            // The layout manager must be set before layout runs, or getPosition fails; the
            // constructor sets it right after adding this decoration.
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int realPosition = layoutManager.getPosition(view);
            int itemCount = layoutManager.getItemCount();
            int beginSpace = DimenUtils.dp2px(16);

            int space = DimenUtils.dp2px(6);
            float width = view.getContext().getResources().getDisplayMetrics().density;

            // A single item takes position 0, so it gets 16dp on both the left and the right.
            if (realPosition == 0) {
                outRect.left = beginSpace;
            } else if (realPosition == itemCount - 1) {
                outRect.right = DimenUtils.dp2px(16);
                outRect.left = space;
                return;
            } else {
                outRect.left = space;
            }
            // Only the first and middle items reach this line, and they get 6dp on the right.
            outRect.right = itemCount == 1 ? beginSpace : DimenUtils.dp2px(6);
        }
    }

    /**
     * Spaces certificate items 27dp apart vertically, with no space above the first item and none
     * below any item.
     */
    private class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {
        public VerticalSpacingDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int realPosition = layoutManager.getPosition(view);
            // Converts 27dp to pixels, rounding to the nearest pixel: density 3 gives
            // (int)(81+0.5)=81px and density 1.5 gives (int)(40.5+0.5)=41px.
            int space = (int) (27F * view.getContext().getResources().getDisplayMetrics().density + 0.5F);

            if (realPosition == 0) {
                outRect.top = 0;
            } else {
                outRect.top = space;
            }
            outRect.bottom = 0;
        }
    }
}
