/*
 * A RecyclerView adapter for a personal community page: position 0 is a header row showing the
 * profile name, a level label, an avatar and two counts, and every later position shows one post
 * from the list. The profile values are passed once to the constructor and reused on every bind.
 * getItemViewType returns 0 for the header and 1 otherwise, and onCreateViewHolder uses that type
 * to choose between the two layouts. onBindViewHolder fills a row by the holder's class, and maps
 * content position p to list index p - 1 because the header takes the first slot.
 */
package com.obdenix.uubaoku.module.freeprobation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.freeprobation.model.ShequChanpinBean;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Holds the post list plus the header's profile values; title is also shown as the author name on
 * every post row.
 */
public class GerenShequAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ShequChanpinBean.ListBean> items;
    private String title;
    private String avatarUrl;
    private String zanNum;
    private String useNum;
    private String level;


    public GerenShequAdapter(Context context, List<ShequChanpinBean.ListBean> items, String title, String avatarUrl, String zanNum, String useNum, String level) {
        this.context = context;
        this.items = items;
        this.title = title;
        this.avatarUrl = avatarUrl;
        this.zanNum = zanNum;
        this.useNum = useNum;
        this.level = level;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context may be null when the adapter is built, so the parent's context is used
        // instead; the Glide calls in onBindViewHolder need a non-null context.
        if (context == null) {
            context = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 comes from getItemViewType for every position after 0; any other type, which is 0
        // for the header, gets the header layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_shequ_gerenshequ, parent, false);
            return new ContentViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_top_gerenshequ, parent, false);
            return new HeaderViewHolder(view);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // A null holder is skipped so nothing below dereferences it.
        if (holder == null) {
            return;
        }

        if (holder instanceof ContentViewHolder) {
            // The header occupies position 0, so the list is read one slot back: with three posts
            // getItemCount is 4, and position 2 binds items.get(1).
            ShequChanpinBean.ListBean listBean=items.get(position-1);
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            DrawableRequestBuilder<String> requestBuilder = Glide.with(context)
                    .load(listBean.getFaceImg()).error(R.drawable.img_touxiang_zanwei);
            requestBuilder.into(contentViewHolder.avatar);
            contentViewHolder.titleText.setText(listBean.getReportTitle());
            // Every post row shows the same adapter-wide title as its name, not a per-post value.
            contentViewHolder.nameText.setText(title);
            // recycled holders may still have images hidden by a previous item
            contentViewHolder.productImage1.setVisibility(View.VISIBLE);
            contentViewHolder.productImage2.setVisibility(View.VISIBLE);
            contentViewHolder.productImage3.setVisibility(View.VISIBLE);
            contentViewHolder.productImage4.setVisibility(View.VISIBLE);
            // Loads as many images as the post has, up to four, and hides the rest: two images
            // fill slots 1 and 2 and hide slots 3 and 4. Six images still show only the first
            // four, and an empty list hides all four.
            if (listBean.getImageList().size()==1){
                Glide.with(context)
                        .load(listBean.getImageList().get(0)).error(R.drawable.img_goodszanwei_z)
                        .into(contentViewHolder.productImage1);
                contentViewHolder.productImage2.setVisibility(View.GONE);
                contentViewHolder.productImage3.setVisibility(View.GONE);
                contentViewHolder.productImage4.setVisibility(View.GONE);
            }else if (listBean.getImageList().size()==2){
                Glide.with(context)
                        .load(listBean.getImageList().get(0)).error(R.drawable.img_goodszanwei_z)
                        .into(contentViewHolder.productImage1);
                Glide.with(context)
                        .load(listBean.getImageList().get(1)).error(R.drawable.img_goodszanwei_z).into(contentViewHolder.productImage2);
                contentViewHolder.productImage3.setVisibility(View.GONE);
                contentViewHolder.productImage4.setVisibility(View.GONE);
            }
            else if (listBean.getImageList().size()==3){
                Glide.with(context)
                        .load(listBean.getImageList().get(0)).error(R.drawable.img_goodszanwei_z)
                        .into(contentViewHolder.productImage1);
                Glide.with(context)
                        .load(listBean.getImageList().get(1)).error(R.drawable.img_goodszanwei_z).into(contentViewHolder.productImage2);
                Glide.with(context)
                        .load(listBean.getImageList().get(2)).error(R.drawable.img_goodszanwei_z).into(contentViewHolder.productImage3);
                contentViewHolder.productImage4.setVisibility(View.GONE);
            }else if (listBean.getImageList().size()>=4){
                Glide.with(context)
                        .load(listBean.getImageList().get(0)).error(R.drawable.img_goodszanwei_z)
                        .into(contentViewHolder.productImage1);
                Glide.with(context)
                        .load(listBean.getImageList().get(1)).error(R.drawable.img_goodszanwei_z).into(contentViewHolder.productImage2);
                Glide.with(context)
                        .load(listBean.getImageList().get(2)).error(R.drawable.img_goodszanwei_z).into(contentViewHolder.productImage3);
                Glide.with(context)
                        .load(listBean.getImageList().get(3)).error(R.drawable.img_goodszanwei_z).into(contentViewHolder.productImage4);
            }else {
                contentViewHolder.productImage1.setVisibility(View.GONE);
                contentViewHolder.productImage2.setVisibility(View.GONE);
                contentViewHolder.productImage3.setVisibility(View.GONE);
                contentViewHolder.productImage4.setVisibility(View.GONE);
            }
            // The pattern gives year-month-day and a 24-hour time to the second. A new formatter
            // is built on each bind.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            contentViewHolder.timeText.setText(df.format(listBean.getCreateTime()));
            contentViewHolder.praiseCount.setText(listBean.getPraiseNum());
            // The comment-count view is filled from getClickNum.
            contentViewHolder.commentCount.setText(listBean.getClickNum());

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.nameText.setText(title);
            // Only the strings "1" to "5" map to a label; any other value leaves levelText as it
            // was.
            switch (level) {
                case "1":
                    headerViewHolder.levelText.setText("一级测评师");
                    break;
                case "2":
                    headerViewHolder.levelText.setText("二级测评师");
                    break;
                case "3":
                    headerViewHolder.levelText.setText("三级测评师");
                    break;
                case "4":
                    headerViewHolder.levelText.setText("四级测评师");
                    break;
                case "5":
                    headerViewHolder.levelText.setText("五级测评师");
                    break;
            }
            // The header avatar falls back to the same placeholder drawable used for post avatars
            // when loading fails.
            Glide.with(context).load(avatarUrl).error(R.drawable.img_touxiang_zanwei).into(headerViewHolder.avatar);
            headerViewHolder.zanNum.setText(zanNum);
            headerViewHolder.useNum.setText(useNum);

        }

    }

    @Override
    public int getItemCount() {
        // The header is always counted, so a null list still gives one row and n posts give n + 1
        // rows.
        return items != null ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; this is the type passed to onCreateViewHolder.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * Caches the header layout's views once per inflated header so bind calls can reuse them.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, levelText, zanNum, useNum;
        CircleImageView avatar;
        ImageView levelIcon;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tet_name_renwu);
            levelIcon = (ImageView) itemView.findViewById(R.id.img_dengji_shequ);
            levelText = (TextView) itemView.findViewById(R.id.tet_type_shequ);
            avatar = (CircleImageView) itemView.findViewById(R.id.img_touxiang_renwu);
            zanNum = (TextView)itemView.findViewById(R.id.tet_zan_num);
            useNum = (TextView)itemView.findViewById(R.id.tet_shiyong_num);
        }

    }


    /**
     * Caches one post row's views, including four image slots whose visibility onBindViewHolder
     * sets again on every bind.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView titleText;
        TextView nameText;
        ImageView productImage1;
        ImageView productImage2;
        ImageView productImage3;
        ImageView productImage4;
        TextView timeText;
        TextView commentCount;
        TextView praiseCount;
        ImageView praiseIcon;

        public ContentViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.img_touxiang_shequ);
            titleText = (TextView) itemView.findViewById(R.id.tet_title);
            nameText = (TextView) itemView.findViewById(R.id.tet_name);
            productImage1 = (ImageView) itemView.findViewById(R.id.img_shequ_canpin1);
            productImage2 = (ImageView) itemView.findViewById(R.id.img_shequ_canpin2);
            productImage3 = (ImageView) itemView.findViewById(R.id.img_shequ_canpin3);
            productImage4 = (ImageView) itemView.findViewById(R.id.img_shequ_canpin4);
            timeText = (TextView) itemView.findViewById(R.id.tet_time_gerenshequ);
            commentCount = (TextView) itemView.findViewById(R.id.tet_pinglun_shequ);
            praiseCount = (TextView) itemView.findViewById(R.id.tet_zan_shequ);
            praiseIcon = (ImageView) itemView.findViewById(R.id.img_zan_shequ);
        }
    }


}
