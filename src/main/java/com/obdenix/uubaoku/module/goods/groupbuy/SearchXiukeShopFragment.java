/*
 * Searches shops by keyword and lists the results page by page, with pull-to-refresh and
 * load-more; tapping a row opens that shop. newInstance stores the keyword under the "data"
 * argument, and initData reads it, builds the list and loads page 1. searchKeyword swaps the
 * keyword and reloads from page 1, while setKeyword only stores it for the next load. Every load
 * goes through loadData. It picks the page, adds the request to the fragment's subscription, and
 * on its result either replaces or extends the shared shops list that the adapter displays.
 */
package com.obdenix.uubaoku.module.goods.groupbuy;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ContentNoDataBinding;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.goods.model.SearchXiukeShopBean;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.xiukeshop.adapter.XiukeShopAdapter;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class SearchXiukeShopFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private ContentNoDataBinding binding;
    private XiukeShopAdapter adapter;
    /**
     * Backing list handed to the adapter. It is changed in place and the adapter is notified; the
     * list itself is never replaced.
     */
    private List<SearchXiukeShopBean.ListBean> shops;
    /**
     * Holds the last page requested, stepped back when a load-more fails. loadData sets it before
     * each call, so after a refresh and two load-mores the requests were for pages 1, 2 and 3.
     */
    private int page = 1;

    private String keyword;

    public static SearchXiukeShopFragment newInstance(String data) {
        SearchXiukeShopFragment fragment = new SearchXiukeShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding must exist before initViews, which reaches the refresh layout and the list
        // through it.
        binding = android.databinding.DataBindingUtil.bind(rootView);
        keyword = getArguments().getString("data");
        initViews();
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_xiukeshop;
    }

    /**
     * Replaces the keyword and restarts from page 1. Earlier results are cleared only when the new
     * response arrives.
     */
    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        loadData(true);
    }

    /**
     * Stores the keyword without loading; it takes effect on the next refresh or load-more.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void initViews() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        shops = new ArrayList<>();
        binding.contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new XiukeShopAdapter(getContext(), shops);
        binding.contentRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // NewAPPNav values 1, 2 and 3 open the shop screen with its navigation entries.
                // Any other value goes to the main activity for that shop id.
                if (shops.get(position).getNewAPPNav() == 1
                	|| shops.get(position).getNewAPPNav() == 2
                    || shops.get(position).getNewAPPNav() == 3) {
                    Gson gson = new Gson();
                    // NavInfo holds URL-encoded JSON, which is decoded first and then parsed into
                    // a list of NavInfoBean.
                    List<NavInfoBean> navInfoList = gson.fromJson(Uri.decode(shops.get(position).getNavInfo()),
                            new TypeToken<List<NavInfoBean>>() {
                            }.getType());
                    OnesOwnShopActivity.start2(App.getContext(),shops.get(position).getXiukeID() + "",
                            shops.get(position).getNewAPPNav(), navInfoList);
                    // The transition override and finish apply to the hosting activity, so the
                    // search screen closes behind the shop.
                    getActivity().overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                    getActivity().finish();
                } else {
                    Navigator.openMainActivity(shops.get(position).getXiukeID() + "");
                }
            }
        });
    }

    private void loadData(final boolean refresh) {
        // A refresh restarts at page 1, while load-more advances from the last page: after page 2
        // it requests page 3.
        page = refresh ? 1 : page + 1;
        subscription.add(ServiceFactory.getSessionApi().searchShop(keyword, page + "")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<SearchXiukeShopBean>(getActivity()) {

                    @Override
                    public void onDataReceived(SearchXiukeShopBean data) {
                        dismissLoading();
                        // A refresh clears old rows only here, on success, so a failed refresh
                        // leaves the previous results visible.
                        if (refresh) shops.clear();
                        if (data.getList() != null) {
                            shops.addAll(data.getList());
                        }
                        adapter.notifyDataSetChanged();
                        if (shops.size() == 0) {
                            binding.layNodata.setVisibility(View.VISIBLE);
                        } else {
                            binding.layNodata.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        // Finishes load-more after 500 ms and marks no more data once the list
                        // holds the total. With totalCount 25, the 20 rows after page 1 keep
                        // load-more on, and the 25 rows after page 2 turn it off.
                        binding.refreshLayout.finishLoadMore(500, true, shops.size() >= data.getTotalCount() ? true : false);
                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        dismissLoading();
                        // Both indicators are stopped as failed, whichever one started this
                        // request.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Only load-more rolls back. A failed page 3 leaves page at 2, so the next
                        // load-more asks for page 3 again; a refresh stays at 1.
                        if (!refresh) page--;
                        // Existing rows stay on screen; the empty view shows only when nothing has
                        // been loaded.
                        if (shops.size() == 0) binding.layNodata.setVisibility(View.VISIBLE);
                    }
                }));
    }

}
