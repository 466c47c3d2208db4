/*
 * Searches branch shops by keyword and shows them in a paged list with pull-to-refresh and
 * load-more. The keyword comes from the "keyWord" intent extra, which triggers an automatic first
 * search, or from the search box when the button is pressed. requestShops(true) resets to page 1
 * and replaces shopList. requestShops(false) appends the next page until hasMore turns false.
 * Requests run on an IO thread and results arrive on the main thread. ShopAdapter renders shopList
 * directly, so the list and the paging fields are shared state between the request callbacks and
 * the adapter.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.BossXiukeBean;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.xiukeshop.model.ShopListBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 搜索老板的线下店
 */

public class SearchBossShopActivity extends BaseActivity {


    /**
     * Reads shopList directly, so a notifyDataSetChanged after each change is enough to redraw.
     */
    private ShopAdapter shopAdapter;
    private List<BossXiukeBean> shopList;

    /**
     * 1-based index of the next page to request. A refresh resets it to 1, and each successful
     * response increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total number of matching shops reported by the last successful response.
     */
    private int totalCount;
    /**
     * Set to false once the loaded rows reach totalCount or the server returns a null list. A
     * refresh sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Shared by both search paths. Load-more always reuses the last keyword searched.
     */
    private String keyWord;
    private UuApiService apiService = ServiceFactory.getMainApi();
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;
    @BindView(R.id.lay_nodata)
    LinearLayout lay_nodata;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.edKerWord)
    EditText edKerWord;
    @BindView(R.id.butSearch)
    TextView butSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_bossshop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        keyWord = getIntent().getStringExtra("keyWord");
        setRefreshListeners();
        initViews();
        // Searches immediately only when a non-empty keyword was passed in. Otherwise the screen
        // waits for the search button.
        if (!StringUtils.isEmpty((CharSequence) keyWord)) {
            requestShops(true);
        }

    }
    public void setRefreshListeners() {
        smartrefesh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) { //刷新
                requestShops(true);
            }
        });
        smartrefesh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) { //加载更多
                requestShops(false);
            }
        });
    }


    private void initViews() {
        shopList = new ArrayList<>();

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        butSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so whitespace-only text counts as empty and shows a toast
                // instead of searching.
                keyWord = edKerWord.getText().toString().trim();
                if (StringUtils.isEmpty((CharSequence) keyWord)) {
                    ToastUtils.showToast(SearchBossShopActivity.this, "请输入搜索内容");
                    return;
                }
                requestShops(true);
            }
        });
        if (!StringUtils.isEmpty((CharSequence) keyWord)) {
            edKerWord.setText(keyWord);
        }
        contentRv.setLayoutManager( new LinearLayoutManager(this));
        shopAdapter = new ShopAdapter();
        contentRv.setAdapter(shopAdapter);
    }

    private void requestShops(final boolean isRefresh) {

        if (isRefresh) { //刷新
            pageIndex = 1;
            hasMore = true;

        } else { //加载更多

            // With no more pages, the load-more indicator is ended and put into its no-more-data
            // state without sending a request.
            if (hasMore == false) { //没有更多数据
                smartrefesh.finishLoadMore();
                smartrefesh.finishLoadMoreWithNoMoreData();

                return;
            }
        }
        showDialog();

        // Sends the user id, an empty string, the keyword, the page index and page size as
        // strings, and the fixed value "2".
        apiService.getBranchShopList(App.getInstance().getCurrentUserId(), "", keyWord,pageIndex + "", pageSize + "", "2")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                // Ends whichever indicator this request started. On success, handleResponse has
                // already ended it.
                if (isRefresh)
                    smartrefesh.finishRefresh();
                else smartrefesh.finishLoadMore();

            }

            @Override
            public void onError(Throwable e) {
                // On failure, pageIndex and shopList stay unchanged, so the next load-more
                // requests the same page again.
                hideDialog();
                if (isRefresh)
                    smartrefesh.finishRefresh();
                else smartrefesh.finishLoadMore();
            }

            @Override
            public void onNext(Object res) {
                handleResponse((ResponseModel<ShopListBean>) res);
            }

            private void handleResponse(ResponseModel<ShopListBean> res) {
                if (isRefresh)
                    smartrefesh.finishRefresh();
                else smartrefesh.finishLoadMore();
                hideDialog();
                if (res.getCodeStatus() == 1) {
                    // A refresh replaces the whole list. A load-more appends only pages that are
                    // non-empty.
                    if (isRefresh) {
                        shopList.clear();
                        if (res.data.getList() == null || res.data.getList().size() == 0) {

                        } else {
                            shopList.addAll(res.data.getList());
                        }
                    } else {
                        if (res.data.getList() != null && res.data.getList().size() != 0) {
                            shopList.addAll(res.data.getList());
                        }

                    }
                    shopAdapter.notifyDataSetChanged();
                    totalCount = res.data.getTotalCount();
                    // Example: with totalCount 23 and pageSize 10, the rows grow 10, then 20, then
                    // 23. After the third page 23 >= 23, so hasMore becomes false and the next
                    // load-more stops locally.
                    if (res.data.getList() == null || shopList.size() >= totalCount) {
                        hasMore = false;
                    }
                    // Also incremented after a refresh, so the following load-more asks for page
                    // 2.
                    pageIndex++;
                } else {
                    ToastUtils.showToast(SearchBossShopActivity.this, res.getMessage() + "");
                }
            }
        });


    }

    protected class ShopAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(SearchBossShopActivity.this).inflate(R.layout.item_rec_bosssubbranch, parent, false);
            RecyclerView.ViewHolder holder = new ShopViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Fills one row from shopList. The image shows a placeholder while loading and on
            // error, and the sale amount is formatted by NumberFormatter.
            if (shopList.size() > 0) {
                com.bumptech.glide.DrawableRequestBuilder<String> glide = Glide.with(SearchBossShopActivity.this).load(shopList.get(position).getShopImage()).error(R.drawable.img_goodszanwei_z).placeholder(R.drawable.img_goodszanwei_z);
                ShopViewHolder vh = (ShopViewHolder) holder;
                glide.into(vh.shopIcon);
                vh.shopName.setText(shopList.get(position).getShopName());
                vh.shopAddress.setText(shopList.get(position).getShopAddress());
                vh.shopMoney.setText(NumberFormatter.format(shopList.get(position).getSaleAmount()));
            }
        }

        @Override
        public int getItemCount() {
            return shopList.size();
        }
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so rebinding does not search
     * the layout again.
     */
    protected class ShopViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView shopIcon;//门店图片
        private TextView shopName;//门店名字
        private TextView shopAddress;//门店地址
        private TextView shopMoney;
        private LinearLayout itemLayout;

        public ShopViewHolder(View itemView) {
            super(itemView);
            shopIcon = (CircleImageView) itemView.findViewById(R.id.img_shopicon);
            shopName = (TextView) itemView.findViewById(R.id.tet_shopname);
            shopAddress = (TextView) itemView.findViewById(R.id.tet_address);
            shopMoney = (TextView) itemView.findViewById(R.id.tet_money);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.lay_item);
        }
    }

}
