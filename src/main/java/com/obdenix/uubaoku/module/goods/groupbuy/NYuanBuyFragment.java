/*
 * Shows a promotion page where a set number of goods can be picked for a fixed amount, with a
 * category strip, a sort header, a paged two-column goods grid and a cart subtotal bar. When the
 * fragment becomes visible it fetches the promotion index twice. One result fills the category
 * strip; the other sets promotionId and the recommendations, then loads page 1 of goods and the
 * cart summary. promotionId, sortType, priceSortState and pageIndex are shared state read by every
 * goods request, so sort taps, category taps and pull gestures change them first and then reload
 * from page 1.
 */
package com.obdenix.uubaoku.module.goods.groupbuy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.NameItemBinding;
import com.obdenix.uubaoku.databinding.NyuanBuyBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.listener.TextClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.goods.adapter.NYuanGoodsAdapter;
import com.obdenix.uubaoku.module.goods.model.NYuanBean;
import com.obdenix.uubaoku.module.goods.model.NYuanGoodsListBean;
import com.obdenix.uubaoku.module.group.item.GoodsSpecPopupWindow;
import com.obdenix.uubaoku.module.newmain.model.NyuanBottomBean;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * As the refresh listener, a pull down (or autoRefresh) arrives in onRefresh and a scroll past the
 * end arrives in onLoadMore.
 */
public class NYuanBuyFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private NyuanBuyBinding binding;
    /**
     * goodsList collects every loaded page in order. recommendList holds the three
     * recommendations. categoryList backs the category strip.
     */
    private List<NYuanGoodsListBean.ListBean> goodsList;
    private List<NYuanBean.ConfigListBean.RecommendGoodsListBean> recommendList;
    private List<NYuanBean.ConfigListBean> categoryList;
    private NYuanGoodsAdapter recommendAdapter;
    private NYuanCategoryAdapter categoryAdapter;

    /**
     * Stays empty until the first index response arrives; refreshCartSummary does nothing while it
     * is empty, and goods requests send it as it stands.
     */
    private String promotionId = "";
    private int pageIndex = 1;
    /**
     * Sent with every goods request. It is empty until a sort header or tab is tapped, then holds
     * "renqi", "xiaoliang", "xinpin" or "jiage".
     */
    private String sortType = "";
    /**
     * Recomputed from priceSortState inside loadGoodsList just before each request, so a value set
     * anywhere else is overwritten.
     */
    private String sortOrder = "";
    /**
     * Cycles 0 → 1 → 2 → 0 on each price tap. It is kept when another sort is chosen, so it still
     * decides sortOrder then; state 2 with "renqi" sends "asc".
     */
    private int priceSortState = 0;


    public static NYuanBuyFragment newInstance() {
        return new NYuanBuyFragment();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_n_yuan_buy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Binding happens before anything else touches binding. The three lists are created before
        // initAdapters because both adapters are constructed with them.
        binding = DataBindingUtil.bind(rootView);
        goodsList = new ArrayList<>();
        recommendList = new ArrayList<>();
        categoryList = new ArrayList<>();
        initAdapters();
        // Registering here makes each autoRefresh below run onRefresh, which reloads page 1 and
        // the cart summary.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Each of the first three headers colours itself with the accent colour, greys the other
        // three, stores its sortType and refreshes; the price label's arrow text is left as it
        // was.
        binding.renqiText.setOnClickListener((v -> {
            binding.renqiText.setTextColor(Color.parseColor("#FD5D6B"));
            binding.xiaoNumText.setTextColor(Color.parseColor("#999999"));
            binding.xinpinText.setTextColor(Color.parseColor("#999999"));
            binding.jiageText.setTextColor(Color.parseColor("#999999"));
            sortType = "renqi";
            binding.refreshLayout.autoRefresh();
        }));

        binding.xiaoNumText.setOnClickListener((v -> {
            binding.renqiText.setTextColor(Color.parseColor("#999999"));
            binding.xiaoNumText.setTextColor(Color.parseColor("#FD5D6B"));
            binding.xinpinText.setTextColor(Color.parseColor("#999999"));
            binding.jiageText.setTextColor(Color.parseColor("#999999"));
            sortType = "xiaoliang";
            binding.refreshLayout.autoRefresh();

        }));

        binding.xinpinText.setOnClickListener((v -> {
            binding.renqiText.setTextColor(Color.parseColor("#999999"));
            binding.xiaoNumText.setTextColor(Color.parseColor("#999999"));
            binding.xinpinText.setTextColor(Color.parseColor("#FD5D6B"));
            binding.jiageText.setTextColor(Color.parseColor("#999999"));
            sortType = "xinpin";
            binding.refreshLayout.autoRefresh();
        }));

        // The price header is always highlighted, and each tap advances priceSortState and the
        // arrow. Trace: 0 → 1 shows ▼ and requests desc; 1 → 2 shows ▲ and asc; 2 → 0 shows ▼ and
        // desc again, because states 0 and 1 both map to desc.
        binding.jiageText.setOnClickListener((v -> {
            binding.renqiText.setTextColor(Color.parseColor("#999999"));
            binding.xiaoNumText.setTextColor(Color.parseColor("#999999"));
            binding.xinpinText.setTextColor(Color.parseColor("#999999"));
            sortType = "jiage";
            if (priceSortState == 0) {
                priceSortState = 1;
                binding.jiageText.setTextColor(Color.parseColor("#FD5D6B"));
                binding.jiageText.setText("价格▼");
            } else if (priceSortState == 1) {
                priceSortState = 2;
                binding.jiageText.setTextColor(Color.parseColor("#FD5D6B"));
                binding.jiageText.setText("价格▲");
            } else if (priceSortState == 2) {
                priceSortState = 0;
                binding.jiageText.setTextColor(Color.parseColor("#FD5D6B"));
                binding.jiageText.setText("价格▼");
            }
            binding.refreshLayout.autoRefresh();
        }));

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

        // resetNoMoreData clears the no-more-data flag left by an earlier finishLoadMore, so
        // load-more works again. Both index loads repeat on every change to visible; hiding does
        // nothing.
        if (isVisible) {
            binding.refreshLayout.resetNoMoreData();
            loadNYuanConfig();
            loadRecommendGoods();
        }

    }

    /**
     * Set when the cart screen is opened from the bottom bar. Nothing here clears it, so every
     * later resume refreshes the cart summary.
     */
    private boolean needRefreshOnResume = false;

    @Override
    public void onResume() {//这个是android自己生命周期的回调方法
        super.onResume();
        if (needRefreshOnResume)
            refreshCartSummary();
    }

    private void initAdapters() {


        // Two columns. recommendAdapter receives both the recommendation list and the paged goods
        // list, which are always filled in place and followed by notifyDataSetChanged.
        GridLayoutManager lay = new GridLayoutManager(context, 2);
        binding.nyuanRecycler.setLayoutManager(lay);
        recommendAdapter = new NYuanGoodsAdapter(recommendList, goodsList, context);
        binding.nyuanRecycler.setAdapter(recommendAdapter);

        // The category adapter stores the categoryList reference itself, so clearing and refilling
        // categoryList changes what the strip shows.
        categoryAdapter = new NYuanCategoryAdapter(categoryList);
        binding.recyclerView.setAdapter(categoryAdapter);

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts the goods at page 1 and also updates the cart bar; load-more only
        // fetches the next page.
        loadGoodsList(true);
        refreshCartSummary();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadGoodsList(false);
    }

    private void loadNYuanConfig() {

        ServiceFactory.getMainApi().getNYuanIndex(App.getInstance().getCurrentUserId())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<NYuanBean>(context) {
                    @Override
                    public void onDataReceived(NYuanBean result) {

                        // The strip appears only for more than one config. The first entry is
                        // marked checked so it matches the promotionId that loadRecommendGoods
                        // takes from the same index; with one or none the strip is hidden.
                        categoryList.clear();
                        if (result.getConfigList().size() > 1) {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            result.getConfigList().get(0).isChecked = true;
                            categoryList.addAll(result.getConfigList());
                            categoryAdapter.notifyDataSetChanged();
                        } else {
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void loadRecommendGoods() {

        Observable<ResponseModel<NYuanBean>> observable = ServiceFactory.getMainApi().getNYuanIndex(App.getInstance().getCurrentUserId());
        subscription.add(observable.compose(RxTransformers.ioMainTransformer()).subscribe(new CommonSubscriber<NYuanBean>(context) {

            @Override
            public void onDataReceived(NYuanBean data) {

                // With no configs, promotionId, recommendations and goods stay untouched and
                // nothing further is loaded.
                if (data.getConfigList() == null || data.getConfigList().size() == 0)
                    return;

                // The first config's promotion becomes the active one; appending "" turns the id
                // into text, so 12 becomes "12".
                promotionId = data.getConfigList().get(0).getPromotionId() + "";

                // Exactly the first three recommendations are copied, and only when at least three
                // exist; with fewer, the previous three stay.
                if (data.getConfigList().get(0).getRecommendGoodsList() != null && data.getConfigList().get(0).getRecommendGoodsList().size() >= 3) {
                    recommendList.clear();
                    for (int i = 0; i < 3; i++)
                        recommendList.add(data.getConfigList().get(0).getRecommendGoodsList().get(i));
                }

                // Both loads run only after promotionId is set, since both requests send it.
                loadGoodsList(true);
                refreshCartSummary();


            }
        }));
    }

    private void refreshCartSummary() {


        // Before the first index response promotionId is empty, so no cart request is made.
        if (TextUtils.isEmpty(promotionId))
            return;

        ServiceFactory.getMainApi().getNyuanCartInfo(promotionId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(getActivity()) {
                    @Override
                    protected void onSuccess(Object t) {
                        ResponseModel<NyuanBottomBean> model = (ResponseModel<NyuanBottomBean>) t;
                        // Status 1 counts as success; any other status only shows the server's
                        // message and leaves the bar as it was.
                        if (model.getCodeStatus() == 1) {

                            // A cart total of exactly 0 hides the bar. Otherwise the bar shows the
                            // formatted subtotal and one of two lines: a positive needMoreNum
                            // shows how many more items reach the offer, with the count in the
                            // accent colour; otherwise it shows the reached amount and item count.
                            if (model.data.getCartMoney() == (double) 0) {

                                binding.bottomLayout.setVisibility(View.GONE);

                            } else {


                                binding.bottomLayout.setVisibility(View.VISIBLE);
                                binding.nyuanTotalText.setText("小计￥" + NumberFormatter.format(model.data.getCartMoney()) + "元");
                                if (model.data.getNeedMoreNum() > 0) {
                                    binding.nyuanContentText.setText(Html.fromHtml("再购<font color=\"#FD5D6B\">" + model.data.getNeedMoreNum() +
                                            "</font>件，立享满" + model.data.getNYuanAmount() + "元任选" + model.data.getNYuanNum() + "件"));

                                } else {
                                    binding.nyuanContentText.setText(Html.fromHtml("已满足<font color=\"#FD5D6B\">" + model.data.getNYuanAmount() +
                                            "</font>元任选" + model.data.getNYuanNum() + "件"));

                                }

                            }

                            // The cart button gets its debounced handler only after a successful
                            // summary, and again on each one. Opening the cart marks
                            // needRefreshOnResume so the summary reloads on return.
                            RxHelper.debounceClick(binding.cartLayout, new BackgroundTask() {
                                @Override
                                public void doInBackground() {
                                    needRefreshOnResume = true;
                                    Intent in = new Intent(getActivity(), NewCarActivity.class);
                                    startActivity(in);
                                }
                            });

                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }


                    }

                });
    }

    private void loadGoodsList(boolean isRefresh) {
        // Pages are 1-based: a refresh restarts at page 1, and any other call asks for the page
        // after the last one loaded.
        pageIndex = isRefresh ? 1 : pageIndex + 1;


        // Only priceSortState picks the order: 0 and 1 give "desc", 2 gives "asc".
        if (priceSortState == 0) {
            sortOrder = "desc";
        } else if (priceSortState == 1) {
            sortOrder = "desc";
        } else if (priceSortState == 2) {
            sortOrder = "asc";
        }


        // Pages hold 20 goods. The subscription joins the fragment's subscription holder, as in
        // loadRecommendGoods.
        subscription.add(ServiceFactory.getMainApi()
                .getNYuanGoodsList(App.getInstance().getCurrentUserId(), promotionId, sortType, sortOrder, pageIndex, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<NYuanGoodsListBean>(context) {

                    @Override
                    public void onDataReceived(NYuanGoodsListBean data) {
                        dismissLoading();

                        // A refresh clears first so page 1 replaces the list; load-more appends. A
                        // null or empty page adds nothing.
                        if (isRefresh) {
                            goodsList.clear();
                        }
                        if (data.getList() != null && data.getList().size() != 0)
                            goodsList.addAll(data.getList());

                        recommendAdapter.notifyDataSetChanged();

                        // The empty view depends on all loaded pages together, not on this page
                        // alone.
                        if (goodsList.size() == 0) {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.setVisibility(View.GONE);
                        }

                        binding.refreshLayout.finishRefresh();
                        // Ends load-more after 500 ms as a success, with no-more-data once the
                        // loaded count reaches the total. With totalCount 45, pages bring 20, 40,
                        // then 45; 45 ≥ 45 stops loading until resetNoMoreData.
                        binding.refreshLayout.finishLoadMore(500, true, goodsList.size() >= data.getTotalCount());


                        // All three listeners are set again after every successful page, replacing
                        // the previous ones. They read goodsList when clicked, so later pages are
                        // covered.
                        recommendAdapter.setItemClickListener((view, pos) -> {


                            // A null user id sends the user to login. Otherwise the position is
                            // bounds-checked, then the spec popup opens in cart mode (type 0) for
                            // that goods under the current promotion.
                            if (App.getInstance().getCurrentUserId() == null) {
                                LoginChecker.requireLogin(getActivity());
                            } else {
                                if (pos >= 0 && pos < goodsList.size()) {

                                    showSpecPopup(0, goodsList.get(pos).getGoodsId() + "", promotionId);

                                }
                            }
                        });

                        recommendAdapter.setGoodsClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                // The detail screen gets a new UUGoods with only GoodsId set.
                                UUGoods uuGoods = new UUGoods();
                                uuGoods.GoodsId = goodsList.get(pos).getGoodsId() + "";
                                Navigator.openGoodsDetail(uuGoods);

                            }
                        });

                        // Adapter tabs map positions 0–3 to the same sort types as the header and
                        // advance priceSortState the same way for 3. They call loadGoodsList
                        // directly, so there is no refresh animation and no cart refresh, and the
                        // header colours and price arrow stay unchanged. Any other position keeps
                        // sortType and still reloads page 1.
                        recommendAdapter.setTabClickListener((view, pos) -> {

                            if (pos == 0)
                                sortType = "renqi";
                            else if (pos == 1)
                                sortType = "xiaoliang";
                            else if (pos == 2)
                                sortType = "xinpin";
                            else if (pos == 3) {
                                sortType = "jiage";
                                if (priceSortState == 0) {
                                    priceSortState = 1;
                                } else if (priceSortState == 1) {
                                    priceSortState = 2;
                                } else if (priceSortState == 2) {
                                    priceSortState = 0;
                                }
                            }

                            loadGoodsList(true);
                        });

                    }

                    @Override
                    protected void onFailure(Throwable e, int errorCode) {
                        // Both gestures end as failed. A failed load-more steps pageIndex back so
                        // the next attempt asks for the same page: page 3 fails, pageIndex becomes
                        // 2, and the next load-more asks for 3 again. A failed refresh leaves
                        // pageIndex at 1.
                        dismissLoading();
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        if (!isRefresh)
                            pageIndex--;


                    }
                }));
    }


    /**
     * @param type        0 购物车进入 ， 1 立即购买
     */
    private void showSpecPopup(int type, String goodsId, String promotionId) {

        // A new popup is built on every call for this goods and promotion. setmType(0) is applied
        // whatever type is passed.
        GoodsSpecPopupWindow popup = new GoodsSpecPopupWindow(getActivity(), goodsId, promotionId);

        popup.setmType(0);

        // Type 0 hides the buy button and recolours the add-to-cart button; type 1 hides
        // add-to-cart; other values change neither. Within this class only 0 is passed.
        if (type == 0) {
            popup.mBtnBuy.setVisibility(View.GONE);
            popup.mBtnToCart.setBackgroundColor(Color.parseColor("#FFA019"));
        } else if (type == 1) {
            popup.mBtnToCart.setVisibility(View.GONE);
        }

        // The popup's text click is taken as a completed add: confirm, dismiss, then refresh the
        // cart bar. Long clicks do nothing.
        popup.setmPupDismissListener(new TextClickListener() {


            @Override
            public void onTextClick(View v, String t) {

                ToastUtils.showToast(getActivity(), "添加成功");
                if (popup != null) {
                    popup.dismiss();
                }

                refreshCartSummary();
            }

            @Override
            public void onTextLongClick(View v, String t) {


            }


        });

    }


    /**
     * N元购分类
     */
    private class NYuanCategoryAdapter extends RecyclerView.Adapter {

        private List<NYuanBean.ConfigListBean> categories;

        public NYuanCategoryAdapter(List<NYuanBean.ConfigListBean> categories) {
            this.categories = categories;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_n_yuan_fenlei_rec, parent, false);
            return new NYuanCategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            NYuanCategoryViewHolder vh = (NYuanCategoryViewHolder) holder;

            // With one to three categories each item gets an equal share of the screen width, e.g.
            // 1080 px / 3 = 360 px, at a height of d_38. A single category is left-aligned,
            // several are centred. With more than three the item keeps its layout's own size.
            if (categories != null && categories.size() <= 3 && categories.size() > 0) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(context), (int) context.getResources().getDimension(R.dimen.d_38));
                params.width = DisplayUtil.getScreenWidth(context) / categories.size();
                vh.binding.rootLayout.setGravity(categories.size() != 1 ? Gravity.CENTER : Gravity.LEFT);
                vh.binding.rootLayout.setLayoutParams(params);


            }
            NYuanBean.ConfigListBean category = categories.get(position);
            // The checked item gets the drawable background and the others white. After a tap only
            // the tapped item is checked.
            if (category.isChecked) {
                vh.binding.layBg.setBackgroundResource(R.drawable.bg_xsms);
            } else {
                vh.binding.layBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }


            // The label joins needAmount and selectNum with "选".
            vh.binding.nameText.setText(category.getNeedAmount() + "选" + category.getSelectNum());

            // A tap makes this category's promotion active and reloads page 1 under it, then
            // clears every other flag and redraws the whole strip so the highlight moves.
            vh.itemView.setOnClickListener(view -> {
                categories.get(position).isChecked = true;
                promotionId = String.valueOf(category.getPromotionId());
                loadGoodsList(true);

                for (int i = 0; i < categories.size(); i++) {
                    if (i != position)
                        categories.get(i).isChecked = false;
                    else
                        categories.get(i).isChecked = true;
                }

                notifyDataSetChanged();

            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        class NYuanCategoryViewHolder extends RecyclerView.ViewHolder {


            public NameItemBinding binding;

            public NYuanCategoryViewHolder(View itemView) {
                super(itemView);
                // Binding to the inflated item view gives access to rootLayout, layBg and
                // nameText, which onBindViewHolder sets.
                binding = DataBindingUtil.bind(itemView);
            }
        }

    }

}
