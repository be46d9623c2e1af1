/*
 * Collects a Weixin number typed into a dialog and checks it before passing it on. The input,
 * trimmed and with spaces removed, is refused with a toast if it is empty, mixes a leading digit
 * with a letter, starts with '-' or '_', is shorter than six characters, or starts with "wxid" in
 * any case. Valid input goes to the listener, is saved through UserInfoHelper, and the dialog then
 * dismisses. If no listener is set, submitting does nothing.
 */
package duia.duiaapp.login.core.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;

import duia.duiaapp.login.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PerfectWeixinDialog extends BaseDialogHelper implements View.OnClickListener {
    private EditText numberInput;
    private WeixinSubmitListener listener;

    private boolean containsLetter(String cs) {
        // matches() needs the whole string to match, so the surrounding .* make this mean
        // "contains an ASCII letter anywhere". For example, "12a3" is true and "1234" is false.
        Pattern p = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher m = p.matcher(cs);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    private String getInputText() {
        // Trimmed and with every space removed, so "  ab cd  " becomes "abcd". Each check below
        // reads the field again through this method.
        return numberInput.getText().toString().trim().replaceAll(" ", "");
    }

    public static boolean startsWithDigit(String input) {
        boolean isDigit = false;//表示首字符是否为数字
        // This throws on an empty string. onClick rejects empty input first, and the || stops
        // before this runs.
        String getNum = input.charAt(0) + "";//用getNum对象来接收传过来的字符串的第一个值
        Pattern p = Pattern.compile("[0-9]*"); //正则表达式，用来判断是否为数字
        Matcher m = p.matcher(getNum);
        if (m.matches()) isDigit = true;   //matches()是全匹配方法
        return isDigit;//将判断后的返回值，返回
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_perfect_weixin, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view=getView();
        numberInput = view.findViewById(R.id.et_getWeixin_number);
        TextView submitButton = view.findViewById(R.id.tv_finish_register);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_finish_register == id) {
            if (listener != null) {
                // 以数字开头且含字母的输入视为无效
                if (TextUtils.isEmpty(getInputText())
                        || (startsWithDigit(getInputText()) && containsLetter(getInputText()))) {
                    ToastHelper.showToast("请输入正确的微信号");
                    return;
                }
                // Empty input was already refused above, so taking the first character here cannot
                // fail.
                String substring = getInputText().substring(0, 1);
                if (TextUtils.isEmpty(getInputText())
                        || substring.equalsIgnoreCase("-")
                        || substring.equalsIgnoreCase("_")
                        || getInputText().length() < 6
                ) {
                    ToastHelper.showToast("请输入正确的微信号");
                    return;
                }
                // The length check above guarantees at least six characters, so the four-character
                // prefix always exists. For example, "WXID_abc" is refused here.
                String substring1 = getInputText().substring(0, 4);
                if (substring1.equalsIgnoreCase("wxid")) {
                    ToastHelper.showToast("不支持原始微信号，请输入手机号");
                    return;
                }
                listener.submit(getInputText());
                UserInfoHelper.saveWeixinNumber(getInputText());
                dismiss();
            }
        }
    }

    public interface WeixinSubmitListener {
        void submit(String wxNumber);
    }
}
