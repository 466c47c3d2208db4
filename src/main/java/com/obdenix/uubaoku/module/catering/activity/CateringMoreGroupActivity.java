/*
 * Lists the group-buy teams of one team-buy offer, passed in as the "tbgid" extra, in a
 * pull-to-refresh list and lets the user open or join a team. initData wires the views, attaches
 * refresh and load-more handlers, and loads page one. loadGroups asks CateringApi for pages of 10
 * on an io thread and handles the reply on the main thread. Replies either replace or extend the
 * groups list, which GroupAdapter reads directly, while pageNo and hasMore carry paging state
 * between calls. Taps on a row or its join button lead to FightGroupActivity,
 * CateringConfirmActivity or a dialog offering to start a new team.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.model.CateringMoretuanBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 说明:更多拼团
 */
public class CateringMoreGroupActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The team-buy id from the intent. It is sent with every page request and passed on when
     * opening CateringConfirmActivity.
     */
    private String teamBuyId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        // Order matters: initViews creates groups, adapter and refreshLayout, which setListeners
        // and loadGroups both use, so neither may run before it.
        teamBuyId = getIntent().getStringExtra("tbgid");
        initViews();
        setListeners();
        loadGroups(true);
    }

    @Override
    public void onClick(View view){
        if(view.getId()==R.id.ll_close){
            finish();
        }
    }

    protected RecyclerView recMoretuan;
    protected SmartRefreshLayout refreshLayout;
    protected LinearLayout llClose;
    protected TextView tvTitle;
    private GroupAdapter adapter;
    /**
     * The only data source of GroupAdapter. loadGroups clears or appends to it on the main thread,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<CateringMoretuanBean.ListBean> groups;
    private void initViews() {
        groups = new ArrayList<> ();
        tvTitle=findViewById(R.id.tv_title);
        tvTitle.setText("更多拼团");
        llClose = findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        recMoretuan = findViewById(R.id.rec_moretuan);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recMoretuan.setLayoutManager(linearLayoutManager);
        adapter = new GroupAdapter();
        recMoretuan.setAdapter(adapter);
    }

    public void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGroups(true);
            }
        });
        // load-more listener
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadGroups(false);
            }
        });
    }
    /**
     * The 1-based page to request next, raised only after a successful reply. hasMore turns false
     * when paging is finished and is reset by a refresh.
     */
    long pageNo = 1;
    boolean hasMore = true;
    private CateringApi groupService = ServiceFactory.getConfigApi();

    /**
     * When refresh is true, paging restarts at page 1 and the list is replaced. When it is false,
     * the next page is fetched and appended. If hasMore is already false, the load-more spinner is
     * stopped, marked as having no more data, and no request is sent.
     */
    private void loadGroups(final boolean refresh) {
        if (refresh) {
            pageNo = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        // Page number and page size go as strings; a refresh asks for page "1" with size "10".
        Observable<ResponseModel<CateringMoretuanBean>> observable = groupService.getTeamList(teamBuyId, pageNo + "", "10");
        // With no observable, nothing is subscribed and the indicators are not finished here.
        if (null == observable){
            return;
        }
        // The request runs on an io thread, while every callback below runs on the main thread,
        // where the list and views may be touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringMoretuanBean>>() {
                    @Override
                    public void onCompleted() {
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure pageNo and hasMore stay as they were, so the next load-more
                        // asks for the same page again.
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(CateringMoreGroupActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<CateringMoretuanBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    // Stops the indicator that started the request, then acts only on codeStatus
                    // 1. Any other status shows the server's message and leaves the list and
                    // paging state untouched.
                    public void handleResponse(ResponseModel<CateringMoretuanBean> responseModel) {
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(CateringMoreGroupActivity.this, responseModel.getMessage());
                        } else {
                            if (refresh) {
                                // The list is cleared before adding, so a refresh that returns an
                                // empty page leaves the list empty rather than showing old teams.
                                groups.clear();
                                if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0) {
                                    groups.addAll(responseModel.data.getList());
                                }
                            } else {
                                if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0) {
                                    groups.addAll(responseModel.data.getList());
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Paging ends when the server sends no or an empty list or the running count
                            // reaches totalCount. For example, totalCount 23 stops after the third
                            // page (10 + 10 + 3).
                            if (responseModel.data.getList() == null || responseModel.data.getList().size() == 0 || groups.size() >= responseModel.data.getTotalCount()) {
                                hasMore = false;
                            }
                            // Advanced on every successful reply. For example, after a refresh
                            // pageNo is 2, and the next load-more asks for page 2.
                            pageNo++;
                        }
                    }
                });
    }

    /**
     * The row count equals groups.size(). Each row is a MyHolder inflated from
     * item_bq_other_group1 and filled from the team at the same position.
     */
    protected class GroupAdapter extends RecyclerView.Adapter {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bq_other_group1, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows are filled only when groups holds data and the holder is a MyHolder.
            if (groups.size() > 0) {
                if (holder instanceof MyHolder) {
                    final CateringMoretuanBean.ListBean groupData = groups.get(position);
                    Glide.with(CateringMoreGroupActivity.this)
                            .load(groupData.getFaceImage())
                            .error(R.drawable.img_touxiang_zanwei)
                            .into(((MyHolder) holder).other_group_img);
                    // Nicknames longer than 7 characters show their first 5 plus "...": a
                    // 9-character name shows 5 characters, while a 7-character one is shown whole.
                    // The countdown below multiplies surplusTime by 1000 for CountdownView.start,
                    // which takes milliseconds, so 90 becomes 90000 ms.
                    if (groupData.getNickName().length() > 7) {
                        ((MyHolder) holder).other_group_name.setText(groupData.getNickName().substring(0, 5) + "...");
                    } else {
                        ((MyHolder) holder).other_group_name.setText(groupData.getNickName());
                    }

                    ((MyHolder) holder).cv_countdown.start(groupData.getSurplusTime() * 1000);

                    // Status 4 is an open group, 5 a failed one and 6 a successful one.
                    if (groupData.getStatus() == 4) {
                        ((MyHolder) holder).lin_time.setVisibility(View.VISIBLE);
                        ((MyHolder) holder).but_go_ct.setVisibility(View.VISIBLE);
                        ((MyHolder) holder).but_pt_success.setVisibility(View.GONE);
                        ((MyHolder) holder).but_pt_fail.setVisibility(View.GONE);
                    } else if (groupData.getStatus() == 6) {
                        ((MyHolder) holder).lin_time.setVisibility(View.GONE);
                        ((MyHolder) holder).but_go_ct.setVisibility(View.GONE);
                        ((MyHolder) holder).but_pt_success.setVisibility(View.VISIBLE);
                        ((MyHolder) holder).but_pt_fail.setVisibility(View.GONE);
                    } else if (groupData.getStatus() == 5) {
                        ((MyHolder) holder).lin_time.setVisibility(View.GONE);
                        ((MyHolder) holder).but_go_ct.setVisibility(View.GONE);
                        ((MyHolder) holder).but_pt_success.setVisibility(View.GONE);
                        ((MyHolder) holder).but_pt_fail.setVisibility(View.VISIBLE);
                    }

                    // A remainNum of 0 hides the remaining-count row and shows the status text
                    // instead; otherwise the count is shown as text.
                    if (groupData.getRemainNum() == 0) {
                        ((MyHolder) holder).lin_num.setVisibility(View.GONE);
                        ((MyHolder) holder).tv_people_statu.setVisibility(View.VISIBLE);
                    } else {
                        ((MyHolder) holder).lin_num.setVisibility(View.VISIBLE);
                        ((MyHolder) holder).tv_people_statu.setVisibility(View.GONE);
                        ((MyHolder) holder).other_group_num.setText(groupData.getRemainNum() + "");
                    }

                    ((MyHolder) holder).but_go_ct.setOnClickListener(view -> {
                        // Join button: while time remains, a team with isTuxedo 0 shows the
                        // start-team dialog, and any other team opens CateringConfirmActivity with
                        // the team's id, teamBuyId and "0". Once time is up, it shows a toast and
                        // reloads from page 1.
                        if (groupData.getSurplusTime() > 0) {
                            if (groupData.getIsTuxedo() == 0) {
                                showStartGroupDialog();
                            } else {
                                CateringConfirmActivity
                                        .start(CateringMoreGroupActivity.this, groupData.getTeamBuyID() + "", teamBuyId, "0");
                            }
                        } else {
                            ToastUtils.showToast(CateringMoreGroupActivity.this,"已经结束");
                            loadGroups(true);
                        }
                    });

                    ((MyHolder) holder).itemView.setOnClickListener(view -> {
                        // Row tap: the current user's own team opens FightGroupActivity with an
                        // empty first argument and the team id. Another user's team does the same
                        // unless isTuxedo is 0, in which case the start-team dialog is shown. The
                        // user ids are compared as strings.
                        if (App.getInstance().getCurrentUserId().equals(groupData.getUserId() + "")) {
                            FightGroupActivity.start(CateringMoreGroupActivity.this,
                                    "",
                                    groupData.getTeamBuyID() + "");
                        } else {
                            if (groupData.getIsTuxedo() == 0) {
                                showStartGroupDialog();
                            } else {
                                FightGroupActivity.start(CateringMoreGroupActivity.this,
                                        "",
                                        groupData.getTeamBuyID() + "");
                            }


                        }
                    });

                }
            }

        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    /**
     * The views are set by ButterKnife.bind in the constructor through the MyHolder binding class.
     * That class is in the same package and writes these package-private fields directly.
     */
    protected class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.other_group_img)
        CircleImageView other_group_img;
        @BindView(R.id.other_group_name)
        TextView other_group_name;
        @BindView(R.id.other_group_num)
        TextView other_group_num;
        @BindView(R.id.lin_num)
        LinearLayout lin_num;
        @BindView(R.id.but_go_ct)
        TextView but_go_ct;
        @BindView(R.id.but_pt_success)
        TextView but_pt_success;
        @BindView(R.id.but_pt_fail)
        TextView but_pt_fail;
        @BindView(R.id.tv_people_statu)
        TextView tv_people_statu;
        @BindView(R.id.lin_time)
        LinearLayout lin_time;
        @BindView(R.id.cv_countdown)
        CountdownView cv_countdown;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cateringmoregroup;
    }

    /**
     * Builds a WarnPopup with an empty message, then restyles its two buttons, background and
     * divider. It then sets an HTML message whose 新用户 part is coloured.
     */
    private void showStartGroupDialog() {
        WarnPopup popup = new WarnPopup(CateringMoreGroupActivity.this,
                "温馨提示",
                "");
        popup.confirmView.setText("发起拼团");
        popup.confirmView.setBackgroundResource(R.drawable.shape_yellow_5);
        popup.confirmView.setTextColor(Color.parseColor("#ffffff"));
        popup.cancelView.setText("我要放弃");
        popup.cancelView.setTextColor(Color.parseColor("#333333"));
        popup.cancelView.setBackgroundResource(R.drawable.shape_gray_bian5);
        popup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        popup.dividerView.setVisibility(View.VISIBLE);
        popup.messageView.setText(Html.fromHtml("该商品仅限<font color='#FFA019'>新用户</font>参团，您可以发起拼团邀请新用户参与您的拼团"));
        // WarnPopup calls onCancel from its confirm view (发起拼团) and onConfirm from its cancel view.
        popup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Choosing to give up only closes the popup.
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                // Starting a team opens CateringConfirmActivity with an empty team id, teamBuyId
                // and "0", then closes the popup.
                CateringConfirmActivity
                        .start(CateringMoreGroupActivity.this, "", teamBuyId, "0");
                popup.dismiss();
            }
        });
    }
}
