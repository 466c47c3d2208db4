/*
 * Builds and fills grid cells for LuckyListItem entries through the multitype ItemViewBinder.
 * onCreateViewHolder inflates the cell and sets its width to an equal share of the screen width.
 * onBindViewHolder loads the image with Glide, then shows the name and a fill percentage with a
 * matching progress bar. A tap on the cell opens XyGoodsDetailActivity for that item's team.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.activity.XyGoodsDetailActivity;

import java.text.NumberFormat;

import me.drakeet.multitype.ItemViewBinder;

public class Lucky_ywListItemViewProvider
        extends ItemViewBinder<LuckyListItem, Lucky_ywListItemViewProvider.ViewHolder> {
    /**
     * Number of cells per row; it divides the screen width, so it must not be 0 or an
     * ArithmeticException is thrown.
     */
    int columns;
    /**
     * Cell width in pixels, computed on the first create and reused after that; 0 means not yet
     * computed.
     */
    int width;


    public Lucky_ywListItemViewProvider(int columns) {
        this.columns = columns;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_yw_xy_list, parent, false);
        if (width == 0) {
            // Integer division, so a 1080-pixel-wide screen with 2 columns gives 540 and any
            // remainder pixels are dropped; the value is not updated later if the screen width
            // changes.
            width = inflater.getContext().getResources().getDisplayMetrics().widthPixels / columns;
        }
        // Inflating with the parent and attachToRoot false gives the root layout params, and this
        // sets their width in place.
        root.getLayoutParams().width = width;

        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(final @NonNull ViewHolder holder, final @NonNull LuckyListItem item) {
        // When there is no URL, a null load shows the placeholder in place of an earlier image.
        if (item.getImgUrl() != null) {
            Glide.with(holder.img_goods.getContext()).load(item.getImgUrl())
                    .placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai)
                    .into(holder.img_goods);
        } else {
            Glide.with(holder.img_goods.getContext()).load((String) null)
                    .placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai)
                    .into(holder.img_goods);
        }
        holder.goods_name.setText(item.getGoodsName());
        holder.pt_price.setText("1");
        // share of the team size, shown as a percentage and on the progress bar
        float f = Float.parseFloat(item.getRemainNum()) / Float.parseFloat(item.getTeamBuyNum());
        // Both counts must be numeric text: parseFloat throws on null or non-numeric strings, and
        // a team size of "0" gives Infinity or NaN. For remain "3" and team "10", f is 0.3, the
        // text is formatted in the default locale (e.g. "30%"), and the bar gets 30 after
        // truncation to int.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        holder.progress.setText(percentFormat.format(f));
        holder.bar.setProgress((int) (f * 100));
        holder.submit_cantuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The listener is set again on every bind and replaces the one from the cell's previous
        // item, so a tap always opens the item now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), XyGoodsDetailActivity.class);
                // The detail screen receives the team id under the key "tuanID".
                intent.putExtra("tuanID", item.getTeamId());

                holder.itemView.getContext().startActivity(intent);
            }
        });


    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class, so they
     * stay package-private and non-final.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.xy_goods_img)
        SquareImageView img_goods;
        @BindView(R.id.xy_goods_name)
        TextView goods_name;
        @BindView(R.id.xy_pt_price)
        TextView pt_price;
        @BindView(R.id.xy_progress)
        TextView progress;
        @BindView(R.id.xy_bar)
        ProgressBar bar;
        @BindView(R.id.but_kt)
        LinearLayout submit_cantuan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
