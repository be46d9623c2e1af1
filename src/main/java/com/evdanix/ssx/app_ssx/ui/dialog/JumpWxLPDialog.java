/*
 * A poster dialog. Clicking the poster records a position statistic, appends sku, appType and
 * userId parameters to the jump URL and opens it through WebJumpHelper under the given statCode.
 * setData stores everything in plain fields, so it must be called before show, because
 * onActivityCreated reads them. onCreateView inflates the layout and strips the window title.
 * onActivityCreated, which runs after it, loads the image and wires the clicks.
 */
package com.evdanix.ssx.app_ssx.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.evdanix.posters.utils.PosterManager;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import repository.BookRepository;

import appconfig.AppConfigManager;
import com.bumptech.glide.Glide;

import web.WebJumpHelper;

public class JumpWxLPDialog extends RxDialogFragment {

    String posterUrl; //海报图片
    String jumpUrl; //跳转链接
    Drawable posterDrawable; //海报图案
    private int posterPosition; //海报位置
    private String statCode;

    ImageView posterImage;
    ImageView closeImage;
    private BookRepository statsHelper;

    /**
     * position is passed to the statistics call as the poster's slot, and statCode goes to
     * WebJumpHelper with the final URL.
     */
    public void setData(Drawable posterDrawable, String posterUrl, String statCode, String jumpUrl, int position) {
        this.posterDrawable = posterDrawable;
        this.posterUrl = posterUrl;
        this.jumpUrl = jumpUrl;
        this.statCode = statCode;
        this.posterPosition = position;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This sets the scale-and-fade animation used when the window appears and disappears.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogBottomLeftScaleWithAlphaAnimation;
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // An already loaded drawable takes precedence. Otherwise Glide loads posterUrl, expanded
        // by ImageUrlUtils, cropped to the view without a fade. Nothing loads if the fragment has
        // no context.
        if(posterDrawable != null){
            posterImage.setImageDrawable(posterDrawable);
        }else if(getContext() != null){
            Glide.with(getContext()).load(ImageUrlUtils.getFullUrl(posterUrl)).centerCrop().dontAnimate().into(posterImage);
        }
        posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //海报位置统计
                PosterManager.INSTANCE.posterPositionStatistics(requireContext(), posterPosition, 2);
                // The parameters are joined with "&", so they only read as query parameters if
                // jumpUrl already contains a "?".
                jumpUrl += "&sku=" + ChannelHelper2.getSku(getContext());
                jumpUrl += "&appType=" + AppConfigManager.getInstance().getAppType();
                jumpUrl += "&userId=" + LoginHelper.getUserId();
                // The dialog is dismissed after handing off the URL, so the poster is not left on
                // screen behind the opened page.
                WebJumpHelper.jump(getContext(), statCode, jumpUrl);

                dismiss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window changes are made here because requestFeature must precede the dialog's content
        // being set.
        Window window =getDialog().getWindow();
        // 去掉Dialog默认的Title
        if (window != null) {
            // A transparent background leaves only the poster and close icon visible.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.ssx_dialog_jumpwxlp, container, false);
        posterImage = view.findViewById(R.id.iv_pt_image_content_wxlp);
        closeImage = view .findViewById(R.id.iv_pt_close_wxlp);
        //统计
        statsHelper = new BookRepository();
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The dialog is shown only if this instance is not attached and no fragment already holds
        // the tag.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }
}
