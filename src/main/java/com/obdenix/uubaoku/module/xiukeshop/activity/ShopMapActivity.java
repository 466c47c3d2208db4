/*
 * Shows one shop on an AMap 2D map, with its name, image and address taken from the launching
 * intent. initData reads the extras and calls initViews, which binds the views, parses the shop
 * coordinate, places a marker and turns on the location layer. Each location fix recomputes the
 * user's distance to the shop, writes it after the address and recentres the camera on the shop.
 * The lifecycle overrides pass every phase on to the MapView, which needs them to run and free its
 * resources.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;

public class ShopMapActivity extends BaseActivity implements View.OnClickListener {
    private String shopName = "";
    private String shopImage;
    private String coordinate = "";
    private String address = "";
    private double longitude;
    private double latitude;
    private AMap aMap;
    protected MapView mapView;
    private Marker marker;
    private MarkerOptions markerOptions;
    private UiSettings uiSettings;
    /**
     * Shop position used for the marker, the distance and the camera; it is set before any
     * location callback can read it.
     */
    private LatLng shopLatLng;
    private LatLng myLatLng;
    /**
     * Straight-line distance from the user to the shop, as returned by
     * AMapUtils.calculateLineDistance, updated on each location fix.
     */
    private float distance;

    private AMapLocationClient locationClient;
    private MyLocationStyle myLocationStyle;
    protected TextView tvTitle;
    protected LinearLayout llClose;
    protected TextView tvName;
    protected ImageView ivRight;
    protected LinearLayout llShare;
    protected ImageView ivRight1;
    protected LinearLayout llShare1;
    protected TextView tvConfirm;
    protected LinearLayout llSet;
    protected RelativeLayout relShareZanwei;
    protected ImageView shopImg;
    protected TextView shopNameView;
    protected TextView shopAddressView;
    protected LinearLayout llShop;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The extras are read before initViews, because initViews replaces empty values with
        // defaults and builds the map from them.
        coordinate = getIntent().getStringExtra("Coordinate");
        shopName = getIntent().getStringExtra("ShopName");
        address = getIntent().getStringExtra("Address");
        shopImage = getIntent().getStringExtra("ShopImag");
        initViews(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopmap_layout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        }
    }

    private void initViews(Bundle savedInstanceState) {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        ivRight1 = (ImageView) findViewById(R.id.iv_right1);
        llShare1 = (LinearLayout) findViewById(R.id.ll_share1);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        llSet = (LinearLayout) findViewById(R.id.ll_set);
        relShareZanwei = (RelativeLayout) findViewById(R.id.rel_share_zanwei);
        mapView = (MapView) findViewById(R.id.shopmap_mapview);
        shopImg = (ImageView) findViewById(R.id.shopmap_shopimg);
        shopNameView = (TextView) findViewById(R.id.shopmap_shopname);
        shopAddressView = (TextView) findViewById(R.id.shopmap_shopaddress);
        llShop = (LinearLayout) findViewById(R.id.shopmap_llshop);

        // When StringUtils.isEmpty reports an empty name or address, a fixed placeholder text is
        // shown instead.
        if (StringUtils.isEmpty(shopName)) {
            shopName = "星河合作商铺";
        }

        if (StringUtils.isEmpty(address)) {
            address = "地址信息加载出错...";
        }
        tvTitle.setText(shopName);
        shopNameView.setText(shopName);

        // The image is loaded only when a URL is present; if loading fails, Glide shows the error
        // drawable instead.
        if (!StringUtils.isEmpty(shopImage)) {
            loadShopImage(shopImg, shopImage);
        }


        // MapView.onCreate must run before getMap so the map gets the saved state and is ready to
        // configure.
        mapView.onCreate(savedInstanceState);
        //初始化地图控制器对象
        aMap = mapView.getMap();
        markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.img_shop_logo));
        // 坐标格式为 "经度,纬度"，解析失败时使用默认坐标
        if (!StringUtils.isEmpty(coordinate)) {
            String[] coordinates = coordinate.split(",");
            // Only the first two parts are used, so "120.2,30.2,5" gives longitude 120.2 and
            // latitude 30.2. LatLng takes latitude first, so it becomes LatLng(30.2, 120.2). A
            // single value, an empty string or a non-numeric part falls back to the fixed
            // coordinate.
            if (coordinates.length > 1) {
                try {
                    longitude = Double.valueOf(coordinates[0]);
                    latitude = Double.valueOf(coordinates[1]);
                    shopLatLng = new LatLng(latitude, longitude);
                } catch (NumberFormatException e) {
                    shopLatLng = new LatLng(30.22083, 120.232401);
                }
            } else {
                shopLatLng = new LatLng(30.22083, 120.232401);
            }
        } else {
            shopLatLng = new LatLng(30.22083, 120.232401);
        }

        markerOptions.position(shopLatLng);
        markerOptions.title(shopName);

        // The accuracy circle is made transparent and the dot is hidden, yet the location layer is
        // still enabled so that location-change callbacks keep firing.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置定位蓝点精度圆圈的填充颜色的方法。
        // Marker, location layer and listener are set up only when getMap returned a map; without
        // one the address line is never filled in.
        if (aMap != null) {
            uiSettings = aMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(true);
            marker = aMap.addMarker(markerOptions);
            // The info window shows the marker title, which is the shop name.
            marker.showInfoWindow();
            myLocationStyle.showMyLocation(false);
            aMap.setMyLocationStyle(myLocationStyle);

            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    //从location对象中获取经纬度信息
                    myLatLng = new com.amap.api.maps2d.model.LatLng(location.getLatitude(), location.getLongitude());
                    distance = AMapUtils.calculateLineDistance(myLatLng, shopLatLng);
                    String distanceStr = CommonUtils.formatDistance(distance);
                    // The address text is first set here, so it stays at the layout default until
                    // a location fix arrives. A fix 1250 m away puts formatDistance's result for
                    // 1250 after the address, in grey.
                    shopAddressView.setText(Html.fromHtml(address + "<font color=\"#666666\">  |  距您" + distanceStr + "</font>"));
                    // The camera returns to the shop at zoom 17 on every fix, which undoes any
                    // panning done between fixes.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, 17));// 设置缩放级别

                }
            });

        }


    }

    /**
     * Glide is bound to this activity, so the request follows the activity's lifecycle.
     */
    protected void loadShopImage(ImageView shopImage, String imageUrl) {
        Glide.with(this).load(imageUrl).error(R.drawable.img_goodszanwei_z).into(shopImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * This overload also passes outState to the map, so the map state is saved through either
     * callback.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The status bar is reset before the map is destroyed; the location client is stopped only
        // if one was created.
        ActivityUtil.resetStatusBar(this);
        //销毁地图
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

}
