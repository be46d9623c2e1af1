/*
 * Builds a PromptDialog from a type, title, message and button text and shows it on the given
 * fragment manager. The arguments go into a Bundle rather than fields, so the dialog can be
 * rebuilt after the activity is recreated. onCreateDialog reads them back, and its button passes
 * the type's location string to LivingBroadcastElement.sendBroadcast: with the consult action for
 * DIALOG_ZL_LOGIN_OK, and with the login action for every other type.
 */
package duia.living.sdk.core.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.core.helper.jump.LivingBroadcastElement;

/**
 * The room's prompts: log in to speak, send gifts, go on the mic, grab red packets or get the
 * materials; their button sends the app the login (or, for a logged-in user's materials, the
 * consult) request.
 */
public class LivingDialogUtils {

    public enum DialogEnum {
        DIALOG_SPEAK("直播_发言"), DIALOG_GIFT("直播_礼物"), DIALOG_MIC("直播_上麦"), DIALOG_STK("直播_红包"),
        DIALOG_ZL_LOGIN_OK("直播_资料"), DIALOG_ZL_GOLOGIN("直播_资料");

        /**
         * Sent along with the request; both material types share the same location.
         */
        final String location;

        DialogEnum(String location) {
            this.location = location;
        }
    }

    public static void showLogin(DialogEnum type, FragmentManager manager, String title, String content) {
        show(manager, type, title, content, "去登录");
    }

    /**
     * Only DIALOG_ZL_LOGIN_OK gets the consult prompt; any other type, not just DIALOG_ZL_GOLOGIN,
     * gets the login prompt.
     */
    public static void showZLLogin(FragmentManager manager, DialogEnum type) {
        if (type == DialogEnum.DIALOG_ZL_LOGIN_OK) {
            show(manager, type, "领取资料", "资料由老师发放，咨询老师领取", "去咨询");
        } else {
            show(manager, type, "领取资料", "登录后才能领取资料", "去登录");
        }
    }

    private static void show(FragmentManager manager, DialogEnum type, String title, String content, String ok) {
        // Once the state is saved, showing a fragment would throw IllegalStateException, so the
        // prompt is dropped instead.
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        PromptDialog dialog = new PromptDialog();
        Bundle args = new Bundle();
        args.putString("type", type.name());
        args.putString("title", title);
        args.putString("content", content);
        args.putString("ok", ok);
        dialog.setArguments(args);
        // The tag includes the type's name, so prompts of different types carry different tags.
        dialog.show(manager, "LivingDialogUtils." + type.name());
    }

    /**
     * The prompt; its button sends the request for its type.
     */
    public static class PromptDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = requireArguments();
            // The type travels as its enum name, and valueOf turns it back into the enum.
            final DialogEnum type = DialogEnum.valueOf(args.getString("type"));
            return new AlertDialog.Builder(requireActivity())
                    .setTitle(args.getString("title"))
                    .setMessage(args.getString("content"))
                    .setNegativeButton("取消", null)
                    .setPositiveButton(args.getString("ok"), (d, which) -> {
                        if (type == DialogEnum.DIALOG_ZL_LOGIN_OK) {
                            LivingBroadcastElement.sendBroadcast(AppContextHelper.getContext(), "duia.jump.CONSULTATION", type.location);
                        } else {
                            LivingBroadcastElement.sendBroadcast(AppContextHelper.getContext(), "duia.jump.LOGIN", type.location);
                        }
                    })
                    .create();
        }
    }
}
