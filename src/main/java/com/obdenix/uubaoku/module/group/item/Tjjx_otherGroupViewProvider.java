/*
 * Shows a Tjjx_otherGroupItem as a row holding a nested vertical list of at most two
 * OtherGroupItem entries, separated by divider lines. The five strings given to the constructor go
 * to an OtherItemViewProvider that every ViewHolder creates and registers on its own
 * MultiTypeAdapter. On each bind the entries are cut to the first two, copied into the holder's
 * backing list, and the nested adapter is told to redraw.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class Tjjx_otherGroupViewProvider extends ItemViewBinder<Tjjx_otherGroupItem, Tjjx_otherGroupViewProvider.ViewHolder> {

    public LinearLayout lay_tuangoods_othertuan;
    /**
     * Each instance holds its own values, set by its constructor.
     */
    String promotionId;
    String goodname;
    String ImageUrl;
    String TeamBuyPrice;
    String TeamBuyNum;

    public Tjjx_otherGroupViewProvider(String promotionId, String goodname, String ImageUrl, String TeamBuyPrice, String TeamBuyNum) {
        this.promotionId = promotionId;
        this.goodname = goodname;
        this.ImageUrl = ImageUrl;
        this.TeamBuyPrice = TeamBuyPrice;
        this.TeamBuyNum = TeamBuyNum;

    }

    public void setTeamBuyPrice(String TeamBuyPrice) {
        this.TeamBuyPrice = TeamBuyPrice;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_null_recylerview, parent, false);
        return new ViewHolder(root);
    }


    @Override protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Tjjx_otherGroupItem item) {
        // Overwritten on every bind, so this public field refers to the layout of whichever holder
        // was bound last.
        lay_tuangoods_othertuan = holder.lay_tuangoods_rec;
        // item.Data must not be null, since size() is read from it directly; with five entries
        // only entries 0 and 1 are shown, and with one entry that single entry is shown.
        if (item.Data.size() >= 2) {
            List<OtherGroupItem> list = item.Data.subList(0, 2);

            holder.setItems(list);
        } else {
            holder.setItems(item.Data);
        }
    }
    /**
     * Not static, because its constructor reads the enclosing provider's five string fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;
        private List items;
        private  LinearLayout lay_tuangoods_rec;

        ViewHolder(View root) {
            super(root);
            recyclerView = root.findViewById(R.id.contentRv);
            lay_tuangoods_rec = root.findViewById(R.id.lay_tuangoods_rec);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(root.getContext());
            recyclerView.setLayoutManager(layoutManager);
            // This list is the one the adapter wraps, so setItems changes it in place rather than
            // replacing it.
            items = new ArrayList<>();
            adapter = new MultiTypeAdapter(items);
            // Reads the provider's fields when the holder is created, so values set later do not reach
            // this provider.
            OtherItemViewProvider otherGroupViewProvider = new OtherItemViewProvider(promotionId,goodname,ImageUrl,TeamBuyPrice,TeamBuyNum);
            adapter.register(OtherGroupItem.class, otherGroupViewProvider);
            recyclerView.addItemDecoration(new DividerItemDecoration(root.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
        }

        /**
         * A null list keeps the previous entries but still triggers a full redraw; otherwise the
         * old entries are cleared first, so nothing from an earlier bind remains.
         */
        private void setItems(List item) {
            if (item != null) {
                items.clear();
                items.addAll(item);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
