/*
 * Shows one page of emoji as a grid and turns a tap into a SpannableString for a listener. The
 * page number comes from the facePageIndex argument. onActivityCreated maps it to emoji numbers
 * begin to end-1, finds each drawable ID by looking up a static field named like emoji_007 on
 * KjbLibResource.DrawableRes2, and feeds the IDs to FaceAdapter. A tap decodes that drawable,
 * wraps it in an ImageSpan over the emoji's name and hands it to the listener. The bitmap is kept
 * so onDestroy can recycle it.
 */
package com.evdanix.duiba.kjb_lib.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.adapter.ListBaseAdapter;
import com.evdanix.duiba.kjb_lib.util.DraweeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceFragment extends BaseFragmentObject {

    private View view;
    //表情viewpager页码
    private int pageIndex;
    //表情viewpager每页数量
    private int pageSize = 24;
    private GridView faceFragGv;
    private List<Map<String,Object>> listItems;
    //表情图片资源id
    private int[] imageIds;
    //存储点击时解码的图片对象，在onDestroy中回收
    private List<Bitmap> emojiBitmaps = new ArrayList<Bitmap>();
    /**
     * begin is the first emoji number on this page (inclusive) and end is the bound past the last
     * one (exclusive). Both are set in onActivityCreated.
     */
    int begin;
    int end;
    // 图片的下标
    int imageIndex = 0;

    /**
     * Receives the span for each tap. When it is null, a tap still decodes and stores the bitmap
     * but nothing is sent.
     */
    private FaceClickListener faceFragmentListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Declared void, so it runs only when called explicitly, like setFaceFragmentListener. The
     * pageIndex set here is replaced by the facePageIndex argument in onCreateView.
     */
    public void FaceFragment(FaceClickListener listener, int pageIndex) {
        this.faceFragmentListener = listener;
        this.pageIndex = pageIndex;
    }
    public  void FaceFragment(){}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must carry facePageIndex. getInt returns 0 when the key is absent, which
        // selects the first page.
        pageIndex = getArguments().getInt("facePageIndex");
        Log.i("pageIndex","pageIndex == "+pageIndex);
        view = LayoutInflater.from(context).inflate(KjbLibResource.LayoutRes2.kjb_lib_fragment_face,null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        faceFragGv = (GridView) view.findViewById(KjbLibResource.IdRes.face_frag_gv);
        //点击gridview item不显示背景
        faceFragGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //pageIndex == 0时 begin== 1  end = begin + pageSize = 25
        //pageIndex == 1时 begin== 25  end = begin + pageSize = 49
        if (pageIndex<=4) {
            begin =  pageIndex * pageSize + 1;
            end = begin + pageSize;
            //end超过104时截断为104
            if (end>104){
                end = 104;
            }
            // imageIndex is the slot in imageIds that addResIdToImageIds writes. It restarts at 0
            // and advances once per emoji, so grid position p maps to emoji begin+p.
            imageIndex =0;
            listItems = new ArrayList<Map<String, Object>>();
            imageIds = new int[pageSize];
            for (int i = begin; i < end; i++) {
                addResIdToImageIds(i);
                imageIndex++;
            }
        }
        FaceAdapter faceAdapter = new FaceAdapter(context, (ArrayList<Map<String, Object>>) listItems);
        faceFragGv.setAdapter(faceAdapter);
        /**
         * 表情GridView Item 监听
         */
        faceFragGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                //实例化图片资源文件
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), imageIds[position]);
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                // begin在第一张表情pageIndex==0 时begin == 1 后begin+=pageSize
                //如果是第二张 begin== 25  end = begin + pageSize = 49
                StringBuilder sb = new StringBuilder();
                sb.append("emoji_");
                // Rebuilds the same zero-padded name as addResIdToImageIds. For example, page 1
                // position 3 gives index 28 and the text emoji_028. The ImageSpan covers that
                // whole text when it is displayed.
                int index =begin+position;
                if (index<10){
                    sb.append("00");
                    sb.append(index);
                }else if (index>=10&&index<100){
                    sb.append("0");
                    sb.append(index);
                }else {
                    sb.append(index);
                }
                String emojiName = sb.toString();
                SpannableString spannableString = new SpannableString(emojiName);
                spannableString.setSpan(imageSpan, 0, emojiName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (faceFragmentListener != null) {
                    faceFragmentListener.onFaceClick(spannableString);
                }
                //保存bitmap，在onDestroy中回收
                emojiBitmaps.add(bitmap);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles every bitmap collected from taps and skips null or already recycled entries.
        // Spans given to the listener reference these bitmaps, so they must not be drawn after
        // this fragment is destroyed.
        if (emojiBitmaps!=null){
            if (emojiBitmaps.size()>0){
                for (Bitmap bitmap:emojiBitmaps) {
                    if (bitmap!=null){
                        if (!bitmap.isRecycled()){
                            bitmap.recycle();
                        }
                    }
                }
            }
        }
    }

    //                                                               转换为emoji对应资源id
    private void addResIdToImageIds(int pageindex) {
        // Pads the number to three digits: 7 gives emoji_007, 42 gives emoji_042 and 103 gives
        // emoji_103.
        StringBuilder sb = new StringBuilder();
        sb.append("emoji_");
        if (pageindex < 10) {
            sb.append("00");
            sb.append(pageindex);
        }else if (pageindex>=10&&pageindex<100){
            sb.append("0");
            sb.append(pageindex);
        }else {
            sb.append(pageindex);
        }
        String s = sb.toString();
        try {
            //getDeclaredField(s)-->emoji_pageIndex
            Field field = KjbLibResource.DrawableRes2.class.getDeclaredField(s);
            int resId = Integer.parseInt(field.get(null).toString());//静态字段，get传null
            imageIds[imageIndex] = resId;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Map<String, Object> listItem = new HashMap<String, Object>();
        // Each grid item is a map with one key, image, holding the drawable ID that FaceAdapter
        // reads back.
        listItem.put("image",imageIds[imageIndex]);
        listItems.add(listItem);
    }


    /**
     * 设置表情点击回调
     */
    public void setFaceFragmentListener(FaceClickListener listener) {
        this.faceFragmentListener = listener;
    }
    /**
     * 表情点击回调接口，传出带表情图片的SpannableString
     */
    public interface FaceClickListener {
        void onFaceClick(SpannableString spannableString);
    }
    /**
     * Grid adapter over the listItems maps. It reuses convert views through FaceViewHolder and
     * loads each ID into a Drawee view through a resource URI.
     */
    public class FaceAdapter extends ListBaseAdapter<Map<String,Object>> {

        private Context context;

        public FaceAdapter(Context context, ArrayList<Map<String, Object>> list) {
            super(list);
            this.context = context;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final FaceViewHolder faceViewHolder;
            if (view==null){
                view = LayoutInflater.from(context).inflate(KjbLibResource.LayoutRes2.kjb_lib_item_face_gv,parent,false);
                faceViewHolder = new FaceViewHolder();
                faceViewHolder.imageView = (SimpleDraweeView) view.findViewById(KjbLibResource.IdRes.image);
                view.setTag(faceViewHolder);
            }else {
                faceViewHolder = (FaceViewHolder) view.getTag();
            }
            // The cast to Integer relies on each map holding an Integer under image, which
            // addResIdToImageIds puts in every item.
            int imgRes = (Integer) ((Map) getList().get(position)).get("image");
            faceViewHolder.imageView.setImageURI(DraweeUtils.resourceToUri(imgRes));
            return view;
        }
        class FaceViewHolder{
            SimpleDraweeView imageView;
        }
    }

}
