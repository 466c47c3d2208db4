/*
 * Binds one JianhaoBean.ListBean entry to a list row and handles the row's like, favorite and
 * click actions. onCreateViewHolder inflates the row, and the ViewHolder fills its view fields
 * from it. onBindViewHolder then writes the nickname, title, counters and icons. It picks one of
 * three image layouts or the video cover from the item's media data, and registers click handlers
 * that capture this item and holder. Like and favorite clicks call ServiceFactory.getCartApi(). On
 * a success status they flip the item's flag, adjust its count by one and redraw the icon and
 * number. Listener fields set through the setters receive the item for more, nickname and row
 * taps.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.view.GlideRoundTransform;
import com.obdenix.uubaoku.module.recommend.model.JianhaoBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import me.drakeet.multitype.ItemViewBinder;

import rx.Subscriber;

public class NewJianhaoShowNewUserItemViewProvider extends ItemViewBinder<JianhaoBean.ListBean, NewJianhaoShowNewUserItemViewProvider.ViewHolder> {


    public String recommendID;
    public String nickName;
    public String userId;
    public Context context;
    public interface IsComment {
        void setComment(ImageView goods_pic, String toYouid, TextView commentText, int commentNum, int position);

    }

    public IsComment isComment;


    /**
     * Receives the item when the whole row is tapped. While null, row taps do nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * A separate slot for taps on the nickname view. It uses the same interface as the row
     * listener but is set through setOnItemClickLitener1.
     */
    private OnItemClickLitener mOnItemClickLitener1;
    /**
     * Called with the item when lay_more is tapped. While null, that tap has no effect.
     */
    private OnMoreClickLitener mOnMoreClickLitener;

    public void setOnMoreClickLitener(OnMoreClickLitener mOnMoreClickLitener) {
        this.mOnMoreClickLitener = mOnMoreClickLitener;
    }

    public void setOnItemClickLitener1(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener1 = onItemClickLitener;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * This context is only stored. Image loading below uses each holder's own itemView context.
     */
    public NewJianhaoShowNewUserItemViewProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected NewJianhaoShowNewUserItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is passed so
        // the layout's params are resolved against it.
        View root = inflater.inflate(R.layout.item_show_user_newjianhao, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull  JianhaoBean.ListBean item) {
        // Newlines become spaces before the length is measured, and names longer than six
        // characters are cut to six plus an ellipsis. For example, "ab\ncdefgh" becomes "ab
        // cdefgh" (9 characters) and is shown as "ab cde...".
        if(item.getNickName().replace("\n"," ").length()>6){
            holder.show_user_recommendDgreeName.setText(item.getNickName().replace("\n"," ").substring(0,6)+"...");
        }else {
            holder.show_user_recommendDgreeName.setText(item.getNickName().replace("\n"," "));
        }
        holder.tet_biaoti.setText(item.getRecommendName());


        // The icon is set from the current praise flag on every bind, so a reused row does not
        // keep the previous item's state.
        holder.img_zan.setImageResource(item.isIsPraise()?R.drawable.img_zan_yellow_jianhome:R.drawable.img_zan_gray_jianhome);
        holder.tet_zan_num.setText(item.getPraiseNum()+"");
        // The tag records which item this counter now shows. setPrize compares it when its
        // response arrives, so a row rebound to another item is not overwritten.
        holder.tet_zan_num.setTag(item);

        // Favorite state is an int flag: 1 is drawn as favorited, and any other value as not
        // favorited.
        holder.img_save.setImageResource(item.getIsFavorite()==1?R.drawable.img_save_yellow_jianhome:R.drawable.img_save_gray_jianhome);
        holder.tet_save_num.setText(item.getFavoriteNum()+"");


        // Media type 0 is drawn from the image URL list. Any other value shows the video block
        // with the first-frame image.
        if (item.getMediaType() == 0) {

            holder.rel_video.setVisibility(View.GONE);

            // With a null or empty list, all three image layouts are hidden and rel_video stays
            // hidden too, so the row shows only text.
            if(item.getImgUrlList()==null||item.getImgUrlList().size()==0){
                holder.lay_img.setVisibility(View.GONE);
                holder.lay_img1.setVisibility(View.GONE);
                holder.lay_img3.setVisibility(View.GONE);
            }else if (item.getImgUrlList().size() >= 1 && item.getImgUrlList().size()<=2 ) {
                holder.lay_img.setVisibility(View.GONE);
                holder.lay_img1.setVisibility(View.VISIBLE);
                holder.lay_img3.setVisibility(View.GONE);


                // The image is center-cropped and then passed through GlideRoundTransform with the
                // argument 3; the two transformations are applied in array order.
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(0)).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_goods1_1);

            } else if (item.getImgUrlList().size() >= 3
                    && item.getImgUrlList().size() <= 5) {
                holder.lay_img.setVisibility(View.GONE);
                holder.lay_img1.setVisibility(View.GONE);
                holder.lay_img3.setVisibility(View.VISIBLE);

                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(0)).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_goods3_1);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(1)).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_goods3_2);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(2)).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_goods3_3);
            } else if (item.getImgUrlList().size() >= 6) {
                holder.lay_img.setVisibility(View.VISIBLE);
                holder.lay_img1.setVisibility(View.GONE);
                holder.lay_img3.setVisibility(View.GONE);
                // img_goods2 through img_goods6 are forced visible in this branch, and no other
                // branch changes their visibility.
                holder.img_goods2.setVisibility(View.VISIBLE);
                holder.img_goods3.setVisibility(View.VISIBLE);
                holder.img_goods4.setVisibility(View.VISIBLE);
                holder.img_goods5.setVisibility(View.VISIBLE);
                holder.img_goods6.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(0)).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_goods1);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(1)).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_goods2);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(2)).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_goods3);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(3)).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_goods4);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(4)).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_goods5);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(5)).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_goods6);
            }
        } else {
            // Video rows hide all three image layouts, so layouts made visible by an earlier bind
            // of this holder do not show through.
            holder.lay_img.setVisibility(View.GONE);
            holder.lay_img1.setVisibility(View.GONE);
            holder.lay_img3.setVisibility(View.GONE);
            holder.rel_video.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(item.getFirstFrameUrl()).bitmapTransform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()), new GlideRoundTransform(holder.itemView.getContext(), 3)}).into( holder.img_video);

        }

        // Each handler is passed to RxHelper.debounceClick and captures this bind's item and
        // holder views. The like toggle goes to setPrize with the recommend ID turned into a
        // string.
        RxHelper.debounceClick(holder.lay_zan,new BackgroundTask() {
            @Override
            public void doInBackground() {
                setPrize(item.getRecommendID() + "",holder.img_zan,holder.tet_zan_num,item);
            }
        });

        // Favorite taps go to toCollected with the same captured item and the save icon and
        // counter.
        RxHelper.debounceClick(holder.lay_save,new BackgroundTask() {
            @Override
            public void doInBackground() {
                toCollected(item.getRecommendID() + "",holder.img_save,holder.tet_save_num,item);
            }
        });

        RxHelper.debounceClick(holder.lay_more,new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The listener field is read when the click runs, so a listener set after binding
                // still receives it. A null listener makes the click do nothing.
                if (mOnMoreClickLitener != null) {
                    mOnMoreClickLitener.click(item);
                }
            }
        });

        RxHelper.debounceClick(holder.show_user_recommendDgreeName,new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (mOnItemClickLitener1 != null) {
                    mOnItemClickLitener1.click(item);
                }
            }
        });
        // Taps anywhere on the row go to mOnItemClickLitener. The nickname view above reports to
        // its own listener slot.
        RxHelper.debounceClick(holder.itemView,new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.click(item);
                }
            }
        });


    }

    /**
     * 点赞&取消点赞
     */
    private void setPrize(String recommendID, ImageView imgview, TextView textView, JianhaoBean.ListBean item) {
        // The second argument chooses the action from the current flag: "0" when the item is
        // already praised, "1" otherwise.
        ServiceFactory.getCartApi().giveRecommendGoodsPrizeByType(recommendID,
                item.isIsPraise() ? "0" : "1")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        // Only a status of 1 counts as success. Any other status shows the
                        // server's message and leaves the item and views unchanged.
                        if (responseModel.getCodeStatus() == 1) {
                            // The counter's tag still equals this item only if the holder has not
                            // been rebound since the click. The views are touched only in that
                            // case, while the item itself is always updated.
                            boolean bound = textView.getTag() == item;
                            if (bound) {
                                // The new count is computed from the old flag before it flips. For
                                // example, praised with 10 gives the text 9; then the count is
                                // stored as 9, the flag becomes false and the icon turns gray.
                                textView.setText((item.isIsPraise() ? item.getPraiseNum() - 1 : item.getPraiseNum() + 1) +"");
                            }
                            item.setPraiseNum(item.isIsPraise() ? item.getPraiseNum() - 1 : item.getPraiseNum() + 1);
                            // Flipping only after both count expressions keeps them reading the
                            // same old flag.
                            item.setIsPraise(!item.isIsPraise());
                            if (bound) {
                                imgview.setImageResource(item.isIsPraise()?R.drawable.img_zan_yellow_jianhome:R.drawable.img_zan_gray_jianhome);
                            }
                        }else
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                    }
                });
    }


    /**
     * 收藏&取消收藏
     *
     * @param recommendID
     */
    private void toCollected(String recommendID, ImageView imgview, TextView textView, JianhaoBean.ListBean item) {
        // The request sends the current user ID and the recommend ID with no add-or-remove choice.
        // The local state is simply toggled when the server reports success.
        ServiceFactory.getCartApi().addFavorite(App.getInstance().getCurrentUserId(), recommendID)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors from the request end here with a fixed toast and leave the item
                    // unchanged.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> LijinPayLoad) {
                        // On status 1 the count moves by one against the old flag. For example,
                        // favorited (1) with 5 shows 4, stores 4 and sets the flag to 0 with the
                        // gray icon. The views passed in are updated directly, with no tag check.
                        if (LijinPayLoad.getCodeStatus() == 1) {
                            textView.setText((item.getIsFavorite() ==1 ? item.getFavoriteNum() - 1 : item.getFavoriteNum() + 1)  +"");
                            item.setFavoriteNum(item.getIsFavorite() ==1 ? item.getFavoriteNum() - 1 : item.getFavoriteNum() + 1);
                            // Any flag other than 1 becomes 1, so an unexpected value is treated
                            // as not favorited.
                            item.setIsFavorite(item.getIsFavorite() ==1 ? 0 : 1);
                            imgview.setImageResource(item.getIsFavorite() ==1 ?R.drawable.img_save_yellow_jianhome:R.drawable.img_save_gray_jianhome);


                        } else
                            ToastUtils.showToast(App.getContext(), LijinPayLoad.getMessage());
                    }
                });
    }

    public void setIsComment(NewJianhaoShowNewUserItemViewProvider.IsComment isComment1) {
        this.isComment = isComment1;
    }

    /**
     * Holds the row's views. ButterKnife.bind fills each field from the view whose id appears in
     * its annotation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.show_user_recommendDgreeName)
        TextView show_user_recommendDgreeName;
        @BindView(R.id.rel_video)
        RelativeLayout rel_video;
        @BindView(R.id.img_video)
        ImageView img_video;
        @BindView(R.id.img_goods1)
        ImageView img_goods1;
        @BindView(R.id.img_goods2)
        ImageView img_goods2;
        @BindView(R.id.img_goods3)
        ImageView img_goods3;
        @BindView(R.id.img_goods4)
        ImageView img_goods4;
        @BindView(R.id.img_goods5)
        ImageView img_goods5;
        @BindView(R.id.img_goods6)
        ImageView img_goods6;
        @BindView(R.id.lay_img)
        LinearLayout lay_img;
        @BindView(R.id.lay_img1)
        LinearLayout lay_img1;
        @BindView(R.id.lay_img3)
        LinearLayout lay_img3;
        @BindView(R.id.img_goods1_1)
        ImageView img_goods1_1;
        @BindView(R.id.img_goods3_1)
        ImageView img_goods3_1;
        @BindView(R.id.img_goods3_2)
        ImageView img_goods3_2;
        @BindView(R.id.img_goods3_3)
        ImageView img_goods3_3;
        @BindView(R.id.tet_biaoti)
        TextView tet_biaoti;
        @BindView(R.id.img_zan)
        ImageView img_zan;
        @BindView(R.id.tet_zan_num)
        TextView tet_zan_num;
        @BindView(R.id.img_save)
        ImageView img_save;
        @BindView(R.id.tet_save_num)
        TextView tet_save_num;
        @BindView(R.id.lay_zan)
        LinearLayout lay_zan;
        @BindView(R.id.lay_more)
        LinearLayout lay_more;
        @BindView(R.id.lay_save)
        LinearLayout lay_save;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills every annotated field once per holder, so onBindViewHolder can
            // use them directly.
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * Used for both row taps and nickname taps; the callback receives the bound item.
     */
    public interface OnItemClickLitener {
        void click(JianhaoBean.ListBean item);
    }


    /**
     * Receives the bound item when the row's more area is tapped.
     */
    public interface OnMoreClickLitener {
        void click(JianhaoBean.ListBean item);
    }

}
