/*
 * Shows one group's detail for a join record, read with a team id from the "joinId" and "teamId"
 * intent extras. initViews builds a three-type list and wires the close button, then loadDetail
 * fetches the detail for joinId and the current user. On success it stores the leader's name,
 * avatar, user id and the team status, then adds the rows. The close button and the back key use
 * these fields: while the status is 0 and the current user is not the leader, leaving goes through
 * a confirmation dialog; otherwise the page simply finishes.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.item.BqGroupDetailItem;
import com.obdenix.uubaoku.module.group.item.BqGroupDetailItemViewProvider;
import com.obdenix.uubaoku.module.group.item.BqOtherGoodsGridViewProvider;
import com.obdenix.uubaoku.module.group.item.FourImgButItem;
import com.obdenix.uubaoku.module.group.item.FourImgButItemViewProvider;
import com.obdenix.uubaoku.module.group.view.CustomCloseDialog;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BqGroupDetailActivity extends BaseActivity implements FourImgButItemViewProvider.OnItemClick {
    /**
     * 标题
     */
    protected TextView tvTitle;
    /**
     * 关闭页面按钮
     */
    protected LinearLayout llClose;
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    /**
     * Each row class placed here must be registered on adapter, or MultiTypeAdapter cannot render
     * it.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    private String detailTitle = "";
    private String detailSubtitle = "";
    private String teamCode;
    CustomCloseDialog closeDialog;

    /**
     * These start as empty strings so that the equals test in the close and back handlers works
     * before the detail has loaded.
     */
    private String leaderNickName = "";
    private String leaderFaceImg = "";
    private String leaderUserId = "";
    /**
     * Stays 0 until a successful response arrives, so the confirmation test can already pass
     * before loading ends.
     */
    private int teamStatus;

    private String joinId;
    private String teamId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        joinId = getIntent().getStringExtra("joinId");
        teamId = getIntent().getStringExtra("teamId");
        if (TextUtils.isEmpty(joinId)) {
            ToastUtils.showToast(App.getContext(), "");
            finish();
        }
        initViews();
        loadDetail();
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("");
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // The provider receives these values at registration. detailTitle and detailSubtitle are
        // still empty and teamCode is unset here, and reassigning the fields later would not reach
        // the provider.
        adapter.register(BqGroupDetailItem.class, new BqGroupDetailItemViewProvider(teamId,detailTitle, detailSubtitle, teamCode, joinId));
        FourImgButItemViewProvider provider = new FourImgButItemViewProvider();
        // Clicks in the four-button row arrive at this activity's onClick(String).
        provider.setOnItemClick(this);
        adapter.register(FourImgButItem.class, provider);
        adapter.register(BqGroupDetailItem.OtherGoodsBean.class, new BqOtherGoodsGridViewProvider());
        contentRv.setAdapter(adapter);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 团状态为 0 且当前用户不是团长时，先弹窗确认再离开
                if (teamStatus == 0 && !leaderUserId.equals(App.getInstance().getCurrentUserId())) {
                    // Leader name and avatar are passed as they stand when the button is pressed.
                    // In the callback, confirm false finishes the page, while confirm true only
                    // cancels the dialog and the user stays.
                    closeDialog = new CustomCloseDialog(BqGroupDetailActivity.this, R.style.dialog, leaderNickName, leaderFaceImg, new CustomCloseDialog.OnCloseListener() {
                        @Override
                        public void onClose(Dialog dialog, boolean confirm) {
                            if (!confirm) {
                                finish();
                            } else {
                                dialog.cancel();
                            }
                        }
                    });

                    if (!closeDialog.isShowing())
                        closeDialog.show();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last dialog created.
        closeDialog = null;
    }

    @Override
    public void onBackPressed() {
        // Uses the same test and dialog as the close button, so the back key and the close button
        // behave alike. super.onBackPressed is never called, so leaving always goes through
        // finish.
        if (teamStatus == 0 && !leaderUserId.equals(App.getInstance().getCurrentUserId())) {
            closeDialog = new CustomCloseDialog(BqGroupDetailActivity.this, R.style.dialog, leaderNickName,
                    leaderFaceImg, new CustomCloseDialog.OnCloseListener() {
                @Override
                public void onClose(Dialog dialog, boolean confirm) {
                    if (!confirm) {
                        finish();
                    } else {
                        dialog.cancel();
                    }
                }
            });
            if (!closeDialog.isShowing())
                closeDialog.show();
        } else {
            finish();
        }
    }

    /**
     * 按钮点击回调
     *
     * @param flag 为 "0" 时打开 HotActivity 并关闭本页，其余值不处理
     */
    @Override
    public void onClick(String flag) {
        if (flag.equals("0")) {
            Intent intent = new Intent(BqGroupDetailActivity.this, HotActivity.class);
            intent.putExtra("data", 6);
            startActivity(intent);
            // Finishing after startActivity takes this page off the back stack, so going back from
            // HotActivity does not return here.
            finish();
        } else if (flag.equals("1")) {

        } else if (flag.equals("2")) {

        } else if (flag.equals("3")) {

        }
    }


    private void loadDetail() {
        // Requested with joinId and the current user id. The network call runs on the IO scheduler
        // and the callbacks run on the main thread.
        Subscription subscription = ServiceFactory.getRecordApi().getRushGroupDetail(joinId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        handleResponse((ResponseModel<BqGroupDetailItem>) response);
                    }


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the list empty and teamStatus at 0.
                        ToastUtils.showToast(App.getContext(), "");

                    }

                    public void handleResponse(ResponseModel<BqGroupDetailItem> response) {
                        if (response.getCodeStatus() == 1) {
                            // Scans every joined user. If more than one is flagged as leader, the
                            // last one found supplies the name, avatar and id; if none is flagged,
                            // the fields keep their earlier values.
                            for (int i = 0; i < response.data.getJoinUserList().size(); i++) {
                                if (response.data.getJoinUserList().get(i).isIsLeader()) {
                                    leaderNickName = response.data.getJoinUserList().get(i).getNickName();
                                    leaderFaceImg = response.data.getJoinUserList().get(i).getFaceImg();
                                    leaderUserId = response.data.getJoinUserList().get(i).getUserId();
                                }
                            }
                            // Integer.parseInt throws NumberFormatException when the status string
                            // is not a plain integer. This runs before any rows are added.
                            teamStatus = Integer.parseInt(response.data.getTeamInfo().getStatu());
                            // Rows are added in display order: the detail first, the button row
                            // second and the other-goods block last.
                            items.add(response.data);
                            items.add(new FourImgButItem());
                            // The other-goods value is added as one row and renders through
                            // BqOtherGoodsGridViewProvider, which is registered for
                            // BqGroupDetailItem.OtherGoodsBean.
                            items.add(response.data.getOtherGoods());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any status other than 1 shows the server's message and adds no rows.
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bq_group_detail;
    }
}
