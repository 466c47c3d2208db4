/*
 * Shows the order confirmation page for one goods SKU. It reads the SKU id and quantity from the
 * launching intent, fetches settlement data from the server, and shows the address, goods row,
 * freight and how the total splits between svip balance, an optional second balance and online
 * payment. Most clicks go to onClick, which switches between delivery and self pickup, toggles
 * balance use, checks input and submits. Address screens are started for a result, and
 * onActivityResult passes that result to fillAddress. The amounts that loadOrderInfo and onClick
 * compute are kept in shared string fields, and submitOrder sends them unchanged, so they must be
 * recomputed whenever a payment option changes.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.AddressEditActivity;
import com.obdenix.uubaoku.module.my.activity.AddressSettingActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeOrderGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeOrderSuccessBean;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.DecimalFormat;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every listener registered with setOnClickListener(this) arrives at the single onClick, which
 * dispatches on view id. chosenContainer and addressLayout are wired separately through RxHelper
 * and never reach onClick.
 */
public class BigVBeeGoodsOrderActivity extends BaseActivity implements View.OnClickListener{
    protected TextView titleTv;
    protected LinearLayout closeLayout; //关闭按钮
    protected ImageView bellIv; //warning image
    protected LinearLayout deleteLayout; //delete warning button
    protected RelativeLayout warningLayout; //warning container
    protected LinearLayout addressContainer; //address
    protected ImageView addressCheckIv; //address left image
    protected TextView addressNameMobileTv;
    protected TextView addressRegionTv; //购买人地址
    protected ImageView addressChooseIv; //address choose image
    protected LinearLayout addressLayout; //address button
    protected ImageView ownTakeCheckIv; //ownTake check
    protected LinearLayout ownTakeLayout; //ownTake button
    protected EditText ownTakeNameEdt; //ownTake include consignee name
    protected EditText ownTakeMobileEdt; //ownTake include consignee mobile
    protected LinearLayout ownTakeContainer; //ownTake container
    protected LinearLayout chosenContainer;//配送 container
    protected TextView tempIdTv01;
    protected TextView tempLabelTv01;
    protected EditText tempNameEdt;
    protected TextView tempIdTv02;
    protected TextView tempLabelTv02;
    protected EditText tempMobileEdt;
    protected TextView tempIdTv03;
    protected TextView tempLabelTv03;
    protected TextView tempRegionTv;
    protected TextView tempIdTv04;
    protected TextView tempLabelTv04;
    protected EditText tempStreetEdt;
    protected LinearLayout tempDeliveryContainer; //temp delivery container
    protected LinearLayout goodsContainer; //goods container
    protected TextView goodsPriceTv; //goods all price text view
    protected TextView postageTv; //post fee text view (freight)
    protected EditText remarkEdt;
    protected TextView priceAllIntTv;
    protected TextView priceAllDecTv;
    protected TextView priceSjIntTv;
    protected TextView priceSjDecTv;
    protected LinearLayout sjPriceContainer;
    protected TextView dkYdTv;
    protected TextView dkYuqPriceTv;
    protected LinearLayout ydDkContainer;
    protected TextView zfBlTv;
    protected RelativeLayout tsBlLayout;
    protected TextView tzMfTv;
    protected RelativeLayout tzMfLayout;
    protected ImageView yhqArrowIv;//优惠券 箭头
    protected TextView yhqNumberTv; //优惠券张数
    protected TextView yhqPriceTv;
    protected TextView yhqAllPriceTv;
    protected RelativeLayout yhqLayout; //优惠券 整体布局
    protected TextView mmzfTv;
    protected Switch mmzfSwitch;
    protected RelativeLayout mmzfLayout;
    protected TextView balanceTv; //account balance
    protected TextView payWithBalanceTv; //当前使用金额
    protected ImageView payWithBalanceCheckIv; //balance payment check
    protected LinearLayout payWithBalanceContainer; //balance payment container
    protected TextView integralTv;
    protected TextView payWithIntegralTv; //当前使用金额
    protected ImageView payWithIntegralCheckIv;
    protected LinearLayout payWithIntegralContainer;
    protected TextView biliTv;
    protected TextView biliTiaozhuanTv;
    protected LinearLayout freeContainer;
    protected TextView submitDescTv; //当前需要另付金额
    protected Button submitBtn;
    protected TextView ztAddressTv;
    /**
     * Passed to KeyboardAdjuster in initViews, which attaches to it there and detaches in
     * onDestroy.
     */
    private LinearLayout orderContainer; //estimate keyboard view


    /**
     * The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 70.0 formats as
     * "70", 12.5 as "12.5" and 0 as "0". The plain "0" output matters because onlinePayAmount is
     * compared with the literal "0".
     */
    private DecimalFormat priceFormat;
    /**
     * Holds the last address returned by an address screen; null when that screen returned none.
     */
    private Address address;
    private KeyboardAdjuster keyboardAdjuster;
    /**
     * Read from the intent extras in initData; null if the extra was not supplied.
     */
    private String goodsSkuId = "";
    private String goodsNumber = "";
    private int deliveryType = 1; //1 represents delivery service 2 represents own take service

    /**
     * Filled from the settlement response and applied to the order first, before anything else;
     * integralTv displays this value.
     */
    private double svipBalance = 0;
    /**
     * Applied only while payWithBalanceChecked is true, and only to what svipBalance leaves
     * unpaid.
     */
    private double balance = 0;
    /**
     * Order total from the settlement response. submitOrder sends it as a string and
     * PaySuccessActivity receives it as the paid amount.
     */
    private double orderAmount = 0;
    /**
     * The exact string "0" means nothing is left to pay online. onClick uses it to choose between
     * the password dialog and direct submission, and submitOrder's response handler uses it to
     * choose the next screen.
     */
    private String onlinePayAmount = "0";
    /**
     * These amounts and transFee are already strings in the form the server call takes, so
     * submitOrder passes them without conversion.
     */
    private String balancePayAmount = "0";
    private String integralPayAmount = "0";
    private String transFee = "0";
    /**
     * An empty value or "0" is treated as having no shipping address, both by onClick and by the
     * debounced address handlers.
     */
    private String addressId = "";
    /**
     * Starts false, so the split that loadOrderInfo computes first leaves balance out.
     */
    private boolean payWithBalanceChecked = false; // balance check flag
    /**
     * Filled from the self-pickup inputs only when submit is tapped with deliveryType 2; otherwise
     * they keep their last value.
     */
    private String ownTakeName = "";
    private String ownTakeMobile = "";
    private UuApiService orderService = ServiceFactory.getMainApi();

    /**
     * The steps run in a fixed order. The extras must be read before loadOrderInfo sends them,
     * priceFormat must exist before its response is formatted, and the views must be bound before
     * the response writes into them.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with ActivityUtil.resetStatusBar in onDestroy.
        ActivityUtil.setStatusBarDarkFont(this,true);

        goodsSkuId = getIntent().getStringExtra("GoodsSkuID");
        goodsNumber = getIntent().getStringExtra("GoodsNumber");
        this.priceFormat = new DecimalFormat("#.##");
        initViews();
        loadOrderInfo();
    }

    protected void showPayPasswordDialog() {
        // The popup receives the user's isSetPayPwd flag. Its callbacks either submit with a
        // password or run the set-password flow through the base class's save and sendCode.
        PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd).setListener(new PayListener() {
            @Override
            public void onPasswordChanged(String pwd) {
                // The password is passed through StringUtils.encryptPassword before it goes out as
                // submitOrder's pwd argument.
                submitOrder(StringUtils.encryptPassword(pwd));
            }

            @Override
            public void onCancel() {
                // Cancelling opens the pay-password settings screen; no order is sent.
                Intent i = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                startActivity(i);
            }

            @Override
            public void onSubmit(String pwd, String code) {
                // Passes the entered password and verification code to save from the base class.
                // No order is submitted from this path.
                save(StringUtils.encryptPassword(pwd), code);
            }

            @Override
            public void onGetCode() {
                // Requests a code for the current user's mobile number, using the SetPayPwd code
                // type.
                sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
            }
        }).reshow();
    }

    /**
     * Cleans up what initData and initViews set up. Without detach, the adjuster set up on
     * orderContainer would stay attached after the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardAdjuster.detach();
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * pwd is either the encrypted password from the pay dialog or the fixed literal that onClick
     * passes when an online payment remains. Every amount comes from the fields as they stand when
     * this is called.
     */
    private void submitOrder(String pwd) {
        showDialog();
        // The arguments are positional strings, so their order must match createSvipOrder's
        // parameter list. A swapped pair of amounts would still compile.
        orderService.createSvipOrder(App.getInstance().getCurrentUserId(), goodsSkuId,
                balancePayAmount,
                integralPayAmount,
                onlinePayAmount,
                transFee,
                orderAmount + "",
                pwd,
                addressId,
                goodsNumber,
                remarkEdt.getText().toString().trim(),
                AppConfig.davfParentId,
                deliveryType + "",
                ownTakeMobile,
                ownTakeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BigVBeeOrderSuccessBean>>() {
                    // Left empty because onNext does all the work.
                    @Override
                    public void onCompleted() {
                    }

                    // A network failure only hides the dialog and shows a toast. The page stays
                    // open, so the user can tap submit again.
                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(BigVBeeGoodsOrderActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<BigVBeeOrderSuccessBean> result) {
                        handleResponse(result);
                    }

                    // The dialog is hidden before the status check, so it closes on both success
                    // and server-reported failure.
                    public void handleResponse(ResponseModel<BigVBeeOrderSuccessBean> response) {
                        hideDialog();
                        // A codeStatus of 1 means the order was created; any other value shows the
                        // server's message and keeps the page open.
                        if (response.getCodeStatus() == 1) {
                            // Compared with the same "0" string that onClick used to pick the
                            // password path, so a password-confirmed order leads to the success
                            // screen.
                            if ("0".equals(onlinePayAmount)) {
                                ToastUtils.showToast(BigVBeeGoodsOrderActivity.this, response.getMessage() + "!");
                                // With nothing left to pay online, the order counts as paid. The
                                // full orderAmount goes out as payMoney, and the remaining extras
                                // are fixed literals.
                                Intent intent = new Intent(BigVBeeGoodsOrderActivity.this, PaySuccessActivity.class);
                                intent.putExtra("oderNO", response.data.getOrderNO());
                                intent.putExtra("goodsId", "");
                                intent.putExtra("payType", "9");
                                intent.putExtra("payMoney", orderAmount + "");
                                intent.putExtra("ShareUrl", "");
                                startActivity(intent);
                            } else {
                                // The remaining online amount and the new order number go to
                                // OrderOnlinePayActivity.startRepay; the last two arguments are
                                // literals passed as they are.
                                OrderOnlinePayActivity.startRepay(BigVBeeGoodsOrderActivity.this, response.data.getOrderNO(), onlinePayAmount, 14, 0);
                            }
                            // The page closes after either success branch, so going back cannot
                            // resubmit the same confirmation.
                            finish();
                        } else {
                            // The server's message is shown with "!" appended; fields and views
                            // keep their values for another try.
                            ToastUtils.showToast(BigVBeeGoodsOrderActivity.this, response.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Requests settlement data for the current user, SKU and quantity, then fills the page and
     * computes the first payment split from it.
     */
    private void loadOrderInfo() {
        showDialog();
        this.orderService.getSvipSettleInfo(App.getInstance().getCurrentUserId(), goodsSkuId, goodsNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BigVBeeOrderGoodsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A load failure hides the dialog, shows an error and closes the page, so no
                    // order is sent with the initial "0" and 0 amounts.
                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(BigVBeeGoodsOrderActivity.this, "网络加载出错了!");
                        finish();
                    }

                    @Override
                    public void onNext(ResponseModel<BigVBeeOrderGoodsBean> bigVBeeOrderGoodsBeanResponseModel) {
                        handleResponse(bigVBeeOrderGoodsBeanResponseModel);
                    }

                    public void handleResponse(ResponseModel<BigVBeeOrderGoodsBean> response) {
                        hideDialog();
                        // Any status other than 1 leaves the views and amounts at their initial
                        // values and only shows the message.
                        if (response.getCodeStatus() == 1) {
                            BigVBeeOrderGoodsBean data = response.data;
                            BigVBeeOrderGoodsBean.DefaultUserAddressBean userAddress = data.getDefaultUserAddress();
                            // addressId is taken from the default address even when it has no
                            // consignee. The later checks for empty or "0" decide whether an
                            // address exists.
                            addressId = userAddress.getAddressId() + "";
                            // An empty consignee is shown as the prompt to add an address, with
                            // the plus icon in place of the selected mark.
                            if (TextUtils.isEmpty(userAddress.getConsignee())) {
                                addressNameMobileTv.setText("新增收货地址");
                                addressCheckIv.setImageResource(R.drawable.img_jia_yellow);
                            } else {
                                // Names longer than five characters are cut, so "ABCDEFG" with
                                // mobile 138... becomes "ABCDE ...138...", with no space before
                                // the mobile.
                                if (userAddress.getConsignee().length() > 5) {
                                    addressNameMobileTv.setText(userAddress.getConsignee().substring(0, 5) + " ..." + userAddress.getMobile());
                                } else {
                                    addressNameMobileTv.setText(userAddress.getConsignee() + " " + userAddress.getMobile());
                                }
                                addressRegionTv.setText(userAddress.getAddress());
                                addressRegionTv.setVisibility(View.VISIBLE);
                                // The self-pickup address text is set only in this branch, so it
                                // stays unset when there is no default consignee.
                                ztAddressTv.setText("(" + data.getCompanyAddress() + ")");
                                addressCheckIv.setImageResource(R.drawable.img_seleted_y);
                            }

                            balance = data.getBalance();
                            svipBalance = data.getSvipBalance();
                            // The svip row is only ever made visible, never hidden, by this
                            // method.
                            if (svipBalance > 0) {
                                payWithIntegralContainer.setVisibility(View.VISIBLE);
                            }
                            // This stores the total in the double field. The local String declared
                            // below shadows it, which is why the later lines qualify it with
                            // BigVBeeGoodsOrderActivity.this.
                            orderAmount = data.getOrderAmount();
                            goodsPriceTv.setText("￥" + data.getGoodsAmount());

                            String orderAmount = data.getOrderAmount() + "";
                            // The dot is escaped as a character class because split takes a regex.
                            // For example, "12.5" splits into "12" and "5", which are shown as
                            // "12" and ".5"; a string with no dot gets ".00".
                            String[] priceAry = orderAmount.split("[.]");
                            if (priceAry.length > 1) {
                                priceAllIntTv.setText(priceAry[0]);
                                priceAllDecTv.setText("." + priceAry[1]);
                            } else {
                                priceAllIntTv.setText(orderAmount);
                                priceAllDecTv.setText(".00");
                            }

                            // Kept as a string because the same text is both displayed and sent by
                            // submitOrder.
                            transFee = data.getTransFee() + "";
                            postageTv.setText("￥" + transFee);
                            // The label text and amount are wrapped in HTML so that only the
                            // amount is drawn in the highlight color.
                            balanceTv.setText(Html.fromHtml("当前囤货金:<font color=\"#3386fa\">¥" + balance + "</font>"));
                            integralTv.setText(Html.fromHtml("当前余额:<font color=\"#3386fa\">¥" + svipBalance + "</font>"));
                            // Adds the single goods row for this SKU; quantity and price are
                            // turned into strings for display.
                            addGoodsView(data.getGoodsImage(), data.getGoodsName(), data.getNum() + "", data.getGoodsPrice() + "", data.getSpecName());

                            // svipBalance is applied before anything else. For example, with a
                            // total of 100 and svipBalance 30, integralPayAmount becomes "30.0"
                            // and onlinePayAmount becomes "70".
                            if (BigVBeeGoodsOrderActivity.this.orderAmount > svipBalance) {
                                integralPayAmount = data.getSvipBalance() + "";
                                payWithIntegralTv.setText(integralPayAmount);
                                // Formatted through priceFormat, so a remainder such as 70.0
                                // becomes "70" with no trailing ".0".
                                onlinePayAmount = priceFormat.format(BigVBeeGoodsOrderActivity.this.orderAmount - svipBalance);
                                submitDescTv.setText(Html.fromHtml("还需在线支付:<font color=\"#ffa019\">¥" + onlinePayAmount + "</font>"));
                            } else {
                                // When svipBalance covers the whole order, only the order total is
                                // taken from it, and onlinePayAmount is the literal "0" that later
                                // checks look for.
                                integralPayAmount = data.getOrderAmount() + "";
                                payWithIntegralTv.setText(integralPayAmount);
                                onlinePayAmount = "0";
                                submitDescTv.setText(Html.fromHtml("还需在线支付:<font color=\"#ffa019\">¥0</font>"));
                            }
                        } else {
                            ToastUtils.showToast(BigVBeeGoodsOrderActivity.this, response.getMessage() + "!");
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_close) {
            finish();
        } else if (view.getId() == R.id.img_addressChooseIv) {
            // With no address, this opens AddressEditActivity with request code 2; otherwise it
            // opens AddressSettingActivity with request code 1. Both results come back through
            // onActivityResult.
            if (TextUtils.isEmpty(addressId) || addressId.equals("0")) {
                //add address if don't exist
                Intent intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("EXTRA_ACTION", 1);
                intent.putExtra("TYPE", 1);
                this.startActivityForResult(intent, 2);
            } else {
                //checkout address if exist
                Intent intent = new Intent(this, AddressSettingActivity.class);
                intent.putExtra("EXTRA_ACTION", true);
                this.startActivityForResult(intent, 1);
            }
        } else if (view.getId() == R.id.img_addressCheckIV_oder) {
            // Tapping the address check icon selects home delivery (deliveryType 1) and hides the
            // self-pickup inputs; anything already typed there stays in the fields.
            deliveryType = 1;
            ownTakeCheckIv.setImageResource(R.drawable.img_seleted_n);
            addressCheckIv.setImageResource(R.drawable.img_seleted_y);
            ownTakeContainer.setVisibility(View.GONE);
        } else if (view.getId() == R.id.lay_ownTakeAddressContainerLL) {
            // Tapping the self-pickup row selects deliveryType 2 and shows the name and mobile
            // inputs that submit then checks.
            deliveryType = 2;
            ownTakeCheckIv.setImageResource(R.drawable.img_seleted_y);
            addressCheckIv.setImageResource(R.drawable.img_seleted_n);
            ownTakeContainer.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.lay_payWithBalanceContainerLL) {
            // Unchecking sets balancePayAmount back to "0" and recomputes the online amount from
            // the total minus svipBalance alone. With total 100 and svip 30, that gives "70".
            if (payWithBalanceChecked) {
                payWithBalanceChecked = false;
                payWithBalanceCheckIv.setImageResource(R.drawable.img_seleted_n);
                balancePayAmount = "0";
                payWithBalanceTv.setText("0.00");
                if ((orderAmount - svipBalance) > 0) {
                    onlinePayAmount = priceFormat.format(orderAmount - svipBalance);
                    submitDescTv.setText(Html.fromHtml("还需在线支付:<font color=\"#ffa019\">￥" + onlinePayAmount + "</font>"));
                } else {
                    onlinePayAmount = "0";
                    submitDescTv.setText(Html.fromHtml("还需在线支付:<font color=\"#ffa019\">￥0</font>"));
                }
            } else {
                // Checking applies balance to what svip leaves. With total 100, svip 30 and
                // balance 50, balancePayAmount is "50.0" and online is "20". With balance 80,
                // balancePayAmount is "70" and online is "0".
                payWithBalanceChecked = true;
                payWithBalanceCheckIv.setImageResource(R.drawable.img_seleted_y);
                if ((orderAmount - svipBalance) > 0) {
                    // If balance can't cover the rest, all of it is used and the difference goes
                    // online. Otherwise only the remainder is taken from it.
                    if ((orderAmount - svipBalance - balance) > 0) {
                        balancePayAmount = balance + "";
                        payWithBalanceTv.setText(balancePayAmount);
                        onlinePayAmount = priceFormat.format(orderAmount - svipBalance - balance);
                        submitDescTv.setText(Html.fromHtml("还需在线支付:<font color=\"#ffa019\">￥" + onlinePayAmount + "</font>"));
                    } else {
                        balancePayAmount = priceFormat.format(orderAmount - svipBalance);
                        payWithBalanceTv.setText(balancePayAmount);
                        onlinePayAmount = "0";
                        submitDescTv.setText(Html.fromHtml("还需在线支付:<font color=\"#ffa019\">￥0</font>"));
                    }
                } else {
                    // When svipBalance already covers the order, the box is marked checked but
                    // nothing is taken from the balance.
                    balancePayAmount = "0";
                    payWithBalanceTv.setText("0.00");
                    onlinePayAmount = "0";
                    submitDescTv.setText(Html.fromHtml("还需在线支付:<font color=\"#ffa019\">￥0</font>"));
                }
            }
        } else if (view.getId() == R.id.btn_submitBtn) {
            // For home delivery, the only check is that an address exists. With none, the user is
            // sent to create one and no order is sent.
            if (deliveryType == 1) {
                if (TextUtils.isEmpty(addressId) || addressId.equals("0")) {
                    Intent intent = new Intent(this, AddressEditActivity.class);
                    intent.putExtra("EXTRA_ACTION", 1);
                    intent.putExtra("TYPE", 1);
                    this.startActivityForResult(intent, 2);
                    return;
                }
            } else {
                // The values are trimmed and stored in the fields before validation, because
                // submitOrder reads the fields rather than the inputs.
                ownTakeName = ownTakeNameEdt.getText().toString().trim();
                ownTakeMobile = ownTakeMobileEdt.getText().toString().trim();
                if (StringUtils.isEmpty((CharSequence) ownTakeName)) {
                    ToastUtils.showToast(this, "请输入收货人姓名！");
                    return;
                } else if (StringUtils.isEmpty((CharSequence) ownTakeMobile)) {
                    ToastUtils.showToast(this, "请输入收货人手机号码！");
                    return;
                } else if (!CommonUtils.isMobileNumber((CharSequence) ownTakeMobile)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码！");
                    return;
                }
            }

            //nothing left to pay online: confirm with the pay password
            if (onlinePayAmount.equals("0")) {
                showPayPasswordDialog();
            } else {
                // When an online amount remains, the pay dialog is skipped and a fixed literal is
                // sent in the password argument.
                submitOrder("zjzyxqb");
            }
        } else if (view.getId() == R.id.order_relative_warning) {
            // Tapping the warning area hides it for the rest of this page's life; nothing shows it
            // again here.
            warningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view field and registers this activity as click listener on the ones onClick
     * handles. It also sets the title, attaches the keyboard adjuster and wires the two address
     * rows. Many of the bound views are neither filled nor listened to in this class.
     */
    private void initViews() {
        titleTv = (TextView) this.findViewById(R.id.tv_title);

        closeLayout = (LinearLayout) this.findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        bellIv = (ImageView) this.findViewById(R.id.order_image_bell);

        deleteLayout = (LinearLayout) this.findViewById(R.id.order_linear_delete);

        warningLayout = (RelativeLayout) this.findViewById(R.id.order_relative_warning);
        warningLayout.setOnClickListener(this);

        addressContainer = (LinearLayout) this.findViewById(R.id.lay_shouhuo_oder);

        addressCheckIv = (ImageView) this.findViewById(R.id.img_addressCheckIV_oder);
        addressCheckIv.setOnClickListener(this);

        addressNameMobileTv = (TextView) this.findViewById(R.id.tet_addressNameAndMobileTv);
        addressRegionTv = (TextView) this.findViewById(R.id.tet_addressRegionAndStreetTv);

        addressChooseIv = (ImageView) this.findViewById(R.id.img_addressChooseIv);
        addressChooseIv.setOnClickListener(this);

        addressLayout = (LinearLayout) this.findViewById(R.id.lay_address_oder);

        ownTakeCheckIv = (ImageView) this.findViewById(R.id.img_ownTakeCheckIv);

        ownTakeLayout = (LinearLayout) this.findViewById(R.id.lay_ownTakeAddressContainerLL);
        ownTakeLayout.setOnClickListener(this);

        ownTakeNameEdt = (EditText) this.findViewById(R.id.edit_ownTakeNameEdt);
        ownTakeMobileEdt = (EditText) this.findViewById(R.id.edit_ownTakeMobileEdt);

        ownTakeContainer = (LinearLayout) this.findViewById(R.id.lay_ownTakeContainerLL);

        chosenContainer = (LinearLayout) this.findViewById(R.id.lay_chosen_oder);

        tempIdTv01 = (TextView) this.findViewById(R.id.tempId01);
        tempLabelTv01 = (TextView) this.findViewById(R.id.tempLabel01);
        tempNameEdt = (EditText) this.findViewById(R.id.edit_tempNameEdt);

        tempIdTv02 = (TextView) this.findViewById(R.id.tempId02);
        tempLabelTv02 = (TextView) this.findViewById(R.id.tempLabel02);
        tempMobileEdt = (EditText) this.findViewById(R.id.edit_tempMobileEdt);

        tempIdTv03 = (TextView) this.findViewById(R.id.tempId03);
        tempLabelTv03 = (TextView) this.findViewById(R.id.tempLabel03);
        tempRegionTv = (TextView) this.findViewById(R.id.tet_tempRegionEdt);

        tempIdTv04 = (TextView) this.findViewById(R.id.tempId04);
        tempLabelTv04 = (TextView) this.findViewById(R.id.tempLabel04);
        tempStreetEdt = (EditText) this.findViewById(R.id.edit_tempStreetEdt);

        tempDeliveryContainer = (LinearLayout) this.findViewById(R.id.lay_tempDeliveryChosenContainerLL);

        goodsContainer = (LinearLayout) this.findViewById(R.id.lay_goodsContainerLL);

        goodsPriceTv = (TextView) this.findViewById(R.id.tet_goodsPriceTv);
        postageTv = (TextView) this.findViewById(R.id.tet_postageTv);

        remarkEdt = (EditText) this.findViewById(R.id.edit_remarkEdt);

        priceAllIntTv = (TextView) this.findViewById(R.id.order_price_alld);
        priceAllDecTv = (TextView) this.findViewById(R.id.order_price_allx);
        priceSjIntTv = (TextView) this.findViewById(R.id.order_price_sjd);
        priceSjDecTv = (TextView) this.findViewById(R.id.order_price_sjx);

        sjPriceContainer = (LinearLayout) this.findViewById(R.id.order_linear_sjprice);

        dkYdTv = (TextView) this.findViewById(R.id.order_dk_yd);
        dkYuqPriceTv = (TextView) this.findViewById(R.id.order_dkyuq_price);

        ydDkContainer = (LinearLayout) this.findViewById(R.id.order_linear_yddk);

        zfBlTv = (TextView) this.findViewById(R.id.order_text_zfbl);

        tsBlLayout = (RelativeLayout) this.findViewById(R.id.order_relative_tsbl);

        tzMfTv = (TextView) this.findViewById(R.id.order_text_tzmf);

        tzMfLayout = (RelativeLayout) this.findViewById(R.id.order_relative_tzmf);

        yhqArrowIv = (ImageView) this.findViewById(R.id.order_yhq_jt);
        yhqNumberTv = (TextView) this.findViewById(R.id.order_yhq_number);
        yhqPriceTv = (TextView) this.findViewById(R.id.order_yhq_price);
        yhqAllPriceTv = (TextView) this.findViewById(R.id.order_yhq_allprice);

        yhqLayout = (RelativeLayout) this.findViewById(R.id.order_relative_yhq);

        mmzfTv = (TextView) this.findViewById(R.id.text_mmzf);

        mmzfSwitch = (Switch) this.findViewById(R.id.order_mmzf_switch);

        mmzfLayout = (RelativeLayout) this.findViewById(R.id.order_relative_mmzf);

        balanceTv = (TextView) this.findViewById(R.id.tet_balanceTv);
        payWithBalanceTv = (TextView) this.findViewById(R.id.tet_payWithBalanceTv);
        payWithBalanceCheckIv = (ImageView) this.findViewById(R.id.img_payWithBalanceCheckIv);

        payWithBalanceContainer = (LinearLayout) this.findViewById(R.id.lay_payWithBalanceContainerLL);
        payWithBalanceContainer.setOnClickListener(this);

        integralTv = (TextView) this.findViewById(R.id.tet_integralTv);
        payWithIntegralTv = (TextView) this.findViewById(R.id.tet_payWithIntegralTv);
        payWithIntegralCheckIv = (ImageView) this.findViewById(R.id.img_payWithIntegralCheckIv);

        payWithIntegralContainer = (LinearLayout) this.findViewById(R.id.lay_payWithIntegralContainerLL);

        biliTv = (TextView) this.findViewById(R.id.tet_bili);
        biliTiaozhuanTv = (TextView) this.findViewById(R.id.tet_bili_tiaozhuan);

        freeContainer = (LinearLayout) this.findViewById(R.id.order_linear_free);

        submitDescTv = (TextView) this.findViewById(R.id.tet_submitDescTv);
        submitBtn = (Button) this.findViewById(R.id.btn_submitBtn);
        submitBtn.setOnClickListener(this);

        ztAddressTv = (TextView) this.findViewById(R.id.text_zt_address);

        orderContainer = (LinearLayout) this.findViewById(R.id.bigvbeeorder_linear);

        titleTv.setText("提交订单");

        // Attached once here and detached in onDestroy. Calling initViews a second time would
        // create a second adjuster without detaching the first.
        this.keyboardAdjuster = new KeyboardAdjuster(this, orderContainer);
        this.keyboardAdjuster.attach();

        // These two rows use RxHelper.debounceClick instead of setOnClickListener, so their taps
        // bypass onClick. They repeat the same address-missing check and request codes as the
        // address choose icon.
        RxHelper.debounceClick(chosenContainer, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(addressId) || addressId.equals("0")) {
                    //add address if don't exist
                    Intent intent = new Intent(BigVBeeGoodsOrderActivity.this, AddressEditActivity.class);
                    intent.putExtra("EXTRA_ACTION", 1);
                    intent.putExtra("TYPE", 1);
                    BigVBeeGoodsOrderActivity.this.startActivityForResult(intent, 2);
                } else {
                    //checkout address if exist
                    Intent intent = new Intent(BigVBeeGoodsOrderActivity.this, AddressSettingActivity.class);
                    intent.putExtra("EXTRA_ACTION", true);
                    BigVBeeGoodsOrderActivity.this.startActivityForResult(intent, 1);
                }
            }
        });

        RxHelper.debounceClick(addressLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(addressId) || addressId.equals("0")) {
                    //add address if don't exist
                    Intent intent = new Intent(BigVBeeGoodsOrderActivity.this, AddressEditActivity.class);
                    intent.putExtra("EXTRA_ACTION", 1);
                    intent.putExtra("TYPE", 1);
                    BigVBeeGoodsOrderActivity.this.startActivityForResult(intent, 2);
                } else {
                    //checkout address if exist
                    Intent intent = new Intent(BigVBeeGoodsOrderActivity.this, AddressSettingActivity.class);
                    intent.putExtra("EXTRA_ACTION", true);
                    BigVBeeGoodsOrderActivity.this.startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Inflates one confirm-row for the goods and appends it with a gray divider. Values arrive
     * already as strings, and price gets a currency sign prefixed.
     */
    private void addGoodsView(String imageUrl, String goodsName, String num, String price,String specName) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_order_goods_confirm, null);
        // An empty URL is turned into null, and Glide is only called for a non-empty one, so an
        // empty URL leaves the layout's default image in place.
        if (StringUtils.isEmpty((CharSequence) imageUrl)) {
            imageUrl = null;
        }
        if (!StringUtils.isEmpty((CharSequence) imageUrl)) {
            Glide.with(this).load(imageUrl).into((ImageView) view.findViewById(R.id.imgIv));
        }
        ((TextView) view.findViewById(R.id.goodsNameTv)).setText(goodsName);
        ((TextView) view.findViewById(R.id.amountTv)).setText("x" + num);
        ((TextView) view.findViewById(R.id.amountTv)).setTextColor(Color.BLACK);
        ((TextView) view.findViewById(R.id.specNameTv)).setText("规格:");
        ((TextView) view.findViewById(R.id.tet_guige)).setText(specName);
        ((TextView) view.findViewById(R.id.marketPriceTv)).setText("");
        ((TextView) view.findViewById(R.id.priceTv)).setText("￥" + price);
        // The row's toCartTv closes this page instead of opening any other screen.
        view.findViewById(R.id.toCartTv).setOnClickListener(view1 -> BigVBeeGoodsOrderActivity.this.finish());
        this.goodsContainer.addView(view);
        // A divider follows each row, so the list ends with a divider.
        this.goodsContainer.addView(LayoutInflater.from(this).inflate(R.layout.line_gray_horizontal, null));
    }

    /**
     * Applies an address returned by an address screen to the header row.
     */
    private void fillAddress(Address address) {
        this.address = address;
        // For null, the add prompt is shown and the region line is hidden, but addressId keeps its
        // previous value, so submit still treats the old address as chosen.
        if (this.address == null) {
            this.addressNameMobileTv.setText("新增收货地址");
            this.addressRegionTv.setVisibility(View.GONE);
            addressCheckIv.setImageResource(R.drawable.img_jia_yellow);
        } else {
            // Taking the id here is what lets submitOrder send the newly chosen address.
            this.addressId = this.address.AddressId + "";
            // Uses the same five-character cut as loadOrderInfo, so both paths show the name the
            // same way.
            if (address.Consignee.length() > 5) {
                this.addressNameMobileTv.setText(address.Consignee.substring(0, 5) + " ..." + address.Mobile);
            } else {
                this.addressNameMobileTv.setText(address.Consignee + " " + address.Mobile);
            }
            // Province, city, district and street are joined with no separator between them.
            this.addressRegionTv.setText(address.ProvinceName + address.CityName + address.DistrictName + address.Street);
            this.addressRegionTv.setVisibility(View.VISIBLE);
            addressCheckIv.setImageResource(R.drawable.img_seleted_y);
        }
    }

    /**
     * Request codes 1 and 2 are the ones used for the address picker and the address editor. Both
     * handle the result the same way, by reading an Address from the "EXTRA_DATA" extra. Any other
     * result code leaves the current address as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    fillAddress((Address) data.getSerializableExtra("EXTRA_DATA"));
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    fillAddress((Address) data.getSerializableExtra("EXTRA_DATA"));
                }
                break;
        }
    }


    /**
     * The base class inflates this layout, and every findViewById in initViews looks up ids inside
     * it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigvbeegoodsorder;
    }
}
