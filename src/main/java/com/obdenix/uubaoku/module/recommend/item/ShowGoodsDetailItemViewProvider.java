/*
 * Binds one recommendation post into a RecyclerView item: an author header, up to six image
 * carousels with rich text, up to eight goods or shop cards, assistant items, related articles,
 * comments, and praise and no-enjoy buttons. onBindViewHolder reads the post's content sections
 * and fills the imgList_y lists that feed the banners. It also builds tag pages into mHashMap to
 * mHashMap5, keyed by section, before setPages creates the holder classes that read them in
 * UpdateUI. Tag taps resolve through the id, id1 and id_link maps, which bind fills from tag
 * titles. Follow, praise, no-enjoy and pin actions call ServiceFactory.getCartApi() through Rx,
 * then update the bean and the tapped view.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.recommend.activity.CommentListActivity;
import com.obdenix.uubaoku.module.recommend.activity.DapeiListActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.module.recommend.view.GoodsPositionMap;
import com.obdenix.uubaoku.module.recommend.view.RecommendPage;
import com.obdenix.uubaoku.module.recommend.view.TagAlignment;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.zzhoujay.richtext.RichText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.view.CustomFaveriteDialog;
import com.obdenix.uubaoku.module.recommend.model.APPShopNavInfoBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import de.hdodenhof.circleimageview.CircleImageView;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bigkoo.convenientbanner.holder.Holder;
import com.obdenix.uubaoku.module.recommend.activity.ZanWaidetailActivity;
import com.obdenix.uubaoku.module.recommend.view.TagImageView;
import com.obdenix.uubaoku.module.recommend.view.TagInfo;
import com.obdenix.uubaoku.module.recommend.view.TagTextView;
import com.obdenix.uubaoku.module.recommend.view.TagViewGroup;

/**
 * Binder for TuijianDetailBean items. All the fields below belong to the binder, not to the
 * ViewHolder. Every item bound by one instance therefore shares the image lists, the tag maps and
 * the title lookups. Each bind rewrites the parts it uses, and the carousel holders read those
 * parts later, when their pages are built. Any change to the order of steps in onBindViewHolder
 * has to keep map filling ahead of the setPages calls.
 */
public class ShowGoodsDetailItemViewProvider extends ItemViewBinder<TuijianDetailBean, ShowGoodsDetailItemViewProvider.ViewHolder> {
    /**
     * Receives taps on tet_chat (type 0) and tet_chatq (type 1), together with the bound post.
     * While it is null, those two buttons do nothing when tapped.
     */
    private OnItemClickLitener onItemClickLitener;
    /**
     * Maps a tag's display text to its goods id as a string. Bind fills it and every holder's
     * onTagClick reads it. Keys are the possibly truncated titles, so two tags showing the same
     * text keep only the goods id of the tag processed last. Entries from earlier binds stay in
     * the map until a tag with the same text replaces them.
     */
    HashMap<String, String> id = new HashMap<>();
    /**
     * Maps a tag's display text to the tag's isOutGoods value. onTagClick unboxes the value for
     * its comparisons with 0 and 2, so every tag it handles needs an entry here under exactly the
     * text the tag shows.
     */
    HashMap<String, Integer> id1 = new HashMap<>();
    /**
     * Maps a tag's display text to the tag's link URL. onTagClick passes it as the ZANWAIURL extra
     * when the tag's type is neither 0 nor 2.
     */
    HashMap<String, String> id_link = new HashMap<>();
    /**
     * Receives comment row taps that ShowDetailCommentItemViewProvider forwards from this item's
     * comment list. While it is null, those taps are dropped.
     */
    private OnItemClickLitener1 onItemClickLitener1;

    /**
     * Callback for the two chat buttons. The type argument tells which one was tapped: 0 for
     * tet_chat, 1 for tet_chatq. The bean passed in is the post bound to that row.
     */
    public interface OnItemClickLitener {
        void click(TuijianDetailBean bean, View view, int type);
    }

    /**
     * Callback for a tapped comment row. It carries the comment bean and the view that received
     * the tap.
     */
    public interface OnItemClickLitener1 {
        void click(TuijianDetailBean.CommentlistBean bean, View view);
    }

    /**
     * Carousel page sources: imgList_y feeds baner, and imgList_y1 to imgList_y5 feed baner1 to
     * baner5. Each bind empties them, then adds each section's URLs.
     */
    private List<String> imgList_y = new ArrayList<>();
    private List<String> imgList_y1 = new ArrayList<>();
    private List<String> imgList_y2 = new ArrayList<>();
    private List<String> imgList_y3 = new ArrayList<>();
    private List<String> imgList_y4 = new ArrayList<>();
    private List<String> imgList_y5 = new ArrayList<>();
    private List<String> imgList_y6 = new ArrayList<>();
    private List<String> imgList_y7 = new ArrayList<>();
    /**
     * Scratch lists of tag pages for image indexes 0 to 5 of the section being processed. Bind
     * assigns fresh ArrayLists before filling them. The lists already stored in the maps for an
     * earlier section or image therefore keep their contents when the next pass starts.
     */
    private List<RecommendPage> mTagGroupModelList = new ArrayList<>();
    private List<RecommendPage> mTagGroupModelList1 = new ArrayList<>();
    private List<RecommendPage> mTagGroupModelList2 = new ArrayList<>();
    private List<RecommendPage> mTagGroupModelList3 = new ArrayList<>();
    private List<RecommendPage> mTagGroupModelList4 = new ArrayList<>();
    private List<RecommendPage> mTagGroupModelList5 = new ArrayList<>();
    private List<RecommendPage> mTagGroupModelList6 = new ArrayList<>();
    private List<RecommendPage> mTagGroupModelList7 = new ArrayList<>();
    /**
     * mHashMap to mHashMap5 hold tag pages by image index 0 to 5, each keyed by section index. For
     * example, the pages of the third image of the second section sit in mHashMap2 under key 1.
     * LocalImageHolderView1 reads them there when it shows position 2. mHashMap6 and mHashMap7 are
     * read by holders for positions 6 and 7.
     */
    HashMap<Integer, List<RecommendPage>> mHashMap = new HashMap<>();
    HashMap<Integer, List<RecommendPage>> mHashMap1 = new HashMap<>();
    HashMap<Integer, List<RecommendPage>> mHashMap2 = new HashMap<>();
    HashMap<Integer, List<RecommendPage>> mHashMap3 = new HashMap<>();
    HashMap<Integer, List<RecommendPage>> mHashMap4 = new HashMap<>();
    HashMap<Integer, List<RecommendPage>> mHashMap5 = new HashMap<>();
    HashMap<Integer, List<RecommendPage>> mHashMap6 = new HashMap<>();
    HashMap<Integer, List<RecommendPage>> mHashMap7 = new HashMap<>();
    private int isFollow = 0;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_show_detail, parent, false);
        return new ViewHolder(root);
    }
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TuijianDetailBean item) {
        // Cards are bound only when content holds at least one section. Card k is looked at only
        // when content has more than k entries, through the chain of nested size checks below.
        if (item.getContent() != null&&item.getContent().size()>0) {
            // A section gets a card when it carries recommended goods or a recommended shop. When
            // both are set, the goods branch wins, because it is tested first.
            if (item.getContent().get(0).getRecommendGoods() != null || item.getContent().get(0).getRecommendShop() != null) {
                holder.lay_good_shop.setVisibility(View.VISIBLE);
                if (item.getContent().get(0).getRecommendGoods() != null) {
                    // The goods card shows the goods image, name, formatted price and description.
                    // The sub button gets a fixed label that does not depend on any bean flag.
                    Glide.with(holder.itemView.getContext()).load(item.getContent().get(0).getRecommendGoods().getGoodsImage()).into(holder.img_good_shop);
                    holder.tet_good_shop_name.setText(item.getContent().get(0).getRecommendGoods().getGoodsName());
                    // The price string is the yuan sign followed by NumberFormatter.formatPrice
                    // applied to the goods price.
                    holder.tet_good_shop_price.setText("￥" + NumberFormatter.formatPrice(item.getContent().get(0).getRecommendGoods().getGoodsPrice()));
                    holder.tet_good_shop_title.setText(item.getContent().get(0).getRecommendGoods().getGoodsDescription());
                    holder.tet_good_shop_sub.setText("购买");
                    // Tapping the goods card opens goods detail. The UUGoods passed to Navigator
                    // carries only GoodsId, and that id is read from content entry 0 when the tap
                    // happens, not when the row is bound.
                    holder.lay_good_shop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UUGoods goods = new UUGoods();
                            goods.GoodsId = item.getContent().get(0).getRecommendGoods().getGoodsId();
                            Navigator.openGoodsDetail(goods);
                        }
                    });
                } else {
                    // Shop branch. The image, name and description come from the recommended shop,
                    // and the price view is hidden because a shop carries no price here.
                    Glide.with(holder.itemView.getContext()).load(item.getContent().get(0).getRecommendShop().getShopImage()).into(holder.img_good_shop);
                    holder.tet_good_shop_name.setText(item.getContent().get(0).getRecommendShop().getShopName());
                    holder.tet_good_shop_price.setVisibility(View.GONE);
                    holder.tet_good_shop_title.setText(item.getContent().get(0).getRecommendShop().getShopDescription());
                    // The sub button label depends on getIsFavorite: 0 gives the unpinned label,
                    // and any other value gives the pinned one.
                    holder.tet_good_shop_sub.setText(item.getContent().get(0).getRecommendShop().getIsFavorite() == 0 ? "钉住" : "已钉住");
                    // The sub button has its own click listener. A tap on it is consumed there and
                    // runs the pin path, not the card's open-shop path.
                    holder.tet_good_shop_sub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty id from getCurrentUserId counts as logged out. The tap then
                            // starts the login flow instead of sending the pin request.
                            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                            } else {
                                // The label view is passed along, so that the response handler in
                                // addAttentionShop can relabel this card's button after the
                                // request.
                                addAttentionShop(item.getContent().get(0).getRecommendShop().getShopId(), holder.tet_good_shop_sub, item, holder.itemView.getContext());
                            }
                        }
                    });
                    // A tap elsewhere on the shop card opens the shop. A user with no stored id is
                    // sent to login instead.
                    holder.lay_good_shop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                            } else {
                                // isNav values 1, 2 and 3 open OnesOwnShopActivity together with
                                // the shop's navigation entries. Any other value opens the shop
                                // through Navigator.openShop with just the id.
                                if (item.getContent().get(0).getRecommendShop().getIsNav() == 1 || item.getContent().get(0).getRecommendShop().getIsNav() == 2 || item.getContent().get(0).getRecommendShop().getIsNav() == 3) {
                                    Gson gson = new Gson();
                                    String isNav = "";
                                    String navInfo = "";
                                    navInfo = item.getContent().get(0).getRecommendShop().getNavInfo();
                                    // navInfo arrives percent-encoded. Uri.decode turns it back
                                    // into JSON text before Gson parses it.
                                    isNav = Uri.decode(navInfo);
                                    // The anonymous TypeToken subclass keeps the generic type
                                    // List<NavInfoBean>. Gson needs it so that the elements are
                                    // built as NavInfoBean objects rather than as generic maps.
                                    List<NavInfoBean> navInfoBeanList = gson.fromJson(isNav, new TypeToken<List<NavInfoBean>>() {
                                    }.getType());
                                    // The shop id becomes a string by concatenation with an empty
                                    // string. The isNav value and the decoded list travel with it,
                                    // and App.getContext() is used as the launching context.
                                    OnesOwnShopActivity.start2(App.getContext(), item.getContent().get(0).getRecommendShop().getShopId() + "", item.getContent().get(0).getRecommendShop().getIsNav(), navInfoBeanList);
                                } else {
                                    Navigator.openShop(item.getContent().get(0).getRecommendShop().getShopId() + "");
                                }
                            }
                        }
                    });
                }
            } else {
                // A section with neither goods nor shop hides its card.
                holder.lay_good_shop.setVisibility(View.GONE);
            }
            // Second card. Each later card is nested inside the previous size check. A post with
            // three sections therefore binds cards 0, 1 and 2, and this method does not touch the
            // views of cards 3 to 7.
            if(item.getContent().size()>1){
                if (item.getContent().get(1).getRecommendGoods() != null || item.getContent().get(1).getRecommendShop() != null) {
                    // Section 1 carries goods or a shop, so its card becomes visible. The
                    // goods-first rule is the same as for card 0.
                    holder.lay_good_shop1.setVisibility(View.VISIBLE);
                    if (item.getContent().get(1).getRecommendGoods() != null) {
                        Glide.with(holder.itemView.getContext()).load(item.getContent().get(1).getRecommendGoods().getGoodsImage()).into(holder.img_good_shop1);
                        holder.tet_good_shop_name1.setText(item.getContent().get(1).getRecommendGoods().getGoodsName());
                        holder.tet_good_shop_price1.setText("￥" + NumberFormatter.formatPrice(item.getContent().get(1).getRecommendGoods().getGoodsPrice()));
                        holder.tet_good_shop_title1.setText(item.getContent().get(1).getRecommendGoods().getGoodsDescription());
                        holder.tet_good_shop_sub1.setText("购买");
                        // The listener reads content entry 1 of the captured bean when tapped.
                        // Replacing the bean's content after bind changes what this tap opens.
                        holder.lay_good_shop1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UUGoods goods = new UUGoods();
                                goods.GoodsId = item.getContent().get(1).getRecommendGoods().getGoodsId();
                                Navigator.openGoodsDetail(goods);
                            }
                        });
                    } else {
                        // Shop branch for section 1. tet_good_shop_price1 is hidden because the
                        // shop has no price.
                        Glide.with(holder.itemView.getContext()).load(item.getContent().get(1).getRecommendShop().getShopImage()).into(holder.img_good_shop1);
                        holder.tet_good_shop_name1.setText(item.getContent().get(1).getRecommendShop().getShopName());
                        holder.tet_good_shop_price1.setVisibility(View.GONE);
                        holder.tet_good_shop_title1.setText(item.getContent().get(1).getRecommendShop().getShopDescription());
                        // Section 1's shop label follows the same favorite rule: 0 gives the
                        // unpinned text.
                        holder.tet_good_shop_sub1.setText(item.getContent().get(1).getRecommendShop().getIsFavorite() == 0 ? "钉住" : "已钉住");
                        // Pin tap for section 1's shop. tet_good_shop_sub1 is handed to
                        // addAttentionShop, so the response relabels this card's button and no
                        // other.
                        holder.tet_good_shop_sub1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                } else {
                                    addAttentionShop(item.getContent().get(1).getRecommendShop().getShopId(), holder.tet_good_shop_sub1, item, holder.itemView.getContext());
                                }
                            }
                        });
                        // Card tap for section 1's shop. The login check runs before any
                        // navigation.
                        holder.lay_good_shop1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                } else {
                                    // The same isNav routing as card 0, using section 1's shop.
                                    // The nav list is decoded and parsed only when isNav is 1, 2
                                    // or 3.
                                    if (item.getContent().get(1).getRecommendShop().getIsNav() == 1 || item.getContent().get(1).getRecommendShop().getIsNav() == 2 || item.getContent().get(1).getRecommendShop().getIsNav() == 3) {
                                        Gson gson = new Gson();
                                        String isNav = "";
                                        String navInfo = "";
                                        navInfo = item.getContent().get(1).getRecommendShop().getNavInfo();
                                        isNav = Uri.decode(navInfo);
                                        List<NavInfoBean> navInfoBeanList = gson.fromJson(isNav, new TypeToken<List<NavInfoBean>>() {
                                        }.getType());
                                        OnesOwnShopActivity.start2(App.getContext(), item.getContent().get(1).getRecommendShop().getShopId() + "", item.getContent().get(1).getRecommendShop().getIsNav(), navInfoBeanList);
                                    } else {
                                        Navigator.openShop(item.getContent().get(1).getRecommendShop().getShopId() + "");
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Section 1 has neither goods nor shop, so card 1 is hidden.
                    holder.lay_good_shop1.setVisibility(View.GONE);
                }
                // Third card, looked at only when content has at least three entries.
                if(item.getContent().size()>2){
                    if (item.getContent().get(2).getRecommendGoods() != null || item.getContent().get(2).getRecommendShop() != null) {
                        // Card 2 is shown for a section 2 with goods or a shop.
                        holder.lay_good_shop2.setVisibility(View.VISIBLE);
                        if (item.getContent().get(2).getRecommendGoods() != null) {
                            // Goods data for section 2 fill img_good_shop2 and the text views
                            // ending in 2.
                            Glide.with(holder.itemView.getContext()).load(item.getContent().get(2).getRecommendGoods().getGoodsImage()).into(holder.img_good_shop2);
                            holder.tet_good_shop_name2.setText(item.getContent().get(2).getRecommendGoods().getGoodsName());
                            holder.tet_good_shop_price2.setText("￥" + NumberFormatter.formatPrice(item.getContent().get(2).getRecommendGoods().getGoodsPrice()));
                            holder.tet_good_shop_title2.setText(item.getContent().get(2).getRecommendGoods().getGoodsDescription());
                            holder.tet_good_shop_sub2.setText("购买");
                            // Opens goods detail for section 2's goods. The id is read when the
                            // tap happens.
                            holder.lay_good_shop2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UUGoods goods = new UUGoods();
                                    goods.GoodsId = item.getContent().get(2).getRecommendGoods().getGoodsId();
                                    Navigator.openGoodsDetail(goods);
                                }
                            });
                        } else {
                            // Shop data for section 2. The price view of this card is hidden.
                            Glide.with(holder.itemView.getContext()).load(item.getContent().get(2).getRecommendShop().getShopImage()).into(holder.img_good_shop2);
                            holder.tet_good_shop_name2.setText(item.getContent().get(2).getRecommendShop().getShopName());
                            holder.tet_good_shop_price2.setVisibility(View.GONE);
                            holder.tet_good_shop_title2.setText(item.getContent().get(2).getRecommendShop().getShopDescription());
                            // The label reflects section 2's getIsFavorite value at bind time.
                            // Afterwards only addAttentionShop changes it.
                            holder.tet_good_shop_sub2.setText(item.getContent().get(2).getRecommendShop().getIsFavorite() == 0 ? "钉住" : "已钉住");
                            // Pin tap for section 2's shop, with tet_good_shop_sub2 as the view to
                            // relabel.
                            holder.tet_good_shop_sub2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                        LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                    } else {
                                        addAttentionShop(item.getContent().get(2).getRecommendShop().getShopId(), holder.tet_good_shop_sub2, item, holder.itemView.getContext());
                                    }
                                }
                            });
                            // Card tap for section 2's shop. A user who is not logged in is sent
                            // to login.
                            holder.lay_good_shop2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                        LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                    } else {
                                        // isNav 1 to 3 goes to OnesOwnShopActivity with section
                                        // 2's decoded nav list. Other values open the shop by id.
                                        if (item.getContent().get(2).getRecommendShop().getIsNav() == 1 || item.getContent().get(2).getRecommendShop().getIsNav() == 2 || item.getContent().get(2).getRecommendShop().getIsNav() == 3) {
                                            Gson gson = new Gson();
                                            String isNav = "";
                                            String navInfo = "";
                                            navInfo = item.getContent().get(2).getRecommendShop().getNavInfo();
                                            // Percent-decoding comes first, because Gson parses
                                            // the decoded JSON text, not the encoded form.
                                            isNav = Uri.decode(navInfo);
                                            List<NavInfoBean> navInfoBeanList = gson.fromJson(isNav, new TypeToken<List<NavInfoBean>>() {
                                            }.getType());
                                            OnesOwnShopActivity.start2(App.getContext(), item.getContent().get(2).getRecommendShop().getShopId() + "", item.getContent().get(2).getRecommendShop().getIsNav(), navInfoBeanList);
                                        } else {
                                            Navigator.openShop(item.getContent().get(2).getRecommendShop().getShopId() + "");
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        // Section 2 has neither goods nor shop, so card 2 is hidden.
                        holder.lay_good_shop2.setVisibility(View.GONE);
                    }


                    // Fourth card, looked at only when content has at least four entries.
                    if(item.getContent().size()>3){
                        if (item.getContent().get(3).getRecommendGoods() != null || item.getContent().get(3).getRecommendShop() != null) {
                            // Card 3 is shown for a section 3 with goods or a shop.
                            holder.lay_good_shop3.setVisibility(View.VISIBLE);
                            if (item.getContent().get(3).getRecommendGoods() != null) {
                                Glide.with(holder.itemView.getContext()).load(item.getContent().get(3).getRecommendGoods().getGoodsImage()).into(holder.img_good_shop3);
                                holder.tet_good_shop_name3.setText(item.getContent().get(3).getRecommendGoods().getGoodsName());
                                holder.tet_good_shop_price3.setText("￥" + NumberFormatter.formatPrice(item.getContent().get(3).getRecommendGoods().getGoodsPrice()));
                                holder.tet_good_shop_title3.setText(item.getContent().get(3).getRecommendGoods().getGoodsDescription());
                                holder.tet_good_shop_sub3.setText("购买");
                                // Tapping card 3 with goods opens goods detail for section 3's
                                // goods id.
                                holder.lay_good_shop3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UUGoods goods = new UUGoods();
                                        goods.GoodsId = item.getContent().get(3).getRecommendGoods().getGoodsId();
                                        Navigator.openGoodsDetail(goods);
                                    }
                                });
                            } else {
                                // Shop data for section 3, with tet_good_shop_price3 hidden.
                                Glide.with(holder.itemView.getContext()).load(item.getContent().get(3).getRecommendShop().getShopImage()).into(holder.img_good_shop3);
                                holder.tet_good_shop_name3.setText(item.getContent().get(3).getRecommendShop().getShopName());
                                holder.tet_good_shop_price3.setVisibility(View.GONE);
                                holder.tet_good_shop_title3.setText(item.getContent().get(3).getRecommendShop().getShopDescription());
                                holder.tet_good_shop_sub3.setText(item.getContent().get(3).getRecommendShop().getIsFavorite() == 0 ? "钉住" : "已钉住");
                                // Pin tap for section 3's shop, relabelling tet_good_shop_sub3 on
                                // response.
                                holder.tet_good_shop_sub3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                            LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                        } else {
                                            addAttentionShop(item.getContent().get(3).getRecommendShop().getShopId(), holder.tet_good_shop_sub3, item, holder.itemView.getContext());
                                        }
                                    }
                                });
                                // Card tap for section 3's shop. It needs a stored user id,
                                // otherwise login starts.
                                holder.lay_good_shop3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                            LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                        } else {
                                            // The same three isNav values choose
                                            // OnesOwnShopActivity for section 3's shop. Anything
                                            // else goes through Navigator.openShop.
                                            if (item.getContent().get(3).getRecommendShop().getIsNav() == 1 || item.getContent().get(3).getRecommendShop().getIsNav() == 2 || item.getContent().get(3).getRecommendShop().getIsNav() == 3) {
                                                Gson gson = new Gson();
                                                String isNav = "";
                                                String navInfo = "";
                                                navInfo = item.getContent().get(3).getRecommendShop().getNavInfo();
                                                isNav = Uri.decode(navInfo);
                                                List<NavInfoBean> navInfoBeanList = gson.fromJson(isNav, new TypeToken<List<NavInfoBean>>() {
                                                }.getType());
                                                OnesOwnShopActivity.start2(App.getContext(), item.getContent().get(3).getRecommendShop().getShopId() + "", item.getContent().get(3).getRecommendShop().getIsNav(), navInfoBeanList);
                                            } else {
                                                Navigator.openShop(item.getContent().get(3).getRecommendShop().getShopId() + "");
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            // Section 3 has neither goods nor shop, so card 3 is hidden.
                            holder.lay_good_shop3.setVisibility(View.GONE);
                        }
                        // Fifth card, looked at only when content has at least five entries.
                        if(item.getContent().size()>4){
                            if (item.getContent().get(4).getRecommendGoods() != null || item.getContent().get(4).getRecommendShop() != null) {
                                // Card 4 is shown for a section 4 with goods or a shop.
                                holder.lay_good_shop4.setVisibility(View.VISIBLE);
                                if (item.getContent().get(4).getRecommendGoods() != null) {
                                    Glide.with(holder.itemView.getContext()).load(item.getContent().get(4).getRecommendGoods().getGoodsImage()).into(holder.img_good_shop4);
                                    holder.tet_good_shop_name4.setText(item.getContent().get(4).getRecommendGoods().getGoodsName());
                                    holder.tet_good_shop_price4.setText("￥" + NumberFormatter.formatPrice(item.getContent().get(4).getRecommendGoods().getGoodsPrice()));
                                    holder.tet_good_shop_title4.setText(item.getContent().get(4).getRecommendGoods().getGoodsDescription());
                                    holder.tet_good_shop_sub4.setText("购买");
                                    // Goods tap for section 4. The UUGoods carries only the goods
                                    // id.
                                    holder.lay_good_shop4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            UUGoods goods = new UUGoods();
                                            goods.GoodsId = item.getContent().get(4).getRecommendGoods().getGoodsId();
                                            Navigator.openGoodsDetail(goods);
                                        }
                                    });
                                } else {
                                    // Shop data for section 4, with the price view hidden.
                                    Glide.with(holder.itemView.getContext()).load(item.getContent().get(4).getRecommendShop().getShopImage()).into(holder.img_good_shop4);
                                    holder.tet_good_shop_name4.setText(item.getContent().get(4).getRecommendShop().getShopName());
                                    holder.tet_good_shop_price4.setVisibility(View.GONE);
                                    holder.tet_good_shop_title4.setText(item.getContent().get(4).getRecommendShop().getShopDescription());
                                    holder.tet_good_shop_sub4.setText(item.getContent().get(4).getRecommendShop().getIsFavorite() == 0 ? "钉住" : "已钉住");
                                    // Pin tap for section 4's shop. tet_good_shop_sub4 receives
                                    // the new label when the response arrives.
                                    holder.tet_good_shop_sub4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                                LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                            } else {
                                                addAttentionShop(item.getContent().get(4).getRecommendShop().getShopId(), holder.tet_good_shop_sub4, item, holder.itemView.getContext());
                                            }
                                        }
                                    });
                                    // Card tap for section 4's shop, behind the login check.
                                    holder.lay_good_shop4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                                LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                            } else {
                                                // isNav routing for section 4's shop. 1, 2 and 3
                                                // take the nav list path.
                                                if (item.getContent().get(4).getRecommendShop().getIsNav() == 1 || item.getContent().get(4).getRecommendShop().getIsNav() == 2 || item.getContent().get(4).getRecommendShop().getIsNav() == 3) {
                                                    Gson gson = new Gson();
                                                    String isNav = "";
                                                    String navInfo = "";
                                                    navInfo = item.getContent().get(4).getRecommendShop().getNavInfo();
                                                    isNav = Uri.decode(navInfo);
                                                    List<NavInfoBean> navInfoBeanList = gson.fromJson(isNav, new TypeToken<List<NavInfoBean>>() {
                                                    }.getType());
                                                    OnesOwnShopActivity.start2(App.getContext(), item.getContent().get(4).getRecommendShop().getShopId() + "", item.getContent().get(4).getRecommendShop().getIsNav(), navInfoBeanList);
                                                } else {
                                                    Navigator.openShop(item.getContent().get(4).getRecommendShop().getShopId() + "");
                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Section 4 has neither goods nor shop, so card 4 is hidden.
                                holder.lay_good_shop4.setVisibility(View.GONE);
                            }
                            // Sixth card, looked at only when content has at least six entries.
                            if(item.getContent().size()>5){
                                if (item.getContent().get(5).getRecommendGoods() != null || item.getContent().get(5).getRecommendShop() != null) {
                                    // Card 5 is shown for a section 5 with goods or a shop.
                                    holder.lay_good_shop5.setVisibility(View.VISIBLE);
                                    if (item.getContent().get(5).getRecommendGoods() != null) {
                                        Glide.with(holder.itemView.getContext()).load(item.getContent().get(5).getRecommendGoods().getGoodsImage()).into(holder.img_good_shop5);
                                        holder.tet_good_shop_name5.setText(item.getContent().get(5).getRecommendGoods().getGoodsName());
                                        holder.tet_good_shop_price5.setText("￥" + NumberFormatter.formatPrice(item.getContent().get(5).getRecommendGoods().getGoodsPrice()));
                                        holder.tet_good_shop_title5.setText(item.getContent().get(5).getRecommendGoods().getGoodsDescription());
                                        holder.tet_good_shop_sub5.setText("购买");
                                        // Goods tap for section 5 opens goods detail by id.
                                        holder.lay_good_shop5.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                UUGoods goods = new UUGoods();
                                                goods.GoodsId = item.getContent().get(5).getRecommendGoods().getGoodsId();
                                                Navigator.openGoodsDetail(goods);
                                            }
                                        });
                                    } else {
                                        // Shop data for section 5, with tet_good_shop_price5
                                        // hidden.
                                        Glide.with(holder.itemView.getContext()).load(item.getContent().get(5).getRecommendShop().getShopImage()).into(holder.img_good_shop5);
                                        holder.tet_good_shop_name5.setText(item.getContent().get(5).getRecommendShop().getShopName());
                                        holder.tet_good_shop_price5.setVisibility(View.GONE);
                                        holder.tet_good_shop_title5.setText(item.getContent().get(5).getRecommendShop().getShopDescription());
                                        holder.tet_good_shop_sub5.setText(item.getContent().get(5).getRecommendShop().getIsFavorite() == 0 ? "钉住" : "已钉住");
                                        // Pin tap for section 5's shop, relabelling
                                        // tet_good_shop_sub5.
                                        holder.tet_good_shop_sub5.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                                } else {
                                                    addAttentionShop(item.getContent().get(5).getRecommendShop().getShopId(), holder.tet_good_shop_sub5, item, holder.itemView.getContext());
                                                }
                                            }
                                        });
                                        // Card tap for section 5's shop, behind the login check.
                                        holder.lay_good_shop5.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                                } else {
                                                    // isNav routing for section 5's shop, with the same
                                                    // three values.
                                                    if (item.getContent().get(5).getRecommendShop().getIsNav() == 1 || item.getContent().get(5).getRecommendShop().getIsNav() == 2 || item.getContent().get(5).getRecommendShop().getIsNav() == 3) {
                                                        Gson gson = new Gson();
                                                        String isNav = "";
                                                        String navInfo = "";
                                                        navInfo = item.getContent().get(5).getRecommendShop().getNavInfo();
                                                        isNav = Uri.decode(navInfo);
                                                        List<NavInfoBean> navInfoBeanList = gson.fromJson(isNav, new TypeToken<List<NavInfoBean>>() {
                                                        }.getType());
                                                        OnesOwnShopActivity.start2(App.getContext(), item.getContent().get(5).getRecommendShop().getShopId() + "", item.getContent().get(5).getRecommendShop().getIsNav(), navInfoBeanList);
                                                    } else {
                                                        Navigator.openShop(item.getContent().get(5).getRecommendShop().getShopId() + "");
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // Section 5 has neither goods nor shop, so card 5 is hidden.
                                    holder.lay_good_shop5.setVisibility(View.GONE);
                                }
                                // Seventh card. Section 6 gets a card here, but this bind gives it
                                // no banner, text or tag map.
                                if(item.getContent().size()>6){
                                    if (item.getContent().get(6).getRecommendGoods() != null || item.getContent().get(6).getRecommendShop() != null) {
                                        // Card 6 is shown for a section 6 with goods or a shop.
                                        holder.lay_good_shop6.setVisibility(View.VISIBLE);
                                        if (item.getContent().get(6).getRecommendGoods() != null) {
                                            Glide.with(holder.itemView.getContext()).load(item.getContent().get(6).getRecommendGoods().getGoodsImage()).into(holder.img_good_shop6);
                                            holder.tet_good_shop_name6.setText(item.getContent().get(6).getRecommendGoods().getGoodsName());
                                            holder.tet_good_shop_price6.setText("￥" + NumberFormatter.formatPrice(item.getContent().get(6).getRecommendGoods().getGoodsPrice()));
                                            holder.tet_good_shop_title6.setText(item.getContent().get(6).getRecommendGoods().getGoodsDescription());
                                            holder.tet_good_shop_sub6.setText("购买");
                                            // Goods tap for section 6 opens goods detail by id.
                                            holder.lay_good_shop6.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    UUGoods goods = new UUGoods();
                                                    goods.GoodsId = item.getContent().get(6).getRecommendGoods().getGoodsId();
                                                    Navigator.openGoodsDetail(goods);
                                                }
                                            });
                                        } else {
                                            // Shop data for section 6, with the price view hidden.
                                            Glide.with(holder.itemView.getContext()).load(item.getContent().get(6).getRecommendShop().getShopImage()).into(holder.img_good_shop6);
                                            holder.tet_good_shop_name6.setText(item.getContent().get(6).getRecommendShop().getShopName());
                                            holder.tet_good_shop_price6.setVisibility(View.GONE);
                                            holder.tet_good_shop_title6.setText(item.getContent().get(6).getRecommendShop().getShopDescription());
                                            holder.tet_good_shop_sub6.setText(item.getContent().get(6).getRecommendShop().getIsFavorite() == 0 ? "钉住" : "已钉住");
                                            // Pin tap for section 6's shop, relabelling
                                            // tet_good_shop_sub6.
                                            holder.tet_good_shop_sub6.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                                        LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                                    } else {
                                                        addAttentionShop(item.getContent().get(6).getRecommendShop().getShopId(), holder.tet_good_shop_sub6, item, holder.itemView.getContext());
                                                    }
                                                }
                                            });
                                            // Card tap for section 6's shop, behind the login
                                            // check.
                                            holder.lay_good_shop6.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                                        LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                                    } else {
                                                        // isNav routing for section 6's shop.
                                                        if (item.getContent().get(6).getRecommendShop().getIsNav() == 1 || item.getContent().get(6).getRecommendShop().getIsNav() == 2 || item.getContent().get(6).getRecommendShop().getIsNav() == 3) {
                                                            Gson gson = new Gson();
                                                            String isNav = "";
                                                            String navInfo = "";
                                                            navInfo = item.getContent().get(6).getRecommendShop().getNavInfo();
                                                            isNav = Uri.decode(navInfo);
                                                            List<NavInfoBean> navInfoBeanList = gson.fromJson(isNav, new TypeToken<List<NavInfoBean>>() {
                                                            }.getType());
                                                            OnesOwnShopActivity.start2(App.getContext(), item.getContent().get(6).getRecommendShop().getShopId() + "", item.getContent().get(6).getRecommendShop().getIsNav(), navInfoBeanList);
                                                        } else {
                                                            Navigator.openShop(item.getContent().get(6).getRecommendShop().getShopId() + "");
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        // Section 6 has neither goods nor shop, so card 6 is
                                        // hidden.
                                        holder.lay_good_shop6.setVisibility(View.GONE);
                                    }
                                    // Eighth and last card. Content entries past index 7 get no
                                    // card.
                                    if(item.getContent().size()>7){
                                        if (item.getContent().get(7).getRecommendGoods() != null || item.getContent().get(7).getRecommendShop() != null) {
                                            // Card 7 is shown for a section 7 with goods or a
                                            // shop.
                                            holder.lay_good_shop7.setVisibility(View.VISIBLE);
                                            if (item.getContent().get(7).getRecommendGoods() != null) {
                                                Glide.with(holder.itemView.getContext()).load(item.getContent().get(7).getRecommendGoods().getGoodsImage()).into(holder.img_good_shop7);
                                                holder.tet_good_shop_name7.setText(item.getContent().get(7).getRecommendGoods().getGoodsName());
                                                holder.tet_good_shop_price7.setText("￥" + NumberFormatter.formatPrice(item.getContent().get(7).getRecommendGoods().getGoodsPrice()));
                                                holder.tet_good_shop_title7.setText(item.getContent().get(7).getRecommendGoods().getGoodsDescription());
                                                holder.tet_good_shop_sub7.setText("购买");
                                                // Goods tap for section 7 opens goods detail by id.
                                                holder.lay_good_shop7.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        UUGoods goods = new UUGoods();
                                                        goods.GoodsId = item.getContent().get(7).getRecommendGoods().getGoodsId();
                                                        Navigator.openGoodsDetail(goods);
                                                    }
                                                });
                                            } else {
                                                // Shop data for section 7, with the price view
                                                // hidden.
                                                Glide.with(holder.itemView.getContext()).load(item.getContent().get(7).getRecommendShop().getShopImage()).into(holder.img_good_shop7);
                                                holder.tet_good_shop_name7.setText(item.getContent().get(7).getRecommendShop().getShopName());
                                                holder.tet_good_shop_price7.setVisibility(View.GONE);
                                                holder.tet_good_shop_title7.setText(item.getContent().get(7).getRecommendShop().getShopDescription());
                                                holder.tet_good_shop_sub7.setText(item.getContent().get(7).getRecommendShop().getIsFavorite() == 0 ? "钉住" : "已钉住");
                                                // Pin tap for section 7's shop, relabelling
                                                // tet_good_shop_sub7.
                                                holder.tet_good_shop_sub7.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                                            LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                                        } else {
                                                            addAttentionShop(item.getContent().get(7).getRecommendShop().getShopId(), holder.tet_good_shop_sub7, item, holder.itemView.getContext());
                                                        }
                                                    }
                                                });
                                                // Card tap for section 7's shop, behind the login
                                                // check.
                                                holder.lay_good_shop7.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                                                            LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                                                        } else {
                                                            // isNav routing for section 7's shop.
                                                            if (item.getContent().get(7).getRecommendShop().getIsNav() == 1 || item.getContent().get(7).getRecommendShop().getIsNav() == 2 || item.getContent().get(7).getRecommendShop().getIsNav() == 3) {
                                                                Gson gson = new Gson();
                                                                String isNav = "";
                                                                String navInfo = "";
                                                                navInfo = item.getContent().get(7).getRecommendShop().getNavInfo();
                                                                isNav = Uri.decode(navInfo);
                                                                List<NavInfoBean> navInfoBeanList = gson.fromJson(isNav, new TypeToken<List<NavInfoBean>>() {
                                                                }.getType());
                                                                OnesOwnShopActivity.start2(App.getContext(), item.getContent().get(7).getRecommendShop().getShopId() + "", item.getContent().get(7).getRecommendShop().getIsNav(), navInfoBeanList);
                                                            } else {
                                                                Navigator.openShop(item.getContent().get(7).getRecommendShop().getShopId() + "");
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        } else {
                                            // Section 7 has neither goods nor shop, so card 7 is
                                            // hidden.
                                            holder.lay_good_shop7.setVisibility(View.GONE);
                                        }
                                    }
                                }

                            }
                        }

                    }
                }

            }
        }
        // Avatar with a placeholder and an error image, center-cropped. The placeholder shows
        // while the face image URL loads, and the error image shows if the load fails.
        Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).error(R.drawable.img_touxiang_zanwei).placeholder(R.drawable.img_touxiang_zanwei).centerCrop().into(holder.userImg);
        // An avatar tap opens RecommendCenterActivity with the author's id as the userId string
        // extra. A user with no stored id is sent to login instead.
        holder.userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                } else {
                    Intent intent = new Intent(holder.itemView.getContext(), RecommendCenterActivity.class);
                    intent.putExtra("userId", item.getUserID() + "");
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });
        // The follow button is hidden on the viewer's own post. Ids are compared as strings: the
        // author's id is turned into a string by concatenation and compared with the stored
        // current user id.
        if ((item.getUserID() + "").equals(App.getInstance().getCurrentUserId())) {
            holder.tet_guanzu.setVisibility(View.GONE);
        } else {
            holder.tet_guanzu.setVisibility(View.VISIBLE);
        }
        // An author who is already followed gets the message label and a listener that opens the
        // chat screen.
        if (item.isFollow()) {
            holder.tet_guanzu.setText("发私信");
            holder.tet_guanzu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                        LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                    } else {
                        // Messaging oneself is refused with a toast, even though the button is
                        // already hidden on one's own post.
                        if ((item.getUserID() + "").equals(App.getInstance().getCurrentUserId())) {
                            ToastUtils.showToast(holder.itemView.getContext(), "无法给自己发送信息");
                        } else {
                            // Chat opens with the author's id and nickname as the userId and
                            // nickName extras.
                            Intent intent = new Intent(holder.itemView.getContext(), NewChatActivity.class);
                            intent.putExtra("userId", item.getUserID() + "");
                            intent.putExtra("nickName", item.getNickName());
                            holder.itemView.getContext().startActivity(intent);
                        }
                    }
                }
            });
        } else {
            // Not followed yet. The label is not set in this branch. The listener decides at tap
            // time from item.isFollow(), so it behaves differently once toAttention has flipped
            // that flag.
            holder.tet_guanzu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                        LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                    } else {
                        // With the item followed this button acts as the message button. Otherwise
                        // it sends a follow request, refusing the user's own id.
                        if (item.isFollow()) {
                            if ((item.getUserID() + "").equals(App.getInstance().getCurrentUserId())) {
                                ToastUtils.showToast(holder.itemView.getContext(), "无法给自己发送信息");
                            } else {
                                Intent intent = new Intent(holder.itemView.getContext(), NewChatActivity.class);
                                intent.putExtra("userId", item.getUserID() + "");
                                intent.putExtra("nickName", item.getNickName());
                                holder.itemView.getContext().startActivity(intent);
                            }
                        } else {
                            // Following oneself is refused with a toast before any request is
                            // sent.
                            if ((item.getUserID() + "").equals(App.getInstance().getCurrentUserId())) {
                                ToastUtils.showToast(holder.itemView.getContext(), "无法关注自己");
                            } else {
                                // toAttention receives the author's id, the button and the bean. A
                                // successful follow can then relabel the button and set the bean's
                                // follow flag.
                                toAttention(item.getUserID() + "", holder.tet_guanzu, item, holder.itemView.getContext());
                            }
                        }
                    }
                }
            });
        }
        // The release date pattern is a four-digit year, then a two-digit month and a two-digit
        // day, separated by dots.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        holder.lay_one.setVisibility(View.VISIBLE);
        // A second avatar request without placeholder, made only when the URL is non-null. Glide
        // drops the earlier request on the same ImageView target when a new one starts.
        if (item.getFaceImg() != null)
            Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).into(holder.userImg);
        // Line breaks in the nickname become spaces. getNickName is dereferenced here, so the
        // nickname must be non-null.
        if (item.getNickName().contains("\n")) {
            holder.nickName.setText(item.getNickName().replace("\n", " "));
        } else {
            holder.nickName.setText(item.getNickName());
        }
        // The post title and type text come straight from the bean.
        holder.tet_biaoti.setText(item.getRecommendName());
        holder.releaseType.setText(item.getRecommendType());
        // The creation time is formatted with the dotted pattern built above.
        holder.releaseTime.setText(sdf.format(item.getCreateTime().getTime()));
        imgList_y.clear();
        imgList_y1.clear();
        imgList_y2.clear();
        imgList_y3.clear();
        imgList_y4.clear();
        imgList_y5.clear();
        // Exactly one section. Only baner and goods_title are filled, and only the first image
        // list and key 0 of the maps are written.
        if(item.getContent().size()==1){
            // Every image URL of section 0 goes into imgList_y, which becomes baner's page list.
            for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                imgList_y.add(item.getContent().get(0).getImgList().get(i_img).getImgUrl());
            }
            // LinkMovementMethod makes links in the rendered text respond to taps.
            holder.goods_title.setMovementMethod(LinkMovementMethod.getInstance());
            // Newlines are replaced by empty paragraph tags before HTML rendering, because HTML
            // treats a plain newline as whitespace. The text is bound into goods_title through
            // RichText.
            RichText.fromHtml("" + item.getContent().get(0).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title);
            // The counter reads 1/N when there are N images and N > 1, for example 1/4 for four
            // images. With a single image it is hidden.
            if (item.getContent().get(0).getImgList().size() > 1) {
                holder.tet_img_num.setText("1/" + item.getContent().get(0).getImgList().size());
                holder.tet_img_num.setVisibility(View.VISIBLE);
            } else {
                holder.tet_img_num.setVisibility(View.GONE);
            }
            // The first image's size string sets the banner's starting height. It is read from
            // getImgList().get(0), so the section needs at least one image.
            final String imgNum = item.getContent().get(0).getImgList().get(0).getImgSize();
            android.view.ViewGroup.LayoutParams linearParams = holder.baner.getLayoutParams(); // 取控件当前的布局参数
            linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
            // Height equals image height divided by image width, times the screen width. For a
            // size of [750,1000] on a 1080-pixel screen: 1000 / 750 * 1080 = 1440. A size without
            // a comma keeps the layout's current height.
            if (imgNum != null && imgNum.contains(",")) {
                linearParams.height = (int) (Float.parseFloat(imgNum.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
            }
            holder.baner.setLayoutParams(linearParams);
            // Fresh lists for this bind, so the maps never share a list with a page built by an
            // earlier bind.
            mTagGroupModelList = new ArrayList<>();
            mTagGroupModelList1 = new ArrayList<>();
            mTagGroupModelList2 = new ArrayList<>();
            mTagGroupModelList3 = new ArrayList<>();
            mTagGroupModelList4 = new ArrayList<>();
            mTagGroupModelList5 = new ArrayList<>();
            // One pass per image of section 0. i_img picks which scratch list and which map
            // receive the pages.
            for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(0).getImgList().get(i_img);
                // A null tag list on any image returns from onBindViewHolder at once. None of the
                // steps after this loop then run for this item: banner setup, assistants,
                // articles, comments, praise, no-enjoy, chat buttons and text sizes.
                if (imgListBean.getImageTags() == null) {
                    return;
                }
                // Each tag becomes its own RecommendPage holding a single RecommendItem.
                for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                    List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                    RecommendPage recommendPage = new RecommendPage();
                    TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                    RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                    // The RecommendItem fields carry tag data: description holds the link URL,
                    // type holds isOutGoods, and imageUrl holds the goods id as text.
                    recommendItem.setDescription(imageTagsBean.getLinkUrl());
                    recommendItem.setType(imageTagsBean.getIsOutGoods());
                    recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                    // Titles longer than nine characters keep their first eight characters plus an
                    // ellipsis. A ten-character title ABCDEFGHIJ shows as ABCDEFGH..., while a
                    // nine-character title is kept whole.
                    if(imageTagsBean.getTitle().length()>9){
                        recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                        // The same display text keys id, id1 and id_link. That is how a tapped tag
                        // later finds its goods id, its type and its link.
                        id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                        id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                        id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                    }else{
                        recommendItem.setName(imageTagsBean.getTitle());
                        id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                        id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                        id_link.put(imageTagsBean.getTitle(),imageTagsBean.getLinkUrl());
                    }
                    // The item list has exactly one entry, so get(0) below addresses this tag's
                    // item.
                    recommendItemList.add(recommendItem);
                    // Only a position that is non-null and contains a comma sets the page's items,
                    // ratio and offset. Otherwise the page is still added to the list, without
                    // items.
                    if (imageTagsBean.getPossition() != null) {
                        if (imageTagsBean.getPossition().contains(",")) {
                            // tags on the right part of the image point left, the others point right
                            if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                            } else {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                            }
                            recommendPage.setItems(recommendItemList);
                            // The position has the form [x,y]: x becomes the scroll ratio and y
                            // the scroll offset. For [0.7,0.3] the tag points left because 0.7 >
                            // 0.6, with ratio 0.7 and offset 0.3.
                            recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                            recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        }
                    }
                    // Only image indexes 0 to 5 store their pages. Pages built for a seventh or
                    // later image are dropped.
                    if (i_img == 0) {
                        mTagGroupModelList.add(recommendPage);
                    } else if (i_img == 1) {
                        mTagGroupModelList1.add(recommendPage);
                    } else if (i_img == 2) {
                        mTagGroupModelList2.add(recommendPage);
                    } else if (i_img == 3) {
                        mTagGroupModelList3.add(recommendPage);
                    } else if (i_img == 4) {
                        mTagGroupModelList4.add(recommendPage);
                    } else if (i_img == 5) {
                        mTagGroupModelList5.add(recommendPage);
                    }
                }
                // The key 0 is the section index. The lists were replaced before this loop, so
                // each holds only this bind's pages.
                if (i_img == 0) {
                    mHashMap.put(0, mTagGroupModelList);
                } else if (i_img == 1) {
                    mHashMap1.put(0, mTagGroupModelList1);
                } else if (i_img == 2) {
                    mHashMap2.put(0, mTagGroupModelList2);
                } else if (i_img == 3) {
                    mHashMap3.put(0, mTagGroupModelList3);
                } else if (i_img == 4) {
                    mHashMap4.put(0, mTagGroupModelList4);
                } else if (i_img == 5) {
                    mHashMap5.put(0, mTagGroupModelList5);
                }
            }

        }else {
            // Two sections. Section 0 goes to baner and key 0, section 1 to baner1 and key 1, and
            // lay1 is shown for the second block.
            if (item.getContent().size()==2) {
                holder.lay1.setVisibility(View.VISIBLE);
                for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                    imgList_y.add(item.getContent().get(0).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(0).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title);
                if (item.getContent().get(0).getImgList().size() > 1) {
                    holder.tet_img_num.setText("1/" + item.getContent().get(0).getImgList().size());
                    holder.tet_img_num.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num.setVisibility(View.GONE);
                }
                // Here the size strings are parsed without the comma check of the single-section
                // branch, so each section's first image needs a size of the form [width,height].
                final String imgNum = item.getContent().get(0).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams = holder.baner.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams.height = (int) (Float.parseFloat(imgNum.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                holder.baner.setLayoutParams(linearParams);
                // Section 1's image URLs fill imgList_y1, which becomes baner1's pages.
                for (int i_img = 0; i_img < item.getContent().get(1).getImgList().size(); i_img++) {
                    imgList_y1.add(item.getContent().get(1).getImgList().get(i_img).getImgUrl());
                }
                // Section 1's text gets the same link handling and newline rewrite as section 0.
                holder.goods_title1.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(1).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title1);
                // The counter for section 1 shows 1/N for N > 1 images and is hidden otherwise.
                if (item.getContent().get(1).getImgList().size() > 1) {
                    holder.tet_img_num1.setText("1/" + item.getContent().get(1).getImgList().size());
                    holder.tet_img_num1.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num1.setVisibility(View.GONE);
                }
                // Section 1's first image sets baner1's starting height by the same ratio rule: a
                // size of [600,400] on a 720-pixel screen gives 400 / 600 * 720 = 480.
                final String imgNum1 = item.getContent().get(1).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams1 = holder.baner1.getLayoutParams(); // 取控件当前的布局参数
                linearParams1.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams1.height = (int) (Float.parseFloat(imgNum1.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum1.split(",")[0].replace("[", "")) * linearParams1.width);// 控件的高强制设成
                holder.baner1.setLayoutParams(linearParams1);
                // Tag pass over section 0's images. The results go under key 0 of the image maps.
                for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                    // New lists are assigned on every image iteration. Each map entry written
                    // below therefore refers to a list holding only that one image's pages.
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(0).getImgList().get(i_img);
                    // As in the single-section branch, a null tag list ends the whole bind here.
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        // This branch checks the position for null and for a comma before parsing
                        // it, as the single-section branch does.
                        if (imageTagsBean.getPossition() != null) {
                            if (imageTagsBean.getPossition().contains(",")) {
                                if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                                    recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                                } else {
                                    recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                                }
                                recommendPage.setItems(recommendItemList);
                                recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                                recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                            }
                        }
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        // Key 0 stands for section 0, and the map chosen by i_img stands for the
                        // image.
                        mHashMap.put(0, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(0, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(0, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(0, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(0, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(0, mTagGroupModelList5);
                    }
                }

                // Tag pass over section 1's images, stored under key 1.
                for (int i_img = 0; i_img < item.getContent().get(1).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(1).getImgList().get(i_img);
                    // A null tag list on a section 1 image also ends the bind, after section 0's
                    // tags have already been stored.
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (imageTagsBean.getPossition() != null) {
                            if (imageTagsBean.getPossition().contains(",")) {
                                if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                                    recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                                } else {
                                    recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                                }
                                recommendPage.setItems(recommendItemList);
                                recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                                recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                            }
                        }

                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        // Section 1's pages land under key 1, where LocalImageHolderView1 reads
                        // them for baner1.
                        mHashMap.put(1, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(1, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(1, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(1, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(1, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(1, mTagGroupModelList5);
                    }
                }
            } else  if (item.getContent().size()==3) {
                holder.lay1.setVisibility(View.VISIBLE);
                holder.lay2.setVisibility(View.VISIBLE);

                for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                    imgList_y.add(item.getContent().get(0).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(0).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title);
                if (item.getContent().get(0).getImgList().size() > 1) {
                    holder.tet_img_num.setText("1/" + item.getContent().get(0).getImgList().size());
                    holder.tet_img_num.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num.setVisibility(View.GONE);
                }
                final String imgNum = item.getContent().get(0).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams = holder.baner.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams.height = (int) (Float.parseFloat(imgNum.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                holder.baner.setLayoutParams(linearParams);
                for (int i_img = 0; i_img < item.getContent().get(1).getImgList().size(); i_img++) {
                    imgList_y1.add(item.getContent().get(1).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title1.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(1).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title1);
                if (item.getContent().get(1).getImgList().size() > 1) {
                    holder.tet_img_num1.setText("1/" + item.getContent().get(1).getImgList().size());
                    holder.tet_img_num1.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num1.setVisibility(View.GONE);
                }
                final String imgNum1 = item.getContent().get(1).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams1 = holder.baner1.getLayoutParams(); // 取控件当前的布局参数
                linearParams1.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams1.height = (int) (Float.parseFloat(imgNum1.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum1.split(",")[0].replace("[", "")) * linearParams1.width);// 控件的高强制设成
                holder.baner1.setLayoutParams(linearParams1);
                // Section 2's image URLs fill imgList_y2 for baner2.
                for (int i_img = 0; i_img < item.getContent().get(2).getImgList().size(); i_img++) {
                    imgList_y2.add(item.getContent().get(2).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title2.setMovementMethod(LinkMovementMethod.getInstance());
                // Section 2's text is rendered into goods_title2 with the same newline rewrite.
                RichText.fromHtml("" + item.getContent().get(2).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title2);
                if (item.getContent().get(2).getImgList().size() > 1) {
                    holder.tet_img_num2.setText("1/" + item.getContent().get(2).getImgList().size());
                    holder.tet_img_num2.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num2.setVisibility(View.GONE);
                }
                // Section 2's first image size sets baner2's starting height, as width-to-height
                // ratio times the screen width.
                final String imgNum2 = item.getContent().get(2).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams2 = holder.baner2.getLayoutParams(); // 取控件当前的布局参数
                linearParams2.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams2.height = (int) (Float.parseFloat(imgNum2.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum2.split(",")[0].replace("[", "")) * linearParams2.width);// 控件的高强制设成
                holder.baner2.setLayoutParams(linearParams2);

                // Tag passes for sections 0, 1 and 2 follow, writing keys 0, 1 and 2 of the image
                // maps.
                for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(0).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        // From here on the position is parsed with no null or comma check, so
                        // every tag needs a position of the form [x,y].
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(0, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(0, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(0, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(0, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(0, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(0, mTagGroupModelList5);
                    }
                }
                // Tag pass over section 1's images, stored under key 1.
                for (int i_img = 0; i_img < item.getContent().get(1).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(1).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(1, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(1, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(1, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(1, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(1, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(1, mTagGroupModelList5);
                    }
                }

                // Tag pass over section 2's images, stored under key 2.
                for (int i_img = 0; i_img < item.getContent().get(2).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(2).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        // Section 2's pages land under key 2, read by LocalImageHolderView2.
                        mHashMap.put(2, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(2, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(2, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(2, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(2, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(2, mTagGroupModelList5);
                    }
                }

            }  else if (item.getContent().size()==4) {
                holder.lay1.setVisibility(View.VISIBLE);
                holder.lay2.setVisibility(View.VISIBLE);
                holder.lay3.setVisibility(View.VISIBLE);
                for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                    imgList_y.add(item.getContent().get(0).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(0).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title);
                if (item.getContent().get(0).getImgList().size() > 1) {
                    holder.tet_img_num.setText("1/" + item.getContent().get(0).getImgList().size());
                    holder.tet_img_num.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num.setVisibility(View.GONE);
                }
                final String imgNum = item.getContent().get(0).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams = holder.baner.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams.height = (int) (Float.parseFloat(imgNum.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                holder.baner.setLayoutParams(linearParams);
                for (int i_img = 0; i_img < item.getContent().get(1).getImgList().size(); i_img++) {
                    imgList_y1.add(item.getContent().get(1).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title1.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(1).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title1);
                if (item.getContent().get(1).getImgList().size() > 1) {
                    holder.tet_img_num1.setText("1/" + item.getContent().get(1).getImgList().size());
                    holder.tet_img_num1.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num1.setVisibility(View.GONE);
                }
                final String imgNum1 = item.getContent().get(1).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams1 = holder.baner1.getLayoutParams(); // 取控件当前的布局参数
                linearParams1.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams1.height = (int) (Float.parseFloat(imgNum1.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum1.split(",")[0].replace("[", "")) * linearParams1.width);// 控件的高强制设成
                holder.baner1.setLayoutParams(linearParams1);
                for (int i_img = 0; i_img < item.getContent().get(2).getImgList().size(); i_img++) {
                    imgList_y2.add(item.getContent().get(2).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title2.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(2).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title2);
                if (item.getContent().get(2).getImgList().size() > 1) {
                    holder.tet_img_num2.setText("1/" + item.getContent().get(2).getImgList().size());
                    holder.tet_img_num2.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num2.setVisibility(View.GONE);
                }
                final String imgNum2 = item.getContent().get(2).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams2 = holder.baner2.getLayoutParams(); // 取控件当前的布局参数
                linearParams2.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams2.height = (int) (Float.parseFloat(imgNum2.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum2.split(",")[0].replace("[", "")) * linearParams2.width);// 控件的高强制设成
                holder.baner2.setLayoutParams(linearParams2);
                // Section 3's image URLs fill imgList_y3 for baner3.
                for (int i_img = 0; i_img < item.getContent().get(3).getImgList().size(); i_img++) {
                    imgList_y3.add(item.getContent().get(3).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title3.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(3).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title3);
                if (item.getContent().get(3).getImgList().size() > 1) {
                    holder.tet_img_num3.setText("1/" + item.getContent().get(3).getImgList().size());
                    holder.tet_img_num3.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num3.setVisibility(View.GONE);
                }
                // Section 3's first image size sets baner3's starting height.
                final String imgNum3 = item.getContent().get(3).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams3 = holder.baner3.getLayoutParams(); // 取控件当前的布局参数
                linearParams3.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams3.height = (int) (Float.parseFloat(imgNum3.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum3.split(",")[0].replace("[", "")) * linearParams3.width);// 控件的高强制设成
                holder.baner3.setLayoutParams(linearParams3);

                // Tag passes for sections 0 to 3 follow, writing keys 0 to 3.
                for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(0).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(0, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(0, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(0, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(0, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(0, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(0, mTagGroupModelList5);
                    }
                }
                // Tag pass over section 1's images, stored under key 1.
                for (int i_img = 0; i_img < item.getContent().get(1).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(1).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(1, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(1, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(1, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(1, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(1, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(1, mTagGroupModelList5);
                    }
                }

                // Tag pass over section 2's images, stored under key 2.
                for (int i_img = 0; i_img < item.getContent().get(2).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(2).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(2, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(2, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(2, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(2, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(2, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(2, mTagGroupModelList5);
                    }
                }

                // Tag pass over section 3's images, stored under key 3.
                for (int i_img = 0; i_img < item.getContent().get(3).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(3).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        // Section 3's pages land under key 3, read by LocalImageHolderView3.
                        mHashMap.put(3, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(3, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(3, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(3, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(3, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(3, mTagGroupModelList5);
                    }
                }

            } else  if (item.getContent().size()==5) {
                holder.lay1.setVisibility(View.VISIBLE);
                holder.lay2.setVisibility(View.VISIBLE);
                holder.lay3.setVisibility(View.VISIBLE);
                holder.lay4.setVisibility(View.VISIBLE);
                for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                    imgList_y.add(item.getContent().get(0).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(0).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title);
                if (item.getContent().get(0).getImgList().size() > 1) {
                    holder.tet_img_num.setText("1/" + item.getContent().get(0).getImgList().size());
                    holder.tet_img_num.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num.setVisibility(View.GONE);
                }
                final String imgNum = item.getContent().get(0).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams = holder.baner.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams.height = (int) (Float.parseFloat(imgNum.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                holder.baner.setLayoutParams(linearParams);
                for (int i_img = 0; i_img < item.getContent().get(1).getImgList().size(); i_img++) {
                    imgList_y1.add(item.getContent().get(1).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title1.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(1).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title1);
                if (item.getContent().get(1).getImgList().size() > 1) {
                    holder.tet_img_num1.setText("1/" + item.getContent().get(1).getImgList().size());
                    holder.tet_img_num1.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num1.setVisibility(View.GONE);
                }
                final String imgNum1 = item.getContent().get(1).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams1 = holder.baner1.getLayoutParams(); // 取控件当前的布局参数
                linearParams1.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams1.height = (int) (Float.parseFloat(imgNum1.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum1.split(",")[0].replace("[", "")) * linearParams1.width);// 控件的高强制设成
                holder.baner1.setLayoutParams(linearParams1);
                for (int i_img = 0; i_img < item.getContent().get(2).getImgList().size(); i_img++) {
                    imgList_y2.add(item.getContent().get(2).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title2.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(2).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title2);
                if (item.getContent().get(2).getImgList().size() > 1) {
                    holder.tet_img_num2.setText("1/" + item.getContent().get(2).getImgList().size());
                    holder.tet_img_num2.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num2.setVisibility(View.GONE);
                }
                final String imgNum2 = item.getContent().get(2).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams2 = holder.baner2.getLayoutParams(); // 取控件当前的布局参数
                linearParams2.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams2.height = (int) (Float.parseFloat(imgNum2.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum2.split(",")[0].replace("[", "")) * linearParams2.width);// 控件的高强制设成
                holder.baner2.setLayoutParams(linearParams2);
                for (int i_img = 0; i_img < item.getContent().get(3).getImgList().size(); i_img++) {
                    imgList_y3.add(item.getContent().get(3).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title3.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(3).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title3);
                if (item.getContent().get(3).getImgList().size() > 1) {
                    holder.tet_img_num3.setText("1/" + item.getContent().get(3).getImgList().size());
                    holder.tet_img_num3.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num3.setVisibility(View.GONE);
                }
                final String imgNum3 = item.getContent().get(3).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams3 = holder.baner3.getLayoutParams(); // 取控件当前的布局参数
                linearParams3.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams3.height = (int) (Float.parseFloat(imgNum3.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum3.split(",")[0].replace("[", "")) * linearParams3.width);// 控件的高强制设成
                holder.baner3.setLayoutParams(linearParams3);
                // Section 4's image URLs fill imgList_y4 for baner4.
                for (int i_img = 0; i_img < item.getContent().get(4).getImgList().size(); i_img++) {
                    imgList_y4.add(item.getContent().get(4).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title4.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(4).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title4);
                if (item.getContent().get(4).getImgList().size() > 1) {
                    holder.tet_img_num4.setText("1/" + item.getContent().get(4).getImgList().size());
                    holder.tet_img_num4.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num4.setVisibility(View.GONE);
                }
                // Section 4's first image size sets baner4's starting height.
                final String imgNum4 = item.getContent().get(4).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams4 = holder.baner4.getLayoutParams(); // 取控件当前的布局参数
                linearParams4.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams4.height = (int) (Float.parseFloat(imgNum4.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum4.split(",")[0].replace("[", "")) * linearParams4.width);// 控件的高强制设成
                holder.baner4.setLayoutParams(linearParams4);

                // Tag passes for sections 0 to 4 follow, writing keys 0 to 4.
                for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(0).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(0, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(0, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(0, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(0, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(0, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(0, mTagGroupModelList5);
                    }
                }
                for (int i_img = 0; i_img < item.getContent().get(1).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(1).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(1, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(1, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(1, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(1, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(1, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(1, mTagGroupModelList5);
                    }
                }
                for (int i_img = 0; i_img < item.getContent().get(2).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(2).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(2, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(2, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(2, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(2, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(2, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(2, mTagGroupModelList5);
                    }
                }

                for (int i_img = 0; i_img < item.getContent().get(3).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(3).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(3, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(3, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(3, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(3, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(3, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(3, mTagGroupModelList5);
                    }
                }

                // Tag pass over section 4's images, stored under key 4.
                for (int i_img = 0; i_img < item.getContent().get(4).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(4).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        // Section 4's pages land under key 4, read by LocalImageHolderView4.
                        mHashMap.put(4, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(4, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(4, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(4, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(4, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(4, mTagGroupModelList5);
                    }
                }
            } else if (item.getContent().size()==6||item.getContent().size()>6) {
                holder.lay1.setVisibility(View.VISIBLE);
                holder.lay2.setVisibility(View.VISIBLE);
                holder.lay3.setVisibility(View.VISIBLE);
                holder.lay4.setVisibility(View.VISIBLE);
                holder.lay5.setVisibility(View.VISIBLE);
                for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                    imgList_y.add(item.getContent().get(0).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(0).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title);
                if (item.getContent().get(0).getImgList().size() > 1) {
                    holder.tet_img_num.setText("1/" + item.getContent().get(0).getImgList().size());
                    holder.tet_img_num.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num.setVisibility(View.GONE);
                }
                final String imgNum = item.getContent().get(0).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams = holder.baner.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams.height = (int) (Float.parseFloat(imgNum.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                holder.baner.setLayoutParams(linearParams);
                for (int i_img = 0; i_img < item.getContent().get(1).getImgList().size(); i_img++) {
                    imgList_y1.add(item.getContent().get(1).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title1.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(1).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title1);
                if (item.getContent().get(1).getImgList().size() > 1) {
                    holder.tet_img_num1.setText("1/" + item.getContent().get(1).getImgList().size());
                    holder.tet_img_num1.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num1.setVisibility(View.GONE);
                }
                final String imgNum1 = item.getContent().get(1).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams1 = holder.baner1.getLayoutParams(); // 取控件当前的布局参数
                linearParams1.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams1.height = (int) (Float.parseFloat(imgNum1.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum1.split(",")[0].replace("[", "")) * linearParams1.width);// 控件的高强制设成
                holder.baner1.setLayoutParams(linearParams1);
                for (int i_img = 0; i_img < item.getContent().get(2).getImgList().size(); i_img++) {
                    imgList_y2.add(item.getContent().get(2).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title2.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(2).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title2);
                if (item.getContent().get(2).getImgList().size() > 1) {
                    holder.tet_img_num2.setText("1/" + item.getContent().get(2).getImgList().size());
                    holder.tet_img_num2.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num2.setVisibility(View.GONE);
                }
                final String imgNum2 = item.getContent().get(2).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams2 = holder.baner2.getLayoutParams(); // 取控件当前的布局参数
                linearParams2.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams2.height = (int) (Float.parseFloat(imgNum2.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum2.split(",")[0].replace("[", "")) * linearParams2.width);// 控件的高强制设成
                holder.baner2.setLayoutParams(linearParams2);
                for (int i_img = 0; i_img < item.getContent().get(3).getImgList().size(); i_img++) {
                    imgList_y3.add(item.getContent().get(3).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title3.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(3).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title3);
                if (item.getContent().get(3).getImgList().size() > 1) {
                    holder.tet_img_num3.setText("1/" + item.getContent().get(3).getImgList().size());
                    holder.tet_img_num3.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num3.setVisibility(View.GONE);
                }
                final String imgNum3 = item.getContent().get(3).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams3 = holder.baner3.getLayoutParams(); // 取控件当前的布局参数
                linearParams3.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams3.height = (int) (Float.parseFloat(imgNum3.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum3.split(",")[0].replace("[", "")) * linearParams3.width);// 控件的高强制设成
                holder.baner3.setLayoutParams(linearParams3);
                for (int i_img = 0; i_img < item.getContent().get(4).getImgList().size(); i_img++) {
                    imgList_y4.add(item.getContent().get(4).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title4.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(4).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title4);
                if (item.getContent().get(4).getImgList().size() > 1) {
                    holder.tet_img_num4.setText("1/" + item.getContent().get(4).getImgList().size());
                    holder.tet_img_num4.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num4.setVisibility(View.GONE);
                }
                final String imgNum4 = item.getContent().get(4).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams4 = holder.baner4.getLayoutParams(); // 取控件当前的布局参数
                linearParams4.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams4.height = (int) (Float.parseFloat(imgNum4.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum4.split(",")[0].replace("[", "")) * linearParams4.width);// 控件的高强制设成
                holder.baner4.setLayoutParams(linearParams4);
                // Section 5's image URLs fill imgList_y5 for baner5.
                for (int i_img = 0; i_img < item.getContent().get(5).getImgList().size(); i_img++) {
                    imgList_y5.add(item.getContent().get(5).getImgList().get(i_img).getImgUrl());
                }
                holder.goods_title5.setMovementMethod(LinkMovementMethod.getInstance());
                RichText.fromHtml("" + item.getContent().get(5).getText().replaceAll("\n","<p></p>")).bind(holder.itemView.getContext()).into(holder.goods_title5);
                if (item.getContent().get(5).getImgList().size() > 1) {
                    holder.tet_img_num5.setText("1/" + item.getContent().get(5).getImgList().size());
                    holder.tet_img_num5.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_img_num5.setVisibility(View.GONE);
                }
                // Section 5's first image size sets baner5's starting height.
                final String imgNum5 = item.getContent().get(5).getImgList().get(0).getImgSize();
                android.view.ViewGroup.LayoutParams linearParams5 = holder.baner5.getLayoutParams(); // 取控件当前的布局参数
                linearParams5.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                linearParams5.height = (int) (Float.parseFloat(imgNum5.split(",")[1].replace("]", "")) / Float.parseFloat(imgNum5.split(",")[0].replace("[", "")) * linearParams5.width);// 控件的高强制设成
                holder.baner5.setLayoutParams(linearParams5);
                // Tag passes for sections 0 to 5 follow, writing keys 0 to 5.
                for (int i_img = 0; i_img < item.getContent().get(0).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(0).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(0, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(0, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(0, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(0, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(0, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(0, mTagGroupModelList5);
                    }
                }
                for (int i_img = 0; i_img < item.getContent().get(1).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(1).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(1, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(1, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(1, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(1, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(1, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(1, mTagGroupModelList5);
                    }
                }
                for (int i_img = 0; i_img < item.getContent().get(2).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(2).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(2, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(2, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(2, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(2, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(2, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(2, mTagGroupModelList5);
                    }
                }

                for (int i_img = 0; i_img < item.getContent().get(3).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(3).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(3, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(3, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(3, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(3, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(3, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(3, mTagGroupModelList5);
                    }
                }

                for (int i_img = 0; i_img < item.getContent().get(4).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(4).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                        List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                        RecommendPage recommendPage = new RecommendPage();
                        TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                        RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                        recommendItem.setDescription(imageTagsBean.getLinkUrl());
                        recommendItem.setType(imageTagsBean.getIsOutGoods());
                        recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                        if(imageTagsBean.getTitle().length()>9){
                            recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                            id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                        }else{
                            recommendItem.setName(imageTagsBean.getTitle());
                            id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                            id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                            id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                        }
                        recommendItemList.add(recommendItem);
                        if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                        } else {
                            recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                        }
                        recommendPage.setItems(recommendItemList);
                        recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                        recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                        if (i_img == 0) {
                            mTagGroupModelList.add(recommendPage);
                        } else if (i_img == 1) {
                            mTagGroupModelList1.add(recommendPage);
                        } else if (i_img == 2) {
                            mTagGroupModelList2.add(recommendPage);
                        } else if (i_img == 3) {
                            mTagGroupModelList3.add(recommendPage);
                        } else if (i_img == 4) {
                            mTagGroupModelList4.add(recommendPage);
                        } else if (i_img == 5) {
                            mTagGroupModelList5.add(recommendPage);
                        }
                    }
                    if (i_img == 0) {
                        mHashMap.put(4, mTagGroupModelList);
                    } else if (i_img == 1) {
                        mHashMap1.put(4, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        mHashMap2.put(4, mTagGroupModelList2);
                    } else if (i_img == 3) {
                        mHashMap3.put(4, mTagGroupModelList3);
                    } else if (i_img == 4) {
                        mHashMap4.put(4, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        mHashMap5.put(4, mTagGroupModelList5);
                    }
                }
                // Section 5's pass splits by i_img into separate blocks. Each block fills its own
                // list and then stores it under key 5, which gives the same layout as the other
                // passes.
                for (int i_img = 0; i_img < item.getContent().get(5).getImgList().size(); i_img++) {
                    mTagGroupModelList = new ArrayList<>();
                    mTagGroupModelList1 = new ArrayList<>();
                    mTagGroupModelList2 = new ArrayList<>();
                    mTagGroupModelList3 = new ArrayList<>();
                    mTagGroupModelList4 = new ArrayList<>();
                    mTagGroupModelList5 = new ArrayList<>();
                    TuijianDetailBean.ContentBean.ImgListBean imgListBean = item.getContent().get(5).getImgList().get(i_img);
                    if (imgListBean.getImageTags() == null) {
                        return;
                    }
                    // Image 0 of section 5 goes to mTagGroupModelList and then to mHashMap under
                    // key 5.
                    if (i_img == 0) {
                        for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                            List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                            RecommendPage recommendPage = new RecommendPage();
                            TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                            RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                            recommendItem.setDescription(imageTagsBean.getLinkUrl());
                            recommendItem.setType(imageTagsBean.getIsOutGoods());
                            recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                            if(imageTagsBean.getTitle().length()>9){
                                recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                                id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                            }else{
                                recommendItem.setName(imageTagsBean.getTitle());
                                id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                            }
                            recommendItemList.add(recommendItem);
                            if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                            } else {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                            }
                            recommendPage.setItems(recommendItemList);
                            recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                            recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                            // Pages are added one per tag, in tag order.
                            mTagGroupModelList.add(recommendPage);
                        }
                        // LocalImageHolderView5 reads this entry when it shows position 0.
                        mHashMap.put(5, mTagGroupModelList);
                    } else if (i_img == 1) {
                        for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                            List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                            RecommendPage recommendPage = new RecommendPage();
                            TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                            RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                            recommendItem.setDescription(imageTagsBean.getLinkUrl());
                            recommendItem.setType(imageTagsBean.getIsOutGoods());
                            recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                            if(imageTagsBean.getTitle().length()>9){
                                recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                                id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                            }else{
                                recommendItem.setName(imageTagsBean.getTitle());
                                id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                            }
                            recommendItemList.add(recommendItem);
                            if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                            } else {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                            }
                            recommendPage.setItems(recommendItemList);
                            recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                            recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                            mTagGroupModelList1.add(recommendPage);
                        }
                        // Image 1 of section 5 is stored in mHashMap1 under key 5.
                        mHashMap1.put(5, mTagGroupModelList1);
                    } else if (i_img == 2) {
                        for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                            RecommendPage recommendPage = new RecommendPage();
                            TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                            List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                            RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                            recommendItem.setDescription(imageTagsBean.getLinkUrl());
                            recommendItem.setType(imageTagsBean.getIsOutGoods());
                            recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                            if(imageTagsBean.getTitle().length()>9){
                                recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                                id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                            }else{
                                recommendItem.setName(imageTagsBean.getTitle());
                                id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                            }
                            recommendItemList.add(recommendItem);
                            if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                            } else {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                            }
                            recommendPage.setItems(recommendItemList);
                            recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                            recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                            mTagGroupModelList2.add(recommendPage);

                        }
                        // Image 2 of section 5 is stored in mHashMap2 under key 5.
                        mHashMap2.put(5, mTagGroupModelList2);

                    } else if (i_img == 3) {
                        for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                            RecommendPage recommendPage = new RecommendPage();
                            TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                            List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                            RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                            recommendItem.setDescription(imageTagsBean.getLinkUrl());
                            recommendItem.setType(imageTagsBean.getIsOutGoods());
                            recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                            if(imageTagsBean.getTitle().length()>9){
                                recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                                id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                            }else{
                                recommendItem.setName(imageTagsBean.getTitle());
                                id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                            }
                            recommendItemList.add(recommendItem);
                            if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                            } else {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                            }
                            recommendPage.setItems(recommendItemList);
                            recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                            recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                            mTagGroupModelList3.add(recommendPage);
                        }
                        // Image 3 of section 5 is stored in mHashMap3 under key 5.
                        mHashMap3.put(5, mTagGroupModelList3);

                    } else if (i_img == 4) {
                        for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                            RecommendPage recommendPage = new RecommendPage();
                            TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                            List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                            RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                            recommendItem.setDescription(imageTagsBean.getLinkUrl());
                            recommendItem.setType(imageTagsBean.getIsOutGoods());
                            recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                            if(imageTagsBean.getTitle().length()>9){
                                recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                                id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                            }else{
                                recommendItem.setName(imageTagsBean.getTitle());
                                id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                            }
                            recommendItemList.add(recommendItem);
                            if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                            } else {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                            }
                            recommendPage.setItems(recommendItemList);
                            recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                            recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                            mTagGroupModelList4.add(recommendPage);
                        }
                        // Image 4 of section 5 is stored in mHashMap4 under key 5.
                        mHashMap4.put(5, mTagGroupModelList4);
                    } else if (i_img == 5) {
                        for (int k = 0; k < imgListBean.getImageTags().size(); k++) {
                            RecommendPage recommendPage = new RecommendPage();
                            TuijianDetailBean.ContentBean.ImgListBean.ImageTagsBean imageTagsBean = imgListBean.getImageTags().get(k);
                            List<RecommendPage.RecommendItem> recommendItemList = new ArrayList<>();
                            RecommendPage.RecommendItem recommendItem = new RecommendPage.RecommendItem();
                            recommendItem.setDescription(imageTagsBean.getLinkUrl());
                            recommendItem.setType(imageTagsBean.getIsOutGoods());
                            recommendItem.setImageUrl(imageTagsBean.getGoodsId() + "");
                            if(imageTagsBean.getTitle().length()>9){
                                recommendItem.setName(imageTagsBean.getTitle().substring(0,8)+"...");
                                id.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle().substring(0,8)+"...",imageTagsBean.getLinkUrl());
                            }else{
                                recommendItem.setName(imageTagsBean.getTitle());
                                id.put(imageTagsBean.getTitle(),imageTagsBean.getGoodsId() + "");
                                id1.put(imageTagsBean.getTitle(),imageTagsBean.getIsOutGoods());
                                id_link.put(imageTagsBean.getTitle()+"...",imageTagsBean.getLinkUrl());
                            }
                            recommendItemList.add(recommendItem);
                            if (Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")) > 0.6) {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.LEFT_CENTER));
                            } else {
                                recommendItemList.get(0).setCount(GoodsPositionMap.getIndex(TagAlignment.RIGHT_CENTER));
                            }
                            recommendPage.setItems(recommendItemList);
                            recommendPage.setScrollRatio(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[0].replace("[", "")));
                            recommendPage.setScrollOffset(Float.parseFloat(imageTagsBean.getPossition().split("[,]")[1].replace("]", "")));
                            mTagGroupModelList5.add(recommendPage);
                        }
                        // Image 5 of section 5 is stored in mHashMap5 under key 5. A seventh image
                        // of this section has no block and its tags are not read.
                        mHashMap5.put(5, mTagGroupModelList5);

                    }
                }
            }
        }
        // A one-element array lets the anonymous creator store the holder it builds and lets the
        // page listener reach it. It always holds the most recently built holder.
        final LocalImageHolderView[] localImageHolderView = new LocalImageHolderView[1];
        // baner receives imgList_y as its pages. The creator is asked for a holder for each page
        // view and sizes it from the image at the banner's current item.
        holder.baner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                try {
                    // Any exception while reading or parsing the size is swallowed. The creator
                    // then returns whatever the array holds: the holder from an earlier call, or
                    // null before the first one.
                    String sizes = item.getContent().get(0).getImgList().get(holder.baner.getCurrentItem()).getImgSize();
                    int h = 0;
                    if (!TextUtils.isEmpty(sizes)) {
                        // An empty size leaves h at 0, which the holder treats as no fixed height.
                        // For a size of [1000,500] on a 1080-pixel screen, h = 500 / 1000 * 1080 =
                        // 540.
                        h = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * StringUtils.getScreenWidth());
                    }
                    localImageHolderView[0] = new LocalImageHolderView(holder.itemView.getContext(), h);
                } catch (Exception ex) {
                }
                return localImageHolderView[0];
            }
        }, imgList_y).setCanLoop(false);
        // Each page change resizes the banner to the new image's ratio and updates the counter.
        holder.baner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // The width is forced to the screen width again before the new height is computed.
                android.view.ViewGroup.LayoutParams linearParams = holder.baner.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                try {
                    String sizes = item.getContent().get(0).getImgList().get(holder.baner.getCurrentItem()).getImgSize();
                    if (!TextUtils.isEmpty(sizes)) {
                        // The height is recomputed from the newly selected image's size, using the
                        // same ratio rule as at bind.
                        linearParams.height = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                    }
                    // The page views are refreshed before the last built holder gets the new
                    // height.
                    holder.baner.notifyDataSetChanged();
                    // The size is parsed again for the holder. With an empty size this throws, and
                    // the catch then skips the resize and the counter update.
                    localImageHolderView[0].setmHeight((int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width));
                    holder.baner.setLayoutParams(linearParams);
                    // The counter is the current index plus one over the image count: on the third
                    // of five images it reads 3/5.
                    holder.tet_img_num.setText((holder.baner.getCurrentItem() + 1) + "/" + item.getContent().get(0).getImgList().size());
                } catch (Exception ex) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        final LocalImageHolderView1[] localImageHolderView1 = new LocalImageHolderView1[1];
        // baner1 mirrors baner for section 1, using imgList_y1. When the post has one section,
        // imgList_y1 is empty and the banner gets an empty page list.
        holder.baner1.setPages(new CBViewHolderCreator<LocalImageHolderView1>() {
            @Override
            public LocalImageHolderView1 createHolder() {
                // There is no try block here, so section 1's current image size must be present
                // whenever a holder is built.
                String sizes = item.getContent().get(1).getImgList().get(holder.baner1.getCurrentItem()).getImgSize();
                int h = 0;
                if (!TextUtils.isEmpty(sizes)) {
                    h = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * StringUtils.getScreenWidth());
                }
                localImageHolderView1[0] = new LocalImageHolderView1(holder.itemView.getContext(), h);
                return localImageHolderView1[0];
            }
        }, imgList_y1).setCanLoop(false);
        // On page change baner1 is resized to the selected image and tet_img_num1 is updated.
        holder.baner1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                android.view.ViewGroup.LayoutParams linearParams = holder.baner1.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                String sizes = item.getContent().get(1).getImgList().get(holder.baner1.getCurrentItem()).getImgSize();
                if (!TextUtils.isEmpty(sizes)) {
                    linearParams.height = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                }
                // The last built section 1 holder gets the same height as the banner.
                localImageHolderView1[0].setmHeight((int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width));
                holder.baner1.setLayoutParams(linearParams);
                // The counter for section 1 reads the current index plus one over the image count,
                // for example 2/3.
                holder.tet_img_num1.setText((holder.baner1.getCurrentItem() + 1) + "/" + item.getContent().get(1).getImgList().size());
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        final LocalImageHolderView2[] localImageHolderView2 = new LocalImageHolderView2[1];
        // baner2 uses imgList_y2 and section 2's image sizes in the same way.
        holder.baner2.setPages(new CBViewHolderCreator<LocalImageHolderView2>() {
            @Override
            public LocalImageHolderView2 createHolder() {
                String sizes = item.getContent().get(2).getImgList().get(holder.baner2.getCurrentItem()).getImgSize();
                int h = 0;
                if (!TextUtils.isEmpty(sizes)) {
                    h = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * StringUtils.getScreenWidth());
                }
                localImageHolderView2[0] = new LocalImageHolderView2(holder.itemView.getContext(), h);
                return localImageHolderView2[0];
            }
        }, imgList_y2).setCanLoop(false);
        // On page change baner2 is resized to the selected image and its counter is updated.
        holder.baner2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                android.view.ViewGroup.LayoutParams linearParams = holder.baner2.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                String sizes = item.getContent().get(2).getImgList().get(holder.baner2.getCurrentItem()).getImgSize();
                if (!TextUtils.isEmpty(sizes)) {
                    linearParams.height = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                }
                // The last built section 2 holder receives the new height.
                localImageHolderView2[0].setmHeight((int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width));
                holder.baner2.setLayoutParams(linearParams);
                // The counter for section 2 is the position plus one over section 2's image count.
                holder.tet_img_num2.setText((holder.baner2.getCurrentItem() + 1) + "/" + item.getContent().get(2).getImgList().size());
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        final LocalImageHolderView3[] localImageHolderView3 = new LocalImageHolderView3[1];
        // baner3 uses imgList_y3 and section 3's image sizes.
        holder.baner3.setPages(new CBViewHolderCreator<LocalImageHolderView3>() {
            @Override
            public LocalImageHolderView3 createHolder() {
                String sizes = item.getContent().get(3).getImgList().get(holder.baner3.getCurrentItem()).getImgSize();
                int h = 0;
                if (!TextUtils.isEmpty(sizes)) {
                    h = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * StringUtils.getScreenWidth());
                }
                localImageHolderView3[0] = new LocalImageHolderView3(holder.itemView.getContext(), h);
                return localImageHolderView3[0];
            }
        }, imgList_y3).setCanLoop(false);
        // On page change baner3 is resized to the selected image and its counter is updated.
        holder.baner3.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                android.view.ViewGroup.LayoutParams linearParams = holder.baner3.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                String sizes = item.getContent().get(3).getImgList().get(holder.baner3.getCurrentItem()).getImgSize();
                if (!TextUtils.isEmpty(sizes)) {
                    linearParams.height = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                }
                // The last built section 3 holder receives the new height.
                localImageHolderView3[0].setmHeight((int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width));
                holder.baner3.setLayoutParams(linearParams);
                // The counter for section 3 is the position plus one over the image count.
                holder.tet_img_num3.setText((holder.baner3.getCurrentItem() + 1) + "/" + item.getContent().get(3).getImgList().size());
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        final LocalImageHolderView4[] localImageHolderView4 = new LocalImageHolderView4[1];
        // baner4 uses imgList_y4 and section 4's image sizes.
        holder.baner4.setPages(new CBViewHolderCreator<LocalImageHolderView4>() {
            @Override
            public LocalImageHolderView4 createHolder() {
                String sizes = item.getContent().get(4).getImgList().get(holder.baner4.getCurrentItem()).getImgSize();
                int h = 0;
                if (!TextUtils.isEmpty(sizes)) {
                    h = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * StringUtils.getScreenWidth());
                }
                localImageHolderView4[0] = new LocalImageHolderView4(holder.itemView.getContext(), h);
                return localImageHolderView4[0];
            }
        }, imgList_y4).setCanLoop(false);
        // On page change baner4 is resized to the selected image and its counter is updated.
        holder.baner4.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                android.view.ViewGroup.LayoutParams linearParams = holder.baner4.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                String sizes = item.getContent().get(4).getImgList().get(holder.baner4.getCurrentItem()).getImgSize();
                if (!TextUtils.isEmpty(sizes)) {
                    linearParams.height = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                }
                // The last built section 4 holder receives the new height.
                localImageHolderView4[0].setmHeight((int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width));
                holder.baner4.setLayoutParams(linearParams);
                // The counter for section 4 is the position plus one over the image count.
                holder.tet_img_num4.setText((holder.baner4.getCurrentItem() + 1) + "/" + item.getContent().get(4).getImgList().size());
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        final LocalImageHolderView5[] localImageHolderView5 = new LocalImageHolderView5[1];
        // baner5 uses imgList_y5 and section 5's image sizes.
        holder.baner5.setPages(new CBViewHolderCreator<LocalImageHolderView5>() {
            @Override
            public LocalImageHolderView5 createHolder() {
                String sizes = item.getContent().get(5).getImgList().get(holder.baner5.getCurrentItem()).getImgSize();
                int h = 0;
                if (!TextUtils.isEmpty(sizes)) {
                    h = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * StringUtils.getScreenWidth());
                }
                localImageHolderView5[0] = new LocalImageHolderView5(holder.itemView.getContext(), h);
                return localImageHolderView5[0];
            }
        }, imgList_y5).setCanLoop(false);
        // On page change baner5 is resized to the selected image and its counter is updated.
        holder.baner5.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                android.view.ViewGroup.LayoutParams linearParams = holder.baner5.getLayoutParams(); // 取控件当前的布局参数
                linearParams.width = StringUtils.getScreenWidth();// 控件的宽强制设成
                String sizes = item.getContent().get(5).getImgList().get(holder.baner5.getCurrentItem()).getImgSize();
                if (!TextUtils.isEmpty(sizes)) {
                    linearParams.height = (int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width);// 控件的高强制设成
                }
                // The last built section 5 holder receives the new height.
                localImageHolderView5[0].setmHeight((int) (Float.parseFloat(sizes.split(",")[1].replace("]", "")) / Float.parseFloat(sizes.split(",")[0].replace("[", "")) * linearParams.width));
                holder.baner5.setLayoutParams(linearParams);
                // The counter for section 5 is the position plus one over the image count.
                holder.tet_img_num5.setText((holder.baner5.getCurrentItem() + 1) + "/" + item.getContent().get(5).getImgList().size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Assistants are copied into a new list for the adapter. With a null or empty list, the
        // block and its list view are hidden.
        List<TuijianDetailBean.AssistantlistBean> assistantlistBeanList = new ArrayList<>();
        if (item.getAssistantlist() == null || item.getAssistantlist().size() == 0) {
            holder.lay_futui.setVisibility(View.GONE);
            holder.show_assistantlist.setVisibility(View.GONE);
        } else {
            assistantlistBeanList.addAll(item.getAssistantlist());
            holder.lay_futui.setVisibility(View.VISIBLE);
            holder.show_assistantlist.setVisibility(View.VISIBLE);
            // The count label uses getAssistantCount, which is a separate field from the number of
            // items shown in the list.
            holder.Num_dapei.setText("共" + item.getAssistantCount() + "个搭配>");
            // A new MultiTypeAdapter is created on every bind, with
            // ShowDetailAssistantItemViewProvider registered for the assistant bean type.
            MultiTypeAdapter adapter = new MultiTypeAdapter(assistantlistBeanList);
            adapter.register(TuijianDetailBean.AssistantlistBean.class, new ShowDetailAssistantItemViewProvider());
            holder.show_assistantlist.setAdapter(adapter);
            // A staggered grid with one span and horizontal orientation lays the assistants out in
            // a single scrolling row.
            holder.show_assistantlist.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        }
        // Tapping the count opens DapeiListActivity with the post id under the recommendId key.
        // The intent goes through LoginChecker.startIfLoggedIn instead of being started directly.
        RxHelper.debounceClick(holder.Num_dapei, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(holder.itemView.getContext(), DapeiListActivity.class);
                intent.putExtra("recommendId", item.getRecommendId() + "");
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
            }
        });
        // Related articles are hidden when the list is null or empty.
        if (item.getRelateArticel() == null) {
            holder.lay_acticle.setVisibility(View.GONE);
        } else if (item.getRelateArticel().size() == 0) {
            holder.lay_acticle.setVisibility(View.GONE);
        } else {
            holder.lay_acticle.setVisibility(View.VISIBLE);
            // The adapter list starts with at most three articles. With more than three, the
            // see-more button appears.
            final List<TuijianDetailBean.RelateArticelBean> articleACNXHDataList = new ArrayList<>();
            if (item.getRelateArticel().size() <= 3) {
                articleACNXHDataList.addAll(item.getRelateArticel());
                holder.tet_see_morearticle.setVisibility(View.GONE);
            } else {
                // With five articles, entries 0 to 2 are shown first.
                articleACNXHDataList.add(item.getRelateArticel().get(0));
                articleACNXHDataList.add(item.getRelateArticel().get(1));
                articleACNXHDataList.add(item.getRelateArticel().get(2));
                holder.tet_see_morearticle.setVisibility(View.VISIBLE);

            }
            // The adapter keeps a reference to articleACNXHDataList, so later changes to that list
            // show up after a notify.
            final MultiTypeAdapter chaofanAdapter = new MultiTypeAdapter(articleACNXHDataList);
            chaofanAdapter.register(TuijianDetailBean.RelateArticelBean.class, new ArticleCnxhItemViewProvider());
            holder.rec_acticle_cnxh.setAdapter(chaofanAdapter);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
            holder.rec_acticle_cnxh.setLayoutManager(layoutManager);
            // Nested scrolling is turned off for the article list inside the item.
            holder.rec_acticle_cnxh.setNestedScrollingEnabled(false);
            // See-more refills the same list object with all articles, notifies the adapter and
            // hides itself. With five articles the list grows from three to five.
            holder.tet_see_morearticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.tet_see_morearticle.setVisibility(View.GONE);
                    articleACNXHDataList.clear();
                    articleACNXHDataList.addAll(item.getRelateArticel());
                    chaofanAdapter.notifyDataSetChanged();
                }
            });
        }
        List<TuijianDetailBean.CommentlistBean> commentlistBeanList = new ArrayList<>();
        // With no comments, the count text is cleared and its listener removed, so a recycled row
        // does not keep an earlier listener. The no-comment button is shown and the more button
        // hidden.
        if (item.getCommentlist() == null || item.getCommentlist().size() == 0) {
            holder.lay_pinglun.setVisibility(View.GONE);
            holder.commentNum.setText("");
            holder.commentNum.setOnClickListener(null);
            holder.butNoComment.setVisibility(View.VISIBLE);
            holder.butMoreComment.setVisibility(View.GONE);
        } else {
            if(item.getCommentlist().size()>=1) {
                holder.lay_pinglun.setVisibility(View.VISIBLE);
                // The count shown is getCommentCount, not the size of the comment list.
                holder.commentNum.setText("" + item.getCommentCount());
                holder.butNoComment.setVisibility(View.GONE);
                holder.butMoreComment.setVisibility(View.VISIBLE);
                // The more button text embeds the same comment count.
                holder.butMoreComment.setText("查看全部" + item.getCommentCount()+"条评论");
                // The bound comments go into the list the adapter is built on below.
                commentlistBeanList.addAll(item.getCommentlist());
                // Both the count and the more button open CommentListActivity with the post id
                // under the recommendID key, through LoginChecker.startIfLoggedIn.
                holder.commentNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), CommentListActivity.class);
                        intent.putExtra("recommendID", item.getRecommendId() + "");
                        LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
                    }
                });
                holder.butMoreComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(holder.itemView.getContext(), CommentListActivity.class);
                        intent.putExtra("recommendID", item.getRecommendId() + "");
                        LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
                    }
                });
            }
        }
        // The comment adapter is built even for an empty list, so show_commentlist always has an
        // adapter after bind.
        final MultiTypeAdapter commentAdapter = new MultiTypeAdapter(commentlistBeanList);
        ShowDetailCommentItemViewProvider showDetailCommentItemViewProvider = new ShowDetailCommentItemViewProvider();
        // Row taps are forwarded to onItemClickLitener1 only if it is set when the tap happens.
        showDetailCommentItemViewProvider.setOnItemClickLitener(new ShowDetailCommentItemViewProvider.OnItemClickLitener() {
            @Override
            public void click(TuijianDetailBean.CommentlistBean bean, View view) {
                if (onItemClickLitener1 != null) {
                    onItemClickLitener1.click(bean, view);
                }
            }
        });
        commentAdapter.register(TuijianDetailBean.CommentlistBean.class, showDetailCommentItemViewProvider);
        holder.show_commentlist.setAdapter(commentAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(holder.itemView.getContext());
        holder.show_commentlist.setLayoutManager(linearLayoutManager2);
        // The praise count text is taken from the bean at bind time.
        holder.tet_prizenum.setText(item.getPraiseNum() + "");
        Drawable drawable;
        // The icon follows isIsPrize: the selected image when praised, the gray one otherwise.
        if (item.isIsPrize()) {
            drawable = holder.itemView.getContext().getResources().getDrawable(R.drawable.img_zan_select);
        } else {
            drawable = holder.itemView.getContext().getResources().getDrawable(R.drawable.img_zan_gray);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set from
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tet_prizenum.setCompoundDrawables(drawable, null, null, null);
        holder.tet_prizenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                } else {
                    // setPrize receives the post id, the count view and the bean, so the response
                    // can update all three together.
                    setPrize(item.getRecommendId() + "", holder.tet_prizenum, item, holder.itemView.getContext());
                }
            }
        });
        Drawable drawable2;
        // The no-enjoy icon follows isNoEnjoy, with the same bounds step before it is set.
        if (item.isNoEnjoy()) {
            drawable2 = holder.itemView.getContext().getResources().getDrawable(R.drawable.img_nolove_select);
        } else {
            drawable2 = holder.itemView.getContext().getResources().getDrawable(R.drawable.img_nolove);
        }
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        holder.tet_nolove.setCompoundDrawables(drawable2, null, null, null);
        holder.tet_nolove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                } else {
                    // toNoEnjoy receives the post id and the button, so the response can swap the
                    // icon.
                    toNoEnjoy(item.getRecommendId() + "", holder.tet_nolove, item, holder.itemView.getContext());
                }
            }
        });
        // Chat taps are reported to onItemClickLitener, not handled here: type 0 for tet_chat.
        holder.tet_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLitener != null) {
                    onItemClickLitener.click(item, holder.tet_chat, 0);
                }
            }
        });
        // tet_chatq reports type 1 to the same callback.
        holder.tet_chatq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLitener != null) {
                    onItemClickLitener.click(item, holder.tet_chatq, 1);
                }
            }
        });

        // text sizes grow with the font size setting stored by the user
        int num = SpUtil.getInt2(holder.itemView.getContext(), "textviewSize_key");
        // A stored value of 0 keeps the base sizes: 22 for the title and 18 for every section
        // text.
        if (num == 0) {
            holder.tet_biaoti.setTextSize(22);
            holder.goods_title.setTextSize(18);
            holder.goods_title1.setTextSize(18);
            holder.goods_title2.setTextSize(18);
            holder.goods_title3.setTextSize(18);
            holder.goods_title4.setTextSize(18);
            holder.goods_title5.setTextSize(18);
            holder.goods_title6.setTextSize(18);
            holder.goods_title7.setTextSize(18);
        } else {
            // Otherwise the title adds 20 and each section text adds 12, times
            // NumberFormatter.percent(num, 100). For a percent value of 0.5 that gives 32 and 24.
            holder.tet_biaoti.setTextSize((float) (22.0 + (20.0 * NumberFormatter.percent(num, 100))));
            holder.goods_title.setTextSize((float) (18.0 + (12.0 * NumberFormatter.percent(num, 100))));
            holder.goods_title1.setTextSize((float) (18.0 + (12.0 * NumberFormatter.percent(num, 100))));
            holder.goods_title2.setTextSize((float) (18.0 + (12.0 * NumberFormatter.percent(num, 100))));
            holder.goods_title3.setTextSize((float) (18.0 + (12.0 * NumberFormatter.percent(num, 100))));
            holder.goods_title4.setTextSize((float) (18.0 + (12.0 * NumberFormatter.percent(num, 100))));
            holder.goods_title5.setTextSize((float) (18.0 + (12.0 * NumberFormatter.percent(num, 100))));
            holder.goods_title6.setTextSize((float) (18.0 + (12.0 * NumberFormatter.percent(num, 100))));
            holder.goods_title7.setTextSize((float) (18.0 + (12.0 * NumberFormatter.percent(num, 100))));
        }
    }




    /**
     * Sets the target for comment row taps. Rows bound later read the field when they are tapped.
     */
    public void setOnItemClickLitener1(OnItemClickLitener1 onItemClickLitener1) {
        this.onItemClickLitener1 = onItemClickLitener1;
    }

    /**
     * Sets the target for the two chat buttons of every row this binder binds.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    //关注
    private void toAttention(String shopId, final TextView textView, final TuijianDetailBean item, final Context context) {
        // Sends a follow request with the viewer's id and the id passed as shopId; bind passes the
        // post author's id there. The request is subscribed on the io scheduler and observed on
        // the Android main thread.
        ServiceFactory.getCartApi().followZone(App.getInstance().getCurrentUserId(), shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a generic toast, and the button keeps its
                        // label.
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        // Any code status other than 1 shows the server's message and leaves the
                        // button unchanged.
                        if (responseModel.getCodeStatus() != 1)
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        else {
                            // On success the button is relabelled for messaging and the bean's
                            // follow flag is set. The listener bound for authors who are not
                            // followed checks that flag on each tap, so the next tap opens chat
                            // without a rebind.
                            textView.setText("发私信");
                            item.setFollow(true);
                            isFollow=1;
                            CustomFaveriteDialog.FaveriteListener listener = new CustomFaveriteDialog.FaveriteListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean affirm) {
                                    dialog.cancel();
                                }
                            };
                            // A dialog is then shown; its listener cancels it for either answer.
                            CustomFaveriteDialog cfd = new CustomFaveriteDialog(context, R.style.dialog, listener);
                            cfd.show();
                        }
                    }
                });
    }



    //点赞
    private void setPrize(String id, final TextView cb_praise, final TuijianDetailBean item, final Context context) {
        // Sends type "0" when the post is already praised and "1" otherwise, read from the flag
        // before the response arrives.
        ServiceFactory.getCartApi().giveRecommendGoodsPrizeByType(id, item.isIsPrize() ? "0" : "1")
                .compose(RxTransformers.<ResponseModel>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // On code 1 the text and the stored count use the old flag, and only
                            // then does the flag flip. A praised post with 10 shows 9, stores 9
                            // and switches to the gray icon.
                            cb_praise.setText((item.isIsPrize() ? item.getPraiseNum() - 1 : item.getPraiseNum() + 1) + "");
                            item.setPraiseNum(item.isIsPrize() ? item.getPraiseNum() - 1 : item.getPraiseNum() + 1);
                            item.setIsPrize(!item.isIsPrize());
                            // The icon is chosen from the flipped flag, so it shows the new state.
                            Drawable nav_up = item.isIsPrize() ? context.getResources().getDrawable(R.drawable.img_zan_select) : context.getResources().getDrawable(R.drawable.img_zan_gray);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            cb_praise.setCompoundDrawables(nav_up, null, null, null);
                        } else {
                            // A code other than 1 shows the server message and leaves count, flag
                            // and icon as they were.
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }


    //不爱
    private void toNoEnjoy(String productId, final TextView tet_nolove,
                           final TuijianDetailBean item, final Context context) {
        // The post id is sent as a string. The request is the same whichever state the no-enjoy
        // flag is in.
        ServiceFactory.getCartApi().addNoEnjoy("" + productId)
                .compose(RxTransformers.<ResponseModel<BaseBean>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // On code 1 the bean's no-enjoy flag flips and the icon follows the
                            // new value. Otherwise the server message is shown.
                            item.setNoEnjoy(!item.isNoEnjoy());
                            Drawable nav_up = item.isNoEnjoy() ? context.getResources().getDrawable(R.drawable.img_nolove_select) : context.getResources().getDrawable(R.drawable.img_nolove);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            tet_nolove.setCompoundDrawables(nav_up, null, null, null);
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }


    /**
     * Pins a shop through the same followZone call used for following authors, with the viewer's
     * id and the shop id.
     */
    private void addAttentionShop(String id, final TextView textView, final TuijianDetailBean bean, final Context context) {
        ServiceFactory.getCartApi().followZone(App.getInstance().getCurrentUserId(), id)
                .compose(RxTransformers.<ResponseModel<BaseBean>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(context) {
                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> IsBlackBeanResponseModel) {

                        // On success the label switches to the pinned text and a toast confirms
                        // it. The bean's favorite flag is not changed here, so a later bind uses
                        // the value the bean already holds.
                        textView.setText("已钉住");
                        ToastUtils.showToast(App.getContext(), "钉住成功");
                    }
                });
    }


    /**
     * Holds the views of item_show_detail. ButterKnife fills the annotated fields by id in the
     * constructor, and they must not be private for its generated binding to set them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tet_see_morearticle)
        TextView tet_see_morearticle;
        @BindView(R.id.show_commentlist)
        RecyclerView show_commentlist;
        @BindView(R.id.rec_acticle_cnxh)
        RecyclerView rec_acticle_cnxh;
        @BindView(R.id.show_assistantlist)
        RecyclerView show_assistantlist;
        @BindView(R.id.baner)
        ConvenientBanner baner;
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.nickName)
        TextView nickName;
        @BindView(R.id.tet_guanzu)
        TextView tet_guanzu;
        @BindView(R.id.tet_biaoti)
        TextView tet_biaoti;
        @BindView(R.id.tet_chat)
        TextView tet_chat;
        @BindView(R.id.releaseTime)
        TextView releaseTime;
        @BindView(R.id.releaseType)
        TextView releaseType;
        @BindView(R.id.tet_nolove)
        TextView tet_nolove;
        @BindView(R.id.tet_prizenum)
        TextView tet_prizenum;
        @BindView(R.id.lay_pinglun)
        LinearLayout lay_pinglun;
        @BindView(R.id.commentNum)
        TextView commentNum;
        @BindView(R.id.butNoComment)
        TextView butNoComment;
        @BindView(R.id.butMoreComment)
        TextView butMoreComment;
        @BindView(R.id.baner1)
        com.bigkoo.convenientbanner.ConvenientBanner baner1;
        @BindView(R.id.baner2)
        com.bigkoo.convenientbanner.ConvenientBanner baner2;
        @BindView(R.id.baner3)
        com.bigkoo.convenientbanner.ConvenientBanner baner3;
        @BindView(R.id.baner4)
        com.bigkoo.convenientbanner.ConvenientBanner baner4;
        @BindView(R.id.baner5)
        com.bigkoo.convenientbanner.ConvenientBanner baner5;
        @BindView(R.id.baner6)
        com.bigkoo.convenientbanner.ConvenientBanner baner6;
        @BindView(R.id.baner7)
        com.bigkoo.convenientbanner.ConvenientBanner baner7;
        @BindView(R.id.Num_dapei)
        TextView Num_dapei;
        @BindView(R.id.lay_acticle)
        LinearLayout lay_acticle;
        @BindView(R.id.lay_one)
        LinearLayout lay_one;
        @BindView(R.id.goods_title1)
        TextView goods_title1;
        @BindView(R.id.img_good_shop1)
        ImageView img_good_shop1;
        @BindView(R.id.tet_good_shop_name1)
        TextView tet_good_shop_name1;
        @BindView(R.id.tet_good_shop_sub1)
        TextView tet_good_shop_sub1;
        @BindView(R.id.tet_good_shop_title1)
        TextView tet_good_shop_title1;
        @BindView(R.id.tet_good_shop_price1)
        TextView tet_good_shop_price1;
        @BindView(R.id.tet_img_num1)
        TextView tet_img_num1;
        @BindView(R.id.lay1)
        LinearLayout lay1;
        @BindView(R.id.lay_good_shop1)
        LinearLayout lay_good_shop1;
        @BindView(R.id.goods_title2)
        TextView goods_title2;
        @BindView(R.id.img_good_shop2)
        ImageView img_good_shop2;
        @BindView(R.id.tet_good_shop_name2)
        TextView tet_good_shop_name2;
        @BindView(R.id.tet_good_shop_sub2)
        TextView tet_good_shop_sub2;
        @BindView(R.id.tet_good_shop_title2)
        TextView tet_good_shop_title2;
        @BindView(R.id.tet_good_shop_price2)
        TextView tet_good_shop_price2;
        @BindView(R.id.tet_img_num2)
        TextView tet_img_num2;
        @BindView(R.id.lay2)
        LinearLayout lay2;
        @BindView(R.id.lay_good_shop2)
        LinearLayout lay_good_shop2;
        @BindView(R.id.goods_title3)
        TextView goods_title3;
        @BindView(R.id.img_good_shop3)
        ImageView img_good_shop3;
        @BindView(R.id.tet_good_shop_name3)
        TextView tet_good_shop_name3;
        @BindView(R.id.tet_good_shop_sub3)
        TextView tet_good_shop_sub3;
        @BindView(R.id.tet_good_shop_title3)
        TextView tet_good_shop_title3;
        @BindView(R.id.tet_good_shop_price3)
        TextView tet_good_shop_price3;
        @BindView(R.id.tet_img_num3)
        TextView tet_img_num3;
        @BindView(R.id.lay3)
        LinearLayout lay3;
        @BindView(R.id.lay_good_shop3)
        LinearLayout lay_good_shop3;
        @BindView(R.id.goods_title4)
        TextView goods_title4;
        @BindView(R.id.img_good_shop4)
        ImageView img_good_shop4;
        @BindView(R.id.tet_good_shop_name4)
        TextView tet_good_shop_name4;
        @BindView(R.id.tet_good_shop_sub4)
        TextView tet_good_shop_sub4;
        @BindView(R.id.tet_good_shop_title4)
        TextView tet_good_shop_title4;
        @BindView(R.id.tet_good_shop_price4)
        TextView tet_good_shop_price4;
        @BindView(R.id.tet_img_num4)
        TextView tet_img_num4;
        @BindView(R.id.lay4)
        LinearLayout lay4;
        @BindView(R.id.lay_good_shop4)
        LinearLayout lay_good_shop4;
        @BindView(R.id.goods_title5)
        TextView goods_title5;
        @BindView(R.id.img_good_shop5)
        ImageView img_good_shop5;
        @BindView(R.id.tet_good_shop_name5)
        TextView tet_good_shop_name5;
        @BindView(R.id.tet_good_shop_sub5)
        TextView tet_good_shop_sub5;
        @BindView(R.id.tet_good_shop_title5)
        TextView tet_good_shop_title5;
        @BindView(R.id.tet_good_shop_price5)
        TextView tet_good_shop_price5;
        @BindView(R.id.tet_img_num5)
        TextView tet_img_num5;
        @BindView(R.id.lay5)
        LinearLayout lay5;
        @BindView(R.id.lay_good_shop5)
        LinearLayout lay_good_shop5;
        @BindView(R.id.goods_title6)
        TextView goods_title6;
        @BindView(R.id.img_good_shop6)
        ImageView img_good_shop6;
        @BindView(R.id.tet_good_shop_name6)
        TextView tet_good_shop_name6;
        @BindView(R.id.tet_good_shop_sub6)
        TextView tet_good_shop_sub6;
        @BindView(R.id.tet_good_shop_title6)
        TextView tet_good_shop_title6;
        @BindView(R.id.tet_good_shop_price6)
        TextView tet_good_shop_price6;
        @BindView(R.id.tet_img_num6)
        TextView tet_img_num6;
        @BindView(R.id.lay6)
        LinearLayout lay6;
        @BindView(R.id.lay_good_shop6)
        LinearLayout lay_good_shop6;
        @BindView(R.id.goods_title7)
        TextView goods_title7;
        @BindView(R.id.img_good_shop7)
        ImageView img_good_shop7;
        @BindView(R.id.tet_good_shop_name7)
        TextView tet_good_shop_name7;
        @BindView(R.id.tet_good_shop_sub7)
        TextView tet_good_shop_sub7;
        @BindView(R.id.tet_good_shop_title7)
        TextView tet_good_shop_title7;
        @BindView(R.id.tet_good_shop_price7)
        TextView tet_good_shop_price7;
        @BindView(R.id.tet_img_num7)
        TextView tet_img_num7;
        @BindView(R.id.lay7)
        LinearLayout lay7;
        @BindView(R.id.lay_good_shop7)
        LinearLayout lay_good_shop7;
        @BindView(R.id.tet_chatq)
        TextView tet_chatq;
        @BindView(R.id.lay_good_shop)
        LinearLayout lay_good_shop;
        @BindView(R.id.tet_good_shop_name)
        TextView tet_good_shop_name;
        @BindView(R.id.tet_good_shop_sub)
        TextView tet_good_shop_sub;
        @BindView(R.id.tet_good_shop_title)
        TextView tet_good_shop_title;
        @BindView(R.id.tet_good_shop_price)
        TextView tet_good_shop_price;
        @BindView(R.id.tet_img_num)
        TextView tet_img_num;
        @BindView(R.id.img_good_shop)
        ImageView img_good_shop;
        @BindView(R.id.lay_futui)
        LinearLayout lay_futui;
        @BindView(R.id.goods_title)
        TextView goods_title;


        public ViewHolder(View view) {
            super(view);
            // Binds every @BindView field from the inflated root. The layout must contain each id,
            // since all of them are used by onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }





    /**
     * Fetches a shop's navigation data and opens the shop. Tag taps of type 2 call it from every
     * holder class.
     */
    private void getShopJson(String id,Context context)
    {
        ServiceFactory.getCartApi().getShopNavInfo(""+id)
                .compose(RxTransformers.<ResponseModel<APPShopNavInfoBean>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<APPShopNavInfoBean>>(App.getContext(),true) {
                    @Override
                    protected void onSuccess(ResponseModel<APPShopNavInfoBean> model) {
                        // Code status 1 is needed before the login check; any other code shows the
                        // server message.
                        if(model.getCodeStatus()==1)
                        {
                            // A logged-out user is sent to login even after a successful response.
                            if(!TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
                            {
                                // isNav 1 to 3 with non-empty nav info opens OnesOwnShopActivity
                                // with the decoded list. isNav 1 to 3 with empty nav info opens
                                // nothing.
                                if(model.data.getIsNav()==1||model.data.getIsNav()==2||model.data.getIsNav()==3)
                                {
                                    if(!TextUtils.isEmpty(model.data.getNavInfo()))
                                    {
                                        String string = Uri.decode(model.data.getNavInfo());

                                        Gson gson = new Gson();
                                        // The nav info is percent-decoded before parsing, and the
                                        // TypeToken keeps the element type NavInfoBean.
                                        List<NavInfoBean> Items = gson.fromJson(string, new TypeToken<List<NavInfoBean>>() {}.getType());

                                        OnesOwnShopActivity.start2(App.getContext(),id,model.data.getIsNav(),Items);
                                    }
                                }
                                else
                                {
                                    // Any other isNav value opens the main activity with the shop
                                    // id.
                                    Navigator.openMainActivity(id);
                                }
                            }
                            else
                            {
                                LoginChecker.startOneLoginIfLoggedOut(context);
                            }
                        }
                        else
                        {
                            ToastUtils.showToast(App.getContext(),model.getMessage());
                        }

                    }
                });
    }


    /**
     * Banner page holder that reads tag pages under key 7: position p takes its list from the
     * image map for index p, for positions 0 to 7.
     */
    public class LocalImageHolderView7 implements Holder<String> {
        private Context mContext;
        private int mHeight;
        private TagImageView imageView;
        /**
         * Without a height argument mHeight stays 0, and the image then gets no fixed height.
         */
        public LocalImageHolderView7(Context mContext) {
            this.mContext = mContext;
        }
        public LocalImageHolderView7(Context mContext,int mHeight) {
            this.mContext = mContext;
            this.mHeight = mHeight;
        }
        /**
         * Needs createView to have run first, because imageView is assigned there. A height of 0
         * is only stored.
         */
        public void setmHeight(int mHeight){
            this.mHeight = mHeight;
            if (mHeight!=0)
            {
                imageView.setImageUrlHeight(mHeight);
            }
        }
        @Override
        public View createView(final Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new TagImageView(context);
            // Each page view reports tag taps to this holder's listener.
            imageView.setTagGroupClickListener(mTagGroupClickListener);
            return imageView;
        }

        /**
         * Loads the page URL when it is non-empty, applies a stored non-zero height, makes taps
         * toggle the tags, then sets the tags for this position.
         */
        @Override
        public void UpdateUI(Context context, int position, String data) {
            if(!StringUtils.isEmpty(data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight!=0) {
                imageView.setImageUrlHeight(mHeight);
            }
            // A tap on the image shows or hides its tags through toggleTags.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.toggleTags();
                }
            });

            // Position p reads the image map for index p under key 7. A missing or empty list
            // leaves setTagList uncalled.
            if (position==0) {
                if (mHashMap.get(7)==null||mHashMap.get(7).size()==0) {

                } else {
                    imageView.setTagList(mHashMap.get(7));
                }

            } else if (position==1){

                if (mHashMap1.get(7)==null||mHashMap1.get(7).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap1.get(7));
                }

            } else if (position==2){
                if (mHashMap2.get(7)==null||mHashMap2.get(7).size()==0) {

                }
                else   {
                    imageView.setTagList(mHashMap2.get(7));
                }

            } else if (position==3){
                if (mHashMap3.get(7)==null||mHashMap3.get(7).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap3.get(7));
                }

            } else if (position==4){
                if (mHashMap4.get(7)==null||mHashMap4.get(7).size()==0) {

                } else {
                    imageView.setTagList(mHashMap4.get(7));
                }

            } else if (position==5){
                if (mHashMap5.get(7)==null||mHashMap5.get(7).size()==0) {

                } else {
                    imageView.setTagList(mHashMap5.get(7));
                }

            } else if (position==6){
                if (mHashMap6.get(7)==null||mHashMap6.get(7).size()==0) {

                } else {
                    imageView.setTagList(mHashMap6.get(7));
                }

            } else if (position==7){
                if (mHashMap7.get(7)==null||mHashMap7.get(7).size()==0) {

                } else {
                    imageView.setTagList(mHashMap7.get(7));
                }

            }

        }
        /**
         * One listener per holder. Only tag taps do anything; circle taps and long presses are
         * ignored.
         */
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {

            public void onCircleClick(TagViewGroup tagGroup) {

            }

            public void onTagClick(TagViewGroup tagGroup, TagInfo tagInfo, int pos) {
                // 0: goods, 2: shop, otherwise an external link
                if (id1.get(((TagTextView)tagInfo).getText())==0) {
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = id.get(((TagTextView)tagInfo).getText());
                    Navigator.openGoodsDetail(goods);
                } else if (id1.get(((TagTextView)tagInfo).getText())==2) {
                    // Type 2 resolves the shop through getShopJson only when the stored id is
                    // non-empty.
                    if (!TextUtils.isEmpty(id.get(((TagTextView)tagInfo).getText()))) {
                        getShopJson(id.get(((TagTextView)tagInfo).getText()), mContext);
                    }
                } else {
                    // Any other type opens ZanWaidetailActivity with the stored link, using the
                    // context given to the constructor.
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(((TagTextView)tagInfo).getText()));
                    mContext.startActivity(intent);
                }
            }

            public void onLongPress(TagViewGroup tagGroup) {
            }

        };

    }
    /**
     * Banner page holder that reads tag pages under key 6, for positions 0 to 7.
     */
    public class LocalImageHolderView6 implements Holder<String> {
        private Context mContext;
        private int mHeight;
        private TagImageView imageView;
        public LocalImageHolderView6(Context mContext) {
            this.mContext = mContext;
        }
        /**
         * Stores the context for tag navigation and the starting height for the image.
         */
        public LocalImageHolderView6(Context mContext,int mHeight) {
            this.mContext = mContext;
            this.mHeight = mHeight;
        }
        /**
         * Needs createView to have run first, because imageView is assigned there. Zero heights
         * are only stored.
         */
        public void setmHeight(int mHeight){
            this.mHeight = mHeight;
            if (mHeight!=0)
            {
                imageView.setImageUrlHeight(mHeight);
            }
        }
        @Override
        public View createView(final Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new TagImageView(context);
            // Each page view reports tag taps to this holder's listener.
            imageView.setTagGroupClickListener(mTagGroupClickListener);
            return imageView;
        }

        /**
         * Loads the URL, applies a non-zero height, sets up tag toggling, then looks up the tags
         * for this position under key 6.
         */
        @Override
        public void UpdateUI(Context context, int position, String data) {
            if(!StringUtils.isEmpty(data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight!=0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.toggleTags();
                }
            });

            // Position p reads the image map for index p under key 6. Null or empty lists are
            // skipped.
            if (position==0) {
                if (mHashMap.get(6)==null||mHashMap.get(6).size()==0) {

                } else {
                    imageView.setTagList(mHashMap.get(6));
                }

            } else if (position==1){

                if (mHashMap1.get(6)==null||mHashMap1.get(6).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap1.get(6));
                }

            } else if (position==2){
                if (mHashMap2.get(6)==null||mHashMap2.get(6).size()==0) {

                }
                else   {
                    imageView.setTagList(mHashMap2.get(6));
                }

            } else if (position==3){
                if (mHashMap3.get(6)==null||mHashMap3.get(6).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap3.get(6));
                }

            } else if (position==4){
                if (mHashMap4.get(6)==null||mHashMap4.get(6).size()==0) {

                } else {
                    imageView.setTagList(mHashMap4.get(6));
                }

            } else if (position==5){
                if (mHashMap5.get(6)==null||mHashMap5.get(6).size()==0) {

                } else {
                    imageView.setTagList(mHashMap5.get(6));
                }

            } else if (position==6){
                if (mHashMap6.get(6)==null||mHashMap6.get(6).size()==0) {

                } else {
                    imageView.setTagList(mHashMap6.get(6));
                }

            } else if (position==7){
                if (mHashMap7.get(6)==null||mHashMap7.get(6).size()==0) {

                } else {
                    imageView.setTagList(mHashMap7.get(6));
                }

            }

        }
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {

            public void onCircleClick(TagViewGroup tagGroup) {

            }

            public void onTagClick(TagViewGroup tagGroup, TagInfo tagInfo, int pos) {
                // Type 0 opens goods detail with the goods id stored for this tag text.
                if (id1.get(((TagTextView)tagInfo).getText())==0) {
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = id.get(((TagTextView)tagInfo).getText());
                    Navigator.openGoodsDetail(goods);
                } else if (id1.get(((TagTextView)tagInfo).getText())==2) {
                    // Type 2 goes through getShopJson when a non-empty id is stored.
                    if (!TextUtils.isEmpty(id.get(((TagTextView)tagInfo).getText()))) {
                        getShopJson(id.get(((TagTextView)tagInfo).getText()), mContext);
                    }
                } else {
                    // Other types open the external link page with the stored URL.
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(((TagTextView)tagInfo).getText()));
                    mContext.startActivity(intent);
                }

            }

            public void onLongPress(TagViewGroup tagGroup) {
            }

        };

    }
    /**
     * Holder for baner5's pages: position p reads the image map for index p under key 5, for
     * positions 0 to 5.
     */
    public class LocalImageHolderView5 implements Holder<String> {
        private Context mContext;
        private int mHeight;
        private TagImageView imageView;
        public LocalImageHolderView5(Context mContext) {
            this.mContext = mContext;
        }
        /**
         * The creator for baner5 passes the height computed from section 5's current image.
         */
        public LocalImageHolderView5(Context mContext,int mHeight) {
            this.mContext = mContext;
            this.mHeight = mHeight;
        }
        /**
         * Called from baner5's page listener, after createView, with the selected image's height.
         */
        public void setmHeight(int mHeight){
            this.mHeight = mHeight;
            if (mHeight!=0)
            {
                imageView.setImageUrlHeight(mHeight);
            }
        }
        @Override
        public View createView(final Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new TagImageView(context);
            // Each page view reports tag taps to this holder's listener.
            imageView.setTagGroupClickListener(mTagGroupClickListener);
            return imageView;
        }

        /**
         * Loads the page image, applies a non-zero height and then picks section 5's tags for this
         * position.
         */
        @Override
        public void UpdateUI(Context context, int position, String data) {
            if(!StringUtils.isEmpty(data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight!=0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.toggleTags();
                }
            });
            // Position p reads mHashMap, mHashMap1 and so on under key 5, where section 5's pass
            // stored them.
            if (position==0) {
                if (mHashMap.get(5)==null||mHashMap.get(5).size()==0) {

                } else {
                    imageView.setTagList(mHashMap.get(5));
                }

            } else if (position==1){

                if (mHashMap1.get(5)==null||mHashMap1.get(5).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap1.get(5));
                }

            } else if (position==2){
                if (mHashMap2.get(5)==null||mHashMap2.get(5).size()==0) {

                }
                else   {
                    imageView.setTagList(mHashMap2.get(5));
                }

            } else if (position==3){
                if (mHashMap3.get(5)==null||mHashMap3.get(5).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap3.get(5));
                }

            } else if (position==4){
                if (mHashMap4.get(5)==null||mHashMap4.get(5).size()==0) {

                } else {
                    imageView.setTagList(mHashMap4.get(5));
                }

            } else if (position==5){
                if (mHashMap5.get(5)==null||mHashMap5.get(5).size()==0) {

                } else {
                    imageView.setTagList(mHashMap5.get(5));
                }

            }

        }
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {

            public void onCircleClick(TagViewGroup tagGroup) {

            }

            public void onTagClick(TagViewGroup tagGroup, TagInfo tagInfo, int pos) {
                // Type 0 opens goods detail, using the id stored under the tag's text.
                if (id1.get(((TagTextView)tagInfo).getText())==0) {
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = id.get(((TagTextView)tagInfo).getText());
                    Navigator.openGoodsDetail(goods);
                } else if (id1.get(((TagTextView)tagInfo).getText())==2) {
                    // Type 2 resolves the shop through getShopJson when the stored id is
                    // non-empty.
                    if (!TextUtils.isEmpty(id.get(((TagTextView)tagInfo).getText()))) {
                        getShopJson(id.get(((TagTextView)tagInfo).getText()), mContext);
                    }
                } else {
                    // Other types open ZanWaidetailActivity with the stored link as ZANWAIURL.
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(((TagTextView)tagInfo).getText()));
                    mContext.startActivity(intent);
                }

            }

            public void onLongPress(TagViewGroup tagGroup) {
            }

        };

    }
    /**
     * Holder for baner4's pages: position p reads the image map for index p under key 4, for
     * positions 0 to 5.
     */
    public class LocalImageHolderView4 implements Holder<String> {
        private Context mContext;
        private int mHeight;
        private TagImageView imageView;
        public LocalImageHolderView4(Context mContext) {
            this.mContext = mContext;
        }
        /**
         * The creator for baner4 passes the height computed from section 4's current image.
         */
        public LocalImageHolderView4(Context mContext,int mHeight) {
            this.mContext = mContext;
            this.mHeight = mHeight;
        }
        /**
         * Called from baner4's page listener, after createView has assigned imageView.
         */
        public void setmHeight(int mHeight){
            this.mHeight = mHeight;
            if (mHeight!=0)
            {
                imageView.setImageUrlHeight(mHeight);
            }
        }
        @Override
        public View createView(final Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new TagImageView(context);
            // Each page view reports tag taps to this holder's listener.
            imageView.setTagGroupClickListener(mTagGroupClickListener);
            return imageView;
        }

        /**
         * Loads the page image, applies a non-zero height and then picks section 4's tags for this
         * position.
         */
        @Override
        public void UpdateUI(Context context, int position, String data) {
            if(!StringUtils.isEmpty(data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight!=0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageView.toggleTags();
                }
            });
            // Position p reads the image map for index p under key 4. A list with no pages is
            // skipped.
            if (position==0) {
                if (mHashMap.get(4)==null||mHashMap.get(4).size()==0) {

                } else {
                    imageView.setTagList(mHashMap.get(4));
                }

            } else if (position==1){

                if (mHashMap1.get(4)==null||mHashMap1.get(4).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap1.get(4));
                }

            } else if (position==2){
                if (mHashMap2.get(4)==null||mHashMap2.get(4).size()==0) {

                }
                else   {
                    imageView.setTagList(mHashMap2.get(4));
                }

            } else if (position==3){
                if (mHashMap3.get(4)==null||mHashMap3.get(4).size()==0) {

                }
                else {
                    imageView.setTagList(mHashMap3.get(4));
                }

            } else if (position==4){
                if (mHashMap4.get(4)==null||mHashMap4.get(4).size()==0) {

                } else {
                    imageView.setTagList(mHashMap4.get(4));
                }

            } else if (position==5){
                if (mHashMap5.get(4)==null||mHashMap5.get(4).size()==0) {

                } else {
                    imageView.setTagList(mHashMap5.get(4));
                }

            }

        }
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {

            public void onCircleClick(TagViewGroup tagGroup) {

            }

            public void onTagClick(TagViewGroup tagGroup, TagInfo tagInfo, int pos) {
                // Type 0 opens goods detail, using the id stored under the tag's text.
                if (id1.get(((TagTextView)tagInfo).getText())==0) {
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = id.get(((TagTextView)tagInfo).getText());
                    Navigator.openGoodsDetail(goods);
                } else if (id1.get(((TagTextView)tagInfo).getText())==2) {
                    // Type 2 resolves the shop through getShopJson when the stored id is
                    // non-empty.
                    if (!TextUtils.isEmpty(id.get(((TagTextView)tagInfo).getText()))) {
                        getShopJson(id.get(((TagTextView)tagInfo).getText()), mContext);
                    }
                } else {
                    // Other types open the external link page with the URL stored under the tag's
                    // text.
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(((TagTextView)tagInfo).getText()));
                    mContext.startActivity(intent);
                }

            }

            public void onLongPress(TagViewGroup tagGroup) {
            }

        };

    }



    /**
     * Holder for baner3's pages: position p reads the image map for index p under key 3, for
     * positions 0 to 5.
     */
    public class LocalImageHolderView3 implements Holder<String> {
        private TagImageView imageView;
        private Context mContext;
        private int mHeight;

        /**
         * Called from baner3's page listener with the selected image's height. imageView must
         * already exist.
         */
        public void setmHeight(int mHeight) {
            this.mHeight = mHeight;
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
        }

        public LocalImageHolderView3(Context context) {
            mContext = context;
        }

        /**
         * The creator for baner3 passes the height computed from section 3's current image.
         */
        public LocalImageHolderView3(Context context, int mHeight) {
            this.mContext = context;
            this.mHeight = mHeight;
        }

        /**
         * Handles tag taps on baner3's pages. Long presses and circle taps do nothing.
         */
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {
            @Override
            public void onLongPress(TagViewGroup viewGroup) {

            }

            @Override
            public void onCircleClick(TagViewGroup viewGroup) {

            }

            @Override
            public void onTagClick(TagViewGroup viewGroup, TagInfo tag, int position) {


                // The tapped tag's text is the key into the maps built at bind. Type 0 opens goods
                // detail.
                final TagTextView tname = (TagTextView) tag;
                if (id1.get(tname.getText()) == 0) {
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = id.get(tname.getText());
                    Navigator.openGoodsDetail(uuGoods);
                } else if (id1.get(tname.getText()) == 2) {
                    // Type 2 calls getShopJson only when a non-empty goods id is stored for this
                    // text.
                    if (!TextUtils.isEmpty(id.get(tname.getText()))) {
                        getShopJson(id.get(tname.getText()), mContext);
                    }
                } else {

                    // Other types open ZanWaidetailActivity with the link stored for this text.
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(tname.getText()));
                    mContext.startActivity(intent);

                }
            }
        };

        @Override
        public View createView(Context context) {
            imageView = new TagImageView(context);
            // The new TagImageView reports tag taps to the listener above.
            imageView.setTagGroupClickListener(mTagGroupClickListener);

            return imageView;
        }


        /**
         * Loads the image, applies a non-zero height, enables tag toggling, then returns early
         * when this position's list under key 3 is missing or empty.
         */
        @Override
        public void UpdateUI(Context context, final int position, String data) {
            if (!StringUtils.isEmpty((CharSequence) data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    imageView.toggleTags();
                }
            });

            // Position p reads the image map for index p under key 3, so position 0 reads
            // mHashMap.get(3).
            if (position == 0) {
                if (mHashMap.get(3) == null) {
                    return;
                }
                if (mHashMap.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap.get(3));
            } else if (position == 1) {
                if (mHashMap1.get(3) == null) {
                    return;
                }
                if (mHashMap1.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap1.get(3));
            } else if (position == 2) {
                if (mHashMap2.get(3) == null) {
                    return;
                }
                if (mHashMap2.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap2.get(3));
            } else if (position == 3) {
                if (mHashMap3.get(3) == null) {
                    return;
                }
                if (mHashMap3.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap3.get(3));
            } else if (position == 4) {
                if (mHashMap4.get(3) == null) {
                    return;
                }
                if (mHashMap4.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap4.get(3));
            } else if (position == 5) {
                if (mHashMap5.get(3) == null) {
                    return;
                }
                if (mHashMap5.get(3).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap5.get(3));
            }

        }
    }

    /**
     * Holder for baner2's pages: position p reads the image map for index p under key 2, for
     * positions 0 to 5.
     */
    public class LocalImageHolderView2 implements Holder<String> {
        private TagImageView imageView;
        private Context mContext;
        private int mHeight;

        /**
         * Called from baner2's page listener with the selected image's height. imageView must
         * already exist.
         */
        public void setmHeight(int mHeight) {
            this.mHeight = mHeight;
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
        }

        public LocalImageHolderView2(Context context) {
            mContext = context;
        }

        /**
         * The creator for baner2 passes the height computed from section 2's current image.
         */
        public LocalImageHolderView2(Context context, int mHeight) {
            this.mContext = context;
            this.mHeight = mHeight;
        }

        /**
         * Handles tag taps on baner2's pages. Long presses and circle taps do nothing.
         */
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {
            @Override
            public void onLongPress(TagViewGroup viewGroup) {

            }

            @Override
            public void onCircleClick(TagViewGroup viewGroup) {

            }

            @Override
            public void onTagClick(TagViewGroup viewGroup, TagInfo tag, int position) {


                // The tapped tag's text is the key into the maps built at bind. Type 0 opens goods
                // detail.
                final TagTextView tname = (TagTextView) tag;
                if (id1.get(tname.getText()) == 0) {
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = id.get(tname.getText());
                    Navigator.openGoodsDetail(uuGoods);
                } else if (id1.get(tname.getText()) == 2) {
                    // Type 2 calls getShopJson only when a non-empty id is stored.
                    if (!TextUtils.isEmpty(id.get(tname.getText()))) {
                        getShopJson(id.get(tname.getText()), mContext);
                    }
                } else {

                    // Other types open ZanWaidetailActivity with the stored link.
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(tname.getText()));
                    mContext.startActivity(intent);

                }
            }
        };

        @Override
        public View createView(Context context) {
            imageView = new TagImageView(context);
            // The new TagImageView reports tag taps to the listener above.
            imageView.setTagGroupClickListener(mTagGroupClickListener);

            return imageView;
        }


        /**
         * Loads the image, applies a non-zero height, enables tag toggling, then returns early
         * when this position's list under key 2 is missing or empty.
         */
        @Override
        public void UpdateUI(Context context, final int position, String data) {
            if (!StringUtils.isEmpty((CharSequence) data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    imageView.toggleTags();
                }
            });

            // Position p reads the image map for index p under key 2. For example, the second
            // image of section 2 reads mHashMap1.get(2).
            if (position == 0) {
                if (mHashMap.get(2) == null) {
                    return;
                }
                if (mHashMap.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap.get(2));
            } else if (position == 1) {
                if (mHashMap1.get(2) == null) {
                    return;
                }
                if (mHashMap1.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap1.get(2));
            } else if (position == 2) {
                if (mHashMap2.get(2) == null) {
                    return;
                }
                if (mHashMap2.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap2.get(2));
            } else if (position == 3) {
                if (mHashMap3.get(2) == null) {
                    return;
                }
                if (mHashMap3.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap3.get(2));
            } else if (position == 4) {
                if (mHashMap4.get(2) == null) {
                    return;
                }
                if (mHashMap4.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap4.get(2));
            } else if (position == 5) {
                if (mHashMap5.get(2) == null) {
                    return;
                }
                if (mHashMap5.get(2).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap5.get(2));
            }

        }
    }

    /**
     * Holder for baner1's pages: position p reads the image map for index p under key 1, for
     * positions 0 to 5.
     */
    public class LocalImageHolderView1 implements Holder<String> {
        private TagImageView imageView;
        private Context mContext;
        private int mHeight;

        /**
         * Called from baner1's page listener with the selected image's height. imageView must
         * already exist.
         */
        public void setmHeight(int mHeight) {
            this.mHeight = mHeight;
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
        }

        public LocalImageHolderView1(Context context) {
            mContext = context;
        }

        /**
         * The creator for baner1 passes the height computed from section 1's current image.
         */
        public LocalImageHolderView1(Context context, int mHeight) {
            this.mContext = context;
            this.mHeight = mHeight;
        }

        /**
         * Handles tag taps on baner1's pages. Long presses and circle taps do nothing.
         */
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {
            @Override
            public void onLongPress(TagViewGroup viewGroup) {

            }

            @Override
            public void onCircleClick(TagViewGroup viewGroup) {

            }

            @Override
            public void onTagClick(TagViewGroup viewGroup, TagInfo tag, int position) {


                // The tapped tag's text is the key into the maps built at bind. Type 0 opens goods
                // detail.
                final TagTextView tname = (TagTextView) tag;
                if (id1.get(tname.getText()) == 0) {
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = id.get(tname.getText());
                    Navigator.openGoodsDetail(uuGoods);
                } else if (id1.get(tname.getText()) == 2) {
                    // Type 2 calls getShopJson only when a non-empty id is stored.
                    if (!TextUtils.isEmpty(id.get(tname.getText()))) {
                        getShopJson(id.get(tname.getText()), mContext);
                    }
                } else {

                    // Other types open ZanWaidetailActivity with the stored link.
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(tname.getText()));
                    mContext.startActivity(intent);

                }
            }
        };

        @Override
        public View createView(Context context) {
            imageView = new TagImageView(context);
            // The new TagImageView reports tag taps to the listener above.
            imageView.setTagGroupClickListener(mTagGroupClickListener);

            return imageView;
        }


        /**
         * Loads the image, applies a non-zero height, enables tag toggling, then returns early
         * when this position's list under key 1 is missing or empty.
         */
        @Override
        public void UpdateUI(Context context, final int position, String data) {
            if (!StringUtils.isEmpty((CharSequence) data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    imageView.toggleTags();
                }
            });

            // Position p reads the image map for index p under key 1, filled by section 1's tag
            // pass.
            if (position == 0) {
                if (mHashMap.get(1) == null) {
                    return;
                }
                if (mHashMap.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap.get(1));
            } else if (position == 1) {
                if (mHashMap1.get(1) == null) {
                    return;
                }
                if (mHashMap1.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap1.get(1));
            } else if (position == 2) {
                if (mHashMap2.get(1) == null) {
                    return;
                }
                if (mHashMap2.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap2.get(1));
            } else if (position == 3) {
                if (mHashMap3.get(1) == null) {
                    return;
                }
                if (mHashMap3.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap3.get(1));
            } else if (position == 4) {
                if (mHashMap4.get(1) == null) {
                    return;
                }
                if (mHashMap4.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap4.get(1));
            } else if (position == 5) {
                if (mHashMap5.get(1) == null) {
                    return;
                }
                if (mHashMap5.get(1).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap5.get(1));
            }

        }
    }


    /**
     * Holder for baner's pages: position p reads the image map for index p under key 0, for
     * positions 0 to 5.
     */
    public class LocalImageHolderView implements Holder<String> {
        private TagImageView imageView;
        private Context mContext;
        private int mHeight;

        /**
         * Called from baner's page listener, inside its try block, with the selected image's
         * height. imageView must already exist.
         */
        public void setmHeight(int mHeight) {
            this.mHeight = mHeight;
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
        }

        public LocalImageHolderView(Context context) {
            mContext = context;
        }

        /**
         * The creator for baner passes the height computed from section 0's current image, or 0
         * when its size is empty.
         */
        public LocalImageHolderView(Context context, int mHeight) {
            this.mContext = context;
            this.mHeight = mHeight;
        }

        /**
         * Handles tag taps on baner's pages. Long presses and circle taps do nothing.
         */
        private TagViewGroup.TagClickListener mTagGroupClickListener = new TagViewGroup.TagClickListener() {
            @Override
            public void onLongPress(TagViewGroup viewGroup) {

            }

            @Override
            public void onCircleClick(TagViewGroup viewGroup) {

            }

            @Override
            public void onTagClick(TagViewGroup viewGroup, TagInfo tag, int position) {


                // The tapped tag's text is the key into the maps built at bind. Type 0 opens goods
                // detail with the stored id.
                final TagTextView tname = (TagTextView) tag;
                if (id1.get(tname.getText()) == 0) {
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = id.get(tname.getText());
                    Navigator.openGoodsDetail(uuGoods);
                } else if (id1.get(tname.getText()) == 2) {
                    // Type 2 calls getShopJson only when a non-empty id is stored.
                    if (!TextUtils.isEmpty(id.get(tname.getText()))) {
                        getShopJson(id.get(tname.getText()), mContext);
                    }
                } else {

                    // Other types open ZanWaidetailActivity with the stored link as ZANWAIURL.
                    Intent intent = new Intent(mContext, ZanWaidetailActivity.class);
                    intent.putExtra("ZANWAIURL", id_link.get(tname.getText()));
                    mContext.startActivity(intent);

                }
            }
        };

        @Override
        public View createView(Context context) {
            imageView = new TagImageView(context);
            // The new TagImageView reports tag taps to the listener above.
            imageView.setTagGroupClickListener(mTagGroupClickListener);

            return imageView;
        }


        /**
         * Loads the image, applies a non-zero height, enables tag toggling, then returns early
         * when this position's list under key 0 is missing or empty.
         */
        @Override
        public void UpdateUI(Context context, final int position, String data) {
            if (!StringUtils.isEmpty((CharSequence) data)) {
                imageView.loadImage(data, context);
            }
            if (mHeight != 0) {
                imageView.setImageUrlHeight(mHeight);
            }
            imageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    imageView.toggleTags();
                }
            });

            // Position p reads the image map for index p under key 0. For a single-section post
            // with three images, positions 0 to 2 read mHashMap, mHashMap1 and mHashMap2.
            if (position == 0) {
                if (mHashMap.get(0) == null) {
                    return;
                }
                if (mHashMap.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap.get(0));
            } else if (position == 1) {
                if (mHashMap1.get(0) == null) {
                    return;
                }
                if (mHashMap1.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap1.get(0));
            } else if (position == 2) {
                if (mHashMap2.get(0) == null) {
                    return;
                }
                if (mHashMap2.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap2.get(0));
            } else if (position == 3) {
                if (mHashMap3.get(0) == null) {
                    return;
                }
                if (mHashMap3.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap3.get(0));
            } else if (position == 4) {
                if (mHashMap4.get(0) == null) {
                    return;
                }
                if (mHashMap4.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap4.get(0));
            } else if (position == 5) {
                if (mHashMap5.get(0) == null) {
                    return;
                }
                if (mHashMap5.get(0).size() == 0) {
                    return;
                }
                imageView.setTagList(mHashMap5.get(0));
            }

        }
    }



}
