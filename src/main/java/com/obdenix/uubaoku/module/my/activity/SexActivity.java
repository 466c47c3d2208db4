/*
 * Lets the user pick male or female and returns the choice to the calling activity. initData reads
 * the current value from the "sex" extra into selectedSex. initViews wires the cancel, done and
 * two option rows to onClick and shows the check mark for that value. Tapping a row moves the
 * check mark and updates selectedSex. Done returns selectedSex, while cancel and the back key
 * return -1, always in the EXTRA_SEX extra with RESULT_OK.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;

public class SexActivity extends BaseActivity implements View.OnClickListener {
    protected LinearLayout closeLayout;
    protected TextView tvTitle;

    protected LinearLayout cancelLayout;
    protected TextView tvCancel;

    protected LinearLayout setLayout;
    protected TextView tvConfirm;

    protected RelativeLayout maleLayout;
    protected RelativeLayout femaleLayout;

    protected ImageView maleCheckIv;
    protected ImageView femaleCheckIv;

    // 0 = male, 1 = female
    private int selectedSex;

    int pendingSex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sex;
    }

    @Override
    protected void initData(Bundle paramBundle) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // A missing extra counts as 0, so the male row starts checked.
        selectedSex = getIntent().getIntExtra("sex", 0);
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Cancel and done finish at once; the option checks below cannot match these ids, so
        // nothing else runs for them.
        if (v.getId() == R.id.ll_cancel) {
            finishWithResult(-1);
        } else if (v.getId() == R.id.ll_set) {
            finishWithResult(selectedSex);
        }
        if (v.getId() == R.id.sexactivity_rlnan) {
            maleCheckIv.setVisibility(View.VISIBLE);
            femaleCheckIv.setVisibility(View.GONE);
            // selectedSex changes only in memory until done is tapped.
            selectedSex = 0;
        } else if (v.getId() == R.id.sexactivity_rlnv) {
            maleCheckIv.setVisibility(View.GONE);
            femaleCheckIv.setVisibility(View.VISIBLE);
            selectedSex = 1;
        }
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);

        tvCancel = (TextView) findViewById(R.id.text_cancel);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_cancel);
        cancelLayout.setOnClickListener(this);

        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        setLayout = (LinearLayout) findViewById(R.id.ll_set);
        setLayout.setOnClickListener(this);

        maleCheckIv = (ImageView) findViewById(R.id.sexactivity_slnan);
        maleLayout = (RelativeLayout) findViewById(R.id.sexactivity_rlnan);
        maleLayout.setOnClickListener(this);

        femaleCheckIv = (ImageView) findViewById(R.id.sexactivity_slnv);
        femaleLayout = (RelativeLayout) findViewById(R.id.sexactivity_rlnv);
        femaleLayout.setOnClickListener(this);


        // The close button is hidden, so the user leaves only by cancel, done, or the back key.
        closeLayout.setVisibility(View.GONE);
        cancelLayout.setVisibility(View.VISIBLE);
        setLayout.setVisibility(View.VISIBLE);

        tvConfirm.setText("完成");
        tvCancel.setText("取消");
        tvTitle.setText("修改性别");

        // Any value other than 0, not just 1, shows the female check mark.
        if (selectedSex == 0) {
            maleCheckIv.setVisibility(View.VISIBLE);
            femaleCheckIv.setVisibility(View.GONE);
        } else {
            maleCheckIv.setVisibility(View.GONE);
            femaleCheckIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The result code is always RESULT_OK, so callers must read EXTRA_SEX and treat -1 as no
     * change. For example, done after tapping the female row sends 1, and cancel sends -1.
     */
    protected void finishWithResult(int resultCode) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("EXTRA_SEX", resultCode);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports -1 and finishes before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(-1);
        }
        return super.onKeyDown(keyCode, event);
    }
}
