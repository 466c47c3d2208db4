/*
 * Shows one refund's details, read from the fragment's arguments, above a grid of recommended
 * goods. initData reads the OrderReturn and calls initViews. initViews fills the text and image
 * views from it, sets up the grid adapter and its click handler, then starts loadHotGoods.
 * loadHotGoods fetches goods on an IO thread and delivers the result on the main thread. It fills
 * the shared adapter and shows the loading indicator for as long as the request runs.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.RefundType;
import com.obdenix.uubaoku.model.uu.OrderReturn;
import com.obdenix.uubaoku.model.uu.PageInfo;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.order.adapter.GoodsSquareAdapter;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 查看退款
 *
 */
public class ReturnOrderStep4Fragment extends BaseFragment {

    /**
     * Views bound by id through ReturnOrderStep4Fragment_ViewBinding. They are set when that
     * binding is created and cleared on its unbind, so they can only be used while the view
     * exists.
     */
    @BindView(R.id.msgTv)
    TextView msgTv;
    @BindView(R.id.returnBalanceTv)
    TextView returnBalanceTv;
    @BindView(R.id.returnIntegralTv)
    TextView returnIntegralTv;
    @BindView(R.id.imgIv)
    ImageView imgIv;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.specNameTv)
    TextView specNameTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.amountTv)
    TextView amountTv;
    @BindView(R.id.refundTypeTv)
    TextView refundTypeTv;
    @BindView(R.id.refundMoneyTv)
    TextView refundMoneyTv;
    @BindView(R.id.refundReasonTv)
    TextView refundReasonTv;
    @BindView(R.id.refundCodeTv)
    TextView refundCodeTv;
    @BindView(R.id.goodsListGv)
    InnerGridView goodsListGv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * The refund being shown. It is assigned once in initData and read only by initViews.
     */
    OrderReturn orderReturn;
    /**
     * Created in initViews and shared with the grid click handler and with loadHotGoods, which
     * fills it.
     */
    GoodsSquareAdapter goodsAdapter;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final UuApiService mainApi= ServiceFactory.getMainApi();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_return_step4;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The fragment must be created with an OrderReturn under "EXTRA_ORDER_RETURN". initViews
        // dereferences it without a null check.
        orderReturn = (OrderReturn) getArguments().getSerializable("EXTRA_ORDER_RETURN");
        initViews();
    }

    private void initViews() {
        // The image is loaded only when a URL is present; otherwise imgIv keeps whatever the
        // layout gives it.
        if (!StringUtils.isEmpty(orderReturn.ImageUrl)) {
            Glide.with(getActivity()).load(orderReturn.ImageUrl).into(imgIv);
        }
        goodsNameTv.setText(orderReturn.GoodsName);
        specNameTv.setText(orderReturn.GoodsAttrName);
        priceTv.setText("¥" + NumberFormatter.format(orderReturn.StrikePrice));
        amountTv.setText("x" + orderReturn.GoodsNum);
        // Html.fromHtml renders the amount inside a red font tag, so the line shows as plain text
        // with a coloured number and the yuan unit.
        msgTv.setText(Html.fromHtml("退款金额：<font color=\"#ec4a48\">" + NumberFormatter.format(orderReturn.RefundMoney) + "元</font>"));
        // RefundType.parse maps the raw type value to the enum whose desc() gives the label shown.
        refundTypeTv.setText(RefundType.parse(orderReturn.RefundType).desc());
        refundMoneyTv.setText(NumberFormatter.format(orderReturn.RefundMoney) + "元");
        refundReasonTv.setText(orderReturn.RefundReason);
        // Concatenating with "" passes a string, so a numeric id is shown as text rather than
        // taken as a resource id by setText.
        refundCodeTv.setText(orderReturn.RefundId + "");
        returnBalanceTv.setText(NumberFormatter.format(orderReturn.ReturnBalance) + "元");
        returnIntegralTv.setText(orderReturn.ReturnIntegral + "库币");

        goodsAdapter = new GoodsSquareAdapter(getActivity());
        goodsListGv.setAdapter(goodsAdapter);
        goodsListGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the adapter's current goods. The item is cast to UUGoods,
                // which matches what loadHotGoods puts into the adapter.
                UUGoods goods = (UUGoods) goodsAdapter.getItem(position);
                Navigator.openGoodsDetail(goods);
            }
        });

        loadHotGoods();
    }

    private void loadHotGoods() {
        showLoading();
        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // callbacks can touch the views directly.
        Subscription subscription = mainApi.getHotRecommendGoods(App.getInstance().getCurrentUserId(), 1L, 6L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<PageInfo<UUGoods>>>() {
            @Override
            public void onNext(ResponseModel<PageInfo<UUGoods>> responseModel) {
                // A code status of 1 counts as success. Any other value shows the server's message
                // and leaves the grid unchanged.
                if (responseModel.getCodeStatus() == 1) {
                    goodsAdapter.setGoods(responseModel.data.Data);
                    goodsAdapter.notifyDataSetChanged();
                    // Returns the scroll view to the top once the grid has its rows.
                    scrollView.scrollTo(0,0);
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }
            }

            @Override
            public void onCompleted() {
                dismissLoading();
            }

            // The loading indicator is dismissed in both onCompleted and onError, because a failed
            // stream ends with onError and never calls onCompleted.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(App.getContext(), "加载出错了");
                dismissLoading();
            }
        });
        // Added to the subscription inherited from BaseFragment, so it is held with the fragment's
        // other requests.
        this.subscription.add(subscription);

    }

}
