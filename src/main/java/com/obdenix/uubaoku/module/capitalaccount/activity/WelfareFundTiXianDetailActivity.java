/*
 * Shows a paged list of the current user's welfare-fund withdrawal records, fetched with
 * getWelfareWithdrawDetail and appended to a MultiTypeAdapter. The first page loads when the
 * activity starts. Later pages load when the list is scrolled to its bottom, but only while
 * hasMore is true and no request is in flight. The loading flag, the page counter and hasMore are
 * shared between the scroll listener and the response callbacks. A failed request steps the page
 * back.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.item.WelfareFundTiXianDetailItem;
import com.obdenix.uubaoku.module.newmain.item.WelfareFundTiXianDetailItemViewProvider;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WelfareFundTiXianDetailActivity extends BaseActivity {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.img_back_left_finish)
    RelativeLayout img_back_left_finish;
    /**
     * Backing list handed to the adapter by reference; pages are appended here and then announced
     * with notifyDataSetChanged.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    @BindView(R.id.rel_nodata)
    RelativeLayout rel_nodata;
    /**
     * Sent to the server as the requested page size, but hasMore is judged against the pageSize
     * the response returns.
     */
    long pageSize = 10;
    /**
     * 1-based page number, advanced by the scroll listener before each load-more request.
     */
    long page = 1;
    /**
     * Starts false, so no load-more can start until a response returns a full page.
     */
    boolean hasMore = false;
    /**
     * Set before each request and cleared in onNext or onError; it keeps a bottom-of-list scroll
     * from starting a second request.
     */
    private boolean loading = false;
    private final UuApi fundApi = ServiceFactory.getShopApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        setBackListener();
        initRecyclerView();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixiandetail;
    }



    public void setBackListener() {
        img_back_left_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // Only ListBean items are registered, so only that type is put into items.
        adapter.register(WelfareFundTiXianDetailItem.ListBean.class, new WelfareFundTiXianDetailItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // True when the visible extent reaches the end of the scroll range. For example,
                // with a range of 2000, an extent of 800 and an offset of 1200, 800 + 1200 >=
                // 2000. The check repeats on every scroll callback at the bottom, hence the guards
                // below.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    if (hasMore && !loading) {
                        // The page is advanced before loadData reads it, so the request asks for
                        // the next page.
                        page += 1;
                        loadData();
                    }
                }
            }
        });
    }

    private void loadData() {
        loading = true;
        // Page and size go out as strings. The call runs on the io scheduler and delivers on the
        // main thread, so the callbacks can touch views.
        Subscription s = fundApi.getWelfareWithdrawDetail(App.getInstance().getCurrentUserId(), page + "", pageSize + "").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<WelfareFundTiXianDetailItem>>() {
            @Override
            public void onNext(ResponseModel<WelfareFundTiXianDetailItem> responseModel) {
                loading = false;
                // Any code other than 1 counts as failure: the page is stepped back and the
                // server's message is shown.
                if (responseModel.getCodeStatus() != 1) {
                    if (page > 1) page -= 1;
                    ToastUtils.showToast(WelfareFundTiXianDetailActivity.this, responseModel.getMessage());
                } else {
                    // A null or empty page with nothing loaded yet hides the list and shows the no-data view.
                    if((responseModel.data.getList()==null||responseModel.data.getList().size()==0)&&items.isEmpty()){
                        contentRv.setVisibility(View.GONE);
                        rel_nodata.setVisibility(View.VISIBLE);
                    }
                    if (responseModel.data.getList() != null)
                        items.addAll(responseModel.data.getList());
                    adapter.notifyDataSetChanged();
                    // A page at least as long as the server's page size may have a successor. With
                    // a page size of 10, 10 rows set hasMore true and 7 rows set it false.
                    if (responseModel.data.getList() != null && responseModel.data.getList().size() >= responseModel.data.getPageSize())
                        hasMore = true;
                    else
                        hasMore = false;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                // Errors show a toast and step a load-more's page back, so the next scroll asks
                // for it again. Items and hasMore keep their previous values.
                if (page > 1) page -= 1;
                ToastUtils.showToast(WelfareFundTiXianDetailActivity.this, "加载出错了");
            }
        });
        // Kept in the inherited rxSubscriptions collection.
        rxSubscriptions.add(s);
    }
}
