/*
 * Runs a phone-number sign-up screen: the user fills in nickname, password, phone and a
 * verification code, requests the code by SMS or voice, and submits a Retrofit register call. A
 * successful registration is followed by a phone-and-password login through ThirdPartyLoginApi. QQ
 * and WeChat authorization goes through ShareSDK instead, and the resulting platform id is passed
 * to otherLogin. Network and login outcomes, plus countdown ticks from a Timer thread, all arrive
 * as numbered messages on resultHandler, and code 273 routes to onLoginComplete. Shared state ties
 * the steps together: loginType is set by the icon taps and read after login, and countdownSeconds
 * is written by the timer and read by the UI handlers.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.evdanix.config.AppChannel;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.statistics.TrackReporter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.HomeActivity_;
import com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter.CheckMobileActivity;
import com.garvador.app.Tiiku.Duia.KJZ.login.ThirdPartyLoginApi;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseActivity;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.LogintoPersonBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.garvador.app.Tiiku.Duia.KJZ.bean.VercodeResInfo;
import com.garvador.app.Tiiku.Duia.KJZ.http.CallbackHandler;
import com.garvador.app.Tiiku.Duia.KJZ.net.CodeSendType;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.NavigationUtils;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UiToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 注册逻辑
 *
 */
@NBSInstrumented
public class RegistActivity extends BaseActivity implements TextWatcher, PlatformActionListener, TraceFieldInterface {

	/**
	 * Rebuilt from scratch on every repeat code request, so no earlier dialog state carries over.
	 */
	private AlertDialog.Builder dialogBuilder;
	private TextView barTitle;
	private TextView backTitle;
	private TextView rightText;
	private ImageView rightIcon;
	private LinearLayout backLayout;
	// 私有属性
	private ClearEditText usernameInput;
	private ClearEditText passwordInput;
	private ClearEditText phoneInput;
	private ClearEditText codeInput;
	private Button getCodeButton;
	private Button registButton;
	/**
	 * Read from the "index" extra on each onResume, defaulting to -1, and posted back through
	 * EventBus in onDestroy.
	 */
	private int loginIndex;
	// 第三方登录
	private RelativeLayout thirdPartyLayout;
	private LinearLayout thirdPartyLinear;
	private ImageView qqLoginIcon, wechatLoginIcon;
	private LinearLayout privacyLayout;
	// 验证码倒计时
	private Timer countdownTimer;
	private TimerTask countdownTask;
	/**
	 * Counts down from 120 on the Timer thread; 0, which is also the field's initial value, means
	 * no countdown is running, and afterTextChanged relies on that to enable the button.
	 */
	private int countdownSeconds;
	/**
	 * Upper bound checked by the timer task; sendVerificationCode starts the countdown at the
	 * literal 120, which equals this value.
	 */
	private final int MAX_COUNTDOWN = 120;
	private long startTime = 0;
	/**
	 * Set on every tap of the WeChat icon, even when WeChat is missing; onResume uses it to close
	 * the progress dialog when the user comes back to this screen.
	 */
	private boolean pendingWechatLogin = false;

	private enum LoginType {
		LOGIN_DUIA, LOGIN_WX, LOGIN_QQ
	}

	/**
	 * Only the QQ and WeChat taps change this, and nothing resets it, so a later phone login after
	 * a cancelled WeChat attempt still takes the third-party branch.
	 */
	private LoginType loginType = LoginType.LOGIN_DUIA;

	/**
	 * 登录成功后跳转到对应页面
	 */
	private void onLoginComplete() {
		// Third-party logins branch on the stored "isRegist" int (-1 when absent) and on whether
		// the saved user has a mobile number; phone logins go straight home.
		if (!loginType.equals(LoginType.LOGIN_DUIA)) {
			// 显示自动登录成功

			UiToastUtils.showToastOnUiThread(this, "自动登录成功");
			ConfigPrefs.setBoolean(this, "is_login", true);
			
			// With isRegist equal to 0 the screen always finishes, then opens CheckMobileActivity
			// for an empty mobile or home with CLEAR_TOP otherwise.
			if(ConfigPrefs.getInt(this, "isRegist", -1) == 0){
				this.finish();
					if (TextUtils.isEmpty(UserSessionUtils.getSavedUser().getMobile())) {
						//未写手机号
						Intent checkMobileIntent = new Intent(this, CheckMobileActivity.class);
						startActivity(checkMobileIntent);
					} else {
						//已写手机号
						Intent intent = new Intent(RegistActivity.this, HomeActivity_.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
			}else{
				// For any other isRegist value, an empty mobile finishes and opens PerfectActivity
				// with "fromre" true, while a filled mobile opens home without finishing this
				// screen.
				if (TextUtils.isEmpty(UserSessionUtils.getSavedUser().getMobile())) {
					//未写手机号
					this.finish();
					Intent intent = new Intent(RegistActivity.this, PerfectActivity.class);
					intent.putExtra("fromre",true);
					startActivity(intent);
				}else{
					//已写手机号
					Intent intent = new Intent(RegistActivity.this, HomeActivity_.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		}else{
			//显示自动登录成功
			UiToastUtils.showToastOnUiThread(this, "自动登录成功");
			ConfigPrefs.setBoolean(this, "is_login", true);
			NavigationUtils.startActivity(this, HomeActivity_.class);
		}
	}

	/**
	 * 返回键监听回调方法
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Dismissed after super, so the progress dialog from a pending auth or request is closed
		// even as the screen goes away.
		dismissProgressDialog();
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_regist);
	}

	@Override
	public void initResources() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("注册");
		MobclickAgent.onResume(this);

		loginIndex = getIntent().getIntExtra("index", -1);

		// The flag is false on the first resume, so this only fires when returning after a WeChat
		// tap.
		if (pendingWechatLogin) {
			dismissProgressDialog();
			pendingWechatLogin = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("注册");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initView() {
		this.barTitle = (TextView) this.findViewById(R.id.bar_title);
		this.backTitle = (TextView) this.findViewById(R.id.back_title);
		this.rightText = (TextView) this.findViewById(R.id.tv_bar_right);
		this.rightIcon = (ImageView) this.findViewById(R.id.iv_bar_right);
		this.backLayout = (LinearLayout) this.findViewById(R.id.action_bar_back);

		// 第三方登陆
		this.qqLoginIcon = (ImageView) this.findViewById(R.id.login_qq);
		this.wechatLoginIcon = (ImageView) this.findViewById(R.id.login_wei);

		this.usernameInput = (ClearEditText) this.findViewById(R.id.username);
		this.passwordInput = (ClearEditText) this.findViewById(R.id.passwd);
		this.registButton = (Button) this.findViewById(R.id.regist_bt);
		this.phoneInput = (ClearEditText) this.findViewById(R.id.phone);
		this.codeInput = (ClearEditText) this.findViewById(R.id.code);
		this.privacyLayout = (LinearLayout) this.findViewById(R.id.ll_yssm);
		this.thirdPartyLayout = (RelativeLayout) this.findViewById(R.id.rl_sanfang);
		this.thirdPartyLinear = (LinearLayout) this.findViewById(R.id.ll_sanfang);
		this.getCodeButton = (Button) this.findViewById(R.id.btn_get_code);
		// Both third-party sections start hidden, although the QQ and WeChat icons still get click
		// listeners in initListener.
		this.thirdPartyLayout.setVisibility(View.GONE);
		this.thirdPartyLinear.setVisibility(View.GONE);
	}

	@Override
	public void initOpration() {
		this.barTitle.setText("手机号注册");
		this.backTitle.setText("返回");
		this.rightIcon.setVisibility(View.INVISIBLE);
		// Stays disabled until afterTextChanged sees at least 11 trimmed characters in the phone
		// field.
		this.getCodeButton.setEnabled(false);
		this.getCodeButton.setBackgroundResource(R.drawable.bg_btn_getcode_clicked);
	}

	@Override
	public void initListener() {
		this.registButton.setOnClickListener(this);
		this.backLayout.setOnClickListener(this);
		this.privacyLayout.setOnClickListener(this);
		this.qqLoginIcon.setOnClickListener(this);
		this.wechatLoginIcon.setOnClickListener(this);
		this.getCodeButton.setOnClickListener(this);
		// Only the phone field is watched; the other inputs are checked at submit time.
		this.phoneInput.addTextChangedListener(this);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// Every early return below calls onClickEventExit, so each enter event is paired with an
		// exit.
		VdsAgent.onClick(this, v);
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.action_bar_back:// 关闭
			finish();
			break;
		case R.id.login_qq:// qq登录
			loginType = LoginType.LOGIN_QQ;
			boolean isQQInstalled = AppUtils.isPackageInstalled(getApplicationContext(), "com.tencent.mobileqq");
			if (isQQInstalled) {
				Platform mPlatform = ShareSDK.getPlatform(getApplicationContext(), QQ.NAME);
				mPlatform.setPlatformActionListener(this);
				mPlatform.authorize();
				// QQ shows the progress dialog after authorize, while WeChat shows it before
				// authorize; the ShareSDK callbacks dismiss it either way.
				showProgressDialog();
			} else {
				showToast(getString(R.string.qq_no_install));
			}
			break;
		case R.id.login_wei:// 微信登录
			// Set before the install check, so the dialog cleanup in onResume is armed even when
			// only the toast is shown.
			pendingWechatLogin = true;
			loginType = LoginType.LOGIN_WX;
			boolean isWechatInstalled = AppUtils.isPackageInstalled(getApplicationContext(), "com.tencent.mm");;
			if (isWechatInstalled) {
				Platform mPlatform = ShareSDK.getPlatform(getApplicationContext(), Wechat.NAME);
				showProgressDialog();
				mPlatform.setPlatformActionListener(this);
				mPlatform.SSOSetting(true);
				mPlatform.authorize();
			} else {
				showToast(getString(R.string.wechat_no_install));
			}
			break;
		case R.id.ll_yssm: // 隐私声明
			NavigationUtils.openActivity(this, PrivacyActivity.class);
			break;
		case R.id.btn_get_code:
			if (!AppUtils.isNetworkAvailable(this)) {
				UiToastUtils.showToastOnUiThread(this, this.getResources().getString(R.string.ssx_no_net));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// The phone is trimmed for the code request and for registration.
			String phone = phoneInput.getText().toString().trim();
			String username = usernameInput.getText().toString();
			getVerificationCode(phone, username);
			break;
		case R.id.regist_bt:
			if (!AppUtils.isNetworkAvailable(this)) {
				UiToastUtils.showToastOnUiThread(this, this.getResources().getString(R.string.ssx_no_net));
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			String username1 = usernameInput.getText().toString();
			String pwd = passwordInput.getText().toString();
			String phoneNumber = phoneInput.getText().toString().trim();
			String code = codeInput.getText().toString();
			// Checks run in this order and stop at the first failure: nickname empty, nickname
			// special characters, phone empty, code shorter than 6, password shorter than 6. Only
			// minimum lengths are checked, so a code of "12345" is rejected while "1234567"
			// passes, and a 6-character password passes. Nickname and password are not trimmed.
			if (username1.equals("")) {
				UiToastUtils.showToastOnUiThread(this, "昵称不能为空");
				NBSEventTraceEngine.onClickEventExit();
				return;
			} else if (AppUtils.hasSpecialChars(username1)) {
				UiToastUtils.showToastOnUiThread(this, "昵称包含特殊字符");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (phoneNumber.equals("")) {
				UiToastUtils.showToastOnUiThread(this, "请输入手机号");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (code.equals("") || code.length() < 6) {
				UiToastUtils.showToastOnUiThread(this, "请输入六位数验证码");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			if (pwd.length() < 6) {
				UiToastUtils.showToastOnUiThread(this, "请输入6位以上密码");
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// 开始注册并自动登陆
			Call<BaseModle<User>> userService = RxRetrofitClients.getApiService().register(username1, phoneNumber, pwd, "100", 3, code);
			userService.enqueue(new retrofit2.Callback<BaseModle<User>>() {

				/*** 注册 */
				@Override
				public void onResponse(Call<BaseModle<User>> call, Response<BaseModle<User>> response) {
					// State 0 hands off to resultHandler message 1, which performs the follow-up
					// login; any other state shows the server's stateInfo.
					if (response != null && response.body() != null) {
						if (response.body().getState() == 0) {
							// 注册成功
							resultHandler.sendEmptyMessage(1);
							if (response.body() != null) {
								TrackReporter.addRegistration(response.body().getResInfo().getId(), response.body().getResInfo().getMobile(),
										response.body().getResInfo().getEmail(), "", response.body().getResInfo().getUsername(), "", "", "", "", "");
							}
						} else {
							showToast(response.body().getStateInfo());
						}
					} else {
						// A missing response or body records a "reg_failure" event carrying the
						// phone number before showing the toast.
						Map<String, String> map = new HashMap<String, String>();
						map.put("phoneNum", phoneNumber);
						MobclickAgent.onEvent(RegistActivity.this, "reg_failure", map);
						showToast("注册失败");

					}
					// Runs on every response path, including the non-zero-state path.
					dismissProgressDialog();

				}

				@Override
				public void onFailure(Call<BaseModle<User>> call, Throwable t) {
					showToast("失败");
					dismissProgressDialog();
					// Transport failures record the same event as an empty body, with the
					// exception text added.
					Map<String, String> map = new HashMap<String, String>();
					map.put("phoneNum", phoneNumber);
					map.put("erronMsg", t.toString());
					MobclickAgent.onEvent(RegistActivity.this, "reg_failure", map);

				}
			});
			// Shown after enqueue; the callbacks above dismiss it once the call completes.
			showLoadingDialog("注册中...");
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/*************** 附加方法 ********************/
	private CallbackHandler resultHandler = new CallbackHandler() {
		@Override
		public void onSuccess(int what, Bundle bundle) {
			super.onSuccess(what, bundle);
			switch (what) {
			case 1:
				// 用户注册成功
				LogUtils.e("success+++++++++++++++++:" + bundle.toString());
				UiToastUtils.showToastOnUiThread(RegistActivity.this, "注册成功");
				registButton.setClickable(true);
				// Uses whatever is in the fields now, with the phone trimmed as in the register
				// call, rather than the values captured at submit time.
				new ThirdPartyLoginApi().loginByEmail(getApplicationContext(), phoneInput.getText().toString().trim(), passwordInput.getText().toString(),
						resultHandler);
				break;
			case 273:
				onLoginComplete();
				break;
			case 512:
				// 倒计时结束
				if (phoneInput.getText().toString().trim().length() == 11) {
					getCodeButton.setEnabled(true);
					getCodeButton.setBackgroundResource(R.drawable.bg_btn_getcode_normal);
				}
				getCodeButton.setText("获取验证码");
				// countdownTask and countdownTimer may already be null here, when a second 512 was
				// posted before the Timer stopped or onDestroy cleared them.
				if (countdownTask != null) {
					countdownTask.cancel();
				}
				if (countdownTimer != null) {
					countdownTimer.cancel();
				}
				// Nulling both lets a later startCountdown create fresh ones. countdownSeconds
				// stays at 0 here, which is what afterTextChanged needs to enable the button
				// again.
				countdownTimer = null;
				countdownTask = null;
				break;
			case 513:
				// 倒计时中
				getCodeButton.setEnabled(false);
				getCodeButton.setBackgroundResource(R.drawable.bg_btn_getcode_clicked);
				// Reads countdownSeconds when the message is handled; with a start of 120 the
				// first tick shows "(119)" and the last shows "(0)".
				getCodeButton.setText("(" + countdownSeconds + ")重新获取");
				break;
			case 2:
				// 自动登录成功
				LogUtils.e("success:" + bundle.toString());
				UiToastUtils.showToastOnUiThread(RegistActivity.this, "自动登录成功");
				ConfigPrefs.setBoolean(RegistActivity.this, "is_login", true);
				NavigationUtils.startActivity(RegistActivity.this, HomeActivity_.class);
				// 登陆成功
				break;
			default:
				break;
			}
		}

		@Override
		public void onFailure(String msg) {
			// The error arrives as a message string and is shown as a short toast after the dialog
			// is closed.
			registButton.setClickable(true);
			dismissProgressDialog();
			ToastUtils.show(RegistActivity.this, msg, Toast.LENGTH_SHORT);
			super.onFailure(msg);
		}
	};

	// 是否为第一次获取验证码
	public boolean firstCodeRequest = true;

	private void getVerificationCode(String phone, String name) {
		if (firstCodeRequest) {
			firstCodeRequest = false;
			sendVerificationCode(phone, name, CodeSendType.SMS);
			showLoadingDialog("请稍后...");
		} else {
			dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setMessage("如您还未收到短信验证码可尝试电话获取。");
			dialogBuilder.setNegativeButton("电话获取", new DialogInterface.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(DialogInterface arg0, int arg1) {
					VdsAgent.onClick(this, arg0, arg1);
					// phone and name are the values captured when the button was tapped, not the
					// current field contents.
					sendVerificationCode(phone, name, CodeSendType.VOICE);
					showLoadingDialog("请稍后...");
				}
			});
			dialogBuilder.setPositiveButton("短信获取", new DialogInterface.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(DialogInterface arg0, int arg1) {
					VdsAgent.onClick(this, arg0, arg1);
					sendVerificationCode(phone, name, CodeSendType.SMS);
					showLoadingDialog("请稍后...");
				}
			});
			VdsAgent.showAlertDialogBuilder(dialogBuilder);

		}
		return;

	}

	private void sendVerificationCode(String phone, String name, int flag) {
		Call<BaseModle<VercodeResInfo>> baseCall = RxRetrofitClients.getApiService().sendRegisterVerificationCode(AppChannel.appType, phone, name, flag);
		baseCall.enqueue(new retrofit2.Callback<BaseModle<VercodeResInfo>>() {
			@Override
			public void onResponse(Call<BaseModle<VercodeResInfo>> call, Response<BaseModle<VercodeResInfo>> response) {
				// Closed first so that every branch below, including the early return, leaves no
				// dialog open.
				dismissProgressDialog();
				if (response == null || response.body() == null) {
					UiToastUtils.showToastOnUiThread(RegistActivity.this, "服务器异常");
					return;
				}
				switch (response.body().getState()) {
				case -1:
					UiToastUtils.showToastOnUiThread(RegistActivity.this, "数据异常");
					break;
				case -2:
					UiToastUtils.showToastOnUiThread(RegistActivity.this, "手机号码格式错误");
					break;
				case -4:
					if (response.body().getResInfo() != null) {
						// These two server codes are special-cased; any other code shows the
						// server's own message.
						if (response.body().getResInfo().getCode().equals("160040")) {
							showToast("今日验证码已达上限");
							break;
						}
						if (response.body().getResInfo().getCode().equals("-5")) {
							// 电话获取次数已满，改用短信发送
							sendVerificationCode(phone, name, CodeSendType.SMS);
							showToast("电话验证码每日只能获取三次，验证码将以短信形式下发，请查收");
							break;
						}
						showToast(response.body().getResInfo().getMsg());

					} else {
						UiToastUtils.showToastOnUiThread(RegistActivity.this, "验证码发送失败，请稍后再试");
					}
					break;
				case -7:
					UiToastUtils.showToastOnUiThread(RegistActivity.this, "手机号未注册");
					break;
				case -8:
					UiToastUtils.showToastOnUiThread(RegistActivity.this, "手机号码有误");
					break;
				case 0:
					showToast(getResources().getString(R.string.send_to_phone_vercode));
					// The countdown starts only when the server reports state 0.
					countdownSeconds = 120;
					startCountdown();
					break;
				default:
					UiToastUtils.showToastOnUiThread(RegistActivity.this, response.body().getStateInfo());
					break;
				}
			}

			@Override
			public void onFailure(Call<BaseModle<VercodeResInfo>> call, Throwable t) {
				dismissProgressDialog();
				UiToastUtils.showToastOnUiThread(RegistActivity.this, RegistActivity.this.getResources().getString(R.string.request_fail));
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The button enables only with 11 or more trimmed characters and no countdown running. For
		// example, typing the 11th digit while the timer is at 57 keeps it disabled until message
		// 512 re-enables it.
		if (phoneInput.getText().toString().trim().length() < 11) {
			getCodeButton.setEnabled(false);
			getCodeButton.setBackgroundResource(R.drawable.bg_btn_getcode_clicked);
		} else if (countdownSeconds == 0) {
			getCodeButton.setEnabled(true);
			getCodeButton.setBackgroundResource(R.drawable.bg_btn_getcode_normal);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Posted on every destroy, whatever the sign-up outcome, with islogin true and the index
		// read in onResume.
		LogintoPersonBean l = new LogintoPersonBean();
		l.setIslogin(true);
		l.setCurrentindex(loginIndex);
		EventBus.getDefault().post(l);
		// Cancelling stops the Timer thread from posting more 512 or 513 messages to a destroyed
		// screen.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
		// Each ShareSDK callback packs its outcome into arg1 (1 complete, 2 error, 3 cancel), the
		// action into arg2 and the platform into obj, so all handling happens on platformHandler's
		// thread.
		dismissProgressDialog();
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = plat;
		platformHandler.sendMessage(msg);
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		dismissProgressDialog();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = plat;
		platformHandler.sendMessage(msg);
	}

	@Override
	public void onCancel(Platform plat, int action) {
		dismissProgressDialog();
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = plat;
		platformHandler.sendMessage(msg);
	}

	private void startCountdown() {
		// A new Timer and task are made for each countdown; the task runs at once and then every
		// 1000 ms.
		countdownTimer = new Timer();
		countdownTask = new TimerTask() {
			@Override
			public void run() {
				// Starting from 120, the first run drops to 119 and posts 513. After 120 runs the
				// count reaches 0, and the next run posts 512, which cancels the timer.
				if (countdownSeconds <= MAX_COUNTDOWN && countdownSeconds > 0) {
					countdownSeconds--;
					resultHandler.sendEmptyMessage(513);
				} else {
					resultHandler.sendEmptyMessage(512);
				}
			}
		};
		countdownTimer.schedule(countdownTask, 0, 1000);
	}

	/** 处理第三方登录回调的handler */
	private Handler platformHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (AppUtils.isTopActivity(getApplicationContext(), RegistActivity.class.getName())) {
				handleAuthResult(msg);
			}
		}

	};

	/** 处理第三方登录回调 */
	private void handleAuthResult(Message msg) {
		// Only arg1 and obj are used here; the action stored in arg2 is ignored.
		Platform plat = (Platform) msg.obj;
		switch (msg.arg1) {
		case 1:
			if (null != plat) {
				String openId = plat.getDb().getUserId();
				String accessToken = plat.getDb().getToken();
				// The nickname is trimmed only when the platform returned one.
				String nickname = plat.getDb().get("nickname");
				// Only a non-null nickname is trimmed; a null one is passed through to otherLogin
				// as null.
				if (nickname != null) {
					nickname = nickname.trim();
				}
				String email = plat.getDb().get("email");
				String accessImg = plat.getDb().getUserIcon();
				showToast(getString(R.string.oauth_fail_please_wait));
				Log.e("tag", "登录返回的额数据" + plat.getDb().toString());
				// QQ and QZone ids get a "QQ_" prefix and WeChat ids get "WEIXIN_"; any other
				// platform gets "XIAOMI_". For example, a WeChat user id "abc" becomes
				// "WEIXIN_abc".
				openId = QQ.NAME.equals(plat.getName()) || QZone.NAME.equals(plat.getName()) ? "QQ_" + openId : plat.getName().equals(
						Wechat.NAME) ? "WEIXIN_" + openId : "XIAOMI_" + openId;
				// The outcome of this login arrives on resultHandler, where message 273 leads to
				// onLoginComplete using the loginType set by the tap.
				new ThirdPartyLoginApi().otherLogin(getApplicationContext(), openId, nickname, accessImg, email, resultHandler);
				showProgressDialog();
			}
			break;
		case 2:
			dismissProgressDialog();
			showToast(getString(R.string.oauth_fail));
			break;
		case 3:
			// A cancelled authorization hides the keyboard and closes the dialog without showing
			// any message.
			KjbHelper.hideKeyboard(this);
			dismissProgressDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// The lifecycle hooks below report to the tracing agent before calling super.
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
		super.onStart();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
		super.onStop();
	}

}
