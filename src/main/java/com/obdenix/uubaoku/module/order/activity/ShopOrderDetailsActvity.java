/*
 * Shows one store order's details: initData reads the order id and type from the launching intent,
 * binds the views, starts location and requests the order, and bindOrder fills the views once the
 * response arrives on the main thread. The order type string picks which panels show, what the
 * bottom button does and how code rows are styled. Location fixes and the order response both end
 * in updateDistance, which writes the distance only once the current and shop coordinates are both
 * known. Codes from the response fill codeList, which the inner CodeAdapter renders, and the first
 * code also feeds the QR code and barcode images.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.order.model.ShopOrderDetailBean;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopMapActivity;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.QrCodeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 门店订单详情
 */
public class ShopOrderDetailsActvity extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected TextView shopNameView;
    protected TextView addressView;
    protected LinearLayout phoneLayout;
    protected RelativeLayout addressLayout;
    protected ImageView goodsImage;
    protected TextView goodsNameView;
    protected TextView goodsNumberView;
    protected TextView goodsPriceView;
    protected LinearLayout goodsLayout;
    protected TextView shoppingNumberView;
    protected TextView endTimeView;
    protected ImageView barcodeImage;
    protected ImageView qrCodeImage;
    protected LinearLayout codeLayout;
    protected RecyclerView codeRecyclerView;
    protected TextView zjPriceView;
    protected TextView sjPriceView;
    protected TextView orderIdView;
    protected TextView copyView;
    protected TextView orderTimeView;
    protected TextView payTypeView;
    protected TextView refundButton;
    protected LinearLayout dsyLayout;
    protected TextView refundNumberView;
    protected TextView refundDetailView;
    protected LinearLayout refundLayout;
    protected TextView codeEmptyView;
    protected TextView evaluateButton;
    /**
     * One list instance for the whole screen: bindOrder clears and refills it and CodeAdapter
     * reads it directly, so rows change only after notifyDataSetChanged.
     */
    private List<ShopOrderDetailBean.CodeListBean> codeList;
    private ShopOrderDetailBean orderDetail;
    private ShopOrderDetailsActvity.CodeAdapter codeAdapter;
    private String shopImage;
    /**
     * These strings start empty so the isEmpty checks in onClick and checkOrderId see no data
     * before the response has been bound.
     */
    private String orderId = "";
    private String orderType = "";
    private String shopPhone = "";
    private String shopPosition = "";
    private String shopName = "";

    /**
     * 定位
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;

    private final UuApiService apiService = ServiceFactory.getMainApi();


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs the whole setup. findViews must come before the visibility switches below, because
        // they dereference the view fields it assigns.
        ActivityUtil.setStatusBarDarkFont(this, true);
        orderId = getIntent().getStringExtra("OrderID");
        orderType = getIntent().getStringExtra("OrderType");
        findViews();
        initLocation();

        // finish() does not return early, so the visibility code below still runs before the
        // activity closes.
        if (StringUtils.isEmpty(this.orderId)) {
            ToastUtils.showToast(this, "");
            finish();
        } else {
            loadOrderDetail();
        }
        // A missing type becomes an empty string, which is not "-1" and so falls into the last
        // branch below.
        if (StringUtils.isEmpty(this.orderType)) {
            orderType = "";
        }
        // Type "2" hides the dsy and code panels and the refund request button, and shows the
        // refund panel and the empty-code text.
        if ("2".equals(this.orderType)) {
            dsyLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            refundLayout.setVisibility(View.VISIBLE);
            codeEmptyView.setVisibility(View.VISIBLE);
            refundButton.setVisibility(View.GONE);
        } else if ("1".equals(this.orderType)) {
            dsyLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            refundLayout.setVisibility(View.VISIBLE);
            codeEmptyView.setVisibility(View.VISIBLE);
            refundButton.setVisibility(View.GONE);
            evaluateButton.setVisibility(View.VISIBLE);
            refundDetailView.setVisibility(View.GONE);
            refundNumberView.setText("已使用（0份）");
            refundNumberView.setTextColor(getResources().getColor(R.color.green));
            evaluateButton.setText("");
        } else if (!"-1".equals(this.orderType)) {
            refundLayout.setVisibility(View.GONE);
            codeEmptyView.setVisibility(View.GONE);
            dsyLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.VISIBLE);
        }
    }


    //初始化定位
    protected void initLocation() {
//初始化client
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔
        locationOption.setInterval(1000);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }


    //定位监听
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 counts as a fix. A failed update leaves location running, so the next
        // interval tries again, and the first good fix stops the updates.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                updateDistance();
                locationClient.stopLocation();
            }
        }
    }

    private LatLng currentLatLng;//当前经纬度
    private LatLng shopLatLng;//商家经纬度
    private float distance;

    //更新距离
    protected void updateDistance() {
        // Does nothing until both points are set. The text combines the formatted distance, a
        // separator and shopAddress, and it is passed through Html.fromHtml.
        if (currentLatLng != null && shopLatLng != null) {
            distance = AMapUtils.calculateLineDistance(currentLatLng, shopLatLng);
            String distanceFormat = CommonUtils.formatDistance(distance);
            addressView.setText(Html.fromHtml(distanceFormat + "   |   " + shopAddress));
        }
    }


    @Override
    public void onClick(View v) {
        // All click listeners registered in findViews come here and are told apart by view id.
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.shoporderdetails_llphone) {
            if (!StringUtils.isEmpty(shopPhone)) {
                CommonUtils.callPhone(this, shopPhone);
            } else {
                ToastUtils.showToast(this, "该商家未提供联系方式!");
            }
        } else if (v.getId() == R.id.shoporderdetails_rladdress) {
            // shopPosition is set only in bindOrder, so an empty value means the order has not
            // loaded and orderDetail is not read.
            if (StringUtils.isEmpty(shopPosition)) {
                ToastUtils.showToast(this, "网络加载出错，请稍后重试！");
                return;
            }
            Intent i = new Intent(this, ShopMapActivity.class);
            i.putExtra("Coordinate", shopPosition);
            i.putExtra("ShopName", shopName);
            i.putExtra("ShopImag", shopImage);
            i.putExtra("Address", orderDetail.getXiuKeAddress());
            startActivity(i);
        } else if (v.getId() == R.id.shoporderdetails_llgoods) {
            if (orderDetail == null) {
                ToastUtils.showToast(this, "网络加载出错，请稍后重试！");
                return;
            }
            UUGoods goodsData = new UUGoods();
            // The numeric goods id becomes a string by concatenation before it is handed to the
            // navigator.
            goodsData.GoodsId = orderDetail.getGoodsId() + "";
            Navigator.openGoodsDetail(goodsData);
        } else if (v.getId() == R.id.shoporderdetails_fuzhi) {
            // checkOrderId returns true when the id is missing, and after its toast the click is
            // ignored.
            if (checkOrderId()) {
                return;
            }
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the id that came with the intent, not the order number shown in orderIdView.
            clipboardManager.setText(orderId);
            ToastUtils.showToast(this, "");
        } else if (v.getId() == R.id.shoporderdetails_sqtk) {
            if (checkOrderId()) {
                return;
            }
            Intent i = new Intent(this, ShopOrderRefundActivity.class);
            i.putExtra("OrderID", orderId);
            startActivity(i);
            // This screen is finished, so leaving the refund screen does not come back to it.
            finish();
        } else if (v.getId() == R.id.shoporderdetails_cxtk) {

            if (checkOrderId()) {
                return;
            }
            // Only type "1" orders open the evaluation screen. For other types a click on this
            // button does nothing after the id check.
            if ("1".equals(this.orderType)) {
                //评价
                Intent configNewScoreIntent = new Intent(this, OrderEvaluateActivity.class);
                configNewScoreIntent.putExtra("orderNO", orderId);
                startActivity(configNewScoreIntent);
                finish();
            }
        }
    }

    /**
     * Looks up every view, registers this activity as click listener on seven views, and attaches
     * CodeAdapter to the code list while it is still empty.
     */
    private void findViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        shopNameView = (TextView) findViewById(R.id.shoporderdetails_shopsname);
        addressView = (TextView) findViewById(R.id.shoporderdetails_goodsaddress);
        phoneLayout = (LinearLayout) findViewById(R.id.shoporderdetails_llphone);
        phoneLayout.setOnClickListener(this);
        addressLayout = (RelativeLayout) findViewById(R.id.shoporderdetails_rladdress);
        addressLayout.setOnClickListener(this);
        goodsImage = (ImageView) findViewById(R.id.shoporderdetails_goodsimg);
        goodsNameView = (TextView) findViewById(R.id.shoporderdetails_goodsname);
        goodsNumberView = (TextView) findViewById(R.id.shoporderdetails_goodsnumber);
        goodsPriceView = (TextView) findViewById(R.id.shoporderdetails_goodsprice);
        goodsLayout = (LinearLayout) findViewById(R.id.shoporderdetails_llgoods);
        goodsLayout.setOnClickListener(this);
        shoppingNumberView = (TextView) findViewById(R.id.shoporderdetails_shopingnumber);
        endTimeView = (TextView) findViewById(R.id.shoporderdetails_endtime);
        barcodeImage = (ImageView) findViewById(R.id.shoporderdetails_imgtxm);
        qrCodeImage = (ImageView) findViewById(R.id.shoporderdetails_imgewm);
        codeLayout = (LinearLayout) findViewById(R.id.shoporderdetails_llcode);
        codeRecyclerView = (RecyclerView) findViewById(R.id.shoporderdetails_coderv);
        zjPriceView = (TextView) findViewById(R.id.shoporderdetails_zjprice);
        sjPriceView = (TextView) findViewById(R.id.shoporderdetails_sjprice);
        orderIdView = (TextView) findViewById(R.id.shoporderdetails_orderid);
        copyView = (TextView) findViewById(R.id.shoporderdetails_fuzhi);
        copyView.setOnClickListener(this);
        orderTimeView = (TextView) findViewById(R.id.shoporderdetails_ordertime);
        payTypeView = (TextView) findViewById(R.id.shoporderdetails_paytype);
        refundButton = (TextView) findViewById(R.id.shoporderdetails_sqtk);
        refundButton.setOnClickListener(this);
        dsyLayout = (LinearLayout) findViewById(R.id.shoporderdetails_lldsy);
        refundNumberView = (TextView) findViewById(R.id.shoporderdetails_tknumber);
        refundDetailView = (TextView) findViewById(R.id.shoporderdetails_cktkxq);
        refundLayout = (LinearLayout) findViewById(R.id.shoporderdetails_lltk);
        codeEmptyView = (TextView) findViewById(R.id.shoporderdetails_codezanwei);
        evaluateButton = (TextView) findViewById(R.id.shoporderdetails_cxtk);
        evaluateButton.setOnClickListener(this);
        titleView.setText("");
        codeList = new ArrayList<>();
        codeAdapter = new ShopOrderDetailsActvity.CodeAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        codeRecyclerView.setLayoutManager(manager);
        codeRecyclerView.setAdapter(codeAdapter);
    }


    /**
     * Returns true when the order id is missing, after showing a toast, so callers can return at
     * once.
     */
    protected boolean checkOrderId() {
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(ShopOrderDetailsActvity.this, "");
            return true;
        }
        return false;
    }

    /**
     * Appends the code to a fixed base address and encodes the result as an 800-pixel QR image. If
     * encoding throws WriterException, the previous image stays.
     */
    protected void showQrCode(String content) {
        try {
            String url = "https://m.store.example/daodian/checkorder/" + content;
            Bitmap qrCodeBitmap = QrCodeUtil.createQrCode(url, 800);
            qrCodeImage.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs orderDetail to be non-null. onNext sets it just before calling this method.
     */
    protected void bindOrder() {
        String coordinate = orderDetail.getPossition();
        shopAddress = orderDetail.getXiuKeAddress();
        // Without a position string or a current fix, only the plain address is shown and
        // shopLatLng stays unset.
        if (StringUtils.isEmpty(coordinate) || currentLatLng == null) {
            addressView.setText(shopAddress);
        } else {
            // The position is read as "latitude,longitude": for example "31.2,121.5" gives
            // latitude 31.2 and longitude 121.5. With fewer than two parts shopLatLng stays null
            // and updateDistance writes nothing. A number that fails to parse shows the plain
            // address.
            String[] coordinates = coordinate.split(",");
            if (coordinates.length > 1) {
                try {
                    double latitude = Double.valueOf(coordinates[0]);
                    double longitude = Double.valueOf(coordinates[1]);
                    shopLatLng = new LatLng(latitude, longitude);
                } catch (NumberFormatException e) {
                    addressView.setText(shopAddress);
                }
            }
            updateDistance();
        }
        shopPhone = orderDetail.getXiuKeTel();
        shopPosition = orderDetail.getPossition();
        shopName = orderDetail.getXiuKeName();
        shopImage = orderDetail.getXiuKeImage();
        orderIdView.setText(orderDetail.getOrderNo());
        shopNameView.setText(shopName);
        goodsNameView.setText(orderDetail.getGoodsName());
        goodsNumberView.setText(orderDetail.getGoodsNum() + "");
        goodsPriceView.setText(orderDetail.getGoodsAmount() + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Expiry and creation times are both shown in the yyyy-MM-dd HH:mm:ss pattern.
        endTimeView.setText(sdf.format(orderDetail.getExpireTime().getTime()) + "");
        orderTimeView.setText(sdf.format(orderDetail.getCreateTime().getTime()));
        payTypeView.setText(orderDetail.getPayType());
        zjPriceView.setText(orderDetail.getGoodsAmount() + "");
        sjPriceView.setText(orderDetail.getOrderAmount() + "");
        loadGoodsImage(goodsImage, orderDetail.getGoodsImage());
        // Only the first code drives the QR code and the barcode. An empty or null list leaves
        // codeList and the images as they were.
        if (orderDetail.getCodeList() != null && orderDetail.getCodeList().size() > 0) {
            showQrCode(orderDetail.getCodeList().get(0).getDaoDianOrderNo());
            codeList.clear();
            codeList.addAll(orderDetail.getCodeList());
            showBarcode(orderDetail.getCodeList().get(0).getDaoDianOrderNo());
            codeAdapter.notifyDataSetChanged();
        }
        if ("1".equals(this.orderType)) {
            // For types "1" and "2" the refund label shows the code count, and the shopping count
            // below shows the same count for every type.
            refundNumberView.setText("" + codeList.size() + "");
        } else if ("2".equals(this.orderType)) {
            refundNumberView.setText("" + codeList.size() + "");
        }
        shoppingNumberView.setText("" + codeList.size() + "");
    }

    /**
     * Shows the goods placeholder drawable when the image fails to load.
     */
    protected void loadGoodsImage(ImageView iv, String url) {
        Glide.with(this).load(url).error(R.drawable.img_goodszanwei_z).into(iv);
    }

    protected void showBarcode(String content) {
        try {
            // Draws the first code as a 1300 by 300 barcode. On WriterException the image view
            // keeps its previous image.
            Bitmap barcodeBitmap = QrCodeUtil.createBarcode(content, 1300, 300, 0f);
            barcodeImage.setImageBitmap(barcodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog, then runs the request on the io scheduler and delivers results on the main
     * thread. RxJava calls only one of onCompleted and onError, and each one hides the dialog.
     */
    protected void loadOrderDetail() {
        showDialog();
        apiService.getDaodianOrderDetail(orderId, App.getInstance().getCurrentUserId(), orderType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShopOrderDetailBean>>() {

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(ShopOrderDetailsActvity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<ShopOrderDetailBean> model) {
                        // Status 1 means success. A success with null data changes nothing, while
                        // any other status shows the server message.
                        if (model.getCodeStatus() == 1) {
                            if (model.data != null) {
                                orderDetail = model.data;
                                bindOrder();
                            }
                        } else {
                            ToastUtils.showToast(ShopOrderDetailsActvity.this, model.getMessage() + "!");
                        }
                    }
                });
    }


    /**
     * Renders one row per entry of the outer codeList and reads that list directly instead of a
     * copy.
     */
    protected class CodeAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View itemView = layoutInflater.inflate(R.layout.shoppaysuccess_codervitm, parent, false);
            return new ShopOrderDetailsActvity.CodeViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (codeList.size() > 0 && holder instanceof ShopOrderDetailsActvity.CodeViewHolder) {
                final ShopOrderDetailBean.CodeListBean item = codeList.get(position);
                String code = item.getDaoDianOrderNo();
                String length = code;
                // Codes longer than 8 characters are split after the fourth and eighth characters
                // with two spaces: "123456789012" becomes "1234  5678  9012". Shorter codes are
                // shown unchanged.
                if (code.length() > 8) {
                    length = code.substring(0, 4) + "  " + code.substring(4, 8) + "  " + code.substring(8, code.length());
                }
                ShopOrderDetailsActvity.CodeViewHolder codeHolder = (ShopOrderDetailsActvity.CodeViewHolder) holder;
                codeHolder.codeText.setText(length);
                // Each row opens the refund details screen and passes that row's own code as the
                // OrderID extra.
                codeHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(ShopOrderDetailsActvity.this, ShopOrderRefundDetailsActivity.class);
                        i.putExtra("OrderID", item.getDaoDianOrderNo());
                        startActivity(i);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return codeList.size();
        }
    }

    /**
     * The styling is chosen once, when the holder is created, from the orderType at that moment,
     * so rows never change style afterwards.
     */
    protected class CodeViewHolder extends RecyclerView.ViewHolder {
        private TextView codeText;
        private LinearLayout detailLayout;

        public CodeViewHolder(View itemView) {
            super(itemView);
            codeText = (TextView) itemView.findViewById(R.id.shoppaysuccess_codervtext);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.shoppaysuccess_codervckxq);
            codeText.setTextColor(getResources().getColor(R.color.black));
            // Type "0" centres the code. Type "2" shows the detail link and strikes the code
            // through, and every other type only strikes it through. setFlags replaces all paint
            // flags, so anti-aliasing is set again alongside the strike-through.
            if ("0".equals(orderType)) {
                codeText.setGravity(Gravity.CENTER);
            } else if ("2".equals(orderType)) {
                detailLayout.setVisibility(View.VISIBLE);
                codeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                codeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
    }

    /**
     * Set in bindOrder and read by updateDistance, so the distance text always pairs with the
     * latest loaded address.
     */
    private String shopAddress = "";


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location may still be running if no good fix arrived, so it is stopped here before the
        // status bar is reset.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        ActivityUtil.resetStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoporderdetails;
    }
}
