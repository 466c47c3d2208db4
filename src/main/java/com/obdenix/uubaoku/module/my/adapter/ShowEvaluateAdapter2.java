/*
 * Binds product reviews into rows. Each row shows a rating label and icon chosen from the star
 * count, the review date and text, up to three shared photos, the product image, name and spec,
 * and the reply content when there is one. Every image is loaded through Glide with the same
 * placeholder drawable. Each bind sets visibility explicitly on both sides of every choice,
 * because holders are recycled between rows of different shape. Row clicks go through onClick,
 * which reads the row index stored as the view tag, and reach the listener set through
 * setOnItemClickListener.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.model.ShowEvaluateBean;

import java.util.List;

/**
 * @ description 查看评价
 */

public class ShowEvaluateAdapter2 extends RecyclerView.Adapter<ShowEvaluateAdapter2.ShowEvaluateViewHolder> implements View.OnClickListener {

    private Context context;
    private List<ShowEvaluateBean.ListBean> evaluateList;

    public ShowEvaluateAdapter2(Context context, List<ShowEvaluateBean.ListBean> evaluateList) {
        this.context = context;
        this.evaluateList = evaluateList;
    }

    private ShowEvaluateItemClickListener listener = null;

    @Override
    public void onClick(View v) {
        if(listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Sets the receiver of row clicks. Passing null stops forwarding.
     */
    public void setOnItemClickListener(ShowEvaluateItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ShowEvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_evaluate_pic, parent, false);
        ShowEvaluateViewHolder holder = new ShowEvaluateViewHolder(view);
        // One listener serves every row, so the row index has to come from the view tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShowEvaluateViewHolder holder, int position) {
        holder.itemView.setTag(position);

        ShowEvaluateBean.ListBean listBean = evaluateList.get(position);
        // These defaults stay in place when the star count is outside 1 to 5: an empty label,
        // color #000000 and image id 0.
        String evaluate = "";
        String color="#000000";
        int imageId = 0;
        // Stars 1–2 and 3–4 share one icon and differ only in label. Stars 5 get their own icon.
        // All five values use the same color.
        switch (listBean.getStar()) {
            case 1:
            case 2:
                evaluate = "差评";
                color="#fea40d";
                imageId = R.drawable.img_zcping_yellow;
                break;
            case 3:
            case 4:
                evaluate = "中评";
                color="#fea40d";
                imageId = R.drawable.img_zcping_yellow;
                break;
            case 5:
                evaluate = "好评";
                color="#fea40d";
                imageId = R.drawable.img_haoping_yellow;
                break;
        }
        holder.evaluateImage.setImageResource(imageId);
        holder.evaluateText.setText(evaluate);
        holder.evaluateText.setTextColor(Color.parseColor(color));
        holder.dateText.setText(listBean.getCreateTime());
        holder.ideaText.setText(listBean.getIdea());
        // The photo count decides how many of the three slots are filled. A count of 0 hides the
        // whole strip. A count of 1 or 2 fills that many slots and leaves the rest INVISIBLE, so
        // they still take up space and the filled slots keep their positions. A count of 3 or more
        // fills the slots from the first three photos only.
        switch (listBean.getShareImg().size()) {
            case 0:
                holder.shareLayout.setVisibility(View.GONE);
                break;
            case 1:
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.pic1Image.setVisibility(View.VISIBLE);
                holder.pic2Image.setVisibility(View.INVISIBLE);
                holder.pic3Image.setVisibility(View.INVISIBLE);
                // The placeholder is shown until Glide delivers the photo.
                Glide.with(context).load(listBean.getShareImg().get(0)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic1Image);
                break;
            case 2:
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.pic1Image.setVisibility(View.VISIBLE);
                holder.pic2Image.setVisibility(View.VISIBLE);
                holder.pic3Image.setVisibility(View.INVISIBLE);
                Glide.with(context).load(listBean.getShareImg().get(0)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic1Image);
                Glide.with(context).load(listBean.getShareImg().get(1)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic2Image);
                break;
            default:
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.pic1Image.setVisibility(View.VISIBLE);
                holder.pic2Image.setVisibility(View.VISIBLE);
                holder.pic3Image.setVisibility(View.VISIBLE);
                Glide.with(context).load(listBean.getShareImg().get(0)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic1Image);
                Glide.with(context).load(listBean.getShareImg().get(1)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic2Image);
                Glide.with(context).load(listBean.getShareImg().get(2)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic3Image);
                break;
        }
        Glide.with(context).load(listBean.getGoodsImage()).placeholder(R.drawable.img_goodszanwei_z).into(holder.goodImage);
        holder.goodNameText.setText(listBean.getGoodsName());
        holder.specNameText.setText(listBean.getSpecName());
        // A null or empty reply hides the reply text and shows bottomView. Any other reply is
        // shown and bottomView is hidden, so exactly one of the two is visible.
        if(listBean.getReplyContent() == null || listBean.getReplyContent().equals("")) {
            holder.answerText.setVisibility(View.GONE);
            holder.bottomView.setVisibility(View.VISIBLE);
        } else {
            holder.answerText.setVisibility(View.VISIBLE);
            holder.answerText.setText(listBean.getReplyContent());
            holder.bottomView.setVisibility(View.GONE);
        }

        // The divider is hidden only on the last row. This compares against the full list size,
        // which is also what getItemCount returns.
        if(position == evaluateList.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return evaluateList == null ? 0 : evaluateList.size();
    }

    public class ShowEvaluateViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per holder in the constructor, so binding only updates
         * them.
         */
        public ImageView evaluateImage;
        public TextView evaluateText;
        public TextView dateText;
        public TextView ideaText;
        public LinearLayout shareLayout;
        public ImageView pic1Image;
        public ImageView pic2Image;
        public ImageView pic3Image;
        public ImageView goodImage;
        public TextView goodNameText;
        public TextView specNameText;
        public TextView answerText;
        public TextView bottomView;
        public TextView lineView;

        public ShowEvaluateViewHolder(View itemView) {
            super(itemView);
            evaluateImage = (ImageView) itemView.findViewById(R.id.evaluate_imageview);
            evaluateText = (TextView) itemView.findViewById(R.id.evaluate_textview);
            dateText = (TextView) itemView.findViewById(R.id.date_textview);
            ideaText = (TextView) itemView.findViewById(R.id.idea_textview);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.share_linearlayout);
            pic1Image = (ImageView) itemView.findViewById(R.id.pic1_imageview);
            pic2Image = (ImageView) itemView.findViewById(R.id.pic2_imageview);
            pic3Image = (ImageView) itemView.findViewById(R.id.pic3_imageview);
            goodImage = (ImageView) itemView.findViewById(R.id.good_imageview);
            goodNameText = (TextView) itemView.findViewById(R.id.goodname_textview);
            specNameText = (TextView) itemView.findViewById(R.id.specname_textview);
            answerText = (TextView) itemView.findViewById(R.id.anwser_textview);
            bottomView = (TextView) itemView.findViewById(R.id.bottom_view);
            lineView = (TextView) itemView.findViewById(R.id.line_view);
        }
    }

    public interface ShowEvaluateItemClickListener {
        void onItemClick(View view, int position);
    }
}
