/*
 * Shows a shop's catalogue for ordering: a horizontal row of hot goods, a category column, and a
 * single goods list grouped by class with sticky class titles. A bottom popup lets the user pick a
 * spec and attributes before adding an item to the cart. On each resume the fragment fetches the
 * index for the mode held in `type`, fills the shared lists behind the adapters, and then fetches
 * the cart. Results go to the host activity through ModelCallback, CartCallback and
 * PopupVisibilityListener. The host must implement all three and be a BaseActivity. The category
 * column and goods list stay in sync both ways through selectedPosition and scrollPending.
 */
package com.obdenix.uubaoku.module.catering.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.LabelHolder;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.IndexedCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.catering.activity.CateringFoodDetailActivity;
import com.obdenix.uubaoku.module.catering.adapter.CaterClassifyAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringAttrAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringHotAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringNormalAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringSpecItemAdapter;
import com.obdenix.uubaoku.module.catering.model.CartDetailBean;
import com.obdenix.uubaoku.module.catering.model.CateringModel;
import com.obdenix.uubaoku.module.catering.model.CateringNormalBoayBean;
import com.obdenix.uubaoku.module.catering.model.CateringNormalGoodsClass;
import com.obdenix.uubaoku.module.catering.model.SpecModel;
import com.obdenix.uubaoku.module.catering.view.JudgeNestedScrollView;
import com.obdenix.uubaoku.module.catering.view.item.ClassifyDecoration;
import com.obdenix.uubaoku.module.catering.view.item.ViewAttributes;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Works only when created through newInstance, because initData reads type, xiukeId and seatNo
 * from the arguments bundle.
 */
public class OrderFoodFragment extends BaseFragment {
    @BindView(R.id.rv_fragment_orderfood_hotgoods)
    RecyclerView rvFragmentOrderfoodHotgoods;
    @BindView(R.id.rv_fragment_orderfood_normal)
    RecyclerView rvFragmentOrderfoodNormal;
    @BindView(R.id.rv_fragment_orderfood_classify)
    RecyclerView rvFragmentOrderfoodClassify;
    @BindView(R.id.ll_catering_orderfood_hotgoods)
    LinearLayout llCateringOrderfoodHotgoods;
    @BindView(R.id.jns_catering_orderfood)
    JudgeNestedScrollView jnsCateringOrderfood;
    @BindView(R.id.tv_catering_orderfood_hot)
    TextView tvCateringOrderfoodHot;
    /**
     * Set in initData from getActivity() and used as the Context for adapters, toasts, Glide and
     * dp conversions.
     */
    private Context activityContext;
    /**
     * Mode from the arguments. A value of 1 selects the takeaway index and takeaway prices; 0 and
     * 2 use the dine-in index and dine-in prices. type + 1 is sent to the server as the cart item
     * type.
     */
    private int type;
    /**
     * Flat list of every goods item across all non-empty classes, in class order. Adapter
     * positions and class start positions both index into it.
     */
    private List<CateringNormalBoayBean> normalGoodsList;
    private List<CateringModel.HotGoodsListBean> hotGoodsList;
    /**
     * One entry per non-empty class, each holding the index in normalGoodsList where its goods
     * start. Exactly one entry is normally marked selected.
     */
    private List<CateringNormalGoodsClass> classList;
    private CateringNormalAdapter normalAdapter;
    private CaterClassifyAdapter classifyAdapter;
    private CateringHotAdapter hotAdapter;
    private ClassifyDecoration classifyDecoration;
    private String xiukeId = "";
    private CateringApi cateringApi = ServiceFactory.getConfigApi();
    private PopupWindow popupWindow;
    /**
     * The add-cart listeners search this list to decide between raising an existing line's count
     * and adding a new line.
     */
    private List<CartDetailBean.CartListBean> cartList;
    /**
     * Most recent cart returned by loadCart, updateCartNum or addCartItem. It is also handed to
     * the host.
     */
    private CartDetailBean cartDetail;
    /**
     * Starts from the arguments and is replaced whenever a LabelHolder event arrives. It is
     * forwarded to the detail activity.
     */
    private String seatNo = "";
    /**
     * Lets onResume skip its direct loadCart call the first time, because loadCateringIndex
     * already requests the cart after a successful response.
     */
    private boolean firstResume = true;
    /**
     * Starting price from the shop info. It is passed to the detail activity from the normal goods
     * list only.
     */
    private double appeaseMoney;
    /**
     * Filled only when type is 1, from the shop info in the index response.
     */
    private double distributionFee;
    private CateringModel.ShopInfoBean shopInfo;
    private PopupVisibilityListener popupListener;
    private CartCallback cartListener;
    private ModelCallback modelListener;
    /**
     * Keeps onStart from registering with EventBus a second time when the fragment is started
     * again.
     */
    private boolean busRegistered = false;

    /**
     * Latest spec response from loadSpecs. The buy button and the spec click listener look up SKUs
     * by name in it.
     */
    private SpecModel specModel;
    /**
     * Backs specAdapter. It holds only the option list of the first spec group and is refilled in
     * place, so the adapter sees the changes.
     */
    private List<SpecModel.SpecInfoBean.SpecListBean> specList;
    /**
     * Filled from the spec response and scanned by showCartPopup for the SKU whose name matches
     * the first spec option.
     */
    private List<SpecModel.SkuListBean> skuList;
    /**
     * Backs attrAdapter and is refilled in place. Dismissing the popup clears it.
     */
    private List<SpecModel.GoodsAttrBean> goodsAttrList;
    private CateringSpecItemAdapter specAdapter;
    /**
     * Built once in initViews over goodsAttrList. It reports picks through an IndexedCallback that
     * writes into selectedAttrs.
     */
    private CateringAttrAdapter attrAdapter;
    // 详情价格默认显示的商品规格名称
    private String selectedSpecName = "";
    // 商品的属性名称列表
    private HashMap<Integer, String> selectedAttrs = new HashMap<>();
    // 特殊要求
    private String specRemark = "";

    //详情价格
    private TextView priceText;
    //已选:规格
    private TextView specHintText;

    /**
     * 商品分类的滑动锚点滚动至的位置
     **/
    private int selectedPosition;

    /**
     * Layout that holds the bound views: the hot row and its container, the classify and normal
     * lists, and the nested scroll view.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderfood;
    }

    /**
     * The activity's android.R.id.content view. It is measured once in a global layout listener to
     * size the two lists.
     */
    private View contentView;
    /**
     * Inflated once with no parent. Each new ClassifyDecoration reuses it to draw the class title.
     */
    private View decorationView;
    /**
     * Kept as fields because the scroll listener and scrollToClassPosition query
     * normalLayoutManager for the visible positions.
     */
    LinearLayoutManager hotLayoutManager, classifyLayoutManager, normalLayoutManager;
    /**
     * Screen height in pixels minus 44dp and 120dp. For example, 1920px at density 3 gives 1920 -
     * 132 - 360 = 1428.
     */
    private int listHeight;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before initViews, because initViews hands activityContext to the adapters and
        // reads contentView.
        activityContext = getActivity();
        contentView = getActivity().findViewById(android.R.id.content);
        // getArguments() must be non-null here. newInstance sets it; a bare constructor would fail
        // at this point.
        type = getArguments().getInt("type");
        xiukeId = getArguments().getString("xiukeId");
        seatNo = getArguments().getString("seatNo");
        // The lists are created before initViews because the adapters keep these exact list
        // objects. Later code refills them with clear/addAll and never reassigns them.
        normalGoodsList = new ArrayList<>();
        classList = new ArrayList<>();
        hotGoodsList = new ArrayList<>();
        cartList = new ArrayList<>();

        specList = new ArrayList<>();
        skuList = new ArrayList<>();
        goodsAttrList = new ArrayList<>();

        decorationView = LayoutInflater.from(getContext()).inflate(R.layout.item_decoration, null);
        WindowManager wm1 = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(dm);
        // The 44dp and 120dp are fixed bars subtracted from the full display height.
        listHeight = dm.heightPixels - UIUtil.dip2px(activityContext, 44.0) - UIUtil.dip2px(activityContext, 120.0);
        // Builds the adapters, listeners and layout hooks. Loading data starts later, in onResume.
        initViews();
    }

    /**
     * Casts the activity to all three callback interfaces. If the activity does not implement one
     * of them, the matching cast throws ClassCastException during attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        popupListener = (PopupVisibilityListener) activity;
        cartListener = (CartCallback) activity;
        modelListener = (ModelCallback) activity;
    }

    /**
     * Packs the three values into the arguments bundle so they survive recreation and are read
     * back in initData.
     */
    public static OrderFoodFragment newInstance(int type, String xiukeId, String seatNo) {
        OrderFoodFragment fragment = new OrderFoodFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("xiukeId", xiukeId);
        bundle.putString("seatNo", seatNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Receives LabelHolder events on the main thread and replaces seatNo with the new label. Later
     * detail screens receive the updated seat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent1(LabelHolder labelHolder) {
        seatNo = labelHolder.getLabel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the fragment's life, and EventBus rejects a second
        // registration of the same subscriber, hence the flag.
        if (!busRegistered) {
            busRegistered = true;
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass destroys the fragment, so no further LabelHolder
        // events reach it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取餐饮首页信息
     */
    private void loadCateringIndex() {
        // A successful index response leads to loadCart, which calls dismissLoading.
        showLoading();
        // Type 1 uses the takeaway index. Any other value uses the dine-in index, with the flag
        // "0" when type is 0 and "1" otherwise.
        if (type == 1) {
            /*外卖首页*/
            RxHelper.applyIoMainSchedulers(cateringApi.getWaimaiIndex(App.user.userId, xiukeId)).subscribe(new ActivitySubscriber((BaseActivity) getActivity()) {
                @Override
                public void onNext(Object responseModel) {
                    handleResponse((ResponseModel<CateringModel>) responseModel);
                }

                public void handleResponse(ResponseModel<CateringModel> responseModel) {
                    // Code status 1 means success. Any other status only shows the server message,
                    // and the cart is not fetched.
                    if (responseModel.getCodeStatus() == 1) {
                        CateringModel cateringModel = responseModel.data;
                        renderModel(cateringModel);
                        // The cart is requested only after the model is rendered, so the host gets
                        // the model before the first cart update.
                        loadCart();
                    } else {
                        ToastUtils.showToast(activityContext, responseModel.getMessage());
                    }
                }
            });
        } else {
            /*点餐*/
            RxHelper.applyIoMainSchedulers(cateringApi.getDianCanIndex(App.user.userId, xiukeId, type == 0 ? "0" : "1")).subscribe(new ActivitySubscriber((BaseActivity) getActivity()) {
                @Override
                public void onNext(Object responseModel) {
                    handleResponse((ResponseModel<CateringModel>) responseModel);
                }

                public void handleResponse(ResponseModel<CateringModel> responseModel) {
                    // Same handling as the takeaway branch: render the model, then fetch the cart,
                    // or show the server message on failure.
                    if (responseModel.getCodeStatus() == 1) {
                        CateringModel cateringModel = responseModel.data;
                        renderModel(cateringModel);
                        loadCart();
                    } else {
                        ToastUtils.showToast(activityContext, responseModel.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Fills the hot and class lists from the response, rebuilds the sticky-title decoration, and
     * stores the shop's starting price and info. getShopInfo() must be non-null because it is read
     * without a check.
     */
    private void renderModel(CateringModel cateringModel) {
        // The host receives the whole model before any view here changes.
        modelListener.onModelLoaded(cateringModel);
        //热卖
        if (cateringModel.getHotGoodsList() != null && cateringModel.getHotGoodsList().size() > 0) {
            // Refilled in place because hotAdapter holds this list object.
            hotGoodsList.clear();
            hotGoodsList.addAll(cateringModel.getHotGoodsList());
            hotAdapter.notifyDataSetChanged();
        } else {
            // An empty or missing hot list hides the hot row container.
            llCateringOrderfoodHotgoods.setVisibility(View.GONE);
        }
        //外卖配送费
        if (type == 1) {
            // Only takeaway mode reads a delivery fee.
            distributionFee = cateringModel.getShopInfo().getDistributionFee();
        }
        //商品数据
        if (cateringModel.getGoodsClassList() != null && cateringModel.getGoodsClassList().size() > 0) {
            normalGoodsList.clear();
            classList.clear();
            // Running start index of each class in the flat list. With classes A (3 goods), B (0)
            // and C (2): A starts at 0, B is skipped, C starts at 3, and normalGoodsList holds 5
            // items.
            int position = 0;
            for (CateringModel.GoodsClassListBean goodsClassListBean : cateringModel.getGoodsClassList()) {
                // Skipping empty classes keeps every class start pointing at a real goods item. An
                // empty class would share its start with the next class.
                if (goodsClassListBean.getGoodsList().size() == 0) {

                    continue;
                }
                normalGoodsList.addAll(goodsClassListBean.getGoodsList());
                // The class entry records the start index before position moves past this class's
                // goods.
                CateringNormalGoodsClass classBean = new CateringNormalGoodsClass(goodsClassListBean.getClassId(), xiukeId, goodsClassListBean.getClassName(), position);
                position += goodsClassListBean.getGoodsList().size();
                classList.add(classBean);
            }
            // When at least one class has goods, the first kept class is selected
            // by default.
            if (classList.size() > 0) {
                classList.get(0).setIsSelect(1);
            }
            // Removing the previous decoration before adding a new one keeps titles from being
            // drawn twice after a reload.
            if (classifyDecoration != null) {
                rvFragmentOrderfoodNormal.removeItemDecoration(classifyDecoration);
            }
            // The callback turns each class into a ViewAttributes anchored at its start position
            // with a "name" attribute. bindTitle writes that name into the reused decorationView.
            classifyDecoration = new ClassifyDecoration(activityContext, decorationView, new ClassifyDecoration.DecorationCallback() {
                @Override
                public void fillAttributes(List<ViewAttributes> attributesList) {
                    for (int i = 0; i < classList.size(); i++) {
                        ViewAttributes viewAttributes = new ViewAttributes(classList.get(i).getPosition());
                        viewAttributes.setAttribute("name", classList.get(i).getClassName());
                        attributesList.add(viewAttributes);
                    }
                }

                @Override
                public void bindTitle(View titleView, ViewAttributes attributes) {
                    ((TextView) titleView.findViewById(R.id.tv_catering_rv_title)).setText(attributes.getAttribute("name").toString());
                }
            });
            // The adapters are refreshed before the decoration is attached, so the decoration sees
            // the new lists.
            normalAdapter.notifyDataSetChanged();
            classifyAdapter.notifyDataSetChanged();
            rvFragmentOrderfoodNormal.addItemDecoration(classifyDecoration);

        }
        //起送费
        appeaseMoney = cateringModel.getShopInfo().getStartingPrice();
        // The starting price and delivery fee above read the same shop info object.
        shopInfo = cateringModel.getShopInfo();
    }

    /**
     * Fetches spec data for one goods item. On success it refills specList, goodsAttrList and
     * skuList, preselects the first option of each, and opens showCartPopup. goodsPrice is only
     * formatted and handed on. A network error shows a toast and no popup.
     */
    private void loadSpecs(int goodId, String goodImage, String goodName, double goodsPrice) {
        cateringApi.getSpecInfo(goodId + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(activityContext, "加载规格失败");
            }

            @Override
            public void onNext(Object o) {
                ResponseModel<SpecModel> model = (ResponseModel<SpecModel>) o;
                handleResponse(model);
            }

            public void handleResponse(ResponseModel<SpecModel> model) {
                // Kept in a field so the buy button and the spec click listener can search its SKU
                // list later.
                specModel = model.data;

                // 显示规格1 的名称列表
                if (specModel.getSpecInfo().size() > 0) {
                    // Only the first spec group is shown. Its first option is preselected and its
                    // name becomes selectedSpecName.
                    specList.clear();
                    specList.addAll(model.data.getSpecInfo().get(0).getSpecList());
                    // 默认勾选第一个规格
                    specList.get(0).setChecked(true);
                    selectedSpecName = specList.get(0).getSpecName();
                }
                // Each attribute group gets its first option checked, and that option's name is
                // stored in selectedAttrs under the group's index.
                if (specModel.getGoodsAttr().size() > 0) {
                    // 显示商品的属性列表
                    goodsAttrList.clear();
                    goodsAttrList.addAll(model.data.getGoodsAttr());
                    // For two groups with first options "a" and "b", selectedAttrs becomes {0:
                    // "a", 1: "b"}.
                    for (int i = 0; i < goodsAttrList.size(); i++) {
                        goodsAttrList.get(i).getSpecList().get(0).setChecked(true);
                        selectedAttrs.put(i, goodsAttrList.get(i).getSpecList().get(0).getSpecName());
                    }
                }
                // Replaced on every response, even when there are no spec groups.
                skuList.clear();
                skuList.addAll(model.data.getSkuList());
                // The popup opens only after the lists are filled, so its adapters render the new
                // options.
                showCartPopup(NumberFormatter.format(goodsPrice), goodName, goodImage, goodId);
            }
        });
    }

    /*添加购物车*/
    private void showCartPopup(String singleDiancanPrice, String goodsName, String goodsImage, int goodsId) {
        // The first child of the content view serves as the anchor for showAtLocation.
        View parent = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        View cartView = LayoutInflater.from(activityContext).inflate(R.layout.pop_gooddetail_cart, null);
        TextView goodsNamePop = (TextView) cartView.findViewById(R.id.tv_catering_gooddetail_cart_name);
        // priceText and specHintText are stored in fields so the spec and attribute listeners in
        // initViews can update the open popup.
        priceText = (TextView) cartView.findViewById(R.id.tv_catering_gooddetail_cart_price);
        specHintText = (TextView) cartView.findViewById(R.id.tv_catering_gooddetail_cart_havespec);
        ImageView img = (ImageView) cartView.findViewById(R.id.img_item_catering_gooddetail_cart);
        TextView buyBtn = (TextView) cartView.findViewById(R.id.btn_dismiss);
        ImageView close = (ImageView) cartView.findViewById(R.id.img_pop_close);


        //  详情里面数据展示
        Glide.with(activityContext).load(goodsImage).into(img);
        goodsNamePop.setText(goodsName);
        // The first price comes from the SKU whose name equals the first spec option. Types 0 and
        // 2 show the dine-in price, type 1 the takeaway price. If no SKU matches, the text keeps
        // its layout value. specList must be non-empty here.
        for (SpecModel.SkuListBean skuListBean : skuList) {
            if (skuListBean.getSKUName().equals(specList.get(0).getSpecName())) {
                // 默认显示的价格
                if (type == 0) {
                    // 默认显示的价格
                    priceText.setText("￥" + NumberFormatter.format(skuListBean.getDiancanPrice()));
                } else if (type == 1) {
                    priceText.setText("￥" + NumberFormatter.format(skuListBean.getWaimaiPrice()));
                } else if (type == 2) {

                    priceText.setText("￥" + NumberFormatter.format(skuListBean.getDiancanPrice()));
                }

            }
        }
        // Joins the chosen attribute names. The entry with key 0 adds no separator and every other
        // entry is prefixed with a comma. With {0: "a", 1: "b"} the hint reads "已选:" + spec +
        // "/a,b".
        if (selectedAttrs.size() > 0) {
            String attrsStr = "";
            for (Map.Entry<Integer, String> entry : selectedAttrs.entrySet()) {
                if (entry.getKey() == 0) {
                    attrsStr += entry.getValue();
                } else {
                    attrsStr += "," + entry.getValue();
                }
            }
            specHintText.setText("已选:" + specList.get(0).getSpecName() + "/" + attrsStr);
        } else {
            specHintText.setText("已选:" + specList.get(0).getSpecName());
        }

        RecyclerView rvSpec = (RecyclerView) cartView.findViewById(R.id.rv_catering_gooddetail_cart_spec);
        RecyclerView rvAttr = (RecyclerView) cartView.findViewById(R.id.rv_catering_gooddetail_cart_attr);


        // Spec options are shown three per row. Attributes are shown one group per row.
        rvSpec.setLayoutManager(new GridLayoutManager(activityContext, 3));
        rvAttr.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the lists inside the popup do not take part in the
        // parent's scroll.
        rvSpec.setNestedScrollingEnabled(false);
        rvAttr.setNestedScrollingEnabled(false);
        rvSpec.setAdapter(specAdapter);
        rvAttr.setAdapter(attrAdapter);
        // The shared specAdapter has to be told that specList changed since it last drew.
        specAdapter.notifyDataSetChanged();
        // The final true makes the popup focusable.
        popupWindow = new PopupWindow(cartView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // Checks that a spec name is chosen, then finds the SKU with that name in specModel. It
        // adds one unit of that SKU with specRemark and stops. If no SKU name matches, it shows a
        // toast instead.
        buyBtn.setOnClickListener(v -> {
            if (selectedSpecName.isEmpty()) {
                Toast.makeText(App.getContext(), "请选择合适的规格", Toast.LENGTH_SHORT).show();
                return;
            }
            String attrsStr = "";
            for (Map.Entry<Integer, String> entry : selectedAttrs.entrySet()) {
                if (entry.getKey() == 0) {
                    attrsStr += entry.getValue();
                } else {
                    attrsStr += "," + entry.getValue();
                }
            }

            for (SpecModel.SkuListBean skuListBean : specModel.getSkuList()) {
                if (selectedSpecName.equals(skuListBean.getSKUName())) {
                    // 按选中规格的 skuId 加入购物车
                    addCartItem(false, null, goodsId + "", skuListBean.getSKUID() + "", specRemark);
                    return;
                }
            }
            Toast.makeText(App.getContext(), "该规格不可用", Toast.LENGTH_SHORT).show();
        });
        popupWindow.setTouchable(true);
        // Tells the host the popup is now visible. The dismiss listener reports false.
        popupListener.onVisibilityChanged(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal resets the remark and the attribute state so the next popup starts
                // fresh. selectedSpecName is not reset here; the next loadSpecs overwrites it when
                // spec groups exist.
                popupListener.onVisibilityChanged(false);
                //特殊要求置空
                specRemark = "";
                goodsAttrList.clear();
                selectedAttrs.clear();
            }
        });
        // Returning false lets every touch reach the popup normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        // A background drawable is set on the popup.
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.shape_white_0));
        // Shown at the bottom of the screen, centred horizontally, with no offset.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The close icon only dismisses, which runs the dismiss listener above.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Set while a changeCart request is in flight and cleared on success, failure or error.
     */
    private boolean requesting = false;


    /**
     * Sets a cart line's quantity to goodsCount; it does not add to the current count. The
     * add-cart listeners pass the current count plus 1, and type + 1 as itemType. On success the
     * host receives the new cart.
     */
    public void updateCartNum(String cartId, int goodsCount, String itemType) {
        showLoading();
        requesting = true;
        cateringApi.changeCart(App.user.userId, cartId, goodsCount + "", itemType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a network error the loading indicator is hidden and the flag is
                        // cleared, with no message shown.
                        dismissLoading();
                        requesting = false;
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<CartDetailBean> responseModel = (ResponseModel<CartDetailBean>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<CartDetailBean> responseModel) {
                        dismissLoading();
                        if (responseModel.getCodeStatus() == 1) {
                            cartDetail = responseModel.data;
                            cartListener.onCartUpdated(cartDetail);
                        } else {
                            ToastUtils.showToast(activityContext, responseModel.getMessage());
                        }
                        // Cleared after both the success and the server-error branches.
                        requesting = false;
                    }
                });
    }

    /**
     * 初始化view显示
     */
    private void initViews() {
        // Creates the adapters over the shared lists and wires every click and scroll listener. It
        // also sizes the two lists once the layout is first measured.
        normalAdapter = new CateringNormalAdapter(activityContext, normalGoodsList, type);
        classifyAdapter = new CaterClassifyAdapter(activityContext, classList);
        hotAdapter = new CateringHotAdapter(activityContext, hotGoodsList, type);

        specAdapter = new CateringSpecItemAdapter(activityContext, specList);
        attrAdapter = new CateringAttrAdapter(activityContext, goodsAttrList);
        // 商品的规格列表选择监听
        specAdapter.setOnItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Stores the tapped option's name, then finds the SKU with that name to update the
                // price and hint. It stops after the first match, and does nothing if no SKU
                // matches.
                selectedSpecName = specList.get(position).getSpecName();

                for (SpecModel.SkuListBean skuListBean : specModel.getSkuList()) {
                    if (selectedSpecName.equals(skuListBean.getSKUName())) {
                        if (type == 0) {
                            // 默认显示的价格
                            priceText.setText("￥" + priceFormat.format(skuListBean.getDiancanPrice()));
                        } else if (type == 1) {
                            priceText.setText("￥" + priceFormat.format(skuListBean.getWaimaiPrice()));
                        } else if (type == 2) {

                            priceText.setText("￥" + priceFormat.format(skuListBean.getDiancanPrice()));

                        }
                        // specHintText is null until a popup has been shown.
                        if (specHintText != null) {
                            if (selectedAttrs.size() > 0) {
                                String attrsStr = "";
                                for (Map.Entry<Integer, String> entry : selectedAttrs.entrySet()) {
                                    if (entry.getKey() == 0) {
                                        attrsStr += entry.getValue();
                                    } else {
                                        attrsStr += "," + entry.getValue();
                                    }
                                }
                                specHintText.setText("已选:" + skuListBean.getSKUName() + "/" + attrsStr);
                            } else {
                                specHintText.setText("已选:" + skuListBean.getSKUName());
                            }
                        }
                        return;
                    }
                }
            }
        });
        // 商品属性选择监听
        attrAdapter.setSpecClickListener(new IndexedCallback() {
            @Override
            public void onResult(int index, String result) {
                // Each attribute group holds one choice under its index. A new pick in the same
                // group replaces the old one.
                selectedAttrs.put(index, result);
                if (specHintText != null) {
                    if (selectedAttrs.size() > 0) {
                        String attrsStr = "";
                        for (Map.Entry<Integer, String> entry : selectedAttrs.entrySet()) {
                            if (entry.getKey() == 0) {
                                attrsStr += entry.getValue();
                            } else {
                                attrsStr += "," + entry.getValue();
                            }
                        }
                        specHintText.setText("已选:" + selectedSpecName + "/" + attrsStr);
                    } else {
                        specHintText.setText("已选:" + selectedSpecName);
                    }
                }

            }
        });

        // Hot goods scroll horizontally. The class and goods lists scroll vertically.
        hotLayoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
        classifyLayoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
        normalLayoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);

        rvFragmentOrderfoodNormal.setLayoutManager(normalLayoutManager);
        rvFragmentOrderfoodHotgoods.setLayoutManager(hotLayoutManager);
        rvFragmentOrderfoodClassify.setLayoutManager(classifyLayoutManager);

        rvFragmentOrderfoodHotgoods.setAdapter(hotAdapter);
        rvFragmentOrderfoodClassify.setAdapter(classifyAdapter);
        rvFragmentOrderfoodNormal.setAdapter(normalAdapter);

        classifyAdapter.setItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Marks only the tapped class as selected and redraws the column. It then scrolls
                // the goods list to that class's start position.
                for (int i = 0; i < classList.size(); i++) {
                    if (i == position) {
                        classList.get(i).setIsSelect(1);
                    } else {
                        classList.get(i).setIsSelect(0);
                    }
                }

                classifyAdapter.notifyDataSetChanged();
                selectedPosition = classList.get(position).getPosition();
                scrollToClassPosition(selectedPosition);
            }
        });
        // Plays two roles. After a jump to a class below the visible area, it aligns the target to
        // the top once. Otherwise it highlights the class of the first visible goods item.
        rvFragmentOrderfoodNormal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The flag is cleared first, so the alignment happens only once. n is the target's
                // index among the attached children. For example, target 20 with first visible
                // item 18 gives n = 2, and the list scrolls by child 2's top.
                if (scrollPending) {
                    scrollPending = false;
                    int n = selectedPosition - normalLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.smoothScrollBy(0, top);
                    }
                } else {
                    // Matches class IDs against the first visible goods item. That class is
                    // selected and scrolled into view in the column, and all other classes are
                    // deselected.
                    for (int i = 0; i < classList.size(); i++) {
                        if (classList.get(i).getClassId() == normalGoodsList.get(normalLayoutManager.findFirstVisibleItemPosition()).getClassId()) {
                            classList.get(i).setIsSelect(1);
                            rvFragmentOrderfoodClassify.scrollToPosition(i);
                        } else {
                            classList.get(i).setIsSelect(0);
                        }
                    }
                    classifyAdapter.notifyDataSetChanged();
                }
            }
        });

        // Single-spec goods go straight to the cart. Other goods first load their specs and open
        // the popup. The listener keeps its own bean and exists fields between calls.
        normalAdapter.setOnAddCartClickListener(new OnViewClickListener() {
            CartDetailBean.CartListBean bean;
            boolean exists;

            @Override
            public void onViewClick(View view, int position) {
                if (normalGoodsList.get(position).getIsSingleSpec() == 1) {
                    // Single-spec goods with status 0 ignore the tap.
                    if (normalGoodsList.get(position).getStatus() == 0) {
                        return;
                    }
                    if (cartList.size() > 0) {
                        exists = false;
                        for (CartDetailBean.CartListBean cartBean : cartList) {
                            // If several cart lines share the goods ID, the last one found is the
                            // one updated.
                            if (cartBean.getGoodsId() == Integer.valueOf(normalGoodsList.get(position).getGoodsId())) {
                                exists = true;
                                bean = cartBean;
                            }
                        }
                        if (exists) {
                            // An existing line is set to its current count plus one, with item
                            // type type + 1.
                            updateCartNum(bean.getCartId() + "", bean.getGoodsNum() + 1, (type + 1) + "");
                        } else {
                            // A new line uses the goods' default SKU. The tapped view goes to the
                            // host as the start view.
                            addCartItem(true, view, normalGoodsList.get(position).getGoodsId() + "", normalGoodsList.get(position).getDefaultSkuId() + "", "");
                        }
                    } else {
                        addCartItem(true, view, normalGoodsList.get(position).getGoodsId() + "", normalGoodsList.get(position).getDefaultSkuId() + "", "");
                    }
                } else {
                    // The price passed to loadSpecs follows the mode: dine-in for types 0 and 2,
                    // takeaway for type 1.
                    if (type == 0) {
                        // 加载规格
                        loadSpecs(normalGoodsList.get(position).getGoodsId(),
                                normalGoodsList.get(position).getGoodsImage(),
                                normalGoodsList.get(position).getGoodsName(),
                                normalGoodsList.get(position).getDiancanPrice());
                    } else if (type == 1) {
                        // 加载规格
                        loadSpecs(normalGoodsList.get(position).getGoodsId(),
                                normalGoodsList.get(position).getGoodsImage(),
                                normalGoodsList.get(position).getGoodsName(),
                                normalGoodsList.get(position).getWaimaiPrice());
                    } else if (type == 2) {
                        // 加载规格
                        loadSpecs(normalGoodsList.get(position).getGoodsId(),
                                normalGoodsList.get(position).getGoodsImage(),
                                normalGoodsList.get(position).getGoodsName(),
                                normalGoodsList.get(position).getDiancanPrice());
                    }
                }
            }
        });


        // Opens the detail screen for the tapped goods item, passing the ID, mode, seat, starting
        // price and xiukeId.
        normalAdapter.setOnGoodsClickListener(new OnViewClickListener() {
            CartDetailBean.CartListBean bean;
            boolean exists;

            @Override
            public void onViewClick(View view, int position) {
                exists = false;
                for (CartDetailBean.CartListBean bean : cartList) {
                    if (bean.getGoodsId() == normalGoodsList.get(position).getGoodsId()) {
                        exists = true;
                        this.bean = bean;
                    }
                }
                if (exists) {
                    bean.getGoodsNum();
                }
                // Only the extras below reach the detail screen. The cart lookup above sends
                // nothing.
                Intent intent = new Intent(activityContext, CateringFoodDetailActivity.class);
                intent.putExtra("goodId", normalGoodsList.get(position).getGoodsId());
                intent.putExtra("type", type);
                intent.putExtra("seatNo", seatNo);
                intent.putExtra("appeaseMoney", appeaseMoney);
                intent.putExtra("xiukeId", xiukeId);
                startActivity(intent);
            }
        });
        // Hot goods open the same detail screen, but without the appeaseMoney extra.
        hotAdapter.setItemClickListener(new OnViewClickListener() {
            CartDetailBean.CartListBean bean;
            boolean exists;

            @Override
            public void onViewClick(View view, int position) {
                exists = false;
                for (CartDetailBean.CartListBean bean : cartList) {
                    if (bean.getGoodsId() == hotGoodsList.get(position).getGoodsId()) {
                        exists = true;
                        this.bean = bean;
                    }
                }
                if (exists) {
                    bean.getGoodsNum();
                }
                Intent intent = new Intent(activityContext, CateringFoodDetailActivity.class);
                intent.putExtra("goodId", hotGoodsList.get(position).getGoodsId());
                intent.putExtra("xiukeId", xiukeId);
                intent.putExtra("seatNo", seatNo);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        // Same flow as the normal list's add-cart listener, but hot goods are not checked for
        // status 0.
        hotAdapter.setAddCartClickListener(new OnViewClickListener() {
            boolean exists;
            CartDetailBean.CartListBean bean;

            @Override
            public void onViewClick(View view, int position) {
                if (hotGoodsList.get(position).getIsSingleSpec() == 1) {
                    if (cartList.size() > 0) {
                        exists = false;
                        for (CartDetailBean.CartListBean cartBean : cartList) {
                            if (cartBean.getGoodsId() == Integer.valueOf(hotGoodsList.get(position).getGoodsId())) {
                                exists = true;
                                bean = cartBean;
                            }
                        }
                        if (exists) {
                            updateCartNum(bean.getCartId() + "", bean.getGoodsNum() + 1, (type + 1) + "");
                        } else {
                            addCartItem(true, view, hotGoodsList.get(position).getGoodsId() + "", hotGoodsList.get(position).getDefaultSkuId() + "", "");
                        }
                    } else {
                        addCartItem(true, view, hotGoodsList.get(position).getGoodsId() + "", hotGoodsList.get(position).getDefaultSkuId() + "", "");
                    }
                } else {
                    if (type == 0) {
                        // 加载规格
                        loadSpecs(hotGoodsList.get(position).getGoodsId(),
                                hotGoodsList.get(position).getGoodsImage(),
                                hotGoodsList.get(position).getGoodsName(),
                                hotGoodsList.get(position).getDiancanPrice());
                    } else if (type == 1) {
                        // 加载规格
                        loadSpecs(hotGoodsList.get(position).getGoodsId(),
                                hotGoodsList.get(position).getGoodsImage(),
                                hotGoodsList.get(position).getGoodsName(),
                                hotGoodsList.get(position).getWaimaiPrice());
                    } else if (type == 2) {
                        // 加载规格
                        loadSpecs(hotGoodsList.get(position).getGoodsId(),
                                hotGoodsList.get(position).getGoodsImage(),
                                hotGoodsList.get(position).getGoodsName(),
                                hotGoodsList.get(position).getDiancanPrice());
                    }
                }
            }
        });

        // Runs once: the listener removes itself before doing anything, so later layouts do not
        // resize the lists again.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Gives the nested scroll view the height of the hot row.
                jnsCateringOrderfood.setMyScrollHeight(llCateringOrderfoodHotgoods.getHeight());
                // Both lists get the content height minus 158dp. For example, 1800px at density 3
                // gives 1800 - 474 = 1326px. The class column is 80dp wide.
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentView.getHeight() - UIUtil.dip2px(activityContext, 158.0));
                rvFragmentOrderfoodNormal.setLayoutParams(layoutParams1);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(UIUtil.dip2px(activityContext, 80.0), contentView.getHeight() - UIUtil.dip2px(activityContext, 158.0));
                rvFragmentOrderfoodClassify.setLayoutParams(layoutParams2);
            }
        });


    }

    /**
     * Adds one unit of goodsSkuId with the attributes in selectedAttrs joined by commas. display
     * chooses which host callback runs; parent is passed only when display is true.
     */
    private void addCartItem(boolean display, View parent, String goodsId, String goodsSkuId, String note) {
        String attrsStr = "";
        for (Map.Entry<Integer, String> entry : selectedAttrs.entrySet()) {
            if (entry.getKey() == 0) {
                attrsStr += entry.getValue();
            } else {
                attrsStr += "," + entry.getValue();
            }
        }

        // The loading indicator is hidden again in onError and in the response handler.
        showLoading();
        // The item type sent to the server is type + 1, so type 0 sends "1", type 1 sends "2" and
        // type 2 sends "3". updateCartNum and loadCart use the same mapping.
        cateringApi.addCart(App.user.userId, goodsSkuId, 1 + "", (type + 1) + "", attrsStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<CartDetailBean> responseModel = (ResponseModel<CartDetailBean>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<CartDetailBean> responseModel) {
                        dismissLoading();
                        if (responseModel.getCodeStatus() == 1) {
                            cartDetail = responseModel.data;
                            // cartList is emptied after every successful add.
                            cartList.clear();
                            // Add-cart taps from the lists pass display as true, together with the
                            // tapped view. The popup's buy button passes false.
                            if (display) {
                                cartListener.onCartUpdated(parent, cartDetail);
                            } else {
                                cartListener.onCartUpdated(cartDetail);
                            }
                            // A successful add closes the spec popup if it is open, which also
                            // resets the attribute state.
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        } else {
                            ToastUtils.showToast(activityContext, responseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Reloads the index every time the fragment resumes, so prices and goods are current after
     * returning from the detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This load runs on every resume and fetches the cart itself after a successful response.
        // On later resumes loadCart also runs directly, so the cart is requested twice. On the
        // first resume the cart comes only from the load's own follow-up.
        loadCateringIndex();
        if (!firstResume) {
            loadCart();
        }
        firstResume = false;
    }

    /**
     * Fetches the cart for this xiukeId and mode. On success the host receives it; on a server
     * error the message is shown.
     */
    public void loadCart() {
        showLoading();
        cateringApi.getCartInfo(App.user.userId, xiukeId, (type + 1) + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
            }

            @Override
            public void onNext(Object o) {
                ResponseModel<CartDetailBean> responseModel = (ResponseModel<CartDetailBean>) o;
                handleResponse(responseModel);
            }

            public void handleResponse(ResponseModel<CartDetailBean> responseModel) {
                dismissLoading();
                if (responseModel.getCodeStatus() == 1) {
                    cartDetail = responseModel.data;
                    cartListener.onCartUpdated(cartDetail);
                } else {
                    ToastUtils.showToast(activityContext, responseModel.getMessage());
                }
            }
        });
    }

    /**
     * Set by scrollToClassPosition when the target lies below the visible items. The next
     * onScrolled call consumes it.
     */
    private boolean scrollPending = false;
    private int scrollOffset = 0;

    /**
     * Moves the goods list so that position is at the top. With items 10 to 18 visible: position 5
     * jumps with scrollToPosition; position 14 scrolls by child 4's top; position 30 jumps so it
     * appears at the bottom, then onScrolled aligns it.
     */
    private void scrollToClassPosition(int position) {
        int one = normalLayoutManager.findFirstVisibleItemPosition();
        int two = normalLayoutManager.findLastVisibleItemPosition();
        if (position <= one) {
            rvFragmentOrderfoodNormal.scrollToPosition(position);
        } else if (position <= two) {
            // The child index is the target's offset from the first visible position, so the
            // target is at the top after scrolling by its top.
            int top = rvFragmentOrderfoodNormal.getChildAt(position - one).getTop();
            rvFragmentOrderfoodNormal.scrollBy(0, top);
        } else {
            // 目标项在可见区域之下，滚动结束后在 onScrolled 中再对齐顶部
            rvFragmentOrderfoodNormal.scrollToPosition(position);
            scrollPending = true;
        }
    }

    /**
     * Leaving the screen dismisses the popup. The dismiss listener then reports false to the host
     * and clears the attribute state.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    /**
     * Used by the spec click listener. Field initializers run at construction, so it exists before
     * any click.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * Implemented by the host. It receives every successfully loaded index model before the
     * fragment renders it.
     */
    public interface ModelCallback {
        void onModelLoaded(CateringModel cateringModel);
    }


    /**
     * Implemented by the host to receive each new cart after a load, an add or a quantity change.
     */
    public interface CartCallback {
        void onCartUpdated(CartDetailBean cartDetail);

        /**
         * Used only when an add comes from a list tap, with the tapped view as startView.
         */
        void onCartUpdated(View startView, CartDetailBean cartDetailBean);
    }

    /**
     * Implemented by the host. It receives true when the spec popup opens and false when it is
     * dismissed.
     */
    public interface PopupVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

}
