/*
 * Renders one search result row (ColumnGoodsListBean.RowsBean) inside a MultiType list.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its views. onBindViewHolder sizes
 * the image for the current layout mode, loads the picture, fills in the title, coupon,
 * commission, price, original-price and sales texts, and attaches a click handler. The layout mode
 * and the click callback are shared state set by changeLayoutManagerType and setOnIomClick.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.goods.activity.SearchAllGoodsActivity;
import com.obdenix.uubaoku.module.goods.model.ColumnGoodsListBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.SpanUtils2;

import me.drakeet.multitype.ItemViewBinder;

public class BackMoneyGoodsSearchItemViewProvider extends ItemViewBinder<ColumnGoodsListBean.RowsBean, BackMoneyGoodsSearchItemViewProvider.ViewHolder> {
    /**
     * Chooses grid or list sizing in onBindViewHolder; while it is null or any value other than
     * GRID_LAYOUT_MANAGER, rows get the horizontal list layout.
     */
    private SearchAllGoodsActivity.LayoutManagerType mLayoutManagerType;
    /**
     * Reached only by clicks from logged-in users; if left null, those clicks do nothing.
     */
    public OnItemClickLitener mOnItemClickLitener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_search_all_goods_detail, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Only stores the mode, so it takes effect for rows bound after this call; rows already on
     * screen keep their sizing until they are bound again.
     */
    public void changeLayoutManagerType(SearchAllGoodsActivity.LayoutManagerType layoutManagerType) {
        this.mLayoutManagerType = layoutManagerType;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ColumnGoodsListBean.RowsBean data) {
        // Set on every bind, so a recycled holder never keeps an earlier visibility state.
        holder.rel_app.setVisibility(View.GONE);
        holder.lay_taobao_guesslike.setVisibility(View.VISIBLE);
        // Pixel edge of the square image, reused below as the loader's override size so the
        // requested bitmap matches the view.
        int size;
        // Grid cells stack the image above the text and use the d_150 dimension; list rows place
        // them side by side and use d_120.
        if (mLayoutManagerType == SearchAllGoodsActivity.LayoutManagerType.GRID_LAYOUT_MANAGER) {
            holder.mLayout.setOrientation(LinearLayout.VERTICAL);
            // The cast requires goodsImg's parent to be a LinearLayout; otherwise a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.goodsImg.getLayoutParams();
            size = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.d_150);
            layoutParams.width = size;
            layoutParams.height = size;
            holder.goodsImg.setLayoutParams(layoutParams);
        } else {
            holder.mLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.goodsImg.getLayoutParams();
            size = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.d_120);
            layoutParams.width = size;
            layoutParams.height = size;
            holder.goodsImg.setLayoutParams(layoutParams);
        }
        // Uses the same drawable while loading and on error, and requests a size-by-size image.
        GlobalConfigHolder.INSTANCE.getGlobalConfig(holder.itemView.getContext()).
                load(data.getPictUrl()).
                placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).
                radius(10).
                override(size, size).
                into(holder.goodsImg);

        holder.tet_item_rec_taobaoName.setText(data.getTitle());
        // Shown through plain string concatenation, unlike the prices below, which go through
        // NumberFormatter.
        holder.tet_item_rec_quan_price.setText(data.getCouponAmount() + "元");
        // Uses an exact comparison with 0.0, so only a commission of exactly zero hides the line;
        // any other value, including a negative one, is shown formatted.
        if (data.getPredictCommissionPrice() == 0.0) {
            holder.tet_item_rec_taobaofan_price.setVisibility(View.GONE);
        }else {
            holder.tet_item_rec_taobaofan_price.setVisibility(View.VISIBLE);
            holder.tet_item_rec_taobaofan_price.setText("约返" + NumberFormatter.format(data.getPredictCommissionPrice()) + "元");
        }

        // The part from the first '.' to the end is drawn at 0.8 of the text size; for a formatted
        // value of 12.50, indices 2 to 5 are passed. If the text has no '.', indexOf gives -1 and
        // that start is passed as is.
        String discounts = NumberFormatter.format(data.getBuyPrice());
        holder.tet_item_rec_taobao_ds_price.setText(SpanUtils2.relativeSizeSpan(discounts, discounts.indexOf("."), discounts.length(), 0.8f));


        holder.tet_item_rec_taobao_price.setText("￥" + NumberFormatter.format(data.getTaoBaoPrice()));
        // ORs the strike-through bit into the existing paint flags instead of replacing them;
        // because every bind sets it, each row shows this price struck through.
        holder.tet_item_rec_taobao_price.getPaint().setFlags(holder.tet_item_rec_taobao_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.tet_item_rec_taobao_salenum.setText("已售" + data.getVolume() + "件");


        // Set in both directions, so a recycled row does not keep the previous row's coupon badge.
        if (data.isCoupon()) {
            holder.lay_item_rec_quan.setVisibility(View.VISIBLE);
        } else {
            holder.lay_item_rec_quan.setVisibility(View.GONE);
        }
        // A new listener is made on each bind and captures this row's data; the login state is
        // checked at click time, so logging in later needs no rebind.
        holder.itemView.setOnClickListener(v -> {
            // TextUtils.isEmpty treats both null and an empty user id as logged out, which starts
            // the login flow instead of calling the callback.
            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
            } else if (mOnItemClickLitener != null) {
                mOnItemClickLitener.click(data);
            }
        });

    }

    /**
     * Replaces the callback for every row, including rows already bound, because each listener
     * reads this field when clicked.
     */
    public void setOnIomClick(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Callback for a logged-in user's tap on a row, given that row's bean.
     */
    public interface OnItemClickLitener {
        void click(ColumnGoodsListBean.RowsBean bean);
    }

    /**
     * Holds the row's views; ButterKnife.bind fills the annotated fields in the constructor, using
     * the matching binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout mLayout;
        @BindView(R.id.goodsImg)
        ImageView goodsImg;
        @BindView(R.id.rel_app)
        RelativeLayout rel_app;
        @BindView(R.id.lay_taobao_guesslike)
        LinearLayout lay_taobao_guesslike;
        @BindView(R.id.lay_item_rec_quan)
        LinearLayout lay_item_rec_quan;
        @BindView(R.id.tet_item_rec_taobaoName)
        TextView tet_item_rec_taobaoName;
        @BindView(R.id.tet_item_rec_quan_price)
        TextView tet_item_rec_quan_price;
        @BindView(R.id.tet_item_rec_taobaofan_price)
        TextView tet_item_rec_taobaofan_price;
        @BindView(R.id.tet_item_rec_taobao_ds_price)
        TextView tet_item_rec_taobao_ds_price;
        @BindView(R.id.tet_item_rec_taobao_price)
        TextView tet_item_rec_taobao_price;
        @BindView(R.id.tet_item_rec_taobao_salenum)
        TextView tet_item_rec_taobao_salenum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
