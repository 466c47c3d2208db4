/*
 * Binds one content block of a recommendation detail list, showing the block's text and a pager of
 * its images. The first block bound also shows a header with the avatar, name, title, type and
 * date given to the constructor. Header state lives in the provider, not the holder, so index and
 * firstItem decide which item owns the header across all binds. Banner height comes from an
 * "[a,b]" size string of the shown image and is recomputed when the user pages. addToCart posts a
 * cart request for the current user and reports the result in a toast.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.newmain.item.CarGoodsItem;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.module.recommend.view.RecommendPage;
import com.obdenix.uubaoku.module.recommend.view.TagImageView;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One instance serves every holder of ContentBean items, so its fields are shared by all binds.
 */
public class ShowDetailContentItemViewProvider extends ItemViewBinder<TuijianDetailBean.ContentBean,ShowDetailContentItemViewProvider.ViewHolder > {

    /**
     * Header values fixed at construction and written into whichever holder shows the header.
     */
    private String RecommendName;
    private String FaceImg;
    private String NickName;
    private String RecommendType;
    private Date CreateTime;
    /**
     * Counts header binds. Once it reaches 1, the header is shown only when the first block is
     * bound again.
     */
    private int index = 0;
    /**
     * Item that owns the header. It is compared by reference, so an equal but distinct object
     * bound later does not count as the first block.
     */
    private TuijianDetailBean.ContentBean firstItem;
    /**
     * Page URLs from the most recent bind. Each bind replaces the list instead of clearing it.
     */
    private List<String>  imgList_y = new ArrayList<>();
    private List<RecommendPage> mTagGroupModelList = new ArrayList<>();
    /**
     * Cart API taken from ServiceFactory once per provider and used by addToCart.
     */
    private final UuApiService mShopApi;


    public ShowDetailContentItemViewProvider(String recommendName, String faceImg, String nickName, String recommendType, Date createTime) {
        mShopApi = ServiceFactory.getMainApi();
        RecommendName = recommendName;
        FaceImg = faceImg;
        NickName = nickName;
        RecommendType = recommendType;
        CreateTime = createTime;

    }

    @NonNull
    @Override
    protected ShowDetailContentItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself.
        View root = inflater.inflate(R.layout.item_show_detail_content, parent, false);
        return new ShowDetailContentItemViewProvider.ViewHolder(root);
    }

    /**
     * Header visibility is set on every bind, so a recycled holder that showed the header hides it
     * again for any other item.
     */
    @Override
    protected void onBindViewHolder(@NonNull ShowDetailContentItemViewProvider.ViewHolder holder, @NonNull TuijianDetailBean.ContentBean item) {
            // Only the first block shows and fills the header. Every bind sizes the banner from
            // the item's first image.
            if (index == 0 || item == firstItem) {
                firstItem = item;
                // Formats as year.month.day separated by dots, and is built anew on each header
                // bind.
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy.MM.dd");
                holder.lay_one.setVisibility(View.VISIBLE);
                // With a null avatar URL the view keeps the image it already had, which on a
                // recycled holder is an earlier avatar.
                if (FaceImg != null) {
                    Glide.with(holder.itemView.getContext()).load(FaceImg).into(holder.userImg);
                }
                holder.nickName.setText(NickName);
                holder.tet_biaoti.setText(RecommendName);
                holder.releaseType.setText(RecommendType);
                // CreateTime must be non-null. Its epoch milliseconds are passed as a Number,
                // which SimpleDateFormat.format accepts.
                holder.releaseTime.setText(simpleDateFormat.format(CreateTime.getTime()));
                // Raised on every header bind, so index only equals 0 before the first header is
                // shown.
                index++;
            }else {
                holder.lay_one.setVisibility(View.GONE);
            }
            // Items without images skip sizing, so the banner keeps the size of the item this
            // holder last showed.
            if (!item.getImgList().isEmpty()) {
                // Requires an imgSize shaped like "[a,b]". A missing
                // comma or a non-numeric part throws during bind.
                String imgSize = item.getImgList().get(0).getImgSize();
                //动态设置banner高度
                ViewGroup.LayoutParams layoutParams = holder.baner.getLayoutParams();
                layoutParams.width = StringUtils.getScreenWidth();
                // Height is the first number divided by the second, times the width. For example,
                // "[750,500]" splits into "[750" and "500]", which strip to 750 and 500; with a
                // width of 1080 this gives 1.5 × 1080 = 1620 px. A second number of 0 gives an
                // infinite ratio, which the int cast turns into Integer.MAX_VALUE.
                layoutParams.height= (int) (Float.parseFloat(imgSize.split(",")[0].replace("[","")) / Float.parseFloat(imgSize.split(",")[1].replace("]","")) * layoutParams.width);
                holder.baner.setLayoutParams(layoutParams);
            }
            // The four leading spaces indent the first line of the text.
            holder.goods_title.setText("    " +item.getText());
            // each banner shows only the images of its own item
            imgList_y = new ArrayList<>();
            for (int i = 0; i < item.getImgList().size(); i++) {
                imgList_y.add(item.getImgList().get(i).getImgUrl());
            }
            // The creator makes one LocalImageHolderView per page. setPages returns the banner,
            // which lets setCanLoop be chained.
            holder.baner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, imgList_y)
                    .setCanLoop(false);//设置是否循环播放
            // Set on every bind and captures this bind's item, so paging reads the sizes of the
            // images currently shown in this holder.
            holder.baner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                }

                @Override
                public void onPageSelected(int position) {
                    //动态设置banner高度
                    ViewGroup.LayoutParams layoutParams = holder.baner.getLayoutParams();
                    layoutParams.width = StringUtils.getScreenWidth();
                    // Reads the banner's current page rather than position. Every image's size
                    // must follow the same "[a,b]" form, or the page change throws.
                    String imgSize = item.getImgList().get(holder.baner.getCurrentItem()).getImgSize();
                    layoutParams.height= (int) (Float.parseFloat(imgSize.split(",")[0].replace("[","")) / Float.parseFloat(imgSize.split(",")[1].replace("]","")) * layoutParams.width);
                    holder.baner.setLayoutParams(layoutParams);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        // Refreshes the pager so the new page list appears in a recycled banner.
        holder.baner.notifyDataSetChanged();
        }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.img1One)
        ImageView img1One;
        @BindView(R.id.linTwoImg)
        LinearLayout linTwoImg;
        @BindView(R.id.linThreeImg)
        LinearLayout linThreeImg;
        @BindView(R.id.linFourImg)
        LinearLayout linFourImg;
        @BindView(R.id.img2One)
        ImageView img2One;
        @BindView(R.id.img2Two)
        ImageView img2Two;
        @BindView(R.id.img3One)
        ImageView img3One;
        @BindView(R.id.img3Two)
        ImageView img3Two;
        @BindView(R.id.img3Three)
        ImageView img3Three;
        @BindView(R.id.img4One)
        ImageView img4One;
        @BindView(R.id.img4Two)
        ImageView img4Two;
        @BindView(R.id.img4Three)
        ImageView img4Three;
        @BindView(R.id.img4Four)
        ImageView img4Four;
        @BindView(R.id.tj_goods_name)
        TextView tj_goods_name;
        @BindView(R.id.tj_goods_sprice)
        TextView tj_goods_sprice;
        @BindView(R.id.butBuy)
        TextView butBuy;
        @BindView(R.id.tj_goods_img)
        SquareImageView tj_goods_img;
        @BindView(R.id.goodsLin)
        LinearLayout goodsLin;
        @BindView(R.id.baner)
        ConvenientBanner baner;
        @BindView(R.id.tet_img_num)
        TextView tet_img_num;
        @BindView(R.id.lay_one)
        LinearLayout lay_one;
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.nickName)
        TextView nickName;
        @BindView(R.id.releaseType)
        TextView releaseType;
        @BindView(R.id.releaseTime)
        TextView releaseTime;
        @BindView(R.id.tet_guanzu)
        TextView tet_guanzu;
        @BindView(R.id.tet_biaoti)
        TextView tet_biaoti;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner class, so each instance refers to the provider. createView must run before UpdateUI,
     * because UpdateUI draws into the view that createView stored.
     */
    public class LocalImageHolderView implements Holder<String> {
        private TagImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new TagImageView(context);
            return imageView;

        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Empty URLs are skipped, which leaves the reused page view showing its previous
            // image.
            if (!StringUtils.isEmpty((CharSequence) data)) {
                imageView.setImageUrl(data);
            }
        }
    }
    /**
     * Sends the current user's id along with goodsId and skuId. The request runs on an IO thread,
     * and the callbacks run on the main thread, where the toasts are shown.
     */
    public void addToCart(String goodsId,String skuId) {
        mShopApi
                .addToCartSimple(App.getInstance().getCurrentUserId(), goodsId,skuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<CarGoodsItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are printed and reported with a fixed failure text.
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "添加失败");
                    }

                    @Override
                    public void onNext(ResponseModel<CarGoodsItem> carGoodsItemResponseModel) {
                        // Status 1 is success and shows a fixed success text. Any other status
                        // shows the server's message. Errors are printed and shown as a toast.
                        if (carGoodsItemResponseModel.getCodeStatus()!=1){
                            ToastUtils.showToast(App.getContext(), carGoodsItemResponseModel.getMessage());
                        }else {
                            ToastUtils.showToast(App.getContext(), "添加成功");
                        }

                    }
                });
    }
}
