/*
 * Binds today-price goods items into list rows and runs the help-bargain action from each row.
 * onCreateViewHolder inflates the row and records the hosting activity. onBindViewHolder fills the
 * views from the item and installs click handlers for bargaining, ordering and opening details. A
 * bargain tap calls the remote API off the main thread; on success it writes the new count, total
 * and price into the item itself, and into the views if the row still shows that item. The
 * holder's boundGoods field lets these async callbacks tell whether a recycled row now belongs to
 * another item.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.BargainResult;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import me.drakeet.multitype.ItemViewBinder;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

public class GoodsItemViewProviderTodayPrice extends ItemViewBinder<TodayPriceGoodsItem, GoodsItemViewProviderTodayPrice.ViewHolder> {

    /**
     * Taken from the parent's context when a view holder is created, and only when that context is
     * a BaseActivity. It is passed to the login prompt and used to show and hide the loading
     * dialog.
     */
    BaseActivity mContext;
    int width;
    /**
     * One API service instance per provider, shared by every row's requests.
     */
    private final UuApiService shopApi = ServiceFactory.getMainApi();

    @NonNull
    @Override
    protected GoodsItemViewProviderTodayPrice.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_shop_goods_today_price, parent, false);
        if (parent.getContext() instanceof BaseActivity) {
            mContext = (BaseActivity) parent.getContext();
        }
        int imageWidth = width;
        return new GoodsItemViewProviderTodayPrice.ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final GoodsItemViewProviderTodayPrice.ViewHolder holder, @NonNull final TodayPriceGoodsItem uuGoods) {
        // The button is re-enabled only when the item changes. A row rebound to the same item
        // therefore stays disabled while that item's bargain request is still running, and a
        // recycled row now showing another item starts enabled.
        if (holder.boundGoods != uuGoods) {
            holder.boundGoods = uuGoods;
            holder.helpBargainBtn.setEnabled(true);
        }
        //初始化商品摘要图
        if (uuGoods.Images != null && uuGoods.Images.size() != 0) {
            String picUrl = uuGoods.Images.get(0);
            Glide.with(holder.imgIv.getContext()).load(picUrl).into(holder.imgIv);
        }

        holder.goodsNameTv.setText(uuGoods.GoodsName);
        holder.goodsTitleTv.setText(uuGoods.GoodsTitle);
        holder.promotionPriceTv.setText("¥" + NumberFormatter.format(uuGoods.PromotionPrice));
        holder.originalPriceTv.setText("原价：¥" + NumberFormatter.format(uuGoods.OriginalPrice));

        // With zero helpers a fixed message is shown. Otherwise the text is the helper count
        // followed by the formatted BargainMoneyTotal; for example, 3 helpers give text starting
        // with "3".
        if (uuGoods.HelpBargainNum == 0) {
            holder.helpBargainInfoTv.setText("无人砍价");
        } else {
            holder.helpBargainInfoTv.setText(uuGoods.HelpBargainNum + "人已砍：¥" + NumberFormatter.format(uuGoods.BargainMoneyTotal));
        }

        holder.helpBargainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty current user ID counts as logged out, so the tap opens login instead of
                // bargaining.
                if (StringUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(mContext);
                } else {
                    bargain(holder, uuGoods);
                }
            }
        });

        holder.orderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(mContext);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row outside the two buttons opens the item's detail page.
                Navigator.openGoodsDetail(uuGoods);
            }
        });
    }

    /**
     * The button is disabled until the request ends, so repeated taps cannot send several bargain
     * requests. onCompleted and onError both re-enable it while the holder still shows this item.
     */
    private void bargain(final GoodsItemViewProviderTodayPrice.ViewHolder holder, final UUGoods goods) {
        holder.helpBargainBtn.setEnabled(false);
        // The request is identified by the user ID, promotion ID and SKU ID. It runs on the io
        // scheduler and its callbacks arrive on the main thread, so the view updates below happen
        // there.
        shopApi.bargainHelp(App.getInstance().getCurrentUserId(), goods.PromotionID, goods.SKUID)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BargainResult>>() {
                    @Override
                    public void onCompleted() {
                        // The holder may have been rebound while the request ran, so its button is
                        // touched only if it still shows this same goods object.
                        if (holder.boundGoods == goods) {
                            holder.helpBargainBtn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        if (holder.boundGoods == goods) {
                            holder.helpBargainBtn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseModel<BargainResult> response) {
                        // Any status other than 1 shows the server's message and leaves the item
                        // and views unchanged.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                            return;
                        }
                        // The item is updated in place so that a later rebind of it shows the new
                        // values. For example, HelpBargainNum 2 becomes 3, while the total and the
                        // promotion price take the server's figures.
                        goods.HelpBargainNum += 1;
                        goods.BargainMoneyTotal = response.data.TotalBargainMoney;
                        goods.PromotionPrice = response.data.AftertBargainPrice;
                        if (holder.boundGoods == goods) {
                            holder.helpBargainInfoTv.setText(goods.HelpBargainNum + "人已砍：¥" + NumberFormatter.format(goods.BargainMoneyTotal));
                            holder.promotionPriceTv.setText("¥" + NumberFormatter.format(goods.PromotionPrice));
                        }
                        // The success toast reports PresentedIntegral from the response.
                        ToastUtils.showToast(App.getContext(), "砍价成功，获得" + response.data.PresentedIntegral + "枚库币");
                    }
                });
    }

    /**
     * Shows the loading dialog and fetches the promotion detail for this SKU and promotion. It
     * then copies the detail into a new UUGoods with a cart count of 1. The dialog is hidden when
     * the stream either completes or errors.
     */
    private void toOrder(UUGoods goods) {
        mContext.showDialog();
        shopApi.getActiveGoodsDetail(goods.SKUID, goods.PromotionID)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<UUGoods>>() {
                    @Override
                    public void onCompleted() {
                        mContext.hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        mContext.hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<UUGoods> response) {
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                            return;
                        }

                        // Prices, SKU ID and spec name come from the response's DefaultSKUID
                        // object, and the image is the first entry of its Images list.
                        UUGoods serverGoods = new UUGoods();
                        serverGoods.GoodsId = response.data.GoodsId;
                        serverGoods.GoodsName = response.data.GoodsName;
                        serverGoods.ImageUrl = response.data.Images.get(0);
                        serverGoods.MarketPrice = response.data.DefaultSKUID.MarketPrice;
                        serverGoods.MemberPrice = response.data.DefaultSKUID.MemberPrice;
                        serverGoods.BuyPrice = response.data.DefaultSKUID.BuyPrice;
                        serverGoods.SKUID = response.data.DefaultSKUID.SKUID;
                        serverGoods.PromotionID = response.data.PromotionID;
                        serverGoods.PromotionPrice = response.data.DefaultSKUID.PromotionPrice;
                        serverGoods.OriginalPrice = response.data.DefaultSKUID.OriginalPrice;
                        serverGoods.CartNum = 1;
                        serverGoods.SpecShowName = response.data.DefaultSKUID.SpecShowName;
                    }
                });
    }

    /**
     * ButterKnife binds the row views in the constructor, and boundGoods records which item the
     * row currently shows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgIv)
        SquareImageView imgIv;

        @BindView(R.id.goodsNameTv)
        TextView goodsNameTv;

        @BindView(R.id.goodsTitleTv)
        TextView goodsTitleTv;

        @BindView(R.id.promotionPriceTv)
        TextView promotionPriceTv;

        @BindView(R.id.originalPriceTv)
        TextView originalPriceTv;

        @BindView(R.id.helpBargainInfoTv)
        TextView helpBargainInfoTv;

        @BindView(R.id.helpBargainBtn)
        Button helpBargainBtn;

        @BindView(R.id.orderBtn)
        Button orderBtn;

        /**
         * Compared by reference in onBindViewHolder and in each bargain callback.
         */
        UUGoods boundGoods;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
