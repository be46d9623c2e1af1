/*
 * Shows up to three mock exam papers on the home screen. Each is titled with a date prefix plus
 * the paper name and labelled with a hit rate from a separately supplied list of rates. Each row's
 * background cycles through three drawables by position. A click logs analytics, then opens the
 * answer page through QbankTransferHelper for logged-in users who own the current SKU. Logged-in
 * users without it are offered a consult, and logged-out users go to registration.
 */
package com.evdanix.ssx.app_ssx.adapters.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.qbank_transfer.bean.list.PapersEntity;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.SsxHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.umeng.analytics.MobclickAgent;

import duia.duiaapp.login.core.helper.LoginHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 虚拟考试
 */
public class QbankVirtualTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PapersEntity.Papers> papers;

    /**
     * Rates are matched to papers by position. setRates must supply a list before any bind, since
     * onBindViewHolder reads its size.
     */
    private List<String> rates;

    public QbankVirtualTestAdapter(Context context, List<PapersEntity.Papers> papers) {
        this.context = context;
        this.papers = papers;
    }

    /**
     * Only stores the list and triggers no refresh, so rows already bound keep their old rate
     * until they are rebound.
     */
    public void setRates(List<String> rates) {
        this.rates = rates;
    }

    @Override
    public int getItemCount() {
        // Rows are capped at three: five papers give 3 rows, and null gives 0.
        return papers == null ? 0 : papers.size() < 3 ? papers.size() : 3;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        VirtualTestViewHolder viewHolder = (VirtualTestViewHolder) holder;
        viewHolder.titleText.setText(DateUtils2.getDatePrefix() + papers.get(position).getName());
        // The rate falls back to "80" when the position is past the end of the rates list or the
        // entry is null or empty. With rates ["75", ""], row 0 shows 75, and rows 1 and 2 show 80.
        String rate = "80";
        if (position < rates.size()) {
            String tempRate = rates.get(position);
            if (tempRate != null && !TextUtils.isEmpty(tempRate)) {
                rate = rates.get(position);
            }
        }
        // A percent sign is appended to the rate, and the question count is a fixed 50, giving for
        // example "压中率75% 50道试题".
        viewHolder.rateText.setText(String.format(Locale.CHINA, "压中率%1$s %2$s道试题", rate + "%", 50));
        // 本地只有三张图，按位置循环使用
        int drawableId;
        // position % 3 picks green, blue and red for rows 0, 1 and 2, and the default case makes
        // green the fallback.
        switch (position % 3) {
            case 1:
                drawableId = R.drawable.ssx_home_ic_qbank_test_blue;
                break;
            case 2:
                drawableId = R.drawable.ssx_home_ic_qbank_test_red;
                break;
            case 0:
            default:
                drawableId = R.drawable.ssx_home_ic_qbank_test_green;
                break;
        }
        viewHolder.backgroundImage.setImageResource(drawableId);
        SsxHelper.bindClick(viewHolder.backgroundImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "syjmyt");
                trackClickEvent(position);
                if (LoginHelper.getInstance().isLogin()) {
                    // Only logged-in users holding the current SKU reach the answer page; the
                    // others are sent to consult.
                    if (ChannelHelper2.hasSku(context, SsxHelper.getSkuId())) {
                        // The paper's id, name, last status and last user paper id come from the
                        // paper; every other parameter is a fixed -1 or null.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("source", 16);
                        params.put("state", papers.get(position).getLastDoStatus());
                        params.put("id", papers.get(position).getId());
                        params.put("userPaperId", papers.get(position).getLastDoUserPaperId());
                        params.put("examId", -1);
                        params.put("mockType", -1);
                        params.put("classId", -1);

                        params.put("classInfo", null);
                        params.put("classifyId", null);
                        params.put("examGameEndTime", -1);
                        params.put("paperName", papers.get(position).getName());
                        params.put("workClass", -1);
                        QbankTransferHelper.toAnswerPage(params);
                    } else {
                        SsxHelper.goConsult(context, "home_page", "wx_c_syjmytzx_homeconsult");
                    }
                } else {
                    SsxHelper.goRegister(context,
                            ChannelHelper2.getChannel(context),
                            "home_page",
                            "r_syjmytzc_homeregister");
                }
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ssx_item_virtual_test, parent, false);
        return new VirtualTestViewHolder(itemView);
    }

    /**
     * Rows 0 to 2 each map to an event name, and with the three-row cap every row is tracked.
     */
    private void trackClickEvent(int position) {
        String event = null;
        if (position == 0) {
            event = "sy_yt_wz_1";
        } else if (position == 1) {
            event = "sy_yt_wz_2";
        } else if (position == 2) {
            event = "sy_yt_wz_3";
        }
        if (event != null) {
            MobclickAgent.onEvent(context, event);
        }
    }

    class VirtualTestViewHolder extends RecyclerView.ViewHolder {

        ImageView backgroundImage;
        TextView rateText;
        TextView titleText;

        /**
         * Views are looked up once per inflated row so that binds reuse them.
         */
        VirtualTestViewHolder(View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.ssx_home_iv_qbank_test_bg);
            rateText = itemView.findViewById(R.id.ssx_home_tv_qbank_test_rate);
            titleText = itemView.findViewById(R.id.ssx_home_tv_qbank_test_title);
        }
    }
}
