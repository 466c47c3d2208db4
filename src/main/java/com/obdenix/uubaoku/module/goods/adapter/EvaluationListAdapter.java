/*
 * Shows a RecyclerView of product reviews with one filter header at adapter position 0, followed
 * by one row per EvaluationBean. The header shows the label chips from setLabels and marks the
 * chip at the index last passed to updateEvaluations. When there are more than six labels, the
 * chip area can be folded to 88dp or unfolded to wrap its content. Chip clicks and unfolding are
 * reported to the OnEvaluationClickListener. Each row shows avatar, name, stars, date, text, zero,
 * one or several pictures, and an optional reply that can be clamped to 48dp. Row positions are
 * offset by one for the header: row p reads evaluations.get(p - 1), and getItemCount adds one.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.ImageActivity;
import com.obdenix.uubaoku.module.goods.model.EvaluationBean;
import com.obdenix.uubaoku.module.goods.view.MyRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The header clicks call the listener without checking it, so setOnEvaluationClickListener must be
 * called before the user can tap a chip or the down arrow.
 */
public class EvaluationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    Context context;
    OnEvaluationClickListener listener;

    /**
     * View type returned only for position 0. Every other position gets the base adapter's default
     * type of 0, which onCreateViewHolder treats as a review row.
     */
    private int headerViewType = 3;

    /**
     * Views of the filter header. activeLayout is the chip container whose height is switched
     * between 88dp and wrap_content, and imageLayout holds the up and down arrows.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        LinearLayout activeLayout;
        FrameLayout imageLayout;
        LabelsView labelsView;
        ImageView upImage;
        ImageView downImage;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            activeLayout = (LinearLayout) itemView.findViewById(R.id.fl_active);
            imageLayout = (FrameLayout) itemView.findViewById(R.id.fl_img);
            labelsView = (LabelsView) itemView.findViewById(R.id.labeleView1);
            upImage = (ImageView) itemView.findViewById(R.id.img_up);
            downImage = (ImageView) itemView.findViewById(R.id.img_down);
        }
    }

    /**
     * Looks up every row view once per inflated row, so binding only sets content and visibility
     * on the cached references.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        CircleImageView avatar;
        TextView nameText;
        LinearLayout starLayout;
        TextView dateText;
        TextView contentText;
        MyRecyclerView picturesRecycler;
        ImageView singleImage;
        //追加评论
        LinearLayout addEvaluationLayout;
        TextView extraContentText;
        MyRecyclerView addPicturesRecycler;
        //商家回复
        View dividerView;
        LinearLayout replyLayout;
        TextView replyText;
        FrameLayout expandLayout;
        TextView expandText;
        TextView collapseText;

        LinearLayout replyContainer;
        FrameLayout picLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.headerIv);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            starLayout = (LinearLayout) itemView.findViewById(R.id.ll_star);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            contentText = (TextView) itemView.findViewById(R.id.tv_evaluation1);
            picturesRecycler = (MyRecyclerView) itemView.findViewById(R.id.myRecyclerview);
            extraContentText = (TextView) itemView.findViewById(R.id.tv_evaluation2);
            addPicturesRecycler = (MyRecyclerView) itemView.findViewById(R.id.myAddRecyclerview);
            addEvaluationLayout = (LinearLayout) itemView.findViewById(R.id.ll_add_evaluation);
            dividerView = itemView.findViewById(R.id.view_line);
            expandText = (TextView) itemView.findViewById(R.id.tv_up);
            collapseText = (TextView) itemView.findViewById(R.id.tv_down);
            expandLayout = (FrameLayout) itemView.findViewById(R.id.fl_unfoid);
            replyText = (TextView) itemView.findViewById(R.id.tv_reply);
            replyLayout = (LinearLayout) itemView.findViewById(R.id.ll_reply);
            replyContainer = (LinearLayout) itemView.findViewById(R.id.fl_reply);
            singleImage = (ImageView) itemView.findViewById(R.id.iv_single1);
            picLayout = (FrameLayout) itemView.findViewById(R.id.fl_pic);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }


    /**
     * labels holds the chip texts copied in by setLabels. evaluations is the adapter's own list,
     * whose contents updateEvaluations replaces.
     */
    List<String> labels = new ArrayList<>();
    List<EvaluationBean> evaluations = new ArrayList<>();
    /**
     * Fixed list of ten filter names. A chip click reports the name at the chip's index, not the
     * chip's text, so chip index i maps to filterTabs.get(i).
     */
    List<String> filterTabs;

    /**
     * The context is kept for inflating, Glide loads, starting ImageActivity and the screen
     * density used by dpToPx.
     */
    public EvaluationListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        filterTabs = new ArrayList<>();
        filterTabs.add("全部");
        filterTabs.add("最新");
        filterTabs.add("好评");
        filterTabs.add("中评");
        filterTabs.add("差评");
        filterTabs.add("有图");
        filterTabs.add("追加评论");
        filterTabs.add("服务不错");
        filterTabs.add("包装不错");
        filterTabs.add("质量好");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 3 (the header type) inflates the header layout. Any other type inflates a review
        // row.
        if (viewType == headerViewType) {
            View view = inflater.inflate(R.layout.item_evaluation_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_evaluation_list, parent, false);
            return new ItemViewHolder(view);
        }
    }

    /**
     * Chip index to mark as selected. It is read only when the header is bound.
     */
    private int selectedIndex;

    /**
     * Copies the new list into the adapter's own list, so later changes to newList do not affect
     * the adapter.
     */
    public void updateEvaluations(List<EvaluationBean> newList, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        evaluations.clear();
        evaluations.addAll(newList);
        // The range starts at 1 because position 0 is the header. For example, with 5 reviews,
        // positions 1 to 5 are rebound and the header is not.
        notifyItemRangeChanged(1, evaluations.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header branch: fills the chips, wires chip clicks, applies the selection and sets the
        // fold state.
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.labelsView.setLabels(labels);
            headerHolder.labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView textView, Object o, int i) {
                    // i is the chip's index, so filterTabs must hold at least as many entries as
                    // there are labels.
                    listener.onFilterSelected(filterTabs.get(i));
                }
            });
            // Exactly one chip is marked as selected, the one at selectedIndex.
            headerHolder.labelsView.setSelects(new int[]{selectedIndex});
            // More than six labels starts folded: the chip area is held at 88dp, with only the
            // down arrow showing. With six or fewer labels the arrows are hidden and the area
            // wraps its content.
            if (labels.size() > 6) {
                headerHolder.imageLayout.setVisibility(View.VISIBLE);
                headerHolder.downImage.setVisibility(View.VISIBLE);
                headerHolder.upImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(88));
                headerHolder.activeLayout.setLayoutParams(params1);
            } else {
                headerHolder.imageLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                headerHolder.activeLayout.setLayoutParams(params1);
            }
            // The up arrow folds the chip area back to 88dp and swaps back to the down arrow. It
            // does not notify the listener.
            headerHolder.upImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HeaderViewHolder) holder).upImage.setVisibility(View.GONE);
                    ((HeaderViewHolder) holder).downImage.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(88));
                    ((HeaderViewHolder) holder).activeLayout.setLayoutParams(params);
                }
            });
            // The down arrow unfolds the chip area to wrap_content, shows the up arrow and then
            // calls onFilterCollapsed.
            headerHolder.downImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HeaderViewHolder) holder).upImage.setVisibility(View.VISIBLE);
                    ((HeaderViewHolder) holder).downImage.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ((HeaderViewHolder) holder).activeLayout.setLayoutParams(params1);
                    listener.onFilterCollapsed();
                }
            });
        } else if (holder instanceof ItemViewHolder) {

            // With no reviews, no row is bound, because evaluations.get(position - 1) would have
            // nothing to read.
            if (evaluations.size() == 0)
                return;

            // Subtracts one for the header, so adapter position 1 reads evaluations index 0.
            final EvaluationBean bean = evaluations.get(position - 1);

            Glide.with(context).load(bean.getFaceImage())
                    .into(((ItemViewHolder) holder).avatar);

            ((ItemViewHolder) holder).nameText.setText("".equals(bean.getNickName()) ? "匿名" : bean.getNickName());

            // Adds one 8dp star image per point of the rating. The old stars are removed first
            // because recycled rows would otherwise keep adding to them; a rating of 0 leaves the
            // row empty.
            int count = bean.getStar();
            ((ItemViewHolder) holder).starLayout.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.star);
                ((ItemViewHolder) holder).starLayout.addView(imageView, dpToPx(8), dpToPx(8));
            }

            ((ItemViewHolder) holder).dateText.setText(bean.getCreateTime().substring(0, 10));

            ((ItemViewHolder) holder).contentText.setText(bean.getIdea());

            // getShareImg must not be null. With no images the picture area is hidden, with one
            // image a single ImageView is used, and with more a grid is used.
            if (bean.getShareImg().size() == 0){
                ((ItemViewHolder) holder).picLayout.setVisibility(View.GONE);
            } else if (bean.getShareImg().size() == 1){
                ((ItemViewHolder) holder).picLayout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).singleImage.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).picturesRecycler.setVisibility(View.GONE);
                // The single image is loaded directly with Glide. Tapping it opens the full-size
                // view with the same URL.
                Glide.with(context).load(bean.getShareImg().get(0)).into(((ItemViewHolder) holder).singleImage);
                ((ItemViewHolder) holder).singleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转进行大图展示
                        Intent intent = new Intent(context, ImageActivity.class);
                        // ImageActivity receives the image URL under the extra key "imgUrl".
                        intent.putExtra("imgUrl", bean.getShareImg().get(0));
                        context.startActivity(intent);
                    }
                });
            }else {
                ((ItemViewHolder) holder).picLayout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).singleImage.setVisibility(View.GONE);
                //商品评论图片列表
                ((ItemViewHolder) holder).picturesRecycler.setVisibility(View.VISIBLE);
                // Three columns, so for example five images lay out as one row of three and one of
                // two. A new layout manager and EvaluationPicAdapter are set on every bind.
                GridLayoutManager manager = new GridLayoutManager(context,3);
                ((ItemViewHolder) holder).picturesRecycler.setLayoutManager(manager);
                ((ItemViewHolder) holder).picturesRecycler.setAdapter(new EvaluationPicAdapter(context, bean.getShareImg()));
            }



            // Only an exactly empty reply hides the divider and reply area. A null reply is not
            // equal to "", so it takes the else branch.
            if ("".equals(bean.getReplyContent())){
                ((ItemViewHolder) holder).dividerView.setVisibility(View.GONE);
                ((ItemViewHolder) holder).replyLayout.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).replyLayout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).replyLayout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).replyText.setText(bean.getReplyContent());
                // When the reply runs past two lines, the container starts clamped at 48dp with
                // collapseText showing. Otherwise the toggle is hidden and the container wraps its
                // content.
                if (((ItemViewHolder) holder).replyText.getLineCount() > 2){
                    ((ItemViewHolder) holder).expandLayout.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).collapseText.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).expandText.setVisibility(View.GONE);
                    // 48dp is the clamped height of the reply container, used both here and when
                    // expandText is tapped.
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(48));
                    ((ItemViewHolder) holder).replyContainer.setLayoutParams(params2);
                } else {
                    ((ItemViewHolder) holder).expandLayout.setVisibility(View.GONE);
                    // Short replies, and rows recycled from a clamped reply, get wrap_content back
                    // here.
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ((ItemViewHolder) holder).replyContainer.setLayoutParams(params2);
                }

                ((ItemViewHolder) holder).expandText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ItemViewHolder) holder).expandText.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).collapseText.setVisibility(View.VISIBLE);
                        // Tapping expandText clamps the reply back to 48dp and swaps in
                        // collapseText.
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(48));
                        ((ItemViewHolder) holder).replyContainer.setLayoutParams(params2);
                    }
                });
                ((ItemViewHolder) holder).collapseText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ItemViewHolder) holder).expandText.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).collapseText.setVisibility(View.GONE);
                        // Tapping collapseText lets the reply container wrap its full text and
                        // swaps in expandText.
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        ((ItemViewHolder) holder).replyContainer.setLayoutParams(params2);
                    }
                });
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. All later positions are review rows.
        if (position == 0) {
            return headerViewType;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // Plus one for the header, so an empty review list still shows the header (count 1).
        return evaluations.size() + 1;
    }

    /**
     * Copies the labels into the adapter's own list and refreshes every position, which rebinds
     * the header with the new chips.
     */
    public void setLabels(List<String> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        this.notifyDataSetChanged();
    }

    /**
     * Converts dp to pixels using the screen density, rounding to the nearest pixel. For example,
     * 8dp at density 1.33 gives 10.64 + 0.5 = 11.14, which truncates to 11.
     */
    public int dpToPx(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Callbacks from the header: a chip click with its filter name, and a tap on the down arrow.
     */
    public interface OnEvaluationClickListener {
        void onFilterSelected(String filter);

        void onFilterCollapsed();
    }

    /**
     * Must be set before the header can be clicked, because the header handlers call the listener
     * directly.
     */
    public void setOnEvaluationClickListener(OnEvaluationClickListener listener) {
        this.listener = listener;
    }
}
