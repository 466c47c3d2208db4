/*
 * Shows one catering item of a shop and lets the user add it to that shop's cart, then move on to
 * the checkout screen for the order type. On each resume, shop info and item detail are fetched in
 * parallel over Rx, with network work on the io scheduler and results delivered on the main
 * thread. A successful shop response then fetches the cart, and a multi-spec item also fetches its
 * specs. Adding, changing a quantity or removing a line replaces cartDetail, refills the shared
 * cartList and redraws the bottom bar through computeDiscount, refreshPromotionTip and
 * updateCartSummary in that order. Clearing the cart resets discountMoney directly. The spec, cart
 * and share popups all reuse the single popupWindow field.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.listener.IndexedCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.adapter.CateringAttrAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringCartAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringCommentAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringSpecItemAdapter;
import com.obdenix.uubaoku.module.catering.model.CartDetailBean;
import com.obdenix.uubaoku.module.catering.model.CateringCommentBean;
import com.obdenix.uubaoku.module.catering.model.CateringGoodDetailBean;
import com.obdenix.uubaoku.module.catering.model.CateringModel;
import com.obdenix.uubaoku.module.catering.model.CateringShare;
import com.obdenix.uubaoku.module.catering.model.PromotionListBean;
import com.obdenix.uubaoku.module.catering.model.SpecModel;
import com.obdenix.uubaoku.module.catering.view.DividerDecoration;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopMapActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * orderType drives most branches here. Types 0 and 2 price with getDiancanPrice. Type 1 prices
 * with getWaimaiPrice and adds a minimum order and delivery-fee text. Type -1 blocks adding and
 * checkout. Requests send it as the string orderType + 1, so type 1 goes out as "2".
 */
public class CateringFoodDetailActivity extends BaseActivity {
    @BindView(R.id.buyPriceTv_front)
    TextView buyPriceTvFront;
    @BindView(R.id.buyPriceTv_back)
    TextView buyPriceTvBack;
    @BindView(R.id.tv_catering_fooddetail_oldprice)
    TextView tvCateringFooddetailOldprice;
    @BindView(R.id.tv_catering_fooddetail_total)
    TextView tvCateringFooddetailTotal;
    @BindView(R.id.tv_catering_fooddetail_cartsize)
    TextView tvCateringFooddetailCartsize;
    @BindView(R.id.tv_fragment_fooddetail_gopay)
    TextView tvFragmentFooddetailGopay;
    @BindView(R.id.img_catering_shoppingcar)
    ImageView imgCateringShoppingcar;
    @BindView(R.id.rl_catering_fooddetail_cart)
    RelativeLayout rlCateringFooddetailCart;
    @BindView(R.id.tv_catering_fooddetail_goodname)
    TextView tvCateringFooddetailGoodname;
    @BindView(R.id.img_catering_fooddetail_goodimg)
    ImageView imgCateringFooddetailGoodimg;
    @BindView(R.id.tv_fooddetail_good_desc_title)
    TextView tvFooddetailGoodDescTitle;
    @BindView(R.id.tv_fooddetail_good_desc_content)
    TextView tvFooddetailGoodDescContent;
    @BindView(R.id.tv_catering_gooddetail_cart)
    TextView tvCateringGooddetailCart;
    @BindView(R.id.tv_catering_haoping)
    TextView tvCateringHaoping;
    @BindView(R.id.tv_catering_fooddetail_expresscost)
    TextView tvCateringFooddetailExpresscost;
    @BindView(R.id.ll_catering_fooddetail_total)
    LinearLayout llCateringFooddetailTotal;
    @BindView(R.id.rv_fooddetail_comment)
    RecyclerView rvFooddetailComment;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.memberPriceTv)
    TextView memberPriceTv;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.img_catering_fooddetail_share)
    ImageView imgCateringFooddetailShare;
    @BindView(R.id.tet_phone_xiuke)
    TextView tetPhoneXiuke;
    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @BindView(R.id.tet_xiukeshopName)
    TextView tetXiukeshopName;
    @BindView(R.id.tet_xiukeshopAddress)
    TextView tetXiukeshopAddress;
    @BindView(R.id.lay_detail_top)
    LinearLayout layDetailTop;
    @BindView(R.id.view_catering_fooddetail_zhanwei)
    View viewCateringFooddetailZhanwei;
    @BindView(R.id.view_catering_fooddetail_zhanwei2)
    View viewCateringFooddetailZhanwei2;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tet_back_xiuke)
    TextView tetBackXiuke;
    @BindView(R.id.img_refer)
    ImageView img_refer;
    @BindView(R.id.lay_wei)
    LinearLayout layWei;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rel_fenxiang)
    RelativeLayout relFenxiang;
    @BindView(R.id.rl_catering_fooddetail_totalinfo)
    LinearLayout rlCateringFooddetailTotalinfo;
    /**
     * Set to this in initData before initListeners runs, because the adapters and listeners built
     * there read it.
     */
    private Context context;
    /**
     * API client for every request in this screen. Each call subscribes on the io scheduler and
     * observes on the main thread, so the callbacks may touch views directly.
     */
    private CateringApi dataService = ServiceFactory.getConfigApi();
    //全局变量，记录选中的规格
    private String selectedSpecName = "";
    private HashMap<Integer, String> attrValueMap = new HashMap<>();
    /**
     * String form of the int goodId extra, so a missing extra becomes "0". It is sent as the item
     * id for the detail, spec and share requests.
     */
    private String goodId;
    /**
     * Order type from the launching intent; the values are described on start5.
     */
    private int orderType;
    /**
     * Shop id from the intent. It is used for the shop info, cart and clear requests and is passed
     * on to the checkout and map screens.
     */
    private String xiukeId = "";
    /**
     * Null until the shop info request succeeds. The map click and the checkout click read its
     * name, address, logo and position.
     */
    private CateringModel.ShopInfoBean shopInfo;
    /**
     * A single field shared by the spec, cart and share popups, so each show replaces the previous
     * reference. onPause, clearCart, removeCartItem and addSkuToCart dismiss whatever it currently
     * holds.
     */
    private PopupWindow popupWindow;
    private CateringCartAdapter cartAdapter;
    private CateringSpecItemAdapter specItemAdapter;
    /**
     * Latest cart snapshot returned by any cart request. It stays null until the first cart
     * response, which is why the cart icon click checks it.
     */
    private CartDetailBean cartDetail;
    private double reduceFee = 0;
    private double reduceMoney;
    private String reduceTip = "";
    private List<PromotionListBean> promotionList;
    /**
     * Filled from shop info and dialled from the phone view.
     */
    private String shopTel;
    /**
     * Empty unless the launching intent carried seatNo. Dine-in checkout will not continue while
     * it is empty, and it is also sent with the WeChat share.
     */
    private String seatNo = "";
    /**
     * Item detail from the last successful detail response. The add button, share and spec popup
     * read it, and they do nothing or wait until it is set.
     */
    private CateringGoodDetailBean goodDetail;
    /**
     * cartAdapter holds this same list instance, so the list is only cleared and refilled, never
     * reassigned. updateCartSummary appends to it, so every caller clears it first.
     */
    private List<CartDetailBean.CartListBean> cartList = new ArrayList<>();
    private WarnPopup tipDialog;
    /**
     * Time in milliseconds of the last accepted share tap. It is a one-element array so the
     * anonymous listener can update it.
     */
    final long[] lastClickTime = new long[]{0};
    /**
     * Attribute groups for the item, shared with attrAdapter. loadSpecs fills it and marks each
     * group's first value as checked.
     */
    private List<SpecModel.GoodsAttrBean> goodsAttrList;
    private CateringAttrAdapter attrAdapter;
    /**
     * Price view inside the current spec popup. It is reassigned each time showSpecPopup inflates
     * a new popup.
     */
    private TextView cartPriceTv;
    /**
     * Selection header inside the current spec popup. The attribute callback writes to it, so it
     * relies on the spec popup having been built.
     */
    private TextView selectedSpecTv;
    private CateringCommentAdapter commentAdapter;
    private List<CateringCommentBean.ListBean> commentList;
    private SpecModel specModel;
    private List<SpecModel.SpecInfoBean.SpecListBean> specList;
    /**
     * True while a quantity change is in flight. The plus and minus listeners ignore taps while it
     * is set, so requests cannot stack.
     */
    private boolean addingToCart;
    /**
     * The value -0.1 marks that no promotion discount applies, and computeDiscount stores a real
     * amount otherwise. Every check compares it with != -0.1, so only that exact value means none.
     */
    private double discountMoney = -0.1;
    /**
     * Always two decimals, so 12.5 is formatted as "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Index of the spec last tapped in the spec grid.
     */
    private int selectedSpecIndex = -1;//选中的规格对应下标
    /**
     * Maps an attribute group index to the chosen value name. It is joined into the
     * comma-separated attribute string shown in the spec popup and sent with addCart.
     */
    private HashMap<Integer, String> attrSelectionMap = new HashMap<>();
    /**
     * Promotion bar of the last built cart popup; refreshPromotionTip toggles its visibility.
     */
    private LinearLayout favourableLayout;
    /**
     * 是否营业 -1 尚未获取，0 关闭， 1；开启
     */
    private int businessState = -1;
    /**
     * Views of the most recently inflated cart popup. They stay null until showCartPopup first
     * runs, and refreshPromotionTip uses that to skip its update.
     */
    private TextView promoTextBlack1;
    private TextView promoTextYellow1;
    private TextView promoTextBlack2;
    private TextView promoTextYellow2;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Sent as an extra to the takeout checkout screen.
     */
    private int distributionFee;//配送费
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the launch extras and creates the lists before initListeners, because the adapters
        // created there keep references to these exact list objects.
        ActivityUtil.setStatusBarDarkFont(this,false);
        promotionList=new ArrayList<>();
        goodId = getIntent().getIntExtra("goodId",0) + "";
        orderType = getIntent().getIntExtra("type",0);
        xiukeId = getIntent().getStringExtra("xiukeId");
        goodsAttrList = new ArrayList<>();
        // When the extra is absent, seatNo keeps its empty default, so later equals checks never
        // meet null.
        if (getIntent().getStringExtra("seatNo") != null)
            seatNo = getIntent().getStringExtra("seatNo");
        // A provisional minimum order from the launching screen, defaulting to 0.0. The shop info
        // response overwrites it.
        startingPrice = getIntent().getDoubleExtra("appeaseMoney",0.0);
        commentList = new ArrayList<>();
        context = this;
        specList = new ArrayList<>();
        initListeners();
    }



    /**
     * @param context
     * @param goodId  :商品id
     * @param type    :订单类型，0堂食  1外卖  2核销 -1 未开启此服务
     */
    public static void start5(Context context, int goodId, String xiukeId,int type) {
        // Only goodId, type and xiukeId are set here. seatNo therefore stays empty, and the
        // minimum order stays 0 until shop info arrives.
        Intent starter = new Intent(context, CateringFoodDetailActivity.class);
        starter.putExtra("goodId", goodId);
        starter.putExtra("type", type);
        starter.putExtra("xiukeId", xiukeId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_detail;
    }

    @Override
    protected void onResume() {
        // Everything reloads on every resume, so returning from login or another screen shows the
        // current shop state, item and cart.
        super.onResume();
        loadData();

    }

    private void loadData() {
        // One loading dialog covers both requests below, and only the shop info callbacks hide it.
        showDialog();
        dataService.getShopInfo(xiukeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringModel.ShopInfoBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<CateringModel.ShopInfoBean> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseModel<CateringModel.ShopInfoBean> response) {
                        // A failed status closes the screen, because the cart, business state and
                        // minimum order all depend on shop info.
                        hideDialog();
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(context,response.getMessage());
                            finish();
                            return;
                        }

                        shopInfo = response.data;
                        promotionList = shopInfo.getPromotionList();
                        shopTel = shopInfo.getXiukeTel();
                        tetXiukeshopName.setText(response.data.getXiukeName());
                        tetXiukeshopAddress.setText(response.data.getAddress());
                        // The server value replaces the intent value, and updateCartSummary
                        // compares takeout totals against it.
                        startingPrice = response.data.getStartingPrice();

                        response.data.getBussinessHours();
                        // isBusiness 0 sets businessState to 0, which makes the checkout click
                        // show a toast and return. Any other value counts as open.
                        if (response.data.getIsBusiness() == 0) {
                            //未营业
                            businessState = 0;
                            showClosedDialog();
                        } else {
                            //营业中
                            businessState = 1;
                        }

                        // The cart is fetched only after shop info succeeds, so businessState and
                        // startingPrice are already set when updateCartSummary first runs.
                        loadCart();

                        // Only takeout shows the delivery fee line. For example, a fee of 3 shows
                        // "另需配送费3.00元".
                        if (orderType == 1) {
                            tvCateringFooddetailExpresscost.setText("另需配送费" + priceFormat.format(response.data.getDistributionFee()) + "元");
                            tvCateringFooddetailExpresscost.setVisibility(View.VISIBLE);
                        }

                        if (orderType == -1)
                            showNotOpenDialog();
                    }
                });

        // Runs in parallel with the shop request and sends the order type as orderType + 1. It
        // neither shows nor hides the loading dialog.
        dataService.getGoodsDetail(goodId, App.user.userId, (orderType + 1) + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringGoodDetailBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context,"网络加载出错，请重新加载");
                    }

                    @Override
                    public void onNext(ResponseModel<CateringGoodDetailBean> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseModel<CateringGoodDetailBean> response) {
                        // A failed status here only shows the message and keeps the screen open,
                        // unlike the shop request.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(context,response.getMessage());
                            return;
                        }

                        goodDetail = response.data;
                        tvCateringFooddetailGoodname.setText(response.data.getGoodsName());
                        Glide.with(context)
                                .load(CommonUtils.to800ImageUrl(response.data.getImageUrl()))
                                .placeholder(R.drawable.img_goodszanwei_z)
                                .error(R.drawable.img_goodszanwei_z)
                                .into(imgCateringFooddetailGoodimg);
                        tvTitle.setText("商品详情");
                        tvCateringHaoping.setText("好评度:" +response.data.getHaopinRate()+"%");
                        // All three order types build the same split price line. Only the member
                        // price source differs: takeout uses getWaimaiPrice and the others use
                        // getDiancanPrice.
                        if (orderType == 0) {
                            String priceText = priceFormat.format(response.data.getGoodsPrice()) + "+" + response.data.getReduceYouDian() + "优点";
                            // Splitting on a literal dot puts the integer part in the large front
                            // view. The back view gets the text from the first dot up to any next
                            // dot, so "12.50+3优点" shows "12" and ".50+3优点".
                            buyPriceTvFront.setText(priceText.split("[.]")[0]);
                            buyPriceTvBack.setText("." + priceText.split("[.]")[1]);
                            memberPriceTv.setText("会员价￥" + priceFormat.format(response.data.getDiancanPrice()));
                        } else if (orderType == 1) {
                            String priceText = priceFormat.format(response.data.getGoodsPrice()) + "+" + response.data.getReduceYouDian() + "优点";
                            buyPriceTvFront.setText(priceText.split("[.]")[0]);
                            buyPriceTvBack.setText("." + priceText.split("[.]")[1]);
                            memberPriceTv.setText("会员价￥" + priceFormat.format(response.data.getWaimaiPrice()));
                        } else if (orderType == 2) {
                            String priceText = priceFormat.format(response.data.getGoodsPrice()) + "+" + response.data.getReduceYouDian() + "优点";
                            buyPriceTvFront.setText(priceText.split("[.]")[0]);
                            buyPriceTvBack.setText("." + priceText.split("[.]")[1]);
                            memberPriceTv.setText("会员价￥" + priceFormat.format(response.data.getDiancanPrice()));
                        }
                        tvFooddetailGoodDescContent.setText(response.data.getDescription());
                        tvCateringFooddetailGoodname.setText(response.data.getGoodsName());
                        // A multi-spec item turns the add button into a spec chooser and starts
                        // loadSpecs, whose data showSpecPopup needs.
                        if (response.data.getIsSingleSpec() != 1) {
                            tvCateringGooddetailCart.setText("选规格");
                            loadSpecs();
                        }
                        // The list is cleared and refilled in place because commentAdapter holds
                        // this list.
                        commentList.clear();
                        commentList.addAll(response.data.getCommentList().getList());
                        commentAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
    * 关闭提示
    * */
    private void showClosedDialog() {
        // Tells the user the shop is resting. The screen stays open, and checkout is blocked
        // separately through businessState.
        final WarnPopup warnPopup = new WarnPopup(context, "温馨提示", "商家休息中无法接单");
        warnPopup.cancelView.setVisibility(View.GONE);
        warnPopup.confirmView.setText("我知道了");
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                warnPopup.dismiss();
            }
        });
    }

    private void showNotOpenDialog() {
        // Kept in tipDialog so its callbacks can reach it. Cancel also closes the screen, while
        // confirm only closes the popup.
        tipDialog = new WarnPopup(context, "温馨提示", "商家暂未开启此服务");
        tipDialog.cancelView.setVisibility(View.GONE);
        tipDialog.confirmView.setText("我知道了");
        tipDialog.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                tipDialog.dismiss();
            }

            @Override
            public void onCancel() {
                tipDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Sets an existing cart line to an absolute count rather than adding a delta. The plus and
     * minus listeners pass the current count plus or minus one, and sourceTye carries the order
     * type string.
     */
    public void addToCart(String cartId,int count,String sourceTye) {

        showDialog();
        addingToCart = true;
        dataService.changeCart(App.user.userId,cartId,count+"",sourceTye)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CartDetailBean>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // The flag is cleared on every exit path, including errors, so the plus
                        // and minus buttons do not stay locked.
                        addingToCart = false;
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<CartDetailBean> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseModel<CartDetailBean> response) {
                        hideDialog();
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(context,response.getMessage());
                            // A failed status closes the screen.
                            finish();
                            addingToCart = false;
                            return;
                        }

                        cartDetail = response.data;
                        // The order must be clear, then computeDiscount, refreshPromotionTip and
                        // updateCartSummary. The summary reads discountMoney and appends the new
                        // lines to cartList.
                        cartList.clear();
                        computeDiscount();
                        refreshPromotionTip();
                        updateCartSummary(response);
                        addingToCart = false;
                    }
                });
    }

    /**
     * Deletes a whole cart line. The minus button uses it when a line's count is 1.
     */
    private void removeCartItem(String cartId) {
        showDialog();
        dataService.removeCart(App.user.userId,cartId,(orderType + 1) + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CartDetailBean>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<CartDetailBean> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseModel<CartDetailBean> response) {
                        hideDialog();
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(context,response.getMessage());
                            finish();
                            return;
                        }

                        cartDetail = response.data;
                        cartList.clear();
                        // The open cart popup is closed first. If lines remain after
                        // updateCartSummary refills cartList, a new cart popup is built so its
                        // list and promotion texts match the new cart.
                        popupWindow.dismiss();
                        computeDiscount();
                        refreshPromotionTip();
                        updateCartSummary(response);
                        if (cartList.size() > 0) {
                            showCartPopup();
                        } else {
                            popupWindow.dismiss();
                        }
                    }
                });
    }

    /**
     * Minimum goods total for takeout. The checkout click and the bottom button compare
     * goodsMoney, plus any discountMoney, against it.
     */
    private double startingPrice;

    /**
     * Builds the adapters on the shared lists and wires every click. It must run after those lists
     * exist and after context is set.
     */
    private void initListeners() {
        attrAdapter = new CateringAttrAdapter(context, goodsAttrList);
        // Records the value picked for a group index, then rebuilds the header as
        // "已选:spec/values".
        attrAdapter.setSpecClickListener(new IndexedCallback() {
            @Override
            public void onResult(int index, String result) {
                attrSelectionMap.put(index, result);
                String selectStr = "";
                // The entry with key 0 is appended bare and each other entry gets a leading comma.
                // So {0:"A",1:"B"} gives "A,B" when key 0 is visited first, and with no key 0 the
                // text starts with a comma.
                for (HashMap.Entry<Integer, String> entry : attrSelectionMap.entrySet()) {
                    if (entry.getKey() == 0) {
                        selectStr += entry.getValue();
                    } else {
                        selectStr = selectStr + "," + entry.getValue();
                    }
                }
                selectedSpecTv.setText("已选:" + selectedSpecName + "/" + selectStr);
            }
        });
        tvFragmentFooddetailGopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Missing shop info triggers a reload, and the checks below still run.
                if (shopInfo == null) {
                    ToastUtils.showToast(context,"网络加载出错，请重新加载");
                    loadData();
                }

                // Checkout stops here for an empty cart, a disabled service or a closed shop.
                if (cartList.size()==0){
                    return;
                }

                if (orderType==-1){
                    return;
                }

                if (businessState == 0) {
                    ToastUtils.showToast(context,"商家休息中，暂时无法接单");
                    return;
                }

                /**
                * 外卖时
                 * */
                if (orderType == 1) {
                    // For takeout, discountMoney is added back to the goods money before the
                    // minimum-order check. Goods 15, discount 5 and a minimum of 20 give 20, which
                    // passes.
                    double checkPrice = discountMoney != -0.1 ? DoubleMath.add2(cartDetail.getGoodsMoney(), discountMoney) : cartDetail.getGoodsMoney();
                    if (checkPrice<startingPrice){
                        return;
                    }
                }

                /**
                * 堂食
                 * */
                if (orderType == 0) {
                    // Dine-in needs a seat taken from a scanned QR code. Without one, only a toast
                    // is shown.
                    if (seatNo.equals("")) {
                        ToastUtils.showToast(context,"请扫描二维码获取餐位");
                    } else {
                        Intent intent = new Intent(context, CateringLocaleFoodActivity.class);
                        intent.putExtra("dianpuName", shopInfo.getXiukeName());
                        intent.putExtra("xiukeId", xiukeId);
                        intent.putExtra("reduceTip", reduceTip);
                        intent.putExtra("reduceMoney", reduceMoney);
                        intent.putExtra("seatNo", seatNo);
                        startActivity(intent);
                        finish();
                    }
                } else if (orderType == 1) {
                    /**
                    * 外卖时
                     * */
                    Intent intent = new Intent(context, CateringTakeOutActivity.class);
                    intent.putExtra("dianpuName", shopInfo.getXiukeName());
                    intent.putExtra("xiukeId", xiukeId);
                    intent.putExtra("reduceTip", reduceTip);
                    intent.putExtra("reduceMoney", reduceMoney);
                    intent.putExtra("distributionFee",distributionFee);
                    startActivity(intent);
                    finish();
                } else if (orderType == 2) {
                    // Dine-in and takeout finish this screen after starting checkout, while
                    // verification orders keep it on the back stack.
                    Intent intent = new Intent(context, CateringVerifSettleActivity.class);
                    intent.putExtra("xiukeId", xiukeId);
                    intent.putExtra("dianpuName", shopInfo.getXiukeName());
                    startActivity(intent);
                }
            }
        });

        tetBackXiuke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the main screen for this shop id.
                Navigator.openMainActivity(xiukeId + "");
            }
        });

        // The comment list sits inside the NestedScrollView, so its own nested scrolling is turned
        // off and the outer view scrolls it.
        rvFooddetailComment.setNestedScrollingEnabled(false);

        imgCateringFooddetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps closer than 700 ms to the last accepted one are dropped. With a tap at 1000
                // ms and another at 1500 ms, 500 is less than 700, so the second is ignored and
                // lastClickTime stays 1000.
                if (System.currentTimeMillis() - lastClickTime[0] < 700)
                    return;
                lastClickTime[0] = System.currentTimeMillis();
                // Logged-out users are sent to login instead of sharing.
                if (StringUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(CateringFoodDetailActivity.this);
                    return;
                }
                // Sharing waits until the item detail has loaded.
                if (goodDetail != null){
                    shareGoods(goodDetail.getGoodsID()+ "");
                }
            }
        });
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopMapActivity.class);
                intent.putExtra("ShopName", shopInfo.getXiukeName());
                intent.putExtra("Address", shopInfo.getAddress());
                intent.putExtra("ShopImag", shopInfo.getLogoUrl());
                // The first and last characters of the position string are stripped, so
                // "[113.2,23.1]" becomes "113.2,23.1". The value must be at least two characters
                // long.
                String possition = shopInfo.getPossition();
                intent.putExtra("Coordinate", possition.substring(1, possition.length() - 1));
                startActivity(intent);
            }
        });
        rel_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cartAdapter = new CateringCartAdapter(context, cartList);
        // The cart adapter gets the order type so its line prices follow the same type as the rest
        // of the screen.
        cartAdapter.setPriceType(orderType);
        specItemAdapter = new CateringSpecItemAdapter(context,specList);
        commentAdapter = new CateringCommentAdapter(context, commentList,2);
        rvFooddetailComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Draws 1 dp dividers in #f5f5f5 between comments.
        rvFooddetailComment.addItemDecoration(DividerDecoration.create(context
                , Color.parseColor("#f5f5f5")
                , UIUtil.dip2px(context, 1.0)));
        rvFooddetailComment.setAdapter(commentAdapter);
        cartAdapter.setIncreaseListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int index) {
                // Ignored while a quantity change is pending. Otherwise the line's count is set to
                // one more than its current count.
                if (addingToCart == false)
                    addToCart(cartList.get(index).getCartId() +"",cartList.get(index).getGoodsNum() + 1,(orderType+1) +"");
            }
        });

        cartAdapter.setDecreaseListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int index) {
                // At count 1 the line is removed instead of being set to 0. Above that, the count
                // is set one lower.
                if (addingToCart == false)
                    if (cartList.get(index).getGoodsNum() == 1)
                        removeCartItem(cartList.get(index).getCartId()  +"");
                    else
                        addToCart(cartList.get(index).getCartId() +"",cartList.get(index).getGoodsNum()  - 1,(orderType+1) +"");
            }
        });

        tvCateringGooddetailCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding is blocked when the service is off or the item status is 0, and nothing
                // happens before the detail loads. A single-spec item adds its SKU at once, and a
                // multi-spec item opens the spec chooser.
                if (orderType==-1){
                    return;
                }
                if (goodDetail!=null){
                    if (goodDetail.getStatus()==0){
                        return;
                    }
                }

                if (goodDetail!=null) {
                    if (goodDetail.getIsSingleSpec() == 1) {
                        addSkuToCart(goodDetail.getSKUID() + "", false);
                    } else {
                        showSpecPopup();
                    }
                }
            }
        });

        imgCateringShoppingcar.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View view) {
                                                        // The cart popup reads cartDetail for its promotion
                                                        // tips, so taps before the first cart response are
                                                        // ignored.
                                                        if (cartDetail != null)
                                                             showCartPopup();
                                                      }
                                                  });

        tetPhoneXiuke.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in, and the user still places the call.
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+shopTel));
                                        startActivity(dialIntent);
                                    }
                                });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // i1 is the new vertical scroll offset. Past 250 px the header turns solid yellow,
                // the floating back button hides and the share bar appears. At 250 or less the
                // header goes transparent again, since #00ffffff has alpha 0.
                if (i1 > 250) {
                    rel_finish.setVisibility(View.GONE);
                    layDetailTop.setBackgroundColor(Color.parseColor("#FDE33C"));
                    relShareZanwei.setVisibility(View.VISIBLE);
                    relShareZanwei.setBackgroundColor(Color.parseColor("#FDE33C"));

                } else {
                    relShareZanwei.setVisibility(View.GONE);
                    relShareZanwei.setBackgroundColor(Color.parseColor("#00ffffff"));
                    layDetailTop.setBackgroundColor(Color.parseColor("#00ffffff"));
                    rel_finish.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void shareGoods(String goodId) {
        // Asks the server for the share title, description, image and link, using the goodId
        // field, the user, xiukeId and orderType + 1.
        dataService.getGoodsShare(this.goodId, App.user.userId, xiukeId,(orderType+1)+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringShare>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseModel<CateringShare> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<CateringShare> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(context,model.getMessage());
                            return;
                        }

                        CateringShare data = model.data;
                        // The goodId field is passed on as the item id for the WeChat mini program
                        // share.
                        showShareDialog(data.getTitle(),data.getDesc(),data.getImgUrl(),data.getLink(),CateringFoodDetailActivity.this.goodId);
                    }
                });
    }

    /**
     * Fetches the cart for this user, shop and order type. Errors are dropped, which leaves the
     * bottom bar as it was.
     */
    public void loadCart() {
        dataService.getCartInfo(App.user.userId,xiukeId,(orderType+1) + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CartDetailBean>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(ResponseModel<CartDetailBean> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseModel<CartDetailBean> response) {
                        // A failed status closes the screen.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(context,response.getMessage());
                            finish();
                            return;
                        }

                        cartDetail = response.data;

                        cartList.clear();
                        computeDiscount();
                        refreshPromotionTip();
                        updateCartSummary(response);
                        cartAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Empties the cart on the server. The clear button inside the cart popup is its only caller,
     * so popupWindow is set when the response arrives.
     */
    private void clearCart() {
        showDialog();
        dataService.clearCart(App.user.userId,xiukeId,(orderType+1) + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CartDetailBean>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<CartDetailBean> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseModel<CartDetailBean> response) {
                        hideDialog();
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(context,response.getMessage());
                            finish();
                            return;
                        }
                        cartDetail = response.data;
                        cartList.clear();
                        // An empty cart has no promotion, so the no-discount marker is set
                        // directly instead of calling computeDiscount.
                        discountMoney = -0.1;
                        popupWindow.dismiss();
                        cartAdapter.notifyDataSetChanged();
                        updateCartSummary(response);
                    }
                });
    }

    /**
     * 规格选择
     */
    private void showSpecPopup() {
        //设置contentView
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        // Each call inflates a new view and popup. The selection state in specList, goodsAttrList,
        // attrSelectionMap and selectedSpecName carries over from loadSpecs and the last dismiss.
        // It reads goodDetail, specModel and specList.get(0), so loadSpecs must have succeeded
        // with at least one spec.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_gooddetail_cart, null);
        TextView nameTv = (TextView) popView.findViewById(R.id.tv_catering_gooddetail_cart_name);
        cartPriceTv = (TextView) popView.findViewById(R.id.tv_catering_gooddetail_cart_price);
        selectedSpecTv = (TextView) popView.findViewById(R.id.tv_catering_gooddetail_cart_havespec);
        ImageView imageView = (ImageView) popView.findViewById(R.id.img_item_catering_gooddetail_cart);
        final TextView dismiss = (TextView) popView.findViewById(R.id.btn_dismiss);
        RecyclerView rv_spec = (RecyclerView) popView.findViewById(R.id.rv_catering_gooddetail_cart_spec);
        RecyclerView rv_attr = (RecyclerView) popView.findViewById(R.id.rv_catering_gooddetail_cart_attr);
        Glide.with(context).load(goodDetail.getImageUrl()).into(imageView);
        nameTv.setText(goodDetail.getGoodsName());

        rv_attr.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_attr.setAdapter(attrAdapter);
        // The header starts from the first spec, which loadSpecs and every dismiss mark as
        // checked, followed by the current attribute values.
        if (attrSelectionMap.size() > 0) {
            String selectStr = "";
            for (HashMap.Entry<Integer, String> entry : attrSelectionMap.entrySet()) {
                if (entry.getKey() == 0) {
                    selectStr += entry.getValue();
                } else {
                    selectStr = selectStr + "," + entry.getValue();
                }
            }
            selectedSpecTv.setText("已选:" + specList.get(0).getSpecName() + "/" + selectStr);
        }
        else {
            selectedSpecTv.setText("已选:" + specList.get(0).getSpecName());
        }
        ImageView closeView = (ImageView) popView.findViewById(R.id.img_pop_close);

        // The starting price is the item price for the order type, and it changes once a spec is
        // tapped.
        if (orderType == 0) {
            cartPriceTv.setText("￥" + priceFormat.format(goodDetail.getDiancanPrice()));
        } else if (orderType == 1) {
            cartPriceTv.setText("￥" + priceFormat.format(goodDetail.getWaimaiPrice()));
        } else if (orderType == 2) {
            cartPriceTv.setText("￥" + priceFormat.format(goodDetail.getDiancanPrice()));
        }

        // Records the tapped index and name, then looks for the SKU whose name equals the spec
        // name. The first match sets the price and header and returns, and a spec with no such SKU
        // leaves both unchanged.
        specItemAdapter.setOnItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int index) {
                selectedSpecIndex = index;
                selectedSpecName = specList.get(index).getSpecName();
                for (SpecModel.SkuListBean skuBean : specModel.getSkuList()) {
                    if (selectedSpecName.equals(skuBean.getSKUName())) {
                        if (orderType == 0) {
                            cartPriceTv.setText("￥" + priceFormat.format(skuBean.getDiancanPrice()));
                        } else if (orderType == 1) {
                            cartPriceTv.setText("￥" + priceFormat.format(skuBean.getWaimaiPrice()));
                        } else if (orderType == 2) {
                            cartPriceTv.setText("￥" + priceFormat.format(skuBean.getDiancanPrice()));
                        }
                        if (attrSelectionMap.size() > 0) {
                            String selectStr = "";
                            for (HashMap.Entry<Integer, String> entry : attrSelectionMap.entrySet()) {
                                if (entry.getKey() == 0) {
                                    selectStr += entry.getValue();
                                } else {
                                    selectStr = selectStr + "," + entry.getValue();
                                }
                            }
                            selectedSpecTv.setText("已选:" + selectedSpecName + "/" + selectStr);
                        }
                        else {
                            selectedSpecTv.setText("已选:" + skuBean.getSKUName());
                        }
                        return;
                    }
                }

            }
        });

        // Specs are shown in a three-column grid.
        rv_spec.setLayoutManager(new GridLayoutManager(context, 3));
        rv_spec.setAdapter(specItemAdapter);
        specItemAdapter.notifyDataSetChanged();


        // Created focusable, so the popup takes input focus and the back key closes it first.
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // This button confirms the choice. It maps the chosen spec name to a SKU and adds it with
        // dismissPop true, so the popup closes after a successful add. A name with no SKU shows
        // "该规格不可用".
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(selectedSpecName)) {
                    Toast.makeText(App.getContext(), "请选择合适的规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (SpecModel.SkuListBean skuBean : specModel.getSkuList()) {
                    if (selectedSpecName.equals(skuBean.getSKUName())) {
                        addSkuToCart(skuBean.getSKUID() + "",true);
                        return;
                    }
                }

                Toast.makeText(App.getContext(), "该规格不可用", Toast.LENGTH_SHORT).show();
            }
        });

        popupWindow.setTouchable(true);
        // The overlay view is shown while the popup is up and hidden again in onDismiss.
        viewCateringFooddetailZhanwei2.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewCateringFooddetailZhanwei2.setVisibility(View.GONE);
                // Every dismiss resets the selection to the first spec and to the first value of
                // each attribute group, rewriting attrSelectionMap. So choosing the third spec and
                // closing without adding reopens with the first one selected.
                selectedSpecName = specList.get(0).getSpecName();
                if (specModel.getSpecInfo().size() > 0) {
                    for (int i = 0; i < specList.size(); i++) {
                        if (i == 0) {
                            specList.get(0).setChecked(true);
                        } else {
                            specList.get(i).setChecked(false);
                        }
                    }
                }
                if (specModel.getGoodsAttr().size() > 0) {
                    for (int attrIndex = 0; attrIndex < goodsAttrList.size(); attrIndex++) {
                        goodsAttrList.get(attrIndex).getSpecList().get(0).setChecked(true);
                        attrSelectionMap.put(attrIndex, goodsAttrList.get(attrIndex).getSpecList().get(0).getSpecName());
                        for (int innerAttrIndex = 0; innerAttrIndex < goodsAttrList.get(attrIndex).getSpecList().size(); innerAttrIndex++) {
                            if (innerAttrIndex == 0) {
                                goodsAttrList.get(attrIndex).getSpecList().get(innerAttrIndex).setChecked(true);
                            } else {
                                goodsAttrList.get(attrIndex).getSpecList().get(innerAttrIndex).setChecked(false);
                            }
                        }
                    }
                }
            }
        });

        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_0));
        // Shown at the bottom, centred horizontally, anchored to the activity's root content view.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 购物车
     */
    private void showCartPopup() {
        //设置contentView
        View popView = LayoutInflater.from(context).inflate(R.layout.catering_cart, null);
        // The promotion views are kept in fields so refreshPromotionTip can update them after
        // later cart changes.
        promoTextBlack1 = (TextView) popView.findViewById(R.id.tv_catering_cart_black1);
        promoTextYellow1 = (TextView) popView.findViewById(R.id.tv_catering_cart_yellow1);
        promoTextBlack2 = (TextView) popView.findViewById(R.id.tv_catering_cart_black2);
        favourableLayout = (LinearLayout) popView.findViewById(R.id.ll_catering_cart_favourable);
        promoTextYellow2 = (TextView) popView.findViewById(R.id.tv_catering_cart_yellow2);

        TextView tvQingkong = (TextView) popView.findViewById(R.id.tv_catering_cart_qingkong);
        RecyclerView rv_cartlist = (RecyclerView) popView.findViewById(R.id.rv_catering_cartlist);
        viewCateringFooddetailZhanwei.setVisibility(View.VISIBLE);

        // One tip not yet reached reads "再买 X元 可减 Y元", and one reached tip reads "下单减Y元". With two
        // or more, the first tip's discount is combined with the second tip's remaining amount,
        // for example "下单减5元,再买 10元 可减 8元".
        if (cartDetail.getPromotionsTip() != null && cartDetail.getPromotionsTip().size() > 0) {
            if (cartDetail.getPromotionsTip().size() == 1) {
                if (cartDetail.getPromotionsTip().get(0).getNeedMoreAmount() > 0) {
                    promoTextBlack1.setText("再买");
                    promoTextYellow1.setText(cartDetail.getPromotionsTip().get(0).getNeedMoreAmount() + "元");
                    promoTextBlack2.setText("可减");
                    promoTextYellow2.setText(cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元");
                } else {
                    promoTextBlack1.setText("下单减" + cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元");
                    promoTextYellow1.setText("");
                    promoTextBlack2.setText("");
                    promoTextYellow2.setText("");
                }
            } else {
                promoTextBlack1.setText("下单减" + cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元,再买");
                promoTextYellow1.setText(cartDetail.getPromotionsTip().get(1).getNeedMoreAmount() + "元");
                promoTextBlack2.setText("可减");
                promoTextYellow2.setText(cartDetail.getPromotionsTip().get(1).getDiscountMoney() + "元");
            }
        } else {
            // With no tips, the promotion bar is hidden.
            favourableLayout.setVisibility(View.GONE);
        }

        tvQingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCart();
            }
        });
        rv_cartlist.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_cartlist.setAdapter(cartAdapter);
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measured with UNSPECIFIED specs to get a natural size, since the popup has not been laid
        // out yet and its height is needed for placement.
        popView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int width = popView.getMeasuredWidth();
        int height = popView.getMeasuredHeight();

        int[] location = new int[2];
        rlCateringFooddetailCart.getLocationOnScreen(location);

        viewCateringFooddetailZhanwei.setVisibility(View.VISIBLE);


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the cart popup hides both overlay views.
                viewCateringFooddetailZhanwei.setVisibility(View.GONE);
                viewCateringFooddetailZhanwei2.setVisibility(View.GONE);
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        viewCateringFooddetailZhanwei2.setVisibility(View.VISIBLE);

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_0));
        // x centres the popup on the cart icon, and y puts the popup's bottom at the icon's top.
        // An icon at (40, 1700) with width 120 and a 600 by 500 popup gives x = 40 + 60 - 300 =
        // -200 and y = 1700 - 500 = 1200.
        popupWindow.showAtLocation(rlCateringFooddetailCart, Gravity.NO_GRAVITY, location[0] + rlCateringFooddetailCart.getWidth()/2 - width/2, location[1] - height);
    }
    /**
     * 获取规格
     */
    private void loadSpecs() {
        // Fetches specs and attribute groups and preselects the first entry of each, giving the
        // spec popup and addSkuToCart a default choice.
        showDialog();
        dataService.getSpecInfo(goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<SpecModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(context, "加载规格失败");
                    }

                    @Override
                    public void onNext(ResponseModel<SpecModel> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseModel<SpecModel> response) {
                        hideDialog();
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(context,response.getMessage());
                            finish();
                            return;
                        }
                        specModel = response.data;


                        // Only the first spec group is used, and its first spec becomes the
                        // default selectedSpecName.
                        if (specModel.getSpecInfo().size() > 0) {
                            specList.clear();
                            specList.addAll(response.data.getSpecInfo().get(0).getSpecList());
                            specList.get(0).setChecked(true);
                            selectedSpecName = specList.get(0).getSpecName();
                        }
                        if (specModel.getGoodsAttr().size() > 0) {
                            goodsAttrList.clear();
                            goodsAttrList.addAll(response.data.getGoodsAttr());
                            // Each attribute group gets its first value checked and recorded in
                            // attrSelectionMap under the group's index.
                            for (int attrIndex = 0; attrIndex < goodsAttrList.size(); attrIndex++) {
                                goodsAttrList.get(attrIndex).getSpecList().get(0).setChecked(true);
                                attrSelectionMap.put(attrIndex, goodsAttrList.get(attrIndex).getSpecList().get(0).getSpecName());
                            }
                        }
                    }
                });
    }

    /**
     * Adds the SKU with the joined attribute string. For a single-spec item loadSpecs never ran,
     * so the map is empty and the string is "". With dismissPop true, the spec popup closes after
     * success.
     */
    private void addSkuToCart(String skuId,boolean dismissPop) {
        showDialog();
        String selectStr = "";
        for (HashMap.Entry<Integer, String> entry : attrSelectionMap.entrySet()) {
            if (entry.getKey() == 0) {
                selectStr += entry.getValue();
            } else {
                selectStr = selectStr + "," + entry.getValue();
            }
        }
        // The count sent is always "1", together with the order type string and the attribute
        // text.
        dataService.addCart(App.user.userId,skuId,"1",(orderType+1) +"",selectStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CartDetailBean>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<CartDetailBean> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseModel<CartDetailBean> response) {
                        hideDialog();
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(context,response.getMessage());
                            finish();
                            return;
                        }
                        cartDetail = response.data;
                        cartList.clear();
                        computeDiscount();
                        refreshPromotionTip();
                        updateCartSummary(response);
                        // No popup may have been shown yet, so the field is checked before
                        // dismissing.
                        if (popupWindow != null) {
                            if (dismissPop)
                                popupWindow.dismiss();
                        }
                    }
                });
    }

    /**
     * Updates the texts of the last built cart popup and does nothing before any cart popup
     * exists. The wording matches showCartPopup, but this also makes the bar visible again, and
     * more than two tips leave the texts as they were.
     */
    private void refreshPromotionTip() {
        if (promoTextBlack1 != null) {
            if (cartDetail.getPromotionsTip() != null) {
                if (cartDetail.getPromotionsTip().size() == 1) {
                    favourableLayout.setVisibility(View.VISIBLE);
                    if (cartDetail.getPromotionsTip().get(0).getNeedMoreAmount() > 0) {
                        promoTextBlack1.setText("再买");
                        promoTextYellow1.setText(cartDetail.getPromotionsTip().get(0).getNeedMoreAmount() + "元");
                        promoTextBlack2.setText("可减");
                        promoTextYellow2.setText(cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元");
                    } else {
                        promoTextBlack1.setText("下单减" + cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元");
                        promoTextYellow1.setText("");
                        promoTextBlack2.setText("");
                        promoTextYellow2.setText("");
                    }
                } else if (cartDetail.getPromotionsTip().size() == 2) {
                    favourableLayout.setVisibility(View.VISIBLE);
                    promoTextBlack1.setText("下单减" + cartDetail.getPromotionsTip().get(0).getDiscountMoney() + "元,再买");
                    promoTextYellow1.setText(cartDetail.getPromotionsTip().get(1).getNeedMoreAmount() + "元");
                    promoTextBlack2.setText("可减");
                    promoTextYellow2.setText(cartDetail.getPromotionsTip().get(1).getDiscountMoney() + "元");
                } else if (cartDetail.getPromotionsTip().size() == 0) {
                    favourableLayout.setVisibility(View.GONE);
                }
            } else {
                favourableLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws the bottom bar from a cart response and appends its lines to cartList. cartList must
     * be cleared and computeDiscount run before this.
     */
    private void updateCartSummary(ResponseModel<CartDetailBean> response) {
        if (response.data.getGoodsMoney() > 0) {
            /**
             * 外卖
             * */
            if (orderType == 1) {
                // Uses the same total as the checkout click, with discountMoney added back when
                // one is set.
                double checkPrice = discountMoney != -0.1 ? DoubleMath.add2(discountMoney, response.data.getGoodsMoney()) : response.data.getGoodsMoney();
                if (checkPrice >= startingPrice) {
                    tvFragmentFooddetailGopay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    tvFragmentFooddetailGopay.setText("去结算");
                    tvFragmentFooddetailGopay.setBackgroundColor(context.getResources().getColor(R.color.yellow_new));
                    tvFragmentFooddetailGopay.setTextColor(Color.WHITE);
                } else {
                    tvFragmentFooddetailGopay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // The shortfall is startingPrice minus the same total the check uses. Example:
                    // startingPrice 20 and goods 15 show "还差￥5.00起送".
                    tvFragmentFooddetailGopay.setText("还差￥" + priceFormat.format(DoubleMath.subtract2(startingPrice, checkPrice)) + "起送");
                    tvFragmentFooddetailGopay.setTextColor(Color.parseColor("#999999"));
                    tvFragmentFooddetailGopay.setBackgroundColor(context.getResources().getColor(R.color.black));
                }
            } else {
                // Non-takeout orders have no minimum, so any positive total enables checkout.
                tvFragmentFooddetailGopay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvFragmentFooddetailGopay.setText("去结算");
                tvFragmentFooddetailGopay.setBackgroundColor(context.getResources().getColor(R.color.yellow_new));
                tvFragmentFooddetailGopay.setTextColor(Color.WHITE);
            }

            // The struck-through old price is goods money plus the discount, so goods 15 with
            // discount 5 shows ￥20.00 crossed out beside 合计:15.00. It is hidden when no discount
            // applies.
            if (discountMoney != -0.1) {
                tvCateringFooddetailOldprice.setVisibility(View.VISIBLE);
            } else {
                tvCateringFooddetailOldprice.setVisibility(View.GONE);
            }

            tvCateringFooddetailOldprice.setText("￥" + priceFormat.format(DoubleMath.add2(discountMoney, cartDetail.getGoodsMoney())));
            // Adds the strike-through flag on top of the existing paint flags.
            tvCateringFooddetailOldprice.getPaint().setFlags(tvCateringFooddetailOldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvCateringFooddetailTotal.setVisibility(View.VISIBLE);
            tvCateringFooddetailExpresscost.setVisibility(View.VISIBLE);
            tvCateringFooddetailTotal.setText("合计:" + priceFormat.format(cartDetail.getGoodsMoney()));
            cartList.addAll(response.data.getCartList());
            cartAdapter.notifyDataSetChanged();
            imgCateringShoppingcar.setBackgroundResource(R.drawable.ic_cart_carting);
            tvCateringFooddetailCartsize.setText(cartDetail.getCartNum() + "");
            tvCateringFooddetailCartsize.setVisibility(View.VISIBLE);
        } else {
            // With an empty cart, takeout shows the minimum order, for example "￥20.00起送". Other
            // types show a greyed 去结算.
            if (orderType == 1) {
                tvFragmentFooddetailGopay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvFragmentFooddetailGopay.setText("￥" + priceFormat.format(startingPrice) + "起送");
            } else {
                tvFragmentFooddetailGopay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvFragmentFooddetailGopay.setText("去结算");
            }
            cartAdapter.notifyDataSetChanged();
            tvCateringFooddetailTotal.setText("合计:" + priceFormat.format(cartDetail.getGoodsMoney()));
            tvCateringFooddetailTotal.setVisibility(View.GONE);
            tvCateringFooddetailExpresscost.setVisibility(View.GONE);
            cartList.addAll(response.data.getCartList());
            tvCateringFooddetailOldprice.setVisibility(View.GONE);
            tvFragmentFooddetailGopay.setTextColor(Color.parseColor("#999999"));
            tvFragmentFooddetailGopay.setBackgroundColor(context.getResources().getColor(R.color.black));
            imgCateringShoppingcar.setBackgroundResource(R.drawable.ic_cart_gray2);
            tvCateringFooddetailCartsize.setVisibility(View.GONE);
        }
    }



    /**
     * 显示分享弹窗
     */
    public void showShareDialog(String title, String desc, String thumb, String path,String goodId) {
        // Builds the share sheet. Each channel button closes it first and then shares title, desc,
        // thumb and path, except WeChat, which sends a mini program card built from the item image
        // and shop details.
        View shareView = LayoutInflater.from(this).inflate(R.layout.item_share_goods_pup, null);
        TextView tet_quxiao = (TextView) shareView.findViewById(R.id.tet_quxiao);
        //微信分享
        LinearLayout lay_weixin = (LinearLayout) shareView.findViewById(R.id.lay_weixin);
        //QQ分享
        LinearLayout lay_qq = (LinearLayout) shareView.findViewById(R.id.lay_qq);
        LinearLayout lay_weixinchat = (LinearLayout) shareView.findViewById(R.id.lay_weixinchat);
        //微博
        LinearLayout lay_weibo = (LinearLayout) shareView.findViewById(R.id.lay_weibo);
        //应用内
        LinearLayout lay_app = (LinearLayout) shareView.findViewById(R.id.lay_app);
        //短信
        LinearLayout lay_faxinxi = (LinearLayout) shareView.findViewById(R.id.lay_faxinxi);
        //扫一扫
        LinearLayout lay_saoyisao= (LinearLayout) shareView.findViewById(R.id.lay_saoyisao);
        //复制
        LinearLayout lay_cope = (LinearLayout) shareView.findViewById(R.id.lay_cope);
        TextView tet_top=(TextView)shareView.findViewById(R.id.tet_top);

        // The sheet is not focusable, and touches outside it dismiss it.
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View rootview = getWindow().getDecorView();
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        // The window is dimmed to 30% opacity while the sheet is open and restored to full opacity
        // in onDismiss.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        /**
         * 取消分享
         */
        tet_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });
        tet_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        /**
         * 短信
         */
        lay_faxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[7], title, desc, thumb, path);
            }
        });
        /**
         * 扫一扫
         */
        lay_saoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                 /**
                 * 二维码显示
                 */
                Intent intent = new Intent(context, QRCodeActivity.class);
                // Passes the share link and title to the QR code screen.
                intent.putExtra("EXTRA_CONTENT",path);
                intent.putExtra("EXTRA_TITLE",title);
                startActivity(intent);
            }
        });
        /**
         * 复制
         */
        lay_cope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Copies the share link to the clipboard.
                copyToClipboard(path);
            }
        });
        /**
         * 微信
         */
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Sends the item id, shop id, order type + 1 and seat number with the mini program
                // share.
                ShareUtils.shareWeChatMiniProgramDianCan(goodId,title, desc, goodDetail.getImageUrl(), path,xiukeId,3,orderType+1,seatNo);
            }
        });
        /**
         * QQ
         */
        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], title, desc, thumb, path);
            }
        });
        lay_weixinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], title, desc, thumb, path);
            }
        });
        /**
         * 微博
         */
        lay_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6], title, desc, thumb, path);
            }
        });
        /**
         * 应用内
         */
        lay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intent.putExtra("type", 2);
                // Opens the friend picker with type 2 and request code 11.
                startActivityForResult(intent, 11);
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the sheet's own background closes it through dismissSharePopup, which
                // also clears the field.
                dismissSharePopup();
            }
        });
        // The WeChat button is hidden for verification orders.
        if (orderType == 2) {
            lay_weixin.setVisibility(View.GONE);
        }
        else {
            lay_weixin.setVisibility(View.VISIBLE);
        }
    }

    private void dismissSharePopup() {
        // Clearing the field after dismissing means the later null checks treat no popup as shown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
    /**
     * 计算折扣对应的折扣额
     * */
    private void computeDiscount() {
        // A single tip counts only once it is reached, meaning needMoreAmount is 0 or less. With
        // two tips, the first is taken as the reached one. Null or empty sets the marker, and more
        // than two tips leave the previous value.
        if (cartDetail.getPromotionsTip()!=null){
            if (cartDetail.getPromotionsTip().size() == 1){
                if (cartDetail.getPromotionsTip().get(0).getNeedMoreAmount()>0){
                    discountMoney = -0.1;
                }
                else {
                    discountMoney = cartDetail.getPromotionsTip().get(0).getDiscountMoney();
                }
            }else if (cartDetail.getPromotionsTip().size() == 2){
                discountMoney = cartDetail.getPromotionsTip().get(0).getDiscountMoney();
            }

            else if (cartDetail.getPromotionsTip().size() == 0){
                discountMoney = -0.1;
            }
        }
        else {
            discountMoney = -0.1;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes whichever popup the shared field holds so it does not outlive the paused screen.
        // onResume reloads everything.
        if (popupWindow!=null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
