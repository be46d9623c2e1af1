/*
 * Lists emoji as (text, drawable) pairs, reusing inflated row views through a ViewHolder stored in
 * the view's tag. Tapping an emoji passes the pair's text and drawable to the SelectListener, if
 * one is set.
 */
package duia.living.sdk.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.util.Pair;

import duia.living.sdk.R;

import java.util.List;

public class DuiaEmojiAdapter extends BaseAdapter {
    private SelectListener selectListener;
    private List<Pair<String,Drawable>> mList;
    private Context context;
    class ViewHolder{
        ImageView iv_exp_view;

        public ViewHolder(View convertView) {
            iv_exp_view = (ImageView) convertView.findViewById(R.id.iv_img_item);
        }
    }

    public DuiaEmojiAdapter(Context context,List<Pair<String,Drawable>> mList ){
        this.context=context;
        this.mList=mList;
    }

    @Override
    public int getCount() {
        return mList==null ? 0 :mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_expression, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        final Pair<String,Drawable> pair=mList.get(position);
        // Builds a new drawable from the shared constant state, so each ImageView gets its own
        // instance.
        Drawable newDrawable = pair.second.getConstantState().newDrawable();
        holder.iv_exp_view.setImageDrawable(newDrawable);
        //设置监听事件
        holder.iv_exp_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the rows were bound still
                // receives taps; with none set, taps are ignored.
                if (selectListener!=null)
                    selectListener.select(pair.first,pair.second);
            }
        });
        return convertView;
    }

    public interface SelectListener{
        void select(String text,Drawable drawable);
    }

    public void setSelectListener(SelectListener selectListener){
        this.selectListener=selectListener;
    }
}
