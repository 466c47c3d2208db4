/*
 * Shows Interest names as plain text cells and shortens long names. getView inflates
 * item_my_interest_simple only when no view is recycled, keeps its TextView in a tagged
 * ViewHolder, and fills it from the interest at that position. getItemId uses each interest's ID.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Interest;

import java.util.ArrayList;
import java.util.List;

public class InterestSimpleAdapter extends BaseAdapter {

    private Context context;
    private List<Interest> interests;

    public InterestSimpleAdapter(Context context) {
        this.context = context;
        this.interests = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public InterestSimpleAdapter(Context context, List<Interest> interests) {
        this.context = context;
        this.interests = interests;
    }

    @Override
    public int getCount() {
        return interests.size();
    }

    @Override
    public Object getItem(int position) {
        return interests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return interests.get(position).ID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and the view lookup happen only for new cells; recycled cells reuse the tagged
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_interest_simple, null);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.nameTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Interest interest = interests.get(position);
        // Names longer than four characters are cut to four plus '...', so a six-character name
        // shows its first four characters followed by '...'. Name must not be null.
        if (interest.Name.length()>4) {
            holder.nameText.setText(interest.Name.substring(0,4) + "...");
        }else{
            holder.nameText.setText(interest.Name);
        }

        return convertView;
    }

    class ViewHolder {
        TextView nameText;
    }

}
