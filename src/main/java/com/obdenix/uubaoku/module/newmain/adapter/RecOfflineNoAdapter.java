/*
 * Shows offline order entries of type OfflineMingxiBean.ListBean in a RecyclerView, using the same
 * item_offline_rec row and the same binding steps as RecOfflineAllAdapter. Rows are inflated in
 * onCreateViewHolder and bound through ButterKnife in the ViewHolder constructor. onBindViewHolder
 * then copies the entry's fields into the row, with status, color and pay bar from getIsPayed and
 * red-packet row from getOrderType. The pay text starts OrderOnlinePayActivity, and the cancel
 * text reports to the optional OnItemClickListener.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.newmain.model.OfflineMingxiBean;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.NumberFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecOfflineNoAdapter  extends RecyclerView.Adapter<RecOfflineNoAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so changes by the caller show only after the adapter is notified. A null
     * list counts as empty.
     */
    private List<OfflineMingxiBean.ListBean> listBeans;
    /**
     * When no listener is set, cancel taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public RecOfflineNoAdapter(@NonNull Context context, @Nullable List<OfflineMingxiBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row proper layout params and
        // leaves adding it to RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.item_offline_rec,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if(holder==null){
            return;
        }

        // Each bind starts a new Glide load into imgUser, so a recycled row gets the new entry's
        // image.
        Glide.with(context).load(listBeans.get(position).getFaceImg()).into(holder.imgUser);
        holder.tetUserName.setText(listBeans.get(position).getNickName());
        // isPayed 0 shows the pending label and pay bar, and 1 shows success. Every other value
        // gets the timed-out label. All three branches set the bar's visibility so a recycled row
        // never keeps a stale state.
        if(listBeans.get(position).getIsPayed()==0){
            holder.tetType.setText("待支付");
            holder.tetType.setTextColor(Color.parseColor("#FFA019"));
            holder.layJixuPay.setVisibility(View.VISIBLE);
        }else if(listBeans.get(position).getIsPayed()==1){
            holder.tetType.setText("支付成功");
            holder.tetType.setTextColor(Color.parseColor("#80C55A"));
            holder.layJixuPay.setVisibility(View.GONE);
        }else {
            holder.tetType.setText("支付超时关闭");
            holder.tetType.setTextColor(Color.parseColor("#FFA019"));
            holder.layJixuPay.setVisibility(View.GONE);
        }
        holder.tetOderNo.setText(listBeans.get(position).getOrderNo());
        // Total, discount and red-packet amounts are formatted by NumberFormatter behind a ￥
        // prefix.
        holder.tetOderNoPrice.setText("￥"+ NumberFormatter.format(listBeans.get(position).getTotalAmount()));
        holder.tetYouhuiPrice.setText("￥"+NumberFormatter.format(listBeans.get(position).getDiscountrAmount()));
        holder.tetHongbaoPrice.setText("￥"+NumberFormatter.format(listBeans.get(position).getHongBaoAmount()));
        // Type 0 selects the first order-type label and any other value the second. The next test
        // shows llHongbao only for type 0, resetting it in both branches.
        holder.tetOdertype.setText(listBeans.get(position).getOrderType()==0?"扫生钱码":"优惠买单");
        holder.tetTunhuo.setText("￥"+listBeans.get(position).getTunHuoJin());
        holder.tetYoudian.setText(listBeans.get(position).getYouDian()+"");
        if(listBeans.get(position).getOrderType()==0){
            holder.llHongbao.setVisibility(View.VISIBLE);
        }else {
            holder.llHongbao.setVisibility(View.GONE);
        }
        // The same pay name goes to the tag and to the pay-type text.
        holder.tetOfflineRecPaytypetag.setText(listBeans.get(position).getPayName());
        holder.tetPaytype.setText(listBeans.get(position).getPayName());
        // The displayed actual price is getActualAmount combined with getTunHuoJin through
        // DoubleMath.add2.
        double actualPrice= DoubleMath.add2(listBeans.get(position).getActualAmount(),listBeans.get(position).getTunHuoJin());
        holder.tetShijiPrice.setText(NumberFormatter.format(actualPrice));
        holder.tetJixuPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int payType;
                // Both parts of the test are true exactly when getHongBaoAmount is nonzero. So an
                // amount of 3 gives payType 2 and an amount of 0 gives 1.
                if ((!(listBeans.get(position).getHongBaoAmount() == 0)) || listBeans.get(position).getHongBaoAmount() != 0) {
                    payType = 2;
                } else {
                    payType = 1;
                }
                // The amount sent here is the formatted getActualAmount alone, without
                // getTunHuoJin. The order number, total, nickname, payType and 6 follow. The
                // position used is the one captured at bind time.
                OrderOnlinePayActivity.startWithShop(context, listBeans.get(position).getOrderNo(), NumberFormatter.format(listBeans.get(position).getActualAmount()) + "", NumberFormatter.format(listBeans.get(position).getTotalAmount()), listBeans.get(position).getNickName(), payType, 6);
            }
        });

        // Reports holder.getLayoutPosition() as it is when tapped, not the bind-time position.
        holder.tetJixuQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, holder.getLayoutPosition());
                }

            }
        });
    }





    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null.
        return  listBeans==null?0:listBeans.size();
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter. Its fields
     * are filled by RecOfflineNoAdapter$ViewHolder_ViewBinding and must match its ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        CircleImageView imgUser;
        @BindView(R.id.tet_userName)
        TextView tetUserName;
        @BindView(R.id.tet_type)
        TextView tetType;
        @BindView(R.id.tet_oderNo)
        TextView tetOderNo;
        @BindView(R.id.tet_odertype)
        TextView tetOdertype;
        @BindView(R.id.tet_oderNoPrice)
        TextView tetOderNoPrice;
        @BindView(R.id.tet_youhuiPrice)
        TextView tetYouhuiPrice;
        @BindView(R.id.tet_tunhuo)
        TextView tetTunhuo;
        @BindView(R.id.tet_youdian)
        TextView tetYoudian;
        @BindView(R.id.tet_hongbaoPrice)
        TextView tetHongbaoPrice;
        @BindView(R.id.ll_hongbao)
        LinearLayout llHongbao;
        @BindView(R.id.tet_paytype)
        TextView tetPaytype;
        @BindView(R.id.tet_shijiPrice)
        TextView tetShijiPrice;
        @BindView(R.id.tet_jixu_quxiao)
        TextView tetJixuQuxiao;
        @BindView(R.id.tet_jixu_pay)
        TextView tetJixuPay;
        @BindView(R.id.lay_jixu_pay)
        LinearLayout layJixuPay;
        @BindView(R.id.tet_offline_rec_paytypetag)
        TextView tetOfflineRecPaytypetag;

        public ViewHolder(View view) {
            super(view);
            // Runs before any bind uses the fields, and throws if a required id is missing from
            // the row.
            ButterKnife.bind(this, view);
        }
    }
}
