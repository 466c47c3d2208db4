/*
 * Shows a paged, pull-to-refresh list of recommended articles for one category and search key,
 * with a header item kept at position 0 of the shared `items` list. initData reads the arguments,
 * builds the adapter and requests page 1; the refresh and load-more callbacks both go through
 * loadRecommends, which keeps `page` in step with the server and rewrites `items`. onResume
 * fetches a fans list when a user id is present and, for category -1, hands it to the header
 * provider. Row buttons follow an author or open a chat, and the per-row popup hides a
 * recommendation, blocks its author or opens a report screen.
 */
package com.obdenix.uubaoku.module.recommend.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.ArticleReportBinding;
import com.obdenix.uubaoku.databinding.RecycleViewRefreshBinding;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.recommend.activity.ReportActivity;
import com.obdenix.uubaoku.module.recommend.item.ArticleCommendItemViewProvider;
import com.obdenix.uubaoku.module.recommend.item.ArticleCommendTopItem;
import com.obdenix.uubaoku.module.recommend.item.ArticleCommendTopItemViewProvider;
import com.obdenix.uubaoku.module.recommend.model.MyFanBean;
import com.obdenix.uubaoku.module.recommend.model.RecommendWellBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 发现文章
 */
public class RecommendArticleFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private RecycleViewRefreshBinding binding;
    /**
     * Category sent with every list request; -1 also makes loadRecommends send "1" as its last
     * argument and is the only case in which loadFans fills the header's list.
     */
    private int categoryId;
    /**
     * Backing list of the adapter: index 0 holds an ArticleCommendTopItem, followed by
     * RecommendWellBean.ListBean rows appended page by page.
     */
    private List<Object > items;
    private MultiTypeAdapter adapter;
    /**
     * Last page requested: set to 1 on refresh, incremented before a load-more and stepped back
     * when that load-more fails.
     */
    private int page = 1;
    private int index;
    private ArticleCommendTopItemViewProvider topItemProvider;
    /**
     * Query text sent with each list request; replaced by the "data" argument in initData, which
     * is null if that key was never put.
     */
    private String searchKey = "";

    /**
     * Packs the arguments under the keys that initData reads back.
     */
    public static RecommendArticleFragment newInstance(int index, int id, String data){
        RecommendArticleFragment fragment = new RecommendArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        bundle.putInt("id", id);
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must exist before initRecyclerView, which attaches the refresh listener and
        // adapter through it.
        binding = DataBindingUtil.bind(rootView);
        index = getArguments().getInt("index",0);
        categoryId = getArguments().getInt("id", 0);
        searchKey = getArguments().getString("data");
        initRecyclerView();
        //设置请求参数， 根据分类和搜索关键字设置请求参数
        loadRecommends(true);
    }

    /**
     * Stores the key and reloads from page 1, replacing the current rows.
     */
    public void reloadWithSearchKey(String searchKey) {
        this.searchKey = searchKey;
        loadRecommends(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fans request is made only when a current user id exists, and is repeated on every
        // resume.
        if (App.getInstance().getCurrentUserId() != null) {
            loadFans();
        }
    }

    /**
     * Only stores the key; it takes effect on the next refresh or load-more.
     */
    public void updateSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    private void initRecyclerView() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // Rows and the header get separate providers, each given the category and activity.
        ArticleCommendItemViewProvider provider = new ArticleCommendItemViewProvider(categoryId,getActivity());
        adapter.register(RecommendWellBean.ListBean.class, provider);
        provider.setOnItemClickLitener(new ArticleCommendItemViewProvider.OnItemClickLitener() {
            @Override
            public void click(RecommendWellBean.ListBean bean, View view) {
                // An isFavorite of 0 follows the author through toggleFavorite; any other value
                // opens a chat, passing the user id as a string.
                if(bean.getIsFavorite()==0){
                    toggleFavorite(bean.getUserID());
                }else{
                    Intent intent=new Intent(getActivity(), NewChatActivity.class);
                    intent.putExtra("userId",""+bean.getUserID());
                    intent.putExtra("nickName",bean.getNickName());
                    startActivity(intent);
                }
            }
        });
        provider.setOnItemClickLitener1(new ArticleCommendItemViewProvider.OnItemClickLitener() {
            @Override
            public void click(RecommendWellBean.ListBean bean, View view) {
                showMorePopup(view, bean);
            }
        });
        topItemProvider = new ArticleCommendTopItemViewProvider(categoryId, getActivity());
        adapter.register(ArticleCommendTopItem.class, topItemProvider);
        // The header starts in the "results found" state (1) with the initial key until the first
        // response says otherwise.
        topItemProvider.setmSeachKey(searchKey);
        topItemProvider.setmSeachData(1);//0=未搜索到结果 1= 搜索到结果
        // Added before the adapter is attached, so the header is the first position from the
        // start.
        items.add(new ArticleCommendTopItem());
        binding.recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    // 上拉加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadRecommends(false);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadRecommends(true);
    }

    /**
     * 加载推荐列表，refresh 为 true 时从第一页重新加载
     * @param refresh
     */
    private void loadRecommends(final boolean refresh) {

        // For example, a refresh requests page 1, while a load-more after page 2 requests page 3;
        // each page asks for 10 rows.
        page = refresh ? 1 : page + 1;
        // Category goes as a string, and the last argument is "1" only for category -1, otherwise
        // empty.
        ServiceFactory.getCartApi().getRecommendWell(categoryId + "", searchKey, page, 10, categoryId == -1? "1" : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Only the refresh indicator is finished here; load-more completion is
                        // reported by handleRecommends with its no-more-data flag.
                        binding.smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more steps the page back so the next attempt requests the
                        // same page again, e.g. page 2 → request 3 fails → back to 2.
                        if (!refresh) {
                            page = page - 1;
                        }
                        binding.smartRefreshLayout.finishRefresh(false);
                        binding.smartRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, so the payload is cast to the
                        // expected response type.
                        handleRecommends((ResponseModel<RecommendWellBean>) o);
                    }

                    // A status code other than 1 leaves items unchanged, shows the server message
                    // and steps a load-more's page back.
                    public void handleRecommends(ResponseModel<RecommendWellBean> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {
                            // A refresh clears everything and re-adds the header so it stays at
                            // index 0; a load-more only appends.
                            if(refresh){
                                items.clear();
                                items.add(new ArticleCommendTopItem());
                            }
                            items.addAll(responseModel.data.getList());
                            //是否没有搜索到结果
                            if (responseModel.data.getTotalCount() > 0) {
                                topItemProvider.setmSeachData(1);
                            } else {
                                topItemProvider.setmSeachData(0);
                                topItemProvider.setmSeachKey(searchKey);
                            }

                            adapter.notifyDataSetChanged();
                            binding.smartRefreshLayout.finishRefresh();
                            // items.size() - 1 leaves out the header: with a total of 25, after
                            // three pages 26 - 1 = 25 ≥ 25 ends loading, while after two pages 21
                            // - 1 = 20 < 25 allows more. The load-more finishes after a 500 ms
                            // delay.
                            binding.smartRefreshLayout.finishLoadMore(500,true, items.size() - 1 >= responseModel.data.getTotalCount());

                        } else {
                            if (!refresh) {
                                page = page - 1;
                            }
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                            binding.smartRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    private void loadFans() {

        // Requests the fans list with fixed string arguments; the result only drives the header
        // background and, for category -1, the header's list.
        ServiceFactory.getCartApi().getFansList("1","5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed; the header keeps its previous state.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object obj) {
                        handleFans((ResponseModel<MyFanBean>) obj);
                    }

                    public void handleFans(ResponseModel<MyFanBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // Category -1 uses the white-top background only when fans exist and
                            // then gives them to the header, otherwise the gray one; other
                            // categories always use the white-top background and leave the header
                            // list alone.
                            if (categoryId == -1) {
                                if (responseModel.data.getTotalCount() > 0) {
                                    binding.shapeViewHotdiscount.setBackgroundResource(R.drawable.shape_write_top10);
                                    topItemProvider.setmList(responseModel.data.getList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    binding.shapeViewHotdiscount.setBackgroundResource(R.drawable.shape_gray1_top10);
                                }
                            } else {
                                binding.shapeViewHotdiscount.setBackgroundResource(R.drawable.shape_write_top10);
                            }

                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }


    /***
     * 关注该用户，成功后重新加载关注列表
     */
    private void toggleFavorite(String userId){
        // Follows userId on behalf of the current user; on status 1 the fans list is reloaded so
        // the header reflects the new follow.
        ServiceFactory.getCartApi().followZone(App.getInstance().getCurrentUserId(),userId).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(App.getContext()) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleResult((ResponseModel<BaseBean>) t);
                    }

                    protected void handleResult(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() == 1) {
                            loadFans();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    private void blockAuthor(RecommendWellBean.ListBean author) {
        ServiceFactory.getCartApi().addBlackUser(App.getInstance().getCurrentUserId(),author.getUserID()).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(App.getContext()) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleResult((ResponseModel<BaseBean>) t);
                    }

                    protected void handleResult(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() == 1) {
                            // Removes only the clicked bean (the first equal element), not other
                            // rows by the same author; the header is unaffected.
                            items.remove(author);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    private void hideRecommend(RecommendWellBean.ListBean recommend) {
        // Marks the recommendation as unwanted by its id and, on status 1, drops that row from the
        // list.
        ServiceFactory.getCartApi().addNoEnjoy(recommend.getRecommendID()).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(App.getContext()) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleResult((ResponseModel<BaseBean>) t);
                    }

                    protected void handleResult(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() == 1) {
                            items.remove(recommend);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    private void showMorePopup(View view, RecommendWellBean.ListBean bean) {
        // Builds a new popup on each call; the local binding shadows the fragment's field and only
        // covers the popup layout.
        PopupWindow mpop = new PopupWindow(getActivity());
        ArticleReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.pop_articleitem_close, null, false);
        mpop.setBackgroundDrawable(null);
        mpop.setFocusable(true);
        mpop.setOutsideTouchable(false);
        mpop.setAnimationStyle(R.style.mypopwindow_anim_style);  //设置加载动画
        mpop.setContentView(binding.getRoot());

        // Dims the activity window to 0.3 alpha while the popup is open; the dismiss listener
        // restores 1 on the same params object, so every way of closing undims it.
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().
                setAttributes(lp);

        mpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getActivity().getWindow().
                        setAttributes(lp);
            }
        });
        binding.noLoveUserText.setText("屏蔽作者："+bean.getNickName());
        // Each action dismisses the popup, which also runs the undim listener.
        binding.closeArticleLayout.setOnClickListener((view1) -> {
            hideRecommend(bean);
            mpop.dismiss();
        });
        binding.noLoveUserText.setOnClickListener((view1) -> {
            blockAuthor(bean);
            mpop.dismiss();
        });
        binding.reportArticleLayout.setOnClickListener((view1) -> {
            mpop.dismiss();
            // The report screen receives the author's nickname and the recommendation id as a
            // string.
            Intent i = new Intent(getContext(), ReportActivity.class);
            i.putExtra("USERNAME",bean.getNickName());
            i.putExtra("COMMENDID",bean.getRecommendID()+"");
            startActivity(i);
        });

        // The x offset is shifted left by 40 and then halved in showAtLocation, e.g. 300 → 260 →
        // 130; y is used unchanged.
        int[] position = DisplayUtil.getTooltipPosition(view,binding.getRoot());
        // 往左偏移
        position[0] -= 40;
        //根据空间 去选择模板
        if(DisplayUtil.isNotEnoughSpaceBelow(view,binding.getRoot())){
            binding.rootLayout.setBackgroundResource(R.drawable.img_article_item_pupclose1);
        }else{
            if(bean.getImgUrlList()!=null&&bean.getImgUrlList().size()>2) {
                binding.rootLayout.setBackgroundResource(R.drawable.img_article_item_pupclose);
            }else{
                binding.rootLayout.setBackgroundResource(R.drawable.img_article_item_pupclose2);
            }
        }
        mpop.showAtLocation(view, Gravity.TOP | Gravity.START , position[0]/2 , position[1] );
    }

}
