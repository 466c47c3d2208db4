/*
 * Shows MenuLineItem entries as a row with an icon and a label, and sends a tap to a list screen
 * chosen by the item's type. onCreateViewHolder inflates the row. onBindViewHolder fills the row
 * and sets a tap listener that starts Bq_jiexiaoListActivity for type "bq" or
 * Xy_jiexiaoListActivity for type "xy".
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.activity.Bq_jiexiaoListActivity;
import com.obdenix.uubaoku.module.group.activity.Xy_jiexiaoListActivity;

import me.drakeet.multitype.ItemViewBinder;

public class MenuLineItemViewProvider
        extends ItemViewBinder<MenuLineItem, MenuLineItemViewProvider.ViewHolder> {
    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_xy_menu_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final @NonNull ViewHolder holder, final @NonNull MenuLineItem item) {

        // 0 is never a valid resource id, so it is treated as "no image" and the image is cleared.
        if (item.getImg()!=0)
            holder.line_img.setImageResource(item.getImg());
        else
            holder.line_img.setImageDrawable(null);
        holder.line_name.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Held on the listener and overwritten on each tap; it only carries the intent to
            // startActivity.
            Intent intent;
            @Override
            public void onClick(View view) {
                // Calling equals on the literal means a null type matches neither branch, and any
                // type other than "bq" or "xy" makes the tap do nothing.
                if("bq".equals(item.getType())){
                    intent = new Intent(holder.itemView.getContext(), Bq_jiexiaoListActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                }else if("xy".equals(item.getType())){
                    intent = new Intent(holder.itemView.getContext(), Xy_jiexiaoListActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                }

            }
        });
    }


    /**
     * Views are filled by ButterKnife.bind through
     * MenuLineItemViewProvider$ViewHolder_ViewBinding, which needs both ids in item_xy_menu_line.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.line_img)
        ImageView line_img;
        @BindView(R.id.line_name)
        TextView line_name;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
