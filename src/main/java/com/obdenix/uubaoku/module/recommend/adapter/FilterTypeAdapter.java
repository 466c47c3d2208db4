/*
 * Shows article filter types as tiles of image and name, with single selection. Each bind styles
 * the tile from the bean's selected flag: a yellow border and orange text when selected, a black
 * background and white text otherwise. A tap clears every flag, sets the tapped one and then calls
 * the OnItemClickListener. The adapter does not notify itself, so the caller must refresh the list
 * for the highlight to move.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.recommend.model.ArticleFilterTypeBean;

import java.util.List;

public class FilterTypeAdapter extends RecyclerView.Adapter<FilterTypeAdapter.FilterViewHolder> {
    private OnItemClickListener listener;
    private Context context;
    private List<ArticleFilterTypeBean> filterTypes;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public FilterTypeAdapter(Context context, List<ArticleFilterTypeBean> filterTypes) {
        this.context = context;
        this.filterTypes = filterTypes;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_articlefiltertype, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        if (holder == null || filterTypes == null) return;
        Glide.with(context).load(filterTypes.get(position).getFilterTypeImag()).error(R.drawable.img_goodszanwei_z).into(holder.photo);
        holder.nameText.setText(filterTypes.get(position).getFilterTypeName());
        if (filterTypes.get(position).isSelected()) {
            holder.photo.setBackgroundResource(R.drawable.shape_yellowb3_bian5);
            holder.nameText.setTextColor(Color.parseColor("#FF9F19"));
        } else {
            holder.nameText.setTextColor(Color.parseColor("#ffffff"));
            holder.photo.setBackgroundResource(R.drawable.shape_black_3);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the tap does nothing, not even a change of selection.
                if (listener == null) return;
                // Clearing all flags first keeps at most one selected; for example, a tap on tile
                // 2 and then on tile 4 leaves only tile 4 flagged.
                for (int i = 0; i < filterTypes.size(); i++) {
                    filterTypes.get(i).setSelected(false);
                }
                // The flag is chosen by the position captured at bind, while the callback gets the
                // adapter position read at tap time; the two differ only if items moved without a
                // rebind.
                filterTypes.get(position).setSelected(true);
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterTypes == null ? 0 : filterTypes.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private TextView nameText;

        public FilterViewHolder(View view) {
            super(view);
            photo = (ImageView) view.findViewById(R.id.img_photo);
            nameText = (TextView) view.findViewById(R.id.tet_user_name);
        }
    }
}
