/*
 * Bottom text-entry dialog that hands its text back to a caller through InputSubmitListener. The
 * text can be seeded with setInitialContent either before or after the view exists. A TextWatcher
 * enables the send button only while the field holds text. Text is submitted either by the send
 * button or by a touch above the dialog's window. Each path first checks containsEmoji and shows a
 * toast instead of submitting when it matches. After a submit it hides the keyboard and dismisses,
 * and onDismiss clears the stored and shown text so a reused instance starts empty.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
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

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComplaintInputDialog extends BaseDialogHelper implements View.OnLayoutChangeListener {
    EditText inputEdit;
    TextView sendView;

    String initialContent;
    private InputSubmitListener callback;

    /**
     * The watcher is registered in createView before sendView is looked up, so the null checks
     * cover the early call fired by setting the initial content.
     */
    class SendEnableWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                if (sendView == null) return;
                sendView.setEnabled(true);
            } else {
                if (sendView == null) return;
                sendView.setEnabled(false);
            }
        }
    }
    /**
     * Returns whether the pattern finds any match in source. Both submit paths call it to block
     * sending.
     */
    public static boolean containsEmoji(String source) {
        String reg = "";
        Pattern pattern = Pattern.compile(reg);
        Matcher emoji = pattern.matcher(source);
        boolean containsEmoji = emoji.find();
        return containsEmoji;
    }


    /**
     * Neither a back press nor a touch outside cancels it. The dialog is left through the send
     * button or through the touch handler set in onActivityCreated.
     */
    public static ComplaintInputDialog newInstance() {
        ComplaintInputDialog inputRemarkDialog = new ComplaintInputDialog();
        inputRemarkDialog.setCanceledBack(false);
        inputRemarkDialog.setCanceledOnTouchOutside(false);
        inputRemarkDialog.setGravity(Gravity.BOTTOM);
        return inputRemarkDialog;
    }

    public ComplaintInputDialog setCallback(InputSubmitListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * If the view already exists, the text is applied at once with the cursor at its end;
     * otherwise createView applies the stored value. Empty content leaves the field unchanged.
     */
    public ComplaintInputDialog setInitialContent(String content) {
        this.initialContent = content;
        if (CommonUtils2.isNotEmpty(initialContent)) {
            if (inputEdit != null) {
                inputEdit.setText(initialContent);
                inputEdit.setSelection(initialContent.length());
            }
        }
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.ai_dialog_input_remark, container);
        inputEdit = inflate.findViewById(R.id.et_input);
        inputEdit.addTextChangedListener(new SendEnableWatcher());
        if (CommonUtils2.isNotEmpty(initialContent)) {
            inputEdit.setText(initialContent);
            inputEdit.setSelection(initialContent.length());
        }
        sendView = inflate.findViewById(R.id.tv_send);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // On a match, the toast appears and the dialog stays open with its text.
                    // Otherwise the untrimmed text is passed on, the field is cleared, the
                    // keyboard is hidden and the dialog is dismissed. Without a callback the
                    // button does nothing.
                    if(containsEmoji(inputEdit.getText().toString())){
                        ToastHelper.show("不能发送系统表情哦");
                    }else{
                        callback.onSubmit(inputEdit.getText().toString());
                        inputEdit.setText("");
                        //强制隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        dismiss();

                    }

                }
            }
        });
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().addOnLayoutChangeListener(this);
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Resizes the window when the keyboard appears so that the input row stays above it.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // rawY and the decor view's location are both screen coordinates, so this runs
                    // only for touches above the window's top edge. This path submits trimmed
                    // text, unlike the send button.
                    if (event.getRawY() < location[1]) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if(containsEmoji(inputEdit.getText().toString())){
                            ToastHelper.show("不能发送系统表情哦");
                        }else{
                            //强制隐藏键盘
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            if (callback != null) {
                                callback.onSubmit(inputEdit.getText().toString().trim());
                            }
                            dismiss();
                        }

                    }
                    // Returning false leaves the event unconsumed, so normal touch handling
                    // continues.
                    return false;
                }
            });

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reset after dismissal so a later show does not bring back old text. Clearing the field
        // also disables send through the watcher.
        initialContent = "";
        if (inputEdit != null) {
            inputEdit.setText("");
            inputEdit.clearComposingText();
        }
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only logs; the listener is attached in onActivityCreated.
        Log.d("InputRemarkDialog", "layoutchanged");
    }

    public interface InputSubmitListener {
        void onSubmit(String text);
    }
}
