/*
 * Screen for a random-split red packet. initData sets a dark status bar font, then sets the title
 * bar, which ButterKnife fills through the companion binding class, and looks up the body views by
 * id. The "my red packets" action opens the record screen, and the rule text opens a dialog. The
 * submit button asks the pay API for a new packet's share link; on success it updates the owner's
 * row and opens the share screen with the packet id. Both navigation buttons share one 700 ms
 * click guard so quick repeat taps are dropped.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.shareUrlBean;
import com.obdenix.uubaoku.module.newmain.view.CustomDialogGuizhe;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RedPackActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    protected CircleImageView avatarOwn;
    protected TextView tvPeopleCount;
    /**
     * A one-element array so the anonymous listeners can update it; shared by the ll_set and
     * submit handlers, so a tap at 1000 ms on one blocks a tap at 1500 ms on the other.
     */
    final long[] lastClickTime = {0};
    protected TextView tvGua;
    protected TextView tvRule;
    protected CircleImageView avatar1;
    protected CircleImageView avatar2;
    protected CircleImageView avatar3;
    protected CircleImageView avatar4;
    protected CircleImageView avatar5;
    protected CircleImageView avatar6;
    protected CircleImageView avatar7;
    protected CircleImageView avatar8;
    protected TextView submitButton;
    /**
     * Pay API service that creates the packet and returns its share URL data.
     */
    private final AccountApi redPackService = ServiceFactory.getPayApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpack;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        setupViews();
        bindViews();
    }

    public void setupViews() {
        tv_title.setText("红包随机拆");
        tv_confirm.setText("我的红包");

        // ll_set is made visible here and acts as the "我的红包" entry to RePackDetailActivity.
        ll_set.setVisibility(View.VISIBLE);

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps less than 700 ms after the last accepted tap on either guarded
                // button.
                if (System.currentTimeMillis() - lastClickTime[0] < 700) return;
                lastClickTime[0] = System.currentTimeMillis();
                //红包记录
                Intent intent = new Intent(RedPackActivity.this, RePackDetailActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the rule text is registered with this listener, so other ids fall through with no
        // action.
        if (view.getId() == R.id.tet_guizhe) {
            new CustomDialogGuizhe(this, R.style.dialog, R.drawable.img_redpack_guizhe, new CustomDialogGuizhe.GuizheListener() {
                @Override
                public void onResult(Dialog dialog, boolean status) {
                    dialog.cancel();
                }
            }).show();
        }
    }

    private void bindViews() {
        tvGua = (TextView) findViewById(R.id.tet_gua);
        tvRule = (TextView) findViewById(R.id.tet_guizhe);
        // The activity itself handles this click through onClick(View).
        tvRule.setOnClickListener(this);
        avatarOwn = (CircleImageView) findViewById(R.id.img_userImg_own);
        tvPeopleCount = (TextView) findViewById(R.id.tet_num_renshu);
        avatar1 = (CircleImageView) findViewById(R.id.img_user1);
        avatar2 = (CircleImageView) findViewById(R.id.img_user2);
        avatar3 = (CircleImageView) findViewById(R.id.img_user3);
        avatar4 = (CircleImageView) findViewById(R.id.img_user4);
        avatar5 = (CircleImageView) findViewById(R.id.img_user5);
        avatar6 = (CircleImageView) findViewById(R.id.img_user6);
        avatar7 = (CircleImageView) findViewById(R.id.img_user7);
        avatar8 = (CircleImageView) findViewById(R.id.img_user8);
        submitButton = (TextView) findViewById(R.id.tet_submit_redpack);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastClickTime[0] < 700) return;
                lastClickTime[0] = System.currentTimeMillis();
                submitRedPack();
            }
        });
    }

    private void submitRedPack() {
        // Shown before the request; hideDialog runs on success, on error and on completion.
        showDialog();
        Observable<ResponseModel<shareUrlBean>> call = redPackService.getCreatePacketShareUrl(App.getInstance().getCurrentUserId());
        if (call == null) return;
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void handleResponse(ResponseModel<shareUrlBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            // Success path: sets the helper count text, hides tvGua, loads the
                            // user's face image into the owner avatar, then opens
                            // RedpackShareActivity with the packet id under "redpackId".
                            tvPeopleCount.setText("还差9位朋友助力，即可打开红包");
                            tvGua.setVisibility(View.GONE);
                            Glide.with(RedPackActivity.this).load(App.getInstance().getFaceImg()).into(avatarOwn);
                            Intent intent = new Intent(RedPackActivity.this, RedpackShareActivity.class);
                            intent.putExtra("redpackId", model.data.getPacketId());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(RedPackActivity.this, "加载出错了");
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object jsonObjectResponseModel) {
                        // The raw Subscriber receives Object, so the value is cast to the response
                        // type that getCreatePacketShareUrl declares.
                        handleResponse((ResponseModel<shareUrlBean>) jsonObjectResponseModel);
                    }
                });
    }
}
