/*
 * Lists Interest entries as image-and-name cells that the user can toggle on and off. The
 * selection lives in each Interest's checked flag: markChecked sets it for entries that match a
 * given list, and a click on the image in getView flips it. getCheckedInterests then collects the
 * entries whose flag is true. A cell shows mask2 when its entry is checked, and mask1 stays hidden
 * in every state.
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
import com.obdenix.uubaoku.model.uu.Interest;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends BaseAdapter {

    private Context context;
    private List<Interest> interests;

    public InterestAdapter(Context context) {
        this.context = context;
        this.interests = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, so checked flags changed here are also seen through the
     * caller's list.
     */
    public void setInterests(List<Interest> interests) {
        this.interests = interests;
    }

    /**
     * Matches entries with List.indexOf, so equality follows Interest.equals. Matched entries are
     * only ever set to checked, never cleared, and a null argument does nothing.
     */
    public void markChecked(List<Interest> interests){
        if(interests==null) return;
        for (int i = 0; i < interests.size(); i++) {
            // If the given item equals the third stored entry, index is 2 and that entry is
            // marked; -1 means no match, and the item is skipped.
            int index = this.interests.indexOf(interests.get(i));
            if(index!=-1)
                this.interests.get(index).checked = true;
        }
    }

    public List<Interest> getCheckedInterests(){
        List<Interest> checkedInterests = new ArrayList<>();
        // Builds a new list in the same order as the backing list.
        for (int i = 0; i < interests.size(); i++) {
            if(interests.get(i).checked){
                checkedInterests.add(interests.get(i));
            }
        }
        return checkedInterests;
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
        // The interest's own ID serves as the row id.
        return interests.get(position).ID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Views are looked up once per inflated cell and kept in the tagged holder for reuse.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_interest, null);
            holder = new ViewHolder();
            holder.mask1 = (ImageView) convertView.findViewById(R.id.mask1Iv);
            holder.mask2 = (ImageView) convertView.findViewById(R.id.mask2Iv);
            holder.image = (ImageView) convertView.findViewById(R.id.imgIv);
            holder.nameText = (TextView) convertView.findViewById(R.id.nameTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Interest interest = interests.get(position);
        // A gray circle stands in when there is no image URL, which also replaces any picture left
        // in a recycled cell.
        if(!StringUtils.isEmpty(interest.ImgUrl))
            Glide.with(context).load(interest.ImgUrl).into(holder.image);
        else holder.image.setImageResource(R.drawable.ic_circle_gray);
        holder.nameText.setText(interest.Name);

        // The mask state is rewritten on each bind because the cell may be recycled from another
        // entry.
        if (interest.checked) {
            holder.mask1.setVisibility(View.GONE);
            holder.mask2.setVisibility(View.VISIBLE);
        } else {
            holder.mask1.setVisibility(View.GONE);
            holder.mask2.setVisibility(View.GONE);
        }

        // The anonymous listener needs an effectively final reference to the holder.
        final ViewHolder finalHolder = holder;
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the masks directly as it flips the flag, so the cell changes at once and
                // later binds show the same state.
                if (interest.checked) {
                    finalHolder.mask1.setVisibility(View.GONE);
                    finalHolder.mask2.setVisibility(View.GONE);
                    interest.checked = false;
                } else {
                    finalHolder.mask1.setVisibility(View.GONE);
                    finalHolder.mask2.setVisibility(View.VISIBLE);
                    interest.checked = true;
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView mask1;
        ImageView mask2;
        ImageView image;
        TextView nameText;
    }

}
