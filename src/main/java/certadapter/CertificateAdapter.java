/*
 * Binds certificates to rows of title and picture. The picture is loaded through ImageHelper from
 * the full url that UrlUtils builds from the entity's url. The adapter keeps its own copy of the
 * given list, so getDatas returns that copy and later changes to the caller's list do not reach
 * it. Tapping share passes the position, the entity and 1 to the listener.
 */
package certadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.ui.mycertificate.bean.CertificateEntity;
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The certificates: each with its picture and title; its share button tells the listener with
 * tag 1.
 */
public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.Holder> {
    private final Context context;
    /**
     * Layout chosen by the caller; it must contain the three views that Holder looks up.
     */
    private final int layoutId;
    private final List<CertificateEntity> datas;
    private final OnItemClickListener listener;

    public CertificateAdapter(Context context, int layoutId, List<CertificateEntity> datas, OnItemClickListener listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas != null ? new ArrayList<>(datas) : new ArrayList<CertificateEntity>();
        this.listener = listener;
    }

    public List<CertificateEntity> getDatas() {
        return datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final CertificateEntity entity = datas.get(position);
        holder.name.setText(entity.getTitle());
        ImageHelper.loadImage(holder.image, UrlUtils.getFullUrl(entity.getUrl()));
        // position and entity are the values at bind time. With a null listener the tap does
        // nothing.
        holder.share.setOnClickListener(v -> {
            if (listener != null) listener.OnItemClick(position, entity, 1);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * The views are found once per holder and reused across binds.
         */
        final TextView name;
        final SimpleDraweeView image;
        final View share;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_certificate_name);
            image = itemView.findViewById(R.id.dv_certificate_img);
            share = itemView.findViewById(R.id.tv_certificate_share);
        }
    }
}
