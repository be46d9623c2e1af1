/*
 * Shows the user's own posts and collected posts as two tabs over one content container. Both
 * fragments are added once and then switched with hide and show, so each keeps its instance and
 * views while the other tab is in front. The two tab labels get rounded backgrounds built in code,
 * which together form a two-part segmented control. Their selected state is kept in step with
 * whichever fragment is showing.
 */
package com.evdanix.ssx.app_ssx.ui.collection;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdanix.duiba.base_core.global.config.UserHelper;
import com.evdanix.duiba.luntan.topiclist.ui.collect.fragment.MyCollectFragment;
import com.evdanix.duiba.luntan.topiclist.ui.post.fragment.PostFragment;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;
import com.evdanix.ssx.lib_common.utils.DrawableUtils;
import com.evdanix.ssx.lib_common.utils.DimenUtils;

/**
 * 我的至历史贴和收藏页面
 */
@Route(path = "/ssx/user/MyInvitationActivity")
public class MyInvitationActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = MyInvitationActivity.class.getSimpleName();
    private PostFragment postFragment;
    private MyCollectFragment collectFragment;

    private View switchTitleView;
    private TextView tvPostInvitation,tvCollect;

    @Override
    protected int getLayoutId() {
        return R.layout.ssx_my_invitation_activity;
    }

    @Override
    public void initView() {
        super.initView();

        findViewById(R.id.ssx_bar_back).setOnClickListener(this);
        tvCollect = (TextView) findViewById(R.id.ssx_my_collect);
        tvCollect.setOnClickListener(this);
        tvPostInvitation = (TextView)findViewById(R.id.ssx_my_post_invitation);
        tvPostInvitation.setOnClickListener(this);
        switchTitleView = findViewById(R.id.ssx_ll_switch_title);

        postFragment = new PostFragment();
        collectFragment = new MyCollectFragment();

        // The current user's id is stored in UserHelper before the fragments are added, so it is
        // already set when they attach.
        UserHelper.INSTANCE.setPOST_PERSON_UID(LoginHelper.getUserId());

        // Converts a 5dp corner radius and a 1dp value for the third createGradient argument from
        // dp.
        float cornerRadius = DimenUtils.dpToFloat(5);
        int borderRadius = DimenUtils.dpToInt(1);
        // Corner radii come in x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. So the post tab rounds only its left corners and the collect tab only its
        // right corners, and side by side they form one rounded outline.
        float[] roundPost = new float[]{cornerRadius,cornerRadius,
                0.0F, 0.0F, 0.0F, 0.0F,
                cornerRadius,cornerRadius};
        float[] roundCollect = new float[]{0.0F,0.0F,
                cornerRadius,cornerRadius,
                cornerRadius,cornerRadius,
                0.0F, 0.0F};

        int colorPrimary = ContextCompat.getColor(MyInvitationActivity.this,R.color.main_theme_color);
        int colorWhite = ContextCompat.getColor(MyInvitationActivity.this,com.evdanix.ssx.lib_common.R.color.comm_white);

        // Each tab gets two variants, one filled with the theme colour and one filled white. Both
        // pass the theme colour as the second colour argument, and createSelector combines each
        // pair.
        GradientDrawable bgPostPressed =
                DrawableUtils.createGradient(colorPrimary,colorPrimary,borderRadius,roundPost);

        GradientDrawable bgPostNormal =
                DrawableUtils.createGradient(colorWhite,colorPrimary,borderRadius,roundPost);

        GradientDrawable bgCollectPressed =
                DrawableUtils.createGradient(colorPrimary,colorPrimary,borderRadius,roundCollect);

        GradientDrawable bgCollectNormal =
                DrawableUtils.createGradient(colorWhite,colorPrimary,borderRadius,roundCollect);

        Drawable postBg = DrawableUtils.createSelector(bgPostPressed,bgPostNormal);
        Drawable collectBg = DrawableUtils.createSelector(bgCollectPressed,bgCollectNormal);

        tvPostInvitation.setBackground(postBg);
        tvCollect.setBackground(collectBg);

        // Both fragments are added in one transaction, and a second transaction hides the collect
        // one, so on open only the post list is visible.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ssx_invitation_content, postFragment)
                .add(R.id.ssx_invitation_content, collectFragment)
                .commit();

        getSupportFragmentManager().beginTransaction()
                .hide(collectFragment)
                .show(postFragment)
                .commit();
        // Marks the post tab as selected to match the fragment shown above.
        tvPostInvitation.setSelected(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ssx_bar_back) {
            onBackPressed();
        } else if (R.id.ssx_my_post_invitation == viewId) {
            // Each branch changes the labels' selected states and the visible fragment together.
            // The hidden fragment is kept, not removed.
            tvPostInvitation.setSelected(true);
            tvCollect.setSelected(false);

            getSupportFragmentManager().beginTransaction().hide(collectFragment).show(postFragment).commit();
        } else if (R.id.ssx_my_collect == viewId) {
            tvPostInvitation.setSelected(false);
            tvCollect.setSelected(true);

            getSupportFragmentManager().beginTransaction().hide(postFragment).show(collectFragment).commit();
        }
    }
}
