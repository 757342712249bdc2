/*
 * Shows a company's address on a Baidu map and offers navigation to it through an installed Baidu
 * or Gaode map app. During layout setup it starts locating the device and geocodes the address
 * passed in the intent. The location listener fills currentLatLng and city, and the geocode
 * callback fills destLatLng, draws a marker with an info window and zooms to it. Tapping the info
 * window opens a full-screen chooser dialog, whose buttons build a launch intent from these shared
 * fields. The map view, location client and geocoder follow the activity's pause, resume and
 * destroy callbacks.
 */
package com.android.icredit.ui.enterpirse;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.ToolToast;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EntBdMapActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    /**
     * Created in initLayout with this activity as its result listener, and destroyed in onDestroy.
     */
    private GeoCoder geoCoder = null;
    private BaiduMap baiduMap = null;
    /**
     * Decoded once when the activity is constructed and reused for every geocode marker.
     */
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
    private Marker marker;
    @Bind(R.id.mv_baidu_map)
    MapView mMapView;
    private InfoWindow infoWindow;
    private LocationClient locationClient;
    /**
     * currentLatLng comes from the location listener and is the route start; destLatLng comes from
     * the geocode result and is the route end. Each stays null until its callback succeeds.
     */
    LatLng currentLatLng, destLatLng;
    /**
     * Raw address text from the intent, used as the geocode query, as the destination text in the
     * Baidu intent and as the info window label.
     */
    String address;
    private TextView tvCamera;
    private TextView tvAlbum;
    private TextView tvCancel;
    private View popupView;
    @Bind(R.id.ll_bdmap_parent)
    LinearLayout llParent;
    /**
     * The chooser dialog that is currently open, if any; showPopup dismisses an earlier one before
     * it creates another, so only one is open at a time.
     */
    Dialog dialog;
    private String companyName;
    /**
     * Overwritten on every location callback, even when empty, and sent as the region parameter of
     * the Baidu intent.
     */
    String city;


    /**
     * Reuses the image-picker popup layout and relabels its camera and album rows as the Baidu and
     * Gaode choices. The cancel row shares the same click listener, has no case in its switch, and
     * so only reaches the dismissal at the end.
     */
    final void showPopup() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // Inflating against llParent with attachToRoot false gives the root view layout params
        // without adding it to the activity's layout.
        popupView = getLayoutInflater().inflate(R.layout.popup_select_image, llParent, false);
        tvCamera = (TextView) popupView.findViewById(R.id.tv_image_camera);
        tvCamera.setText("百度地图");
        tvAlbum = (TextView) popupView.findViewById(R.id.tv_image_album);
        tvAlbum.setText("高德地图");
        tvCancel = (TextView) popupView.findViewById(R.id.tv_image_cancel);
        tvCamera.setOnClickListener(clickListener);
        tvAlbum.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);

        dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setContentView(popupView);
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        Window window = dialog.getWindow();
        // -1 by -1 means match-parent in both directions, so the dialog window fills the screen
        // and the popup layout decides where the rows sit.
        window.setLayout(-1, -1);

        // Skipped while the activity is finishing, because its window can no longer host a dialog.
        if (!isFinishing()) {
            dialog.show();
        }

        // Any touch that reaches the popup root closes the dialog; returning false leaves the
        // event unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                return false;
            }
        });
    }

    /**
     * Both navigation choices need the device position, so without a location fix every button,
     * cancel included, only shows a toast.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (currentLatLng == null) {
                ToolToast.showShort("定位失败，无法导航");
                return;
            }

            switch (v.getId()) {
                //百度地图
                case R.id.tv_image_camera:
                    Intent intent = null;
                    try {
                        // Builds a Baidu app URI with the device coordinates as origin, the
                        // address text as destination, driving mode and the located city as
                        // region. Uri.encode keeps the Chinese text and separators from breaking
                        // the query. Intent.getIntent parses the intent: URI form, whose trailing
                        // fragment sets the bdapp scheme and the target package.
                        intent = Intent.getIntent("intent://map/direction?" +
                                "origin=latlng:" + currentLatLng.latitude + "," +
                                currentLatLng.longitude + "|name:起点&" +
                                "destination=" + Uri.encode(address) + "&" +
                                "mode=driving&" +          //导航路线方式
                                "region=" + Uri.encode(city) + "&" +
                                "src=示例应用|" + "企业信用信息查询" +
                                "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    // Launches only when the Baidu package is installed; otherwise a toast asks
                    // the user to install it.
                    if (CommonUtils.isAppInstalled("com.baidu.BaiduMap")) {
                        startActivity(intent); //启动调用
                        MobclickAgent.onEvent(context, "USE_NAVIGATION");
                    } else {
                        ToolToast.showShort("请先安装百度地图客户端");
                    }
                    break;

                //高德地图
                case R.id.tv_image_album:
                    // Shifts the destination by fixed offsets and turns it into a radius z and an
                    // angle theta, with small sine and cosine corrections that depend on the
                    // product of longitude and latitude. It then turns the result back into a
                    // longitude and latitude for the Gaode URI. For example, lon 116.4065 and lat
                    // 39.906 give x 116.4 and y 39.9 before the corrections.
                    double x = destLatLng.longitude - 0.0065;
                    double y = destLatLng.latitude - 0.006;
                    double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (destLatLng.longitude * destLatLng.latitude / 180.0));
                    double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (destLatLng.longitude * destLatLng.latitude / 180.0));
                    double gg_lng = z * Math.cos(theta);
                    double gg_lat = z * Math.sin(theta);
                    // The intent is tied to the Gaode package, and isIntentAvailable checks that
                    // something can handle it before it is started.
                    Intent intent_gaode = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=appname&poiname=fangheng&lat=" + gg_lat + "&lon=" + gg_lng + "&dev=1&style=2"));
                    intent_gaode.setPackage("com.autonavi.minimap");
                    if (CommonUtils.isIntentAvailable(context, intent_gaode)) {
                        startActivity(intent_gaode);
                        MobclickAgent.onEvent(context, "USE_NAVIGATION");
                    } else {
                        ToolToast.showShort("请先安装高德地图客户端");
                    }
                    break;
            }

            // Runs after either launch attempt and after cancel; dialog is not nulled here, so the
            // next showPopup call finds it already closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };


    /**
     * Requests Baidu-coordinate fixes with address data every 60 seconds. The listener stops the
     * client after the first fix that carries a city, so requests repeat only while the city is
     * missing.
     */
    private void startLocation() {
        locationClient = new LocationClient(this);
        MyLocationListener myListener = new MyLocationListener();
        locationClient.registerLocationListener(myListener);
        //注册监听函数

        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(60000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        locationClient.setLocOption(option);

        locationClient.start();
    }

    /**
     * Starts locating and sends the geocode request for the intent's address; their results arrive
     * in separate callbacks that fill the start and end points independently.
     */
    @Override
    protected void initLayout() {
        startLocation();
        address = getIntent().getStringExtra("address");
        companyName = getIntent().getStringExtra("comName");
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        MobclickAgent.onEvent(context, "CLICK_FUNC_MAP");
        geoCoder.geocode(new GeoCodeOption().city("").address(address));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baidu_map;
    }

    /**
     * The default map title is replaced by the company name when the intent supplies one, and the
     * right menu icon is hidden but keeps its space. Navigation clicks are throttled, so taps
     * within 500 ms cause a single back press.
     */
    @Override
    protected void initView() {
        //标题
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.baidu_map_location));
        if (!TextUtils.isEmpty(companyName)) {
            tvTitle.setText(companyName);
        }
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);

        RxToolbar.navigationClicks(toolbar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });
    }

    /**
     * baiduMap stays null until this runs, and the geocode callback checks for that before
     * drawing.
     */
    @Override
    protected void initData() {
        baiduMap = mMapView.getMap();
    }

    /**
     * Passes both points and names to Baidu's navigation API. If the installed app cannot
     * navigate, the user gets a toast and is sent toward the latest Baidu map app.
     */
    public void openBaiduNavi() {
        NaviParaOption para = new NaviParaOption()
                .startPoint(currentLatLng)
                .endPoint(destLatLng)
                .startName("当前位置")
                .endName(companyName);
        try {
            BaiduMapNavigation.openBaiduMapNavi(para, this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            ToolToast.showShort("您尚未安装百度地图app或app版本过低");
            OpenClientUtil.getLatestBaiduMapApp(this);
        }
    }

    /**
     * Releases the map view, stops the location client only if it is still running (the listener
     * may have stopped it already) and destroys the geocoder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }


    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null or failed result leaves destLatLng unchanged and draws nothing.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToastMessage("抱歉，未能找到结果");
            return;
        } else {
            destLatLng = new LatLng(geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude);
        }
        Logger.warn("onGetGeoCodeResult", geoCodeResult.getLocation().latitude + ";;;;;;;;;;;" + geoCodeResult.getLocation().longitude + ";;;;;;;;;" + geoCodeResult.getAddress());

        // Skips drawing while the activity is finishing or before the map has been fetched;
        // destLatLng is already stored by this point.
        if(isFinishing()||baiduMap==null){
            return;
        }
        // Clearing first leaves exactly one marker and one info window for each geocode result.
        baiduMap.clear();
        // An anchor of 0.5, 0.5 centres the icon on the point; zIndex 7 sets its stacking order
        // among other overlays.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(geoCodeResult.getLocation())
                .icon(markerIcon)
                .perspective(false)
                .anchor(0.5f, 0.5f)
                .zIndex(7);
        marker = (Marker) (baiduMap.addOverlay(markerOptions));
        //创建InfoWindow展示的view
        View longClickView = getLayoutInflater().inflate(R.layout.popup_baidu_direction, null, false);
        TextView tvAddress = (TextView) longClickView.findViewById(R.id.tv_baidu_address);
        tvAddress.setText(address);
        //创建InfoWindow , 传入view， 地理坐标， y 轴偏移量
        LatLng ll = marker.getPosition();
        // The info window is drawn from a bitmap of the inflated view at the marker's position,
        // and tapping it opens the navigation chooser.
        infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(longClickView), ll, -47, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                showPopup();
            }
        });
        //显示InfoWindow
        baiduMap.showInfoWindow(infoWindow);

        // Centres on the point at once, then animates to zoom level 16 around it.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(geoCodeResult.getLocation(), 16);
        baiduMap.animateMapStatus(msu);
    }

    /**
     * Shows the same failure toast as geocoding. On success it clears the map, marks the
     * reverse-geocoded location with a freshly decoded icon and centres on it.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToastMessage("抱歉，未能找到结果");
            return;
        }
        baiduMap.clear();
        baiduMap.addOverlay(new MarkerOptions()
                .position(reverseGeoCodeResult.getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
    }


    /**
     * A fix without a city only overwrites city, and the client keeps polling; the first fix with
     * a city sets currentLatLng and stops polling.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                locationClient.stop();
                Logger.warn("onReceiveLocation", location.getLatitude() + ";;;;;;;;;;;" + location.getLongitude() + location.getCoorType());
            }
        }
    }


    /**
     * Forwarded so the map view pauses along with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * Forwarded so the map view resumes along with the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onResume();
        }
    }


}
