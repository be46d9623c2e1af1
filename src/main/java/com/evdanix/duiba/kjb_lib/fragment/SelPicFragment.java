/*
 * Lets the user pick up to three pictures by camera or gallery and shows them in a grid that ends
 * with an add tile while there is room. sendPicEntitys is the shared list. Each picture entry
 * holds its source path and the path of a downsized copy saved in the formats directory. The add
 * tile is an entry with an empty picture path and a drawable id. Every change runs formatPicNum,
 * which drops the add tile at the limit, updates the remaining-count text and notifies the
 * SelPicListener, and then picGvOpration refreshes the grid adapter, which reads the list
 * directly.
 */
package com.evdanix.duiba.kjb_lib.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.evdanix.duiba.kjb_lib.KjbLibResource.DrawableRes2;
import com.evdanix.duiba.kjb_lib.KjbLibResource.IdRes;
import com.evdanix.duiba.kjb_lib.KjbLibResource.LayoutRes2;
import com.evdanix.duiba.kjb_lib.KjbLibResource.StringRes;
import com.evdanix.duiba.luntan.sendtopic.entity.SendPicEntity;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.evdanix.duiba.kjb_lib.util.BitmapResizer;
import com.evdanix.duiba.kjb_lib.util.DraweeUtils;
import com.evdanix.duiba.kjb_lib.util.FileUtils2;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.evdanix.duiba.kjb_lib.view.IconTextView;
import com.evdanix.duiba.duiabang_core.view.ActionSheetDialog;
import com.evdanix.duiba.duiabang_core.view.ActionSheetDialog.OnSheetItemClickListener;
import com.evdanix.duiba.duiabang_core.view.ActionSheetDialog.SheetItemColor;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 选择图片
 */
public class SelPicFragment extends BaseFragmentObject {
	
	/**
	 * Root view inflated in onCreateView; initView finds the count text and the grid inside it.
	 */
	View view;
	
	private TextView sendNewsPhotoGvLlTv;
	private GridView gridview;
	/**
	 * Holds the picture entries in order, followed by the add tile whenever fewer than MAX_PIC_NUM
	 * pictures are held.
	 */
	private ArrayList<SendPicEntity> sendPicEntitys = new ArrayList<SendPicEntity>();
	private SendPicGridAdapter sendPicAdapter;
	private SelPicListener selPicListner;
	
	/**
	 * Counter used to name the camera output file photo<picNum>.jpg, so the result handler can
	 * rebuild the same name.
	 */
	private int picNum = 0;

	public final static int TAKE_PICTURE = 0; // 拍照
	public final static int RESULT_LOAD_IMAGE = 1; // 相册
	public static final int CUT_PHOTO_REQUEST_CODE = 2;// 裁剪

	public final int MAX_PIC_NUM = 3;
	public final int MAX_PIC_WIDTH = 88;
	public final int MAX_PIC_HEIGHT = 125;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the counter so a camera result arriving after the fragment is recreated still
		// finds the file it named.
		if (savedInstanceState != null) {
			picNum = savedInstanceState.getInt("picNum", picNum);
		}
		initReusel();
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(LayoutRes2.kjb_lib_fragment_sel_pic, container, false);
		// initView must run first, because initPhtotoBt uses the grid and formatPicNum writes to
		// the count text.
		initView();
		initOparation();
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("picNum", picNum);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case TAKE_PICTURE:// 拍照

			if (resultCode == Activity.RESULT_OK) {
				if(sendPicEntitys.size() > MAX_PIC_NUM ) return;
				// Rebuilds the name ClickCameraBt gave the camera; for example, after a second
				// launch picNum is 2, so this reads photo2.jpg.
				String picName = "photo" + picNum;
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyyMMddhhmmss");
				Date curDate = new Date(System.currentTimeMillis());
				// The timestamp becomes the file name of the downsized copy.
				String fileName = formatter.format(curDate);
				String thumBitPath = FileUtils2.getFormatsDir(context) + picName + ".jpg";
				File file = new File(thumBitPath);
				// The camera can report success without writing the file, so a missing file is
				// shown as a capture error.
				if(!file.exists()) {
					showToast(context.getString(StringRes.kjb_lib_paizhao_exception));
					return;
				}
				Bitmap bitmap = BitmapResizer.decodeSampledBitmap(thumBitPath, 180, 250);		
				if(bitmap == null) {
					showToast(context.getString(StringRes.kjb_lib_paizhao_exception));
					return;
				}
				
				// Only the saved file is kept, so the bitmap is recycled right after writing it.
				FileUtils2.saveBitmap(context, bitmap, fileName + ".jpg");
				if (bitmap != null && bitmap.isRecycled() == false) {
					bitmap.recycle();
				}
				// Inserting at size-1 keeps the add tile last; for example, [A, add] becomes [A,
				// new, add].
				sendPicEntitys.add(sendPicEntitys.size() -1, 
						new SendPicEntity( thumBitPath,
								FileUtils2.getFormatsDir(context) + fileName
										+ ".jpg", 0));
				
				formatPicNum();
				
				picGvOpration();
			}
			break;

		case RESULT_LOAD_IMAGE: // 相册
				
			if (resultCode == Activity.RESULT_OK) {
				// A gallery result without a URI is ignored.
				if (data == null || data.getData() == null)
					return;
				
				if(sendPicEntitys.size() > MAX_PIC_NUM ) return;

				Uri uri = data.getData();
				if (uri != null) {
					startPhotoZoom(uri);
				}
				

			}

			break;
			
		default:
			break;
		
		}

	}
	
	

	private void initReusel() {
		
	}
	
	private void initView(){
		sendNewsPhotoGvLlTv = (TextView) view.findViewById(IdRes.send_news_photo_gv_ll_tv);
		gridview = (GridView) view.findViewById(IdRes.noScrollgridview);
	}
	private void initOparation() {
		initPhtotoBt();
	}
	private void clickAddPicBt(){
		KjbHelper.hideKeyboard(activity);
		openPicSelDialog(); 
	}
	

	
	
	private void formatPicNum(){
		
		// At the limit the trailing add tile is dropped; for example, [A, B, C, add] has size 4,
		// and 4-1 equals 3, so it becomes [A, B, C].
		if( sendPicEntitys.size() - 1 == MAX_PIC_NUM){
			sendPicEntitys.remove(sendPicEntitys.size() - 1);
		}
		
		int num = 0;
		// The real picture count excludes a trailing add tile if one is present.
		if(TextUtils.isEmpty(sendPicEntitys.get(sendPicEntitys.size() - 1).getPicPath())){
			num = sendPicEntitys.size() - 1;
		}else{
			num = sendPicEntitys.size();
		}
		
		// Shows the pictures still allowed as prefix, number and suffix; one picture gives 2.
		sendNewsPhotoGvLlTv.setText(
				context.getString(StringRes.kjb_lib_text_send_pic_alert_num) + 
				  (3 - num) + 
				context.getString(StringRes.kjb_lib_text_send_pic_alert_num_sub));
		
		if(selPicListner != null){
			// With no pictures the listener gets false and null, otherwise true with the source
			// paths.
			if(num == 0){ // 一张都没选择
				selPicListner.onSelPicChange(false, null);
			}else{
				selPicListner.onSelPicChange(true, getPicFilePaths());
			}
		}
	}
	
	//------------------图片操作-----------------------------------
	
	private void picGvOpration() {
		
		
		if(sendPicEntitys != null){
			// The first call creates the adapter and attaches it; later calls only ask the grid to
			// redraw from the list.
			if(sendPicAdapter == null){
				sendPicAdapter = new SendPicGridAdapter(context);
				gridview.setAdapter(sendPicAdapter);
			}else{
				sendPicAdapter.notifyDataSetChanged();
			}
		}
		

	}
	
	/**
	 * 初始化拍照选照片
	 * */
	 public void initPhtotoBt(){
		 		
			// Appends the add tile at the end of the list, then recounts and refreshes.
			sendPicEntitys.add( sendPicEntitys.size() , new SendPicEntity("", "",  DrawableRes2.kjb_lib_kjb_add_photo));
			
			formatPicNum();
			
			picGvOpration();
			
			gridview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if(sendPicEntitys == null || sendPicEntitys.size() == 0) return;
					

					// An empty picture path marks the add tile, which opens the source chooser
					// instead of a viewer.
					if(TextUtils.isEmpty(sendPicEntitys.get(position).getPicPath())){
						clickAddPicBt();
					}else{
						ArrayList<String> picPaths = new ArrayList<String>();
						String picUrl = sendPicEntitys.get(position).getPicPath();
						if(!TextUtils.isEmpty(picUrl)){
							picPaths.add(picUrl);
							// Opens the local viewer with just this one picture at index 0.
							ActivityNavigator.startLocalPicList(activity, picPaths, 0);
						}
					}
				}
			});
		  	KjbHelper.hideKeyboard(activity);
		 	 
	  }
	
	/**
	  * 选择获取图片方式的AlertView
	  * 
	  */
    private void openPicSelDialog() {
    	// Offers two choices, camera and gallery; the sheet cannot be cancelled by the back key
    	// but closes on an outside touch.
    	new ActionSheetDialog(activity)
		.builder()
		.setCancelable(false)
		.setCanceledOnTouchOutside(true)
		.addSheetItem(context.getString(StringRes.kjb_lib_text_tale_picture),
				SheetItemColor.Blue, new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						ClickCameraBt();
					}
				})
		.addSheetItem(context.getString(StringRes.kjb_lib_text_get_photo_by_xiangce),
				SheetItemColor.Blue, new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						ClickPicsBt();
					}
				})
				.show();
    }
    
	/**
	 *  选择照片
	 */
	 public void ClickPicsBt(){
		 // The picked image comes back to onActivityResult under RESULT_LOAD_IMAGE as a URI in the
		 // intent data.
		 startActivityForResult(new Intent( Intent.ACTION_PICK,
		 android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), // 资源访问路径
		 RESULT_LOAD_IMAGE); 	 
	 }
	 
	 /**
	  * 启用拍照
	  **/
	 public void ClickCameraBt(){
		 // picNum is incremented before naming, and onActivityResult rebuilds the name from the
		 // same value.
		 picNum++;
		 String filename = "photo" + picNum;
		 // The directory must exist before the camera writes into it.
		 FileUtils2.createDir(FileUtils2.getFormatsDir(context));
		 File file = new File(FileUtils2.getFormatsDir(context) + filename + ".jpg");
		 final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		 // With EXTRA_OUTPUT the camera writes the image to this file, so the result handler reads
		 // the file rather than the intent.
		 intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		 startActivityForResult(intent, TAKE_PICTURE);
	 }
	 
	 
     /** 
      * 压缩相册中选中的图片并加入列表
      */  
     private void startPhotoZoom(Uri uri) {
    	 // Needs at least the add tile in the list, since the new entry is inserted at size-1.
    	 if(sendPicEntitys.size() <= 0 || uri == null) return;
    	 
 		picNum++;
 		
 		String path = getPath(uri);
 		if(TextUtils.isEmpty(path)){
 			showToast(context.getString(StringRes.kjb_lib_paizhao_exception));
 			return;
 		}
 		
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyyMMddhhmmss");
		Date curDate = new Date(System.currentTimeMillis());
		String fileName = formatter.format(curDate);

		Bitmap bitmap = BitmapResizer.decodeSampledBitmap(path, 180, 250);
		if(bitmap == null){
			showToast(context.getString(StringRes.kjb_lib_paizhao_exception));
			return;
		}
		
		FileUtils2.saveBitmap(context, bitmap, fileName + ".jpg");
		
		if (bitmap != null && bitmap.isRecycled() == false) {
			bitmap.recycle();
		}
		
			// The gallery path stays the source path; the downsized copy is used for the grid
			// thumbnail.
			sendPicEntitys.add( sendPicEntitys.size() -1 ,  new SendPicEntity(path,
					FileUtils2.getFormatsDir(context) + fileName
							+ ".jpg", 0));
		
		formatPicNum();
		
		picGvOpration();

    } 
     
     /**
      * 从Uri获取图片路径
      */
     public String getPath(Uri uri){ 
         String path = null; 
         String scheme = uri.toString();
         // File URIs carry the path directly. Other URIs are resolved through the MediaStore DATA
         // column, and the result stays null when no row or column is found.
         if(scheme.contains("file://")){
        	 path = uri.getPath();
         }else{ 
	         String[] pojo = {MediaStore.Images.Media.DATA};
	         // managedQuery ties the cursor's lifecycle to the activity.
	         Cursor cursor = activity.managedQuery(uri,pojo, null, null,null); 
	         if(cursor != null){
	         int colunm_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
	         // The path is read only when the column exists and the cursor has a first row.
	         if(colunm_index >= 0 && cursor.moveToFirst()){
	         path = cursor.getString(colunm_index);     
	         }
	         }
         } 
          return path;
     } 
   
     
    /**
     * Reads the outer sendPicEntitys list directly, so any change to it needs a
     * notifyDataSetChanged to show.
     */
    public class SendPicGridAdapter extends BaseAdapter{

        private LayoutInflater inflater; 
        public SendPicGridAdapter(Context ctx){//构造
            inflater=LayoutInflater.from(ctx);
        }
        public int getCount() {
            return sendPicEntitys.size();
        }
        public Object getItem(int item) {
            return sendPicEntitys.get(item);
        }
        public long getItemId(int id) {
            return id;
        }
        //创建View方法
        public View getView(final int position, View convertView, ViewGroup parent) {
        	
        		// A fresh item view is inflated for each position, so visibility and listeners are
        		// always set from scratch.
        		View view = inflater.inflate(LayoutRes2.kjb_lib_item_published_grida, null);
        		SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(IdRes.item_grida_image);
        		IconTextView deleteBt = (IconTextView)view.findViewById(IdRes.item_grida_bt);
        		final SendPicEntity sendPicEntity = sendPicEntitys.get(position);
        		
        		if(TextUtils.isEmpty(sendPicEntity.getPicPath())){ //最后的添加按钮
        			deleteBt.setVisibility(View.GONE);
        			
            		DraweeUtils.loadImage(context, imageView, DraweeUtils.resourceToUri(sendPicEntity.getResId()), 
            				0, 0, null, null, false, 
            				0, 0, 0, ScalingUtils.ScaleType.FIT_XY);
        		}else{
        			deleteBt.setVisibility(View.VISIBLE);

            		// The grid shows the downsized copy, requested at the image view's layout size
            		// and center-cropped.
            		DraweeUtils.loadImage(context, imageView, DraweeUtils.fileToUri(sendPicEntity.getPicCatePath()), 
            				imageView.getLayoutParams().width, imageView.getLayoutParams().height, null, null, false, 
            				0, 0, 0, ScalingUtils.ScaleType.CENTER_CROP);
        		
        		}
        		
        		
        		deleteBt.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// position was fixed when this view was built; removing it shifts every
						// later entry down by one.
						sendPicEntitys.remove(position);
						// If the list was full and had no add tile, a removal brings it back; for
						// example, [A, B, C] minus B gives [A, C], C is a picture and 2 < 3, so
						// the result is [A, C, add].
						if(!TextUtils.isEmpty(sendPicEntitys.get(sendPicEntitys.size() - 1 ).getPicPath()) &&
								sendPicEntitys.size() < MAX_PIC_NUM){
					 		sendPicEntitys.add( sendPicEntitys.size() , new SendPicEntity("", "",  DrawableRes2.kjb_lib_kjb_add_photo));
						}
					 		
						formatPicNum();
						
						notifyDataSetChanged();
					}
				});
     
            return view;
        }

    }



	/**
	 * 已选图片变化回调
	 * */
	public interface SelPicListener{
		/**
		 * isFinish is true when at least one picture is selected; picList holds the source paths.
		 */
		void onSelPicChange(boolean isFinish, ArrayList<String> picList);
	}
	
	public void setSelPicListner(SelPicListener selPicListner){
		this.selPicListner = selPicListner;
	}
	
    
    /**
     * Skips the add tile and returns source paths, not the downsized copies.
     */
    public ArrayList<String> getPicFilePaths(){
    	ArrayList<String> picFilePaths = new ArrayList<String>();
		for (SendPicEntity sendPicEntity : sendPicEntitys) {
			String remotePaht = sendPicEntity.getPicPath();
			if(!TextUtils.isEmpty(remotePaht)){
				picFilePaths.add(remotePaht);
			}
		}
		
		return picFilePaths;
    }
	
	/**
	 * Replaces every entry and then re-adds the add tile; it needs the view created, because
	 * initPhtotoBt uses the grid and the count text.
	 */
	public void setPicFilePaths(List<String> picFilePaths){
		sendPicEntitys.clear();
		
		if(picFilePaths != null && picFilePaths.size() > 0){
			for (String remotePath : picFilePaths) {
					SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddhhmmss");
					Date curDate = new Date(System.currentTimeMillis());
					// The index suffix keeps copy names distinct when several are saved within the
					// same second; for example, the second file ends in _1.
					String fileName = formatter.format(curDate) + "_" + sendPicEntitys.size();
					Bitmap bitmap = BitmapResizer.decodeSampledBitmap(remotePath, 180, 250);
					
					FileUtils2.saveBitmap(context, bitmap, fileName + ".jpg");
					
					if (bitmap != null && bitmap.isRecycled() == false) {
						bitmap.recycle();
					}
					
					sendPicEntitys.add( new SendPicEntity(remotePath,
							FileUtils2.getFormatsDir(context) + fileName
									+ ".jpg", 0));
			}
		}
		
		// Appends the add tile, which formatPicNum removes again if three pictures were given,
		// then refreshes the grid and the listener.
		initPhtotoBt();
	}
	
}
