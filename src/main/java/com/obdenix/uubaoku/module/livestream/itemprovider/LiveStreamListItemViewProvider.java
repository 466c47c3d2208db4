/*
 * Renders one live-stream entry in a list: cover, view count, praise count, host logo and name,
 * and previews of up to two goods. onCreateViewHolder inflates item_livestream_listitem and lets
 * ButterKnife fill the holder fields. onBindViewHolder casts the entry to
 * LiveListBean.DataListBean, and bindItem copies its data in, loading images through Glide with
 * the constructor's context. Row taps go to the listener set by setListener, if one is set.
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
import com.obdenix.uubaoku.module.livestream.model.LiveListBean;
import com.obdenix.uubaoku.util.NumberFormatter;

public class LiveStreamListItemViewProvider extends me.drakeet.multitype.ItemViewBinder {
    private Context context;
    private LiveStreamListItemViewProvider.LiveListItemClickListener listener;

    public LiveStreamListItemViewProvider(Context context) {
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts require this binder to be registered for LiveListBean.DataListBean and to
        // receive only holders made by inflateViewHolder.
        bindItem((ViewHolder) holder, (LiveListBean.DataListBean) item);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_livestream_listitem, parent, false);

        return new ViewHolder(root);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull LiveListBean.DataListBean item) {
        // Each load targets a recycled holder view, so Glide replaces any request still pending on
        // that view from an earlier row.
        Glide.with(context).load(item.getRoomCover()).into(holder.img_goods);
        holder.tet_seenum.setText(item.getBrowseNumber() + "观看");
        holder.tet_livestream_zan_num.setText(item.getPraiseNumber());
        // getXiuKe() is dereferenced without a null check, so every entry must carry one.
        Glide.with(context).load(item.getXiuKe().getXiukeLogo()).into(holder.img_usericon);
        holder.tet_user_name.setText(item.getXiuKe().getXiukeName());
        // Goods previews: a null or empty list hides both slots, and a single good shows only the
        // first slot with its price. Two or more goods show both slots; for example, with three
        // goods the first slot uses index 0, the second image uses index 1, and the count text
        // shows 3.
        if (item.getGoodList() != null && item.getGoodList().size() > 0) {
            holder.rel_goods1.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getGoodList().get(0).getImgUrl()).into(holder.img_one);
            holder.tet_goodsprice_one.setText("￥" + NumberFormatter.format(item.getGoodList().get(0).getBuyPrice()));
            // The second slot is hidden first and shown again only when a second good exists. The
            // holder is recycled and may still show that slot from an earlier row with more goods.
            holder.rel_goods2.setVisibility(View.GONE);
            if (item.getGoodList().size() > 1) {
                holder.rel_goods2.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getGoodList().get(1).getImgUrl()).into(holder.img_two);
                holder.tet_goodsnum_two.setText("" + item.getGoodList().size());
            }
        } else {
            holder.rel_goods1.setVisibility(View.GONE);
            holder.rel_goods2.setVisibility(View.GONE);
        }
        // A new click handler is attached on every bind so a click reports the entry shown now,
        // not the one the recycled view held before. The listener field is read at click time, so
        // setListener may be called after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public void setListener(LiveStreamListItemViewProvider.LiveListItemClickListener listener) {
        this.listener = listener;
    }

    public interface LiveListItemClickListener {
        void onItemClick(LiveListBean.DataListBean item);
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
