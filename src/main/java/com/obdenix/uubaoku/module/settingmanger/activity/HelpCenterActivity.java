/*
 * Builds the help and customer service screen: a title bar, a hotline button, fixed category
 * shortcuts, a search box and a list of help categories loaded from the server. Shortcut, search
 * and list-row taps all end in openClassifyList, which starts ClassifyQuestionListActivity with a
 * code, a name and an image URL. Article titles instead open WebView_NewActivity through
 * openHelpWeb. loadHelpData fetches categories on an IO thread, appends them to categories on the
 * main thread and refreshes the adapter, which shows at most five. The subscription is kept so
 * onDestroy can cancel a request still in flight.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.HelpCenterBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.settingmanger.model.HelpCenterBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 帮助中心
 */

public class HelpCenterActivity extends BaseAppCompatActivity<HelpCenterBinding> {


    /**
     * Created in initPageViews and refreshed by loadHelpData when data arrives.
     */
    private HelpCenterAdapter adapter;
    /*分类列表*/
    private List<HelpCenterBean> categories;
    /**
     * Held so onDestroy can unsubscribe; otherwise a late response would still reach
     * handleResponse after the screen is gone.
     */
    private Subscription helpSubscription;


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // This list must exist before initPageViews. The adapter's getItemCount reads it, and
        // loadHelpData appends to it.
        categories = new ArrayList<HelpCenterBean>();
        initPageViews();
    }

    /*根据帮助的分类编号，打开分类下的文章列表*/
    protected void openClassifyList(String code, String name, String url) {
        // The extras go under the keys Code, Name and Imagurl. Search passes code -1 with the
        // query as Name; category rows pass their ID, name and image URL.
        Intent intent = new Intent(this, ClassifyQuestionListActivity.class);
        intent.putExtra("Code", code);
        intent.putExtra("Name", name);
        intent.putExtra("Imagurl", url);
        startActivity(intent);
    }


    /*打开文章的网页详情*/
    protected void openHelpWeb(String linkurl) {
        // An empty link shows the same load-error toast as a failed request instead of opening a
        // page.
        if (!StringUtils.isEmpty((CharSequence) linkurl)) {
            Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
            intent.putExtra("title", "帮助中心");
            intent.putExtra("url", linkurl);
            this.startActivity(intent);
        } else {
            ToastUtils.showToast(this, "网络加载出错了！");
        }
    }

    /*初始化帮助中心页面，对相应数据初始化配置，特定事件的处理*/
    private void initPageViews() {
        /*初始化标题栏*/
        binding.shareDialog.llClose.setOnClickListener(view -> {
            finish();
        });
        binding.shareDialog.tvTitle.setText("帮助与客服");

        /*点击客服热线*/
        binding.helpcenterButton.setOnClickListener(view -> {
            CommonUtils.callPhone(this,"400-6666-536");
        });

        /*常见问题分类及在线客服的点击事件*/
        binding.llGyyx.setOnClickListener(view -> {
            // Fixed shortcuts pass hard-coded category codes and titles with an empty image URL,
            // unlike list rows, which pass the server's values.
            openClassifyList("1", "关于优秀网", "");
        });
        binding.llYhwt.setOnClickListener(view -> {
            openClassifyList("9", "用户问题", "");
        });
        binding.llPfswt.setOnClickListener(view -> {
            openClassifyList("10", "配服生问题", "");
        });
        binding.llXswt.setOnClickListener(view -> {
            openClassifyList("8", "秀商问题", "");
        });
        binding.llShfw.setOnClickListener(view -> {
            openClassifyList("5", "售后服务", "");
        });
        binding.llZxkf.setOnClickListener(view -> {
            openKefu(this);
        });

        /*搜索框 ，清空editText内容，拿到editText 内容作为参数传递到下个界面*/
        binding.imgDelete.setOnClickListener(view -> {
            binding.helpcenterEdit.setText("");
        });
        binding.imgSearch.setOnClickListener(view -> {
            // Trimmed first, so a query of only spaces counts as empty and shows the prompt toast.
            String edtStr = binding.helpcenterEdit.getText().toString().trim();
            if (!StringUtils.isEmpty((CharSequence) edtStr)) {
                openClassifyList("-1", edtStr, "");
            } else {
                ToastUtils.showToast(this, "请输入搜索内容！");
            }
        });

        /*软键盘搜索事件，将editText内容传递到下个界面*/
        binding.helpcenterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the soft keyboard's search action is handled; other editor actions fall
                // through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String edtStr = binding.helpcenterEdit.getText().toString().trim();
                    if (!StringUtils.isEmpty((CharSequence) edtStr)) {
                        openClassifyList("-1", edtStr, "");
                    } else {
                        ToastUtils.showToast(HelpCenterActivity.this, "请输入搜索内容！");
                    }
                }
                // Returning false reports the action as unhandled, so the system's default
                // handling for it still runs.
                return false;
            }
        });

        /*配置帮助中心的RecyclerView列表*/
        adapter = new HelpCenterAdapter();
        // The adapter is attached while categories is still empty, so the list has no rows until
        // loadHelpData fills it.
        binding.helpcenterRv.setLayoutManager(new LinearLayoutManager(this));
        binding.helpcenterRv.setAdapter(adapter);

        /*请求帮助中心数据*/
        loadHelpData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the setStatusBarDarkFont call in initData.
        ActivityUtil.resetStatusBar(this);
        // Cancels a pending help request so its callbacks do not touch this screen's list after
        // destroy.
        if (helpSubscription != null)
            helpSubscription.unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.helpcenter_layout;
    }

    /*请求帮助中心分类数据，成功后刷新列表*/
    protected void loadHelpData() {
        // The request runs on an IO thread and results arrive on the main thread. The callbacks
        // need the main thread because they change categories and call notifyDataSetChanged.
        helpSubscription = ServiceFactory.getWalletApi().getIndexData("").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                // A failed request leaves the list as it is and only shows a toast.
                ToastUtils.showToast(HelpCenterActivity.this, "网络加载出错了！");
            }

            @Override
            public void onNext(Object o) {
                // The raw Subscriber receives Object, so the value is cast to the response type
                // here. A payload that is not a ResponseModel would throw ClassCastException.
                handleResponse((ResponseModel<List<HelpCenterBean>>) o);
            }

            public void handleResponse(ResponseModel<List<HelpCenterBean>> helpCategories) {
                // Status 1 is treated as success. Any other status shows the server's message
                // followed by an exclamation mark. A successful reply with null or empty data
                // changes nothing and shows no toast.
                if (helpCategories.getCodeStatus() == 1) {
                    if (helpCategories.data != null && helpCategories.data.size() > 0) {
                        // Results are appended, not replaced. loadHelpData is called once, from
                        // initPageViews.
                        categories.addAll(helpCategories.data);
                        adapter.notifyDataSetChanged();
                    }
                } else
                    ToastUtils.showToast(HelpCenterActivity.this, helpCategories.getMessage() + "！");
            }
        });
    }

    /*帮助中心的适配器，返回子项数量，如果大于5项，按5项处理；
    绑定数据：
        取出对应数据中的实体对象，根据实体数据的某些信息，如字符串，设置给子项中的TextView等类。
        文本数量设置不同数量的行数，不足的隐藏。初始化点击事件相应的逻辑事件
        创建该子项的ViewHolder，拿到对应的布局视图View并初始化其中的控件。
     */
    protected class HelpCenterAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // Caps the visible rows at five: 8 categories show the first 5, 3 show all 3, and none
            // show nothing.
            if (categories.size() > 5)
                return 5;
            else
                return categories.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder always builds a HelpCenterViewHolder, so the type check passes
            // for every row this adapter creates.
            if (categories.size() > 0 && (holder instanceof HelpCenterViewHolder)) {
                final HelpCenterBean helpCategory = categories.get(position);
                HelpCenterBean.CategoryBean category = helpCategory.getCategory();
                // With no category object, the name and icon are not set and the row tap below
                // does nothing.
                if (category != null) {
                    ((HelpCenterViewHolder) holder).nameText.setText(category.getName());
                    // If the image fails to load, Glide shows a local fallback drawable.
                    Glide.with(holder.itemView.getContext()).load(category.getImageUrl())
                            .error(R.drawable.img_bzzx_gyyx).into(((HelpCenterViewHolder) holder).icon);
                }
                // Fills up to four title slots from the article list; a null or empty list hides
                // all four.
                if (helpCategory.getArticleList() != null && helpCategory.getArticleList().size() > 0) {
                    HelpCenterBean.ArticleListBean helpCategory11;
                    HelpCenterBean.ArticleListBean helpCategory22;
                    HelpCenterBean.ArticleListBean helpCategory33;
                    HelpCenterBean.ArticleListBean helpCategory44;
                    // Slots beyond the article count are made INVISIBLE rather than GONE, so they
                    // keep their space and every row has the same layout. For example, 2 articles
                    // show slots one and two and hide three and four.
                    if (helpCategory.getArticleList().size() == 1) {
                        helpCategory11 = helpCategory.getArticleList().get(0);
                        ((HelpCenterViewHolder) holder).firstArticle.setVisibility(View.VISIBLE);
                        ((HelpCenterViewHolder) holder).secondArticle.setVisibility(View.INVISIBLE);
                        ((HelpCenterViewHolder) holder).thirdArticle.setVisibility(View.INVISIBLE);
                        ((HelpCenterViewHolder) holder).fourthArticle.setVisibility(View.INVISIBLE);
                        ((HelpCenterViewHolder) holder).firstArticle.setText(helpCategory11.getTitle());

                    } else {
                        if (helpCategory.getArticleList().size() == 2) {
                            helpCategory11 = helpCategory.getArticleList().get(0);
                            helpCategory22 = helpCategory.getArticleList().get(1);
                            ((HelpCenterViewHolder) holder).firstArticle.setVisibility(View.VISIBLE);
                            ((HelpCenterViewHolder) holder).secondArticle.setVisibility(View.VISIBLE);
                            ((HelpCenterViewHolder) holder).thirdArticle.setVisibility(View.INVISIBLE);
                            ((HelpCenterViewHolder) holder).fourthArticle.setVisibility(View.INVISIBLE);
                            ((HelpCenterViewHolder) holder).firstArticle.setText(helpCategory11.getTitle());
                            ((HelpCenterViewHolder) holder).secondArticle.setText(helpCategory22.getTitle());
                        } else if (helpCategory.getArticleList().size() == 3) {
                            helpCategory11 = helpCategory.getArticleList().get(0);
                            helpCategory22 = helpCategory.getArticleList().get(1);
                            helpCategory33 = helpCategory.getArticleList().get(2);
                            ((HelpCenterViewHolder) holder).firstArticle.setVisibility(View.VISIBLE);
                            ((HelpCenterViewHolder) holder).secondArticle.setVisibility(View.VISIBLE);
                            ((HelpCenterViewHolder) holder).thirdArticle.setVisibility(View.VISIBLE);
                            ((HelpCenterViewHolder) holder).fourthArticle.setVisibility(View.INVISIBLE);
                            ((HelpCenterViewHolder) holder).firstArticle.setText(helpCategory11.getTitle());
                            ((HelpCenterViewHolder) holder).secondArticle.setText(helpCategory22.getTitle());
                            ((HelpCenterViewHolder) holder).thirdArticle.setText(helpCategory33.getTitle());
                        } else {
                            // Four or more articles: the first four titles are shown and later
                            // ones are not displayed. With 6 articles, indices 0 to 3 appear.
                            helpCategory11 = helpCategory.getArticleList().get(0);
                            helpCategory22 = helpCategory.getArticleList().get(1);
                            helpCategory33 = helpCategory.getArticleList().get(2);
                            helpCategory44 = helpCategory.getArticleList().get(3);
                            ((HelpCenterViewHolder) holder).firstArticle.setVisibility(View.VISIBLE);
                            ((HelpCenterViewHolder) holder).secondArticle.setVisibility(View.VISIBLE);
                            ((HelpCenterViewHolder) holder).thirdArticle.setVisibility(View.VISIBLE);
                            ((HelpCenterViewHolder) holder).fourthArticle.setVisibility(View.VISIBLE);
                            ((HelpCenterViewHolder) holder).firstArticle.setText(helpCategory11.getTitle());
                            ((HelpCenterViewHolder) holder).secondArticle.setText(helpCategory22.getTitle());
                            ((HelpCenterViewHolder) holder).thirdArticle.setText(helpCategory33.getTitle());
                            ((HelpCenterViewHolder) holder).fourthArticle.setText(helpCategory44.getTitle());
                        }
                    }
                } else {
                    ((HelpCenterViewHolder) holder).firstArticle.setVisibility(View.INVISIBLE);
                    ((HelpCenterViewHolder) holder).secondArticle.setVisibility(View.INVISIBLE);
                    ((HelpCenterViewHolder) holder).thirdArticle.setVisibility(View.INVISIBLE);
                    ((HelpCenterViewHolder) holder).fourthArticle.setVisibility(View.INVISIBLE);
                }


                // Captured for the click listeners below, each of which reads its own index.
                // Hidden slots are INVISIBLE and get no taps, so index i is read only when the
                // list has more than i entries.
                final List<HelpCenterBean.ArticleListBean> articleList = helpCategory.getArticleList();
                ((HelpCenterViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The numeric ID becomes a string; the category's name and image URL go
                        // with it to the article list screen.
                        if (category != null)
                            openClassifyList(category.getID() + "", category.getName(), category.getImageUrl());
                    }
                });
                ((HelpCenterViewHolder) holder).firstArticle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Slot one maps to index 0; the next three slots map to indices 1, 2 and
                        // 3.
                        openHelpWeb(articleList.get(0).getLinkUrl());
                    }
                });
                ((HelpCenterViewHolder) holder).secondArticle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openHelpWeb(articleList.get(1).getLinkUrl());
                    }
                });
                ((HelpCenterViewHolder) holder).thirdArticle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openHelpWeb(articleList.get(2).getLinkUrl());
                    }
                });
                ((HelpCenterViewHolder) holder).fourthArticle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openHelpWeb(articleList.get(3).getLinkUrl());
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent with attachToRoot false, so the row gets layout params
            // from the parent while RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.helpcenter_rvitm, parent, false);
            return new HelpCenterViewHolder(view);
        }
    }

    /*帮助中心的ViewHolder，初始化控件：图标，标题，分类条目布局，4篇文章标题*/
    protected class HelpCenterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row views are looked up once per holder, so rebinding a recycled row needs no
         * findViewById.
         */
        protected ImageView icon;
        protected TextView nameText;
        protected TextView firstArticle;
        protected TextView secondArticle;
        protected TextView thirdArticle;
        protected TextView fourthArticle;
        protected LinearLayout itemLayout;


        public HelpCenterViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.helpcenter_itmimg);
            nameText = (TextView) itemView.findViewById(R.id.helpcenter_itmname);
            // itemLayout is the tappable category header; the four TextViews are the article title
            // slots.
            itemLayout = (LinearLayout) itemView.findViewById(R.id.helpcenter_itmllyxwwt);
            firstArticle = (TextView) itemView.findViewById(R.id.helpcenter_itmtextyxwjj);
            // Each field is tied to its slot by view id, not by the order of these lookups.
            thirdArticle = (TextView) itemView.findViewById(R.id.helpcenter_itmyxwmb);
            secondArticle = (TextView) itemView.findViewById(R.id.helpcenter_itmyxwzz);
            fourthArticle = (TextView) itemView.findViewById(R.id.helpcenter_itmyxwys);

        }
    }


}
