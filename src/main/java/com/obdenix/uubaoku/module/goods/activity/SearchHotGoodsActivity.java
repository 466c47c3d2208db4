/*
 * Shows a search screen with hot keyword tags, locally stored search history tags, a keyword box
 * and a paged goods list below them. The launching intent's "type" extra sets searchMode, the hint
 * and the tab state in setupViews, and it also decides whether the list is filled from the
 * recommend list API or from the column goods API. Typed searches, hot tags and history tags all
 * pick their target screen from searchMode, passing the xiuke extras along when xiukeId is set.
 * History lives in the SearchBean table and is reread on create and on every resume, and saving a
 * search inserts a row and closes this screen. The page field holds the paging state; both list
 * loaders share it, and the refresh layout's load-more callback advances it.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.SearchBeanDao;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.model.ColumnGoodsListBean;
import com.obdenix.uubaoku.module.goods.model.SearchBean;
import com.obdenix.uubaoku.module.newmain.model.HotKeyWordBean;
import com.obdenix.uubaoku.module.recommend.activity.ArticleCommendSearchActivity;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.KeyboardUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * The activity is its own click listener, so every clickable view set up in setupViews lands in
 * onClick, which tells the views apart by id.
 */
public class SearchHotGoodsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.historyFlowLayout)
    TagFlowLayout historyFlowLayout;
    @BindView(R.id.butCleanHistory)
    TextView butCleanHistory;
    @BindView(R.id.butChange)
    TextView butChange;
    @BindView(R.id.hotFlowLayout)
    TagFlowLayout hotFlowLayout;
    /**
     * Backs the hot tag adapter and is also read by position in the hot tag click listener, so its
     * order must match the tags on screen.
     */
    private List<String> hotKeywords = new ArrayList<>();
    /**
     * Parallel to historyBeans: entry i is the keyword of historyBeans entry i. The history tag
     * listener looks up the clicked keyword here by position.
     */
    private List<String> historyKeywords = new ArrayList<>();
    @BindView(R.id.edKerWord)
    EditText edKerWord;
    @BindView(R.id.butSearch)
    TextView butSearch;
    private String keyWord;
    /**
     * Decides the hot keyword API (0 uses getKeyList, any other value getShopKeyList), the target
     * screen for a search and the keyType stored with a saved history row. Modes 0 and 2 route the
     * same way; 3 goes to the all-goods search with type 3, and 4 goes to the article search.
     */
    private int searchMode = 0;
    @BindView(R.id.text_baby)
    TextView mTextBaby;
    @BindView(R.id.indicator_baby)
    View mIndicatorBaby;
    @BindView(R.id.text_shop)
    TextView mTextShop;
    @BindView(R.id.indicator_shop)
    View mIndicatorShop;

    /**
     * Raw "type" extra from the launching intent, 0 when absent. Values 1 to 4 change searchMode
     * in setupViews, and 3 alone switches the list to column goods.
     */
    private int type;
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;
    @BindView(R.id.lay_name_line)
    LinearLayout lay_name_line;
    /**
     * One-based page of the list currently loaded. It is reset to 1 on refresh and moved forward
     * before each load-more request.
     */
    private int page = 1;
    private List<HotTuijianGoodsBean.ListBean> hotGoods = new ArrayList<>();
    private RecyclerView searchRecycler;
    private RecommendListAdapter adapter;
    private List<ColumnGoodsListBean.RowsBean> goodsRows = new ArrayList<>();
    private String xiukeId;
    private String xiukeType;
    /**
     * Rows read from the SearchBean table by loadHistory, kept in the order dao.loadAll returns
     * them.
     */
    private List<SearchBean> historyBeans = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        type = getIntent().getIntExtra("type", 0);
        xiukeId = getIntent().getStringExtra("xiukeid");
        xiukeType = getIntent().getStringExtra("typexiuke");
        // setupViews must run before either loader, because both success paths call
        // adapter.notifyDataSetChanged and adapter is only created there.
        setupViews();
        loadHotKeywords();
        loadHistory();
        // The loader chosen here must match the adapter built in setupViews: type 3 pairs
        // loadColumnGoods with the goodsRows adapter, and any other type pairs loadGoods with the
        // hotGoods adapter.
        if (type == 3) {
            loadColumnGoods(true);
        } else {
            loadGoods(true);
        }
        setupRefresh();
    }

    /**
     * Pull-to-refresh is turned off, so the only way to page is the load-more gesture. It repeats
     * the type check from initData and passes false, which makes the loader request the next page
     * and append.
     */
    public void setupRefresh() {
        smartrefesh.setEnableRefresh(false);
        smartrefesh.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
            if (type == 3) {
                loadColumnGoods(false);
            } else {
                loadGoods(false);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_hot_goods;
    }

    /**
     * History is reread on every resume, so rows inserted or deleted while another screen was on
     * top appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();
    }

    /**
     * Applies the intent type. Type 1 keeps the tab row but switches to shop mode with a store
     * hint. Type 2 also switches to shop mode and highlights the shop tab instead of the baby tab.
     * Types 3 and 4 hide the tab row and use their own modes. Type 0 keeps searchMode 0.
     */
    private void setupViews() {
        if (type == 1) {
            searchMode = 2;
            edKerWord.setHint("请输入门店关键词");
        } else if (type == 2) {
            searchMode = 2;
            mTextBaby.setTextColor(Color.parseColor("#666666"));
            mIndicatorBaby.setVisibility(View.GONE);
            mTextShop.setTextColor(Color.parseColor("#333333"));
            mIndicatorShop.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            searchMode = 3;
            edKerWord.setHint("搜索您喜欢的商品");
            lay_name_line.setVisibility(View.GONE);
        } else if (type == 4) {
            searchMode = 4;
            edKerWord.setHint("搜索您想看的");
            lay_name_line.setVisibility(View.GONE);
        }
        searchRecycler = (RecyclerView) findViewById(R.id.search_hot_recycler);
        // Two-column grid in which position 0 fills a whole row and every other item takes half.
        // For example, item 0 sits alone in the first row and items 1 and 2 share the second row.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        searchRecycler.setLayoutManager(manager);
        searchRecycler.setNestedScrollingEnabled(false);
        searchRecycler.setHasFixedSize(true);
        searchRecycler.setFocusable(false);
        // The two adapter constructors are bound to different lists. The loaders fill goodsRows or
        // hotGoods and then only call notifyDataSetChanged, so the list given here must be the one
        // the matching loader writes.
        if (type == 3) {
            adapter = new RecommendListAdapter(context, 16, goodsRows);
            searchRecycler.setAdapter(adapter);
        } else {
            adapter = new RecommendListAdapter(context, hotGoods, 15);
            searchRecycler.setAdapter(adapter);
        }
        backImg.setOnClickListener(this);
        butChange.setOnClickListener(this);
        butCleanHistory.setOnClickListener(this);
        butSearch.setOnClickListener(this);
        mTextBaby.setOnClickListener(this);
        mTextShop.setOnClickListener(this);
        // Handles the keyboard's search key. The raw text is checked first and the trimmed text
        // second, so a box holding only spaces shows the toast instead of searching. The listener
        // returns false, so the event is not marked as consumed.
        edKerWord.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(edKerWord.getText())) {
                    keyWord = edKerWord.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.showToast(getApplicationContext(), "请输入搜索内容");
                    } else {
                        if (searchMode == 0) {
                            if (TextUtils.isEmpty(xiukeId)) {
                                Intent intent = new Intent(SearchHotGoodsActivity.this, SearchGoodsShopActivity.class);
                                intent.putExtra("keyWord", keyWord);
                                intent.putExtra("classId", "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                                intent.putExtra("keyWord", keyWord);
                                intent.putExtra("classId", "");
                                intent.putExtra("xiukeid", xiukeId);
                                intent.putExtra("typexiuke", xiukeType);
                                startActivity(intent);
                            }
                        } else if (searchMode == 3) {
                            Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                            intent.putExtra("keyWord", keyWord);
                            intent.putExtra("type", 3);
                            startActivity(intent);
                        } else if (searchMode == 4) {
                            Intent intent = new Intent(SearchHotGoodsActivity.this, ArticleCommendSearchActivity.class);
                            intent.putExtra("data", keyWord);
                            startActivity(intent);
                        } else {
                            if (TextUtils.isEmpty(xiukeId)) {
                                Intent intent = new Intent(SearchHotGoodsActivity.this, SearchGoodsShopActivity.class);
                                intent.putExtra("keyWord", keyWord);
                                intent.putExtra("classId", "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                                intent.putExtra("keyWord", keyWord);
                                intent.putExtra("classId", "");
                                intent.putExtra("xiukeid", xiukeId);
                                intent.putExtra("typexiuke", xiukeType);
                                startActivity(intent);
                            }
                        }
                        // History is written only when a user id is present. saveSearchHistory
                        // also finishes this activity, so a saved search closes the screen.
                        if (App.getInstance().getCurrentUserId() != null) {
                            saveSearchHistory(keyWord);
                        }
                    }
                    // Hiding the keyboard runs for any non-empty raw text, including the
                    // whitespace-only case that only showed the toast.
                    KeyboardUtils.hideKeyboard(SearchHotGoodsActivity.this);
                }
            }
            return false;
        });
        // With type 4 the list is hidden, but initData still calls loadGoods, so the recommend
        // list is requested anyway.
        if (type == 4) {
            searchRecycler.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            // The list and its tags are emptied at once. The tags are refilled when the reload succeeds.
            case R.id.butChange:
                hotKeywords.clear();
                if (hotFlowLayout.getAdapter() != null) {
                    hotFlowLayout.getAdapter().notifyDataChanged();
                }
                loadHotKeywords();
                break;
            case R.id.butCleanHistory:
                clearHistory();
                break;
            // Selecting a tab recolors both labels, swaps the indicators, sets the mode and
            // reloads hot keywords, because loadHotKeywords picks its API from searchMode.
            case R.id.text_baby:
                mTextBaby.setTextColor(Color.parseColor("#333333"));
                mIndicatorBaby.setVisibility(View.VISIBLE);
                mTextShop.setTextColor(Color.parseColor("#666666"));
                mIndicatorShop.setVisibility(View.GONE);
                searchMode = 0;
                loadHotKeywords();
                break;
            case R.id.text_shop:
                mTextBaby.setTextColor(Color.parseColor("#666666"));
                mIndicatorBaby.setVisibility(View.GONE);
                mTextShop.setTextColor(Color.parseColor("#333333"));
                mIndicatorShop.setVisibility(View.VISIBLE);
                searchMode = 2;
                loadHotKeywords();
                break;

            // Same routing as the keyboard search key, but an empty trimmed keyword returns before
            // anything else runs. The keyboard is not hidden on this path.
            case R.id.butSearch:
                keyWord = edKerWord.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showToast(getApplicationContext(), "请输入搜索内容");
                    return;
                }
                if (searchMode == 0) {
                    if (TextUtils.isEmpty(xiukeId)) {
                        Intent intent = new Intent(SearchHotGoodsActivity.this, SearchGoodsShopActivity.class);
                        intent.putExtra("keyWord", keyWord);
                        intent.putExtra("classId", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                        intent.putExtra("keyWord", keyWord);
                        intent.putExtra("classId", "");
                        intent.putExtra("xiukeid", xiukeId);
                        intent.putExtra("typexiuke", xiukeType);
                        startActivity(intent);
                    }
                } else if (searchMode == 3) {
                    Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                    intent.putExtra("keyWord", keyWord);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                } else if (searchMode == 4) {
                    Intent intent = new Intent(SearchHotGoodsActivity.this, ArticleCommendSearchActivity.class);
                    intent.putExtra("data", keyWord);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(xiukeId)) {
                        Intent intent = new Intent(SearchHotGoodsActivity.this, SearchGoodsShopActivity.class);
                        intent.putExtra("keyWord", keyWord);
                        intent.putExtra("classId", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                        intent.putExtra("keyWord", keyWord);
                        intent.putExtra("classId", "");
                        intent.putExtra("xiukeid", xiukeId);
                        intent.putExtra("typexiuke", xiukeType);
                        startActivity(intent);
                    }
                }
                if (App.getInstance().getCurrentUserId() != null) {
                    saveSearchHistory(keyWord);
                }
                break;
        }
    }

    /**
     * Requests hot keywords with the current time in milliseconds as a string argument. The
     * request runs on the io scheduler and delivers to the main thread, and the subscription is
     * added to rxSubscriptions. When the mode changes, the API switches between the general and
     * the shop keyword list.
     */
    private void loadHotKeywords() {
        rxSubscriptions.add((searchMode == 0 ? ServiceFactory.getSessionApi().getKeyList(System.currentTimeMillis() + "") : ServiceFactory.getSessionApi().getShopKeyList(System.currentTimeMillis() + ""))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleHotKeywords((ResponseModel<List<HotKeyWordBean>>) o);
                    }

                    public void handleHotKeywords(ResponseModel<List<HotKeyWordBean>> model) {
                        // A status other than 1 only shows the server message, and the current
                        // tags stay as they are. On success the list is refilled from model.data
                        // in server order, and a new adapter and click listener are set each time.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            hotKeywords.clear();
                            List<String> keyWords = new ArrayList<>();
                            List<Integer> keyType = new ArrayList<>();
                            for (int i = 0; i < model.data.size(); i++) {
                                keyWords.add(model.data.get(i).getKeyWord());
                                keyType.add(model.data.get(i).getKeyType());
                            }
                            hotKeywords.addAll(keyWords);
                            hotFlowLayout.setAdapter(new TagAdapter<String>(hotKeywords) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    return createTagView(parent, position, s);
                                }

                                public View createTagView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(SearchHotGoodsActivity.this).inflate(R.layout.item_tet_xinxi2, hotFlowLayout, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                            hotFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {


                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout f) {
                                    // The keyword is read from hotKeywords at click time. Unlike
                                    // the typed search, this path saves history without checking
                                    // the user id, and saveSearchHistory then finishes the
                                    // activity.
                                    String keyword = hotKeywords.get(position);
                                    if (searchMode == 0) {
                                        if (TextUtils.isEmpty(xiukeId)) {
                                            Intent intent = new Intent(SearchHotGoodsActivity.this, SearchGoodsShopActivity.class);
                                            intent.putExtra("keyWord", keyword);
                                            intent.putExtra("classId", "");
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                                            intent.putExtra("keyWord", keyword);
                                            intent.putExtra("classId", "");
                                            intent.putExtra("xiukeid", xiukeId);
                                            intent.putExtra("typexiuke", xiukeType);
                                            startActivity(intent);
                                        }

                                    } else if (searchMode == 3) {
                                        Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                                        intent.putExtra("keyWord", keyword);
                                        intent.putExtra("type", 3);
                                        startActivity(intent);
                                    } else if (searchMode == 4) {
                                        Intent intent = new Intent(SearchHotGoodsActivity.this, ArticleCommendSearchActivity.class);
                                        intent.putExtra("data", keyword);
                                        startActivity(intent);
                                    } else {
                                        if (TextUtils.isEmpty(xiukeId)) {
                                            Intent intent = new Intent(SearchHotGoodsActivity.this, SearchGoodsShopActivity.class);
                                            intent.putExtra("keyWord", keyword);
                                            intent.putExtra("classId", "");
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                                            intent.putExtra("keyWord", keyword);
                                            intent.putExtra("classId", "");
                                            intent.putExtra("xiukeid", xiukeId);
                                            intent.putExtra("typexiuke", xiukeType);
                                            startActivity(intent);
                                        }
                                    }
                                    saveSearchHistory(keyword);
                                    return true;
                                }
                            });

                        }
                    }
                }));
    }

    /**
     * Rebuilds the history tags from the database every time: it clears both lists, reloads all
     * rows, copies their keywords in the same order, then sets a fresh adapter and click listener.
     * An empty table leaves an empty tag layout.
     */
    private void loadHistory() {
        SearchBeanDao dao = DatabaseManager.getCache().getSearchBeanDao();
        historyBeans.clear();
        List<SearchBean> list = dao.loadAll();
        historyBeans.addAll(list);
        historyKeywords.clear();
        for (int i = 0; i < historyBeans.size(); i++) {
            historyKeywords.add(historyBeans.get(i).getKeyWord());
        }
        historyFlowLayout.setAdapter(new TagAdapter<String>(historyKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                return createTagView(parent, position, o);
            }

            public View createTagView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(SearchHotGoodsActivity.this).inflate(R.layout.item_tet_xinxi2, historyFlowLayout, false);
                tv.setText(o);
                return tv;
            }
        });
        historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout f) {

                // Routing follows the current searchMode, not the keyType stored with the row, so
                // a history entry saved in one mode opens the screen of whichever mode is active
                // now.
                if (searchMode == 0) {
                    if (TextUtils.isEmpty(xiukeId)) {
                        Intent intent = new Intent(SearchHotGoodsActivity.this, SearchGoodsShopActivity.class);
                        intent.putExtra("keyWord", historyKeywords.get(position).toString());
                        intent.putExtra("classId", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                        intent.putExtra("keyWord", historyKeywords.get(position).toString());
                        intent.putExtra("classId", "");
                        intent.putExtra("xiukeid", xiukeId);
                        intent.putExtra("typexiuke", xiukeType);
                        startActivity(intent);
                    }

                } else if (searchMode == 3) {
                    Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                    intent.putExtra("keyWord", historyKeywords.get(position).toString());
                    intent.putExtra("type", 3);
                    startActivity(intent);
                } else if (searchMode == 4) {
                    Intent intent = new Intent(SearchHotGoodsActivity.this, ArticleCommendSearchActivity.class);
                    intent.putExtra("data", historyKeywords.get(position).toString());
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(xiukeId)) {
                        Intent intent = new Intent(SearchHotGoodsActivity.this, SearchGoodsShopActivity.class);
                        intent.putExtra("keyWord", historyKeywords.get(position).toString());
                        intent.putExtra("classId", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SearchHotGoodsActivity.this, SearchAllGoodsActivity.class);
                        intent.putExtra("keyWord", historyKeywords.get(position).toString());
                        intent.putExtra("classId", "");
                        intent.putExtra("xiukeid", xiukeId);
                        intent.putExtra("typexiuke", xiukeType);
                        startActivity(intent);
                    }
                }

                // A history click does not go through saveSearchHistory, so no new row is added.
                // It closes this screen directly.
                finish();
                return true;
            }
        });
    }

    /**
     * Deletes every history row, whatever its keyType, and then rereads the now empty table so the
     * tag layout is refreshed.
     */
    private void clearHistory() {
        SearchBeanDao dao = DatabaseManager.getCache().getSearchBeanDao();
        dao.deleteAll();
        loadHistory();
    }

    /**
     * Clears the input box, inserts a new row that stores the current searchMode as keyType, and
     * finishes the activity. Nothing checks for existing rows, so searching the same keyword twice
     * adds two rows and it shows twice in history.
     */
    private void saveSearchHistory(String keyword) {
        edKerWord.setText("");
        SearchBeanDao dao = DatabaseManager.getCache().getSearchBeanDao();
        SearchBean bean = new SearchBean();
        bean.setKeyType((long) searchMode);
        bean.setKeyWord(keyword);
        dao.insert(bean);
        finish();
    }

    /**
     * Paging rule: a refresh sets page to 1, while load more increments page before the request.
     * If the request fails, the increment is undone so the next attempt asks for the same page.
     * For example, with page 2 loaded, load more sets 3; on error page returns to 2 and the next
     * gesture requests 3 again.
     */
    private void loadGoods(boolean isRefresh) {
        if (!isRefresh) {
            page++;
        } else {
            page = 1;
        }
        rxSubscriptions.add(ServiceFactory.getSessionApi().getRecommendList(page)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more call had moved page, so only that case is rolled back.
                        // Both finish calls are made because the caller could be either the
                        // initial load or the load-more gesture.
                        if (!isRefresh) {
                            page--;
                        }
                        smartrefesh.finishRefresh(false);
                        smartrefesh.finishLoadMore(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleGoods((ResponseModel<HotTuijianGoodsBean>) o);
                    }

                    public void handleGoods(ResponseModel<HotTuijianGoodsBean> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                            smartrefesh.finishRefresh(false);
                            smartrefesh.finishLoadMore(false);
                        } else {
                            // A refresh replaces the list, and load more appends to it. The
                            // adapter sees the change through notifyDataSetChanged.
                            if (isRefresh) {
                                hotGoods.clear();
                            }
                            hotGoods.addAll(model.data.getList());
                            adapter.notifyDataSetChanged();
                            smartrefesh.finishRefresh();
                            // Ends load more after a 500 ms delay and marks no more data once the
                            // loaded count reaches the server total. For example, 40 items held
                            // against a total of 40 turns load more off, while 20 of 40 keeps it
                            // on.
                            smartrefesh.finishLoadMore(500, true, hotGoods.size() >= model.data.getTotalCount());
                            // The click listener is set again on every success and reads hotGoods
                            // by position at click time, so it always uses the current list
                            // contents.
                            adapter.setOnItemClickListener((view, position) -> showUsualGoodsGuigePopuWindow(0, hotGoods.get(position).getGoodsId() + ""));
                        }
                    }
                }));
    }

    /**
     * Same paging rule as loadGoods, applied to the column goods API. It sends the constants 1 and
     * 20, a device id and the current page, and routes scheduling through
     * RxTransformers.ioMainTransformer.
     */
    private void loadColumnGoods(boolean isRefresh) {
        if (!isRefresh) {
            page++;
        } else {
            page = 1;
        }
        rxSubscriptions.add(ServiceFactory.getCommonApi().getColumnGoodsList(1L, CommonUtils.getDeviceId2(App.getContext()), page, 20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<ColumnGoodsListBean>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<ColumnGoodsListBean> data) {
                        handleColumnGoods(data);
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int code) {
                        // The base failure handling runs first. Then page is rolled back for a
                        // load-more call and both refresh states are ended as failed.
                        super.onFailure(throwable, code);
                        if (!isRefresh) {
                            page--;
                        }
                        smartrefesh.finishRefresh(false);
                        smartrefesh.finishLoadMore(false);
                    }

                    protected void handleColumnGoods(ResponseModel<ColumnGoodsListBean> model) {
                        // A non-1 status only shows a toast: page is not rolled back and neither
                        // finish call is made here. A null data object ends both refresh states as
                        // failed.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        } else if (model.data != null) {
                            if (isRefresh) {
                                goodsRows.clear();
                            }
                            if (model.data.getRows() != null) {
                                goodsRows.addAll(model.data.getRows());
                            }
                            adapter.notifyDataSetChanged();
                            smartrefesh.finishRefresh();
                            // Here "no more data" is decided by an empty or missing page, not by a
                            // total count. Loading continues until a request returns no rows, and
                            // null rows are skipped before the adapter is notified.
                            smartrefesh.finishLoadMore(500, true, model.data.getRows() == null || model.data.getRows().size() == 0);
                        } else {
                            smartrefesh.finishRefresh(false);
                            smartrefesh.finishLoadMore(false);
                        }
                    }
                }));
    }
}
