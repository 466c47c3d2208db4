/*
 * Lets the user draw a new gesture pattern. Once PatternHelper reports it finished, it stores
 * isHandPass_key as true and closes after a confirmation dialog. Each completed drawing goes to
 * PatternHelper.validate. Its ok flag sets the lock view's error look and the hint colour, and its
 * message fills the hint text. The finish check runs when the lock view clears, not when a drawing
 * completes.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.app.Dialog;
import android.os.Bundle;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.PatternLockBinding;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.newmain.view.CustomDialogGuizhe;
import com.obdenix.uubaoku.module.settingmanger.view.PatternHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.SpUtil;

import java.util.List;

public class HandSetActivity extends BaseAppCompatActivity<PatternLockBinding> {

    private PatternHelper patternHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_handset;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initPageViews();

    }

    private void initPageViews() {

        binding.capacityInclude.tvTitle.setText("设置手势密码");
        binding.capacityInclude.llClose.setOnClickListener(view -> {
            finish();
        });
        binding.patternLockerView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onStart(PatternLockerView view) {

            }

            @Override
            public void onChange(PatternLockerView view, List<Integer> hitList) {

            }

            @Override
            public void onComplete(PatternLockerView view, List<Integer> hitList) {

                // updateStatus takes an error flag, so it is passed the negation of the check
                // result.
                view.updateStatus(!checkPattern(hitList));
                updateHint();

            }

            @Override
            public void onClear(PatternLockerView view) {
                onPatternFinished();

            }
        });
        // Created after the listener is attached. The callbacks that use it run only on touch,
        // after this method has returned.
        patternHelper = new PatternHelper();
    }

    private boolean checkPattern(List<Integer> hitList) {
        // validate updates the helper's state; isOk, getMessage and isFinish then read that state.
        patternHelper.validate(hitList);
        return patternHelper.isOk();
    }

    private void updateHint() {
        binding.nameText.setText(patternHelper.getMessage());
        // Black for an accepted drawing, red for a rejected one.
        binding.nameText.setTextColor(patternHelper.isOk() ? getResources().getColor(R.color.tv_black1) : getResources().getColor(R.color.red));
    }

    private void onPatternFinished() {
        if (patternHelper.isFinish()) {
            // The key is written before the dialog shows, so leaving the screen any way after this
            // point still marks the pattern as set.
            SpUtil.putBoolean2(this, "isHandPass_key", true);
            new CustomDialogGuizhe(HandSetActivity.this, R.style.dialog, R.drawable.img_handset_s, 1, new CustomDialogGuizhe.GuizheListener() {
                @Override
                public void onResult(Dialog dialog, boolean OK) {
                    // Either dialog result closes this screen; the OK flag is not read.
                    dialog.cancel();
                    finish();
                }
            }).show();


        }
    }
}
