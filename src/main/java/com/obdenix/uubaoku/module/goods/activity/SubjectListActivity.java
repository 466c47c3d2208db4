/*
 * Shows a topic page for one parent type: a banner, up to six tappable goods tiles, and a paged
 * list of goods grouped by type below them. initData reads the parent type id from the launch
 * intent and binds the views. It then starts the header request and the first list request one
 * after the other without waiting, so their results may arrive in either order. Both run on the io
 * scheduler and are handled on the main thread by handleSubjectInfo and handleSubjectList. Refresh
 * and load-more share pageNo, hasMore and subjectList, and the adapter displays subjectList
 * directly.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.adapter.SubjectAdapter;
import com.obdenix.uubaoku.module.goods.model.SubjectBean;
import com.obdenix.uubaoku.module.goods.model.SubjectListBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnClickListener itself, so the close button and all six tiles share one onClick that
 * dispatches on view id.
 */
public class SubjectListActivity extends BaseActivity implements View.OnClickListener {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected ImageView bannerImage;
    protected ImageView typeImageView1;
    protected ImageView typeImageView2;
    protected ImageView typeImageView3;
    protected ImageView typeImageView4;
    protected ImageView typeImageView5;
    protected ImageView typeImageView6;
    protected ImageView finishButton;

    /**
     * Goods ids behind the six tiles, in tile order. They start empty and only handleSubjectInfo
     * overwrites them, so a tile with no matching type-list item keeps its earlier value.
     */
    private String goodsId1 = "";
    private String goodsId2 = "";
    private String goodsId3 = "";
    private String goodsId4 = "";
    private String goodsId5 = "";
    private String goodsId6 = "";

    private String parentTypeId;
    /**
     * Backing list handed to SubjectAdapter in initViews. It is changed in place and never
     * replaced, so the adapter keeps seeing this same instance. Each entry is one type group that
     * carries its own goods list.
     */
    private List<SubjectListBean.ListBean> subjectList;
    private SubjectAdapter adapter;
    private final UuApiService subjectApi = ServiceFactory.getMainApi();
    /**
     * Next page to request, starting at 1. Refresh resets it, and it advances only after a
     * status-1 response in handleSubjectList. hasMore decides whether a load-more request is sent
     * at all.
     */
    long pageNo = 1;
    boolean hasMore = true;
    private int totalCount = 0;

    /**
     * Scratch buffer that handleSubjectList reuses to append a page without its first group. It is
     * cleared before each use.
     */
    List<SubjectListBean.ListBean> tempList = new ArrayList<>();

    /**
     * Launch helper. The parent type id travels under the "ParentTypeId" extra, which initData
     * reads back.
     */
    public static void start(Context context, String parentTypeId) {
        Intent intent = new Intent(context, SubjectListActivity.class);
        intent.putExtra("ParentTypeId", parentTypeId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        parentTypeId = getIntent().getStringExtra("ParentTypeId");
        ActivityUtil.setStatusBarDarkFont(this,true);

        // initViews must run before the loads, because it creates subjectList and the adapter and
        // looks up the views that both load callbacks write to.
        initViews();
        loadSubjectInfo();
        loadList(true);
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subjectlist;
    }

    public void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadList(true);

            }
        });
        // load-more listener
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for page pageNo, the one after the last successfully handled page. When
                // hasMore is false, loadList ends the gesture at once without a request.
                loadList(false);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Tiles img2 to img7 map to goodsId1 to goodsId6. Only GoodsId is filled on the UUGoods
        // passed to the detail screen.
        if (v.getId() == R.id.img2) {
            UUGoods g = new UUGoods();
            g.GoodsId = goodsId1;
            Navigator.openGoodsDetail(g);
        } else if (v.getId() == R.id.img3) {
            UUGoods g = new UUGoods();
            g.GoodsId = goodsId2;
            Navigator.openGoodsDetail(g);

        } else if (v.getId() == R.id.img4) {
            UUGoods g = new UUGoods();
            g.GoodsId = goodsId3;
            Navigator.openGoodsDetail(g);

        } else if (v.getId() == R.id.img5) {
            UUGoods g = new UUGoods();
            g.GoodsId = goodsId4;
            Navigator.openGoodsDetail(g);

        } else if (v.getId() == R.id.img6) {
            UUGoods g = new UUGoods();
            g.GoodsId = goodsId5;
            Navigator.openGoodsDetail(g);

        } else if (v.getId() == R.id.img7) {
            UUGoods g = new UUGoods();
            g.GoodsId = goodsId6;
            Navigator.openGoodsDetail(g);

        } else if (v.getId() == R.id.img_finish) {

            finish();
        }
    }

    private void initViews() {
        subjectList = new ArrayList<SubjectListBean.ListBean>();

        finishButton = findViewById(R.id.img_finish);
        finishButton.setOnClickListener(this);
        bannerImage = findViewById(R.id.img1);
        typeImageView1 = findViewById(R.id.img2);
        typeImageView1.setOnClickListener(this);
        typeImageView2 = findViewById(R.id.img3);
        typeImageView2.setOnClickListener(this);
        typeImageView3 = findViewById(R.id.img4);
        typeImageView3.setOnClickListener(this);
        typeImageView4 = findViewById(R.id.img5);
        typeImageView4.setOnClickListener(this);
        typeImageView5 = findViewById(R.id.img6);
        typeImageView5.setOnClickListener(this);
        typeImageView6 = findViewById(R.id.img7);
        typeImageView6.setOnClickListener(this);
        recyclerView = findViewById(R.id.rec_sub);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout = findViewById(R.id.smartrefesh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SubjectAdapter(this, subjectList);
        recyclerView.setAdapter(adapter);

    }

    private void loadSubjectInfo() {
        // A null observable ends the call with no request. Errors are only printed, so a failed
        // header load leaves the banner and tiles unchanged and shows no message.
        Observable<ResponseModel<SubjectBean>> observable = subjectApi.getZhuanTiIndex(App.getInstance().getCurrentUserId(), parentTypeId);
        if (observable == null) return;
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<SubjectBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<SubjectBean> response) {
                     handleSubjectInfo( response);
                    }
                });

        // Kept in rxSubscriptions inherited from BaseActivity, next to the list subscriptions
        // added by loadList.
        rxSubscriptions.add(subscription);
    }

    /**
     * Shows the banner and up to six type tiles. Item i of the type list sets goodsId(i+1) and
     * typeImageView(i+1), which onClick maps to img2 to img7. A list of more than six items
     * fills the six tiles from its first six items.
     */
    public void handleSubjectInfo(final ResponseModel<SubjectBean> response) {
        if (response.getCodeStatus() == 1) {
            //填充专题页
            if(response.data.getAdvImage()!=null) {
                Glide.with(SubjectListActivity.this).load(response.data.getAdvImage())
                        .into(bannerImage);
            }
            // A null or empty type list leaves every tile untouched. Each goods id is the part of
            // the link after its first "/Info/" and before any second one; for example, a link
            // ending "/Goods/Info/123" gives "123". A link without "/Info/" has no index 1, so the
            // split throws ArrayIndexOutOfBoundsException and the method stops at that item.
            if(response.data.getTypeList()!=null&&response.data.getTypeList().size()!=0){
                if(response.data.getTypeList().size()==1){
                    goodsId1=response.data.getTypeList().get(0).getLinkUrl().split("/Info/")[1];
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(0).getTypeImage())
                            .into(typeImageView1);
                }else if(response.data.getTypeList().size()==2){
                    goodsId1=response.data.getTypeList().get(0).getLinkUrl().split("/Info/")[1];
                    goodsId2=response.data.getTypeList().get(1).getLinkUrl().split("/Info/")[1];
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(0).getTypeImage())
                            .into(typeImageView1);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(1).getTypeImage())
                            .into(typeImageView2);
                }else if(response.data.getTypeList().size()==3){
                    goodsId1=response.data.getTypeList().get(0).getLinkUrl().split("/Info/")[1];
                    goodsId2=response.data.getTypeList().get(1).getLinkUrl().split("/Info/")[1];
                    goodsId3=response.data.getTypeList().get(2).getLinkUrl().split("/Info/")[1];
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(0).getTypeImage())
                            .into(typeImageView1);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(1).getTypeImage())
                            .into(typeImageView2);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(2).getTypeImage())
                            .into(typeImageView3);
                }else if(response.data.getTypeList().size()==4){
                    goodsId1=response.data.getTypeList().get(0).getLinkUrl().split("/Info/")[1];
                    goodsId2=response.data.getTypeList().get(1).getLinkUrl().split("/Info/")[1];
                    goodsId3=response.data.getTypeList().get(2).getLinkUrl().split("/Info/")[1];
                    goodsId4=response.data.getTypeList().get(3).getLinkUrl().split("/Info/")[1];
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(0).getTypeImage())
                            .into(typeImageView1);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(1).getTypeImage())
                            .into(typeImageView2);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(2).getTypeImage())
                            .into(typeImageView3);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(3).getTypeImage())
                            .into(typeImageView4);
                }else if(response.data.getTypeList().size()==5){
                    goodsId1=response.data.getTypeList().get(0).getLinkUrl().split("/Info/")[1];
                    goodsId2=response.data.getTypeList().get(1).getLinkUrl().split("/Info/")[1];
                    goodsId3=response.data.getTypeList().get(2).getLinkUrl().split("/Info/")[1];
                    goodsId4=response.data.getTypeList().get(3).getLinkUrl().split("/Info/")[1];
                    goodsId5=response.data.getTypeList().get(4).getLinkUrl().split("/Info/")[1];
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(0).getTypeImage())
                            .into(typeImageView1);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(1).getTypeImage())
                            .into(typeImageView2);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(2).getTypeImage())
                            .into(typeImageView3);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(3).getTypeImage())
                            .into(typeImageView4);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(4).getTypeImage())
                            .into(typeImageView5);
                }else if(response.data.getTypeList().size()>=6){
                    goodsId1=response.data.getTypeList().get(0).getLinkUrl().split("/Info/")[1];
                    goodsId2=response.data.getTypeList().get(1).getLinkUrl().split("/Info/")[1];
                    goodsId3=response.data.getTypeList().get(2).getLinkUrl().split("/Info/")[1];
                    goodsId4=response.data.getTypeList().get(3).getLinkUrl().split("/Info/")[1];
                    goodsId5=response.data.getTypeList().get(4).getLinkUrl().split("/Info/")[1];
                    goodsId6=response.data.getTypeList().get(5).getLinkUrl().split("/Info/")[1];
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(0).getTypeImage())
                            .into(typeImageView1);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(1).getTypeImage())
                            .into(typeImageView2);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(2).getTypeImage())
                            .into(typeImageView3);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(3).getTypeImage())
                            .into(typeImageView4);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(4).getTypeImage())
                            .into(typeImageView5);
                    Glide.with(SubjectListActivity.this).load(response.data.getTypeList().get(5).getTypeImage())
                            .into(typeImageView6);
                }
            }

        } else {
            // Any status other than 1 only shows the server message, and the banner and tiles stay
            // as they were.
            ToastUtils.showToast(getApplicationContext(), response.getMessage());
        }
    }

    private void loadList(boolean refresh) {
        // A refresh restarts at page 1 and turns paging back on. A load-more after the last page
        // only closes the footer and marks it as having no more data, without sending a request.
        if (refresh) {
            pageNo = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        // Page size is fixed at 10, and handleSubjectList compares each page against the same 10
        // to detect the last page. The page number is sent as text, so pageNo 3 becomes "3".
        Observable<ResponseModel<SubjectListBean>> observable = subjectApi.getZhuanTiGoodsList(App.getInstance().getCurrentUserId(), parentTypeId, pageNo + "", "10");
        if (observable == null) return;
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<SubjectListBean>>() {

                    @Override
                    public void onCompleted() {
                        // Finishes the indicator again. handleSubjectList has already done this
                        // when a response arrived, and this call also covers a stream that
                        // completes without emitting one.
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure pageNo and hasMore are left unchanged, so the next load-more
                        // asks for the same page again.
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(),"加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<SubjectListBean> response) {
                        handleSubjectList(response, refresh);
                    }
                });

        rxSubscriptions.add(subscription);
    }



    public void handleSubjectList(final ResponseModel<SubjectListBean> response, boolean refresh) {
        // The indicator is closed first, so it stops even when the status check below fails.
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.getCodeStatus() == 1) {
            if (refresh) {
                // A refresh replaces the whole list; a null or empty page leaves it empty.
                subjectList.clear();
                if (response.data.getList() != null && response.data.getList().size() != 0) {

                    subjectList.addAll(response.data.getList());

                }

            } else {
                // An empty load-more page marks the footer as having no more data, and nothing is
                // appended.
                if (response.data.getList() == null || response.data.getList().size() == 0) {

                    refreshLayout.finishLoadMoreWithNoMoreData();


                } else {

                    // goods of the same type continuing from the previous page are merged into its last group
                    if (!subjectList.isEmpty() && subjectList.get(subjectList.size() - 1).getTypeId() == response.data.getList().get(0).getTypeId()) {
                        // Trace: the list holds groups [A, B] and a page arrives as [B, C], where
                        // both B entries have the same typeId. The new B goods are appended to the
                        // existing last group. The page is then copied into tempList, its first
                        // entry is dropped, and C is appended. The result is [A, B, C] rather than
                        // two B groups.
                        subjectList.get(subjectList.size() - 1).getGoodsList().addAll(response.data.getList().get(0).getGoodsList());
                        tempList.clear();
                        tempList.addAll(response.data.getList());
                        tempList.remove(0);
                        subjectList.addAll(tempList);
                    } else {
                        subjectList.addAll(response.data.getList());
                    }
                    // A page with a group count other than 10 is treated as the last one. For
                    // example, a page of 7 groups marks the footer as having no more data even
                    // while hasMore is still true.
                    if (response.data.getList().size() != 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
            // Runs once for both refresh and load-more, after subjectList has its final contents.
            adapter.notifyDataSetChanged();

            // hasMore turns false when the page is null or its group count equals totalCount, for
            // example a first page of 4 groups with totalCount 4. Otherwise hasMore keeps its
            // value, though the short-page check above may already have marked the footer as
            // having no more data.
            if (response.data.getList() == null || response.data.getList().size() == response.data.getTotalCount()) {
                hasMore = false;
            }

            totalCount = response.data.getTotalCount();
            // pageNo advances after every status-1 response, refreshes included. After refreshing
            // page 1, the next load-more therefore asks for page 2.
            pageNo = pageNo + 1;


        } else {
            // On a non-1 status pageNo, hasMore and the list all stay as they were.
            ToastUtils.showToast(getApplicationContext(), response.getMessage());
        }

    }
}
