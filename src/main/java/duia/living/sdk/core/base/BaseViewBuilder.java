/*
 * Holds references to a group of views: a Lottie animation, two image views, a ConstraintLayout, a
 * QuestionPostsView, a TextView, a live control view and a recorded control view. It lets one
 * object pass them all around together. There is no logic: each field is null until its setter
 * runs, and each getter returns whatever was last set, including null.
 */
package duia.living.sdk.core.base;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import duia.living.sdk.core.view.control.living.LivingControlView;
import duia.living.sdk.core.view.control.record.RecordControlView;
import duia.living.sdk.core.widget.QuestionPostsView;

public class BaseViewBuilder {
    /**
     * These six fields have package access, so classes in duia.living.sdk.core.base can read or
     * replace them directly without the setters.
     */
    LottieAnimationView  lottieGuanzhu;
    ImageView iv_living_goods;
    ConstraintLayout living_goods_cl;
    ImageView iv_guanzhu;
    QuestionPostsView questionPostsView;
    TextView tv_window;
    /**
     * Only the two control views are private and reachable solely through their accessors; each
     * stays null until its setter is called.
     */
    private RecordControlView RecordContainerControl;
    private LivingControlView containerControl;

    public LivingControlView getContainerControl() {
        return containerControl;
    }

    public void setContainerControl(LivingControlView containerControl) {
        this.containerControl = containerControl;
    }

    public RecordControlView getRecordContainerControl() {
        return RecordContainerControl;
    }

    public void setRecordContainerControl(RecordControlView recordContainerControl) {
        // The field name starts with a capital letter, so this assignment needs no this prefix to
        // tell it apart from the lower-case parameter.
        RecordContainerControl = recordContainerControl;
    }

    public ImageView getIv_guanzhu() {
        return iv_guanzhu;
    }

    public void setIv_guanzhu(ImageView iv_guanzhu) {
        this.iv_guanzhu = iv_guanzhu;
    }

    public LottieAnimationView getLottieGuanzhu() {
        return lottieGuanzhu;
    }

    public void setLottieGuanzhu(LottieAnimationView lottieGuanzhu) {
        this.lottieGuanzhu = lottieGuanzhu;
    }

    public QuestionPostsView getQuestionPostsView() {
        return questionPostsView;
    }

    public void setQuestionPostsView(QuestionPostsView questionPostsView) {
        this.questionPostsView = questionPostsView;
    }

    public ConstraintLayout getLiving_goods_cl() {
        return living_goods_cl;
    }

    public void setLiving_goods_cl(ConstraintLayout living_goods_cl) {
        this.living_goods_cl = living_goods_cl;
    }

    public ImageView getIv_living_goods() {
        return iv_living_goods;
    }

    public void setIv_living_goods(ImageView iv_living_goods) {
        this.iv_living_goods = iv_living_goods;
    }

    public TextView getTv_window() {
        return tv_window;
    }

    public void setTv_window(TextView tv_window) {
        this.tv_window = tv_window;
    }
}
