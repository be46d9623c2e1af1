/*
 * Shows a two-button recommendation dialog that forwards each click to an optional
 * RecommendListener and then dismisses itself. Callers set the listener with setListener; with
 * none set, either button just closes the dialog.
 */
package duia.duiaapp.login.core.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.tool_core.helper.BaseDialogHelper;

import duia.duiaapp.login.R;

public class RecommendDialog extends BaseDialogHelper implements View.OnClickListener {

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.dialog_recommend, viewGroup, false);
    }


    /**
     * May stay null; every callback is guarded.
     */
    private RecommendListener listener;

    public void setListener(RecommendListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        TextView donotView = view.findViewById(R.id.tv_recommend_donot);
        TextView okView = view.findViewById(R.id.tv_recommend_ok);

        donotView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_recommend_donot) {
            if (listener != null) {
                listener.onDonotClick();
            }
        } else if (id == R.id.tv_recommend_ok) {
            if (listener != null) {
                listener.onOkClick();
            }
        } else {
            // Clicks from any other view leave the dialog open.
            return;
        }
        dismiss();
    }

    /**
     * Implemented by the caller: onDonotClick for the decline button and onOkClick for the accept
     * button.
     */
    public interface RecommendListener {
        void onDonotClick();

        void onOkClick();
    }
}
