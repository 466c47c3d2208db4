/*
 * Shows a map of nearby shops with a bottom sheet that holds either a paged shop list or the
 * details of one tapped shop. A one-shot location fix centres the camera on the user. Each
 * finished camera move stores the centre, resets paging and, unless skipped, queries the cloud
 * search within half the visible width. The results fill the shared shops list that backs both the
 * list adapter and the map markers. Tapping a marker finds its shop by the list index stored on
 * the marker, shows its details and starts an asynchronous driving-route query whose callback
 * fills in a travel time. A search screen can return a list that replaces the current one and
 * moves the camera without starting a new search.
 */
package com.obdenix.uubaoku.module.xiukeshop.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CloudSearchApi;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.EndlessScrollListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseCloudMapModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.activity.CateringCloudMapSearchActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringCloudMapAdapter;
import com.obdenix.uubaoku.module.catering.model.CloudSearchItem;
import com.obdenix.uubaoku.module.catering.view.DividerDecoration;
import com.obdenix.uubaoku.module.catering.view.LoadMoreAdapter;
import com.obdenix.uubaoku.module.catering.view.MaxHeightRecyclerView;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * The fragment is the map's location source and its camera and marker listener, and it also
 * listens for location fixes and route results. All these callbacks therefore run against the same
 * fields.
 */
public class NearShopMapFragment extends BaseFragment implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, LocationSource, RouteSearch.OnRouteSearchListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearshopmap;
    }

    @BindView(R.id.rv_catering_cloudmap)
    MaxHeightRecyclerView rvCateringCloudmap;
    @BindView(R.id.mv_catering_cloudmap)
    MapView mvCateringCloudmap;
    @BindView(R.id.cv_catering_cloudmap)
    RelativeLayout cvCateringCloudmap;
    @BindView(R.id.tv_catering_cloudmap_checkshop)
    TextView tvCateringCloudmapCheckshop;
    @BindView(R.id.tv_Catering_cloudmap_search)
    TextView tvCateringCloudmapSearch;
    @BindView(R.id.iv_catering_cloudmap_location)
    ImageView ivCateringCloudmapLocation;
    @BindView(R.id.tv_catering_cloudmap)
    TextView tvCateringCloudmap;
    /**
     * The list panel (this layout with the recycler) and the shop panel (shop info plus route row)
     * take turns inside one bottom sheet. The toggle, marker tap, search result and list-opening
     * handlers each show one panel and hide the other.
     */
    @BindView(R.id.ll_catering_cloudmap_rv)
    LinearLayout llCateringCloudmapRv;
    @BindView(R.id.img_catering_cloudmap)
    SquareImageView imgCateringCloudmap;
    @BindView(R.id.tv_catering_cloudmap_shopname)
    TextView tvCateringCloudmapShopname;
    @BindView(R.id.tv_catering_cloudmap_checkway)
    TextView tvCateringCloudmapCheckway;
    @BindView(R.id.tv_catering_cloudmap_gotoshop)
    TextView tvCateringCloudmapGotoshop;
    @BindView(R.id.tv_catering_cloudmap_pintuan)
    ImageView tvCateringCloudmapPintuan;
    @BindView(R.id.tv_catering_cloudmap_waimai)
    TextView tvCateringCloudmapWaimai;
    @BindView(R.id.tv_catering_cloudmap_maidan)
    ImageView tvCateringCloudmapMaidan;
    @BindView(R.id.tv_catering_cloudmap_youhuijuan)
    ImageView tvCateringCloudmapYouhuijuan;
    @BindView(R.id.tv_catering_cloudmap_saoma)
    ImageView tvCateringCloudmapSaoma;
    @BindView(R.id.tv_catering_cloudmap_zizhu)
    ImageView tvCateringCloudmapZizhu;
    @BindView(R.id.tv_item_catering_cloudmap_distance)
    TextView tvItemCateringCloudmapDistance;
    @BindView(R.id.tv_cateirng_cloudmap_time)
    TextView tvCateirngCloudmapTime;
    @BindView(R.id.ll_catering_cloudmap_way)
    LinearLayout llCateringCloudmapWay;
    @BindView(R.id.ll_catering_cloudmap_shopinfo)
    LinearLayout llCateringCloudmapShopinfo;

    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;
    private AMap aMap;
    private CloudSearch cloudSearch;

    private List<CloudSearchItem> shops = new ArrayList<>();
    private BottomSheetBehavior bottomSheet;
    private CateringCloudMapAdapter shopAdapter;
    /**
     * Position of the tapped marker, used as the end point of the route handed to the external map
     * app.
     */
    private LatLng shopLocation;
    private HashMap<String, Integer> keywordIndex;
    /**
     * Centre of the last finished camera move as "longitude,latitude", the same longitude-first
     * order as shop locations. Load-more reuses it for later pages.
     */
    private String searchCenter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on each finished camera move. After a
     * page arrives it is increased while the server count exceeds the loaded shops, otherwise set
     * back to 1, so a value above 1 means more pages remain.
     */
    private int pageIndex;


    private CloudSearchApi cloudMapApi;
    private String cloudMapKey;
    private String cloudMapId;
    /**
     * Null until the first successful fix. The route query and the distance text are skipped while
     * it is null.
     */
    private LatLng myLocation;
    private Context appContext;
    private String city;
    private LoadMoreAdapter wrapperAdapter;
    /**
     * Name and id of the shop last tapped on the map, read by the route button and the open-shop
     * button.
     */
    private String shopName;
    private String shopId;
    private UiSettings uiSettings;
    private RouteSearch routeSearch;
    /**
     * Plain and highlighted marker icons, created once and shared by every marker. Only the marker
     * in selectedMarker is given the highlighted one.
     */
    private BitmapDescriptor shopIcon;
    private BitmapDescriptor selectedShopIcon;
    /**
     * The highlighted marker, cleared whenever markers are rebuilt. While it is on screen, camera
     * moves neither search nor collapse the sheet.
     */
    private Marker selectedMarker;
    private boolean shouldShowList;
    private boolean markerSelected;
    /**
     * Set just before a camera move made in code whose finish must not search.
     * onCameraChangeFinish consumes it once.
     */
    private boolean skipNextCameraChange;
    /**
     * Markers currently on the map, in the same order as shops, so the marker at index i shows
     * shops.get(i).
     */
    private List<Marker> markers;
    /**
     * The current page request. While it is still subscribed, load-more does nothing, and
     * onDestroy unsubscribes it.
     */
    private Subscription searchSubscription;


    @Override
    protected void initData(Bundle savedInstanceState) {
        appContext = App.getContext();
        // Key and table id for the cloud search, passed with every around-search request.
        cloudMapKey = getResources().getString(R.string.cloud_map_key);
        cloudMapId = getResources().getString(R.string.cloud_map_id);
        // The adapter created in initViews keeps this exact list instance. After that, shops is
        // only ever cleared or added to, never reassigned.
        shops = new ArrayList<>();
        keywordIndex = new HashMap<>();
        markers = new ArrayList<>();
        // This is created before initViews, because initViews registers the route listener on it.
        routeSearch = new RouteSearch(appContext);
        // The MapView must receive onCreate before initViews calls getMap on it.
        mvCateringCloudmap.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Wires the click handlers, the list, the bottom sheet, the map and a one-shot location
     * request. It runs once, from initData.
     */
    private void initViews() {
        // The search screen gets the city from the last location fix, which is null before any
        // fix. Its result is handled in onActivityResult.
        RxHelper.debounceClick(tvCateringCloudmapSearch, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(appContext, CateringCloudMapSearchActivity.class);
                intent.putExtra("city", city);
                startActivityForResult(intent, 1101);
            }
        });
        routeSearch.setRouteSearchListener(this);

        bottomSheet = BottomSheetBehavior.from(cvCateringCloudmap);
        // Switches the sheet to the list panel, then toggles it between collapsed and expanded.
        // Other states, such as dragging or settling, are left as they are.
        RxHelper.debounceClick(tvCateringCloudmap, new BackgroundTask() {
            @Override
            public void doInBackground() {
                llCateringCloudmapRv.setVisibility(View.VISIBLE);
                rvCateringCloudmap.setVisibility(View.VISIBLE);
                llCateringCloudmapShopinfo.setVisibility(View.GONE);
                llCateringCloudmapWay.setVisibility(View.GONE);
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

            }
        });
        // shopAdapter reads the shared shops list and wrapperAdapter wraps it and takes the
        // setLoadState calls. Both are notified whenever shops changes.
        shopAdapter = new CateringCloudMapAdapter(appContext, shops);
        wrapperAdapter = new LoadMoreAdapter(shopAdapter);

        rvCateringCloudmap.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        rvCateringCloudmap.setAdapter(wrapperAdapter);
        rvCateringCloudmap.addItemDecoration(DividerDecoration.create(appContext, Color.parseColor("#EEEEEE"), (int) DisplayUtil.dpToPx(appContext, 1)));
        rvCateringCloudmap.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // A page still loading is not asked for again.
                if (searchSubscription != null && !searchSubscription.isUnsubscribed())
                    return;
                // Load state 1 is set before the check, then 2 when a next page is requested or 3
                // when pageIndex shows no pages remain. searchShops is asynchronous, so state 2 is
                // set while the request is still running.
                wrapperAdapter.setLoadState(1);
                // For example, a count of 25 with 10 loaded leaves pageIndex at 2, so page 2 is
                // fetched around the same searchCenter.
                if (pageIndex > 1) {
                    searchShops(searchCenter);
                    wrapperAdapter.setLoadState(2);
                } else {
                    wrapperAdapter.setLoadState(3);
                }
            }
        });


        // Tapping a row opens that shop by its id. The bounds check ignores positions at or beyond
        // shops.size().
        shopAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (shops == null || position >= shops.size())
                    return;
                Navigator.openMainActivity(shops.get(position).getXiukeid() + "");
            }
        });

        // Expanding hides the toggle text and shows the check-shop text only when the shop panel
        // is hidden. Collapsing brings the toggle back and hides both parts of the shop panel.
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    tvCateringCloudmap.setVisibility(View.GONE);
                    if (llCateringCloudmapShopinfo.getVisibility() == View.GONE)
                        tvCateringCloudmapCheckshop.setVisibility(View.VISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    tvCateringCloudmap.setVisibility(View.VISIBLE);
                    tvCateringCloudmapCheckshop.setVisibility(View.GONE);
                    llCateringCloudmapShopinfo.setVisibility(View.GONE);
                    llCateringCloudmapWay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Hands the route from myLocation to the tapped shop to the external map app. When the
        // library throws AMapException because it cannot open the app, a toast is shown instead.
        RxHelper.debounceClick(tvCateringCloudmapCheckway, new BackgroundTask() {
            @Override
            public void doInBackground() {
                try {
                    RoutePara routePara = new RoutePara();
                    routePara.setStartPoint(myLocation);
                    routePara.setEndPoint(shopLocation);
                    routePara.setStartName("我的位置");
                    routePara.setEndName(shopName);
                    AMapUtils.openAMapDrivingRoute(routePara, App.getContext());

                } catch (AMapException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(appContext, "请安装高德地图进行导航");
                }

            }
        });

        // Opens the shop last tapped on the map, using the id stored by onMarkerClick.
        RxHelper.debounceClick(tvCateringCloudmapGotoshop, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Navigator.openMainActivity(shopId + "");
            }
        });

        shopIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_canyin_shop);
        selectedShopIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_cloudmap_markerclicked);

        cloudSearch = new CloudSearch(appContext);
        aMap = mvCateringCloudmap.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnMarkerClickListener(this);
        // With this fragment as location source, enabling the my-location layer makes the map call
        // activate, which restarts the location client.
        aMap.setMyLocationEnabled(true);

        locationClient = new AMapLocationClient(appContext);
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();
        // Gives one fix per startLocation. onLocationChanged then centres the camera, and a later
        // fix needs activate to restart the client.
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

        aMap.setOnCameraChangeListener(this);

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // collapse the sheet when dragging the map, unless the selected shop is still in view
                if ((selectedMarker == null || !isInVisibleRegion(selectedMarker.getPosition()))
                        && motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    // Collapsing here also hides the shop panel through the sheet callback.
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }


    /**
     * Releases the pending request so its callbacks stop updating views, then the location client,
     * then the MapView, which needs the matching onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchSubscription != null)
            searchSubscription.unsubscribe();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        if (mvCateringCloudmap != null)
            mvCateringCloudmap.onDestroy();
    }

    /**
     * The MapView must receive the host's resume, pause, save-state and destroy calls, and these
     * overrides forward each one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mvCateringCloudmap != null)
            mvCateringCloudmap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mvCateringCloudmap != null)
            mvCateringCloudmap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mvCateringCloudmap != null)
            mvCateringCloudmap.onSaveInstanceState(outState);
    }

    // Removes the old shop markers and adds one marker per shop, tagged with its list index
    private void refreshMarkers() {
        // Old markers are removed from the map and forgotten. The highlight is dropped because its
        // marker no longer exists, so any selection is reset on every rebuild.
        if (markers != null && markers.size() > 0) {
            for (Marker m : markers) {
                m.remove();
            }
            markers.clear();
            selectedMarker = null;
            aMap.invalidate();
        }
        String[] location;
        if (shops.size() > 0) {
            for (int i = 0; i < shops.size(); i++) {
                MarkerOptions options = new MarkerOptions();
                // get_location holds longitude, then latitude, separated by a comma. The latitude
                // part has its last character cut off before parsing. Double.valueOf throws
                // NumberFormatException on text that is not a number, and nothing here catches it.
                location = shops.get(i).get_location().split(",");
                double longitude = Double.valueOf(location[0].substring(0));
                double latitude = Double.valueOf(location[1].substring(0, location[1].length() - 1));
                // LatLng takes latitude first, so the parsed values are put back into that order.
                options.position(new LatLng(latitude, longitude)).icon(shopIcon);
                Marker marker = aMap.addMarker(options);
                markers.add(marker);
                // The index tag ties this marker to shops and stays valid only until shops
                // changes. That is why every change to shops is followed by refreshMarkers.
                marker.setObject(i);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null or failed fix is ignored, and myLocation, city and camera keep their previous
        // values.
        if (aMapLocation == null || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS)
            return;
        myLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // Once the map reports this move finished, onCameraChangeFinish searches around the user's
        // position.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(myLocation, 17f);
        aMap.moveCamera(update);
        city = aMapLocation.getCity();
        // The list adapter gets the same position for its rows.
        shopAdapter.setLocation(myLocation);
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Stopping and then starting restarts the one-shot client, so a fresh fix is taken.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.startLocation();
        }

    }

    @Override
    public void deactivate() {

    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only a different, earlier highlight is reset, so tapping the same marker again keeps its
        // highlighted icon.
        if (selectedMarker != null && !selectedMarker.equals(marker))
            selectedMarker.setIcon(shopIcon);
        tvCateirngCloudmapTime.setText("正在计算时间");
        markerSelected = true;
        selectedMarker = marker;
        shopLocation = marker.getPosition();
        // Switching to the shop panel and expanding the sheet happens before the route query, so
        // the placeholder time text is visible at once.
        marker.setIcon(selectedShopIcon);
        // The int tag set in refreshMarkers is used as the index into shops.
        CloudSearchItem cloudSearchItem = shops.get((int) marker.getObject());
        shopName = cloudSearchItem.get_name();
        shopId = cloudSearchItem.getXiukeid() + "";
        llCateringCloudmapRv.setVisibility(View.GONE);
        rvCateringCloudmap.setVisibility(View.GONE);
        llCateringCloudmapShopinfo.setVisibility(View.VISIBLE);
        llCateringCloudmapWay.setVisibility(View.VISIBLE);
        tvCateringCloudmapCheckshop.setVisibility(View.GONE);
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The route needs myLocation, which is only set once the first location fix has arrived.
        if (myLocation != null) {
            LatLonPoint mStartPoint = new LatLonPoint(myLocation.latitude, myLocation.longitude);//起点
            LatLonPoint mEndPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);//终点
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }

        // Details are filled in right away. The time keeps the placeholder text until
        // onDriveRouteSearched replaces it.
        showShopInfo(cloudSearchItem);

        // Returning true marks the click as handled, so the map skips its default marker
        // behaviour.
        return true;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // An error code, a null result or an empty path list leaves the placeholder time text in
        // place.
        if (i != com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS || driveRouteResult == null
                || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty())
            return;
        List<DrivePath> paths = driveRouteResult.getPaths();
        int distance = 0;
        // Only the first path is read. The step values are summed.
        for (DriveStep step : paths.get(0).getSteps()) {
            // Step durations are seconds, and the compound assignment truncates each sum to int.
            // For example, steps of 300 and 420 add up to 720, shown as 12 minutes. Integer
            // division drops the remainder, so 59 seconds shows as 0.
            distance += step.getDuration();
        }
        tvCateirngCloudmapTime.setText("预计到达时间" + distance / 60 + "分钟");
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result the returned "cloudList" replaces the items in place, so both adapters,
        // which hold the same list instance, see the new shops.
        if (resultCode == Activity.RESULT_OK) {
            shops.clear();
            shops.addAll(data.getParcelableArrayListExtra("cloudList"));
            shopAdapter.notifyDataSetChanged();
            wrapperAdapter.notifyDataSetChanged();
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            llCateringCloudmapRv.setVisibility(View.VISIBLE);
            rvCateringCloudmap.setVisibility(View.VISIBLE);
            llCateringCloudmapWay.setVisibility(View.GONE);
            llCateringCloudmapShopinfo.setVisibility(View.GONE);
            String[] location = shops.get(0).get_location().split(",");
            double longitude = Double.valueOf(location[0].substring(0));
            double latitude = Double.valueOf(location[1].substring(0, location[1].length() - 1));
            // the camera move below must not start a new search
            skipNextCameraChange = true;
            // The camera centres on the first returned shop at zoom 15. Because
            // skipNextCameraChange is set, the finish callback records the centre and resets
            // paging but does not search, so the returned list stays.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f));
            // Markers are rebuilt after the move, which also clears any earlier selection.
            refreshMarkers();
        }
    }

    private void showShopInfo(CloudSearchItem cloudSearchItem) {
        // Loads the first image's preview URL, with the placeholder drawable used on error. With
        // no images, the placeholder is loaded directly.
        if (cloudSearchItem.get_image() != null && cloudSearchItem.get_image().size() > 0)
            Glide.with(appContext).load(cloudSearchItem.get_image().get(0).get_preurl()).error(R.drawable.img_goodszanwei_z).into(imgCateringCloudmap);
        else
            Glide.with(appContext).load(R.drawable.img_goodszanwei_z).into(imgCateringCloudmap);
        tvCateringCloudmapShopname.setText(cloudSearchItem.get_name());
        // Each service badge is shown only when its flag equals 1. Maidan is compared as the
        // string "1", while the other flags are ints.
        if (cloudSearchItem.getPintuan() == 1)
            tvCateringCloudmapPintuan.setVisibility(View.VISIBLE);
        else
            tvCateringCloudmapPintuan.setVisibility(View.GONE);
        if (cloudSearchItem.getWaimai() == 1)
            tvCateringCloudmapWaimai.setVisibility(View.VISIBLE);
        else
            tvCateringCloudmapWaimai.setVisibility(View.GONE);
        if (cloudSearchItem.getMaidan().equals("1"))
            tvCateringCloudmapMaidan.setVisibility(View.VISIBLE);
        else
            tvCateringCloudmapMaidan.setVisibility(View.GONE);
        if (cloudSearchItem.getCoupon() == 1)
            tvCateringCloudmapYouhuijuan.setVisibility(View.VISIBLE);
        else
            tvCateringCloudmapYouhuijuan.setVisibility(View.GONE);
        if (cloudSearchItem.getSaoma() == 1)
            tvCateringCloudmapSaoma.setVisibility(View.VISIBLE);
        else
            tvCateringCloudmapSaoma.setVisibility(View.GONE);
        if (cloudSearchItem.getQucan() == 1)
            tvCateringCloudmapZizhu.setVisibility(View.VISIBLE);
        else
            tvCateringCloudmapZizhu.setVisibility(View.GONE);
        // Same parsing as refreshMarkers, longitude first and latitude with its last character
        // removed. While myLocation is null the distance view is not updated and keeps the text it
        // held before.
        double longitude = Double.valueOf(cloudSearchItem.get_location().split(",")[0].substring(0));
        double latitude = Double.valueOf(cloudSearchItem.get_location().split(",")[1].substring(0, cloudSearchItem.get_location().split(",")[1].length() - 1));
        // The straight-line distance from the user in metres, shown once myLocation is set.
        if (myLocation != null)
            tvItemCateringCloudmapDistance.setText(cloudSearchItem.get_district() + "    " + NumberFormatter.format(AMapUtils.calculateLineDistance(myLocation, new LatLng(latitude, longitude))) + "m");
    }

    /**
     * True when the point lies inside the bounds of the current visible region. It keeps a tapped
     * shop's sheet open and skips searches while that shop is on screen.
     */
    public boolean isInVisibleRegion(LatLng latLng) {
        return aMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // For example, a target at latitude 30.25 and longitude 120.16 is stored as
        // "120.16,30.25".
        searchCenter = cameraPosition.target.longitude + "," + cameraPosition.target.latitude;
        // Paging restarts before the early returns. Even a skipped move therefore makes load-more
        // report no further pages until a new search.
        pageIndex = 1;
        if (skipNextCameraChange) {
            skipNextCameraChange = false;
            return;
        }
        // While the highlighted shop is still on screen, the list and markers are not replaced
        // under it, so its index into shops stays valid.
        if (selectedMarker != null && isInVisibleRegion(selectedMarker.getPosition()))
            return;
        searchShops(searchCenter);

    }

    private void searchShops(String center) {

        // The radius is half the distance between the far-left and far-right corners of the
        // visible region, so an 8000 m wide view gives 4000 m. Anything over 50000 m, a view wider
        // than 100 km, is refused with a toast and no request.
        float radius = AMapUtils.calculateLineDistance(aMap.getProjection().getVisibleRegion().farLeft, aMap.getProjection().getVisibleRegion().farRight) / 2;
        if (radius > 50000) {
            ToastUtils.showToast(appContext, "搜索范围太大了");
            return;
        }
        // Both onError and handleResponse call dismissLoading, so the loading state is closed
        // whether the request fails or returns.
        showLoading();
        // Requests pages of 10 around the given centre. The request runs on the io scheduler and
        // results arrive on the main thread, so the callbacks can update views directly.
        searchSubscription = cloudMapApi.searchAround(pageIndex, 10, cloudMapKey, cloudMapId, center, "", radius).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<ResponseCloudMapModel<List<CloudSearchItem>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                ToastUtils.showToast(appContext, "加载失败");
            }

            @Override
            public void onNext(ResponseCloudMapModel<List<CloudSearchItem>> listResponseCloudMapModel) {
                handleResponse(listResponseCloudMapModel);
            }

            public void handleResponse(ResponseCloudMapModel<List<CloudSearchItem>> response) {
                dismissLoading();
                if (response.status == 1) {
                    // Page 1 replaces the list and later pages are appended, so load-more grows
                    // the same list the markers are rebuilt from.
                    if (pageIndex == 1)
                        shops.clear();
                    shops.addAll(response.datas);
                    shopAdapter.notifyDataSetChanged();
                    wrapperAdapter.notifyDataSetChanged();
                    refreshMarkers();
                    if (shouldShowList) {
                        shouldShowList = false;
                        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        llCateringCloudmapRv.setVisibility(View.VISIBLE);
                        rvCateringCloudmap.setVisibility(View.VISIBLE);
                        llCateringCloudmapShopinfo.setVisibility(View.GONE);
                        llCateringCloudmapWay.setVisibility(View.GONE);
                    }
                    // With a count of 25, pageIndex becomes 2 after page 1 (10 loaded) and 3 after
                    // page 2. After page 3 shops holds 25, so pageIndex falls back to 1, which
                    // load-more reads as no further pages.
                    if (response.count > shops.size())
                        pageIndex++;
                    else
                        pageIndex = 1;
                } else {
                    // A status other than 1 leaves the list, markers and pageIndex unchanged and
                    // shows the server's info text.
                    ToastUtils.showToast(appContext, response.getInfo());
                }
            }
        });
    }


}
