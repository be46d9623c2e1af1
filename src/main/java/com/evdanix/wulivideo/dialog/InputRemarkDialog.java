/*
 * Bottom-anchored dialog for typing a remark or a reply and sending it. The caller builds it with
 * newInstance, optionally calls setReplyInfo before the view is created, and sets the listeners.
 * The send button is enabled only while the field holds text. Sending passes the text and reply
 * info to SendListener, clears the field, hides the keyboard and dismisses. Touching above the
 * dialog window hides the keyboard, passes the trimmed leftover text to DismissListener, and
 * dismisses.
 */
package com.evdanix.wulivideo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.wulivideo.core.utils.EmojiUtils;

import duia.duiaapp.wulivideo.R;

import sku.SkuHelper2;

/**
 * The layout-change callback is registered on the window's decor view, and it only writes a log
 * line.
 */
public class InputRemarkDialog  extends  BaseDialogHelper implements View.OnLayoutChangeListener {

    /**
     * Both listeners may be null: with no SendListener a tap on send does nothing, and with no
     * DismissListener the outside-touch path just closes.
     */
    private SendListener sendListener;

    private DismissListener dismissListener;

    EditText inputEdit;
    TextView  sendView;

    /**
     * Reply fields are filled by setReplyInfo. dismiss resets replyName, replyId and replyHint,
     * but tag, extraTag and replyType keep their values.
     */
    String replyName;
    String replyId;
    String tag;
    String extraTag;
    String replyHint;

    /**
     * 只取0或1，其他值按0处理
     */
    int replyType;

    interface DismissListener{
        void  onDismiss(String leftText);
    }


    interface SendListener{
        void onSend(String text, String replyName, String replyId, int replyType, String tag, String extraTag);
    }

    /**
     * Any non-empty text enables send, including whitespace: a single space gives length 1 and
     * enables the button.
     */
    class  SendButtonWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s.toString().length()>0){
                if(sendView == null){
                    return;
                }
                sendView.setEnabled(true);
            }else{
                if(sendView == null){
                    return;
                }
                sendView.setEnabled(false);
            }
        }
    }

    /**
     * The dialog can be cancelled by back or by touching outside, and it sits at the bottom of the
     * screen.
     */
    public static  InputRemarkDialog newInstance(){

        InputRemarkDialog inputRemarkDialog = new InputRemarkDialog();
        inputRemarkDialog.setCanceledBack(true);
        inputRemarkDialog.setCanceledOnTouchOutside(true);
        inputRemarkDialog.setGravity(Gravity.BOTTOM);

        return inputRemarkDialog;

    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Call this before createView, because the hint is read only there. Out-of-range types are
     * clamped, so passing 2 stores 0. The hint becomes "回复:" plus the name only when both name and
     * id are non-empty; otherwise it is empty.
     */
    public void setReplyInfo(String replyName, String replyId, int replyType,String tag,String extraTag) {
        this.replyName = replyName;
        this.replyId = replyId;
        this.tag = tag;
        this.extraTag = extraTag;
        this.replyType = replyType;
        if(replyType != 0 && replyType != 1){
            this.replyType = 0;
        }
        if(TextUtils.isEmpty(replyName) || TextUtils.isEmpty(replyId)){
            replyHint = "";
        }else {
            replyHint = "回复:"+replyName;
        }
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.tp_dialog_input_remark, container);
        inputEdit = (EditText) view.findViewById(R.id.et_input);
        if(!TextUtils.isEmpty(replyHint)){
            inputEdit.setHint(replyHint);
        }
        sendView = (TextView) view.findViewById(R.id.tv_send);
        inputEdit.addTextChangedListener(new SendButtonWatcher());
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sendListener != null){
                    // When the text contains emoji, a toast is shown and nothing else happens: the
                    // text stays and the dialog stays open.
                    if(EmojiUtils.containsEmoji(inputEdit.getText().toString())){
                        ToastHelper.showToast("不能发送系统表情哦");
                    }else{
                        // The tag argument sent is the current SKU id as a string, not the tag
                        // field stored by setReplyInfo.
                        sendListener.onSend(inputEdit.getText().toString(),replyName,replyId,replyType, String.valueOf(SkuHelper2.getSkuId(AppContextHelper.getContext())),extraTag);
                        // Clearing the field fires SendButtonWatcher, which disables the send
                        // button again.
                        inputEdit.setText("");

                        InputMethodManager inputManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
                        dismiss();
                    }
                }

            }
        });

        if(inputEdit != null) {
            // Focus is requested first so the soft keyboard shown next targets this field.
            inputEdit.requestFocus();
        }

       CommonUtils2.showSoftInput(inputEdit, getContext());

        return view;
    }

    @Override
    public void dismiss() {
        replyName = "";
        replyId = "";
        replyHint = "";
        super.dismiss();


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All window setup below is skipped when the dialog has no window.
        if(getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().addOnLayoutChangeListener(this);
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            // Width and height are written into the window's attributes object, giving full width
            // and content height. ADJUST_RESIZE lets the window shrink so the input stays above
            // the keyboard.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 点击输入框上方区域时收起键盘并关闭
            getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int[] locations = new int[2];
                    v.getLocationOnScreen(locations);

                    // rawY is a screen coordinate and locations[1] is the decor view's top on
                    // screen. For example, with the top at 1200 a touch at 900 closes the dialog,
                    // while a touch at 1300 does not.
                    if (event.getRawY() < locations[1]) {

                        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }

                        if (dismissListener != null) {
                            // Only this outside-touch path reports leftover text. The send and
                            // back paths do not call the DismissListener.
                            dismissListener.onDismiss(inputEdit.getText().toString().trim());
                        }
                        dismiss();
                    }
                    // Returning false leaves the touch unconsumed, so the normal view handling
                    // still receives it.
                    return false;
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only logs the change; it has no effect on layout.
        Log.d("InputRemarkDialog","layoutchanged");

    }
}
