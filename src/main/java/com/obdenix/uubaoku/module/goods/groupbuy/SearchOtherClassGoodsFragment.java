/*
 * Lists goods for a keyword, class id and type taken from the arguments, with a three-way sort bar
 * and a linear/grid layout toggle. initViews wires row clicks, the sort buttons and the toggle,
 * then calls autoRefresh, whose onRefresh callback performs the first loadGoods(true). Each sort
 * tap sets sortType and, for sales or price, flips one SortOrder field while resetting the other,
 * then reloads from page 1. Pages accumulate in goodsList, which the adapter holds, while
 * pageIndex is reset, advanced or rolled back. The no-data view follows the server's total count,
 * or the list being empty after a failure.
 */
package com.obdenix.uubaoku.module.goods.groupbuy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SortBarBinding;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.catering.activity.CateringFoodDetailActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchAllGoodsActivity;
import com.obdenix.uubaoku.module.goods.item.GoodsSearchItem;
import com.obdenix.uubaoku.module.goods.item.GoodsSearchItemViewProvider;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SearchOtherClassGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Generated binding for fragment_search_otherclass_goods, created in initData before initViews
     * touches any view.
     */
    private SortBarBinding binding;
    public enum SortOrder {
        ASC,
        DESC,
        NONE
    }
    /**
     * Backing list of goodsAdapter, cleared and appended to in place and never replaced.
     */
    private List<GoodsSearchItem.ListBean> goodsList;
    private MultiTypeAdapter goodsAdapter;
    private GoodsSearchItemViewProvider goodsViewProvider;
    /**
     * Tracks the current layout so the toggle knows which icon to show and which manager to switch
     * to.
     */
    private SearchAllGoodsActivity.LayoutManagerType layoutType;
    private String keyword;
    private String classId;
    private String type;
    /**
     * "data", "classid" and "type" must match the keys initData reads; type is passed unchanged as
     * the last search argument.
     */
    public static SearchOtherClassGoodsFragment newInstance(String keyword, String classId,String type) {
        SearchOtherClassGoodsFragment fragment = new SearchOtherClassGoodsFragment();
        Bundle args = new Bundle();
        args.putString("data", keyword);
        args.putString("classid", classId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_otherclass_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);
        keyword = getArguments().getString("data");
        classId = getArguments().getString("classid");
        type = getArguments().getString("type");
        initViews();
    }

    /**
     * Both setters only store the keyword. It takes effect on the next refresh, load-more or sort
     * tap; nothing is reloaded here.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public void setKeywordQuietly(String keyword) {
        this.keyword = keyword;
    }
    /**
     * One-based page. It is reset by a refresh, advanced by load-more and rolled back when a
     * load-more fails.
     */
    private int pageIndex = 1;
    /**
     * After any sales or price tap, at most one of these two is non-NONE, because each of those
     * buttons resets the other field.
     */
    private SortOrder priceOrder = SortOrder.NONE;
    private SortOrder salesOrder = SortOrder.NONE;
    private int unusedPage = 1;

    /**
     * Sort mode sent to the server as text: 1 from the comprehensive button, 2 from sales, 3 from
     * price.
     */
    private int sortType = 1;

    private void initViews() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        goodsList = new ArrayList<>();
        goodsAdapter = new MultiTypeAdapter(goodsList);
        goodsViewProvider = new GoodsSearchItemViewProvider();
        layoutType = SearchAllGoodsActivity.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        // Same routing by goods source as the combined search: 2 opens a web page, 3 opens
        // catering detail when the id is present, and anything else opens goods detail.
        goodsViewProvider.setOnIomClick(bean -> {
            if (bean.getGoodsFrom() == 1) {
                UUGoods uuGoods = new UUGoods();
                uuGoods.GoodsId = bean.getGoodsId() + "";
                Navigator.openGoodsDetail(uuGoods);
            } else if (bean.getGoodsFrom() == 2) {//生活
                String url = AppConfig.url_lifeservices_goods + bean.getGoodsId();
                Intent intent = new Intent(context, WebView_NewActivity.class);
                intent.putExtra("title", "...");
                intent.putExtra("url", url);
                context.startActivity(intent);
            }else if (bean.getGoodsFrom() == 3) {//餐饮
                if(!TextUtils.isEmpty(bean.getGoodsId())){
                    CateringFoodDetailActivity.start5(context,Integer.parseInt(bean.getGoodsId()),bean.getXiukeID(),1);
                }
            } else {
                UUGoods uuGoods = new UUGoods();
                uuGoods.GoodsId = bean.getGoodsId() + "";
                Navigator.openGoodsDetail(uuGoods);
            }

        });
        goodsAdapter.register(GoodsSearchItem.ListBean.class,goodsViewProvider);
        binding.recyclerView.setAdapter(goodsAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The comprehensive button resets both arrows to gray but leaves priceOrder and salesOrder
        // as they were, so the direction chosen last on another button is still sent.
        binding.llComprehensive.setOnClickListener(v -> {
            showLoading();
            binding.textComprehensive.setTextColor(Color.parseColor("#FD5D6B"));
            binding.textSales.setTextColor(Color.parseColor("#666666"));
            binding.textPrice.setTextColor(Color.parseColor("#666666"));
            sortType = 1;
            binding.ivPrice.setBackgroundResource(R.drawable.img_gray_two);
            binding.ivSales.setBackgroundResource(R.drawable.img_gray_two);
            loadGoods(true,keyword, classId);
        });
        binding.llSales.setOnClickListener(v -> {
            showLoading();
            binding.textComprehensive.setTextColor(Color.parseColor("#666666"));
            binding.textSales.setTextColor(Color.parseColor("#FD5D6B"));
            binding.textPrice.setTextColor(Color.parseColor("#666666"));
            // The sales button toggles priceOrder. NONE or DESC becomes ASC, and ASC becomes DESC,
            // so the first tap sorts ascending and the second descending.
            priceOrder = priceOrder==SortOrder.ASC?SortOrder.DESC:SortOrder.ASC;
            sortType = 2;
            if (priceOrder==SortOrder.ASC){
                binding.ivSales.setBackgroundResource(R.drawable.img_yellow_up_two);
            }else {
                binding.ivSales.setBackgroundResource(R.drawable.img_yellow_down_two);
            }
            salesOrder = SortOrder.NONE;
            binding.ivPrice.setBackgroundResource(R.drawable.img_gray_two);
            loadGoods(true,keyword, classId);
        });
        binding.llPrice.setOnClickListener(v -> {
            showLoading();
            binding.textComprehensive.setTextColor(Color.parseColor("#666666"));
            binding.textSales.setTextColor(Color.parseColor("#666666"));
            binding.textPrice.setTextColor(Color.parseColor("#FD5D6B"));
            // The price button toggles salesOrder in the same way and then clears priceOrder, so
            // loadGoods picks up salesOrder.
            salesOrder = salesOrder==SortOrder.ASC?SortOrder.DESC:SortOrder.ASC;
            sortType = 3;
            if (salesOrder==SortOrder.ASC){
                binding.ivPrice.setBackgroundResource(R.drawable.img_yellow_up_two);
            }else {
                binding.ivPrice.setBackgroundResource(R.drawable.img_yellow_down_two);
            }
            priceOrder = SortOrder.NONE;
            binding.ivSales.setBackgroundResource(R.drawable.img_gray_two);
            loadGoods(true,keyword, classId);
        });
        // The icon is chosen from the layout before switching. While linear, it shows
        // ic_list_linear and the list becomes a grid.
        binding.llChange.setOnClickListener(v -> {
            if (layoutType == SearchAllGoodsActivity.LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
                binding.ivViewChange.setBackgroundResource(R.drawable.ic_list_linear);
            } else {
                binding.ivViewChange.setBackgroundResource(R.drawable.ic_list_grid);
            }
            changeLayoutManagerType(layoutType == SearchAllGoodsActivity.LayoutManagerType.LINEAR_LAYOUT_MANAGER ?
                    SearchAllGoodsActivity.LayoutManagerType.GRID_LAYOUT_MANAGER : SearchAllGoodsActivity.LayoutManagerType.LINEAR_LAYOUT_MANAGER);

        });
        // Triggers onRefresh through the refresh layout; this is how the first page gets loaded.
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadGoods(true,keyword, classId);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
       loadGoods(false,keyword, classId);
    }
    private void loadGoods(final boolean refresh,String keyword,String classId) {

        if (refresh) {
            pageIndex = 1;
        }else {
            pageIndex = pageIndex +1;
        }

        // priceOrder wins when set, otherwise salesOrder is used. When both are NONE, the
        // direction sent is "DESC".
        SortOrder sortOrder = priceOrder == SortOrder.NONE ? salesOrder : priceOrder;

        subscription.add(ServiceFactory.getSessionApi()
                .searchGoodsFrom(keyword, sortOrder == SortOrder.ASC ? "ASC" : "DESC", sortType + "", pageIndex + "", classId,type)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<GoodsSearchItem>(getActivity()) {
                    @Override
                    public void onDataReceived(GoodsSearchItem goodsSearchItem) {
                        dismissLoading();
                        if (refresh) {
                            goodsList.clear();
                        }

                        goodsList.addAll(goodsSearchItem.getList());
                        goodsAdapter.notifyDataSetChanged();
                        // The no-data view follows the server's total rather than the local list,
                        // so it stays hidden while the total is non-zero.
                        if (goodsSearchItem.getTotalCount()==0){
                            binding.llNodataLayout.setVisibility(View.VISIBLE);
                        }else {
                            binding.llNodataLayout.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        // Further loading stops once the rows held reach the server's total.
                        binding.refreshLayout.finishLoadMore(500, true, goodsList.size() >= goodsSearchItem.getTotalCount());
                    }
                    @Override
                    protected void onFailure(Throwable e, int code) {
                        dismissLoading();
                        // The increment is undone so a retried load-more requests the same page
                        // again.
                        if (!refresh) {
                            pageIndex = pageIndex - 1;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // After a failure the no-data view appears only if nothing has been
                        // loaded, so rows already shown stay visible.
                        if(goodsList.size() == 0)
                            binding.llNodataLayout.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * Swaps between a two-column grid and a single list while keeping the position. It reads the
     * first fully visible item from the current manager, installs the new one, scrolls back to
     * that item and tells the view provider so rows can change presentation. The cast works for
     * both layouts because GridLayoutManager extends LinearLayoutManager. For example, item 6 at
     * the top of the linear list is scrolled to in the grid.
     */
    public void changeLayoutManagerType(SearchAllGoodsActivity.LayoutManagerType layoutType) {

        RecyclerView.LayoutManager layoutManager = null;

        int scrollPosition = 0;

        if (binding.recyclerView.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }

        switch (layoutType) {
            case GRID_LAYOUT_MANAGER:
                layoutManager = new GridLayoutManager(getActivity(), 2);
                this.layoutType = SearchAllGoodsActivity.LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                layoutManager = new LinearLayoutManager(getActivity());
                this.layoutType = SearchAllGoodsActivity.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                layoutManager = new LinearLayoutManager(getActivity());
                this.layoutType = SearchAllGoodsActivity.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
        }

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.scrollToPosition(scrollPosition);
        goodsViewProvider.changeLayoutManagerType(layoutType);
    }
}
