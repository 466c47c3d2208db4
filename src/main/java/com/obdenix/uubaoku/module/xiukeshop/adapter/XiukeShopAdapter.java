/*
 * Lists the shops from a xiuke shop search. Each row shows a rounded icon, the name and a contact
 * phone line. Icons load through the shared GlobalConfigHolder loader with loading and error
 * placeholders. Row taps go to an optional listener with the current layout position.
 * onCreateViewHolder and onBindViewHolder hand off to the create and bind helpers.
 */
package com.obdenix.uubaoku.module.xiukeshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.module.goods.model.SearchXiukeShopBean;

import java.util.List;

public class XiukeShopAdapter extends RecyclerView.Adapter{

    /**
     * Kept by reference from the constructor; a null list gives zero rows and skips binding.
     */
    private List<SearchXiukeShopBean.ListBean> shopList;
    private Context context;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public XiukeShopAdapter(Context context,  List<SearchXiukeShopBean.ListBean> shopList) {
        this.context = context;
        this.shopList = shopList;
    }

    public class XiukeShopViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoIv;
        private TextView nameText;
        private TextView phoneText;

        public XiukeShopViewHolder(View rootView) {
            super(rootView);
            logoIv = (ImageView) rootView.findViewById(R.id.img_logo);
            nameText = (TextView) rootView.findViewById(R.id.tet_name);
            phoneText = (TextView) rootView.findViewById(R.id.tet_phone);
        }
    }

    public XiukeShopViewHolder createShopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xiukeshop_rec,parent,false);
        XiukeShopViewHolder viewHolder = new XiukeShopViewHolder(view);
        return viewHolder;
    }

    public void bindViewHolder(final XiukeShopViewHolder holder, int position) {
        // Binding is skipped entirely when the list is null, so the row keeps whatever it showed
        // before.
        if(holder!=null&&shopList!=null) {

            // Shows the loading drawable while the icon loads and the placeholder avatar if it
            // fails; the icon corners are rounded with a radius of 10.
            GlobalConfigHolder.INSTANCE.getGlobalConfig(holder.itemView.getContext())
                    .load(shopList.get(position).getXiukeIcon())
                    .error(R.drawable.img_touxiang_zanwei)
                    .placeholder(R.drawable.ic_jiazai)
                    .radius(10)
                    .into(holder.logoIv);

            holder.nameText.setText(shopList.get(position).getXiuKeName());
            // The number is prefixed with the label "联系电话:" (contact phone).
            holder.phoneText.setText("联系电话:" + shopList.get(position).getMobile());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        // The position is read when the click happens, not when the row was bound.
                        itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShopViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((XiukeShopViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, which matches the null guard in bindViewHolder.
        return shopList == null ? 0 :shopList.size();
    }
}
