/*
 * Shows one recommendation per row: image, a label for the recommendation type, a like button with
 * count, and the name. The user can toggle the like through a network call. onBindViewHolder fills
 * the row and wires two click handlers: the like area calls setPrize, and the row opens a detail
 * screen chosen by media type. setPrize sends the toggle request and, on success, flips the bean's
 * like flag and count. It writes to the views only while zanNum's tag still holds that bean, which
 * each bind sets.
 */
package com.obdenix.uubaoku.module.recommend.item;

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
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoShowGoodsDetailActivity;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import me.drakeet.multitype.ItemViewBinder;

public class AssistGoodsItemViewProvider extends ItemViewBinder<RecommendGoodsItem.RecommendListBean.ListBean, AssistGoodsItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_canter_assist, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendGoodsItem.RecommendListBean.ListBean listBean) {
        Glide.with(holder.itemView.getContext())
                .load(listBean.getImgList())
                .into(holder.goodsImg);

        // Only types "1" and "2" set a label. Other values clear releaseType.
        if (listBean.getRecommendType().equals("1")) {
            holder.releaseType.setText("体验推荐");
        } else if (listBean.getRecommendType().equals("2")) {
            holder.releaseType.setText("第六感推荐");
        } else {
            holder.releaseType.setText("");
        }


        // The icon follows the bean's current like flag, so a rebind after a toggle shows the
        // updated state.
        if (listBean.isPraise()) {
            holder.zanImg.setImageResource(R.drawable.ic_canter_love_red);
        } else {
            holder.zanImg.setImageResource(R.drawable.ic_canter_love_gray);

        }
        holder.zanNum.setText("" + listBean.getPraiseNum());
        // The tag marks which bean this row shows now. setPrize compares it with its own bean when
        // the response arrives, because by then the holder may have been recycled for another row.
        holder.zanNum.setTag(listBean);
        holder.goodsName.setText(listBean.getRecommendName());
        holder.linZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean itself is passed, so setPrize reads the like flag as it is at tap time.
                setPrize(listBean.getRecommendId(), holder.zanImg, holder.zanNum, listBean);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A media type of 0 opens RecommendDetailActivity; any other value opens
                // VideoShowGoodsDetailActivity. Both get the id as a string under "recommendId".
                if (listBean.getMediaType() == 0) {
                    Intent intent = new Intent(holder.itemView.getContext(), RecommendDetailActivity.class);
                    intent.putExtra("recommendId", listBean.getRecommendId() + "");
                    holder.itemView.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(holder.itemView.getContext(), VideoShowGoodsDetailActivity.class);
                    intent.putExtra("recommendId", listBean.getRecommendId() + "");
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImg)
        ImageView goodsImg;
        @BindView(R.id.releaseType)
        TextView releaseType;
        @BindView(R.id.linZan)
        LinearLayout linZan;
        @BindView(R.id.zanImg)
        ImageView zanImg;
        @BindView(R.id.zanNum)
        TextView zanNum;
        @BindView(R.id.goodsName)
        TextView goodsName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so they are all set before
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置点赞数
     */
    private void setPrize(String recommendId, final ImageView zanImage, final TextView textView, final RecommendGoodsItem.RecommendListBean.ListBean item) {
        // The second argument is "0" when the bean is already liked and "1" when it is not, so the
        // request asks for the opposite of the current state.
        ServiceFactory.getCartApi().giveRecommendGoodsPrizeByType(recommendId, item.isPraise() ? "0" : "1")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel object) {
                        // Only a code status of 1 counts as success. Any other status leaves the
                        // bean unchanged and shows the response message in a toast.
                        if (object.getCodeStatus() == 1) {
                            boolean stillBound = textView.getTag() == item;
                            if (stillBound) {
                                // The text comes from the state before the toggle, so this line
                                // must run before the two setters below. For example, praiseNum 5
                                // and not liked gives "6"; liked with 5 gives "4".
                                textView.setText(item.isPraise() ? item.getPraiseNum() - 1 + "" : item.getPraiseNum() + 1 + "");
                            }
                            // The bean is updated even when the row now shows another bean, so the
                            // new count and flag appear when this bean is bound again.
                            item.setPraiseNum(item.isPraise() ? item.getPraiseNum() - 1 : item.getPraiseNum() + 1);
                            item.setPraise(!item.isPraise());
                            if (stillBound) {
                                // This runs after setPraise, so the icon shows the new flag: red
                                // when now liked, gray otherwise.
                                zanImage.setImageResource(item.isPraise() ? R.drawable.ic_canter_love_red : R.drawable.ic_canter_love_gray);
                            }

                        } else {
                            ToastUtils.showToast(App.getContext(), object.getMessage());
                        }

                    }
                });
    }

    public OnClickZan onClickZan;

    public void setOnClickZan(OnClickZan onClickZan) {
        this.onClickZan = onClickZan;
    }

    public interface OnClickZan {
        void onZan(String recommendId, ImageView zanImage, TextView zanNum, int praiseNum);
    }
}
