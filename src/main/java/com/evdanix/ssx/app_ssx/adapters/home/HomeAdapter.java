/*
 * Maps each BaseHomeBean to a row: getItemViewType returns the bean's own view type,
 * onCreateViewHolder picks a layout and holder for the known HomeContentPresenter types, and any
 * other type gets an empty zero-height view wrapped in a NomoreHolder. A full bind passes the
 * bean's getT() value to the holder's fillViews, and a FunViewHolder also refreshes its
 * three-in-one view after every full bind. The list is held by reference and must not be null,
 * since getItemCount calls size on it.
 */
package com.evdanix.ssx.app_ssx.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.adapters.home.holders.AbsHolder;
import com.evdanix.ssx.app_ssx.adapters.home.holders.BannerHolder;
import com.evdanix.ssx.app_ssx.adapters.home.holders.ForumHolder;
import com.evdanix.ssx.app_ssx.adapters.home.holders.FunViewHolder;
import com.evdanix.ssx.app_ssx.adapters.home.holders.LiveViewHolder;
import com.evdanix.ssx.app_ssx.adapters.home.holders.NomoreHolder;
import com.evdanix.ssx.app_ssx.adapters.home.holders.QbankHolder;
import com.evdanix.ssx.app_ssx.adapters.home.holders.TmallShopHolder;
import com.evdanix.ssx.app_ssx.adapters.home.holders.VideoClassHolder;
import com.evdanix.ssx.lib_common.ssx.bean.BaseHomeBean;

import java.util.List;

import presenter.HomeContentPresenter;

/**
 * The home list: one row per section, its holder picked by the row's view type; a row without
 * data (view type -1) takes no space. Partial updates of the function row: 2 its public class,
 * 3 its three-in-one view without the top right part, 4 the whole three-in-one view (week
 * table); any other payload binds the row again.
 */
public class HomeAdapter extends RecyclerView.Adapter<AbsHolder> {

    /**
     * Only -1 skips binding; any other unknown type gets the empty view but is still passed to
     * fillViews.
     */
    private static final int TYPE_HIDDEN = -1;

    private final List<BaseHomeBean> items;
    private final Context context;

    public HomeAdapter(List<BaseHomeBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public AbsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while binds use the context given to the
        // constructor.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HomeContentPresenter.TYPE_BANNER:
                return new BannerHolder(inflater.inflate(R.layout.sc_home_item_banner, parent, false));
            case HomeContentPresenter.TYPE_FUN_CENTER:
                return new FunViewHolder(inflater.inflate(R.layout.sc_home_fun_center, parent, false));
            case HomeContentPresenter.TYPE_QBANK:
                return new QbankHolder(inflater.inflate(R.layout.sc_home_qbank, parent, false));
            case HomeContentPresenter.TYPE_LIVE:
                return new LiveViewHolder(inflater.inflate(R.layout.sc_home_live_class, parent, false));
            case HomeContentPresenter.TYPE_VIDEO:
                return new VideoClassHolder(inflater.inflate(R.layout.sc_home_public_video, parent, false));
            case HomeContentPresenter.TYPE_FORUM:
                return new ForumHolder(inflater.inflate(R.layout.sc_home_forum, parent, false));
            case HomeContentPresenter.TYPE_TMALL:
                return new TmallShopHolder(inflater.inflate(R.layout.sc_home_tmall_shop, parent, false));
            case HomeContentPresenter.TYPE_NO_MORE:
                return new NomoreHolder(inflater.inflate(R.layout.sc_home_no_more, parent, false));
            default:
                View empty = new View(parent.getContext());
                // Full width and zero height keep the row from taking vertical space.
                empty.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
                return new NomoreHolder(empty);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull AbsHolder holder, int position) {
        // Returns before fillViews, so the hidden row's empty view is never filled.
        if (getItemViewType(position) == TYPE_HIDDEN) {
            return;
        }
        holder.fillViews(context, items.get(position).getT());
        // Runs after fillViews, so every full bind also does the whole three-in-one refresh, the
        // same work as payload 4.
        if (holder instanceof FunViewHolder) {
            ((FunViewHolder) holder).refreshThreeInOne(context);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AbsHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads apply only to the function row; any other holder, or an empty payload list,
        // falls through to a full bind.
        if (holder instanceof FunViewHolder && !payloads.isEmpty()) {
            FunViewHolder funHolder = (FunViewHolder) holder;
            // Each payload is handled in turn, so all merged payloads run; for example [2, 3]
            // calls refreshPublicClass and then refreshThreeInOneWithoutRightTop.
            for (Object payload : payloads) {
                // equals is false for a null or non-Integer payload, so those reach the full-bind
                // branch.
                if (Integer.valueOf(2).equals(payload)) {
                    funHolder.refreshPublicClass();
                } else if (Integer.valueOf(3).equals(payload)) {
                    funHolder.refreshThreeInOneWithoutRightTop(context);
                } else if (Integer.valueOf(4).equals(payload)) {
                    funHolder.refreshThreeInOne(context);
                } else {
                    // A full bind here does not stop the loop: ["x", 2] binds fully and then
                    // refreshes the public class again.
                    onBindViewHolder(holder, position);
                }
            }
            // Keeps the full bind below from running after the partial updates.
            return;
        }
        onBindViewHolder(holder, position);
    }
}
