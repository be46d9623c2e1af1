/*
 * Grid adapter that fills CoolingView cells with gift images taken from LivingGiftManager by
 * position. Item views are inflated once, then recycled through a holder kept in the view's tag.
 * Subclasses can swap the item layout and the holder, with its image view id, by overriding the
 * two protected factory methods.
 */
package com.evdanix.living_sdk.living.emotion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evdanix.living_sdk.R;
import com.gensee.view.CoolingView;

public class GiftAdapter extends BaseAdapter {
    private Context context;

    public GiftAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        // The count is read from LivingGiftManager on every call, so the grid reflects whatever
        // that manager holds when the adapter is queried.
        return LivingGiftManager.getDisplayCount();
    }

    /**
     * Items are not exposed as objects; position is the only key, and it also serves as the id.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftAdapter.AbsGridViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the item XML's root are not
            // applied; the lint warnings for this are suppressed above.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getChatGvItemLyId(), null);
            holder = getGiftViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder that was created together with it, so the cast
            // matches getGiftViewHolder's type.
            holder = (GiftAdapter.AbsGridViewHolder) convertView.getTag();
        }

        // Rebinding happens for every call, so a recycled cell always gets the drawable for its
        // new position.
        holder.init(position, LivingGiftManager.getDisplayDrawable(context, position),convertView);
        return convertView;
    }

    protected GiftAdapter.AbsGridViewHolder getGiftViewHolder(View view) {
        return new GiftAdapter.GiftViewHolder(view);
    }

    protected int getChatGvItemLyId() {
        return R.layout.living_gift_item_test;
    }

    private class GiftViewHolder extends GiftAdapter.AbsGridViewHolder {
        public GiftViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        protected int getChatGiftIvId() {
            return R.id.cooding;
        }
    }

    /**
     * The constructor calls the abstract getChatGiftIvId before the subclass's own fields are
     * initialised, so implementations must return a constant and not read instance state.
     */
    protected abstract class AbsGridViewHolder {
        private CoolingView ivGift;

        public AbsGridViewHolder(View convertView) {
            ivGift = (CoolingView) convertView.findViewById(getChatGiftIvId());
        }

        protected abstract int getChatGiftIvId();

        /**
         * Only the drawable is applied.
         */
        public void init(int position, Drawable drawable, View view) {
            ivGift.setCoolingViewBackGround(drawable);

        }



    }

}
