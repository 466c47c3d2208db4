/*
 * Searches shops by keyword and shows the results in a paged list with pull-to-refresh and
 * load-more. The keyword can come from the launching intent, or the user can type it and submit
 * with the button or the keyboard's search action. Each submitted keyword goes into the
 * search-history table before anything loads. loadData keeps the paging state in pageNo and
 * hasMore, replaces or extends the items list that the adapter reads, and switches between the
 * list and the empty view. Tapping a result opens either the main screen or a shop screen,
 * depending on the item's navigation flag.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hll.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.SearchBeanDao;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.goods.model.SearchBean;
import com.obdenix.uubaoku.module.goods.model.SearchXiukeShopBean;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.xiukeshop.adapter.XiukeShopAdapter;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchXiukeShopActivity extends BaseActivity {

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

    /**
     * Built over items and redrawn with notifyDataSetChanged after each accepted page.
     */
    private XiukeShopAdapter adapter;
    /**
     * Results shown so far: cleared on refresh, appended on load-more, and read by position in the
     * item click handler.
     */
    private List<SearchXiukeShopBean.ListBean> items;
    /**
     * Next page to request, counting from 1. It is reset to 1 on refresh and advanced only after a
     * response with status 1.
     */
    private int pageNo = 1;
    /**
     * False until the first refresh. It turns false again once the loaded count reaches the
     * server's total; after that, load-more sends no request.
     */
    private boolean hasMore = false;

    /**
     * Search term sent with every request. It starts as the intent value and is replaced by the
     * trimmed input on each submit.
     */
    private String keyWord;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_xiukeshop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        keyWord = getIntent().getStringExtra("keyWord");
        setRefreshListeners();
        initViews();
        // With no keyword from the intent, the screen stays empty until the user searches.
        // initViews has already run, so items and the adapter exist before any response arrives.
        if(!StringUtils.isEmpty(keyWord)) {
            loadData(true);
        }
    }

    /**
     * Pull-down starts over at page 1; pull-up asks for the next page.
     */
    public void setRefreshListeners() {
        smartrefesh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }

        });

        smartrefesh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
    }

    private void initViews() {
        items = new ArrayList<>();
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击搜索按钮,开始查询,并保存到搜索历史
        butSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces fails the empty check and nothing is
                // saved or requested.
                keyWord = edKerWord.getText().toString().trim();
                if (StringUtils.isEmpty(keyWord)) {
                    ToastUtils.showToast(SearchXiukeShopActivity.this,"请输入搜索内容");
                } else {
                    // Stored in search history with key type 2 before the first page is requested.
                    SearchBeanDao dao = DatabaseManager.getCache().getSearchBeanDao();
                    SearchBean searchBean = new SearchBean();
                    searchBean.setKeyType(2L);
                    searchBean.setKeyWord(keyWord);
                    dao.insert(searchBean);
                    loadData(true);
                }
            }
        });
        // Same submit path as the button, but only for the keyboard's search action and only when
        // the field has text; the keyboard is hidden afterwards.
        edKerWord.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(edKerWord.getText())) {
                    keyWord = edKerWord.getText().toString().trim();
                    if (StringUtils.isEmpty(keyWord)) {
                        ToastUtils.showToast(this, "请输入搜索内容");
                    } else {
                        SearchBeanDao dao = DatabaseManager.getCache().getSearchBeanDao();
                        SearchBean searchBean = new SearchBean();
                        searchBean.setKeyType(2L);
                        searchBean.setKeyWord(keyWord);
                        dao.insert(searchBean);
                        loadData(true);
                    }
                    KeyboardUtils.hideKeyboard(this);
                }
            }
            // Returning false leaves the event unconsumed, so the default editor-action handling
            // still runs.
            return false;
        });
        // Puts the keyword passed in the intent into the input box.
        if (!StringUtils.isEmpty(keyWord)) {
            edKerWord.setText(keyWord);
        }
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XiukeShopAdapter(this,items);
        contentRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.obdenix.uubaoku.listener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Flags 1, 2 and 3 open the shop screen with its parsed navigation list and close
                // this screen. Any other value opens the main screen by XiukeID and leaves this
                // screen open.
                if(items.get(position).getNewAPPNav()!=1&&items.get(position).getNewAPPNav()!=2&&items.get(position).getNewAPPNav()!=3){
                    Navigator.openMainActivity(items.get(position).getXiukeID()+"");
                }else{
                    Gson gson = new Gson();
                    List<NavInfoBean> navInfoList = null;
                    //navInfo的解析
                    Type type = new TypeToken<List<NavInfoBean>>() {}.getType();
                    // NavInfo is URL-encoded JSON, so it is decoded first and then parsed into a
                    // list of NavInfoBean.
                    String navInfoStr = Uri.decode(items.get(position).getNavInfo());
                    navInfoList = gson.fromJson(navInfoStr, type);
                    OnesOwnShopActivity.start2(App.getContext(), items.get(position).getXiukeID() + "", items.get(position).getNewAPPNav(), navInfoList);
                    overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                    finish();
                }
            }
        });

    }

    /**
     * When isRefresh is true, paging starts over at page 1. Otherwise pageNo is requested, unless
     * hasMore is false; in that case the load-more spinner just stops and the no-more-data footer
     * shows.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
            hasMore = true;
        } else if (!hasMore) {
            smartrefesh.finishLoadMore();
            smartrefesh.finishLoadMoreWithNoMoreData();
            return;
        }
        Observable<ResponseModel<SearchXiukeShopBean>> observable = ServiceFactory.getSessionApi().searchShop(keyWord, pageNo + "");
        if (observable == null)
            return;
        // The request runs on the IO scheduler, and the callbacks come back on the main thread,
        // where the views and items are changed.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<SearchXiukeShopBean>>() {
            @Override
            public void onCompleted() {
                // Every callback stops whichever indicator matches the kind of request: refresh or
                // load-more.
                if (isRefresh)
                    smartrefesh.finishRefresh();
                else smartrefesh.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh)
                    smartrefesh.finishRefresh();
                else smartrefesh.finishLoadMore();
                ThrowableExtension.printStackTrace(e);
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<SearchXiukeShopBean> searchBeanResponseModel) {
                if (isRefresh)
                    smartrefesh.finishRefresh();
                else smartrefesh.finishLoadMore();
                // Any status other than 1 shows the server's message and leaves items and pageNo
                // as they were, so the next load-more asks for the same page again.
                if (searchBeanResponseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), searchBeanResponseModel.getMessage());
                } else {
                    // Refresh replaces the list and load-more appends to it; a null or empty page
                    // adds nothing.
                    if (isRefresh) {
                        items.clear();
                        if (searchBeanResponseModel.data.getList() != null && searchBeanResponseModel.data.getList().size() != 0)
                            items.addAll(searchBeanResponseModel.data.getList());
                    } else {
                        if (searchBeanResponseModel.data.getList() != null && searchBeanResponseModel.data.getList().size() != 0)
                            items.addAll(searchBeanResponseModel.data.getList());
                    }

                    adapter.notifyDataSetChanged();
                    // The empty view depends on the server's total count, not on the size of the
                    // page just received.
                    if(searchBeanResponseModel.data.getTotalCount()!=0){
                        contentRv.setVisibility(View.VISIBLE);
                        lay_nodata.setVisibility(View.GONE);
                    }else{
                        contentRv.setVisibility(View.GONE);
                        lay_nodata.setVisibility(View.VISIBLE);
                    }
                    // Example: a total of 25 with pages of 10 gives 10, then 20, then 25 items. At
                    // 25 >= 25, hasMore turns false and the next pull-up sends no request. A null
                    // page list also ends paging.
                    if (searchBeanResponseModel.data.getList() == null ||
                            items.size() >= searchBeanResponseModel.data.getTotalCount()) {
                        hasMore = false;
                        smartrefesh.finishLoadMoreWithNoMoreData();
                    }
                    // Advanced after every accepted response, including the last one.
                    pageNo++;
                }
            }
        });
    }
}
