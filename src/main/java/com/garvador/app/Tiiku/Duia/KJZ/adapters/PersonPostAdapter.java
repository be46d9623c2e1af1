/*
 * Binds a list of posts into RecyclerView rows built from the person_mypost_item layout.
 * onCreateViewHolder inflates a row, and PostViewHolder looks up its child views once.
 * onBindViewHolder then reads the PersonPostBean at that position from the inherited items list
 * and fills in the title, author, avatar, date, VIP badge, the view, like and reply counts, and up
 * to four replier avatars. Pieces that are hidden use INVISIBLE, so every row keeps the same
 * layout space whatever its data.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonPostBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.ImageUrlLoader;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils3;
import com.garvador.app.Tiiku.Duia.KJZ.view.JusttifyTextView;

import java.util.List;

/**
 * Row data lives in the inherited items list; this class supplies only row creation and binding
 * for the PersonPostBean type.
 */
public class PersonPostAdapter extends BaseRecyclerAdapter<PersonPostBean,RecyclerView.ViewHolder>{
	/**
	 * Used only to obtain the LayoutInflater in onCreateViewHolder.
	 */
	private Context context;
	public PersonPostAdapter(Context context) {
		super(context); 
		this.context=context;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {			
		// Passing the parent with attachToRoot false lets the row take the parent's layout params
		// while the RecyclerView attaches it itself.
		View view = LayoutInflater.from(context).inflate(R.layout.person_mypost_item, parent,false);
		PostViewHolder holder = new PostViewHolder(view);
		return holder;
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		PersonPostBean bean =items.get(position);
		// A null bean at this position binds nothing, so the row keeps whatever a previous bind
		// left in its views.
		if(bean!=null){//個人帖子内容			> 30.substring(0, 30)+...
			if(!StringUtils3.isEmpty(bean.getTitle())){
				// Titles over 30 characters are cut to their first 30 and given "...", so a
				// 45-character title shows as 33 characters in all; a title of exactly 30 is shown
				// whole.
				if(bean.getTitle().length()>30){
					String title = bean.getTitle().substring(0, 30);
					((PostViewHolder) holder).content.setText(title+"...");
				}else{
					((PostViewHolder) holder).content.setText(bean.getTitle());
				}
			}else {
				((PostViewHolder) holder).content.setText("");
			}
			
			//  用戶名稱
			if(!StringUtils3.isEmpty(bean.getUserName())){
				((PostViewHolder) holder).userName.setText(bean.getUserName());
			}else{
				((PostViewHolder) holder).userName.setText("");
			}
			// The avatar URL goes to ImageUrlLoader with usericon as the fallback drawable; no
			// empty check is made here, so a missing URL is left to the loader.
			ImageUrlLoader.setImage(((PostViewHolder) holder).postImage, bean.getUserImage(), R.drawable.usericon);
			//發帖時間
			if(!StringUtils3.isEmpty(bean.getDate())){
				((PostViewHolder) holder).date.setText(bean.getDate());
			}else{
				((PostViewHolder) holder).date.setText("");
			}
			
			//是否爲 vip
			if(!StringUtils3.isEmpty(bean.getVip()+"")){
				// Only the value 1 shows the badge; any other value hides it with INVISIBLE, which
				// keeps its space in the row.
				if(bean.getVip()==1){
					((PostViewHolder) holder).vipIcon.setVisibility(View.VISIBLE);
				}else{
					((PostViewHolder) holder).vipIcon.setVisibility(View.INVISIBLE);
				}
			}
			
			//瀏覽次數
			if(!StringUtils3.isEmpty(bean.getViewNum()+"")){
				((PostViewHolder) holder).viewCount.setText(""+bean.getViewNum());
			}else{
				((PostViewHolder) holder).viewCount.setText("");
			}
			//讚
			if(!StringUtils3.isEmpty(bean.getUpNum()+"")){
				((PostViewHolder) holder).likeCount.setText(""+bean.getUpNum());
			}else{
				((PostViewHolder) holder).likeCount.setText("");
			}
			//評論數
			if(!StringUtils3.isEmpty(bean.getReplyNum()+"")){
				((PostViewHolder) holder).commentCount.setText(""+bean.getReplyNum());
			}else{
				((PostViewHolder) holder).commentCount.setText("");
			}
			//評論人圖片
			List<PersonPostBean.ReplyUser> replyUsers = bean.getReplyUsers();
			// Replier avatars fill from the right: with n users, the last n of the four slots are
			// shown and filled in list order, and the slots to their left are hidden. For 2 users,
			// image1 and image2 hide, image3 gets user 0 and image4 gets user 1.
			if(replyUsers!=null&&replyUsers.size()>0){
				if(replyUsers.size()==1){
					((PostViewHolder) holder).replyImage1.setVisibility(View.INVISIBLE);
					((PostViewHolder) holder).replyImage2.setVisibility(View.INVISIBLE);
					((PostViewHolder) holder).replyImage3.setVisibility(View.INVISIBLE);
					((PostViewHolder) holder).replyImage4.setVisibility(View.VISIBLE);
					ImageUrlLoader.setImage(((PostViewHolder) holder).replyImage4, replyUsers.get(0).getUserImg(), R.drawable.usericon);
				}else if(replyUsers.size()==2){
					((PostViewHolder) holder).replyImage1.setVisibility(View.INVISIBLE);
					((PostViewHolder) holder).replyImage2.setVisibility(View.INVISIBLE);
					((PostViewHolder) holder).replyImage3.setVisibility(View.VISIBLE);
					((PostViewHolder) holder).replyImage4.setVisibility(View.VISIBLE);
					ImageUrlLoader.setImage(((PostViewHolder) holder).replyImage3, replyUsers.get(0).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(((PostViewHolder) holder).replyImage4, replyUsers.get(1).getUserImg(), R.drawable.usericon);
				}else if(replyUsers.size()==3){
					((PostViewHolder) holder).replyImage1.setVisibility(View.INVISIBLE);
					((PostViewHolder) holder).replyImage2.setVisibility(View.VISIBLE);
					((PostViewHolder) holder).replyImage3.setVisibility(View.VISIBLE);
					((PostViewHolder) holder).replyImage4.setVisibility(View.VISIBLE);
					ImageUrlLoader.setImage(((PostViewHolder) holder).replyImage2, replyUsers.get(0).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(((PostViewHolder) holder).replyImage3, replyUsers.get(1).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(((PostViewHolder) holder).replyImage4, replyUsers.get(2).getUserImg(), R.drawable.usericon);
				}else{
					((PostViewHolder) holder).replyImage1.setVisibility(View.VISIBLE);
					((PostViewHolder) holder).replyImage2.setVisibility(View.VISIBLE);
					((PostViewHolder) holder).replyImage3.setVisibility(View.VISIBLE);
					((PostViewHolder) holder).replyImage4.setVisibility(View.VISIBLE);
					// Four or more users land in this branch; only the first four are drawn and
					// any later entries are ignored.
					ImageUrlLoader.setImage(((PostViewHolder) holder).replyImage1, replyUsers.get(0).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(((PostViewHolder) holder).replyImage2, replyUsers.get(1).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(((PostViewHolder) holder).replyImage3, replyUsers.get(2).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(((PostViewHolder) holder).replyImage4, replyUsers.get(3).getUserImg(), R.drawable.usericon);
				}
			}else{
				((PostViewHolder) holder).replyImage1.setVisibility(View.INVISIBLE);
				((PostViewHolder) holder).replyImage2.setVisibility(View.INVISIBLE);
				((PostViewHolder) holder).replyImage3.setVisibility(View.INVISIBLE);
				((PostViewHolder) holder).replyImage4.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	
	/**
	 * Required by the superclass; this adapter binds nothing extra here.
	 */
	@Override
	protected void onBindAdditional(RecyclerView.ViewHolder holder, int position) {
		
	}

	/**
	 * Looks up every child view once per inflated row, so repeated binds reuse the references
	 * instead of calling findViewById again.
	 */
	private class PostViewHolder extends RecyclerView.ViewHolder{
		/**
		 * The post author's avatar.
		 */
		SimpleDraweeView postImage;

		/**
		 * Replier avatar slots from left to right; see the right-aligned filling in
		 * onBindViewHolder.
		 */
		SimpleDraweeView replyImage1;
		SimpleDraweeView replyImage2;
		SimpleDraweeView replyImage3;
		SimpleDraweeView replyImage4;
		
		TextView userName;
		/**
		 * Shows the title, cut to 30 characters plus "..." when it is longer.
		 */
		JusttifyTextView content;
		ImageView vipIcon;
		TextView viewCount;
		TextView likeCount;
		TextView commentCount;
		TextView date;
		public PostViewHolder(View itemView) {
			super(itemView);
			// The casts assume the layout's view types, so a mismatch fails here when the row is
			// created rather than later at bind time.
			postImage = (SimpleDraweeView) itemView.findViewById(R.id.person_post_img);
			replyImage4 = (SimpleDraweeView) itemView.findViewById(R.id.image4);
			replyImage3 = (SimpleDraweeView) itemView.findViewById(R.id.image3);
			replyImage2 = (SimpleDraweeView) itemView.findViewById(R.id.image2);
			replyImage1 = (SimpleDraweeView) itemView.findViewById(R.id.image1);
			userName = (TextView) itemView.findViewById(R.id.person_post_name);
			date = (TextView) itemView.findViewById(R.id.person_post_date);
			viewCount = (TextView) itemView.findViewById(R.id.mypost_view);
			likeCount = (TextView) itemView.findViewById(R.id.mypost_zan);
			commentCount = (TextView) itemView.findViewById(R.id.mypost_comment);
			vipIcon = (ImageView) itemView.findViewById(R.id.person_post_isvip);
			content = (JusttifyTextView) itemView.findViewById(R.id.content);
		}
		
	}
}
