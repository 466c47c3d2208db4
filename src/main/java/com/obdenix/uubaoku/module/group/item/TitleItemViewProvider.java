/*
 * Shows a title row in a multitype list and opens JoinRecordActivity when one specific title is
 * tapped. Each bind sets the text and installs a fresh click listener that captures the bound
 * item, so a recycled row acts on its current item.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.activity.JoinRecordActivity;

import me.drakeet.multitype.ItemViewBinder;

public class TitleItemViewProvider extends ItemViewBinder<TitleItem, TitleItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected TitleItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title, parent, false);
        return new TitleItemViewProvider.ViewHolder(root);

    }

    @Override
    protected void onBindViewHolder(@NonNull final TitleItemViewProvider.ViewHolder holder, @NonNull final TitleItem item) {
        holder.context.setText(item.getContext());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a title whose text equals this exact string opens the record screen,
                // passing the item's group id under the key tuanId; taps on any other title do
                // nothing.
                if(item.getContext().equals("所有参与记录")){
                    Intent intent=new Intent(holder.itemView.getContext(), JoinRecordActivity.class);
                    intent.putExtra("tuanId",item.getTuanId());
                    holder.itemView.getContext() .startActivity(intent);
                }
            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_context)
        TextView context;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
