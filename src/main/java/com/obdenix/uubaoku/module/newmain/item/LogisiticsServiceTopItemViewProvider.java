/*
 * Renders the header of a logistics service screen. The goods image, logistics name and number
 * come from the constructor, not from the item, so every item this provider binds shows the same
 * values. onBindViewHolder loads two images with Glide and sets two texts. It also wires six
 * problem rows to LogisticsProblemActivity, each passing its own number from 1 to 6. A seventh row
 * opens NewChatActivity with a fixed user id from AppConfig and type 1. Listeners are created anew
 * on each bind, replace earlier ones, and start activities from the row's context.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.order.activity.LogisticsProblemActivity;

import me.drakeet.multitype.ItemViewBinder;

public class LogisiticsServiceTopItemViewProvider extends ItemViewBinder<LogisiticsServiceTopItem,LogisiticsServiceTopItemViewProvider.ViewHolder>{

    private String goodsImage;
    private String wuliuName;
    private String wuliuNum;

    /**
     * The values are fixed for the provider's lifetime; there are no setters, so showing different
     * data needs a new provider.
     */
    public LogisiticsServiceTopItemViewProvider(String goodsImage , String wuliuName, String wuliuNum){
        this.goodsImage = goodsImage;
        this.wuliuName = wuliuName;
        this.wuliuNum = wuliuNum;
    }


    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_logistics_service_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull LogisiticsServiceTopItem item) {
        // The goods image is reloaded from the stored URL on every bind, including when a recycled
        // holder is rebound.
        Glide.with(holder.itemView.getContext()).load(goodsImage).into(holder.goodsImg);
        holder.wuliuName.setText(wuliuName);
        holder.wuliuNum.setText(wuliuNum);
        // The banner file name is appended directly to AppConfig.img_path with no separator added
        // between them.
        Glide.with(holder.itemView.getContext()).load(AppConfig.img_path+"img_wuliu_banner.png").into(holder.img_wuliu_banner);
        holder.linProblem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), LogisticsProblemActivity.class);
                // The problem number travels as a String extra, so the receiving activity must
                // read it as a String; reading it as an int gets the default value.
                intent.putExtra("problemNo","1");
                holder.itemView.getContext().startActivity(intent);
            }
        });
        holder.linProblem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), LogisticsProblemActivity.class);
                intent.putExtra("problemNo","2");
                holder.itemView.getContext().startActivity(intent);
            }
        });
        holder.linProblem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), LogisticsProblemActivity.class);
                intent.putExtra("problemNo","3");
                holder.itemView.getContext().startActivity(intent);
            }
        });
        holder.linProblem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), LogisticsProblemActivity.class);
                intent.putExtra("problemNo","4");
                holder.itemView.getContext().startActivity(intent);
            }
        });
        holder.linProblem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), LogisticsProblemActivity.class);
                intent.putExtra("problemNo","5");
                holder.itemView.getContext().startActivity(intent);
            }
        });
        holder.linProblem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), LogisticsProblemActivity.class);
                intent.putExtra("problemNo","6");
                holder.itemView.getContext().startActivity(intent);
            }
        });

        holder.lay_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), NewChatActivity.class);
                // The user id comes from AppConfig, not from the item or the constructor, so every
                // header opens the same chat.
                intent.putExtra("userId", AppConfig.kefuXiukeId);
                // Unlike problemNo, type is an int extra, and it must be read back as an int.
                intent.putExtra("type", 1);
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * The fields are filled through ButterKnife by the generated binding; the listeners set in
     * onBindViewHolder depend on all of them being non-null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImg)
        SquareImageView goodsImg;
        @BindView(R.id.wuliuName)
        TextView wuliuName;
        @BindView(R.id.wuliuNum)
        TextView wuliuNum;
        @BindView(R.id.linProblem1)
        LinearLayout linProblem1;
        @BindView(R.id.linProblem2)
        LinearLayout linProblem2;
        @BindView(R.id.linProblem3)
        LinearLayout linProblem3;
        @BindView(R.id.linProblem4)
        LinearLayout linProblem4;
        @BindView(R.id.linProblem5)
        LinearLayout linProblem5;
        @BindView(R.id.linProblem6)
        LinearLayout linProblem6;
        @BindView(R.id.lay_kefu)
        LinearLayout lay_kefu;
        @BindView(R.id.img_wuliu_banner)
        ImageView img_wuliu_banner;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
