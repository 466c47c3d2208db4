/*
 * Shows a paged list of trial reports for the free-trial id passed in the fragment arguments under
 * "mFreeID", ten per request. initData reads the id, registers with EventBus, creates the shared
 * reports list and then calls initView, which binds the views and loads page 1. Each load runs the
 * Rx request on the io scheduler and handles the reply on the main thread, where it replaces or
 * extends reports and refreshes ReportAdapter. Pulling up to load more fetches the next page, and
 * an EmptyHolderThree event starts again from page 1. Tapping a row opens ReportDetailsActivity
 * for that report.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.EmptyHolderThree;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.freeprobation.activity.ReportDetailsActivity;
import com.obdenix.uubaoku.module.freeprobation.item.ReportItem;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

//报告列表
public class ReportListFragment extends BaseFragment {

    /**
     * Trial id read from the arguments and sent with every page request.
     */
    private String freeId;
    private RecyclerView recyclerView;
    private NestedScrollView emptyView;
    /**
     * Backing list read by ReportAdapter. A page-1 reply replaces its contents and later pages
     * append to it.
     */
    private List<ReportItem.ListBean> reports;
    private ReportAdapter adapter;
    /**
     * One-based number of the next page to request. It goes up by one after each reply with status
     * 1 and is set back to 1 by upData.
     */
    private int page = 1;
    protected SmartRefreshLayout refreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_probation_baogao;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The fragment must be created with arguments that hold "mFreeID", or no valid id reaches
        // the requests.
        freeId = getArguments().getString("mFreeID");
        // Registration lets upData receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        // The list must exist before initView, because the adapter and the first load both read
        // it.
        reports = new ArrayList<>();
        initView();
    }

    private void initView() {
        // Views are found through the host activity, not the fragment's own view, so these ids
        // must already be in the activity's hierarchy when initData runs.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.fragmentbaogao_rv);
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.probation_baogao_smart);
        emptyView = (NestedScrollView) getActivity().findViewById(R.id.probation_baogao_scrollview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //加载下一页
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                recyclerView.stopScroll();
                // Requests whatever page the field holds, which the previous successful reply has
                // already moved on.
                loadReports();
            }
        });
        adapter = new ReportAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // First load. page is still 1 here, so the reply takes the replace path.
        loadReports();
    }

    /**
     * Runs on the main thread because it changes views. The event's contents are not read: any
     * EmptyHolderThree post reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(EmptyHolderThree userCollectEvent) {
        page = 1;
        // The reload starts over, so an earlier "all loaded" no longer holds.
        refreshLayout.resetNoMoreData();
        loadReports();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends freeId, the page number and a fixed page size of 10, all as strings. The reply decides
     * between the empty view and the list and sets the load-more state.
     */
    private void loadReports() {
        ServiceFactory.getCouponApi()
                .GetReportList(freeId, page + "", "10")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ReportItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // page is not advanced on error, so the next load-more asks for the same
                        // page again. A failed first page switches to the empty view, and a failed
                        // later page only ends the load-more spinner and keeps the rows already
                        // shown.
                        if (page == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            ToastUtils.showToast(App.getContext(), "报告列表加载出错了");
                        } else {
                            ToastUtils.showToast(App.getContext(), "报告列表加载出错了");
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(ResponseModel<ReportItem> model) {
                        // Status 1 counts as success. Any other status shows the server's message
                        // and leaves page unchanged.
                        if (model.getCodeStatus() == 1) {
                            if (page == 1) {
                                if (model.data != null && model.data.getList() != null && model.data.getList().size() > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    // Clearing before adding makes a reload started by upData
                                    // replace the rows instead of doubling them.
                                    reports.clear();
                                    reports.addAll(model.data.getList());
                                    // A first page shorter than 10 means nothing more exists. For
                                    // example, 7 items set the no-more-data state. Exactly 10
                                    // keeps load-more enabled, and if the next page then comes
                                    // back empty, the later branch sets no-more-data.
                                    if (model.data.getList().size() != 10) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();//设置全部加载完成状态
                                    }
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                if (model.data != null && model.data.getList() != null && model.data.getList().size() > 0) {
                                    reports.addAll(model.data.getList());
                                    // Same rule for later pages: a full page of 10 only ends this
                                    // load, and a short page marks the list complete.
                                    if (model.data.getList().size() == 10) {
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();//设置全部加载完成状态
                                }
                            }
                            // Runs after both the first and later branches, even when a later page
                            // came back empty.
                            page++;
                            // The full data set is refreshed because the list may have been
                            // cleared and refilled, not only appended to.
                            adapter.notifyDataSetChanged();
                        } else {
                            // A first-page failure leaves the list hidden behind the empty view,
                            // while a later one keeps the rows already loaded.
                            if (page == 1) {
                                ToastUtils.showToast(getActivity(), model.getMessage());
                                emptyView.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showToast(getActivity(), model.getMessage());
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Renders the reports list in place, so getItemCount always matches its current size.
     */
    protected class ReportAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
            // Inflated against the parent without attaching, so the RecyclerView's layout params
            // apply and the view is added only by the RecyclerView.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_list_baogao_jmpb, group, false);
            return new ReportViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            // Binds only when there are reports and the holder is a ReportViewHolder, which is the
            // only type onCreateViewHolder returns.
            if (reports.size() > 0 && holder instanceof ReportViewHolder) {
                // Final so the click listener below keeps the item bound to this row.
                final ReportItem.ListBean item = reports.get(i);
                // When the avatar fails to load, Glide shows the placeholder drawable instead.
                DrawableRequestBuilder<String> request = Glide.with(getActivity()).load(item.getFaceImg()).error(R.drawable.img_touxiang_zanwei);
                request.into(((ReportViewHolder) holder).avatarImage);
                ((ReportViewHolder) holder).degreeText.setText(item.getDegreeName() + "级");
                ((ReportViewHolder) holder).nickNameText.setText(item.getNickName());
                ((ReportViewHolder) holder).titleText.setText(item.getReportTitle());
                ((ReportViewHolder) holder).readCountText.setText(item.getClickNum());
                ((ReportViewHolder) holder).praiseCountText.setText(item.getPraiseNum());
                // The pattern gives the date and 24-hour time, and the line below adds a spaced
                // suffix after them.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ((ReportViewHolder) holder).timeText.setText(format.format(item.getCreateTime()) + "    发表");

                //复用的条目可能隐藏过图片，先恢复显示
                ((ReportViewHolder) holder).goodsImage1.setVisibility(View.VISIBLE);
                ((ReportViewHolder) holder).goodsImage2.setVisibility(View.VISIBLE);
                ((ReportViewHolder) holder).goodsImage3.setVisibility(View.VISIBLE);
                ((ReportViewHolder) holder).goodsImage4.setVisibility(View.VISIBLE);
                // Images fill the slots in order and unused slots are hidden. With 2 images, slots
                // 1 and 2 load and slots 3 and 4 are hidden. More than 4 show the first four, and
                // an empty list hides all four slots.
                if (item.getImageList().size() == 1) {
                    Glide.with(getActivity()).load(item.getImageList().get(0)).error(R.drawable.img_goodszanwei_z).into(((ReportViewHolder) holder).goodsImage1);
                    ((ReportViewHolder) holder).goodsImage2.setVisibility(View.GONE);
                    ((ReportViewHolder) holder).goodsImage3.setVisibility(View.GONE);
                    ((ReportViewHolder) holder).goodsImage4.setVisibility(View.GONE);
                } else if (item.getImageList().size() == 2) {
                    Glide.with(getActivity()).load(item.getImageList().get(0)).error(R.drawable.img_goodszanwei_z).into(((ReportViewHolder) holder).goodsImage1);
                    Glide.with(getActivity()).load(item.getImageList().get(1)).error(R.drawable.img_goodszanwei_z).into(((ReportViewHolder) holder).goodsImage2);
                    ((ReportViewHolder) holder).goodsImage3.setVisibility(View.GONE);
                    ((ReportViewHolder) holder).goodsImage4.setVisibility(View.GONE);
                } else if (item.getImageList().size() == 3) {
                    Glide.with(getActivity()).load(item.getImageList().get(0)).error(R.drawable.img_goodszanwei_z).into(((ReportViewHolder) holder).goodsImage1);
                    Glide.with(getActivity()).load(item.getImageList().get(1)).error(R.drawable.img_goodszanwei_z).into(((ReportViewHolder) holder).goodsImage2);
                    Glide.with(getActivity()).load(item.getImageList().get(2)).error(R.drawable.img_goodszanwei_z).into(((ReportViewHolder) holder).goodsImage3);
                    ((ReportViewHolder) holder).goodsImage4.setVisibility(View.GONE);
                } else if (item.getImageList().size() >= 4) {
                    Glide.with(getActivity()).load(item.getImageList().get(0)).error(R.drawable.img_goodszanwei_z).into(((ReportViewHolder) holder).goodsImage1);
                    Glide.with(getActivity()).load(item.getImageList().get(1)).error(R.drawable.img_goodszanwei_z).into(((ReportViewHolder) holder).goodsImage2);
                    Glide.with(getActivity()).load(item.getImageList().get(2)).error(R.drawable.img_goodszanwei_z).into(((ReportViewHolder) holder).goodsImage3);
                    Glide.with(getActivity()).load(item.getImageList().get(3)).error(R.drawable.img_goodszanwei_z).into(((ReportViewHolder) holder).goodsImage4);
                } else {
                    ((ReportViewHolder) holder).goodsImage1.setVisibility(View.GONE);
                    ((ReportViewHolder) holder).goodsImage2.setVisibility(View.GONE);
                    ((ReportViewHolder) holder).goodsImage3.setVisibility(View.GONE);
                    ((ReportViewHolder) holder).goodsImage4.setVisibility(View.GONE);
                }
                // The listener is set again on every bind, so a recycled row opens the report it
                // shows now, not the one it showed before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ReportDetailsActivity.class);
                        // Both ids are turned into strings by joining them to "", so the detail
                        // screen reads them as string extras.
                        intent.putExtra("ReportId", "" + item.getReportId());
                        intent.putExtra("UserId", "" + item.getUserId());
                        getActivity().startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return reports.size();
        }
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated and reused on each
     * bind.
     */
    protected class ReportViewHolder extends RecyclerView.ViewHolder {
        protected CircleImageView avatarImage;
        protected TextView degreeText;
        protected TextView titleText;
        protected TextView nickNameText;
        protected ImageView goodsImage1;
        protected ImageView goodsImage2;
        protected ImageView goodsImage3;
        protected ImageView goodsImage4;
        protected TextView readCountText;
        protected ImageView praiseImage;
        protected TextView praiseCountText;
        protected TextView timeText;

        public ReportViewHolder(View view) {
            super(view);
            avatarImage = (CircleImageView) view.findViewById(R.id.img_renwu_baogao);
            degreeText = (TextView) view.findViewById(R.id.tet_name_renwu_baogao);
            titleText = (TextView) view.findViewById(R.id.tet_title_baogao);
            nickNameText = (TextView) view.findViewById(R.id.baogao_text_name);
            goodsImage1 = (ImageView) view.findViewById(R.id.img_good_baogao1);
            goodsImage2 = (ImageView) view.findViewById(R.id.img_good_baogao2);
            goodsImage3 = (ImageView) view.findViewById(R.id.img_good_baogao3);
            goodsImage4 = (ImageView) view.findViewById(R.id.img_good_baogao4);
            readCountText = (TextView) view.findViewById(R.id.tet_read_baogao);
            praiseImage = (ImageView) view.findViewById(R.id.img_zan);
            praiseCountText = (TextView) view.findViewById(R.id.tet_zan_baogao);
            timeText = (TextView) view.findViewById(R.id.tet_time_baogao);
        }
    }
}
