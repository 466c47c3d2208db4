/*
 * Shows the signed-in user's browsing history as a date-grouped list of goods, with an edit mode
 * for selecting and deleting records, and falls back to a paged list of recommended goods when the
 * history is empty. A pull-to-refresh layout drives both loaders: onRefresh and onLoadMore choose
 * between history and recommendations using the isEmpty flag left by the last history response,
 * and both loaders share one pageNo counter. History rows live in browsingList, which mixes date
 * headers and records. The adapter, the select-all control, the title-bar edit toggle and the
 * delete paths all read and flip the per-row check flags in that list. After each successful
 * delete the local list is trimmed and history is reloaded from page one.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.DateItemBinding;
import com.obdenix.uubaoku.databinding.DeleteItemBinding;
import com.obdenix.uubaoku.databinding.GuanzuZujiItemBinding;
import com.obdenix.uubaoku.databinding.SelectedClearBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.widget.ConfirmDialog;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.group.model.GuanzuAndZujiBean;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.SpanUtils2;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MyBrowsingRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Bound to root_layout in initData, so it must be set before initViews or any loader touches a
     * view.
     */
    private SelectedClearBinding binding;
    /**
     * Shared by both history and recommendation paging: each loader resets it to 1 on refresh and
     * increments it on load-more.
     */
    private int pageNo = 1;
    /**
     * Holds date header rows (isTitle true) interleaved with record rows; positions in this list
     * are the adapter positions.
     */
    private List<GuanzuAndZujiBean.ListBean> browsingList;
    private RecommendListAdapter recommendAdapter;
    /**
     * Select-all state; it is also sent with deletes and reapplied to rows that arrive on later
     * pages.
     */
    private boolean allChecked = false;
    /**
     * Read by the adapter on every bind to show or hide check controls.
     */
    private boolean editMode = false;
    /**
     * One dialog reused for every long-press delete; its OK action is replaced on each long press.
     */
    private ConfirmDialog deleteDialog;
    /**
     * The same list instance is handed to the recommendation adapter, so it is cleared and
     * appended in place and then followed by a notify.
     */
    private List<HotTuijianGoodsBean.ListBean> recommendGoods = new ArrayList<>();
    /**
     * Starts true so the first refresh also loads recommendations, because onRefresh reads it
     * before any history response has arrived.
     */
    private boolean isEmpty = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_browsing_record;
    }

    @Override
    protected void initData(Bundle bundle) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));
        initViews();
        // Starts the first load through onRefresh instead of calling the loaders directly, so the
        // refresh indicator is shown and finished along the normal path.
        binding.refreshLayout.autoRefresh();
    }

    private void initViews() {
        binding.titleBar.tvTitle.setText("浏览足迹");
        binding.titleBar.btnBack.setOnClickListener(view -> finish());
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText("编辑");
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is decided from the label currently shown, so the two labels set here
                // must stay in step with the ones checked.
                if (binding.titleBar.tvRight.getText().toString().equals("编辑")) {
                    binding.titleBar.tvRight.setText("取消");
                    editMode = true;
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.selectedImage.setImageResource(R.drawable.img_seleted_n);
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    binding.titleBar.tvRight.setText("编辑");
                    editMode = false;
                    binding.bottomLayout.setVisibility(View.GONE);
                    // Leaving edit mode clears every header and record flag so that stale
                    // selections cannot be deleted later.
                    for (int i = 0; i < browsingList.size(); i++) {
                        browsingList.get(i).isTitleChecked = false;
                        browsingList.get(i).isItemChecked = false;
                    }
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.clearButton.setOnClickListener(view -> clearAllBrowsing());
        browsingList = new ArrayList<>();
        deleteDialog = new ConfirmDialog(this);
        deleteDialog.setTitle("确认");
        deleteDialog.setMessages("确认删除吗？", null);
        deleteDialog.setCancelable(true);
        deleteDialog.setCancelButton("取消", view -> deleteDialog.dismiss());

        // The icon is chosen from the old value before allChecked flips. Every row, headers
        // included, then takes the new value.
        binding.selectedLayout.setOnClickListener(view -> {
            binding.selectedImage.setImageResource(allChecked ? R.drawable.img_seleted_n : R.drawable.img_seleted_y);
            allChecked = !allChecked;
            for (int i = 0; i < browsingList.size(); i++) {
                browsingList.get(i).isTitleChecked = allChecked;
                browsingList.get(i).isItemChecked = allChecked;
            }
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        });
        binding.recyclerView.setAdapter(new BrowsingAdapter());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        // The first recommendation cell spans both columns and every other cell takes one of the
        // two.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.recommendRecyclerView.setLayoutManager(layoutManager);
        recommendAdapter = new RecommendListAdapter(context, recommendGoods, 2);
        binding.recommendRecyclerView.setAdapter(recommendAdapter);

        // Gathers the rows whose isItemChecked is set; with none it shows a toast and sends no
        // request.
        binding.deletedText.setOnClickListener(view -> {
            List<GuanzuAndZujiBean.ListBean> deletedList = new ArrayList<>();
            for (int i = 0; i < browsingList.size(); i++) {
                if (browsingList.get(i).isItemChecked)
                    deletedList.add(browsingList.get(i));
            }
            if (deletedList.size() == 0) {
                ToastUtils.showToast(App.getContext(), "请勾选您要删除的宝贝");
            } else {
                deleteGoods(deletedList);
            }
        });

    }

    /**
     * The recommendation load depends on isEmpty as left by the previous history response, since
     * loadBrowsingRecords only starts an asynchronous request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadBrowsingRecords(true);
        if (isEmpty) {
            loadRecommendGoods(true);
        }
    }

    /**
     * Pages history while its list is visible and not empty, otherwise pages recommendations when
     * history is empty.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (binding.recyclerView.getVisibility() == View.VISIBLE && !isEmpty) {
            loadBrowsingRecords(false);
        } else if (isEmpty) {
            loadRecommendGoods(false);
        }
    }

    /**
     * forceClear true requests page 1 and replaces browsingList; false requests pageNo + 1 and
     * appends, 20 records per page.
     */
    private void loadBrowsingRecords(boolean forceClear) {
        pageNo = forceClear ? 1 : pageNo + 1;
        rxSubscriptions.add(ServiceFactory.getShopApi()
                .getBrowseHistory(App.getInstance().getCurrentUserId(), pageNo, 20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<GuanzuAndZujiBean>(this) {
                    @Override
                    public void onDataReceived(GuanzuAndZujiBean bean) {
                        // Despite its name, this holds the createTime of the record after the
                        // current one, and it keeps its last value on the final record of the
                        // page.
                        String beforeCreateTime = null;
                        String isToday = null;
                        if (forceClear) {
                            browsingList.clear();
                        }
                        // Group records by date: a header row precedes each run of records with the same date
                        for (int i = 0; i < bean.getList().size(); i++) {
                            String createTime = bean.getList().get(i).getCreateTime();
                            if (bean.getList().size() > i + 1) {
                                beforeCreateTime = bean.getList().get(i + 1).getCreateTime();
                            }
                            // Only the first record of a page can get a leading header. The
                            // createTime must be dash-separated year-month-day with integer parts,
                            // or parseInt throws.
                            if (i == 0) {
                                Calendar calendar = Calendar.getInstance();
                                int currentYear = calendar.get(Calendar.YEAR);
                                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                                int year = Integer.parseInt(createTime.split("-")[0]);
                                int month = Integer.parseInt(createTime.split("-")[1]);
                                int day = Integer.parseInt(createTime.split("-")[2]);
                                // The header reads "今天" when the date equals the device's current
                                // date, and shows the raw createTime otherwise.
                                if (currentYear == year && currentMonth == month && currentDay == day) {
                                    isToday = "今天";
                                } else {
                                    isToday = createTime;
                                }
                                // A header is added when the list is empty, or when the last row
                                // has a non-empty titleDate that differs from this record's
                                // createTime.
                                if ((browsingList.size() == 0)
                                        || (browsingList.size() > 0 && !TextUtils.isEmpty(browsingList.get(browsingList.size() - 1).titleDate) && !browsingList.get(browsingList.size() - 1).titleDate.equals(createTime))) {
                                    browsingList.add(new GuanzuAndZujiBean.ListBean(true, isToday));
                                }
                            }
                            browsingList.add(bean.getList().get(i));
                            if (beforeCreateTime != null && !createTime.equals(beforeCreateTime)) {
                                // Headers inserted mid-page take the raw next createTime and never
                                // the today label.
                                browsingList.add(new GuanzuAndZujiBean.ListBean(true, beforeCreateTime));
                            }
                        }
                        // Rows from a newly appended page also get checked, so select-all keeps
                        // covering the whole list.
                        if (allChecked) {
                            for (int i = 0; i < browsingList.size(); i++) {
                                browsingList.get(i).isTitleChecked = true;
                                browsingList.get(i).isItemChecked = true;
                            }
                        }
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        if (browsingList.size() == 0) {
                            binding.titleBar.tvRight.setVisibility(View.GONE);
                            binding.bottomLayout.setVisibility(View.GONE);
                        }
                        // totalCount alone decides whether history or recommendations are shown,
                        // and it sets isEmpty for the next refresh or load-more.
                        if (bean.getTotalCount() > 0) {
                            isEmpty = false;
                            binding.recommendRecyclerView.setVisibility(View.GONE);
                        } else {
                            isEmpty = true;
                            binding.recommendRecyclerView.setVisibility(View.VISIBLE);
                        }
                        binding.refreshLayout.finishRefresh(true);
                        // The last argument is true once the count of record rows, without the
                        // date headers, reaches a nonzero totalCount; with none, the
                        // recommendations page on.
                        int recordCount = 0;
                        for (GuanzuAndZujiBean.ListBean row : browsingList) {
                            if (!row.isTitle) recordCount++;
                        }
                        // Example: with totalCount 45, after three pages of 15 records recordCount
                        // is 45, so no more data is reported. With totalCount 0 the flag stays
                        // false.
                        binding.refreshLayout.finishLoadMore(500, true, bean.getTotalCount() > 0 && recordCount >= bean.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorType) {
                        // Both indicators are finished because a failure can come from either a
                        // refresh or a load-more.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    /**
     * Uses the same pageNo as history paging and fetches 20 recommended goods per page.
     */
    private void loadRecommendGoods(boolean forceClear) {
        pageNo = forceClear ? 1 : pageNo + 1;
        rxSubscriptions.add(ServiceFactory.getPayApi()
                .getHotRecommendGoods(App.getInstance().getCurrentUserId(), pageNo, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<HotTuijianGoodsBean>(this) {
                    @Override
                    public void onDataReceived(HotTuijianGoodsBean hotTuijianGoodsBean) {
                        if (forceClear) {
                            recommendGoods.clear();
                        }
                        recommendGoods.addAll(hotTuijianGoodsBean.getList());
                        recommendAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        // No more data is reported once the accumulated goods reach the server's
                        // totalCount.
                        binding.refreshLayout.finishLoadMore(500, true, recommendGoods.size() >= hotTuijianGoodsBean.getTotalCount());
                        // The click listener is reinstalled on every response and looks up the
                        // goods by position in recommendGoods at click time.
                        recommendAdapter.setOnItemClickListener((view, position) -> {
                            showUsualGoodsGuigePopuWindow(0, recommendGoods.get(position).getGoodsId() + "");
                        });
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorType) {
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    /**
     * Asks the server to delete all history for the current user. On success it empties the list
     * at once and then reloads page 1.
     */
    private void clearAllBrowsing() {
        rxSubscriptions.add(ServiceFactory.getShopApi()
                .deleteAllBrowse(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((ResponseModel<String>) response);
                    }

                    public void handleResponse(ResponseModel<String> response) {
                        browsingList.clear();
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        // Sets the shared static flag before the reload, as deleteGoods does.
                        AppConfig.lgoinGo = 6;
                        loadBrowsingRecords(true);
                    }
                }));
    }

    /**
     * Anchors a small delete popup under the pressed view, shifted 50 pixels left, and deletes the
     * row at position i as it was when the row was bound.
     */
    private void showDeletePopup(View view, int i) {
        PopupWindow window = new PopupWindow(this);
        final DeleteItemBinding deleteItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_delete, null, false);
        window.setBackgroundDrawable(null);
        window.setOutsideTouchable(true);
        window.setContentView(deleteItemBinding.getRoot());

        deleteItemBinding.deleteText.setOnClickListener(view1 -> {
            deleteGoods(Collections.singletonList(browsingList.get(i)));
            window.dismiss();
        });
        window.showAsDropDown(view, -50, 0);
    }

    /**
     * Joins the goods ids with a trailing comma, for example ids 7 and 9 give "7,9,". It sends "1"
     * as the third argument when select-all is on and "0" otherwise.
     */
    private void deleteGoods(List<GuanzuAndZujiBean.ListBean> goodsList) {
        String goodsids = "";
        for (int i = 0; i < goodsList.size(); i++) {
            goodsids = goodsids + goodsList.get(i).getGoodsId() + ",";
        }

        rxSubscriptions.add(ServiceFactory.getShopApi()
                .deleteBrowseRecord(App.getInstance().getCurrentUserId(), goodsids, allChecked ? "1" : "0")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((ResponseModel<String>) response);
                    }

                    public void handleResponse(ResponseModel<String> response) {
                        // Removes every row flagged isItemChecked, headers included when
                        // select-all set them, and then the page 1 reload rebuilds the grouping
                        // from the server.
                        Iterator<GuanzuAndZujiBean.ListBean> it = browsingList.iterator();
                        while (it.hasNext()) {
                            GuanzuAndZujiBean.ListBean x = it.next();
                            if (x.isItemChecked) {
                                it.remove();
                            }
                        }
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        AppConfig.lgoinGo = 6;
                        // Select-all is reset and its icon is cleared to match.
                        allChecked = false;
                        binding.selectedImage.setImageResource(R.drawable.img_seleted_n);
                        loadBrowsingRecords(true);
                    }
                }));
    }

    /**
     * Renders browsingList with view type 0 for date headers and 1 for goods records.
     */
    class BrowsingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                DateItemBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_my_favorite_zuji_goods_title, null, false);
                return new TitleViewHolder(binding);
            } else {
                GuanzuZujiItemBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_my_favorite_zuji_goods, null, false);
                return new GoodsViewHolder(binding);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            if (holder instanceof TitleViewHolder) {
                final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // Only the header at position 0 shows the inline edit toggle.
                if (i == 0) {
                    titleViewHolder.binding.textEdit.setVisibility(View.VISIBLE);
                } else {
                    titleViewHolder.binding.textEdit.setVisibility(View.GONE);
                }
                if (!editMode) {
                    titleViewHolder.binding.checkbox.setVisibility(View.GONE);
                } else {
                    titleViewHolder.binding.checkbox.setChecked(browsingList.get(i).isTitleChecked);
                    titleViewHolder.binding.checkbox.setVisibility(View.VISIBLE);
                }
                titleViewHolder.binding.textDate.setText(browsingList.get(i).titleDate);
                // The listener is reinstalled on each bind, and the isPressed check limits it to
                // user touches, so the setChecked call above does not change any flags.
                titleViewHolder.binding.checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (compoundButton.isPressed()) {
                        browsingList.get(i).isTitleChecked = isChecked;
                        int start = i + 1;
                        // Apply the header's state to the items up to the next header
                        for (int j = start; j < browsingList.size(); j++) {
                            if (!browsingList.get(j).isTitle)
                                browsingList.get(j).isItemChecked = isChecked;

                            if (browsingList.get(j).isTitle || j == browsingList.size() - 1) {
                                int end = j;
                                // The range refresh is posted 100 ms later through the recycler
                                // view instead of running inside the check callback.
                                binding.recyclerView.postDelayed(() -> notifyItemRangeChanged(start, end - start + 1), 100);
                                break;
                            }
                        }
                    }
                });
                // Mirrors the title-bar toggle but tracks the mode with editMode, and it does not
                // change the title-bar label.
                titleViewHolder.binding.textEdit.setOnClickListener(view -> {
                    if (!editMode) {
                        editMode = true;
                        titleViewHolder.binding.checkbox.setVisibility(View.VISIBLE);
                        titleViewHolder.binding.textEdit.setText("取消");
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.selectedImage.setImageResource(R.drawable.img_seleted_n);
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        editMode = false;
                        titleViewHolder.binding.checkbox.setVisibility(View.GONE);
                        titleViewHolder.binding.textEdit.setText("编辑");
                        binding.bottomLayout.setVisibility(View.GONE);
                        for (int j = 0; j < browsingList.size(); j++) {
                            browsingList.get(j).isTitleChecked = false;
                            browsingList.get(j).isItemChecked = false;
                        }
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            } else {
                final GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;

                final GuanzuAndZujiBean.ListBean item = browsingList.get(i);
                goodsViewHolder.binding.setItem(item);
                goodsViewHolder.binding.executePendingBindings();
                // The member price text gets a relative-size span from index 0 to 1 with factor
                // 0.6.
                SpannableString gviSpanString = SpanUtils2.relativeSizeSpan(item.getMemberPriceStr(), 0, 1, 0.6f);
                goodsViewHolder.binding.memberPriceText.setText(gviSpanString);
                if (!editMode) {
                    goodsViewHolder.binding.checkImage.setVisibility(View.GONE);
                } else {
                    goodsViewHolder.binding.checkImage.setVisibility(View.VISIBLE);
                }
                // The popup receives the bound position i, so it deletes whatever row holds that
                // position when the popup is used.
                goodsViewHolder.binding.moreButton.setOnClickListener(view -> showDeletePopup(view, i));
                goodsViewHolder.binding.getRoot().setOnClickListener(view -> {
                    if (!editMode) {
                        goodsViewHolder.binding.checkImage.setVisibility(View.GONE);
                        // Outside edit mode a goodsStatu of 0 only shows a toast, and any other
                        // status opens the goods detail by id.
                        if (item.getGoodsStatu() == 0) {
                            ToastUtils.showToast(App.getContext(), "该商品已失效");
                        } else {
                            final UUGoods uuGoods = new UUGoods();
                            uuGoods.GoodsId = item.getGoodsId() + "";
                            Navigator.openGoodsDetail(uuGoods);
                        }
                    } else {
                        goodsViewHolder.binding.checkImage.setVisibility(View.VISIBLE);
                        // In edit mode a tap flips this record's flag and redraws the whole list.
                        browsingList.get(i).isItemChecked = !item.isItemChecked;
                        notifyDataSetChanged();
                    }
                    // Select-all is recomputed after every tap: it is true only if every record
                    // row is checked, and also when there are no records.
                    allChecked = true;
                    for (int j = 0; j < browsingList.size(); j++) {
                        if (!browsingList.get(j).isTitle && !browsingList.get(j).isItemChecked)
                            allChecked = false;
                    }
                    if (allChecked) {
                        binding.selectedImage.setImageResource(R.drawable.img_seleted_y);
                    } else {
                        binding.selectedImage.setImageResource(R.drawable.img_seleted_n);
                    }
                });
                // Returning true consumes the long press so the click handler does not also run.
                // The dialog's OK action is rebound to this row each time.
                goodsViewHolder.binding.getRoot().setOnLongClickListener(view -> {
                    deleteDialog.setOkButton("确定", view1 -> {
                        deleteGoods(Collections.singletonList(item));
                        deleteDialog.dismiss();
                    });
                    deleteDialog.show();
                    return true;
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            return browsingList.get(position).isTitle ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return browsingList.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The cast requires the recycler view's layout manager to be a GridLayoutManager.
            // Headers then span the full width and records take one column each.
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? layoutManager.getSpanCount() : 1;
                }
            });
        }

        /**
         * Keeps the generated header binding so onBindViewHolder can reach its views.
         */
        class TitleViewHolder extends RecyclerView.ViewHolder {
            public DateItemBinding binding;

            private TitleViewHolder(DateItemBinding binding) {
                this(binding.getRoot());
                this.binding = binding;
            }

            private TitleViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Keeps the generated record binding so onBindViewHolder can set the item and reach its
         * views.
         */
        class GoodsViewHolder extends RecyclerView.ViewHolder {
            public GuanzuZujiItemBinding binding;

            private GoodsViewHolder(GuanzuZujiItemBinding binding) {
                this(binding.getRoot());
                this.binding = binding;
            }

            private GoodsViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
