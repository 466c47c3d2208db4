/*
 * Shows the quick messages of one service as a paged list that the user can pull to refresh or
 * scroll to load more, and opens an edit screen when a message is tapped. The service id is read
 * from the intent and sent with every list request. Each request updates pageIndex and fills
 * msgList, which is the same list the adapter shows. The list reloads from page 1 each time the
 * activity resumes, so changes made on the edit screen appear on return.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.ChatListBinding2;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.MsgManageAdapter;
import com.obdenix.uubaoku.module.chat.model.GetMsgListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ChatServiceUsellyMsgMangerActivity extends BaseAppCompatActivity<ChatListBinding2> implements OnRefreshLoadMoreListener {

    /**
     * This same instance is handed to the adapter, so it is changed in place and the adapter is
     * then notified, never replaced.
     */
    private List<GetMsgListBean.DataListBean> msgList;
    private String serviceId;
    private MsgManageAdapter msgAdapter;
    /**
     * Holds the last page requested; it is advanced before a request and stepped back if that
     * load-more request fails.
     */
    private int pageIndex=1;
    @Override
    protected void initData(Bundle savedInstanceState) {
        serviceId = getIntent().getStringExtra("id");
        initPageViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again when returning from the edit screen opened in onItemClick, so that screen's
        // changes are picked up.
        loadMsgList(true);
    }

    private void initPageViews() {
        binding.titleBar.tvTitle.setText("编辑快捷消息");
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Must exist before the adapter is built, because the adapter is given this list.
        msgList = new ArrayList<>();
        binding.recycler.setNestedScrollingEnabled(false);
        msgAdapter = new MsgManageAdapter(this, msgList);
        binding.recycler.setAdapter(msgAdapter);
        msgAdapter.setListener(new MsgManageAdapter.MsgManageClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(ChatServiceUsellyMsgMangerActivity.this, AddOrUpdateUseMsgActivity.class);
                intent.putExtra("id", serviceId);
                intent.putExtra("type", 1);
                // pos indexes msgList, the list the adapter displays, so the tapped row's message
                // id, remark and content go to the edit screen.
                intent.putExtra("tbgid", msgList.get(pos).getMsgID());
                intent.putExtra("title", msgList.get(pos).getMsgRemark());
                intent.putExtra("data", msgList.get(pos).getMsgContent());
                startActivity(intent);
            }
        });
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMsgList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadMsgList(true);
    }

    // A refresh starts again at page 1, otherwise the next page is loaded
    private void loadMsgList(boolean refresh) {
        // Example: with pages 1 and 2 loaded, pageIndex is 2 and load-more requests 3; if that
        // fails it drops back to 2, so the next load-more asks for 3 again.
        pageIndex = refresh ? 1 : pageIndex + 1;
        ServiceFactory.getPeiFuApi().getMsgList(serviceId, 0L, 1L, pageIndex, 10L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<GetMsgListBean>>() {
                    @Override
                    public void onCompleted() {
                        binding.refreshLayout.finishRefresh();
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        if (!refresh) {
                            pageIndex--;
                        }
                        // Both indicators are stopped because this one callback serves both
                        // refresh and load-more requests.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
        
                    @Override
                    public void onNext(ResponseModel<GetMsgListBean> model) {
                        // Only a status of 1 counts as success; any other status falls to the else
                        // branch.
                        if (model.getCodeStatus() == 1) {
                            if (refresh) {
                                // A refresh replaces the list instead of adding page 1 to the old
                                // rows.
                                msgList.clear();
                            }
                            msgList.addAll(model.data.getDataList());
                            binding.recycler.getAdapter().notifyDataSetChanged();
                            // The recycler and the empty text are toggled so that exactly one of
                            // them is visible.
                            binding.recycler.setVisibility(msgList.size() > 0 ? View.VISIBLE : View.GONE);
                            binding.noDataText.setVisibility(msgList.size() > 0 ? View.GONE : View.VISIBLE);
                            binding.refreshLayout.finishRefresh();
                            // Marks that there is no more data once the rows held reach the
                            // reported total; for example, a total of 25 with 25 rows held stops
                            // further load-more.
                            binding.refreshLayout.finishLoadMore(500, true, msgList.size() >= model.data.getTotal());
                        } else {
                            if (!refresh) {
                                // Rolls back the page advanced above so that a failed page is
                                // asked for again.
                                pageIndex--;
                            }
                            binding.refreshLayout.finishLoadMore(false);
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated into the ChatListBinding2 binding used throughout.
        return R.layout.activity_chatservice_usellymsglist_manger;
    }
}
