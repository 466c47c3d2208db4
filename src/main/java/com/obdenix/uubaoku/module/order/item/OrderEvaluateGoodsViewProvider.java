/*
 * Binds one ordered goods item to an evaluation row in a multi-type RecyclerView list. The row
 * shows the item's image, name, spec and prices, and collects a star rating, review text and
 * photos. Each user action goes to the OnItemClicks callback with the row's position minus one, so
 * the caller keeps the per-item evaluation state. isCommend is fixed at construction and chooses
 * the input hint. onBindViewHolder replaces every listener on each bind, so a recycled holder
 * reports for its new item.
 */
package com.obdenix.uubaoku.module.order.item;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.base.view.InnerGridView;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.order.adapter.NewImageSelectorAdapter;

import me.drakeet.multitype.ItemViewBinder;

public class OrderEvaluateGoodsViewProvider extends ItemViewBinder<OrderDetailItem.OrderGoodsBean,
        OrderEvaluateGoodsViewProvider.ViewHolder> {
    /**
     * Compared with "0" and "1" on each bind to pick one of two hints. Any other value leaves the
     * hint as inflated, or as the holder's previous bind set it. It must not be null, since equals
     * is called on it.
     */
    private String isCommend;
    /**
     * Public, and also settable through setOnItemClicks. Each listener reads it when an event
     * fires rather than capturing it at bind time, so a callback set later still receives events
     * from rows already bound.
     */
    public OnItemClicks onItemClicks;
    public OrderEvaluateGoodsViewProvider(String isCommend) {
        this.isCommend = isCommend;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed only so
        // the root gets layout params suited to it.
        View root = inflater.inflate(R.layout.item_order_goods_evaluate, parent, false);
        return new ViewHolder(root);
    }

    public void setOnItemClicks(OnItemClicks onItemClicks) {
        this.onItemClicks = onItemClicks;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final OrderDetailItem.OrderGoodsBean item) {
        // With a null URL the image view is cleared, so a recycled row does not show the
        // previous goods image.
        if (null != item.getImgUrl())
            Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.goodsImg);
        else
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goodsImg);

        if (isCommend.equals("0")){
            holder.contentEdt.setHint("填写高质量的评价晒单可获得20个优点");
        }else if (isCommend.equals("1")){
            holder.contentEdt.setHint("已经用了一段时间了，有更多宝贝使用心得？分享给想买的他们吧,赚取采蜜金~");
        }

        holder.goodsName.setText(item.getGoodsName());
        holder.goodsSpec.setText(item.getGoodsAttrName());
        // The yuan sign is prefixed to the value's string form. For example, a strike price of
        // 12.5 shows as ¥12.5.
        holder.goodsPrice.setText("¥" + item.getStrikePrice());
        holder.goodsScPrice.setText("¥" + item.getMarketPrice());
        // ORs strike-through into the existing paint flags so that other flags are kept. On a
        // recycled holder the flag is already set, and OR leaves it unchanged.
        holder.goodsScPrice.getPaint().setFlags(holder.goodsScPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.starsBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (onItemClicks != null){
                    // The cast truncates, so a rating of 3.5 selects the same icons as 3. Ratings
                    // 0 to 2 highlight the third icon, 3 highlights the middle one, and 4 and 5
                    // highlight the first. The icons change only when a callback is set, since
                    // this whole body sits inside the null check.
                    int star= (int) rating;
                    if (star==0){
                        holder.img_haoping.setImageResource(R.drawable.img_haoping_gray);
                        holder.img_zhongping.setImageResource(R.drawable.img_zcping_gray);
                        holder.img_chaping.setImageResource(R.drawable.img_zcping_yellow);
                    }else if (star==1){
                        holder.img_haoping.setImageResource(R.drawable.img_haoping_gray);
                        holder.img_zhongping.setImageResource(R.drawable.img_zcping_gray);
                        holder.img_chaping.setImageResource(R.drawable.img_zcping_yellow);
                    }else if (star==2){
                        holder.img_haoping.setImageResource(R.drawable.img_haoping_gray);
                        holder.img_zhongping.setImageResource(R.drawable.img_zcping_gray);
                        holder.img_chaping.setImageResource(R.drawable.img_zcping_yellow);
                    }else if (star==3){
                        holder.img_haoping.setImageResource(R.drawable.img_haoping_gray);
                        holder.img_zhongping.setImageResource(R.drawable.img_zcping_yellow);
                        holder.img_chaping.setImageResource(R.drawable.img_zcping_gray);
                    }else if(star==4){
                        holder.img_haoping.setImageResource(R.drawable.img_haoping_yellow);
                        holder.img_zhongping.setImageResource(R.drawable.img_zcping_gray);
                        holder.img_chaping.setImageResource(R.drawable.img_zcping_gray);
                    }else if(star==5){
                        holder.img_haoping.setImageResource(R.drawable.img_haoping_yellow);
                        holder.img_zhongping.setImageResource(R.drawable.img_zcping_gray);
                        holder.img_chaping.setImageResource(R.drawable.img_zcping_gray);
                    }
                    // Reports the raw float rating, not the truncated star. The position is the
                    // adapter position minus one, so the row at adapter position 1 reports 0.
                    onItemClicks.onStarsItem(rating, holder.getAdapterPosition() - 1,item.getSKUID());
                }
            }
        });
        // Every bind starts at five stars. This runs after the listener above replaces the one
        // set for the holder's previous item.
        holder.starsBar.setRating(5f);

        // Each of the three option rows sets a fixed rating (5, 3 or 1) that lies in the range its
        // icon covers above, paints the icons, and reports that value. When the rating actually
        // changes, setRating also runs the rating listener, so the callback can be reached from
        // both places.
        holder.linearLayouthp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.starsBar.setRating(5f);
                holder.img_haoping.setImageResource(R.drawable.img_haoping_yellow);
                holder.img_zhongping.setImageResource(R.drawable.img_zcping_gray);
                holder.img_chaping.setImageResource(R.drawable.img_zcping_gray);
                if (onItemClicks != null)
                    onItemClicks.onStarsItem(5f, holder.getAdapterPosition() - 1,item.getSKUID());
            }
        });

        holder.linearLayoutzp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.starsBar.setRating(3f);
                holder.img_haoping.setImageResource(R.drawable.img_haoping_gray);
                holder.img_zhongping.setImageResource(R.drawable.img_zcping_yellow);
                holder.img_chaping.setImageResource(R.drawable.img_zcping_gray);
                if (onItemClicks != null)
                    onItemClicks.onStarsItem(3f, holder.getAdapterPosition() - 1,item.getSKUID());
            }
        });

        holder.linearLayoutcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.starsBar.setRating(1f);
                holder.img_haoping.setImageResource(R.drawable.img_haoping_gray);
                holder.img_zhongping.setImageResource(R.drawable.img_zcping_gray);
                holder.img_chaping.setImageResource(R.drawable.img_zcping_yellow);
                if (onItemClicks != null)
                    onItemClicks.onStarsItem(1f, holder.getAdapterPosition() - 1,item.getSKUID());
            }
        });

        // addTextChangedListener adds a watcher and does not replace one, so the watcher from the
        // holder's previous bind is removed first.
        if (holder.contentWatcher != null)
            holder.contentEdt.removeTextChangedListener(holder.contentWatcher);
        holder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole trimmed text after every edit, not just the change, so the
                // receiver can overwrite what it stores for that position. For example, typing "ok
                // " sends "ok".
                if (onItemClicks != null)
                    onItemClicks.onContent(holder.contentEdt.getText().toString().trim(), holder.getAdapterPosition() - 1);
            }
        };
        holder.contentEdt.addTextChangedListener(holder.contentWatcher);

        // Only imgOne gets a click listener. The callback receives all six image views plus
        // linCameraTwo so it can update them itself. The position comes from getPosition rather
        // than getAdapterPosition, again minus one.
        holder.imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicks != null)
                    onItemClicks.onImage(holder.imgOne, holder.imgTwo, holder.imgThree, holder.imgFour, holder.imgFive, holder.imgSix, holder.linCameraTwo, holder.getPosition() - 1);
            }
        });

        // A new adapter is created on every bind, so photos chosen for a recycled holder's
        // previous item do not appear for its new one. The adapter is limited to 3 images.
        final NewImageSelectorAdapter mNewImageSelectorAdapter = new NewImageSelectorAdapter(holder.itemView.getContext());
        mNewImageSelectorAdapter.setMaxCount(3);
        holder.imageListGv.setAdapter(mNewImageSelectorAdapter);
        mNewImageSelectorAdapter.notifyDataSetChanged();

        // A grid cell click passes the grid, the clicked cell index and this bind's adapter to the
        // callback, which can then change the images through that adapter.
        holder.imageListGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClicks != null)
                    onItemClicks.onImage(holder.imageListGv, position, mNewImageSelectorAdapter, holder.getPosition() - 1);
            }
        });

        // Removes the image at the clicked index and refreshes the grid before reporting. The
        // callback therefore sees the adapter already without that image.
        mNewImageSelectorAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mNewImageSelectorAdapter.removeImage(position);
                mNewImageSelectorAdapter.notifyDataSetChanged();
                if (onItemClicks != null)
                    onItemClicks.onImage1(mNewImageSelectorAdapter, holder.getPosition() - 1);
            }
        });
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills in the constructor through the matching
     * ViewBinding class. The fields are package-private because that class assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentEdt)
        EditText contentEdt;
        @BindView(R.id.goodsPriceName)
        TextView goodsPriceName;
        @BindView(R.id.linCameraOne)
        LinearLayout linCameraOne;
        @BindView(R.id.linCameraTwo)
        LinearLayout linCameraTwo;
        @BindView(R.id.imageListGv)
        InnerGridView imageListGv;
        @BindView(R.id.imgSix)
        ImageView imgSix;
        @BindView(R.id.imgFive)
        ImageView imgFive;
        @BindView(R.id.imgFour)
        ImageView imgFour;
        @BindView(R.id.imgThree)
        ImageView imgThree;
        @BindView(R.id.imgTwo)
        ImageView imgTwo;
        @BindView(R.id.imgOne)
        ImageView imgOne;
        @BindView(R.id.goodsScPrice)
        TextView goodsScPrice;
        @BindView(R.id.goodsPrice)
        TextView goodsPrice;
        @BindView(R.id.goodsSpec)
        TextView goodsSpec;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.goodsImg)
        SquareImageView goodsImg;
        @BindView(R.id.starsBar)
        RatingBar starsBar;
        @BindView(R.id.linearLayout_hp)
        LinearLayout linearLayouthp;
        @BindView(R.id.linearLayout_zp)
        LinearLayout linearLayoutzp;
        @BindView(R.id.linearLayout_cp)
        LinearLayout linearLayoutcp;

        @BindView(R.id.img_haoping)
        ImageView img_haoping;
        @BindView(R.id.img_zhongping)
        ImageView img_zhongping;
        @BindView(R.id.img_chaping)
        ImageView img_chaping;
        /**
         * The watcher added by the latest bind, kept so the next bind can remove it. It is null
         * until the first bind.
         */
        TextWatcher contentWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives every user action from a goods row. Each pos or position argument is the adapter
     * position minus one, except in the grid variant of onImage, where position is the clicked
     * cell index and pos is the row.
     */
    public interface OnItemClicks {
        void onStarsItem(float star, int position, String SKUID);//星星

        void onContent(String Content, int position);//评价内容

        void onImage1(NewImageSelectorAdapter mNewImageSelectorAdapter, int pos);//评价图片

        void onImage(InnerGridView imageListGv, int position, final NewImageSelectorAdapter mNewImageSelectorAdapter, int pos);

        void onImage(ImageView imgOne, ImageView imgTwo, ImageView imgThree, ImageView imgFour, ImageView imgFive, ImageView imgSix, LinearLayout linCameraTwo, int pos);
    }
}
