/*
 * Shows nearby shops from a cloud map table on an AMap map, with a bottom sheet that switches
 * between a paged shop list and a detail panel for one selected shop. Once coarse location is
 * granted and GPS is on, setupListeners wires the views, builds the map and requests a single
 * location fix. onLocationChanged then moves the camera, and a finished camera move calls
 * loadShops, which queries searchAround around the new centre with a radius of half the visible
 * width. The results land in cloudList, which feeds the list adapter, the markers (each marker
 * stores its cloudList index) and the detail panel. Tapping a marker selects it, opens the detail
 * panel and starts an asynchronous drive route query whose result fills in the travel time, while
 * a search screen can replace cloudList through onActivityResult.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.RoutePara;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CloudSearchApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.listener.EndlessScrollListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseCloudMapModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.adapter.CateringCloudMapAdapter;
import com.obdenix.uubaoku.module.catering.model.CloudSearchItem;
import com.obdenix.uubaoku.module.catering.view.CustomPupxiala;
import com.obdenix.uubaoku.module.catering.view.DividerDecoration;
import com.obdenix.uubaoku.module.catering.view.LoadMoreAdapter;
import com.obdenix.uubaoku.module.catering.view.MaxHeightRecyclerView;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 地图控件需要重写生命周期方法onDestroy,onResume,onPause,onSaveInstanceState
public class CateringCloudMapActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, LocationSource, RouteSearch.OnRouteSearchListener {


    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.tv_Catering_cloudmap_search)
    TextView tvCateringCloudmapSearch;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.iv_catering_cloudmap_location)
    ImageView ivCateringCloudmapLocation;

    @BindView(R.id.tet_shouqi)
    TextView tet_shouqi;

    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.ll_catering_cloudmap_toolbar)
    LinearLayout llCateringCloudmapToolbar;
    @BindView(R.id.mv_catering_cloudmap)
    MapView mvCateringCloudmap;
    /**
     * Shop list inside the bottom sheet, backed by cateringAdapter wrapped in wrapperAdapter.
     */
    @BindView(R.id.rv_catering_cloudmap)
    MaxHeightRecyclerView rvCateringCloudmap;
    @BindView(R.id.ll_catering_cloudmap_rv)
    LinearLayout llCateringCloudmapRv;
    /**
     * Root of the bottom sheet; bottomSheetBehavior is taken from this view in setupListeners.
     */
    @BindView(R.id.cv_catering_cloudmap)
    RelativeLayout cvCateringCloudmap;
    @BindView(R.id.img_catering_cloudmap)
    SquareImageView imgCateringCloudmap;
    @BindView(R.id.tv_catering_cloudmap_shopname)
    TextView tvCateringCloudmapShopname;
    @BindView(R.id.tv_catering_cloudmap_pintuan)
    ImageView tvCateringCloudmapPintuan;
    @BindView(R.id.tv_catering_cloudmap_waimai)
    TextView tvCateringCloudmapWaimai;
    @BindView(R.id.tv_catering_cloudmap_zizhu)
    ImageView tvCateringCloudmapZizhu;
    @BindView(R.id.tv_catering_cloudmap_maidan)
    ImageView tvCateringCloudmapMaidan;
    @BindView(R.id.tv_catering_cloudmap_youhuijuan)
    ImageView tvCateringCloudmapYouhuijuan;
    @BindView(R.id.tv_catering_cloudmap_saoma)
    ImageView tvCateringCloudmapSaoma;
    @BindView(R.id.tv_item_catering_cloudmap_distance)
    TextView tvItemCateringCloudmapDistance;
    @BindView(R.id.ll_catering_cloudmap_shopinfo)
    LinearLayout llCateringCloudmapShopinfo;
    @BindView(R.id.tv_cateirng_cloudmap_time)
    TextView tvCateirngCloudmapTime;
    @BindView(R.id.tv_catering_cloudmap_checkway)
    TextView tvCateringCloudmapCheckway;
    @BindView(R.id.tv_catering_cloudmap_gotoshop)
    TextView tvCateringCloudmapGotoshop;
    @BindView(R.id.ll_catering_cloudmap_way)
    LinearLayout llCateringCloudmapWay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_catering_cloudmap)
    TextView tvCateringCloudmap;
    @BindView(R.id.tv_catering_cloudmap_checkshop)
    TextView tvCateringCloudmapCheckshop;
    /**
     * Created in setupListeners, so it stays null if permission or GPS checks fail and
     * setupListeners never runs.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    private Context context;

    /**
     * True until the first successful search response, which opens the sheet in list mode and then
     * clears this flag.
     */
    private boolean firstLoad = true;

    private String shopName;
    private String city;
    private WarnPopup tipDialog;
    private LoadMoreAdapter wrapperAdapter;
    /**
     * Page to request next from searchAround; reset to 1 by each finished camera move and by
     * handleResponse after the last page, and raised by handleResponse while more rows remain.
     */
    private int pageNumber;
    private String shopId;
    /**
     * Latest fix from onLocationChanged; route start point, distance origin and navigation start,
     * so marker clicks need a fix first.
     */
    private LatLng myLocation;
    private HashMap<String, Integer> shopIndexMap;
    private String cloudMapId = "";//地图集id,cloud_map_id
    private String cloudMapKey = "";//云图Key，通过创建数据表获取,cloud_map_key
    /**
     * Map centre as "longitude,latitude", written by onCameraChangeFinish and reused by the
     * load-more listener to fetch later pages at the same centre.
     */
    private String centerLocation;
    /**
     * Position of the selected marker, used as the end point when handing the route to the map
     * app.
     */
    private LatLng shopLocation;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    private CloudSearch cloudSearch;
    /**
     * Single shared list of shops: the adapter, markers and marker clicks all index into it, so
     * every change must be followed by refreshMarkers to keep marker indexes valid.
     */
    private List<CloudSearchItem> cloudList;
    private AMap aMap;
    private BitmapDescriptor markerIcon, selectedMarkerIcon;
    /**
     * Marker currently shown in the detail panel; stays set after the sheet collapses and keeps
     * suppressing reloads while it remains on screen.
     */
    private Marker selectedMarker;
    /**
     * Markers currently on the map, kept so refreshMarkers can remove them before adding a new
     * set.
     */
    private List<Marker> markers;
    private CloudSearchApi cloudMapService = ServiceFactory.getLoginApi();
    private CateringCloudMapAdapter cateringAdapter;
    private RouteSearch routeSearch;
    private boolean routeCalculating = false;
    private UiSettings uiSettings;
    /**
     * Set by onActivityResult just before its camera jump so that the next onCameraChangeFinish
     * does not start a search over the returned results.
     */
    private boolean skipNextCameraCallback = false;
    /**
     * Overwritten with 20 by loadShops before each request, so every search page holds up to 20
     * shops.
     */
    private int pageSize = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_cloud_map;
    }

    /**
     * Reads config strings and creates the empty collections before anything can use them, then
     * forwards the saved state to the MapView before setupListeners calls getMap.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        context = this;
        // Key and table id are read from string resources and passed unchanged on every
        // searchAround call.
        cloudMapKey = getResources().getString(R.string.cloud_map_key);
        cloudMapId = getResources().getString(R.string.cloud_map_id);
        cloudList = new ArrayList<>();
        shopIndexMap = new HashMap<>();
        markers = new ArrayList<>();
        llSet.setVisibility(View.VISIBLE);
        routeSearch = new RouteSearch(context);
        tvTitle.setText("搜索店铺");
        // The MapView needs onCreate with the saved state before its map is used; the lifecycle
        // overrides below forward the remaining calls.
        mvCateringCloudmap.onCreate(savedInstanceState);
        // Only coarse location is requested. Listeners and the map setup run only on the
        // permission.granted branch with GPS on. The permission.shouldShowRequestPermissionRationale branch closes the screen, and every
        // other case shows the settings tip.
        RxPermissions.getInstance(this).requestEach("android.permission.ACCESS_COARSE_LOCATION").subscribe(permission -> {
            if (permission.granted) {
                if (isGpsEnabled()) {
                    setupListeners();
                } else {
                    // Type 0 selects the GPS message and the system location source settings
                    // screen.
                    showLocationTip(0);
                }

            } else if (permission.shouldShowRequestPermissionRationale) {
                finish();
            } else {
                // Type 1 selects the permission message and the app details settings screen.
                showLocationTip(1);
            }
        });

    }

    /**
     * Runs once after location checks pass and wires everything in order: click handlers, the
     * bottom sheet, the list adapters, then the map and location client. The adapter and sheet
     * must exist before startLocation, because the fix reaches cateringAdapter.setLocation and the
     * loaded results expand the sheet.
     */
    private void setupListeners() {
        // tvConfirm becomes a small three-dot label; it is made visible further down in this
        // method.
        tvConfirm.setText("● ● ●");
        tvConfirm.setTextSize(6);
        // The close button ends the activity; onDestroy then releases the location client and the
        // map.
        RxHelper.debounceClick(llClose, new BackgroundTask() {
            @Override
            public void doInBackground() {
                finish();
            }
        });
        // Opens the search screen scoped to the located city; its result returns to
        // onActivityResult, which checks only the result code, not 1101.
        RxHelper.debounceClick(tvCateringCloudmapSearch, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(context, CateringCloudMapSearchActivity.class);
                intent.putExtra("city", city);
                startActivityForResult(intent, 1101);
            }
        });
        // The menu button is visible only while the sheet is not showing the list title; see
        // onStateChanged.
        RxHelper.debounceClick(llSet, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showPopupMenu();
            }
        });
        // Second entry into the same search, visible in place of llSet when the sheet is open with
        // five or more shops.
        RxHelper.debounceClick(llShare1, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(context, CateringCloudMapSearchActivity.class);
                intent.putExtra("city", city);
                startActivityForResult(intent, 1101);
            }
        });
        //线路规划监听
        routeSearch.setRouteSearchListener(CateringCloudMapActivity.this);
        //底部弹出控件
        bottomSheetBehavior = BottomSheetBehavior.from(cvCateringCloudmap);
        // Always switches the sheet to list mode first, then toggles it; in other states such as
        // dragging or settling only the visibility changes are applied.
        RxHelper.debounceClick(tvCateringCloudmap, new BackgroundTask() {
            @Override
            public void doInBackground() {
                llCateringCloudmapRv.setVisibility(View.VISIBLE);
                rvCateringCloudmap.setVisibility(View.VISIBLE);
                llCateringCloudmapShopinfo.setVisibility(View.GONE);
                llCateringCloudmapWay.setVisibility(View.GONE);
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        //底部弹出的商家列表初始化adaper,数据源初始化
        cateringAdapter = new CateringCloudMapAdapter(context, cloudList);
        // LoadMoreAdapter wraps the list adapter, so both are notified whenever cloudList changes.
        wrapperAdapter = new LoadMoreAdapter(cateringAdapter);
        rvCateringCloudmap.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCateringCloudmap.setAdapter(wrapperAdapter);
        rvCateringCloudmap.addItemDecoration(DividerDecoration.create(context, Color.parseColor("#EEEEEE"), (int) DisplayUtil.dpToPx(context, 1.0F)));
        rvCateringCloudmap.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // Loads another page only while pageNumber is above 1, which handleResponse sets
                // only when the server count exceeds the rows loaded; after the last page it is
                // back to 1 and scrolling loads nothing. The load state is marked complete as soon
                // as the request starts, not when it returns.
                if (pageNumber > 1) {
                    loadShops(centerLocation);
                    wrapperAdapter.setLoadState(LoadMoreAdapter.LOADING_COMPLETE);
                }
            }
        });
        rvCateringCloudmap.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // On every scroll state change the adapter mode becomes the full list size,
                // whereas handleResponse uses -1 for lists longer than two.
                cateringAdapter.setMode(cloudList.size());
                cateringAdapter.notifyDataSetChanged();
                wrapperAdapter.notifyDataSetChanged();
            }
        });
        cateringAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Ignores positions outside cloudList, so a click can never index past the loaded
                // shops.
                if (cloudList != null && position < cloudList.size()) {
                    // A nonzero getNewAPPNav opens the shop activity with a parsed nav list; zero
                    // opens the main activity for the shop's xiukeid.
                    if (cloudList.get(position).getNewAPPNav() != 0) {
                        List<NavInfoBean> navInfoBeanList = null;
                        Gson gson = new Gson();
                        if (!TextUtils.isEmpty(cloudList.get(position).getAPPNavInfo())) {
                            try {
                                // Backslashes are stripped and the text URL-decoded before Gson
                                // parses it as a list of NavInfoBean; an empty field or any parse
                                // failure passes null instead.
                                navInfoBeanList = gson.fromJson(Uri.decode(cloudList.get(position).getAPPNavInfo().replace("\\", "")), new TypeToken<List<NavInfoBean>>() {
                                }.getType());
                            } catch (Exception e) {
                                navInfoBeanList = null;
                            }
                        }
                        OnesOwnShopActivity.start2(App.getContext(), cloudList.get(position).getXiukeid() + "", cloudList.get(position).getNewAPPNav(), navInfoBeanList);
                        overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                    } else {
                        Navigator.openMainActivity(cloudList.get(position).getXiukeid() + "");
                    }
                }
            }
        });
        //下滑弹出菜单状态监听
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Expanded with the detail panel hidden shows the list header and the collapse
                // button; collapsing restores the toggle and hides the detail panel, so the next
                // expand shows the list.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    tvCateringCloudmap.setVisibility(View.GONE);
                    if (llCateringCloudmapShopinfo.getVisibility() == View.GONE) {
                        tvCateringCloudmapCheckshop.setVisibility(View.VISIBLE);
                        tet_shouqi.setVisibility(View.VISIBLE);
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    tvCateringCloudmap.setVisibility(View.VISIBLE);
                    tvCateringCloudmapCheckshop.setVisibility(View.GONE);
                    llCateringCloudmapShopinfo.setVisibility(View.GONE);
                    llCateringCloudmapWay.setVisibility(View.GONE);
                    tet_shouqi.setVisibility(View.GONE);
                }
                // The list title and search icon appear only when the toggle is hidden (sheet
                // expanded) and at least five shops are loaded; for example, expanding with four
                // shops keeps the menu button and default title.
                if (tvCateringCloudmap.getVisibility() == View.GONE && cloudList.size() >= 5) {
                    llSet.setVisibility(View.GONE);
                    llShare1.setVisibility(View.VISIBLE);
                    ivRight1.setImageResource(R.drawable.img_sousou_black);
                    tvTitle.setText("地图上的商家");
                } else {
                    llSet.setVisibility(View.VISIBLE);
                    llShare1.setVisibility(View.GONE);
                    tvTitle.setText("搜索店铺");
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Hands the trip from myLocation to the selected shop to the external map app; an
        // AMapException is caught and shown as a toast asking to install that app.
        RxHelper.debounceClick(tvCateringCloudmapCheckway, new BackgroundTask() {
            @Override
            public void doInBackground() {
                try {
                    RoutePara routePara = new RoutePara();
                    routePara.setStartPoint(myLocation);
                    routePara.setEndPoint(shopLocation);
                    routePara.setStartName("我的位置");
                    routePara.setEndName(shopName);
                    AMapUtils.openAMapDrivingRoute(routePara, getApplicationContext());
                } catch (AMapException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "请安装高德地图进行导航");
                }

            }
        });
        // Opens the main page of the shop last chosen in onMarkerClick.
        RxHelper.debounceClick(tvCateringCloudmapGotoshop, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Navigator.openMainActivity(shopId + "");
            }
        });

        tvConfirm.setVisibility(View.VISIBLE);
        // Normal and selected marker icons; onMarkerClick swaps a marker between them.
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_canyin_shop);
        selectedMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_cloudmap_markerclicked);
        cloudSearch = new CloudSearch(context);
        aMap = mvCateringCloudmap.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // As LocationSource, the map calls activate, which restarts the one-shot location client.
        aMap.setLocationSource(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setMyLocationEnabled(true);
        locationClient = new AMapLocationClient(context);
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置只定位一次
        locationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();

        // Camera moves drive loading: each finished move reaches onCameraChangeFinish and usually
        // loadShops.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only a drag (ACTION_MOVE) collapses the sheet, and only when no selected marker
                // is still visible, so panning near a chosen shop keeps its details open; taps
                // never collapse it.
                if (selectedMarker == null || !isInVisibleRegion(selectedMarker.getPosition())) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            }
        });

        ivCateringCloudmapLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zooms out one level around the current centre rather than returning to the user;
                // the finished move then searches again with a wider radius.
                CameraPosition cameraPosition = aMap.getCameraPosition();
                float zoom = cameraPosition.zoom;
                LatLng target = cameraPosition.target;
                moveCamera(target, zoom - 1);
            }
        });
        // Same list-mode toggle as the tvCateringCloudmap handler above.
        tet_shouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCateringCloudmapRv.setVisibility(View.VISIBLE);
                rvCateringCloudmap.setVisibility(View.VISIBLE);
                llCateringCloudmapShopinfo.setVisibility(View.GONE);
                llCateringCloudmapWay.setVisibility(View.GONE);
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * 以动画方式将地图移动到指定位置和缩放级别
     */
    public void moveCamera(LatLng target, float zoom) {
        // Unlike the other camera moves here this one animates, and it still ends in the camera
        // finish callback that reloads shops.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
    }

    /**
     * 弹出菜单
     */
    private void showPopupMenu() {
        // Positions 0, 1 and 3 call clearActivityAndOpenFragment with 3, 0 and 4; position 2 opens
        // a chat with AppConfig.kefuXiukeId. Only position 0 dismisses the popup itself first.
        final CustomPupxiala popup = new CustomPupxiala(context);
        popup.show(llSet);
        popup.setOnItemSelectedListener(new CustomPupxiala.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ActionItem item, int position) {
                if (position == 0) {
                    popup.dismiss();
                    CateringCloudMapActivity.this.clearActivityAndOpenFragment(3);
                } else if (position == 1) {
                    CateringCloudMapActivity.this.clearActivityAndOpenFragment(0);
                } else if (position == 2) {
                    Intent intent = new Intent(CateringCloudMapActivity.this, NewChatActivity.class);
                    intent.putExtra("userId", AppConfig.kefuXiukeId);
                    intent.putExtra("type", 1);
                    CateringCloudMapActivity.this.startActivity(intent);
                } else if (position == 3) {
                    CateringCloudMapActivity.this.clearActivityAndOpenFragment(4);
                }
            }
        });
    }

    /**
     * The null check covers screens where setupListeners never ran because permission or GPS was
     * missing; the MapView is destroyed in every case.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        mvCateringCloudmap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view follows the activity lifecycle as initData set it up.
        mvCateringCloudmap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvCateringCloudmap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state alongside the activity's, to be restored through
        // onCreate in initData.
        mvCateringCloudmap.onSaveInstanceState(outState);
    }

    /**
     * 刷新商家Marker
     */
    private void refreshMarkers() {
        //清空已有marker
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
            // Redraws the map after removal so old markers do not linger when the new list is
            // empty.
            aMap.invalidate();
        }
        //批量添加新的marker
        if (cloudList.size() > 0) {
            for (int i = 0; i < cloudList.size(); i++) {
                MarkerOptions markerOptions = new MarkerOptions();
                //位置格式为“经度,纬度”，纬度去掉末尾一个字符
                String location = cloudList.get(i).get_location();
                // substring(0) returns the whole part, so longitude is the text before the comma.
                double longitude = Double.valueOf(location.split(",")[0].substring(0));
                // The final character of the latitude part is dropped whatever it is:
                // "120.15,30.285" yields longitude 120.15 and latitude 30.28.
                double latitude = Double.valueOf(location.split(",")[1].substring(0, location.split(",")[1].length() - 1));
                markerOptions.position(new LatLng(latitude, longitude)).icon(markerIcon);
                Marker marker = aMap.addMarker(markerOptions);
                markers.add(marker);
                // Index into cloudList read back by onMarkerClick.
                marker.setObject(i);
            }
        }
    }

    /**
     * Restarting the client requests another single fix, which again arrives in onLocationChanged
     * and recentres the map.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Every fix recentres the map at zoom 17 without animation; the move ends in
        // onCameraChangeFinish, which starts the first search around the user.
        myLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(myLocation, 17);
        aMap.moveCamera(cameraUpdate);
        // Kept for the search screen, which receives it as the "city" extra.
        city = aMapLocation.getCity();
        cateringAdapter.setLocation(myLocation);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Resets the previous marker's icon unless the same marker was tapped again, in which case
        // it just stays selected.
        if (selectedMarker != null) {
            if (!selectedMarker.equals(marker)) {
                selectedMarker.setIcon(markerIcon);
            }
        }
        // Placeholder text stays until onDriveRouteSearched replaces it with the computed minutes.
        tvCateirngCloudmapTime.setText("正在计算时间");
        routeCalculating = true;
        selectedMarker = marker;
        shopLocation = marker.getPosition();
        marker.setIcon(selectedMarkerIcon);
        // Uses the index stored by refreshMarkers, which is only right while cloudList is
        // unchanged.
        CloudSearchItem item = cloudList.get((Integer) marker.getObject());
        shopName = item.get_name();
        shopId = item.getXiukeid() + "";
        llCateringCloudmapRv.setVisibility(View.GONE);
        rvCateringCloudmap.setVisibility(View.GONE);
        llCateringCloudmapShopinfo.setVisibility(View.VISIBLE);
        llCateringCloudmapWay.setVisibility(View.VISIBLE);
        tvCateringCloudmapCheckshop.setVisibility(View.GONE);
        tet_shouqi.setVisibility(View.GONE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Builds the route from myLocation, so a click before the first fix has no start point.
        LatLonPoint startPoint = new LatLonPoint(myLocation.latitude, myLocation.longitude);
        LatLonPoint toPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, toPoint);
        // Drive query with mode argument 0 and no waypoints, avoid areas or avoid road; the answer
        // comes back asynchronously in onDriveRouteSearched.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo
                , 0, null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
        showShopInfo(item);
        // Returning true marks the click as handled, so the map skips its default marker handling.
        return true;
    }

    /**
     * 初始化展示选中的商家信息
     */
    private void showShopInfo(CloudSearchItem item) {
        if (item.get_image() != null && item.get_image().size() > 0) {
            Glide.with(context).load(item.getXiukeShopImage()).error(R.drawable.img_goodszanwei_z).into(imgCateringCloudmap);
        } else
            Glide.with(context).load(Integer.valueOf(R.drawable.img_goodszanwei_z)).into(imgCateringCloudmap);
        tvCateringCloudmapShopname.setText(item.get_name());
        if (item.getPintuan() == 1) {
            tvCateringCloudmapPintuan.setVisibility(View.VISIBLE);
        } else {
            tvCateringCloudmapPintuan.setVisibility(View.GONE);
        }
        if (item.getWaimai() == 1) {
            tvCateringCloudmapWaimai.setVisibility(View.VISIBLE);
        } else {
            tvCateringCloudmapWaimai.setVisibility(View.GONE);
        }
        if (item.getMaidan().equals("1")) {
            tvCateringCloudmapMaidan.setVisibility(View.VISIBLE);
        } else {
            tvCateringCloudmapMaidan.setVisibility(View.GONE);
        }
        if (item.getCoupon() == 1) {
            tvCateringCloudmapYouhuijuan.setVisibility(View.VISIBLE);
        } else {
            tvCateringCloudmapYouhuijuan.setVisibility(View.GONE);
        }
        if (item.getSaoma() == 1) {
            tvCateringCloudmapSaoma.setVisibility(View.VISIBLE);
        } else {
            tvCateringCloudmapSaoma.setVisibility(View.GONE);
        }
        if (item.getQucan() == 1) {
            tvCateringCloudmapZizhu.setVisibility(View.VISIBLE);
        } else {
            tvCateringCloudmapZizhu.setVisibility(View.GONE);
        }
        double longitude = Double.valueOf(item.get_location().split(",")[0].substring(0));
        double latitude = Double.valueOf(item.get_location().split(",")[1].substring(0, item.get_location().split(",")[1].length() - 1));
        // Straight-line distance in metres from myLocation, not route length; for example a shop
        // 850 m away shows its district, four spaces, the formatted 850 and "m".
        tvItemCateringCloudmapDistance.setText(item.get_district() + "    " + NumberFormatter.format(AMapUtils.calculateLineDistance(myLocation, new LatLng(latitude, longitude))) + "m");
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Each finished move stores the centre and resets paging to page 1 before either early return,
     * so later load-more requests use this centre. The first return skips the move caused by
     * onActivityResult; the second keeps the list while a selected marker is still on screen.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        centerLocation = cameraPosition.target.longitude + "," + cameraPosition.target.latitude;
        pageNumber = 1;
        if (skipNextCameraCallback) {
            skipNextCameraCallback = false;
            return;
        }
        if (selectedMarker != null && isInVisibleRegion(selectedMarker.getPosition())) {
            return;
        }
        loadShops(centerLocation);
    }

    private void loadShops(String centerLocation) {
        // The search radius is half the straight-line width between the far-left and far-right
        // corners, in metres; a 3000 m wide view searches 1500 m around the centre. A radius above
        // 50000 sends no request and only shows a toast.
        float distance = AMapUtils.calculateLineDistance(aMap.getProjection().getVisibleRegion().farLeft, aMap.getProjection().getVisibleRegion().farRight) / 2;
        if (distance > 50000) {
            ToastUtils.showToast(context, "搜索范围太大了");
            return;
        }
        // The dialog is hidden again in both onError and handleResponse, so every outcome closes
        // it.
        showDialog();
        pageSize = 20;
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // handleResponse may touch views and adapters. It reads the pageNumber field, so callers
        // set the page before calling.
        cloudMapService.searchAround(pageNumber, pageSize, cloudMapKey, cloudMapId, centerLocation, "", distance).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseCloudMapModel<List<CloudSearchItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(ResponseCloudMapModel<List<CloudSearchItem>> responseCloudMapModel) {
                handleResponse(responseCloudMapModel);
            }

            public void handleResponse(ResponseCloudMapModel<List<CloudSearchItem>> response) {
                hideDialog();
                if (response.status == 1) {
                    // Page 1 replaces the list and later pages append to it.
                    if (pageNumber == 1) {
                        cloudList.clear();
                    }
                    cloudList.addAll(response.datas);
                    // Lists longer than two use adapter mode -1; shorter ones pass their size.
                    if (cloudList.size() > 2) {
                        cateringAdapter.setMode(-1);
                    } else {
                        cateringAdapter.setMode(cloudList.size());
                    }
                    cateringAdapter.notifyDataSetChanged();
                    wrapperAdapter.notifyDataSetChanged();
                    // Markers are rebuilt for the whole accumulated list after each page.
                    refreshMarkers();

                    // Only the first successful response opens the sheet on its own; later loads
                    // leave its state alone.
                    if (firstLoad) {
                        firstLoad = false;
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        llCateringCloudmapRv.setVisibility(View.VISIBLE);
                        rvCateringCloudmap.setVisibility(View.VISIBLE);
                        llCateringCloudmapShopinfo.setVisibility(View.GONE);
                        llCateringCloudmapWay.setVisibility(View.GONE);
                    }
                    // count is the server's total: with count 45 and 20 rows per page, page 1 sets
                    // pageNumber to 2 and page 2 sets it to 3, and after page 3 all 45 rows are
                    // loaded, so it resets to 1.
                    if (response.count > cloudList.size()) {
                        pageNumber++;
                    } else {
                        pageNumber = 1;
                    }
                } else {
                    // A status other than 1 keeps the current list and markers and only shows the
                    // server's message.
                    ToastUtils.showToast(context, response.getInfo());
                }
            }
        });
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        List<DrivePath> paths = driveRouteResult.getPaths();
        int duration = 0;
        DrivePath path = paths.get(0);
        // Sums getDuration() over the steps of the first path, then divides by 60 with integer division,
        // e.g. 150 + 100 = 250 gives 4. An empty path list throws at get(0).
        for (DriveStep driveStep : path.getSteps()) {
            duration += driveStep.getDuration();
        }
        duration /= 60;
        // Replaces the placeholder set in onMarkerClick with the whole minutes computed above.
        tvCateirngCloudmapTime.setText("预计到达时间" + duration + "分钟");
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * For any RESULT_OK, replaces cloudList with the "cloudList" extra from the search screen,
     * opens the list, jumps to the first shop at zoom 15 and rebuilds markers; an empty list
     * throws at get(0).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            cloudList.clear();
            ArrayList<CloudSearchItem> list = data.getParcelableArrayListExtra("cloudList");
            cloudList.addAll(list);
            cateringAdapter.setMode(cloudList.size());
            cateringAdapter.notifyDataSetChanged();
            wrapperAdapter.notifyDataSetChanged();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            llCateringCloudmapRv.setVisibility(View.VISIBLE);
            rvCateringCloudmap.setVisibility(View.VISIBLE);
            llCateringCloudmapWay.setVisibility(View.GONE);
            llCateringCloudmapShopinfo.setVisibility(View.GONE);
            double longitude = Double.valueOf(cloudList.get(0).get_location().split(",")[0].substring(0));
            double latitude = Double.valueOf(cloudList.get(0).get_location().split(",")[1].substring(0, cloudList.get(0).get_location().split(",")[1].length() - 1));
            // Set before the jump so the camera finish it causes does not load a page that would
            // clear these results.
            skipNextCameraCallback = true;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
            refreshMarkers();
        }
    }

    /**
     * Tests against the bounds visible right now; used both to decide whether a drag collapses the
     * sheet and whether a finished move reloads.
     */
    public boolean isInVisibleRegion(LatLng latLng) {
        return aMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng);
    }

    private void showLocationTip(final int type) {
        String message = type == 0 ? "开启手机GPS才能进行地图找店，请前往设置" : "开启定位权限才能进行地图找店，请前往“设置-应用管理”,允许示例网使用";

        // Posting to a view builds the dialog on the UI thread after the permission callback has
        // returned.
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                tipDialog = new WarnPopup(CateringCloudMapActivity.this, "温馨提示", message);
                tipDialog.cancelView.setText("取消");
                tipDialog.confirmView.setText("立即前往");
                // onConfirm only closes the screen, while onCancel opens the settings page for the
                // given type and then closes it.
                tipDialog.setListener(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        if (type == 0) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        } else {
                            openAppSettings();
                        }
                        finish();
                    }
                });
            }
        });
    }

    private void openAppSettings() {
        // Opens the system details page for the package named in this URI.
        Uri uri = Uri.parse("package:com.obdenix.uubaoku");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        startActivity(intent);
    }

    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Checks only the GPS provider, so network-based location being on does not count.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
