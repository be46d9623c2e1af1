/*
 * Confirmation dialog that offers three choices: go on, leave, or ask. Each choice closes the
 * dialog and then reports to an optional OnOperatorListener. DialogAlarm supplies the parent that
 * getView inflates into, and onViewCreated then binds the three clickable groups. The ask group
 * can be hidden through a constructor flag. Every click handler reports entry and exit to two
 * analytics agents around its own work, so the listener call falls inside that traced span.
 */
package com.evdanix.living_sdk.living.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.living_sdk.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class BackAskDialog extends DialogAlarm{

    private boolean isVip;
    private ViewGroup mBackView;
    private ViewGroup mGoOnView;
    private ViewGroup mAskView;
    private OnOperatorListener operatorListener;
    private TextView mAskText;
    private Context context;
    /**
     * The default of true never survives, because the constructor always assigns this flag.
     */
    private boolean isShowAsk = true;

    /**
     * isShowAsk is only read in onViewCreated, so it has to be set before the view is built to
     * have any effect.
     */
    public BackAskDialog(Context context, boolean isVip,boolean isShowAsk) {
        super(context);
        this.isVip = isVip;
        this.context = context;
        this.isShowAsk = isShowAsk;
    }

    @Override
    public View getView(ViewGroup parent) {
        // attachToRoot is true, so the inflated layout is added to parent and LayoutInflater
        // returns parent itself, not the layout's root.
        return LayoutInflater.from(getContext()).inflate(R.layout.living_dialog_backask,parent,true);
    }

    @Override
    public void onViewCreated(View view) {
        mGoOnView = (ViewGroup) view.findViewById(R.id.view_goon);
        mBackView = (ViewGroup) view.findViewById(R.id.view_leave);
        mAskView = (ViewGroup) view.findViewById(R.id.view_ask);
        mAskText = (TextView) view.findViewById(R.id.ask_tv);

        // GONE removes the ask option from layout so it takes no space; its click listener is
        // still attached below but cannot be reached.
        if (!isShowAsk){
            mAskView.setVisibility(View.GONE);
        }

        mGoOnView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The dialog is dismissed before the listener runs, so the callback always sees it
                // already closed.
                dismiss();
                // With no listener set, a click only closes the dialog.
                if (operatorListener != null){
                    operatorListener.goOn();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                if (operatorListener != null){
                    operatorListener.backSure();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mAskView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                if (operatorListener != null){
                    operatorListener.askTeacher();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * The listener is read at click time, so it can be set or replaced at any point before the
     * user taps.
     */
    public void setOnOperatorListener(OnOperatorListener operatorListener){
        this.operatorListener = operatorListener;
    }

    /**
     * One callback per option; exactly one fires per click, after dismissal.
     */
    public interface OnOperatorListener{
        void goOn();
        void backSure();
        void askTeacher();
    }
}
