/*
 * Binds reply entries into RecyclerView rows from person_myreply_item. onCreateViewHolder inflates
 * a row through the superclass helper, and ReplyViewHolder caches its child views.
 * onBindViewHolder reads the PersonReplyBean at that position from the inherited items list and
 * fills in the avatar, the replied-to user name, the VIP badge and the time. The reply text is
 * split into a lead-in, a name tag and the content; each part is shown in its own view and removed
 * with GONE when empty.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonReplyBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.DraweeImageHelper;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils3;
import com.garvador.app.Tiiku.Duia.KJZ.view.JusttifyTextView;

public class PersonReplyAdapter extends BaseRecyclerAdapter<PersonReplyBean,RecyclerView.ViewHolder>{

	/**
	 * Used both for image loading and for resolving the usericon placeholder drawable.
	 */
	private Context context;
	public PersonReplyAdapter(Context context) {
		super(context);
		this.context=context;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {		
		View view = inflateItemView(R.layout.person_myreply_item, parent);
		ReplyViewHolder holder = new ReplyViewHolder(view);
		return holder;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		PersonReplyBean bean =items.get(position);;
		// A null bean binds nothing, so the row keeps its previous contents.
		if(bean!=null){
			//加載圖片
			DraweeImageHelper.loadImage(context, ((ReplyViewHolder)holder).avatar, bean.getUserPicUrl(), context.getResources().getDrawable(R.drawable.usericon), true);
			//被評論人的用戶名
			if(!StringUtils3.isEmpty(bean.getReplyUserName())){
				((ReplyViewHolder) holder).replyUserName.setText(bean.getReplyUserName());
			}else{
				((ReplyViewHolder) holder).replyUserName.setText("");
			}
			//是否爲 vip
			if(!StringUtils3.isEmpty(bean.getUserVip()+"")){
				// A value other than 1 and an empty check both hide the badge with GONE.
				if(bean.getUserVip()==1){
					((ReplyViewHolder) holder).vipIcon.setVisibility(View.VISIBLE);
				}else{
					((ReplyViewHolder) holder).vipIcon.setVisibility(View.GONE);
				}
			}else{
				((ReplyViewHolder) holder).vipIcon.setVisibility(View.GONE);
			}
			
			// 發帖時間
			if(!StringUtils3.isEmpty(bean.getReplyTime())){
				((ReplyViewHolder)holder).replyDate.setVisibility(View.VISIBLE);
				((ReplyViewHolder)holder).replyDate.setText(bean.getReplyTime());
			}else{
				((ReplyViewHolder)holder).replyDate.setVisibility(View.GONE);
			}
			
			// 評論內容
			if(!StringUtils3.isEmpty(bean.getReplyContent())){
				// All three parts start empty, so any part a branch does not assign is hidden by
				// the checks below.
				String replyStr = "";
				String nameStr = "";
				String contentStr = "";
				String totalStr = bean.getReplyContent();
				// Split rules, on the first "@" and the first ":" after it: "Hi@Tom:ok" gives replyStr
				// "Hi", nameStr "@Tom", contentStr ":ok"; the "@" and ":" stay inside the name and
				// content parts.
				if(totalStr.contains("@")){
					replyStr = totalStr.substring(0, totalStr.indexOf("@"));
					int colon = totalStr.indexOf(":", totalStr.indexOf("@"));
					if(colon >= 0){
					// Only a ":" after the first "@" is used, so any earlier ":" stays in
					// replyStr.
					nameStr = totalStr.substring(totalStr.indexOf("@"), colon);
					contentStr = totalStr.substring(colon, totalStr.length());
					}else{
						// With "@" but no ":" after it, everything from "@" on becomes content, so nameStr
						// stays empty.
						contentStr = totalStr.substring(totalStr.indexOf("@"), totalStr.length());	
					}
				}else{
					// Without an "@", everything before the first ":" is the name and the rest,
					// colon included, is the content: "Tom:ok" gives nameStr "Tom" and contentStr
					// ":ok". With no colon at all, the whole text goes into contentStr.
					if(totalStr.contains(":")){
						nameStr = totalStr.substring(0, totalStr.indexOf(":"));
						contentStr = totalStr.substring(totalStr.indexOf(":"), totalStr.length());
						}else{
							contentStr = totalStr.substring(0, totalStr.length());	
						}
				}
				// Each part has its own view and is shown only when non-empty: "Hi@Tom:ok" shows
				// all three, while a plain "ok" shows only the content.
				if(!StringUtils3.isEmpty(replyStr)){
					((ReplyViewHolder) holder).replyText.setVisibility(View.VISIBLE);
					((ReplyViewHolder) holder).replyText.setText(replyStr);
				}else{
					((ReplyViewHolder) holder).replyText.setVisibility(View.GONE);
				}
				if(!StringUtils3.isEmpty(nameStr)){
					((ReplyViewHolder) holder).selfTag.setVisibility(View.VISIBLE);
					((ReplyViewHolder) holder).selfTag.setText(nameStr);
				}else{
					((ReplyViewHolder) holder).selfTag.setVisibility(View.GONE);
				}
				if(!StringUtils3.isEmpty(contentStr)){
					((ReplyViewHolder) holder).content.setVisibility(View.VISIBLE);
					((ReplyViewHolder) holder).content.setText(contentStr);
				}else{
					((ReplyViewHolder) holder).content.setVisibility(View.GONE);
				}
			}else{
				((ReplyViewHolder) holder).replyText.setVisibility(View.GONE);
				((ReplyViewHolder) holder).selfTag.setVisibility(View.GONE);
				((ReplyViewHolder) holder).content.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Required by the superclass; nothing more is bound here.
	 */
	@Override
	protected void onBindAdditional(RecyclerView.ViewHolder holder, int position) {
		
	}
	
	/**
	 * Caches the row's child views once, at creation, so binds skip findViewById.
	 */
	private class ReplyViewHolder extends RecyclerView.ViewHolder{
		SimpleDraweeView avatar;
		TextView replyUserName;
		ImageView vipIcon;
		TextView replyDate;	
		/**
		 * Receives the name part of the split reply text.
		 */
		TextView selfTag;
		/**
		 * Receives the text before the first "@".
		 */
		TextView replyText;		
		/**
		 * Receives the content part, which starts at its ":" when there is one.
		 */
		JusttifyTextView content;
		public ReplyViewHolder(View itemView) {
			super(itemView);
			avatar = (SimpleDraweeView) itemView.findViewById(R.id.person_reply_img);
			replyUserName = (TextView) itemView.findViewById(R.id.person_reply_name);
			vipIcon = (ImageView) itemView.findViewById(R.id.person_reply_isvip);
			replyDate = (TextView) itemView.findViewById(R.id.person_reply_date);
			selfTag = (TextView) itemView.findViewById(R.id.tv_yourself);
			replyText = (TextView) itemView.findViewById(R.id.tv_reply);
			content = (JusttifyTextView) itemView.findViewById(R.id.content);
		}
	}
}
