/*
 * Shows a red-packet record screen with two tabs, received and given, each backed by a fragment
 * placed in the mFrameLayout container. initData sets the title texts and calls initTabs, which
 * opens the received tab. Tab clicks then go through onViewClicked into showFragment. showFragment
 * keeps the visible fragment in currentFragment and looks fragments up by tag, so each tab's
 * fragment is created once and afterwards only hidden and shown.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RePackDetailActivity;
import com.obdenix.uubaoku.module.chat.fragment.RedpackGiveFragment;
import com.obdenix.uubaoku.module.chat.fragment.RedpackReceiveFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

public class RedpackRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.ll_close)
    FrameLayout llClose;
    @BindView(R.id.fl_give_red)
    FrameLayout flGiveRed;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.fl_receive_red)
    FrameLayout flReceiveRed;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;


    /**
     * The fragment that is visible now; it is null until the first showFragment call, so that call
     * skips the hide step.
     */
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpack_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        tvTitle.setText("红包记录");
        tvConfirm.setText("红包账户");

        initTabs();
    }

    /**
     * 设置标签背景色，默认显示收到的红包
     */
    private void initTabs(){
        flReceiveRed.setBackgroundColor(Color.WHITE);
        flGiveRed.setBackgroundColor(Color.WHITE);

        showFragment("receive");
    }

    @OnClick({R.id.fl_give_red, R.id.fl_receive_red, R.id.ll_close, R.id.ll_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_give_red:          //发出的红包
                showFragment("give");
                break;
            case R.id.fl_receive_red:       //收到的红包
                showFragment("receive");
                break;
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_set:
                // Opens the detail screen on top while this screen stays in the back stack.
                startActivity(new Intent(this, RePackDetailActivity.class));
                break;
        }
    }

    /**
     * 切换fragment显示
     */
    private void showFragment(String tag) {
        // Example: on open, the receive fragment is created, added with tag "receive" and shown.
        // Tapping the given tab hides it and creates "give". Tapping received again finds the
        // existing "receive" fragment by tag and shows it, so it keeps its state instead of being
        // rebuilt.
        if (currentFragment != null){
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (currentFragment == null){
            switch (tag) {
                case "receive":         //收到的红包
                    currentFragment = new RedpackReceiveFragment();
                    break;
                case "give":            //发出的红包
                    currentFragment = new RedpackGiveFragment();
                    break;
            }
            // The tag passed here is what findFragmentByTag matches on later calls.
            getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout,currentFragment,tag).commit();

        }
        // Runs for both new and found fragments; hide, add and show are each a separate committed
        // transaction.
        getSupportFragmentManager().beginTransaction().show(currentFragment).commit();
    }
}
