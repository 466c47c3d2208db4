/*
 * Renders one recommended live room (UserLikeBean) as a RecyclerView row through the MultiType
 * ItemViewBinder contract. onCreateViewHolder inflates item_livestream_choicelistitem, and
 * ButterKnife fills the ViewHolder fields. onBindViewHolder then copies the cover, browse and like
 * counts, host avatar and name, room name and up to two goods previews into those fields. Images
 * load with Glide using the Context given at construction. A row click hands the bound item to an
 * optional OnUserClickListener.
 */
package com.obdenix.uubaoku.module.livestream.itemprovider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.livestream.model.GetChoiceListBean;
import com.obdenix.uubaoku.util.NumberFormatter;

import me.drakeet.multitype.ItemViewBinder;

public class LiveStreamChioceListItemViewProvider extends ItemViewBinder<GetChoiceListBean.UserLikeBean, LiveStreamChioceListItemViewProvider.ViewHolder> {
    /**
     * May stay null, in which case row clicks are ignored.
     */
    private OnUserClickListener listener;
    private Context context;
    public void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }
    public LiveStreamChioceListItemViewProvider(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_livestream_choicelistitem, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GetChoiceListBean.UserLikeBean item) {
        // Only the cover has a fallback drawable for a failed load. The avatar and goods images
        // have none.
        Glide.with(context).load(item.getRoomCover()).error(R.drawable.img_goodszanwei_z).into(holder.img_goods);
        // The browse count is concatenated with a fixed suffix; for example, 120 shows as "120观看".
        holder.tet_seenum.setText(item.getBrowseNumber()+"观看");
        holder.tet_livestream_zan_num.setText(item.getPraiseNumber());
        Glide.with(context).load(item.getXiuKe().getXiukeLogo()).into(holder.img_usericon);
        holder.tet_user_name.setText(item.getXiuKe().getXiukeName());
        holder.tet_lv_name.setText(item.getRoomName());

        // Goods preview rules: with no goods, both slots are hidden; with one, only the first slot
        // shows; with two or more, both show. Example: with 5 goods, slot one shows the first
        // image and price, and slot two shows the second image and the text "5".
        if(item.getGoodList()!=null&& item.getGoodList().size()>0){
            holder.rel_goods1.setVisibility(View.VISIBLE);
            // A null goods entity skips only the image and price. The first slot itself stays
            // visible.
            if(item.getGoodList().get(0).getGoodEntity()!=null){
                Glide.with(context).load(item.getGoodList().get(0).getGoodEntity().getImgUrl()).into(holder.img_one);
                // The member price is formatted by NumberFormatter and prefixed with ￥.
                holder.tet_goodsprice_one.setText("￥"+ NumberFormatter.format(item.getGoodList().get(0).getGoodEntity().getMemberPrice()));
            }

          // Reset to GONE first because holders are recycled. Otherwise a row that earlier showed
          // two goods would keep the second slot visible for a single-goods item.
          holder.rel_goods2.setVisibility(View.GONE);
          if(item.getGoodList().size()>1){
              holder.rel_goods2.setVisibility(View.VISIBLE);
              if(item.getGoodList().get(1).getGoodEntity()!=null){
                  Glide.with(context).load(item.getGoodList().get(1).getGoodEntity().getImgUrl()).into(holder.img_two);
              }
              // Shows the total goods count in this slot, not a second price.
              holder.tet_goodsnum_two.setText(""+item.getGoodList().size());
          }
        }else{
            holder.rel_goods1.setVisibility(View.GONE);
            holder.rel_goods2.setVisibility(View.GONE);
        }

        // A fresh click listener is set on every bind so it captures the item now bound to this
        // holder. The listener field is read at click time, so calling setListener after binding
        // still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onUserClick(item);
                }
            }
        });
    }

     public interface OnUserClickListener {
          void onUserClick(GetChoiceListBean.UserLikeBean data);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods)
        ImageView img_goods;
        @BindView(R.id.tet_seenum)
        TextView tet_seenum;
        @BindView(R.id.tet_livestream_zan_num)
        TextView tet_livestream_zan_num;
        @BindView(R.id.img_usericon)
        ImageView img_usericon;
        @BindView(R.id.tet_user_name)
        TextView tet_user_name;
        @BindView(R.id.tet_user_address)
        TextView tet_user_address;
        @BindView(R.id.rel_goods1)
        RelativeLayout rel_goods1;
        @BindView(R.id.img_one)
        ImageView img_one;
        @BindView(R.id.tet_goodsprice_one)
        TextView tet_goodsprice_one;
        @BindView(R.id.rel_goods2)
        RelativeLayout rel_goods2;
        @BindView(R.id.img_two)
        ImageView img_two;
        @BindView(R.id.tet_goodsnum_two)
        TextView tet_goodsnum_two;
        @BindView(R.id.tet_lv_name)
        TextView tet_lv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
