/*
 * Shows a selection page of goods split into four class tabs. Each tab has an optional horizontal
 * strip of topic entries and a paged, pull-to-refresh goods list. initData binds the views and
 * listeners, then loadHomeData fetches the class list, fills the four tabs and starts the first
 * goods load for the first class. Tab clicks, pull-down and load-more all go through loadGoods,
 * which shares page, hasMore and the three goods lists across calls. It uses goodsRequestSeq so
 * only the newest request's response is applied. Requests run on the io scheduler and their
 * results arrive on the main thread.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.adapter.RecHZhauntiAdapter;
import com.obdenix.uubaoku.module.newmain.adapter.JingxuanAdapter;
import com.obdenix.uubaoku.module.newmain.model.ShouyeBean1;
import com.obdenix.uubaoku.module.newmain.model.ShoyeJingxuanBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 精选活动
 */
public class JingxuanActivity extends BaseActivity {


    /**
     * Feeds rec_zhuanti. Its list is swapped when the home data arrives and whenever a tab is
     * clicked.
     */
    private RecHZhauntiAdapter zhuantiAdapter;
    /**
     * Built again on every accepted goods response and set on rec_jingxuan, always over the same
     * three list objects declared below.
     */
    private JingxuanAdapter jingxuanAdapter;
    /**
     * Read once from the "goodsids" intent extra and sent with every goods request; getStringExtra
     * gives null when the extra is absent.
     */
    private String goodsIds = "";
    /**
     * Index of the selected tab, 0 to 3, used by refreshZhuantiList to pick the matching entry of
     * classList.
     */
    private int tabIndex = 0;
    private final ApiService apiService = ServiceFactory.getCartApi();
    /**
     * Class id sent on load-more. It is set to the first class when home data arrives and to the
     * clicked tab's id on tab clicks, and stays empty until the home response is handled.
     */
    private String currentClassId = "";
    /**
     * Ids of the four tabs, taken as strings from entries 0 to 3 of the home response's class
     * list.
     */
    private String firstClassId = "";
    private String secondClassId = "";
    private String thirdClassId = "";
    private String fourthClassId = "";
    /**
     * All classes from the last successful home response; refreshZhuantiList reads the entry at
     * tabIndex.
     */
    private List<ShouyeBean1.ClassLitBean> classList = new ArrayList<>();
    /**
     * goodsList, promotionList and promotionTypes build up across pages and are cleared only by a
     * refresh load.
     */
    private List<ShoyeJingxuanBean.JinXuanGoodsListBean> goodsList = new ArrayList<>();
    private List<ShoyeJingxuanBean.InsertPromotionBean> promotionList = new ArrayList<>();
    /**
     * Gains one entry per accepted page, while promotionList gains one only when that page carries
     * a promotion, so the two sizes can differ.
     */
    private List<Integer> promotionTypes = new ArrayList<>();
    /**
     * Next page number to request. It resets to 1 on refresh and advances only after an accepted
     * response, so a failed load-more asks for the same page again.
     */
    long page = 1;
    /**
     * Becomes false once a page comes back empty or the loaded goods reach the reported total.
     * Load-more then returns without sending a request.
     */
    boolean hasMore = true;
    /**
     * Counts goods requests. Only the response to the latest request changes the lists and page.
     */
    private int goodsRequestSeq = 0;


    @BindView(R.id.ll_close)
    LinearLayout ll_close;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.rec_jingxuan)
    RecyclerView rec_jingxuan;

    @BindView(R.id.rec_zhuanti)
    RecyclerView rec_zhuanti;

    @BindView(R.id.lay_riyong)
    LinearLayout lay_riyong;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tet1)
    TextView tet1;

    @BindView(R.id.lay_jiayong)
    LinearLayout lay_jiayong;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tet2)
    TextView tet2;

    @BindView(R.id.lay_meizhuang)
    LinearLayout lay_meizhuang;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tet3)
    TextView tet3;

    @BindView(R.id.lay_shipin)
    LinearLayout lay_shipin;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tet4)
    TextView tet4;

    @BindView(R.id.lay_zhuanti)
    LinearLayout lay_zhuanti;

    @BindView(R.id.img_jingxuan_banner)
    ImageView img_jingxuan_banner;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingxuan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);

        goodsIds = getIntent().getStringExtra("goodsids");

        // Views and listeners must be set up before loadHomeData, because its callbacks write into
        // the views and into zhuantiAdapter, which initViews creates.
        initViews();
        setListeners();
        loadHomeData();
    }

    private void setListeners(){
        //下拉刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reloads the class list too, which resets currentClassId to the first
                // class before goods reload.
                loadHomeData();
            }
        });

        //上拉加载
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Appends the next page of the current class; once hasMore is false, loadGoods
                // sends no request.
                loadGoods(false,currentClassId);
            }
        });

    }


    private void initViews() {
        tv_title.setText("精选拼团");
        Glide.with(this)
                .load(AppConfig.img_path + "img_jingxuan_banner.png")
                .into(img_jingxuan_banner);

        //关闭
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        //滚动列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rec_jingxuan.setLayoutManager(manager);
        rec_jingxuan.setNestedScrollingEnabled(false);
        rec_jingxuan.setHasFixedSize(true);
        rec_jingxuan.setFocusable(false);

        //专题列表
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_zhuanti.setLayoutManager(manager1);
        zhuantiAdapter = new RecHZhauntiAdapter(this);
        rec_zhuanti.setAdapter(zhuantiAdapter);

        rec_zhuanti.setFocusable(false);


        //日用
        Subscription subscribe = RxView.clicks(lay_riyong)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Each tab handler sets tabIndex and currentClassId, reloads goods from
                        // page 1, highlights its own label and swaps in its class's topics.
                        // throttleFirst drops further clicks within 300 ms of the first one.
                        // Before home data arrives the class id is empty and refreshZhuantiList
                        // does nothing.
                        tabIndex = 0;
                        currentClassId = firstClassId;
                        // Refresh mode resets page and hasMore and bumps goodsRequestSeq, so a
                        // load still in flight for the previous tab is ignored when it returns.
                        loadGoods(true, currentClassId);
                        tet1.setTextColor(Color.parseColor("#FFA019"));
                        tet2.setTextColor(Color.parseColor("#333333"));
                        tet3.setTextColor(Color.parseColor("#333333"));
                        tet4.setTextColor(Color.parseColor("#333333"));

                        refreshZhuantiList();

                    }
                });
        rxSubscriptions.add(subscribe);
        //家用
        Subscription subscribe1 = RxView.clicks(lay_jiayong)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        tabIndex = 1;
                        currentClassId = secondClassId;
                        loadGoods(true, currentClassId);
                        tet1.setTextColor(Color.parseColor("#333333"));
                        tet2.setTextColor(Color.parseColor("#FFA019"));
                        tet3.setTextColor(Color.parseColor("#333333"));
                        tet4.setTextColor(Color.parseColor("#333333"));

                        refreshZhuantiList();

                    }
                });
        rxSubscriptions.add(subscribe1);
        //美妆
        Subscription subscribe2 = RxView.clicks(lay_meizhuang)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        tabIndex = 2;
                        currentClassId = thirdClassId;
                        loadGoods(true, currentClassId);
                        tet1.setTextColor(Color.parseColor("#333333"));
                        tet2.setTextColor(Color.parseColor("#333333"));
                        tet3.setTextColor(Color.parseColor("#FFA019"));
                        tet4.setTextColor(Color.parseColor("#333333"));

                        refreshZhuantiList();

                    }
                });
        rxSubscriptions.add(subscribe2);
        //食品
        Subscription subscribe3 = RxView.clicks(lay_shipin)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        tabIndex = 3;
                        currentClassId = fourthClassId;
                        loadGoods(true, currentClassId);
                        tet1.setTextColor(Color.parseColor("#333333"));
                        tet2.setTextColor(Color.parseColor("#333333"));
                        tet3.setTextColor(Color.parseColor("#333333"));
                        tet4.setTextColor(Color.parseColor("#FFA019"));

                        refreshZhuantiList();

                    }
                });
        rxSubscriptions.add(subscribe3);
    }

    //判断是否需要刷新专题列表
    private void refreshZhuantiList() {
        // Nothing is shown until a home response has filled classList.
        if (classList == null || classList.size() == 0) {
            return;
        }

        // Hides the topic strip when the selected class has no topics; otherwise it hands that
        // list to the adapter. tabIndex must be below classList's size, which holds after a home
        // response, since that response's entries 0 to 3 were read.
        if (classList.get(tabIndex).getZhuanTiList() == null || classList.get(tabIndex).getZhuanTiList().size() == 0) {
            lay_zhuanti.setVisibility(View.GONE);
        } else {
            lay_zhuanti.setVisibility(View.VISIBLE);
            zhuantiAdapter.setZhuantiList(classList.get(tabIndex).getZhuanTiList());
            zhuantiAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 加载数据
     */
    private void loadHomeData() {

        // An empty string is sent when no user is logged in; otherwise the id is turned into a
        // string.
        String userId = "";
        //判断是否登陆
        if (App.getInstance().getCurrentUserId() != null) {
            userId = App.getInstance().getCurrentUserId() + "";
        }
        rx.Observable<ResponseModel<ShouyeBean1>> call = apiService.getIndex(userId);
        // A null observable ends the method with no request sent.
        if (call == null) {
            return;
        }
        rxSubscriptions.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only errors finish the refresh here. On success, the goods load started at the
                // end of handleResponse runs in refresh mode and finishes the indicator.
                smartrefreshlayout.finishRefresh();
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {

                // The raw Subscriber receives Object, so the value is cast to the expected
                // response type.
                handleResponse((ResponseModel<ShouyeBean1>) o);
            }

            public void handleResponse(ResponseModel<ShouyeBean1> result) {

                // Any code status other than 1 counts as failure: the server message is shown and
                // no view or field changes.
                if (result.getCodeStatus() != 1) {
                    ToastUtils.showToast(App.getInstance(), result.getMessage());
                    smartrefreshlayout.finishRefresh();
                    return;
                }

                // The response must hold at least four classes, since entries 0 to 3 are read
                // without a size check. They fill the four tabs' images, names and ids in order.
                Glide.with(JingxuanActivity.this).load(result.data.getClassLit().get(0).getImageUrl()).into(img1);
                Glide.with(JingxuanActivity.this).load(result.data.getClassLit().get(1).getImageUrl()).into(img2);
                Glide.with(JingxuanActivity.this).load(result.data.getClassLit().get(2).getImageUrl()).into(img3);
                Glide.with(JingxuanActivity.this).load(result.data.getClassLit().get(3).getImageUrl()).into(img4);

                tet1.setText(result.data.getClassLit().get(0).getClassName());
                tet2.setText(result.data.getClassLit().get(1).getClassName());
                tet3.setText(result.data.getClassLit().get(2).getClassName());
                tet4.setText(result.data.getClassLit().get(3).getClassName());

                firstClassId = result.data.getClassLit().get(0).getClassId() + "";
                secondClassId = result.data.getClassLit().get(1).getClassId() + "";
                thirdClassId = result.data.getClassLit().get(2).getClassId() + "";
                fourthClassId = result.data.getClassLit().get(3).getClassId() + "";

                // The first tab becomes current. Its topics are shown straight from the response,
                // because classList is only refilled below.
                currentClassId = firstClassId;

                //专题列表
                if (result.data.getClassLit().get(0).getZhuanTiList() == null ||
                        result.data.getClassLit().get(0).getZhuanTiList().size() == 0) {
                    lay_zhuanti.setVisibility(View.GONE);
                } else {
                    lay_zhuanti.setVisibility(View.VISIBLE);
                    zhuantiAdapter.setZhuantiList(result.data.getClassLit().get(0).getZhuanTiList());
                    zhuantiAdapter.notifyDataSetChanged();
                }


                // classList is replaced only after the tabs are filled, and then goods for the
                // first class load from page 1.
                classList.clear();
                classList.addAll(result.data.getClassLit());

                //精选
                loadGoods(true, currentClassId);
            }
        }));


    }

    /**
     * 加载商品
     */
    private void loadGoods(boolean isRefresh, String classId) {
        // A refresh starts over at page 1 and turns paging back on. A load-more past the end only
        // closes the footer and marks it as having no more data.
        if (isRefresh) {
            page = 1;
            hasMore = true;
        } else if (!hasMore) {
            smartrefreshlayout.finishLoadMore();
            smartrefreshlayout.finishLoadMoreWithNoMoreData();
            return;
        }


        // Sends the user id as returned (possibly null), goodsIds, the class id, the page as a
        // string and a fixed "3".
        rx.Observable<ResponseModel<ShoyeJingxuanBean>> call = apiService.getGoodsList(
                App.getInstance().getCurrentUserId(),
                goodsIds,
                classId,
                page + "",
                "3"
        );
        if (call == null) {
            return;
        }
        // The sequence number is taken only once a request is really sent, so a null observable
        // leaves a running request valid. Example: a load-more gets 2 and a tab click then gets 3;
        // when the response to 2 arrives, 2 != 3 and it is dropped.
        final int requestSeq = ++goodsRequestSeq;
        rxSubscriptions.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

                // onCompleted and onError both close the indicator that matches the mode, so it
                // stops even if onNext never runs.
                if (isRefresh) {
                    smartrefreshlayout.finishRefresh();
                } else {
                    smartrefreshlayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    smartrefreshlayout.finishRefresh();
                } else {
                    smartrefreshlayout.finishLoadMore();
                }
                e.printStackTrace();
            }

            @Override
            public void onNext(Object body) {
                handleResponse((ResponseModel<ShoyeJingxuanBean>) body);
            }

            public void handleResponse(ResponseModel<ShoyeJingxuanBean> body) {

                // The indicator is closed before the staleness check, so a dropped response still
                // ends its own refresh or load-more animation.
                if (isRefresh) {
                    smartrefreshlayout.finishRefresh();
                } else {
                    smartrefreshlayout.finishLoadMore();
                }

                if (requestSeq != goodsRequestSeq) {
                    return;
                }

                // A failed status shows the server message and leaves the lists, page and hasMore
                // as they were.
                if (body.getCodeStatus() != 1) {
                    ToastUtils.showToast(App.getInstance(), body.getMessage());
                    return;
                }

                // A refresh replaces the three lists with this page's data, while a load-more
                // appends to them. A null or empty goods list adds nothing.
                if (isRefresh) {
                    goodsList.clear();
                    promotionList.clear();
                    promotionTypes.clear();

                    if (body.data.getJinXuanGoodsList() != null && body.data.getJinXuanGoodsList().size() != 0) {
                        goodsList.addAll(body.data.getJinXuanGoodsList());
                    }

                    if (body.data.getInsertPromotion() != null) {
                        promotionList.add(body.data.getInsertPromotion());
                    }

                    promotionTypes.add(body.data.getPromotionType());
                } else {

                    if (body.data.getJinXuanGoodsList() != null && body.data.getJinXuanGoodsList().size() != 0) {
                        goodsList.addAll(body.data.getJinXuanGoodsList());
                    }

                    if (body.data.getInsertPromotion() != null) {
                        promotionList.add(body.data.getInsertPromotion());
                    }

                    promotionTypes.add(body.data.getPromotionType());
                }

                // A new adapter over the shared lists is set on every accepted response, and its
                // click listener is attached again.
                jingxuanAdapter = new JingxuanAdapter(JingxuanActivity.this, goodsList, promotionList, promotionTypes);
                rec_jingxuan.setAdapter(jingxuanAdapter);
                jingxuanAdapter.notifyDataSetChanged();

                //综合刷新列表点击
                jingxuanAdapter.setShowkerAdapter(new JingxuanAdapter.OnChildItemClickListener() {
                    @Override
                    public void onItemClick3(View view, int goodsPosition, int promotionposition) {
                        // promotionposition picks the promotion and goodsPosition a goods item
                        // inside it; that item's id is passed as a string together with 0.
                        showUsualGoodsGuigePopuWindow(0, promotionList.get(promotionposition).getGoodsList().get(goodsPosition).getGoodsId() + "");

                    }
                });


                //判断还有没有更多
                if (body.data.getJinXuanGoodsList() == null || body.data.getJinXuanGoodsList().size() == 0 || goodsList.size() >= body.data.getTotalCount()) {
                    // Paging stops when this page is empty or the accumulated count reaches
                    // totalCount. Example: with totalCount 25 and pages of 10, 10 and 5, the list
                    // holds 25 after the third page, so hasMore turns false.
                    hasMore = false;
                }
                // page advances even after the last page, but hasMore keeps any later load-more
                // from sending it.
                page++;
            }
        }));
    }


}
