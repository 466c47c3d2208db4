/*
 * Renders one HorizontalItem as a row whose header shows either a fixed recommendation title or a
 * shop icon and name, above a nested horizontal list of goods. onCreateViewHolder inflates the
 * row, and the ViewHolder builds the inner RecyclerView and its own MultiTypeAdapter once.
 * onBindViewHolder then pours the item's goods into that holder's list and sets up the header. A
 * listener given through setOnItomClickLitener is read only when the shop link is clicked.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.observable.RxHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class HorizontalItemViewProvider extends ItemViewBinder<HorizontalItem,HorizontalItemViewProvider.ViewHolder> {
    /**
     * Read at click time, not at bind time, so a listener set after rows are bound still receives
     * their clicks; while it is null, clicks do nothing.
     */
    private OnItemClickListener onItomClickLitener;
    /**
     * Overwritten on every bind with the holder being bound, so it points at the row bound last,
     * not at any particular row.
     */
    public LinearLayout lay_tuijian_three;

    public void setOnItomClickLitener(OnItemClickListener onItomClickLitener) {
        this.onItomClickLitener = onItomClickLitener;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params resolve.
        View view = inflater.inflate(R.layout.item_shop_inner_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull HorizontalItem item) {
        lay_tuijian_three = holder.lay_tuijian_three;
        holder.setItems(item.items);
        // An empty or null xiukeId selects the plain header: the icon and link are hidden and a
        // fixed title replaces the shop name.
        if(TextUtils.isEmpty(item.xiukeId)){
            holder.img_xiuke_shopicon.setVisibility(View.GONE);
            holder.tet_tuijian_toxiukehome.setVisibility(View.GONE);
            holder.tet_tuijian_shopname.setText("推荐搭配");
        }else {
            holder.img_xiuke_shopicon.setVisibility(View.VISIBLE);
            holder.tet_tuijian_toxiukehome.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(item.xiukeIcon).error(R.drawable.img_touxiang_zanwei).into(holder.img_xiuke_shopicon);
            holder.tet_tuijian_shopname.setText(item.xiukeName);
            // On click the listener gets the link view and a fixed position 0, not the row's
            // adapter position.
            RxHelper.debounceClick(holder.tet_tuijian_toxiukehome, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    if (onItomClickLitener!=null){
                        onItomClickLitener.onItemClick(holder.tet_tuijian_toxiukehome,0);
                    }
                }
            });
        }
    }

      static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
          private LinearLayout lay_tuijian_three;
        private List items;
        private MultiTypeAdapter adapter;
          private ImageView img_xiuke_shopicon;
          private TextView tet_tuijian_shopname;
          private TextView tet_tuijian_toxiukehome;

        /**
         * Runs once per created holder, so the layout manager, adapter and the four goods binders
         * below serve every item this holder later shows when it is recycled.
         */
        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.contentRv);
            lay_tuijian_three = (LinearLayout) itemView.findViewById(R.id.lay_tuijian_three);
            img_xiuke_shopicon = (ImageView) itemView.findViewById(R.id.img_xiuke_shopicon);
            tet_tuijian_shopname = (TextView) itemView.findViewById(R.id.tet_tuijian_shopname);
            tet_tuijian_toxiukehome = (TextView) itemView.findViewById(R.id.tet_tuijian_toxiukehome);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            items = new ArrayList<>();
            // The adapter is given the items list itself; setItems refills that same object
            // instead of assigning a new one.
            adapter =new MultiTypeAdapter(items);

            adapter.register(LimitTimeBuyGoodsItem.class,new GoodsItemViewProviderLimitTimeBuy());//限时购
            adapter.register(TodayPriceGoodsItem.class,new GoodsItemViewProviderTodayPrice());//今日特价
            adapter.register(AllPeopleBuyGoodsItem.class,new GoodsItemViewProviderAllPeopleBuy());//大家都在买
            adapter.register(GuessLikeGoodsItem.class,new GoodsItemViewProviderGuessLike());//猜你喜欢

            recyclerView.setAdapter(adapter);
        }

        private void setItems(List list) {
            if (list != null) {
                items.clear();
                items.addAll(list);
            }
            // A null list leaves the previous goods in place, yet the adapter is still told to
            // redraw them.
            adapter.notifyDataSetChanged();
        }

    }

}
