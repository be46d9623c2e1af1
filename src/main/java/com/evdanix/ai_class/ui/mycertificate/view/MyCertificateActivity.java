/*
 * Lists the user's certificates in a vertical RecyclerView and lets each one be shared to four
 * social platforms. The presenter created in initDataBeforeView loads data in initDataAfterView
 * and again in RequestInterfaceAgain, and its results arrive in showCertificates, which builds the
 * adapter once and refills it afterwards. A row click with tag 1 passes that certificate's title
 * and url to the static share method, which builds the platform list and a ShareBuilder for
 * ShareManager. The loading, content and empty states are all drawn on the ProgressFrameLayout
 * stateLayout.
 */
package com.evdanix.ai_class.ui.mycertificate.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.ui.mycertificate.bean.CertificateEntity;
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener;
import com.evdanix.library.share.selfshare.SharePlatformIds;
import com.evdanix.library.share.selfshare.ShareBuilder;
import com.evdanix.library.share.selfshare.ShareCallback;
import com.evdanix.library.share.selfshare.ShareItem;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.utils.UrlUtils;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.tool_core.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import certadapter.CertificateAdapter;
import certpresenter.CertificatePresenter;
import certview.CertificateView;
import session.UserSession;

public class MyCertificateActivity extends DActivity implements CertificateView,OnItemClickListener {
    private TitleView titleView;
    private ProgressFrameLayout stateLayout;
    private RecyclerView recyclerView;
    private CertificateAdapter adapter;
    private CertificatePresenter presenter;

    /**
     * Static, so it needs only a Context. The four ShareItem entries set which platforms the share
     * panel offers and in what order. The formatted url is used both as the link and as the image,
     * so a certificate is shared as its own picture.
     */
    public static void share(Context context, String title, String url){
        List<ShareItem> items=new ArrayList<>();
        items.add(new ShareItem("微信好友", SharePlatformIds.WECHAT, Wechat.NAME,null));
        items.add(new ShareItem("朋友圈", SharePlatformIds.WECHAT_MOMENTS, WechatMoments.NAME,null));
        items.add(new ShareItem("微博", SharePlatformIds.SINA_WEIBO, SinaWeibo.NAME,null));
        items.add(new ShareItem("QQ", SharePlatformIds.QQ, QQ.NAME,null));
        String sharimg= UrlUtils.formatUrl(url);
        com.evdanix.library.share.ShareManager.showShare(context,new ShareBuilder()
                .setContent(title).setTitle("证书分享").setUrl(sharimg)
                .setImageUrl(sharimg)
                .setPlatforms(items)
                .setIcon(R.drawable.tc_ic_launcher)
                .setShareCallback(new ShareCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams params) {
                        // Runs on every platform choice, before the platform check below, and
                        // reports a task for the current session user.
                        ReuseCoreApi.completeTasks(UserSession.getUserId(),4,-1);
                        // The builder sets the fixed label as the title and the certificate title
                        // as the content. For WechatMoments only, both title and text are
                        // overwritten with the certificate title.
                        if(platform.getName().equalsIgnoreCase(WechatMoments.NAME)){
                            params.setTitle(title);
                            params.setText(title);
                        }
                    }
                }));
    }

    @Override
    public void showCertificates(List<CertificateEntity> data) {
        // The adapter is built on the first result and bound to the RecyclerView. Later results
        // replace the contents of the adapter's own list in place and refresh it, so the same
        // adapter and item listener stay attached.
        if(adapter==null){
            adapter=new CertificateAdapter(this, R.layout.ai_item_banji_mycertificate,data,this);
            recyclerView.setAdapter(adapter);
        }else{
            adapter.getDatas().clear();
            adapter.getDatas().addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnItemClick(int position, Object o, int tag) {
        // Only tag 1 starts sharing and other tags are ignored. The item object must be a
        // CertificateEntity, or the cast throws.
        if(tag==1){
            CertificateEntity certificateEntity=(CertificateEntity)o;
            share(this,certificateEntity.getTitle(),certificateEntity.getUrl());
        }
    }

    @Override
    public void RequestInterfaceAgain() {
        // Retries the same load through the presenter created in initDataBeforeView.
        presenter.loadCertificates();
    }

    @Override
    public void findView(View rootView, Bundle savedInstanceState) {
        titleView=(TitleView) FBIA(R.id.title_view);
        stateLayout=(ProgressFrameLayout)FBIA(R.id.state_layout);
        recyclerView=(RecyclerView) FBIA(R.id.rv_myclass_certificate);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_banji_mycertificate;
    }

    @Override
    public void hideWait() {
        stateLayout.showContent();
    }

    @Override
    public void initDataAfterView() {
        presenter.loadCertificates();
    }

    @Override
    public void initDataBeforeView() {
        // Created here because initDataAfterView and RequestInterfaceAgain both call into it.
        presenter=new CertificatePresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        titleView.setLeftIcon(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setMiddleText(getString(R.string.ai_class_my_zhengshu),18, R.color.cl_333333);
        // The layout manager is set here so rows can be laid out once showCertificates attaches
        // the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showContent() {
        hideWait();
        // Only state 2 is handled in this class, so 3 goes to the DActivity handling.
        setLoadingLayoutState(3);
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    protected void setLoadingLayoutState(int type) {
        // State 2 shows the same empty page as showEmptyView. Every other state is left to
        // DActivity.
        if(type==2)
            stateLayout.showEmpty(R.drawable.ai_v510_ic_def_empty, "暂无证书", "", null);
        else
            super.setLoadingLayoutState(type);
    }

    @Override
    public void showWait() {
        stateLayout.showLoading();
    }

    @Override
    public void showEmptyView() {
        stateLayout.showEmpty(R.drawable.ai_v510_ic_def_empty, "暂无证书", "", null);
    }
}
