/*
 * Shows the detail of one red packet, identified by the "redpackId" intent extra, and lets the
 * current user leave a message on it. initData reads the extras, attaches a KeyboardAdjuster to
 * rlContent and calls initList. initList wires the adapter, sets which views start visible
 * according to receiveType (100, 200 or 210) and then calls loadRedpackDetail. That request runs
 * on the io scheduler and, on the main thread, fills the header, summary text, the current user's
 * amount and the list, again branching on receiveType. tv_send posts a message through sendRemark,
 * and on success the input is hidden and the detail is reloaded.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.adapter.RedpackOpenReceiveAdpter;
import com.obdenix.uubaoku.module.chat.model.CheckRedpackBean;
import com.obdenix.uubaoku.module.chat.model.RedpackDetailBean;
import com.obdenix.uubaoku.module.chat.view.MyScorllView;
import com.obdenix.uubaoku.module.goods.view.MyRecyclerView;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class RedPackOpenReceiveActivity extends BaseActivity implements RedpackOpenReceiveAdpter.OnRemarkClickListener {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_belong)
    TextView tvBelong;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.myRecyclerview)
    MyRecyclerView myRecyclerview;
    @BindView(R.id.nestedScrollview)
    MyScorllView nestedScrollview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_close)
    FrameLayout llClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;
    @BindView(R.id.ll_leave_message)
    LinearLayout llLeaveMessage;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;


    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    /**
     * Display mode read from the "receiveType" extra, defaulting to 0. Zero matches no case in
     * initList or in the response handler, so no visibility is changed and no detail field is
     * filled.
     */
    private int receiveType;
    /**
     * Packet id sent with both the detail request and the message request.
     */
    private String redpackId;
    private RedpackOpenReceiveAdpter adapter;
    /**
     * One client serves both requests for the life of the activity.
     */
    private final UuApi redpackApi = ServiceFactory.getShopApi();
    /**
     * Created in initData and detached in onDestroy; the null check there handles a destroy that
     * happens before initData ran.
     */
    private KeyboardAdjuster statusHelper;

    /**
     * The extras must be read before initList, because initList and the response handler branch on
     * receiveType and the request needs redpackId.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        redpackId = getIntent().getStringExtra("redpackId");
        receiveType = getIntent().getIntExtra("receiveType", 0);
        ActivityUtil.setStatusBarDarkFont(this, true);
        tvTitle.setText("甄语红包");
        statusHelper = new KeyboardAdjuster(this,rlContent);
        statusHelper.attach();
        initList();
    }

    /**
     * Sets up the list with a vertical divider and this activity as the adapter's remark listener,
     * then applies the per-type starting layout and fires the detail request.
     */
    private void initList() {
        adapter = new RedpackOpenReceiveAdpter(this);
        adapter.setOnRemarkClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myRecyclerview.setLayoutManager(manager);
        myRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        myRecyclerview.setAdapter(adapter);

        // Only the starting visibility is set here. For type 100 the response handler may swap
        // llLeaveMessage and the list again.
        switch (receiveType) {
            case 100:
                tvMessage.setVisibility(View.GONE);
                llLeaveMessage.setVisibility(View.VISIBLE);
                myRecyclerview.setVisibility(View.GONE);
                // Tapping the leave-message prompt opens the same remark input row as the
                // adapter's onRemarkClick callback.
                tvLeaveMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llRemark.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case 200:

                // Type 200 hides the personal amount and its explanation and shows only the
                // summary and the full list.
                tvMessage.setVisibility(View.VISIBLE);
                tvExplain.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                llLeaveMessage.setVisibility(View.GONE);
                myRecyclerview.setVisibility(View.VISIBLE);
                break;
            case 210:

                tvMessage.setVisibility(View.VISIBLE);
                llLeaveMessage.setVisibility(View.GONE);
                myRecyclerview.setVisibility(View.VISIBLE);
                break;
        }
        // Called last, so the views are already in their starting state when the response arrives.
        loadRedpackDetail();
    }

    private void loadRedpackDetail() {
        // Subscribes on the io scheduler and observes on the main thread, so the callbacks below
        // can touch views directly.
        redpackApi.getRedpackDetail(redpackId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(RedPackOpenReceiveActivity.this, "网络加载出错了!");
            }

            @Override
            public void onNext(Object o) {
                // Items arrive as a raw Object through the untyped Observer and are cast to the
                // detail response type.
                handleDetailResponse((ResponseModel<RedpackDetailBean>) o);
            }

            public void handleDetailResponse(ResponseModel<RedpackDetailBean> detailResponseModel) {
                // Only a code status of 1 updates the screen. Any other status leaves the views
                // unchanged and shows no message.
                if (detailResponseModel.getCodeStatus() == 1) {
                    switch (receiveType) {
                        case 200:

                            Glide.with(RedPackOpenReceiveActivity.this).load(detailResponseModel.data.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
                            // Type 3 puts the pin_redpack drawable to the right of the owner's
                            // name. setCompoundDrawables needs bounds already set, here to the
                            // drawable's minimum size, or nothing is drawn.
                            if (detailResponseModel.data.getHongBaotype() == 3) {
                                Drawable pin_redpack = getResources().getDrawable(R.drawable.pin_redpack);
                                pin_redpack.setBounds(0, 0, pin_redpack.getMinimumWidth(), pin_redpack.getMinimumHeight());
                                tvBelong.setCompoundDrawables(null, null, pin_redpack, null);
                                tvBelong.setCompoundDrawablePadding(3);
                            }
                            tvBelong.setText(detailResponseModel.data.getNickName() + "的红包");
                            tvContent.setText(detailResponseModel.data.getRemark());
                            // The packet counts as fully taken when the number of claims equals
                            // the total count. Otherwise the remainder is shown; for example, a
                            // total of 5 with 3 claims gives 2 left.
                            if (detailResponseModel.data.getTotalNum() == detailResponseModel.data.getHongBaoList().size()) {
                                tvMessage.setText(detailResponseModel.data.getTotalNum() + "个红包共" + detailResponseModel.data.getTotalMoney() + "元 已被抢完");
                            } else {
                                tvMessage.setText(detailResponseModel.data.getTotalNum() + "个红包共" + detailResponseModel.data.getTotalMoney() + "元 还剩"+(detailResponseModel.data.getTotalNum()-detailResponseModel.data.getHongBaoList().size())+"个未领");
                            }
                            adapter.setData(detailResponseModel.data.getHongBaoList());
                            break;
                        case 100:

                            Glide.with(RedPackOpenReceiveActivity.this).load(detailResponseModel.data.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
                            tvBelong.setText(detailResponseModel.data.getNickName() + "的红包");
                            tvContent.setText(detailResponseModel.data.getRemark());
                            // Scans the claims for the current user's id and shows that claim's
                            // amount. The first match wins, and with no match tvMoney keeps its
                            // previous text.
                            for (RedpackDetailBean.HongBaoListBean hongBaoListBean : detailResponseModel.data.getHongBaoList()) {
                                if (hongBaoListBean.getUserId().equals(App.getInstance().getCurrentUserId())) {
                                    tvMoney.setText(hongBaoListBean.getReciveMoney() + "元");
                                    break;
                                }
                            }
                            // The first claim's remark decides what is shown. A null or empty
                            // remark shows the leave-message prompt; otherwise the list is shown
                            // and filled.
                            if(TextUtils.isEmpty(detailResponseModel.data.getHongBaoList().get(0).getRemark())){
                                llLeaveMessage.setVisibility(View.VISIBLE);
                                myRecyclerview.setVisibility(View.GONE);
                            }else{
                                llLeaveMessage.setVisibility(View.GONE);
                                myRecyclerview.setVisibility(View.VISIBLE);
                                adapter.setData(detailResponseModel.data.getHongBaoList());
                            }
                            break;
                        case 210:

                            Glide.with(RedPackOpenReceiveActivity.this).load(detailResponseModel.data.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
                            // Type 210 combines the type 200 header and summary with the type 100
                            // personal amount.
                            if (detailResponseModel.data.getHongBaotype() == 3) {
                                Drawable pin_redpack = getResources().getDrawable(R.drawable.pin_redpack);
                                pin_redpack.setBounds(0, 0, pin_redpack.getMinimumWidth(), pin_redpack.getMinimumHeight());
                                tvBelong.setCompoundDrawables(null, null, pin_redpack, null);
                                tvBelong.setCompoundDrawablePadding(3);
                            }
                            tvBelong.setText(detailResponseModel.data.getNickName() + "的红包");
                            tvContent.setText(detailResponseModel.data.getRemark());
                            for (RedpackDetailBean.HongBaoListBean hongBaoListBean : detailResponseModel.data.getHongBaoList()) {
                                if (hongBaoListBean.getUserId().equals(App.getInstance().getCurrentUserId())) {
                                    tvMoney.setText(hongBaoListBean.getReciveMoney() + "元");
                                    break;
                                }
                            }
                            if (detailResponseModel.data.getTotalNum() == detailResponseModel.data.getHongBaoList().size()) {
                                tvMessage.setText(detailResponseModel.data.getTotalNum() + "个红包共" + detailResponseModel.data.getTotalMoney() + "元 已被抢完");
                            } else {
                                tvMessage.setText(detailResponseModel.data.getTotalNum() + "个红包共" + detailResponseModel.data.getTotalMoney() + "元 还剩"+(detailResponseModel.data.getTotalNum()-detailResponseModel.data.getHongBaoList().size())+"个未领");
                            }
                            adapter.setData(detailResponseModel.data.getHongBaoList());
                            break;
                    }


                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpack_open_receive;
    }

    /**
     * Undoes the attach made in initData once the activity is being destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(statusHelper!=null){
            statusHelper.detach();
        }
    }

    /**
     * Bound to ll_close, ll_set and tv_send by the binding class, which calls it through a
     * debouncing listener.
     */
    @OnClick({R.id.ll_close, R.id.ll_set, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_set:
                // Opens the record screen with no extras.
                startActivity(new Intent(this, RedpackRecordActivity.class));
                break;
            case R.id.tv_send:
                // The check is made on the untrimmed text, so input made only of spaces passes and
                // is sent as an empty string after trim.
                if(TextUtils.isEmpty(etRemark.getText())){
                    ToastUtils.showToast(this,"留言不能为空");
                }else{
                    sendRemark(etRemark.getText().toString().trim());
                }

                break;
        }
    }

    /**
     * Called by the adapter through OnRemarkClickListener; shows the remark input row.
     */
    @Override
    public void onRemarkClick() {
        llRemark.setVisibility(View.VISIBLE);
    }
    /**
     * Posts the message with the current user id and redpackId; the response is handled on the
     * main thread.
     */
    public void sendRemark(String content){
        redpackApi.setRedpackMessage(App.getInstance().getCurrentUserId(),redpackId,content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(RedPackOpenReceiveActivity.this, "网络加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleSendResponse((ResponseModel<CheckRedpackBean>)o);
            }

            public  void handleSendResponse(ResponseModel<CheckRedpackBean> sendResponsemodel){
                // On status 1, hides the prompt and the input, shows the list, then reloads the
                // detail so the list is refreshed from the server. Other statuses give no
                // feedback.
                if(sendResponsemodel.getCodeStatus()==1){
                    llLeaveMessage.setVisibility(View.GONE);
                    myRecyclerview.setVisibility(View.VISIBLE);
                    llRemark.setVisibility(View.GONE);
                    loadRedpackDetail();
                }
            }
        });
    }
}
