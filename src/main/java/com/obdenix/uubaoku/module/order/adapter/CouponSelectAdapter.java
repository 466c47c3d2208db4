/*
 * Shows a list of coupons as RecyclerView rows and keeps the user's choice in the coupon beans
 * themselves. Each bound row takes its text color from isEnable, its icon from isSelected, and its
 * label from the coupon id or amounts. A click changes the isSelected flags across the whole list
 * and then rebinds every row. The caller's list therefore serves as both the display data and the
 * selection result it can read back afterwards.
 */
package com.obdenix.uubaoku.module.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.order.model.GoodsListBean;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

public class CouponSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Held by reference and changed in place by clicks, so the caller sees the new isSelected
     * values with no copy step. The isEnable and isSelected flags are compared against 1.
     */
    private List<GoodsListBean.CouponListBean> coupons;
    private Context context;

    public CouponSelectAdapter(Context context,List<GoodsListBean.CouponListBean> coupons){
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Falls back to the parent's context when the adapter was built with a null one, so the
        // toast in the click handler has a context.
        if(context==null){
            context = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CouponViewHolder(inflater.inflate(R.layout.item_ordershop_tips,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        if(holder!=null){
            // Enabled coupons get dark text and any other isEnable value gets grey. A disabled row
            // can still be clicked, but the click only shows a toast.
            if(coupons.get(position).getIsEnable()==1){
                ((CouponViewHolder)holder).contentText.setTextColor(Color.parseColor("#333333"));
            }
            else{
                ((CouponViewHolder)holder).contentText.setTextColor(Color.parseColor("#999999"));

            }

            if(coupons.get(position).getIsSelected()==1){
                ((CouponViewHolder)holder).selectIcon.setImageResource(R.drawable.img_seleted_y);
            }
            else{
                ((CouponViewHolder)holder).selectIcon.setImageResource(R.drawable.img_seleted_n);
            }

            // A coupon id of "0" marks the row that means no coupon. Every other row builds its
            // label from the order threshold and the reduction amount, both passed through
            // NumberFormatter.
            if(!TextUtils.isEmpty(coupons.get(position).getCouponId())&&coupons.get(position).getCouponId().equals("0")){
                ((CouponViewHolder)holder).contentText.setText("不使用代金券");
            }
            else{
                ((CouponViewHolder)holder).contentText.setText("满"+ NumberFormatter.format(coupons.get(position).getOrderAmount())+"元减"+NumberFormatter.format(coupons.get(position).getReduceAmount())+"元");
            }


            ((CouponViewHolder)holder).container.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Clicking the "0" row clears every coupon's selection first, whether or not
                    // that row is enabled.
                    if(!TextUtils.isEmpty(coupons.get(position).getCouponId())&&coupons.get(position).getCouponId().equals("0")){
                        for(int i = 0; i< coupons.size(); i++){
                            coupons.get(i).setIsSelected(0);
                        }
                    }

                    //如果有不叠加的情况。其他全部置为不选状态
                    for(int i=0;i<coupons.size();i++){
                        // The enable test reads the clicked coupon, not coupon i. So a click on a
                        // disabled coupon clears nothing here, and coupons whose isMoreUse is not
                        // 0 keep their selection.
                        if(coupons.get(position).getIsEnable()==1&&coupons.get(i).getIsMoreUse()==0){
                            coupons.get(i).setIsSelected(0);
                        }
                    }

                    // The clearing above runs before this check. So a clicked coupon with
                    // isMoreUse 0 always reads as unselected here and ends up selected. That
                    // clearing only happens when the clicked coupon is enabled.
                    if(coupons.get(position).getIsEnable()==1){
                        // The icon is set directly for quick feedback, but the
                        // notifyDataSetChanged below rebinds the row from the flag anyway.
                        if(coupons.get(position).getIsSelected()==1){
                            ((CouponViewHolder)holder).selectIcon.setImageResource(R.drawable.img_seleted_n);
                            coupons.get(position).setIsSelected(0);
                        }
                        else{
                            ((CouponViewHolder)holder).selectIcon.setImageResource(R.drawable.img_seleted_y);
                            coupons.get(position).setIsSelected(1);
                        }
                    }
                    else{
                        ToastUtils.showToast(context,"不满足该条件");
                    }
                    // Every row must be rebound, because the loops above may have changed rows
                    // other than the clicked one.
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public int getItemCount()
    {
        // A null list shows zero rows instead of failing.
        return coupons==null?
                0:coupons.size();
    }

    /**
     * Looks up the row's container, label and icon once per inflated view so that binding does not
     * search the view tree again.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder{
    LinearLayout container;
    TextView contentText;
    ImageView selectIcon;
    public CouponViewHolder(View itemView){
        super(itemView);
        container = (LinearLayout) itemView.findViewById(R.id.lay_ordershop_tips);
        contentText = (TextView) itemView.findViewById(R.id.tet_content);
        selectIcon = (ImageView) itemView.findViewById(R.id.img_select);
    }}
}
