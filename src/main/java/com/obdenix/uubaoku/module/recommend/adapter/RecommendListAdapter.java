/*
 * Feeds a RecyclerView with a header row at position 0, followed by one row per goods entry taken
 * from one of two lists chosen by type. Type 16 reads columnGoods, set by the first constructor,
 * and shows the lay_taobao_guesslike part of each row. Every other type reads hotGoods, set by the
 * second constructor, and shows lay_app_guesslike. getItemCount and getItemViewType together make
 * adapter position p above 0 map to list index p - 1. onBindViewHolder fills the header with an
 * image, texts and button action picked by type, and wires row and add-to-cart clicks either to
 * detail screens or to the listener from setOnItemClickListener.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringFoodDetailActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.goods.model.ColumnGoodsListBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.SpanUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows for every type other than 16. It stays null when the first constructor is used, and
     * getItemCount then reports only the header.
     */
    private List<HotTuijianGoodsBean.ListBean> hotGoods;
    /**
     * Rows for type 16 only. It stays null when the second constructor is used.
     */
    private List<ColumnGoodsListBean.RowsBean> columnGoods;
    /**
     * Used by the click handlers to start activities. Several header actions cast it to Activity
     * or BaseActivity, so for those types it must be one.
     */
    private Context context;
    /**
     * Besides the header content, type also picks which list is counted and bound: 16 uses
     * columnGoods, and any other value uses hotGoods.
     */
    private int type;//无数据时提示的显示类型
    private String emptyText = "";
    /**
     * Read only by the add-to-cart handler. It is read at click time, so setting it after rows are
     * bound still takes effect.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Only columnGoods is set, so the rows appear only when type is 16. With any other type the
     * adapter reads the null hotGoods and shows just the header.
     */
    public RecommendListAdapter(Context context, int type, List<ColumnGoodsListBean.RowsBean> columnGoods) {
        this.context = context;
        this.type = type;
        this.columnGoods = columnGoods;
    }
    /**
     * Only hotGoods is set, so type should not be 16 here. With 16, getItemCount sees a null
     * columnGoods and reports only the header.
     */
    public RecommendListAdapter(Context context, List<HotTuijianGoodsBean.ListBean> hotGoods, int type) {
        this.context = context;
        this.hotGoods = hotGoods;
        this.type = type;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was passed, because the click handlers
        // start activities through this field.
        if (context == null) {
            context = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType 0, which getItemViewType returns only for position 0, inflates the header
        // layout. Every other position inflates a goods row wrapped in VHGood.
        return viewType == 0 ? new EmptyViewHolder(inflater.inflate(R.layout.item_rec_tuijiandapei_top , parent , false)) : new VHGood(inflater.inflate(R.layout.item_rec_tuijiandapei, parent, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            if (holder instanceof EmptyViewHolder) {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                // Each listed type sets the header image, title, subtitle and button action. Types
                // 15 and 16 hide the empty block instead. A type with no case, such as 3 or
                // anything above 16, sets nothing, so the header keeps what the layout defines.
                switch (type) {
                    case 1:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_nodata_cart);
                        emptyViewHolder.title.setText("亲，您还没有关注任何东西哦！");
                        emptyViewHolder.subtitle.setText("快去关注，添加更多精彩内容吧");
                        emptyViewHolder.button.setText("逛逛秒杀");
                        // HotActivity receives an int extra "data". Types 1 and 12 pass 4, type 2
                        // passes 1, and the other HotActivity cases pass none.
                        emptyViewHolder.button.setOnClickListener(view -> {
                            Intent intent = new Intent(context, HotActivity.class);
                            intent.putExtra("data", 4);
                            context.startActivity(intent);
                        });
                        break;
                    case 2:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_no_redpack);
                        emptyViewHolder.title.setText("亲~您还没有浏览记录哦！");
                        emptyViewHolder.subtitle.setText("不要低调了，不如先去");
                        emptyViewHolder.button.setText("逛逛特价");
                        emptyViewHolder.button.setOnClickListener(view -> {
                            Intent intent = new Intent(context, HotActivity.class);
                            intent.putExtra("data", 1);
                            context.startActivity(intent);
                        });
                        break;
                    case 4:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_bee_nodata1);
                        emptyViewHolder.title.setText("亲~目前没有推广金明细记录哦！");
                        emptyViewHolder.subtitle.setText("推荐升级大V蜂，即有奖励哦！");
                        emptyViewHolder.button.setText("去升级");
                        emptyViewHolder.button.setOnClickListener(view -> {
                            Intent intent = new Intent(context, WebView_NewActivity.class);
                            intent.putExtra("title", "升级大V蜂");
                            intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
                            context.startActivity(intent);
                        });
                        break;
                    case 5:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_nodata5);
                        emptyViewHolder.title.setText("亲~目前没有采蜜金明细记录哦！");
                        emptyViewHolder.subtitle.setText("还等什么，快去发展小蜜蜂吧！");
                        emptyViewHolder.button.setText("去发展");
                        emptyViewHolder.button.setOnClickListener(view -> {
                            Intent intent = new Intent(context, RedPickQiandaoActivity.class);
                            context.startActivity(intent);
                        });
                        break;
                    case 6:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_nodata1);
                        emptyViewHolder.title.setText("亲~暂无订单，空空如也哦！");
                        emptyViewHolder.subtitle.setText("快去买买买，活动多多！");
                        emptyViewHolder.button.setText("去店铺溜达");
                        // The cast requires context to be an Activity; any other Context throws
                        // ClassCastException at click time. Cases 10, 11, 13 and 14 have the same
                        // requirement.
                        emptyViewHolder.button.setOnClickListener(view -> ((Activity) context).startActivity(new Intent(context, HotActivity.class)));
                        break;
                    case 7:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.ic_coupon_nodata);
                        emptyViewHolder.title.setText("亲~您当前没有优惠券哦！");
                        emptyViewHolder.subtitle.setText("去找找，不要错过优惠活动哦");
                        emptyViewHolder.button.setText("去找找");
                        emptyViewHolder.button.setOnClickListener(view -> {
                            // Posts a MultiHolder(1007) event on the default EventBus, then calls
                            // clearActivityAndOpenFragment(0). The cast needs context to be a
                            // BaseActivity.
                            EventBus.getDefault().post(new MultiHolder(1007));
                            BaseActivity activity = (BaseActivity) context;
                            activity.clearActivityAndOpenFragment(0);
                        });
                        break;
                    case 8:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_nodata3);
                        emptyViewHolder.title.setText("亲~暂无明细记录哦！");
                        emptyViewHolder.subtitle.setText("速去下单 优惠不停哦");
                        emptyViewHolder.button.setText("去下单");
                        emptyViewHolder.button.setOnClickListener(view -> {
                            Intent intent = new Intent(context, HotActivity.class);
                            context.startActivity(intent);
                        });
                        break;

                    case 9:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_nodata3);
                        emptyViewHolder.title.setText("亲~目前没有优点明细记录哦！");
                        emptyViewHolder.subtitle.setText("快去签到、分享集优点吧");
                        emptyViewHolder.button.setText("集优点");
                        emptyViewHolder.button.setOnClickListener(view -> {
                            Intent intent = new Intent(context, RedPickQiandaoActivity.class);
                            context.startActivity(intent);
                        });
                        break;
                    case 10:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_nodata3);
                        emptyViewHolder.title.setText("亲~目前没有囤货记录哦！");
                        emptyViewHolder.subtitle.setText("不如先去");
                        emptyViewHolder.button.setText("去囤货");
                        // Closes the activity that context refers to, rather than opening a new
                        // screen. Case 14 does the same.
                        emptyViewHolder.button.setOnClickListener(view -> ((Activity) context).finish());
                        break;
                    case 11:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_bee_nodata1);
                        emptyViewHolder.title.setText("亲~暂无公告消息哦！");
                        emptyViewHolder.subtitle.setText("不如先去找找感兴趣的活动信息");
                        emptyViewHolder.button.setText("参加活动");
                        emptyViewHolder.button.setOnClickListener(view -> ((Activity) context).startActivity(new Intent(context, HotActivity.class)));
                        break;
                    case 12:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_bee_nodata1);
                        emptyViewHolder.title.setText("亲~您没有参加任何活动哦！");
                        emptyViewHolder.subtitle.setText("秒杀正在进行，不如先去");
                        emptyViewHolder.button.setText("前往秒杀");
                        emptyViewHolder.button.setOnClickListener(view -> {
                            Intent intent = new Intent(context, HotActivity.class);
                            intent.putExtra("data", 4);
                            context.startActivity(intent);
                        });
                        break;
                    case 13:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_bee_nodata1);
                        emptyViewHolder.title.setText("哎呀，怎么没有通知记录呢！");
                        emptyViewHolder.subtitle.setText("赶紧去看看吧，互动有惊喜哦");
                        emptyViewHolder.button.setText("前往参与");
                        emptyViewHolder.button.setOnClickListener(view -> ((Activity) context).startActivity(new Intent(context, HotActivity.class)));
                        break;
                    case 14:
                        emptyViewHolder.image.setBackgroundResource(R.drawable.img_shopping_nodata);
                        emptyViewHolder.title.setText("主人，我感觉自己空空哦！ ");
                        emptyViewHolder.subtitle.setText("快选几件好物放进来吧！");
                        emptyViewHolder.button.setText("去购物");
                        emptyViewHolder.button.setOnClickListener(view -> ((Activity) context).finish());
                        break;
                    case 15:
                        // Hides the header's empty block so that only the goods rows are visible.
                        // Types 15 and 16 both do this.
                        emptyViewHolder.emptyLayout.setVisibility(View.GONE);
                        break;
                    case 16:
                        emptyViewHolder.emptyLayout.setVisibility(View.GONE);
                        break;
                }
            } else {
                // position 0 is the empty-view header
                final int goodPosition = position - 1;
                // With 3 columnGoods entries, getItemCount returns 4, and position 2 reads
                // columnGoods.get(1).
                if (type == 16) {
                    ((VHGood) holder).lay_app_guesslike.setVisibility(View.GONE);
                    ((VHGood) holder).lay_taobao_guesslike.setVisibility(View.VISIBLE);

                    // "https:" is put in front of getPictUrl before to400ImageUrl transforms it.
                    // The placeholder shows until the rounded image has loaded.
                    Glide.with(holder.itemView.getContext()).load(CommonUtils.to400ImageUrl("https:" + columnGoods.get(goodPosition).getPictUrl())).bitmapTransform(new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.img_goodszanwei_z).into(((VHGood) holder).goods_img);
                    ((VHGood) holder).tet_item_rec_taobaoName.setText(columnGoods.get(goodPosition).getTitle());
                    ((VHGood) holder).tet_item_rec_quan_price.setText(columnGoods.get(goodPosition).getCouponAmount() + "元");
                    ((VHGood) holder).tet_item_rec_taobaofan_price.setText("约返" + NumberFormatter.format(columnGoods.get(goodPosition).getPredictCommissionPrice()) + "元");

                    // The formatted price gets a span from the index of "." to the end of the
                    // string, with 0.8 as the scale argument. For example, "19.90" gives the range
                    // 2 to 5, which covers ".90".
                    String priceD = NumberFormatter.format(columnGoods.get(goodPosition).getBuyPrice());
                    ((VHGood) holder).tet_item_rec_taobao_ds_price.setText(SpanUtils2.relativeSizeSpan(priceD, priceD.indexOf("."), priceD.length(), 0.8f));
                    ((VHGood) holder).tet_item_rec_taobao_price.setText("￥" + NumberFormatter.format(columnGoods.get(goodPosition).getTaoBaoPrice()));
                    //添加删除线
                    ((VHGood) holder).tet_item_rec_taobao_price.getPaint().setFlags(((VHGood) holder).tet_item_rec_taobao_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Both branches set the visibility because holders are reused for other rows.
                    // Without the else, a hidden or shown coupon block would carry over.
                    if (columnGoods.get(goodPosition).isCoupon()) {//有券
                        ((VHGood) holder).lay_item_rec_quan.setVisibility(View.VISIBLE);
                    } else {
                        ((VHGood) holder).lay_item_rec_quan.setVisibility(View.GONE);
                    }

                    // goodPosition is captured when the row is bound, so the click opens the item
                    // id of the entry that was bound at that time.
                    holder.itemView.setOnClickListener(view -> Navigator.openBackMoneyGoodsDetail(columnGoods.get(goodPosition).getItemId()));
                } else {
                    ((VHGood) holder).lay_app_guesslike.setVisibility(View.VISIBLE);
                    ((VHGood) holder).lay_taobao_guesslike.setVisibility(View.GONE);

                    // getImageUrl is used first, then the first entry of getImages. If both are
                    // empty, goods_img shows the placeholder.
                    if (TextUtils.isEmpty(hotGoods.get(goodPosition).getImageUrl())) {
                        // Checking for null and for size 0 guards the get(0) below. When neither
                        // source has an image, the else branch shows the placeholder.
                        if (hotGoods.get(goodPosition).getImages() != null && hotGoods.get(goodPosition).getImages().size() != 0) {
                            GlobalConfigHolder.INSTANCE.getGlobalConfig(holder.itemView.getContext()).load(CommonUtils.to400ImageUrl(hotGoods.get(goodPosition).getImages().get(0))).radius(10).into(((VHGood) holder).goods_img);
                        } else {
                            // Cancels any Glide request still aimed at this reused view, so that a
                            // late image from an earlier row cannot replace the placeholder.
                            Glide.clear(((VHGood) holder).goods_img);
                            ((VHGood) holder).goods_img.setImageResource(R.drawable.img_goodszanwei_z);
                        }
                    } else {
                        // getImageUrl takes priority whenever it is non-empty, and images is then
                        // not consulted.
                        GlobalConfigHolder.INSTANCE.getGlobalConfig(holder.itemView.getContext()).load(CommonUtils.to400ImageUrl(hotGoods.get(goodPosition).getImageUrl())).radius(10).into(((VHGood) holder).goods_img);
                    }
                    ((VHGood) holder).goods_name.setText(hotGoods.get(goodPosition).getGoodsName());
                    ((VHGood) holder).goods_title.setText(hotGoods.get(goodPosition).getGoodsTitle());

                    // A buy price of 0 falls back to the member price. The string form is split at
                    // the dot: "12.5" shows "12" in goods_price_z and ".5" in goods_price_x.
                    if (hotGoods.get(goodPosition).getBuyPrice() == 0) {
                        String price = "" + hotGoods.get(goodPosition).getMemberPrice();
                        ((VHGood) holder).goods_price_z.setText(price.split("[.]")[0]);
                        ((VHGood) holder).goods_price_x.setText("." + price.split("[.]")[1]);
                    } else {
                        // Same split as above, applied to the buy price.
                        String price = "" + hotGoods.get(goodPosition).getBuyPrice();
                        ((VHGood) holder).goods_price_z.setText(price.split("[.]")[0]);
                        ((VHGood) holder).goods_price_x.setText("." + price.split("[.]")[1]);
                    }
                    ((VHGood) holder).tet_item_rec_my_serve_price_yuan.setText("市场价 ￥" + hotGoods.get(goodPosition).getMarketPrice());
                    //添加删除线
                    ((VHGood) holder).tet_item_rec_my_serve_price_yuan.getPaint().setFlags(((VHGood) holder).tet_item_rec_my_serve_price_yuan.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // goodsFrom 1, and any value other than 2 or 3, opens the goods detail with
                    // the id turned into a string. 2 opens a web view on
                    // AppConfig.url_lifeservices_goods plus the id, and 3 opens
                    // CateringFoodDetailActivity.start5.
                    holder.itemView.setOnClickListener(view -> {
                        if (hotGoods.get(goodPosition).getGoodsFrom() == 1) {
                            UUGoods goods = new UUGoods();
                            goods.GoodsId = "" + hotGoods.get(goodPosition).getGoodsId();
                            Navigator.openGoodsDetail(goods);

                        } else if (hotGoods.get(goodPosition).getGoodsFrom() == 2) {
                            String url = AppConfig.url_lifeservices_goods + hotGoods.get(goodPosition).getGoodsId();
                            Intent intent = new Intent(context, WebView_NewActivity.class);
                            intent.putExtra("title", "...");
                            intent.putExtra("url", url);
                            context.startActivity(intent);
                        } else if (hotGoods.get(goodPosition).getGoodsFrom() == 3) {// 餐饮
                            CateringFoodDetailActivity.start5(context, hotGoods.get(goodPosition).getGoodsId(), hotGoods.get(goodPosition).getXiukeID(), 1);
                        } else {
                            UUGoods goods = new UUGoods();
                            goods.GoodsId = "" + hotGoods.get(goodPosition).getGoodsId();
                            Navigator.openGoodsDetail(goods);
                        }

                    });
                    // 添加购物车
                    ((VHGood) holder).img_addtocart.setOnClickListener(view -> {
                        // Every branch, including the web view and catering ones, runs only when a
                        // listener has been set. Otherwise a tap on the add-to-cart view does
                        // nothing.
                        if (onItemClickListener != null) {
                            if (hotGoods.get(goodPosition).getGoodsFrom() == 1) {
                                // Uses the holder's layout position at click time minus 1 for the
                                // header, rather than the goodPosition captured at bind time, to
                                // give the listener a list index.
                                onItemClickListener.onItemClick(view, holder.getLayoutPosition() - 1);
                            } else if (hotGoods.get(goodPosition).getGoodsFrom() == 2) {
                                String url = AppConfig.url_lifeservices_goods + hotGoods.get(goodPosition).getGoodsId();
                                Intent intent = new Intent(context, WebView_NewActivity.class);
                                intent.putExtra("title", "...");
                                intent.putExtra("url", url);
                                context.startActivity(intent);
                            } else if (hotGoods.get(goodPosition).getGoodsFrom() == 3) {// 餐饮
                                CateringFoodDetailActivity.start5(context, hotGoods.get(goodPosition).getGoodsId(), hotGoods.get(goodPosition).getXiukeID(), 1);
                            } else {
                                onItemClickListener.onItemClick(view, holder.getLayoutPosition() - 1);
                            }

                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted. A null or empty list gives 1, and 5 entries give 6, so
        // positions 1 to 5 map to indexes 0 to 4.
        if (type==16){
            if (columnGoods == null || columnGoods.size()==0) {
                return 1;
            } else {
                return columnGoods.size() +1;
            }
        }else {
            if (hotGoods == null || hotGoods.size()==0) {

                return 1;
            } else {
                return hotGoods.size() +1;
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header type. Every other position is a goods row, matching the
        // position - 1 offset in onBindViewHolder.
        return position == 0 ? 0 : 1;
    }

    /**
     * Holds the views of both row variants, which the companion _ViewBinding class fills during
     * ButterKnife.bind. onBindViewHolder toggles the two variant layouts, so each field exists
     * whatever the type.
     */
    public class VHGood extends RecyclerView.ViewHolder {
        @BindView(R.id.tet_item_rec_my_serve_jiyou)
        TextView img_addtocart;
        @BindView(R.id.goods_img)
        SquareImageView goods_img;
        @BindView(R.id.tet_item_rec_my_serve_name)
        TextView goods_name;
        @BindView(R.id.tet_item_rec_my_serve_title)
        TextView goods_title;
        @BindView(R.id.goods_price_z)
        TextView goods_price_z;
        @BindView(R.id.goods_price_x)
        TextView goods_price_x;
        @BindView(R.id.tet_item_rec_my_serve_price_yuan)
        TextView tet_item_rec_my_serve_price_yuan;
        @BindView(R.id.lay_app_guesslike)
        LinearLayout lay_app_guesslike;
        //淘宝guesslike
        @BindView(R.id.lay_taobao_guesslike)
        LinearLayout lay_taobao_guesslike;
        @BindView(R.id.lay_item_rec_quan)
        LinearLayout lay_item_rec_quan;
        @BindView(R.id.tet_item_rec_taobaoName)
        TextView tet_item_rec_taobaoName;
        @BindView(R.id.tet_item_rec_quan_price)
        TextView tet_item_rec_quan_price;
        @BindView(R.id.tet_item_rec_taobaofan_price)
        TextView tet_item_rec_taobaofan_price;
        @BindView(R.id.tet_item_rec_taobao_ds_price)
        TextView tet_item_rec_taobao_ds_price;
        @BindView(R.id.tet_item_rec_taobao_price)
        TextView tet_item_rec_taobao_price;

        public VHGood(View view) {
            super(view);
            // Binding in the constructor fills every annotated field before onBindViewHolder first
            // uses this holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header holder. Its views are looked up once by id and then reconfigured on each bind
     * according to the adapter type.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout emptyLayout;
        public ImageView image;
        public TextView title;
        public TextView subtitle;
        public Button button;

        public EmptyViewHolder(View view) {
            super(view);
            // findViewById infers the field's type here without a class check, so a view of
            // another class under this id would fail at this assignment.
            emptyLayout = view.findViewById(R.id.ll_empty_view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.text_title);
            subtitle = view.findViewById(R.id.text_small_title);
            button = view.findViewById(R.id.btn);
        }
    }
}
