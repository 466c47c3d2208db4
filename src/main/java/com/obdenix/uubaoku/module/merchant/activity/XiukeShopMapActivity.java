/*
 * Lets the user pick a shop location on an AMap 2D map and hands the chosen address and
 * coordinates back to the caller. Each location fix centres the camera at zoom 19 and adds a
 * marker. Panning keeps the marker at the camera centre. When the camera stops, the centre is
 * saved as a "[lng,lat]" string and sent for reverse geocoding, whose callback fills the search
 * box, the address and the city. A typed search is forward-geocoded within that city and moves the
 * camera, which starts the same cycle again. Tapping the marker opens an address editor, and its
 * OK result is returned together with the saved position.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.EditInputActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopXinxiActivity;
import com.obdenix.uubaoku.util.ActivityUtil;

public class XiukeShopMapActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.img_catering_back)
    ImageView imgCateringBack;
    @BindView(R.id.tv_catering_title)
    TextView tvCateringTitle;
    @BindView(R.id.ll_shopmap_toolbar)
    LinearLayout llShopmapToolbar;
    @BindView(R.id.img_shopmap_search)
    ImageView imgShopmapSearch;
    @BindView(R.id.tv_shopmap_locationnow)
    TextView tvShopmapLocationnow;
    @BindView(R.id.et_shopmap_search)
    EditText etShopmapSearch;
    @BindView(R.id.rl_shopmap_search)
    RelativeLayout rlShopmapSearch;
    @BindView(R.id.map_shopmap)
    MapView mapShopmap;

    /**
     * Set in initData and used as the Context for the geocoder and for every Intent this screen
     * starts.
     */
    private Context activityContext;
    private AMap map;
    /**
     * Hold the latest location fix, and after each camera stop they hold the camera centre
     * instead.
     */
    private double latitude;
    private double longitude;
    private GeocodeSearch geocodeSearch;
    private com.amap.api.services.geocoder.RegeocodeQuery regeocodeQuery;
    /**
     * Points at the marker from the most recent location fix; the camera listener moves this
     * marker to follow the map centre.
     */
    private Marker locationMarker;
    private MyLocationStyle locationStyle;
    private com.amap.api.services.geocoder.GeocodeQuery geocodeQuery;

    /**
     * City from the last reverse geocode, used to scope typed searches; it stays empty until the
     * first reverse geocode returns.
     */
    private String city = "";
    /**
     * Address text built in onRegeocodeSearched and passed to the editor when the marker is
     * tapped.
     */
    private String address = "";
    /**
     * Coordinates saved at the last camera stop, longitude first, and returned to the caller in
     * onActivityResult.
     */
    private String position = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_map;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        activityContext = XiukeShopMapActivity.this;
        // The MapView must receive onCreate with the saved state before getMap is used; the
        // lifecycle overrides below forward onResume, onPause, onDestroy and onSaveInstanceState
        // for the same reason.
        mapShopmap.onCreate(savedInstanceState);
        setupMap();
    }

    private void setupMap() {
        if (map == null) {
            map = mapShopmap.getMap();
        }
        imgCateringBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCateringTitle.setText("店铺地址");
        // 逆地理编码
        geocodeSearch = new GeocodeSearch(activityContext);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // 自定义系统定位蓝点
        locationStyle = new MyLocationStyle();

        // Location updates are requested every 2000 ms, so this listener fires about that often
        // while the screen is open.
        locationStyle.interval(2000);

        /**
         * 设置定位蓝点的Style
         */
        AMapOptions aMapOptions=new AMapOptions();
        aMapOptions.scrollGesturesEnabled(true);
        locationStyle.myLocationType(1);
        locationStyle.showMyLocation(false);
        // The style is applied before location is enabled so the first fix already uses it.
        map.setMyLocationStyle(locationStyle);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        map.setMyLocationEnabled(true);

        // Every fix recentres the camera at zoom 19 and adds a marker there; locationMarker then
        // refers to the newest one.
        map.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 19);
                map.moveCamera(update);
                locationMarker = map.addMarker(
                        new MarkerOptions()
                                .position(latLng)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_shopmap))));
            }
        });

        // Returning true consumes the tap so the map's default marker handling does not run;
        // request code 12 opens the editor with type 3, the current address and the saved
        // position.
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                Intent intent = new Intent(activityContext, EditInputActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("content",address);
                intent.putExtra("position",position);
                startActivityForResult(intent,12);
                return true;
            }
        });

        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                // Keeps the marker pinned to the camera centre while the map is being dragged.
                locationMarker.setPosition(position.target);

            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                locationMarker.setPosition(position.target);
                //!!!!!! 这里的经纬度要反着来
                latitude=position.target.latitude;
                longitude = position.target.longitude;
                // Longitude comes first, so a stop at latitude 30.5 and longitude 114.3 gives
                // "[114.3,30.5]".
                XiukeShopMapActivity.this.position =  "["+longitude+","+latitude+"]";
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                // 200 is the search radius in metres around the point; the answer arrives
                // asynchronously in onRegeocodeSearched.
                regeocodeQuery = new com.amap.api.services.geocoder.RegeocodeQuery(latLonPoint, 200, "autonavi");
                geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            }
        });


        etShopmapSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a lookup; the query is scoped to the
                // city found by the last reverse geocode.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    geocodeQuery = new com.amap.api.services.geocoder.GeocodeQuery(etShopmapSearch.getText().toString(), city);
                    geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
                }
                // Returning false lets the default editor action handling run as well.
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapShopmap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapShopmap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapShopmap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapShopmap.onSaveInstanceState(outState);
    }

    @Override
    public void onRegeocodeSearched(com.amap.api.services.geocoder.RegeocodeResult result, int i) {
        etShopmapSearch.setText("");
        // Saving the city here lets the next typed search be limited to it.
        city = result.getRegeocodeAddress().getCity();
        // The address joins several parts of the result and the first POI's title. get(0) needs
        // at least one POI.
        address = result.getRegeocodeAddress().getDistrict()+result.getRegeocodeAddress().getStreetNumber().getStreet()+result.getRegeocodeAddress().getStreetNumber().getNumber()+result.getRegeocodeAddress().getPois().get(0).getTitle();
        etShopmapSearch.setText(address);
    }

    @Override
    public void onGeocodeSearched(com.amap.api.services.geocoder.GeocodeResult result, int i) {
        // Only the first match is used, and an empty list leaves the camera where it is;
        // changeLatLng keeps the zoom. Moving the camera ends in onCameraChangeFinish, which saves
        // the new point and reverse-geocodes it.
        if (result.getGeocodeAddressList().size() > 0) {
            double lat = result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            double lng = result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
            CameraUpdate update = CameraUpdateFactory.changeLatLng(new LatLng(lat, lng));
            map.moveCamera(update);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. The address comes from the returned "address" extra, while
        // the position is the one saved at the last camera stop; the Intent only carries the data
        // for setResult.
        if (resultCode == RESULT_OK){
            Intent intent=new Intent(activityContext,ShopXinxiActivity.class);
            Bundle data1=new Bundle();
            data1.putString("address",data.getExtras().getString("address"));
            data1.putString("position",this.position);
            intent.putExtras(data1);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
