package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.module.settingmanger.model.HelpCenterClassifyBean;
import com.obdenix.uubaoku.module.settingmanger.model.HelpListBean;
import com.obdenix.uubaoku.module.settingmanger.model.HelpSearchDataBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 服务中心分类下的问题列表
 */

public class ClassifyQuestionListActivity extends BaseActivity implements View.OnClickListener {

    protected LinearLayout closeLayout;
    protected ImageView headerImage;
    protected TextView headerNameView;
    protected TextView titleView;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected LinearLayout noDataLayout;
    protected LinearLayout dataLayout;

    private List<HelpListBean> helpList;
    private ClassifyQuestionAdapter adapter;
    /**
     * The 1-based page number to request next. Refresh resets it to 1, and each successful
     * non-empty page increments it, so a failed or empty load asks for the same page again next
     * time.
     */
    private int page = 1;
    /**
     * Taken from the "Code" extra and read by setHeader and by every load path. It must not be
     * null, because both code.equals and a switch on it throw NullPointerException on null.
     */
    private String code;
    /**
     * Holds the category title, or the search text when code is "-1".
     */
    private String categoryName;
    /**
     * Read only by the default branch of setHeader.
     */
    private String imageUrl;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        // The list is created before initView so the adapter's getItemCount has a list to read as
        // soon as it is attached.
        helpList = new ArrayList<>();
        code = getIntent().getStringExtra("Code");
        categoryName = getIntent().getStringExtra("Name");
        imageUrl = getIntent().getStringExtra("Imagurl");
        initView();
        // The first load passes isRefresh false, so its completion is reported through the
        // load-more calls on refreshLayout rather than through finishRefresh.
        if (code.equals("-1")) {
            searchQuestions(false);
        } else {
            loadClassifyQuestions(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.classify_question_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
        }
    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);
        closeLayout = findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        headerImage = findViewById(R.id.classify_question_img);
        headerNameView = findViewById(R.id.classify_question_name);
        recyclerView = findViewById(R.id.classify_question_rv);
        refreshLayout = findViewById(R.id.classify_question_smartrefresh);
        noDataLayout = findViewById(R.id.classify_question_llnodata);
        dataLayout = findViewById(R.id.classify_question_lldata);

        // setHeader needs code and categoryName, which initData has already set, and the header
        // views found just above.
        setHeader();

        adapter = new ClassifyQuestionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 sends the loader into its page 1 branch, which clears
                // helpList and fills it again.
                page = 1;
                if (code.equals("-1")) {
                    searchQuestions(true);
                } else {
                    loadClassifyQuestions(true);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves page unchanged and requests whatever value the last successful
                // load left behind.
                if (code.equals("-1")) {
                    searchQuestions(false);
                } else {
                    loadClassifyQuestions(false);
                }
            }
        });
    }

    /**
     * 设置头部标题
     */
    protected void setHeader() {
        // Codes "1" to "5" use fixed titles and bundled images, "-1" is search mode, and any other
        // code uses categoryName and loads imageUrl.
        switch (code) {
            case "1":
                titleView.setText("关于示例平台");
                headerNameView.setText("关于示例平台");
                headerImage.setImageResource(R.drawable.img_flwt_yxw);
                break;
            case "2":
                titleView.setText("用户问题");
                headerNameView.setText("用户问题");
                headerImage.setImageResource(R.drawable.img_flwt_yh);
                break;
            case "3":
                titleView.setText("配服生问题");
                headerNameView.setText("配服生问题");
                headerImage.setImageResource(R.drawable.img_flwt_pf);
                break;
            case "4":
                titleView.setText("秀商问题");
                headerNameView.setText("秀商问题");
                headerImage.setImageResource(R.drawable.img_flwt_xs);
                break;
            case "5":
                titleView.setText("售后服务");
                headerNameView.setText("售后服务");
                headerImage.setImageResource(R.drawable.img_flwt_sh);
                break;
            case "-1":
                // Long queries are cut: a 10-character query shows its first 8 characters plus
                // "...", while a 9-character query is shown whole. A null categoryName would throw
                // here.
                if (categoryName.length() > 9) {
                    titleView.setText(categoryName.substring(0, 8) + "...");
                } else {
                    titleView.setText(categoryName);
                }
                headerNameView.setText("搜索结果");
                // Search mode has no category image, so the header image is removed from the
                // layout.
                headerImage.setVisibility(View.GONE);
                break;
            default:
                titleView.setText(categoryName);
                headerNameView.setText(categoryName);
                // The remote image is drawn as a circle, with a bundled drawable shown if it fails
                // to load.
                Glide.with(this)
                        .load(imageUrl)
                        .bitmapTransform(new GlideCircleTransform(this))
                        .error(R.drawable.img_bzzx_gyyx)
                        .into(headerImage);
                break;
        }
    }

    /**
     * 加载分类问题列表
     */
    protected void loadClassifyQuestions(final boolean isRefresh) {
        // Page and page size are sent as strings. The size "10" matches the full-page checks in
        // onNext, which decide whether load-more can continue.
        ServiceFactory.getWalletApi().getListByCategory(code, page + "", "10")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, a refresh only stops its spinner, while a load-more is
                        // marked as having no more data. The list and page are left unchanged.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        ToastUtils.showToast(ClassifyQuestionListActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<HelpCenterClassifyBean> listResponseModel = (ResponseModel<HelpCenterClassifyBean>) o;
                        // A code status of 1 means success. Any other status shows the server
                        // message with "！" appended and stops the spinner without touching the
                        // list or page.
                        if (listResponseModel.getCodeStatus() == 1) {
                            // Page 1 means the first load or a refresh, so the list is replaced
                            // rather than appended to.
                            if (page == 1) {
                                if (listResponseModel.data != null
                                        && listResponseModel.data.getList() != null
                                        && listResponseModel.data.getList().size() > 0) {
                                    helpList.clear();
                                    helpList.addAll(listResponseModel.data.getList());
                                    // Exactly 10 items means another page may exist. For example,
                                    // 7 items on page 1 leave helpList with 7 rows, end load-more
                                    // with no more data, and move page to 2.
                                    if (listResponseModel.data.getList().size() == 10) {
                                        if (isRefresh) {
                                            refreshLayout.finishRefresh();
                                        } else {
                                            refreshLayout.finishLoadMore();
                                        }
                                    } else {
                                        // A short first page reached by refresh stops both the
                                        // refresh spinner and further load-more.
                                        if (isRefresh) {
                                            refreshLayout.finishRefresh();
                                        }
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    adapter.notifyDataSetChanged();
                                    // The page is advanced only after items were added, so the
                                    // next load-more asks for the following page.
                                    page++;
                                } else {
                                    // An empty first page swaps the data area for the no-data
                                    // layout and leaves helpList as it was.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    dataLayout.setVisibility(View.GONE);
                                    if (isRefresh) {
                                        refreshLayout.finishRefresh();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // Later pages are appended. An empty later page ends load-more
                                // without advancing page.
                                if (listResponseModel.data != null
                                        && listResponseModel.data.getList() != null
                                        && listResponseModel.data.getList().size() > 0) {
                                    helpList.addAll(listResponseModel.data.getList());
                                    if (listResponseModel.data.getList().size() == 10) {
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    adapter.notifyDataSetChanged();
                                    page++;
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            ToastUtils.showToast(ClassifyQuestionListActivity.this, listResponseModel.getMessage() + "！");
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * 搜索问题列表
     */
    protected void searchQuestions(final boolean isRefresh) {
        // This follows the same paging rules as loadClassifyQuestions, except that the items sit
        // one level deeper, under data.getList().getList(). The query text (the "Name" extra) is
        // sent as the key words.
        ServiceFactory.getWalletApi().searchHelp(categoryName, page+"", "10")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        ToastUtils.showToast(ClassifyQuestionListActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<HelpSearchDataBean> searchDataBeanResponseModel = (ResponseModel<HelpSearchDataBean>) o;
                        if (searchDataBeanResponseModel.getCodeStatus() == 1) {
                            if (page == 1) {
                                // The null checks walk the deeper nesting one level at a time, so
                                // a missing inner list counts as an empty page instead of
                                // throwing.
                                if (searchDataBeanResponseModel.data != null
                                        && searchDataBeanResponseModel.data.getList() != null
                                        && searchDataBeanResponseModel.data.getList().getList() != null
                                        && searchDataBeanResponseModel.data.getList().getList().size() > 0) {
                                    helpList.clear();
                                    helpList.addAll(searchDataBeanResponseModel.data.getList().getList());
                                    // Here a full first page loaded without isRefresh makes no
                                    // refreshLayout call, unlike the category load, which calls
                                    // finishLoadMore().
                                    if (searchDataBeanResponseModel.data.getList().getList().size() == 10) {
                                        if (isRefresh) {
                                            refreshLayout.finishRefresh();
                                        }
                                    } else {
                                        if (isRefresh) {
                                            refreshLayout.finishRefresh();
                                        }
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    adapter.notifyDataSetChanged();
                                    page++;
                                } else {
                                    // As in the category load, an empty first search result shows
                                    // the no-data layout.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    dataLayout.setVisibility(View.GONE);
                                    if (isRefresh) {
                                        refreshLayout.finishRefresh();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // Later search pages follow the same rules as the category load:
                                // append, advance only on items, and stop load-more on a short or
                                // empty page.
                                if (searchDataBeanResponseModel.data != null
                                        && searchDataBeanResponseModel.data.getList() != null
                                        && searchDataBeanResponseModel.data.getList().getList() != null
                                        && searchDataBeanResponseModel.data.getList().getList().size() > 0) {
                                    helpList.addAll(searchDataBeanResponseModel.data.getList().getList());
                                    if (searchDataBeanResponseModel.data.getList().getList().size() == 10) {
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    adapter.notifyDataSetChanged();
                                    page++;
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // A failed search status leaves the results on screen and only stops
                            // the active spinner.
                            ToastUtils.showToast(ClassifyQuestionListActivity.this, searchDataBeanResponseModel.getMessage() + "！");
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * 适配器类
     */
    protected class ClassifyQuestionAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.classify_question_rvitm, parent, false);
            return new ClassifyQuestionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding is skipped while the list is empty; every holder comes from
            // onCreateViewHolder, so the type check passes for each row.
            if (helpList.size() > 0 && holder instanceof ClassifyQuestionViewHolder) {
                // The item is captured when the row is bound, so a tap opens the link of the
                // question shown at that moment.
                final HelpListBean helpItem = helpList.get(position);
                ClassifyQuestionViewHolder h = (ClassifyQuestionViewHolder)holder;
                h.questionTitleView.setText(helpItem.getTitle());

                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = helpItem.getLinkUrl();
                        // A link that StringUtils.isEmpty reports as empty shows the network error
                        // toast instead of opening a page.
                        if (!StringUtils.isEmpty(url)) {
                            // The detail page receives a fixed title and the question's link as
                            // the "title" and "url" extras.
                            Intent intent = new Intent(ClassifyQuestionListActivity.this, WebView_NewActivity.class);
                            intent.putExtra("title", "问题详情");
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(ClassifyQuestionListActivity.this, "网络加载出错了！");
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count follows helpList, which is why each loader calls notifyDataSetChanged
            // after changing the list.
            return helpList.size();
        }
    }

    /**
     * 帮助中心分类ViewHolder
     */
    protected class ClassifyQuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView questionTitleView;

        public ClassifyQuestionViewHolder(View itemView) {
            super(itemView);
            // Each row shows only the question title; the link is read from the bound item when
            // the row is tapped.
            questionTitleView = (TextView)itemView.findViewById(R.id.classify_question_itmname);
        }
    }
}
