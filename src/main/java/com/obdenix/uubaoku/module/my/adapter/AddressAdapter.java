/*
 * List adapter for addresses. getView reuses a row's ViewHolder through the view tag, fills in the
 * consignee, phone and a one-line address, and marks the default address with a selected icon.
 * Tapping edit opens AddressEditActivity with that address. Delete and select taps report the row
 * position to their listeners when those listeners are present.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.module.my.activity.AddressEditActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {

    private Context context;
    private List<Address> addresses;
    private OnItemClickListener deleteListener;
    private OnItemClickListener selectListener;

    public AddressAdapter(Context context) {
        this.context = context;
        addresses = new ArrayList<>();
    }

    /**
     * This only swaps the reference; rows reflect the new list once the adapter's
     * notifyDataSetChanged runs.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes when items before a row are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view gets a holder whose constructor binds the views through ButterKnife.
        // Recycled views take the holder back from the tag, so the lookups happen once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_address_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Address address = addresses.get(position);
        // The icon is set in both branches because a recycled row may still show the previous
        // address's icon.
        if (address.IsDefault) {
            holder.img_seleted_normal.setImageResource(R.drawable.img_seleted_y);
        } else {
            holder.img_seleted_normal.setImageResource(R.drawable.img_seleted_n);
        }
        holder.tet_nameAndphone.setText(address.Consignee + " " + address.Mobile);
        // The line reads as province, city and district separated by spaces, then " - " and the
        // street.
        holder.tet_address.setText(address.ProvinceName + " " + address.CityName + " " + address.DistrictName + " - " + address.Street);
        holder.lay_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressEditActivity.class);
                // The edit screen receives EXTRA_ACTION 2 and the Address object itself.
                intent.putExtra("EXTRA_ACTION", 2);
                intent.putExtra("EXTRA_DATA", address);
                context.startActivity(intent);
            }
        });
        // position is final and captured for each bind, so a tap reports the row that was shown
        // when this getView ran.
        if (deleteListener != null) {
            holder.lay_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteListener.onItemClick(v, position);
                }
            });
        }
        if (selectListener != null) {
            holder.img_seleted_normal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectListener.onItemClick(v, position);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tet_nameAndphone)
        TextView tet_nameAndphone;
        @BindView(R.id.tet_address)
        TextView tet_address;
        @BindView(R.id.lay_update)
        LinearLayout lay_update;
        @BindView(R.id.lay_delete)
        LinearLayout lay_delete;
        @BindView(R.id.img_seleted_normal)
        ImageView img_seleted_normal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
