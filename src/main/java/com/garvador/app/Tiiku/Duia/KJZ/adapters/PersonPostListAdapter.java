/*
 * Feeds the same post rows to a list view through the BaseAdapter contract. getView reuses
 * convertView when it is given one, taking the cached PostItemHolder from the view's tag;
 * otherwise it inflates person_mypost_item and stores a new holder as the tag. It then fills the
 * row from the PersonPostBean at that position, following the same rules as the RecyclerView post
 * adapter. The difference is that hidden badges and avatars use GONE, so they give up their space.
 * The list passed to the constructor is held directly and read on every call.
 */
package com.garvador.app.Tiiku.Duia.KJZ.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonPostBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.ImageUrlLoader;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils3;
import com.garvador.app.Tiiku.Duia.KJZ.view.JusttifyTextView;

import java.util.ArrayList;
import java.util.List;

public class PersonPostListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list itself, not a copy; getCount treats null as empty.
	 */
	private ArrayList<PersonPostBean> items;


	public PersonPostListAdapter(Context context, ArrayList<PersonPostBean> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so no row is requested.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items are inserted or
		// removed before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.e("cishu", ""+position);
		PostItemHolder holder;
		// With no recycled view, a row is inflated and its children are cached in a holder kept as
		// the view's tag; otherwise the holder from the earlier inflate is read back.
		if(convertView==null){
			holder = new PostItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.person_mypost_item, null);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.person_post_img);
			holder.replyImage4 = (SimpleDraweeView) convertView.findViewById(R.id.image4);
			holder.replyImage3 = (SimpleDraweeView) convertView.findViewById(R.id.image3);
			holder.replyImage2 = (SimpleDraweeView) convertView.findViewById(R.id.image2);
			holder.replyImage1 = (SimpleDraweeView) convertView.findViewById(R.id.image1);
			holder.userName = (TextView) convertView.findViewById(R.id.person_post_name);
			holder.date = (TextView) convertView.findViewById(R.id.person_post_date);
			holder.viewCount = (TextView) convertView.findViewById(R.id.mypost_view);
			holder.likeCount = (TextView) convertView.findViewById(R.id.mypost_zan);
			holder.commentCount = (TextView) convertView.findViewById(R.id.mypost_comment);
			holder.date = (TextView) convertView.findViewById(R.id.person_post_date);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.person_post_isvip);
			holder.content = (JusttifyTextView) convertView.findViewById(R.id.content);
			
			// This tag is what links a recycled convertView back to its holder in the else branch.
			convertView.setTag(holder);
		}else{
			holder= (PostItemHolder) convertView.getTag();
		}
		
		PersonPostBean bean =items.get(position);
		if(bean!=null){//個人帖子内容			> 30.substring(0, 30)+...
			if(!StringUtils3.isEmpty(bean.getTitle())){
				// Titles over 30 characters keep their first 30 and get "..." appended, so a
				// 40-character title becomes 33 characters.
				if(bean.getTitle().length()>30){
					String title = bean.getTitle().substring(0, 30);
					holder.content.setText(title+"...");
				}else{
					holder.content.setText(bean.getTitle());
				}
			}else {
				holder.content.setText("");
			}
			
			//  用戶名稱
			if(!StringUtils3.isEmpty(bean.getUserName())){
				holder.userName.setText(bean.getUserName());
			}else{
				holder.userName.setText("");
			}
			ImageUrlLoader.setImage(holder.avatar, bean.getUserImage(), R.drawable.usericon);
			//發帖時間
			if(!StringUtils3.isEmpty(bean.getDate())){
				holder.date.setText(bean.getDate());
			}else{
				holder.date.setText("");
			}
			
			//是否爲 vip
			if(!StringUtils3.isEmpty(bean.getVip()+"")){
				// The value 1 shows the badge; any other value removes it with GONE.
				if(bean.getVip()==1){
					holder.vipIcon.setVisibility(View.VISIBLE);
				}else{
					holder.vipIcon.setVisibility(View.GONE);
				}
			}
			
			//瀏覽次數
			if(!StringUtils3.isEmpty(bean.getViewNum()+"")){
				holder.viewCount.setText(""+bean.getViewNum());
			}else{
				holder.viewCount.setText("");
			}
			//讚
			if(!StringUtils3.isEmpty(bean.getUpNum()+"")){
				holder.likeCount.setText(""+bean.getUpNum());
			}else{
				holder.likeCount.setText("");
			}
			//評論數
			if(!StringUtils3.isEmpty(bean.getReplyNum()+"")){
				holder.commentCount.setText(""+bean.getReplyNum());
			}else{
				holder.commentCount.setText("");
			}
			//評論人圖片
			List<PersonPostBean.ReplyUser> replyUsers = bean.getReplyUsers();
			// Avatars fill right-aligned. For 3 users, image1 is GONE and image2, image3 and
			// image4 show users 0, 1 and 2; for four or more, the first four are shown.
			if(replyUsers!=null&&replyUsers.size()>0){
				if(replyUsers.size()==1){
					holder.replyImage1.setVisibility(View.GONE);
					holder.replyImage2.setVisibility(View.GONE);
					holder.replyImage3.setVisibility(View.GONE);
					holder.replyImage4.setVisibility(View.VISIBLE);
					ImageUrlLoader.setImage(holder.replyImage4, replyUsers.get(0).getUserImg(), R.drawable.usericon);
				}else if(replyUsers.size()==2){
					holder.replyImage1.setVisibility(View.GONE);
					holder.replyImage2.setVisibility(View.GONE);
					holder.replyImage3.setVisibility(View.VISIBLE);
					holder.replyImage4.setVisibility(View.VISIBLE);
					ImageUrlLoader.setImage(holder.replyImage3, replyUsers.get(0).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(holder.replyImage4, replyUsers.get(1).getUserImg(), R.drawable.usericon);
				}else if(replyUsers.size()==3){
					holder.replyImage1.setVisibility(View.GONE);
					holder.replyImage2.setVisibility(View.VISIBLE);
					holder.replyImage3.setVisibility(View.VISIBLE);
					holder.replyImage4.setVisibility(View.VISIBLE);
					ImageUrlLoader.setImage(holder.replyImage2, replyUsers.get(0).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(holder.replyImage3, replyUsers.get(1).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(holder.replyImage4, replyUsers.get(2).getUserImg(), R.drawable.usericon);
				}else{
					holder.replyImage1.setVisibility(View.VISIBLE);
					holder.replyImage2.setVisibility(View.VISIBLE);
					holder.replyImage3.setVisibility(View.VISIBLE);
					holder.replyImage4.setVisibility(View.VISIBLE);
					ImageUrlLoader.setImage(holder.replyImage1, replyUsers.get(0).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(holder.replyImage2, replyUsers.get(1).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(holder.replyImage3, replyUsers.get(2).getUserImg(), R.drawable.usericon);
					ImageUrlLoader.setImage(holder.replyImage4, replyUsers.get(3).getUserImg(), R.drawable.usericon);
				}
			}else{
				// With no repliers (a null or empty list), all four slots are removed.
				holder.replyImage1.setVisibility(View.GONE);
				holder.replyImage2.setVisibility(View.GONE);
				holder.replyImage3.setVisibility(View.GONE);
				holder.replyImage4.setVisibility(View.GONE);
			}
		}
		// The same view is returned whether it was inflated or recycled, so the list can hand it
		// back later as convertView.
		return convertView;
	}
	
	/**
	 * A plain holder stored in the row's tag; each field is set once, when the row is inflated.
	 */
	class PostItemHolder{
		SimpleDraweeView avatar;
		SimpleDraweeView replyImage4;
		SimpleDraweeView replyImage3;
		SimpleDraweeView replyImage2;
		SimpleDraweeView replyImage1;
		TextView userName;
		TextView date;
		TextView viewCount;
		TextView commentCount;
		TextView likeCount;
		ImageView vipIcon;
		JusttifyTextView content;
	}
	
}
