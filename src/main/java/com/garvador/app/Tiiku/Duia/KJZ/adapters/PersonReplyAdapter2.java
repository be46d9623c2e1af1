/*
 * Fills one ListView row for each of a user's replies, drawn from the ArrayList of PersonReplyBean
 * given at construction, showing avatar, name, VIP badge, time and reply text. getView reuses
 * recycled rows through a ReplyViewHolder kept in the view's tag, so each bind resets every field
 * rather than only those with data. The reply text is split into a prefix before "@", a target tag
 * and a body, and each part goes to its own view, which is hidden when that part is empty. The
 * list is held by reference, so a caller that changes it must call notifyDataSetChanged itself.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonReplyBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.DraweeImageHelper;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils3;
import com.garvador.app.Tiiku.Duia.KJZ.view.JusttifyTextView;

import java.util.ArrayList;

public class PersonReplyAdapter2 extends BaseAdapter {

	private ArrayList<PersonReplyBean> replies;
	private Context context;
	private Boolean enabled = false;
	
	public PersonReplyAdapter2(Context context,
			ArrayList<PersonReplyBean> replies) {
		this.context = context;
		this.replies = replies;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
		return replies==null?0:replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so they do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ReplyViewHolder holder = null;
		// Only a fresh row inflates the layout and looks up its child views. A recycled row takes
		// its holder from the tag, so setTag must run on the fresh path.
		if (convertView == null) {
			holder = new ReplyViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.person_myreply_item, null);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.person_reply_img);
			holder.name = (TextView) convertView.findViewById(R.id.person_reply_name);
			holder.vip = (ImageView) convertView.findViewById(R.id.person_reply_isvip);
			holder.date = (TextView) convertView.findViewById(R.id.person_reply_date);
			holder.selfTag = (TextView) convertView.findViewById(R.id.tv_yourself);
			holder.replyLabel = (TextView) convertView.findViewById(R.id.tv_reply);
			holder.content = (JusttifyTextView) convertView.findViewById(R.id.content);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ReplyViewHolder) convertView.getTag();
		}
		
		PersonReplyBean item =	replies.get(position);
		
		if (item != null) {
			// Avatar loading is handed to DraweeImageHelper with the user's picture URL and the
			// usericon drawable.
			DraweeImageHelper.loadImage(context,
					holder.avatar,
					item.getUserPicUrl(),
					context.getResources().getDrawable(R.drawable.usericon),
					true);
			
			// The name is cleared when it is missing, so a recycled row does not keep the previous
			// reply's name.
			if (!StringUtils3.isEmpty(item.getReplyUserName())) {
				holder.name.setText(item.getReplyUserName());
			}
			else {
				holder.name.setText("");
			}
			
			// Only a VIP value of exactly 1 shows the badge. Every other value hides it, which
			// overwrites whatever the recycled row showed.
			if (!StringUtils3.isEmpty(""+item.getUserVip())) {
				if (item.getUserVip()==1) {//用户为VIP，显示VIP图标
					holder.vip.setVisibility(View.VISIBLE);
				}
				else {//不显示图标
					holder.vip.setVisibility(View.GONE);
				}
			}
			else {
				holder.vip.setVisibility(View.GONE);
			}
			
			// The date view is hidden, not just emptied, when there is no reply time.
			if (!StringUtils3.isEmpty(item.getReplyTime())) {
				holder.date.setVisibility(View.VISIBLE);
				holder.date.setText(item.getReplyTime());
			}
			else {
				holder.date.setVisibility(View.GONE);
			}
			
			
			if (!StringUtils3.isEmpty(item.getReplyContent())) {
				String content = item.getReplyContent();
				
				//按"@"和":"拆分为回复前缀、@对象和正文
				String replyStr = "";
				String selfStr = "";
				String contentStr = "";
				
				// Trace for "Re @Tom:hi": replyStr is "Re ", selfStr is "@Tom" and contentStr is
				// ":hi", so the colon stays at the start of the body.
				if (content.contains("@")) {
					replyStr = content.substring(0, content.indexOf("@"));
					
					int colon = content.indexOf(":", content.indexOf("@"));
					if (colon != -1) {
						// The target ends at the first ":" that follows the "@".
						selfStr = content.substring(content.indexOf("@"), colon);
						
						contentStr = content.substring(colon, content.length());
					}
					else {
						// With no ":" after the "@", the body starts at "@" and selfStr stays empty, so no
						// target tag is shown.
						contentStr = content.substring(content.indexOf("@"), content.length());
					}
				}
				else {
					// With no "@", the text before the first ":" becomes the tag, so "Tom:hi"
					// gives selfStr "Tom" and contentStr ":hi". With neither character, the whole
					// text is the body.
					if (content.contains(":")) {
						selfStr = content.substring(0, content.indexOf(":"));
						
						contentStr = content.substring(content.indexOf(":"), content.length());
					}
					else {
						contentStr = content.substring(0, content.length());
					}
				}
				
				// Each part switches its own view, so an empty prefix or tag collapses with GONE
				// and leaves no gap in the row.
				if (!StringUtils3.isEmpty(replyStr)) {
					holder.replyLabel.setVisibility(View.VISIBLE);
					holder.replyLabel.setText(replyStr);
				}
				else {
					holder.replyLabel.setVisibility(View.GONE);
				}
				
				if (!StringUtils3.isEmpty(selfStr)) {
					holder.selfTag.setVisibility(View.VISIBLE);
					holder.selfTag.setText(selfStr);
				}
				else {
					holder.selfTag.setVisibility(View.GONE);
				}
				
				// When the reply content is empty, this whole block is skipped and the else branch
				// below hides the label, tag and body.
				if (!StringUtils3.isEmpty(contentStr)) {
					holder.content.setVisibility(View.VISIBLE);
					holder.content.setText(contentStr);
				}
				else {
					holder.content.setVisibility(View.GONE);
				}
			}
			else {
				holder.replyLabel.setVisibility(View.GONE);
				holder.selfTag.setVisibility(View.GONE);
				holder.content.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	/**
	 * Caches the row's child views so findViewById runs only once per inflated row.
	 */
	class ReplyViewHolder{

		SimpleDraweeView avatar;
		TextView name;
		ImageView vip;
		TextView date;
		TextView selfTag;
		TextView replyLabel;
		JusttifyTextView content;
	}
}
