/*
 * Lists goods that match a keyword, with pull-to-refresh paging, three sort tabs and a list/grid
 * toggle. The intent's "type" extra fixes the mode once. Mode 3 loads back-money goods through
 * overallSearch into goodsRows. Every other mode loads into items through searchGoods, or through
 * getShopGoodsList when a shop id is given. Search actions, sort tabs, refresh and load-more all
 * lead to loadGoods or loadBackMoneyGoods, which share page, sortType, priceOrder and salesOrder
 * and refill the list the adapter already wraps. setListeners builds the adapter and ends by
 * starting the first refresh.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.recommend.model.APPShopNavInfoBean;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.GoodsSearchListBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringFoodDetailActivity;
import com.obdenix.uubaoku.module.goods.item.BackMoneyGoodsSearchItemViewProvider;
import com.obdenix.uubaoku.module.goods.item.GoodsSearchItem;
import com.obdenix.uubaoku.module.goods.item.GoodsSearchItemViewProvider;
import com.obdenix.uubaoku.module.goods.model.ColumnGoodsListBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The activity is its own refresh-layout listener, so pull-down reaches onRefresh and pull-up
 * reaches onLoadMore.
 */
public class SearchAllGoodsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * The page number starts at 1. A refresh resets it to 1 and each load-more request raises it
     * by one; a load-more that fails lowers it again.
     */
    private int page = 1;
    /**
     * Set in initData; every later method reads its views through this binding.
     */
    private GoodsSearchListBinding binding;
    /**
     * Search text sent with each request. It starts from the "keyWord" extra and is replaced
     * whenever the user submits a search.
     */
    private String keyword;
    /**
     * Category filter from the "classId" extra. It is sent only by searchGoods, not by the shop or
     * back-money requests.
     */
    private String classId;
    /**
     * Wraps goodsRows in mode 3 and items otherwise, by reference, so the loaders clear and refill
     * those lists rather than replace them.
     */
    private MultiTypeAdapter adapter;
    private List<GoodsSearchItem.ListBean> items;
    /**
     * Results for mode 3; items holds the results for every other mode. Only one of the two lists
     * is ever attached to the adapter.
     */
    private List<ColumnGoodsListBean.RowsBean> goodsRows;
    /**
     * Only the provider that matches searchType is created; the other stays null. Code that uses a
     * provider must branch on searchType the same way.
     */
    private GoodsSearchItemViewProvider goodsViewProvider;
    private BackMoneyGoodsSearchItemViewProvider backMoneyViewProvider;
    /**
     * The layout manager type most recently installed by switchLayoutManager. It starts as linear
     * in both modes.
     */
    private LayoutManagerType layoutManagerType;
    /**
     * Sort direction for the price and sales tabs. Tapping one tab resets the other to NONE, so
     * after a tab tap at most one is not NONE.
     */
    private SortOrder priceOrder = SortOrder.NONE;
    private SortOrder salesOrder = SortOrder.NONE;
    private int defaultSort = 1;

    /** 排序类型 1综合 2价格 3销量 */
    private int sortType = 1;
    /**
     * Read once from the "type" extra, defaulting to 0. The value 3 selects back-money search, 0
     * opens a detail screen when a row is tapped, and any other value returns the tapped goods to
     * the caller.
     */
    private int searchType;
    /**
     * When non-empty, loadGoods searches only this shop's goods through getShopGoodsList.
     */
    private String xiukeId;
    /**
     * Only the value "2" changes the shop request, turning its flag from "0" to "1".
     */
    private String xiukeType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_all_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with resetStatusBar in onDestroy.
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Binds the existing root_layout view, so the content view must already be set when this
        // runs.
        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));
        keyword = this.getIntent().getStringExtra("keyWord");
        classId = this.getIntent().getStringExtra("classId");
        searchType = this.getIntent().getIntExtra("type", 0);
        xiukeId = this.getIntent().getStringExtra("xiukeid");
        xiukeType = this.getIntent().getStringExtra("typexiuke");
        binding.searchTitle.searchEdit.setText(keyword);
        // Both lists are created before setListeners because the adapter captures one of them
        // there.
        items = new ArrayList<>();
        goodsRows = new ArrayList<>();
        setListeners();
    }

    public void setListeners() {
        binding.searchTitle.btnBack.setOnClickListener(v -> finish());
        // Only editor action id 3 with non-empty text starts a search. Returning false leaves the
        // action to the editor's default handling as well.
        binding.searchTitle.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == 3 && !TextUtils.isEmpty(binding.searchTitle.searchEdit.getText())) {
                keyword = binding.searchTitle.searchEdit.getText().toString();
                // Always a fresh first-page load, so the new keyword's results replace the old
                // ones.
                if (searchType == 3) {
                    loadBackMoneyGoods(true, keyword);
                } else {
                    loadGoods(true, keyword, classId);
                }
                KeyboardUtils.hideKeyboard(SearchAllGoodsActivity.this);
            }
            return false;
        });
        // Debounced so that quick repeated taps do not each start a request. Empty text shows a
        // toast instead of searching.
        RxHelper.debounceClick(binding.searchTitle.searchButton, new BackgroundTask() {
            @Override
            public void doInBackground() {
                SearchAllGoodsActivity.this.keyword = SearchAllGoodsActivity.this.binding.searchTitle.searchEdit.getText().toString();
                if (TextUtils.isEmpty(SearchAllGoodsActivity.this.keyword)) {
                    ToastUtils.showToast(SearchAllGoodsActivity.this.getApplicationContext(), "请输入搜索内容");
                } else {
                    if (searchType == 3) {
                        SearchAllGoodsActivity.this.loadBackMoneyGoods(true, SearchAllGoodsActivity.this.keyword);
                    } else {
                        SearchAllGoodsActivity.this.loadGoods(true, SearchAllGoodsActivity.this.keyword, classId);
                    }
                    KeyboardUtils.hideKeyboard(SearchAllGoodsActivity.this);
                }
            }
        });

        // The branch taken here fixes the list, the row provider and the API for the activity's
        // whole life.
        if (searchType == 3) {
            adapter = new MultiTypeAdapter(goodsRows);
            backMoneyViewProvider = new BackMoneyGoodsSearchItemViewProvider();
            layoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
            // A back-money row opens its own detail screen by item id.
            backMoneyViewProvider.setOnIomClick(rowsBean -> Navigator.openBackMoneyGoodsDetail(rowsBean.getItemId()));
            adapter.register(ColumnGoodsListBean.RowsBean.class, backMoneyViewProvider);
        } else {
            adapter = new MultiTypeAdapter(items);
            goodsViewProvider = new GoodsSearchItemViewProvider();
            layoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
            goodsViewProvider.setOnIomClick(bean -> {
                // In mode 0, goodsFrom picks the target. 1 and any unlisted value open the native
                // goods detail, 2 opens a web page built from the URL prefix plus the id, and 3
                // opens the catering detail.
                if (searchType == 0) {
                    if (bean.getGoodsFrom() == 1) {
                        UUGoods goods = new UUGoods();
                        goods.GoodsId = bean.getGoodsId() + "";
                        Navigator.openGoodsDetail(goods);
                    } else if (bean.getGoodsFrom() == 2) {
                        String url = AppConfig.url_lifeservices_goods + bean.getGoodsId();
                        Intent intent = new Intent(context, WebView_NewActivity.class);
                        intent.putExtra("title", "...");
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } else if (bean.getGoodsFrom() == 3) {//餐饮
                        // Empty ids are skipped. Integer.parseInt needs a decimal id such as
                        // "1024" and throws NumberFormatException otherwise.
                        if (!TextUtils.isEmpty(bean.getGoodsId())) {
                            CateringFoodDetailActivity.start5(context, Integer.parseInt(bean.getGoodsId()), bean.getXiukeID(), 1);
                        }
                    } else {
                        UUGoods goods = new UUGoods();
                        goods.GoodsId = bean.getGoodsId() + "";
                        Navigator.openGoodsDetail(goods);
                    }
                }
                else{
                    // In any mode other than 0 and 3 the screen acts as a picker. The tapped
                    // goods' id, name, price, sale count and image go back in the result intent,
                    // and the activity closes.
                    Intent intent = new Intent(this, ClassificationActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("goodsId", bean.getGoodsId());
                    bundle.putString("goodsName", bean.getGoodsName());
                    bundle.putString("goodsPrice", bean.getMemberPrice() + "");
                    bundle.putString("goodsNum", bean.getGoodsSaleNum() + "");
                    // Uses imageUrl, or goodsImage when imageUrl is null or empty.
                    if (TextUtils.isEmpty(bean.getImageUrl())){
                        bundle.putString("goodsImg", bean.getGoodsImage());
                    }else {
                        bundle.putString("goodsImg", bean.getImageUrl());
                    }
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }

            });
            // A second click target on each row opens the shop of that goods.
            goodsViewProvider.setmOnItemClickLitener1(new GoodsSearchItemViewProvider.OnItemClickLitener() {
                @Override
                public void click(GoodsSearchItem.ListBean bean) {
                    openShop(bean.getXiukeID());
                }
            });
            adapter.register(GoodsSearchItem.ListBean.class, goodsViewProvider);
        }

        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        // The comprehensive tab sets sortType to 1 but leaves priceOrder and salesOrder as they
        // were, so a direction chosen earlier is still sent. For example, after price ascending,
        // the next request carries "ASC" with sort type "1".
        binding.comprehensiveLayout.setOnClickListener(v -> {
            showDialog();
            binding.comprehensiveText.setTextColor(Color.parseColor("#FD5D6B"));
            binding.priceText.setTextColor(Color.parseColor("#666666"));
            binding.salesText.setTextColor(Color.parseColor("#666666"));
            sortType = 1;
            binding.salesArrowImage.setBackgroundResource(R.drawable.img_gray_two);
            binding.priceArrowImage.setBackgroundResource(R.drawable.img_gray_two);
            if (searchType == 3) {
                loadBackMoneyGoods(true, keyword);
            } else {
                loadGoods(true, keyword, classId);
            }
        });
        // Each tap flips the price direction: NONE or DESC becomes ASC, and ASC becomes DESC.
        // Sales is reset to NONE so only the price direction reaches the request.
        binding.priceLayout.setOnClickListener(v -> {
            showDialog();
            binding.comprehensiveText.setTextColor(Color.parseColor("#666666"));
            binding.priceText.setTextColor(Color.parseColor("#FD5D6B"));
            binding.salesText.setTextColor(Color.parseColor("#666666"));
            priceOrder = (priceOrder == SortOrder.ASC) ? SortOrder.DESC : SortOrder.ASC;
            sortType = 2;
            if (priceOrder == SortOrder.ASC) {
                binding.priceArrowImage.setBackgroundResource(R.drawable.img_yellow_up_two);
            } else {
                binding.priceArrowImage.setBackgroundResource(R.drawable.img_yellow_down_two);
            }
            salesOrder = SortOrder.NONE;
            binding.salesArrowImage.setBackgroundResource(R.drawable.img_gray_two);
            if (searchType == 3) {
                loadBackMoneyGoods(true, keyword);
            } else {
                loadGoods(true, keyword, classId);
            }
        });
        // Mirror of the price tab: flips salesOrder, sets sortType to 3 and resets priceOrder to
        // NONE, so loadGoods falls back to salesOrder for the direction.
        binding.salesLayout.setOnClickListener(v -> {
            showDialog();
            binding.comprehensiveText.setTextColor(Color.parseColor("#666666"));
            binding.priceText.setTextColor(Color.parseColor("#666666"));
            binding.salesText.setTextColor(Color.parseColor("#FD5D6B"));
            salesOrder = (salesOrder == SortOrder.ASC) ? SortOrder.DESC : SortOrder.ASC;
            sortType = 3;
            if (salesOrder == SortOrder.ASC) {
                binding.salesArrowImage.setBackgroundResource(R.drawable.img_yellow_up_two);
            } else {
                binding.salesArrowImage.setBackgroundResource(R.drawable.img_yellow_down_two);
            }
            priceOrder = SortOrder.NONE;
            binding.priceArrowImage.setBackgroundResource(R.drawable.img_gray_two);
            if (searchType == 3) {
                loadBackMoneyGoods(true, keyword);
            } else {
                loadGoods(true, keyword, classId);
            }
        });


        // Sets the icon named after the current layout and then switches to the other layout.
        // While the grid is shown, the linear icon is displayed, and the reverse.
        binding.changeLayout.setOnClickListener(v -> {

            if (layoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
                binding.viewChangeImage.setBackgroundResource(R.drawable.ic_list_linear);
            } else {
                binding.viewChangeImage.setBackgroundResource(R.drawable.ic_list_grid);
            }
            switchLayoutManager(layoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER ? LayoutManagerType.GRID_LAYOUT_MANAGER : LayoutManagerType.LINEAR_LAYOUT_MANAGER);
        });
        // Comes after the refresh listener is registered, because it triggers onRefresh and with
        // it the first request.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (searchType == 3) {
            loadBackMoneyGoods(true, keyword);
        } else {
            loadGoods(true, keyword, classId);
        }
    }

    /**
     * A pull-down reloads page 1 and a pull-up asks for the next page, using the loader for the
     * current mode.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (searchType == 3) {
            loadBackMoneyGoods(false, keyword);
        } else {
            loadGoods(false, keyword, classId);
        }
    }



    /**
     * A refresh sets page to 1. A load-more pre-increments it, so from page 2 the request asks for
     * page 3. The direction comes from priceOrder, or from salesOrder when price is NONE. Anything
     * other than ASC, NONE included, is sent as "DESC". For example, with both NONE on the first
     * load the request sends "DESC", "1", "1".
     */
    private void loadGoods(boolean isRefresh, String keyword, String classId) {
        page = isRefresh ? 1 : ++page;
        SortOrder price = (priceOrder == SortOrder.NONE) ? salesOrder : priceOrder;
        // An empty shop id searches the whole catalogue with classId. Otherwise the shop endpoint
        // is used.
        if (TextUtils.isEmpty(xiukeId)) {
            rxSubscriptions.add(ServiceFactory.getSessionApi().searchGoods(
                    keyword,
                    price == SortOrder.ASC ? "ASC" : "DESC",
                    sortType + "",
                    "" + page,
                    classId)
                    .compose(RxTransformers.ioMainTransformer())
                    .subscribe(new CommonSubscriber<GoodsSearchItem>(this) {
                        @Override
                        public void onDataReceived(GoodsSearchItem goodsSearchItem) {

                            // Closes the progress dialog that the sort tabs open before they
                            // reload.
                            hideDialog();

                            if (isRefresh) {
                                // A refresh clears the list first, so only the new first page is
                                // shown. A load-more appends to what is already there.
                                items.clear();
                            }
                            items.addAll(goodsSearchItem.getList());
                            adapter.notifyDataSetChanged();

                            // The empty view follows the server's total count, not the local list
                            // size.
                            if (goodsSearchItem.getTotalCount() == 0) {
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.noDataLayout.setVisibility(View.GONE);
                            }

                            // Both finish calls run because the request may come from either a
                            // refresh or a load-more. The last argument ends paging once the list
                            // reaches the total; for example, 40 items shown of a total of 40
                            // stops further load-more.
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore(500, true, items.size() >= goodsSearchItem.getTotalCount());
                        }

                        @Override
                        protected void onFailure(Throwable e, int errorCode) {
                            hideDialog();
                            binding.refreshLayout.finishRefresh(false);
                            binding.refreshLayout.finishLoadMore(false);
                            // Undoes the pre-increment so the next pull-up asks for the same page
                            // again. For example, a failed request for page 4 leaves page at 3.
                            if (!isRefresh) page--;
                            // Results already shown stay visible on failure; the empty view
                            // appears only when nothing has been loaded.
                            if (items.size() == 0) {
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }));
        } else {
            // The shop flag is "1" when xiukeType is "2", and "0" otherwise, including when
            // xiukeType is null or empty.
            int typeFlog = 0;
            if (!TextUtils.isEmpty(xiukeType)) {
                if (xiukeType.equals("2")) {
                    typeFlog = 1;
                }
            }
            // Unlike searchGoods, this request takes the shop id and the flag and sends no
            // classId.
            rxSubscriptions.add(ServiceFactory.getSessionApi().getShopGoodsList(
                    keyword,
                    price == SortOrder.ASC ? "ASC" : "DESC",
                    sortType + "",
                    "" + page,
                    xiukeId,
                    typeFlog + "")
                    .compose(RxTransformers.ioMainTransformer())
                    .subscribe(new CommonSubscriber<GoodsSearchItem>(this) {
                        @Override
                        public void onDataReceived(GoodsSearchItem goodsSearchItem) {

                            hideDialog();

                            if (isRefresh) {
                                items.clear();
                            }
                            items.addAll(goodsSearchItem.getList());
                            adapter.notifyDataSetChanged();

                            if (goodsSearchItem.getTotalCount() == 0) {
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.noDataLayout.setVisibility(View.GONE);
                            }

                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore(500, true, items.size() >= goodsSearchItem.getTotalCount());
                        }

                        @Override
                        protected void onFailure(Throwable e, int errorCode) {
                            hideDialog();
                            binding.refreshLayout.finishRefresh(false);
                            binding.refreshLayout.finishLoadMore(false);
                            if (!isRefresh) page--;
                            if (items.size() == 0) {
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }));
        }
    }

    /**
     * Uses the same paging and direction choice as loadGoods, with a fixed page size of 20. The
     * sort value is sortType + 1, so the comprehensive, price and sales tabs send 2, 3 and 4. The
     * direction is "1" for ASC and "0" otherwise.
     */
    private void loadBackMoneyGoods(boolean refresh, String keyword) {
        page = refresh ? 1 : ++page;
        SortOrder price = (priceOrder == SortOrder.NONE) ? salesOrder : priceOrder;
        rxSubscriptions.add(ServiceFactory.getCommonApi().overallSearch(keyword, sortType + 1, price == SortOrder.ASC ? "1" :
                "0", page, 20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The subscriber delivers untyped data, so it is cast to the expected
                        // response type here.
                        handleGoodsResponse((ResponseModel<ColumnGoodsListBean>) data);
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorCode) {
                        hideDialog();
                        super.onFailure(e, errorCode);
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Same rollback as loadGoods: a failed load-more puts page back where it
                        // was before.
                        if (!refresh) page--;
                        if (goodsRows.size() == 0) {
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    protected void handleGoodsResponse(ResponseModel<ColumnGoodsListBean> response) {
                        hideDialog();

                        // Only status 1 with data present changes the list. Other statuses show
                        // the server's message.
                        if (response.getCodeStatus() == 1) {

                            if (response.data != null) {

                                if (refresh) {
                                    goodsRows.clear();
                                }
                                // Null rows are handled as an empty page.
                                if (response.data.getRows() != null) {
                                    goodsRows.addAll(response.data.getRows());
                                }
                                adapter.notifyDataSetChanged();

                                // With no total count in this response, the empty view follows the
                                // local list size.
                                if (goodsRows.size() == 0) {
                                    binding.noDataLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.noDataLayout.setVisibility(View.GONE);
                                }

                                binding.refreshLayout.finishRefresh();
                                // Paging ends only when a page comes back null or empty, so the
                                // last full page is followed by one more request that returns
                                // nothing.
                                binding.refreshLayout.finishLoadMore(500, true, response.data.getRows() == null || response.data.getRows().size() == 0);
                            }

                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        }
                    }
                }));

    }

    /**
     * Records the first completely visible position, installs the new manager, scrolls back to
     * that position, and then tells the current mode's provider about the new layout. With no
     * manager yet, the position is 0.
     */
    public void switchLayoutManager(LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        if (binding.recyclerView.getLayoutManager() != null) {
            // The cast holds for both managers installed here, because GridLayoutManager extends
            // LinearLayoutManager.
            scrollPosition = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }

        LinearLayoutManager layoutManager;

        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                // The grid has two columns.
                layoutManager = new GridLayoutManager(this, 2);
                this.layoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                layoutManager = new LinearLayoutManager(this);
                this.layoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                layoutManager = new LinearLayoutManager(this);
                this.layoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.scrollToPosition(scrollPosition);
        // Only the provider for the current mode exists, so the same searchType branch used in
        // setListeners picks it here.
        if (searchType == 3) {
            backMoneyViewProvider.changeLayoutManagerType(layoutManagerType);
        } else {
            goodsViewProvider.changeLayoutManagerType(layoutManagerType);
        }

    }

    /**
     * Looks up a shop's navigation info by id. On status 1 with non-empty navInfo, the URL-encoded
     * JSON is decoded, parsed by Gson into a list of NavInfoBean, and passed to the shop activity
     * together with a custom transition. Empty navInfo does nothing; other statuses show the
     * server's message.
     */
    private void openShop(String shopId) {
        ServiceFactory.getCartApi().getShopNavInfo(shopId).compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(App.getContext()) {
            @Override
            protected void onSuccess(Object data) {
                handleShopResponse((ResponseModel<APPShopNavInfoBean>) data);
            }

            protected void handleShopResponse(ResponseModel<APPShopNavInfoBean> response) {
                if (response.getCodeStatus() == 1) {
                    if (!TextUtils.isEmpty(response.data.getNavInfo())) {
                        List<NavInfoBean> navlist = new Gson().fromJson(Uri.decode(response.data.getNavInfo()), new TypeToken<List<NavInfoBean>>() {
                        }.getType());
                        OnesOwnShopActivity.start(App.getContext(), shopId, 1, navlist);
                        SearchAllGoodsActivity.this.overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                    }
                } else {
                    ToastUtils.showToast(App.getContext(), response.getMessage());
                }
            }
        });
    }


    /**
     * Which layout switchLayoutManager installs: a two-column grid or a single-column list.
     */
    public enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    /**
     * NONE means the tab is not active. Requests send it as descending: "DESC", or "0" for
     * overallSearch.
     */
    public enum SortOrder {
        ASC,
        DESC,
        NONE
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and undoes the dark status bar font set in initData.
        ActivityUtil.resetStatusBar(this);
    }

}
