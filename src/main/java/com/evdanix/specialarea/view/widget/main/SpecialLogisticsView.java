/*
 * Shows one shipment card with the latest tracking text, a status label, and a delete icon shown
 * only for statuses LogisticsStatusUtils allows. Deletion goes through a SpecialAreaModel, and a
 * result with state 0 removes this view from its LoopTagView. Callers must supply setLoopTagView
 * and initData (bean, view model and lifecycle owner) before a delete can run. Tapping the card
 * opens a list dialog for the shipment. showSignInDialog can instead show a confirm dialog;
 * whether it appears is decided by a SpecialCache entry keyed by the courier number.
 */
package com.evdanix.specialarea.view.widget.main;

import logistics.LogisticsStatusUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import util.BannerApi;
import util.SpecialCache;

import com.evdanix.specialarea.R;
import com.evdanix.specialarea.ViewModel.SpecialAreaModel;
import com.evdanix.specialarea.model.bean.ResultBean;
import com.evdanix.specialarea.model.bean.UserLogsticsBean;
import com.evdanix.specialarea.view.dialog.LogisticsDialog;
import com.evdanix.specialarea.view.dialog.LogisticsListDialog;
import com.evdanix.specialarea.view.widget.LoopTagView;

public class SpecialLogisticsView extends FrameLayout implements View.OnClickListener {
    private CardView cardView;
    TextView txt_name;
    TextView txt_currentAdr;
    private ImageView imgDetete;
    private LoopTagView loopTagView;
    private UserLogsticsBean.MailListBean bean;
    /**
     * Stored by initData and used as the lifecycle for observing delete results on both delete
     * paths.
     */
    private LifecycleOwner owner;
    private SpecialAreaModel viewModel;

    public SpecialLogisticsView(@NonNull Context context) {
        super(context);
        init();
    }

    public SpecialLogisticsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public SpecialLogisticsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        //关联布局
        View root = LayoutInflater.from(getContext()).inflate(R.layout.special_main_adapter_from, null);
        addView(root);
        txt_currentAdr = root.findViewById(R.id.txt_currentAdr);
        txt_name = root.findViewById(R.id.txt_name);
        // This searches this view's own hierarchy, so it finds the card only because root was
        // added just above.
        cardView = findViewById(R.id.logistics_bg);
        imgDetete = root.findViewById(R.id.img_delete);
        // The icon deletes straight away, without a confirm dialog.
        imgDetete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(v);
            }
        });
        setOnClickListener(this);
    }

    /**
     * Expects initData and setLoopTagView to have run, since viewModel, owner, bean and
     * loopTagView are used here without null checks. The result is observed with owner, so the
     * callback follows that lifecycle.
     */
    private void delete(View view) {
        viewModel.loadSpecialText(bean.getId()).observe(owner, new Observer<ResultBean<String>>() {
            @Override
            public void onChanged(@Nullable ResultBean<String> result) {
                // Only state 0 removes the card; a null result or any other state leaves it in
                // place.
                if (result != null&&result.getState()==0) {
                    loopTagView.remove(SpecialLogisticsView.this);
                }
            }
        });
    }

    /**
     * Returns the default color of the card's ColorStateList.
     */
    public int getCardBackgroundColor() {
        return cardView.getCardBackgroundColor().getDefaultColor();
    }

    /**
     * data may be null, in which case the address text keeps its previous value. mailListBean must
     * be non-null because its status is read unconditionally.
     */
    public void initData(UserLogsticsBean.MailListBean.DataBean data, UserLogsticsBean.MailListBean mailListBean, SpecialAreaModel viewModel, LifecycleOwner owner) {
        this.bean = mailListBean;
        this.viewModel = viewModel;
        this.owner = owner;
        if (data != null) {
            txt_currentAdr.setText(data.getContext());
        }
        // The label is a fixed prefix, then the status, then a tab and ">".
        txt_name.setText("我的宝贝-" + mailListBean.getStatus()+"\t>");
        boolean canDelete = LogisticsStatusUtils.canDelete(mailListBean.getStatus());
        // The same canDelete check gates the confirm dialog in showSignInDialog.
        imgDetete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Passes the current bean, which is still null if initData has not run.
        new LogisticsListDialog.Builder(getContext()).setDatas(bean).create().show();
    }

    public void setCardBackgroundColor(int color) {
        cardView.setCardBackgroundColor(color);
    }

    public void setLoopTagView(LoopTagView loopTagView) {
        this.loopTagView = loopTagView;
    }

    public void showSignInDialog(boolean checkCreateTime) {
        // Nothing happens unless checkCreateTime is true and initData has set bean; the status
        // must also pass canDelete below.
        if (checkCreateTime && bean != null) {
            final String no = BannerApi.encrypt(bean.getCourierNum());
            // no is the encoded courier number, read is the cached value stored under that number
            // (empty when absent), and yes is the encoded read value.
            String read = SpecialCache.getInstance(getContext()).get(bean.getCourierNum(), "").toString();
            String yes = BannerApi.encrypt(read);
            if (LogisticsStatusUtils.canDelete(bean.getStatus())) {
                // The dialog shows when nothing is cached yet, or when encoding the cached value
                // gives the same result as encoding the number.
                if (TextUtils.isEmpty(read) || no.equals(yes)) {
                    showDeteleDialog(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs for any button other than 0 and caches the encoded number under
                            // the courier number, which is what the next check reads.
                            SpecialCache.getInstance(getContext()).put(bean.getCourierNum(), no);
                        }
                    });
                }
            }
        }
    }

    /**
     * Button 0 deletes after checking all four collaborators for null; any other button is
     * forwarded to the given listener; the dialog is dismissed in both cases.
     */
    private void showDeteleDialog(DialogInterface.OnClickListener onClickListener) {
        new LogisticsDialog.Builder(getContext())
                .setListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            if (loopTagView != null && viewModel != null && owner != null && bean != null) {

                                viewModel.loadSpecialText(bean.getId()).observe(owner, new Observer<ResultBean<String>>() {
                                    @Override
                                    public void onChanged(@Nullable ResultBean<String> result) {
                                        if (result != null && result.getState() == 0) {
                                            loopTagView.remove(SpecialLogisticsView.this);
                                        }
                                    }
                                });
                            }
                        } else {
                            if (onClickListener != null) {
                                onClickListener.onClick(dialog, which);
                            }
                        }
                        // Dismissal happens at once, while the delete result arrives later through
                        // onChanged.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }
}
