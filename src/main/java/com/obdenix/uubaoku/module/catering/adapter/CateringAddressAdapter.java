/*
 * Lists addresses as rows that show consignee and mobile, the address text, a default badge, an
 * out-of-range notice and a selection mark. RecyclerView drives onCreateViewHolder and
 * onBindViewHolder, which delegate to inflateViewHolder and bindItem; bindItem reads every value
 * from the CateringAddressBean at that position. Two separately set listeners receive row taps and
 * taps on the tag image, each with the holder's adapter position at tap time. Rows whose
 * isOutRange flag is 1 are greyed, lose their selection mark and ignore row taps.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.model.CateringAddressBean;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class CateringAddressAdapter extends RecyclerView.Adapter<CateringAddressAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared by reference with the caller. getItemCount treats null as empty, but bindItem is
     * reached only when there are items.
     */
    private List<CateringAddressBean> addresses;
    private OnViewClickListener itemClickListener;
    /**
     * Called for taps on the tag image whatever the range flag is. It is invoked without a null
     * check, so it must be set before any tap.
     */
    private OnViewClickListener tagClickListener;

    public void setTagClickListener(OnViewClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public void setItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CateringAddressAdapter(Context context, List<CateringAddressBean> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public CateringAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(final CateringAddressAdapter.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public CateringAddressAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_address, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindItem(final CateringAddressAdapter.ViewHolder holder, final int position) {
        // Hidden first so a recycled holder does not carry the notice over; the out-of-range
        // branch below shows it again.
        holder.tvItemCateringAddressOut.setVisibility(View.GONE);
        // Example: consignee A and mobile 123 give the text "A , 123".
        holder.tvItemCateringAddressNameandphone.setText(addresses.get(position).getConsignee() + " , " + addresses.get(position).getMobile());
        // Only an isDefault of exactly 1 shows the default badge; any other value hides it.
        if (addresses.get(position).getIsDefault() == 1) {
            holder.tvItemCateringAddressIsdefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemCateringAddressIsdefault.setVisibility(View.GONE);
        }
        // Each branch sets both text colors and the mark's visibility, because holders are reused
        // across rows with different flags. INVISIBLE rather than GONE keeps the mark's space, so
        // the row layout does not shift.
        if (addresses.get(position).getIsOutRange() == 1) { // 不在配送范围
            holder.tvItemCateringAddressContent.setTextColor(Color.parseColor("#999999"));
            holder.tvItemCateringAddressOut.setVisibility(View.VISIBLE);
            holder.tvItemCateringAddressNameandphone.setTextColor(Color.parseColor("#999999"));
            holder.imgItemCateringAddressSelect.setVisibility(View.INVISIBLE);
        }else {
            holder.tvItemCateringAddressContent.setTextColor(Color.parseColor("#333333"));
            holder.tvItemCateringAddressNameandphone.setTextColor(Color.parseColor("#333333"));
            holder.imgItemCateringAddressSelect.setVisibility(View.VISIBLE);
        }
        // The mark image is chosen regardless of the range flag; for an out-of-range row it is set
        // but stays invisible.
        if (addresses.get(position).isSelected()) {
            holder.imgItemCateringAddressSelect.setBackgroundResource(R.drawable.img_seleted_y);
        } else {
            holder.imgItemCateringAddressSelect.setBackgroundResource(R.drawable.img_seleted_n);
        }
        holder.tvItemCateringAddressContent.setText(addresses.get(position).getAdress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at the position captured when the row was bound, while the
                // listener below receives getAdapterPosition at tap time. Out-of-range rows never
                // reach the item listener.
                if (addresses.get(position).getIsOutRange() == 1) {
                    return;
                }
                // v is the whole row view. The position is NO_POSITION (-1) while the row is being
                // removed.
                itemClickListener.onViewClick(v, holder.getAdapterPosition());

            }
        });
        // The tag listener has no range check, so out-of-range addresses still report tag taps.
        holder.imgItemCateringAddressTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagClickListener.onViewClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * Holds the seven row views, which ButterKnife.bind fills through
     * CateringAddressAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_catering_address_tag)
        ImageView imgItemCateringAddressTag;
        @BindView(R.id.tv_item_catering_address_out)
        TextView tvItemCateringAddressOut;
        @BindView(R.id.tv_item_catering_address_nameandphone)
        TextView tvItemCateringAddressNameandphone;
        @BindView(R.id.tv_item_catering_address_isdefault)
        TextView tvItemCateringAddressIsdefault;
        @BindView(R.id.ll_item_catering_address_nameandphone)
        LinearLayout llItemCateringAddressNameandphone;
        @BindView(R.id.tv_item_catering_address_content)
        TextView tvItemCateringAddressContent;
        @BindView(R.id.img_item_catering_address_select)
        ImageView imgItemCateringAddressSelect;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
