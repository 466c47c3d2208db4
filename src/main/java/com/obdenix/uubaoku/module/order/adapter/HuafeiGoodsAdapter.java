/*
 * Shows group-buy goods in a RecyclerView, with a prefixed name, a title, the team price split
 * into its whole and decimal parts, a struck-through member price and a join count. The framework
 * methods onCreateViewHolder and onBindViewHolder hand their work to inflateViewHolder and
 * bindViewHolder. Row clicks and submit-button clicks are passed to listeners installed through
 * the setters, with the holder's layout position read when the click happens.
 */
package com.obdenix.uubaoku.module.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.order.model.MiandanListBean;

import java.util.List;

public class HuafeiGoodsAdapter extends RecyclerView.Adapter
{
    /**
     * Held by reference. A null list shows zero rows.
     */
    List<MiandanListBean.ListBean> items;
    /**
     * A row gets this handler only if it was set before the row was bound, so the setter has to be
     * called before the data is shown.
     */
    private SubmitClickListener submitClickListener;
    private OnItemClickListener itemClickListener;
    private Context context;

    public HuafeiGoodsAdapter(Context context, List<MiandanListBean.ListBean> items){
        this.context = context;
        this.items = items;
    }

    public HuafeiViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        // Inflates with the context given to the constructor, not the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_huafei,parent,false);
        return new HuafeiViewHolder(view);
    }


    public void bindViewHolder(final HuafeiViewHolder holder, int position){
        MiandanListBean.ListBean item = items.get(position);
        if(holder!=null){
            Glide.with(holder.itemView.getContext()).load(item.getGoodsImage()).into(holder.goodsImage);
            holder.nameText.setText("【精选团】" + item.getGoodsName());
            holder.titleText.setText(item.getGoodsTitle());
            holder.teamNumText.setText(item.getTeamBuyNum()+"人拼团价￥");
            // Splits the price's text on a literal dot, since split takes a regex and "[.]"
            // matches only '.'. For example, 19.9 gives "19" for the whole part and ".9" for the
            // decimal part.
            String teamPrice = item.getTeamBuyPrice()+"";
            holder.teamPriceWholeText.setText(teamPrice.split("[.]")[0]);
            holder.teamPriceDecimalText.setText("."+teamPrice.split("[.]")[1]);
            holder.memberPriceText.setText("￥"+item.getMemberPrice());
            // Strikes through the member price so it reads as the old price next to the team
            // price.
            holder.memberPriceText.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
            holder.joinNumText.setText(item.getHasJoinNum()+"");
            // The click handlers are attached only when a listener is already set at bind time.
            if(itemClickListener!=null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time, so the callback gets the row's current
                        // layout position and not the one captured at bind time.
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                });
            }
            if(submitClickListener!=null){
                holder.submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitClickListener.onSubmitClick(v,holder.getLayoutPosition());
                    }
                });
            }
        }

    }



    @Override
    public int getItemCount(){
        return items==null?
                0:items.size();
    }

    public void setSubmitClickListener(SubmitClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches every view the bind step fills in, looked up by id once per inflated row.
     */
    public class HuafeiViewHolder extends RecyclerView.ViewHolder{
    protected ImageView goodsImage;
    protected TextView nameText;
    protected TextView titleText;
    protected TextView teamNumText;
    protected TextView teamPriceWholeText;
    protected TextView teamPriceDecimalText;
    protected TextView memberPriceText;
    protected TextView joinNumText;
    protected TextView submitButton;

    public HuafeiViewHolder(View itemView){
        super(itemView);
        goodsImage = (ImageView) itemView.findViewById(R.id.img_huafei_goods);
        nameText = (TextView) itemView.findViewById(R.id.tet_huafei_name);
        titleText = (TextView) itemView.findViewById(R.id.tet_huafei_title);
        teamNumText = (TextView) itemView.findViewById(R.id.tet_huafei_tuanNum);
        teamPriceWholeText = (TextView) itemView.findViewById(R.id.tet_huafei_tuanprice_z);
        teamPriceDecimalText = (TextView) itemView.findViewById(R.id.tet_huafei_tuanprice_x);
        memberPriceText = (TextView) itemView.findViewById(R.id.tet_huafei_huiyuanPrice);
        joinNumText = (TextView) itemView.findViewById(R.id.tet_huafei_cantuan_num);
        submitButton = (TextView) itemView.findViewById(R.id.tet_kaituan_submit);

    } }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HuafeiViewHolder instances.
        bindViewHolder((HuafeiViewHolder) holder,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    /**
     * Called with the clicked submit view and the row's layout position at the moment of the
     * click.
     */
    public interface SubmitClickListener{
        void onSubmitClick(View v,int position);
    }

}
