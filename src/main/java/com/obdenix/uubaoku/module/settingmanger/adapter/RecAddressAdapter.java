/*
 * Shows a list of addresses in a RecyclerView, one row per Address, and reports row taps to an
 * optional OnItemClickListener. The list is held by reference and replaced through setAddresses.
 * onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and bindViewHolder, which
 * build each row from the item_rec_address layout and fill its three text views from the Address
 * at that position.
 */
package com.obdenix.uubaoku.module.settingmanger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.model.uu.Address;

import java.util.ArrayList;
import java.util.List;

public class RecAddressAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts as an empty list, and setAddresses can replace it with anything, including null,
     * which getItemCount treats as zero rows.
     */
    private List<Address> addresses;
    private OnItemClickListener itemClickListener;

    public RecAddressAdapter(Context context) {
        this.context = context;
        addresses = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy, and does not notify the RecyclerView, so new
     * data is drawn only once the adapter is told to refresh.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Holds the three text views of one row so binding does not repeat the findViewById lookups.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {
        private TextView nameAndPhoneText;
        private TextView addressText;
        private TextView defaultText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            addressText = (TextView) itemView.findViewById(R.id.tet_address);
            nameAndPhoneText = (TextView) itemView.findViewById(R.id.tet_n_s_p);
            defaultText = (TextView) itemView.findViewById(R.id.tet_moren);
        }
    }

    public AddressViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout root's parameters are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_address, parent, false);
        return new AddressViewHolder(view);
    }
    public void bindViewHolder(final AddressViewHolder holder, int position) {
        if (holder == null) return;
        Address address = addresses.get(position);

        // GONE rather than INVISIBLE, so rows that are not the default take no space for the
        // marker.
        if (address.IsDefault) {
            holder.defaultText.setVisibility(View.VISIBLE);
        } else {
            holder.defaultText.setVisibility(View.GONE);
        }
        // With no gender the line is name, two spaces, mobile; one specific Gender literal is
        // replaced by a fixed title; any other gender is shown as given, e.g. Consignee A, Gender
        // X, Mobile 123 gives A(X) 123.
        if (address.Gender==null){
            holder.nameAndPhoneText.setText(address.Consignee + "  " + address.Mobile);
        }else  if (address.Gender.equals("男士")){
            holder.nameAndPhoneText.setText(address.Consignee +"(先生) " + address.Mobile);
        }else{
            holder.nameAndPhoneText.setText(address.Consignee +"("+address.Gender+") " + address.Mobile);
        }

        // e.g. ProvinceName P, CityName C, DistrictName D and Street S give P C D - S; a null part
        // shows as the text null through string concatenation.
        holder.addressText.setText(address.ProvinceName
                + " " + address.CityName
                + " " + address.DistrictName
                + " - " + address.Street);
         // A new listener is set on every bind, replacing the one left on a recycled row; the
         // position is read with getLayoutPosition at click time, so it follows the row's current
         // place rather than the position passed in here.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {
                if (itemClickListener !=null){
                    itemClickListener.onItemClick(v,holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns AddressViewHolder.
        bindViewHolder((AddressViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }
}
