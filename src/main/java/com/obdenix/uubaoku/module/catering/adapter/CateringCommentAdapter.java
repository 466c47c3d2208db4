/*
 * Turns a list of catering reviews into RecyclerView rows built from item_catering_evaluate.
 * onCreateViewHolder inflates a row and the ViewHolder binds its views. onBindViewHolder hands off
 * to bindItem. bindItem fills in the author, the rating, the text, up to six images split from a
 * comma-separated string, an optional reply and the timestamp. It then installs tap handlers that
 * open an image in ImageActivity. The type given to the constructor stays fixed for the adapter's
 * life and decides whether the star bar is sized and shown (1) or hidden (2). The list reference
 * is kept, not copied.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.ImageActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.model.CateringCommentBean;
import com.obdenix.uubaoku.module.catering.view.RatingBar;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

/*
 * 描述：评价列表Adapter
 */
public class CateringCommentAdapter extends RecyclerView.Adapter<CateringCommentAdapter.ViewHolder> {
    /**
     * Used for inflating rows, for Glide loads, for decoding the star resource and for starting
     * ImageActivity.
     */
    private Context context;
    private List<CateringCommentBean.ListBean> items;
    /**
     * Display mode set once by the caller. A value of 1 sizes the star bar and hides the praise
     * label, and 2 hides the star bar. Any other value leaves both as the layout defines them.
     */
    private int type;
    /**
     * Height of the ic_little_star bitmap in pixels, decoded again on every type-1 bind. It stays
     * 0 until a decode succeeds and keeps its last value if a later decode throws.
     */
    private int starHeight;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CateringCommentAdapter(Context context, List<CateringCommentBean.ListBean> items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. viewType is ignored,
     * since every row uses the same layout.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_evaluate, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Rows are recycled, so any view a branch below leaves untouched keeps whatever an earlier
     * item set on it.
     */
    public void bindItem(ViewHolder holder, int position) {

        // An anonymous review (flag 1) shows a fixed label and the local anonymous avatar.
        // Otherwise the face image URL is loaded and the nickname is shown. If the nickname is
        // null or empty, the mobile number is shown instead.
        if (items.get(position).getIsAnonymous() == 1) {
            holder.tvItemCateringEvaluateUserName.setText("匿名用户");
         Glide.with(context).load(R.drawable.ic_anonymous).into(holder.imgItemCateringEvaluateUserHead);
        }
        else {
            Glide.with(context).load(items.get(position).getFaceImage()).into(holder.imgItemCateringEvaluateUserHead);
            holder.tvItemCateringEvaluateUserName.setText(TextUtils.isEmpty(items.get(position).getNickName()) ? items.get(position).getMobile() : items.get(position).getNickName());
        }

        // For type 1 the star bar's height is set to the bitmap height of the small star, and its
        // width wraps its content.
        if (type == 1) {
            // decodeResource returns null when it cannot decode, and getHeight would then throw.
            // The catch keeps the previous starHeight so the bind can finish.
            try {
                starHeight = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_little_star).getHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The layout params object is edited in place. The cast requires the bar's parent to
            // be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rbItemCateringEvaluateStar.getLayoutParams();

            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = starHeight;
            holder.tvItemCateringEvaluateUserIspraise.setVisibility(View.GONE);
            holder.rbItemCateringEvaluateStar.setStar(items.get(position).getStarNum());
        }
        else if (type == 2) {
            holder.rbItemCateringEvaluateStar.setVisibility(View.GONE);
        }
        // The string is split before the empty check. An empty string gives one empty element and
        // a lone comma gives none. Trailing empty entries are dropped, so "a,b," gives length 2.
        String[] imgs = items.get(position).getShareImg().split(",");
        int length = imgs.length;
        // The rating and the text are set for every type. For type 2 the bar is hidden but still
        // receives the value.
        holder.rbItemCateringEvaluateStar.setStar(items.get(position).getStarNum());
        holder.tvItemCateringEvaluateContent.setText(items.get(position).getRemark());
        // There are three cases. An empty string hides both rows. A string containing a comma
        // fills the slots from the split. A string without a comma is treated as a single URL for
        // the first slot.
        if (!items.get(position).getShareImg().equals("")) {
            if (items.get(position).getShareImg().contains(",")) {
                // The time set here is replaced by the formatted value further down, which runs
                // for every row.
                holder.tvItemCateringEvaluateTime.setText(items.get(position).getCreateTime());
                holder.rbItemCateringEvaluateStar.setStar(items.get(position).getStarNum());
                // Rows are chosen by count. A count of 0 hides only the first row. A count of 1 or
                // 2 shows the first row and hides the second. A count of 3 or more shows both
                // rows. For "a,b,c" the second row is visible, but all three of its slots are
                // cleared.
                if (length == 0) {
                    holder.llItemCateringEvaluateContentimg1.setVisibility(View.GONE);
                } else if (length > 0 && length < 3) {
                    holder.llItemCateringEvaluateContentimg1.setVisibility(View.VISIBLE);
                    holder.llItemCateringEvaluateContentimg2.setVisibility(View.GONE);
                } else {
                    holder.llItemCateringEvaluateContentimg1.setVisibility(View.VISIBLE);
                    holder.llItemCateringEvaluateContentimg2.setVisibility(View.VISIBLE);
                }

                // Slot i loads imgs[i] once length reaches i+1. Slots 12 to 23 are cleared when
                // their index is past the count, so a recycled row does not show an earlier item's
                // picture. Only slots 11 and 21 get a placeholder and centerCrop. The other slots
                // show the fallback drawable only on error.
                if (length > 0) {
                    Glide.with(context).load(imgs[0]).placeholder(R.drawable.img_goodszanwei_z).error(R.drawable.img_goodszanwei_z).centerCrop().into(holder.imgItemCateringEvaluateContent11);
                }
                if (length > 1) {
                    Glide.with(context).load(imgs[1]).error(R.drawable.img_goodszanwei_z).into(holder.imgItemCateringEvaluateContent12);
                } else {
                    Glide.clear(holder.imgItemCateringEvaluateContent12);
                }
                if (length > 2) {
                    Glide.with(context).load(imgs[2]).error(R.drawable.img_goodszanwei_z).into(holder.imgItemCateringEvaluateContent13);
                } else {
                    Glide.clear(holder.imgItemCateringEvaluateContent13);
                }
                if (length > 3) {
                    Glide.with(context).load(imgs[3]).placeholder(R.drawable.img_goodszanwei_z).error(R.drawable.img_goodszanwei_z).centerCrop().into(holder.imgItemCateringEvaluateContent21);
                } else {
                    Glide.clear(holder.imgItemCateringEvaluateContent21);
                }
                if (length > 4) {
                    Glide.with(context).load(imgs[4]).error(R.drawable.img_goodszanwei_z).into(holder.imgItemCateringEvaluateContent22);
                } else {
                    Glide.clear(holder.imgItemCateringEvaluateContent22);
                }
                if (length > 5) {
                    Glide.with(context).load(imgs[5]).error(R.drawable.img_goodszanwei_z).into(holder.imgItemCateringEvaluateContent23);
                } else {
                    Glide.clear(holder.imgItemCateringEvaluateContent23);
                }
            }
            else {
                // Without a comma the whole string is one URL. It fills slot 11, the second row is
                // hidden, and slots 12 and 13 are cleared. The click handlers still see imgs with
                // length 1, so tapping slot 11 opens that same URL.
                holder.llItemCateringEvaluateContentimg1.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getShareImg()).placeholder(R.drawable.img_goodszanwei_z).error(R.drawable.img_goodszanwei_z).centerCrop().into(holder.imgItemCateringEvaluateContent11);
                Glide.clear(holder.imgItemCateringEvaluateContent12);
                Glide.clear(holder.imgItemCateringEvaluateContent13);
                holder.llItemCateringEvaluateContentimg2.setVisibility(View.GONE);
            }
        }
        else {
            holder.llItemCateringEvaluateContentimg1.setVisibility(View.GONE);
            holder.llItemCateringEvaluateContentimg2.setVisibility(View.GONE);
        }

        // A null or empty reply hides the reply line. Otherwise the reply is shown after a fixed
        // prefix. The null test runs first so equals is never called on null.
        boolean needShow = items.get(position).getReplyContent() != null;
        if (needShow && !items.get(position).getReplyContent().equals("")) {
            holder.tvItemCateringEvaluateReply.setText("小优回复:" + items.get(position).getReplyContent());
            holder.tvItemCateringEvaluateReply.setVisibility(View.VISIBLE);
        }
        else {
            holder.tvItemCateringEvaluateReply.setVisibility(View.GONE);
        }
        // Only the text before the first dot is kept, and each T becomes a space. A value of the
        // form dateT12:30:05.250 therefore shows as the date, a space, then 12:30:05. A value with
        // no dot is kept whole apart from the T replacement.
        holder.tvItemCateringEvaluateTime.setText(items.get(position).getCreateTime().split("[.]")[0].replaceAll("T", " "));


        // Each bind subscribes again, capturing this item's imgs and length. throttleFirst lets
        // the first tap through and drops any further taps within one second. Each handler checks
        // the count, so tapping a slot beyond the available images does nothing.
        RxView.clicks(holder.imgItemCateringEvaluateContent11).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (length > 0) {
                    openImage(imgs[0]);
                }
            }
        });
        RxView.clicks(holder.imgItemCateringEvaluateContent12).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (length > 1) {
                    openImage(imgs[1]);
                }
            }
        });
        RxView.clicks(holder.imgItemCateringEvaluateContent13).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (length > 2) {
                    openImage(imgs[2]);
                }
            }
        });
        // The second-row handlers use indices 3 to 5 with the same count guard as the first row.
        RxView.clicks(holder.imgItemCateringEvaluateContent21).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (length > 3) {
                    openImage(imgs[3]);
                }
            }
        });
        RxView.clicks(holder.imgItemCateringEvaluateContent22).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (length > 4) {
                    openImage(imgs[4]);
                }
            }
        });
        RxView.clicks(holder.imgItemCateringEvaluateContent23).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (length > 5) {
                    openImage(imgs[5]);
                }
            }
        });
    }

    /**
     * Sends the URL to ImageActivity under the imgUrl extra key and starts it with the adapter's
     * context.
     */
    private void openImage(String img) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("imgUrl", img);
        context.startActivity(intent);
    }

    /**
     * A null list counts as empty instead of throwing.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * These field names must match the binding class, which assigns each field and clears it
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item_catering_evaluate_user_head)
        CircleImageView imgItemCateringEvaluateUserHead;
        @BindView(R.id.tv_item_catering_evaluate_user_name)
        TextView tvItemCateringEvaluateUserName;
        @BindView(R.id.tv_item_catering_evaluate_user_ispraise)
        TextView tvItemCateringEvaluateUserIspraise;//点赞
        @BindView(R.id.ll_item_catering_evaluate_user_praiseandspec)
        LinearLayout llItemCateringEvaluateUserPraiseandspec;
        @BindView(R.id.tv_item_catering_evaluate_time)
        TextView tvItemCateringEvaluateTime;
        @BindView(R.id.rl_item_catering_evaluate_userinfo)
        RelativeLayout rlItemCateringEvaluateUserinfo;
        @BindView(R.id.tv_item_catering_evaluate_content)
        TextView tvItemCateringEvaluateContent;
        /**
         * bindItem treats slots 11 to 13 as the first row and slots 21 to 23 as the second.
         * Visibility is changed only on the row containers.
         */
        @BindView(R.id.img_item_catering_evaluate_content11)
        SquareImageView imgItemCateringEvaluateContent11;
        @BindView(R.id.img_item_catering_evaluate_content12)
        SquareImageView imgItemCateringEvaluateContent12;
        @BindView(R.id.img_item_catering_evaluate_content13)
        SquareImageView imgItemCateringEvaluateContent13;
        @BindView(R.id.ll_item_catering_evaluate_contentimg1)
        LinearLayout llItemCateringEvaluateContentimg1;
        @BindView(R.id.img_item_catering_evaluate_content21)
        SquareImageView imgItemCateringEvaluateContent21;
        @BindView(R.id.img_item_catering_evaluate_content22)
        SquareImageView imgItemCateringEvaluateContent22;
        @BindView(R.id.img_item_catering_evaluate_content23)
        SquareImageView imgItemCateringEvaluateContent23;
        @BindView(R.id.ll_item_catering_evaluate_contentimg2)
        LinearLayout llItemCateringEvaluateContentimg2;
        @BindView(R.id.tv_item_catering_evaluate_reply)
        TextView tvItemCateringEvaluateReply;
        @BindView(R.id.rb_item_catering_evaluate_star)
        RatingBar rbItemCateringEvaluateStar;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
