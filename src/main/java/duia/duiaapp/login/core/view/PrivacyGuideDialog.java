/*
 * Shows a two-page consent dialog for the user agreement and privacy policy, which the back key
 * and outside touches cannot close. dialogType picks the page: 0 shows the first guide and 1 the
 * second, and the value survives recreation through the saved-instance bundle. The agreement text
 * comes from server JSON held by UserInfoHelper when that JSON parses and hyperlinks are enabled;
 * otherwise built-in strings are used, whose clickable spans open the agreement pages in
 * NormalWebViewActivity. Refusing on page 0 moves to page 1 with a shrink-and-grow animation, and
 * refusing on page 1 dismisses the dialog and posts AppExitEvent. Agreeing records consent, posts
 * AgreeEvent and dismisses after a shrink animation.
 */
package duia.duiaapp.login.core.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.entity.UpdateAgreeEntity;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import appinfo.AppInfo2;
import duia.duiaapp.login.R;
import duia.duiaapp.login.core.helper.LoginCommonHelper;

public class PrivacyGuideDialog extends BaseDialogHelper implements BaseClickListener {

  /**
   * Both cancel flags are off, so the only ways out are the two buttons handled in onClick.
   */
  public static PrivacyGuideDialog newInstance() {
    PrivacyGuideDialog dialog = new PrivacyGuideDialog();
    dialog.setCanceledBack(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setGravity(Gravity.CENTER);
    return dialog;
  }

  @Override
  public View createView(
      Context context,
      LayoutInflater layoutInflater,
      ViewGroup viewGroup) {
    return layoutInflater.inflate(R.layout.dialog_privacy_guide, viewGroup, false);
  }

  private View rootView;
  private View firstGuideView;
  private View secondGuideView;
  private TextView leftButton;
  private TextView rightButton;
  private TextView titleView;
  /**
   * Current page: 0 is the first guide and 1 the second. It is 0 on a fresh instance and is
   * restored in onActivityCreated.
   */
  private int dialogType;

  @SuppressLint("SetTextI18n")
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // onSaveInstanceState writes "type" only when it is non-zero, so a missing key leaves the
    // default page 0, which is correct.
    if (savedInstanceState != null) {
      dialogType = savedInstanceState.getInt("type");
    }

    rootView = getView();
    firstGuideView = rootView.findViewById(R.id.nsv_guide_1);
    secondGuideView = rootView.findViewById(R.id.nsv_guide_2);
    leftButton = rootView.findViewById(R.id.tv_guide_left);
    rightButton = rootView.findViewById(R.id.tv_guide_right);
    titleView = rootView.findViewById(R.id.tv_guide_title);
    TextView firstTextView = rootView.findViewById(R.id.tv_first_1);
    TextView firstTextView2 = rootView.findViewById(R.id.tv_first_2);
    TextView firstTextView3 = rootView.findViewById(R.id.tv_first_3);
    TextView secondTextView = rootView.findViewById(R.id.tv_second_1);

    ViewClickHelper.bindClick(leftButton, this);
    ViewClickHelper.bindClick(rightButton, this);
    // Any value other than 0 or 1 leaves visibility and button text as the layout defines them.
    switch (dialogType) {
      case 0:
        firstGuideView.setVisibility(View.VISIBLE);
        secondGuideView.setVisibility(View.GONE);
        leftButton.setText("拒绝");
        rightButton.setText("同意");
        break;
      case 1:
        firstGuideView.setVisibility(View.GONE);
        secondGuideView.setVisibility(View.VISIBLE);
        leftButton.setText(getResources().getString(R.string.login_privacyNextOrOut));
        rightButton.setText("同意");
        break;
    }

    // Server-provided agreement text takes priority over the built-in text. A parse result of null,
    // or a disabled hyperlink setting, falls through to the hard-coded strings below.
    String json = UserInfoHelper.getUpdateAgreeJson();
    UpdateAgreeEntity updateAgreeEntity = new Gson().fromJson(json, new TypeToken<UpdateAgreeEntity>() {
    }.getType());
    if (updateAgreeEntity != null) {
      // effectiveDate is captured whenever the JSON parses, even with hyperlinks disabled, so the
      // agree button can still persist it.
      effectiveDate = updateAgreeEntity.getEffectiveDate();
      // The server paragraphs replace the three built-in ones: the second and third static views
      // are hidden, and only the first and second text views receive server content.
      if (UserInfoHelper.isHyperLinkEnabled()) {
        firstTextView2.setVisibility(View.GONE);
        firstTextView3.setVisibility(View.GONE);
        titleView.setText(updateAgreeEntity.getProtocolName());
        LoginCommonHelper.Companion companion = LoginCommonHelper.Companion;
        companion.interceptHyperLink(firstTextView, updateAgreeEntity.getFirstContent());
        companion.interceptHyperLink(secondTextView, updateAgreeEntity.getSecondContent());
      }
    }
    // This is the exact complement of the server branch above, so exactly one source fills the
    // text views; it also sets the two static paragraphs visible explicitly.
    if (updateAgreeEntity == null || !UserInfoHelper.isHyperLinkEnabled()) {
      firstTextView2.setVisibility(View.VISIBLE);
      firstTextView3.setVisibility(View.VISIBLE);
      String start = "感谢您一直以来信任并使用本公司即某市星辰云信息技术服务公司及旗下各分支机构(“星辰云”)提供的各项产品和服务！在您使用星辰云产品及服务前，请认真阅读并了解我们的《用户注册协议》和《隐私条款》，它们将主要向您阐述如下关键信息：";
      SpannableString spannableString = new SpannableString(start);
      // Span offsets are character indices into start: 80 to 88 covers 《用户注册协议》 and 89 to 95
      // covers 《隐私条款》, brackets included, so any edit to the text must recompute them.
      spannableString.setSpan(new GuideLinkSpan() {
        @Override
        public void onClick(View view) {
          openUserAgreement();
        }
      }, 80, 88, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new GuideLinkSpan() {
        @Override
        public void onClick(View view) {
          openPrivacyPolicy();
        }
      }, 89, 95, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      firstTextView.setText(spannableString);
      // Without a LinkMovementMethod the TextView does not route taps to the spans' onClick
      // handlers.
      firstTextView.setMovementMethod(LinkMovementMethod.getInstance());
      start = "我们可能收集哪些信息\n" +
          "我们如何收集和使用信息\n" +
          "我们可能共享、转让或披露的信息\n" +
          "我们如何保留、储存和保护信息\n" +
          "您如何管理个人信息";
      firstTextView2.setText(start);
      start = "请您确保在完全理解并确认接受上述《用户注册协议》和《隐私条款》的前提下继续使用我们提供的各项服务，否则，您的体验可能会受到影响和限制。";
      spannableString = new SpannableString(start);
      // Here 16 to 24 and 25 to 31 bracket the same two titles within this shorter sentence.
      spannableString.setSpan(new GuideLinkSpan() {
        @Override
        public void onClick(View view) {
          openUserAgreement();
        }
      }, 16, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new GuideLinkSpan() {
        @Override
        public void onClick(View view) {
          openPrivacyPolicy();
        }
      }, 25, 31, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      firstTextView3.setText(spannableString);
      firstTextView3.setMovementMethod(LinkMovementMethod.getInstance());

      start = "您的信任对我们非常重要！请您查看完整版《用户注册协议》和《隐私条款》，您需要同意我们的用户注册协议、隐私条款后才能继续使用我们提供的产品及服务，否则，我们将无法继续为您提供相关服务。";
      spannableString = new SpannableString(start);
      // Offsets 19 to 27 and 28 to 34 again cover the two bracketed titles; this text fills the
      // second page.
      spannableString.setSpan(new GuideLinkSpan() {
        @Override
        public void onClick(View view) {
          openUserAgreement();
        }
      }, 19, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new GuideLinkSpan() {
        @Override
        public void onClick(View view) {
          openPrivacyPolicy();
        }
      }, 28, 34, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      secondTextView.setText(spannableString);
      secondTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  /**
   * Chooses the agreement page by environment code, falls back to the default host for any other
   * code, and opens it in NormalWebViewActivity under the "url" extra.
   */
  private void openUserAgreement() {
    String url;
    if (AppInfo2.getEnvironment() == 127474) {
      url = "https://list.test.vendor.example/userAgreement";
    } else if (AppInfo2.getEnvironment() == 193010) {
      url = "https://list.rd.vendor.example/userAgreement";
    } else {
      url = "https://list.vendor.example/userAgreement";
    }
    Intent intent = new Intent(getContext(), NormalWebViewActivity.class);
    intent.putExtra("url", url);
    startActivity(intent);
  }

  /**
   * Makes the same selection as openUserAgreement, but starts from the default address and
   * overrides it only for the two known environment codes.
   */
  private void openPrivacyPolicy() {
    String url = "https://list.vendor.example/policy";
    if (AppInfo2.getEnvironment() == 127474) {
      url = "https://list.test.vendor.example/policy";
    } else if (AppInfo2.getEnvironment() == 193010) {
      url = "https://list.rd.vendor.example/policy";
    }
    Intent intent = new Intent(getContext(), NormalWebViewActivity.class);
    intent.putExtra("url", url);
    startActivity(intent);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_guide_left) {
      // On the second page, refusing ends the flow: the dialog closes and AppExitEvent is posted
      // for a subscriber to act on.
      if (dialogType == 1) {
        dismiss();
        EventBusHelper.post(new AppExitEvent());
      } else {
        // advance to the next guide page
        dialogType++;
        // From page 0 the increment yields 1, so the second page is shown; a value outside 0 and 1
        // returns without animating.
        switch (dialogType) {
          case 0:
            firstGuideView.setVisibility(View.VISIBLE);
            secondGuideView.setVisibility(View.GONE);
            rightButton.setText("同意");
            leftButton.setText("拒绝");
            break;
          case 1:
            firstGuideView.setVisibility(View.GONE);
            secondGuideView.setVisibility(View.VISIBLE);
            leftButton.setText(getResources().getString(R.string.login_privacyNextOrOut));
            rightButton.setText("同意");
            break;
          default:
            return;
        }
        playScaleAnimation();
      }
    } else if (id == R.id.tv_guide_right) {
      // Consent is stored before the event is posted, so AgreeEvent subscribers already see the
      // agreed flag.
      UserInfoHelper.setPrivacyAgreed(true);
      // effectiveDate stays 0 when no server JSON was parsed, and in that case nothing is stored.
      if (effectiveDate > 0) {
        UserInfoHelper.setEffectiveDate(effectiveDate);
      }
      EventBusHelper.post(new AgreeEvent());
      int ms = 300;
      // Shrinks the root view to zero over 300 ms. Dismissal waits for the animation so it stays
      // visible, and cancel also dismisses so the dialog cannot be left stuck at zero scale.
      ObjectAnimator scaleExitAnimator = ObjectAnimator.ofPropertyValuesHolder(rootView,
          PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
          PropertyValuesHolder.ofFloat("scaleX", 1f, 0f));
      scaleExitAnimator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
          dismiss();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
          dismiss();
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
      });
      AnimatorSet scaleExitSet = new AnimatorSet();
      scaleExitSet.play(scaleExitAnimator);
      scaleExitSet.setDuration(ms);
      scaleExitSet.start();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (dialogType != 0) {
      outState.putInt("type", dialogType);
    }
  }

  /**
   * Created on first use and reused for each page change.
   */
  private ObjectAnimator scaleAnimator;

  /**
   * Scales the root from 1 to 0 and back to 1 over 600 ms. onClick has already swapped the page
   * content, so the new page is what grows back.
   */
  private void playScaleAnimation() {
    if (scaleAnimator == null) {
      scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(rootView,
          PropertyValuesHolder.ofFloat("scaleY", 1f, 0f, 1f),
          PropertyValuesHolder.ofFloat("scaleX", 1f, 0f, 1f));
    }
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(scaleAnimator);
    animatorSet.setDuration(600);
    animatorSet.start();
  }

  /**
   * Effective date from the server agreement JSON; it is set only in onActivityCreated and stored
   * by the agree button when positive.
   */
  long effectiveDate;
}
