/*
 * Shows one message's notice and formatted content, taken from the MyNewsBean that MyNewsActivity
 * puts in the intent. initDataBeforeView creates the presenter and reads that extra, closing the
 * screen if it is missing. initDataAfterView then calls markRead with the message id and fills the
 * two TextViews.
 */
package com.evdanix.ai_class.ui.mynews.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.MyNewsBean;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.utils.TextFormatUtils;
import com.evdanix.tool_core.view.TitleView;

import newspresenter.NewsDetailPresenter;
import newsview.NewsDetailView;

public class NewsDetailActivity extends DActivity implements NewsDetailView {
    private TitleView titleView;
    private TextView titleText;
    private TextView contentText;
    private NewsDetailPresenter presenter;
    private MyNewsBean news;

    /**
     * The notice becomes the heading and the content is passed through TextFormatUtils.format
     * before display. A null bean leaves both views unchanged.
     */
    public void showNews(MyNewsBean myNewsBean) {
        if (myNewsBean != null) {
            titleText.setText(myNewsBean.getNotice());
            contentText.setText(TextFormatUtils.format(myNewsBean.getContent()));
        }
    }

    @Override
    public void findView(View rootView, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.title_view);
        titleText = (TextView) FBIA(R.id.tv_title);
        contentText = (TextView) FBIA(R.id.tv_content);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_banji_newsdetail;
    }

    @Override
    public void initDataAfterView() {
        // finish() only requests closing, so this check keeps a missing bean from reaching
        // markRead and showNews.
        if (news != null) {
            presenter.markRead(news.getId());
            showNews(news);
        }
    }

    @Override
    public void initDataBeforeView() {
        presenter = new NewsDetailPresenter(this);
        // Read under the same key MyNewsActivity.openDetail uses.
        news = (MyNewsBean) getIntent().getSerializableExtra("MyNewsBean");
        if (news == null) finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // White title bar whose close icon just finishes this screen.
        titleView.setBackgroundColorRes(R.color.white)
                .setMiddleText("查看消息", 18, R.color.cl_333333)
                .setLeftIconWithSize(R.drawable.ai_v3_0_banji_work_cancel, 20, 20, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy so the presenter drops its link to this screen.
        presenter.detach();
    }
}
