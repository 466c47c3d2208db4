/*
 * Shows the user's groups in a pull-to-refresh list and, on a tap, acts according to the "type"
 * extra. Type 0 opens the group chat screen for that group and finishes; any other value returns a
 * GroupChat holding the parsed IM group id and the name as the activity result. The groups list is
 * shared with GroupCardAdapter, and each successful load clears and refills it in place, then
 * notifies the adapter. initData builds the views, sets up refresh and then loads, since the last
 * two use the list and adapter created first.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.adapter.GroupCardAdapter;
import com.obdenix.uubaoku.module.chat.model.MyNestListBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

public class SelectQunActivity extends BaseActivity {
    /**
     * Taken from the "type" extra, defaulting to 0, which opens the chat screen.
     */
    private int chatType;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        chatType = getIntent().getIntExtra("type", 0);
        initViews();
        setupRefresh();
        loadGroups();
    }

    /**
     * Pulling down reloads the whole list; load-more is turned off, so only pull-down works.
     */
    private void setupRefresh() {
        qunzuSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGroups();
            }
        });
        qunzuSmartrefresh.setEnableLoadMore(false);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.rec_my_group)
    RecyclerView recMyGroup;
    @BindView(R.id.lay_nodata)
    LinearLayout layNodata;
    @BindView(R.id.tet_creategroup)
    TextView tetCreategroup;
    @BindView(R.id.qunzu_smartrefresh)
    SmartRefreshLayout qunzuSmartrefresh;
    /**
     * This is the same instance given to the adapter, so it has to be changed in place for
     * notifyDataSetChanged to show new data.
     */
    private List<MyNestListBean> groups;
    protected GroupCardAdapter groupAdapter;


    private void initViews() {
        tvTitle.setText("选择群聊");
        groups = new ArrayList<MyNestListBean>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recMyGroup.setLayoutManager(layoutManager);

        groupAdapter = new GroupCardAdapter(getApplicationContext(), groups);
        recMyGroup.setAdapter(groupAdapter);
        groupAdapter.setItemClickListener(new GroupCardAdapter.GroupClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Posted on every tap, whichever mode is active.
                EventBus.getDefault().post(new MultiHolder(12));
                if (chatType == 0) {
                    startActivity(new Intent(getApplicationContext(), NewGroupChatActivity.class)
                            .putExtra("EXTRA_TITLE", groups.get(position).getGroupName())
                            .putExtra("userId", groups.get(position).getIMGroupID()));
                    finish();
                } else {
                    GroupChat groupChat = new GroupChat();
                    // Long.parseLong throws NumberFormatException if the IM group id is null or
                    // not numeric.
                    groupChat.groupChatId = Long.parseLong(groups.get(position).getIMGroupID());
                    groupChat.groupChatName = groups.get(position).getGroupName();
                    Intent data = new Intent();
                    data.putExtra("EXTRA_DATA", groupChat);
                    setResult(RESULT_OK, data);
                    finish();
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectqun;
    }

    private void loadGroups() {
        ServiceFactory.getPeiFuApi()
                .getMyGroupList("" + System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // The refresh indicator is stopped on completion, on error and on each
                        // response, so it stops whichever way the request ends.
                        qunzuSmartrefresh.finishRefresh();

                    }

                    @Override
                    public void onError(Throwable e) {
                        qunzuSmartrefresh.finishRefresh();
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<List<MyNestListBean>>) o);
                    }

                    public void handleResponse(ResponseModel<List<MyNestListBean>> responseModel) {
                        qunzuSmartrefresh.finishRefresh();
                        // On success the contents are replaced; an empty result hides the list and
                        // shows the no-data layout.
                        if (responseModel.getCodeStatus() == 1) {
                            groups.clear();
                            groups.addAll(responseModel.data);
                            if (groups == null || groups.size() == 0) {
                                recMyGroup.setVisibility(View.GONE);
                                layNodata.setVisibility(View.VISIBLE);
                            } else {
                                recMyGroup.setVisibility(View.VISIBLE);
                                layNodata.setVisibility(View.GONE);
                            }
                            groupAdapter.notifyDataSetChanged();
                        } else {
                            // On any other status the old list and visibility stay as they were,
                            // and only the server message is shown.
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }


    /**
     * Both the close button and the create-group text just finish the activity.
     */
    @OnClick({R.id.ll_close, R.id.tet_creategroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.tet_creategroup:
                finish();
                break;
        }
    }
}
