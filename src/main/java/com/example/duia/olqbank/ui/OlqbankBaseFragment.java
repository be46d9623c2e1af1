package com.example.duia.olqbank.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.duia.olqbank.db.Parent_TitleDao;
import com.example.duia.olqbank.db.Title_Dao;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.res.AppResources;

/**
 * Base of the question-bank pages: the page builds its view in initView and fills it in initData
 * once the view exists; the database helpers are the local tiku's, online pages return their own.
 */
public abstract class OlqbankBaseFragment extends Fragment {
    public Context context;
    public View view;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        view = initView();
        initData();
        return view;
    }

    public abstract View initView();

    public abstract void initData();

    /** Loads the page's data from the server when its tab is selected; pages that load so override it. */
    public void http_getdata() {
    }

    /** Loads the homework tab's page when it is selected; the homework page overrides it. */
    public void initData_homework() {
    }

    public Userpaper_Dao getUserpaper_Dao() {
        return new Userpaper_Dao(context);
    }

    public Title_Dao getTitle_Dao() {
        return new Title_Dao(context);
    }

    public UserPaperAnswer_Dao getUserPaperAnswer_Dao() {
        return new UserPaperAnswer_Dao(context);
    }

    public Parent_TitleDao getParent_TitleDao() {
        return new Parent_TitleDao(context);
    }

    /** One loading dialog a page: a showing one is dismissed before a new one is made. */
    public void fragment_showProgressDialog(Context ctx) {
        fragment_dismissProgressDialog();
        progressDialog = new ProgressDialog(ctx, AppResources.StyleRes.ActionSheetDialogStyle);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        progressDialog.setContentView(AppResources.LayoutIds.olqbank_progress_dialog);
    }

    public void fragment_dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
