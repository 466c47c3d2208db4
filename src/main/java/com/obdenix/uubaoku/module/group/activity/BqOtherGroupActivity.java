/*
 * Shows the other open group-buy teams for a team id, ten per page, and opens the spec screen for
 * the team the user taps. initData needs the teamId extra and keeps the goods extras only to pass
 * them on. The scroll listener, the loading flag and hasMore work together. Reaching the bottom
 * while more pages may exist and no request is running bumps page and calls loadGroups. Its
 * callbacks then clear loading and set hasMore from whether the page brought rows.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.item.AllGroupListItem;
import com.obdenix.uubaoku.module.group.item.BqAllGroupListItemViewProvider;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 所有拼团界面Activity
 */

public class BqOtherGroupActivity extends BaseActivity implements BqAllGroupListItemViewProvider.OnItemSpec {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    /**
     * Rows of the list; the adapter wraps this same list, so each page is appended to it in place.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    public String teamId;
    long pageSize = 10;
    long page = 1;
    /**
     * Starts false and turns true once a page returns rows, so scrolling loads nothing more until
     * the first page succeeds.
     */
    boolean hasMore = false;
    /**
     * True while a request is running, so further scroll events do not start a second one.
     */
    boolean loading = false;

    private String goodsName;
    private String imageUrl;
    private String teamBuyPrice;
    private String memberPrice;
    private String buyPrice;
    private String skuId;
    private String teamBuyNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_group;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        ActivityUtil.setStatusBarDarkFont(this, true);
        teamId = getIntent().getStringExtra("teamId");
        // Without a teamId there is nothing to query: the screen shows an error toast and closes
        // before any view is set up or any request is sent.
        if (TextUtils.isEmpty(teamId)) {
            ToastUtils.showToast(App.getContext(), "参数错误");
            finish();
            return;
        }
        // The goods name is read under the key goodsname but passed on under goodname, the key
        // that BqGroupSpecActivity reads.
        goodsName = getIntent().getStringExtra("goodsname");
        imageUrl = getIntent().getStringExtra("ImageUrl");
        teamBuyPrice = getIntent().getStringExtra("TeamBuyPrice");
        memberPrice = getIntent().getStringExtra("MemberPrice");
        buyPrice = getIntent().getStringExtra("BuyPrice");
        skuId = getIntent().getStringExtra("SKUID");
        teamBuyNum = getIntent().getStringExtra("TeamBuyNum");
        initTitleBar();
        initRecyclerView();
        loadGroups();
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
        BqAllGroupListItemViewProvider provider = new BqAllGroupListItemViewProvider();
        provider.setOnItemSpec(this);
        adapter.register(AllGroupListItem.ListBean.class, provider);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        contentRv.setAdapter(adapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll step. The bottom is reached when extent plus offset
                // reaches the range, e.g. extent 800 plus offset 1200 against a range of 2000.
                super.onScrolled(recyclerView, dx, dy);
                // 判断的条件一为有无更多(滑到底部时才去判断有无更多)，二为召唤条件
                if (recyclerView.computeVerticalScrollExtent() + recyclerView
                        .computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()// 如果垂直的“偏移”与“长度”的和>=“整体的高度”，说明已经划到最底部了
                        && hasMore && !loading) {
                    // 还有更多，继续加载
                    page++;
                    loadGroups();
                }
            }
        });
    }

    private void loadGroups() {
        //拼团列表
        loading = true;
        // page and pageSize go to the server as strings; results arrive on the main thread, and
        // the subscription is kept in rxSubscriptions from BaseActivity.
        rxSubscriptions.add(ServiceFactory.getRecordApi().getOtherRushTeamList(teamId, "" + page, "" + pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<AllGroupListItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a toast. page steps back so the failed page is
                        // requested again on the next scroll.
                        loading = false;
                        // The guard keeps page at 1 or above when the first page fails.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<AllGroupListItem> responseModel) {
                        loading = false;
                        onGroupsLoaded(responseModel);
                    }

                    private void onGroupsLoaded(ResponseModel<AllGroupListItem> responseModel) {
                        // Only status 1 counts as success; any other status shows the server's
                        // message and changes neither items nor hasMore.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        } else {
                            if (responseModel.data.getList() != null && responseModel.data.getList().size() > 0) {
                                items.addAll(responseModel.data.getList());
                                adapter.notifyDataSetChanged();
                                // hasMore turns false only when a page comes back empty. After the
                                // last page, one more scroll to the bottom sends a request that
                                // returns nothing, and that stops the paging.
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        }
                    }
                }));
    }

    @Override
    public void setItemClick(AllGroupListItem.ListBean listBean) {
        // Passes on the tapped team's goods, team and join ids along with this screen's goods
        // extras. teamType is always 3 here, and the key names must match the ones
        // BqGroupSpecActivity reads.
        Intent intent = new Intent(this, BqGroupSpecActivity.class);
        intent.putExtra("goodsId", listBean.getGoodsID());
        intent.putExtra("teamId", listBean.getTeamID());
        intent.putExtra("teamType", "3");
        intent.putExtra("goodname", goodsName);
        intent.putExtra("ImageUrl", imageUrl);
        intent.putExtra("TeamBuyPrice", teamBuyPrice);
        intent.putExtra("MemberPrice", memberPrice);
        intent.putExtra("BuyPrice", buyPrice);
        intent.putExtra("SKUID", skuId);
        intent.putExtra("TeamBuyNum", teamBuyNum);
        intent.putExtra("JoinID", listBean.getJoinID());
        LoginChecker.startIfLoggedIn(this, intent);
    }

}
