/*
 * Shows a location received in chat on an AMap 2D map, offers driving directions in one of three
 * external map apps, and forwards the same location to chosen friends and groups as chat location
 * messages. initData reads the Name, Address, position and IMG extras, then initMap parses the
 * "(lat,lng)" position text, centres the camera on it with a marker and starts a single AMap
 * location request whose result is stored in myLocation by onLocationChanged. The share button
 * opens a friend picker with request code 1, and onActivityResult sends one message per selected
 * user and group. The activity's lifecycle callbacks are passed on to the MapView.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.AMapUtils;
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
import com.amap.api.maps2d.model.RoutePara;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenMapActivity extends BaseActivity implements AMapLocationListener{
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_shopmap_toolbar)
    LinearLayout llShopmapToolbar;
    @BindView(R.id.map_shopmap)
    MapView mapShopmap;
    @BindView(R.id.lay_golocation)
    LinearLayout lay_golocation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tet_name)
    TextView tet_name;
    @BindView(R.id.tet_title)
    TextView tet_title;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    private AMap aMap;
    private MyLocationStyle locationStyle;
    private Context context;
    private UiSettings uiSettings;
    private Marker marker;
    /**
     * Target coordinates parsed from the position extra; the my-location change listener
     * overwrites them with the device position.
     */
    private double latitude;
    private double longitude;
    /**
     * Untouched copy of the parsed target, so shared messages carry the received location even
     * after latitude and longitude have been replaced.
     */
    private double shareLatitude;
    private double shareLongitude;
    /**
     * Re-parsed from position each time the Tencent or Baidu route option is chosen.
     */
    private double routeLatitude;
    private double routeLongitude;
    private String name="";
    private String address="";
    private String position="";
    private String imageUrl;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    //定位点
    private LatLng myLocation;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_map;
    }

    /**
     * Reads the extras before initMap, because initMap shows name and address and parses position;
     * MapView.onCreate must receive the saved state before the map is used.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(OpenMapActivity.this,true);
        context = this;
        mapShopmap.onCreate(savedInstanceState);
        name=getIntent().getStringExtra("Name");
        address=getIntent().getStringExtra("Address");
        position=getIntent().getStringExtra("position");
        imageUrl=getIntent().getStringExtra("IMG");
        initMap();
    }

    /**
     * Order matters here: aMap is fetched first because the UI settings, the camera, the marker
     * and the listeners below all use it.
     */
    private void initMap() {
        if (aMap == null) {
            aMap=mapShopmap.getMap();
        }
        tet_name.setText(name);
        tet_title.setText(address);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_share.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.drawable.ic_send_black_share);
        // Request code 1 is the value onActivityResult checks to recognise the picker's answer.
        RxHelper.debounceClick(ll_share, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent,1);
            }
        });

        tvTitle.setText("位置详情");
        locationStyle = new MyLocationStyle();
        locationStyle.interval(2000);
        new AMapOptions().scrollGesturesEnabled(true);
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        //初始化定位
        locationClient = new AMapLocationClient(context);
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置单次定位
        locationOption.setOnceLocation(true);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
        aMap.setMyLocationEnabled(false);
        // position 形如 "(纬度,经度)"，去掉首尾括号后拆分
        position=position.substring(1,position.length()-1);
        String[] split = position.split(",");
        // Example: "(30.5,114.3)" becomes "30.5,114.3", so split[0] = 30.5 is the latitude and
        // split[1] = 114.3 is the longitude; position keeps this stripped form for the route
        // handlers.
        longitude=Double.valueOf(split[1]);
        latitude=Double.valueOf(split[0]);
        shareLongitude=Double.valueOf(split[1]);
        shareLatitude=Double.valueOf(split[0]);
        final LatLng latLng=new LatLng(latitude,longitude);
        // Zoom level 17 is used both here and when the device location changes.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng,17);
        aMap.moveCamera(update);
        marker=aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_bubble))));
        // Recentres the camera at zoom 17 on each reported device position, which also drags the
        // marker through the camera listener below.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17);
                aMap.moveCamera(update);
            }
        });
        // Keeps the marker on the camera target while the map moves and when it stops, so the
        // marker always marks the screen centre.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                marker.setPosition(cameraPosition.target);
            }
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                marker.setPosition(cameraPosition.target);
            }
        });
        RxHelper.debounceClick(lay_golocation, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Passes the parsed target, not the current camera target, so the AMap route
                // always ends at the received location.
                showMapChooser(latLng);
            }
        });
    }

    /**
     * Builds a bottom popup from a shared layout whose share, save and baidu buttons are
     * relabelled as Tencent, AMap and Baidu map choices. While the popup is open the window is
     * dimmed to alpha 0.3; the dismiss listener sets it back to 1.
     */
    private void showMapChooser(final LatLng latLng) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_codeshare, null);
        TextView share = (TextView) view.findViewById(R.id.btn_share);
        TextView save = (TextView) view.findViewById(R.id.btn_save);
        TextView baidu = (TextView) view.findViewById(R.id.btn_baidu);
        TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);
        share.setText("腾讯地图");
        save.setText("高德地图");
        baidu.setVisibility(View.VISIBLE);
        baidu.setText("百度地图");
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        window.setOutsideTouchable(true);
        // A new copy of the activity layout is inflated only as the anchor view for placing the
        // popup at the bottom edge.
        window.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_open_map, null), Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                // Each choice dismisses the popup first, so the dimming is undone even when the
                // chosen app is missing.
                if (!isAppInstalled("com.tencent.map")) {
                    ToastUtils.showToast(context, "请先安装腾讯地图客户端再进行导航");
                    return;
                }
                // Relies on initMap having already removed the parentheses from position, so split
                // gives plain latitude and longitude.
                String[] split = position.split(",");
                routeLongitude=Double.valueOf(split[1]);
                routeLatitude=Double.valueOf(split[0]);
                // The target is converted with gcj02ToBd09 before it goes into the qqmap routeplan
                // URL as tocoord=lat,lng, with the name as the destination label.
                LatLng latLng = gcj02ToBd09(new LatLng(routeLatitude, routeLongitude));
                StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                        .append("&tocoord=").append(latLng.latitude).append(",").append(latLng.longitude)
                        .append("&to="+name);
                Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
                startActivity(intent);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // AMap is the only choice not checked with isAppInstalled; an AMapException from
                // openAMapDrivingRoute is treated as the app being absent.
                try {
                    RoutePara routePara = new RoutePara();
                    // myLocation is null until the single fix in onLocationChanged has succeeded.
                    routePara.setStartPoint(myLocation);
                    routePara.setEndPoint(latLng);
                    routePara.setStartName("我的位置");
                    routePara.setEndName(name);
                    AMapUtils.openAMapDrivingRoute(routePara, getApplicationContext());
                } catch (AMapException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "请安装高德地图客户端再进行导航");
                    return;
                }
            }
        });
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                if (!isAppInstalled("com.baidu.BaiduMap")) {
                    ToastUtils.showToast(context, "请安装百度地图客户端进行导航");
                    return;
                }
                // Baidu gets the unconverted parsed coordinates, unlike the Tencent choice.
                String[] split = position.split(",");
                routeLongitude=Double.valueOf(split[1]);
                routeLatitude=Double.valueOf(split[0]);
                Intent intent = new Intent();
                // The URI follows the baidumap direction scheme:
                // destination=latlng:lat,lng|name:NAME, driving mode, and this app's package name
                // as src.
                intent.setData(Uri.parse("baidumap://map/direction?" + "destination=latlng:" + routeLatitude
                        + "," + routeLongitude + "|name:" + name+ "&mode=driving&src=" + getPackageName()));
                startActivity(intent);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }
    //判断app是否安装
    private boolean isAppInstalled(String uri){
        // Scans the installed package list for an exact package-name match; it returns false if
        // the list is null or nothing matches.
        PackageManager pm = getPackageManager();
        boolean installed = false;
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (PackageInfo pi : installedPackages) {
                if (pi.packageName.equals(uri)) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }
    //高德转百度
    public static LatLng gcj02ToBd09(LatLng gcj02) {
        // Works on (lng, lat) in polar form: the radius z and angle theta get small sine and
        // cosine perturbations, and the results are shifted by 0.0065 in longitude and 0.006 in
        // latitude.
        double x = gcj02.longitude, y = gcj02.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }
    /**
     * Stops and destroys the location client before the MapView, so that no location callbacks
     * arrive after teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        mapShopmap.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapShopmap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapShopmap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapShopmap.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapShopmap.onSaveInstanceState(outState);
    }

    /**
     * Only a result with error code 0 is stored, so failed fixes leave myLocation as it was.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            myLocation=new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
        }
    }
    /**
     * Only the friend picker's answer (request 1, RESULT_OK) is handled; data is then read without
     * a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Either list may be missing or empty, and each is handled independently.
            List<User> userList = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            List<GroupChat> groupList = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
            if (userList != null && userList.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {
                    // Every message uses shareLatitude and shareLongitude and carries the sender's
                    // nickname and avatar from App.user, plus the image URL and address as extra
                    // attributes.
                    EMMessage message2 = EMMessage.createLocationSendMessage(shareLatitude, shareLongitude, name,userList.get(i).userId);
                    message2.setChatType(EMMessage.ChatType.Chat);
                    App.getInstance();
                    message2.setAttribute("fromNickname", App.user.userName);
                    App.getInstance();
                    message2.setAttribute("fromAvatar", App.user.userIcon);
                    message2.setAttribute("img",imageUrl );
                    message2.setAttribute("Snippet",address );
                    EMClient.getInstance().chatManager().sendMessage(message2);
                }
            }
            if (groupList != null && groupList.size() > 0) {
                for (int i = 0; i < groupList.size(); i++) {
                    // The group id is turned into a String because the message recipient is a
                    // String.
                    EMMessage message2 = EMMessage.createLocationSendMessage(shareLatitude, shareLongitude, name, groupList.get(i).groupChatId+"");
                    message2.setChatType(EMMessage.ChatType.GroupChat);
                    App.getInstance();
                    message2.setAttribute("fromNickname", App.user.userName);
                    App.getInstance();
                    message2.setAttribute("fromAvatar", App.user.userIcon);
                    message2.setAttribute("img",imageUrl );
                    message2.setAttribute("Snippet",address);
                    EMClient.getInstance().chatManager().sendMessage(message2);
                }
            }

                // Shown whenever the picker returns OK, even if both lists were empty.
                ToastUtils.showToast(App.getContext(),"已发送给好友");

        }
    }
}
