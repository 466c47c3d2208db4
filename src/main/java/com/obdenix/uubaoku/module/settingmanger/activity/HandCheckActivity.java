package com.obdenix.uubaoku.module.settingmanger.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.ihsg.patternlocker.PatternLockerView;
import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.LoginActivity;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.settingmanger.view.PatternHelper;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

/**
 * Verifies a drawn unlock pattern, with fields injected by the generated Butterknife binding.
 * initViews sets the prompt from the type extra, restyles the lock view when a preference is off,
 * and wires the pattern callbacks. When a pattern is completed, PatternHelper checks it, the view
 * is put into its error state on a mismatch, and the label takes the helper's message and colour.
 * When the pattern is cleared and the helper reports it is finished, type 0 simply closes the
 * screen and any other type opens HandSetActivity. The forget and switch links each confirm in a
 * dialog before opening LoginActivity with type 1 or 2, and Back exits only when pressed twice
 * within two seconds.
 */
public class HandCheckActivity extends BaseActivity {
	@BindView(R.id.tet_name)
	TextView tet_name;
	@BindView(R.id.pattern_lock_view)
	PatternLockerView pattern_lock_view;
	@BindView(R.id.tet_forget)
	TextView tet_forget;
	@BindView(R.id.tet_qiehuan)
	TextView tet_qiehuan;

	/**
	 * 0 means unlocking with the pattern. Any other value means confirming the existing pattern
	 * before setting a new one.
	 */
	private int type;
    private PatternHelper patternVerifier;
    private long lastBackPressTime;
    /**
     * The forget and switch links share this timestamp, so a tap on either within 700 ms of the
     * last accepted one is ignored.
     */
    private final long[] lastClickTime = {0};


    @Override
	protected void initData(Bundle savedInstanceState) {
		type = getIntent().getIntExtra("type", 0);
		initViews();
	}

	private void initViews() {

        if (type==0)
        tet_name.setText("绘制解锁图案");else
            tet_name.setText("绘制原解锁图案");




        // getBooleanDefaultTrue treats a missing key as true, so the restyle only happens when
        // "isHandGuiji_key" has been stored as false.
        if (!SpUtil.getBooleanDefaultTrue(this,"isHandGuiji_key")){

            pattern_lock_view.setFillColor(Color.parseColor("#ffffff"))
                    .setNormalColor(Color.parseColor("#C3C5C7"))
                    .setHitColor(Color.parseColor("#00000000"))
                    .setErrorColor(Color.parseColor("#FE2929"))
                    .build();
        }
        pattern_lock_view.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onComplete(PatternLockerView view, List<Integer> pattern) {
                // updateStatus on the view takes an error flag, so it gets the negated result of
                // the check.
                view.updateStatus(!checkPattern(pattern));
                // Must run after checkPattern, because it reads the message and result the helper
                // just stored.
                updateStatus();
            }

            @Override
            public void onChange(PatternLockerView view, List<Integer> pattern) {

            }

            @Override
            public void onClear(PatternLockerView view) {


                // Navigation waits until the view clears, and only happens once the helper reports
                // the verification finished.
                onPatternCompleted();
            }

            @Override
            public void onStart(PatternLockerView view) {

            }
        });
		patternVerifier = new PatternHelper();
		tet_forget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                if(System.currentTimeMillis() - lastClickTime[0] < 700) return;
                lastClickTime[0] = System.currentTimeMillis();

				// The dialog asks for confirmation before the user leaves for the login screen.
				CustomDeleteOrderDialog dialog = new CustomDeleteOrderDialog(HandCheckActivity.this, R.style.dialog, 6, new CustomDeleteOrderDialog.DeleteOrderListener() {
					@Override
					public void onResult(Dialog dialog, boolean isOK) {
						if (isOK) {

                            Intent intent = new Intent(HandCheckActivity.this, LoginActivity.class);
                            // The forget link opens LoginActivity with type 1, while the switch
                            // link uses type 2.
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            // The dialog is cancelled in both branches, so it never stays open
                            // after the user answers.
                            dialog.cancel();

						} else {
							dialog.cancel();
						}
					}
				});
				dialog.show();
			}
		});

		tet_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(System.currentTimeMillis() - lastClickTime[0] < 700) return;
                lastClickTime[0] = System.currentTimeMillis();

                CustomDeleteOrderDialog dialog = new CustomDeleteOrderDialog(HandCheckActivity.this, R.style.dialog, 6, new CustomDeleteOrderDialog.DeleteOrderListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean isOK) {
                        if (isOK) {
                            Intent intent = new Intent(HandCheckActivity.this, LoginActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            dialog.cancel();

                        } else {
                            dialog.cancel();
                        }
                    }
                });
                dialog.show();

            }
        });
	}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_handcheck;
    }

    /**
     * check must run before isOk, getMessage or isFinished are read, because it is the step that
     * updates the helper's state.
     */
    private boolean checkPattern(List<Integer> pattern) {

        patternVerifier.check(pattern);
        return patternVerifier.isOk();
    }

    private void updateStatus() {

        tet_name.setText(patternVerifier.getMessage());


             // Uses black for a correct pattern and red for a wrong one.
             tet_name.setTextColor(patternVerifier.isOk() ?
                     getResources().getColor(R.color.tv_black1) : getResources().getColor(R.color.red));

        // Detects that no attempts remain by matching the exact message text, so this redirect
        // stops firing if PatternHelper's wording changes. It opens login with type 1 but does not
        // finish this screen.
        if (patternVerifier.getMessage().equals("密码错误，还剩0次机会")){
        Intent intent = new Intent(HandCheckActivity.this, LoginActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }

	}

    /**
     * Clear events that come before the helper finishes, such as after a wrong pattern with
     * attempts left, do nothing here.
     */
    private void onPatternCompleted() {
        if (patternVerifier.isFinished()) {

            if (type==0) {

                finish();
            } else {

                // When the old pattern has been confirmed, the user goes on to draw a new one.
                startActivity(new Intent(HandCheckActivity.this, HandSetActivity.class));
                finish();
            }

        }
    }

    //再按一次退出程序

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. Example:
        // presses at t=0 and t=1500 exit, but a second press at t=2500 only shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(App.getContext(), "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Resets the shared AppConfig.handpass to 0 before every activity is cleared.
            AppConfig.handpass = 0;


            clearAllActivity(this);
        }
    }
}
