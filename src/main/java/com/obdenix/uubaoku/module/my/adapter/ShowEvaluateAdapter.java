/*
 * Lists the user's product reviews. Each row shows a rating badge, a date, the review text, up to
 * three shared photos, the reviewed goods with its spec, an optional service reply and a divider.
 * bindHolder fills each row from its record and picks the badge, photo slots and reply view by
 * branch. Every branch sets each visibility it touches, so recycled views keep nothing from an
 * earlier row. Each row stores its position as its tag, and onClick passes that position to the
 * listener given through setClickListener.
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
 * 晒评适配器
 */
public class ShowEvaluateAdapter extends RecyclerView.Adapter<ShowEvaluateAdapter.ShowEvaluateViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ShowEvaluateBean.ListBean> items;

    /**
     * Set through setClickListener; while it is null, row clicks are ignored.
     */
    private ShowEvaluateItemClickListener clickListener = null;

    public ShowEvaluateAdapter(Context context, List<ShowEvaluateBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer position stored in the tag by bindHolder.
        if (null != clickListener)
            clickListener.onItemClick(v, (int) (v.getTag()));
    }

    @Override
    public ShowEvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ShowEvaluateViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == items ? 0 : items.size();
    }

    /**
     * Fields are public so bindHolder can fill them directly.
     */
    public class ShowEvaluateViewHolder extends RecyclerView.ViewHolder {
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
        /**
         * Shown only when the review has no reply, taking the place of the reply text.
         */
        public View bottomView;
        /**
         * Divider that is hidden on the last row.
         */
        public View lineView;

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
            bottomView = itemView.findViewById(R.id.bottom_view);
            lineView = itemView.findViewById(R.id.line_view);
        }
    }

    public ShowEvaluateViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_evaluate, parent, false);
        ShowEvaluateViewHolder viewHolder = new ShowEvaluateViewHolder(view);

        //将创建的View注册点击事件
        view.setOnClickListener(this);

        return viewHolder;
    }

    public void bindHolder(ShowEvaluateViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

        // 评价
        ShowEvaluateBean.ListBean toShowEvaluateBean = items.get(position);
        // Stars 1 or 2 give "差评", 3 or 4 give "中评" and 5 gives "好评"; the low and middle cases
        // share one image and all three share one colour. Any other value keeps the defaults:
        // resource id 0, an empty label and black text.
        int type = toShowEvaluateBean.getStar();
        String typeText = "";
        String typeColor = "#000000";
        int typeResouce = 0;
        switch (type) {
            case 1:
            case 2:
                typeResouce = R.drawable.img_zcping_yellow;
                typeText = "差评";
                typeColor = "#fea40d";
                break;
            case 3:
            case 4:
                typeResouce = R.drawable.img_zcping_yellow;
                typeText = "中评";
                typeColor = "#fea40d";
                break;
            case 5:
                typeResouce = R.drawable.img_haoping_yellow;
                typeText = "好评";
                typeColor = "#fea40d";
                break;
        }
        holder.evaluateImage.setImageResource(typeResouce);
        holder.evaluateText.setText(typeText);
        holder.evaluateText.setTextColor(Color.parseColor(typeColor));

        // 评价时间
        holder.dateText.setText(toShowEvaluateBean.getCreateTime());

        // 评论文字
        holder.ideaText.setText(toShowEvaluateBean.getIdea());

        // 晒评
        List<String> shareImages = toShowEvaluateBean.getShareImg();
        // The shared image list must not be null. With no images the whole strip is hidden. With
        // one or two images the unused slots are INVISIBLE rather than GONE, so the shown photos
        // keep their places in the row. With three or more, only the first three load. Each slot
        // shows the placeholder until Glide finishes.
        switch (shareImages.size()) {
            // 无晒评图片
            case 0:
                holder.shareLayout.setVisibility(View.GONE);
                break;
            // 有一张晒评图片
            case 1:
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.pic1Image.setVisibility(View.VISIBLE);
                holder.pic2Image.setVisibility(View.INVISIBLE);
                holder.pic3Image.setVisibility(View.INVISIBLE);
                Glide.with(context).load(shareImages.get(0)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic1Image);
                break;
            // 有两张晒评图片
            case 2:
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.pic1Image.setVisibility(View.VISIBLE);
                holder.pic2Image.setVisibility(View.VISIBLE);
                holder.pic3Image.setVisibility(View.INVISIBLE);
                Glide.with(context).load(shareImages.get(0)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic1Image);
                Glide.with(context).load(shareImages.get(1)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic2Image);
                break;
            // 有三张及以上晒评图片
            default:
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.pic1Image.setVisibility(View.VISIBLE);
                holder.pic2Image.setVisibility(View.VISIBLE);
                holder.pic3Image.setVisibility(View.VISIBLE);
                Glide.with(context).load(shareImages.get(0)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic1Image);
                Glide.with(context).load(shareImages.get(1)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic2Image);
                Glide.with(context).load(shareImages.get(2)).placeholder(R.drawable.img_goodszanwei_z).into(holder.pic3Image);
                break;
        }

        // 商品的图片
        Glide.with(context).load(toShowEvaluateBean.getGoodsImage()).placeholder(R.drawable.img_goodszanwei_z).into(holder.goodImage);
        // 商品的名字
        holder.goodNameText.setText(toShowEvaluateBean.getGoodsName());
        // 商品的规格
        holder.specNameText.setText(toShowEvaluateBean.getSpecName());

        // 如果官方有回复就显示回复文字
        if (toShowEvaluateBean.getReplyContent()==null||toShowEvaluateBean.getReplyContent().equals("")) {
            // A null or empty reply hides the reply text and shows bottomView instead. Any other
            // reply is shown with the "客服回复：" prefix, and bottomView is hidden.
            holder.answerText.setVisibility(View.GONE);
            holder.bottomView.setVisibility(View.VISIBLE);
        }else
        {
            holder.answerText.setVisibility(View.VISIBLE);
            holder.answerText.setText("客服回复：" + toShowEvaluateBean.getReplyContent());
            holder.bottomView.setVisibility(View.GONE);
        }

        // Compares against the list size at bind time, so after items are appended the former last
        // row keeps its hidden divider until it is bound again.
        if (position == items.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any earlier listener; onClick reads the field at click time, so rows already on
     * screen use the new listener.
     */
    public void setClickListener(ShowEvaluateItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // 创建一个回调接口
    public interface ShowEvaluateItemClickListener {
        void onItemClick(View v, int position);
    }
}
