/*
 * Shows a paged list of free-trial goods, fetched 20 at a time from the coupon API's
 * getFreeGoodsList and driven by a SmartRefresh layout. initData wires the binding, the adapter
 * and the refresh listener. Every visibility change calls autoRefresh, which reaches onRefresh and
 * so loadData(true); scrolling to the end reaches onLoadMore and loadData(false). The beans list
 * is shared: the subscriber clears it or appends to it, and the inner adapter reads it by
 * position. A row click hands an intent for ProbationJMPBActivity to LoginChecker, and the rules
 * button opens WebView_NewActivity on AppConfig.url_sygz.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.NoDataRecyclerBinding;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationJMPBActivity;
import com.obdenix.uubaoku.module.freeprobation.model.ProbationMXBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list with pull-to-refresh. onLoadMore loads the next page and onRefresh reloads page 1.
 */
public class ProbationListFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static ProbationListFragment newInstance() {
        Bundle args = new Bundle();
        ProbationListFragment fragment = new ProbationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Backing list for the adapter. Only a successful refresh clears it, and each successful page
     * appends to it.
     */
    private List<ProbationMXBean.ListBean> beans;
    private ProbationAdapter adapter;
    private NoDataRecyclerBinding binding;

    /**
     * Number of the last page requested. loadData sets it before each call, and a failed load-more
     * rolls it back.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_probation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // bind works on the existing rootView and does not inflate, so rootView must already hold
        // the fragment_probation layout.
        binding = DataBindingUtil.bind(rootView);
        beans = new ArrayList<>();
        adapter = new ProbationAdapter();
        // The fragment itself receives both the refresh callback and the load-more callback.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.recyclerView.setAdapter(adapter);
        // The rules button opens a web view, passing a fixed title and AppConfig.url_sygz as
        // extras.
        binding.btnShiyong.setOnClickListener(v -> {
            Intent intent = new Intent(context, WebView_NewActivity.class);
            intent.putExtra("title", "试用规则");
            intent.putExtra("url", AppConfig.url_sygz);
            startActivity(intent);
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // isVisible is not checked, so hiding the fragment also triggers a refresh. autoRefresh
        // fires onRefresh, which reloads page 1.
        binding.refreshLayout.autoRefresh();
    }

    // 上拉加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    // 下拉刷新第一页
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void loadData(boolean isLoadRefresh) {
        // page is set before the request: 1 on refresh, otherwise one more. After pages 1 and 2, a
        // load-more asks for 3. A failed load-more steps page back.
        page = isLoadRefresh ? 1 : page + 1;
        // Requests 20 items for the current page with an empty third argument. ioMainTransformer
        // delivers the result on the main thread, and the subscription joins the fragment's shared
        // set.
        subscription.add(ServiceFactory.getCouponApi().getFreeGoodsList(page, 20, "")
                .compose(RxTransformers.ioMainTransformer()).subscribe(new CommonSubscriber<ProbationMXBean>(context) {

                    @Override
                    public void onDataReceived(ProbationMXBean bean) {
                        // Only a refresh discards earlier rows, so a load-more appends after them.
                        if (isLoadRefresh) {
                            beans.clear();
                        }
                        if (bean.getList() != null && bean.getList().size() != 0) {
                            beans.addAll(bean.getList());
                        }
                        // totalCount, not the size of this page, decides whether the empty view
                        // shows.
                        if (bean.getTotalCount() <= 0) {
                            binding.llNoDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.llNoDataLayout.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // Ends load-more after 500 ms and flags no more data once beans reaches
                        // totalCount. With totalCount 45, pages of 20 leave 40 rows after page 2,
                        // so more is allowed, and 45 after page 3, so there is no more. A
                        // totalCount of 0 also gives no more data.
                        binding.refreshLayout.finishLoadMore(500, true,
                                beans.size() >= bean.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable e, int code) {
                        // Only load-more undoes its page increment, because a refresh had set page
                        // to 1 anyway.
                        if (!isLoadRefresh) {
                            page--;
                        }
                        // Both finish calls report failure, so whichever animation is running
                        // stops.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    protected class ProbationAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Inflates each row without a parent and wraps it in a holder that caches its views.
            View view = View.inflate(parent.getContext(), R.layout.applicant_recycler_itm, null);
            return new ProbationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            if (beans.size() > 0) {
                ProbationMXBean.ListBean bean = beans.get(i);
                if (holder instanceof ProbationViewHolder) {
                    ProbationViewHolder viewHolder = (ProbationViewHolder) holder;
                    // freeType 1 shows the lucky badge with luckyShareNum as a count of people.
                    // Any other value shows the free badge with minShareNum as a limited quantity.
                    if (bean.getFreeType() == 1) {
                        viewHolder.typeImage.setBackgroundResource(R.drawable.ic_probation_type_lucky);
                        viewHolder.peopleNum.setText(bean.getLuckyShareNum() + "位");
                    } else {
                        viewHolder.typeImage.setBackgroundResource(R.drawable.ic_probation_type_free);
                        viewHolder.peopleNum.setText("限量" + bean.getMinShareNum() + "份");
                    }
                    viewHolder.goodsName.setText("                             " + bean.getGoodsName());
                    viewHolder.actionText.setText("立即试用");
                    viewHolder.price.setText(bean.getGoodsPrice() + "");
                    // Glide shows the placeholder drawable if the goods image fails to load.
                    Glide.with(context).load(bean.getGoodsImage()).error(R.drawable.img_goodszanwei_z).into(viewHolder.goodsImage);
                    viewHolder.applyNum.setText(bean.getApplyNum() + "人申请");
                    // The listener is reset on every bind, so a recycled row opens the item it now
                    // shows. freeID and a ProbationDingwei of "0" go to the detail activity, which
                    // is started only through LoginChecker.
                    holder.itemView.setOnClickListener(v -> {
                        Intent intent = new Intent(context, ProbationJMPBActivity.class);
                        intent.putExtra("freeID", bean.getFreeID());
                        intent.putExtra("ProbationDingwei", "0");
                        LoginChecker.startIfLoggedIn(getActivity(), intent);
                    });
                }

            }
        }

        @Override
        public int getItemCount() {
            // Guards against being asked for a count before initData has created the list.
            return beans == null ? 0 : beans.size();
        }

        /**
         * Holds a row's views, looked up once when the row is inflated so that each bind skips
         * findViewById.
         */
        protected class ProbationViewHolder extends RecyclerView.ViewHolder {
            private ImageView typeImage;
            private TextView peopleNum;
            private ImageView goodsImage;
            private TextView goodsName;
            private TextView price;

            private TextView actionText;
            private TextView applyNum;

            public ProbationViewHolder(View view) {
                super(view);
                typeImage = (ImageView) view.findViewById(R.id.iv_type);
                peopleNum = (TextView) view.findViewById(R.id.text_people_num);
                goodsImage = (ImageView) view.findViewById(R.id.applicant_recycleritm_imag);
                goodsName = (TextView) view.findViewById(R.id.applicant_recycleritm_name);
                price = (TextView) view.findViewById(R.id.applicant_recycleritm_newprice);
                actionText = (TextView) view.findViewById(R.id.applicant_recycleritm_type);
                applyNum = (TextView) view.findViewById(R.id.applicant_recycleritm_usernumber);
            }
        }
    }
}
