/*
 * Keeps one persisted KjbLibInitInfo record through InitInfoDao and reads or updates it on every
 * call. Most getters and setters reload that record and throw IllegalStateException when
 * initialize has not stored one yet. initialize must run first; it then calls setUser, which keeps
 * the JPush alias and VIP sku list in step with the current user. Category lists are fetched
 * through RetrofitFactory, cached per sku in CategoryAppTypeDao, and used to choose the stored
 * group id. The remaining methods are small display, keyboard, network and formatting helpers.
 */
package com.evdanix.duiba.kjb_lib.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.api.RetrofitFactory;
import com.evdanix.duiba.kjb_lib.api.ToastCallback;
import com.evdanix.duiba.kjb_lib.db.CategoryAppTypeDao;
import com.evdanix.duiba.kjb_lib.db.InitInfoDao;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.entity.CategoryAppType;
import com.evdanix.duiba.kjb_lib.entity.KjbLibInitInfo;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import retrofit2.Call;

public class KjbHelper {
	/**
	 * Builds a fresh record from the arguments, copies selected fields from any stored record,
	 * saves it, then hands the user fields to setUser.
	 */
	public static void initialize(Context context, int skuId, String groupIds, int appType, int userId, String apiEnv, int mainColor,  int mainColorTvColor,
                                  int pagerSlidingTabStripSelectColor, String userName, String userImgUrl, boolean isNeedXiaoNeng) {

		KjbLibInitInfo initInfo = new KjbLibInitInfo();
		initInfo.setSkuId(skuId);
		initInfo.setAppType(appType);
		initInfo.setApiEnv(apiEnv);
		initInfo.setGroupIds(groupIds);
		initInfo.setMainColor(mainColor);
		initInfo.setMainColorTvColor(mainColorTvColor);
        initInfo.setPagerSlidingTabStripSelectColor(pagerSlidingTabStripSelectColor);
		// The flag is stored inverted: true becomes 0 and false becomes 1. isXiaoNengEnabled reads
		// 0 as enabled.
		initInfo.setIsNeedXiaoNeng(isNeedXiaoNeng ? 0 : 1);

		// Push-alias flags and VIP skus survive re-initialization; the chosen groupId survives
		// only when the sku is unchanged. The previous userId is kept so setUser can tell a user
		// change.
		KjbLibInitInfo existsInitInfo = InitInfoDao.findInitInfo(context);
		if (existsInitInfo != null) {
			if (existsInitInfo.getSkuId() == skuId) {
				initInfo.setGroupId(existsInitInfo.getGroupId());
			}
			initInfo.setUserId(existsInitInfo.getUserId());
			initInfo.setBindJpushAlias(existsInitInfo.isBindJpushAlias());
			initInfo.setAllowJpushAlias(existsInitInfo.isAllowJpushAlias());
			initInfo.setVipSkus(existsInitInfo.getVipSkus());
		}
		// The record must be saved before setUser, because setUser reloads it and throws when none
		// is stored. The carried-over userId is what setUser compares against.
		InitInfoDao.saveInitInfo(context, initInfo);
		setUser(context, userId, userName, userImgUrl);
	}

	/**
	 * True as soon as any record is stored; no field is checked.
	 */
	public static boolean isInitialized(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		return initInfo != null;
	}

	/**
	 * Like the other getters here, this reloads the record on every call and throws when
	 * initialize has not run.
	 */
	public static Integer getMainColor(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		return initInfo.getMainColor();

	}

    public static Integer getPagerSlidingTabStripSelectColor(Context context) {
        KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
        if (initInfo == null) {
            throw new IllegalStateException("kjb is not init!");
        }
        return initInfo.getPagerSlidingTabStripSelectColor();

    }

	public static Integer getMainColorTvColor(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		return initInfo.getMainColorTvColor();

	}

	/**
	 * Stores the user fields, resets the alias-bound flag on a user change, refreshes the JPush
	 * alias, and for other apps reloads the VIP skus.
	 */
	public static void setUser(Context context, int userId, String userName, String userImgUrl) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		// A userId of 0 counts as logged out, so the VIP sku list is cleared.
		if (userId == 0) {
			KjbHelper.setVipSkus(context, "");
		}
		// Compared before setUserId overwrites the stored value.
		boolean userChanged = userId != initInfo.getUserId();
		initInfo.setUserId(userId);
		initInfo.setUserName(userName);
		initInfo.setUserImgUrl(userImgUrl);
		// Only these three columns are written; other stored fields stay as they are.
		InitInfoDao.updateInitInfo(context, initInfo, "userId", "userName", "userImgUrl");
		// The bound flag is cleared before updateJpushAlias runs; otherwise it would still read
		// true and skip binding the alias for the new user.
		if (userChanged) {
			setBindJpushAlias(context, false);
		}
		updateJpushAlias(context, userId);
		// VIP skus are loaded only for other apps and only for a logged-in user, with no callback.
		if (isOtherApp(context)) {
			if (userId != 0) {
				RetrofitFactory.loadVipSkuIds(context, userId, null);
			}
		}
	}

	public static Integer getUserId(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		// Negative stored ids are reported as 0; for example, -1 returns 0.
		return (initInfo.getUserId() < 0) ? 0 : initInfo.getUserId();

	}

	public static String getUserName(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		// A null or empty stored name is returned as "".
		return TextUtils.isEmpty(initInfo.getUserName()) ? "" : initInfo.getUserName();

	}

	public static String getUserImgUrl(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		return TextUtils.isEmpty(initInfo.getUserImgUrl()) ? "" : initInfo.getUserImgUrl();

	}

	public static Integer getAppType(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		return initInfo.getAppType();

	}

	public static void setGroupId(Context context, int groupId) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}

		initInfo.setGroupId(groupId);
		InitInfoDao.updateInitInfo(context, initInfo, "groupId");
	}

	public static Integer getGroupId(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		return initInfo.getGroupId();

	}

	public static String getGroupIds(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		return initInfo.getGroupIds();

	}

	public static Integer getSkuId(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		return initInfo.getSkuId();

	}

	/**
	 * True for any package other than the three listed. updateJpushAlias, setUser and
	 * getAppTypeForPackage branch on this.
	 */
	public static boolean isOtherApp(Context context) {
		return !(context.getPackageName().equals("com.evdanix.duiba") || context.getPackageName()
				.equals("com.evdanix.duiba.teacherCard") || context.getPackageName().equals("com.evdanix.duiba.jinrong"));
	}

	public static String getApiEnv(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		return initInfo.getApiEnv();

	}

	public static boolean isXiaoNengEnabled(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		// 0 means enabled, matching the inversion in initialize.
		return initInfo.getIsNeedXiaoNeng() == 0;

	}

	/**
	 * Unlike most methods here, this returns false instead of throwing when not initialized.
	 */
	public static boolean isVipSku(Context context, int skuId) {
		boolean isVipSku = false;
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo != null) {
			String vipSkus = initInfo.getVipSkus();
			if (!TextUtils.isEmpty(vipSkus)) {
				String[] skuIds = vipSkus.split(",");
				for (int i = 0; i < skuIds.length; i++) {
					// Exact string match per comma-separated item. For example, "12,13" with skuId
					// 13 gives true, but "12, 13" gives false because the item is " 13".
					if (skuIds[i].equals(String.valueOf(skuId))) {
						isVipSku = true;
					}
				}
			}
		}
		return isVipSku;
	}

	public static void setVipSkus(Context context, String vipSkus) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		initInfo.setVipSkus(vipSkus);
		InitInfoDao.updateInitInfo(context, initInfo, "vipSkus");
	}

	public static boolean isBindJpushAlias(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		return initInfo.isBindJpushAlias();
	}

	public static void setBindJpushAlias(Context context, boolean isBindJpushAlias) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		initInfo.setBindJpushAlias(isBindJpushAlias);
		InitInfoDao.updateInitInfo(context, initInfo, "isBindJpushAlias");
	}

	/**
	 * Does nothing for the three listed packages. For other apps, a logged-out user or a
	 * disallowed alias clears the alias; otherwise the alias is set from the userId.
	 */
	public static void updateJpushAlias(final Context context, int userId) {
		if (isOtherApp(context)) {
			if (userId == 0 || !isAllowJpushAlias(context)) {
				// Setting "" clears the alias. The flag is cleared only on response code 0, so a
				// failed clear leaves it unchanged.
				JPushInterface.setAlias(context, "", new TagAliasCallback() {

					@Override
					public void gotResult(int responseCode, String alias, Set<String> tags) {
						if (responseCode == 0)
							setBindJpushAlias(context, false);
					}

				});
			} else {
				// Skipped while already bound; setUser clears the bound flag when the user
				// changes.
				if (!isBindJpushAlias(context))
					JPushInterface.setAlias(context, "duiba_jpush_" + userId, new TagAliasCallback() {

						@Override
						public void gotResult(int responseCode, String alias, Set<String> tags) {
							// The flag records whether the last bind succeeded, so a failed bind
							// is retried on the next call.
							setBindJpushAlias(context, responseCode == 0);
						}
					});
			}

		}
	}

	public static boolean isAllowJpushAlias(Context context) {
		KjbLibInitInfo initInfo = InitInfoDao.findInitInfo(context);
		if (initInfo == null) {
			throw new IllegalStateException("kjb is not init!");
		}
		return initInfo.isAllowJpushAlias();
	}

	/**
	 * Width in pixels of the default display, read from WindowManager.
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * 关闭键盘事件
	 */
	public static void hideKeyboard(Activity activity) {
		// Nothing happens when the input method is inactive, no view has focus, or the focused
		// view has no window token.
		if (((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).isActive()) {
			View view = activity.getCurrentFocus();
			if (view != null) {
				IBinder token = view.getWindowToken();
				if (token != null) {
					((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(token, 0);
				}
			}
		}
	}

	/**
	 * 打开键盘事件
	 */
	public static void showKeyboard(EditText editText) {
		// The view is made focusable and focused first, because showSoftInput acts on the focused
		// view.
		editText.setFocusableInTouchMode(true);
		editText.setFocusable(true);
		editText.requestFocus();
		((InputMethodManager) editText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(
				editText, 0);
	}

	/**
	 * 根据手机的分辨率dp转px(像素)
	 */
	public static int dipToPx(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds positive results to the nearest integer. For example, 3 dp at density
		// 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率px(像素)转dp
	 */
	public static int pxToDip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// For example, 5 px at density 1.5 gives 3.33 + 0.5 = 3.83, which becomes 3.
		return (int) (pxValue / scale + 0.5f);
	}

	public static String encodeId(int userId) {
		// Integer arithmetic, so the division truncates. For example, 7 gives 21 / 2 = 10, then 10
		// - 5 = 5; 10 gives 15 - 5 = 10.
		userId = userId * 3 / 2 - 5;
		return "" + userId;
	}

	/**
	 * 检查网络连接状态
	 * 
	 * @param context
	 *            上下文
	 * @return true为连接，false为断开
	 */
	public static final boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// False when there is no active network, or when the active one reports as not available.
		return (info != null && info.isAvailable());
	}

	// 根据文件后缀名获得对应的MIME类型。
	public static String getMimeType(String filePath) {
		String type = null;
		FileNameMap fileNameMap = URLConnection.getFileNameMap();
		// Looks up the type by file extension in the JDK's built-in file name map.
		type = fileNameMap.getContentTypeFor(filePath);
		if (type == null) {
			type = "application/octet-stream";
		}
		return type;
	}

	// 获取快计邦分类id
	public static int getCategoryTypeId(Context context, String categoryName) {
		// Returns 0 for an empty or unmatched name. Names are compared with the app's string
		// resources, so matching follows the current locale.
		int categoryId = 0;
		if (!TextUtils.isEmpty(categoryName)) {
			if (context.getString(KjbLibResource.StringRes.kjb_lib_text_tuijian).equals(categoryName)) {
				categoryId = 1;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_text_jinghua).equals(categoryName)) {
				categoryId = 2;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_text_zuixin).equals(categoryName)) {
				categoryId = 3;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_text_fenxiang).equals(categoryName)) {
				categoryId = 4;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_zhentihuiyi).equals(categoryName)) {
				categoryId = 5;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_text_qiuzhu).equals(categoryName)) {
				categoryId = 6;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_text_shaizheng).equals(categoryName)) {
				categoryId = 7;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_text_tucao).equals(categoryName)) {
				categoryId = 8;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_active).equals(categoryName)) {
				categoryId = 9;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_shicaoziliao).equals(categoryName)) {
				categoryId = 10;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_new_caishui).equals(categoryName)) {
				categoryId = 11;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_kuaijizixun).equals(categoryName)
					|| context.getString(KjbLibResource.StringRes.kjb_lib_kuaijizixun_sub).equals(categoryName)
					|| context.getString(KjbLibResource.StringRes.kjb_lib_kaoshi_baodian).equals(categoryName)) {
				categoryId = 12;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_jiatingzuoye).equals(categoryName)) {
				categoryId = 13;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_text_meiri_zuozhang).equals(categoryName)) {
				categoryId = 14;
			} else if (context.getString(KjbLibResource.StringRes.kjb_lib_kaozheng_zixun).equals(categoryName)) {
				categoryId = 27;
			}
		}
		return categoryId;
	}

	/**
	 * Inverse of getCategoryTypeId; 0 or any unlisted id gives "".
	 */
	public static String getCategoryTypeName(Context context, int categoryId) {
		String categoryName = "";
		if (categoryId != 0) {

			if (categoryId == 1) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_text_tuijian);
			} else if (categoryId == 2) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_text_jinghua);
			} else if (categoryId == 3) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_text_zuixin);
			} else if (categoryId == 4) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_text_fenxiang);
			} else if (categoryId == 5) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_zhentihuiyi);
			} else if (categoryId == 6) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_text_qiuzhu);
			} else if (categoryId == 7) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_text_shaizheng);
			} else if (categoryId == 8) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_text_tucao);
			} else if (categoryId == 9) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_active);
			} else if (categoryId == 10) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_shicaoziliao);
			} else if (categoryId == 11) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_new_caishui);
			} else if (categoryId == 12) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_kuaijizixun);
			} else if (categoryId == 13) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_jiatingzuoye);
			} else if (categoryId == 14) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_text_meiri_zuozhang);
			} else if (categoryId == 27) {
				categoryName = context.getString(KjbLibResource.StringRes.kjb_lib_kaozheng_zixun);
			}
		}
		return categoryName;
	}

	public static String formatCount(int count) {
		StringBuffer sb = new StringBuffer();
		// Counts up to 999, including negative ones, are printed as is.
		if (count <= 999) {
			sb.append(count);
		} else if (count <= 10000) {
			// Divides by 1000 with one decimal. For example, 1500 gives "1.5k" and 10000 gives
			// "10.0k", because 10000 still falls in this branch.
			sb.append(new DecimalFormat("#.0").format((count / 1000D))).append("k");
		} else {
			// Divides by 10000. For example, 25000 gives "2.5w".
			sb.append(new DecimalFormat("#.0").format((count / 10000D))).append("w");
		}
		return sb.toString();
	}

	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		// Looks up the platform dimension by name; the result is 0 if the resource is absent.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
		}
		return statusBarHeight;
	}

	/**
	 * Requests the category tree for a sku and, when it is non-empty, replaces that sku's cached
	 * categories and sets the group id before forwarding to the callback.
	 */
	public static Call fetchCategories(final Context context, final int skuId, int userId,
                                       final ToastCallback<BaseModle<List<CategoryAppType>>> callback) {
		Call<BaseModle<List<CategoryAppType>>> call = RetrofitFactory.getBangApi(context.getApplicationContext()).fetchCategories(
				String.valueOf(skuId), String.valueOf(userId));
		call.enqueue(new ToastCallback<BaseModle<List<CategoryAppType>>>(context) {

			@Override
			public void onSuccess(BaseModle<List<CategoryAppType>> t) {

				List<CategoryAppType> dataList = t.getResInfo();
				// An empty or null list only triggers onDone. The cache and the group id stay
				// unchanged.
				if (dataList == null || dataList.size() == 0) {
					if (callback != null) {
						callback.onDone();
					}
				} else {
					// The sku's old rows are deleted first, so categories the server no longer
					// returns do not remain cached.
					CategoryAppTypeDao.deleteBySkuId(context, skuId);

					for (CategoryAppType categoryAppType : dataList) {
						// Top-level rows get isSon 0 and children get 1. Both are stamped with the
						// sku so deleteBySkuId removes them on the next refresh.
						categoryAppType.setIsSon(0);
						categoryAppType.setSkuId(skuId);
						List<CategoryAppType> sonList = categoryAppType.getChilds();
						if (sonList != null && sonList.size() > 0) {
							for (CategoryAppType sonCategoryAppType : sonList) {
								sonCategoryAppType.setIsSon(1);
								sonCategoryAppType.setSkuId(skuId);
							}
							CategoryAppTypeDao.saveOrUpdateCategoryAppTypes(context, sonList);
						}
					}
					// The group id is taken from the first top-level category in the response.
					setGroupId(context, dataList.get(0).getDuibaGroupId());
					CategoryAppTypeDao.saveOrUpdateCategoryAppTypes(context, dataList);

					if (callback != null) {
						callback.onSuccess(t);
					}
				}
			}

			@Override
			public void onDone() {
				if (callback != null) {
					callback.onDone();
				}
			}
		});
		return call;
	}

	/**
	 * Resolves a group id for the sku from the cache or the network and reports the result through
	 * the listener. Returns the Call only when a request was issued; otherwise it returns null.
	 */
	public static Call loadCategoriesCached(final Context context, int skuId, int userId, boolean forceRefresh,
                                            final Listener listener) {
		Call call = null;
		// Sku 0 fails immediately without a request.
		if (skuId == 0) {
			if (listener != null) {
				listener.onFailure();
			}
		} else {
			int cachedGroupId = CategoryAppTypeDao.getDuibaGroupIdBySkuId(context, skuId);
			// Offline, only a cached group id greater than 0 can succeed.
			if (!isNetworkAvailable(context)) {
				if (listener != null) {
					if (cachedGroupId > 0) {
						setGroupId(context, cachedGroupId);
						listener.onSuccess();
					} else {
						listener.onFailure();
					}
				}
			} else if (listener == null || forceRefresh || cachedGroupId <= 0) {
				call = fetchCategories(context, skuId, userId, new ToastCallback<BaseModle<List<CategoryAppType>>>(
						context) {

					@Override
					public void onSuccess(BaseModle<List<CategoryAppType>> t) {
						if (listener != null) {
							listener.onSuccess();
						}
					}

					@Override
					public void onDone() {
						// The inner fetch's onDone is reported to the listener as a failure.
						if (listener != null) {
							listener.onFailure();
						}
					}
				});
			} else {
				setGroupId(context, cachedGroupId);
				listener.onSuccess();
			}
		}
		return call;
	}

	/**
	 * Null or empty gives false. Otherwise every character must be 0 to 9; for example, "123"
	 * gives true, while "12a" and "-1" give false.
	 */
	public static boolean isDigits(String str) {
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * Maps the three listed packages to app types 4, 5 and 25; any other package gives 0.
	 */
	public static int getAppTypeForPackage(Context context) {
		int appType = 0;
		if (!isOtherApp(context)) {
			if (context.getPackageName().equals("com.evdanix.duiba")) {
				appType = 4;
			} else if (context.getPackageName().equals("com.evdanix.duiba.teacherCard")) {
				appType = 5;
			} else if (context.getPackageName().equals("com.evdanix.duiba.jinrong")) {
				appType = 25;
			}
		}
		return appType;
	}

	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			// Returns 0 if the package lookup throws.
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Outcome callback for loadCategoriesCached. On success, the group id has already been stored.
	 */
	public static interface Listener {
		public void onSuccess();

		public void onFailure();
	}
}
