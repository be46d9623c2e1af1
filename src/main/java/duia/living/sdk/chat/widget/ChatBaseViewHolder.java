/*
 * Base RecyclerView holder for chat rows, where the layout resource id also serves as the view
 * type. The constructor inflates that layout into the parent without attaching it, then calls
 * bindView so subclasses can look up their views; bindData later fills them with an item, shared
 * span icons and the position.
 */
package duia.living.sdk.chat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * 聊天
 *
 */
public abstract class ChatBaseViewHolder<T> extends RecyclerView.ViewHolder implements RecyclerView.RecyclerListener {
    int viewType;
    public ChatBaseViewHolder(Context context, ViewGroup group, @LayoutRes int viewType){
        super(LayoutInflater.from(context).inflate(viewType,group,false));
        this.viewType=viewType;
        // bindView runs inside the base constructor, before any subclass field initializers have
        // run, so subclass fields assigned there can be overwritten by those initializers.
        bindView(viewType);
    }
    public abstract void bindView(int viewType);
    public abstract void bindData(T chatInfoBean, Map<String,Drawable> spanIcons, int position);
}
