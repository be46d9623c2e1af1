/*
 * Edits the signed-in user's nickname. The title bar's confirm text hides the keyboard and asks
 * the presenter to submit, with getNickInput and getCurrentUsername exposing the entered and
 * current names. Once the change goes through, onNickUpdated updates the local user info, saves
 * it, reports a task through ReuseCoreApi.completeTasks and closes the screen. The back icon only
 * hides the keyboard and closes without saving.
 */
package duia.duiaapp.login.ui.userinfo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.base.basemvp.MvpActivity;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.lang.reflect.Method;

import duia.duiaapp.login.R;
import duia.duiaapp.login.core.helper.LoginHelper;
import duia.duiaapp.login.core.view.TitleView;
import lifecycle.ActivityLifecycleProvider;
import nickpresenter.ChangeNickPresenter;

public class ChangeNickActivity extends MvpActivity<ChangeNickPresenter> implements ChangeNickView {

    private TitleView titleView;
    private EditText nickInput;

    @Override
    protected ChangeNickPresenter createPresenter(ActivityLifecycleProvider activityLifecycleProvider) {
        return new ChangeNickPresenter(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNickUpdated(String nick) {
        CommonUtils2.hideSoftInput(this);
        ToastHelper.show("昵称修改成功");
        // The name is updated in memory first and then persisted by saveUserInfo, so the saved
        // copy holds the new nick.
        LoginHelper.getInstance().updateUsername(nick);
        LoginHelper.getInstance().saveUserInfo();
        //做任务
        try {
            // completeTasks is looked up by name and by the signature (long, int, int), and the
            // user id is passed with the fixed values 6 and 0; any exception, such as a missing
            // method, is only printed, so finish still runs.
            Method m=ReuseCoreApi.class.getDeclaredMethod("completeTasks",long.class,int.class,int.class);
            m.invoke(ReuseCoreApi.class,LoginHelper.getInstance().getUserId(),6,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void initDataBeforeView() {

    }

    @Override
    public void findView(View v, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.changenick_title);
        nickInput = (EditText) FBIA(R.id.act_edit_user_username_et);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.activity_change_nick;
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        titleView.setBgColorRes(R.color.cl_ffffff)
                .setMiddleText("修改昵称", R.color.cl_333333)
                .setRightText("确定", R.color.cl_47c88a, 14, 10, new TitleView.OnTitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils2.hideSoftInput(ChangeNickActivity.this);
                        getPresenter().submitNick();
                    }
                })
                .setLeftImage(R.drawable.v3_0_title_back_img_black, new TitleView.OnTitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils2.hideSoftInput(ChangeNickActivity.this);
                        finish();
                    }
                });
    }

    @Override
    public String getCurrentUsername() {
        // Reads LoginHelper's stored user info, so it gives the name as it was before
        // onNickUpdated writes the new one.
        return LoginHelper.getInstance().getUserInfo().getUsername();
    }

    @Override
    public String getNickInput() {
        // Every space is removed, not only those at the ends: "  A B c " becomes "ABc", while tabs
        // inside the text are kept because only the space character is replaced.
        return nickInput.getText().toString().trim().replaceAll(" ", "");
    }

}
