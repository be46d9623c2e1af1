/*
 * Dialog whose body text is loaded from the network. onActivityCreated sends insuranceUrl through
 * ReuseCoreApi.getInsuranceCompensation and, on success, renders a non-empty response as HTML in
 * the content view. The "know" button closes the dialog. setInsuranceUrl must be called before the
 * activity-created step, because that is where the request is made.
 */
package com.evdanix.tool_core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanix.tool_core.R;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.utils.CommonUtils2;

public class InsuranceCompensationDialog extends BaseDialogHelper {
    /**
     * Passed unchanged as the request address.
     */
    private String insuranceUrl;

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.kb_dialog_insurance_compensation, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = getView();
        TextView titleTv = rootView.findViewById(R.id.tv_title);
        final TextView contentTv = rootView.findViewById(R.id.tv_content);
        TextView knowTV = rootView.findViewById(R.id.tv_know);
        //关闭按钮
        ViewClickHelper.bind(knowTV, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //请求数据
        ReuseCoreApi.getInsuranceCompensation(insuranceUrl, new MVPModelCallbacks<String>() {
            // Errors and exception results leave the content view as the layout defines it, and
            // nothing is retried.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(String t) {
                if (CommonUtils2.isStringNotEmpty(t)) {
                    // Html.fromHtml turns the response's tags into styled text instead of showing
                    // them literally.
                    contentTv.setText(Html.fromHtml(t));
                }
            }

            @Override
            public void onException(BaseModel baseModel) {

            }
        });

    }
}
