/*
 * Runs the vote on dissolving the current user's share circle. loadVoteInfo fetches the vote
 * detail for the user's QuanId, then fills a countdown, three progress bars, the vote counts and
 * the percentages. Three check boxes behave as a single choice, and the submit text sends the
 * chosen option through submitVote. The vote response refreshes the display in exactly the same
 * way the detail response does. submitVote depends on subjectId, which only a detail or vote
 * response sets.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.recommend.model.ToupiaoXQBean;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 解散分享圈投票
 */

public class CircleToupiaoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Started with the milliseconds left until the vote's end time each time vote data arrives.
     */
    protected CountdownView countdownView;    //倒计时
    protected CheckBox againstCheck;    //反对
    protected ProgressBar againstProgress;
    protected TextView againstCount;
    protected TextView againstPercent;
    protected CheckBox supportCheck;    //赞成
    protected ProgressBar supportProgress;
    protected TextView supportCount;
    protected TextView supportPercent;
    protected CheckBox giveupCheck;    //弃权
    protected ProgressBar giveupProgress;
    protected TextView giveupCount;
    protected TextView giveupPercent;
    protected TextView submitButton;    //确定按钮


    private final ApiService voteService = ServiceFactory.getCartApi();
    /**
     * This is 0 until a detail or vote response arrives, and submitVote sends nothing while it
     * is 0.
     */
    private int subjectId;    //投票id

    /**
     * The views must exist before loadVoteInfo, because its subscriber writes into them.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initActionBar();
        initViews();
        loadVoteInfo();
    }

    private void initActionBar() {
        showActionBar(true);
        setTitle("投票");
        setLeftIcon(R.drawable.img_action_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Checks run against, then support, then abstain. The listeners keep at most one box
        // checked, and if none is checked nothing is sent.
        if (v.getId() == R.id.tet_submit_toupiao) {
            if (againstCheck.isChecked()) {
                // Vote codes sent to the server: 1 is support, 2 is against, 3 is abstain.
                submitVote(2);
            } else if (supportCheck.isChecked()) {
                submitVote(1);
            } else if (giveupCheck.isChecked()) {
                submitVote(3);
            }
        }
    }

    private void initViews() {
        countdownView = (CountdownView) findViewById(R.id.countdownTime_toupiao);
        againstCheck = (CheckBox) findViewById(R.id.check_fandui);
        againstProgress = (ProgressBar) findViewById(R.id.progressbar_fandui);
        againstCount = (TextView) findViewById(R.id.tet_fandui_piaonum);
        againstPercent = (TextView) findViewById(R.id.tet_fandui_piaobaifenshu);
        supportCheck = (CheckBox) findViewById(R.id.check_zancheng);
        supportProgress = (ProgressBar) findViewById(R.id.progressbar_zancheng);
        supportCount = (TextView) findViewById(R.id.tet_zancheng_piaonum);
        supportPercent = (TextView) findViewById(R.id.tet_zancheng_piaobaifenshu);
        giveupCheck = (CheckBox) findViewById(R.id.check_qiquan);
        giveupProgress = (ProgressBar) findViewById(R.id.progressbar_qiquan);
        giveupCount = (TextView) findViewById(R.id.tet_qiquan_piaonum);
        giveupPercent = (TextView) findViewById(R.id.tet_qiquan_piaobaifenshu);
        submitButton = (TextView) findViewById(R.id.tet_submit_toupiao);
        submitButton.setOnClickListener(this);
        // Checking a box unchecks the other two. Those uncheck calls fire the other listeners, but
        // they do nothing because their box is now unchecked. Unchecking a box checks nothing
        // else, so all three can end up unchecked.
        againstCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (againstCheck.isChecked()) {
                    supportCheck.setChecked(false);
                    giveupCheck.setChecked(false);
                }
            }
        });
        supportCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (supportCheck.isChecked()) {
                    againstCheck.setChecked(false);
                    giveupCheck.setChecked(false);
                }
            }
        });
        giveupCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (giveupCheck.isChecked()) {
                    againstCheck.setChecked(false);
                    supportCheck.setChecked(false);
                }
            }
        });
    }


    /**
     * Fetches the dissolve vote for the user's circle and shows its state. Errors only produce a
     * toast, leaving subjectId at 0 so submitting does nothing.
     */
    private void loadVoteInfo() {

        Observable<ResponseModel<ToupiaoXQBean>> observable = voteService.getDissolveVoteDetail(App.getInstance().user.QuanId + "");
        if (observable == null) return;
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ToupiaoXQBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(CircleToupiaoActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<ToupiaoXQBean> model) {
                        subjectId = model.data.getSubjectID();
                        // This is the time left from now until the vote ends.
                        long milliseconds = model.data.getEndTime().getTime() -
                                System.currentTimeMillis();

                        // For example, an end time 90 seconds after now gives 90000, and the
                        // countdown starts from that value.
                        countdownView.start(milliseconds);    //设置倒计时

                        // Every bar's maximum is the circle's total member count, so a bar shows
                        // votes as a share of members. With 20 members and 5 in favour, the
                        // support bar is a quarter full, while the percentage text counts only
                        // votes cast.
                        againstProgress.setMax(model.data.getQuanTotalNum());
                        supportProgress.setMax(model.data.getQuanTotalNum());
                        giveupProgress.setMax(model.data.getQuanTotalNum());

                        againstProgress.setProgress(model.data.getAgainstNum());    //动态设置进度
                        supportProgress.setProgress(model.data.getAgreeNum());
                        giveupProgress.setProgress(model.data.getGiveupNum());

                        againstCount.setText(model.data.getAgainstNum() + "票");
                        supportCount.setText(model.data.getAgreeNum() + "票");
                        giveupCount.setText(model.data.getGiveupNum() + "票");

                        // The percentages divide by votes cast. Counts of 3 against, 5 for and 2
                        // abstaining give 30%, 50% and 20%. Rounding each value separately means
                        // 1, 1, 1 shows 33% three times. When all counts are 0, each float
                        // division is 0/0, which is NaN, and Math.round(NaN) is 0, so every label
                        // shows 0%.
                        int totalVotes = model.data.getAgainstNum() + model.data.getAgreeNum() + model.data.getGiveupNum();
                        float againstVotes = (float) model.data.getAgainstNum();
                        float supportVotes = (float) model.data.getAgreeNum();
                        float giveupVotes = (float) model.data.getGiveupNum();

                        float againstPercentage = againstVotes / totalVotes * 100;
                        float supportPercentage = supportVotes / totalVotes * 100;
                        float giveupPercentage = giveupVotes / totalVotes * 100;

                        againstPercent.setText(Math.round(againstPercentage) + "%");
                        supportPercent.setText(Math.round(supportPercentage) + "%");
                        giveupPercent.setText(Math.round(giveupPercentage) + "%");
                    }
                });

        rxSubscriptions.add(subscription);
    }

    /**
     * Sends the user's vote on the current subject, then redraws the tallies from the response.
     */
    private void submitVote(int voteType) {
        if (subjectId == 0) return;
        // Sends the subject id, the current user id and the vote code, each as a string.
        Observable<ResponseModel<ToupiaoXQBean>> observable = voteService.voteDissolve(subjectId + "", App.getInstance().getCurrentUserId(), voteType + "");
        if (observable == null) return;
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ToupiaoXQBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(CircleToupiaoActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<ToupiaoXQBean> model) {
                        // The success toast appears before the data is read. The rest of this
                        // method repeats the display update in loadVoteInfo, so any change to one
                        // should be made to both.
                        ToastUtils.showToast(App.getContext(), "投票成功！");
                        // subjectId is refreshed from the response, so later submits go to
                        // whatever subject the server returns.
                        subjectId = model.data.getSubjectID();
                        long milliseconds = model.data.getEndTime().getTime() -
                                System.currentTimeMillis();

                        countdownView.start(milliseconds);    //设置倒计时

                        againstProgress.setMax(model.data.getQuanTotalNum());
                        supportProgress.setMax(model.data.getQuanTotalNum());
                        giveupProgress.setMax(model.data.getQuanTotalNum());

                        againstProgress.setProgress(model.data.getAgainstNum());    //动态设置进度
                        supportProgress.setProgress(model.data.getAgreeNum());
                        giveupProgress.setProgress(model.data.getGiveupNum());

                        againstCount.setText(model.data.getAgainstNum() + "票");
                        supportCount.setText(model.data.getAgreeNum() + "票");
                        giveupCount.setText(model.data.getGiveupNum() + "票");

                        int totalVotes = model.data.getAgainstNum() + model.data.getAgreeNum() + model.data.getGiveupNum();
                        float againstVotes = (float) model.data.getAgainstNum();
                        float supportVotes = (float) model.data.getAgreeNum();
                        float giveupVotes = (float) model.data.getGiveupNum();

                        float againstPercentage = againstVotes / totalVotes * 100;
                        float supportPercentage = supportVotes / totalVotes * 100;
                        float giveupPercentage = giveupVotes / totalVotes * 100;

                        againstPercent.setText(Math.round(againstPercentage) + "%");
                        supportPercent.setText(Math.round(supportPercentage) + "%");
                        giveupPercent.setText(Math.round(giveupPercentage) + "%");
                    }
                });

        rxSubscriptions.add(subscription);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_toupiao;
    }
}
