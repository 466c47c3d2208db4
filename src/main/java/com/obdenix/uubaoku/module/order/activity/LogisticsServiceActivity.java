/*
 * Shows a logistics service screen: a header built from the image, courier name and tracking
 * number passed in the intent, followed by a paged list of recommended team-buy entries. initData
 * reads the extras before initRecycler, because the header provider receives them when it is
 * constructed. loadFirstPage adds the header and page one. Reaching the bottom of the list
 * increments pageIndex and calls loadNextPage, with hasMore and loading guarding against extra
 * requests. Both loaders set hasMore from whether the returned list is at least as long as the
 * page size the server reports.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.item.LogisiticsServiceTopItem;
import com.obdenix.uubaoku.module.newmain.item.LogisiticsServiceTopItemViewProvider;
import com.obdenix.uubaoku.module.recommend.item.RecommendTeamBuyItem;
import com.obdenix.uubaoku.module.recommend.item.RecommendTeamBuyItemViewProvider;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;

public class LogisticsServiceActivity extends BaseActivity {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    /**
     * Both values are sent as decimal strings; pages are counted from 1, so the first request asks
     * for page "1" with size "10".
     */
    long pageSize = 10;
    long pageIndex = 1;
    /**
     * Stays false until a page comes back full, so scrolling cannot request page two before page
     * one has arrived.
     */
    boolean hasMore = false;
    /**
     * Set while a next-page request is in flight.
     */
    boolean loading = false;

    /**
     * Holds the header item followed by team-buy list beans; the adapter picks a view provider by
     * each element's class.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    private final ApiService apiService = ServiceFactory.getCartApi();
    private String goodsImage;
    private String logisticsName;
    private String logisticsNumber;

    @Override
    protected void initData(Bundle savedInstanceState) {
        goodsImage = getIntent().getStringExtra("goodsImg");
        logisticsName = getIntent().getStringExtra("wuliuName");
        logisticsNumber = getIntent().getStringExtra("wuliuNum");
        initActionBar();
        initRecycler();
        loadFirstPage();
    }

    public void initActionBar() {
        showActionBar(true);
        setTitle("物流服务");
        setLeftIcon(R.drawable.ic_show_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initRecycler(){
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // The header provider captures the three intent strings here, which is why initData reads
        // them before this runs.
        LogisiticsServiceTopItemViewProvider provider1 = new LogisiticsServiceTopItemViewProvider(goodsImage,logisticsName,logisticsNumber);
        adapter.register(LogisiticsServiceTopItem.class,provider1);

        RecommendTeamBuyItemViewProvider provider = new RecommendTeamBuyItemViewProvider();
        adapter.register(RecommendTeamBuyItem.ListBean.class,provider);

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        contentRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the list is scrolled to the bottom
                if((recyclerView.computeVerticalScrollExtent()+recyclerView.computeVerticalScrollOffset())>=recyclerView.computeVerticalScrollRange()){
                    // onScrolled fires many times per gesture; loading is set before the request
                    // so only one page request is in flight at a time.
                    if(hasMore && !loading){
                        loading = true;
                        // The page number is advanced before the request, and onError of
                        // loadNextPage moves it back.
                        pageIndex++;
                        loadNextPage();
                    }
                }
            }
        });
    }

    private void loadFirstPage() {
        apiService.getRecommendTeamBuy(pageIndex+"",pageSize+"")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RecommendTeamBuyItem>>() {
                    @Override
                    public void onNext(ResponseModel<RecommendTeamBuyItem> response) {

                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleResponse(ResponseModel<RecommendTeamBuyItem> response) {
                        // On a failure status the server message is shown as a toast and no header
                        // is added, so the list stays empty.
                        if(response.getCodeStatus() != 1){
                            ToastUtils.showToast(LogisticsServiceActivity.this.getApplicationContext(),response.getMessage());
                        }else{
                            // The header goes in first so it always sits at position 0, above the
                            // team-buy entries.
                            items.add(new LogisiticsServiceTopItem());
                            if(response.data.getList() != null){
                                items.addAll(response.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // Example: page size 10 with 10 entries returned sets hasMore true; 7
                            // entries sets it false and stops further loads.
                            if(response.data.getList() != null && response.data.getList().size() >= response.data.getPageSize()){
                                hasMore = true;
                            }else{
                                hasMore = false;
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    private void loadNextPage(){
        apiService.getRecommendTeamBuy(pageIndex+"",pageSize+"")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RecommendTeamBuyItem>>() {
                    @Override
                    public void onNext(ResponseModel<RecommendTeamBuyItem> response) {

                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolling back the page and clearing loading lets the next scroll to the
                        // bottom retry the same page.
                        pageIndex--;
                        loading = false;
                    }

                    public void handleResponse(ResponseModel<RecommendTeamBuyItem> response) {
                        // Cleared for any delivered response, including a failure status, so later
                        // scrolls are not blocked.
                        loading = false;
                        if(response.getCodeStatus() != 1){
                            ToastUtils.showToast(LogisticsServiceActivity.this.getApplicationContext(),response.getMessage());
                        }else{
                            // New entries are appended after the existing header and earlier
                            // pages.
                            items.addAll(response.data.getList());
                            adapter.notifyDataSetChanged();
                            if(response.data.getList() != null && response.data.getList().size() >= response.data.getPageSize()){
                                hasMore = true;
                            }else{
                                hasMore = false;
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_service;
    }
}
