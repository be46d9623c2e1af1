/*
 * Lets the user type a job search keyword, pick a city, or reuse a past search, then hands the
 * keyword, city id and city name to SearchResultActivity and closes itself. Search history is kept
 * as one string through UserInfoHelper. Pressing Enter writes the new keyword in front of up to
 * five older distinct entries, and resetTag reads the string back into tags and the TagFlowLayout.
 * The city comes from the launching intent and is replaced by whatever AddressSelectorActivity
 * returns for request code 10. The views looked up in findView must exist before initView,
 * initListener or resetTag touch them.
 */
package com.evdanix.recruit.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.dialog.TwoBtContentDialog;
import com.evdanix.recruit.entity.SearchFinishEvent;
import com.evdanix.recruit.ui.address.AddressSelectorActivity;
import com.evdanix.recruit.ui.result.view.SearchResultActivity;
import com.evdanix.recruit.utils.EditInputFilter;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import utils.DensityUtils;
import network.NetworkUtils2;

import java.util.ArrayList;
import java.util.List;

public class SearchRecruitActivity extends DActivity {
    private View tv_search_his;
    private TextView tv_second_cancel,tv_second_place;
    private ImageView iv_search_del,iv_search_his_del,iv_second_search;
    private EditText et_second_search;
    private TagFlowLayout tfl_tag;
    /**
     * Saved history entries in display order; rebuilt from scratch on every resetTag, so tag
     * positions index straight into it.
     */
    private List<String> tags;
    /**
     * Cap on history entries kept when saving: the new keyword plus at most five older ones.
     */
    private final int lengthMax=6;
    private final int sizeMax=50;
    /**
     * Widest pixel width a history tag label may take before getLinkString shortens it.
     */
    private int linkWidth;
    /**
     * Text size in pixels used to measure tag labels, matching 13sp.
     */
    private int tw;
    /**
     * Selected city id; -1 when the launching intent carries none, and passed on to both the
     * address picker and the result screen.
     */
    private int cityId;
    private String cityName;
    @Override
    public void initDataBeforeView() {
        int w = DensityUtils.getScreenWidth(this);
        tw=DensityUtils.sp2px(this,13.0F);
        // Screen width less 20dp and 30dp; for example, on a 1080px screen at density 3 this is
        // 1080 - 60 - 90 = 930px.
        linkWidth=w-DensityUtils.dp2px(this,20.0F)-DensityUtils.dp2px(this,30.0F);
        cityId=getIntent().getIntExtra("citiyId",-1);
        cityName=getIntent().getStringExtra("cityName");
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_recruit_search;
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        tfl_tag=(TagFlowLayout) FBIA(R.id.tfl_tag);
        et_second_search=(EditText) FBIA(R.id.et_second_search);
        tv_second_place=(TextView) FBIA(R.id.tv_second_place);
        iv_second_search=(ImageView) FBIA(R.id.iv_second_search);
        iv_search_del=(ImageView) FBIA(R.id.iv_search_del);
        iv_search_his_del=(ImageView) FBIA(R.id.iv_search_his_del);
        tv_second_cancel=(TextView) FBIA(R.id.tv_second_cancel);
        tv_search_his=FBIA(R.id.tv_search_his);
    }

    @Override
    public void initListener() {
        ViewClickHelper.setClickListener(tv_second_cancel,this);
        ViewClickHelper.setClickListener(iv_search_his_del,this);
        ViewClickHelper.setClickListener(iv_second_search,this);
        ViewClickHelper.setClickListener(tv_second_place,this);
        ViewClickHelper.setClickListener(iv_search_del,this);
        // EditInputFilter runs first, then input is capped at 50 characters.
        et_second_search.setFilters(new InputFilter[]{new EditInputFilter(),new InputFilter.LengthFilter(50)});
        et_second_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the box holds text.
                iv_search_del.setVisibility(TextUtils.isEmpty(et_second_search.getText().toString())?View.GONE:View.VISIBLE);
            }
        });
        et_second_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts only on the key-down of Enter, so the matching key-up does nothing.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    String search=et_second_search.getText().toString();
                    if(!TextUtils.isEmpty(search)){
                        // History is written only when CommonUtils2.isNotEmpty accepts the text,
                        // but the search itself still starts either way.
                        if(CommonUtils2.isNotEmpty(search)) {
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append(search);
                            if(CommonUtils2.isListNotEmpty(tags)){
                                // Counts the new keyword as the first entry, and older entries
                                // equal to it are skipped so it is not stored twice; with
                                // lengthMax 6 and eight older distinct entries, only the first
                                // five are appended.
                                int size=1;
                                for(int i=0;i<tags.size()&&size<lengthMax;i++){
                                    if(!tags.get(i).equals(search)) {
                                        stringBuffer.append("");
                                        stringBuffer.append(tags.get(i));
                                        size++;
                                    }
                                }

                            }
                            // Overwrites the whole stored history with the rebuilt string.
                            UserInfoHelper.saveSearchHistory(stringBuffer.toString());
                        }
                        startResult(search);
                    }else{
                        ToastHelper.show("搜索内容不能为空！");
                    }
                    // Returns false so the key event is not consumed and still reaches the view's
                    // default handling.
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Relies on tfl_tag and the history views already being found.
        resetTag();
        // A missing city name is shown as empty text rather than null.
        if(!CommonUtils2.isNotEmpty(cityName)){
            cityName="";
        }
        tv_second_place.setText(cityName);
        // A keyword passed in as search_key pre-fills the box, with the cursor placed at its end.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("search_key"))) {
            et_second_search.setText(getIntent().getStringExtra("search_key"));
            et_second_search.setSelection(getIntent().getStringExtra("search_key").length());
            iv_search_del.setVisibility(View.VISIBLE);
        }else{
            iv_search_del.setVisibility(View.GONE);
        }
    }

    @Override
    public void initDataAfterView() {

    }

    /**
     * 重新设置历史记录
     */
    private void resetTag(){
        String historys=UserInfoHelper.getSearchHistory();
        tags=new ArrayList<>();
        // With no stored history, the header, the delete icon and the tag list are all hidden
        // instead.
        if(CommonUtils2.isNotEmpty(historys)) {
            tv_search_his.setVisibility(View.VISIBLE);
            iv_search_his_del.setVisibility(View.VISIBLE);
            tfl_tag.setVisibility(View.VISIBLE);
            String[] tag = historys.split("");
            if (tag != null && tag.length > 0) {
                for (String str : tag) {
                    tags.add(str);
                }
            }
            // Each tag shows a label that getLinkString may shorten, while a click uses the full
            // entry from tags.
            tfl_tag.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = View.inflate(SearchRecruitActivity.this, R.layout.recruit_view_recruit_search_tag, null);
                    TextView tv_search_tag = view.findViewById(R.id.tv_search_tag);
                    tv_search_tag.setText(getLinkString(s));
                    return view;
                }
            });
            tfl_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Searches with the full stored entry; this path leaves the saved history
                    // order unchanged.
                    startResult(tags.get(position));
                    return true;
                }
            });
        }else{
            tv_search_his.setVisibility(View.GONE);
            iv_search_his_del.setVisibility(View.GONE);
            tfl_tag.setVisibility(View.GONE);
        }
    }


    /**
     * Fits key into linkWidth at size tw. A key that fits is returned unchanged; otherwise the
     * result is the longest prefix whose text plus "..." measures strictly under linkWidth. An
     * empty key gives "", and so does one where even a one-character prefix plus "..." is too
     * wide. For example, a key measuring 1200px against 930px loses one character at a time from
     * its end until the ellipsized text fits.
     */
    private String getLinkString(String key){
        TextPaint textPaint=new TextPaint();
        textPaint.setTextSize(tw);
        String popupWindowTitle = "";
        if(!TextUtils.isEmpty(key)){
            if (textPaint.measureText(key)>linkWidth) {
                for (int i = key.length() - 1; i > 0; i--) {
                    String title = key.substring(0, i) + "...";
                    if (textPaint.measureText(title) < linkWidth) {
                        popupWindowTitle = title;
                        break;
                    }
                }
            } else {
                popupWindowTitle = key;
            }
        }

        return popupWindowTitle;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts any result for request code 10 that carries data, whatever its resultCode; a
        // missing address_id becomes 0.
        if(requestCode==10&&data!=null){
            int adressId= data.getIntExtra("address_id",0);
            String adressName= data.getStringExtra("address_name");
            cityId=adressId;
            cityName=adressName;
            tv_second_place.setText(cityName);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId=v.getId();
        // Every click first drops focus and hides the keyboard.
        removeFocus();
        // Both the search icon and the place label open the address picker. It receives the
        // current city id and answers through onActivityResult with code 10.
        if(viewId==R.id.iv_second_search||viewId==R.id.tv_second_place){
            if(!CommonUtils2.hasNetwork()){
                ToastHelper.show(getString(R.string.recruit_net_error_tip));
            }else{
                Intent intent=new Intent(this, AddressSelectorActivity.class);
                intent.putExtra("lastCityId",cityId);
                startActivityForResult(intent,10);
            }

        }else if(viewId==R.id.tv_second_cancel){
            finish();
        }else if(viewId==R.id.iv_search_del){
            et_second_search.setText("");
        }else if(viewId==R.id.iv_search_his_del){
            //删除历史记录
            if(CommonUtils2.isListNotEmpty(tags)){
                // Offered only when there is history to delete; confirming with the right button
                // empties the stored history, and resetTag then hides the history views.
                final TwoBtContentDialog dialog = TwoBtContentDialog.getInstance(true, false, Gravity.CENTER);
                dialog.setActionLeftTv("").setActionRightTv("").setContentTv("").setOnRightClickListener(new BaseClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoHelper.saveSearchHistory("");
                        resetTag();
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }

        }
    }

    /**
     * 去除焦点
     */
    private void removeFocus(){
        et_second_search.clearFocus();
        // Moves the cursor to the start so a long keyword shows from its beginning once focus
        // leaves.
        if(!TextUtils.isEmpty(et_second_search.getText().toString())){
            et_second_search.setSelection(0);
        }
        CommonUtils2.hideKeyboard(SearchRecruitActivity.this);
    }
    /**
     * 开始搜索
     */
    private void startResult(String key){
        // Without a network the user stays on this screen with a toast, and no event is posted.
        if(!NetworkUtils2.isNetworkAvailable(this)){
            ToastHelper.show(getString(R.string.recruit_net_error_tip));
            return;
        }
        // Sends SearchFinishEvent over the event bus before the result screen starts.
        EventBusHelper.post(new SearchFinishEvent());
        Intent intent=new Intent(this,SearchResultActivity.class);
        intent.putExtra("searchKey",key);
        intent.putExtra("addressId",cityId);
        intent.putExtra("addressName",cityName);
        startActivity(intent);
        removeFocus();
        // Closes this screen, so going back from the results does not return here.
        finish();
    }
}
