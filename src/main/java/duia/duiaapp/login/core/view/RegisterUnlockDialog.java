/*
 * Shows a prompt to register that either opens LoginActivity carrying schemeBundle or just closes.
 * While the dialog is attached, a ComponentCallbacks registered on the application dismisses it on
 * any configuration change. onDetach unregisters that callback and clears the field. Both buttons
 * dismiss the dialog after handling the click.
 */
package duia.duiaapp.login.core.view;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

import duia.duiaapp.login.R;
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;

public class RegisterUnlockDialog extends BaseDialogHelper implements View.OnClickListener, BaseClickListener {

  @Override
  public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
    return inflater.inflate(R.layout.dialog_register_unlock_layout, viewGroup, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    View view = getView();
    TextView startView = view.findViewById(R.id.tv_start_register);
    ImageView closeView = view.findViewById(R.id.iv_register_unlock_close);

    ViewClickHelper.bindClick(startView, this);
    ViewClickHelper.bindClick(closeView, this);
    // The callback object is created once per instance and kept in configCallbacks, so onDetach
    // can unregister the same object.
    if (configCallbacks == null) {
      configCallbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
          dismiss();
        }

        @Override
        public void onLowMemory() {

        }
      };
    }
    // It is registered on the application rather than the activity, so the explicit unregister in
    // onDetach is needed to stop it outliving the dialog.
    AppContextHelper.getApplication().registerComponentCallbacks(configCallbacks);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Only the start button launches the login screen; the close icon and any other click fall
    // through to dismiss.
    if (R.id.tv_start_register == id) {
      Intent intent = new Intent(getActivity(), LoginActivity.class);
      // schemeBundle is passed as is, and is null if the caller never set it.
      intent.putExtra("scheme", schemeBundle);
      startActivity(intent);
    }
    dismiss();
  }

  private ComponentCallbacks configCallbacks;

  @Override
  public void onDetach() {
    super.onDetach();
    if (configCallbacks != null) {
      AppContextHelper.getApplication().unregisterComponentCallbacks(configCallbacks);
      configCallbacks = null;
    }
  }

  /**
   * Set by the caller before the dialog is shown; forwarded as the "scheme" extra to
   * LoginActivity.
   */
  Bundle schemeBundle;
}
