/*
 * Static helpers that launch the answer screen, keep a one-time guide flag, post the current SKU
 * code and strip HTML tags. Intents go through UserSession's shared context. The exampoint helpers
 * read diamond counts from SecondExampointDiamondDao to decide whether to reset a point's records
 * or move on to a sibling point; startNextExampoint both starts the answer activity and broadcasts
 * the chosen point's id.
 */
package com.evdanix.online_qbank.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.dao.ExampointDao2;
import com.evdanix.online_qbank.dao.SecondExampointDiamondDao;
import com.evdanix.online_qbank.dao.UserPaperAnswerDaoImpl;
import com.evdanix.online_qbank.ui.Online_qbank_AnswerActivity_;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.prefs.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 题库跳转相关的静态方法
 */
public class QbankNavigation extends CommonUtils {

	/**
	 * 创建考试界面的Intent
	 */
	public static Intent createTestingIntent() {
		Intent intent = new Intent(UserSession.getContext(),
				Online_qbank_AnswerActivity_.class);
		// Only collect_source is set here, unlike the exampoint launches below, which pass
		// title_type.
		intent.putExtra("collect_source", "testing");
		return intent;
	}

	/**
	 * 获取引导标识，首次读取后置为false
	 */
	public static boolean consumeGuideFlag(Context context) {

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to true, so a missing key counts as the first read; it is then written as
		// false, and later calls return false.
		boolean isFirst = sp.getBoolean("yindao", true);
		if (isFirst) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("yindao", false);
			editor.commit();
		}
		return isFirst;
	}

	public static void loadTitleHelp(Context context, final WebView webView) {
		webView.loadUrl("file:///android_asset/Title.html");
	}
	/**
	 * 传送当前的sku code
	 */
	public static void postSkuCode(Context context){
        postSkuCodeEvent(context);
	}

	/**
	 * 通过EventBus发送当前sku code
     */
	public static void postSkuCodeEvent(Context context){
		// The SKU code itself is the event object, so subscribers receive it by its type.
		EventBus.getDefault().post(UserSession.getCurrentSku().getSkuCode());
	}

	/**
	 * 打开二级考点的测试，钻石数为3时先清空该考点的记录
     */
	public static void startExampointAnswer(int exampointId){
		Exampoint exampoint = new ExampointDao(UserSession.getContext()).getExampoint(exampointId);

		int secondExampontDiamondNum = new SecondExampointDiamondDao(UserSession.getContext())
				.getSecondExampointDiamondNumById(exampointId);

		// At exactly three diamonds, the point's diamond, answer and wrong-title records are
		// deleted before the test opens.
		if (secondExampontDiamondNum == 3) {
			new SecondExampointDiamondDao(UserSession.getContext())
					.deleteDiamondBySecondExampointId(exampoint.getId());

			new UserPaperAnswerDaoImpl(UserSession.getContext())
					.deleteAnswerBySecondExampointId(exampoint.getId());

			new UserTitleWrong_Dao(UserSession.getContext())
					.deleteBySecondExampoint(exampoint.getId());
		}

		Intent testIntent = new Intent(UserSession.getContext(), Online_qbank_AnswerActivity_.class);
		testIntent.putExtra("second_exampoint_id", exampoint.getId());
		testIntent.putExtra("second_exampoint_name", exampoint.getName());
		testIntent.putExtra("title_type", "testing");
		// The two flags are separate bits, so adding them gives the same value as OR-ing them;
		// NEW_TASK lets startActivity run from a non-activity context.
		testIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK+Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		UserSession.getContext().startActivity(testIntent);
	}
	/**
	 * 跳转到同一父考点下、当前考点之后第一个钻石数不足3的考点；都已满时提示
     */
	public static void startNextExampoint(int currentExampontId){
		ExampointDao2 dao = new ExampointDao2(UserSession.getContext());
		int parentId = dao.getParentIdBySonId(currentExampontId);

		List<Exampoint> expampoints = dao.getExampointByParentid(parentId);
		// Stays 0 if the current id isn't among the siblings, so the scan then starts at index 1.
		int testingPosition=0;
		for (int i=0;i<expampoints.size();i++){
			if(currentExampontId==expampoints.get(i).getId()){
				testingPosition=i;
				break;
			}
		}

		int sum = testingPosition;
		boolean isFlag = false;
		// Walks the indexes in a circle. With 4 siblings and the current one at 2, it checks 3, 0,
		// 1 and finally 2 itself before stopping.
		for(int i = testingPosition + 1;;i++){

			if(i == expampoints.size())i = 0;
			int n = new SecondExampointDiamondDao(UserSession.getContext()).getSecondExampointDiamondNumById(expampoints.get(i).getId());
			if(n < 3){
				isFlag = true;
				Exampoint exampoint = new ExampointDao(UserSession.getContext()).getExampoint(expampoints.get(i).getId());
				Intent i2 = new Intent(UserSession.getContext(), Online_qbank_AnswerActivity_.class);
				i2.putExtra("second_exampoint_id", exampoint.getId());
				i2.putExtra("second_exampoint_name", exampoint.getName());
				i2.putExtra("title_type", "testing");
				i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						+ Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				UserSession.getContext().startActivity(i2);

				// The broadcast tells listeners which exampoint id is now being tested.
				Intent intent = new Intent();
				intent.setAction("com.example.duia.olqbank.intent.CurrentItem");
				intent.putExtra("current_testing", exampoint.getId());
				UserSession.getContext().sendBroadcast(intent);
				break;
			}

			// 已绕回当前考点，全部检查完毕
			if(i == sum)break;
		}

		// Reached only when every sibling, the current one included, has three or more diamonds.
		if(!isFlag){
			ToastUtils.showToast(UserSession.getContext(), OnlineQbankResources.string.next_special_subject);
		}
	}
	/**
	 * 滤掉html 所有标签的函数
	 * @param inputString 含有html 标签的字符串
	 * @return  不含有html 标签的字符串
	 */
	public static String stripHtmlTags(String inputString) {
		String htmlStr=inputString;
		String outString;
		String textStr="";
		java.util.regex.Pattern p_html;
		java.util.regex.Matcher m_html;
         // 定义HTML标签的正则表达式
		 String regEx_html = "<([^>]*)>";
		 p_html = Pattern.compile(regEx_html);
		 m_html = p_html.matcher(htmlStr);

		 StringBuffer sb=new StringBuffer();
		 // Each match from < to the next > is replaced with nothing, and appendTail keeps the text
		 // after the last tag. For example, "<p>a<b>b</b></p>" becomes "ab".
		 boolean found=m_html.find();
		 while(found){
			m_html.appendReplacement(sb, textStr);
			found=m_html.find();

		 }
		 m_html.appendTail(sb);
		 outString=sb.toString();

		 return outString;
	}

}
