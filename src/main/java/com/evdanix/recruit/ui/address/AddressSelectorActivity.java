/*
 * Screen that lets the user pick a city from a two-pane list: SelectorAddressEntity groups on the
 * left and the chosen group's CityEntity items in a two-column grid on the right. The presenter
 * loads the data and calls back onGetAddressData, onEmpty or onError. When data arrives, the city
 * whose id came in as the lastCityId extra is found and highlighted. Tapping a group swaps the
 * grid's list through notifyData, and tapping a city returns its id and name as the activity
 * result and closes the screen.
 */
package com.evdanix.recruit.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.entity.SelectorAddressEntity;
import com.evdanix.recruit.ui.address.adapter.AddressMainAdapter;
import com.evdanix.recruit.ui.address.adapter.AddressSubAdapter;
import com.evdanix.recruit.ui.address.adapter.OnItemClickListener;
import com.evdanix.recruit.ui.address.presenter.AddressSelectorPresenter;
import com.evdanix.recruit.ui.address.view.IAddressSelectorView;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorActivity extends DActivity implements IAddressSelectorView {

    //ui
    private TitleView title_view;
    private RecyclerView rv_address_main, rv_address_sub;
    //data
    private int lastCityId;
    private List<SelectorAddressEntity> mainData;
    private List<SelectorAddressEntity.CityEntity> subData;
    //other
    private AddressMainAdapter mainAdapter;
    private AddressSubAdapter subAdapter;
    private AddressSelectorPresenter presenter;

    /**
     * Scans every group's city list for lastCityId and returns {groupIndex, cityIndex} for the
     * first match. With no match, or a null list, it returns {0, -1}, so the first group is shown
     * and no city is highlighted. For example, if the third group's fourth city has that id, the
     * result is {2, 3}. Each group's getData() must be non-null.
     */
    private int[] getSelectIndex(List<SelectorAddressEntity> list) {
        int[] result = new int[]{0, -1};
        if (list == null) return result;
        for (int i = 0; i < list.size(); i++) {
            List<SelectorAddressEntity.CityEntity> subList = list.get(i).getData();
            for (int j = 0; j < subList.size(); j++) {
                if (subList.get(j).getId() == lastCityId) {
                    result[0] = i;
                    result[1] = j;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Highlights group mainPos, points subData at that group's own city list so that city taps
     * read the same list the grid shows, then highlights city subPos. A subPos of -1 clears every
     * city highlight.
     */
    private void notifyData(int mainPos, int subPos) {
        mainAdapter.notifyChanged(mainPos);
        subData = mainData.get(mainPos).getData();
        subAdapter.setData(subData);
        subAdapter.notifyChanged(subPos);
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        title_view = (TitleView) FBIA(R.id.title_view);
        rv_address_main = (RecyclerView) FBIA(R.id.rv_address_main);
        rv_address_sub = (RecyclerView) FBIA(R.id.rv_address_sub);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_addressselector_layout;
    }

    @Override
    public void initDataAfterView() {
        presenter = new AddressSelectorPresenter(this);
        mainAdapter = new AddressMainAdapter(this, mainData);
        subAdapter = new AddressSubAdapter(this, subData);
        rv_address_main.setLayoutManager(new LinearLayoutManager(this));
        rv_address_sub.setLayoutManager(new GridLayoutManager(this, 2));
        rv_address_main.setAdapter(mainAdapter);
        rv_address_sub.setAdapter(subAdapter);
        // Requested only after both adapters are attached, because the callbacks push the result
        // straight into them.
        presenter.getAddressData();

    }

    @Override
    public void initDataBeforeView() {
        mainData = new ArrayList<>();
        subData = new ArrayList<>();
        lastCityId = getIntent().getIntExtra("lastCityId", -1);
    }

    @Override
    public void initListener() {
        // Uses the adapters built in initDataAfterView. A group tap shows that group's cities with
        // none highlighted.
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View child, int position) {
                notifyData(position, -1);
            }
        });

        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View child, int position) {
                SelectorAddressEntity.CityEntity cityEntity = subData.get(position);
                // Without a city no result is set, so the caller gets the default cancelled
                // result; finish runs either way.
                if (cityEntity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("address_id", cityEntity.getId());
                    intent.putExtra("address_name", cityEntity.getName());
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        title_view.setLeftView(R.drawable.recruit_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View child) {
                finish();
            }
        }).setMiddleView("已开通城市", 18, R.color.cl_333333);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onEmpty() {
        ToastHelper.showToast("暂无数据！");
        finish();
    }

    @Override
    public void onError() {
        ToastHelper.showToast("请求错误，请稍后重试！");
        finish();
    }

    @Override
    public void onGetAddressData(List<SelectorAddressEntity> mainData) {
        // The field is replaced because notifyData reads groups from mainData, not from the
        // adapter.
        this.mainData = mainData;
        mainAdapter.setData(mainData);

        int[] indexs = getSelectIndex(this.mainData);
        notifyData(indexs[0], indexs[1]);
        // Scrolls only when an index is 2 or more, so positions 0 and 1 leave the list where it
        // is.
        if (indexs[0] > 1)
            rv_address_main.scrollToPosition(indexs[0]);
        if (indexs[1] > 1)
            rv_address_sub.scrollToPosition(indexs[1]);
    }
}
