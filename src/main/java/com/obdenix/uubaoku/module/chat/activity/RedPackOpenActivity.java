/*
 * Shows one red packet's details: the sender's avatar and name, the remark, the total amount and
 * the list of claims. The packet id comes from the "redpackId" extra. Fields marked @BindView are
 * filled by RedPackOpenActivity_ViewBinding and used from initData onward. Setting up the list
 * starts the detail request, which runs on the io scheduler and fills the views on the main
 * thread. The subscription is cancelled in onDestroy. The settings button opens
 * RedpackRecordActivity on top of this screen.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.adapter.RedpackOpenSendAdapter;
import com.obdenix.uubaoku.module.chat.model.RedpackDetailBean;
import com.obdenix.uubaoku.module.chat.view.MyScorllView;
import com.obdenix.uubaoku.module.goods.view.MyRecyclerView;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class RedPackOpenActivity extends BaseActivity {


    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_belong)
    TextView tvBelong;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.ll_close)
    FrameLayout llClose;
    @BindView(R.id.myRecyclerview)
    MyRecyclerView myRecyclerview;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.nestedScrollview)
    MyScorllView nestedScrollview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    /**
     * The packet id sent with the detail request.
     */
    private String redpackId;
    /**
     * Holds the claim rows. It is created before the request starts, so the reply can always hand
     * it data.
     */
    RedpackOpenSendAdapter adapter;
    private final UuApi redpackService = ServiceFactory.getShopApi();
    /**
     * Kept so onDestroy can cancel the request.
     */
    private Subscription detailSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpack_open;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        redpackId = getIntent().getStringExtra("redpackId");
        ActivityUtil.setStatusBarDarkFont(this, true);
        tvTitle.setText("甄语红包");
        // This also starts loadRedpackDetail, so the list is ready before any reply arrives.
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new RedpackOpenSendAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myRecyclerview.setLayoutManager(manager);
        // A vertical divider line is drawn between claim rows.
        myRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        myRecyclerview.setAdapter(adapter);
        loadRedpackDetail();
    }

    private void loadRedpackDetail() {
        detailSubscription = redpackService.getRedpackDetail(redpackId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseModel<RedpackDetailBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is hidden and a generic network-error toast
                        // replaces the page content.
                        hideDialog();
                        ToastUtils.showToast(RedPackOpenActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<RedpackDetailBean> redpackDetailBeanResponseModel) {
                        showRedpackDetail(redpackDetailBeanResponseModel);
                    }

                    public void showRedpackDetail(ResponseModel<RedpackDetailBean> redpackDetailBeanResponseModel) {
                        // Only status 1 changes the views. Any other status leaves the page as
                        // laid out.
                        if (redpackDetailBeanResponseModel.getCodeStatus() == 1) {
                            Glide.with(RedPackOpenActivity.this).load(redpackDetailBeanResponseModel.data.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
                            tvBelong.setText(redpackDetailBeanResponseModel.data.getNickName() + "的红包");
                            tvContent.setText(redpackDetailBeanResponseModel.data.getRemark());
                            // An empty claim list means nobody has claimed yet. The message adds a
                            // waiting note and the alert view is shown. Example: total 5 gives
                            // "1个红包共5元" plus the waiting text.
                            if (redpackDetailBeanResponseModel.data.getHongBaoList().size() == 0) {
                                tvMessage.setText("1个红包共" + redpackDetailBeanResponseModel.data.getTotalMoney() + "元，等待对方领取");
                                tvAlert.setVisibility(View.VISIBLE);
                            } else {
                                // With claims present, the alert is hidden and the list goes to
                                // the adapter.
                                tvAlert.setVisibility(View.GONE);
                                tvMessage.setText("1个红包共" + redpackDetailBeanResponseModel.data.getTotalMoney() + "元");
                                adapter.setData(redpackDetailBeanResponseModel.data.getHongBaoList());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ll_close, R.id.ll_set})
    public void onViewClicked(View view) {
        // Close finishes this screen. Settings opens the record screen without finishing, so Back
        // returns here.
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_set:
                startActivity(new Intent(this, RedpackRecordActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the request so a late reply does not update destroyed views.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        super.onDestroy();
    }


}
