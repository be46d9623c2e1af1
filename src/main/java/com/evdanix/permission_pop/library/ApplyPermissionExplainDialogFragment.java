/*
 * Shows a PermissionExplainDialog as a DialogFragment for a set of permissions and a request code.
 * newInstance stores both in the arguments bundle, and onCreateDialog reads them back to build the
 * dialog. The fragment must be created through newInstance so that its arguments exist.
 */
package com.evdanix.permission_pop.library;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 务必将要申请的权限在 AndroidManifest.xml 文件中添加
 */
public class ApplyPermissionExplainDialogFragment extends DialogFragment {
    /**
     * The empty public constructor lets the framework recreate the fragment and restore its
     * arguments.
     */
    public ApplyPermissionExplainDialogFragment() {

    }

    public static ApplyPermissionExplainDialogFragment newInstance(@NonNull String[] permissions, int requestCode) { // 用来获取本对象
        ApplyPermissionExplainDialogFragment applyPermissionExplainDialogFragment = new ApplyPermissionExplainDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("DUIA_KEY_PERMISSIONS", permissions);
        bundle.putInt("DUIA_KEY_REQUEST_CODE", requestCode);
        applyPermissionExplainDialogFragment.setArguments(bundle); // 本对象的初始化参数包，在 onCreateDialog() 中可以拿到
        return applyPermissionExplainDialogFragment; // 返回本对象给外界
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int i_requestCode = getArguments().getInt("DUIA_KEY_REQUEST_CODE");
        String[] i_permissions = getArguments().getStringArray("DUIA_KEY_PERMISSIONS");
        return new PermissionExplainDialog(getContext(), i_permissions, i_requestCode);
    }
}
