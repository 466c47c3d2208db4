/*
 * Shows the users near the device's current position and lets the user open one of them. On start
 * the Baidu location client is configured and started. A network-based fix is turned into an
 * "lng,lat" string and sent to the nearby-users API. The result fills the shared users list behind
 * the RecyclerView adapter, or shows the no-data layout instead. The relocate text repeats the
 * request from the stored coordinates. The header's set button offers a popup that clears a stored
 * location flag and then asks whether to leave the screen.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.hll.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ChatApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.NearbyUsersBean;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.module.order.view.CustomOKORquxiaoDialog;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NearbyActivity extends BaseActivity implements View.OnClickListener, BDLocationListener {


    private LinearLayout closeLayout;
    private TextView titleText;

    protected LinearLayout noDataLayout;
    protected TextView relocateText;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Backing list for NearbyAdapter. It is created once in initData and then cleared and refilled
     * in place, so the adapter always reads this same instance.
     */
    private List<NearbyUsersBean.ListBean> users;
    private com.obdenix.uubaoku.module.chat.activity.NearbyActivity.NearbyAdapter adapter;
    private LocationClient locationClient;
    private String city;
    /**
     * Stays empty until onReceiveLocation gets a network fix. The relocate click checks it for
     * emptiness before it requests anything.
     */
    private String coordinates = "";

    /**
     * The static field is reassigned on every initData, so each new instance replaces the API
     * object that earlier instances saw.
     */
    private static ChatApi nearbyApi;
    /**
     * Single-element arrays keep the last request and click times in milliseconds as mutable
     * values behind final fields. Each is compared against a 700 ms window.
     */
    private final long[] lastRequestTime = {0};
    private final long[] lastClickTime = {0};
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        users = new ArrayList<>();
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("");
        tv_confirm.setText("");
        ll_set.setVisibility(View.VISIBLE);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.activity_nearby_recycler);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayout);
        adapter = new NearbyAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.activity_nearby_samrtrefresh);

        initRelocateViews();

        // Pull-to-refresh does not reload data here. It only ends the refresh animation after a
        // 2000 ms delay.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.finishRefresh(2000);
            }
        });

        // The options ask for a fix every 1000 ms, but onReceiveLocation stops the client in every
        // branch, so in practice only the first callback is acted on.
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("");
        //设置发起定位请求的间隔时间为1000ms
        option.setScanSpan(1000);
        //设置是否使用GPS
        option.setOpenGps(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //设置stop时是否忽略杀死定位进程
        option.setIgnoreKillProcess(false);
        //设置是否忽略缓存异常
        option.SetIgnoreCacheException(false);
        //设置是否允许模拟GPS结果
        option.setEnableSimulateGps(false);
        //设置是否需要返回地址信息
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        //注册位置监听器
        locationClient.registerLocationListener(this);
        //启动定位
        locationClient.start();
        nearbyApi = ServiceFactory.getAddressApi();

        // throttleFirst passes the first click and drops any further clicks within one second. For
        // example, taps at 0 ms, 400 ms and 1200 ms yield handling at 0 ms and 1200 ms.
        com.jakewharton.rxbinding.view.RxView.clicks(ll_set)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The popup is offered only while the stored flag is true. Once it has
                        // been cleared, further taps show a toast instead.
                        if (SpUtil.getBoolean2(NearbyActivity.this, "isGetLocation_key")) {
                            showClearLocationPopup();
                        } else {
                            ToastUtils.showToast(NearbyActivity.this.getApplicationContext(), "位置已经清除");
                        }

                    }
                });
    }

    /**
     * Slides a clear/cancel popup up from the bottom and dims the activity window to alpha 0.3
     * while it is open. The dismiss listener restores alpha 1 whether the popup closed through a
     * button or an outside touch.
     */
    private void showClearLocationPopup() {
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_clearweizi, null);
        TextView btn_clear = headView.findViewById(R.id.btn_clear);
        TextView btn_cancel = headView.findViewById(R.id.btn_cancel);
        final PopupWindow window = new PopupWindow(headView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        // 响应点击事件之前必须设背景
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //这一句是为了实现dismiss方法
        window.setOutsideTouchable(true);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_nearby, null);
        window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        // The same LayoutParams object is captured by the dismiss listener, so dismissal writes
        // back into the instance that was dimmed.
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.3f;
        getWindow().setAttributes(layoutParams);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });

        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before the confirm dialog appears. Declining the dialog
                // therefore leaves the location cleared and only keeps the screen open.
                SpUtil.putBoolean2(NearbyActivity.this, "isGetLocation_key", false);
                window.dismiss();

                CustomOKORquxiaoDialog dialog = new CustomOKORquxiaoDialog(NearbyActivity.this, R.style.dialog, 4, new CustomOKORquxiaoDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog1, boolean confirm) {
                        if (confirm) {
                            NearbyActivity.this.finish();
                        }
                    }
                });
                // The dialog cannot be dismissed by touching outside it, so the user must answer.
                // Only a positive answer finishes the activity.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;

            //重新加载
            case R.id.text_cxjz:
                // An empty string means no network fix has arrived yet, so there is nothing to
                // send.
                if (StringUtils.isEmpty(coordinates)) {
                    ToastUtils.showToast(NearbyActivity.this, "定位失败了！");
                    return;
                }
                // This is the click-level 700 ms guard. requestNearbyUsers applies its own
                // separate 700 ms guard, so both windows must have passed for a request to go out.
                if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                    return;
                }
                lastClickTime[0] = System.currentTimeMillis();
                requestNearbyUsers(coordinates);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * 网络请求附近用户
     *
     * @param coordinates 坐标
     */
    protected void requestNearbyUsers(String coordinates) {

        //防止重复点击
        if (System.currentTimeMillis() - lastRequestTime[0] < 700) return;
        // The timestamp is written before the request starts. A second call within 700 ms returns
        // silently: with a stamp at 10 000 ms, a call at 10 500 ms gives 500 < 700 and is skipped.
        lastRequestTime[0] = System.currentTimeMillis();

        showDialog();
        // The call runs on the IO scheduler and delivers on the main thread, so handleResponse and
        // onError may touch views directly.
        nearbyApi.getNearbyUsers("", coordinates)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<NearbyUsersBean>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure hides the loading dialog, swaps the list for the
                        // no-data layout with its relocate text, and shows a toast.
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                        noDataLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        ToastUtils.showToast(NearbyActivity.this, "网络加载出错了！");
                    }

                    private void handleResponse(ResponseModel<NearbyUsersBean> response) {
                        hideDialog();
                        // Status 0 counts as success for this endpoint. Any other status shows the
                        // server message; appending "" turns a null message into the text "null".
                        if (response.getCodeStatus() != 0) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            ToastUtils.showToast(NearbyActivity.this, response.getMessage() + "");
                        } else {
                            NearbyUsersBean nearbyUsersBean = response.data;
                            // A null or empty list is treated like a failure for display purposes.
                            // The old users stay in the list but the list view is hidden.
                            if (nearbyUsersBean.getList() != null && nearbyUsersBean.getList().size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                                users.clear();
                                users.addAll(nearbyUsersBean.getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onReceiveLocation(BDLocation location) {

        // Only two results are acted on: the value 1 and a network fix (161). Every other value
        // shows the failure toast. All branches stop the client.
        int errorCode = location.getLocType();

        // In this branch the coordinates are read and discarded. coordinates stays unchanged and
        // no request is made.
        if (errorCode == 1) {
            location.getLatitude();

            location.getLongitude();

            locationClient.stop();

        } else if (errorCode == BDLocation.TypeNetWorkLocation) {   //161: 网络定位结果，网络定位成功

            double lat = location.getLatitude();

            double lng = location.getLongitude();

            String country = location.getCountry();

            String province = location.getProvince();

            city = location.getCity();

            String district = location.getDistrict();

            String streetNum = location.getStreet();

            locationClient.stop();

            // Longitude comes first. For example, lng 116.4 and lat 39.9 give "116.4,39.9".
            coordinates = lng + "," + lat;

            //请求网络获取附近的用户
            requestNearbyUsers(coordinates);

        } else {
            ToastUtils.showToast(NearbyActivity.this, "定位失败了！");
            locationClient.stop();
        }
    }

    /**
     * Wires the relocate text to onClick and caches the no-data container that the response
     * handlers toggle.
     */
    private void initRelocateViews() {
        relocateText = (TextView) findViewById(R.id.text_cxjz);
        relocateText.setOnClickListener(this);
        noDataLayout = (LinearLayout) findViewById(R.id.nodata_ll);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby;
    }

    /**
     * 附近recycler adapter
     */
    protected class NearbyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with a null parent means the root layout parameters from the item XML are
            // not applied against the RecyclerView.
            View view = View.inflate(parent.getContext(), R.layout.activity_nearby_recycl_itm, null);

            return new NearbyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            if (users.size() > 0) {
                if (users.size() == 0) return;
                final NearbyUsersBean.ListBean item = users.get(position);

                // The listener captures this position's item, so each tap opens the profile screen
                // with source "Nearby" and that user's id converted to a string.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NearbyActivity.this, com.obdenix.uubaoku.module.chat.activity.NearbyFriendActivity.class);
                        intent.putExtra("source", "Nearby");
                        intent.putExtra("userId", "" + item.getUserId());
                        startActivity(intent);
                    }
                });

                if (holder instanceof NearbyViewHolder) {
                    NearbyViewHolder theHolder = (NearbyViewHolder) holder;
                    theHolder.nameText.setText(item.getNickName());
                    // Appending "" turns the distance value into text for the TextView, whatever
                    // its type.
                    theHolder.distanceText.setText(item.getDistance() + "");
                    // The avatar is loaded through a circular transform, with a placeholder image
                    // used when loading fails.
                    Glide.with(NearbyActivity.this).load(item.getFaceImg()).bitmapTransform(new Transformation[]{new GlideCircleTransform(NearbyActivity.this)}).error(R.drawable.img_touxiang_zanwei).into(theHolder.avatarImage);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list. In practice users is set in initData before the adapter
            // is attached.
            return users == null ? 0 : users.size();
        }
    }

    /**
     * 附近ViewHolder
     */
    protected class NearbyViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarImage;
        private TextView nameText;
        private TextView distanceText;

        /**
         * Looks up the avatar, name and distance views once per holder so binding does not search
         * the view tree again.
         */
        public NearbyViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.activity_nearby_itm_image);
            nameText = (TextView) itemView.findViewById(R.id.activity_nearby_itm_name);
            distanceText = (TextView) itemView.findViewById(R.id.activity_nearby_itm_jl);
        }
    }
}
