/*
 * Lets the user pick a place on an AMap map and sends it, with a snapshot of the map, as a chat
 * location message. Location updates and finished map drags recenter a 1000 m nearby POI search.
 * The search button, the keyboard search key and the city picker run a keyword search in the city
 * shown in the label. Every result arrives in onPoiSearched, which refills poiItems and resets the
 * selection to the first entry. Sending captures the map view, compresses it with Luban and
 * uploads it to OSS; only after a successful upload is the message built from the selected POI,
 * sent, and the screen closed.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zaaach.citypicker.CityPickerActivity;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.Enum.FileType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.adapter.SendMapPoliAdapter;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Screen for picking a place on the map and sending it as a location message. Search results
 * arrive through the onPoiSearched callback below, because initViews registers this activity as the
 * poiSearch listener.
 */
public class SendMapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_catering_tooblar)
    LinearLayout llCateringTooblar;
    @BindView(R.id.tv_catering_map_city)
    TextView tvCateringMapCity;
    @BindView(R.id.ll_catering_citychoose)
    LinearLayout llCateringCitychoose;
    @BindView(R.id.et_catering_map_search)
    EditText etCateringMapSearch;
    @BindView(R.id.rl_catering_addressmap)
    RelativeLayout rlCateringAddressmap;
    @BindView(R.id.mv_catering_map)
    MapView mvCateringMap;
    @BindView(R.id.rv_catering_map_poli)
    RecyclerView rvCateringMapPoli;
    @BindView(R.id.tv_catering_map_search)
    TextView tvCateringMapSearch;
    /**
     * Chat target read from the "username" extra; it becomes the recipient of the location
     * message.
     */
    private String chatUsername;
    /**
     * Read from the "type" extra, defaulting to 0; 0 sends a single chat message and any other
     * value a group chat message.
     */
    private int chatType;

    private Context context;
    private AMap aMap;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    private SendMapPoliAdapter poiAdapter;
    /**
     * Current map focus, together with latitude below. Location updates, finished camera moves and
     * the first hit of each non-empty search all overwrite it, so it holds whichever of these came
     * last.
     */
    private double longitude;
    /**
     * Set on each finished camera move as "[longitude,latitude]"; for example, longitude 116.4 and
     * latitude 39.9 give "[116.4,39.9]".
     */
    private String location = "";
    private double latitude;
    private GeocodeSearch geocodeSearch;

    /**
     * Assigned on location updates; the camera listener keeps it at the camera target while the
     * map is dragged.
     */
    private Marker locationMarker;

    /**
     * Backs the result list. It is handed to the adapter once and afterwards cleared and refilled
     * in place, so this list instance is the one the adapter was given.
     */
    private List<PoiItem> poiItems;
    /**
     * Index into poiItems of the place to send. It is reset to 0 on each non-empty search result
     * and changed by taps on the list.
     */
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_map;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        chatUsername = getIntent().getStringExtra("username");
        chatType = getIntent().getIntExtra("type", 0);
        context = this;
        // The MapView receives onCreate before initViews asks it for the AMap; the lifecycle
        // overrides below forward the remaining callbacks to it.
        mvCateringMap.onCreate(savedInstanceState);
        poiItems = new ArrayList<>();
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the city picker launched from llCateringCitychoose; the picked
        // city then drives a keyword search with the current search text.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            final String city = data.getStringExtra("picked_city");
            tvCateringMapCity.setText(city);
            poiQuery = new PoiSearch.Query(etCateringMapSearch.getText().toString(), "", tvCateringMapCity.getText().toString());
            poiSearch.setQuery(poiQuery);// 设置查询参数
            // A fresh PoiSearch is built for the new query, so the listener is attached to that
            // new instance. No bound is set on it, so this search is not limited to the 1000 m
            // nearby area.
            poiSearch = new PoiSearch(context, poiQuery);
            poiSearch.searchPOIAsyn();// 开始搜索
            poiSearch.setOnPoiSearchListener(SendMapActivity.this);// 设置数据返回的监听器
        }
    }

    private void initViews() {
        tvTitle.setText("位置信息");
        llSet.setVisibility(View.VISIBLE);
        tvConfirm.setText("发送");
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (aMap == null) {
            aMap = mvCateringMap.getMap();
        }
        geocodeSearch = new GeocodeSearch(context);
        myLocationStyle = new MyLocationStyle();
        // Interval between location updates, in milliseconds.
        myLocationStyle.interval(2000);
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.scrollGesturesEnabled(true);
        myLocationStyle.myLocationType(1);
        // The built-in location indicator is hidden; the position is shown with locationMarker
        // instead.
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // Enabling my-location is what lets updates reach the change listener set below.
        aMap.setMyLocationEnabled(true);
        poiAdapter = new SendMapPoliAdapter(poiItems, context);
        rvCateringMapPoli.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCateringMapPoli.setAdapter(poiAdapter);
        // Starts with an empty query. Nearby searches only change the bound on this instance,
        // while keyword searches replace it.
        poiQuery = new PoiSearch.Query("", "", "");
        poiSearch = new PoiSearch(context, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // 定位变化时移动地图并搜索周边
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Each update moves the camera here at zoom 17, adds the bubble marker and
                // searches 1000 m around the point. The fields are set first because
                // reverseGeocode reads them.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 17);
                aMap.moveCamera(update);
                locationMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_bubble))));
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));// 设置周边搜索的中心点以及区域
                poiSearch.searchPOIAsyn();// 开始搜索
                //根据逆地理编码获取详细地址
                reverseGeocode();
            }
        });
        //拖动地图完成事件
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The marker is null until the first location update adds it. Moving it with the
                // target keeps it at the map centre during a drag.
                if (locationMarker != null) {
                    locationMarker.setPosition(cameraPosition.target);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (locationMarker != null) {
                    locationMarker.setPosition(cameraPosition.target);
                }
                // The settled centre becomes the new focus: a reverse geocode with a 200 radius
                // and a 1000 m nearby search both start from it.
                latitude = cameraPosition.target.latitude;
                longitude = cameraPosition.target.longitude;
                location = "[" + longitude + "," + latitude + "]";
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                        "autonavi");
                geocodeSearch.getFromLocationAsyn(query);
                poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000));// 设置周边搜索的中心点以及区域
                poiSearch.searchPOIAsyn();// 开始搜索
            }
        });
        poiAdapter.setOnItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Only the highlight changes here; the chosen index is read again when the message
                // is built.
                selectedIndex = position;
                poiAdapter.setSelectedPosition(selectedIndex);
                poiAdapter.notifyDataSetChanged();
            }
        });
        llCateringCitychoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0 is the value onActivityResult checks for.
                Intent intent = new Intent(context, CityPickerActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so repeated taps do not start a burst of searches.
        com.jakewharton.rxbinding.view.RxView.clicks(tvCateringMapSearch)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onSearchClick((Void) o);
                    }

                    public void onSearchClick(Void aVoid) {
                        // The loading dialog opened here is closed at the start of onPoiSearched.
                        showDialog();
                        poiQuery = new PoiSearch.Query(etCateringMapSearch.getText().toString(), "", tvCateringMapCity.getText().toString());
                        poiSearch.setQuery(poiQuery);// 设置查询参数
                        // As in onActivityResult, the replacement PoiSearch needs the listener
                        // again and carries no nearby bound.
                        poiSearch = new PoiSearch(context, poiQuery);
                        poiSearch.searchPOIAsyn();// 开始搜索
                        poiSearch.setOnPoiSearchListener(SendMapActivity.this);// 设置数据返回的监听器
                    }
                });
        llSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the send. With no results poiItems is empty, so index 0 >= size 0 and a
                // toast is shown instead.
                if (selectedIndex >= poiItems.size()) {
                    ToastUtils.showToast(App.getContext(), "请先选择位置");
                    return;
                }
                // The snapshot of the current map becomes the image attached to the message. Its
                // file goes through compressAndUpload, and its URL reaches sendLocationMessage.
                String path = captureMapPath();
                compressAndUpload(path, "" + FileType.Avatar);
            }
        });
        etCateringMapSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action with non-blank text starts a search and
                // returns true to consume the event; any other action returns false.
                if (i == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etCateringMapSearch.getText().toString().trim())) {
                    LogUtil.logVerbose("搜索内容" + etCateringMapSearch.getText().toString());
                    showDialog();
                    poiQuery = new PoiSearch.Query(etCateringMapSearch.getText().toString(), "", tvCateringMapCity.getText().toString());// 设置搜索参数
                    poiSearch.setQuery(poiQuery);// 设置查询参数
                    poiSearch = new PoiSearch(context, poiQuery);
                    poiSearch.searchPOIAsyn();// 开始搜索
                    poiSearch.setOnPoiSearchListener(SendMapActivity.this);// 设置数据返回的监听器
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Renders the map view to a bitmap and saves it through ImageUtil, returning the saved file
     * path.
     */
    private String captureMapPath() {
        Bitmap bitmap = ImageUtil.captureView(this, mvCateringMap);
        String path = ImageUtil.saveBitmap(this, bitmap);
        return path;
    }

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
     * 根据经纬度获取地址信息
     */
    public void reverseGeocode() {
        // Reads the current latitude and longitude fields, so callers set them first; the query
        // radius here is 20000.
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 20000, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });// 设置查询监听器
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // The dialog is hidden before the null checks, so it closes even when the search returns
        // nothing.
        hideDialog();
        if (result == null || result.getPois() == null) {
            return;
        }
        LogUtil.logVerbose("搜索结果：" + result.getPois().size());
        // An empty result list leaves poiItems, the selection and the city label as they were.
        if (result.getPois().size() > 0) {
            // The first hit's city replaces the label, so the next keyword search runs in that
            // city.
            tvCateringMapCity.setText(((PoiItem) result.getPois().get(0)).getCityName());
            LatLonPoint latLonPoint = ((PoiItem) result.getPois().get(0)).getLatLonPoint();
            latitude = latLonPoint.getLatitude();
            longitude = latLonPoint.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            poiItems.clear();
            poiItems.addAll(result.getPois());
            // Every new result list starts with its first entry selected, which keeps
            // selectedIndex within range for sending.
            selectedIndex = 0;
            poiAdapter.setSelectedPosition(selectedIndex);
            poiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compresses the snapshot with Luban into getCompressCacheDir; ignoreBy(100) is the size in KB
     * at or below which the image is left as it is. udkey is passed through unchanged to the
     * upload, and a compression error only shows a toast on the UI thread.
     */
    private void compressAndUpload(String originPath, final String udkey) {
        top.zibin.luban.Luban.with(this)
                .load(originPath)
                .ignoreBy(100)
                .setTargetDir(getCompressCacheDir())
                .setCompressListener(new top.zibin.luban.OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        uploadImage(file, udkey);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "图片处理失败，请重试！"));
                    }
                }).launch();
    }

    private String getCompressCacheDir() {
        // Folder under external storage; the same path is returned whatever mkdirs reports.
        String cacheDir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File dir = new File(cacheDir);
        if (dir.mkdirs()) {
            return cacheDir;
        }
        return cacheDir;
    }

    private void uploadImage(File file, String udkey) {
        showDialog();
        // The object key is built from the file name and OssConstants.KEY_PREFIX, and udkey goes
        // into the request params. On success, the uploaded URL is read from the callback params
        // under OssConstants.KEY_URL and handed to sendLocationMessage.
        OssManager.getInstance().uploadFile(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.KEY_PREFIX), file.toString(), RequestParams.buildParams(udkey), new OSSCompletionCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result, Map params) {
                hideDialog();
                String imageUrl = (String) params.get(OssConstants.KEY_URL);
                sendLocationMessage(imageUrl);
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                hideDialog();
                // On failure no message is sent and the screen stays open, so the user can press
                // send again.
                runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！"));
            }

            @Override
            public void onProgress(OSSRequest request, long progress, long mTotalSize) {

            }
        });
    }

    private void sendLocationMessage(String imageUrl) {
        // RxHelper.justString wraps the URL for delivery in onNext; errors go to
        // ErrorMessageSubscriber with the given message.
        RxHelper.justString(imageUrl).subscribe(new ErrorMessageSubscriber("图片上传出错了！") {
            @Override
            public void onNext(Object imageUrl) {
                onImageUploaded((String) imageUrl);
            }

            public void onImageUploaded(String imageUrl) {
                // Coordinates and title come from the selected POI, not from the map centre, so
                // the place sent is the highlighted list entry.
                double room_lat = poiItems.get(selectedIndex).getLatLonPoint().getLatitude();
                double room_lng = poiItems.get(selectedIndex).getLatLonPoint().getLongitude();
                String locationAddress = poiItems.get(selectedIndex).getTitle();
                //创建一条地理位置消息
                EMMessage message = EMMessage.createLocationSendMessage(room_lat, room_lng, locationAddress, chatUsername);
                // A "type" extra of 0 means single chat; anything else is sent as a group chat.
                if (chatType == 0)
                    message.setChatType(EMMessage.ChatType.Chat);
                else
                    message.setChatType(EMMessage.ChatType.GroupChat);
                // Custom attributes carry the sender's name and icon, the uploaded snapshot URL
                // and the POI snippet.
                message.setAttribute("fromNickname", App.getInstance().user.userName);
                message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                message.setAttribute("img", imageUrl);
                message.setAttribute("Snippet", poiItems.get(selectedIndex).getSnippet());
                // finish follows sendMessage directly, with no status callback set on the message
                // here.
                EMClient.getInstance().chatManager().sendMessage(message);
                finish();
            }
        });
    }
}
