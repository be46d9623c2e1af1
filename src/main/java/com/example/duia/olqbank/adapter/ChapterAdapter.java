/*
 * Binds one row per chapter, showing the chapter name, a lock icon and a nested grid of that
 * chapter's papers. A chapter counts as unlocked when the preference "chapterCodeLock" plus its id
 * is true, when it is the first row, or when the adapter was built with lockEnabled false. The
 * papers for row N come from paperLists at index N, so paperLists and items must line up. When the
 * nested paper adapter calls onRefresh, the next chapter's preference is set true, a dialog is
 * shown and the fragment's onLock is called. Tapping a paper opens the answer screen or the report
 * screen, depending on the stored Userpaper status.
 */
package com.example.duia.olqbank.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.ChapterInfo;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.prefs.PrefsUtil;
import com.example.duia.olqbank.prefs.ThemeHelper;
import com.example.duia.olqbank.prefs.ToastUtils;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.example.duia.olqbank.ui.OlqbankChapterReportActivity;
import com.example.duia.olqbank.ui.fragment.OlqbankChapterFragment;
import com.example.duia.olqbank.view.NoScrollGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 章节列表的适配器
 */
public class ChapterAdapter extends DbBackedListAdapter {

	/**
	 * Receives onLock(position + 1) when a paper in this chapter unlocks the next chapter.
	 */
	private OlqbankChapterFragment fragment;
	/**
	 * Indexed the same way as items, because getView reads paperLists.get(position) for each row.
	 */
	public ArrayList<ArrayList<Paper>> paperLists;
	/**
	 * Overwritten on every getView call for the row being bound, then passed on to that row's
	 * paper adapter.
	 */
	public boolean unlocked;
	/**
	 * When false, the lock check is skipped, so every chapter is drawn and handled as unlocked.
	 */
	public boolean lockEnabled = true;

	/**
	 * Leaves lockEnabled at its default of true.
	 */
	public ChapterAdapter(Context context, OlqbankChapterFragment fragment,
                          ArrayList items, ArrayList<ArrayList<Paper>> paperLists) {
		super(context, items);
		this.paperLists = paperLists;
		this.fragment = fragment;
	}

	public ChapterAdapter(Context context, OlqbankChapterFragment fragment,
                          ArrayList items, ArrayList<ArrayList<Paper>> paperLists, boolean lockEnabled) {
		super(context, items);
		this.lockEnabled = lockEnabled;
		this.paperLists = paperLists;
		this.fragment = fragment;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChapterViewHolder holder;
		if (convertView == null) {
			holder = new ChapterViewHolder();
			convertView = View.inflate(context,
                    AppResources.layout.item_olqbank_home_chapter, null);
			holder.nameView = (TextView) convertView
					.findViewById(AppResources.id.tv_chapter_name);
			holder.gridView = (NoScrollGridView) convertView
					.findViewById(AppResources.id.olqbank_gridview_paper);
			holder.lockView = (SimpleDraweeView) convertView
					.findViewById(AppResources.id.olqbank_chapter_lock);
			convertView.setTag(holder);
		} else {
			holder = (ChapterViewHolder) convertView.getTag();
		}
		// Gives each row an id based on its position, for example 1003 for row 3.
		convertView.setId(1000+position);

		final ChapterInfo info = (ChapterInfo) items.get(position);
		holder.nameView.setText(info.getName());

		// 下一章id
		int num = 0;
		// The next chapter is the following row, except on the last row, which falls back to
		// itself. With 5 chapters, row 4 uses its own id.
		if (position + 1 < items.size()) {
			num = position + 1;
		} else {
			num = position;
		}

		final int nextChapterId = ((ChapterInfo) items.get(num)).getId();

		// True once this chapter has been unlocked, because onRefresh of the row above stored it
		// under this chapter's id.
		boolean cl = PrefsUtil.getBoolean(context, "chapterCodeLock"+info.getId(), false);
		final int night = getNightMode();
		// 非第一章且本章未解锁时显示锁
		if (position != 0 && !cl && lockEnabled) {
			holder.lockView.setVisibility(View.VISIBLE);
			unlocked = false;
			// Theme mode 0 picks one color set for the name, and any other mode picks the night
			// color set.
			if(night==0){
				holder.nameView.setTextColor(context.getResources().getColor(
						AppResources.color.olqbank_line_normal));
			}else {
				holder.nameView.setTextColor(context.getResources().getColor(
						AppResources.color.olqbank_text3_color_night));
			}

		} else {
			// Unlocked rows and the first row take this branch and hide the lock icon.
			holder.lockView.setVisibility(View.GONE);
			unlocked = true;
			if(night==0){
				holder.nameView.setTextColor(context.getResources().getColor(
						AppResources.color.orange));
			}else {
				holder.nameView.setTextColor(context.getResources().getColor(
						AppResources.color.olqbank_light_blue2));
			}
		}

		// Empty here. It is called after the lock state and colors are set and before the paper
		// grid is bound, so an override can adjust the holder at that point.
		fillHolder(holder);

		final ArrayList<Paper> list = paperLists.get(position);
		// A fresh paper adapter is built on every bind and carries this row's unlocked flag and
		// the next chapter's id.
		final ChapterPaperAdapter adapter = createPaperAdapter(context, list, unlocked, nextChapterId, lockEnabled);

		adapter.setListener(new ChapterPaperAdapter.ChapterChangeListener() {

			@Override
			public void onRefresh() {

                AlertDialog.Builder builder;
                if(new ThemeHelper(context).getThemeMode()==0) {
                    builder = new AlertDialog.Builder(context);
                }else {
                    builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_DARK);
                }
				builder.setTitle("恭喜您");
				// Applies the same last-row fallback, so the dialog names the chapter that was
				// just unlocked.
				int p = position + 1;
				if(p >= items.size()){
					p = position;
				}
				final ChapterInfo chapterInfo = (ChapterInfo) items.get(p);
				// Keeps the name up to and including the first 章. For example, "第二章 函数" gives
				// "第二章".
				final String chName = chapterInfo.getName().substring(0, chapterInfo.getName().indexOf("章") + 1);
				builder.setMessage(chName+"的试卷已经解锁,快开始练习吧");
				builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {
						VdsAgent.onClick(this, dialog, which);
						dialog.dismiss();
					}
				});
				VdsAgent.showAlertDialogBuilder(builder);
				// Storing true under the next chapter's id makes that row draw as unlocked the
				// next time it is bound.
				PrefsUtil.putBoolean(context, "chapterCodeLock"+nextChapterId, true);
				fragment.onLock(position+1);

				// Sends an analytics event that carries the chapter name and the session's sku
				// name.
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("章节名称", chapterInfo.getName());
				map.put("sku", String.valueOf(UserSession.getInstance().getSkuName()));
				MobclickAgent.onEvent(ChapterAdapter.this.context, "解锁", map);
			}
		});
		holder.gridView.setAdapter(adapter);
		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
                                    int posit, long id) {
				VdsAgent.onItemClick(this, parent, view, posit, id);
				NBSEventTraceEngine.onItemClickEnter(view, posit, this);
				// Reads the preference again at tap time instead of using the value from bind
				// time, so an unlock that happened after the row was drawn takes effect.
				boolean cl = PrefsUtil.getBoolean(context, "chapterCodeLock"+info.getId(), false);
				// 下一章
				int num = 0;
				if (position + 1 < items.size()) {
					num = position + 1;
				}else {
					num =position;
				}
				final int nextChapterId = ((ChapterInfo) items.get(num)).getId();
				// Uses the same lock rule as bind time. A locked chapter shows a toast instead of
				// opening a paper.
				if (position != 0 && !cl && lockEnabled ) {
					ToastUtils
							.show(context,
									"上一章至少有一套试卷正确率达到60%，才能解锁本章哟！快继续努力做题吧!");
				}else{
						final int paperId = list.get(posit).getId();
						Userpaper_Dao userpaperDao = new Userpaper_Dao(context);
						// Statuses 1 and 2, and a paper with no record, open the answer screen.
						// Status 3 opens the report screen, and any other status does nothing.
						Userpaper up = userpaperDao.findone_nan_pId(paperId);
						if (up != null) {
							if (up.getStatus() == 1) {
								startAnswerActivity(paperId, nextChapterId, info.getName());
							} else if (up.getStatus() == 2) {
								startAnswerActivity(paperId, nextChapterId, info.getName());
							} else if (up.getStatus() == 3) {
								startReportActivity(paperId, nextChapterId);
							}

						} else {
							startAnswerActivity(paperId, nextChapterId, info.getName());
						}
				}
				NBSEventTraceEngine.onItemClickExit();
            }
        });
		// The bottom divider is hidden only on the last row, and only when the list has more than
		// three rows.
		if(position == items.size()-1 && position>2){
			convertView.findViewById(AppResources.id.line_bottom).setVisibility(View.GONE);
		}else{
			convertView.findViewById(AppResources.id.line_bottom).setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Builds a new ThemeHelper on each call, so it returns the current theme mode.
	 */
	public int getNightMode(){
		return new ThemeHelper(context).getThemeMode();
	}
	/**
	 * The answer screen receives the paper id, the chapter name, title_type "chapter" and the next
	 * chapter's id.
	 */
	public void startAnswerActivity(int paperId, int nextChapterId, String name) {
		context.startActivity(new Intent(context,
				OlqbankAnswerActivity.class).putExtra("paperid", paperId)
				.putExtra("chapter_name", name).putExtra("title_type", "chapter")
				.putExtra("next_ChapterId", nextChapterId));
	}

	/**
	 * Passes the same extras as the answer screen except the chapter name.
	 */
	public void startReportActivity(int paperId, int nextChapterId) {
		context.startActivity(new Intent(context,
					OlqbankChapterReportActivity.class).putExtra(
					"paperid", paperId).putExtra("title_type", "chapter").putExtra("next_ChapterId", nextChapterId));
	}
	/**
	 * Subclasses can override this to supply a different paper adapter for each row.
	 */
	public ChapterPaperAdapter createPaperAdapter(Context context, ArrayList<Paper> list, boolean unlocked, int nextChapterId, boolean lockEnabled) {
		return new ChapterPaperAdapter(context, list, unlocked, nextChapterId, lockEnabled);
	}

	public void fillHolder(ChapterViewHolder holder){
	}
    /**
     * Stored in the row view's tag so that recycled rows skip the findViewById lookups.
     */
    public class ChapterViewHolder {
		public TextView nameView;
		public NoScrollGridView gridView;
		public SimpleDraweeView lockView;

	}
}
