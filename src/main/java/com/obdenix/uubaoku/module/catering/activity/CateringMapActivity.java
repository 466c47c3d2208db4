/*
 * Lets the user pick a delivery address on an AMap 2D map and returns it to the caller through
 * setResult. An optional "scope" extra, a JSON array of x/y points, is drawn as a delivery-range
 * polygon. An optional "position" extra "[lng,lat]" switches the screen to editing that point;
 * without it, the device location seeds the map. Each settled camera move puts the marker at the
 * map centre and runs a 1000-metre POI search there, while keyword or city searches set
 * searchOnMove false so their first result recentres the camera instead. onPoiSearched refills the
 * shared poiItems list shown in the RecyclerView, and tapping an item checks it against the
 * polygon and finishes with its address, coordinates, region codes and an isOutRange flag.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zaaach.citypicker.CityPickerActivity;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringMapPoliAdapter;
import com.obdenix.uubaoku.module.catering.model.LatlngPoint;
import com.obdenix.uubaoku.module.catering.view.TipDialog;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CateringMapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Shared POI searcher; keyword and city searches replace it with a new instance, so the
     * listener and bound must be set again on each replacement.
     */
    private PoiSearch poiSearch;
    private CateringMapPoliAdapter adapter;
    //定位
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    private MyLocationStyle myLocationStyle;
    private PoiSearch.Query query;
    /**
     * Centre of the last search or location fix; written by the location callback, the
     * camera-finish handler and search results, and read by reverseGeocode.
     */
    private double latitude;
    private double longitude;
    /**
     * Backing list handed to the adapter; onPoiSearched clears and refills this same instance so
     * the adapter's reference stays live.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Holds the "position" extra as "[lng,lat]"; initView strips the brackets in place before
     * splitting.
     */
    private String positionText = "";
    /**
     * Delivery-range vertices from the "scope" extra; when empty, a tapped item gets no range
     * check.
     */
    private List<LatLng> scopePoints;
    /**
     * Non-null only when scope had at least one entry; it decides whether the polygon is drawn and
     * the camera fitted to it.
     */
    private LatLng firstScopePoint;
    // 为true时地图移动后按中心点搜索周边
    private boolean searchOnMove = true;
    private String scope = "" ;
    /**
     * Most recently added location bubble; camera changes move only this one.
     */
    private Marker marker;
    private Context context;
    @BindView(R.id.mv_catering_map)
    MapView mvCateringMap;
    @BindView(R.id.tv_catering_map_city)
    TextView tvCateringMapCity;
    @BindView(R.id.ll_catering_citychoose)
    LinearLayout llCateringCitychoose;
    @BindView(R.id.et_catering_map_search)
    EditText etCateringMapSearch;
    @BindView(R.id.tv_catering_map_search)
    TextView tvCateringMapSearch;
    @BindView(R.id.rv_catering_map_poli)
    RecyclerView rvCateringMapPoli;
    @BindView(R.id.rl_catering_addressmap)
    RelativeLayout rlCateringAddressmap;
    @BindView(R.id.ll_catering_tooblar)
    LinearLayout llCateringTooblar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // 镜头正在缩放到配送范围时为true
    private boolean boundsAnimating = false;

    /**
     * Reads the intent extras before initView, because initView branches on positionText and draws
     * scopePoints.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        context = this;
        tvTitle.setText("新增地址");
        scopePoints = new ArrayList<>();
        scope=getIntent().getStringExtra("scope");
        // Without a scope the map is shown at once; with one it is shown when the camera fit
        // finishes, or directly in the edit branch of initView.
        if (TextUtils.isEmpty(scope)){
            mvCateringMap.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(scope)){
            JsonArray parse = new JsonParser().parse(scope).getAsJsonArray();
            Gson gson=new Gson();
            for (int i = 0; i < parse.size(); i++) {
                if (i==0){
                    // Each element is parsed as LatlngPoint with y as latitude and x as longitude,
                    // e.g. {"x":116.4,"y":39.9} becomes LatLng(39.9, 116.4).
                    firstScopePoint=new LatLng(gson.fromJson(parse.get(0),LatlngPoint.class).getY(),gson.fromJson(parse.get(0),LatlngPoint.class).getX());
                    scopePoints.add(firstScopePoint);
                }else {
                    scopePoints.add(new LatLng(gson.fromJson(parse.get(i),LatlngPoint.class).getY(),gson.fromJson(parse.get(i),LatlngPoint.class).getX()));
                }

            }
        }
        positionText=getIntent().getStringExtra("position");
        // A position extra means an existing address is being edited.
        if (!TextUtils.isEmpty(positionText)){
            tvTitle.setText("编辑地址");
        }

        // MapView must receive onCreate before initView calls getMap and adds overlays.
        mvCateringMap.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the city picker started from llCateringCitychoose.
        if(requestCode == 0){
            if(resultCode == RESULT_OK){
                if(data != null){
                    String pickedCity = data.getStringExtra("picked_city");
                    String currentCity = tvCateringMapCity.getText().toString();
                    tvCateringMapCity.setText(pickedCity);
                    if (TextUtils.isEmpty(currentCity)){
                        currentCity=pickedCity;
                    }
                    // The keyword is the newly picked city name and the city limit is the previous
                    // label, e.g. label "A" and pick "B" give keyword "B" in city "A"; with an
                    // empty label both are "B".
                    query = new PoiSearch.Query(tvCateringMapCity.getText().toString(),"",currentCity);
                    poiSearch.setQuery(query);
                    // No search bound is set on the new instance, so this search is not limited to
                    // a 1000-metre circle; the next camera finish sets one again.
                    poiSearch = new PoiSearch(context, query);
                    poiSearch.searchPOIAsyn();// 异步搜索
                    poiSearch.setOnPoiSearchListener(this);
                    // False makes onPoiSearched move the camera to the first result; it is reset
                    // to true there.
                    searchOnMove = false;
                }
            }
        }
    }




    private void initView() {
        llCateringCitychoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context,CityPickerActivity.class),0);
            }
        });
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // throttleFirst drops repeat taps within one second, so a burst of taps starts one search.
        com.jakewharton.rxbinding.view.RxView.clicks(tvCateringMapSearch).throttleFirst(1, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object aVoid) {
                        // Paired with hideDialog in onPoiSearched.
                        showDialog();
                        query = new PoiSearch.Query(etCateringMapSearch.getText().toString(),"",tvCateringMapCity.getText().toString());
                        poiSearch.setQuery(query);
                        poiSearch = new PoiSearch(context, query);
                        poiSearch.searchPOIAsyn();// 异步搜索
                        poiSearch.setOnPoiSearchListener(CateringMapActivity.this);
                        searchOnMove = false;
                    }
                });
        adapter=new CateringMapPoliAdapter(poiItems,context);
        rvCateringMapPoli.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        rvCateringMapPoli.setAdapter(adapter);
        // Placeholder query; real searches come from setBound on this instance or from replacing
        // it with a keyword query.
        query=new PoiSearch.Query("", "", "");
        poiSearch = new PoiSearch(context, query);
        geocodeSearch = new GeocodeSearch(this);
        if(aMap  == null){
            aMap = mvCateringMap.getMap();
        }
        myLocationStyle = new MyLocationStyle();
        // Location updates every 2000 ms feed onMyLocationChange.
        myLocationStyle.interval(2000);
        new AMapOptions().scrollGesturesEnabled(true);

        // With no position, follow the device location; otherwise centre on the given point with
        // my-location turned off.
        if(TextUtils.isEmpty(positionText)){
            myLocationStyle.myLocationType(1);
            myLocationStyle.showMyLocation(false);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);

        }else {
            aMap.setMyLocationEnabled(false);
            // "[116.4,39.9]" becomes "116.4,39.9", giving longitude 116.4 and latitude 39.9, the
            // same order the result intent writes.
            positionText=positionText.substring(1,positionText.length()-1);
            String[] split = positionText.split(",");
            longitude =Double.valueOf(split[0]);
            latitude = Double.valueOf(split[1]);
            LatLng latLng=new LatLng(latitude,longitude);
            CameraUpdateFactory.newLatLngZoom(latLng, 19);
            marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_bubble))));
            //设置多边形
            if(firstScopePoint != null){
                PolygonOptions options = new PolygonOptions();
                options.addAll(scopePoints);
                // A 3 dp stroke converted to pixels.
                options.strokeWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context,3.0))
                        .strokeColor(Color.parseColor("#EC5331"))
                        .fillColor(Color.parseColor("#80F2CCC4"));
                aMap.addPolygon(options);
                // The bounds cover every vertex plus the marker, so both stay in view with 20 px
                // padding.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng point:scopePoints){
                    builder.include(point);
                }
                builder.include(latLng);
                CameraUpdate update1 = CameraUpdateFactory.newLatLngBounds(builder.build(), 20);
                // Set before animating so the camera listener neither drags the marker nor
                // searches during the fit.
                boundsAnimating = true;
                aMap.animateCamera(update1);
                mvCateringMap.setVisibility(View.VISIBLE);
            }else{
                mvCateringMap.setVisibility(View.VISIBLE);
            }
               poiSearch.setBound(new PoiSearch.SearchBound( new LatLonPoint(latitude,longitude),1000));
            // searchOnMove still holds its initial true here, so this always searches around the
            // edited point.
            if(searchOnMove){
                poiSearch.searchPOIAsyn();
            }
        }


        poiSearch.setOnPoiSearchListener(this);
        // Each fix updates the centre, searches within 1000 metres, adds another marker and
        // polygon, fits the camera and starts a reverse geocode.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {


            @Override
            public void onMyLocationChange(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                LatLng latLng = new LatLng(latitude , longitude);
                //执行搜索
                poiSearch.setBound(new PoiSearch.SearchBound( new LatLonPoint(latitude,longitude),1000));

                poiSearch.searchPOIAsyn();
                //添加标记
                marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_bubble))));
                //设置多边形
                 if(firstScopePoint != null){
                     PolygonOptions options = new PolygonOptions();
                     options.addAll(scopePoints);
                     options.strokeWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context,3.0))
                             .strokeColor(Color.parseColor("#EC5331"))
                             .fillColor(Color.parseColor("#80F2CCC4"));
                     aMap.addPolygon(options);
                     LatLngBounds.Builder builder = new LatLngBounds.Builder();
                     for (LatLng point:scopePoints){
                         builder.include(point);
                     }
                     builder.include(latLng);
                     CameraUpdate update1 = CameraUpdateFactory.newLatLngBounds(builder.build(), 20);
                     boundsAnimating = true;
                     aMap.animateCamera(update1);
                 }else{
                     mvCateringMap.setVisibility(View.VISIBLE);
                 }

                reverseGeocode();

            }
        });
        // The marker follows the map centre while the camera moves, and searches start only when
        // it settles.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // During the bounds fit, the marker stays at its point instead of following the
                // camera.
                if (boundsAnimating){
                    return;
                }
                if (marker != null){
                    marker.setPosition(cameraPosition.target);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // At the end of the bounds fit, reveal the map, clear the flag and skip the
                // search, so the fitted view's centre does not replace the results.
                if (boundsAnimating){
                    mvCateringMap.setVisibility(View.VISIBLE);
                    boundsAnimating = false;
                    return;
                }
                // After a user pan, the marker and the search centre both jump to the map centre.
                if (marker != null){
                    marker.setPosition(cameraPosition.target);
                }
                latitude = cameraPosition.target.latitude ;
                longitude = cameraPosition.target.longitude ;
                LatLonPoint latLonPoint = new LatLonPoint(latitude,longitude);
                //执行搜索
                poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint,1000));
                // Skipped while searchOnMove is false, that is, between a keyword or city search
                // and a result that returns items.
                if(searchOnMove){
                    poiSearch.searchPOIAsyn();
                }

            }
        });

        // Tapping a result returns it to the caller; position indexes poiItems, the list the
        // adapter displays.
        adapter.setListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // The range check runs only when a scope was given; without one, the item is
                // returned with isOutRange 0.
                if (scopePoints.size()>0){
                    if(!isInsidePolygon(aMap,scopePoints,new LatLng(poiItems.get(position).getLatLonPoint().getLatitude(),poiItems.get(position).getLatLonPoint().getLongitude()))){
                        // The onConfirm callback only closes the dialog; onCancel closes it and
                        // returns the item with isOutRange 1.
                        TipDialog dialog=new TipDialog(context,"温馨提示","所选地址超出商家配送范围，商家无法配送到此地址，是否仍然保存？");
                        dialog.tvConfirm.setText("仍然保存");
                        dialog.setConfirmCallback(new ConfirmCallback() {

                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                                Intent intent=new Intent();
                                new CoordinateConverter();
                                intent.putExtra("address",poiItems.get(position).getTitle());
                                intent.putExtra("position","["+poiItems.get(position).getLatLonPoint().getLongitude()+","+poiItems.get(position).getLatLonPoint().getLatitude()+"]");
                                intent.putExtra("cityName",poiItems.get(position).getCityName());
                                intent.putExtra("cityId",poiItems.get(position).getCityCode());
                                intent.putExtra("provinceID",poiItems.get(position).getProvinceCode());
                                intent.putExtra("provinceName",poiItems.get(position).getProvinceName());
                                intent.putExtra("countyId",poiItems.get(position).getAdCode());
                                intent.putExtra("countyName",poiItems.get(position).getAdName());
                                intent.putExtra("isOutRange",1);
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        });
                    }else{
                        // Inside the polygon, the item is returned at once with isOutRange 0;
                        // position is written "[lng,lat]", matching what initView parses.
                        Intent intent=new Intent();
                        new CoordinateConverter();
                        intent.putExtra("address",poiItems.get(position).getTitle());
                        intent.putExtra("position","["+poiItems.get(position).getLatLonPoint().getLongitude()+","+poiItems.get(position).getLatLonPoint().getLatitude()+"]");
                        intent.putExtra("cityName",poiItems.get(position).getCityName());
                        intent.putExtra("cityId",poiItems.get(position).getCityCode());
                        intent.putExtra("provinceID",poiItems.get(position).getProvinceCode());
                        intent.putExtra("provinceName",poiItems.get(position).getProvinceName());
                        intent.putExtra("countyId",poiItems.get(position).getAdCode());
                        intent.putExtra("countyName",poiItems.get(position).getAdName());
                        intent.putExtra("isOutRange",0);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }else{
                    Intent intent=new Intent();
                    new CoordinateConverter();
                    intent.putExtra("address",poiItems.get(position).getTitle());
                    intent.putExtra("position","["+poiItems.get(position).getLatLonPoint().getLongitude()+","+poiItems.get(position).getLatLonPoint().getLatitude()+"]");
                    intent.putExtra("cityName",poiItems.get(position).getCityName());
                    intent.putExtra("cityId",poiItems.get(position).getCityCode());
                    intent.putExtra("provinceID",poiItems.get(position).getProvinceCode());
                    intent.putExtra("provinceName",poiItems.get(position).getProvinceName());
                    intent.putExtra("countyId",poiItems.get(position).getAdCode());
                    intent.putExtra("countyName",poiItems.get(position).getAdName());
                    intent.putExtra("isOutRange",0);
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });
    }

    /**
     * This screen starts no single-item lookups, so nothing arrives here.
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Dismissed even when no items came back.
        hideDialog();

        // With no items, the list stays unchanged and searchOnMove stays false, so centre searches
        // stay off until a later search returns items.
        if(poiResult.getPois().size() > 0 ){
            // The first result also sets the city label, which the next keyword search uses as its
            // city.
            tvCateringMapCity.setText(poiResult.getPois().get(0).getCityName());
            //更新地图位置
            LatLonPoint point = poiResult.getPois().get(0).getLatLonPoint();
            latitude = point.getLatitude();
            longitude = point.getLongitude();
            LatLng latLng = new LatLng(latitude , longitude);
            // Only keyword or city searches recentre the camera, at zoom 19; centre searches
            // already sit at their point.
            if(!searchOnMove){
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 19);
                aMap.moveCamera(update);
            }

            poiItems.clear();
            poiItems.addAll(poiResult.getPois());
            adapter.notifyDataSetChanged();
            searchOnMove = true;
        }

    }
    //是否在创建多边形内
    public static boolean isInsidePolygon(AMap aMap,List<LatLng> list,LatLng latLng){
        // Builds an invisible polygon on the given map only to use Polygon.contains, then removes
        // it so no overlay remains; the caller passes this only a non-empty list.
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng point:list){
            polygonOptions.add(point);
        }


        polygonOptions.visible(false);
        Polygon polygon = aMap.addPolygon(polygonOptions);
        boolean contains = polygon.contains(latLng);
        polygon.remove();
        return contains;
    }
    /**
     * MapView follows the Activity lifecycle: destroy, resume, pause and state saving are
     * forwarded here, and onCreate in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvCateringMap.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mvCateringMap.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mvCateringMap.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvCateringMap.onSaveInstanceState(outState);

    }




    /**
     * Called from the location callback, so latitude and longitude hold the newest fix.
     */
    public void reverseGeocode()
    {
        LatLonPoint point = new LatLonPoint(latitude, longitude);

        // The query uses a radius of 20000 and the autonavi coordinate type.
        com.amap.api.services.geocoder.RegeocodeQuery query= new com.amap.api.services.geocoder.RegeocodeQuery(point, 20000f, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener()
        {
            @Override
            public void onGeocodeSearched(com.amap.api.services.geocoder.GeocodeResult result, int rCode)
            {
            }

            @Override
            public void onRegeocodeSearched(com.amap.api.services.geocoder.RegeocodeResult result, int rCode)
            {
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_map;
    }

}
