/*
 * Binds a list of daily exercise papers to list rows, plus one extra footer row after the last
 * paper. Each paper row's layout, texts and buttons are chosen from the paper's app status code (0
 * to 8) and from whether it sits at position 0. Binding row 0 also empties the local PaperId table
 * and stores that paper's id. Row clicks open screens through ExerciseNavigator, pass share text
 * to the host's ShareListener, or call sendCallWarRequest, which fetches a topic id over Retrofit
 * and reports progress to the host's Handler. The user's name and avatar URL are read once in the
 * constructor and shared by every row.
 */
package com.evdanix.duiba.everyday_exercise.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.duiba.luntan.R;
import com.evdanix.duiba.everyday_exercise.api.ExerciseApiClient;
import com.evdanix.duiba.everyday_exercise.db.HositoryDB;
import com.evdanix.duiba.everyday_exercise.entity.EveryPraticeCallWarFirst;
import com.evdanix.duiba.everyday_exercise.share.ExerciseNavigator;
import com.evdanix.duiba.everyday_exercise.share.ExerciseUtils;
import com.evdanix.duiba.everyday_exercise.view.MarQueeText;
import com.evdanix.duiba.kjb_lib.api.ToastCallback;
import com.evdanix.duiba.kjb_lib.api.UrlUtils;
import com.evdanix.duiba.kjb_lib.activity.BaseActivity;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.evdanix.duiba.kjb_lib.util.DraweeUtils;
import com.evdanix.duiba.kjb_lib.util.FileUtils2;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.duiba.kjb_lib.util.StringUtils2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CallWarAdapter extends BaseAdapter {
	/**
	 * Used as the navigation origin for every screen a row opens, and given each Retrofit call
	 * that sendCallWarRequest enqueues through addRetrofitCall.
	 */
	private BaseActivity activity;
	private Context context;
	/**
	 * Holds the same list object the caller passed, cast to ArrayList, so getCount and getView
	 * always read its current contents.
	 */
	private ArrayList<EveryPraticeCallWarFirst> items;

	/**
	 * Adapter-wide share text, rebuilt from the rank of whichever paper row was bound most
	 * recently; getView copies it per row before any click can use it.
	 */
	String shareText = "";

	/**
	 * Opened in the constructor on "PaperId.db"; its writable handle below is reused on every bind
	 * of row 0.
	 */
	private HositoryDB dbHelper = null;

	SQLiteDatabase writableDb;

	Cursor cursor = null;

	/**
	 * Avatar URL and user name are captured once at construction, so a login change later is only
	 * seen by a new adapter instance.
	 */
	String headImg;
	String userName;

	/**
	 * Only the footer row reads this; a positive value shows the count and a calendar link, zero
	 * or less shows the plain footer.
	 */
	public int noDoCount = 0;

	/**
	 * Passed unchanged to startCallWarList by the status 0, 1 and 2 buttons.
	 */
	private int callWarType;
	/**
	 * Overwritten with the current paper's status at each bind, so it only means something inside
	 * the getView call that set it.
	 */
	private int appStatus;

	private boolean isReady = false;

	/**
	 * Reassigned to the clickable area of each status 6, 7 or 8 row as it binds; the click
	 * listener is attached right after, so earlier rows keep theirs.
	 */
	LinearLayout turnLayout;
	private boolean isPeerMode = false;

	/**
	 * Receives what = 1 messages from sendCallWarRequest: arg1 = 2 before the request goes out and
	 * arg1 = -1 once it finishes.
	 */
	private Handler handler;
	/**
	 * The list argument must really be an ArrayList because of the cast below, and construction
	 * opens the database for writing straight away.
	 */
	public CallWarAdapter(Context context, List<EveryPraticeCallWarFirst> items,int callWarType,int noDoCount,boolean isPeerMode, Handler handler, BaseActivity activity) {
		this.noDoCount = noDoCount;
		this.activity = activity;
		this.context = context;
		this.items = (ArrayList<EveryPraticeCallWarFirst>) items;
		this.callWarType = callWarType;
		this.isPeerMode = isPeerMode;
		dbHelper = new HositoryDB(context, "PaperId.db");
		writableDb = dbHelper.getWritableDatabase();
		this.handler = handler;
		headImg = KjbHelper.getUserImgUrl(context);
		userName = KjbHelper.getUserName(context);
	}

	/**
	 * Share buttons call this listener directly, so setListener must run before those rows can be
	 * tapped.
	 */
	public ShareListener listener;

	public void setListener(ShareListener listener) {
		this.listener = listener;
	}

	/**
	 * Counts one row per paper plus the footer: 5 papers give 6 rows with the footer at position
	 * 5, and an empty list gives just the footer.
	 */
	@Override
	public int getCount() {
		return items.size() + 1;
	}

	/**
	 * Returns the position as an Integer, not the paper; code that needs the paper must read items
	 * itself.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Paper rows inflate a fresh layout on every call, so convertView only survives when no status
	 * case matches. Row 0 is the only row that keeps its action button; later rows hide it and
	 * show the paper's start time instead.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// Positions below items.size() are papers; position items.size() is the footer built
		// further down.
		if (position < items.size()) {
			final EveryPraticeCallWarFirst item = items.get(position);

			// Builds the share text from the paper's rank; ranks up to 20 mention the user by
			// name, ranks above 20 use the app name only.
			if (!String.valueOf(item.getSortNum()).equals("")) {
				if (item.getSortNum() <= 3) {
					if (userName != null) {
						String head = context.getString(R.string.kjb_exe_text_share_call_war_up_ranking);
						// The int addition runs before the string concatenation, so a sortNum of 3
						// yields "4", not "31".
						String rankStr = item.getSortNum() + 1 + "";
						// shareText is an adapter-wide field overwritten for every bound row, so the
						// share clicks use rowShareText, the copy taken below for this row.
						shareText = new StringBuffer()
								.append(head).append(" ")
								.append(userName).append(" ")
								.append(context.getString(R.string.kjb_exe_text_share_call_war_up_ranking_after_text))
								.append(rankStr)
								.append(context.getString(R.string.kjb_exe_text_share_call_war_up_ranking_after_text2)).toString();
					}
				} else if (item.getSortNum() > 3 && item.getSortNum() <= 20) {
					// Builds the same text as the branch above; when userName is null, shareText
					// keeps whatever an earlier row set.
					if (userName != null) {
						String head = context.getString(R.string.kjb_exe_text_share_call_war_up_ranking);
						String rankStr = item.getSortNum() + 1 + "";
						shareText =new StringBuffer()
								.append(head).append(" ")
								.append(userName).append(" ")
								.append(context.getString(R.string.kjb_exe_text_share_call_war_up_ranking_after_text))
								.append(rankStr)
								.append(context.getString(R.string.kjb_exe_text_share_call_war_up_ranking_after_text2)).toString();
					}
				} else if (item.getSortNum() > 20) {
					// Ranks above 20 get a fixed text with the app name placed twice, independent
					// of the user name.
					shareText = StringUtils2.concat(
							context.getString(R.string.kjb_exe_text_share_call_war_no_ranking),
							context.getString(R.string.kjb_self_app_name),
							context.getString(R.string.kjb_exe_text_share_call_war_no_ranking_sub),
							context.getString(R.string.kjb_self_app_name),
							context.getString(R.string.kjb_exe_text_share_call_war_no_ranking_sub_2)
					);
				}
			}
			final String rowShareText = shareText;
			// Read here once so the switch below and the log line use the same value.
			appStatus = item.getAppStatus();
			Log.e("-======----------------", appStatus + "");

			// --数据库
			if (position == 0) {
				if (!(writableDb instanceof SQLiteDatabase)) {
					writableDb.execSQL("delete from PaperId");
				}else {
					// Runs the statement through the NBS instrumentation wrapper instead of
					// calling execSQL on the database directly.
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) writableDb,"delete from PaperId");
				}


			if (!(writableDb instanceof SQLiteDatabase)) {
				writableDb.execSQL("insert into PaperId(paperId) values('"
						+ item.getId() + "')");
			}else {
				// The paper id is written into the statement as a quoted string literal.
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) writableDb,"insert into PaperId(paperId) values('"
						+ item.getId() + "')");
			}

			}

			// Each status picks one of four layouts: kjb_exe_item_callwar (0, 2),
			// kjb_exe_item_change (1, 6 with an opponent, 7, 8), kjb_exe_item_hurry_do (3, 4, 5)
			// and kjb_exe_item_person (6 without an opponent).
			if (!String.valueOf(appStatus).equals("")) {
				switch (appStatus) {
					case 0:
						// Status 0 shows the paper waiting for an opponent, with a button on row 0
						// that opens the call-war list in "xuanZhan" mode.
						view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_callwar, null);
						MarQueeText paperNameView = (MarQueeText) view.findViewById(R.id.cw_first_papername);
						if (item.getPaperName() != null) {
							paperNameView.setText(item.getPaperName().toString());
						}
						TextView lastTimeTextView = ((TextView) view.findViewById(R.id.cw_first_time));
						TextView startTimeTextView = ((TextView) view.findViewById(R.id.cw_first_startTime));
						if (item.getStaTimeYMDHM() != null) {
							String start = item.getStaTimeYMDHM().toString();
							// Keeps the text from two characters before the first colon: for "xx
							// 08:30" the colon is at index 5, so the substring starts at 3 and
							// gives "08:30". A value with no colon makes the start index -3 and
							// substring throws.
							startTimeTextView.setText(start.substring(start.indexOf(":") - 2) + context.getString(R.string.kjb_exe_begin_do_subject));
						}

						((TextView) view.findViewById(R.id.cw_first_wait)).setText(context.getString(R.string.kjb_exe_have_friends_come_over));

						Button cw_first_guy = (Button) view.findViewById(R.id.cw_first_guy);
						cw_first_guy.setText(context.getString(R.string.kjb_exe_have_i_will_yuezhan));
						cw_first_guy.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The click only navigates when the name and avatar URL loaded at
								// construction are both present; otherwise it does nothing.
								if (item != null && headImg != null
										&& userName != null) {
									ExerciseNavigator.startCallWarList(activity, "xuanZhan", callWarType, headImg.toString(), userName.toString(), item.getUdId(), item.getId());

								}
							}
						});

						// Row 0 keeps the button and blanks the time field; other rows hide the
						// button and show the full start time.
						if (position != 0) {
							cw_first_guy.setVisibility(View.GONE);
							if (item.getStaTimeYMDHM() != null) {
								lastTimeTextView.setText(item.getStaTimeYMDHM().toString());
							}
						} else if (position == 0) {
							lastTimeTextView.setText("");
						}

						// The reply text view is hidden for this status, so status 0 rows never
						// reach sendCallWarRequest.
						TextView lian = (TextView) view.findViewById(R.id.cw_first_guy_liao);
						lian.setVisibility(View.GONE);
						break;
					// Status 1 uses the two-player layout with the user's avatar and name on one
					// side and the opponent's picture and name on the other. Use times and
					// accuracy are hidden because no result exists yet.
					case 1:
						view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_change, null);
						MarQueeText paperNameView1 = ((MarQueeText) view.findViewById(R.id.cw_first_papername1));
						if (item.getPaperName() != null) {
							paperNameView1.setText(item.getPaperName().toString());
						}
						TextView lastTimeTextView1 = ((TextView) view.findViewById(R.id.cw_first_time1));
						TextView startTimeTextView1 = ((TextView) view.findViewById(R.id.cw_first_startTime1));
						if (item.getStaTimeYMDHM() != null) {
							String start1 = item.getStaTimeYMDHM().toString();
							startTimeTextView1.setText(start1.substring(start1.indexOf(":") - 2) + context.getString(R.string.kjb_exe_begin_do_subject));
						}
						TextView nameTextView1 = ((TextView) view.findViewById(R.id.cw_first_itemname1));
						if (userName != null) {
							nameTextView1.setText("" + userName);
						}

						TextView nameTextView13 = ((TextView) view.findViewById(R.id.cw_first_itemname13));
						if (!TextUtils.isEmpty(item.getDuName())) {
							nameTextView13.setText(item.getDuName().toString());
						}

						// The same local variable is pointed at the user's and then the opponent's
						// time view so both can be hidden.
						TextView lvTextView1 = ((TextView) view.findViewById(R.id.cw_first_itemtime1));
						lvTextView1.setVisibility(View.GONE);
						lvTextView1 = ((TextView) view.findViewById(R.id.cw_first_itemtime13));
						lvTextView1.setVisibility(View.GONE);

						TextView accTextView1 = ((TextView) view.findViewById(R.id.cw_first_itemlv1));
						accTextView1.setVisibility(View.GONE);
						accTextView1 = (TextView) view.findViewById(R.id.cw_first_itemlv13);
						accTextView1.setVisibility(View.GONE);

						Button cw_changeYour = (Button) view.findViewById(R.id.cw_changeYour);
						cw_changeYour.setText(context.getString(R.string.kjb_exe_have_change_duishou));

						SimpleDraweeView headImgA1 = ((SimpleDraweeView) view.findViewById(R.id.cw_first_headimgA));
						// Loads the stored avatar URL through encodeShareUrl when one exists,
						// otherwise the default user drawable. Both branches pass that default
						// drawable for the placeholder and failure images, so only the source URI
						// differs.
						if (!FileUtils2.isNullOrEmpty(headImg)) {
							DraweeUtils.loadImage(context, headImgA1, DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, headImg, "")),
									headImgA1.getLayoutParams().width, headImgA1.getLayoutParams().height,
									context.getResources().getDrawable(R.drawable.kjb_lib_user), context.getResources().getDrawable(R.drawable.kjb_lib_user), true,
									180, 0, 0);
						} else {
							DraweeUtils.loadImage(context, headImgA1, DraweeUtils.resourceToUri(R.drawable.kjb_lib_user),
									headImgA1.getLayoutParams().width, headImgA1.getLayoutParams().height,
									context.getResources().getDrawable(R.drawable.kjb_lib_user), context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180,
									0, 0);

						}

						SimpleDraweeView headImgB1 = ((SimpleDraweeView) view.findViewById(R.id.cw_first_headimgA3));
						// Loads the opponent's picture from the paper's pic_url in the same way,
						// falling back to the default user drawable.
						if (!FileUtils2.isNullOrEmpty(item.getPic_url())) {
							DraweeUtils.loadImage(context, headImgB1, DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, item.getPic_url(), "")),
									headImgB1.getLayoutParams().width, headImgB1.getLayoutParams().height,
									context.getResources().getDrawable(R.drawable.kjb_lib_user), context.getResources().getDrawable(R.drawable.kjb_lib_user), true,
									180, 0, 0);
						} else {
							DraweeUtils.loadImage(context, headImgB1, DraweeUtils.resourceToUri(R.drawable.kjb_lib_user),
									headImgB1.getLayoutParams().width, headImgB1.getLayoutParams().height,
									context.getResources().getDrawable(R.drawable.kjb_lib_user), context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180,
									0, 0);
						}

						cw_changeYour.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Unlike status 0, this click calls toString on headImg and
								// userName without checking them, so both must be non-null when it
								// is tapped.
								ExerciseNavigator.startCallWarList(activity, "change", callWarType, headImg.toString(), userName.toString(), item.getUdId(), item.getId());

							}
						});

						// Row 0 sets the button visible explicitly; every other row hides it and
						// shows the start time.
						if (position != 0) {
							cw_changeYour.setVisibility(View.GONE);
							if (item.getStaTimeYMDHM() != null) {
								lastTimeTextView1.setText(item.getStaTimeYMDHM().toString());
							}
						} else if (position == 0) {
							cw_changeYour.setVisibility(View.VISIBLE);
							lastTimeTextView1.setText("");
						}

						TextView lian1 = (TextView) view.findViewById(R.id.cw_changeYour_liao);
						lian1.setVisibility(View.GONE);
						break;
					// Status 2 reuses the status 0 layout and texts but opens the call-war list in
					// "callWar" mode.
					case 2:
						view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_callwar, null);
						MarQueeText paperNameView2 = (MarQueeText) view.findViewById(R.id.cw_first_papername);
						if (item.getPaperName() != null) {
							paperNameView2.setText(item.getPaperName().toString());
						}

						TextView lastTimeTextView2 = ((TextView) view.findViewById(R.id.cw_first_time));
						TextView startTimeTextView2 = ((TextView) view.findViewById(R.id.cw_first_startTime));
						if (item.getStaTimeYMDHM() != null) {
							String start2 = item.getStaTimeYMDHM().toString();
							startTimeTextView2.setText(start2.substring(start2.indexOf(":") - 2) + context.getString(R.string.kjb_exe_begin_do_subject));
						}

						TextView wataitv = (TextView) view.findViewById(R.id.cw_first_wait);
						wataitv.setText(context.getString(R.string.kjb_exe_have_friends_come_over));

						Button cw_callwar = (Button) view.findViewById(R.id.cw_first_guy);
						cw_callwar.setText(context.getString(R.string.kjb_exe_have_i_will_yuezhan));
						cw_callwar.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								ExerciseNavigator.startCallWarList(activity, "callWar", callWarType, headImg.toString(), userName.toString(), item.getUdId(), item.getId());

							}
						});

						// Other rows hide the button and blank the time; row 0 keeps the time text
						// the layout was inflated with.
						if (position != 0) {
							cw_callwar.setVisibility(View.GONE);
							lastTimeTextView2.setText("");
						}
						TextView callLian = (TextView) view.findViewById(R.id.cw_first_guy_liao);
						callLian.setVisibility(View.GONE);
						break;
					// Status 3 shows how many users have done the paper (getDoNum) and a button on
					// row 0 to start answering.
					case 3:
						view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_hurry_do, null);
						MarQueeText paperNameView3 = (MarQueeText) view.findViewById(R.id.cw_first_papername7);
						if (item.getPaperName() != null) {
							paperNameView3.setText(item.getPaperName().toString());
						}

						TextView lastTimeTextView3 = ((TextView) view.findViewById(R.id.cw_first_time7));
						TextView nameView = (TextView) view.findViewById(R.id.cw_first_wait7);
						nameView.setText("" + item.getDoNum());

						Button cw_hurry = (Button) view.findViewById(R.id.cw_first_guy7);
						cw_hurry.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Starts answering only for a positive stored user id; otherwise
								// it broadcasts a login request and stays on this screen.
								int userId = KjbHelper.getUserId(context);
								if (userId > 0) {
									ExerciseNavigator.startAnswer(activity, item.getId(), false, null, false, -1);
								} else {
									ExerciseNavigator.sendLoginBroadcast(context);
								}
							}
						});

						// For later rows the time is blanked only when the start time is empty; a
						// non-empty start time is not written, so the inflated text stays.
						if (position != 0) {
							cw_hurry.setVisibility(View.GONE);
							if (TextUtils.isEmpty(item.getStaTimeYMDHM())) {
								lastTimeTextView3.setText("");
							}
						} else if (position == 0) {
							lastTimeTextView3.setText("");
						}
						TextView hurrLian = (TextView) view.findViewById(R.id.cw_first_liao7);
						hurrLian.setVisibility(View.GONE);
						break;
					// Status 4 matches status 3 but starts answering without the user id check and
					// fills later rows with the start time.
					case 4:
						view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_hurry_do, null);
						MarQueeText paperNameView4 = (MarQueeText) view.findViewById(R.id.cw_first_papername7);
						if (item.getPaperName() != null) {
							paperNameView4.setText(item.getPaperName().toString());
						}

						TextView lastTimeTextView4 = ((TextView) view.findViewById(R.id.cw_first_time7));
						TextView nameView4 = (TextView) view.findViewById(R.id.cw_first_wait7);
						nameView4.setText("" + item.getDoNum());

						Button cw_hurry4 = (Button) view.findViewById(R.id.cw_first_guy7);
						cw_hurry4.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								ExerciseNavigator.startAnswer(activity, item.getId(), false, null, false, -1);

							}
						});
						if (position != 0) {
							cw_hurry4.setVisibility(View.GONE);
							if (item.getStaTimeYMDHM() != null) {
								lastTimeTextView4.setText(item.getStaTimeYMDHM().toString());
							}
						} else if (position == 0) {
							lastTimeTextView4.setText("");
						}

						TextView hurrLian4 = (TextView) view.findViewById(R.id.cw_first_liao7);
						hurrLian4.setVisibility(View.GONE);
						break;
					// Status 5 adds the answer publish time and relabels the button; its click
					// passes true as the third argument to startAnswer, where statuses 3 and 4
					// pass false.
					case 5:
						view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_hurry_do, null);
						MarQueeText paperNameView5 = (MarQueeText) view.findViewById(R.id.cw_first_papername7);
						if (item.getPaperName() != null) {
							paperNameView5.setText(item.getPaperName().toString());
						}

						TextView lastTimeTextView5 = ((TextView) view.findViewById(R.id.cw_first_time7));
						TextView startTimeTextView5 = ((TextView) view.findViewById(R.id.cw_first_startTime7));
						if (item.getAnsTimeHM() != null) {
							startTimeTextView5.setText(item.getAnsTimeHM().toString() + context.getString(R.string.kjb_exe_have_publish_answer));
						}

						TextView nameView5 = (TextView) view.findViewById(R.id.cw_first_wait7);
						nameView5.setText("" + item.getDoNum());

						Button cw_hurry5 = (Button) view.findViewById(R.id.cw_first_guy7);
						cw_hurry5.setText(context.getString(R.string.kjb_exe_have_see_title));
						cw_hurry5.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								ExerciseNavigator.startAnswer(activity, item.getId(), true, null, false, -1);

							}
						});
						if (position != 0) {
							cw_hurry5.setVisibility(View.GONE);
							if (item.getStaTimeYMDHM() != null) {
								lastTimeTextView5.setText(item.getStaTimeYMDHM().toString());
							}
						} else if (position == 0) {
							lastTimeTextView5.setText("");
						}

						TextView hurrLian5 = (TextView) view.findViewById(R.id.cw_first_liao7);
						hurrLian5.setVisibility(View.GONE);
						break;
					// Status 6 branches on the duel id: a non-zero id gets the two-player result
					// layout with a win icon, zero gets the single-player layout showing rank and
					// counts.
					case 6:
						if (!String.valueOf(item.getDuelId()).equals("") && item.getDuelId() != 0) {
							view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_change, null);
							turnLayout = (LinearLayout) view.findViewById(R.id.clickTurn);
							// Tapping anywhere in the row's clickable area opens the solution
							// screen for this paper.
							turnLayout.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									ExerciseNavigator.startSeeSolution(activity, item.getId(), null, 0);
								}
							});
							MarQueeText paperNameView6 = ((MarQueeText) view.findViewById(R.id.cw_first_papername1));
							if (item.getPaperName() != null) {
								paperNameView6.setText(item.getPaperName().toString());
							}
							TextView lastTimeTextView6 = ((TextView) view.findViewById(R.id.cw_first_time1));
							TextView startTimeTextView6 = ((TextView) view.findViewById(R.id.cw_first_startTime1));
							startTimeTextView6.setVisibility(View.GONE);
							TextView lvTextView6 = ((TextView) view.findViewById(R.id.cw_first_itemtime1));
							// Use times go through ExerciseUtils.formatMinutes; the user's comes
							// from getUpUseTime and the opponent's from getUpdUseTime.
							lvTextView6.setText("" + ExerciseUtils.formatMinutes(item.getUpUseTime()));
							lvTextView6 = ((TextView) view.findViewById(R.id.cw_first_itemtime13));
							lvTextView6.setText("" + ExerciseUtils.formatMinutes(item.getUpdUseTime()));
							TextView nameTextView6 = ((TextView) view.findViewById(R.id.cw_first_itemname1));
							if (userName != null) {
								nameTextView6.setText(userName.toString());
							}
							TextView dunameTV = ((TextView) view.findViewById(R.id.cw_first_itemname13));
							if (item.getDuName() != null) {
								dunameTV.setText("" + item.getDuName());
							}
							TextView accTextView6 = ((TextView) view.findViewById(R.id.cw_first_itemlv1));
							accTextView6.setText(context.getString(R.string.kjb_exe_accuracy) + " " + item.getUpre() + "%");

							// Only the user's accuracy gets this colour in status 6; status 8
							// colours the opponent's accuracy instead.
							accTextView6.setTextColor(0xFF51CD86);
							accTextView6 = ((TextView) view.findViewById(R.id.cw_first_itemlv13));
							accTextView6.setText(context.getString(R.string.kjb_exe_accuracy) + " " + item.getDupre() + "%");
							Button cw_changeYourA = (Button) view.findViewById(R.id.cw_changeYour);
							cw_changeYourA.setText(context.getString(R.string.kjb_exe_result_publish_display));
							SimpleDraweeView headImgA6 = ((SimpleDraweeView) view.findViewById(R.id.cw_first_headimgA));
							if (!FileUtils2.isNullOrEmpty(headImg)) {
								DraweeUtils
										.loadImage(
												context,
												headImgA6,
												DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, headImg, "")),
												headImgA6.getLayoutParams().width,
												headImgA6.getLayoutParams().height,
												context.getResources().getDrawable(R.drawable.kjb_lib_user),
												context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180,
												0, 0);
							} else {
								DraweeUtils
										.loadImage(
												context,
												headImgA6,
												DraweeUtils.resourceToUri(R.drawable.kjb_lib_user),
												headImgA6.getLayoutParams().width,
												headImgA6.getLayoutParams().height,
												context.getResources().getDrawable(R.drawable.kjb_lib_user),
												context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180,
												0, 0);
							}

							SimpleDraweeView headImgB6 = ((SimpleDraweeView) view.findViewById(R.id.cw_first_headimgA3));
							if (!FileUtils2.isNullOrEmpty(item.getPic_url())) {
								DraweeUtils
										.loadImage(
												context,
												headImgB6,
												DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, item.getPic_url(), "")),
												headImgB6.getLayoutParams().width,
												headImgB6.getLayoutParams().height,
												context.getResources().getDrawable(R.drawable.kjb_lib_user),
												context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180,
												0, 0);
							} else {
								DraweeUtils.loadImage(context, headImgB6,
										DraweeUtils.resourceToUri(R.drawable.kjb_lib_user),
										headImgB6.getLayoutParams().width, headImgB6.getLayoutParams().height,
										context.getResources().getDrawable(R.drawable.kjb_lib_user), context.getResources().getDrawable(R.drawable.kjb_lib_user), true,
										180, 0, 0);
							}
							// A version code of 1 hides the share button whatever the position;
							// otherwise only later rows hide it below.
							if (KjbHelper.getVersionCode(context) == 1) {
								cw_changeYourA.setVisibility(View.GONE);
							}

							cw_changeYourA.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Nothing is shared when the opponent's name is null or empty,
									// because the text is built around that name.
									if (!TextUtils.isEmpty(item.getDuName())) {
										listener.share(
												context.getString(R.string.kjb_exe_text_share_call_war_win),
												new StringBuffer().append(context.getString(R.string.kjb_exe_text_poor))
														.append(" ").append(item.getDuName()).append(" ")
														.append(context.getString(R.string.kjb_exe_text_poor_after_text)).toString());
									}
								}
							});

							if (position != 0) {
								cw_changeYourA.setVisibility(View.GONE);
								if (item.getStaTimeYMDHM() != null) {
									lastTimeTextView6.setText(item.getStaTimeYMDHM().toString());
								}
							} else if (position == 0) {
								lastTimeTextView6.setText("");
							}

							SimpleDraweeView pkView = (SimpleDraweeView) view.findViewById(R.id.cw_pk);
							// The result icon is picked by status: win here, flat for 7, fail for
							// 8.
							pkView.setImageURI(DraweeUtils.resourceToUri(R.drawable.kjb_exe_war_win));

							TextView tv_changeYour6_liao = (TextView) view.findViewById(R.id.cw_changeYour_liao);
							// The reply text view starts sendCallWarRequest with this paper's id;
							// statuses 7 and 8 wire theirs the same way.
							tv_changeYour6_liao.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									sendCallWarRequest(item.getId());
								}
							});

						} else {
							// Single-player layout for a status 6 paper with no opponent: the
							// user's time, accuracy, done count and rank.
							view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_person, null);
							turnLayout = (LinearLayout) view.findViewById(R.id.cw_first_pitem);
							turnLayout.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									ExerciseNavigator.startSeeSolution(activity, item.getId(), null, 0);
								}
							});
							MarQueeText paperNameView6 = (MarQueeText) view.findViewById(R.id.cw_first_papername2);
							if (item.getPaperName() != null) {
								paperNameView6.setText(item.getPaperName().toString());
							}
							TextView timeView = (TextView) view.findViewById(R.id.cw_first_time2);

							TextView userTime = (TextView) view.findViewById(R.id.cw_first_itemtime1);
							userTime.setText(ExerciseUtils.formatMinutes(item.getUpUseTime()) + "");

							// This local userName hides the field, so the field is read through
							// this.userName on the next lines.
							TextView userName = (TextView) view.findViewById(R.id.cw_first_name2);
							if (this.userName != null) {
								userName.setText(this.userName.toString());
							}
							TextView trueLvView = (TextView) view.findViewById(R.id.cw_first_trueLv2);
							trueLvView.setText(context.getString(R.string.kjb_exe_accuracy) + " " + item.getUpre() + "%");
							TextView numView = (TextView) view.findViewById(R.id.cw_first_numLv2);
							numView.setText(item.getDoNum() + "");
							TextView rankView = (TextView) view.findViewById(R.id.cw_first_rankLv2);
							// Shows the rank one higher than getSortNum, the same way the share
							// text computes it: a sortNum of 0 shows "1".
							rankView.setText(item.getSortNum() + 1 + "");
							SimpleDraweeView headImgA6 = (SimpleDraweeView) view.findViewById(R.id.cw_first_headimgA2);
							if (!FileUtils2.isNullOrEmpty(headImg)) {
								DraweeUtils
										.loadImage(
												context,
												headImgA6,
												DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, headImg, "")),
												headImgA6.getLayoutParams().width,
												headImgA6.getLayoutParams().height,
												context.getResources().getDrawable(R.drawable.kjb_lib_user),
												context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180,
												0, 0);
							} else {
								DraweeUtils
										.loadImage(
												context,
												headImgA6,
												DraweeUtils.resourceToUri(R.drawable.kjb_lib_user),
												headImgA6.getLayoutParams().width,
												headImgA6.getLayoutParams().height,
												context.getResources().getDrawable(R.drawable.kjb_lib_user),
												context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180,
												0, 0);
							}

							Button sence6baocun = (Button) view.findViewById(R.id.cw_first_guy2);
							if (KjbHelper.getVersionCode(context) == 1) {
								sence6baocun.setVisibility(View.GONE);
							}
							// This click shares rowShareText, so it sends the rank text of this
							// row and not of whichever row bound last.
							sence6baocun.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Shares the text captured when this row was bound.
									listener.share(
											context.getString(R.string.kjb_exe_text_share_call_war_win),
											rowShareText);
								}
							});

							// numView is pointed at the reply view here; the done count was
							// already written to the earlier view.
							numView = (TextView) view.findViewById(R.id.cw_first_guy2_liao);
							numView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									sendCallWarRequest(item.getId());
								}
							});

							if (position != 0) {
								sence6baocun.setVisibility(View.GONE);
								if (item.getStaTimeYMDHM() != null) {
									timeView.setText(item.getStaTimeYMDHM().toString());
								}
							} else if (position == 0) {
								timeView.setText("");
							}
						}
						break;
					// Status 7 uses the two-player layout with the flat result icon and a button
					// whose label comes from kjb_exe_seek_support.
					case 7:
						view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_change, null);
						turnLayout = (LinearLayout) view.findViewById(R.id.clickTurn);
						turnLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								ExerciseNavigator.startSeeSolution(activity, item.getId(), null, 0);
							}
						});
						MarQueeText paperNameView7 = ((MarQueeText) view.findViewById(R.id.cw_first_papername1));
						if (item.getPaperName() != null) {
							paperNameView7.setText(item.getPaperName().toString());
						}
						TextView lastTimeTextView7 = ((TextView) view.findViewById(R.id.cw_first_time1));
						TextView startTimeTextView7 = ((TextView) view.findViewById(R.id.cw_first_startTime1));
						startTimeTextView7.setVisibility(View.GONE);
						TextView lvTextView7 = ((TextView) view.findViewById(R.id.cw_first_itemtime1));
						lvTextView7.setText("" + ExerciseUtils.formatMinutes(item.getUpUseTime()));
						lvTextView7 = ((TextView) view.findViewById(R.id.cw_first_itemtime13));
						lvTextView7.setText("" + ExerciseUtils.formatMinutes(item.getUpdUseTime()));
						TextView nameTextView7 = ((TextView) view.findViewById(R.id.cw_first_itemname1));
						if (userName != null) {
							nameTextView7.setText(userName.toString());
						}
						TextView dunameTV7 = ((TextView) view.findViewById(R.id.cw_first_itemname13));
						if (item.getDuName() != null) {
							dunameTV7.setText(item.getDuName().toString());
						}
						TextView dulvTV7 = ((TextView) view.findViewById(R.id.cw_first_itemlv1));
						dulvTV7.setText(context.getString(R.string.kjb_exe_accuracy) + " " + item.getUpre() + "%");
						dulvTV7 = ((TextView) view.findViewById(R.id.cw_first_itemlv13));
						dulvTV7.setText(context.getString(R.string.kjb_exe_accuracy) + " " + item.getDupre() + "%");
						Button cw_changeYourA7 = (Button) view.findViewById(R.id.cw_changeYour);
						// Row 0 keeps this button unless the version code is 1; later rows always
						// hide it.
						cw_changeYourA7.setText(context.getString(R.string.kjb_exe_seek_support));
						SimpleDraweeView headImgA7 = ((SimpleDraweeView) view.findViewById(R.id.cw_first_headimgA));
						if (!FileUtils2.isNullOrEmpty(headImg)) {
							DraweeUtils
									.loadImage(
											context,
											headImgA7,
											DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, headImg, "")),
											headImgA7.getLayoutParams().width,
											headImgA7.getLayoutParams().height,
											context.getResources().getDrawable(R.drawable.kjb_lib_user),
											context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180, 0,
											0);
						} else {
							DraweeUtils
									.loadImage(
											context,
											headImgA7,
											DraweeUtils.resourceToUri(R.drawable.kjb_lib_user),
											headImgA7.getLayoutParams().width,
											headImgA7.getLayoutParams().height,
											context.getResources().getDrawable(R.drawable.kjb_lib_user),
											context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180, 0,
											0);
						}

						SimpleDraweeView headImgB7 = ((SimpleDraweeView) view.findViewById(R.id.cw_first_headimgA3));
						if (!FileUtils2.isNullOrEmpty(item.getPic_url())) {
							DraweeUtils
									.loadImage(
											context,
											headImgB7,
											DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, item.getPic_url(), "")),
											headImgB7.getLayoutParams().width,
											headImgB7.getLayoutParams().height,
											context.getResources().getDrawable(R.drawable.kjb_lib_user),
											context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180, 0,
											0);
						} else {
							DraweeUtils
									.loadImage(
											context,
											headImgB7,
											DraweeUtils.resourceToUri(R.drawable.kjb_lib_user),
											headImgB7.getLayoutParams().width,
											headImgB7.getLayoutParams().height,
											context.getResources().getDrawable(R.drawable.kjb_lib_user),
											context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180, 0,
											0);
						}
						if (position != 0) {
							cw_changeYourA7.setVisibility(View.GONE);
							if (item.getStaTimeYMDHM() != null) {
								lastTimeTextView7.setText(item.getStaTimeYMDHM().toString());
							}
						} else if (position == 0) {
							lastTimeTextView7.setText("");
						}

						SimpleDraweeView pkPJView = (SimpleDraweeView) view.findViewById(R.id.cw_pk);
						pkPJView.setImageURI(DraweeUtils.resourceToUri(R.drawable.kjb_exe_war_flat));
						// Status 7 checks the duel id after inflating the head-to-head layout;
						// without an opponent it hides the result icon and the comparison row, and
						// shares rowShareText.
						if (!String.valueOf(item.getDuelId()).equals("") && item.getDuelId() != 0) {

							if (KjbHelper.getVersionCode(context) == 1) {
								cw_changeYourA7.setVisibility(View.GONE);
							}

							cw_changeYourA7.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									// With an opponent the shared text names them between two
									// fixed fragments joined by StringUtils2.concat.
									listener.share(
											StringUtils2.concat(
													context.getString(R.string.kjb_exe_text_share_exe_no_ranking),
													context.getString(R.string.kjb_self_app_name),
													context.getString(R.string.kjb_exe_text_share_exe_no_ranking_sub)
											),
											StringUtils2.concat(
													context.getString(R.string.kjb_exe_text_share_exe_no_ranking_sub_01),
													item.getDuName(),
													context.getString(R.string.kjb_exe_text_share_exe_no_ranking_sub_02)
											)
									);
								}
							});

						} else {
							// The cc_one layout is hidden together with the result icon when there
							// is no opponent.
							LinearLayout paiLayout = (LinearLayout) view.findViewById(R.id.cc_one);

							pkPJView.setVisibility(View.GONE);
							paiLayout.setVisibility(View.GONE);

							if (KjbHelper.getVersionCode(context) == 1) {
								cw_changeYourA7.setVisibility(View.GONE);
							}
							cw_changeYourA7.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									listener.share(
											StringUtils2.concat(
													context.getString(R.string.kjb_exe_text_share_exe_no_ranking),
													context.getString(R.string.kjb_self_app_name),
													context.getString(R.string.kjb_exe_text_share_exe_no_ranking_sub)
											),
											rowShareText);
								}
							});
						}

						// The reply view is wired the same way whichever duel branch ran above.
						TextView tv_changeYour7_liao = (TextView) view.findViewById(R.id.cw_changeYour_liao);

						tv_changeYour7_liao.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								sendCallWarRequest(item.getId());

							}
						});

						break;
					// Status 8 mirrors status 7 with the fail icon, its own share texts, and the
					// colour on the opponent's accuracy.
					case 8:
						view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_change, null);
						turnLayout = (LinearLayout) view.findViewById(R.id.clickTurn);

						turnLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								ExerciseNavigator.startSeeSolution(activity, item.getId(), null, 0);
							}
						});
						MarQueeText paperNameView8 = ((MarQueeText) view.findViewById(R.id.cw_first_papername1));
						if (item.getPaperName() != null) {
							paperNameView8.setText(item.getPaperName().toString());
						}

						TextView lastTimeTextView8 = ((TextView) view.findViewById(R.id.cw_first_time1));
						TextView startTimeTextView8 = ((TextView) view.findViewById(R.id.cw_first_startTime1));
						startTimeTextView8.setVisibility(View.GONE);

						TextView lvTextView8 = ((TextView) view.findViewById(R.id.cw_first_itemtime1));
						lvTextView8.setText("" + ExerciseUtils.formatMinutes(item.getUpUseTime()));

						lvTextView8 = ((TextView) view.findViewById(R.id.cw_first_itemtime13));
						lvTextView8.setText("" + ExerciseUtils.formatMinutes(item.getUpdUseTime()));

						TextView nameTextView8 = ((TextView) view.findViewById(R.id.cw_first_itemname1));
						if (userName != null) {
							nameTextView8.setText(userName.toString());
						}
						TextView dunameTV8 = ((TextView) view.findViewById(R.id.cw_first_itemname13));
						if (item.getDuName() != null) {
							dunameTV8.setText(item.getDuName().toString());
						}
						TextView dulvTV8 = ((TextView) view.findViewById(R.id.cw_first_itemlv1));
						dulvTV8.setText(context.getString(R.string.kjb_exe_accuracy) + " " + item.getUpre() + "%");

						dulvTV8 = ((TextView) view.findViewById(R.id.cw_first_itemlv13));
						dulvTV8.setText(context.getString(R.string.kjb_exe_accuracy) + " " + item.getDupre() + "%");
						dulvTV8.setTextColor(0xFF51CD86);

						Button cw_changeYourA8 = (Button) view.findViewById(R.id.cw_changeYour);
						// The button label comes from kjb_exe_text_qiu_fuwei and is only visible
						// on row 0 when the version code is not 1.
						cw_changeYourA8.setText(context.getString(R.string.kjb_exe_text_qiu_fuwei));
						SimpleDraweeView headImgA8 = ((SimpleDraweeView) view.findViewById(R.id.cw_first_headimgA));
						if (!FileUtils2.isNullOrEmpty(headImg)) {
							DraweeUtils
									.loadImage(
											context,
											headImgA8,
											DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, headImg, "")),
											headImgA8.getLayoutParams().width,
											headImgA8.getLayoutParams().height,
											context.getResources().getDrawable(R.drawable.kjb_lib_user),
											context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180, 0,
											0);
						} else {
							DraweeUtils
									.loadImage(
											context,
											headImgA8,
											DraweeUtils.resourceToUri(R.drawable.kjb_lib_user),
											headImgA8.getLayoutParams().width,
											headImgA8.getLayoutParams().height,
											context.getResources().getDrawable(R.drawable.kjb_lib_user),
											context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180, 0,
											0);
						}

						SimpleDraweeView headImgB8 = (SimpleDraweeView) view.findViewById(R.id.cw_first_headimgA3);
						if (!FileUtils2.isNullOrEmpty(item.getPic_url())) {
							DraweeUtils
									.loadImage(
											context,
											headImgB8,
											DraweeUtils.parseUri(UrlUtils.encodeShareUrl(context, item.getPic_url(), "")),
											headImgB8.getLayoutParams().width,
											headImgB8.getLayoutParams().height,
											context.getResources().getDrawable(R.drawable.kjb_lib_user),
											context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180, 0,
											0);
						} else {
							DraweeUtils
									.loadImage(
											context,
											headImgB8,
											DraweeUtils.resourceToUri(R.drawable.kjb_lib_user),
											headImgB8.getLayoutParams().width,
											headImgB8.getLayoutParams().height,
											context.getResources().getDrawable(R.drawable.kjb_lib_user),
											context.getResources().getDrawable(R.drawable.kjb_lib_user), true, 180, 0,
											0);
						}

						if (position != 0) {
							cw_changeYourA8.setVisibility(View.GONE);
							if (item.getStaTimeYMDHM() != null) {
								lastTimeTextView8.setText(item.getStaTimeYMDHM().toString());
							}
						} else if (position == 0) {
							lastTimeTextView8.setText("");
						}

						SimpleDraweeView pkFImageView = (SimpleDraweeView) view.findViewById(R.id.cw_pk);
						pkFImageView.setImageURI(DraweeUtils.resourceToUri(R.drawable.kjb_exe_war_fail));
						// As in status 7, a zero duel id hides the fail icon and comparison row
						// and falls back to rowShareText.
						if (!String.valueOf(item.getDuelId()).equals("") && item.getDuelId() != 0) {
							if (KjbHelper.getVersionCode(context) == 1) {
								cw_changeYourA8.setVisibility(View.GONE);

							}
							cw_changeYourA8.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									// With an opponent the shared text inserts their name between
									// two fixed fragments.
									listener.share(
											context.getString(R.string.kjb_exe_text_share_call_war_fail),
											new StringBuffer().append(context.getString(R.string.kjb_exe_text_share_chengwang_baikou))
													.append(item.getDuName()).append(" ")
													.append(context.getString(R.string.kjb_exe_text_share_chengwang_baikou_after_text)).toString());

								}
							});

						} else {

							if (KjbHelper.getVersionCode(context) == 1) {
								cw_changeYourA8.setVisibility(View.GONE);

							}
							cw_changeYourA8.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									listener.share(
											context.getString(R.string.kjb_exe_text_share_call_war_fail),
											rowShareText);
								}
							});

							LinearLayout paiLayout = (LinearLayout) view.findViewById(R.id.cc_one);

							pkFImageView.setVisibility(View.GONE);
							paiLayout.setVisibility(View.GONE);
						}

						TextView tv_changeYour8_liao = (TextView) view.findViewById(R.id.cw_changeYour_liao);

						tv_changeYour8_liao.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								sendCallWarRequest(item.getId());

							}
						});
						break;
				}
			}

		} else if (position == items.size()) {
			// A positive noDoCount shows that count with a link to the calendar; otherwise a
			// separate footer layout is inflated.
			if (noDoCount > 0) {
				view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_nodo, null);

				TextView nodaytv = (TextView) view.findViewById(R.id.nodayre);
				nodaytv.setText("" + noDoCount);
				LinearLayout nodoLayout = (LinearLayout) view.findViewById(R.id.cw_ll423);
				nodoLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ExerciseNavigator.startCalendar(activity);
					}
				});
			} else {
				view = LayoutInflater.from(context).inflate(R.layout.kjb_exe_item_no_hide, null);
			}
		}
		return view;
	}

	/**
	 * Looks up a topic id for a paper and opens it when the server returns one. The handler gets
	 * arg1 = 2 before the request is sent and arg1 = -1 afterwards; the call is also registered
	 * with the activity.
	 */
	private void sendCallWarRequest(final int wrongId){
		// The group id stored for the user is sent as the category id alongside the paper id.
		final String categoryId = String.valueOf(KjbHelper.getGroupId(context.getApplicationContext()));
		// Message.obtain takes a pooled message; what = 1 with arg1 = 2 is the start signal the
		// host handler receives.
		Message msg = Message.obtain();
		msg.what = 1;
		msg.arg1 = 2;
		handler.sendMessage(msg);

		// Both ids travel as strings, so wrongId 42 is sent as "42".
		Call<BaseModle<Integer>> call = ExerciseApiClient.provide(context.getApplicationContext())
				.getTopicIdByPaperAndGroup(String.valueOf(wrongId), categoryId);

		call.enqueue(new ToastCallback<BaseModle<Integer>>(context) {
			@Override
			public void onSuccess(BaseModle<Integer> modle) {
				// Success sends the same finish message as onDone before acting on the result.
				Message msg3 = Message.obtain();
				msg3.what = 1;
				msg3.arg1 = -1;
				handler.sendMessage(msg3);
				// The returned integer is the topic id: a non-zero value opens that detail screen
				// together with the paper id, and zero shows a short toast.
				int userId = modle.getResInfo();
				if (userId != 0) {
					ActivityNavigator.startNewsDetail(activity , userId, false, wrongId, 1, 0);
				} else {
					Toast.makeText(context, context.getString(R.string.kjb_exe_text_no_today_liao),
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onDone() {
				// Sends what = 1 with arg1 = -1 whenever ToastCallback calls onDone.
				Message msg2 = Message.obtain();
				msg2.what = 1;
				msg2.arg1 = -1;
				handler.sendMessage(msg2);
			}
		});
		// Registered after enqueue, so the activity holds every call this adapter starts.
		activity.addRetrofitCall(call);
	}


	/**
	 * Implemented by the host to show a share action; title and text come from each row's share
	 * button.
	 */
	public static interface ShareListener {
		public void share(String title, String text);
	}

}
