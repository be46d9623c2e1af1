/*
 * Shows one question-bank card (cover image, a people-count line, title and subtitle) inside a
 * FrameLayout. On tap, it sends a local broadcast carrying the matched AsBean and the session's
 * sku values. A caller sets the placeholder with setDefaultImg and then fills the card with
 * initBean. Taps do nothing until initBean has supplied both beans.
 */
package com.evdanix.specialarea.view.widget.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.LoginUtils;
import session.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evdanix.specialarea.R;
import com.evdanix.specialarea.model.bean.SpecialVideoAndQuestionBean;
import com.evdanix.specialarea.view.fragment.SpecialAreaMainFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class QuestionTagView extends FrameLayout implements View.OnClickListener {
    TextView personNum;
    TextView testName;
    TextView testSummary;
    private ImageView imageView;
    private int holderRes;
    SpecialVideoAndQuestionBean.ResourceListBean bean;
    /**
     * Set by initBean and sent as the broadcast extra; when it is null the card still shows but
     * taps are ignored.
     */
    private SpecialVideoAndQuestionBean.TikuBean.DataBean.AsBean dataBean;

    public QuestionTagView(@NonNull Context context) {
        super(context);
        init();
    }

    public QuestionTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuestionTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //关联布局
        View root = LayoutInflater.from(getContext()).inflate(R.layout.special_main_adapter_cardview, null);
        //初始化
        imageView = root.findViewById(R.id.imageView);
        personNum = root.findViewById(R.id.tv_person_num);
        testName = root.findViewById(R.id.tv_test_name);
        testSummary = root.findViewById(R.id.tv_summary);
        // The layout is inflated with no parent, so its root is attached here with FrameLayout's
        // default layout params.
        addView(root);
        // The whole card, not a child view, receives the tap.
        setOnClickListener(this);

    }


    /**
     * holderRes is read during this call, so setDefaultImg must run first for its placeholder to
     * be used; calling this again rebinds every field.
     */
    public void initBean(SpecialVideoAndQuestionBean.ResourceListBean resourceBean, SpecialVideoAndQuestionBean.TikuBean.DataBean.AsBean  dataBean) {
        this.bean = resourceBean;
        RequestOptions options = new RequestOptions();
        // Disk caching is off, so the cover is fetched again instead of being read from Glide's
        // disk cache; the URL is the base URL followed by the relative picUrl.
        options = options.centerCrop().dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        options = options.placeholder(holderRes);
        Glide.with(this)
                .load(LoginUtils.getBaseUrl() + resourceBean.getPicUrl())
                .apply(options)
                .into(imageView);
        personNum.setText(resourceBean.getPeopleNum() + "人做过");
        testName.setText(resourceBean.getTitle() + "");
        // A null title is rendered as "null" by the concatenation above, but TextUtils.isEmpty
        // treats null as empty, so the view is hidden in that case.
        testName.setVisibility(TextUtils.isEmpty(resourceBean.getTitle()) ? View.GONE : View.VISIBLE);
        testSummary.setText(resourceBean.getSubTitle() + "");
        testSummary.setVisibility(TextUtils.isEmpty(resourceBean.getSubTitle()) ? View.GONE : View.VISIBLE);
        this.dataBean = dataBean;
    }


    @Override
    public void onClick(View v) {
        // Cards built without initBean, or whose paper had no matching AsBean, fail this check and
        // do nothing.
        if (bean != null && dataBean != null) {
            //开始题库入口
            Intent intent = new Intent();
            // The receiver is matched by the app's package name as category plus the fixed action;
            // the sku values are turned into strings by concatenation.
            intent.addCategory(getContext().getPackageName());
            intent.setAction("com.evdanix.specialarea.intent_qbank");
            intent.putExtra("special_area_extra_qbank", dataBean);
            intent.putExtra("special_area_extra_sku", UserSession.getInstance().getSku() + "");
            intent.putExtra("special_area_extra_virtual_sku", UserSession.getInstance().getVirtualSku() + "");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            // The static flag in SpecialAreaMainFragment is set after every broadcast sent from a
            // card.
            SpecialAreaMainFragment.firstStart = true;
        }
    }


    /**
     * This only stores the id; it takes effect on the next initBean call.
     */
    public void setDefaultImg(int holderRes) {
        this.holderRes = holderRes;
    }
}
