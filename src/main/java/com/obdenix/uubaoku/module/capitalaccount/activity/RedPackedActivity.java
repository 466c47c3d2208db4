/*
 * Shows the detail screen for one red packet whose id arrives as the "redpackId" intent extra.
 * initData reads the id, sets up the title bar, looks up the avatar and button views, and then
 * asks the pay API for the packet detail. The reply is delivered on the main thread to
 * handleResponse, which sets the status text from the remaining count and end time and loads the
 * joined users' avatars into up to nine image views with Glide. Both submit buttons open
 * RedpackShareActivity with the same id, and the title bar's right action opens
 * RePackDetailActivity; all three taps share one 700 ms guard through lastClickTime.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.RedmingxiBean;
import com.obdenix.uubaoku.module.newmain.view.CustomDialogGuizhe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener so that findViews can register this activity as the handler for
 * both submit buttons.
 */
public class RedPackedActivity extends BaseActivity implements View.OnClickListener {

    protected TextView tvRules;
    /**
     * Always shows the avatar of entry 0 of the join list, whatever the list size.
     */
    protected CircleImageView imgUserOwn;
    protected TextView tvNumber;
    /**
     * imgUser1 to imgUser8 show join-list entries 1 to 8 in order, so imgUserN always holds entry
     * N.
     */
    protected CircleImageView imgUser1;
    protected CircleImageView imgUser2;
    protected CircleImageView imgUser3;
    protected CircleImageView imgUser4;
    protected CircleImageView imgUser5;
    protected CircleImageView imgUser6;
    protected CircleImageView imgUser7;
    protected CircleImageView imgUser8;
    protected TextView btnSubmit;
    protected TextView btnSubmit1;
    /**
     * These four views are assigned by RedPackedActivity_ViewBinding and nulled again in its
     * unbind; every other view field is looked up by hand in findViews.
     */
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Made visible only when the join list has exactly one entry, and hidden for sizes 2 to 9.
     */
    private LinearLayout layUser3;

    /**
     * Stays null if the intent carries no "redpackId" extra; it is sent unchanged both to the
     * detail request and to RedpackShareActivity.
     */
    private String redpackId;
    /**
     * 防止重复点击跳转
     */
    final long lastClickTime[] = {0};
    /**
     * Built once when the activity is created and used only for the detail request.
     */
    private final AccountApi api = ServiceFactory.getPayApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpacked;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before anything else because loadRedpackDetail and both submit buttons use it.
        redpackId = getIntent().getStringExtra("redpackId");
        setupViews();
        // findViews has to run before loadRedpackDetail, because handleResponse writes into the
        // views it looks up and would hit null fields otherwise.
        findViews();
        loadRedpackDetail();
    }

    public void setupViews() {
        // Fills the bound title-bar views, which have to be bound before initData runs.
        tv_title.setText("\u7ea2\u5305\u968f\u673a\u62c6");
        tv_confirm.setText("\u6211\u7684\u7ea2\u5305");
        // The right-hand title action is made visible here and opens RePackDetailActivity when
        // tapped.
        ll_set.setVisibility(View.VISIBLE);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedPackedActivity.this.finish();
            }
        });
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //连续点击防过滤
                if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                    return;
                }
                // The time is updated only when a tap passes, so ignored taps do not stretch the
                // window. Example: a tap accepted at 1000 ms blocks a tap at 1500 ms (500 < 700),
                // and the next tap at 1800 ms passes (800 ≥ 700).
                lastClickTime[0] = System.currentTimeMillis();

                // No extras are passed, so the detail screen gets no red packet id from here.
                Intent intent = new Intent(RedPackedActivity.this, RePackDetailActivity.class);
                RedPackedActivity.this.startActivity(intent);

            }
        });
    }


    /**
     * Both submit ids do the same thing; the second button only gives a second place on the layout
     * to tap.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tet_submit_redpack) {
            //连续点击防过滤
            if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                return;
            }
            // lastClickTime is shared with the title-bar action, so a tap on any of the three
            // within 700 ms of another accepted tap is dropped.
            lastClickTime[0] = System.currentTimeMillis();

            Intent intent = new Intent(RedPackedActivity.this, RedpackShareActivity.class);
            intent.putExtra("redpackId", redpackId);
            startActivity(intent);
        } else if (v.getId() == R.id.tet_submit_redpack1) {
            //连续点击防过滤
            if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                return;
            }
            lastClickTime[0] = System.currentTimeMillis();

            Intent intent = new Intent(RedPackedActivity.this, RedpackShareActivity.class);
            intent.putExtra("redpackId", redpackId);
            startActivity(intent);
        }
    }

    /**
     * Looks up the views that are not bound by annotation and attaches the click handlers. It must
     * run after the layout is set and before any response reaches handleResponse.
     */
    private void findViews() {
        tvRules = (TextView) findViewById(R.id.tet_guizhe);
        imgUserOwn = (CircleImageView) findViewById(R.id.img_userImg_own);
        tvNumber = (TextView) findViewById(R.id.tet_num_renshu);
        imgUser1 = (CircleImageView) findViewById(R.id.img_user1);
        imgUser2 = (CircleImageView) findViewById(R.id.img_user2);
        imgUser3 = (CircleImageView) findViewById(R.id.img_user3);
        imgUser4 = (CircleImageView) findViewById(R.id.img_user4);
        imgUser5 = (CircleImageView) findViewById(R.id.img_user5);
        imgUser6 = (CircleImageView) findViewById(R.id.img_user6);
        imgUser7 = (CircleImageView) findViewById(R.id.img_user7);
        imgUser8 = (CircleImageView) findViewById(R.id.img_user8);
        btnSubmit = (TextView) findViewById(R.id.tet_submit_redpack);
        btnSubmit.setOnClickListener(this);
        btnSubmit1 = (TextView) findViewById(R.id.tet_submit_redpack1);
        btnSubmit1.setOnClickListener(this);
        layUser3 = (LinearLayout) findViewById(R.id.lay_user3);
        tvRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rules dialog is built with R.style.dialog and an image resource; its
                // listener cancels the dialog whether or not confirm is true.
                CustomDialogGuizhe   dialog=new CustomDialogGuizhe(RedPackedActivity.this, R.style.dialog, R.drawable.img_redpack_guizhe, new CustomDialogGuizhe.GuizheListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        dialog.cancel();

                    }
                });
                dialog.show();

            }
        });
    }

    /**
     * Requests the packet detail for redpackId and sends each reply to handleResponse.
     */
    private void loadRedpackDetail() {
        Observable<ResponseModel<RedmingxiBean>> observable = api.getRedPacketDetail(redpackId);
        // A null observable ends the call silently, with no request, no toast and no subscription
        // stored.
        if (observable == null) {
            return;
        }
        // The request runs on the IO scheduler and the result is observed on the Android main
        // thread, so handleResponse can change views directly.
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<ResponseModel<RedmingxiBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed and a short message tells the user the load failed.
                        e.printStackTrace();
                        Toast.makeText(RedPackedActivity.this, "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseModel<RedmingxiBean> model) {
                        handleResponse(model);
                    }
                });

        // The subscription is kept in the rxSubscriptions collection inherited from the base
        // activity rather than discarded.
        rxSubscriptions.add(subscription);
    }

    /**
     * Expects model.data with a join list whose first entry is the packet owner. It sets the
     * status line, then picks the branch that matches the list size, so each guest avatar view is
     * either filled or hidden.
     */
    public void handleResponse(ResponseModel<RedmingxiBean> model) {
        final List<RedmingxiBean.JoinUserListBean> joinUserListBeans = model.data.getJoinUserList();
        // Milliseconds left until the packet's end time. Example: an end time 60000 ms after now
        // gives 60000; an end time already passed gives a negative value.
        long endTime = model.data.getRedPacketInfo().getEndTime().getTime() - System.currentTimeMillis();
        // Three outcomes: with time left and a remaining count above 0, the text shows that count;
        // with no time left, the expired text is shown; with time left and a count of 0 or less,
        // neither branch runs and tvNumber keeps whatever it showed before.
        if (model.data.getRedPacketInfo().getRemainNum() > 0 && endTime > 0) {
            tvNumber.setText("\u8fd8\u5dee" + model.data.getRedPacketInfo().getRemainNum() + "\u4e00\u4f4d\u670b\u53cb\u52a9\u529b\uff0c\u5373\u53ef\u6253\u5f00\u7ea2\u5305");
        } else if (endTime <= 0) {
            tvNumber.setText("\u7ea2\u5305\u5df2\u8fc7\u671f\uff0c\u53ef\u9080\u8bf7\u597d\u53cb\u62c6\u65b0\u7684\u7ea2\u5305");
        }
        // Entry 0 always goes to the owner's avatar view, before the size check.
        Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(0).getFaceImg()).into(imgUserOwn);
        // Exactly one entry means only the owner has joined, so layUser3 is shown and all eight
        // guest views are hidden.
        if (joinUserListBeans.size() == 1) {
            layUser3.setVisibility(View.VISIBLE);
            imgUser1.setVisibility(View.GONE);
            imgUser2.setVisibility(View.GONE);
            imgUser3.setVisibility(View.GONE);
            imgUser4.setVisibility(View.GONE);
            imgUser5.setVisibility(View.GONE);
            imgUser6.setVisibility(View.GONE);
            imgUser7.setVisibility(View.GONE);
            imgUser8.setVisibility(View.GONE);
        } else if (joinUserListBeans.size() == 2) {
            layUser3.setVisibility(View.GONE);
            imgUser1.setVisibility(View.VISIBLE);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(1).getFaceImg()).into(imgUser1);
            imgUser2.setVisibility(View.GONE);
            imgUser3.setVisibility(View.GONE);
            imgUser4.setVisibility(View.GONE);
            imgUser5.setVisibility(View.GONE);
            imgUser6.setVisibility(View.GONE);
            imgUser7.setVisibility(View.GONE);
            imgUser8.setVisibility(View.GONE);
        } else if (joinUserListBeans.size() == 3) {
            layUser3.setVisibility(View.GONE);
            imgUser1.setVisibility(View.VISIBLE);
            imgUser2.setVisibility(View.VISIBLE);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(1).getFaceImg()).into(imgUser1);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(2).getFaceImg()).into(imgUser2);
            imgUser3.setVisibility(View.GONE);
            imgUser4.setVisibility(View.GONE);
            imgUser5.setVisibility(View.GONE);
            imgUser6.setVisibility(View.GONE);
            imgUser7.setVisibility(View.GONE);
            imgUser8.setVisibility(View.GONE);
        } else if (joinUserListBeans.size() == 4) {
            layUser3.setVisibility(View.GONE);
            imgUser1.setVisibility(View.VISIBLE);
            imgUser2.setVisibility(View.VISIBLE);
            imgUser3.setVisibility(View.VISIBLE);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(1).getFaceImg()).into(imgUser1);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(2).getFaceImg()).into(imgUser2);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(3).getFaceImg()).into(imgUser3);
            imgUser4.setVisibility(View.GONE);
            imgUser5.setVisibility(View.GONE);
            imgUser6.setVisibility(View.GONE);
            imgUser7.setVisibility(View.GONE);
            imgUser8.setVisibility(View.GONE);
        } else if (joinUserListBeans.size() == 5) {
            layUser3.setVisibility(View.GONE);
            imgUser1.setVisibility(View.VISIBLE);
            imgUser2.setVisibility(View.VISIBLE);
            imgUser3.setVisibility(View.VISIBLE);
            imgUser4.setVisibility(View.VISIBLE);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(1).getFaceImg()).into(imgUser1);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(2).getFaceImg()).into(imgUser2);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(3).getFaceImg()).into(imgUser3);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(4).getFaceImg()).into(imgUser4);
            imgUser5.setVisibility(View.GONE);
            imgUser6.setVisibility(View.GONE);
            imgUser7.setVisibility(View.GONE);
            imgUser8.setVisibility(View.GONE);
        } else if (joinUserListBeans.size() == 6) {
            layUser3.setVisibility(View.GONE);
            imgUser1.setVisibility(View.VISIBLE);
            imgUser2.setVisibility(View.VISIBLE);
            imgUser3.setVisibility(View.VISIBLE);
            imgUser4.setVisibility(View.VISIBLE);
            imgUser5.setVisibility(View.VISIBLE);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(1).getFaceImg()).into(imgUser1);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(2).getFaceImg()).into(imgUser2);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(3).getFaceImg()).into(imgUser3);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(4).getFaceImg()).into(imgUser4);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(5).getFaceImg()).into(imgUser5);
            imgUser6.setVisibility(View.GONE);
            imgUser7.setVisibility(View.GONE);
            imgUser8.setVisibility(View.GONE);
        } else if (joinUserListBeans.size() == 7) {
            layUser3.setVisibility(View.GONE);
            imgUser1.setVisibility(View.VISIBLE);
            imgUser2.setVisibility(View.VISIBLE);
            imgUser3.setVisibility(View.VISIBLE);
            imgUser4.setVisibility(View.VISIBLE);
            imgUser5.setVisibility(View.VISIBLE);
            imgUser6.setVisibility(View.VISIBLE);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(1).getFaceImg()).into(imgUser1);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(2).getFaceImg()).into(imgUser2);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(3).getFaceImg()).into(imgUser3);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(4).getFaceImg()).into(imgUser4);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(5).getFaceImg()).into(imgUser5);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(6).getFaceImg()).into(imgUser6);
            imgUser7.setVisibility(View.GONE);
            imgUser8.setVisibility(View.GONE);
        } else if (joinUserListBeans.size() == 8) {
            layUser3.setVisibility(View.GONE);
            imgUser1.setVisibility(View.VISIBLE);
            imgUser2.setVisibility(View.VISIBLE);
            imgUser3.setVisibility(View.VISIBLE);
            imgUser4.setVisibility(View.VISIBLE);
            imgUser5.setVisibility(View.VISIBLE);
            imgUser6.setVisibility(View.VISIBLE);
            imgUser7.setVisibility(View.VISIBLE);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(1).getFaceImg()).into(imgUser1);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(2).getFaceImg()).into(imgUser2);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(3).getFaceImg()).into(imgUser3);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(4).getFaceImg()).into(imgUser4);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(5).getFaceImg()).into(imgUser5);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(6).getFaceImg()).into(imgUser6);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(7).getFaceImg()).into(imgUser7);
            imgUser8.setVisibility(View.GONE);
        } else if (joinUserListBeans.size() == 9) {
            layUser3.setVisibility(View.GONE);
            imgUser1.setVisibility(View.VISIBLE);
            imgUser2.setVisibility(View.VISIBLE);
            imgUser3.setVisibility(View.VISIBLE);
            imgUser4.setVisibility(View.VISIBLE);
            imgUser5.setVisibility(View.VISIBLE);
            imgUser6.setVisibility(View.VISIBLE);
            imgUser7.setVisibility(View.VISIBLE);
            imgUser8.setVisibility(View.VISIBLE);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(1).getFaceImg()).into(imgUser1);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(2).getFaceImg()).into(imgUser2);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(3).getFaceImg()).into(imgUser3);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(4).getFaceImg()).into(imgUser4);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(5).getFaceImg()).into(imgUser5);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(6).getFaceImg()).into(imgUser6);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(7).getFaceImg()).into(imgUser7);
            Glide.with(RedPackedActivity.this).load(joinUserListBeans.get(8).getFaceImg()).into(imgUser8);
        }
    }
}
