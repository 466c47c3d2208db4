/*
 * Shows a pull-to-refresh, load-more grid of group-buy goods fetched ten per page from
 * getSpecialTeamList. initData registers this fragment as the refresh and load-more listener and
 * triggers an automatic refresh, which arrives as loadData(true); load-more gestures call
 * loadData(false). Every response is merged into one list shared with the adapter. pageNo is
 * decremented again after a failed load-more, so the following attempt repeats that page. Rows
 * open a spec screen from the buy button and a detail screen when the row is tapped.
 */
package com.obdenix.uubaoku.module.goods.groupbuy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.RefreshRecycleEmptyGridBinding;
import com.obdenix.uubaoku.databinding.TjLabelListItemBinding;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.item.Tj_ListItem;
import com.obdenix.uubaoku.module.group.item.Tj_spListItem;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

public class TjListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private RefreshRecycleEmptyGridBinding binding;

    /**
     * Arguments are set to an empty Bundle; nothing in this fragment reads a value from it.
     */
    public static TjListFragment newInstance() {
        Bundle data_ = new Bundle();
        TjListFragment fragment = new TjListFragment();
        fragment.setArguments(data_);
        return fragment;
    }

    private List<Tj_ListItem> items;
    private TjItemAdapter adapter;
    /**
     * Page most recently requested; it begins at 1 and each refresh sets it back to 1.
     */
    private int pageNo = 1;

    @Override
    protected void initData(Bundle bundle) {
        binding = android.databinding.DataBindingUtil.bind(rootView);
        items = new ArrayList<>();
        // The adapter is given this exact list, so clearing or adding to items and then calling
        // notifyDataSetChanged is the only way rows update.
        adapter = new TjItemAdapter(items);
        binding.recycleView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Calls onRefresh via the listener set just above, so the listener has to be registered
        // before this for page 1 to load.
        binding.refreshLayout.autoRefresh();
    }

    // Pull to refresh: reload from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    // Load more: fetch the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    private void loadData(boolean isRefresh) {
        // A refresh requests page 1, and a load-more increments first, e.g. pageNo 1 becomes 2
        // before the call.
        pageNo = isRefresh ? 1 : (pageNo + 1);
        // One empty string precedes the page number, and the page size is fixed at "10".
        ServiceFactory.getGoodsApi().getSpecialTeamList("", "" + pageNo, "10")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // With a raw Subscriber the item arrives as Object and is cast to
                        // ResponseModel<Tj_spListItem>, so any other payload type fails at this
                        // cast.
                        handleResponse((ResponseModel<Tj_spListItem>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Stops the refresh animation on completion, which also covers a
                        // non-success code that only finished load-more.
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reverses the increment from loadData so that a retry asks for the failed
                        // page, e.g. a failed page 2 returns pageNo to 1.
                        if (!isRefresh) {
                            pageNo--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }

                    public void handleResponse(ResponseModel<Tj_spListItem> response) {
                        // Status code 1 is the only success value; every other code takes the
                        // failure branch.
                        if (response.getCodeStatus() == 1) {
                            if (isRefresh) {
                                // On refresh the old rows are dropped before the new page is
                                // added; on load-more they are kept.
                                items.clear();
                            }
                            items.addAll(response.data.Data);
                            adapter.notifyDataSetChanged();

                            // Visibility of the empty view depends on the server's TotalCount, not
                            // on how many items are held locally.
                            if (response.data.TotalCount == 0) {
                                binding.llEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                binding.llEmptyView.setVisibility(View.GONE);
                            }

                            binding.refreshLayout.finishRefresh();
                            // Load-more is shut off once items.size() reaches TotalCount. With
                            // TotalCount 12, page 1 brings 10 items, so loading continues; page 2
                            // brings 2, giving 12 >= 12, and no further pages are requested.
                            binding.refreshLayout.finishLoadMore(500, true, items.size() >= response.data.TotalCount);
                        } else {
                            if (!isRefresh) {
                                pageNo--;
                            }
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_activity_tj;
    }

    /**
     * Reads the fragment's own list rather than a copy, so changes the fragment makes to items
     * show after notifyDataSetChanged.
     */
    public class TjItemAdapter extends RecyclerView.Adapter {

        private List<Tj_ListItem> items;

        public TjItemAdapter(List<Tj_ListItem> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == 0) {
                view = getLayoutInflater().inflate(R.layout.item_hot_activity_tj_category, parent, false);
                } else {
                view = getLayoutInflater().inflate(R.layout.item_hot_activity_recommend_category, parent, false);
            }
            return new TjItemViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            // Every position returns type 0, so each view is inflated from
            // item_hot_activity_tj_category.
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
            TjItemViewHolder holder = (TjItemViewHolder) holder_;
            Tj_ListItem data = items.get(position);
            holder.binding.setItem(data);
            // The label joins TeamBuyNum with a fixed suffix, e.g. 5 gives "5人团".
            holder.binding.labelText.setLabelText(data.getTeamBuyNum() + "人团");
            // The grid image is loaded from getProductImageUrl, while both click handlers pass
            // getImgUrl as "ImageUrl".
            Glide.with(context).load(items.get(position).getProductImageUrl()).crossFade().into(holder.binding.goodsImage);
            // The buy button starts TjGroupSpecActivity with teamType "1" and jointype "1", and
            // promotionId, goodsId and TeamBuyNum keep the types returned by their getters.
            holder.binding.buyButton.setOnClickListener(v -> {
                Intent intent_ = new Intent(holder_.itemView.getContext(), TjGroupSpecActivity.class);
                intent_.putExtra("promotionId", data.getPromotionID());
                intent_.putExtra("goodsId",data.getGoodsID());
                intent_.putExtra("teamType", "1");
                intent_.putExtra("goodname",data.getGoodsName());
                intent_.putExtra("ImageUrl", data.getImgUrl());
                intent_.putExtra("TeamBuyPrice", "" + data.getTeamBuyPrice());
                intent_.putExtra("TeamBuyNum",data.getTeamBuyNum());
                intent_.putExtra("jointype", "1");
                holder_.itemView.getContext().startActivity(intent_);
            });
            // A tap on the row starts TjGoodsDetailActivity with teamType "1". Ids and numbers are
            // converted to Strings with "" +, unlike the buy button's extras.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(TjListFragment.this.context, TjGoodsDetailActivity.class);
                intent.putExtra("promotionId",""+data.getPromotionID());
                intent.putExtra("goodsId",""+data.getGoodsID());
                intent.putExtra("teamType", "1");
                intent.putExtra("goodname",data.getGoodsName());
                intent.putExtra("ImageUrl",data.getImgUrl());
                intent.putExtra("TeamBuyPrice",""+data.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum",""+ data.getTeamBuyNum());
                TjListFragment.this.context.startActivity(intent);
            });
        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        class TjItemViewHolder extends RecyclerView.ViewHolder {
            TjLabelListItemBinding binding;

            public TjItemViewHolder(View itemView) {
                super(itemView);
                // Each holder binds its view once here, and the same binding is reused whenever
                // the holder is bound to a new item.
                binding = android.databinding.DataBindingUtil.bind(itemView);
            }
        }
    }

}
