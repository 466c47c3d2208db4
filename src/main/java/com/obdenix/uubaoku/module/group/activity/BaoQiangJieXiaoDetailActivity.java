/*
 * Shows the result of one team draw: it loads reward detail for the "teamId" extra and the current
 * user, then fills the goods, winner and current-user views. The response also fills
 * issueLuckyNums, joinLuckyNums, issueJoinCount and myJoinCount, which the number buttons pass to
 * JoinGroupNumActivity. Before the response arrives, those buttons send empty lists and null
 * counts. Other taps open the count detail, the all-join list or a HotActivity screen.
 * initClickListeners must run before loadRewardDetail because it creates the two lists the
 * response appends to.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.item.RewardDetailItem;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaoQiangJieXiaoDetailActivity extends BaseActivity {

    @BindView(R.id.butCountDetail)
    TextView butCountDetail;
    @BindView(R.id.butGo)
    TextView butGo;
    @BindView(R.id.butLookNum)
    TextView butLookNum;
    @BindView(R.id.butLookNum2)
    TextView butLookNum2;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.linAllJoin)
    LinearLayout linAllJoin;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.myImg)
    CircleImageView myImg;
    @BindView(R.id.myJoinGroupNum1)
    TextView myJoinGroupNum1;
    @BindView(R.id.myJoinGroupNum2)
    TextView myJoinGroupNum2;
    @BindView(R.id.myJoinGroupNum3)
    TextView myJoinGroupNum3;
    @BindView(R.id.myJoinNum)
    TextView myJoinNum;
    @BindView(R.id.myJoinTime)
    TextView myJoinTime;
    @BindView(R.id.myPhone)
    TextView myPhone;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.userJoinNum)
    TextView userJoinNum;
    @BindView(R.id.userLuckyNum)
    TextView userLuckyNum;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userPrize)
    TextView userPrize;
    @BindView(R.id.userTime)
    TextView userTime;
    /**
     * Passed to CountDetailActivity as "teamId" and to the all-join screen under "TeamId", the key
     * that screen reads.
     */
    public String teamId;
    /**
     * Lucky numbers of the first issue user, appended once from the response.
     */
    public List<String> issueLuckyNums;
    /**
     * The current user's lucky numbers from the response; the first three are also shown inline.
     */
    public List<String> joinLuckyNums;
    public String issueJoinCount;
    public String myJoinCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiexiao_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        teamId = getIntent().getStringExtra("teamId");
        initTitle();
        initClickListeners();
        loadRewardDetail();
    }

    private void initTitle() {
        tv_title.setText("中奖详情");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initClickListeners() {
        issueLuckyNums = new ArrayList<>();
        joinLuckyNums = new ArrayList<>();
        butGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoQiangJieXiaoDetailActivity.this, HotActivity.class);
                intent.putExtra("data", 6);
                startActivity(intent);
                // This screen is finished after HotActivity starts, so going back from there does
                // not return here.
                finish();
            }
        });
        butCountDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoQiangJieXiaoDetailActivity.this, CountDetailActivity.class);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
            }
        });
        //获奖者号码
        butLookNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoQiangJieXiaoDetailActivity.this, JoinGroupNumActivity.class);
                intent.putExtra("joinNum", issueJoinCount);
                // The cast holds because both lists are created as ArrayList at the top of this
                // method.
                intent.putStringArrayListExtra("numList", (ArrayList) issueLuckyNums);
                startActivity(intent);
            }
        });
        //我的参与号码
        butLookNum2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoQiangJieXiaoDetailActivity.this, JoinGroupNumActivity.class);
                intent.putExtra("joinNum", myJoinCount);
                intent.putStringArrayListExtra("numList", (ArrayList) joinLuckyNums);
                startActivity(intent);
            }
        });
        //所有参与记录
        linAllJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoQiangJieXiaoDetailActivity.this, BaoQiangJieXiaoAllJoinActivity.class);
                intent.putExtra("TeamId", teamId);
                startActivity(intent);
            }
        });
    }

    private void loadRewardDetail() {
        // The request carries the team id and the current user's id.
        Subscription subscription = ServiceFactory.getRecordApi().getRewardDetail(teamId, App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            // Completion is silent; an error is shown as a toast.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On a network failure only the toast appears; the views are not filled and the
                // lists stay empty.
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后重试");
            }

            @Override
            public void onNext(Object o) {
                handleReward((ResponseModel<RewardDetailItem>) o);
            }

            public void handleReward(ResponseModel<RewardDetailItem> response) {
                // Any status other than 1 shows the server's message and leaves every view and
                // list unchanged.
                if (response.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    return;
                }
                if (response.data != null) {
                    // The first entry of getIssueUsers supplies the winner's count, numbers,
                    // image, name, prize, time and lucky number.
                    issueJoinCount = response.data.getIssueUsers().get(0).getJoinCount() + "";
                    issueLuckyNums.addAll(response.data.getIssueUsers().get(0).getJoinLuckyNums());
                    // The user's numbers are appended only when present, so with none
                    // joinLuckyNums stays empty and the three inline fields below show empty text.
                    if (response.data.getJoinLuckyNums() != null && response.data.getJoinLuckyNums().size() > 0) {
                        joinLuckyNums.addAll(response.data.getJoinLuckyNums());
                    }
                    Glide.with(BaoQiangJieXiaoDetailActivity.this).load(response.data.getGoodsImage()).into(goodsImg);
                    goodsName.setText(response.data.getGoodsName());
                    // The price is shown after a yuan sign, e.g. 99 shows as ¥99.
                    goodsPrice.setText("¥" + response.data.getPrice());
                    Glide.with(BaoQiangJieXiaoDetailActivity.this).load(response.data.getIssueUsers().get(0).getFaceImage()).into(userImg);
                    userName.setText(response.data.getIssueUsers().get(0).getNickName());
                    userPrize.setText(response.data.getIssueUsers().get(0).getPrizeContent());
                    userJoinNum.setText(response.data.getIssueUsers().get(0).getJoinCount() + "人次");
                    userTime.setText(response.data.getIssueUsers().get(0).getIssueTime());
                    userLuckyNum.setText(response.data.getIssueUsers().get(0).getLuckyNum());
                    startTime.setText(response.data.getStartDate());
                    // The current user's image and phone come from App, not from the response.
                    Glide.with(BaoQiangJieXiaoDetailActivity.this).load(App.getInstance().getFaceImg()).into(myImg);
                    String phone = App.getInstance().getPhone();
                    // 手机号中间四位打码
                    if (!StringUtils.isEmpty(phone) && phone.length() > 10) {
                        phone = phone.replace(phone.substring(3, 7), "****");
                    }
                    myPhone.setText(phone);
                    myJoinNum.setText(response.data.getJoinCount());
                    // Kept as the count sent along with joinLuckyNums when butLookNum2 is tapped.
                    myJoinCount = response.data.getJoinCount();
                    myJoinTime.setText(response.data.getStartDate());
                    // The three fields show the entries at indexes 0, 1 and 2. A missing or null
                    // entry shows as empty text.
                    if (joinLuckyNums.size() <= 0 || joinLuckyNums.get(0) == null) {
                        myJoinGroupNum1.setText("");
                    } else {
                        myJoinGroupNum1.setText(joinLuckyNums.get(0));
                    }
                    if (joinLuckyNums.size() <= 1 || joinLuckyNums.get(1) == null) {
                        myJoinGroupNum2.setText("");
                    } else {
                        myJoinGroupNum2.setText(joinLuckyNums.get(1));
                    }
                    if (joinLuckyNums.size() <= 2 || joinLuckyNums.get(2) == null) {
                        myJoinGroupNum3.setText("");
                        return;
                    } else {
                        myJoinGroupNum3.setText(joinLuckyNums.get(2));
                        return;
                    }
                }
                // Reached only when the status is 1 and data is null, because the branch that
                // fills the views always returns above.
                ToastUtils.showToast(App.getContext(), "暂无数据");
            }
        });
        rxSubscriptions.add(subscription);
    }
}
