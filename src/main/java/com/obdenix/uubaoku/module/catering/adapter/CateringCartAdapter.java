/*
 * Lists the cart's goods lines in a RecyclerView, showing the name, the spec and attribute text,
 * the unit price and the quantity, with plus and minus controls. The price shown depends on
 * priceType, which the caller sets before binding. Quantity changes are not applied here. Plus and
 * minus taps go to the increase and decrease listeners with the row's adapter position, so the
 * caller updates the bean and notifies the adapter.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.model.CartDetailBean;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class CateringCartAdapter extends RecyclerView.Adapter<CateringCartAdapter.ViewHolder> {

    private Context context;
    private List<CartDetailBean.CartListBean> cartItems;
    private CateringApi config = ServiceFactory.getConfigApi();
    //0、2 堂食价  1外卖价
    private int priceType = 1;
    private OnViewClickListener decreaseListener;
    private OnViewClickListener increaseListener;

    /**
     * Takes effect only when a row is bound next; rows already on screen keep their old price
     * until they are rebound.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
    private boolean checked = false;

    public void setIncreaseListener(OnViewClickListener increaseListener) {
        this.increaseListener = increaseListener;
    }

    public void setDecreaseListener(OnViewClickListener decreaseListener) {
        this.decreaseListener = decreaseListener;
    }

    /**
     * The caller's list is stored as given, so the caller must notify the adapter after adding,
     * removing or changing items.
     */
    public CateringCartAdapter(Context context, List<CartDetailBean.CartListBean> cartItems) {
        this.context = context;
        this.cartItems = cartItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_cart, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A zero-quantity line stays in the list and is counted, but its row is hidden. The else
        // branch is needed because a recycled holder may still be hidden from an earlier
        // zero-quantity row.
        if (cartItems.get(position).getGoodsNum() == 0){
            holder.itemView.setVisibility(View.GONE);
        }else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        holder.tvItemCarteringCartName.setText(cartItems.get(position).getGoodsName());
        // priceType 0 and 2 show getDiancanPrice, and 1 shows getWaimaiPrice. For example,
        // priceType 1 with a takeaway price of 12.5 shows "￥12.5".
        if (priceType == 0){
            holder.tvItemCateringCartPrice.setText("￥"+cartItems.get(position).getDiancanPrice());
        }else if (priceType == 1){
            holder.tvItemCateringCartPrice.setText("￥"+cartItems.get(position).getWaimaiPrice());
        }else if (priceType == 2){
            holder.tvItemCateringCartPrice.setText("￥"+cartItems.get(position).getDiancanPrice());
        }
        // TextUtils.isEmpty treats null and "" alike, so either one shows the spec alone.
        // Otherwise spec and attribute are joined with "/", as in "Large/Spicy".
        if (!TextUtils.isEmpty(cartItems.get(position).getAttrName())){
            holder.tvItemCateringCartSpec.setText(cartItems.get(position).getSpecShowName()+"/"+cartItems.get(position).getAttrName());
        }else {
            holder.tvItemCateringCartSpec.setText(cartItems.get(position).getSpecShowName());
        }

        // Concatenating with "" turns the int count into text; passing the bare int to setText
        // would be read as a string resource id.
        holder.tvItemCarteringCartNum.setText(""+cartItems.get(position).getGoodsNum());

        // The plus and minus taps pass the view and the adapter position read at click time. The
        // listeners are called without a null check, so both must be set before these controls are
        // tapped.
        holder.tvItemCarteringCartJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                increaseListener.onViewClick(view,holder.getAdapterPosition());
            }
        });
        holder.tvItemCarteringCartJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decreaseListener.onViewClick(view,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count includes hidden zero-quantity lines, so positions match indexes in cartItems.
        return cartItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_cartering_cart_name)
        TextView tvItemCarteringCartName;
        @BindView(R.id.tv_item_catering_cart_spec)
        TextView tvItemCateringCartSpec;
        @BindView(R.id.tv_item_catering_cart_price)
        TextView tvItemCateringCartPrice;
        @BindView(R.id.tv_item_cartering_cart_jian)
        ImageView tvItemCarteringCartJian;
        @BindView(R.id.tv_item_cartering_cart_num)
        TextView tvItemCarteringCartNum;
        @BindView(R.id.tv_item_cartering_cart_jia)
        ImageView tvItemCarteringCartJia;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
