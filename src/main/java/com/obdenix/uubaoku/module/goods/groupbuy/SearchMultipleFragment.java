/*
 * Shows a combined search result: at most two matching shops above a paged list of matching goods,
 * both driven by one keyword. initData binds the layout, reads the keyword and class id from the
 * arguments, wires both lists in initViews, then starts loadShops and loadGoods(true).
 * changeKeyword and pull-to-refresh repeat both loads, while load-more pages only the goods. Each
 * load refills the shared shopList or goodsList that its adapter was built over, notifies that
 * adapter and shows or hides its section. Tapping a goods row routes by its source code, its shop
 * link resolves navigation data through openShopById, and tapping a shop opens that shop's page or
 * the main activity.
 */
package com.obdenix.uubaoku.module.goods.groupbuy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.obdenix.uubaoku.databinding.ShopsGoodsBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.catering.activity.CateringFoodDetailActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchGoodsShopActivity;
import com.obdenix.uubaoku.module.goods.item.GoodsSearchItem;
import com.obdenix.uubaoku.module.goods.item.GoodsSearchItemViewProvider1;
import com.obdenix.uubaoku.module.goods.model.SearchXiukeShopBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.xiukeshop.adapter.XiukeShopAdapter;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchMultipleFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private ShopsGoodsBinding binding;
    private String keyword;
    private String classId;
    private XiukeShopAdapter shopAdapter;
    /**
     * Same list object that XiukeShopAdapter was built over; loadShops clears and refills it in
     * place, so assigning a new list here would leave the adapter showing stale data.
     */
    private List<SearchXiukeShopBean.ListBean> shopList;
    /**
     * NONE means no explicit direction was chosen; loadGoods then falls back to defaultSortOrder.
     */
    public enum SortOrder {
        ASC,
        DESC,
        NONE
    }

    /**
     * One-based goods page. A refresh resets it to 1, load-more increments it before the request,
     * and a failed load-more rolls it back.
     */
    private int pageIndex = 1;
    private MultiTypeAdapter multiTypeAdapter;
    private GoodsSearchItemViewProvider1 goodsViewProvider;
    public enum LayoutManagerType {

        GRID_LAYOUT_MANAGER,

        LINEAR_LAYOUT_MANAGER
    }

    private LayoutManagerType layoutManagerType;
    /**
     * Backing list of multiTypeAdapter; it is only ever cleared and appended to, never replaced,
     * for the same reason as shopList.
     */
    private List<GoodsSearchItem.ListBean> goodsList;
    /**
     * Both orders start as NONE and nothing in this class changes them. loadGoods therefore
     * resolves NONE to defaultSortOrder, also NONE, and because that is not ASC it sends "DESC".
     */
    private SortOrder sortOrder = SortOrder.NONE;
    private SortOrder defaultSortOrder = SortOrder.NONE;
    /**
     * The "data" and "classid" keys must match the ones initData reads back.
     */
    public static SearchMultipleFragment newInstance(String keyword, String classId) {
        SearchMultipleFragment fragment = new SearchMultipleFragment();
        Bundle args = new Bundle();
        args.putString("data", keyword);
        args.putString("classid", classId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_multiple;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // binding has to exist before initViews runs, because that method writes into the
        // bound views and installs the adapters that loadShops and loadGoods then fill.
        binding = DataBindingUtil.bind(rootView);
        // getArguments() returns null unless the fragment was created through newInstance, and
        // these reads would then throw.
        keyword = getArguments().getString("data");
        classId = getArguments().getString("classid");
        initViews();
        loadShops();
        loadGoods(true);
    }
    /**
     * Unlike setKeyword, this also reloads shops and the first goods page for the new keyword.
     */
    public void changeKeyword(String keyword){
        this.keyword = keyword;
        showKeyword();
        loadShops();
        loadGoods(true);
    }
    /**
     * Updates only the two labels. The shown results stay as they are until the next refresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        showKeyword();
    }
    /**
     * Keywords longer than 10 characters are cut to their first 10 plus "...". For example,
     * "abcdefghijkl" becomes "abcdefghij...". Shorter keywords, and null or empty ones, are
     * written unchanged.
     */
    private void showKeyword(){
        if(!TextUtils.isEmpty(keyword)){
            if (keyword.length()>10 ){
                binding.tetSearchName1.setText(keyword.substring(0,10) + "...");
                binding.tetSearchName2.setText(keyword.substring(0,10) + "...");
            }else {
                binding.tetSearchName1.setText(keyword);
                binding.tetSearchName2.setText(keyword);
            }

        }else {
            binding.tetSearchName1.setText(keyword);
            binding.tetSearchName2.setText(keyword);
        }
    }
    private void initViews() {
        binding.rootLayout.setOnRefreshLoadMoreListener(this);
        showKeyword();
        shopList = new ArrayList<>();
        goodsList = new ArrayList<>();
        binding.recGoods.setNestedScrollingEnabled(false);
        binding.recGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        multiTypeAdapter = new MultiTypeAdapter(goodsList);
        goodsViewProvider = new GoodsSearchItemViewProvider1();
        layoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        // Routing by goods source. 2 opens the life-services page, whose URL is
        // url_lifeservices_goods followed by the id. 3 opens catering detail only when the id is
        // non-empty, and parses that id as an int, so a non-numeric id throws. 1 and every other
        // value open the regular goods detail with the id as a string.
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
        // The shop link on a goods row looks up that shop's navigation data by the row's XiukeID
        // before opening it.
        goodsViewProvider.setmOnItemClickLitener1(new GoodsSearchItemViewProvider1.OnItemClickLitener() {
            @Override
            public void click(GoodsSearchItem.ListBean bean) {
                openShopById(bean.getXiukeID());
            }
        });
        // Without this registration the adapter has no view provider for GoodsSearchItem.ListBean
        // items and cannot bind them.
        multiTypeAdapter.register(GoodsSearchItem.ListBean.class,goodsViewProvider);
        binding.recGoods.setAdapter(multiTypeAdapter);
        binding.recShops.setNestedScrollingEnabled(false);
        binding.recShops.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopAdapter = new XiukeShopAdapter(getActivity(), shopList);
        binding.recShops.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // NewAPPNav values 1, 2 and 3 open the shop's own page with its URL-decoded
                // NavInfo JSON parsed into NavInfoBean objects. The host activity is then
                // finished. Any other value opens the main activity with the shop id.
                if (shopList.get(position).getNewAPPNav() == 1||shopList.get(position).getNewAPPNav() == 2||shopList.get(position).getNewAPPNav() == 3){

                    String pages = shopList.get(position).getNavInfo();
                    List<NavInfoBean> navInfoBeans = new Gson().fromJson(Uri.decode(pages), new TypeToken<List<NavInfoBean>>() {
                    }.getType());
                    OnesOwnShopActivity.start2(App.getContext(), shopList.get(position).getXiukeID() + "", shopList.get(position).getNewAPPNav(), navInfoBeans);
                    // overridePendingTransition applies to the activity start just made, so it has
                    // to follow start2 directly.
                    getActivity().overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                    getActivity().finish();

                }else {
                    Navigator.openMainActivity(shopList.get(position).getXiukeID() + "");
                }

            }

        });
        // The click is debounced so a rapid double tap switches tabs once. The cast requires the
        // fragment to be hosted by SearchGoodsShopActivity, or it throws ClassCastException.
        RxHelper.debounceClick(binding.tetShopsMore, new BackgroundTask(){
            @Override
            public void doInBackground() {
                ((SearchGoodsShopActivity)getActivity()).selectTab(5);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Only goods are paged; the shop section always shows at most two entries from the first
        // result page.
        loadGoods(false);
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadShops();
        loadGoods(true);
    }
    private void loadGoods(final boolean refresh){
        if (refresh) {
            pageIndex = 1;
        }else {
            pageIndex = pageIndex + 1;
        }
        SortOrder sortType = sortOrder == SortOrder.NONE ? defaultSortOrder : sortOrder;
        // "1" is the fixed sort-type argument and "-1" the fixed last argument. The page goes as
        // text: the first refresh sends "1", and two load-mores later it sends "3".
        subscription.add(ServiceFactory.getSessionApi()
                .searchGoodsFrom(keyword, sortType == SortOrder.ASC ? "ASC" : "DESC", "1", pageIndex + "", classId,"-1")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new CommonSubscriber<GoodsSearchItem>(getActivity()) {

            @Override
            public void onDataReceived(GoodsSearchItem goodsSearchItem) {
                dismissLoading();
                // The list is cleared only once the refresh response arrives, so old rows stay
                // visible while the request runs.
                if (refresh) {
                    goodsList.clear();
                }
                // A null list is treated as an empty page; on refresh this empties the list and
                // hides the goods section.
                if (goodsSearchItem.getList() != null) {

                    goodsList.addAll(goodsSearchItem.getList());
                }
                multiTypeAdapter.notifyDataSetChanged();
                if (goodsList.size()>0){
                    binding.layGoods.setVisibility(View.VISIBLE);
                }else {
                    binding.layGoods.setVisibility(View.GONE);
                }
                binding.rootLayout.finishRefresh();
                // No-more-data is set once the loaded rows reach the server's total. For example,
                // with a total of 25, loading stops once 25 rows are held.
                binding.rootLayout.finishLoadMore(500, true, goodsList.size() >= goodsSearchItem.getTotalCount());
            }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        dismissLoading();
                        // The page increment is undone on a failed load-more, so the next attempt
                        // asks for the same page again. For example, if page 3 fails, pageIndex
                        // returns to 2 and the retry requests 3.
                        if (!refresh) {
                            pageIndex = pageIndex - 1;
                        }
                        binding.rootLayout.finishRefresh(false);
                        binding.rootLayout.finishLoadMore(false);
                    }
                }));
    }
    /**
     * Shop search uses its own subscriber. Errors are only printed, and the refresh indicator is
     * finished by loadGoods rather than here.
     */
    private void loadShops() {
        Observable<ResponseModel<SearchXiukeShopBean>> models = ServiceFactory.getSessionApi().searchShop(keyword, "1");
        // If the API returns no observable, nothing is subscribed and the shop section keeps its
        // current content.
        if (models == null) return;
        subscription.add(models.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<SearchXiukeShopBean>) o);
                    }

                    public void handleResponse(ResponseModel<SearchXiukeShopBean> rm) {
                        // Any status other than 1 shows the server message and leaves the current
                        // shop list untouched.
                        if (rm.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), rm.getMessage());
                        } else {
                            shopList.clear();
                            // show at most the first two shops
                            if (rm.data.getList()!=null && rm.data.getList().size()>2){
                                shopList.add(rm.data.getList().get(0));
                                shopList.add(rm.data.getList().get(1));
                            }else if (rm.data.getList() != null) {
                                shopList.addAll(rm.data.getList());
                            }

                            shopAdapter.notifyDataSetChanged();
                            if (shopList.size()>0){
                                binding.layShops.setVisibility(View.VISIBLE);
                            }else {
                                binding.layShops.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }
    /**
     * Fetches the shop's navigation data and, on status 1 with non-empty NavInfo, opens the shop
     * page with nav type 1. Empty NavInfo opens nothing. Unlike a shop-list tap, this path leaves
     * the host activity running.
     */
    private void openShopById(String shopId){
        subscription.add(ServiceFactory.getCartApi().getShopNavInfo(shopId).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(App.getContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        ResponseModel<APPShopNavInfoBean> rm = (ResponseModel<APPShopNavInfoBean>) data;
                        handleResponse(rm);
                    }

                    protected void handleResponse(ResponseModel<APPShopNavInfoBean> rm) {
                        if (rm.getCodeStatus() == 1) {
                            if (!TextUtils.isEmpty(rm.data.getNavInfo())) {
                                List<NavInfoBean> navInfos = new Gson().fromJson(Uri.decode(rm.data.getNavInfo()), new TypeToken<List<NavInfoBean>>() {
                                }.getType());
                                OnesOwnShopActivity.start2(App.getContext(), shopId, 1, navInfos);
                                getActivity().overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), rm.getMessage());
                        }
                    }

                }));
    }
}
