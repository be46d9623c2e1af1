/*
 * Wraps one inflated row and caches its child views by id in a SparseArray, so each findViewById
 * runs once per holder. The setters look a view up through getView and return the holder, so a
 * subclass's convert can chain several calls.
 */
package duia.living.sdk.core.commonadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evdanix.tool_core.utils.UrlUtils;

/**
 * A row of a CommonAdapter: finds its views once and sets their content by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.convertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id missing from this row caches null, and null also means not yet cached, so such an
        // id is searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: if T does not match the view under this id, a ClassCastException is
        // thrown where the caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /** An image from the picture server (a path there, or a full address). */
    public ViewHolder setImageUri(int viewId, String url) {
        SimpleDraweeView view = getView(viewId);
        // The string goes through UrlUtils.getUrl before Fresco loads it, and the view under
        // viewId must be a SimpleDraweeView or the cast fails.
        view.setImageURI(UrlUtils.getUrl(url));
        return this;
    }
}
