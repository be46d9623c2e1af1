/*
 * Shows a non-cancelable dialog with a transparent background that lists five benefit labels, a
 * close button and a register button that opens the registration flow. It registers on the default
 * EventBus while building its view and unregisters in onDestroy. A LoginEvent with state 1 starts
 * a timed sequence that plays a one-shot unlock GIF over each of five icons in turn. The same
 * event turns the register button into a finish button that dismisses the dialog. The timer
 * subscription is held in a CompositeDisposable, which onDestroy disposes.
 */
package com.evdanix.ssx.app_ssx.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import appconfig.AppConfigManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.LoginEvent;


public class NewRegisterBenefitsDialog extends DialogFragment{

    ImageView closeButton;
    ImageView unlockIcon01;
    ImageView unlockIcon02;
    ImageView unlockIcon03;
    ImageView unlockIcon04;
    ImageView unlockIcon05;

    /**
     * Icons in the order the unlock sequence visits them. The timer's values 0 to 4 index straight
     * into this array, so it must keep exactly five entries.
     */
    ImageView[] unlockIcons;

    TextView goRegisterText;

    TextView benefitText1;
    TextView benefitText2;
    TextView benefitText3;
    TextView benefitText4;
    TextView benefitText5;

    /**
     * Holds the unlock timer subscription. It is created in onCreateView and disposed in
     * onDestroy, so startUnlockSequence must not run before the view is created.
     */
    CompositeDisposable disposables;

    /**
     * Labels for benefitText1 to benefitText5, matched by index. onActivityCreated shrinks a fixed
     * character range in each label, so changing a label's length also means changing its span
     * offsets.
     */
    String[] benefitLabels = {"4节", "8小时", "100元", "568节", "1738道"};

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so the dialog receives login events for its
        // whole lifetime, starting while its view is still being built.
        EventBus.getDefault().register(this);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature only works before the dialog's content is set, and DialogFragment
            // sets it after onCreateView returns. This call therefore has to stay here rather than
            // move to onStart.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        View view = inflater.inflate(R.layout.ssx_dialog_new_register_benefit, container, false);
        closeButton = view.findViewById(R.id.iv_ssx_benefit_close);

        unlockIcon01 = view.findViewById(R.id.iv_ssx_register_benefit_unlock01);
        unlockIcon02 = view.findViewById(R.id.iv_ssx_register_benefit_unlock02);
        unlockIcon03 = view.findViewById(R.id.iv_ssx_register_benefit_unlock03);
        unlockIcon04 = view.findViewById(R.id.iv_ssx_register_benefit_unlock04);
        unlockIcon05 = view.findViewById(R.id.iv_ssx_register_benefit_unlock05);

        unlockIcons = new ImageView[]{unlockIcon01, unlockIcon02, unlockIcon03, unlockIcon04, unlockIcon05};

        goRegisterText = view.findViewById(R.id.tv_ssx_benefit_go_register);

        benefitText1 = view.findViewById(R.id.tv_ssx_benefit_fix1);
        benefitText2 = view.findViewById(R.id.tv_ssx_benefit_fix2);
        benefitText3 = view.findViewById(R.id.tv_ssx_benefit_fix3);
        benefitText4 = view.findViewById(R.id.tv_ssx_benefit_fix4);
        benefitText5 = view.findViewById(R.id.tv_ssx_benefit_fix5);

        disposables = new CompositeDisposable();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent loginEvent) {

        // Only state 1 reacts; any other login state leaves the dialog as it is. The new click
        // listener replaces the one set in onActivityCreated. After login the button no longer
        // opens registration; it records a different analytics event and closes the dialog.
        if (loginEvent.getState() == 1) {
            startUnlockSequence();

            goRegisterText.setText("完成注册");
            goRegisterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(getContext(), "syxrflwczc");

                    dismiss();
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each label gets its trailing characters drawn at 80% size. For "8小时" the span 1 to 3
        // covers the two characters after the 8, and for "1738道" the span 4 to 5 covers only the
        // last character. Each string gets its own RelativeSizeSpan object.
        SpannableString sb1 = new SpannableString(benefitLabels[0]);
        RelativeSizeSpan sp1 = new RelativeSizeSpan(0.8f);//0.8f表示默认字体大小的80%
        RelativeSizeSpan sp11 = new RelativeSizeSpan(0.8f);//0.8f表示默认字体大小的80%
        RelativeSizeSpan sp2 = new RelativeSizeSpan(0.8f);//0.8f表示默认字体大小的80%
        RelativeSizeSpan sp22 = new RelativeSizeSpan(0.8f);//0.8f表示默认字体大小的80%
        RelativeSizeSpan sp3 = new RelativeSizeSpan(0.8f);//0.8f表示默认字体大小的80%
        sb1.setSpan(sp1, 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        benefitText1.setText(sb1);

        SpannableString sb2 = new SpannableString(benefitLabels[1]);
        sb2.setSpan(sp11, 1, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        benefitText2.setText(sb2);

        SpannableString sb3 = new SpannableString(benefitLabels[2]);
        sb3.setSpan(sp2, 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        benefitText3.setText(sb3);

        SpannableString sb4 = new SpannableString(benefitLabels[3]);
        sb4.setSpan(sp22, 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        benefitText4.setText(sb4);

        SpannableString sb5 = new SpannableString(benefitLabels[4]);
        sb5.setSpan(sp3, 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        benefitText5.setText(sb5);

        // Set here so the window already carries its animation style before the dialog is shown in
        // onStart.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击关闭
                MobclickAgent.onEvent(getContext(), "syxrflgb");

                dismiss();
            }
        });

        goRegisterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去注册
                MobclickAgent.onEvent(getContext(), "syxrflzc");

                // Starts registration with the channel SKU id and fixed source tags. The dialog
                // stays open, waiting for the LoginEvent that loginSuccess handles.
                LoginHelper.toRegister(getContext(), ChannelHelper2.getSkuId(getContext()), "home_page", "r_sylqyhxz_homeregister");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置背景透明
        setCancelable(false);
        // setCancelable(false) means back presses and outside taps do nothing. The close button
        // and the post-login finish button are the only ways to dismiss the dialog.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips the call when this instance is already added or another fragment already holds the
        // tag, so repeated show calls never stack a second copy.
        if (!this.isAdded() && manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    /**
     * Static bridge from the timer callback to the private loader; index must be in the range 0 to
     * 4.
     */
    static void playUnlockAnimation(NewRegisterBenefitsDialog newRegisterBenefitsDialog, int index) {
        newRegisterBenefitsDialog.loadUnlockGif(index);
    }

    private void loadUnlockGif(int index) {
        // Loads through the application context held by AppConfigManager, so the request is not
        // tied to this fragment's lifecycle. Memory and disk caches are both skipped, so the GIF
        // is decoded fresh for each of the five icons and each one starts from its first frame.
        Glide.with(AppConfigManager.getInstance().getContext()).asGif().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Plays the GIF once instead of looping. Returning false lets Glide still
                        // place the drawable into the target view.
                        resource.setLoopCount(1);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's default failure handling; nothing is
                        // retried here.
                        return false;
                    }
                })
                .load(R.raw.ssx_pop_unlock)
                .into(unlockIcons[index]);
    }

    private void startUnlockSequence() {
        //Iterate all icons one by one
        disposables.add(Observable.intervalRange(0, 5, 0, 200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long flag) throws Exception {
                        playUnlockAnimation(NewRegisterBenefitsDialog.this, flag.intValue());
                    }
                }));
    }
}
