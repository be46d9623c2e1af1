/*
 * Shows a welcome banner taken from WelcomeBannerDao, counts down, and then either dismisses
 * itself or turns a tap on the image into a navigation event. onAttach stores the context, and
 * onCreateView finds the image and skip button, pushes the button below the status bar, and calls
 * showBanner. showBanner loads the image, starts a one-second Timer and plays a two-stage entry
 * animation. The timer's end, the skip button and an image tap all stop the timer through
 * cancelTimer, which onDestroy also calls. Results reach the rest of the app as AppConfig objects
 * posted on the default EventBus, and display and click are reported through BannerApi calls whose
 * responses are ignored.
 */
package com.example.welcome_banner;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import channel.ChannelUtils;
import config.ConfigManager;
import org.greenrobot.eventbus.EventBus;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;
import utils.UiHandler;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeBannerFragment extends Fragment implements View.OnClickListener {
    /**
     * Null whenever no countdown is running; cancelTimer resets it so repeated cancels do nothing.
     */
    private Timer countDownTimer;
    /**
     * Set by showBanner; the image click listener is attached only after it is non-null, so
     * onClick can read it without a check.
     */
    private WelcomeBanner banner;
    private AppConfig clickEvent;
    /**
     * Assigned in onAttach, which runs before onCreateView, so showBanner and the animation
     * loaders can use it.
     */
    Context context;


    public final String KEY_COMM_ID = "commId";
    public final String KEY_COM_SKU_ID = "comSkuId";
    /**
     * Key of the nested JSON object inside the click value, used by click types 1 and 8.
     */
    public final String KEY_PARAMS = "parmas";

    public SimpleDraweeView bannerImage;
    public Button skipButton;

    /**
     * Seconds left; overwritten from config in showBanner and decremented by the timer thread.
     */
    private int countDown = 3;
    /**
     * Timer ticks run off the main thread, so skip-button text updates are handed to this handler.
     */
    private UiHandler uiHandler = new UiHandler();
    String allowClickText;
    boolean immersionEnabled = true;



    /**
     * Synchronized because the timer thread (via dismissBanner), the click handlers and onDestroy
     * can all call it; the check, cancel and reset happen as one step.
     */
    private synchronized void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }





    /**
     * Used when the countdown ends or skip is pressed; the timer is stopped first so no later tick
     * posts a second dismissal.
     */
    private void dismissBanner() {
        cancelTimer();
        AppConfig config = new AppConfig();
        // Click type -1 marks this event as a plain dismissal, distinct from the banner click
        // types that onClick posts.
        config.setClickType(-1);
        EventBus.getDefault().post(config);
    }

    /**
     * 沉浸式状态栏时为跳过按钮让出状态栏高度
     */
    private void adjustTopMargin() {
        // With no arguments, or without the flag, immersion stays on (default true).
        if (getArguments() != null) {
            Bundle extras = getArguments();
            immersionEnabled = extras.getBoolean("isEnableImmersionBar", true);
        }
        if (immersionEnabled) {
            int top = new CouponUtils().getStatusBarHeight(getContext());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) skipButton.getLayoutParams();
            // Adds to the margin from the layout rather than replacing it; each onCreateView
            // inflates fresh params, so the offset is applied once per view.
            layoutParams.topMargin = layoutParams.topMargin + top;
            skipButton.setLayoutParams(layoutParams);
        }
    }



    private void playEnterAnimation() {
        // Two animator sets on the same image: an accelerating first stage, then a bouncing second
        // stage.
        final AnimatorSet inAnim1 = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.banner_msg_in_anim1);
        inAnim1.setTarget(bannerImage);
        inAnim1.setInterpolator(new AccelerateInterpolator());

        final AnimatorSet inAnim2 = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.banner_msg_in_anim2);
        inAnim2.setTarget(bannerImage);
        inAnim2.setInterpolator(new BounceInterpolator());
        inAnim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains the stages: the bounce starts only when the first set ends.
                inAnim2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        inAnim2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        inAnim1.start();
    }

    private void reportEvent(final int typeValue) {
        // Type 1 is sent from showBanner when the banner is displayed and type 2 from onClick; the
        // callbacks are empty, so failures are ignored.
        BannerApi.getEventService(context).report(banner.getId(), typeValue).enqueue(new Callback<BaseModle>() {
            @Override
            public void onResponse(Call<BaseModle> call, Response<BaseModle> response) {

            }

            @Override
            public void onFailure(Call<BaseModle> call, Throwable t) {

            }
        });
    }

    private void reportDismiss() {
        // Sent only from onClick, after the click event has been posted.
        BannerApi.getStatService(context).reportStat(banner.getId(), 3).enqueue(new Callback<BaseModle>() {
            @Override
            public void onResponse(Call<BaseModle> call, Response<BaseModle> response) {

            }

            @Override
            public void onFailure(Call<BaseModle> call, Throwable t) {

            }
        });
    }

    public void showBanner() {
        // Runs from onCreateView, so both views are already bound.
        banner = WelcomeBannerDao.findActiveBanner(context);
        if (banner == null) {
            Toast.makeText(context,"广告页异常",Toast.LENGTH_SHORT).show();
            // With no active banner, only a toast is shown: no timer starts, no listeners are set
            // and no event is posted.
            return;
        }
        reportEvent(1);
        String countDownText = ConfigManager.getInstance().getValue(context, "welcome_banner_count_down");
        allowClickText = ConfigManager.getInstance().getValue(context, "welcome_banner_count_down_allow_click");
        // A missing config value allows skipping; any text other than "true" switches to wait
        // mode.
        if (TextUtils.isEmpty(allowClickText)){
            allowClickText = "true";
        }

        // Missing or empty config falls back to 3 seconds.
        countDown = TextUtils.isEmpty(countDownText) ? 3 : Integer.parseInt(countDownText);

        Uri uri = ImageUtils.parseImageUri(context,banner.getLogoImg());
        // GIFs need a controller with autoplay for the animation to run; other images are set
        // directly by URI.
        if(banner.getLogoImg().endsWith(".gif")){

            DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            bannerImage.setController(controller);
        }else{
            bannerImage.setImageURI(uri);

        }

        // With skipping allowed and countDown 5 the label reads "5 跳过", otherwise "等待 5".
        skipButton.setText(allowClickText.equals("true") ?countDown + " 跳过": "等待 " + countDown);
        // Daemon timer, so it does not keep the process alive.
        countDownTimer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Trace with countDown 3: the first tick (1 s) sees 3 and decrements it to 2, the
                // second tick sees 2 and decrements it to 1, and the third tick (3 s) dismisses.
                // The banner therefore lasts about countDown seconds.
                if (countDown <= 1) {
                    dismissBanner();
                    return;
                }
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        skipButton.setText(allowClickText.equals("true") ?countDown + " 跳过": "等待 " + countDown);
                    }
                });

                countDown -= 1;
            }
        };
        // First tick after one second, then one per second.
        countDownTimer.schedule(timerTask, 1000, 1000);
        // In wait mode no listener is attached, so the button does nothing and the banner leaves
        // only when the countdown ends or the image is tapped.
        if (allowClickText.equals("true")){
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context,"qidongyetg_"+ChannelUtils.getChannel(getContext()));
                    dismissBanner();
                }
            });
        }
        // Taps on the image are handled by this fragment's onClick.
        bannerImage.setOnClickListener(this);
        playEnterAnimation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }



    @Override
    public void onClick(View v) {
        // Only the banner image uses this listener; the id check keeps other views from triggering
        // navigation.
        if (v.getId() == R.id.cet_activity_welcome_banner_sdv) {
            /**统计广告信息*/
            MobclickAgent.onEvent(context, "qidongyedj_" + ChannelUtils.getChannel(getContext()));
            // Stopped before building the event so the countdown cannot post a dismissal after the
            // click.
            cancelTimer();
            int toType = banner.getClickType();
            String value = banner.getToValue();
            clickEvent = new AppConfig();
            clickEvent.setBanner(banner);
            clickEvent.setClickType(toType);
            // Every click type carries the banner, its click type and a local image path; the
            // switch adds per-type fields.
            clickEvent.setImagePath(ImagePathHelper.getPath(context, banner.getLogoImg(), ""));
            // 类型 2、3 在分支内自行发送事件，解析失败时不发送
            boolean postAfterSwitch = true;
            switch (toType) {
                case 1: {
                    // Value is JSON such as {"parmas":{"comSkuId":"12"}}, which gives 12; a parse
                    // failure or a missing object leaves 0.
                    int comSkuId = 0;
                    try {
                        JSONObject parmasJson = new JSONObject(value).optJSONObject(KEY_PARAMS);
                        if (parmasJson != null) {
                            comSkuId = Integer.parseInt(parmasJson.optString(KEY_COM_SKU_ID));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    clickEvent.setDetailSkuId(comSkuId);
                    break;
                }
                case 2:
                    postAfterSwitch = false;
                    try {
                        // Value is a plain integer string, for example "15" becomes typeId 15.
                        int categoryId = Integer.parseInt(value);
                        clickEvent.setTypeId(categoryId);
                        EventBus.getDefault().post(clickEvent);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    postAfterSwitch = false;
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        // optInt yields 0 when categoryId is absent, and the event is still
                        // posted.
                        int headId = jsonObject.optInt("categoryId");
                        clickEvent.setCategoryId(headId);
                        EventBus.getDefault().post(clickEvent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    // Types 4 to 6 pass the raw value through unchanged.
                    clickEvent.setCollection(value);
                    break;
                case 5:
                    clickEvent.setUrl(value);
                    break;
                case 6:
                    clickEvent.setPayPage(value);
                    break;
                case 7:
                    try {
                        JSONObject paramsObject = new JSONObject(value);
                        String commId = paramsObject.optString(KEY_COMM_ID);
                        String comSkuId = paramsObject.optString(KEY_COM_SKU_ID);
                        // Both ids must parse before either setter runs.
                        // {"commId":"8","comSkuId":"21"} sets 8 and 21, while a missing key gives
                        // "" and a NumberFormatException, so commId becomes -1 and params "".
                        int commIdInt = Integer.parseInt(commId);
                        int comSkuIdInt = Integer.parseInt(comSkuId);
                        clickEvent.setCommId(commIdInt);
                        clickEvent.setComSkuId(comSkuIdInt);
                        clickEvent.setParams(value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        clickEvent.setCommId(-1);
                        clickEvent.setParams("");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        clickEvent.setCommId(-1);
                        clickEvent.setParams("");
                    }
                    break;
                case 9:
                    // Same parsing and fallback as type 7.
                    try {
                        JSONObject paramsObject = new JSONObject(value);
                        String commId = paramsObject.optString(KEY_COMM_ID);
                        String comSkuId = paramsObject.optString(KEY_COM_SKU_ID);
                        int commIdInt = Integer.parseInt(commId);
                        int comSkuIdInt = Integer.parseInt(comSkuId);
                        clickEvent.setCommId(commIdInt);
                        clickEvent.setComSkuId(comSkuIdInt);
                        clickEvent.setParams(value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        clickEvent.setCommId(-1);
                        clickEvent.setParams("");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        clickEvent.setCommId(-1);
                        clickEvent.setParams("");
                    }
                    break;
                case 10:
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        String path = jsonObject.optString("path");
                        String userName = jsonObject.optString("userName");
                        clickEvent.setPath(path);
                        clickEvent.setUserName(userName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Params keeps the raw value even when the JSON fails to parse; path and
                    // userName are then left unset.
                    clickEvent.setParams(value);
                    break;
                case 8:
                    try {
                        // Value holds goodsListUrl plus an optional parmas object with comSkuId;
                        // without parmas only the URL is set.
                        JSONObject jsonValue = new JSONObject(value);
                        String url = jsonValue.optString("goodsListUrl");
                        clickEvent.setUrl(url);
                        JSONObject parmasJson = jsonValue.optJSONObject(KEY_PARAMS);
                        if (parmasJson != null) {
                            int comSkuId = Integer.parseInt(parmasJson.optString(KEY_COM_SKU_ID));
                            clickEvent.setComSkuId(comSkuId);
                        }
                        clickEvent.setParams(value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        clickEvent.setCommId(-1);
                        clickEvent.setParams("");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        clickEvent.setCommId(-1);
                        clickEvent.setParams("");
                    }
                    // Runs after the try, so params ends as the raw value on every path, including
                    // after the failure branches set it to "".
                    clickEvent.setParams(value);
                    break;

            }
            // Click types not listed, and types 1 and 4 to 10, are posted here; types 2 and 3 have
            // already posted or deliberately skipped.
            if (postAfterSwitch) {
                EventBus.getDefault().post(clickEvent);
            }
            // Both reports run for every image tap, including when type 2 or 3 posted nothing.
            reportEvent(2);
            reportDismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cet_w_b_activity_welcome_banner, container, false);
        bannerImage = (SimpleDraweeView) rootView.findViewById(R.id.cet_activity_welcome_banner_sdv);
        skipButton = (Button) rootView.findViewById(R.id.cet_activity_welcome_banner_bt);
        // Must run after the views are found; showBanner also depends on both views.
        adjustTopMargin();
        showBanner();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so no dismissal or text update runs after the fragment is destroyed.
        cancelTimer();
        super.onDestroy();
    }

}
