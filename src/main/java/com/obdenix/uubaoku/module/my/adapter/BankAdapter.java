/*
 * Single-choice list of banks. Each row shows the bank's logo or a gray circle and its name, with
 * an orange border when the Bank's checked flag is set. Tapping an unchecked row clears the flag
 * on the previously picked bank, sets it on this one, records it in selectedBank and redraws all
 * rows. getSelectedBank returns that bank, or null before any tap.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Bank;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends BaseAdapter {

    private Context context;
    private List<Bank> banks;
    private Bank selectedBank;

    /**
     * This holder caches the row views so findViewById runs only once per inflated row.
     */
    class BankViewHolder {
        View rootView;
        ImageView imageView;
        TextView nameText;
    }

    public BankAdapter(Context context) {
        this.context = context;
        banks = new ArrayList<>();
    }

    public void setBanks(List<Bank> banks) {
        this.banks = banks;
    }

    public Bank getSelectedBank() {
        return selectedBank;
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    @Override
    public Object getItem(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the bank's own ID rather than its position, so it stays the same when the list
        // order changes.
        return banks.get(position).ID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_bank, null);
            holder = new BankViewHolder();
            holder.rootView = convertView;
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgIv);
            holder.nameText = (TextView) convertView.findViewById(R.id.nameTv);
            convertView.setTag(holder);
        } else {
            holder = (BankViewHolder) convertView.getTag();
        }
        final Bank bank = banks.get(position);
        // When ImgUrl is empty, the gray placeholder is set so that a recycled row does not keep
        // another bank's logo.
        if (!StringUtils.isEmpty(bank.ImgUrl)) {
            Glide.with(context).load(bank.ImgUrl).into(holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.ic_circle_gray);
        }
        holder.nameText.setText(bank.BankName);
        if (bank.checked) {
            holder.rootView.setBackgroundResource(R.drawable.bg_circle_white_border_orange_light);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.bg_circle_white_border_gray);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bank that is already checked does nothing, so a choice can be
                // changed but not cleared.
                if (!bank.checked) {
                    // no bank is selected before the first click
                    if (selectedBank != null) {
                        selectedBank.checked = false;
                    }
                    bank.checked = true;
                    selectedBank = bank;
                    // notifyDataSetChanged redraws every row, which is how the previous choice
                    // loses its orange border.
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
}
