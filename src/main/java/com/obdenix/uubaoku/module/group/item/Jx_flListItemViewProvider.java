/*
 * Turns each Jx_flListItem into a row with a round image, loaded by Glide, and the item's class
 * name as text. onCreateViewHolder inflates the row and the holder binds its views;
 * onBindViewHolder fills them and attaches a click handler that hands the item to whatever
 * callback was last passed to setOnJxflItemClick.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class Jx_flListItemViewProvider extends ItemViewBinder<Jx_flListItem, Jx_flListItemViewProvider.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_jxfl_img)
        CircleImageView imageView;
        @BindView(R.id.tv_jxfl_name)
        TextView textView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_group_jxfllist, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Jx_flListItem item) {
        // When the URL is null, a null load clears the image left from an earlier bind.
        if (item.getImageUrl() != null) {
            Glide.with(holder.imageView.getContext()).load(item.getImageUrl()).into(holder.imageView);
        } else {
            Glide.with(holder.imageView.getContext()).load((String) null).into(holder.imageView);
        }
        holder.textView.setText(item.getClassName());
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the click happens, not at bind time, so a callback set
                // after rows are bound still gets clicks; with none set, clicks are ignored.
                if (click != null) {
                    click.OnItemClick(item);
                }
            }
        });
    }

    /**
     * Shared by every row this provider binds; null until setOnJxflItemClick is called.
     */
    public setOnJxflItemClick click;

    public void setOnJxflItemClick(setOnJxflItemClick click) {
        this.click = click;
    }

    public interface setOnJxflItemClick{
        void OnItemClick(Jx_flListItem item);
    }
}
