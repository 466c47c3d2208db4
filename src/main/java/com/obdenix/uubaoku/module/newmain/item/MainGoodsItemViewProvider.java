/*
 * Fills rows of a multi-type RecyclerView list from recommendation entries: name, formatted time,
 * type label, like and favorite icons with their counts, and the image. The same bind step wires
 * three taps. The like and favorite areas each send one request through the cart API. When the
 * reply has code 1, the handler flips the entry's flag, moves its count by one and redraws, and
 * any other code shows the server message as a toast. Tapping the row opens a detail screen chosen
 * by media type. The list entry object is the shared state: each success handler reads the old
 * flag to compute the new count, so the flag must be flipped last.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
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
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoRecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.item.RecommendGoodsItem;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

import rx.Subscriber;

public class MainGoodsItemViewProvider extends ItemViewBinder<RecommendGoodsItem.RecommendListBean.ListBean, MainGoodsItemViewProvider.ViewHolder> {

    public Context context;

    public String userId;
    public String nickName;
    public String recommendID;

    public void setOnClickZan(OnClickZan onClickZan) {
        this.onClickZan = onClickZan;
    }

    public OnClickZan onClickZan;

    public MainGoodsItemViewProvider(FragmentActivity context, String userId, String nickName) {
        this.context = context;
        this.userId = userId;
        this.nickName = nickName;
    }

    /**
     * Callback shape for a like tap: the entry id, the icon and count views to redraw, the current
     * count and the row position.
     */
    public interface OnClickZan {
        void onZan(String recommendId, ImageView zanImg, TextView followNum, int count, int position);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the list itself.
        View view = inflater.inflate(R.layout.item_canter_main, parent, false);


        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendGoodsItem.RecommendListBean.ListBean item) {
        holder.goodsName.setText(item.getRecommendName());
        // A new formatter is made per bind and gives two-digit month and day with a 24-hour time,
        // with no year.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        holder.releaseTime.setText(formatter.format(item.getCreateTime()));

        // Type is compared as a string: "1" and "2" get their labels, and any other value clears
        // the text so a recycled row keeps no old label.
        if (item.getRecommendType().equals("1")) {
            holder.releaseType.setText("体验推荐");
        } else if (item.getRecommendType().equals("2")) {
            holder.releaseType.setText("第六感推荐");
        } else {
            holder.releaseType.setText("");
        }

        if (item.isPraise()) {
            holder.zanImg.setImageResource(R.drawable.img_zan_yellow_jianhome);
        } else {
            holder.zanImg.setImageResource(R.drawable.img_zan_gray_jianhome);
        }
        // Appending "" turns the int into text, so setText does not treat the number as a string
        // resource id.
        holder.followNum.setText(item.getPraiseNum() + "");
        // The tag records which entry the row shows now; setPrize compares it after its request
        // returns to learn whether the row was recycled meanwhile.
        holder.followNum.setTag(item);

        // Only the value 1 counts as favored; any other value shows the gray icon.
        if (item.getIsFavorite() == 1) {
            holder.saveImg.setImageResource(R.drawable.img_save_yellow_jianhome);
        } else {
            holder.saveImg.setImageResource(R.drawable.img_save_gray_jianhome);
        }
        holder.saveNum.setText(item.getFavoriteNum() + "");

        Glide.with(holder.itemView.getContext())
                .load(item.getImgList())
                .into(holder.goodsImg);

        // Listeners are replaced on every bind, so each one acts on the entry and holder of the
        // latest bind.
        holder.linZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPrize(item.getRecommendId(), holder.zanImg, holder.followNum, item);
            }
        });

        holder.linSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCollected(item.getRecommendId(), holder.saveImg, holder.saveNum, item);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Media type 0 opens the plain detail screen and any other value opens the video
                // one; both get the id as a string extra.
                if (item.getMediaType() == 0) {
                    Intent intent = new Intent(holder.itemView.getContext(), RecommendDetailActivity.class);
                    intent.putExtra("recommendId", item.getRecommendId() + "");
                    holder.itemView.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(holder.itemView.getContext(), VideoRecommendDetailActivity.class);
                    intent.putExtra("recommendId", item.getRecommendId() + "");
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends a like or unlike for one entry and, on success, updates the entry and, if the row
     * still shows it, its views.
     */
    private void setPrize(String recommendId, ImageView imgview, TextView
            textView, RecommendGoodsItem.RecommendListBean.ListBean item) {

        // 0 取消点赞 1 点赞
        String type = "0";
        // The request type comes from the current state: an entry not yet liked sends "1", a liked
        // one sends "0".
        if (!item.isPraise()) {
            type = "1";
        }


        ServiceFactory.getCartApi().giveRecommendGoodsPrizeByType(recommendId, type)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // The row may now show another entry; the entry's data is still
                            // updated, but the views are touched only while the tag matches.
                            boolean bound = textView.getTag() == item;
                            if (bound) {
                                // The new count uses the old flag: liked with 10 gives 9, not
                                // liked with 10 gives 11.
                                textView.setText((item.isPraise() ? (item.getPraiseNum() - 1) : (item.getPraiseNum() + 1)) + "");
                            }
                            item.setPraiseNum(item.isPraise() ? (item.getPraiseNum() - 1) : (item.getPraiseNum() + 1));
                            // The flag flips only after the count is changed, since the count
                            // arithmetic above reads the old flag.
                            item.setPraise(!item.isPraise());
                            if (bound) {
                                // The icon is chosen from the flag after the flip.
                                imgview.setImageResource(item.isPraise() ? R.drawable.img_zan_yellow_jianhome : R.drawable.img_zan_gray_jianhome);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }

    private void toCollected(final String productId, final ImageView imgview, final TextView textView, final RecommendGoodsItem.RecommendListBean.ListBean item) {

        // The user id comes from the app's current session, not from the userId field passed to
        // the constructor.
        final String UserId = App.getInstance().getCurrentUserId();

        // The request runs on the IO scheduler and its result comes back on the main thread, where
        // the views may be changed.
        ServiceFactory.getCartApi().addFavorite(UserId, productId)

                .subscribeOn(rx.schedulers.Schedulers.io())//执行线程

                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//结果在主线程中返回

                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure shows a generic load-error toast, and the
                        // entry stays as it was.
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> baseBeanResponseModel) {
                        if (baseBeanResponseModel.getCodeStatus() == 1) {
                            // Same pre-flip arithmetic as for likes: favored with 5 gives 4, not
                            // favored with 5 gives 6; the flag is switched between 1 and 0
                            // afterwards.
                            textView.setText((item.getIsFavorite() == 1 ? (item.getFavoriteNum() - 1) : (item.getFavoriteNum() + 1)) + "");
                            item.setFavoriteNum(item.getIsFavorite() == 1 ? (item.getFavoriteNum() - 1) : (item.getFavoriteNum() + 1));
                            item.setIsFavorite(item.getIsFavorite() == 1 ? 0 : 1);
                            imgview.setImageResource(item.getIsFavorite() == 1 ? R.drawable.img_save_yellow_jianhome : R.drawable.img_save_gray_jianhome);
                        } else {
                            ToastUtils.showToast(App.getContext(), baseBeanResponseModel.getMessage());
                        }
                    }
                });

    }

    /**
     * Row views are bound to the annotated fields by ButterKnife once, when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.releaseTime)
        TextView releaseTime;
        @BindView(R.id.releaseType)
        TextView releaseType;
        @BindView(R.id.followNum)
        TextView followNum;
        @BindView(R.id.goodsImg)
        SquareImageView goodsImg;
        @BindView(R.id.linZan)
        LinearLayout linZan;
        @BindView(R.id.zanImg)
        ImageView zanImg;
        @BindView(R.id.linSave)
        LinearLayout linSave;
        @BindView(R.id.saveImg)
        ImageView saveImg;
        @BindView(R.id.saveNum)
        TextView saveNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
