/*
 * Shows one marker with a custom info window at coordinates passed in the launching Intent, and
 * opens that location in an external map app when the info window is tapped. initDataBeforeView
 * fills latLonPoint, name and address, and findView creates aMap; initDataAfterView and initMaker
 * read all of these, so both must have run first. Placing the marker also starts an asynchronous
 * reverse-geocode lookup, whose callback only decides whether the camera moves to the point. The
 * activity lifecycle callbacks are forwarded to the MapView.
 */
package com.evdanix.recruit.ui.map.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.evdanix.recruit.R;
import com.evdanix.recruit.ui.map.util.AMapUtil;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.ToastHelper;

/**
 * 显示指定位置标记的地图页面
 */

public class MapActivity extends DActivity{
    /**
     * Created in initDataAfterView; getAddress uses it, so it is null until that hook runs.
     */
    private GeocodeSearch geocoderSearch;
    private MapView mapView;
    private AMap aMap;
    private LatLonPoint latLonPoint;
    private String name,address;
    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_activity_map_layout;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void findView(View contentView, Bundle savedInstanceState) {
        mapView = FBIA(R.id.map_view);
        // The MapView must get onCreate with the saved bundle before getMap; onResume, onPause,
        // onDestroy and onSaveInstanceState below keep it in step with the activity.
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {

    }

    @Override
    public void initDataBeforeView() {
        Intent data = getIntent();
        // Missing extras default to 0, which puts the point at latitude 0, longitude 0.
        double lat = data.getDoubleExtra("lat", 0);
        double lon = data.getDoubleExtra("lon", 0);
         latLonPoint = new LatLonPoint(lat,lon);
         name = data.getStringExtra("name");
         address = data.getStringExtra("address");
    }

    @Override
    public void initDataAfterView() {
        // The listener is registered before initMaker issues the query, so the asynchronous result
        // has a receiver.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only code 1000 is treated as success; any other code is appended to the toast
                // text.
                if (rCode == 1000){
                    if (result != null && result.getRegeocodeAddress()!=null&& result.getRegeocodeAddress().getFormatAddress() != null){
                        // The returned address text is not shown; a successful lookup only moves
                        // the camera to the original point at zoom 15, and on failure the camera
                        // stays where it was.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPoint), 15.0F));

                    }else {
                        ToastHelper.showToast("对不起，没有搜索到相关数据！");
                    }
                }else {
                    ToastHelper.showToast("对不起，没有搜索到相关数据！" + rCode);
                }
            }
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }
        });
        initMaker();
    }

    @Override
    public void initListener() {
        FBIA(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint,
                200, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);
    }
    public void initMaker(){
        // The lookup runs asynchronously, so the marker below is added right away without waiting
        // for it.
        getAddress(latLonPoint);
        // Title and snippet come from the Intent extras and are read back in the info-window
        // adapter through marker.getTitle and getSnippet.
        MarkerOptions options = new MarkerOptions()
                .anchor(0.8f, 0.8f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.recruit_v4_3_map_hd))
                .position(AMapUtil.convertToLatLng(latLonPoint))
                .title(name)
                .snippet(address)
                .visible(true);
        Marker marker =  aMap.addMarker(options);
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Uses the Intent coordinates, which are the same values as the marker position.
                AMapUtil.jumpToMap(MapActivity.this,latLonPoint.getLatitude(), latLonPoint.getLongitude());
            }
        });
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Returning a full view here replaces the default window frame, so getInfoContents
                // returning null has no effect while this returns a view.
                View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.recruit_view_mark_layout,null);
                RelativeLayout rlLayout = view.findViewById(R.id.rl_left_layout);
                rlLayout.setBackground(com.evdanix.tool_core.utils.CommonUtils2.createRoundRectDrawable(0,1,R.color.cl_dcdcdc,R.color.cl_ffffff));

                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvSnippet = view.findViewById(R.id.tv_snippet);
                // A title or snippet without text is shown as an empty string.
                tvTitle.setText(com.evdanix.tool_core.utils.CommonUtils2.hasText(marker.getTitle())? marker.getTitle() : "");
                tvSnippet.setText(com.evdanix.tool_core.utils.CommonUtils2.hasText(marker.getSnippet())? marker.getSnippet() : "");
                return view;
            }
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        // Opens the info window at once, without a tap; the adapter and click listener are set
        // first so this window uses them.
        marker.showInfoWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view after the base class has finished its own teardown.
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

}
