/*
 * Fills each row of one order's goods list with the image, name, prices, quantity, a price label
 * picked by order type, and the after-sale buttons that match the item's status. Order-level
 * values (type, source, delete flag, refund flag, order number) come in through the constructor
 * and are the same for every row. Per-item values are read from the list at the bound position.
 * Tapping the row or a button starts a detail or after-sale activity, and the target and extras
 * depend on those order values and on the item at the captured position. bindItem also writes the
 * adapter-wide fields status, skuId, refundId and returnType on every call, so they hold the
 * values of the most recently bound row, and the click listeners read returnType when they fire.
 */
package com.obdenix.uubaoku.module.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.activity.ReturnMoneyModeActivity;
import com.obdenix.uubaoku.module.newmain.view.GlideRoundTransform;
import com.obdenix.uubaoku.module.order.activity.NewOderDetailActivity;
import com.obdenix.uubaoku.module.order.activity.RechargeOderDatilActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnExamineActivity;
import com.obdenix.uubaoku.module.order.activity.ShopOrderDetailsActvity;
import com.obdenix.uubaoku.module.order.item.OrderListItem;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

 public class RecOrderListGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, to start the Glide loads, and as the starting context for the
     * after-sale button activities.
     */
    private Context context;
    /**
     * Order-level codes kept as strings and compared with equals, so a null value passed to the
     * constructor throws a NullPointerException the first time bindItem or a click compares it.
     */
    private String orderType;
    private String orderSource;
    private String delFlag;
    private String refundFlag;

     /**
      * Set to "0" or "1" only inside the two refundFlag branches of bindItem. Otherwise it keeps
      * the value from an earlier bind, or null before any such bind.
      */
     private String returnType;
     /**
      * The current item's status as a string, such as "-1" or "8", so it can be compared against
      * the string cases in bindItem.
      */
     private String status;
     private String skuId;
     private String refundId;

    private String extraFlag;
    private String extraId;
    /**
     * Passed on to the detail and after-sale activities under different extra keys depending on
     * the target, such as "oderNo", "EXTRA_ID", "OrderID" or "orderNo".
     */
    private String orderNo;

    /**
     * Keeps the given list reference itself; getItemCount and every bind and click read that same
     * list.
     */
    public RecOrderListGoodsAdapter(Context context, List<OrderListItem.ListBean.OrderGoodsBean> orderGoods, String orderType, String orderSource, String delFlag, String refundFlag,String extraFlag,
                                   String extraId,String orderNo) {
        this.orderGoods = orderGoods;
        this.context = context;
        this.orderType = orderType;
        this.orderSource = orderSource;
        this.delFlag = delFlag;
        this.refundFlag = refundFlag;
        this.extraFlag = extraFlag;
        this.extraId = extraId;
        this.orderNo = orderNo;
    }

    /**
     * Package-private and read both at bind time and later inside click listeners, so the item at
     * a captured position is looked up again when the click happens.
     */
    List<OrderListItem.ListBean.OrderGoodsBean> orderGoods;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same holder and layout.
        ViewHolder holder = createItemHolder(parent, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only source of holders for this adapter.
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the row itself.
        View convertview = LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false);
        ViewHolder viewholder = new ViewHolder(convertview);
        return viewholder;
    }

    /**
     * Works in a fixed order: it fills the text and image, hides all twelve buttons, shows the
     * subset chosen by order type, source, delete flag, refund flag and item status, and then
     * attaches click listeners. Listeners capture this position and read orderGoods.get(position)
     * again when clicked.
     */
    public void bindItem(final ViewHolder holder, final int position) {
        if (holder == null) return;
        // With a null url no load is started, so the ImageView keeps whatever it showed before.
        // Center-crop runs first, then GlideRoundTransform with argument 5, because Glide applies
        // transforms in the order given.
        if(orderGoods.get(position).getImgUrl()!=null){
            Glide.with(context  ).load(CommonUtils.to400ImageUrl(orderGoods.get(position).getImgUrl())).
                    transform(new CenterCrop(holder.itemView.getContext()),new GlideRoundTransform(holder.itemView.getContext(),5
                    )).into(holder.goodsImg);}
        // Concatenating with "" turns the number into text; a status of -1 becomes "-1", which
        // matches the first case of the button branches below.
        status =  orderGoods.get(position).getStatus()+ "";
        skuId = orderGoods.get(position).getSKUID()+ "";
        refundId = orderGoods.get(position).getRefundId()+ "";
        holder.goodsName.setText(orderGoods.get(position).getGoodsName());
        // Shown as "¥" plus the formatted member price. The strike price goes in goodsNewPrice
        // further down in the same way.
        holder.goodsOldPrice.setText("¥" + NumberFormatter.format(orderGoods.get(position).getMemberPrice()));
        // A quantity of 3 is shown as "X3".
        holder.goodsNum.setText("X" + orderGoods.get(position).getGoodsNum());
        holder.goodsTitle.setText(orderGoods.get(position).getGoodsAttrName());
        // The label reads member price for "0", purchase price for "1", promotion price for "2",
        // and group-buy price for both "3" and "4". Any other orderType leaves the label text from
        // the previous use of the recycled view.
        if(orderType.equals("0")){
            holder.priceName.setText("会员价");
        }else if(orderType.equals("1")){
            holder.priceName.setText("采购价");
        }else if(orderType.equals("2")){
            holder.priceName.setText("活动价");
        }else if(orderType.equals("3")){
            holder.priceName.setText("拼团价");
        }else if(orderType.equals("4")){
            holder.priceName.setText("拼团价");
        }
        holder.goodsNewPrice.setText("¥" +NumberFormatter.format(orderGoods.get(position).getStrikePrice()));

        // All twelve after-sale buttons are hidden first, so a recycled row never keeps buttons
        // from another item. The branches below then only need to turn some of them on.
        holder.butApplyMoneyRefuse.setVisibility(View.GONE);
        holder.butApplyGoodsRefuse.setVisibility(View.GONE);
        holder.butApplyRemove.setVisibility(View.GONE);
        holder.butReturnGoods.setVisibility(View.GONE);
        holder.butReturnMoney.setVisibility(View.GONE);
        holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
        holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
        holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
        holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
        holder.butReturnApply.setVisibility(View.GONE);
        holder.butReturnGoodsIng.setVisibility(View.GONE);
        holder.butWriteInfo.setVisibility(View.GONE);
         // Group-buy orders ("3" and "4") only touch del_img here, so none of the after-sale
         // buttons are shown for them.
         if (orderType.equals("4") || orderType.equals("3")) {
             if(delFlag.equals("0")){
                 holder.del_img.setVisibility(View.VISIBLE);
             }else if(delFlag.equals("1")){
                 holder.del_img.setVisibility(View.GONE);
             }
         }

         else if (orderType.equals("0") || orderType.equals("1")||orderType.equals("2") ) {
             if (orderSource.equals("0")) {
                 if(delFlag.equals("0")){
                     holder.del_img.setVisibility(View.VISIBLE);
                 }else if(delFlag.equals("1")){
                     holder.del_img.setVisibility(View.GONE);
                     // The refundFlag "0" and "1" branches show the same buttons for every status
                     // except "0" and the fallback, where this branch shows butReturnMoney and the
                     // other shows butReturnGoods.
                     if(refundFlag.equals("0")){
                         // -1 shows butApplyRemove together with butReturnApply; each later status
                         // shows the one or two buttons set to VISIBLE in its case.
                         if(status.equals("-1")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.VISIBLE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.VISIBLE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("0")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.VISIBLE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("1")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.VISIBLE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("2")){
                             holder.butApplyMoneyRefuse.setVisibility(View.VISIBLE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.VISIBLE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("3")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.VISIBLE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("4")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.VISIBLE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("5")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.VISIBLE);
                         }else if(status.equals("6")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.VISIBLE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.VISIBLE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("7")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.VISIBLE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("8")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.VISIBLE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else{
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.VISIBLE);
                         }
                         // Assigned after the status cases, so every item that reaches the
                         // refundFlag "0" path leaves returnType at "0" for the listeners.
                         returnType = "0";
                     }else if(refundFlag.equals("1")){
                         if(status.equals("-1")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.VISIBLE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.VISIBLE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("0")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.VISIBLE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("1")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.VISIBLE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("2")){
                             holder.butApplyMoneyRefuse.setVisibility(View.VISIBLE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.VISIBLE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("3")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.VISIBLE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("4")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.VISIBLE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("5")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.VISIBLE);
                         }else if(status.equals("6")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.VISIBLE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.VISIBLE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("7")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.GONE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.VISIBLE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else if(status.equals("8")){
                             holder.butApplyMoneyRefuse.setVisibility(View.GONE);
                             holder.butApplyGoodsRefuse.setVisibility(View.GONE);
                             holder.butApplyRemove.setVisibility(View.GONE);
                             holder.butReturnGoods.setVisibility(View.GONE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                             holder.butReturnMoneyApplyIng.setVisibility(View.GONE);
                             holder.butReturnGoodsApplyIng.setVisibility(View.GONE);
                             holder.butReturnMoneyHandleIng.setVisibility(View.GONE);
                             holder.butReturnGoodsHandleIng.setVisibility(View.VISIBLE);
                             holder.butReturnApply.setVisibility(View.GONE);
                             holder.butReturnGoodsIng.setVisibility(View.GONE);
                             holder.butWriteInfo.setVisibility(View.GONE);
                         }else{
                             holder.butReturnGoods.setVisibility(View.VISIBLE);
                             holder.butReturnMoney.setVisibility(View.GONE);
                         }
                         returnType = "1";
                     }
                 }
             }
        }
         holder.del_img.setVisibility(View.GONE);
        // The row tap opens a detail screen chosen by orderType, orderSource and delFlag, always
        // keyed by orderNo but under different extra names per screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recharge orders ("10") go to RechargeOderDatilActivity, with the number under
                // the "oderNo" key.
                if (orderType.equals("10")) {
                    Intent intent = new Intent(holder.itemView.getContext(), RechargeOderDatilActivity.class);
                    intent.putExtra("oderNo", orderNo);
                    holder.itemView.getContext().startActivity(intent);
                } else {
                    if (orderType.equals("16")) {
                        // For type "16", source "-1" or "1" opens NewOderDetailActivity whatever
                        // delFlag is.
                        if (orderSource.equals("-1") || orderSource.equals("1")) {
                            Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                            intent.putExtra("EXTRA_ID", orderNo);
                            holder.itemView.getContext().startActivity(intent);
                        }else{
                            if(delFlag.equals("0")){
                                Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                                intent.putExtra("EXTRA_ID", orderNo);
                                holder.itemView.getContext().startActivity(intent);
                            }else{
                                // Reached for type "16" with a source other than "-1" or "1" and a
                                // delFlag other than "0".
                                Intent intent = new Intent(holder.itemView.getContext(), ShopOrderDetailsActvity.class);
                                intent.putExtra("OrderID", orderNo);
                                // Source "2" always sends OrderType "1" without looking at the
                                // items.
                                if(orderSource.equals("2")){
                                    intent.putExtra("OrderType","1");
                                }else{
                                    // only the status of the last goods item decides the order type
                                    boolean isreturn = true;
                                    // For an empty list the loop never runs and isreturn stays
                                    // true, so OrderType becomes "0". Items [0, 3] give "2", and
                                    // [3, 0] give "0".
                                    for (int i = 0; i < orderGoods.size(); i++) {
                                            isreturn = orderGoods.get(i).getStatus() == 0 ? true:false;
                                    }
                                    if(isreturn)
                                        intent.putExtra("OrderType","0");
                                    else
                                        intent.putExtra("OrderType","2");
                                }


                                holder.itemView.getContext().startActivity(intent);
                            }

                        }
                    } else {
                        // Every orderType other than "10" and "16" opens NewOderDetailActivity
                        // with the number under "EXTRA_ID".
                        Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
                        intent.putExtra("EXTRA_ID", orderNo);
                        holder.itemView.getContext().startActivity(intent);
                    }
                }
            }
        });

        holder.butApplyMoneyRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.butApplyGoodsRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.butApplyRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens ReturnMoneyModeActivity with the order number, this item's SKU id, its strike
        // price as the return amount, and the adapter's current returnType. It sends no refund-id
        // extra.
        holder.butReturnGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (context, ReturnMoneyModeActivity.class);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("skuId", "" + orderGoods.get(position).getSKUID());
                // The price is turned into a string by concatenation, not through NumberFormatter,
                // so the text can differ from the "¥" value shown in the row.
                intent.putExtra("returnMoney", "" + orderGoods.get(position).getStrikePrice());
                intent.putExtra("returnType", returnType);
                context.startActivity(intent);
            }
        });

        // Sends the same extras as butReturnGoods plus an empty "refoundId".
        holder.butReturnMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (context, ReturnMoneyModeActivity.class);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("skuId", "" + orderGoods.get(position).getSKUID());
                intent.putExtra("refoundId", "");
                intent.putExtra("returnMoney", "" + orderGoods.get(position).getStrikePrice());
                intent.putExtra("returnType", returnType);
                context.startActivity(intent);
            }
        });

        // butReturnMoneyApplyIng, butReturnGoodsApplyIng, butReturnMoneyHandleIng,
        // butReturnGoodsHandleIng, butReturnGoodsIng and butWriteInfo all open
        // ReturnExamineActivity with the same three extras: SKU id, refund id and returnType.
        holder.butReturnMoneyApplyIng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (context, ReturnExamineActivity.class);
                intent.putExtra("skuId", "" + orderGoods.get(position).getSKUID());
                // The refund id is read from the item when the click happens, not from the
                // refundId field that bindItem set.
                intent.putExtra("refundId", "" + orderGoods.get(position).getRefundId());
                intent.putExtra("returnType", returnType);
                context.startActivity(intent);
            }
        });

        holder.butReturnGoodsApplyIng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (context, ReturnExamineActivity.class);
                intent.putExtra("skuId", "" + orderGoods.get(position).getSKUID());
                intent.putExtra("refundId", "" + orderGoods.get(position).getRefundId());
                intent.putExtra("returnType", returnType);
                context.startActivity(intent);
            }
        });

        holder.butReturnMoneyHandleIng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (context, ReturnExamineActivity.class);
                intent.putExtra("skuId", "" + orderGoods.get(position).getSKUID());
                intent.putExtra("refundId", "" + orderGoods.get(position).getRefundId());
                intent.putExtra("returnType", returnType);
                context.startActivity(intent);
            }
        });

        holder.butReturnGoodsHandleIng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (context, ReturnExamineActivity.class);
                intent.putExtra("skuId", "" + orderGoods.get(position).getSKUID());
                intent.putExtra("refundId", "" + orderGoods.get(position).getRefundId());
                intent.putExtra("returnType", returnType);
                context.startActivity(intent);
            }
        });

        // Sends the same extras as butReturnMoney, except that its empty refund id goes under the
        // "refundId" key.
        holder.butReturnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (context, ReturnMoneyModeActivity.class);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("skuId", "" + orderGoods.get(position).getSKUID());
                intent.putExtra("refundId", "");
                intent.putExtra("returnMoney", "" + orderGoods.get(position).getStrikePrice());
                intent.putExtra("returnType", returnType);
                context.startActivity(intent);
            }
        });

        holder.butReturnGoodsIng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (context, ReturnExamineActivity.class);
                intent.putExtra("skuId", "" + orderGoods.get(position).getSKUID());
                intent.putExtra("refundId", "" + orderGoods.get(position).getRefundId());
                intent.putExtra("returnType", returnType);
                context.startActivity(intent);
            }
        });

        // Sends the same extras as the other ReturnExamineActivity buttons; only the visibility
        // rules decide when it can be tapped.
        holder.butWriteInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (context, ReturnExamineActivity.class);
                intent.putExtra("skuId", "" + orderGoods.get(position).getSKUID());
                intent.putExtra("refundId", "" + orderGoods.get(position).getRefundId());
                intent.putExtra("returnType", returnType);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls bindItem for it.
        return orderGoods == null ? 0 : orderGoods.size();
    }

     /**
      * Holds the row's views. It is an inner, non-static class, so each instance keeps a reference
      * to its adapter.
      */
     public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImg)
        ImageView goodsImg;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.goodsOldPrice)
        TextView goodsOldPrice;
        @BindView(R.id.goodsNum)
        TextView goodsNum;

        @BindView(R.id.goodsTitle)
        TextView goodsTitle;

        @BindView(R.id.priceName)
        TextView priceName;

        @BindView(R.id.goodsNewPrice)
        TextView goodsNewPrice;

        @BindView(R.id.butApplyMoneyRefuse)
        TextView butApplyMoneyRefuse;

        @BindView(R.id.butApplyGoodsRefuse)
        TextView butApplyGoodsRefuse;

        @BindView(R.id.butApplyRemove)
        TextView butApplyRemove;

        @BindView(R.id.butReturnMoney)
        TextView butReturnMoney;

        @BindView(R.id.butReturnGoods)
        TextView butReturnGoods;

        @BindView(R.id.butReturnMoneyApplyIng)
        TextView butReturnMoneyApplyIng;

        @BindView(R.id.butReturnGoodsApplyIng)
        TextView butReturnGoodsApplyIng;

        @BindView(R.id.butReturnMoneyHandleIng)
        TextView butReturnMoneyHandleIng;

        @BindView(R.id.butReturnGoodsHandleIng)
        TextView butReturnGoodsHandleIng;

        @BindView(R.id.butReturnApply)
        TextView butReturnApply;

        @BindView(R.id.butReturnGoodsIng)
        TextView butReturnGoodsIng;

        @BindView(R.id.butWriteInfo)
        TextView butWriteInfo;

        @BindView(R.id.del_img)
        ImageView del_img;

        public ViewHolder(View convertview) {
            super(convertview);
            ButterKnife.bind(this, convertview);
        }
    }

}
