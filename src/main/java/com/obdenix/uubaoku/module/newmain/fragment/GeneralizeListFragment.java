/*
 * Shows the current user's spread items of type "0" as a paged list, fetched ten per page through
 * SpreadShareApi on an io thread and handled on the main thread. initData builds the views and
 * then loads page 1. A scroll listener asks loadList for the next page whenever the list reaches
 * its bottom, and pageIndex, hasMore, loading and totalCount are shared between loadList and its
 * subscriber. Tapping an item either shows a confirmation popup or opens CompensationActivity,
 * depending on the item's end time and spread number. The popup's confirm button either calls
 * applyCompensation or opens that same activity.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration2;
import com.obdenix.uubaoku.module.newmain.activity.CompensationActivity;
import com.obdenix.uubaoku.module.newmain.activity.GeneralizeActivity;
import com.obdenix.uubaoku.module.newmain.adapter.TuiguangListAdapter;
import com.obdenix.uubaoku.module.newmain.model.TuiguangBuchangBean;
import com.obdenix.uubaoku.module.newmain.model.TuiguangListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 推广列表
 */
public class GeneralizeListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the popup made by the latest showCompensationPopup call. Each call replaces it, and
     * onDestroy and the popup's own buttons dismiss whichever one is current.
     */
    PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private List<TuiguangListBean.ListBean> listItems;
    private TuiguangListAdapter adapter;
    protected TextView generalizeButton;
    protected LinearLayout noDataLayout;
    private final SpreadShareApi api = ServiceFactory.getMessageApi();
    /**
     * A 1-based page number sent with the next request. Only a non-empty successful page advances
     * it, and loadList(true) resets it to 1.
     */
    long pageIndex =1;
    /**
     * Cleared once the number of loaded items reaches the server's total count. Only
     * loadList(true) sets it back to true.
     */
    boolean hasMore = true;
    /**
     * Starts at 1, so the no-more-data toast cannot appear before any page arrives. Each non-empty
     * page overwrites it with the server total.
     */
    private int totalCount = 1;
    /**
     * Set before each request and cleared in onNext or onError. It keeps scroll callbacks from
     * starting a second page request while one is in flight.
     */
    private boolean loading = false;
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The views and the adapter must exist before loadList runs, because its subscriber writes
        // to listItems, adapter, recyclerView and noDataLayout.
        initViews();
        loadList(true);
    }

    private void initViews() {
        // These views are looked up in the host activity's hierarchy, not the fragment's own view,
        // so the ids must already be attached there when initData runs.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recycle_view);
        generalizeButton = (TextView) getActivity().findViewById(R.id.fragment_generalize_cj);
        noDataLayout = (LinearLayout) getActivity().findViewById(R.id.fragment_generalize_nodata);
        generalizeButton.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration2 sd2 = new SpaceItemDecoration2(5,getContext(),"TOP");
        recyclerView.addItemDecoration(sd2);
        listItems = new ArrayList<>();
        // The adapter is given the same listItems instance, so loadList changes the list in place
        // and then calls notifyDataSetChanged. GeneralizeOverFragment passes 1 as the last
        // argument.
        adapter = new TuiguangListAdapter(getContext(),listItems,0);
        recyclerView.setAdapter(adapter);
        // This listener does nothing; item taps are handled through setCallback below.
        adapter.setListener(new TuiguangListAdapter.TuiguangListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        adapter.setCallback(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The branch depends on two things. If the end time is still ahead, a spread
                // number of 0 gives popup type 0 and any other number gives type 1. If the end
                // time has passed, 0 still gives type 0, but any other number opens
                // CompensationActivity directly. For example, spreadNumber 3 with an expired end
                // time opens the activity with num "3".
                long nowTime = System.currentTimeMillis();
                if (listItems.get(position).getEndTime().getTime()>nowTime) {
                    //没过时间
                    if (listItems.get(position).getSpreadNumber() == 0) {
                        showCompensationPopup(0, position);
                    } else {
                        showCompensationPopup(1, position);
                    }
                } else {
                    //过时间了
                    if (listItems.get(position).getSpreadNumber() == 0) {
                        showCompensationPopup(0, position);
                    } else {
                        Intent intent = new Intent(getContext(), CompensationActivity.class);
                        // num is sent as a String by concatenation, while price and ApplyId keep
                        // their getter types. The receiving activity must read them with matching
                        // types.
                        intent.putExtra("num", listItems.get(position).getSpreadNumber()+"");
                        intent.putExtra("price", listItems.get(position).getSpreadPrice());
                        intent.putExtra("ApplyId", listItems.get(position).getApplyId());
                        getContext().startActivity(intent);
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is a pixel sum, not an item position: extent plus offset reaches the range
                // only when the list is scrolled to the bottom. Every such callback calls
                // loadList(false), and hasMore or a page still loading stops further requests.
                int scrollBottom = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();

                if (scrollBottom >= recyclerView.computeVerticalScrollRange()) {

                    loadList(false);
                }
            }
        });
    }

    /**
     * Inflates pop_tuiguang over the whole window and centres it on generalize_linear. type
     * selects both the two text lines and what confirm does. Any exception while inflating or
     * showing is printed and swallowed, so no popup appears in that case.
     */
    private void showCompensationPopup(final int type, final int position) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.pop_tuiguang, null);
            // -1 for both width and height is ViewGroup.LayoutParams.MATCH_PARENT.
            popupWindow = new PopupWindow(view, -1, -1);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popupWindow.showAtLocation((View) getActivity().findViewById(R.id.generalize_linear), Gravity.CENTER, 0, 0);
            TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
            TextView text = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv1 = (TextView) view.findViewById(R.id.tv1);
            TextView tv2 = (TextView) view.findViewById(R.id.tv2);
            if (type == 0) {
                tv1.setText("您还没有推广出去商品，");
                tv2.setText("无法申请补偿");
            } else {
                tv1.setText("活动时间未到，您确定要");
                tv2.setText("结束推广活动");
            }
            // position is the adapter index at tap time. It is looked up in listItems again only
            // when confirm is pressed.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 sends the item's ApplyId to applyCompensation. Type 1 opens
                    // CompensationActivity with the same three extras as the expired branch above.
                    // In both cases the popup is dismissed afterwards.
                    if (type == 0) {
                        applyCompensation(listItems.get(position).getApplyId());
                    } else {
                        Intent intent = new Intent(getContext(), CompensationActivity.class);
                        intent.putExtra("num", listItems.get(position).getSpreadNumber()+"");
                        intent.putExtra("price", listItems.get(position).getSpreadPrice());
                        intent.putExtra("ApplyId", listItems.get(position).getApplyId());
                        getContext().startActivity(intent);
                    }
                    popupWindow.dismiss();
                }
            });
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Sends the apply id and the current user id. On codeStatus 1 it opens GeneralizeActivity and
     * finishes the host activity; any other status shows the server's message. The subscription
     * joins the inherited subscription set.
     */
    private void applyCompensation(String applyId) {
        Subscription subscribe = api.applyCompensation(applyId, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so onNext receives Object. Only the ResponseModel
                        // part of this cast is checked at runtime; the type argument is not.
                        ResponseModel<TuiguangBuchangBean> responseModel = (ResponseModel<TuiguangBuchangBean>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<TuiguangBuchangBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            Intent intent = new Intent(getContext(), GeneralizeActivity.class);
                            getContext().startActivity(intent);
                            getActivity().finish();
                        } else {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        }
                    }
                });
        this.subscription.add(subscribe);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup window from staying attached after the fragment is
        // destroyed.
        if(popupWindow!=null) {
            popupWindow.dismiss();
        }
    }

    /**
     * With clear set to true, it resets to page 1 and sends a request even if one is already in
     * flight. Otherwise it returns early when hasMore is false or a request is loading; the
     * hasMore check comes first and may show a toast.
     */
    private void loadList(boolean clear) {
        if (clear) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                // The toast appears only when the total fills at least one 10-item page. For
                // example, with totalCount 25 the list holds 25 after three pages, hasMore clears,
                // and the next bottom scroll shows the toast. With totalCount 4 it returns
                // silently.
                if (totalCount>=10) {
                    ToastUtils.showToast(getContext(), "没有更多数据了");
                }
                return;
            }
            if (loading) {
                return;
            }
        }
        loading = true;
        // The arguments are the user id, list type "0" (GeneralizeOverFragment asks for "1"), the
        // page number as a string and a page size of "10".
        Subscription subscription = api.getSpreadGoodsListByType(App.getInstance().getCurrentUserId(),"0",pageIndex+"","10")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // Clearing loading lets a later bottom scroll retry the same pageIndex,
                        // which onError never advances.
                        loading = false;
                        if (listItems.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object model) {
                        ResponseModel<TuiguangListBean> response = (ResponseModel<TuiguangListBean>) model;

                        // loading is cleared before the response is examined, so it is reset
                        // whether or not the status is a success.
                        loading = false;
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<TuiguangListBean> response) {
                        if (response.getCodeStatus() == 1) {
                            // A successful empty page hides the list and shows the no-data view
                            // only when nothing is loaded yet. pageIndex is not advanced
                            // then.
                            if (response.data.getList() != null && response.data.getList().size() > 0) {
                                // A clear load replaces the contents with the first page; other
                                // loads append to it.
                                if (clear) {
                                    listItems.clear();
                                    if (response.data.getList() != null && response.data.getList().size() != 0)
                                        listItems.addAll(response.data.getList());
                                } else {
                                    if (response.data.getList() != null && response.data.getList().size() != 0)
                                        listItems.addAll(response.data.getList());
                                }
                                adapter.notifyDataSetChanged();

                                // For example, a total of 23 arrives as pages of 10, 10 and 3.
                                // After the third page 23 >= 23, so hasMore becomes false.
                                if (response.data.getList() == null || listItems.size() >= response.data.getTotalCount()) {
                                    hasMore = false;
                                }
                                totalCount = response.data.getTotalCount();
                                // pageIndex advances only here, after a non-empty successful page.
                                pageIndex++;
                            } else if (listItems.isEmpty()) {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }  else {
                            // On a failure status, pageIndex and hasMore stay as they are, so the
                            // next bottom scroll requests the same page again.
                            if (listItems.isEmpty()) {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.showToast(getContext(), response.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        this.subscription.add(subscription);
    }


    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static GeneralizeListFragment newInstance() {

        Bundle args = new Bundle();

        GeneralizeListFragment fragment = new GeneralizeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The create button opens GeneralizeActivity and finishes the host activity.
            case R.id.fragment_generalize_cj:
                startActivity(new Intent(getActivity(), GeneralizeActivity.class));
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_generalize_in;
    }

}
