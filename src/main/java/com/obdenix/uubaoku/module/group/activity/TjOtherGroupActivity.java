/*
 * Shows a paged list of the other open group-buy teams for one promotion and goods item, both
 * taken from the launching Intent. initData reads the extras, sets up the title bar and the list,
 * and requests page 1; the scroll listener requests each later page once the list reaches its
 * bottom. The loading and hasMore flags are shared by the scroll listener and the request
 * callbacks. They keep at most one request in flight and stop paging after an empty page. Each row
 * is an AllGroupListItem.ListBean, drawn by a provider that is handed the goods' display values.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.item.AllGroupListItem;
import com.obdenix.uubaoku.module.group.item.AllGroupListItemViewProvider;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class TjOtherGroupActivity extends BaseActivity {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    MultiTypeAdapter adapter;
    /**
     * The same list instance backs the adapter, so rows appended here show up after
     * notifyDataSetChanged.
     */
    List<Object> items;
    /**
     * These Intent values are read once in initData and passed unparsed, as strings, to the
     * request and the row provider.
     */
    public String promotionId;
    public String goodsId;
    public String goodsName;
    public String imageUrl;
    public String teamBuyPrice;
    public String teamBuyNum;
    /**
     * Sent as the string "10" with every request.
     */
    long pageSize = 10;
    /**
     * One-based page index; the scroll listener advances it before a request and onError steps it
     * back.
     */
    long pageNo = 1;
    /**
     * Starts false, so scroll paging stays off until a page has come back with rows; a failed
     * first page leaves it off.
     */
    boolean hasMore = false;
    /**
     * True from the start of loadData until onNext or onError runs, blocking a second
     * scroll-triggered request meanwhile.
     */
    boolean loading = false;
    private final ShopService apiService = ServiceFactory.getGoodsApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        // The extras must be read before initRecyclerView, because the row provider takes them at
        // construction.
        promotionId = getIntent().getStringExtra("promotionId");
        goodsId = getIntent().getStringExtra("goodsId");
        goodsName = getIntent().getStringExtra("goodname");
        imageUrl = getIntent().getStringExtra("ImageUrl");
        teamBuyPrice = getIntent().getStringExtra("TeamBuyPrice");
        teamBuyNum = getIntent().getStringExtra("TeamBuyNum");
        initTitleBar();
        initRecyclerView();
        loadData();
    }

    private void initTitleBar() {
        tv_title.setText("所有拼团");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // The provider keeps the values it is given here, so later changes to these fields don't
        // reach it.
        AllGroupListItemViewProvider allGroupListItemViewProvider = new AllGroupListItemViewProvider(promotionId,goodsName,imageUrl,teamBuyPrice,teamBuyNum);
        adapter.register(AllGroupListItem.ListBean.class,allGroupListItemViewProvider);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        contentRv.setAdapter(adapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Bottom check: range 2000, extent 800 and offset 1200 give 800 + 1200 >= 2000, so
                // the next page is requested if paging is on and nothing is loading.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange() && hasMore && !loading) {
                    // pageNo is bumped before loadData because loadData reads it to build the
                    // request.
                    pageNo++;
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        loading = true;
        // The numbers go out as strings, e.g. page 2 becomes "2" and "10"; the call runs on the io
        // scheduler and the callbacks run on the main thread, so the list and flags are touched
        // only there.
        Subscription subscription = apiService.getOtherSpecialTeamList(promotionId,goodsId,pageNo +"",pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed next page is requested again on the next scroll.
                        loading = false;
                        // Stepping back only above 1 keeps the index from going below the first
                        // page.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        loading = false;
                        // The Subscriber is raw, so the response arrives as Object and is cast to
                        // the expected model.
                        showGroupList((ResponseModel<AllGroupListItem>) o);
                    }

                    public void showGroupList(ResponseModel<AllGroupListItem> model) {
                        // For any other status code nothing changes: no rows are added and hasMore
                        // keeps its previous value.
                        if (model.getCodeStatus() == 1) {
                            // Each page is appended to the existing rows rather than replacing
                            // them.
                            // A null or empty page turns paging off. Any non-empty page keeps it
                            // on, even one shorter than pageSize.
                            if (model.data.getList() != null && model.data.getList().size() > 0){
                                items.addAll(model.data.getList());
                                adapter.notifyDataSetChanged();
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        }
                    }
                });
        // Kept in the base class's rxSubscriptions collection.
        rxSubscriptions.add(subscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_group;
    }
}
