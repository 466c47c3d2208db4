/*
 * Fetches a group list from the server and shows it in a collapsible RecyclerView with a count
 * label. It also has an entry that opens AddChatQunActivity. initData wires the views, starts the
 * first fetch and installs pull-to-refresh. Later fetches come from refresh gestures and from
 * every resume after the first. Each fetch runs on an IO thread and delivers to the main thread,
 * where handleGroupList refills the groups list in place, notifies the adapter and sets the
 * header's visibility. The fetch result and the header click share the expanded flag, and both map
 * it the same way to the arrow image and the list's visibility.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.AddChatQunActivity;
import com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity;
import com.obdenix.uubaoku.module.chat.adapter.NestGroupAdapter;
import com.obdenix.uubaoku.module.chat.model.MyNestListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * 功能描述：我的群组fragment
 */

public class MyGroupListFragment extends BaseFragment implements View.OnClickListener {
    protected SmartRefreshLayout refreshLayout;
    private GroupListListener listener;
    protected LinearLayout myGroupLayout;
    protected ImageView myGroupArrow;
    protected RecyclerView myGroupRecycler;
    protected TextView myGroupNum;
    protected LinearLayout layAddQun;
    /**
     * true shows the list with the down arrow and false hides it with the right arrow; it starts
     * true, is reset by each successful fetch and is flipped by header taps.
     */
    private boolean expanded = true;
    /**
     * The first onResume skips the fetch and leaves it to initViews. Every later resume refetches
     * the list.
     */
    private boolean resumedOnce = false;
    protected NestGroupAdapter adapter;
    /**
     * Created once in initViews and afterwards only cleared and refilled, never reassigned.
     */
    private List<MyNestListBean> groups;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qun;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        initRefresh();
    }

    private void initViews() {
        groups = new ArrayList<>();

        // Every view is looked up through getActivity().findViewById, so these IDs are searched in
        // the host activity's whole view hierarchy and must already be attached there when
        // initData runs; a missing ID yields null, and the setOnClickListener that follows then
        // throws.
        layAddQun = (LinearLayout) getActivity().findViewById(R.id.lay_addqun);
        layAddQun.setOnClickListener(this);

        myGroupArrow = (ImageView) getActivity().findViewById(R.id.iv_my_group);
        myGroupNum = (TextView) getActivity().findViewById(R.id.tv_my_group_num);
        myGroupLayout = (LinearLayout) getActivity().findViewById(R.id.ll_my_group);
        myGroupLayout.setOnClickListener(this);
        myGroupRecycler = (RecyclerView) getActivity().findViewById(R.id.rec_my_group);
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.qunzu_smartrefresh);
        // The fetch starts before adapter is assigned further down. handleGroupList dereferences
        // adapter, so this relies on the result arriving only after initViews returns.
        loadGroups();
        myGroupRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        myGroupRecycler.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), manager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.line_gray));
        myGroupRecycler.addItemDecoration(divider);
        // groups is handed to the adapter here and later refilled in place rather than reassigned,
        // so the field keeps pointing at the list the adapter was built with.
        adapter = new NestGroupAdapter(getContext(), groups);
        myGroupRecycler.setAdapter(adapter);
        adapter.setClickListener(new NestGroupAdapter.OnNestGroupClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes groups directly, which assumes adapter rows line up one-to-one
                // with groups; the group name goes under EXTRA_TITLE and the IM group ID under the
                // extra key "userId".
                getActivity().startActivity(new Intent(getActivity(), NewGroupChatActivity.class).putExtra("EXTRA_TITLE", groups.get(position).getGroupName()).putExtra("userId", groups.get(position).getIMGroupID()));
            }
        });
    }


    /**
     * Needs refreshLayout, so it must run after initViews. The registered callback only reloads
     * the list.
     */
    private void initRefresh() {

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {

                loadGroups();

            }
        });
        // Only pull-to-refresh is enabled; each fetch replaces the whole list, so there is nothing
        // to page in.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Only stores the instance; GroupListListener declares no methods, so nothing in this class
     * calls it.
     */
    public void setListener(GroupListListener listener) {
        this.listener = listener;
    }


    private void loadGroups() {

        // A new Subscriber is built on each call, so overlapping fetches (a refresh during a
        // resume) each deliver, and the last onNext to arrive decides the list.
        rx.Subscriber<ResponseModel<List<MyNestListBean>>> subscriber = new rx.Subscriber<ResponseModel<List<MyNestListBean>>>() {
            @Override
            public void onCompleted() {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch only stops the refresh indicator and logs the stack trace; the
                // list, the count and the expanded state keep their previous values, and no toast
                // is shown.
                refreshLayout.finishRefresh();

                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(ResponseModel<List<MyNestListBean>> response) {
                handleGroupList(response);
            }

            private void handleGroupList(ResponseModel<List<MyNestListBean>> response) {
                // finishRefresh() is called on every outcome path: completion, error and each result.
                refreshLayout.finishRefresh();
                // Status 1 is the success path; any other value shows the response message as a
                // toast and leaves the current list untouched.
                if (response.getCodeStatus() == 1) {

                    groups.clear();
                    // response.data must be non-null here, since addAll(null) throws
                    // NullPointerException; an empty list is accepted and takes the else branch
                    // below.
                    groups.addAll(response.data);
                    adapter.notifyDataSetChanged();
                    // The count label is the list size as text, so five groups give "5"; it is set
                    // even when the header is then hidden.
                    myGroupNum.setText(groups.size() + "");
                    if (groups.size() > 0) {
                        myGroupLayout.setVisibility(View.VISIBLE);
                        // A non-empty result always re-expands the list, so a collapse made by the
                        // user lasts only until the next successful fetch.
                        expanded = true;
                        myGroupArrow.setImageResource(expanded ? R.drawable.img_zhenyu_buttom_jiantou : R.drawable.img_zhenyu_right_jiantou);
                        myGroupRecycler.setVisibility(expanded ? View.VISIBLE : View.GONE);

                    } else {
                        // For an empty result the state becomes collapsed, with the right arrow
                        // and the list gone, and then the whole header is hidden, so it cannot be
                        // tapped to expand an empty list.
                        expanded = false;
                        myGroupArrow.setImageResource(expanded ? R.drawable.img_zhenyu_buttom_jiantou : R.drawable.img_zhenyu_right_jiantou);
                        myGroupRecycler.setVisibility(expanded ? View.VISIBLE : View.GONE);
                        myGroupLayout.setVisibility(View.GONE);

                    }
                } else {
                    ToastUtils.showToast(App.getContext(), response.getMessage());
                }
            }
        };

        // The request runs on an IO thread and the Subscriber callbacks run on the main thread,
        // which lets them touch views; the argument is the current time in milliseconds as a
        // decimal string, different on each call.
        ServiceFactory.getPeiFuApi()
                .getMyGroupList(System.currentTimeMillis() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    public interface GroupListListener {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_addqun) {
            startActivity(new Intent(getActivity(), AddChatQunActivity.class));
        } else if (v.getId() == R.id.ll_my_group) {
            // Toggle trace: with expanded true, a tap sets it to false, shows the right arrow and
            // hides the list; a second tap restores the down arrow and shows the list again.
            expanded = !expanded;
            myGroupArrow.setImageResource(expanded ? R.drawable.img_zhenyu_buttom_jiantou : R.drawable.img_zhenyu_right_jiantou);
            myGroupRecycler.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after creation, initViews has already started a fetch, so it is
        // skipped; coming back to the fragment later, for example from AddChatQunActivity,
        // refetches.
        if (resumedOnce) {
            loadGroups();
        }
        resumedOnce = true;
    }
}
